/*
 * Lets the user pick a vehicle profile and push the matching OBD upgrade file to a device over
 * HTTP, and set its engine ID by hand. On resume, one background task fills four cascading
 * spinners (brand, model, year, displacement) from the OBDLoader catalog, and another reads the
 * device's current OBD version and engine type. Confirming an upgrade posts the chosen file, then
 * a polling thread reports progress through setProgress until a final state or a 420000 ms
 * timeout. The isUpgrade flag is shared by the UI thread, the polling thread and the timer: it
 * keeps polling alive and blocks the back key.
 */
package com.prirotor.mdvr.direct.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.ELDATRO.Upgrade.HttpGetUtil;
import com.ELDATRO.Upgrade.HttpPostUtil;
import com.ELDATRO.Upgrade.OBDLoader;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.EngineType;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Acts as its own click listener for the four buttons and its own key listener for the dialog, so
 * onClick and onKey dispatch on view id and key code.
 */
public class FragmentOBDUpgradeDialog extends BaseDialogFragment implements View.OnClickListener, DialogInterface.OnKeyListener {
	private final static String TAG = "OBDUpgradeDialog";
	private final static boolean DEBUG = true;
	private MyApp app;
	private OnOkListener mOnOKListener;
	private OnCancelListener mOnCancelListener;
	
	private TextView mVersionTextView;
	private TextView mEngineModelIdTextView;
	private LinearLayout mEngineModelLl;
	private TextView mEngineModelNameTextView;
	private EditText mDemarcateEditText;
	private Button mSettingButton;
	
	private LinearLayout mLoaingView;
	private TextView mLoadingTextView;
	private Spinner mBrandsSpinner;
	private ArrayAdapter<String> mBrandsAdapter;
	private Spinner mVehicleTypeSpinner;
	private ArrayAdapter<String> mVehicleTypeAdapter;
	private Spinner mYearsSpinner;
	private ArrayAdapter<String> mYearsAdapter;
	private Spinner mDisplacementSpinner;
	private ArrayAdapter<String> mDisplacementAdapter;
	private QueryOBDFileTask mQueryOBDFileTask;
	private QueryVersionTask mQueryVersionTask;
	
	private UpgradeOBDTask mUpgradeOBDTask;
	private RelativeLayout mUpgradingView;
	private ProgressBar mUpgradingProgressBar;
	private TextView mUpgradingStateTextView;
	private TextView mUpgradingProgressTextView;
	private Button mUpgradingCloseButton;
	
	/**
	 * A single Timer holds the upgrade-timeout task; setTimer schedules onto it and the task field
	 * is cleared wherever the timeout becomes moot.
	 */
	private final Timer mTimer = new Timer();
	private TimerTask mTimerTask;
	/**
	 * Period in milliseconds for the timeout task, but the task cancels itself on its first run,
	 * so only the delay matters.
	 */
	private final int period = 10;
	/**
	 * Upgrade timeout in milliseconds: 420000 ms is 7 minutes, about 140 polls at the 3000 ms
	 * polling interval.
	 */
	private final int delay = 420000;
	
	/**
	 * Catalog of upgrade files: Search fills it, the getters feed the spinners, and GetUpgradeFile
	 * resolves the final selection to a File.
	 */
	public OBDLoader mOBDLoader = new OBDLoader();
	
	/**
	 * Current selection in each spinner, kept so each dependent lookup can use the levels above
	 * it.
	 */
	private String mBrand = "";
	private String mVehicleType = "";
	private String mDisplacement = "";
	private String mYear = "";
	
	/**
	 * True only between a successful upload (result 0) and a terminal state, timeout or destroy;
	 * the polling loop runs while it holds, and onKey uses it to swallow the back key.
	 */
	private boolean isUpgrade;
	private String ip = "";

	public static FragmentOBDUpgradeDialog newInstance() {
		return new FragmentOBDUpgradeDialog();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (MyApp) getActivity().getApplicationContext();
        ip = ((MyApp) getActivity().getApplication()).getIp();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The dialog is built in code with a custom style; the views found below only exist after
		// this runs, which is why the show/hide helpers check for null.
		Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
		View view = getActivity().getLayoutInflater().inflate(R.layout.obd_upgrade, null);
		// 引擎型号信息显示
		mVersionTextView = (TextView) view.findViewById(R.id.obd_upgrade_version_textview);
		mEngineModelIdTextView = (TextView) view.findViewById(R.id.obd_upgrade_engine_model_id);
		mEngineModelLl = (LinearLayout) view.findViewById(R.id.obd_upgrade_engine_model_ll);
		mEngineModelNameTextView = (TextView) view.findViewById(R.id.obd_upgrade_engine_model_name);
		mDemarcateEditText = (EditText) view.findViewById(R.id.obd_upgrade_engine_type_edittext);
		// Keeps the engine-ID field from taking focus when the dialog opens.
		mDemarcateEditText.clearFocus();
		mSettingButton = (Button) view.findViewById(R.id.obd_upgrade_set_button);
		mSettingButton.setOnClickListener(this);
		mBrandsSpinner = (Spinner) view.findViewById(R.id.obd_upgrade_brands_spinner);
		mBrandsAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item);
		mBrandsAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
		mBrandsSpinner.setAdapter(mBrandsAdapter);
		mBrandsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Rebuilds the whole chain below the brand in this one callback: it fills models,
				// picks the first, reads it back and uses it for years, and does the same for
				// displacements. It does not wait for the lower spinners' own listeners.
				mBrand = (String) mBrandsSpinner.getSelectedItem();								
				Set<String> mVehicleTypeSet = mOBDLoader.getModel(mBrand);
				Log.d(TAG, "mBrand=" + mBrand + " mVehicleTypeSet.size()=" + mVehicleTypeSet.size());
				mVehicleTypeAdapter.clear();
				for(String brand : mVehicleTypeSet) {
					// Empty strings from the catalog are skipped so no blank entry shows in a
					// spinner.
					if("".equals(brand)) {
						continue;
					}
					mVehicleTypeAdapter.add(brand);
				}
				mVehicleTypeSpinner.setSelection(0);
				
				mVehicleType = (String) mVehicleTypeSpinner.getSelectedItem();
				Set<String> mYearsSet = mOBDLoader.getgetYear(mBrand, mVehicleType);
				Log.d(TAG, "mBrand=" + mBrand + " mVehicleType=" + mVehicleType + " mYearsSet.size()=" + mYearsSet.size());
				mYearsAdapter.clear();
				for(String year : mYearsSet) {
					if("".equals(year)) {
						continue;
					}
					mYearsAdapter.add(year);
				}
				mYearsSpinner.setSelection(0);
				
				mYear = (String) mYearsSpinner.getSelectedItem();
				Set<String> mDisplacementSet = mOBDLoader.getDisplace(mBrand, mVehicleType, mYear);
				Log.d(TAG, "mBrand=" + mBrand + " mVehicleType=" + mVehicleType + " mYear=" + mYear + " mDisplacementSet.size()=" + mDisplacementSet.size());
				mDisplacementAdapter.clear();
				for(String displacement : mDisplacementSet) {
					if("".equals(displacement)) {
						continue;
					}
					mDisplacementAdapter.add(displacement);
				}
				mDisplacementSpinner.setSelection(0);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
			
		});
		mVehicleTypeSpinner = (Spinner) view.findViewById(R.id.obd_upgrade_vehicle_type_spinner);
		mVehicleTypeAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item);
		mVehicleTypeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
		mVehicleTypeSpinner.setAdapter(mVehicleTypeAdapter);
		mVehicleTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Same cascade as the brand listener, starting one level lower: a new model
				// refreshes years and then displacements, using the brand already stored in
				// mBrand.
				mVehicleType = (String) mVehicleTypeSpinner.getSelectedItem();
				Set<String> mYearsSet = mOBDLoader.getgetYear(mBrand, mVehicleType);
				Log.d(TAG, "mBrand=" + mBrand + " mVehicleType=" + mVehicleType + " mYearsSet.size()=" + mYearsSet.size());
				mYearsAdapter.clear();
				for(String year : mYearsSet) {
					if("".equals(year)) {
						continue;
					}
					mYearsAdapter.add(year);
				}
				mYearsSpinner.setSelection(0);
				
				mYear = (String) mYearsSpinner.getSelectedItem();
				Set<String> mDisplacementSet = mOBDLoader.getDisplace(mBrand, mVehicleType, mYear);
				Log.d(TAG, "mBrand=" + mBrand + " mVehicleType=" + mVehicleType + " mYear=" + mYear + " mDisplacementSet.size()=" + mDisplacementSet.size());
				mDisplacementAdapter.clear();
				for(String displacement : mDisplacementSet) {
					if("".equals(displacement)) {
						continue;
					}
					mDisplacementAdapter.add(displacement);
				}
				mDisplacementSpinner.setSelection(0);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
			
		});
		mYearsSpinner = (Spinner) view.findViewById(R.id.obd_upgrade_years_spinner);
		mYearsAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item);
		mYearsAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
		mYearsSpinner.setAdapter(mYearsAdapter);
		mYearsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// A new year refreshes only the displacement list, looked up from the stored brand
				// and model.
				mYear = (String) mYearsSpinner.getSelectedItem();
				Set<String> mDisplacementSet = mOBDLoader.getDisplace(mBrand, mVehicleType, mYear);
				Log.d(TAG, "mBrand=" + mBrand + " mVehicleType=" + mVehicleType + " mYear=" + mYear + " mDisplacementSet.size()=" + mDisplacementSet.size());
				mDisplacementAdapter.clear();
				for(String displacement : mDisplacementSet) {
					if("".equals(displacement)) {
						continue;
					}
					mDisplacementAdapter.add(displacement);
				}
				mDisplacementSpinner.setSelection(0);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
			
		});
		mDisplacementSpinner = (Spinner) view.findViewById(R.id.obd_upgrade_displacement_spinner);
		mDisplacementAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item);
		mDisplacementAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
		mDisplacementSpinner.setAdapter(mDisplacementAdapter);
		mDisplacementSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Last level of the cascade: it only records the choice, since nothing depends on
				// displacement.
				mDisplacement = (String) mDisplacementSpinner.getSelectedItem();
				Log.d(TAG, "mDisplacement=" + mDisplacement);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
			
		});
		// Both buttons route to onClick, which tells them apart by id.
		view.findViewById(R.id.obd_upgrade_ok_button).setOnClickListener(this);
		view.findViewById(R.id.obd_upgrade_cancel_button).setOnClickListener(this);
		// 加载控件显示
		mLoaingView = (LinearLayout) view.findViewById(R.id.obd_upgrade_loading_linearlayout);
		mLoadingTextView = (TextView) view.findViewById(R.id.obd_upgrade_loading_textview);
		// 升级控件显示
		mUpgradingView = (RelativeLayout) view.findViewById(R.id.obd_upgrade_upgrading_linearlayout);
		mUpgradingProgressBar = (ProgressBar) view.findViewById(R.id.obd_upgrade_upgrading_seekbar);
		// Progress values are percentages, so setProgress clamps the bar into 0..100.
		mUpgradingProgressBar.setMax(100);
		mUpgradingStateTextView = (TextView) view.findViewById(R.id.obd_upgrade_upgrading_state_textview);
		mUpgradingProgressTextView = (TextView) view.findViewById(R.id.obd_upgrade_upgrading_progress_textview);
		mUpgradingCloseButton = (Button) view.findViewById(R.id.obd_upgrade_upgrading_colse_button);
		mUpgradingCloseButton.setOnClickListener(this);
		
		dialog.setContentView(view);
		// Only Cancel or the key listener can close the dialog, so a stray tap cannot dismiss it
		// mid-upgrade.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnKeyListener(this);
		
		Window win = dialog.getWindow();
		WindowManager.LayoutParams lp = win.getAttributes();
		win.setGravity(Gravity.CENTER);
		// Sizes the window to the full display width and the display height minus 48 pixels.
		int width = win.getWindowManager().getDefaultDisplay().getWidth();
		int height = win.getWindowManager().getDefaultDisplay().getHeight();
		lp.width = width;
		lp.height = height - 48;
		win.setAttributes(lp);
		
        // Lifts StrictMode limits for the calling thread, so disk or network work on that thread
        // is not flagged by StrictMode.
        if (Build.VERSION.SDK_INT >= 9) {
        	StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        	StrictMode.setThreadPolicy(policy);
        }
		
		return dialog;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if(DEBUG) Log.d(TAG, "onResume()");
		// 开始查询OBD目录文件
		if (mQueryOBDFileTask != null) {
			mQueryOBDFileTask.cancel(true);
			mQueryOBDFileTask = null;
		}
		mQueryOBDFileTask = new QueryOBDFileTask();
		mQueryOBDFileTask.execute();
		// 查询版本
		if (mQueryVersionTask != null) {
			mQueryVersionTask.cancel(true);
			mQueryVersionTask = null;
		}
		mQueryVersionTask = new QueryVersionTask();
		mQueryVersionTask.execute();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		if(DEBUG) Log.d(TAG, "onPause()");
		// Both query tasks stop when the dialog leaves the foreground; a cancelled task skips
		// onPostExecute, so the spinners and loading view keep their last state.
		if (mQueryOBDFileTask != null) {
			mQueryOBDFileTask.cancel(true);
			mQueryOBDFileTask = null;
		}
		if (mQueryVersionTask != null) {
			mQueryVersionTask.cancel(true);
			mQueryVersionTask = null;
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clearing the flag ends the polling loop on its next check, and cancelling the task stops
		// a pending timeout from touching views of a destroyed fragment.
		isUpgrade = false;
		mOBDLoader = null;
		if (mTimerTask != null) {
			mTimerTask.cancel();
			mTimerTask = null;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The external OK listener is notified first; the upgrade itself still needs the
		// confirmation shown by upgradeOBD.
		case R.id.obd_upgrade_ok_button:
			if (null != mOnOKListener) {
				mOnOKListener.onOkListener();
			}
			// 点击了升级
			upgradeOBD();
			break;
		// Notifies the external cancel listener, then closes this dialog.
		case R.id.obd_upgrade_cancel_button:
			if (null != mOnCancelListener) {
				mOnCancelListener.onCancelListener();
			}
			// 点击了取消
			dismiss();
			break;
		// Closes the progress panel and resets it for the next upgrade.
		case R.id.obd_upgrade_upgrading_colse_button:
			// 点击了关闭 升级窗口
			hideUpgrading();
			break;
		case R.id.obd_upgrade_set_button:
			// 点击标定
			String demarcateStr = mDemarcateEditText.getText().toString();
			// An empty field is rejected before parsing so the user sees "required" instead of the
			// bad-format error.
			if ("".equals(demarcateStr)) {
				mDemarcateEditText.setError(getActivity().getResources().getString(R.string.required));
				return;
			}
			// Only 0x- or 0X-prefixed hex is accepted; -1 marks invalid input.
			final int engineId = verifyEngineId(demarcateStr);
			if (engineId == -1) {
				mDemarcateEditText.setError(getActivity().getResources().getString(R.string.obd_upgrade_demarcate_inputfail));
				return;
			}
			// The button stays disabled until setDemarcateResult re-enables it, so only one
			// demarcate request runs at a time.
			mSettingButton.setEnabled(false);
			new Thread(new Runnable() {

				@Override
				public void run() {
					try {
						// The network call runs on its own thread; the parsed engine ID is sent in
						// decimal, so typing 0x1A sends engineID=26.
						HttpGetUtil httpUtil = new HttpGetUtil("http://" + ip + "/WAP/device.rsp?opt=obd&cmd=demarcate&engineID=" + engineId);
						String result = httpUtil.read();
						Log.v(TAG, "demarcate result = " + result);
						
						JSONObject jobj = new JSONObject(result);
						if (jobj.has("result")) {
							// The cast throws if "result" is not an integer; the catch below then
							// reports it as a failure.
							int result_code = (Integer) jobj.get("result");
							setDemarcateResult(result_code);
						}
					} catch (Exception e) {
						// Any network or JSON error is shown as a failed demarcate, and the button
						// is re-enabled.
						e.printStackTrace();
						setDemarcateResult(-1);		// -1 未标定成功 0 标定成功
					}
				}
				
			}).start();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Parses a hex engine ID that carries a 0x or 0X prefix. For example "0x1A" splits into "" and
	 * "1A" and gives 26, while "26" has no prefix, stays one piece and gives -1. Any parse error,
	 * such as a non-hex digit, also leaves -1.
	 */
	private int verifyEngineId(String enginID) {
		int id = -1;
		try {
			String[] tmps1 = enginID.trim().split("0x");
			String[] tmps2 = enginID.trim().split("0X");
			if (tmps1.length == 2) {
				id = Integer.parseInt(tmps1[1], 16);
			} else if (tmps2.length == 2) {
				id = Integer.parseInt(tmps2[1], 16);
			}
		} catch (Exception e) {
		}
		return id;
	}
	
	/**
	 * Called from the worker thread; it hops to the UI thread for the toast and to re-enable the
	 * button, and does nothing if the fragment is no longer attached.
	 */
	private void setDemarcateResult(final int result) {
		final Activity activity = getActivity();
		if (activity == null) {
			return;
		}
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// A -1 shows the failure toast and a 0 shows the success toast; any other code
				// shows no toast but still re-enables the button.
				if (result == -1) {
					Toast.makeText(activity, activity.getResources().getString(R.string.obd_upgrade_not_demarcate_fail), Toast.LENGTH_SHORT).show();
				} else if (result == 0) {
					Toast.makeText(activity, activity.getResources().getString(R.string.obd_upgrade_not_demarcate_success), Toast.LENGTH_SHORT).show();
				}
				mSettingButton.setEnabled(true);
			}
			
		});
	}

	public void setOnOKListener(OnOkListener onOkListener) {
		mOnOKListener = onOkListener;
	}

	public void setOnCancelListener(OnCancelListener onCancelListener) {
		mOnCancelListener = onCancelListener;
	}
	
	/**
	 * Maps a device upgrade state to the progress panel on the UI thread. It is called both with
	 * the upload response and by the polling thread for each state reply.
	 */
	public void setProgress(final int result, final int tmpPercent) {
		getActivity().runOnUiThread(new Runnable() {

			@Override
			public void run() {
				int percent = tmpPercent;
				if (result == 0) {	// 正在升级过程中
					// In progress, a negative percent is shown as 0, and 100 or more is shown as
					// 100 with the success text, the close button and the timeout cancelled.
					percent = percent < 0 ? 0 : percent;
					if (percent >= 100) {	// 升级成功
						if (mTimerTask != null) {
							mTimerTask.cancel();
							mTimerTask = null;
						}
						mUpgradingCloseButton.setVisibility(View.VISIBLE);
						mUpgradingStateTextView.setTextColor(Color.GREEN);
						mUpgradingStateTextView.setText(getActivity().getResources().getString(R.string.obd_upgrade_success));
						percent = 100;
					}
					mUpgradingProgressBar.setProgress(percent);
					mUpgradingProgressTextView.setText(percent + "%");
				} else {
					if (mTimerTask != null) {
						mTimerTask.cancel();
						mTimerTask = null;
					}
					isUpgrade = false;
					mUpgradingCloseButton.setVisibility(View.VISIBLE);
					// -1 means the state could not be read, 9 means the upgrade failed and 10
					// means success; any other final code leaves the state text as it was.
					if (result == -1) {	// 未获取到升级状态参数
						mUpgradingStateTextView.setTextColor(Color.RED);
						mUpgradingStateTextView.setText(getActivity().getResources().getString(R.string.obd_upgrade_acquisition_fail));
					} else if (result == 9) {	// 升级失败
						mUpgradingStateTextView.setTextColor(Color.RED);
						mUpgradingStateTextView.setText(getActivity().getResources().getString(R.string.obd_upgrade_fail));
					} else if (result == 10) {	// 升级成功
						mUpgradingProgressBar.setProgress(100);
						mUpgradingProgressTextView.setText("100%");
						
						mUpgradingStateTextView.setTextColor(Color.GREEN);
						mUpgradingStateTextView.setText(getActivity().getResources().getString(R.string.obd_upgrade_success));
					}
				}
			}
			
		});
		
	}
	
	/**
	 * Arms a one-shot upgrade timeout: after the delay the task cancels itself and, if isUpgrade
	 * is still set, shows the timeout message and the close button. It is called from the upload
	 * task's background thread once the upload is accepted.
	 */
	public void setTimer() {
		mTimerTask = new TimerTask() {
			
			@Override
			public void run() {
				// The task clears itself first, so the cancel calls in setProgress and onDestroy
				// find nothing left to cancel.
				if (mTimerTask != null) {
					mTimerTask.cancel();
					mTimerTask = null;
				}
				getActivity().runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// Checked on the UI thread so a final state that arrived just before the
						// timeout is not overwritten.
						if (isUpgrade) {
							isUpgrade = false;
							mUpgradingStateTextView.setTextColor(Color.RED);
							mUpgradingStateTextView.setText(getActivity().getResources().getString(R.string.obd_upgrade_timeout));
							mUpgradingCloseButton.setVisibility(View.VISIBLE);
						}
					}
					
				});
			}
		};
        mTimer.schedule(mTimerTask, delay, period);
	}
	
	/**
	 * Reads the device's OBD version and engine type. It returns a map only when the POST reply
	 * has result 0; any other reply or error returns null and leaves the views unchanged.
	 */
	private class QueryVersionTask extends AsyncTask<Void, Void, Map<String, String>> {

		@Override
		protected Map<String, String> doInBackground(Void... params) {
			try {
				HttpPostUtil httpPostUtil = new HttpPostUtil("http://" + ip + "/WAP/device.rsp?opt=obd&cmd=getobdversion");
				byte[] result = httpPostUtil.send();
				String resultStr = new String(result);
				JSONObject jobj = new JSONObject(resultStr);
				if (jobj.has("result")) {
					int result_code = jobj.getInt("result");
					// The version and engine type are read only on result 0; a reply without them
					// throws and ends up as null.
					if (result_code == 0) {
						String version = jobj.getString("version");
						String enginetype = jobj.getString("enginetype");
						Map<String, String> map = new HashMap<String, String>();
						map.put("version", version);
						map.put("enginetype", enginetype);
						return map;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(Map<String, String> result) {
			super.onPostExecute(result);
			if (result != null) {
				mVersionTextView.setText(result.get("version"));
				String enginetype = result.get("enginetype");
				if (enginetype == null) {
					return;
				}
				// "UNKNOWN" or an empty type means no engine is set, so the ID text is cleared.
				if ("UNKNOWN".equals(enginetype) || "".equals(enginetype)) {
					Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
					mEngineModelIdTextView.setText("");
				} else {
					// The device reports the engine type in decimal and it is shown in hex, for
					// example "26" becomes "0x1a". This matches the 0x format the demarcate field
					// expects.
					int enginetypeInt = Integer.parseInt(enginetype);	// 将十进制转换为16进制
					String enginetype_16_str = "0x" + Integer.toHexString(enginetypeInt);
					mEngineModelIdTextView.setText(enginetype_16_str);
					// EngineType maps the numeric code to a string resource; -1 means the code is
					// unknown, so the name row is hidden.
					int resId = EngineType.parseCode(enginetypeInt);
					if (resId == -1) {
						mEngineModelLl.setVisibility(View.GONE);
					} else {
						mEngineModelLl.setVisibility(View.VISIBLE);
						mEngineModelNameTextView.setText(getString(resId));
					}
				}
			}
		}
	}
	
	
	/**
	 * Loads the upgrade-file catalog off the UI thread and fills the brand spinner, showing the
	 * loading panel while it works.
	 */
	private class QueryOBDFileTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showLoading(getResources().getString(R.string.obd_upgrade_query));
		}
		
		@Override
		protected Void doInBackground(Void... params) {
			// Search only fills the loader; the spinners are filled afterwards on the UI thread in
			// onPostExecute.
			mOBDLoader.Search();
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if(DEBUG) Log.d(TAG, "onPostExecute()");
		
			Set<String> mBrandSet = mOBDLoader.getBrand();
			Log.d(TAG, "mBrandSet.size()=" + mBrandSet.size());
			mBrandsAdapter.clear();
			for(String brand : mBrandSet) {
				if("".equals(brand)) {
					continue;
				}
				mBrandsAdapter.add(brand);
			}
			// Selecting the first brand lets the brand listener fill the model, year and
			// displacement spinners from it.
			mBrandsSpinner.setSelection(0);
			hideLoading();
		}
		
	}
	
	/**
	 * Uploads the chosen file to the device. If the device accepts it, the task sets up the
	 * timeout and a separate polling thread that follows the upgrade.
	 */
	private class UpgradeOBDTask extends AsyncTask<File, Void, Integer> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if(DEBUG) Log.d(TAG, "onPreExecute()");
			showUpgrading();
		}
		
		@Override
		protected Integer doInBackground(File... params) {
			int result = -1;	// 整个文件传送给服务器结果，不代表升级结果
			if(DEBUG) Log.d(TAG, "doInBackground()");
			Log.d(TAG, "path="+params[0].getPath());
			try {
				// The file goes as a multipart part named "upgrade" in a single POST.
				HttpPostUtil httpPostUtil = new HttpPostUtil("http://" + ip + "/WAP/device.rsp?opt=obd&cmd=upgrade");
				httpPostUtil.addFileParameter("upgrade", params[0]);
				byte[] rspData = httpPostUtil.send();
				String rspStr = new String(rspData);
				Log.v(TAG, "upgrade result = " + rspStr);
				
				JSONObject jobj = new JSONObject(rspStr);
				if (jobj.has("result")) {
					result = (Integer) jobj.get("result");
					int percent = 0;
					// "percent" is read only when result is not -1, since a -1 reply carries no
					// percent.
					if (result != -1) {
						percent = (Integer) jobj.get("percent");	
					}
					
					if (result == 0) {	// 正在升级
						// Waits 4000 ms before polling starts, then sets the flag and arms the
						// timeout before the loop begins, so the loop finds isUpgrade already
						// true.
						Thread.sleep(4000);
						isUpgrade = true;
						setTimer();
						new Thread(new Runnable() {

							@Override
							public void run() {
								// Polls getUpgradeState every 3000 ms until setProgress, the
								// timeout or onDestroy clears isUpgrade. A failed request is
								// logged and retried on the next pass.
								while (isUpgrade) {
									try {
										HttpGetUtil httpUtil = new HttpGetUtil("http://" + ip + "/WAP/device.rsp?opt=obd&cmd=getUpgradeState");
										String stateStr = httpUtil.read();
										Log.v(TAG, "state result = " + stateStr);
										
										JSONObject jobj = new JSONObject(stateStr);
										if (jobj.has("result")) {
											int result_code = (Integer) jobj.get("result");
											
											int percent = 0;
											if (result_code != -1) {
												percent = (Integer) jobj.get("percent");
											}
											setProgress(result_code, percent);
										}
									} catch (Exception e) {
										e.printStackTrace();
									}
									try {
										Thread.sleep(3000);
									} catch (InterruptedException e) {
										e.printStackTrace();
									} 
								}
							}
							
						}).start();
					}
					// Shows the upload reply's state at once, so a -1, 9 or 10 from the upload
					// itself ends the upgrade without any polling.
					setProgress(result, percent);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// The return value carries no meaning; onPostExecute only logs, and all outcomes reach
			// the UI through setProgress.
			return -1;
		}
		
		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			if(DEBUG) Log.d(TAG, "onPostExecute()");
		}
		
	}
	
	/**
	 * The views exist only after onCreateDialog, so each show and hide helper does nothing before
	 * then.
	 */
	public void showLoading(final String msg) {
		if (mLoaingView != null) {
			mLoadingTextView.setText(msg);
			mLoaingView.setVisibility(View.VISIBLE);
		}
	}
	
	public void hideLoading() {
		if (mLoaingView != null) {
			mLoadingTextView.setText("");
			mLoaingView.setVisibility(View.GONE);
		}
	}
	
	public void showUpgrading() {
		if (mUpgradingView != null) {
			mUpgradingView.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Resets the progress panel to 0%, white "upgrading" text and a hidden close button, ready for
	 * the next upgrade.
	 */
	public void hideUpgrading() {
		if (mUpgradingView != null) {
			mUpgradingView.setVisibility(View.GONE);
			mUpgradingProgressBar.setProgress(0);
			mUpgradingStateTextView.setTextColor(Color.WHITE);
			mUpgradingStateTextView.setText(getActivity().getResources().getString(R.string.obd_upgrade_upgrading));
			mUpgradingProgressTextView.setText("0%");
			mUpgradingCloseButton.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Asks for confirmation in a separate common dialog; only its OK starts the upload, and its
	 * cancel just closes it.
	 */
	public void upgradeOBD() {
		final FragmentCommonDialog dialog = new FragmentCommonDialog();
		dialog.setOnOKListener(new FragmentCommonDialog.onOkListener() {
			
			@Override
			public void okListener() {
				Log.d(TAG, "GetUpgradeFile(" + (String) mBrandsSpinner.getSelectedItem()
				+ ", " + (String) mVehicleTypeSpinner.getSelectedItem()
				+ ", " + (String) mYearsSpinner.getSelectedItem()
				+ ", " + (String) mDisplacementSpinner.getSelectedItem() + ")");
				// The file is looked up from the spinners' current items rather than the stored
				// fields. A null result means no file matches that combination.
				File file = mOBDLoader.GetUpgradeFile((String) mBrandsSpinner.getSelectedItem(),
						(String) mVehicleTypeSpinner.getSelectedItem(),
						(String) mYearsSpinner.getSelectedItem(),
						(String) mDisplacementSpinner.getSelectedItem());
				if (file == null) {
					Toast.makeText(getActivity(), getResources().getString(R.string.obd_upgrade_not_exist_file), Toast.LENGTH_SHORT).show();
					return;
				}
				Log.d(TAG, "file path=" + file.getPath());
				// Any earlier upload task is cancelled so only one UpgradeOBDTask is tracked at a
				// time.
				if (mUpgradeOBDTask != null) {
					mUpgradeOBDTask.cancel(true);
					mUpgradeOBDTask = null;
				}
				mUpgradeOBDTask = new UpgradeOBDTask();
				mUpgradeOBDTask.execute(file);
			}
		});
		dialog.setOnCancelListener(new FragmentCommonDialog.onCancelListener() {
			
			@Override
			public void cancelListener() {
				dialog.dismiss();
			}
		});
		dialog.setTitle(getResources().getString(R.string.obd_upgrade));
		dialog.setContent(getResources().getString(R.string.upgrade_message));
		// Shown with this fragment's tag through the activity's support fragment manager.
		dialog.show(getActivity().getSupportFragmentManager(), FragmentOBDUpgradeDialog.TAG);
		
	}
	
	/**
	 * Returning true on back-key release while isUpgrade is set consumes the event, so the dialog
	 * cannot be closed during an upgrade. Every other key, and back outside an upgrade, gets the
	 * default handling.
	 */
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		Log.d(TAG, "onKey(" + KeyEvent.keyCodeToString(keyCode) + ")");
		// 逐个判断KeyCode
		if (keyCode == KeyEvent.KEYCODE_BACK && KeyEvent.ACTION_UP == event.getAction()) {
			if (isUpgrade) {
				return true;
			}
		}
		// 其他的继续执行自己该做的事
		return false;
	}
	
	/**
	 * Called when OK is pressed, before the upgrade confirmation appears.
	 */
	public interface OnOkListener {
		public void onOkListener();
	}
	
	/**
	 * Called when Cancel is pressed, just before this dialog dismisses itself.
	 */
	public interface OnCancelListener {
		public void onCancelListener();
	}
}
