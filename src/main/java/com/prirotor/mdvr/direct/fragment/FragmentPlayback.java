/*
 * Hosts the playback tab and swaps one of three child screens (calendar, options, timeline) into a
 * single container, tracking which one is shown in mCurrentItem. The selected date, the option and
 * timeline channel sets and the active channel are kept in fields and survive recreation through
 * the saved-instance bundle. Child screens receive this fragment through setParentFragment, and
 * the timeline gets listeners for play, backup, unlock, back and checkbox changes. Play and backup
 * can first require a password dialog, and only then launch PlaybackLinkageActivity or switch the
 * backup layouts. Backup state, progress and task id are static, so all instances share them until
 * restoreInitState clears them.
 */
package com.prirotor.mdvr.direct.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.com.timeline.ChannelBar;
import com.com.timeline.FragmentTimeLine;
import com.seldetor.video.utils.GlobalDataUtils;
import com.symetia.common.STEnumType;
import com.symetia.ibase.IPlayBack;
import com.symetia.ibase.entity.LoginResult;
import com.symetia.sdk2.biz.GeneralImpl;
import com.symetia.sdk2.biz.PlayBackImpl;
import com.prirotor.mdvr.direct.MainActivity;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.PlaybackLinkageActivity;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.common.ErrorCode;
import com.prirotor.mdvr.direct.util.SharedPreferencesUtil;
import com.prirotor.mdvr.direct.util.TaskManager;
import com.prirotor.mdvr.direct.util.ToastUtils;
import com.prirotor.mdvr.direct.versions.VersionManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Acts as the timeline's channel-checkbox listener and as the cancel callback of the password
 * dialog it opens.
 */
public class FragmentPlayback extends Fragment implements ChannelBar.OnChannelBarCheckBoxChangedLisenter
        , FragmentInputPwdDialog.onCancelListener{
    private MainActivity mMainActivity;

    private final static String TAG = "FragmentPlayback";

    private static final boolean DEBUG = true;

    private static final String CHECKED_CHANNEL_SET = "checkedChannelSet";

    private static final String CHANNEL_SET = "channelSet";

    private static final String CURRENT_ITEM = "currentItem";

    private static final String YEAR = "year";

    private static final String MONTH = "month";

    private static final String DAY = "day";

    public static final int CALENDAR_ITEM = 1;

    public static final int OPTIONS_ITEM = 2;

    public static final int TIMELINE_ITEM = 3;

    private static final String DATE = "date";

    private static final String ACTIVE_CHANNEL = "activeChannel";

    private static final String CURRENT_BACKUP_STATE = "currentBackupState";

    private static final String CURRENT_BACKUP_PROGRESS = "currentBackupProgress";

    /**
     * Static, so a recreated fragment sees the backup state left by an earlier instance; it is
     * also written to and read back from the bundle.
     */
    private static int mCurrentBackupState;

    /**
     * Backup progress handed to each new timeline; restoreInitState puts it back to 0.
     */
    private static int mCurrentBackupProgress = 0;

    private static final int NO_TASK = -1;

    /**
     * One-element array so the static restoreInitState can clear the backup task id in place;
     * NO_TASK (-1) marks that no task is held.
     */
    private final static int[] mTaskId = { NO_TASK };


    private FragmentTimeLine mFragmentTimeLine;

    private FragmentInputPwdDialog mFragmentInputPwdDialog;

    /**
     * Must equal CALENDAR_ITEM, OPTIONS_ITEM or TIMELINE_ITEM; any other value is stored but
     * onItemClickHandler then shows nothing.
     */
    private int mCurrentItem = CALENDAR_ITEM;

    private int mYear;

    /**
     * newInstance fills this from Calendar.MONTH, which counts January as 0.
     */
    private int mMonth;

    private int mDay;

    /**
     * Stays null until setDate is called, and is passed as-is to the options and timeline screens.
     */
    private String mDate;

    /**
     * Channels chosen on the options screen; the timeline receives them sorted.
     */
    private Set<Integer> mChannelSet = new HashSet<Integer>();

    /**
     * Channels ticked on the timeline; kept apart from mChannelSet and reduced by the 9–12 rule.
     */
    private Set<Integer> mCheckedChannelSet = new HashSet<Integer>();

    private int mActiveChannel;

    private IPlayBack mPlayBackImpl = PlayBackImpl.getInstance();

    private View mLoadingView;

    /**
     * Captured when the fragment object is built; onCreateView reads it again, so a login that
     * happened later is picked up there.
     */
    private LoginResult loginResult = GlobalDataUtils.getInstance().getLoginResult();

    /**
     * Left at 0 when there is no login result; the calendar and timeline both receive it.
     */
    private int loginTse;


    @Override
    public void cancelListener() {
        // Assumes openPwdDialog has already run, since it is the only place
        // mFragmentInputPwdDialog is assigned.
        mFragmentInputPwdDialog.dismiss();
    }


    /**
     * Seeds the fragment with today's year, month and day so the calendar opens on the current
     * date.
     */
    public static FragmentPlayback newInstance() {
        FragmentPlayback fragment = new FragmentPlayback();

        final Calendar calendar = Calendar.getInstance();

        fragment.setYear(calendar.get(Calendar.YEAR));
        fragment.setMonth(calendar.get(Calendar.MONTH));
        fragment.setDay(calendar.get(Calendar.DAY_OF_MONTH));

        return fragment;
    }

    public FragmentPlayback() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginResult loginResult = GlobalDataUtils.getInstance().getLoginResult();
        // Without a login result mActiveChannel keeps its default of 0.
        if (loginResult == null)
            return;
        mActiveChannel = GlobalDataUtils.getInstance().getLoginResult().getChannel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Values saved by onSaveInstanceState replace the fields; the second argument keeps
            // the field's current value when a key is absent.
            mCurrentItem = savedInstanceState.getInt(CURRENT_ITEM);

            mYear = savedInstanceState.getInt(YEAR,mYear);
            mMonth = savedInstanceState.getInt(MONTH,mMonth);
            mDay = savedInstanceState.getInt(DAY,mDay);
            mDate = savedInstanceState.getString(DATE,mDate);

            // The bundle holds ArrayLists, so they are turned back into sets here.
            mChannelSet = new HashSet<Integer>(savedInstanceState.getIntegerArrayList(CHANNEL_SET));

            mCheckedChannelSet = new HashSet<Integer>(savedInstanceState
                    .getIntegerArrayList(CHECKED_CHANNEL_SET));

            mActiveChannel = savedInstanceState
                    .getInt(ACTIVE_CHANNEL,mActiveChannel);

            // Writes the static fields, overwriting whatever another instance had left there.
            mCurrentBackupState = savedInstanceState.getInt(CURRENT_BACKUP_STATE,
                    mCurrentBackupState);

            mCurrentBackupProgress = savedInstanceState.getInt(
                    CURRENT_BACKUP_PROGRESS, mCurrentBackupProgress);
        }


        View view =  inflater.inflate(R.layout.device_playback, container, false);

        LoginResult loginResult = GlobalDataUtils.getInstance().getLoginResult();
        this.loginResult = loginResult;
        if (loginResult != null) {
            loginTse = loginResult.getLoginTse();
        }

        mLoadingView = view.findViewById(R.id.playback_progressBar);

        // Rebuilds whichever screen was current, which is the calendar on a first creation.
        onItemClickHandler(mCurrentItem);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the mosaic on every resume while the version flag is on.
        if (VersionManager.preview_enableFaceMosaicIfSupport) {
            GeneralImpl.getInstance().enableVideoMosaicIfSupport();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Showing the tab again replaces the child fragment with a fresh one, so the timeline
            // is rebuilt from the current channel sets.
            onItemClickHandler(mCurrentItem);

            if (VersionManager.preview_enableFaceMosaicIfSupport) {
                GeneralImpl.getInstance().enableVideoMosaicIfSupport();
            }
        }
    }

    public void onItemClickHandler(int which) {
        // Stored before the switch so that saving state or re-showing the tab later returns to the
        // same screen.
        mCurrentItem = which;
        switch (which) {
            case CALENDAR_ITEM:
                showCalendar();
                break;
            case OPTIONS_ITEM:
                showOptions();
                break;
            case TIMELINE_ITEM:
                showTimeline();
                break;

            default:
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState == null) {
            outState = new Bundle();
        }

        outState.putInt(CURRENT_ITEM, mCurrentItem);

        outState.putInt(YEAR, mYear);
        outState.putInt(MONTH, mMonth);
        outState.putInt(DAY, mDay);
        outState.putString(DATE, mDate);

        // Sets cannot go into a Bundle directly, so they are copied into ArrayLists, whose order
        // is arbitrary.
        outState.putIntegerArrayList(CHANNEL_SET, new ArrayList<Integer>(
                mChannelSet));

        outState.putIntegerArrayList(CHECKED_CHANNEL_SET, new ArrayList<Integer>(mCheckedChannelSet));

        outState.putInt(ACTIVE_CHANNEL, mActiveChannel);

        outState.putInt(CURRENT_BACKUP_STATE, mCurrentBackupState);
        outState.putInt(CURRENT_BACKUP_PROGRESS, mCurrentBackupProgress);


        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mMainActivity = null;
        // Reset the child fragment manager so a fresh one is created on the next attach
        try {
            // If the support library has no field of this name, the exception is rethrown
            // unchecked and the detach fails.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // mMainActivity stays null for any other host, and the unlock listener uses it for its
        // toasts.
        if(context instanceof MainActivity) {
            mMainActivity = ((MainActivity)context);
        }

    }

    public void setCurrentItem(int currentItem) {
        this.mCurrentItem = currentItem;
    }

    public int getYear() {
        return mYear;
    }

    public void setYear(int year) {
        this.mYear = year;
    }

    public int getMonth() {
        return mMonth;
    }

    public void setMonth(int month) {
        this.mMonth = month;
    }

    public int getDay() {
        return mDay;
    }

    public void setDay(int day) {
        this.mDay = day;
    }

    public void setDate(String date) {
        this.mDate = date;
    }

    public void setChannelSet(Set<Integer> channelSet) {
        // Keeps the caller's set itself, not a copy, so later changes the caller makes show up
        // here.
        this.mChannelSet = channelSet;
    }

    @Override
    public void onChannelBarCheckBoxChangedLisenter(int channelId, boolean isChecked, CheckBox checkBox) {

        //完成了控件的选中与不选中,并没有发生播放事件

        if (isChecked) {
            // Adding an id that is already present leaves the set unchanged.
            mCheckedChannelSet.add(channelId);
        } else {
            mCheckedChannelSet.remove(channelId);
        }

        // 为了防止通道9到12同时选中，这里做是否在这之中的判断，并做处理
        check1062Channel_10_13_OnlyOneSelected(channelId, isChecked,
                mCheckedChannelSet, checkBox);

        // mFragmentTimeLine is only assigned in showTimeline, so this relies on the timeline
        // having been shown.
        mFragmentTimeLine.updateChannelBarsCheckStatus(mCheckedChannelSet);
    }



    public void setCheckedChannelSet(Set<Integer> checkedChannelSet) {
        this.mCheckedChannelSet = checkedChannelSet;
    }

    /**
     * With the password flag on, each play request opens a new dialog; a correct entry dismisses
     * it and launches playback, and a wrong one only shows a toast, leaving the dialog open.
     */
    public class MyOnPlayListener implements FragmentTimeLine.OnPlayListener {

        @Override
        public void onPlayListener(long channelBit, int initChannel, String startTime,
                String endTime) {
            if (VersionManager.playback_enable1318_get_playback_password) {
                // 存储回放密码功能开关
                SharedPreferencesUtil instance = SharedPreferencesUtil.getInstance(getContext());

                String userSecPwd = instance.getUserSecPwd();
                openPwdDialog(userSecPwd);
                // The OK listener is attached after show, to the dialog just created, which
                // replaced any previous one in the field.
                mFragmentInputPwdDialog.setOnOKListener(isOK ->{
                    if (isOK){
                        mFragmentInputPwdDialog.dismiss();
                        toPlaybackVideo(channelBit,startTime,endTime,initChannel);
                    }else {
                        Toast.makeText(getContext(), getActivity().getString(R.string.password_error), Toast.LENGTH_SHORT).show();
                    }
                } );
            } else {
                toPlaybackVideo(channelBit,startTime,endTime,initChannel);
            }
        }
    }


    /**
     * Applies the same password gate as play, but on success it only switches the three layouts
     * into backup mode.
     */
    public class MyOnBackupRecordListener implements FragmentTimeLine.OnBackupRecordListener {

        @Override
        public void onBackupRecord(final LinearLayout seekBar, final LinearLayout rateLayout,
                final LinearLayout backState) {

            if (VersionManager.playback_enable1318_get_playback_password) {
                // 存储回放密码功能开关
                SharedPreferencesUtil instance = SharedPreferencesUtil.getInstance(getContext());

                String userSecPwd = instance.getUserSecPwd();
                openPwdDialog(userSecPwd);
                mFragmentInputPwdDialog.setOnOKListener(isOK ->{
                    if (isOK){
                        mFragmentInputPwdDialog.dismiss();
                        switchUIonBackupClick(seekBar,rateLayout,backState);

                    }else {
                        Toast.makeText(getContext(), getActivity().getString(R.string.password_error), Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                switchUIonBackupClick(seekBar,rateLayout,backState);
            }

        }
    }

    /**
     * The dialog receives the stored secondary password, and registering this fragment as cancel
     * listener lets cancelListener dismiss it.
     */
    private void openPwdDialog(String userSecPwd) {
        mFragmentInputPwdDialog = new FragmentInputPwdDialog(userSecPwd);
        mFragmentInputPwdDialog.show(getChildFragmentManager(),"mFragmentInputPwdDialog");
        mFragmentInputPwdDialog.setOnCancelListener(this);
    }

    private void switchUIonBackupClick(LinearLayout seekBar, LinearLayout rateLayout,
            LinearLayout backState) {
        // Hides the seek bar and shows the rate and state layouts in its place.
        seekBar.setVisibility(View.GONE);
        rateLayout.setVisibility(View.VISIBLE);
        backState.setVisibility(View.VISIBLE);
    }

    public class MyOnUnlockListener implements FragmentTimeLine.OnUnlockListener {

        @Override
        public void onUnlockListener(long channels, STEnumType.STStreamType streamType, String startTime,
                String endTime) {
            // A result of 0 means unlocked and -1 means failed; any other code is turned into a
            // string resource by ErrorCode.parseCode.
            int result = mPlayBackImpl.unlock(channels, streamType, startTime, endTime);

            if (DEBUG)
                Log.d(TAG, "result = " + result);

            if (result == 0) {
                // Needs mMainActivity to be set, which only happens when the host is MainActivity.
                ToastUtils.getInstance().showToast(mMainActivity, mMainActivity.getResources().getString(R.string.unlock_success));
            } else if (result == -1) {
                ToastUtils.getInstance().showToast(mMainActivity, mMainActivity.getResources().getString(R.string.unlock_failed));
            } else {
                ToastUtils.getInstance().showToast(mMainActivity, mMainActivity.getResources().getString(ErrorCode.parseCode(result)));
            }
        }
    }

    public void showCalendar() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction =
                childFragmentManager.beginTransaction();

        FragmentPlaybackCalendar_new fragmentPlaybackCalendar =
                FragmentPlaybackCalendar_new.newInstance(mYear, mMonth, mDay,loginTse);
        fragmentPlaybackCalendar.setParentFragment(FragmentPlayback.this);
        fragmentTransaction.replace(R.id.playback_container, fragmentPlaybackCalendar);
        fragmentTransaction.commit();

    }

    public void showOptions() {
         FragmentManager childFragmentManager = getChildFragmentManager();
         FragmentTransaction fragmentTransaction =
                  childFragmentManager.beginTransaction();

         // The options screen receives a copy of the channel set, the active channel and the
         // per-channel state array, which is null until setVideoStateOfAllChannel is called.
         FragmentPlaybackOptions fragmentPlaybackOptions =
                  FragmentPlaybackOptions.newInstance(mDate,
                           new ArrayList<Integer>(mChannelSet), mActiveChannel,
                          mChannelStateOfAllChannel);
         fragmentPlaybackOptions.setParentFragment(FragmentPlayback.this);
         fragmentTransaction.replace(R.id.playback_container, fragmentPlaybackOptions);
         fragmentTransaction.commit();
     }

    public void showTimeline() {
        Log.d(TAG, "选项选中集合:" + mChannelSet + ",时间轴选中集合 :" + mCheckedChannelSet);
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction =
                childFragmentManager.beginTransaction();

        ArrayList<Integer> arrayList1 = new ArrayList<Integer>(mChannelSet);
        // Sorting gives the timeline ascending order, e.g. the set {3, 1, 2} becomes [1, 2, 3].
        Collections.sort(arrayList1);

        ArrayList<Integer> arrayList = new ArrayList<Integer>(mCheckedChannelSet);
        Collections.sort(arrayList);

        // A new timeline is built on every call, fed the static backup progress and state so an
        // ongoing backup shows its status.
        mFragmentTimeLine = FragmentTimeLine.newInstance(mDate,
                arrayList1,
                arrayList, mCurrentBackupProgress,
                mCurrentBackupState,loginTse);
        // All listeners are attached before the commit, so the timeline has them by the time it is
        // added.
        mFragmentTimeLine.setOnTimelineCheckBoxChangedLisenter(this);
        mFragmentTimeLine.setmOnPlayListener(new MyOnPlayListener());
        mFragmentTimeLine.setOnBackupRecordListener(new MyOnBackupRecordListener());
        mFragmentTimeLine.setmOnUnlockListener(new MyOnUnlockListener());
        mFragmentTimeLine.setmOnBackListener(new MyOnBackListener());
        fragmentTransaction.replace(R.id.playback_container, mFragmentTimeLine);
        fragmentTransaction.commit();
    }

    public static void restoreInitState() {
        // unset backup
        TaskManager.removeTask(mTaskId[0]);
        mTaskId[0] = -1;

        mCurrentBackupProgress = 0;
    }

    /**
     * Per-channel state array passed unchanged to the options screen.
     */
    private int[] mChannelStateOfAllChannel;

    public void setVideoStateOfAllChannel(int[] videoStateOfAllChannel) {
        mChannelStateOfAllChannel = videoStateOfAllChannel;
    }

    public void loadingView() {
        // mLoadingView is found in onCreateView, so this and unLoadingView need the view to exist.
        mLoadingView.setVisibility(View.VISIBLE);
    }

    public void unLoadingView() {
        mLoadingView.setVisibility(View.GONE);
    }

    public class MyOnBackListener implements FragmentTimeLine.OnBackListener {

        @Override
        public void onBackListener() {
            // Back from the timeline returns to the options screen and records it as current.
            setCurrentItem(OPTIONS_ITEM);
            showOptions();
        }
    }

    /**
     * 跳转视频回放
     */
    private void toPlaybackVideo(long channelBit, String startTime, String endTime,
            int initChannel) {
        Intent intent = new Intent(getActivity(), PlaybackLinkageActivity.class);
        // PlaybackLinkageActivity receives the channel mask, time range and starting channel under
        // these keys.
        intent.putExtra("channelBit", channelBit);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("currentChannel", initChannel);
        getActivity().startActivity(intent);
    }

    /**
     * When the flag is on and a channel from 9 to 12 is ticked, leaves at most one of 9, 10, 11
     * and 12 in the set; unticking never triggers it.
     */
    private void check1062Channel_10_13_OnlyOneSelected(int channelId, boolean isChecked,
            Set<Integer> mCheckedChannelSet, CheckBox checkBox) {
        if (!VersionManager.playback_enable10to13channelOnlyOneSelect) {
            return;
        }
        if (!isChecked) {
            return;
        }
        Integer[] channels = new Integer[]{9,10,11,12};
        if (!Arrays.asList(channels).contains(channelId)) {
            // 如果不是9-12之间的通道
            return;
        }
        // isPressed is true while the user is touching the box, which separates a user tick from a
        // change made by the timeline.
        boolean pressed = checkBox.isPressed();
        int count = 0;
        // Set to 9 on the first pass whatever is ticked, so the kept channel in the non-pressed
        // branch is always 9.
        int firstBoolean = -1;
        for (int i = 0; i < channels.length; i++) {
            if (mCheckedChannelSet.contains(channels[i])) {
                count++;
            }

            if (firstBoolean == -1){
                firstBoolean = channels[i];
            }
        }
        // With zero or one of the four ticked there is nothing to remove.
        if (count <= 1) {
            return;
        }

        for (int i = 0; i < channels.length; i++) {
            // 如果选中多个通道，需要把多余的通道去掉
            Integer integer = channels[i];
            if (pressed) {
                // 如果是用户勾选导致，去掉其他
                if (integer != channelId) {
                    mCheckedChannelSet.remove(integer);
                    ToastUtils.getInstance().showToast(getContext(), getString(R.string.c27_playback_tip));
                }
            } else {
                // 如果是时间轴响应导致，保留一个
                if (integer != firstBoolean) {
                    mCheckedChannelSet.remove(integer);
                }
            }
        }
    }

    /**
     * 通道转换，将通道数量转换为按位表示的通道掩码，每个可用通道占一位
     * @param channels  通道数量
     * @return  转换后的long值
     */
    long int2Bits(int channels) {
        // Adds bit j for each index below channels that passes the filters; e.g. 3 with no filters
        // gives 1 + 2 + 4 = 7.
        long i = 0;
        for (int j = 0; j < channels; j++) {
            if (Constant.XIAO_CHE_USER_TYPE == Constant.XIAO_CHE_USER_TYPE_PL && !Constant.PL_CHANNEL_LIST.contains(j))
                continue;

            if (Constant.XIAO_CHE_USER_TYPE == Constant.XIAO_CHE_USER_TYPE_ET && !Constant.ET_CHANNEL_LIST.contains(j))
                continue;

            if (VersionManager.playback_1062_control_channel_of_student_police) {
                // 按登录用户名过滤不对应的通道
                MyApp application = (MyApp) getActivity().getApplication();
                String username = application.getUserName();
                // School keeps indexes 0 to 7 (mask 255), and Police keeps 8 to 12 (256 + 512 +
                // 1024 + 2048 + 4096 = 7936).
                if ("School".equals(username) && j >= 8) {
                    continue;
                }
                if ("Police".equals(username) && (j < 8 || j >= 13)) {
                    continue;
                }
            }
            int k = 1 << j;
            i = i + k;
        }
        return i;
    }
}
