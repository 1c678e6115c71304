/*
 * Shows a six-week grid of 42 date buttons for one month, asks the playback interface in the
 * background which days of that month have recordings, and colours and enables those days. The
 * month and year buttons move the shared Calendar field and then call refreshCalender, which
 * clears the grid, cancels any running query and starts a new CalendarAsyncTask whose result
 * fillCalendar draws. Two popups write the global stream type and storage type in Constant, which
 * the query reads, so each choice starts a fresh query. Tapping an enabled day sends the formatted
 * date and that day's recording channels to the listener and to the parent FragmentPlayback. The
 * parent must be set through setParentFragment before the view is created for the defaults in
 * onCreateView and initStorageView to apply.
 */
package com.prirotor.mdvr.direct.fragment;

import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.seldetor.video.biz.BaseBiz;
import com.seldetor.video.entity.StreamType;
import com.seldetor.video.utils.GlobalDataUtils;
import com.symetia.common.STEnumType.STStreamType;
import com.symetia.common.STSearchDiskType;
import com.symetia.ibase.IPlayBack;
import com.symetia.ibase.entity.DayOfMonthData;
import com.symetia.ibase.entity.LoginResult;
import com.symetia.sdk2.ExceptionHandler;
import com.symetia.sdk2.biz.PlayBackImpl;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.common.DeviceMainType;
import com.prirotor.mdvr.direct.common.DeviceSubType;
import com.prirotor.mdvr.direct.util.EasyCheckUtils;
import com.prirotor.mdvr.direct.util.SharedPreferencesUtil;
import com.prirotor.mdvr.direct.versions.VersionManager;
import com.prirotor.mdvr.direct.view.ButtonOfDate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Playback calendar that marks the days of a month which have recordings
 * and lets the user choose the stream type and the storage type.
 * Use the {@link FragmentPlaybackCalendar#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FragmentPlaybackCalendar extends Fragment implements View.OnClickListener{

    private static final String TAG = "PlaybackCalendar";
    private static boolean DEBUG = true;

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_YEAR = "year";
    private static final String ARG_MONTH = "month";
    private static final String ARG_DAY = "day";
    private static final String ARG_STREAM_TYPE = "streamType";
    private static final String ARG_STORAGE_TYPE = "storageType";
    private static final String ARG_TSE = "tse";

    /**
     * Six rows of seven cells. The highest cell a day can reach is 6 + 30 = 36, when a 31-day
     * month starts on a Saturday (mWeek 7), so 42 cells are enough.
     */
    private final int DEFAULT_DAYS = 42;
    private int mYear;
    /**
     * Zero-based Calendar.MONTH value, 0 to 11. It indexes mMonths directly and is sent to the
     * device query as mMonth + 1.
     */
    private int mMonth;
    private int mDay;// current day
    /**
     * Calendar.DAY_OF_WEEK of the first day of the shown month, 1 for Sunday through 7 for
     * Saturday. fillCalendar puts day d in cell mWeek - 1 + d - 1, so a month starting on a
     * Tuesday (3) puts day 1 in cell 2.
     */
    private int mWeek;
    /**
     * Number of days in the shown month, read as the day-of-month of its last day.
     */
    private int mLastDay;

    /**
     * Taken from the arguments; it stays 0 when the three-argument factory is used.
     */
    private int loginTse = 0;

    /**
     * After onCreateView and after each navigation click this sits on day 1 of the shown month.
     * The navigation listeners compute the next month from that starting point.
     */
    private Calendar c;
    /**
     * Each button's tag holds the Boolean that fillCalendar sets, and onClick reacts only when it
     * is true.
     */
    private ButtonOfDate[] mDateButton = new ButtonOfDate[DEFAULT_DAYS];
    private View mLoadingView;
    private OnDateItemSelectedListener mOnDateItemSelectedListener;
    /**
     * Formats the date handed to the listener and the parent: year, month and day joined by
     * dashes, with month and day padded to two digits.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private TextView mMonthTextView;
    private TextView mYearTextView;
    /**
     * Month labels in Calendar.MONTH order, so index 0 is January.
     */
    private String[] mMonths;

    /**
     * Playback interface from the PlayBackImpl singleton. Its queryByMonth is called from the
     * background task.
     */
    private IPlayBack mPlayBack;

    /**
     * The query in flight. refreshCalender replaces it, and freeCalendarAsyncTask cancels it and
     * drops the reference.
     */
    private CalendarAsyncTask mCalendarAsyncTask;

    /**
     * Channel indexes that have recordings on the tapped day. It is cleared and refilled on each
     * tap and then passed to the parent.
     */
    private Set<Integer> mValidVideoStatusSet = new HashSet<>();

    /**
     * Parent playback fragment. It is null until setParentFragment is called, and every use here
     * checks for null first.
     */
    public FragmentPlayback mFragmentPlayback;

    /**
     * Day-of-month to DayOfMonthData map from the last drawn query. fillCalendar(null) sets it
     * back to null each time a refresh starts.
     */
    private Map<Integer, DayOfMonthData> mVideoStateOfChannel;

    /**
     * Screen size in pixels, filled in onCreate. The popups are sized as fractions of it.
     */
    private Point mScreenPoint = new Point();

    //PopupWindow of streamtype
    private ImageButton mVideoTypeBtn;
    private TextView mVideoTypeTextView;
    private View mPopupView;
    private PopupWindow mPopupWindow;
    private LinearLayout mMainStreamLayout;
    private LinearLayout mSubStreamLayout;
    private LinearLayout mPhoneStreamLayout;

    //PopupWindow of storagetype
    private ImageButton mStorageTypeBtn;
    private TextView mStorageTypeTextView;
    private View mStoragePopupView;
    private PopupWindow mStoragePopupWindow;
    private LinearLayout mMainStorageLayout;
    private LinearLayout mSubStorageLayout;

    //parse user password
    private MyApp myApp;
    private String playBackPwdString;

	/**
	 * Login result captured at construction. It supplies the channel count, the device main and
	 * sub types, and the tse value that locks some choices.
	 */
	private LoginResult loginResult;

    /**
     * The month is zero-based, because it goes straight into Calendar.set and also indexes
     * mMonths.
     */
    public static FragmentPlaybackCalendar newInstance(int year, int month, int day, int tse) {
        FragmentPlaybackCalendar fragment = new FragmentPlaybackCalendar();
        Bundle args = new Bundle();
        args.putInt(ARG_YEAR, year);
        args.putInt(ARG_MONTH, month);
        args.putInt(ARG_DAY, day);
        args.putInt(ARG_TSE, tse);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Without ARG_TSE in the bundle, getInt returns 0 for it in onCreate.
     */
    public static FragmentPlaybackCalendar newInstance(int year, int month, int day) {
        FragmentPlaybackCalendar fragment = new FragmentPlaybackCalendar();
        Bundle args = new Bundle();
        args.putInt(ARG_YEAR, year);
        args.putInt(ARG_MONTH, month);
        args.putInt(ARG_DAY, day);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The services are read here, so this fragment keeps the login result that is current when it
     * is constructed, including when the system recreates it.
     */
    public FragmentPlaybackCalendar() {
        // Required empty public constructor
        mPlayBack = PlayBackImpl.getInstance();
		loginResult =  GlobalDataUtils.getInstance().getLoginResult();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These log lines run before the arguments are read, so they print the field defaults.
        if (DEBUG) {
            Log.d(TAG, "onCreate()");
            Log.d(TAG, "this=" + this);
            Log.d(TAG, "年-月-日=" + mYear + "-" + mMonth + "-" + mDay);
        }
        super.onCreate(savedInstanceState);
        // Arguments are copied after super.onCreate. Without arguments year, month and day stay 0.
        if (getArguments() != null) {
            mYear = getArguments().getInt(ARG_YEAR);
            mMonth = getArguments().getInt(ARG_MONTH);
            mDay = getArguments().getInt(ARG_DAY);
            loginTse = getArguments().getInt(ARG_TSE);
        }
        // The labels are added in Calendar.MONTH order so that getLocaleLanguage can index them by
        // mMonth with no mapping.
        List<String> arrayList = new ArrayList<String>();
        arrayList.add(getResources().getString(R.string.months_january));
        arrayList.add(getResources().getString(R.string.months_february));
        arrayList.add(getResources().getString(R.string.months_march));
        arrayList.add(getResources().getString(R.string.months_april));
        arrayList.add(getResources().getString(R.string.months_may));
        arrayList.add(getResources().getString(R.string.months_june));
        arrayList.add(getResources().getString(R.string.months_july));
        arrayList.add(getResources().getString(R.string.months_august));
        arrayList.add(getResources().getString(R.string.months_september));
        arrayList.add(getResources().getString(R.string.months_october));
        arrayList.add(getResources().getString(R.string.months_november));
        arrayList.add(getResources().getString(R.string.months_december));
        mMonths = arrayList.toArray(new String[0]);
        myApp = (MyApp) getActivity().getApplication();

        // initStorageView and initStreamTypeView need the screen size, and they run later in
        // onCreateView.
        getActivity().getWindow().getWindowManager().getDefaultDisplay().getSize(mScreenPoint);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (DEBUG) {
            Log.d(TAG, "onCreateView()");
            Log.d(TAG, "年-月-日=" + mYear + "-" + mMonth + "-" + mDay);
        }
        // The view is inflated without a parent, so layout params from the container are not
        // applied to the root.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.device_playback_calendar, null);
        mLoadingView = view.findViewById(R.id.calendar_progressBar);
        ImageButton preMonthBtn = (ImageButton) view.findViewById(R.id.calendar_premonth_btn);
        preMonthBtn.setOnClickListener(new PreMonthOnClickListenter());
        ImageButton nextMonthButton = (ImageButton) view.findViewById(R.id.calendar_nextmonth_btn);
        nextMonthButton.setOnClickListener(new NextMonthOnClickListener());
        mMonthTextView = (TextView) view.findViewById(R.id.calendar_month_textview);

        ImageButton preYearBtn = (ImageButton) view.findViewById(R.id.calendar_preyear_btn);
        preYearBtn.setOnClickListener(new PreYearOnClickListenter());
        ImageButton nextYearButton = (ImageButton) view.findViewById(R.id.calendar_nextyear_btn);
        nextYearButton.setOnClickListener(new NextYearOnClickListener());
        mYearTextView = (TextView) view.findViewById(R.id.calendar_year_textview);

        // c starts on the requested day. The steps below turn that into the month's day count and
        // first weekday.
        c = Calendar.getInstance();
        c.set(mYear, mMonth, mDay);

        mMonthTextView.setText(getLocaleLanguage(mMonth));
        mYearTextView.setText(String.valueOf(mYear));

        mDateButton[0] = (ButtonOfDate) view.findViewById(R.id.calendar_no0);
        mDateButton[1] = (ButtonOfDate) view.findViewById(R.id.calendar_no1);
        mDateButton[2] = (ButtonOfDate) view.findViewById(R.id.calendar_no2);
        mDateButton[3] = (ButtonOfDate) view.findViewById(R.id.calendar_no3);
        mDateButton[4] = (ButtonOfDate) view.findViewById(R.id.calendar_no4);
        mDateButton[5] = (ButtonOfDate) view.findViewById(R.id.calendar_no5);
        mDateButton[6] = (ButtonOfDate) view.findViewById(R.id.calendar_no6);
        mDateButton[7] = (ButtonOfDate) view.findViewById(R.id.calendar_no7);
        mDateButton[8] = (ButtonOfDate) view.findViewById(R.id.calendar_no8);
        mDateButton[9] = (ButtonOfDate) view.findViewById(R.id.calendar_no9);
        mDateButton[10] = (ButtonOfDate) view.findViewById(R.id.calendar_no10);
        mDateButton[11] = (ButtonOfDate) view.findViewById(R.id.calendar_no11);
        mDateButton[12] = (ButtonOfDate) view.findViewById(R.id.calendar_no12);
        mDateButton[13] = (ButtonOfDate) view.findViewById(R.id.calendar_no13);
        mDateButton[14] = (ButtonOfDate) view.findViewById(R.id.calendar_no14);
        mDateButton[15] = (ButtonOfDate) view.findViewById(R.id.calendar_no15);
        mDateButton[16] = (ButtonOfDate) view.findViewById(R.id.calendar_no16);
        mDateButton[17] = (ButtonOfDate) view.findViewById(R.id.calendar_no17);
        mDateButton[18] = (ButtonOfDate) view.findViewById(R.id.calendar_no18);
        mDateButton[19] = (ButtonOfDate) view.findViewById(R.id.calendar_no19);
        mDateButton[20] = (ButtonOfDate) view.findViewById(R.id.calendar_no20);
        mDateButton[21] = (ButtonOfDate) view.findViewById(R.id.calendar_no21);
        mDateButton[22] = (ButtonOfDate) view.findViewById(R.id.calendar_no22);
        mDateButton[23] = (ButtonOfDate) view.findViewById(R.id.calendar_no23);
        mDateButton[24] = (ButtonOfDate) view.findViewById(R.id.calendar_no24);
        mDateButton[25] = (ButtonOfDate) view.findViewById(R.id.calendar_no25);
        mDateButton[26] = (ButtonOfDate) view.findViewById(R.id.calendar_no26);
        mDateButton[27] = (ButtonOfDate) view.findViewById(R.id.calendar_no27);
        mDateButton[28] = (ButtonOfDate) view.findViewById(R.id.calendar_no28);
        mDateButton[29] = (ButtonOfDate) view.findViewById(R.id.calendar_no29);
        mDateButton[30] = (ButtonOfDate) view.findViewById(R.id.calendar_no30);
        mDateButton[31] = (ButtonOfDate) view.findViewById(R.id.calendar_no31);
        mDateButton[32] = (ButtonOfDate) view.findViewById(R.id.calendar_no32);
        mDateButton[33] = (ButtonOfDate) view.findViewById(R.id.calendar_no33);
        mDateButton[34] = (ButtonOfDate) view.findViewById(R.id.calendar_no34);
        mDateButton[35] = (ButtonOfDate) view.findViewById(R.id.calendar_no35);
        mDateButton[36] = (ButtonOfDate) view.findViewById(R.id.calendar_no36);
        mDateButton[37] = (ButtonOfDate) view.findViewById(R.id.calendar_no37);
        mDateButton[38] = (ButtonOfDate) view.findViewById(R.id.calendar_no38);
        mDateButton[39] = (ButtonOfDate) view.findViewById(R.id.calendar_no39);
        mDateButton[40] = (ButtonOfDate) view.findViewById(R.id.calendar_no40);
        mDateButton[41] = (ButtonOfDate) view.findViewById(R.id.calendar_no41);
        if (DEBUG) {
            Log.d(TAG, "onCreateView() date=" + mDateFormat.format(c.getTime()));
        }
        // Add a month, go to its first day, then step back one day to reach the last day of the
        // requested month. For example, from any day of a 30-day month this lands on day 30, so
        // mLastDay is 30. If the next month is shorter, add clamps the day, but the day is set to
        // 1 right after, so this has no effect.
        c.add(Calendar.MONTH, 1);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.DAY_OF_MONTH, -1);
        mLastDay = c.get(Calendar.DAY_OF_MONTH);
        // Moving to day 1 gives the weekday for the grid offset and leaves c where the navigation
        // listeners expect it.
        c.set(Calendar.DAY_OF_MONTH, 1);
        mWeek = c.get(Calendar.DAY_OF_WEEK);
        if (DEBUG) {
            Log.d(TAG, "onCreateView() date=" + mDateFormat.format(c.getTime()));
        }

        // All 42 buttons share this fragment's onClick, which tells them apart by view id.
        for (int i = 0; i < DEFAULT_DAYS; i++) {
            mDateButton[i].setOnClickListener(this);
        }

        // Draws an empty, disabled grid for the month and starts the first query.
        refreshCalender();

        mVideoTypeBtn = (ImageButton) view.findViewById(R.id.playback_video_type_btn);
        mVideoTypeBtn.setOnClickListener(this);
        mStorageTypeBtn = (ImageButton) view.findViewById(R.id.playback_storage_type_btn);
        mStorageTypeBtn.setOnClickListener(this);
        mVideoTypeTextView = (TextView) view.findViewById(R.id.playback_video_type_textview);
        mStorageTypeTextView = (TextView) view.findViewById(R.id.playback_storage_type_textview);

        // When storage cannot be chosen, storage type 0 is fixed, which the query turns into DISK.
        if (!VersionManager.playback_showSelectStorageType) {
            mStorageTypeTextView.setVisibility(View.GONE);
            mStorageTypeBtn.setVisibility(View.GONE);

            Constant.Playback_Storage_Type = 0;
        }
        // When the stream cannot be chosen, main stream is forced only if the parent is already
        // set.
        if (!VersionManager.playback_showSelectStreamType) {
            mVideoTypeBtn.setVisibility(View.GONE);
            mVideoTypeTextView.setVisibility(View.GONE);

            if (mFragmentPlayback != null) {
                Constant.PlaybackStreamType = StreamType.MAIN_STREAM_TYPE.get();
            }
        }
        // Storage is initialised first because it can force the stream to MAIN and lock the stream
        // button. The stream labels are then set from the resulting Constant value.
        initStorageView(view);
        initStreamTypeView(view);

        return view;
    }


    /**
     * init stream type views
     */
    public void initStreamTypeView(View view) {
        // Inflates the stream-type popup and sizes it to a fifth of the screen width and a quarter
        // of its height.
        mPopupView = LayoutInflater.from(getActivity()).inflate(R.layout.playback_video_type_popup_widow,
                null);
        mPopupWindow = new PopupWindow(getActivity());
        mPopupWindow.setContentView(mPopupView);
        mPopupWindow.setWidth(mScreenPoint.x / 5);
        mPopupWindow.setHeight(mScreenPoint.y / 4);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // Sets a background drawable together with outside-touchable, so that a touch outside can
        // dismiss the popup.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        mSubStreamLayout = (LinearLayout) mPopupView
                .findViewById(R.id.video_sub_type_linearLayout);
        mSubStreamLayout.setOnClickListener(this);
        mMainStreamLayout = (LinearLayout) mPopupView
                .findViewById(R.id.video_main_type_linearLayout);
        mMainStreamLayout.setOnClickListener(this);
        mPhoneStreamLayout = (LinearLayout) mPopupView
                .findViewById(R.id.video_phone_type_linearLayout);
        mPhoneStreamLayout.setOnClickListener(this);
        MyApp myApp = (MyApp) getActivity().getApplication();
        // On X1 devices of sub type H or N only the main stream item remains. The hidden items'
        // listeners are removed as well.
        if (loginResult.getMainType() == DeviceMainType.X1.getValue()) {
            Log.i(TAG, "device main model X1");
            if (loginResult.getSubType() == DeviceSubType.X1_H.getValue() ||
                    loginResult.getSubType() == DeviceSubType.X1_N.getValue()) {
                Log.i(TAG, "device sub model H or N");
                mSubStreamLayout.setVisibility(View.GONE);
                mSubStreamLayout.setOnClickListener(null);
                mPhoneStreamLayout.setVisibility(View.GONE);
                mPhoneStreamLayout.setOnClickListener(null);

                // only the main stream item is left, so shrink the popup
                mPopupWindow.setHeight(mScreenPoint.y / 3 / 3);
            }
        }

        // Syncs the label with the current stream type. Sub shows the sub label and, when tse is 0
        // or -1, also forces storage type 1. Main and phone both show the main label, and any
        // other value leaves the label as it is.
        if (Constant.PlaybackStreamType == StreamType.SUB_STREAM_TYPE.get()) {
            mVideoTypeTextView.setText(R.string.video_sub_type);
            if (loginResult.getLoginTse() == 0
                    || loginResult.getLoginTse() == -1) {
                mStorageTypeTextView.setText(R.string.storage_sub_type);
                Constant.Playback_Storage_Type = 1;
            }
        } else if (Constant.PlaybackStreamType == StreamType.MAIN_STREAM_TYPE.get()
                || Constant.PlaybackStreamType == StreamType.PHONE_STREAM_TYPE.get()){
            mVideoTypeTextView.setText(R.string.video_main_type);
        }
    }


    /**
     * init storage type views
     */
    private void initStorageView(View view) {
        // Builds the storage popup with the same size and touch setup as the stream popup.
        mStoragePopupView = LayoutInflater.from(getActivity()).inflate(
                R.layout.playback_storage_type_popup_widow, null);
        mStoragePopupWindow = new PopupWindow(getActivity());
        mStoragePopupWindow.setContentView(mStoragePopupView);
        mStoragePopupWindow.setWidth(mScreenPoint.x / 5);
        mStoragePopupWindow.setHeight(mScreenPoint.y / 4);

        mStoragePopupWindow.setTouchable(true);
        mStoragePopupWindow.setOutsideTouchable(true);
        mStoragePopupWindow.setBackgroundDrawable(new BitmapDrawable());

        mMainStorageLayout = (LinearLayout) mStoragePopupView
                .findViewById(R.id.storage_main_type_linearLayout);
        mMainStorageLayout.setOnClickListener(this);
        mSubStorageLayout = (LinearLayout) mStoragePopupView
                .findViewById(R.id.storage_sub_type_linearLayout);
        mSubStorageLayout.setOnClickListener(this);
        // Main storage is kept only when the parent is set and storage is already 0. Otherwise
        // storage becomes 1, so without a parent this always ends on sub storage.
        if (mFragmentPlayback != null
                && Constant.Playback_Storage_Type == 0) {
            mStorageTypeTextView.setText(getActivity().getResources().getString(R.string.storage_main_type));
            Constant.Playback_Storage_Type = 0;
            Constant.PlaybackStreamType = STStreamType.MAIN.getValue();
            // With tse 0 or -1, main storage locks the stream button, so the stream stays MAIN
            // until sub storage is chosen.
            if (loginResult.getLoginTse() == 0
                    || loginResult.getLoginTse() == -1)
            {
                mVideoTypeBtn.setClickable(false);
            }
        } else {
            mStorageTypeTextView.setText(getActivity().getResources().getString(R.string.storage_sub_type));
            Constant.Playback_Storage_Type = 1;
            mVideoTypeBtn.setClickable(true);
        }
    }

    /**
     * Draws the grid. With a null map it shows only day numbers, all disabled, which is the
     * loading state. With a map, days that have an entry become tappable and get a colour mark for
     * their recording kind.
     */
    public void fillCalendar(Map<Integer, DayOfMonthData> result) {

        if (DEBUG) {
            Log.d(TAG, "fillCalendar()" + mDateFormat.format(c.getTime()));
        }
        mVideoStateOfChannel = result;
        if (DEBUG) {
            Log.d(TAG, "fillCalendar() result = " + result);
        }
        // Every cell is reset first, so cells left over from a month with a different start or
        // length become blank and disabled.
        int date = 1;
        for (int i = 0; i < DEFAULT_DAYS; i++) {
            mDateButton[i].setText("");
            mDateButton[i].setTag(false);
            mDateButton[i].setBackgroundResource(R.color.calendar_btn_bg);
            mDateButton[i].setVideoType(0);
        }
        // Walks days 1 to mLastDay. Each day goes in the cell offset by the month's first weekday.
        while (date <= mLastDay) {
            if (result != null) {
                DayOfMonthData dayOfMonthData = result.get(date);
                boolean enabled = false;
                if (dayOfMonthData != null) {

                    // the property is read as a hex number of record flags
                    int bytes = Integer.parseInt("" + dayOfMonthData.getProperty(), 16);
                    boolean REC_ALL = (bytes >> 1 & 0x01) == 0x01;
                    boolean REC_PART = (bytes & 0x01) == 0x01;
                    boolean REC_ALARM = (bytes >> 6 & 0x01) == 0x01;
                    // Alarm takes priority over all, and all over part, giving video types 3, 2
                    // and 1. The colour is set only while attached, because getResources needs the
                    // host activity.
                    if (REC_ALARM) {
                        mDateButton[mWeek - 1 + date - 1]
                                .setVideoType(3);
                        if(getActivity() != null) {
                            mDateButton[mWeek - 1 + date - 1]
                                    .setVideoColor(getResources().getColor(R.color.calendar_slid_yellow));
                        }

                    } else if (REC_ALL){
                        mDateButton[mWeek - 1 + date - 1]
                                .setVideoType(2);
                        if(getActivity() != null) {
                            mDateButton[mWeek - 1 + date - 1]
                                    .setVideoColor(getResources().getColor(R.color.calendar_slid_red));
                        }
                    } else if (REC_PART) {
                        mDateButton[mWeek - 1 + date - 1]
                                .setVideoType(1);
                        if(getActivity() != null) {
                            mDateButton[mWeek - 1 + date - 1]
                                    .setVideoColor(getResources().getColor(R.color.calendar_slid_green));
                        }
                    }

                    // Any entry for the day enables it, even with no flag bits set. In that case
                    // its video type stays 0 from the reset.
                    enabled = true;
                }
                if (enabled) {
                    mDateButton[mWeek - 1 + date - 1]
                            .setBackgroundResource(R.drawable.playback_calendar_btn_bg_selector);
                }
                // This tag is the only thing onClick checks before reading mVideoStateOfChannel.
                mDateButton[mWeek - 1 + date - 1].setTag(enabled);
            }
            // The button text is parsed back into mDay when the day is tapped.
            mDateButton[mWeek - 1 + date - 1].setText(String.valueOf(date));
            date++;
        }
    }

    public void setOnDateItemSelectedListener(OnDateItemSelectedListener lsnr) {
        mOnDateItemSelectedListener = lsnr;
    }

    /**
     * Expects 0 to 11. Any other value throws ArrayIndexOutOfBoundsException.
     */
    public String getLocaleLanguage(int month) {
        return mMonths[month];
    }

    /**
     * Moves to the previous month. From day 1, stepping back one day lands on the last day of the
     * previous month, which gives its year, month and day count at once; Calendar rolls the year
     * back across January.
     */
    private class PreMonthOnClickListenter implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (DEBUG) {
                Log.d(TAG, "PreMonthOnClickListenter.onClick()"
                        + " date=" + mDateFormat.format(c.getTime()));
            }
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.add(Calendar.DAY_OF_MONTH, -1);
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            if (mFragmentPlayback != null) {
                mFragmentPlayback.setYear(mYear);
                mFragmentPlayback.setMonth(mMonth);
            }
            mLastDay = c.get(Calendar.DAY_OF_MONTH);
            mMonthTextView.setText(getLocaleLanguage(mMonth));
            mYearTextView.setText(String.valueOf(mYear));
            c.set(Calendar.DAY_OF_MONTH, 1);
            mWeek = c.get(Calendar.DAY_OF_WEEK);

            refreshCalender();

            if (DEBUG) {
                Log.d(TAG, "PreMonthOnClickListenter.onClick(void)"
                        + " date=" + mDateFormat.format(c.getTime()));
            }

        }

    }

    /**
     * Moves to the next month. From day 1 of month m, adding two months reaches day 1 of m + 2,
     * and stepping back a day gives the last day of m + 1.
     */
    private class NextMonthOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            c.add(Calendar.MONTH, 2);
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.add(Calendar.DAY_OF_MONTH, -1);
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            if (mFragmentPlayback != null) {
                mFragmentPlayback.setYear(mYear);
                mFragmentPlayback.setMonth(mMonth);
            }
            mLastDay = c.get(Calendar.DAY_OF_MONTH);
            mMonthTextView.setText(getLocaleLanguage(mMonth));
            mYearTextView.setText(String.valueOf(mYear));
            c.set(Calendar.DAY_OF_MONTH, 1);
            mWeek = c.get(Calendar.DAY_OF_WEEK);

            refreshCalender();
        }

    }

    /**
     * Moves back a year. From day 1 of month m, minus 11 months gives day 1 of m + 1 in the
     * previous year, and minus one day gives the last day of m in that year.
     */
    private class PreYearOnClickListenter implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.add(Calendar.MONTH, -11);
            c.add(Calendar.DAY_OF_MONTH, -1);
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            if (mFragmentPlayback != null) {
                mFragmentPlayback.setYear(mYear);
                mFragmentPlayback.setMonth(mMonth);
            }
            mLastDay = c.get(Calendar.DAY_OF_MONTH);
            if (DEBUG) {
                Log.d(TAG, "PreYearOnClickListenter.onClick()" + " days = " + mLastDay);
            }
            mMonthTextView.setText(getLocaleLanguage(mMonth));
            mYearTextView.setText(String.valueOf(mYear));
            c.set(Calendar.DAY_OF_MONTH, 1);
            mWeek = c.get(Calendar.DAY_OF_WEEK);
            if (DEBUG) {
                Log.d(TAG, "PreYearOnClickListenter.onClick()" + " week = " + mWeek);
            }

            refreshCalender();
        }

    }

    /**
     * Moves forward a year. Adding 13 months to day 1 of month m reaches day 1 of m + 1 next year,
     * and stepping back a day gives the last day of m next year.
     */
    private class NextYearOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            c.add(Calendar.MONTH, 13);
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.add(Calendar.DAY_OF_MONTH, -1);
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            if (mFragmentPlayback != null) {
                mFragmentPlayback.setYear(mYear);
                mFragmentPlayback.setMonth(mMonth);
            }
            mLastDay = c.get(Calendar.DAY_OF_MONTH);
            mMonthTextView.setText(getLocaleLanguage(mMonth));
            mYearTextView.setText(String.valueOf(mYear));
            c.set(Calendar.DAY_OF_MONTH, 1);
            mWeek = c.get(Calendar.DAY_OF_WEEK);

            refreshCalender();
        }

    }

    /**
     * Receives the tapped day as text formatted by mDateFormat.
     */
    public interface OnDateItemSelectedListener {
        public void onDateItenSelected(String date);
    }

    /**
     * Handles the date cells, the two popup buttons and the four popup items by view id. Each
     * popup item rewrites the Constant values and then re-queries.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.calendar_no0:
            case R.id.calendar_no1:
            case R.id.calendar_no2:
            case R.id.calendar_no3:
            case R.id.calendar_no4:
            case R.id.calendar_no5:
            case R.id.calendar_no6:
            case R.id.calendar_no7:
            case R.id.calendar_no8:
            case R.id.calendar_no9:
            case R.id.calendar_no10:
            case R.id.calendar_no11:
            case R.id.calendar_no12:
            case R.id.calendar_no13:
            case R.id.calendar_no14:
            case R.id.calendar_no15:
            case R.id.calendar_no16:
            case R.id.calendar_no17:
            case R.id.calendar_no18:
            case R.id.calendar_no19:
            case R.id.calendar_no20:
            case R.id.calendar_no21:
            case R.id.calendar_no22:
            case R.id.calendar_no23:
            case R.id.calendar_no24:
            case R.id.calendar_no25:
            case R.id.calendar_no26:
            case R.id.calendar_no27:
            case R.id.calendar_no28:
            case R.id.calendar_no29:
            case R.id.calendar_no30:
            case R.id.calendar_no31:
            case R.id.calendar_no32:
            case R.id.calendar_no33:
            case R.id.calendar_no34:
            case R.id.calendar_no35:
            case R.id.calendar_no36:
            case R.id.calendar_no37:
            case R.id.calendar_no38:
            case R.id.calendar_no39:
            case R.id.calendar_no40:
            case R.id.calendar_no41:
                Button dateButton = (Button) view;
                // fillCalendar sets a Boolean tag on every cell, so only days drawn as enabled
                // from a query result get past this check.
                if ((Boolean) view.getTag() == true) {
                    mDay = Integer.valueOf(dateButton.getText().toString());
                    // This local Calendar shadows the field c, so the field stays on day 1 of the
                    // shown month.
                    Calendar c = Calendar.getInstance();
                    c.set(mYear, mMonth, mDay);
                    String date = mDateFormat.format(c.getTime());
                    if (mOnDateItemSelectedListener != null) {
                        mOnDateItemSelectedListener.onDateItenSelected(date);

                    }
					
					if (mFragmentPlayback != null) {
                        // Moves the parent to page 2 and hands it the chosen date, both as text
                        // and as parts.
                        mFragmentPlayback.setCurrentItem(2);
                        mFragmentPlayback.setDate(date);
                        mFragmentPlayback.setYear(mYear);
                        mFragmentPlayback.setMonth(mMonth);
                        mFragmentPlayback.setDay(mDay);
                    }

                    mValidVideoStatusSet.clear();
                    // Not null here: a true tag is set only when fillCalendar received a non-null
                    // map that had an entry for this day.
                    DayOfMonthData dayOfMonthData = mVideoStateOfChannel.get(mDay);

                    int channelNums=dayOfMonthData.getChannelNums();
                    int[] channelRecordStatus=new int[channelNums];
                    if (dayOfMonthData != null) {
                        // Channel k is listed when bit k of getChannelBits is set, for k below
                        // getChannelNums. For example, bits 5 (binary 101) with 4 channels give
                        // {0, 2}.
                        for (int k = 0; k < channelNums; k++) {
                            if ((dayOfMonthData.getChannelBits() >> k & 0x01) != 0) {
                                mValidVideoStatusSet.add(k);
                                channelRecordStatus[k]=dayOfMonthData.getProperty();
                            }
                        }
                    }
                    if (mFragmentPlayback != null) {
                        mFragmentPlayback.setChannelSet(mValidVideoStatusSet);
                        mFragmentPlayback.setVideoStateOfAllChannel(dayOfMonthData.getChannelsRecordStates());
                        mFragmentPlayback.showOptions();
                    }

                }
                break;

            case R.id.playback_video_type_btn:
                // Both popups open below their label, 6 pixels down.
                mPopupWindow.showAsDropDown(mVideoTypeTextView, 0, 6);
                break;
            case R.id.playback_storage_type_btn:
                mStoragePopupWindow.showAsDropDown(mStorageTypeTextView, 0, 6);
                break;
            // Sub stream. With tse 0 or -1 it also switches storage to 1 and shows the sub storage
            // label.
            case R.id.video_sub_type_linearLayout:
                mPopupWindow.dismiss();
                mVideoTypeTextView.setText(R.string.video_sub_type);
                Constant.PlaybackStreamType = STStreamType.SUB.getValue();

                if (loginResult.getLoginTse() == 0
                        || loginResult.getLoginTse() == -1) {
                    mStorageTypeTextView.setText(R.string.storage_sub_type);
                    Constant.Playback_Storage_Type = 1;
                }

                refreshCalender();
                break;
            // The main item maps to MAIN on storage 0 and to IMAGE on storage 1. Any other storage
            // value leaves the stream type unchanged.
            case R.id.video_main_type_linearLayout:
                mPopupWindow.dismiss();
                mVideoTypeTextView.setText(R.string.video_main_type);
                if (Constant.Playback_Storage_Type == 0) {
                    Constant.PlaybackStreamType = STStreamType.MAIN.getValue();
                } else if (Constant.Playback_Storage_Type == 1) {
                    Constant.PlaybackStreamType = STStreamType.IMAGE.getValue();
                }
                refreshCalender();
                break;
            case R.id.storage_sub_type_linearLayout:
                mStoragePopupWindow.dismiss();
                mStorageTypeTextView.setText(R.string.storage_sub_type);

                Constant.Playback_Storage_Type = 1;
                // The visible stream label decides the new stream type: on sub storage the main
                // label means IMAGE. The stream button is unlocked here.
                if (mVideoTypeTextView.getText().equals(
                        getActivity().getResources()
                                .getString(R.string.video_main_type))) {
                    Constant.PlaybackStreamType = STStreamType.IMAGE.getValue();
                }
                mVideoTypeBtn.setClickable(true);

                refreshCalender();
                break;
            case R.id.storage_main_type_linearLayout:
                mStoragePopupWindow.dismiss();
                mStorageTypeTextView.setText(R.string.storage_main_type);

                Constant.Playback_Storage_Type = 0;
                // On main storage the main label means MAIN. With tse 0 or -1 the stream is also
                // forced to MAIN and its button locked.
                if (mVideoTypeTextView.getText().equals(
                        getActivity().getResources().getString(R.string.video_main_type))) {

                    Constant.PlaybackStreamType = STStreamType.MAIN.getValue();
                }
                if (loginResult.getLoginTse() == 0
                        || loginResult.getLoginTse() == -1) {
                    mVideoTypeBtn.setClickable(false);
                    mVideoTypeTextView.setText(R.string.video_main_type);
                    Constant.PlaybackStreamType = STStreamType.MAIN.getValue();
                }

                refreshCalender();
                break;
        }
    }

    /**
     * Clears the grid first so that stale days cannot be tapped while loading. The old task is
     * cancelled so its result is not drawn, because a cancelled AsyncTask gets onCancelled instead
     * of onPostExecute. The new task runs on BaseBiz's executor with no parameters.
     */
    public void refreshCalender() {
        fillCalendar(null);
        freeCalendarAsyncTask();
        mCalendarAsyncTask = new CalendarAsyncTask();
        mCalendarAsyncTask.executeOnExecutor(BaseBiz.getMultiExe(), new Integer[]{});
    }

    /**
     * Cancels with interruption allowed and drops the reference, so a later refresh starts from a
     * clean state.
     */
    private void freeCalendarAsyncTask() {
        if (mCalendarAsyncTask != null) {
            mCalendarAsyncTask.cancel(true);
            mCalendarAsyncTask = null;
        }
    }

    /**
     * Builds a channel mask with bit i set for each channel below intBits, skipping channels in
     * the list chosen by XIAO_CHE_USER_TYPE 1 or 2. For example, 4 channels with none skipped give
     * 1 + 2 + 4 + 8 = 15. If channel 2 is skipped the result is 11. Zero channels give 0.
     */
    private long int2Bits(int intBits) {
        long bits = 0;
        for (int i = 0; i < intBits; i++) {
            if ((Constant.XIAO_CHE_USER_TYPE == 1 && Constant.PL_CHANNEL_LIST.contains(i))
                    || (Constant.XIAO_CHE_USER_TYPE == 2 && Constant.ET_CHANNEL_LIST.contains(i))) {
                continue;
            }
            bits += 1 << i;
        }
        return bits;
    }

    // save the secondary password of the current user
    private void parseUserPwd() {
        // Expects a JSON object holding a UIF array of entries with UN and SPW. Entries missing
        // either key are skipped. Each entry whose UN equals the app's user name saves its SPW, so
        // a later match overwrites an earlier one. A JSON error stops the loop and goes to
        // ExceptionHandler.
        if (!EasyCheckUtils.isEmpty(playBackPwdString)) {
            try {
                JSONObject completeObject = new JSONObject(playBackPwdString);
                if (completeObject.has("UIF")) {
                    JSONArray pwdInfoArray = completeObject.getJSONArray("UIF");
                    if (pwdInfoArray == null) {
                        return;
                    }
                    for (int index = 0; index < pwdInfoArray.length(); ++index) {
                        JSONObject pwdInfoObject = pwdInfoArray.getJSONObject(index);
                        if (pwdInfoObject != null && pwdInfoObject.has("UN") && pwdInfoObject.has("SPW")) {
                            String userName = pwdInfoObject.getString("UN");
                            if (myApp.getUserName().equals(userName)) {
                                String userSecPwd = pwdInfoObject.getString("SPW");
                                SharedPreferencesUtil
                                        .getInstance(myApp).saveUserSecPwd(userSecPwd);
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                ExceptionHandler.INSTANCE.handle(e);
            }
        }
    }

    /**
     * Runs the month query off the UI thread and draws its day map on the UI thread. The Integer
     * parameters are not read.
     */
    private class CalendarAsyncTask extends AsyncTask<Integer, Void, Map<Integer, DayOfMonthData>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The spinner shows while the query runs and is hidden in onPostExecute.
            mLoadingView.setVisibility(View.VISIBLE);
        }

        @Override
        protected Map<Integer, DayOfMonthData> doInBackground(Integer... params) {
            String playBackPwd = playBackPwdString;
            Log.d(TAG, "playBackPwdString is empty: " + EasyCheckUtils.isEmpty(playBackPwdString));

			// Storage 0 maps to DISK and any other value to SDCARD. A stream Constant matching
			// none of SUB, MAIN or IMAGE falls back to MAIN.
			STStreamType streamType = STStreamType.MAIN;
			
			STSearchDiskType diskType = STSearchDiskType.SDCARD;
            if (Constant.Playback_Storage_Type == 0) {
				diskType = STSearchDiskType.DISK;
			}
			
			if (Constant.PlaybackStreamType == STStreamType.SUB.getValue()) {
				streamType = STStreamType.SUB;
			} else if (Constant.PlaybackStreamType == STStreamType.MAIN.getValue()) {
				streamType = STStreamType.MAIN;
			} else if (Constant.PlaybackStreamType == STStreamType.IMAGE.getValue()) {
				streamType = STStreamType.IMAGE;
			}

            // When the version flag is set, SUB is queried whatever stream is selected. mMonth + 1
            // turns Calendar's zero-based month into 1 to 12, and the channel mask comes from
            // int2Bits of the login's channel count.
            if (VersionManager.playback_onlyUseSubStreamPlayback) {
                return (Map<Integer, DayOfMonthData>) mPlayBack.queryByMonth(int2Bits(loginResult.getChannel()),
                        mYear, mMonth + 1, STStreamType.SUB,
                        diskType);
            } else {
                return (Map<Integer, DayOfMonthData>) mPlayBack.queryByMonth(int2Bits(loginResult.getChannel()),
                        mYear, mMonth + 1, streamType,
                        diskType);
            }
        }

        @Override
        protected void onPostExecute(Map<Integer, DayOfMonthData> dayOfMonthDataMap) {
            super.onPostExecute(dayOfMonthDataMap);
            parseUserPwd();
            fillCalendar(dayOfMonthDataMap);
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        freeCalendarAsyncTask();
        super.onDestroy();
    }

    /**
     * Call before the view is created. Otherwise onCreateView and initStorageView skip the
     * parent-dependent defaults, and storage ends up as sub.
     */
    public void setParentFragment(FragmentPlayback fragment) {
        mFragmentPlayback = fragment;
    }
}
