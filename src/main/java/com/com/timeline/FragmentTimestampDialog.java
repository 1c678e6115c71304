/*
 * Shows a dialog with two time pickers, one for a start time of day and one for an end time, and
 * reports both to an OK listener as seconds since midnight. newInstance stores the six hour,
 * minute and second values as arguments, and onCreate copies them into fields. onCreateDialog
 * seeds the pickers and the HH:mm:ss labels from those fields and keeps each label in step with
 * its picker. onClick reads the pickers directly, converts the values and calls the listener
 * before dismissing. Most lifecycle overrides only log and delegate.
 */
package com.com.timeline;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.com.timeline.view.TimePicker;
import com.prirotor.mdvr.direct.R;

import java.text.DecimalFormat;

/**
 * 
 * @描述: 时间轴模块, 显示时间戳对话框的类
 */
public class FragmentTimestampDialog extends DialogFragment implements View.OnClickListener {
	
	private static final String TAG = "FragmentTimestampDialog";
	//是否打开DEBUG开关
	private static final boolean DEBUG = true;
	
	/**
	 * These keys are written by newInstance and read by onCreate, so the two must stay the same.
	 */
	private static final String START_HOUR = "start_hour";
	private static final String START_MINUTE = "start_minute";
	private static final String START_SECOND = "start_second";
	
	private static final String END_HOUR = "end_hour";
	private static final String END_MINUTE = "end_minute";
	private static final String END_SECOND = "end_second";
	
	private onOkListener				mOnOKListener;		//确认按钮的监听器接口
	private onCancelListener			mOnCancelListener;	//取消按钮的监听器接口

	//开始时间
	private int							mStartHour;			//开始时间-------小时
	private int							mStartMinute;		//开始时间-------分钟
	private int							mStartSecond;		//开始时间-------秒数
	
	//结束时间
	private int							mEndHour;			//结束时间-------小时
	private int							mEndMinute;			//结束时间-------分钟
	private int							mEndSecond;			//结束时间-------秒数
	
	private TimePicker					mTimePicker;		//开始时间-----时间选择器
	private TimePicker					mTimePickerEnd;		//结束时间-----时间选择器
	private TextView					mStartTimeText;		//显示开始时间的文本
	private TextView					mEndTimeText;
	/**
	 * The "00" pattern pads to two digits: 5 becomes "05", while 12 stays "12".
	 */
	private DecimalFormat				mDecimalFormat = new DecimalFormat("00");
	
	/**
	 * 创建有参数的Dialog
	 * @return DialogFragment
	 */
	public static FragmentTimestampDialog newInstance(int startHour, int startMinute, int startSecond, int endHour, int endMinute, int endSecond) {
		FragmentTimestampDialog dialogFragment = new FragmentTimestampDialog();
		Bundle bundle = new Bundle();
		
		// Keeping the times in the arguments rather than only in fields lets the framework restore
		// them when it recreates the fragment.
		bundle.putInt(START_HOUR, startHour);
		bundle.putInt(START_MINUTE, startMinute);
		bundle.putInt(START_SECOND, startSecond);
		
		bundle.putInt(END_HOUR, endHour);
		bundle.putInt(END_MINUTE, endMinute);
		bundle.putInt(END_SECOND, endSecond);
		
		dialogFragment.setArguments(bundle);
		return dialogFragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.d(TAG, "onCreate()");
		super.onCreate(savedInstanceState);
		// Without arguments every field stays 0, so both pickers and both labels start at
		// 00:00:00.
		if (null != getArguments()) {
			mStartHour = getArguments().getInt(START_HOUR);
			mStartMinute = getArguments().getInt(START_MINUTE);
			mStartSecond = getArguments().getInt(START_SECOND);
			
			mEndHour = getArguments().getInt(END_HOUR);
			mEndMinute = getArguments().getInt(END_MINUTE);
			mEndSecond = getArguments().getInt(END_SECOND);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Log.d(TAG, "onCreateView()");
		// Returns the superclass view. The visible content comes from onCreateDialog.
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Log.d(TAG, "onCreateDialog()");
		//创建Dialog，引入主题样式
		Dialog timestampDialog = new Dialog(getActivity(), R.style.DialogStyle);		
		View timestampView = getActivity().getLayoutInflater().inflate(R.layout.timestamp, null);
		timestampView.findViewById(R.id.timestamp_btn_ok).setOnClickListener(this);
		timestampView.findViewById(R.id.timestamp_btn_cancel).setOnClickListener(this);
		
		mStartTimeText = (TextView)timestampView.findViewById(R.id.text_startTime);
		mEndTimeText = (TextView)timestampView.findViewById(R.id.text_endTime);
		
		// 重新绘制时，设置开始时间和结束时间的显示
		mStartTimeText.setText(mDecimalFormat.format(mStartHour) + ":" + mDecimalFormat.format(mStartMinute) + ":" + mDecimalFormat.format(mStartSecond));
		mEndTimeText.setText(mDecimalFormat.format(mEndHour) + ":" + mDecimalFormat.format(mEndMinute) + ":" + mDecimalFormat.format(mEndSecond));
		
		mTimePicker = (TimePicker) timestampView.findViewById(R.id.timePicker1);
		Boolean isTwentyFourHourView = true;
		mTimePicker.setIs24HourView(isTwentyFourHourView );
		//重新绘制时, 设置时间戳的值
		mTimePicker.setCurrentHour(mStartHour);
		mTimePicker.setCurrentMinute(mStartMinute);
		mTimePicker.setCurrentSecond(mStartSecond);
		
		mTimePickerEnd = (TimePicker) timestampView.findViewById(R.id.timePicker2);
		mTimePickerEnd.setIs24HourView(isTwentyFourHourView);
		mTimePickerEnd.setCurrentHour(mEndHour);
		mTimePickerEnd.setCurrentMinute(mEndMinute);
		mTimePickerEnd.setCurrentSecond(mEndSecond);
		
		// 时间选择器改变时间监听器
		mTimePicker.setOnTimeChangedListener((timePicker, hhmmss, mmss, sscc) -> 
				mStartTimeText.setText(mDecimalFormat.format(hhmmss) + ":" + mDecimalFormat.format(mmss) + ":" + mDecimalFormat.format(sscc)));
		
		// 时间选择器改变时间监听器
		mTimePickerEnd.setOnTimeChangedListener((timePicker, hhmmss, mmss, sscc) -> 
				mEndTimeText.setText(mDecimalFormat.format(hhmmss) + ":" + mDecimalFormat.format(mmss) + ":" + mDecimalFormat.format(sscc)));
		
		timestampDialog.setContentView(timestampView);
		
		//设置Dialog的位置和大小
		Window dialogWindow = timestampDialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.CENTER);
		Display display = dialogWindow.getWindowManager().getDefaultDisplay();
		int width = display.getWidth();// 得到屏幕宽度
		int height = display.getHeight(); // 屏幕高度
		// Three quarters of each screen side: a 1280x720 display gives a 960x540 dialog.
		lp.width = width * 3 / 4;
		lp.height = height * 3 / 4;
		dialogWindow.setAttributes(lp);
		
		return timestampDialog;
	}
	
	@Override
	public void onClick(View v) {
		
		int id = v.getId();
		//确认按钮
		if (id == R.id.timestamp_btn_ok) {
			// With no OK listener set, pressing OK does nothing and the dialog stays open. Cancel
			// behaves the same way without its listener.
			if (null != mOnOKListener) {
				// mTimePicker is set only in onCreateDialog. If it is still null, the dialog
				// dismisses without calling the listener.
				if (null != mTimePicker) {
					int startHour = mTimePicker.getCurrentHour();
					int startMinute = mTimePicker.getCurrentMinute();
					int startSecond = mTimePicker.getCurrentSeconds();
					
					//获取结束时间-----时间戳
					int endHour = mTimePickerEnd.getCurrentHour();
					int endMinute = mTimePickerEnd.getCurrentMinute();
					int endSecond = mTimePickerEnd.getCurrentSeconds();
					
					// Seconds since midnight: 01:02:03 gives 3600 + 120 + 3 = 3723, and 23:59:59
					// gives 86399. Start and end are passed as picked, and their order is left to
					// the listener.
					mOnOKListener.okListener(startHour * 60 * 60 + startMinute * 60 + startSecond,
							endHour * 60 * 60 + endMinute * 60 + endSecond);
				}
				this.dismiss();
			}
			
		} else if (id == R.id.timestamp_btn_cancel) {
			if (null != mOnCancelListener) {
				// The listener runs before dismiss, while the dialog is still showing.
				mOnCancelListener.cancelListener();
				this.dismiss();
			}
			
		}
		
	}
	
	@Override
	public void dismiss() {
		// Both button paths end here after their listener has run.
		Log.d(TAG, "dismiss()");
		super.dismiss();
	}
	
	@Override
	public void onAttach(Activity activity) {
		// This override and the lifecycle overrides after it only log their name and delegate to
		// the superclass.
		Log.d(TAG, "onAttach()");
		super.onAttach(activity);
	}
	
	@Override
	public void onDetach() {
		Log.d(TAG, "onDetach()");
		super.onDetach();
	}
	
	@Override
	public void onStart() {
		Log.d(TAG, "onStart()");
		super.onStart();
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		Log.d(TAG, "onSaveInstanceState()");
		super.onSaveInstanceState(outState);
	}
	
	@Override
	public void onStop() {
		Log.d(TAG, "onStop()");
		super.onStop();
	}
	
	@Override
	public void onDestroyView() {
		Log.d(TAG, "onDestroyView()");
		super.onDestroyView();
	}
	
	@Override
	public void onResume() {
		Log.d(TAG, "onResume()");
		super.onResume();
	}
	
	@Override
	public void onPause() {
		Log.d(TAG, "onPause()");
		super.onPause();
	}
	
	@Override
	public void onDestroy() {
		Log.d(TAG, "onDestroy()");
		super.onDestroy();
	}
	
	/**
	 * 设置确认事件的监听器
	 * @param l - 确认事件的监听器接口
	 */
	public void setOnOKListener(onOkListener l) {
		mOnOKListener = l;
	}

	/**
	 * 设置取消事件的监听器
	 * @param l - 取消事件的监听器接口
	 */
	public void setOnCancelListener(onCancelListener l) {
		mOnCancelListener = l;
	}
	
	//---------------------------------interface------------------------------------------
	/**
	 * @描述: 设置确认事件的监听器接口
	 */
	public interface onOkListener {
		/**
		 * 点击确定按钮, 获取当前时间戳的回调接口
		 * @param	currentTimeStamp - 在时间轴上, 当前选择的时间戳, 格式为:3600
		 * @param	currentTimeStampEnd - 在时间轴上, 当前选择的时间戳结束时间, 格式为:3600
		 */
		void okListener(int currentTimeStamp, int currentTimeStampEnd);
	}
	
	/**
	 * @描述:  设置取消事件的监听器接口
	 */
	public interface onCancelListener {
		void cancelListener();
	}

}
