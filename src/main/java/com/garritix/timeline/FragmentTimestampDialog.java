/*
 * Lets the user pick an hour, minute and second in a 24-hour picker and returns the choice as a
 * single count of seconds. newInstance stores the starting values in the fragment arguments, and
 * onCreate copies them into fields. onCreateDialog seeds the picker from those fields. OK converts
 * the picker's current values and passes the result to the OK listener.
 */
package com.garritix.timeline;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.brasavia.timepickerwithseconds.view.TimePicker;

public class FragmentTimestampDialog extends DialogFragment implements
		View.OnClickListener {
	private static final String TAG = "FragmentTimestampDialog";
	private static final boolean DEBUG = true;

	/**
	 * Keys into the arguments bundle; newInstance and onCreate must use the same ones.
	 */
	private static final String HOUR = "hour";
	private static final String MINUTE = "minute";
	private static final String SECOND = "second";

	private TimePicker mTimePicker;

	/**
	 * Starting values from the arguments, 0 when a key is absent because getInt defaults to 0.
	 * They only seed the picker and are never updated from it.
	 */
	private int mHour;

	private int mMinute;

	private int mSecond;

	private onOkListener mOnOKListener;

	private onCancelListener mOnCancelListener;

	/**
	 * Values kept in the arguments rather than in fields survive the system recreating the
	 * fragment, since arguments are restored with it.
	 */
	public static FragmentTimestampDialog newInstance(int h, int m, int s) {
		FragmentTimestampDialog fragment = new FragmentTimestampDialog();
		Bundle args = new Bundle();
		args.putInt(HOUR, h);
		args.putInt(MINUTE, m);
		args.putInt(SECOND, s);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (DEBUG) {
			Log.d(TAG, "onCreate()");
		}
		super.onCreate(savedInstanceState);
		// Without arguments the fields stay 0, so the picker is set to 0, 0 and 0.
		if (getArguments() != null) {
			mHour = getArguments().getInt(HOUR);
			mMinute = getArguments().getInt(MINUTE);
			mSecond = getArguments().getInt(SECOND);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (DEBUG) {
			Log.d(TAG, "onCreateView()");
		}
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		if (DEBUG) {
			Log.d(TAG, "onCreateDialog()");
		}
		final Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
		View v = getActivity().getLayoutInflater().inflate(R.layout.timestamp,
				null);
		v.findViewById(R.id.timestamp_btn_ok).setOnClickListener(this);
		v.findViewById(R.id.timestamp_btn_cancel).setOnClickListener(this);

		mTimePicker = (TimePicker) v.findViewById(R.id.timePicker1);
		mTimePicker.setIs24HourView(true);
		mTimePicker.setCurrentHour(mHour);
		mTimePicker.setCurrentMinute(mMinute);
		mTimePicker.setCurrentSecond(mSecond);
		dialog.setContentView(v);
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.CENTER);

		int width = dialogWindow.getWindowManager().getDefaultDisplay()
				.getWidth();
		int height = dialogWindow.getWindowManager().getDefaultDisplay()
				.getHeight();
		// Half the display in each direction, e.g. 1080 x 1920 gives 540 x 960; integer division
		// rounds down.
		lp.width = width * 1 / 2;
		lp.height = height * 1 / 2;
		dialogWindow.setAttributes(lp);

		return dialog;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.timestamp_btn_ok:
			if (mOnOKListener != null) {
				// If the picker was never created, the listener gets no value, yet the dialog is
				// still dismissed.
				if (mTimePicker != null) {
					int h = mTimePicker.getCurrentHour();
					int m = mTimePicker.getCurrentMinute();
					int s = mTimePicker.getCurrentSeconds();
					// The result is a total in seconds, e.g. 1:02:03 gives 3600 + 120 + 3 = 3723;
					// with hours up to 23 the largest result is 86399.
					mOnOKListener.okListener(h * 60 * 60 + m * 60 + s);
				}
				dismiss();
			}
			break;
		case R.id.timestamp_btn_cancel:
			// Cancel dismisses only when a listener is set; otherwise the click has no effect.
			if (mOnCancelListener != null) {
				mOnCancelListener.cancelListener();
				dismiss();
			}
			break;
		}
	}

	@Override
	public void dismiss() {
		if (DEBUG) {
			Log.d(TAG, "dismiss()");
		}
		super.dismiss();
	}

	@Override
	public void onAttach(Activity activity) {
		if (DEBUG) {
			Log.d(TAG, "onAttach()");
		}
		super.onAttach(activity);
	}

	@Override
	public void onDetach() {
		if (DEBUG) {
			Log.d(TAG, "onDetach()");
		}
		super.onDetach();
	}

	@Override
	public void onStart() {
		if (DEBUG) {
			Log.d(TAG, "onStart()");
		}
		super.onStart();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		if (DEBUG) {
			Log.d(TAG, "onSaveInstanceState()");
		}
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onStop() {
		if (DEBUG) {
			Log.d(TAG, "onStop()");
		}
		super.onStop();
	}

	@Override
	public void onDestroyView() {
		if (DEBUG) {
			Log.d(TAG, "onDestroyView()");
		}
		super.onDestroyView();
	}

	@Override
	public void onResume() {
		if (DEBUG) {
			Log.d(TAG, "onResume()");
		}
		super.onResume();
	}

	@Override
	public void onPause() {
		if (DEBUG) {
			Log.d(TAG, "onPause()");
		}
		super.onPause();
	}

	@Override
	public void onDestroy() {
		if (DEBUG) {
			Log.d(TAG, "onDestroy()");
		}
		super.onDestroy();
	}

	public void setOnOKListener(onOkListener mOnOKListener) {
		this.mOnOKListener = mOnOKListener;
	}

	public void setOnCancelListener(onCancelListener mOnCancelListener) {
		this.mOnCancelListener = mOnCancelListener;
	}

	public interface onOkListener {
		/**
		 * s is the picked time as a total number of seconds.
		 */
		public void okListener(int s);
	}

	public interface onCancelListener {
		public void cancelListener();
	}
}
