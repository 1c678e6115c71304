/*
 * Shows a count and a latest time for each DriverAction category in a grid of text views, polling
 * shared application state once a second. onCreate fetches the MyApp object, and onAttach keeps
 * the host GDSToolActivity. onCreateView binds the views and starts a Timer whose task, whenever
 * mMyApp.isUpdate() is true, hops to the UI thread to copy the current DriverAction into the
 * views. The timer runs from view creation until onDestroy cancels it, so onAttach must have
 * stored a GDSToolActivity before the first tick that finds an update.
 */
package com.symetia.gdstool.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.symetia.gdstool.GDSToolActivity;
import com.symetia.gdstool.entity.DriverAction;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;

import java.util.Timer;
import java.util.TimerTask;

public class DriverActionFragment extends Fragment {
	
	private static final String TAG = "DriverActionFragment";
	
	/**
	 * Source of both the update flag and the DriverAction snapshot read on each tick.
	 */
	private MyApp mMyApp;
	private TextView mOverSpeedCountTv,mOverSpeedLastTimeTv,mRapidAccCountTv,mRapidAccLastTimeTv,mRapidDecCountTv,mRapidDecLastTimeTv,mRunOffCountTv,mrunOffLastTimeTv,mFatigueDrivingCountTv,mFatigueDrivingLastTimeTv
	,mCoastingCountTv,mCoastingLastTimeTv,mKickDownCountTv,mKickDownLastTimeTv,mEngineOverturnCountTv,mEngineOverturnLastTimeTv,mBatteryAbnormalCountTv,mBatteryAbnormalLastTimeTv;
	/**
	 * Only one timer is held at a time: refreshDriverAction replaces it and cancelTimer clears it.
	 */
	private Timer timer;
	
	/**
	 * Stays null if the host is not a GDSToolActivity; the timer relies on it as its only route to
	 * the UI thread.
	 */
	private GDSToolActivity gdsMainActivity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mMyApp = MyApp.newInstance();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.driveraction_detail_data_preview, container,false);
		initViews(v);
		// Polling starts with each view creation, so a second onCreateView call restarts the timer
		// rather than adding a second one.
		refreshDriverAction();
		return v;
	}
	
	private void initViews(View v) {
		mOverSpeedCountTv = (TextView) v.findViewById(R.id.gds_driveraction_overspeed_count_tv);
		mOverSpeedLastTimeTv = (TextView) v.findViewById(R.id.gds_driveraction_overspeed_lasttime_tv);
		mRapidAccCountTv = (TextView) v.findViewById(R.id.gds_driveraction_rapidacc_count_tv);
		mRapidAccLastTimeTv = (TextView) v.findViewById(R.id.gds_driveraction_rapidacc_lasttime_tv);
		mRapidDecCountTv = (TextView) v.findViewById(R.id.gds_driveraction_rapiddec_count_tv);
		mRapidDecLastTimeTv = (TextView) v.findViewById(R.id.gds_driveraction_rapiddec_lasttime_tv);
		mRunOffCountTv = (TextView) v.findViewById(R.id.gds_driveraction_runoff_count_tv);
		mrunOffLastTimeTv = (TextView) v.findViewById(R.id.gds_driveraction_runoff_lastime_tv);
		mFatigueDrivingCountTv = (TextView) v.findViewById(R.id.gds_driveraction_fatiguedriving_count_tv);
		mFatigueDrivingLastTimeTv = (TextView) v.findViewById(R.id.gds_driveraction_fatiguedriving_lasttime_tv);
		mCoastingCountTv = (TextView) v.findViewById(R.id.gds_driveraction_coasting_count_tv);
		mCoastingLastTimeTv = (TextView) v.findViewById(R.id.gds_driveraction_coasting_lasttime_tv);
		mKickDownCountTv = (TextView) v.findViewById(R.id.gds_driveraction_kickdown_count_tv);
		mKickDownLastTimeTv = (TextView) v.findViewById(R.id.gds_driveraction_kickdown_lasttime_tv);
		mEngineOverturnCountTv = (TextView) v.findViewById(R.id.gds_driveraction_engineoverturn_count_tv);
		mEngineOverturnLastTimeTv = (TextView) v.findViewById(R.id.gds_driveraction_engineoverturn_lasttime_tv);
		mBatteryAbnormalCountTv = (TextView) v.findViewById(R.id.gds_driveraction_batteryabnormal_count_tv);
		mBatteryAbnormalLastTimeTv = (TextView) v.findViewById(R.id.gds_driveraction_batteryabnormal_lasttime_tv);
	}
	
	private void refreshDriverAction() {
		// Cancelling before creating a new Timer keeps a single polling thread even when the view
		// is created again.
		cancelTimer();
		timer = new Timer();
		// The first run comes after a 0 ms delay, then every 1000 ms, on the Timer's own
		// background thread.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				if(mMyApp.isUpdate()) {
					// TextViews may only be changed on the main thread, so the refresh is posted
					// there instead of running on the timer thread.
					gdsMainActivity.runOnUiThread(new Runnable() {
						public void run() {
							setTextViewData();
						}
					});
				}
			}
		}, 0, 1000);
	}

	private void cancelTimer() {
		if (timer != null) {
	        // A cancelled Timer cannot schedule again, so the reference is dropped and a new Timer
	        // is created on the next refresh.
	        timer.cancel();
	        timer = null;
		}
	}

	@Override
	public void onDestroy() {
		Log.e(TAG, "onDestory");
		// Stops the background thread so it no longer posts refreshes for this fragment once it is
		// destroyed.
		cancelTimer();
		super.onDestroy();
	}
	
	private void setTextViewData() {
		DriverAction action = mMyApp.getDriverAction();
		// With no snapshot yet, the views keep whatever they already show.
		if(action == null) {
			return;
		}
		Log.e("action", "action is "+action.toString());
		// Single-value categories are shown only once a last time exists, so a count that has no
		// time is not displayed.
		if(action.getOverSpeedLastTime() != null) {
			mOverSpeedCountTv.setText(String.valueOf(action.getOverSpeedCount()));
			mOverSpeedLastTimeTv.setText(action.getOverSpeedLastTime());
		}
		// Array categories hold several time strings. The count goes through
		// DriverAction.getRefreshNum, and the time shown is the last element; for example, {null,
		// "10:05"} shows 10:05.
		if(action.getRapidAccLastTime() != null && arrayIsNotEmpty(action.getRapidAccLastTime())) {
			mRapidAccCountTv.setText(String.valueOf(DriverAction.getRefreshNum(action.getRapidAccCount())));
			mRapidAccLastTimeTv.setText(action.getRapidAccLastTime()[action.getRapidAccLastTime().length-1]);
		}
		if(action.getRapidDecLastTime() != null && arrayIsNotEmpty(action.getRapidDecLastTime())) {
			mRapidDecCountTv.setText(String.valueOf(DriverAction.getRefreshNum(action.getRapidDecCount())));
			mRapidDecLastTimeTv.setText(action.getRapidDecLastTime()[action.getRapidDecLastTime().length-1]);
		}
		if(action.getRunOffLastTime() != null) {
			mRunOffCountTv.setText(String.valueOf(action.getRunOffCount()));
			mrunOffLastTimeTv.setText(action.getRunOffLastTime());
		}
		if(action.getFatigueDrivingLastTime() != null) {
			mFatigueDrivingCountTv.setText(String.valueOf(action.getFatigueDrivingCount()));
			mFatigueDrivingLastTimeTv.setText(action.getFatigueDrivingLastTime());
		}
		if(action.getGlideCountLastTime() != null) {
			mCoastingCountTv.setText(String.valueOf(action.getGlideCount()));
			mCoastingLastTimeTv.setText(action.getGlideCountLastTime());
		}
		if(action.getKickdownLasttime() != null && arrayIsNotEmpty(action.getKickdownLasttime())) {
			mKickDownCountTv.setText(String.valueOf(DriverAction.getRefreshNum(action.getKickdownCount())));
			mKickDownLastTimeTv.setText(action.getKickdownLasttime()[action.getKickdownLasttime().length-1]);
		}
		if(action.getOverturnLasttime() != null && arrayIsNotEmpty(action.getOverturnLasttime())) {
			mEngineOverturnCountTv.setText(String.valueOf(DriverAction.getRefreshNum(action.getOverturnCount())));
			mEngineOverturnLastTimeTv.setText(action.getOverturnLasttime()[action.getOverturnLasttime().length-1]);
		}
		if(action.getBatteryAbnormalLastTime() != null) {
			mBatteryAbnormalCountTv.setText(String.valueOf(action.getBatteryAbnormalCount()));
			mBatteryAbnormalLastTimeTv.setText(action.getBatteryAbnormalLastTime());
		}
	}
	
	@Override
	public void onAttach(Activity activity) {
		if(activity instanceof GDSToolActivity) {
			gdsMainActivity = (GDSToolActivity)activity;
		}
		super.onAttach(activity);
	}

	/**
	 * Returns true when at least one element is non-null: {null, "a"} gives true, while {null,
	 * null} and an empty array give false. Callers check the array itself for null first, since
	 * str.length would throw on null.
	 */
	private boolean arrayIsNotEmpty(String[] str) {
		boolean flag = false;
		for (int i = 0; i < str.length; i++) {
			if(str[i] != null) {
				flag = true;
				break;
			}
		}
		return flag;
	}
}
