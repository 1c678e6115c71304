/*
 * Shows live six-axis inertial sensor readings and lets the user trigger sensor calibration
 * through the GDS SDK. Once resumed, the fragment registers itself as callback. Replies with
 * command 6 are converted into a SixInfo stored in a static field, then posted to mHandle, which
 * draws them on the handler's thread. Because the last reading is static, a newly created view
 * shows it at once until onDestroy clears it.
 */
package com.symetia.gdstool.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.example.gdsjni.GDSCallBack;
import com.example.gdsjni.GDSResultData;
import com.example.gdsjni.GDSToolSDK;
import com.symetia.gdstool.entity.SixInfo;
import com.prirotor.mdvr.direct.R;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class SixFragment extends Fragment implements GDSCallBack,
		View.OnClickListener {

	private static final String TAG = "SixFragment";
	private TextView addSpeedXTv;
	private TextView addSpeedYTv;
	private TextView addSpeedZTv;
	private TextView angularSpeedXTv;
	private TextView angularSpeedYTv;
	private TextView angularSpeedZTv;
	/**
	 * Static, so the latest reading is shared by all instances and outlives a single view.
	 */
	private static SixInfo mSixInfo;
	private static DecimalFormat df = new DecimalFormat("0.00");
	private GDSToolSDK gdsApi;
	private int registId = 0;
	private boolean mRegistered = false;
	private static final int UPDATA_DATA = 1;
	private Handler mHandle = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == UPDATA_DATA) {
				if (mSixInfo != null) {
					setViewSixInfo(mSixInfo);
				}
			}
		};
	};
	private Fragment mParentFragment;
	private Button mAdjustButton;
	private static int formatWeight = 1000000;

	public SixFragment() {
		// Each instance builds its own SDK object, used for registration, version queries and
		// calibration.
		gdsApi = new GDSToolSDK();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.six_detail_data_preview, container,
				false);
		addSpeedXTv = (TextView) v
				.findViewById(R.id.data_preview_six_acc_x);
		addSpeedYTv = (TextView) v
				.findViewById(R.id.data_preview_six_acc_y);
		addSpeedZTv = (TextView) v
				.findViewById(R.id.data_preview_six_acc_z);
		angularSpeedXTv = (TextView) v
				.findViewById(R.id.data_preview_six_angular_x);
		angularSpeedYTv = (TextView) v
				.findViewById(R.id.data_preview_six_angular_y);
		angularSpeedZTv = (TextView) v
				.findViewById(R.id.data_preview_six_angular_z);
		mAdjustButton = (Button) v.findViewById(R.id.btn_adjust);
		mAdjustButton.setOnClickListener(this);
		// Shows the last stored reading straight away; setViewSixInfo returns early when there is
		// none yet.
		setViewSixInfo(mSixInfo);

		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
		gdsApi.GetGDSVersionAsync(this);
		// Registration, once until the next stop, is paired with LogoutAll in onStop.
		if (!mRegistered) {
			// The id is kept for LogoutAll in onStop, which also clears the flag so the next
			// resume registers again.
			registId = gdsApi.RegisterAll(this);
			mRegistered = true;
		}
	}

	@Override
	public void onStop() {
		gdsApi.LogoutAll(registId);
		mRegistered = false;
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mSixInfo = null;
	}

	@Override
	public void CallBack(GDSResultData arg) {

		if (arg.errorCode != 1) {
			return;
		}

		String data = arg.jsonData;
		int command = arg.command;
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

	public void parseJSON(JSONObject obj, int command) throws JSONException {
		Log.e(TAG, obj.toString());
		switch (command) {
		// Expects six integer keys. A missing key throws JSONException, which CallBack catches, so
		// no update is posted.
		case 6: {// Inertial sensor
			mSixInfo = formartSixData(obj.getInt("xACC"), obj.getInt("yACC"),
					obj.getInt("zACC"), obj.getInt("xANG"), obj.getInt("yANG"),
					obj.getInt("zANG"));
			mHandle.sendEmptyMessage(UPDATA_DATA);

		}
			break;

		}
	}

	/**
	 * 格式化六轴所获数据
	 */
	public static SixInfo formartSixData(int xACC, int yACC, int zACC,
			int xANG, int yANG, int zANG) {
		// Each raw value is cut to a signed 16-bit short before scaling. Acceleration is divided
		// by 4096 and angular rate is multiplied by 10 and divided by 164, both shown with two
		// decimals. Example: xACC 0xF000 (61440) becomes -4096, giving "-1.00"; xANG 164 gives
		// 1640 / 164 = "10.00".
		String addSpeedX = df.format(((short) xACC / ((double)4096)));
		String addSpeedY = df.format(((short) yACC / ((double)4096)));
		String addSpeedZ = df.format(((short) zACC / ((double)4096)));
		String angularSpeedX = df.format((((short) xANG * 10) / ((double)164)));
		String angularSpeedY = df.format((((short) yANG * 10) / ((double)164)));
		String angularSpeedZ = df.format((((short) zANG * 10) / ((double)164)));
		// The angular values come first in the SixInfo constructor, before the acceleration
		// values.
		return new SixInfo(angularSpeedX, angularSpeedY, angularSpeedZ,addSpeedX,
				addSpeedY, addSpeedZ);
	}

	public void setParentFragment(Fragment mFragment) {
		this.mParentFragment = mFragment;
	}

	public void setViewSixInfo(SixInfo sixInfo) {
		if (sixInfo == null) {
			return;
		}
		addSpeedXTv.setText(sixInfo.getAddSpeedX());
		addSpeedYTv.setText(sixInfo.getAddSpeedY());
		addSpeedZTv.setText(sixInfo.getAddSpeedZ());
		angularSpeedXTv.setText(sixInfo.getAngularSpeedX());
		angularSpeedYTv.setText(sixInfo.getAngularSpeedY());
		angularSpeedZTv.setText(sixInfo.getAngularSpeedZ());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_adjust:  //调整倾角
			// Runs a single calibration call with no callback, so this fragment shows no result
			// for it.
			gdsApi.CalibrationInertiaSensor();
			break;

		default:
			break;
		}
	}
}
