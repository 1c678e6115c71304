/*
 * Three NumberPickers hold the time; the only other state is the 12/24-hour flag and the listener.
 * User scrolls, through each wheel's own listener, and the three setters all route into
 * onTimeChanged, which reports all three current values together. The setters call it themselves
 * because NumberPicker.setValue notifies no listener.
 */
package com.com.timeline.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Time picker with seconds: three number wheels (hour, minute, second) side by side. It starts at
 * the current time and reports every change through OnTimeChangedListener.
 */
public class TimePicker extends LinearLayout {

	/**
	 * Called when the user changes the hour, minute or second.
	 */
	public interface OnTimeChangedListener {
		void onTimeChanged(TimePicker view, int hourOfDay, int minute, int seconds);
	}

	private final NumberPicker mHourPicker;
	private final NumberPicker mMinutePicker;
	private final NumberPicker mSecondPicker;
	private boolean mIs24HourView = true;
	private OnTimeChangedListener mOnTimeChangedListener;

	public TimePicker(Context context) {
		this(context, null);
	}

	public TimePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		// Values are set after the wheels are built and before any listener is registered, so
		// construction reports nothing.
		mHourPicker = addPicker(context, 23);
		mMinutePicker = addPicker(context, 59);
		mSecondPicker = addPicker(context, 59);
		Calendar calendar = Calendar.getInstance();
		mHourPicker.setValue(calendar.get(Calendar.HOUR_OF_DAY));
		mMinutePicker.setValue(calendar.get(Calendar.MINUTE));
		mSecondPicker.setValue(calendar.get(Calendar.SECOND));
	}

	private NumberPicker addPicker(Context context, int max) {
		NumberPicker picker = new NumberPicker(context);
		picker.setMinValue(0);
		picker.setMaxValue(max);
		picker.setFormatter(value -> String.format("%02d", value));
		picker.setOnValueChangedListener((p, oldVal, newVal) -> onTimeChanged());
		addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		return picker;
	}

	private void onTimeChanged() {
		// With no listener set, changes are not reported.
		if (mOnTimeChangedListener != null) {
			mOnTimeChangedListener.onTimeChanged(this, getCurrentHour(), getCurrentMinute(),
					getCurrentSeconds());
		}
	}

	public void setOnTimeChangedListener(OnTimeChangedListener listener) {
		mOnTimeChangedListener = listener;
	}

	/**
	 * The hour wheel always runs 0..23; a 12-hour view only changes how hours are labelled.
	 */
	public void setIs24HourView(Boolean is24HourView) {
		mIs24HourView = is24HourView;
		// The formatter reads the field each time it labels a value. In 12-hour view it maps 0 to
		// 12 and 13 to 1, shown as 01, while getCurrentHour still returns 0..23.
		mHourPicker.setFormatter(value -> {
			int hour = value;
			if (!mIs24HourView) {
				hour = value % 12 == 0 ? 12 : value % 12;
			}
			return String.format("%02d", hour);
		});
		// Redraws the wheel so the visible labels use the new formatter.
		mHourPicker.invalidate();
	}

	public Integer getCurrentHour() {
		return mHourPicker.getValue();
	}

	public void setCurrentHour(Integer hour) {
		// This reports a change even when the value is the same as before.
		mHourPicker.setValue(hour);
		onTimeChanged();
	}

	public Integer getCurrentMinute() {
		return mMinutePicker.getValue();
	}

	public void setCurrentMinute(Integer minute) {
		mMinutePicker.setValue(minute);
		onTimeChanged();
	}

	public Integer getCurrentSeconds() {
		return mSecondPicker.getValue();
	}

	public void setCurrentSecond(Integer second) {
		mSecondPicker.setValue(second);
		onTimeChanged();
	}
}
