/*
 * Builds six NumberPicker wheels with equal weight in one horizontal row and seeds them from a
 * Calendar taken at construction. Only the year and month wheels have listeners. Each user change
 * on either one recomputes the day wheel's maximum from that year and month, so the getters never
 * pair a day with a month too short for it.
 */
package com.com.timeline.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Date and time picker: number wheels for year, month, day, hour, minute and second, starting at
 * the current date and time. The day wheel follows the length of the chosen month; the time
 * wheels can be hidden with hideHMS.
 */
public class DatePicker extends LinearLayout {

	private final NumberPicker mYearPicker;
	private final NumberPicker mMonthPicker;
	private final NumberPicker mDayPicker;
	private final NumberPicker mHourPicker;
	private final NumberPicker mMinutePicker;
	private final NumberPicker mSecondPicker;

	public DatePicker(Context context) {
		this(context, null);
	}

	public DatePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		// For current year Y the wheel runs from Y-20 to Y+20, which is 41 values.
		mYearPicker = addPicker(context, year - 20, year + 20, "%04d");
		mMonthPicker = addPicker(context, 1, 12, "%02d");
		mDayPicker = addPicker(context, 1, 31, "%02d");
		mHourPicker = addPicker(context, 0, 23, "%02d");
		mMinutePicker = addPicker(context, 0, 59, "%02d");
		mSecondPicker = addPicker(context, 0, 59, "%02d");
		mYearPicker.setValue(year);
		mMonthPicker.setValue(calendar.get(Calendar.MONTH) + 1);
		// The day range is narrowed before the day is set, so the day wheel's maximum fits the
		// current month from the start.
		updateDayRange();
		mDayPicker.setValue(calendar.get(Calendar.DAY_OF_MONTH));
		mHourPicker.setValue(calendar.get(Calendar.HOUR_OF_DAY));
		mMinutePicker.setValue(calendar.get(Calendar.MINUTE));
		mSecondPicker.setValue(calendar.get(Calendar.SECOND));
		mYearPicker.setOnValueChangedListener((p, oldVal, newVal) -> updateDayRange());
		mMonthPicker.setOnValueChangedListener((p, oldVal, newVal) -> updateDayRange());
	}

	private NumberPicker addPicker(Context context, int min, int max, String format) {
		NumberPicker picker = new NumberPicker(context);
		picker.setMinValue(min);
		picker.setMaxValue(max);
		picker.setFormatter(value -> String.format(format, value));
		addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		return picker;
	}

	private void updateDayRange() {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		// Calendar months are 0-based, hence the minus one, and clearing first drops the time
		// fields. For February getActualMaximum gives 29 in a leap year and 28 otherwise;
		// NumberPicker pulls a day above the new maximum down to it.
		calendar.set(mYearPicker.getValue(), mMonthPicker.getValue() - 1, 1);
		mDayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
	}

	/**
	 * Shows the hour, minute and second wheels when showTime is true, hides them otherwise.
	 */
	public void hideHMS(boolean showTime) {
		int visibility = showTime ? View.VISIBLE : View.GONE;
		mHourPicker.setVisibility(visibility);
		mMinutePicker.setVisibility(visibility);
		mSecondPicker.setVisibility(visibility);
	}

	public int getCurrentYear() {
		return mYearPicker.getValue();
	}

	/** Month of the year, 1..12. */
	public int getCurrentMonth() {
		return mMonthPicker.getValue();
	}

	public int getCurrentDay() {
		return mDayPicker.getValue();
	}

	public int getCurrentHour() {
		return mHourPicker.getValue();
	}

	public int getCurrentMinute() {
		return mMinutePicker.getValue();
	}

	public int getCurrentSeconds() {
		return mSecondPicker.getValue();
	}
}
