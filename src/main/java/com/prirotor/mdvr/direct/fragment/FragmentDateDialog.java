/*
 * Shows a month grid of 42 date buttons in a dialog, lets the user step the shown month back or
 * forward by one month or one year, and reports a tapped day as a yyyy-MM-dd string to a
 * registered listener. onCreateDialog binds the buttons, puts the shared calendar on the first day
 * of the current month and hands the month length and first weekday to fillCalendar. Each
 * navigation listener recomputes year, month, month length and first weekday from that same
 * calendar, then calls fillCalendar again. Each path leaves the calendar on day 1 of the displayed
 * month. A day tap combines the shared year and month fields with the tapped number.
 */
package com.prirotor.mdvr.direct.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.symetia.ibase.utils.ScreenUtil;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.view.ButtonOfDate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FragmentDateDialog extends BaseDialogFragment implements View.OnClickListener
{

	public interface OnDateItemSelectedListener
	{
		/**
		 * Receives the picked date already formatted by mDateFormat, for example "2024-03-05".
		 */
		void onDateItenSelected(String dataTime);
	}

	private static final String TAG = "FragmentDateDialog";

	private TextView mMonthTextView;
	private TextView mYearTextView;

	/**
	 * Matches the 42 buttons calendar_no0 to calendar_no41 bound in onCreateDialog, and the loop
	 * that attaches click listeners runs over exactly this many slots.
	 */
	final private int DEFAULT_DAYS = 42;

	private ButtonOfDate[] calendar_no = new ButtonOfDate[DEFAULT_DAYS];

	/**
	 * Displayed year and zero-based month (0 = January, as in Calendar.MONTH), kept in step with
	 * calendar by onCreateDialog and by every navigation listener; onClick combines them with the
	 * tapped day.
	 */
	private int year;
	private int month;
	/**
	 * Last tapped day of the month, parsed from the button text in onClick.
	 */
	private int day;

	/**
	 * Single cursor for the displayed month; after setup and after each navigation step it sits on
	 * day 1 of that month.
	 */
	private Calendar calendar;

	private OnDateItemSelectedListener mOnDateItemSelectedListener;

	/**
	 * Pattern gives a four-digit year, two-digit month and two-digit day joined by dashes, using
	 * the default locale.
	 */
	private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd");

	private final int [] SLID_COLORS  = {R.color.calendar_slid_red, R.color.calendar_slid_green, R.color.calendar_slid_yellow};

	/**
	 * Filled in onCreate in January-to-December order, so indexes 0 to 11 line up with
	 * Calendar.MONTH values read by getLocaleLanguage.
	 */
	private String[] months;

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		List<String> monthsList = new ArrayList<>();
		monthsList.add(getResources().getString(R.string.months_january));
		monthsList.add(getResources().getString(R.string.months_february));
		monthsList.add(getResources().getString(R.string.months_march));
		monthsList.add(getResources().getString(R.string.months_april));
		monthsList.add(getResources().getString(R.string.months_may));
		monthsList.add(getResources().getString(R.string.months_june));
		monthsList.add(getResources().getString(R.string.months_july));
		monthsList.add(getResources().getString(R.string.months_august));
		monthsList.add(getResources().getString(R.string.months_september));
		monthsList.add(getResources().getString(R.string.months_october));
		monthsList.add(getResources().getString(R.string.months_november));
		monthsList.add(getResources().getString(R.string.months_december));

		months = monthsList.toArray(new String[0]);

		// Runs in onCreate, which the fragment lifecycle calls before onCreateDialog builds the
		// view.
		ScreenUtil.setCustomDensityByLongEdge(getActivity(), getActivity().getApplication());
	}

	@Override public Dialog onCreateDialog(Bundle savedInstanceState) {

		Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);

		View v = getActivity().getLayoutInflater().inflate(R.layout.playback_calendar, null);

		ImageButton premonth_btn = (ImageButton) v.findViewById(R.id.calendar_premonth_btn);
		premonth_btn.setOnClickListener(new PreMonthOnClickListenter());
		ImageButton nextmonth_btn = (ImageButton) v.findViewById(R.id.calendar_nextmonth_btn);
		nextmonth_btn.setOnClickListener(new NextMonthOnClickListener());

		mMonthTextView = (TextView) v.findViewById(R.id.calendar_month_textview);

		ImageButton preyear_btn = (ImageButton) v.findViewById(R.id.calendar_preyear_btn);
		preyear_btn.setOnClickListener(new PreYearOnClickListenter());
		ImageButton nextyear_btn = (ImageButton) v.findViewById(R.id.calendar_nextyear_btn);
		nextyear_btn.setOnClickListener(new NextYearOnClickListener());

		mYearTextView = (TextView) v.findViewById(R.id.calendar_year_textview);

		// A fresh Calendar holding the current date and time; from here on it is the cursor that
		// all four navigation listeners move.
		calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);

		mMonthTextView.setText(getLocaleLanguage(month));
		mYearTextView.setText(String.valueOf(year));

		calendar_no[0] = (ButtonOfDate)v.findViewById(R.id.calendar_no0);
		calendar_no[1] = (ButtonOfDate)v.findViewById(R.id.calendar_no1);
		calendar_no[2] = (ButtonOfDate)v.findViewById(R.id.calendar_no2);
		calendar_no[3] = (ButtonOfDate)v.findViewById(R.id.calendar_no3);
		calendar_no[4] = (ButtonOfDate)v.findViewById(R.id.calendar_no4);
		calendar_no[5] = (ButtonOfDate)v.findViewById(R.id.calendar_no5);
		calendar_no[6] = (ButtonOfDate)v.findViewById(R.id.calendar_no6);
		calendar_no[7] = (ButtonOfDate)v.findViewById(R.id.calendar_no7);
		calendar_no[8] = (ButtonOfDate)v.findViewById(R.id.calendar_no8);
		calendar_no[9] = (ButtonOfDate)v.findViewById(R.id.calendar_no9);
		calendar_no[10] = (ButtonOfDate)v.findViewById(R.id.calendar_no10);
		calendar_no[11] = (ButtonOfDate)v.findViewById(R.id.calendar_no11);
		calendar_no[12] = (ButtonOfDate)v.findViewById(R.id.calendar_no12);
		calendar_no[13] = (ButtonOfDate)v.findViewById(R.id.calendar_no13);
		calendar_no[14] = (ButtonOfDate)v.findViewById(R.id.calendar_no14);
		calendar_no[15] = (ButtonOfDate)v.findViewById(R.id.calendar_no15);
		calendar_no[16] = (ButtonOfDate)v.findViewById(R.id.calendar_no16);
		calendar_no[17] = (ButtonOfDate)v.findViewById(R.id.calendar_no17);
		calendar_no[18] = (ButtonOfDate)v.findViewById(R.id.calendar_no18);
		calendar_no[19] = (ButtonOfDate)v.findViewById(R.id.calendar_no19);
		calendar_no[20] = (ButtonOfDate)v.findViewById(R.id.calendar_no20);
		calendar_no[21] = (ButtonOfDate)v.findViewById(R.id.calendar_no21);
		calendar_no[22] = (ButtonOfDate)v.findViewById(R.id.calendar_no22);
		calendar_no[23] = (ButtonOfDate)v.findViewById(R.id.calendar_no23);
		calendar_no[24] = (ButtonOfDate)v.findViewById(R.id.calendar_no24);
		calendar_no[25] = (ButtonOfDate)v.findViewById(R.id.calendar_no25);
		calendar_no[26] = (ButtonOfDate)v.findViewById(R.id.calendar_no26);
		calendar_no[27] = (ButtonOfDate)v.findViewById(R.id.calendar_no27);
		calendar_no[28] = (ButtonOfDate)v.findViewById(R.id.calendar_no28);
		calendar_no[29] = (ButtonOfDate)v.findViewById(R.id.calendar_no29);
		calendar_no[30] = (ButtonOfDate)v.findViewById(R.id.calendar_no30);
		calendar_no[31] = (ButtonOfDate)v.findViewById(R.id.calendar_no31);
		calendar_no[32] = (ButtonOfDate)v.findViewById(R.id.calendar_no32);
		calendar_no[33] = (ButtonOfDate)v.findViewById(R.id.calendar_no33);
		calendar_no[34] = (ButtonOfDate)v.findViewById(R.id.calendar_no34);
		calendar_no[35] = (ButtonOfDate)v.findViewById(R.id.calendar_no35);
		calendar_no[36] = (ButtonOfDate)v.findViewById(R.id.calendar_no36);
		calendar_no[37] = (ButtonOfDate)v.findViewById(R.id.calendar_no37);
		calendar_no[38] = (ButtonOfDate)v.findViewById(R.id.calendar_no38);
		calendar_no[39] = (ButtonOfDate)v.findViewById(R.id.calendar_no39);
		calendar_no[40] = (ButtonOfDate)v.findViewById(R.id.calendar_no40);
		calendar_no[41] = (ButtonOfDate)v.findViewById(R.id.calendar_no41);

		// Moving to day 1 makes DAY_OF_WEEK the weekday the month starts on (Calendar.SUNDAY = 1
		// through Calendar.SATURDAY = 7).
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		int week = calendar.get(Calendar.DAY_OF_WEEK);
		// getActualMaximum returns this month's length. The month listeners instead read the real
		// last day.
		int days = calendar.getActualMaximum(Calendar.DATE);

		// Every date cell shares this fragment's onClick, which decides through each button's tag
		// whether a tap counts.
		for(int i=0; i<DEFAULT_DAYS; i++) {
			calendar_no[i].setOnClickListener(this);
		}

		// days is the month length, for example 29 for February 2024, and week is the weekday of
		// its 1st.
		fillCalendar(days, week);

		dialog.setContentView(v);

		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.CENTER);

		int widthPixels = dialogWindow.getWindowManager().getDefaultDisplay().getWidth();
		int heightPixels = dialogWindow.getWindowManager().getDefaultDisplay().getHeight();

		// Multiplying before dividing keeps integer truncation to a single step: a 1920x1080
		// display gives a 1536x864 dialog.
		lp.width = widthPixels * 4 / 5;
		lp.height = heightPixels * 4 / 5;
		dialogWindow.setAttributes(lp);

		return dialog;
	}

	public void setOnDateItemSelectedListener(OnDateItemSelectedListener listener) {
		mOnDateItemSelectedListener = listener;
	}

	/**
	 * Receives the month length and the DAY_OF_WEEK of the 1st; it is called from onCreateDialog
	 * and from each navigation listener after year and month are updated.
	 */
	public void fillCalendar(int days, int week) {}

	/**
	 * Maps a zero-based Calendar.MONTH value to its name in months; any value outside 0 to 11
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public String getLocaleLanguage(int month) {
		return months[month];
	}

	private class PreMonthOnClickListenter implements View.OnClickListener
	{
		@Override public void onClick(View v) {
			// Going to day 1 and then back one day lands on the last day of the previous month, so
			// DATE there is that month's length: from March 1, 2024 it reaches February 29, giving
			// month = 1 and days = 29.
			calendar.set(Calendar.DAY_OF_MONTH, 1);
			calendar.add(Calendar.DAY_OF_MONTH, -1);
			year = calendar.get(Calendar.YEAR);
			month = calendar.get(Calendar.MONTH);
			int days = calendar.get(Calendar.DATE);

			mMonthTextView.setText(getLocaleLanguage(month));
			mYearTextView.setText(String.valueOf(year));

			// Back to the 1st of the newly shown month to read its first weekday and leave the
			// cursor on day 1.
			calendar.set(Calendar.DAY_OF_MONTH, 1);
			int week = calendar.get(Calendar.DAY_OF_WEEK);

			fillCalendar(days, week);
		}
	}
	private class NextMonthOnClickListener implements View.OnClickListener
	{
		@Override public void onClick(View v) {
			// Two months ahead, then the day before that month's 1st, is the last day of the next
			// month: from March 1, 2024 it goes to May 1, then April 30, giving month = 3 and days
			// = 30.
			calendar.add(Calendar.MONTH, 2);
			calendar.set(Calendar.DAY_OF_MONTH, 1);
			calendar.add(Calendar.DAY_OF_MONTH, -1);
			year = calendar.get(Calendar.YEAR);
			month = calendar.get(Calendar.MONTH);
			int days = calendar.get(Calendar.DATE);

			mMonthTextView.setText(getLocaleLanguage(month));
			mYearTextView.setText(String.valueOf(year));

			calendar.set(Calendar.DAY_OF_MONTH, 1);
			int week = calendar.get(Calendar.DAY_OF_WEEK);

			fillCalendar(days, week);
		}
	}

	private class PreYearOnClickListenter implements View.OnClickListener
	{
		@Override public void onClick(View v) {
			// Day 1, back eleven months, then back one day lands on the last day of the same month
			// a year earlier: from March 1, 2024 it goes to April 1, 2023, then March 31, 2023,
			// giving days = 31.
			calendar.set(Calendar.DAY_OF_MONTH, 1);
			calendar.add(Calendar.MONTH, -11);
			calendar.add(Calendar.DAY_OF_MONTH, -1);
			year = calendar.get(Calendar.YEAR);
			month = calendar.get(Calendar.MONTH);
			int days = calendar.get(Calendar.DATE);

			Log.d(TAG, "PreYearOnClickListenter.onClick() days = " + days);

			mMonthTextView.setText(getLocaleLanguage(month));
			mYearTextView.setText(String.valueOf(year));

			calendar.set(Calendar.DAY_OF_MONTH, 1);
			int week = calendar.get(Calendar.DAY_OF_WEEK);

			Log.d(TAG, "PreYearOnClickListenter.onClick() week = " + week);

			fillCalendar(days, week);
		}
	}

	private class NextYearOnClickListener implements View.OnClickListener
	{
		@Override public void onClick(View v) {
			// Thirteen months ahead, then the day before the 1st, is the last day of the same
			// month next year: from March 1, 2024 it goes to April 1, 2025, then March 31, 2025.
			calendar.add(Calendar.MONTH, 13);
			calendar.set(Calendar.DAY_OF_MONTH, 1);
			calendar.add(Calendar.DAY_OF_MONTH, -1);
			year = calendar.get(Calendar.YEAR);
			month = calendar.get(Calendar.MONTH);
			int days = calendar.get(Calendar.DATE);

			mMonthTextView.setText(getLocaleLanguage(month));
			mYearTextView.setText(String.valueOf(year));

			calendar.set(Calendar.DAY_OF_MONTH, 1);
			int week = calendar.get(Calendar.DAY_OF_WEEK);

			fillCalendar(days, week);
		}
	}

	@Override
	public void onClick(View v) {
		// The tag must hold a Boolean; only cells tagged true are handled, and a null tag throws
		// NullPointerException when it is unboxed.
		Button btn = (Button) v;
		boolean isVisible = (Boolean)btn.getTag();
		if (isVisible) {
			// The button text must be a plain integer, otherwise Integer.valueOf throws
			// NumberFormatException.
			day = Integer.valueOf(btn.getText().toString());
			Calendar selectedCalendar = Calendar.getInstance();

			// set(year, month, day) leaves the hour, minute and second at the current time, which
			// the date-only format drops; year 2024, month 2 and day 5 format as 2024-03-05.
			selectedCalendar.set(year, month, day);
			String dataTime = mDateFormat.format(selectedCalendar.getTime());

			// Without a listener the tap only records day, and the dialog stays open.
			if (mOnDateItemSelectedListener != null) {
				mOnDateItemSelectedListener.onDateItenSelected(dataTime);
				dismiss();
			}
		}
	}
}
