/*
 * Shows and edits a device's server connection settings (IP or domain, TCP port, UDP port,
 * protocol type) through the GDS SDK. On view creation it fills the form from the shared
 * ServerParam held by MyApp, requests fresh values and shows a loading view. Replies with command
 * 0x22 arrive in QueryServerParam, are written into that shared ServerParam, and are posted to
 * mSettingHandler so views change on the handler's thread. Pressing the set button validates the
 * fields, packs them into a GDSSetParam and sends them, with the fragment's own CallBack posting a
 * success or failure prompt. Callback registration is made in onResume and released with LogoutAll
 * in onStop.
 */
package com.symetia.gdstool.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.gdsjni.GDSCallBack;
import com.example.gdsjni.GDSResultData;
import com.example.gdsjni.GDSSetParam;
import com.example.gdsjni.GDSToolSDK;
import com.symetia.gdstool.GDSToolActivity;
import com.prirotor.mdvr.direct.entity.ServerParam;
import com.symetia.gdstool.util.GdsUtils;
import com.symetia.gdstool.util.RegexUtil;
import com.symetia.gdstool.view.SpinerAdapter;
import com.symetia.gdstool.view.SpinerPopWindow;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingServerParamFragment extends Fragment implements SpinerAdapter.IOnItemSelectListener, View.OnClickListener,
		GDSCallBack {
	private static final String TAG = "SettingServerParamFragment";
	private EditText mIpEt;
	private EditText mTcpPortEt;
	private EditText mUdpPortEt;
	private TextView mAgmentTypeTv;
	private LinearLayout mLinearLayout;
	private TextView mpromptTv;

	private Button mSetBtn;
	private MyApp mMyApp;
	private GDSToolSDK gdsApi;
	private int registCode;
	private boolean mRegistered = false;
	private View mLoadingView;
	/**
	 * Callback used for version requests and for registration, so parsed server-parameter replies
	 * reach parseJSON through it rather than through the fragment's own CallBack.
	 */
	QueryServerParam query = new QueryServerParam();
	private static final int UPDATA_DATA = 1;
	private static final int UPDATA_TOAST = 2;

	/**
	 * Static, so the running count is shared by every instance of this fragment. It is raised once
	 * per non-null field on each update and reset only when it equals DATA_COUNT exactly.
	 */
	private static int COUNT = 0;
	private static int DATA_COUNT = 4;

	/**
	 * Callbacks only post messages here; all view changes happen on the thread that created this
	 * handler.
	 */
	private Handler mSettingHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case UPDATA_DATA:
				// Passing true makes setDataView count each non-null field. If ip, TCP and UDP
				// ports and protocol are all set, a single update adds 4 and hides the loading
				// view; otherwise the total grows across replies and the view is hidden only if it
				// lands exactly on 4.
				setDataView(mMyApp.getServerParam(), true);

				if (COUNT == DATA_COUNT) {
					COUNT = 0;
					mLoadingView.setVisibility(View.GONE);
				}

				break;
			case UPDATA_TOAST:
				String desc = (String) msg.obj;
				mpromptTv.setText(desc);
				break;

			default:
				break;
			}
		};
	};

	private SpinerAdapter mAdapter;
	private List<String> mListType = new ArrayList<String>();
	private String[] names;;
	private SpinerPopWindow mSpinerPopWindow;
	private GDSToolActivity mGdsMainActivity;

	@Override
	public void onStop() {
		// Releases the registration made in onResume, and clearing the flag lets the next resume
		// register again.
		gdsApi.LogoutAll(registCode);
		mRegistered = false;
		super.onStop();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mMyApp = MyApp.newInstance();
		gdsApi = MyApp.getGdsApi();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.setting_server_param, container,
				false);
		mIpEt = (EditText) v.findViewById(R.id.settting_server_param_ip_et);
		mTcpPortEt = (EditText) v.findViewById(R.id.settting_server_param_tcp_et);
		mUdpPortEt = (EditText) v.findViewById(R.id.setting_server_param_udp_et);
		mAgmentTypeTv = (TextView) v.findViewById(R.id.setting_server_param_agmenttype_tv);
		mLinearLayout = (LinearLayout) v.findViewById(R.id.setting_server_param_agmenttype_ly);
		mLinearLayout.setOnClickListener(this);
		mpromptTv = (TextView) v.findViewById(R.id.setting_server_param_prompt);
		names = getResources().getStringArray(R.array.array_agreementType);
		mListType.clear();
		for (int i = 0; i < names.length; i++) {
			mListType.add(names[i]);
		}
		mAdapter = new SpinerAdapter(getActivity(), mListType);
		mAdapter.refreshData(mListType, 0);
		mSpinerPopWindow = new SpinerPopWindow(getActivity());
		mSpinerPopWindow.setAdatper(mAdapter);
		mSpinerPopWindow.setItemListener(this);

		mSetBtn = (Button) v.findViewById(R.id.setting_server_param_btn);
		mSetBtn.setOnClickListener(this);
		// Passing false fills the form from cached values without touching COUNT.
		setDataView(mMyApp.getServerParam(), false);
		gdsApi.GetGDSNetWorkParam();

		mLoadingView = v.findViewById(R.id.serverparam_progressBar);
		mLoadingView.setVisibility(View.VISIBLE);

		// Fallback: the loading view is hidden after 3000 ms if the reply count never reached
		// DATA_COUNT.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (mLoadingView.getVisibility() == View.VISIBLE) {
					mLoadingView.setVisibility(View.GONE);
				}
			}
		}, 3000);

		return v;
	}

	@Override
	public void onResume() {
		gdsApi.GetGDSVersionAsync(query);
		// Registration happens on the first resume after a stop and is paired with LogoutAll in
		// onStop. The returned code is needed for that logout.
		if (!mRegistered) {
			registCode = gdsApi.RegisterAll(query);
			mRegistered = true;
		}
		super.onResume();
	}

	public class QueryServerParam implements GDSCallBack {

		@Override
		public void CallBack(GDSResultData arg0) {

			if (arg0.errorCode != 1) {
				return;
			}

			String data = arg0.jsonData;
			int command = arg0.command;
			JSONObject obj;

			try {
				if (!"".equals(data) && data != null) {
					obj = new JSONObject(data);
					parseJSON(obj, command);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

	}

	/**
	 * Each field is written only when its cached value is non-null, so earlier text stays in place
	 * otherwise. Protocol "0" shows names[0] and any other non-null value shows names[1].
	 */
	public void setDataView(ServerParam serverParam, boolean isUpdata) {

		if (null != serverParam.getIp()) {
			mIpEt.setText(serverParam.getIp());
			if (isUpdata)
				COUNT++;
		}
		if (null != serverParam.getTcpPort()) {
			mTcpPortEt.setText(serverParam.getTcpPort());
			if (isUpdata)
				COUNT++;
		}
		if (null != serverParam.getUdpPort()) {
			mUdpPortEt.setText(serverParam.getUdpPort());
			if (isUpdata)
				COUNT++;
		}
		if (null != serverParam.getAgreementType()) {
			String text = "0".equals(serverParam.getAgreementType()) ? names[0]
					: names[1];
			mAgmentTypeTv.setText(text);
			if (isUpdata)
				COUNT++;
		}
	}

	@Override
	public void onItemClick(int pos) {

		// The upper check admits pos equal to the list size, which get would reject with an
		// exception.
		if (pos >= 0 && pos <= mListType.size()) {
			String text = mListType.get(pos);
			mAgmentTypeTv.setText(text.toString());
		}
	}

	private void showSpinWindow() {
		Log.e("", "showSpinWindow");
		// The popup takes the width of the protocol text view it drops down from.
		mSpinerPopWindow.setWidth(mAgmentTypeTv.getWidth());
		mSpinerPopWindow.showAsDropDown(mAgmentTypeTv);
	}

	@Override
	public void onClick(View v) {
		String ip = "";
		String tcpPort = "";
		String udpPort = "";
		String agreementType = "";
		switch (v.getId()) {
		case R.id.setting_server_param_agmenttype_ly:
			showSpinWindow();
			break;

		case R.id.setting_server_param_btn:
			ip = mIpEt.getText().toString();
			tcpPort = mTcpPortEt.getText().toString();
			udpPort = mUdpPortEt.getText().toString();
			agreementType = mAgmentTypeTv.getText().toString();
			// Returns true only when all three fields pass, so nothing is sent while any field has
			// an error shown.
			if (checkIsEmpty(ip, tcpPort, udpPort)) {
				GDSSetParam paramBuilder = new GDSSetParam();
				// The protocol is sent as a single byte: 1 when the shown text equals names[1],
				// else 0. For example, choosing names[0] sends 0.
				paramBuilder.AddByteParamByte(
						(byte) 0x02,
						new byte[] { (byte) (agreementType.equals(names[1]) ? 1
								: 0) });
				paramBuilder.AddByteParamString((byte) 0x03, ip);
				// The ports were accepted by matchNumForRegex just before, and are sent as
				// unsigned integer parameters.
				paramBuilder.AddByteParamUIntSystem((byte) 0x05,
						new long[] { Long.parseLong(tcpPort) });
				paramBuilder.AddByteParamUIntSystem((byte) 0x06,
						new long[] { Long.parseLong(udpPort) });
				Log.e(TAG, paramBuilder.GetParamByteArray().toString());
				gdsApi.SetGDSNetWorkParamAsync(paramBuilder.GetParamByteArray(),
						this);
			}

			break;

		default:
			break;
		}
	}

	/**
	 * 对数据的合法性的验证
	 */
	public boolean checkIsEmpty(String ip, String tcpPort, String udpPort) {
		// Checks stop at the first failing field, so only one error is shown at a time. For ip,
		// text that matchNumForRegex accepts must also pass matchIpForRegex, while other text is
		// accepted as it stands.
		if (TextUtils.isEmpty(ip)) {
			mIpEt.setError(getResources().getString(
					R.string.setting_server_param_isEmpty));
			return false;
		} else {
			if (RegexUtil.matchNumForRegex(ip)) {
				if (!RegexUtil.matchIpForRegex(ip)) {
					mIpEt.setError(getResources().getString(
							R.string.setting_server_param_formatError));
					return false;
				}
			}
		}
		if (TextUtils.isEmpty(tcpPort)) {
			mTcpPortEt.setError(getResources().getString(
					R.string.setting_server_param_isEmpty));
			return false;
		} else {
			if (!RegexUtil.matchNumForRegex(tcpPort)) {
				mTcpPortEt.setError(getResources().getString(
						R.string.setting_server_param_formatError));
				return false;
			}
		}
		if (TextUtils.isEmpty(udpPort)) {
			mUdpPortEt.setError(getResources().getString(
					R.string.setting_server_param_isEmpty));
			return false;
		} else {
			if (!RegexUtil.matchNumForRegex(udpPort)) {
				mUdpPortEt.setError(getResources().getString(
						R.string.setting_server_param_formatError));
				return false;
			}
		}
		return true;
	}

	public void parseJSON(JSONObject obj, int command)
			throws JSONException {

		// Only command 0x22 is handled. Each reply updates at most one field: the first key found
		// in this chain wins. Only UDP port, TCP port, IP and protocol type change the shared
		// ServerParam and trigger a redraw; the other keys listed are matched and ignored.
		if (command == 0x22) {
			Log.e(TAG, obj.toString());
			if (obj.has("UDP port number")) {
				Bundle bdl = new Bundle();
				String udpPort = obj.getString("UDP port number");
				bdl.putString("udpPort", udpPort);
				// The value goes into MyApp's shared ServerParam first, so the handler reads it
				// from there.
				mMyApp.getServerParam().setUdpPort(udpPort);
				mSettingHandler.sendEmptyMessage(UPDATA_DATA);
			} else if (obj.has("TCP port number")) {
				Bundle bdl = new Bundle();
				String tcpPort = obj.getString("TCP port number");
				bdl.putString("tcpPort", tcpPort);
				mMyApp.getServerParam().setTcpPort(tcpPort);
				mSettingHandler.sendEmptyMessage(UPDATA_DATA);
			} else if (obj.has("IP (domain name)")) {
				Bundle bdl = new Bundle();
				String ip = obj.getString("IP (domain name)");
				bdl.putString("ip", ip);
				mMyApp.getServerParam().setIp(ip);
				mSettingHandler.sendEmptyMessage(UPDATA_DATA);
			} else if (obj.has("wireless module dial access point")) {

			} else if (obj.has("data service number - dial number")) {

			} else if (obj.has("manufacturer ID")) {

			} else if (obj.has("City area")) {

			} else if (obj.has("Provincial")) {

			} else if (obj.has("wireless module dial user name")) {

			} else if (obj.has("license plate classification")) {

			} else if (obj.has("vehicle identification code")) {

			} else if (obj.has("license plate color")) {

			} else if (obj.has("terminal ID")) {

			} else if (obj.has("terminal type")) {

			} else if (obj.has("customer type")) {

			} else if (obj.has("wireless module dial code")) {

			} else if (obj.has("sleep time reporting interval")) {

			} else if (obj.has("terminal heartbeat interval")) {

			} else if (obj.has("default distance reporting interval")) {

			} else if (obj.has("default time reporting interval")) {

			} else if (obj.has("reporting strategies")) {

			} else if (obj.has("terminal cell phone number")) {

			} else if (obj.has("license plate number")) {

			} else if (obj.has("network connection protocol type")) {
				Bundle bdl = new Bundle();
				String agreementType = obj
						.getString("network connection protocol type");
				bdl.putString("agreementType", agreementType);
				mMyApp.getServerParam().setAgreementType(agreementType);
				mSettingHandler.sendEmptyMessage(UPDATA_DATA);
			}
		}
	}

	@Override
	public void CallBack(GDSResultData arg0) {
		// Result of SetGDSNetWorkParamAsync. A success prompt needs errorCode 1 and a JSON
		// "result" of 1; any other value shows the failure prompt, and a parse error shows
		// nothing.
		Log.e(TAG, arg0.toString());
		if (arg0.errorCode == 1) {// success
			try {
				JSONObject mCallBackobj = new JSONObject(arg0.jsonData);
				if (mCallBackobj.has("result") && mCallBackobj.getInt("result") == 1)
					GdsUtils.sendMessage(mSettingHandler, UPDATA_TOAST,
							mGdsMainActivity
									.getResources()
									.getString(
											R.string.setting_gpsthreshold_setSuccess));
				else
					GdsUtils.sendMessage(mSettingHandler, UPDATA_TOAST,
							mGdsMainActivity
									.getResources()
									.getString(
											R.string.setting_gpsthreshold_setFail));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			GdsUtils.sendMessage(
					mSettingHandler,
					UPDATA_TOAST,
					mGdsMainActivity.getResources().getString(
							R.string.setting_gpsthreshold_setFail));
		}
	}

	@Override
	public void onAttach(Activity activity) {
		// Stored only when the host is a GDSToolActivity; CallBack reads its prompt strings
		// through it.
		if (activity instanceof GDSToolActivity) {
			mGdsMainActivity = (GDSToolActivity) activity;
		}
		super.onAttach(activity);
	}
}
