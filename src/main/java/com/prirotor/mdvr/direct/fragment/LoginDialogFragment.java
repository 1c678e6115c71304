/*
 * Shows a dialog where a maintenance user enters a name, password and server port, prefilled from
 * shared preferences. On login it saves those values, marks the owning maintenance page as logged
 * in, closes, and starts a background verification. An AsyncTask builds two candidate login
 * addresses and probes them for reachability in the background. It then POSTs the credentials to
 * the first reachable one with xUtils. Outcomes are posted as VERIFY_SUCCESS or VERIFY_FAILED to
 * mUpdateHandler, which shows a toast, calls unLoad on a FragmentProfile parent, and records the
 * verdict in MyApp.
 */
package com.prirotor.mdvr.direct.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.symetia.ibase.utils.StringUtils;
import com.prirotor.mdvr.direct.MainActivity;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.maintenance.FragmentDeviceMaintenance;
import com.prirotor.mdvr.direct.util.DateUtils;
import com.prirotor.mdvr.direct.util.EasyCheckUtils;
import com.prirotor.mdvr.direct.util.SharedPreferencesUtil;
import com.prirotor.mdvr.direct.util.ToastUtils;
import com.prirotor.mdvr.direct.util.WifiUitl;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginDialogFragment extends BaseDialogFragment implements
		View.OnClickListener, TextWatcher {

	/**
	 * Values for the what field of messages sent to mUpdateHandler through
	 * EasyCheckUtils.sendMessage.
	 */
	private static final int VERIFY_FAILED = 0;
	private static final int VERIFY_SUCCESS = 1;
	private EditText mUserNameEditText;
	private EditText mPasswordEditText;
	private EditText mServerPortEditText;
	private TextView mServerAddTextView;
	private Button mLoginButton;
	private Button mCancelButton;
	private CheckBox mPwdCheckBox;
	private Dialog mLoginDialog;
	private MainActivity mainActivity;
	private TextView mMaintainLoginButton;
	private FragmentDeviceMaintenance mDeviceOperations;
	private Fragment mParentFragment;
	private MyApp myApp;
	/**
	 * Both URLs are filled in onPreExecute from EasyCheckUtils.getLoginAddress, with false for
	 * this one and true for the next; doInBackground tries this one first.
	 */
	private String mOneLoginUrlString;
	private String mTwoLoginUrlString;
	/**
	 * Task started by the latest login click; freeLoginUserAsyTask cancels it before a new one is
	 * created.
	 */
	private LoginUserAsyTask mLoginUserAsyTask;
	/**
	 * Shared instance handed out by getInstance; it lives across showings, so its page and button
	 * fields are overwritten on each call.
	 */
	private static LoginDialogFragment mLoginDialogFragment;

	/**
	 * Creates the instance only on the first call; later calls reuse it and swap in the given page
	 * and button, so callers get one object wired to the most recent page.
	 */
	public static LoginDialogFragment getInstance(
			FragmentDeviceMaintenance fragmentDeviceOperations,
			TextView maintainLoginButton) {
		if (mLoginDialogFragment == null) {
			mLoginDialogFragment = new LoginDialogFragment(
					fragmentDeviceOperations, maintainLoginButton);
		}
		mLoginDialogFragment.mDeviceOperations = fragmentDeviceOperations;
		mLoginDialogFragment.mMaintainLoginButton = maintainLoginButton;
		// The fragment manager keeps the target, so a dialog the system restores finds its page again.
		mLoginDialogFragment.setTargetFragment(fragmentDeviceOperations, 0);
		return mLoginDialogFragment;
	}

	private LoginDialogFragment(
			FragmentDeviceMaintenance fragmentDeviceOperations,
			TextView maintainLoginButton) {
		this.mDeviceOperations = fragmentDeviceOperations;
		this.mMaintainLoginButton = maintainLoginButton;
	}
	
	public void setmParentFragment(Fragment parentFragment) {
		this.mParentFragment = parentFragment;
	}

	/**
	 * Public no-arg constructor used when the framework re-creates the fragment; it leaves
	 * mDeviceOperations and mMaintainLoginButton null, a case onClick resolves through the target
	 * fragment.
	 */
	public LoginDialogFragment() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// myApp must be set here, before onCreateDialog reads preferences and onClick writes them
		// through it.
		myApp = (MyApp) getActivity().getApplication();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		mLoginDialog = new Dialog(getActivity(), R.style.DialogStyle);
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View v = inflater.inflate(R.layout.fragment_login_dialog, null);
		mUserNameEditText = (EditText) v
				.findViewById(R.id.et_operations_username);
		mPasswordEditText = (EditText) v.findViewById(R.id.et_operations_pwd);
		mServerAddTextView = (TextView) v.findViewById(R.id.tv_operations_serveradd);
		mServerPortEditText = (EditText) v.findViewById(R.id.et_operations_port);
		mPasswordEditText.addTextChangedListener(this);
		mLoginButton = (Button) v.findViewById(R.id.btn_operations_login);
		mCancelButton = (Button) v.findViewById(R.id.btn_operations_cancel);
		mPwdCheckBox = (CheckBox) v.findViewById(R.id.cb_pwd_visibity);
		mLoginButton.setOnClickListener(this);
		mCancelButton.setOnClickListener(this);
		mPwdCheckBox.setOnClickListener(this);
		
		String name = SharedPreferencesUtil.getInstance(myApp).getMainTainStaffName();
		String pwd = SharedPreferencesUtil.getInstance(myApp).getMainTainStaffPwd();
		String serverIp = SharedPreferencesUtil.getInstance(myApp).getMaintainServerIP();
		String serverPort = SharedPreferencesUtil.getInstance(myApp).getMaintainServerPort();
		// Fields are prefilled only when a staff name was saved, while the server label below is
		// set in every case.
		if (!TextUtils.isEmpty(name)) {
			mUserNameEditText.setText(name);
			mPasswordEditText.setText(pwd);
			mServerPortEditText.setText(serverPort);
		}
		
		// The server IP is shown only as a label prefix; only the port is editable and saved on
		// login.
		mServerAddTextView.setText("http://" + serverIp + ":");
		mLoginDialog.setContentView(v);
		mLoginDialog.getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
						| WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);// 去掉window窗口的不可编辑状态
		mLoginDialog.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		Window win = mLoginDialog.getWindow();
		WindowManager.LayoutParams lParams = win.getAttributes();
		win.setGravity(Gravity.CENTER);
		int windowWidth = win.getWindowManager().getDefaultDisplay().getWidth();
		win.getWindowManager().getDefaultDisplay().getHeight();
		// TODO 长宽比例是多少待测
		lParams.width = windowWidth / 2;
		lParams.height = lParams.width * 5 / 8;
		win.setAttributes(lParams);
		return mLoginDialog;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_operations_login:
			if (mDeviceOperations == null) {// restored by the system through the no-arg constructor
				mDeviceOperations = (FragmentDeviceMaintenance) getTargetFragment();
				mMaintainLoginButton = (TextView) mDeviceOperations.getView().findViewById(R.id.btn_operations_maintain_login);
			}
			// The typed values are saved, and the button label and login flag are updated, before
			// any network check. So the page shows the user as logged in even if verification
			// later fails, and the verdict only arrives as a later toast.
			String userName = StringUtils.getTextString(mUserNameEditText);
			String pwd = StringUtils.getTextString(mPasswordEditText);
			String serverPort = StringUtils.getTextString(mServerPortEditText);
			SharedPreferencesUtil.getInstance(myApp).setMainTainStaffName(userName);
			SharedPreferencesUtil.getInstance(myApp).setMainTainStaffPwd(pwd);
			SharedPreferencesUtil.getInstance(myApp).setMaintainServerPort(serverPort);
			mMaintainLoginButton.setText(userName);
			mMaintainLoginButton.setTextColor(getActivity().getResources().getColor(R.color.text_selected_color));
			SharedPreferencesUtil.getInstance(myApp).setLogin(true);
			mDeviceOperations.setButtonClick();
			// Cancelling the earlier task first keeps a quick second click from leaving two
			// verifications posting to the same handler.
			freeLoginUserAsyTask();
			mLoginUserAsyTask = new LoginUserAsyTask(userName, pwd);
			mLoginUserAsyTask.execute();
			dismiss();
			// mainActivity is set only in onAttach when the host is a MainActivity; this toast and
			// those in mUpdateHandler read it.
			ToastUtils.getInstance().showToast(mainActivity, mainActivity.getResources().getString(R.string.tv_operations_login_notnet_toast));
			break;
		case R.id.btn_operations_cancel:
			dismiss();
			break;
		case R.id.cb_pwd_visibity:
			// Checked shows the password as plain text; unchecked masks it again.
			if (mPwdCheckBox.isChecked()) {
				mPasswordEditText
						.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			} else {
				mPasswordEditText
						.setInputType(InputType.TYPE_CLASS_TEXT
								| InputType.TYPE_TEXT_VARIATION_PASSWORD);
			}
			break;
		}
	}

	@Override
	public void onAttach(Activity activity) {
		if (activity instanceof MainActivity) {
			mainActivity = (MainActivity) activity;
		}
		super.onAttach(activity);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	/**
	 * The visibility checkbox stays hidden while the password is empty. The watcher is attached
	 * before the prefill setText, so it also runs for a saved password.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		if (TextUtils.isEmpty(s.toString())) {
			mPwdCheckBox.setVisibility(View.GONE);
		} else {
			mPwdCheckBox.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * onPreExecute and onPostExecute run on the UI thread, starting the parent's loading state and
	 * the POST. doInBackground only checks which address is reachable.
	 */
	private class LoginUserAsyTask extends AsyncTask<Void, Void, Boolean> {
		private String mLoginUser;
		private String mLoginPwd;
		private String mLastUrlString;

		public LoginUserAsyTask(String userName, String pwd) {
			mLoginUser = userName;
			mLoginPwd = pwd;
		}

		@Override
		protected void onPreExecute() {
			if (mParentFragment instanceof FragmentProfile) {
				((FragmentProfile) mParentFragment).load();
			}
			mOneLoginUrlString = EasyCheckUtils.getLoginAddress(myApp, false);
			mTwoLoginUrlString = EasyCheckUtils.getLoginAddress(myApp, true);
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			// If the first address is unreachable but the second answers, mLastUrlString becomes
			// the second and true is returned. If neither answers, false leads to VERIFY_FAILED
			// without any HTTP request.
			if (WifiUitl.isNetworkAvailable(mOneLoginUrlString)) {
				mLastUrlString = mOneLoginUrlString;
				return true;
			} else if (WifiUitl.isNetworkAvailable(mTwoLoginUrlString)) {
				mLastUrlString = mTwoLoginUrlString;
				return true;
			} else {
				return false;
			}
		}

		@Override
		protected void onPostExecute(Boolean result) {
			if (result) {
				userLoginVerify(mLastUrlString, mLoginUser, mLoginPwd);
			} else {
				EasyCheckUtils.sendMessage(mUpdateHandler, VERIFY_FAILED, null);
			}
			super.onPostExecute(result);
		}
	}

	/**
	 * Sends a form-encoded POST with Action=Login plus the credentials; xUtils then calls either
	 * onFailure or onSuccess.
	 */
	private void userLoginVerify(String urlString, String userName, String pwd) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("Action", "Login");
		params.addBodyParameter("UserName", userName);
		params.addBodyParameter("Password", pwd);
		new HttpUtils().send(HttpRequest.HttpMethod.POST, urlString, params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException exception, String basePath) {
						EasyCheckUtils.sendMessage(mUpdateHandler,
								VERIFY_FAILED, null);
						
						Log.e("onFailure", "onFailure"+DateUtils.getCurrentFormatTime());
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						JSONObject obj;
						try {
							obj = new JSONObject(responseInfo.result);
							int respCode = obj.getInt("Code");
							boolean result = obj.getBoolean("Result");
							// Success needs Code 200 or 206 together with Result true; for
							// example, Code 200 with Result false is reported as a failure.
							if ((respCode == 200 || respCode == 206)
									&& result == true) {
								EasyCheckUtils.sendMessage(mUpdateHandler,
										VERIFY_SUCCESS, null);
							} else {
								EasyCheckUtils.sendMessage(mUpdateHandler,
										VERIFY_FAILED, null);
							}
						} catch (JSONException e) {
							// A reply that is not JSON, or lacks Code or Result, ends here without
							// sending a message. In that case unLoad is not called and MyApp's
							// verify flag keeps its previous value.
							Log.e("JSONException", e.getMessage());
						}
					}
				});
	}
	
	/**
	 * cancel(true) only affects the AsyncTask; once onPostExecute has started the POST, that
	 * request continues and still posts its result.
	 */
	private void freeLoginUserAsyTask() {
		if (mLoginUserAsyTask != null) {
			mLoginUserAsyTask.cancel(true);
			mLoginUserAsyTask = null;
		}
	}

	/**
	 * Created with the no-arg Handler constructor, so it uses the looper of the thread that builds
	 * the fragment. Both branches call unLoad to end the loading begun in onPreExecute and differ
	 * only in the toast text and the MyApp flag.
	 */
	private Handler mUpdateHandler = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case VERIFY_SUCCESS:
				ToastUtils.getInstance().showToast(
						mainActivity,
						mainActivity.getResources().getString(
								R.string.tv_operations_login_verify_success));
				if (mParentFragment instanceof FragmentProfile) {
					((FragmentProfile) mParentFragment).unLoad();
				}
				myApp.setVerifySuccess(true);
				break;
			case VERIFY_FAILED:
				ToastUtils.getInstance().showToast(
						mainActivity,
						mainActivity.getResources().getString(
								R.string.tv_operations_login_verify_failed));
				if (mParentFragment instanceof FragmentProfile) {
					((FragmentProfile) mParentFragment).unLoad();
				}
				myApp.setVerifySuccess(false);
				break;
			}
		}
	};
}
