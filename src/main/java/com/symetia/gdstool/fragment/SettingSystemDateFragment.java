package com.symetia.gdstool.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.gdsjni.GDSCallBack;
import com.example.gdsjni.GDSResultData;
import com.example.gdsjni.GDSToolSDK;
import com.symetia.gdstool.util.GdsUtils;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.databinding.SettingGdsSystemdateBinding;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Settings page of the GDS box's system date: reads the box's date, and sets it to the phone's
 * current date and time. Results come back through GDSCallBack on a background thread and are
 * shown through a main-thread Handler.
 */
public class SettingSystemDateFragment extends Fragment implements GDSCallBack, View.OnClickListener {
	/**
	 * Message kinds for mUpdateHandler; obj is the text to show.
	 */
	private static final int UPDATA_DATE = 0;
	private static final int UPDATA_TOAST = 1;
	/**
	 * Command number of a system date reply.
	 */
	private static final int CMD_SYSTEM_DATE = 53;

	private GDSToolSDK gdsApi = new GDSToolSDK();
	private SettingGdsSystemdateBinding mBinding;

	private Handler mUpdateHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// Replies can arrive after onDestroyView has cleared the binding; they are dropped.
			if (mBinding == null) {
				return;
			}
			switch (msg.what) {
			case UPDATA_DATE:
				mBinding.settingSystemDateDeviceTv.setText((String) msg.obj);
				break;
			case UPDATA_TOAST:
				mBinding.setSystemDatePrompt.setText((String) msg.obj);
				// The set button turns clickable again only on this message, sent for every set
				// result and every parse error.
				mBinding.settingSetSystemDateDeviceBtn.setClickable(true);
				break;
			default:
				break;
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mBinding = SettingGdsSystemdateBinding.inflate(inflater, container, false);
		mBinding.settingGetSystemDateDeviceBtn.setOnClickListener(this);
		mBinding.settingSetSystemDateDeviceBtn.setOnClickListener(this);
		gdsApi.GetSystemDateAsync(this);
		return mBinding.getRoot();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		mBinding = null;
	}

	@Override
	public void onClick(View v) {
		if (v == mBinding.settingGetSystemDateDeviceBtn) {
			gdsApi.GetSystemDateAsync(this);
		} else if (v == mBinding.settingSetSystemDateDeviceBtn) {
			// Blocked until a result arrives, so set requests don't overlap.
			mBinding.settingSetSystemDateDeviceBtn.setClickable(false);
			// Year since 2000, month, day, hour, minute, second: one byte each.
			Calendar now = Calendar.getInstance();
			// The year minus 2000 must stay within 127 to fit the signed byte; months go 1..12.
			byte[] date = { (byte) (now.get(Calendar.YEAR) - 2000), (byte) (now.get(Calendar.MONTH) + 1),
					(byte) now.get(Calendar.DAY_OF_MONTH), (byte) now.get(Calendar.HOUR_OF_DAY),
					(byte) now.get(Calendar.MINUTE), (byte) now.get(Calendar.SECOND) };
			gdsApi.SetSystemDateAsync(date, this);
		}
	}

	/**
	 * A date reply (command 53) carries year, month, day, hour, minute and second; any other
	 * reply is the result of setting the date, successful when errorCode and "result" are 1.
	 */
	@Override
	public void CallBack(GDSResultData data) {
		try {
			// A date reply needs errorCode 1; anything else, a failed read included, is handled
			// below as a set result.
			if (data.errorCode == 1 && data.command == CMD_SYSTEM_DATE) {
				JSONObject param = new JSONObject(data.jsonData);
				// getString throws if a field is missing, which shows the failure message.
				String systemDate = param.getString("year") + "-" + param.getString("month") + "-"
						+ param.getString("day") + "  " + param.getString("hour") + ":"
						+ param.getString("minute") + ":" + param.getString("second");
				GdsUtils.sendMessage(mUpdateHandler, UPDATA_DATE, systemDate);
				return;
			}
			// Null text, or a missing "result" that optInt reads as 0, counts as failure.
			boolean success = data.errorCode == 1 && data.jsonData != null
					&& new JSONObject(data.jsonData).optInt("result") == 1;
			GdsUtils.sendMessage(mUpdateHandler, UPDATA_TOAST, MyApp.newInstance().getString(success
					? R.string.setting_gpsthreshold_setSuccess : R.string.setting_gpsthreshold_setFail));
			if (success) {
				// Re-reads so the shown date is the one now on the box.
				gdsApi.GetSystemDateAsync(this);
			}
		} catch (JSONException e) {
			GdsUtils.sendMessage(mUpdateHandler, UPDATA_TOAST,
					MyApp.newInstance().getString(R.string.setting_gpsthreshold_setFail));
		}
	}
}
