/*
 * Loads a set of threshold parameters from a device through GDSToolSDK and lets the user write
 * them back one row at a time. onCreateView binds the views and sends a single query for 20 type
 * codes. The fragment's own CallBack parses the JSON reply into mGPSThreshold and posts
 * UPDATA_ALL, so that mHandler fills the edit fields with setTvData. A button click validates that
 * row's fields, packs them into a GDSSetParam under the row's type code and sends it with a
 * MySetDataCallBack bound to that code. That callback posts a message whose what is the type code,
 * and mHandler re-enables the row's button and shows the success or failure text.
 */
package com.symetia.gdstool.fragment;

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
import android.widget.TextView;
import android.widget.Toast;

import com.example.gdsjni.GDSCallBack;
import com.example.gdsjni.GDSResultData;
import com.example.gdsjni.GDSSetParam;
import com.example.gdsjni.GDSToolSDK;
import com.symetia.gdstool.entity.GPSThreshold;
import com.prirotor.mdvr.direct.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own GDSCallBack for the read query and its own click listener for every set
 * button. Set replies go through MySetDataCallBack instead, so read replies and set replies arrive
 * in different CallBack methods.
 */
public class SettingGPSThresholdFragment extends Fragment implements
		GDSCallBack, View.OnClickListener {
	private static final String TAG = "SettingGPSThresholdFragment";
	/**
	 * One SDK object serves both the read query in queryAlarmThresholdData and every set request
	 * from onClick.
	 */
	private GDSToolSDK gdsApi = new GDSToolSDK();
	/**
	 * Holds only the callback of the latest set request, and each click replaces it. Replies are
	 * routed by the type stored inside each callback, not by this field.
	 */
	private MySetDataCallBack myCallBack;

	/**
	 * A message code only. It is not sent to the device, and it tells mHandler to copy
	 * mGPSThreshold into the edit fields.
	 */
	private static final int UPDATA_ALL = 0;
	/**
	 * From here down, each constant is both the parameter type code written into device requests
	 * and the Handler message code for that row's reply. A duplicate value would not compile as a
	 * switch label in mHandler, and 0 is already taken by UPDATA_ALL.
	 */
	private static final int UPDATA_glideair = 1;
	private static final int UPDATA_enginemiss = 4;
	private static final int UPDATA_idletolonglow = 111;
	private static final int UPDATA_idletolongmedium = 112;
	private static final int UPDATA_idletolonghigh = 113;
	private static final int UPDATA_engineOverlow = 101;
	private static final int UPDATA_engineOvermedium = 102;
	private static final int UPDATA_engineOverhigh = 103;
	private static final int UPDATA_sharpturnlow = 6;
	private static final int UPDATA_sharpturnmedium = 7;
	private static final int UPDATA_sharpturnhigh = 8;

	private static final int UPDATA_acclow = 9;
	private static final int UPDATA_accmedium = 10;
	private static final int UPDATA_acchigh = 11;
	private static final int UPDATA_declow = 12;
	private static final int UPDATA_decmedium = 13;
	private static final int UPDATA_dechigh = 14;
	private static final int UPDATA_kickDownlow = 108;
	private static final int UPDATA_kickDownmedium = 109;
	private static final int UPDATA_kickDownhigh = 110;
	/**
	 * Equals the number of type codes listed in queryAlarmThresholdData; hideProgressBar compares
	 * COUNT against it.
	 */
	private static final int DATA_NUM = 20;

	/**
	 * Number of set replies mHandler has handled since this instance was created. It goes up once
	 * per reply, whether the reply reported success or failure, and it is only incremented, never
	 * reset.
	 */
	private int COUNT;
	private TextView mEngineMissTv;
	private Button mEngineMissBtn;
	private EditText mEngineMissSpeedEt;
	private EditText mEngineMissEngineSpeedEt;
	private EditText mEngineMissDurationEt;
	private EditText mIdletolonglowDurationEt;
	private TextView mIdletolonglowTv;
	private Button mIdletolonglowBtn;
	private EditText mIdletolongmediumDurationEt;
	private TextView mIdletolongmediumTv;
	private Button mIdletolongmediumBtn;
	private EditText mIdletolonghighDurationEt;
	private TextView mIdletolonghighTv;
	private Button mIdletolonghighBtn;
	/**
	 * Cache between the JSON reply and the views. parseThresholdParam writes into it from
	 * CallBack, and setTvData reads from it on the handler's thread. Types missing from a reply
	 * keep their previous values.
	 */
	private GPSThreshold mGPSThreshold = new GPSThreshold();
	/**
	 * Progress view shown from onCreateView until either hideProgressBar or the three-second timer
	 * hides it.
	 */
	private View mLoadingView;
	private TextView mRapidAcclowTv;
	private Button mRapidAcclowBtn;
	private TextView mRapidAccmediumTv;
	private TextView mRapidAcchighTv;
	private EditText mRapidAcclowXEt;
	private EditText mRapidAcclowVehicleEt;
	private EditText mRapidAccmediumXEt;
	private EditText mRapidAccmediumVehicleEt;
	private Button mRapidAccmediumBtn;
	private EditText mRapidAcchighXEt;
	private EditText mRapidAcchighVehicleEt;
	private Button mRapidAcchighBtn;
	private Button mRapidDeclowBtn;
	private EditText mRapidDeclowXEt;
	private EditText mRapidDeclowVehicleEt;
	private TextView mRapidDeclowTv;
	private Button mRapidDecmediumBtn;
	private EditText mRapidDecmediumXEt;
	private EditText mRapidDecmediumVehicleEt;
	private TextView mRapidDecmediumTv;
	private Button mRapidDechighBtn;
	private EditText mRapidDechighXEt;
	private EditText mRapidDechighVehicleEt;
	private TextView mRapidDechighTv;
	private Button mSharpTurnlowBtn;
	private EditText mSharpTurnlowEt;
	private TextView mSharpTurnlowTv;
	private Button mSharpTurnmediumBtn;
	private EditText mSharpTurnmediumEt;
	private TextView mSharpTurnmediumTv;
	private Button mSharpTurnhighBtn;
	private EditText mSharpTurnhighEt;
	private TextView mSharpTurnhighTv;
	private Button mGlideAirBtn;
	private EditText mGlideAirSpeedEt;
	private EditText mGlideAirEngineSpeedEt;
	private EditText mGlideAirDurationEt;
	private TextView mGlideAirTv;
	private Button mKickDownlowBtn;
	private EditText mKickDownlowOilEt;
	private EditText mKickDownlowSpeedEt;
	private TextView mKickDownlowTv;
	private Button mKickDownmediumBtn;
	private EditText mKickDownmediumOilEt;
	private EditText mKickDownmediumSpeedEt;
	private TextView mKickDownmediumTv;
	private Button mKickDownhighBtn;
	private EditText mKickDownhighOilEt;
	private EditText mKickDownhighSpeedEt;
	private TextView mKickDownhighTv;
	private Button mEngineOverlowBtn;
	private EditText mEngineOverlowSpeedEt;
	private EditText mEngineOverlowDurationEt;
	private TextView mEngineOverlowTv;
	private Button mEngineOvermediumBtn;
	private EditText mEngineOvermediumSpeedEt;
	private EditText mEngineOvermediumDurationEt;
	private TextView mEngineOvermediumTv;
	private Button mEngineOverhighBtn;
	private EditText mEngineOverhighSpeedEt;
	private EditText mEngineOverhighDurationEt;
	private TextView mEngineOverhighTv;


	/**
	 * Created with the no-argument constructor, so it is bound to the Looper of the thread that
	 * constructs the fragment. The view updates triggered by SDK callbacks are posted here so that
	 * they run on that thread.
	 */
	private Handler mHandler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			// Posted once a query reply has been parsed. It fills the fields but changes neither
			// COUNT nor the progress view.
			case UPDATA_ALL:
				setTvData();
				break;
			// Set reply for one row, and the same pattern repeats for every type code. The button
			// disabled in onClick becomes clickable again, the prompt shows the text
			// MySetDataCallBack stored under the key result, and the reply is counted.
			case UPDATA_glideair:
				mGlideAirBtn.setClickable(true);
				mGlideAirTv.setText(msg.getData().getString(
						"result"));
				// COUNT changes only inside handleMessage, so all of its updates run on the
				// handler's thread.
				COUNT++;
				hideProgressBar();
				break;
			case UPDATA_enginemiss:
				mEngineMissBtn.setClickable(true);
				mEngineMissTv.setText(msg.getData().getString(
						"result"));
				COUNT++;
				hideProgressBar();
				break;
			case UPDATA_idletolonglow:
				mIdletolonglowBtn.setClickable(true);
				mIdletolonglowTv.setText(msg.getData().getString(
						"result"));
				COUNT++;
				hideProgressBar();
				break;
			case UPDATA_idletolongmedium:
				mIdletolongmediumBtn.setClickable(true);
				mIdletolongmediumTv.setText(msg.getData().getString(
						"result"));
				COUNT++;
				hideProgressBar();
				break;
			case UPDATA_idletolonghigh:
				mIdletolonghighBtn.setClickable(true);
				mIdletolonghighTv.setText(msg.getData().getString(
						"result"));
				COUNT++;
				hideProgressBar();
				break;
			case UPDATA_engineOverlow:
				mEngineOverlowBtn.setClickable(true);
				mEngineOverlowTv.setText(msg.getData().getString(
						"result"));
				COUNT++;
				hideProgressBar();
				break;
			case UPDATA_engineOvermedium:
				mEngineOvermediumBtn.setClickable(true);
				mEngineOvermediumTv.setText(msg.getData().getString(
						"result"));
				COUNT++;
				hideProgressBar();
				break;
			case UPDATA_engineOverhigh:
				mEngineOverhighBtn.setClickable(true);
				mEngineOverhighTv.setText(msg.getData().getString(
						"result"));
				COUNT++;
				hideProgressBar();
				break;
			// Case order has no effect, because dispatch is by the value of msg.what. The
			// acceleration, deceleration, kick-down and sharp-turn rows follow the same three
			// steps.
			case UPDATA_acclow:
				mRapidAcclowBtn.setClickable(true);
				mRapidAcclowTv.setText(msg.getData().getString(
						"result"));
				COUNT++;
				hideProgressBar();
				break;
			case UPDATA_accmedium:
				mRapidAccmediumBtn.setClickable(true);
				mRapidAccmediumTv.setText(msg.getData().getString(
						"result"));
				COUNT++;
				hideProgressBar();
				break;

			case UPDATA_acchigh:
				mRapidAcchighBtn.setClickable(true);
				mRapidAcchighTv.setText(msg.getData().getString(
						"result"));
				COUNT++;
				hideProgressBar();
				break;
			case UPDATA_declow:
				mRapidDeclowBtn.setClickable(true);
				mRapidDeclowTv.setText(msg.getData()
						.getString("result"));
				COUNT++;
				hideProgressBar();
				break;
			case UPDATA_decmedium:
				mRapidDecmediumBtn.setClickable(true);
				mRapidDecmediumTv.setText(msg.getData().getString(
						"result"));
				COUNT++;
				hideProgressBar();
				break;
			case UPDATA_dechigh:
				mRapidDechighBtn.setClickable(true);
				mRapidDechighTv.setText(msg.getData().getString(
						"result"));
				COUNT++;
				hideProgressBar();
				break;
			case UPDATA_kickDownlow:
				mKickDownlowBtn.setClickable(true);
				mKickDownlowTv.setText(msg.getData().getString(
						"result"));
				COUNT++;
				hideProgressBar();
				break;
			case UPDATA_kickDownmedium:
				mKickDownmediumBtn.setClickable(true);
				mKickDownmediumTv.setText(msg.getData().getString(
						"result"));
				COUNT++;
				hideProgressBar();
				break;
			case UPDATA_kickDownhigh:
				mKickDownhighBtn.setClickable(true);
				mKickDownhighTv.setText(msg.getData().getString(
						"result"));
				COUNT++;
				hideProgressBar();
				break;
			case UPDATA_sharpturnlow:
				mSharpTurnlowBtn.setClickable(true);
				mSharpTurnlowTv.setText(msg.getData().getString(
						"result"));
				COUNT++;
				hideProgressBar();
				break;
			case UPDATA_sharpturnmedium:
				mSharpTurnmediumBtn.setClickable(true);
				mSharpTurnmediumTv.setText(msg.getData().getString(
						"result"));
				COUNT++;
				hideProgressBar();
				break;
			case UPDATA_sharpturnhigh:
				mSharpTurnhighBtn.setClickable(true);
				mSharpTurnhighTv.setText(msg.getData().getString(
						"result"));
				COUNT++;
				hideProgressBar();
				break;
			}
		}
	};

	/**
	 * Hides the progress view only when COUNT equals DATA_NUM exactly. Example: after 19 set
	 * replies COUNT is 19 and the view stays. The 20th reply makes it 20 and hides the view. Later
	 * replies give 21, 22 and so on and do nothing here.
	 */
	private void hideProgressBar() {
		if (COUNT == DATA_NUM) {
			mLoadingView.setVisibility(View.GONE);
		}
	}

	/**
	 * Copies every cached string from mGPSThreshold into its EditText. It touches the bound views,
	 * so it must run after onCreateView has bound them; mHandler calls it for UPDATA_ALL.
	 */
	public void setTvData() {
		if (mGPSThreshold != null) {
			// Acceleration and deceleration rows each have an X field and a vehicle speed field,
			// filled from data1 and data2 of the reply.
			mRapidAcclowXEt.setText(mGPSThreshold.getRapidAcclowX());
			mRapidAcclowVehicleEt.setText(mGPSThreshold
					.getRapidAcclowSpeed());
			mRapidAccmediumXEt
					.setText(mGPSThreshold.getRapidAccmediumX());
			mRapidAccmediumVehicleEt.setText(mGPSThreshold
					.getRapidAccmediumSpeed());
			mRapidAcchighXEt.setText(mGPSThreshold.getRapidAcchighX());
			mRapidAcchighVehicleEt.setText(mGPSThreshold
					.getRapidAcchighSpeed());

			mRapidDeclowXEt.setText(mGPSThreshold.getRapidDeclowX());
			mRapidDeclowVehicleEt.setText(mGPSThreshold
					.getRapidDeclowSpeed());

			mRapidDecmediumXEt.setText(mGPSThreshold.getRapidDecmediumX());
			mRapidDecmediumVehicleEt.setText(mGPSThreshold
					.getRapidDecmediumSpeed());

			mRapidDechighXEt.setText(mGPSThreshold.getRapidDechighX());
			mRapidDechighVehicleEt.setText(mGPSThreshold
					.getRapidDechighSpeed());

			// Sharp-turn rows carry a single value each.
			mSharpTurnlowEt.setText(mGPSThreshold.getSharpTurnlow());
			mSharpTurnmediumEt.setText(mGPSThreshold.getSharpTurnmedium());
			mSharpTurnhighEt.setText(mGPSThreshold.getSharpTurnhigh());

			// Glide-air and engine-miss rows carry three values: speed, engine speed and duration,
			// in that order.
			mGlideAirSpeedEt.setText(mGPSThreshold.getGlideAirSpeed());
			mGlideAirEngineSpeedEt.setText(mGPSThreshold
					.getGlideAirEngineSpeed());
			mGlideAirDurationEt.setText(mGPSThreshold.getGlideAirDuration());

			mEngineMissSpeedEt.setText(mGPSThreshold.getEngineMissSpeed());
			mEngineMissEngineSpeedEt.setText(mGPSThreshold
					.getEngineMissEngineSpeed());
			mEngineMissDurationEt.setText(mGPSThreshold
					.getEngineMissDuration());

			mIdletolonglowDurationEt.setText(mGPSThreshold
					.getIdletolonglowDuration());
			mIdletolongmediumDurationEt.setText(mGPSThreshold
					.getIdletolongmediumDuration());
			mIdletolonghighDurationEt.setText(mGPSThreshold
					.getIdletolonghighDuration());

			mEngineOverlowSpeedEt.setText(mGPSThreshold
					.getEngineOverlowSpeed());
			mEngineOverlowDurationEt.setText(mGPSThreshold
					.getEngineOverlowDuration());

			mEngineOvermediumSpeedEt.setText(mGPSThreshold
					.getEngineOvermediumSpeed());
			mEngineOvermediumDurationEt.setText(mGPSThreshold
					.getEngineOvermediumDuration());

			mEngineOverhighSpeedEt.setText(mGPSThreshold
					.getEngineOverhighSpeed());
			mEngineOverhighDurationEt.setText(mGPSThreshold
					.getEngineOverhighDuration());

			// Kick-down rows show oil and speed, which parseThresholdParam takes from data1 and
			// data2 respectively.
			mKickDownlowOilEt.setText(mGPSThreshold.getKickDownlowOil());
			mKickDownlowSpeedEt
					.setText(mGPSThreshold.getKickDownlowSpeed());
			mKickDownmediumOilEt.setText(mGPSThreshold.getKickDownmediumOil());
			mKickDownmediumSpeedEt.setText(mGPSThreshold
					.getKickDownmediumSpeed());

			mKickDownhighOilEt.setText(mGPSThreshold.getKickDownhighOil());
			mKickDownhighSpeedEt.setText(mGPSThreshold
					.getKickDownhighSpeed());
		}
	}

	/**
	 * Parses decimal text with Integer.valueOf and unboxes the result. "42" gives 42, while empty
	 * or non-numeric text throws NumberFormatException.
	 */
	public int strtoInt(String str) {
		return Integer.valueOf(str);
	}

	/**
	 * Fragments need a public no-argument constructor so the framework can recreate them, for
	 * example after a configuration change.
	 */
	public SettingGPSThresholdFragment() {
	}

	/**
	 * Only delegates to the superclass; all view and query setup happens in onCreateView.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Builds the view tree, wires the listeners and starts loading. It returns the root with the
	 * progress view visible, and that view is hidden later by hideProgressBar or by the timer set
	 * up at the end.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself.
		View rootView = inflater.inflate(R.layout.setting_gps_threshold,
				container, false);

		// Each row is bound the same way: a button registered with this fragment as click
		// listener, its input fields, and a prompt TextView for status text. onClick tells the
		// rows apart by view id.
		mRapidAcclowBtn = (Button) rootView
				.findViewById(R.id.setting_gps_rapidacclow_btn);
		mRapidAcclowBtn.setOnClickListener(this);
		mRapidAcclowXEt = (EditText) rootView
				.findViewById(R.id.setting_gps_rapidacclow_x_et);
		mRapidAcclowVehicleEt = (EditText) rootView
				.findViewById(R.id.setting_gps_rapidacclow_vehiclespeed_et);

		mRapidAcclowTv = (TextView) rootView
				.findViewById(R.id.setting_gps_rapidacclow_prompt);
		mRapidAccmediumBtn = (Button) rootView
				.findViewById(R.id.setting_gps_rapidaccmedium_btn);
		mRapidAccmediumBtn.setOnClickListener(this);
		mRapidAccmediumXEt = (EditText) rootView
				.findViewById(R.id.setting_gps_rapidaccmedium_x_et);
		mRapidAccmediumVehicleEt = (EditText) rootView
				.findViewById(R.id.setting_gps_rapidaccmedium_vehiclespeed_et);

		mRapidAccmediumTv = (TextView) rootView
				.findViewById(R.id.setting_gps_rapidaccmedium_prompt);
		mRapidAcchighBtn = (Button) rootView
				.findViewById(R.id.setting_gps_rapidacchigh_btn);
		mRapidAcchighBtn.setOnClickListener(this);
		mRapidAcchighXEt = (EditText) rootView
				.findViewById(R.id.setting_gps_rapidacchigh_x_et);
		mRapidAcchighVehicleEt = (EditText) rootView
				.findViewById(R.id.setting_gps_rapidacchigh_vehiclespeed_et);

		mRapidAcchighTv = (TextView) rootView
				.findViewById(R.id.setting_gps_rapidacchigh_prompt);
		mRapidDeclowBtn = (Button) rootView
				.findViewById(R.id.setting_gps_rapiddeclow_btn);
		mRapidDeclowBtn.setOnClickListener(this);
		mRapidDeclowXEt = (EditText) rootView
				.findViewById(R.id.setting_gps_rapiddeclow_x_et);
		mRapidDeclowVehicleEt = (EditText) rootView
				.findViewById(R.id.setting_gps_rapiddeclow_vehiclespeed_et);

		mRapidDeclowTv = (TextView) rootView
				.findViewById(R.id.setting_gps_rapiddeclow_prompt);
		mRapidDecmediumBtn = (Button) rootView
				.findViewById(R.id.setting_gps_rapiddecmedium_btn);
		mRapidDecmediumBtn.setOnClickListener(this);
		mRapidDecmediumXEt = (EditText) rootView
				.findViewById(R.id.setting_gps_rapiddecmedium_x_et);
		mRapidDecmediumVehicleEt = (EditText) rootView
				.findViewById(R.id.setting_gps_rapiddecmedium_vehiclespeed_et);

		mRapidDecmediumTv = (TextView) rootView
				.findViewById(R.id.setting_gps_rapiddecmedium_prompt);
		mRapidDechighBtn = (Button) rootView
				.findViewById(R.id.setting_gps_rapiddechigh_btn);
		mRapidDechighBtn.setOnClickListener(this);
		mRapidDechighXEt = (EditText) rootView
				.findViewById(R.id.setting_gps_rapiddechigh_x_et);
		mRapidDechighVehicleEt = (EditText) rootView
				.findViewById(R.id.setting_gps_rapiddechigh_vehiclespeed_et);
		mRapidDechighTv = (TextView) rootView
				.findViewById(R.id.setting_gps_rapiddechigh_prompt);
		mSharpTurnlowBtn = (Button) rootView
				.findViewById(R.id.setting_gps_sharpturnlow_btn);
		mSharpTurnlowBtn.setOnClickListener(this);
		mSharpTurnlowEt = (EditText) rootView
				.findViewById(R.id.setting_gps_sharpturnlow_et);
		mSharpTurnlowTv = (TextView) rootView
				.findViewById(R.id.setting_gps_sharpturnlow_prompt);
		mSharpTurnmediumBtn = (Button) rootView
				.findViewById(R.id.setting_gps_sharpturnmedium_btn);
		mSharpTurnmediumBtn.setOnClickListener(this);
		mSharpTurnmediumEt = (EditText) rootView
				.findViewById(R.id.setting_gps_sharpturnmedium_et);
		mSharpTurnmediumTv = (TextView) rootView
				.findViewById(R.id.setting_gps_sharpturnmedium_prompt);
		mSharpTurnhighBtn = (Button) rootView
				.findViewById(R.id.setting_gps_sharpturnhigh_btn);
		mSharpTurnhighBtn.setOnClickListener(this);
		mSharpTurnhighEt = (EditText) rootView
				.findViewById(R.id.setting_gps_sharpturnhigh_et);
		mSharpTurnhighTv = (TextView) rootView
				.findViewById(R.id.setting_gps_sharpturnhigh_prompt);

		mGlideAirBtn = (Button) rootView
				.findViewById(R.id.setting_gps_glideair_btn);
		mGlideAirBtn.setOnClickListener(this);
		mGlideAirSpeedEt = (EditText) rootView
				.findViewById(R.id.setting_gps_glideair_speed_et);
		mGlideAirEngineSpeedEt = (EditText) rootView
				.findViewById(R.id.setting_gps_glideair_enginespeed_et);
		mGlideAirDurationEt = (EditText) rootView
				.findViewById(R.id.setting_gps_glideair_duration_et);
		mGlideAirTv = (TextView) rootView
				.findViewById(R.id.setting_gps_glideair_prompt);

		mEngineMissBtn = (Button) rootView
				.findViewById(R.id.setting_gps_enginemiss_btn);
		mEngineMissBtn.setOnClickListener(this);
		mEngineMissSpeedEt = (EditText) rootView
				.findViewById(R.id.setting_gps_enginemiss_speed_et);
		mEngineMissEngineSpeedEt = (EditText) rootView
				.findViewById(R.id.setting_gps_enginemiss_enginespeed_et);
		mEngineMissDurationEt = (EditText) rootView
				.findViewById(R.id.setting_gps_enginemiss_duration_et);
		mEngineMissTv = (TextView) rootView
				.findViewById(R.id.setting_gps_enginemiss_prompt);

		mIdletolonglowBtn = (Button) rootView
				.findViewById(R.id.setting_gps_idletolonglow_btn);
		mIdletolonglowBtn.setOnClickListener(this);
		mIdletolonglowDurationEt = (EditText) rootView
				.findViewById(R.id.setting_gps_idletoolonglow_duration_et);
		mIdletolonglowTv = (TextView) rootView
				.findViewById(R.id.setting_gps_idletolonglow_prompt);

		mIdletolongmediumBtn = (Button) rootView
				.findViewById(R.id.setting_gps_idletolongmedium_btn);
		mIdletolongmediumBtn.setOnClickListener(this);
		mIdletolongmediumDurationEt = (EditText) rootView
				.findViewById(R.id.setting_gps_idletoolongmedium_duration_et);
		mIdletolongmediumTv = (TextView) rootView
				.findViewById(R.id.setting_gps_idletolongmedium_prompt);

		mIdletolonghighBtn = (Button) rootView
				.findViewById(R.id.setting_gps_idletolonghigh_btn);
		mIdletolonghighBtn.setOnClickListener(this);
		mIdletolonghighDurationEt = (EditText) rootView
				.findViewById(R.id.setting_gps_idletoolonghigh_duration_et);
		mIdletolonghighTv = (TextView) rootView
				.findViewById(R.id.setting_gps_idletolonghigh_prompt);

		mEngineOverlowBtn = (Button) rootView
				.findViewById(R.id.setting_gps_engineoverlow_btn);
		mEngineOverlowBtn.setOnClickListener(this);
		mEngineOverlowSpeedEt = (EditText) rootView
				.findViewById(R.id.setting_gps_engineoverlow_speed_et);
		mEngineOverlowDurationEt = (EditText) rootView
				.findViewById(R.id.setting_gps_engineoverlow_duration_et);
		mEngineOverlowTv = (TextView) rootView
				.findViewById(R.id.setting_gps_engineoverlow_prompt);

		mEngineOvermediumBtn = (Button) rootView
				.findViewById(R.id.setting_gps_engineovermedium_btn);
		mEngineOvermediumBtn.setOnClickListener(this);
		mEngineOvermediumSpeedEt = (EditText) rootView
				.findViewById(R.id.setting_gps_engineovermedium_speed_et);
		mEngineOvermediumDurationEt = (EditText) rootView
				.findViewById(R.id.setting_gps_engineovermedium_duration_et);
		mEngineOvermediumTv = (TextView) rootView
				.findViewById(R.id.setting_gps_engineovermedium_prompt);

		mEngineOverhighBtn = (Button) rootView
				.findViewById(R.id.setting_gps_engineoverhigh_btn);
		mEngineOverhighBtn.setOnClickListener(this);
		mEngineOverhighSpeedEt = (EditText) rootView
				.findViewById(R.id.setting_gps_engineoverhigh_speed_et);
		mEngineOverhighDurationEt = (EditText) rootView
				.findViewById(R.id.setting_gps_engineoverhigh_duration_et);
		mEngineOverhighTv = (TextView) rootView
				.findViewById(R.id.setting_gps_engineoverhigh_prompt);

		mKickDownlowBtn = (Button) rootView
				.findViewById(R.id.setting_gps_kickdownlow_btn);
		mKickDownlowBtn.setOnClickListener(this);
		mKickDownlowOilEt = (EditText) rootView
				.findViewById(R.id.setting_gps_kickdownlow_oil);
		mKickDownlowSpeedEt = (EditText) rootView
				.findViewById(R.id.setting_gps_kickdownlow_speed);
		mKickDownlowTv = (TextView) rootView
				.findViewById(R.id.setting_gps_kickdownlow_prompt);

		mKickDownmediumBtn = (Button) rootView
				.findViewById(R.id.setting_gps_kickdownmedium_btn);
		mKickDownmediumBtn.setOnClickListener(this);
		mKickDownmediumOilEt = (EditText) rootView
				.findViewById(R.id.setting_gps_kickdownmedium_oil);
		mKickDownmediumSpeedEt = (EditText) rootView
				.findViewById(R.id.setting_gps_kickdownmedium_speed);
		mKickDownmediumTv = (TextView) rootView
				.findViewById(R.id.setting_gps_kickdownmedium_prompt);

		mKickDownhighBtn = (Button) rootView
				.findViewById(R.id.setting_gps_kickdownhigh_btn);
		mKickDownhighBtn.setOnClickListener(this);
		mKickDownhighOilEt = (EditText) rootView
				.findViewById(R.id.setting_gps_kickdownhigh_oil);
		mKickDownhighSpeedEt = (EditText) rootView
				.findViewById(R.id.setting_gps_kickdownhigh_speed);
		mKickDownhighTv = (TextView) rootView
				.findViewById(R.id.setting_gps_kickdownhigh_prompt);


		// Made visible before the query is sent, so the user sees loading until a reply or the
		// timer hides it.
		mLoadingView = rootView.findViewById(R.id.gpsthreshold_progressBar);
		mLoadingView.setVisibility(View.VISIBLE);
		// Sent only after every view above is bound, because the reply leads to setTvData writing
		// into those fields.
		queryAlarmThresholdData();
		// A fresh Handler on the current thread; the runnable posted to it runs on that thread
		// after 3 * 1000 = 3000 ms.
		Handler handler = new Handler();
		// Hides the progress view after three seconds, whatever the query returned. The query path
		// never hides it itself, since UPDATA_ALL does not call hideProgressBar.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				mLoadingView.setVisibility(View.GONE);
			}
		}, 3 * 1000);
		return rootView;
	}

	/**
	 * Handles every set button. For the clicked row it reads the text fields and stops if a
	 * required one is empty. Otherwise it packs the numbers under the row's type code, disables
	 * the button, shows the in-progress text and sends the request asynchronously. The reply
	 * arrives in a MySetDataCallBack.
	 */
	@Override
	public void onClick(View v) {
		// Declared before the switch so that the row cases can share them; each case assigns the
		// ones it needs before using them.
		String speed;
		String engineSpeed;
		String duration;
		switch (v.getId()) {
		case R.id.setting_gps_glideair_btn: // 制动滑行
			// The text is read before validation. If validation fails, the strings are discarded
			// and nothing is sent.
			speed = mGlideAirSpeedEt.getText().toString();
			engineSpeed = mGlideAirEngineSpeedEt.getText().toString();
			duration = mGlideAirDurationEt.getText().toString();
			// Only emptiness is checked, and the text then goes to Integer.parseInt as it stands.
			// The first empty field gets an error mark.
			if (!checkEtValueNull(mGlideAirSpeedEt, mGlideAirEngineSpeedEt,
					mGlideAirDurationEt)) {
				return;
			}
			// A new GDSSetParam per click, so each request carries only this row's type code and
			// values.
			GDSSetParam setData = new GDSSetParam();
			// Type 1 carries three values in this order: speed, engine speed, duration. That is
			// the same order as data1 through data3 in parseThresholdParam(int, JSONObject).
			setData.AddUShort12ParamUShort12(
					UPDATA_glideair,
					new int[] {Integer.parseInt(speed),
							Integer.parseInt(engineSpeed),
							Integer.parseInt(duration)});
			// The callback keeps UPDATA_glideair, so its reply updates this row through mHandler.
			myCallBack = new MySetDataCallBack(UPDATA_glideair);
			// Blocks repeat clicks on this row until mHandler handles the reply and makes it
			// clickable again; other rows stay usable meanwhile.
			mGlideAirBtn.setClickable(false);
			// Status text shown until the reply text from mHandler replaces it.
			mGlideAirTv.setText("正在设置...");
			// Returns without waiting; the device's answer comes later in myCallBack's CallBack.
			gdsApi.SetGDSParamAsync(setData.GetParamByteArray(),
					myCallBack);
			break;
		case R.id.setting_gps_enginemiss_btn: // 设置点火熄火
			speed = mEngineMissSpeedEt.getText().toString();
			engineSpeed = mEngineMissEngineSpeedEt.getText().toString();
			duration = mEngineMissDurationEt.getText().toString();
			if (!checkEtValueNull(mEngineMissSpeedEt, mEngineMissEngineSpeedEt, mEngineMissDurationEt)) {
				return;
			}
			// Reuses the setData variable declared in the glide-air case, since all cases of the
			// switch share one scope.
			setData = new GDSSetParam();
			setData.AddUShort12ParamUShort12(
					UPDATA_enginemiss,
					new int[] {Integer.parseInt(speed),
							Integer.parseInt(engineSpeed),
							Integer.parseInt(duration)});
			myCallBack = new MySetDataCallBack(UPDATA_enginemiss);
			mEngineMissBtn.setClickable(false);
			mEngineMissTv.setText("正在设置...");
			gdsApi.SetGDSParamAsync(setData.GetParamByteArray(),
					myCallBack);
			break;
		// Single-value row. The two null arguments tell checkEtValueNull that only the first field
		// is required, and the array holds just the duration.
		case R.id.setting_gps_idletolonglow_btn:
			duration = mIdletolonglowDurationEt.getText().toString();
			if (!checkEtValueNull(mIdletolonglowDurationEt, null, null)) {
				return;
			}
			setData = new GDSSetParam();
			setData.AddUShort12ParamUShort12(UPDATA_idletolonglow,
					new int[] { Integer.parseInt(duration)});
			myCallBack = new MySetDataCallBack(UPDATA_idletolonglow);
			mIdletolonglowBtn.setClickable(false);
			mIdletolonglowTv.setText("正在设置...");
			gdsApi.SetGDSParamAsync(setData.GetParamByteArray(),
					myCallBack);
			break;
		case R.id.setting_gps_idletolongmedium_btn:
			duration = mIdletolongmediumDurationEt.getText().toString();
			if (!checkEtValueNull(mIdletolongmediumDurationEt, null, null)) {
				return;
			}
			setData = new GDSSetParam();
			setData.AddUShort12ParamUShort12(UPDATA_idletolongmedium,
					new int[] { Integer.parseInt(duration)});
			myCallBack = new MySetDataCallBack(UPDATA_idletolongmedium);
			mIdletolongmediumBtn.setClickable(false);
			mIdletolongmediumTv.setText("正在设置...");
			gdsApi.SetGDSParamAsync(setData.GetParamByteArray(),
					myCallBack);
			break;
		case R.id.setting_gps_idletolonghigh_btn:
			duration = mIdletolonghighDurationEt.getText().toString();
			if (!checkEtValueNull(mIdletolonghighDurationEt, null, null)) {
				return;
			}
			setData = new GDSSetParam();
			setData.AddUShort12ParamUShort12(UPDATA_idletolonghigh,
					new int[] { Integer.parseInt(duration)});
			myCallBack = new MySetDataCallBack(UPDATA_idletolonghigh);
			mIdletolonghighBtn.setClickable(false);
			mIdletolonghighTv.setText("正在设置...");
			gdsApi.SetGDSParamAsync(setData.GetParamByteArray(),
					myCallBack);
			break;
		// Two values, speed then duration, the same order in which parseThresholdParam reads data1
		// and data2 for this type.
		case R.id.setting_gps_engineoverlow_btn:
			speed = mEngineOverlowSpeedEt.getText().toString();
			duration = mEngineOverlowDurationEt.getText().toString();
			if (!checkEtValueNull(mEngineOverlowSpeedEt, mEngineOverlowDurationEt, null)) {
				return;
			}
			setData = new GDSSetParam();
			setData.AddUShort12ParamUShort12(
					UPDATA_engineOverlow,
					new int[] {Integer.parseInt(speed),
							Integer.parseInt(duration)});
			myCallBack = new MySetDataCallBack(UPDATA_engineOverlow);
			mEngineOverlowBtn.setClickable(false);
			mEngineOverlowTv.setText("正在设置...");
			gdsApi.SetGDSParamAsync(setData.GetParamByteArray(),
					myCallBack);
			break;
		case R.id.setting_gps_engineovermedium_btn:
			speed = mEngineOvermediumSpeedEt.getText().toString();
			duration = mEngineOvermediumDurationEt.getText().toString();
			if (!checkEtValueNull(mEngineOvermediumSpeedEt, mEngineOvermediumDurationEt, null)) {
				return;
			}
			setData = new GDSSetParam();
			setData.AddUShort12ParamUShort12(
					UPDATA_engineOvermedium,
					new int[] {Integer.parseInt(speed),
							Integer.parseInt(duration)});
			myCallBack = new MySetDataCallBack(UPDATA_engineOvermedium);
			mEngineOvermediumBtn.setClickable(false);
			mEngineOvermediumTv.setText("正在设置...");
			gdsApi.SetGDSParamAsync(setData.GetParamByteArray(),
					myCallBack);
			break;
		case R.id.setting_gps_engineoverhigh_btn:
			speed = mEngineOverhighSpeedEt.getText().toString();
			duration = mEngineOverhighDurationEt.getText().toString();
			if (!checkEtValueNull(mEngineOverhighSpeedEt, mEngineOverhighDurationEt, null)) {
				return;
			}
			setData = new GDSSetParam();
			setData.AddUShort12ParamUShort12(
					UPDATA_engineOverhigh,
					new int[] {Integer.parseInt(speed),
							Integer.parseInt(duration)});
			myCallBack = new MySetDataCallBack(UPDATA_engineOverhigh);
			mEngineOverhighBtn.setClickable(false);
			mEngineOverhighTv.setText("正在设置...");
			gdsApi.SetGDSParamAsync(setData.GetParamByteArray(),
					myCallBack);
			break;
		// Two values, X then vehicle speed, matching data1 then data2 in parseThresholdParam.
		case R.id.setting_gps_rapidacclow_btn: // 急加速
			// xValue and vehicleSpeed are declared inside this case but stay in scope for the
			// later cases of the same switch block, which reuse them without declaring them again.
			String xValue = mRapidAcclowXEt.getText().toString();
			String vehicleSpeed = mRapidAcclowVehicleEt.getText().toString();
			if (!checkEtValueNull(mRapidAcclowXEt, mRapidAcclowVehicleEt, null)) {
				return;
			}
			// From here on, each case declares its own GDSSetParam variable instead of reusing
			// setData. Every name is distinct, so nothing clashes in the shared switch scope.
			GDSSetParam setRapidAcclowData = new GDSSetParam();
			setRapidAcclowData.AddUShort12ParamUShort12(
					UPDATA_acclow,
					new int[] {Integer.parseInt(xValue),
							Integer.parseInt(vehicleSpeed)});
			myCallBack = new MySetDataCallBack(UPDATA_acclow);
			mRapidAcclowBtn.setClickable(false);
			mRapidAcclowTv.setText("正在设置...");
			gdsApi.SetGDSParamAsync(
					setRapidAcclowData.GetParamByteArray(), myCallBack);
			break;
		case R.id.setting_gps_rapidaccmedium_btn: // 急加速
			xValue = mRapidAccmediumXEt.getText().toString();
			vehicleSpeed = mRapidAccmediumVehicleEt.getText().toString();
			if (!checkEtValueNull(mRapidAccmediumXEt, mRapidAccmediumVehicleEt,
					null)) {
				return;
			}
			GDSSetParam setRapidAccmediumData = new GDSSetParam();
			setRapidAccmediumData.AddUShort12ParamUShort12(
					UPDATA_accmedium,
					new int[] {Integer.parseInt(xValue),
							Integer.parseInt(vehicleSpeed)});
			myCallBack = new MySetDataCallBack(UPDATA_accmedium);
			mRapidAccmediumBtn.setClickable(false);
			mRapidAccmediumTv.setText("正在设置...");
			gdsApi.SetGDSParamAsync(
					setRapidAccmediumData.GetParamByteArray(), myCallBack);
			break;
		case R.id.setting_gps_rapidacchigh_btn: // 急加速
			xValue = mRapidAcchighXEt.getText().toString();
			vehicleSpeed = mRapidAcchighVehicleEt.getText().toString();
			if (!checkEtValueNull(mRapidAcchighXEt, mRapidAcchighVehicleEt, null)) {
				return;
			}
			GDSSetParam setRapidAcchighData = new GDSSetParam();
			setRapidAcchighData.AddUShort12ParamUShort12(
					UPDATA_acchigh,
					new int[] {Integer.parseInt(xValue),
							Integer.parseInt(vehicleSpeed)});
			myCallBack = new MySetDataCallBack(UPDATA_acchigh);
			mRapidAcchighBtn.setClickable(false);
			mRapidAcchighTv.setText("正在设置...");
			gdsApi.SetGDSParamAsync(setRapidAcchighData.GetParamByteArray(),
					myCallBack);
			break;
		// Deceleration rows use the same X and vehicle speed layout as the acceleration rows.
		case R.id.setting_gps_rapiddeclow_btn:
			xValue = mRapidDeclowXEt.getText().toString();
			vehicleSpeed = mRapidDeclowVehicleEt.getText().toString();
			if (!checkEtValueNull(mRapidDeclowXEt, mRapidDeclowVehicleEt, null)) {
				return;
			}
			GDSSetParam setRapidDeclowData = new GDSSetParam();
			setRapidDeclowData.AddUShort12ParamUShort12(
					UPDATA_declow,
					new int[] {Integer.parseInt(xValue),
							Integer.parseInt(vehicleSpeed)});
			myCallBack = new MySetDataCallBack(UPDATA_declow);
			mRapidDeclowBtn.setClickable(false);
			mRapidDeclowTv.setText("正在设置...");
			gdsApi.SetGDSParamAsync(setRapidDeclowData.GetParamByteArray(),
					myCallBack);
			break;
		case R.id.setting_gps_rapiddecmedium_btn:
			xValue = mRapidDecmediumXEt.getText().toString();
			vehicleSpeed = mRapidDecmediumVehicleEt.getText().toString();
			if (!checkEtValueNull(mRapidDecmediumXEt, mRapidDecmediumVehicleEt, null)) {
				return;
			}
			GDSSetParam setRapidDecmediumData = new GDSSetParam();
			setRapidDecmediumData.AddUShort12ParamUShort12(
					UPDATA_decmedium,
					new int[] {Integer.parseInt(xValue),
							Integer.parseInt(vehicleSpeed)});
			myCallBack = new MySetDataCallBack(UPDATA_decmedium);
			mRapidDecmediumBtn.setClickable(false);
			mRapidDecmediumTv.setText("正在设置...");
			gdsApi.SetGDSParamAsync(
					setRapidDecmediumData.GetParamByteArray(), myCallBack);
			break;
		case R.id.setting_gps_rapiddechigh_btn:
			xValue = mRapidDechighXEt.getText().toString();
			vehicleSpeed = mRapidDechighVehicleEt.getText().toString();
			if (!checkEtValueNull(mRapidDechighXEt, mRapidDechighVehicleEt, null)) {
				return;
			}
			GDSSetParam setRapidDechighData = new GDSSetParam();
			setRapidDechighData.AddUShort12ParamUShort12(
					UPDATA_dechigh,
					new int[] {Integer.parseInt(xValue),
							Integer.parseInt(vehicleSpeed)});
			myCallBack = new MySetDataCallBack(UPDATA_dechigh);
			mRapidDechighBtn.setClickable(false);
			mRapidDechighTv.setText("正在设置...");
			gdsApi.SetGDSParamAsync(
					setRapidDechighData.GetParamByteArray(), myCallBack);
			break;
		// Validation checks speed before oil, so an empty speed field is flagged first, even
		// though the packed array puts oil first.
		case R.id.setting_gps_kickdownlow_btn:
			speed = mKickDownlowSpeedEt.getText().toString();
			// oil is declared here and reused by the medium and high kick-down cases below.
			String oil = mKickDownlowOilEt.getText().toString();
			if (!checkEtValueNull(mKickDownlowSpeedEt, mKickDownlowOilEt,
					null)) {
				return;
			}
			GDSSetParam setKickDownlowData = new GDSSetParam();
			// Oil then speed, as the read-back maps data1 to oil and data2 to speed.
			setKickDownlowData.AddUShort12ParamUShort12(
					UPDATA_kickDownlow,
					new int[] {Integer.parseInt(oil),
							Integer.parseInt(speed)});
			myCallBack = new MySetDataCallBack(UPDATA_kickDownlow);
			mKickDownlowBtn.setClickable(false);
			mKickDownlowTv.setText("正在设置...");
			gdsApi.SetGDSParamAsync(setKickDownlowData.GetParamByteArray(),
					myCallBack);
			break;
		case R.id.setting_gps_kickdownmedium_btn:
			speed = mKickDownmediumSpeedEt.getText().toString();
			oil = mKickDownmediumOilEt.getText().toString();
			if (!checkEtValueNull(mKickDownmediumSpeedEt, mKickDownmediumOilEt,
					null)) {
				return;
			}
			GDSSetParam setKickDownmediumData = new GDSSetParam();
			setKickDownmediumData.AddUShort12ParamUShort12(
					UPDATA_kickDownmedium,
					new int[] {Integer.parseInt(oil),
							Integer.parseInt(speed)});
			myCallBack = new MySetDataCallBack(UPDATA_kickDownmedium);
			mKickDownmediumBtn.setClickable(false);
			mKickDownmediumTv.setText("正在设置...");
			gdsApi.SetGDSParamAsync(
					setKickDownmediumData.GetParamByteArray(), myCallBack);
			break;
		case R.id.setting_gps_kickdownhigh_btn:
			speed = mKickDownhighSpeedEt.getText().toString();
			oil = mKickDownhighOilEt.getText().toString();
			if (!checkEtValueNull(mKickDownhighSpeedEt, mKickDownhighOilEt,
					null)) {
				return;
			}
			GDSSetParam setKickDownhighData = new GDSSetParam();
			setKickDownhighData.AddUShort12ParamUShort12(
					UPDATA_kickDownhigh,
					new int[] {Integer.parseInt(oil),
							Integer.parseInt(speed)});
			myCallBack = new MySetDataCallBack(UPDATA_kickDownhigh);
			mKickDownhighBtn.setClickable(false);
			mKickDownhighTv.setText("正在设置...");
			gdsApi.SetGDSParamAsync(
					setKickDownhighData.GetParamByteArray(), myCallBack);
			break;

		// A single value taken from the one field of this row.
		case R.id.setting_gps_sharpturnlow_btn:
			// degreeValue is declared here and reused by the two sharp-turn cases after it.
			String degreeValue = mSharpTurnlowEt.getText().toString();
			if (!checkEtValueNull(mSharpTurnlowEt, null, null)) {
				return;
			}
			GDSSetParam setSharpTurnlowData = new GDSSetParam();
			setSharpTurnlowData.AddUShort12ParamUShort12(UPDATA_sharpturnlow,
					new int[] {Integer.parseInt(degreeValue)});
			myCallBack = new MySetDataCallBack(UPDATA_sharpturnlow);
			mSharpTurnlowBtn.setClickable(false);
			mSharpTurnlowTv.setText("正在设置...");
			gdsApi.SetGDSParamAsync(setSharpTurnlowData.GetParamByteArray(),
					myCallBack);
			break;
		case R.id.setting_gps_sharpturnmedium_btn:
			degreeValue = mSharpTurnmediumEt.getText().toString();
			if (!checkEtValueNull(mSharpTurnmediumEt, null, null)) {
				return;
			}
			GDSSetParam setSharpTurnmediumData = new GDSSetParam();
			setSharpTurnmediumData.AddUShort12ParamUShort12(UPDATA_sharpturnmedium,
					new int[] {Integer.parseInt(degreeValue)});
			myCallBack = new MySetDataCallBack(UPDATA_sharpturnmedium);
			mSharpTurnmediumBtn.setClickable(false);
			mSharpTurnmediumTv.setText("正在设置...");
			gdsApi.SetGDSParamAsync(setSharpTurnmediumData.GetParamByteArray(),
					myCallBack);
			break;
		case R.id.setting_gps_sharpturnhigh_btn:
			degreeValue = mSharpTurnhighEt.getText().toString();
			if (!checkEtValueNull(mSharpTurnhighEt, null, null)) {
				return;
			}
			GDSSetParam setSharpTurnhighData = new GDSSetParam();
			setSharpTurnhighData.AddUShort12ParamUShort12(UPDATA_sharpturnhigh,
					new int[] {Integer.parseInt(degreeValue)});
			myCallBack = new MySetDataCallBack(UPDATA_sharpturnhigh);
			mSharpTurnhighBtn.setClickable(false);
			mSharpTurnhighTv.setText("正在设置...");
			gdsApi.SetGDSParamAsync(setSharpTurnhighData.GetParamByteArray(),
					myCallBack);
			break;
		}
	}

	/**
	 * Returns true when every required field has text. et1 is always checked, while et2 and et3
	 * are checked only when non-null, so callers pass null for unused slots. At most one error
	 * mark is set per call: the first empty field in argument order gets it, and the method
	 * returns false at once.
	 */
	private boolean checkEtValueNull(EditText et1, EditText et2,
									 EditText et3) {
		// TextUtils.isEmpty only tests for null or zero length, so text made only of spaces
		// passes.
		if (TextUtils.isEmpty(et1.getText().toString())) {
			et1.setError(getResources().getString(R.string.setting_gpsthreshold_isError));
			return false;
		}
		if (et2 != null && TextUtils.isEmpty(et2.getText().toString())) {
			et2.setError(getResources().getString(R.string.setting_gpsthreshold_isError));
			return false;
		}
		if (et3 != null && TextUtils.isEmpty(et3.getText().toString())) {
			et3.setError(getResources().getString(R.string.setting_gpsthreshold_isError));
			return false;

		}
		return true;
	}

	/**
	 * Builds one read request for all 20 rows and sends it with this fragment as the callback; the
	 * reply is handled in CallBack below.
	 */
	public void queryAlarmThresholdData() {
		// The array holds a 16-bit count, low byte first, then the type codes as low and high byte
		// pairs, ending on the low byte of UPDATA_kickDownhigh. Example: the count 20 gives bytes
		// 20 and 0, and UPDATA_idletolonglow, 111, gives 111 and 0.
		byte[] querryByte = new byte[] {
				//输出的type参数个数
				(byte) (20 & 0xff), (byte) ((20 >> 8) & 0xff),
				//type
				(byte) (UPDATA_acclow & 0xff), (byte) ((UPDATA_acclow >> 8) & 0xff),
				(byte) (UPDATA_accmedium & 0xff), (byte) ((UPDATA_accmedium >> 8) & 0xff),
				(byte) (UPDATA_acchigh & 0xff), (byte) ((UPDATA_acchigh >> 8) & 0xff),
				(byte) (UPDATA_declow & 0xff), (byte) ((UPDATA_declow >> 8) & 0xff),
				(byte) (UPDATA_decmedium & 0xff), (byte) ((UPDATA_decmedium >> 8) & 0xff),
				(byte) (UPDATA_dechigh & 0xff), (byte) ((UPDATA_dechigh >> 8) & 0xff),
				(byte) (UPDATA_sharpturnlow & 0xff), (byte) ((UPDATA_sharpturnlow >> 8) & 0xff),
				(byte) (UPDATA_sharpturnmedium & 0xff), (byte) ((UPDATA_sharpturnmedium >> 8) & 0xff),
				(byte) (UPDATA_sharpturnhigh & 0xff), (byte) ((UPDATA_sharpturnhigh >> 8) & 0xff),
				(byte) (UPDATA_glideair & 0xff), (byte) ((UPDATA_glideair >> 8) & 0xff),
				(byte) (UPDATA_enginemiss & 0xff), (byte) ((UPDATA_enginemiss >> 8) & 0xff),
				(byte) (UPDATA_idletolonglow & 0xff), (byte) ((UPDATA_idletolonglow >> 8) & 0xff),
				(byte) (UPDATA_idletolongmedium & 0xff), (byte) ((UPDATA_idletolongmedium >> 8) & 0xff),
				(byte) (UPDATA_idletolonghigh & 0xff), (byte) ((UPDATA_idletolonghigh >> 8) & 0xff),
				(byte) (UPDATA_engineOverlow & 0xff), (byte) ((UPDATA_engineOverlow >> 8) & 0xff),
				(byte) (UPDATA_engineOvermedium & 0xff), (byte) ((UPDATA_engineOvermedium >> 8) & 0xff),
				(byte) (UPDATA_engineOverhigh & 0xff), (byte) ((UPDATA_engineOverhigh >> 8) & 0xff),
				(byte) (UPDATA_kickDownlow & 0xff), (byte) ((UPDATA_kickDownlow >> 8) & 0xff),
				(byte) (UPDATA_kickDownmedium & 0xff), (byte) ((UPDATA_kickDownmedium >> 8) & 0xff),
				(byte) (UPDATA_kickDownhigh & 0xff) };
		// Asynchronous: this method returns before the reply arrives, and the reply comes to
		// CallBack.
		gdsApi.GetGDSParamAsync(querryByte, this);
	}

	// 判断查询出来的值是否是空字符串
	public boolean checkIsEmpty(String s) {
		// Returns false for null or empty text, after showing a short toast. Otherwise it returns
		// true only if the text is one or more ASCII digits. Example: "120" gives true, while "-5"
		// and "1.5" give false.
		if (TextUtils.isEmpty(s)) {
			Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
			return false;
		} else {
			//判断是否是数字
			return s.matches("[0-9]+");
		}
	}

	// 解析json数据
	public void parseThresholdParam(int type, JSONObject object) throws JSONException {
		// Copies one reply entry into mGPSThreshold by type code, with data1, data2 and data3
		// filling the row's fields in the order onClick sends them. Types that match no branch are
		// ignored. getString throws JSONException for a missing key, which ends the loop in
		// CallBack.
		if (type == UPDATA_acclow) {
			String data1 = object.getString("data1");
			String data2 = object.getString("data2");
			// Setter order within a branch has no effect; only the mapping from data key to field
			// matters.
			mGPSThreshold.setRapidAcclowSpeed(data2);
			mGPSThreshold.setRapidAcclowX(data1);
		} else if (type == UPDATA_accmedium) {
			String data1 = object.getString("data1");
			String data2 = object.getString("data2");
			mGPSThreshold.setRapidAccmediumX(data1);
			mGPSThreshold.setRapidAccmediumSpeed(data2);
		} else if (type == UPDATA_acchigh) {
			String data1 = object.getString("data1");
			String data2 = object.getString("data2");
			mGPSThreshold.setRapidAcchighX(data1);
			mGPSThreshold.setRapidAcchighSpeed(data2);
		} else if (type == UPDATA_declow) {
			String data1 = object.getString("data1");
			String data2 = object.getString("data2");
			mGPSThreshold.setRapidDeclowX(data1);
			mGPSThreshold.setRapidDeclowSpeed(data2);
		} else if (type == UPDATA_decmedium) {
			String data1 = object.getString("data1");
			String data2 = object.getString("data2");
			mGPSThreshold.setRapidDecmediumX(data1);
			mGPSThreshold.setRapidDecmediumSpeed(data2);
		} else if (type == UPDATA_dechigh) {
			String data1 = object.getString("data1");
			String data2 = object.getString("data2");
			mGPSThreshold.setRapidDechighX(data1);
			mGPSThreshold.setRapidDechighSpeed(data2);
		} else if (type == UPDATA_sharpturnlow) {
			String data1 = object.getString("data1");
			mGPSThreshold.setSharpTurnlow(data1);
		} else if (type == UPDATA_sharpturnmedium) {
			String data1 = object.getString("data1");
			mGPSThreshold.setSharpTurnmedium(data1);
		} else if (type == UPDATA_sharpturnhigh) {
			String data1 = object.getString("data1");
			mGPSThreshold.setSharpTurnhigh(data1);
		} else if (type == UPDATA_glideair) {
			String data1 = object.getString("data1");
			String data2 = object.getString("data2");
			String data3 = object.getString("data3");
			mGPSThreshold.setGlideAirSpeed(data1);
			mGPSThreshold.setGlideAirEngineSpeed(data2);
			mGPSThreshold.setGlideAirDuration(data3);
		}  else if (type == UPDATA_enginemiss) {
			String data1 = object.getString("data1");
			String data2 = object.getString("data2");
			String data3 = object.getString("data3");
			mGPSThreshold.setEngineMissSpeed(data1);
			mGPSThreshold.setEngineMissEngineSpeed(data2);
			mGPSThreshold.setEngineMissDuration(data3);
		} else if (type == UPDATA_idletolonglow) {
			String data1 = object.getString("data1");
			mGPSThreshold.setIdletolonglowDuration(data1);
		} else if (type == UPDATA_idletolongmedium) {
			String data1 = object.getString("data1");
			mGPSThreshold.setIdletolongmediumDuration(data1);
		} else if (type == UPDATA_idletolonghigh) {
			String data1 = object.getString("data1");
			mGPSThreshold.setIdletolonghighDuration(data1);
		} else if (type == UPDATA_engineOverlow) {
			String data1 = object.getString("data1");
			String data2 = object.getString("data2");
			mGPSThreshold.setEngineOverlowSpeed(data1);
			mGPSThreshold.setEngineOverlowDuration(data2);
		}
		else if (type == UPDATA_engineOvermedium) {
			String data1 = object.getString("data1");
			String data2 = object.getString("data2");
			mGPSThreshold.setEngineOvermediumSpeed(data1);
			mGPSThreshold.setEngineOvermediumDuration(data2);
		}else if (type == UPDATA_engineOverhigh) {
			String data1 = object.getString("data1");
			String data2 = object.getString("data2");
			mGPSThreshold.setEngineOverhighSpeed(data1);
			mGPSThreshold.setEngineOverhighDuration(data2);
		}else if (type == UPDATA_kickDownlow) {
			String data1 = object.getString("data1");
			String data2 = object.getString("data2");
			mGPSThreshold.setKickDownlowSpeed(data2);
			mGPSThreshold.setKickDownlowOil(data1);
		} else if (type == UPDATA_kickDownmedium) {
			String data1 = object.getString("data1");
			String data2 = object.getString("data2");
			mGPSThreshold.setKickDownmediumSpeed(data2);
			mGPSThreshold.setKickDownmediumOil(data1);
		} else if (type == UPDATA_kickDownhigh) {
			String data1 = object.getString("data1");
			String data2 = object.getString("data2");
			mGPSThreshold.setKickDownhighSpeed(data2);
			mGPSThreshold.setKickDownhighOil(data1);
		}

	}

	/**
	 * Receives the reply to queryAlarmThresholdData. On success it parses every entry into
	 * mGPSThreshold and posts UPDATA_ALL. On any failure it returns without touching the fields,
	 * which leaves the progress view to the three-second timer.
	 */
	@Override
	public void CallBack(GDSResultData result) {
		JSONObject json = null;
		// Logs the whole result at error level before any check, so failed replies are recorded
		// too.
		Log.e(TAG, result.toString());
		// An errorCode of 1 means success here, the same convention MySetDataCallBack uses.
		if (result.errorCode != 1) {

			return;
		}
		/**
		 * 1.判断是否返回
		 * 2.返回的个数
		 */
		if (result.jsonData == null || "".equals(result.jsonData)) {
			return;
		}
		// The reply is read as an object with paramCount plus numbered pairs, for example type1
		// with param1 and type2 with param2. Each param is an object holding data1 and, for some
		// types, data2 and data3.
		try {
			json = new JSONObject(result.jsonData);
			// paramCount is the number of entries; getInt throws JSONException if it is missing or
			// not numeric.
			int paramCount = json.getInt("paramCount");// 输出个数

			// With no entries it returns without posting, so setTvData is not called.
			if (paramCount == 0) {// 无选择项
				return;
			}
			// Keys are numbered from 1. Example: paramCount 3 reads type1 with param1, type2 with
			// param2, and type3 with param3. A JSONException in any entry stops the loop; entries
			// already parsed stay in mGPSThreshold, but UPDATA_ALL is not posted.
			for (int i = 1; i <= paramCount; i++) {
				parseThresholdParam(json.getInt("type" + i),
						(JSONObject) json.get("param" + i));
			}
			// Posted once after all entries are parsed, so the fields are filled in one pass on
			// the handler's thread.
			mHandler.sendEmptyMessage(UPDATA_ALL);
		} catch (JSONException e) {
			// Reached on malformed JSON, a missing key or a non-numeric count.
			Toast.makeText(getActivity(), "设备没有返回结果", Toast.LENGTH_SHORT)
					.show();
			e.printStackTrace();
		}
	}

	/**
	 * Per-request callback for set operations. As an inner class it reaches mHandler and
	 * getActivity of the enclosing fragment. It turns the device's errorCode into a localized
	 * result text and carries that text to mHandler.
	 */
	public class MySetDataCallBack implements GDSCallBack {
		/**
		 * Type code of the row this request belongs to. It becomes the message's what, and a value
		 * that matches no case in mHandler's switch is dropped there.
		 */
		private int type;

		/**
		 * Leaves type at 0, which equals UPDATA_ALL, so a reply through this instance makes
		 * mHandler run setTvData instead of updating a row.
		 */
		public MySetDataCallBack() {

		}

		public MySetDataCallBack(int type) {
			this.type = type;
		}

		/**
		 * Builds a message keyed by type, with the result text under the key result, which is the
		 * key mHandler reads.
		 */
		@Override
		public void CallBack(GDSResultData data) {
			int result = data.errorCode;

			// Obtained from mHandler, so the message already targets that handler when it is sent.
			android.os.Message message = mHandler.obtainMessage();
			message.what = type;
			Bundle bundle = new Bundle();

			// getActivity returns null once the fragment is detached; with no context the strings
			// cannot be loaded, and the reply is dropped without posting.
			android.content.Context context = getActivity();
			if (context == null) {
				return;
			}
			// errorCode 1 is success, and any other value, such as 0 or a negative code, shows the
			// failure text.
			if (result != 1) {
				bundle.putString("result", context.getString(R.string.setting_gpsthreshold_setFail));
			} else {
				bundle.putString("result", context.getString(R.string.setting_gpsthreshold_setSuccess));
			}
			message.setData(bundle);
			// Delivered on the handler's thread, where the row is re-enabled, its prompt updated
			// and the reply counted.
			mHandler.sendMessage(message);

		}

	}
}
