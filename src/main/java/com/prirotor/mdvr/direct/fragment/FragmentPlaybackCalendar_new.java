/*
 * Shows a month calendar of the days on which the connected recorder holds video. The user picks
 * storage and stream type, and a tapped day plus its recorded channels go to the parent
 * FragmentPlayback. Storage and stream choices live in static Constant fields that the background
 * query reads. Every choice or month change ends in refreshCalender, which clears the marks, runs
 * CalendarAsyncTask to call queryByMonth off the UI thread, and paints the result through
 * fillCalendar. When VersionManager.playback_should_check_password is set and the login is not
 * Adplus20, a combined storage picker replaces the usual controls. In that mode loading waits on a
 * ViewModel chain: storage info, then storage passwords, then a password dialog.
 */
package com.prirotor.mdvr.direct.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.seldetor.video.biz.BaseBiz;
import com.seldetor.video.entity.StreamType;
import com.seldetor.video.utils.GlobalDataUtils;
import com.symetia.calendar.listener.OnItemClickListener;
import com.symetia.calendar.view.CalendarView;
import com.symetia.common.STEnumType;
import com.symetia.common.STSearchDiskType;
import com.symetia.ibase.IPlayBack;
import com.symetia.ibase.LogManager;
import com.symetia.ibase.entity.DayOfMonthData;
import com.symetia.ibase.entity.LoginResult;
import com.symetia.sdk2.ExceptionHandler;
import com.symetia.sdk2.biz.PlayBackImpl;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.calibrate.dsm_adas.SmartpadAiCalibrationViewModel;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.common.DeviceMainType;
import com.prirotor.mdvr.direct.common.DeviceSubType;
import com.prirotor.mdvr.direct.entity.StoragePasswordEntity;
import com.prirotor.mdvr.direct.util.EasyCheckUtils;
import com.prirotor.mdvr.direct.util.SharedPreferencesUtil;
import com.prirotor.mdvr.direct.versions.VersionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the buttons and popup rows, so all storage and stream choices
 * arrive in onClick by view id, and as the calendar view's item listener for day taps.
 */
public class FragmentPlaybackCalendar_new extends Fragment implements View.OnClickListener, OnItemClickListener {

    private static final String TAG = FragmentPlaybackCalendar_new.class.getSimpleName();
    /**
     * Gates the verbose Log.d traces; it is static, so changing it affects every instance.
     */
    private static boolean DEBUG = true;

    private PopupWindow mPopupWindow;
    private TextView mVideoTypeTextView;
    private static final String ARG_YEAR = "year";
    private static final String ARG_MONTH = "month";
    private static final String ARG_DAY = "day";
    private static final String ARG_TSE = "tse";


    /**
     * Displayed year and month, and the last tapped day; mMonth is a zero-based Calendar.MONTH
     * index (0 is January), so it indexes mMonths directly and gets plus one only when sent to
     * queryByMonth and jumpDate.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private int loginTse = 0;
    /**
     * Calendar.DAY_OF_WEEK of the first day of the displayed month, recomputed after every
     * navigation.
     */
    private int mWeek;
    /**
     * Number of days in the displayed month, for example 29 for February in a leap year; it bounds
     * the day loop in fillCalendar and is the day handed to jumpDate.
     */
    private int mLastDay;
    public FragmentPlayback mFragmentPlayback;
    private String[] mMonths;
    /**
     * Working calendar; after onCreateView and after each navigation handler it sits on day 1 of
     * the displayed month, and all four navigation calculations start from that day.
     */
    private Calendar c;
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private CalendarView mCalendarView;
    private TextView mMonthTextView;
    private TextView mYearTextView;
    private ImageButton mVideoTypeBtn;
    private IPlayBack mPlayBack = PlayBackImpl.getInstance();
    /**
     * Result of the latest month query, keyed by one-based day of month; set to null when
     * refreshCalender clears the view, and read by OnItemClick to find the tapped day's channels.
     */
    private Map<Integer, DayOfMonthData> mVideoStateOfChannel;
    /**
     * Channels recorded on the tapped day; the same set instance is cleared and refilled on each
     * tap and handed to the parent.
     */
    private Set<Integer> mValidVideoStatusSet = new HashSet<>();
    private TextView mStorageTypeTextView;
    private PopupWindow mStoragePopupWindow;
    /**
     * Screen size captured in onCreate; each popup is sized as a fraction of it.
     */
    private Point mScreenPoint = new Point();
    /**
     * Login result captured once when the fragment is constructed; isAdplus20 and the password
     * checks instead read the current global result on each call.
     */
    private LoginResult loginResult = GlobalDataUtils.getInstance().getLoginResult();
    private CalendarAsyncTask mCalendarAsyncTask;
    private View mLoadingView;
    private TextView m526StorageTypeTextView;
    private PopupWindow m526StoragePopupWindow;
    /**
     * Playback password JSON fetched from the device; once non-null it is not fetched again, is
     * reused by later refreshes and is parsed by parseUserPwd.
     */
    private String playBackPwdString;
    private MyApp myApp;
    /**
     * Protect-storage row and its divider inside the storage popup; they are fields so the storage
     * info observer can reveal them, which requires initStorageView to run before initViewModel.
     */
    LinearLayout protectStorageLayout;
    View protectStorageLayoutDivider;
    private SmartpadAiCalibrationViewModel mViewModel;
    boolean isSupportProtectStorage = false;//是否支持卡帧存储，如果支持，则显示


    /**
     * The framework needs a public no-argument constructor to recreate a fragment; the date
     * reaches the instance through newInstance arguments instead.
     */
    public FragmentPlaybackCalendar_new() {
    }

    /**
     * Stores the date and tse value in the argument Bundle so they survive fragment recreation and
     * are read back in onCreate.
     */
    public static FragmentPlaybackCalendar_new newInstance(int year, int month, int dayOfMonth, int tse) {
        FragmentPlaybackCalendar_new fragment = new FragmentPlaybackCalendar_new();
        Bundle args = new Bundle();
        args.putInt(ARG_YEAR, year);
        args.putInt(ARG_MONTH, month);
        args.putInt(ARG_DAY, dayOfMonth);
        args.putInt(ARG_TSE, tse);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the four-argument form but without tse; onCreate then reads loginTse as 0, because
     * Bundle.getInt returns 0 for a missing key.
     */
    public static FragmentPlaybackCalendar_new newInstance(int year, int month, int dayOfMonth) {
        FragmentPlaybackCalendar_new fragment = new FragmentPlaybackCalendar_new();
        Bundle args = new Bundle();
        args.putInt(ARG_YEAR, year);
        args.putInt(ARG_MONTH, month);
        args.putInt(ARG_DAY, dayOfMonth);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (DEBUG) {
            Log.d(TAG, "onCreate()");
            Log.d(TAG, "this=" + this);
            Log.d(TAG, "年-月-日=" + mYear + "-" + mMonth + "-" + mDay);
        }
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them the date fields keep their default value 0.
        if (getArguments() != null) {
            mYear = getArguments().getInt(ARG_YEAR);
            mMonth = getArguments().getInt(ARG_MONTH);
            mDay = getArguments().getInt(ARG_DAY);
            loginTse = getArguments().getInt(ARG_TSE);
        }
        // Names are added in Calendar.MONTH order, so mMonths[mMonth] gives the label for a
        // zero-based month index.
        List<String> months = new ArrayList<String>();
        months.add(getResources().getString(R.string.months_january));
        months.add(getResources().getString(R.string.months_february));
        months.add(getResources().getString(R.string.months_march));
        months.add(getResources().getString(R.string.months_april));
        months.add(getResources().getString(R.string.months_may));
        months.add(getResources().getString(R.string.months_june));
        months.add(getResources().getString(R.string.months_july));
        months.add(getResources().getString(R.string.months_august));
        months.add(getResources().getString(R.string.months_september));
        months.add(getResources().getString(R.string.months_october));
        months.add(getResources().getString(R.string.months_november));
        months.add(getResources().getString(R.string.months_december));
        mMonths = months.toArray(new String[]{});

        // The application is cast to MyApp, whose user name parseUserPwd compares against; the
        // display size feeds the popup widths and heights.
        myApp = (MyApp) getActivity().getApplication();
        Display display = getActivity().getWindow().getWindowManager().getDefaultDisplay();
        display.getSize(mScreenPoint);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (DEBUG) {
            Log.d(TAG, "onCreateView()");
            Log.d(TAG, "年-月-日=" + mYear + "-" + mMonth + "-" + mDay);
        }
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.device_playback_calendar_new, null);

        mLoadingView = view.findViewById(R.id.calendar_progressBar);

        ImageButton btnLeft1 = (ImageButton) view.findViewById(R.id.calendar_premonth_btn);
        btnLeft1.setOnClickListener(new PreMonthOnClickListener());
        ImageButton btnRight1 = (ImageButton) view.findViewById(R.id.calendar_nextmonth_btn);
        btnRight1.setOnClickListener(new NextMonthOnClickListener());
        mMonthTextView = (TextView) view.findViewById(R.id.calendar_month_textview);

        ImageButton btnLeft2 = (ImageButton) view.findViewById(R.id.calendar_preyear_btn);
        btnLeft2.setOnClickListener(new PreYearOnClickListener());
        ImageButton btnRight2 = (ImageButton) view.findViewById(R.id.calendar_nextyear_btn);
        btnRight2.setOnClickListener(new NextYearOnClickListener());
        mYearTextView = (TextView) view.findViewById(R.id.calendar_year_textview);

        // Sets the working calendar to the argument date; the month label comes from mMonths, so
        // mMonth must be 0 to 11 or getLocaleLanguage throws.
        c = Calendar.getInstance();
        c.set(mYear, mMonth, mDay);
        mMonthTextView.setText(getLocaleLanguage(mMonth));
        mYearTextView.setText(String.valueOf(mYear));

        mCalendarView = (CalendarView) view.findViewById(R.id.calendar_view);
        mCalendarView.setOnItemClickListener(this);
        if (DEBUG) {
            Log.d(TAG, "onCreateView() date=" + mDateFormat.format(c.getTime()));
        }

        // Finds the month length by advancing a month, going to that month's first day and
        // stepping back one day. For month index 1 in a leap year this lands on day 29 of month
        // index 1, so mLastDay is 29. c then returns to day 1 of the displayed month for mWeek.
        c.add(Calendar.MONTH, 1);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.DATE, -1);
        mLastDay = c.get(Calendar.DATE);
        c.set(Calendar.DAY_OF_MONTH, 1);
        mWeek = c.get(Calendar.DAY_OF_WEEK);
        if (DEBUG) {
            Log.d(TAG, "onCreateView() date=" + mDateFormat.format(c.getTime()));
        }

        mVideoTypeBtn = (ImageButton) view.findViewById(R.id.playback_video_type_btn);
        mVideoTypeBtn.setOnClickListener(this);
        ImageButton storageBtn = (ImageButton) view.findViewById(R.id.playback_storage_type_btn);
        storageBtn.setOnClickListener(this);
        mVideoTypeTextView = (TextView) view.findViewById(R.id.playback_video_type_textview);
        mStorageTypeTextView = (TextView) view.findViewById(R.id.playback_storage_type_textview);

        //526 storage selection

        if (VersionManager.playback_should_check_password && !isAdplus20()) {
            // In password-check mode the standard storage and stream controls are hidden and one
            // combined picker replaces them, starting on HDD. No refresh happens here; the first
            // load is left to the storage info observer set up in initViewModel.
            view.findViewById(R.id.layout_526_playback_type).setVisibility(View.VISIBLE);
            m526StorageTypeTextView = (TextView) view.findViewById(R.id.playback_storage_type_textview_526);
            mStorageTypeTextView.setVisibility(View.GONE);
            storageBtn.setVisibility(View.GONE);
            mVideoTypeBtn.setVisibility(View.GONE);
            mVideoTypeTextView.setVisibility(View.GONE);

            m526StorageTypeTextView.setText("HDD");

            ImageButton storageBtn_526 = (ImageButton) view.findViewById(R.id.playback_storage_type_btn_526);
            storageBtn_526.setOnClickListener((v) -> {
                m526StoragePopupWindow.showAsDropDown(m526StorageTypeTextView, 0, 6);
            });

            init526StreamTypeView(view);
        } else {
            // Outside password-check mode the first query starts at once; mCalendarView,
            // mLoadingView and mLastDay are already set at this point, and refreshCalender needs
            // all three.
            refreshCalender();
        }

        // 如果不显示选择存储类型
        if (!VersionManager.playback_showSelectStorageType) {
            // With the storage picker hidden, the storage type is pinned to disk (0), which
            // doInBackground maps to DISK.
            mStorageTypeTextView.setVisibility(View.GONE);
            storageBtn.setVisibility(View.GONE);
            Constant.Playback_Storage_Type = 0;
        }
        // 如果不显示选择码流类型
        if (!VersionManager.playback_showSelectStreamType) {
            mVideoTypeBtn.setVisibility(View.GONE);
            mVideoTypeTextView.setVisibility(View.GONE);
            // The main stream is forced only when a parent is attached.
            if (mFragmentPlayback != null) {
                Constant.PlaybackStreamType = StreamType.MAIN_STREAM_TYPE.get();
            }
        }

        // Both popups set their labels from the Constant values settled above; initStorageView
        // must also come before initViewModel, whose observer touches protectStorageLayout.
        initStorageView(view);
        initStreamTypeView(view);

        initViewModel();

        return view;
    }

    /**
     * Wires three LiveData observers into a chain and starts it with queryStorageInfo. Storage
     * info decides whether the protect option is offered and, in password-check mode, which
     * storage indexes need a password query. The password list then either refreshes directly or
     * opens the password dialog, and an error tip hides the spinner and shows a toast. Each
     * observer ignores null and resets its LiveData to null after handling, so a value redelivered
     * when the fragment becomes active again is not processed twice.
     */
    public void initViewModel() {
        // viewModel
        mViewModel = ViewModelProviders.of(this).get(SmartpadAiCalibrationViewModel.class);
        mViewModel = ViewModelProviders.of(this).get(SmartpadAiCalibrationViewModel.class);
        ///* 设备储存信息 */
        mViewModel.mLiveData_getStorageEntity.observe(FragmentPlaybackCalendar_new.this, storageInfoEntity -> {
            if (storageInfoEntity == null || storageInfoEntity.getStorageType() == null ||
                    storageInfoEntity.getStrorageIndex() == null || storageInfoEntity.getStorageStatus() == null)
                return;

            int[] storageTypes = storageInfoEntity.getStorageType();
            int[] storageIndex = storageInfoEntity.getStrorageIndex();
            int[] storageStatus = storageInfoEntity.getStorageStatus();

            //进入页面,系统信息-存储信息
            //对应存储类型:0-硬盘;2-SD卡;3-卡帧缓存
            //如果存在卡帧存储,则需要显示"卡帧存储"选项
            for (int i = 0; i < storageTypes.length; i++) {
                if (storageTypes[i] == 3) {
                    isSupportProtectStorage = true;
                }
            }

            //显示卡帧存储选项
            if (isSupportProtectStorage) {
                protectStorageLayout.setVisibility(View.VISIBLE);
                protectStorageLayoutDivider.setVisibility(View.VISIBLE);
                Constant.Playback_IS_SUPPORT_PROTECT_STORAGE = true;
            } else {
                Constant.Playback_IS_SUPPORT_PROTECT_STORAGE = false;
            }

            //仅在526版本验证存储密码
            if (VersionManager.playback_should_check_password && !isAdplus20()) {
                //非新平台
                if (!GlobalDataUtils.getInstance().getLoginResult().isNewPlayformVersion()) {
                    // A login that is not on the new platform skips the password query and loads
                    // at once, as does a storage type already flagged as passed in Constant.
                    refreshCalender();
                    return;
                }

                //存储类型--硬盘
                if (Constant.Playback_Storage_Type == 0 && Constant.KEY_526_HDD_PASSWORD_CHECK_PASSED) {
                    refreshCalender();
                    return;
                }
                //存储类型--SD卡
                if (Constant.Playback_Storage_Type == 1 && Constant.KEY_526_SD_PASSWORD_CHECK_PASSED) {
                    refreshCalender();
                    return;
                }

                // Collects the indexes of storages with a non-zero status whose type matches the
                // selection: selection 0 takes type 0 entries and selection 1 takes type 2
                // entries. For example, types {0,2,3} with statuses {1,1,0} and selection 1 give
                // only the second index.
                List<Integer> storageIndexList = new ArrayList<>();
                for (int i = 0; i < storageTypes.length; i++) {
                    int storageType = storageTypes[i];

                    if (storageType == 3) {
                        isSupportProtectStorage = true;
                    }

                    if (storageStatus[i] != 0) {//存储器正常
                        if (Constant.Playback_Storage_Type == 0 && storageType == 0) {
                            storageIndexList.add(storageIndex[i]);
                        } else if (Constant.Playback_Storage_Type == 1 && storageType == 2) {
                            storageIndexList.add(storageIndex[i]);
                        }
                    }
                }

                // With no matching usable storage there is nothing to unlock, so the calendar
                // loads without a password prompt.
                if (storageIndexList.size() == 0) {
                    mLoadingView.setVisibility(View.GONE);
                    refreshCalender();

                    mViewModel.mLiveData_getStorageEntity.setValue(null);
                    return;
                }

                // The answer arrives through mLiveData_getStoragePassword or the error tip below,
                // and the spinner stays visible until one of them fires.
                mViewModel.getStoragePassword(storageIndexList);
                mViewModel.mLiveData_getStorageEntity.setValue(null);
            } else {
                // Outside password-check mode the storage info only drives the protect option,
                // because onCreateView already started the first load.
                mViewModel.mLiveData_getStorageEntity.setValue(null);
            }
        });

        ///* 设备密码信息 */
        mViewModel.mLiveData_getStoragePasswordErrorTip.observe(FragmentPlaybackCalendar_new.this, tip -> {
            if (tip == null)
                return;

            // A failed password query ends the loading state without loading the calendar; an
            // empty tip hides the spinner and shows nothing.
            mLoadingView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(tip)) {
                Toast.makeText(getActivity(), tip, Toast.LENGTH_SHORT).show();
            }
            mViewModel.mLiveData_getStoragePasswordErrorTip.setValue(null);
        });
        mViewModel.mLiveData_getStoragePassword.observe(FragmentPlaybackCalendar_new.this, storagePasswordEntityList -> {
            if (storagePasswordEntityList == null)
                return;

            // A password is needed if any entry has isEnable() equal to 1; an empty list needs
            // none and loads directly.
            boolean noNeedPassword = true;
            for (StoragePasswordEntity p : storagePasswordEntityList) {
                if (p.isEnable() == 1) {
                    noNeedPassword = false;
                    break;
                }
            }

            if (noNeedPassword) {
                refreshCalender();
                mViewModel.mLiveData_getStoragePassword.setValue(null);
            } else {
                show526CheckStoragePasswordDialog(storagePasswordEntityList);
                mViewModel.mLiveData_getStoragePassword.setValue(null);
            }
        });

        // Only password-check mode shows the spinner here, because only there does the first load
        // wait on the chain that queryStorageInfo starts.
        if (VersionManager.playback_should_check_password && !isAdplus20()) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
        mViewModel.queryStorageInfo();
    }

    /**
     * 验证存储密码,以决定日历是否显示
     */
    private void check526StoragePasswordToRefresh() {
        //非新平台
        if (!GlobalDataUtils.getInstance().getLoginResult().isNewPlayformVersion()) {
            refreshCalender();
            return;
        }

        //存储类型--硬盘
        if (Constant.Playback_Storage_Type == 0 && Constant.KEY_526_HDD_PASSWORD_CHECK_PASSED) {
            refreshCalender();
            return;
        }
        //存储类型--SD卡
        if (Constant.Playback_Storage_Type == 1 && Constant.KEY_526_SD_PASSWORD_CHECK_PASSED) {
            refreshCalender();
            return;
        }

        // Otherwise the whole chain restarts from storage info, and its observer repeats these
        // shortcut checks before it queries passwords.
        mViewModel.queryStorageInfo();
    }


    /**
     * Builds the stream popup at one fifth of the screen width and one quarter of its height, for
     * example 216 px wide on a 1080 px screen. Its rows route to onClick. The method trims the
     * popup for some X1 models and sets the stream label from the current
     * Constant.PlaybackStreamType.
     */
    public void initStreamTypeView(View view) {
        //1.加载布局文件
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View mView = inflater.inflate(R.layout.playback_video_type_popup_widow, null);
        //2.创建一个窗口PopupWindow
        mPopupWindow = new PopupWindow(getActivity());
        //3.给创建的窗口,设置布局文件
        mPopupWindow.setContentView(mView);
        mPopupWindow.setWidth(mScreenPoint.x / 5);
        mPopupWindow.setHeight(mScreenPoint.y / 4);
        //4.设置初始焦点，触摸焦点，背景
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //init buttons
        LinearLayout subTypeLayout = (LinearLayout) mView.findViewById(R.id.video_sub_type_linearLayout);
        subTypeLayout.setOnClickListener(this);
        LinearLayout mainTypeLayout = (LinearLayout) mView.findViewById(R.id.video_main_type_linearLayout);
        mainTypeLayout.setOnClickListener(this);
        LinearLayout phoneTypeLayout = (LinearLayout) mView.findViewById(R.id.video_phone_type_linearLayout);
        phoneTypeLayout.setOnClickListener(this);

        if (loginResult.getMainType() == DeviceMainType.X1.getValue()) {
            Log.i(TAG, "device main model X1");
            // X1 H and X1 N keep only the main option. Their listeners are removed so the hidden
            // rows cannot fire. The height shrinks to a ninth of the screen through two integer
            // divisions, for example 1920 px becomes 213 px.
            if (loginResult.getSubType() == DeviceSubType.X1_H.getValue() || loginResult.getSubType() == DeviceSubType.X1_N.getValue()) {
                Log.i(TAG, "device sub model H or N");
                subTypeLayout.setVisibility(View.GONE);
                subTypeLayout.setOnClickListener(null);
                phoneTypeLayout.setVisibility(View.GONE);
                phoneTypeLayout.setOnClickListener(null);
                mPopupWindow.setHeight(mScreenPoint.y / 3 / 3);
            }
        }

        // With the sub stream already selected and loginTse 0 or -1, the storage selection and its
        // label are moved to sub storage (1) as well.
        if (Constant.PlaybackStreamType == StreamType.SUB_STREAM_TYPE.get()) {
            mVideoTypeTextView.setText(R.string.video_sub_type);
            if (loginResult.getLoginTse() == 0 || loginResult.getLoginTse() == -1) {
                mStorageTypeTextView.setText(R.string.storage_sub_type);
                Constant.Playback_Storage_Type = 1;
            }
        } else if (Constant.PlaybackStreamType == StreamType.MAIN_STREAM_TYPE.get() || Constant.PlaybackStreamType == StreamType.PHONE_STREAM_TYPE.get()) {
            mVideoTypeTextView.setText(R.string.video_main_type);
        }
    }

    /**
     * Builds the combined storage picker for password-check mode. Each row sets the label,
     * Constant.Playback_Storage_Type and Constant.PlaybackStreamType together: HDD gives 0 and 1,
     * Sub-strm SD gives 1 and 0, and Main-strm SD gives 1 and 1. A reload follows only through
     * check526StoragePasswordToRefresh, and only when the matching SharedPreferences flag reports
     * not checked. Otherwise the click changes the selection without reloading.
     */
    public void init526StreamTypeView(View view) {
        //1.加载布局文件
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View mView = inflater.inflate(R.layout.playback526_video_type_popup_widow, null);
        //2.创建一个窗口PopupWindow
        m526StoragePopupWindow = new PopupWindow(getActivity());
        //3.给创建的窗口,设置布局文件
        m526StoragePopupWindow.setContentView(mView);
        m526StoragePopupWindow.setWidth(mScreenPoint.x / 5);
        m526StoragePopupWindow.setHeight(mScreenPoint.y / 4);
        //4.设置初始焦点，触摸焦点，背景
        m526StoragePopupWindow.setTouchable(true);
        m526StoragePopupWindow.setOutsideTouchable(true);
        m526StoragePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //init buttons
        LinearLayout mainTypeLayout = (LinearLayout) mView.findViewById(R.id.video_main_type_linearLayout);
        mainTypeLayout.setOnClickListener(v -> {
            m526StoragePopupWindow.dismiss();
            //main mStorageTypeTextView
            m526StorageTypeTextView.setText("HDD");
            Constant.Playback_Storage_Type = 0;
            Constant.PlaybackStreamType = 1;

            if (!SharedPreferencesUtil.getInstance(getContext()).is526HddPasswordChecked()) {
                check526StoragePasswordToRefresh();
            }
        });


        LinearLayout subTypeLayout = (LinearLayout) mView.findViewById(R.id.video_sub_type_linearLayout);
        subTypeLayout.setOnClickListener(v -> {
            m526StoragePopupWindow.dismiss();
            //sub mStorageTypeTextView
            m526StorageTypeTextView.setText("Sub-strm SD");
            Constant.Playback_Storage_Type = 1;
            Constant.PlaybackStreamType = 0;

            if (!SharedPreferencesUtil.getInstance(getContext()).is526SdCardPasswordChecked()) {
                check526StoragePasswordToRefresh();
            }
        });

        LinearLayout phoneTypeLayout = (LinearLayout) mView.findViewById(R.id.video_phone_type_linearLayout);
        phoneTypeLayout.setOnClickListener(v -> {
            m526StoragePopupWindow.dismiss();
            //phone mStorageTypeTextView
            m526StorageTypeTextView.setText("Main-strm SD");
            Constant.Playback_Storage_Type = 1;
            Constant.PlaybackStreamType = 1;

            if (!SharedPreferencesUtil.getInstance(getContext()).is526SdCardPasswordChecked()) {
                check526StoragePasswordToRefresh();
            }
        });
    }

    /**
     * Builds the storage popup whose three rows route to onClick and sets the storage label from
     * Constant.Playback_Storage_Type. The protect row is made visible by the storage info observer
     * when the device reports a type 3 store.
     */
    private void initStorageView(View view) {
        //1.加载布局文件
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View mView = inflater.inflate(R.layout.playback_storage_type_popup_widow, null);
        //2.创建一个窗口PopupWindow
        mStoragePopupWindow = new PopupWindow(getActivity());
        //3.给创建的窗口,设置布局文件
        mStoragePopupWindow.setContentView(mView);
        mStoragePopupWindow.setWidth(mScreenPoint.x / 5);
        mStoragePopupWindow.setHeight(mScreenPoint.y / 4);
        //4.设置初始焦点，触摸焦点，背景
        mStoragePopupWindow.setTouchable(true);
        mStoragePopupWindow.setOutsideTouchable(true);
        mStoragePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //init buttons
        LinearLayout mainTypeLayout = (LinearLayout) mView.findViewById(R.id.storage_main_type_linearLayout);
        mainTypeLayout.setOnClickListener(this);
        LinearLayout subTypeLayout = (LinearLayout) mView.findViewById(R.id.storage_sub_type_linearLayout);
        subTypeLayout.setOnClickListener(this);
        protectStorageLayout = (LinearLayout) mView.findViewById(R.id.storage_protect_type_linearLayout);
        protectStorageLayoutDivider = mView.findViewById(R.id.divider_protect_storage);
        protectStorageLayout.setOnClickListener(this);

        // The disk branch needs a parent fragment. There, with loginTse 0 or -1, the stream button
        // is made unclickable, while sub (1) and protect (2) storage make it clickable.
        if (mFragmentPlayback != null && Constant.Playback_Storage_Type == 0) {
            mStorageTypeTextView.setText(getActivity().getResources().getString(R.string.storage_main_type));
            if (loginResult.getLoginTse() == 0 || loginResult.getLoginTse() == -1) {
                mVideoTypeBtn.setClickable(false);
            }
        } else if (Constant.Playback_Storage_Type == 1) {
            mStorageTypeTextView.setText(getActivity().getResources().getString(R.string.storage_sub_type));
            mVideoTypeBtn.setClickable(true);
        } else if (Constant.Playback_Storage_Type == 2) {
            mStorageTypeTextView.setText(getActivity().getResources().getString(R.string.protect_storage));
            mVideoTypeBtn.setClickable(true);
        }
    }

    /**
     * Ignores days without video. Otherwise it formats the date as yyyy-MM-dd; mMonth is
     * zero-based, as Calendar.set expects. The date goes to the parent together with
     * setCurrentItem(2), and the day's channel bitmask is expanded into channel numbers for the
     * parent.
     */
    @Override
    public void OnItemClick(int date, boolean isHasVideo) {
        LogManager.d(TAG, "date = " + date + ", isHasVideo = " + isHasVideo);
        if (!isHasVideo) {
            return;
        }
        mDay = date;
        Calendar calendar = Calendar.getInstance();
        calendar.set(mYear, mMonth, mDay);
        String dateStr = mDateFormat.format(calendar.getTime());
        if (mFragmentPlayback != null) {
            mFragmentPlayback.setCurrentItem(2);
            mFragmentPlayback.setDate(dateStr);
            mFragmentPlayback.setYear(mYear);
            mFragmentPlayback.setMonth(mMonth);
            mFragmentPlayback.setDay(mDay);
        }
        mValidVideoStatusSet.clear();
        // Reads the tapped day from the last query result, so a tap depends on a finished query
        // that contained that day.
        DayOfMonthData data = mVideoStateOfChannel.get(mDay);
        int[] properties = new int[data.getChannelNums()];
        if (data != null) {
            for (int channel = 0; channel < data.getChannelNums(); channel++) {
                // Channel n has video when bit n of getChannelBits is set; bits 0b101 over 3
                // channels yield channels 0 and 2.
                if (((data.getChannelBits() >> channel) & 1) != 0) {
                    mValidVideoStatusSet.add(channel);
                    properties[channel] = data.getProperty();
                }
            }
        }
        if (mFragmentPlayback != null) {
            mFragmentPlayback.setChannelSet(mValidVideoStatusSet);
            mFragmentPlayback.setVideoStateOfAllChannel(data.getChannelsRecordStates());
            mFragmentPlayback.showOptions();
        }
    }

    /**
     * Required by OnItemClickListener; long presses do nothing here.
     */
    @Override
    public void OnLongPressClick(Date selectDate) {

    }

    /**
     * Required by OnItemClickListener; no action is taken.
     */
    @Override
    public void onClickData(boolean longClick, boolean isHasVideo) {

    }

    /**
     * Stores the result for OnItemClick and gives each day from 1 to mLastDay at most one mark,
     * with lock taking precedence over alarm and alarm over normal. refreshCalender calls it with
     * null, which leaves all three maps empty and so clears the marks while a query runs.
     */
    public void fillCalendar(Map<Integer, DayOfMonthData> result) {
        if (DEBUG) {
            Log.d(TAG, "fillCalendar()" + mDateFormat.format(c.getTime()));
        }
        mVideoStateOfChannel = result;
        if (DEBUG) {
            Log.d(TAG, "fillCalendar() result = " + result);
        }

        Map<Integer, Boolean> normalMap = new HashMap<>();
        Map<Integer, Boolean> alarmMap = new HashMap<>();
        Map<Integer, Boolean> lockMap = new HashMap<>();
        Map<Integer, Boolean> videoMap = new HashMap<>();
        for (int i = 0; i < mLastDay; i++) {
            if (result != null) {
                DayOfMonthData data = result.get(i + 1);
                if (data != null) {
                    // property is a hex string: bit 0 normal, bit 1 alarm, bit 6 locked
                    int property = Integer.parseInt(data.getProperty() + "", 16);
                    boolean hasAlarm = ((property >> 1) & 0x01) == 1;
                    boolean hasNormal = (property & 0x01) == 1;
                    boolean hasLocked = ((property >> 6) & 0x01) == 1;
                    if (hasLocked) {
                        lockMap.put(i + 1, true);
                    } else if (hasAlarm) {
                        alarmMap.put(i + 1, true);
                    } else if (hasNormal) {
                        normalMap.put(i + 1, true);
                    }
                }
            }
            videoMap.put(i + 1, true);
        }
        mCalendarView.setVideoLockRecordMap(lockMap);
        mCalendarView.setVideoAlarmRecordMap(alarmMap);
        mCalendarView.setVideoNormalRecordMap(normalMap);
    }

    /**
     * Maps a zero-based month index to its name; only 0 to 11 are valid, and anything else throws
     * ArrayIndexOutOfBoundsException.
     */
    public String getLocaleLanguage(int month) {
        return mMonths[month];
    }

    /**
     * Each popup row closes its popup, updates its label and the shared Constant storage or stream
     * type, then reloads. The stream follows the storage: the main stream row becomes MAIN on disk
     * (0) or protect (2) storage and IMAGE on sub storage (1). A sub stream choice with loginTse 0
     * or -1 also moves storage to 1.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.playback_storage_type_btn:
                mStoragePopupWindow.showAsDropDown(mStorageTypeTextView, 0, 6);
                break;
            case R.id.playback_video_type_btn:
                mPopupWindow.showAsDropDown(mVideoTypeTextView, 0, 6);
                break;
            case R.id.video_sub_type_linearLayout:
                mPopupWindow.dismiss();
                mVideoTypeTextView.setText(R.string.video_sub_type);
                Constant.PlaybackStreamType = STEnumType.STStreamType.SUB.getValue();
                if (loginResult.getLoginTse() == 0 || loginResult.getLoginTse() == -1) {
                    mStorageTypeTextView.setText(R.string.storage_sub_type);
                    Constant.Playback_Storage_Type = 1;
                }

                refreshCalender();
                break;
            case R.id.video_main_type_linearLayout:
                mPopupWindow.dismiss();
                mVideoTypeTextView.setText(R.string.video_main_type);

                if (Constant.Playback_Storage_Type == 0 || Constant.Playback_Storage_Type == 2) {
                    Constant.PlaybackStreamType = STEnumType.STStreamType.MAIN.getValue();
                } else if (Constant.Playback_Storage_Type == 1) {
                    Constant.PlaybackStreamType = STEnumType.STStreamType.IMAGE.getValue();
                }
                refreshCalender();

                break;
            case R.id.storage_main_type_linearLayout:
                mStoragePopupWindow.dismiss();
                mStorageTypeTextView.setText(R.string.storage_main_type);
                Constant.Playback_Storage_Type = 0;
                // The stream type is re-derived only while the main stream label is showing; a sub
                // stream selection is left as it is.
                if (mVideoTypeTextView.getText().equals(getActivity().getResources().getString(R.string.video_main_type))) {
                    Constant.PlaybackStreamType = STEnumType.STStreamType.MAIN.getValue();
                }

                // With loginTse 0 or -1, disk storage is always paired with the main stream here:
                // the stream button is disabled and the label and value are forced to main.
                if (loginResult.getLoginTse() == 0 || loginResult.getLoginTse() == -1) {
                    mVideoTypeBtn.setClickable(false);
                    mVideoTypeTextView.setText(R.string.video_main_type);
                    Constant.PlaybackStreamType = STEnumType.STStreamType.MAIN.getValue();
                }
                refreshCalender();
                break;
            case R.id.storage_sub_type_linearLayout:
                mStoragePopupWindow.dismiss();
                mStorageTypeTextView.setText(R.string.storage_sub_type);
                Constant.Playback_Storage_Type = 1;
                // On sub storage the main stream label maps to IMAGE rather than MAIN.
                if (mVideoTypeTextView.getText().equals(getActivity().getResources().getString(R.string.video_main_type))) {
                    Constant.PlaybackStreamType = STEnumType.STStreamType.IMAGE.getValue();
                }
                mVideoTypeBtn.setClickable(true);
                refreshCalender();
                break;
            case R.id.storage_protect_type_linearLayout://卡帧录像
                mStoragePopupWindow.dismiss();
                mStorageTypeTextView.setText(R.string.protect_storage);
                Constant.Playback_Storage_Type = 2;
                if (mVideoTypeTextView.getText().equals(getActivity().getResources().getString(R.string.video_main_type))) {
                    Constant.PlaybackStreamType = STEnumType.STStreamType.MAIN.getValue();
                }
                mVideoTypeBtn.setClickable(true);
                refreshCalender();
                break;
        }
    }

    /**
     * Clears the marks, cancels any running query so its result never reaches onPostExecute, and
     * starts a new one on the executor from BaseBiz.getMultiExe(). The task reads mYear, mMonth
     * and the Constant selections when it runs, not when it is created.
     */
    public void refreshCalender() {
        fillCalendar(null);
        freeCalendarAsyncTask();
        mCalendarAsyncTask = new CalendarAsyncTask();
        mCalendarAsyncTask.executeOnExecutor(BaseBiz.getMultiExe());
    }

    /**
     * Loads one month of recording states. It shows the spinner, then queries the device off the
     * UI thread. Back on the UI thread it stores any matching user password, moves the calendar
     * view and paints the marks.
     */
    private class CalendarAsyncTask extends AsyncTask<Integer, Void, Map<Integer, DayOfMonthData>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mLoadingView.setVisibility(View.VISIBLE);

        }

        @Override
        protected Map<Integer, DayOfMonthData> doInBackground(Integer... params) {

            //读取回放文件的密码

            if (playBackPwdString == null && VersionManager.playback_enable1318_get_playback_password) {
                // The password is fetched only while the field is null and the feature flag is on;
                // the log line records only whether it is present.
                playBackPwdString = mPlayBack.getDevicePlayBackPwd();
            }
            android.util.Log.d(TAG, "playBackPwdString is " + (playBackPwdString == null ? "null" : "set"));


            // The storage selection maps 0 to DISK, 2 to PROTECT and any other value to SDCARD.
            STSearchDiskType sdType = STSearchDiskType.SDCARD;
            if (Constant.Playback_Storage_Type == 0) {
                sdType = STSearchDiskType.DISK;
            } else if (2 == Constant.Playback_Storage_Type) {
                sdType = STSearchDiskType.PROTECT;
            }
            // Stream values other than SUB, MAIN or IMAGE fall back to MAIN.
            STEnumType.STStreamType streamType = STEnumType.STStreamType.MAIN;//默认主码流
            if (Constant.PlaybackStreamType == STEnumType.STStreamType.SUB.getValue()) {
                streamType = STEnumType.STStreamType.SUB;
            } else if (Constant.PlaybackStreamType == STEnumType.STStreamType.MAIN.getValue()) {
                streamType = STEnumType.STStreamType.MAIN;
            } else if (Constant.PlaybackStreamType == STEnumType.STStreamType.IMAGE.getValue()) {
                streamType = STEnumType.STStreamType.IMAGE;
            }

            //only use sub stream media
            if (VersionManager.playback_onlyUseSubStreamPlayback) {
                streamType = STEnumType.STStreamType.SUB;
            }

            // Converts the login's channel value into a channel bitmask through the parent, so
            // mFragmentPlayback must be set before any refresh runs.
            long channelBitsInt = mFragmentPlayback.int2Bits(loginResult.getChannel());

            // The query takes a one-based month, so the zero-based mMonth is sent plus one; for
            // example, 11 becomes 12.
            return mPlayBack.queryByMonth(channelBitsInt, mYear, mMonth + 1, streamType, sdType);
        }

        @Override
        protected void onPostExecute(Map<Integer, DayOfMonthData> result) {
            super.onPostExecute(result);
            // Parsing runs here on the UI thread, after the background step has had the chance to
            // fill playBackPwdString.
            parseUserPwd();
            // jumpDate takes a one-based month and the displayed month's last day.
            mCalendarView.jumpDate(mYear, mMonth + 1, mLastDay);
            fillCalendar(result);
            mLoadingView.setVisibility(View.GONE);
        }
    }


    /**
     * Steps back one month. From day 1 of the displayed month, going back a day lands on the last
     * day of the previous month, which yields year, month and mLastDay at once. From month index 0
     * it lands on December 31 of the previous year, so mMonth becomes 11 and mLastDay 31. c is
     * then reset to day 1.
     */
    private class PreMonthOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (DEBUG) {
                Log.d(TAG, "PreMonthOnClickListener.onClick() date=" + mDateFormat.format(c.getTime()));
            }
            c.set(Calendar.DATE, 1);
            c.add(Calendar.DATE, -1);
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            if (mFragmentPlayback != null) {
                mFragmentPlayback.setYear(mYear);
                mFragmentPlayback.setMonth(mMonth);
            }
            mLastDay = c.get(Calendar.DATE);
            mMonthTextView.setText(getLocaleLanguage(mMonth));
            mYearTextView.setText(String.valueOf(mYear));
            c.set(Calendar.DATE, 1);
            mWeek = c.get(Calendar.DAY_OF_WEEK);

            // In password-check mode the new month loads only after the storage password check;
            // otherwise it loads at once.
            if (VersionManager.playback_should_check_password && !isAdplus20()) {
                check526StoragePasswordToRefresh();
            } else {
                refreshCalender();
            }
            if (DEBUG) {
                Log.d(TAG, "PreMonthOnClickListener.onClick(void) date=" + mDateFormat.format(c.getTime()));
            }
        }
    }

    /**
     * Steps forward one month from day 1: adding two months and then stepping back a day lands on
     * the last day of the next month. From month index 0, day 1 of month index 2 minus a day gives
     * the last day of month index 1, which is 28 or 29.
     */
    private class NextMonthOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            c.add(Calendar.MONTH, 2);
            c.set(Calendar.DATE, 1);
            c.add(Calendar.DATE, -1);
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            if (mFragmentPlayback != null) {
                mFragmentPlayback.setYear(mYear);
                mFragmentPlayback.setMonth(mMonth);
            }
            mLastDay = c.get(Calendar.DATE);
            mMonthTextView.setText(getLocaleLanguage(mMonth));
            mYearTextView.setText(String.valueOf(mYear));
            c.set(Calendar.DATE, 1);
            mWeek = c.get(Calendar.DAY_OF_WEEK);

            if (VersionManager.playback_should_check_password && !isAdplus20()) {
                check526StoragePasswordToRefresh();
            } else {
                refreshCalender();
            }

        }
    }

    /**
     * Steps back a year from day 1: going back eleven months and then one day lands on the last
     * day of the same month a year earlier. From month index 5 this reaches day 1 of month index 6
     * in the previous year, and one day back gives month index 5 with 30 days.
     */
    private class PreYearOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            c.set(Calendar.DATE, 1);
            c.add(Calendar.MONTH, -11);
            c.add(Calendar.DATE, -1);
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            if (mFragmentPlayback != null) {
                mFragmentPlayback.setYear(mYear);
                mFragmentPlayback.setMonth(mMonth);
            }
            mLastDay = c.get(Calendar.DATE);
            Log.d(TAG, "PreYearOnClickListener.onClick() days = " + mLastDay);
            mMonthTextView.setText(getLocaleLanguage(mMonth));
            mYearTextView.setText(String.valueOf(mYear));
            c.set(Calendar.DATE, 1);
            mWeek = c.get(Calendar.DAY_OF_WEEK);
            Log.d(TAG, "PreYearOnClickListener.onClick() week = " + mWeek);

            if (VersionManager.playback_should_check_password && !isAdplus20()) {
                check526StoragePasswordToRefresh();
            } else {
                refreshCalender();
            }
        }
    }

    /**
     * Steps forward a year from day 1: going ahead thirteen months and then back a day lands on
     * the last day of the same month a year later. From month index 1 in the year before a leap
     * year, mLastDay becomes 29.
     */
    private class NextYearOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            c.add(Calendar.MONTH, 13);
            c.set(Calendar.DATE, 1);
            c.add(Calendar.DATE, -1);
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            if (mFragmentPlayback != null) {
                mFragmentPlayback.setYear(mYear);
                mFragmentPlayback.setMonth(mMonth);
            }
            mLastDay = c.get(Calendar.DATE);
            mMonthTextView.setText(getLocaleLanguage(mMonth));
            mYearTextView.setText(String.valueOf(mYear));
            c.set(Calendar.DATE, 1);
            mWeek = c.get(Calendar.DAY_OF_WEEK);

            if (VersionManager.playback_should_check_password && !isAdplus20()) {
                check526StoragePasswordToRefresh();
            } else {
                refreshCalender();
            }

        }
    }

    /**
     * Cancels with interruption allowed and drops the reference; a cancelled AsyncTask calls
     * onCancelled instead of onPostExecute, so an outdated month never repaints the view.
     */
    private void freeCalendarAsyncTask() {
        if (mCalendarAsyncTask != null) {
            mCalendarAsyncTask.cancel(true);
            mCalendarAsyncTask = null;
        }
    }

    /**
     * Looks in the fetched JSON for RESPONSE.UIF entries that carry UN and SPW, and stores the SPW
     * of each entry whose UN equals the app's user name. If several entries match, the last one
     * saved stays. Missing keys end the method silently, and malformed JSON goes to
     * ExceptionHandler.
     */
    private void parseUserPwd() {
        if (EasyCheckUtils.isEmpty(playBackPwdString)) return;
        try {
            JSONObject jsonObjectALL = new JSONObject(playBackPwdString);
            if (!jsonObjectALL.has("RESPONSE")) return;

            JSONObject jsonObject = jsonObjectALL.getJSONObject("RESPONSE");
            if (!jsonObject.has("UIF")) return;

            JSONArray jsonArray = jsonObject.getJSONArray("UIF");

            if (jsonArray == null) return;

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                if (object != null && object.has("UN") && object.has("SPW")) {
                    String UN = object.getString("UN");
                    if (myApp.getUserName().equals(UN)) {
                        //be local user!
                        String SPW = object.getString("SPW");
                        SharedPreferencesUtil.getInstance(myApp).saveUserSecPwd(SPW);
                    }
                }
            }
        } catch (JSONException e) {
            ExceptionHandler.INSTANCE.handle(e);
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the pending query so onPostExecute does not touch the views of a destroyed
        // fragment.
        freeCalendarAsyncTask();
        super.onDestroy();
    }

    /**
     * The background query dereferences this parent, so it must be set before any refresh; the
     * other uses check it for null.
     */
    public void setParentFragment(FragmentPlayback fragmentPlayback) {
        mFragmentPlayback = fragmentPlayback;
    }

    /**
     * Hides the spinner and shows the password dialog as a child fragment; the calendar loads only
     * when the dialog's OK callback runs refreshCalender.
     */
    private void show526CheckStoragePasswordDialog(List<StoragePasswordEntity> storagePasswordEntityList) {
        mLoadingView.setVisibility(View.GONE);

        Fragment526PasswordDialog dialog = new Fragment526PasswordDialog();
        dialog.setStoragePasswordEntityList(storagePasswordEntityList);
        dialog.setOnOKListener(() -> refreshCalender());
        dialog.show(getChildFragmentManager(), "password");
    }

    /**
     * Reads the current global login result on every call rather than the loginResult field
     * captured at construction.
     */
    private boolean isAdplus20() {
        LoginResult loginResult = GlobalDataUtils.getInstance().getLoginResult();
        return loginResult.isAdplus20();
    }

}
