/*
 * Lets the user pick, for one date, which recorded channels to play and from which storage and
 * stream, then hands that choice to the parent FragmentPlayback. Channels sit in four rows of
 * eight checkboxes, and each row has a select-all box; the selection lives in mChannelSet as
 * zero-based indices and goes to the parent after each change. Storage and stream choices are
 * written to static fields on Constant. Each new choice cancels the running query and starts
 * OptionsQueryVideoStatusAsyncTask, which asks PlayBackImpl for the month's recordings and
 * rebuilds the checkboxes for the parent's current day. The query task uses the parent without a
 * null check, so setParentFragment must be called before any storage or stream choice.
 */
package com.prirotor.mdvr.direct.fragment;

import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.com.timeline.FragmentTimeLine;
import com.seldetor.video.entity.StreamType;
import com.seldetor.video.utils.GlobalDataUtils;
import com.symetia.common.STEnumType;
import com.symetia.common.STSearchDiskType;
import com.symetia.ibase.entity.DayOfMonthData;
import com.symetia.ibase.entity.LoginResult;
import com.symetia.sdk2.biz.PlayBackImpl;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.common.DeviceMainType;
import com.prirotor.mdvr.direct.common.DeviceSubType;
import com.prirotor.mdvr.direct.util.ToastUtils;
import com.prirotor.mdvr.direct.versions.VersionManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Acts as the click listener for the two type buttons, the items of both popups, and the back and
 * look buttons; channel checkboxes and row layouts get their own listeners in init.
 */
public class FragmentPlaybackOptions extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "FragmentPlaybackOptions";
    private static final String ARG_DATE = "date";
    private static final String ARG_CHANNEL_SET = "channelSet";
    private static final String ARG_ACTIVE_CHANNEL = "active_channel";
    private static final String ARG_STREAM_TYPE = "streamType";
    /**
     * Bundle key for the per-channel record-state flags; newInstance stores them and onCreate
     * reads them into mChannelsRecordStateOfDay.
     */
    private static final String CHANNEL_STATE = "channel_state";
    /**
     * Compile-time switch that guards every Log call in this class.
     */
    private static final boolean DEBUG = true;

    /**
     * Date text shown read-only in the date field; it is never parsed here.
     */
    private String mDate;
    /**
     * Zero-based channel indices. It starts as the set passed to newInstance, is replaced by the
     * channels with recordings after each query, and is edited by every checkbox and select-all
     * click. Set semantics keep each channel once, even when a listener adds an index that is
     * already present.
     */
    private Set<Integer> mChannelSet;
    /**
     * Number of channel checkboxes that init looks up and wires; indices 0 to mActiveChannel - 1
     * are used, so it must not exceed 32, the size of the view arrays.
     */
    private int mActiveChannel;

    /**
     * One int of flag bits per channel index, read by setCheckStatus: bit 0 normal, bit 1 alarm,
     * bit 6 locked recording. It may be null, and then checkbox backgrounds are not repainted.
     */
    private int[] mChannelsRecordStateOfDay;

    private View mPopupView;
    private View mStoragePopupView;
    private PopupWindow mPopupWindow;
    private PopupWindow mStoragePopupWindow;
    private LinearLayout mSubStreamLayout;
    private LinearLayout mMainStreamLayout;
    private LinearLayout mPhoneStreamLayout;
    private LinearLayout mMainStorageLayout;
    private LinearLayout mSubStorageLayout;
    private LinearLayout mProtectStorageLayout;
    private ImageButton mVideoTypeBtn;
    private ImageButton mStorageTypeBtn;
    private TextView mVideoTypeTextView;
    private TextView mStorageTypeTextView;
    private FragmentPlayback mFragmentPlayback;
    private FragmentTimeLine mFragmentTimeLine;

    /**
     * The query in flight, if any; it is kept so the next storage or stream choice can cancel it
     * before starting a new one.
     */
    private OptionsQueryVideoStatusAsyncTask mOptionsQueryVideoStatusAsyncTask;

    /**
     * Checkbox i stands for channel index i and is found through mCheckBoxId[i]. Entries at
     * mActiveChannel and above stay null, which is why the row loops skip null entries.
     */
    private CheckBox[] mCheckBox = new CheckBox[32];
    private int[] mCheckBoxId = {R.id.playback_ch1_cb, R.id.playback_ch2_cb, R.id.playback_ch3_cb, R.id.playback_ch4_cb,
            R.id.playback_ch5_cb, R.id.playback_ch6_cb, R.id.playback_ch7_cb, R.id.playback_ch8_cb,
            R.id.playback_ch9_cb, R.id.playback_ch10_cb, R.id.playback_ch11_cb, R.id.playback_ch12_cb,
            R.id.playback_ch13_cb, R.id.playback_ch14_cb, R.id.playback_ch15_cb, R.id.playback_ch16_cb,
            R.id.playback_ch17_cb, R.id.playback_ch18_cb, R.id.playback_ch19_cb, R.id.playback_ch20_cb,
            R.id.playback_ch21_cb, R.id.playback_ch22_cb, R.id.playback_ch23_cb, R.id.playback_ch24_cb,
            R.id.playback_ch25_cb, R.id.playback_ch26_cb, R.id.playback_ch27_cb, R.id.playback_ch28_cb,
            R.id.playback_ch29_cb, R.id.playback_ch30_cb, R.id.playback_ch31_cb, R.id.playback_ch32_cb};

    /**
     * Channel labels, filled in step with mCheckBox for the first mActiveChannel entries;
     * setCheckStatus enables a label only while its channel is in mChannelSet.
     */
    private TextView[] mChannelTextView = new TextView[32];
    private int[] chTextViewId = {R.id.playback_ch1_tv, R.id.playback_ch2_tv, R.id.playback_ch3_tv, R.id.playback_ch4_tv,
            R.id.playback_ch5_tv, R.id.playback_ch6_tv, R.id.playback_ch7_tv, R.id.playback_ch8_tv,
            R.id.playback_ch9_tv, R.id.playback_ch10_tv, R.id.playback_ch11_tv, R.id.playback_ch12_tv,
            R.id.playback_ch13_tv, R.id.playback_ch14_tv, R.id.playback_ch15_tv, R.id.playback_ch16_tv,
            R.id.playback_ch17_tv, R.id.playback_ch18_tv, R.id.playback_ch19_tv, R.id.playback_ch20_tv,
            R.id.playback_ch21_tv, R.id.playback_ch22_tv, R.id.playback_ch23_tv, R.id.playback_ch24_tv,
            R.id.playback_ch25_tv, R.id.playback_ch26_tv, R.id.playback_ch27_tv, R.id.playback_ch28_tv,
            R.id.playback_ch29_tv, R.id.playback_ch30_tv, R.id.playback_ch31_tv, R.id.playback_ch32_tv};

    /**
     * Row r of the select-all widgets (r from 0 to 3) covers channel indices 8r to 8r + 7; the
     * label, the checkbox and the clickable layout share that row index.
     */
    private TextView[] mAllTextView = new TextView[4];
    private int[] mAllTextViewId = {R.id.playback_ch_all1_tv, R.id.playback_ch_all2_tv,
            R.id.playback_ch_all3_tv, R.id.playback_ch_all4_tv};
    private CheckBox[] mAllCheckBox = new CheckBox[4];
    private int[] mAllCheckBoxId = {R.id.playback_ch_all1_cb, R.id.playback_ch_all2_cb,
            R.id.playback_ch_all3_cb, R.id.playback_ch_all4_cb};
    private LinearLayout[] mAllCheckBoxLayout = new LinearLayout[4];
    private int[] mAllCheckBoxLayoutId = {R.id.playback_ch_all1_layout, R.id.playback_ch_all2_layout,
            R.id.playback_ch_all3_layout, R.id.playback_ch_all4_layout};
    /**
     * One listener shared by the four row layouts; it picks the row from the clicked view's id.
     */
    private OnClickedAllChannel mOnClickedAllChannel;

    /**
     * Screen size in pixels. onCreate fills it before onCreateView sizes the two popups from it.
     */
    private Point mScreenPoint = new Point();

    private MyApp myApp;

    /**
     * Obtained once in the constructor; the query task calls queryByMonth on it from a background
     * thread.
     */
    private PlayBackImpl mPlaybackVideoBiz;

    public FragmentPlaybackOptions() {
        mPlaybackVideoBiz = PlayBackImpl.getInstance();
    }

    /**
     * Packs the date, initial channel set, number of active channels and record-state flags into
     * the arguments so they survive recreation. channelSet must not be null, because onCreate
     * copies it into a HashSet; channelsRecordStateOfDay may be null.
     */
    public static FragmentPlaybackOptions newInstance(String date, ArrayList<Integer> channelSet,
                                                      int activeChannel, int[] channelsRecordStateOfDay) {
        if (DEBUG) Log.d(TAG, "newInstance(" + date + "," + channelSet + "," + activeChannel + ")");
        FragmentPlaybackOptions fragment = new FragmentPlaybackOptions();

        Bundle args = new Bundle();
        args.putString(ARG_DATE, date);
        args.putIntegerArrayList(ARG_CHANNEL_SET, channelSet);
        args.putInt(ARG_ACTIVE_CHANNEL, activeChannel);
        args.putIntArray(CHANNEL_STATE, channelsRecordStateOfDay);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (DEBUG) Log.d(TAG, "onCreate()");
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mDate = getArguments().getString(ARG_DATE);
            ArrayList<Integer> list = getArguments().getIntegerArrayList(ARG_CHANNEL_SET);
            // Copying into a HashSet drops duplicate indices; a null list would make this
            // constructor throw NullPointerException.
            mChannelSet = new HashSet<>(list);

            mActiveChannel = getArguments().getInt(ARG_ACTIVE_CHANNEL);

            mChannelsRecordStateOfDay = getArguments().getIntArray(CHANNEL_STATE);
        }

        // The screen size is read here because onCreate runs before onCreateView, where init needs
        // it for the popup sizes.
        Display display = getActivity().getWindow().getWindowManager().getDefaultDisplay();
        display.getSize(mScreenPoint);// width,height
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup view, Bundle state) {
        if (DEBUG) Log.d(TAG, "onCreateView()");
        // attachToRoot is false; the framework attaches the returned view to the container.
        View v = inflater.inflate(R.layout.device_playback_options, view, false);

        // init must run first, because initStorageView reads mStorageTypeTextView,
        // mVideoTypeTextView and mVideoTypeBtn, which init assigns.
        init(v);
        initStorageView(v);
        return v;
    }

    /**
     * Builds the stream-type popup and sets the first labels from Constant. It then wires the
     * select-all rows and the first mActiveChannel channel checkboxes, and paints them from
     * mChannelSet and the record states.
     */
    private void init(View v) {

        // The whole type-selection row is hidden only when VersionManager switches off both the
        // storage selector and the stream selector.
        if (!VersionManager.playback_showSelectStorageType
                && !VersionManager.playback_showSelectStreamType) {
            View selectTypeLayout = v.findViewById(R.id.layout_select_type);
            selectTypeLayout.setVisibility(View.GONE);
        }

        mPopupView = LayoutInflater.from(getActivity()).inflate(R.layout.playback_video_type_popup_widow, null);
        mPopupWindow = new PopupWindow(getActivity());
        mPopupWindow.setContentView(mPopupView);
        // The popup takes a fifth of the screen width and a quarter of its height; on a 1080 x
        // 1920 screen that is 216 x 480 pixels.
        mPopupWindow.setWidth(mScreenPoint.x / 5);
        mPopupWindow.setHeight(mScreenPoint.y / 4);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // A background drawable is set so that outside touches can dismiss the popup on older
        // platform versions, where a PopupWindow without one ignores them.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        mSubStreamLayout = (LinearLayout) mPopupView.findViewById(R.id.video_sub_type_linearLayout);
        mSubStreamLayout.setOnClickListener(this);

        mMainStreamLayout = (LinearLayout) mPopupView.findViewById(R.id.video_main_type_linearLayout);
        mMainStreamLayout.setOnClickListener(this);

        mPhoneStreamLayout = (LinearLayout) mPopupView.findViewById(R.id.video_phone_type_linearLayout);
        mPhoneStreamLayout.setOnClickListener(this);

        myApp = (MyApp) getActivity().getApplication();

        LoginResult loginResult = GlobalDataUtils.getInstance().getLoginResult();

        // For device main type X1 with sub type X1_H or X1_N, only the main-stream row is offered.
        // The other two rows are hidden and lose their listeners, and the popup shrinks to a ninth
        // of the screen height: 1920 / 3 / 3 = 213 pixels with integer division.
        if (loginResult.getMainType() == DeviceMainType.X1.getValue()) {
            if (DEBUG) Log.i(TAG, "device main model X1");
            if (loginResult.getSubType() == DeviceSubType.X1_H.getValue()
                    || loginResult.getSubType() == DeviceSubType.X1_N.getValue()) {
                if (DEBUG) Log.i(TAG, "device sub model H or N");
                mSubStreamLayout.setVisibility(View.GONE);
                mSubStreamLayout.setOnClickListener(null);

                mPhoneStreamLayout.setVisibility(View.GONE);
                mPhoneStreamLayout.setOnClickListener(null);

                mPopupWindow.setHeight(mScreenPoint.y / 3 / 3);
            }
        }

        EditText ev = (EditText) v.findViewById(R.id.playback_date_et);
        // TYPE_NULL keeps the soft keyboard from opening, so the field only displays mDate.
        ev.setInputType(InputType.TYPE_NULL);

        ev.setText(mDate);

        mVideoTypeBtn = (ImageButton)v.findViewById(R.id.playback_video_type_btn);
        mVideoTypeBtn.setOnClickListener(this);
        mStorageTypeBtn = (ImageButton)v.findViewById(R.id.playback_storage_type_btn);
        mStorageTypeBtn.setOnClickListener(this);

        mVideoTypeTextView = (TextView)v.findViewById(R.id.playback_video_type_textview);
        mStorageTypeTextView = (TextView)v.findViewById(R.id.playback_storage_type_textview);
        // The first labels follow the stream type already held in the static Constant field. A
        // sub-stream value with getLoginTse() at 0 or -1 also forces storage type 1, the same
        // coupling the sub-stream popup item applies. Main and phone stream both show the
        // main-stream label.
        if (Constant.PlaybackStreamType == StreamType.SUB_STREAM_TYPE.get()) {
            mVideoTypeTextView.setText(R.string.video_sub_type);
            if (loginResult.getLoginTse() == 0 || loginResult.getLoginTse ()== -1) {
                mStorageTypeTextView.setText(R.string.storage_sub_type);
                Constant.Playback_Storage_Type = 1;
            }
        } else if (Constant.PlaybackStreamType == StreamType.MAIN_STREAM_TYPE.get()
                || Constant.PlaybackStreamType == StreamType.PHONE_STREAM_TYPE.get()) {
            mVideoTypeTextView.setText(R.string.video_main_type);
        }

        Button backBtn = (Button) v.findViewById(R.id.playback_options_back_btn);
        backBtn.setOnClickListener(this);

        Button lookBtn = (Button) v.findViewById(R.id.playback_options_look_btn);
        lookBtn.setOnClickListener(this);

        // for select all channel
        mOnClickedAllChannel = new OnClickedAllChannel();
        // The row widgets must be found before setAllCheckStatus runs, because it enables each
        // row's label and box only if that row holds a channel from mChannelSet.
        for (int i = 0; i < 4; i++) {
            mAllTextView[i] = (TextView) v.findViewById(mAllTextViewId[i]);
            mAllCheckBox[i] = (CheckBox) v.findViewById(mAllCheckBoxId[i]);
            mAllCheckBoxLayout[i] = (LinearLayout) v.findViewById(mAllCheckBoxLayoutId[i]);
            mAllCheckBoxLayout[i].setOnClickListener(mOnClickedAllChannel);
        }
        setAllCheckStatus();

        // Only the first mActiveChannel checkboxes are looked up. Each gets its zero-based index
        // as tag, so the shared listener code knows which channel it toggles.
        for (int i = 0; i < mActiveChannel; i++) {

            mChannelTextView[i] = (TextView) v.findViewById(chTextViewId[i]);
            mCheckBox[i] = (CheckBox) v.findViewById(mCheckBoxId[i]);

            mCheckBox[i].setTag(i);
            // @formatter:off
            mCheckBox[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DEBUG)Log.d(TAG, "checkbox.onClick()");
                    CheckBox checkBox = (CheckBox) v;
                    int index = (Integer) checkBox.getTag();

                    // The box has already toggled when onClick runs, so isChecked is its new
                    // state. Set offers only remove(Object), so the int index is boxed and removed
                    // as a value, not a position.
                    if (checkBox.isChecked()) {
                        mChannelSet.add(index);
                    } else {
                        mChannelSet.remove(index);
                    }

                    // The order matters. The channels 10 to 13 rule may undo this click and edit
                    // mChannelSet, so it runs before the row's select-all is recomputed and before
                    // the parent is given the set.
                    check1062Channel_10_13_OnlyOneSelected(checkBox);

                    changedAllCheckboxState(index);

                    if (mFragmentPlayback != null) {
                        mFragmentPlayback.setCheckedChannelSet(mChannelSet);
                    }

                    if (DEBUG)Log.d(TAG, "checkbox.onClick(void) " + mChannelSet);
                }
            });
            // @formatter:on
        }

        // Runs after every listener is attached, because it checks channels through performClick
        // and relies on those listeners to fill mChannelSet and the select-all boxes.
        setCheckStatus();

    }

    /**
     * Builds the storage-type popup with the same size and dismiss behaviour as the stream popup.
     * It sets the storage label from Constant.Playback_Storage_Type: 0 shows storage_main_type, 1
     * storage_sub_type and 2 protect_storage.
     */
    private void initStorageView(View v) {
        mStorageTypeBtn = (ImageButton)v.findViewById(R.id.playback_storage_type_btn);
        mStorageTypeBtn.setOnClickListener(this);

        mStoragePopupView = LayoutInflater.from(getActivity()).inflate(R.layout.playback_storage_type_popup_widow, null);
        mStoragePopupWindow = new PopupWindow(getActivity());
        mStoragePopupWindow.setContentView(mStoragePopupView);
        mStoragePopupWindow.setWidth(mScreenPoint.x / 5);
        mStoragePopupWindow.setHeight(mScreenPoint.y / 4);
        mStoragePopupWindow.setTouchable(true);
        mStoragePopupWindow.setOutsideTouchable(true);
        mStoragePopupWindow.setBackgroundDrawable(new BitmapDrawable());

        mMainStorageLayout = (LinearLayout)mStoragePopupView.findViewById(R.id.storage_main_type_linearLayout);
        mMainStorageLayout.setOnClickListener(this);
        mSubStorageLayout = (LinearLayout)mStoragePopupView.findViewById(R.id.storage_sub_type_linearLayout);
        mSubStorageLayout.setOnClickListener(this);
        mProtectStorageLayout = (LinearLayout)mStoragePopupView.findViewById(R.id.storage_protect_type_linearLayout);
        mProtectStorageLayout.setOnClickListener(this);
        // The protect row and its divider are made visible only when Constant says protect storage
        // is supported; otherwise their visibility stays as the layout defines it.
        if (Constant.Playback_IS_SUPPORT_PROTECT_STORAGE) {
            mProtectStorageLayout.setVisibility(View.VISIBLE);
            mStoragePopupView.findViewById(R.id.divider_protect_storage).setVisibility(View.VISIBLE);
        }

        // The type-0 label is set only when a parent was given through setParentFragment before
        // the view was built. With getLoginTse() at 0 or -1, type 0 also forces the main stream
        // and makes the stream button unclickable; types 1 and 2 make it clickable again.
        if (mFragmentPlayback != null && Constant.Playback_Storage_Type == 0) {
                mStorageTypeTextView.setText(getActivity().getResources().getString(R.string.storage_main_type));

                LoginResult loginResult = GlobalDataUtils.getInstance().getLoginResult();
                if (loginResult.getLoginTse() == 0 || loginResult.getLoginTse() == -1) {
                    mVideoTypeTextView.setText(R.string.video_main_type);
                    Constant.PlaybackStreamType = StreamType.MAIN_STREAM_TYPE.get();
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
     * Each storage or stream choice follows the same steps: dismiss its popup, write the choice to
     * Constant, adjust the other label where the two are coupled, cancel the running query and
     * start a new one.
     */
    @Override
    public void onClick(View v) {

        // Read on every click; the storage and stream cases use its getLoginTse() to decide
        // whether the two choices are coupled.
        LoginResult loginResult = GlobalDataUtils.getInstance().getLoginResult();

        switch (v.getId()) {
            case R.id.playback_storage_type_btn:
                mStoragePopupWindow.showAsDropDown(mStorageTypeTextView, 0, 6);
                break;
            case R.id.storage_main_type_linearLayout:
                mStoragePopupWindow.dismiss();
                Constant.Playback_Storage_Type = 0;
                // The stream value follows the stream label shown. On main storage a main-stream
                // label means MAIN_STREAM_TYPE, while on sub storage it means PHONE_STREAM_TYPE,
                // as in the main-stream popup case below.
                if (mVideoTypeTextView.getText().equals(getActivity().getResources().getString(R.string.video_main_type))) {
                    Constant.PlaybackStreamType = StreamType.MAIN_STREAM_TYPE.get();
                }
                mStorageTypeTextView.setText(R.string.storage_main_type);

                if (mOptionsQueryVideoStatusAsyncTask != null) {
                    // cancel(true) also interrupts the worker. A cancelled AsyncTask gets
                    // onCancelled instead of onPostExecute, so a stale month result cannot
                    // overwrite the checkboxes.
                    mOptionsQueryVideoStatusAsyncTask.cancel(true);
                    mOptionsQueryVideoStatusAsyncTask = null;
                }

                // With getLoginTse() at 0 or -1, main storage allows only the main stream, so the
                // stream label is reset and the button locked; choosing sub or protect storage
                // unlocks it.
                if (loginResult.getLoginTse() == 0 || loginResult.getLoginTse() == -1) {
                    mVideoTypeBtn.setClickable(false);
                    mVideoTypeTextView.setText(R.string.video_main_type);
                    Constant.PlaybackStreamType = StreamType.MAIN_STREAM_TYPE.get();
                }

                mOptionsQueryVideoStatusAsyncTask = new OptionsQueryVideoStatusAsyncTask();
                mOptionsQueryVideoStatusAsyncTask.execute();
                break;
            case R.id.storage_sub_type_linearLayout:
                mStoragePopupWindow.dismiss();
                Constant.Playback_Storage_Type = 1;
                // Sub storage maps a main-stream label to PHONE_STREAM_TYPE; a sub-stream label
                // keeps SUB_STREAM_TYPE.
                if (mVideoTypeTextView.getText().equals(getActivity().getResources().getString(R.string.video_main_type))) {
                    Constant.PlaybackStreamType = StreamType.PHONE_STREAM_TYPE.get();
                }
                mStorageTypeTextView.setText(R.string.storage_sub_type);

                if (mOptionsQueryVideoStatusAsyncTask != null) {
                    mOptionsQueryVideoStatusAsyncTask.cancel(true);
                    mOptionsQueryVideoStatusAsyncTask = null;
                }
                mVideoTypeBtn.setClickable(true);

                mOptionsQueryVideoStatusAsyncTask = new OptionsQueryVideoStatusAsyncTask();
                mOptionsQueryVideoStatusAsyncTask.execute();
                break;
            case R.id.storage_protect_type_linearLayout:
                mStoragePopupWindow.dismiss();
                Constant.Playback_Storage_Type = 2;
                if (mVideoTypeTextView.getText().equals(getActivity().getResources().getString(R.string.video_main_type))) {
                    Constant.PlaybackStreamType = StreamType.MAIN_STREAM_TYPE.get();
                }
                mStorageTypeTextView.setText(R.string.protect_storage);
                if (mOptionsQueryVideoStatusAsyncTask != null) {
                    mOptionsQueryVideoStatusAsyncTask.cancel(true);
                    mOptionsQueryVideoStatusAsyncTask = null;
                }
                mVideoTypeBtn.setClickable(true);

                mOptionsQueryVideoStatusAsyncTask = new OptionsQueryVideoStatusAsyncTask();
                mOptionsQueryVideoStatusAsyncTask.execute();
                break;
            case R.id.playback_video_type_btn:
                // Both popups open below their label, shifted 6 pixels down.
                mPopupWindow.showAsDropDown(mVideoTypeTextView, 0, 6);
                break;
            case R.id.video_main_type_linearLayout:
                mPopupWindow.dismiss();
                mVideoTypeTextView.setText(R.string.video_main_type);
                // The same main-stream label maps to MAIN_STREAM_TYPE on storage 0 or 2 and to
                // PHONE_STREAM_TYPE on storage 1; any other storage value leaves the stream field
                // unchanged.
                if (Constant.Playback_Storage_Type == 0 || Constant.Playback_Storage_Type == 2) {
                    Constant.PlaybackStreamType = StreamType.MAIN_STREAM_TYPE.get();
                } else if (Constant.Playback_Storage_Type == 1) {
                    Constant.PlaybackStreamType = StreamType.PHONE_STREAM_TYPE.get();
                }
                if (mOptionsQueryVideoStatusAsyncTask != null) {
                    mOptionsQueryVideoStatusAsyncTask.cancel(true);
                    mOptionsQueryVideoStatusAsyncTask = null;
                }
                mOptionsQueryVideoStatusAsyncTask = new OptionsQueryVideoStatusAsyncTask();
                mOptionsQueryVideoStatusAsyncTask.execute();
                break;
            case R.id.video_sub_type_linearLayout:
                mPopupWindow.dismiss();
                mVideoTypeTextView.setText(R.string.video_sub_type);
                Constant.PlaybackStreamType = StreamType.SUB_STREAM_TYPE.get();

                if (mOptionsQueryVideoStatusAsyncTask != null) {
                    mOptionsQueryVideoStatusAsyncTask.cancel(true);
                    mOptionsQueryVideoStatusAsyncTask = null;
                }
                // The mirror of the main-storage rule: with getLoginTse() at 0 or -1, the sub
                // stream is only offered from sub storage, so the storage type is set to 1 and its
                // label updated.
                if (loginResult.getLoginTse() == 0  || loginResult.getLoginTse() == -1) {
                    mStorageTypeTextView.setText(R.string.storage_sub_type);
                    Constant.Playback_Storage_Type = 1;
                }
                mOptionsQueryVideoStatusAsyncTask = new OptionsQueryVideoStatusAsyncTask();
                mOptionsQueryVideoStatusAsyncTask.execute();
                break;
            case R.id.playback_options_back_btn:
                // Back returns the parent to page 1 and its calendar; nothing in this fragment is
                // reset.
                if (mFragmentPlayback != null) {
                    mFragmentPlayback.setCurrentItem(1);
                    mFragmentPlayback.showCalendar();
                }
                break;
            case R.id.playback_options_look_btn:
                // With no channel selected, a toast is shown and the parent stays on this page.
                if (mChannelSet.size() == 0) {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.please_select_channel), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The parent receives a fresh set built from the sorted list, separate from
                // mChannelSet, before it moves to page 3 and shows the timeline.
                ArrayList<Integer> list = new ArrayList<>(mChannelSet);
                Collections.sort(list);
                if (mFragmentPlayback != null) {
                    mFragmentPlayback.setCheckedChannelSet(new HashSet<>(list));
                    mFragmentPlayback.setCurrentItem(3);
                    mFragmentPlayback.showTimeline();
                }

                break;
        }
    }


    /**
     * Runs one month query on a worker thread and then, back on the main thread, rebuilds the
     * selection for the parent's current day. The Integer parameters are not read; the inputs come
     * from Constant and the parent fragment.
     */
    private class OptionsQueryVideoStatusAsyncTask extends AsyncTask<Integer, Void, Map<Integer, DayOfMonthData>> {

        public OptionsQueryVideoStatusAsyncTask() {
            super();
        }

        /**
         * Runs on the main thread before the query so the parent can show its loading view;
         * onPostExecute hides it again.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (mFragmentPlayback != null) {
                mFragmentPlayback.loadingView();
            }

        }

        /**
         * Runs off the main thread and reads the static storage and stream choices at that moment,
         * so a choice made while it runs applies only to the next task.
         */
        @Override
        protected Map<Integer, DayOfMonthData> doInBackground(Integer... params) {
            // Storage type 0 selects DISK and 2 selects PROTECT; 1 or any other value falls
            // through to SDCARD.
            STSearchDiskType diskType = STSearchDiskType.SDCARD;
            if (Constant.Playback_Storage_Type == 0) {
                diskType = STSearchDiskType.DISK;
            } else if (2 == Constant.Playback_Storage_Type) {
                diskType = STSearchDiskType.PROTECT;
            }
            // The stream value is matched against the values of STStreamType, and a value that
            // matches none leaves MAIN. The VersionManager flag below then overrides any choice
            // with SUB.
            STEnumType.STStreamType streamType = STEnumType.STStreamType.MAIN;
            if (Constant.PlaybackStreamType == STEnumType.STStreamType.MAIN.getValue()) {
                streamType = STEnumType.STStreamType.MAIN;
            } else if (Constant.PlaybackStreamType == STEnumType.STStreamType.SUB.getValue()) {
                streamType = STEnumType.STStreamType.SUB;
            } else if (Constant.PlaybackStreamType == STEnumType.STStreamType.IMAGE.getValue()) {
                streamType = STEnumType.STStreamType.IMAGE;
            }
            if (VersionManager.playback_onlyUseSubStreamPlayback) {
                streamType = STEnumType.STStreamType.SUB;
            }

            // Asks for the whole month. The parent's month is passed plus one, and the channel
            // argument is built by the parent's int2Bits from the login channel value. The result
            // is cast unchecked to a map that onPostExecute looks up by the parent's getDay(); it
            // may be null.
            Map<Integer, DayOfMonthData> dayOfMonthDatas = (Map<Integer, DayOfMonthData>) mPlaybackVideoBiz.queryByMonth(
                    mFragmentPlayback.int2Bits(GlobalDataUtils.getInstance().getLoginResult().getChannel()),
                    mFragmentPlayback.getYear(),
                    mFragmentPlayback.getMonth() + 1,
                    streamType,
                    diskType);

            return dayOfMonthDatas;
        }

        @Override
        protected void onPostExecute(Map<Integer, DayOfMonthData> dayOfMonthDatas) {

            super.onPostExecute(dayOfMonthDatas);

            // Channel i is kept when bit i of getChannelBits() is set, for i below
            // getChannelNums(). For example, 4 channels with bits 1011 in binary give the set {0,
            // 1, 3}. The shift is on a long, so bits up to 63 can be read.
            Set<Integer> set = new HashSet<>();
            int whichDay = mFragmentPlayback.getDay();
            // If the query returned nothing or the day has no entry, the set stays empty and the
            // previous record states are kept.
            if (dayOfMonthDatas != null) {
                DayOfMonthData dayOfMonthData = dayOfMonthDatas.get(whichDay);
                if (dayOfMonthData != null) {
                    for (int i = 0; i < dayOfMonthData.getChannelNums(); i++) {
                        long counts = dayOfMonthData.getChannelBits();
                        if (((counts >> i) & 1) != 0) {    //判断bit
                            set.add(i);
                        }
                    }
                    mChannelsRecordStateOfDay = dayOfMonthData.getChannelsRecordStates();
                }
            }

            // Without a parent, mChannelSet keeps its old contents, but the checkboxes are still
            // repainted below. With one, the parent gets copies of the new set and the fresh
            // record states.
            if (mFragmentPlayback != null) {
                mChannelSet = new HashSet<>(set);
                mFragmentPlayback.setChannelSet(new HashSet<>(mChannelSet));
                mFragmentPlayback.setVideoStateOfAllChannel(mChannelsRecordStateOfDay);
            }

            // setAllCheckStatus must run before setCheckStatus, whose performClick calls recompute
            // each row's select-all after it has been reset.
            setAllCheckStatus();
            setCheckStatus();

            if (mFragmentPlayback != null) {
                mFragmentPlayback.unLoadingView();
            }
        }
    }

    /**
     * Recomputes the select-all box of the row holding channelNumber: 0 to 7 is row 0, 8 to 15 row
     * 1, 16 to 23 row 2 and 24 to 31 row 3; any other number changes nothing. The box is checked
     * when every non-null, enabled checkbox in the row is checked. Disabled boxes are ignored, so
     * a row whose boxes are all disabled or absent comes out checked. For example, channel 10
     * scans indices 8 to 15 and sets mAllCheckBox[1].
     */
    public void changedAllCheckboxState(int channelNumber) {
        if (DEBUG)Log.d(TAG, "changedAllCheckboxState(" + channelNumber + ")");

        boolean isAll = true;

        if (channelNumber < 8) {  // first
            for (int i = 0; i < 8; i++) {
                if (mCheckBox[i] == null) {
                    continue;
                }

                if (DEBUG)Log.d(TAG, "checkbox[" + i + "],enable=" + mCheckBox[i].isEnabled() +
                        ",checked=" + mCheckBox[i].isChecked());

                // One enabled but unchecked box is enough to stop the scan and clear the row's
                // select-all.
                if (mCheckBox[i].isEnabled() && (!mCheckBox[i].isChecked())) {
                    isAll = false;
                    break;
                }
            }

            if (DEBUG)Log.d(TAG, "first row checkbox,isAll=" + isAll);

            if (!isAll) {
                mAllCheckBox[0].setChecked(false);
            } else {
                mAllCheckBox[0].setChecked(true);
            }
        } else if (channelNumber > 7 && channelNumber < 16) { // second
            isAll = true;
            for (int i = 8; i < 16; i++) {
                if (DEBUG)Log.d(TAG, "checkbox["+i+"]" + mCheckBox[i]);

                if (mCheckBox[i] == null) {
                    continue;
                }


                if (DEBUG)Log.d(TAG, "checkbox[" + i + "],enable=" + mCheckBox[i].isEnabled() +
                        ",checked=" + mCheckBox[i].isChecked());

                if (mCheckBox[i].isEnabled() && (!mCheckBox[i].isChecked())) {
                    isAll = false;
                    break;
                }
            }

            if (DEBUG)Log.d(TAG, "second row checkbox,isAll=" + isAll);

            if (!isAll) {
                mAllCheckBox[1].setChecked(false);
            } else {
                mAllCheckBox[1].setChecked(true);
            }
        } else if (channelNumber > 15 && channelNumber < 24) {  // third
            isAll = true;
            for (int i = 16; i < 24; i++) {
                if (mCheckBox[i] == null) {
                    continue;
                }


                if (DEBUG)Log.d(TAG, "checkbox[" + i + "],enable=" + mCheckBox[i].isEnabled() +
                        ",checked=" + mCheckBox[i].isChecked());

                if (mCheckBox[i].isEnabled() && (!mCheckBox[i].isChecked())) {
                    isAll = false;
                    break;
                }
            }

            if (DEBUG)Log.d(TAG, "third row checkbox,isAll=" + isAll);

            if (!isAll) {
                mAllCheckBox[2].setChecked(false);
            } else {
                mAllCheckBox[2].setChecked(true);
            }
        } else if (channelNumber > 23 && channelNumber < 32) { // fourth
            isAll = true;

            for (int i = 24; i < 32; i++) {
                if (mCheckBox[i] == null) {
                    continue;
                }

                if (DEBUG)Log.d(TAG, "checkbox[" + i + "],enable=" + mCheckBox[i].isEnabled() +
                        ",checked=" + mCheckBox[i].isChecked());

                if (mCheckBox[i].isEnabled() && (!mCheckBox[i].isChecked())) {
                    isAll = false;
                    break;
                }
            }

            if (DEBUG)Log.d(TAG, "fourth row checkbox,isAll=" + isAll);

            if (!isAll) {
                mAllCheckBox[3].setChecked(false);
            } else {
                mAllCheckBox[3].setChecked(true);
            }
        }

        if (DEBUG)Log.d(TAG, "changedAllCheckboxState(void)");
    }

    /**
     * Handles taps on a row's layout rather than on the select-all checkbox itself. A disabled
     * select-all ends the click at once. Otherwise performClick toggles it, and its new state is
     * copied to every enabled, non-null box in the row. mChannelSet is updated directly, because
     * setChecked does not run the boxes' click listeners.
     */
    private class OnClickedAllChannel implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            if (DEBUG)Log.d(TAG, "OnClickedAllChannel.onClick()");
            switch (v.getId()) {
                case R.id.playback_ch_all1_layout: {
                    if (!mAllCheckBox[0].isEnabled()) {
                        return;
                    }

                    // performClick toggles the box first, so isChecked below is its state after
                    // the tap.
                    mAllCheckBox[0].performClick();
                    boolean isChecked = mAllCheckBox[0].isChecked();

                    if (DEBUG)Log.d(TAG, "allCheckBox[0] isChecked=" + isChecked);

                    for (int i = 0; i < 8; i++) {
                        if (mCheckBox[i] == null) {
                            continue;
                        }

                        // Disabled boxes are left as they are. setCheckStatus disables channels
                        // outside mChannelSet and channels without record flags.
                        if (!mCheckBox[i].isEnabled()) {
                            continue;
                        }

                        mCheckBox[i].setChecked(isChecked);

                        if (isChecked) {
                            mChannelSet.add(i);
                        } else {
                            mChannelSet.remove(i);
                        }
                    }


                    if (DEBUG)Log.d(TAG, "onClick(void) " + mChannelSet);
                }
                break;
                // Not reached once the channels 10 to 13 rule has run with its flag on, since that
                // rule installs a different listener on this layout.
                case R.id.playback_ch_all2_layout: {
                    if (!mAllCheckBox[1].isEnabled()) {
                        return;
                    }
                    mAllCheckBox[1].performClick();
                    boolean isChecked = mAllCheckBox[1].isChecked();

                    for (int i = 8; i < 16; i++) {
                        if (mCheckBox[i] == null) {
                            continue;
                        }

                        if (!mCheckBox[i].isEnabled()) {
                            continue;
                        }

                        mCheckBox[i].setChecked(isChecked);

                        if (isChecked) {
                            mChannelSet.add(i);
                        } else {
                            mChannelSet.remove(i);
                        }
                    }

                    if (DEBUG)Log.d(TAG, "onClick(void) " + mChannelSet);
                }
                break;
                case R.id.playback_ch_all3_layout: {
                    if (!mAllCheckBox[2].isEnabled()) {
                        return;
                    }
                    mAllCheckBox[2].performClick();
                    boolean isChecked = mAllCheckBox[2].isChecked();

                    for (int i = 16; i < 24; i++) {
                        if (mCheckBox[i] == null) {
                            continue;
                        }
                        if (!mCheckBox[i].isEnabled()) {
                            continue;
                        }

                        mCheckBox[i].setChecked(isChecked);

                        if (isChecked) {
                            mChannelSet.add(i);
                        } else {
                            mChannelSet.remove(i);
                        }
                    }

                    if (DEBUG)Log.d(TAG, "onClick(void) " + mChannelSet);
                }
                break;
                case R.id.playback_ch_all4_layout: {
                    if (!mAllCheckBox[3].isEnabled()) {
                        return;
                    }
                    mAllCheckBox[3].performClick();
                    boolean isChecked = mAllCheckBox[3].isChecked();

                    for (int i = 24; i < 32; i++) {
                        if (mCheckBox[i] == null) {
                            continue;
                        }
                        if (!mCheckBox[i].isEnabled()) {
                            continue;
                        }

                        mCheckBox[i].setChecked(isChecked);

                        if (isChecked) {
                            mChannelSet.add(i);
                        } else {
                            mChannelSet.remove(i);
                        }
                    }
                    if (DEBUG)Log.d(TAG, "onClick(void) " + mChannelSet);
                }
                break;
            }

            // Runs after every row case that did not return early and hands the parent mChannelSet
            // itself.
            if (mFragmentPlayback != null) {
                mFragmentPlayback.setCheckedChannelSet(mChannelSet);
            }
        }

    }

    /**
     * Must be called before onCreateView for the storage-type-0 label in initStorageView. It must
     * also come before any query starts, since the query task uses the parent without a null
     * check.
     */
    public void setParentFragment(FragmentPlayback fragmentPlayback) {
        mFragmentPlayback = fragmentPlayback;
    }

    /**
     * Resets every row's select-all to unchecked and disabled, then enables the label and box of
     * each row holding at least one channel of mChannelSet. For example, the set {2, 17} enables
     * rows 0 and 2 and leaves rows 1 and 3 disabled. Boxes are never checked here; the
     * performClick calls in setCheckStatus do that through changedAllCheckboxState.
     */
    private void setAllCheckStatus() {
        for (int i = 0; i < 4; i++) {
            mAllTextView[i].setEnabled(false);
            mAllCheckBox[i].setChecked(false);
            mAllCheckBox[i].setEnabled(false);
            for (int j = i * 8; j < i * 8 + 8; j++) {
                if (mChannelSet.contains(j)) {
                    mAllTextView[i].setEnabled(true);
                    mAllCheckBox[i].setEnabled(true);
                    break;
                }
            }
        }
    }

    /**
     * Paints and checks the first mActiveChannel boxes in two passes. The first pass sets
     * background and enabled state. A channel outside mChannelSet gets the plain background and is
     * disabled along with its label. A channel inside gets an enabled label; when the record
     * states cover its index, its background is chosen by priority locked, alarm, normal, or plain
     * and disabled if no flag is set. With a null array or an index past its end, the box keeps
     * its earlier background and enabled state.
     */
    private void setCheckStatus() {
        for (int i = 0; i < mActiveChannel; i++) {
            if (!mChannelSet.contains(i)) {
                mCheckBox[i].setBackgroundResource(R.drawable.playback_checkbox_selector);
                mCheckBox[i].setEnabled(false);
                mChannelTextView[i].setEnabled(false);

            } else {
                mChannelTextView[i].setEnabled(true);

                if (DEBUG)Log.d(TAG, "create mCheckBox[" + i + "]" + mCheckBox[i]);

                if (mChannelsRecordStateOfDay == null) {
                    continue;
                }
                //1、设置checkbox背景
                if (i < mChannelsRecordStateOfDay.length) {

                    boolean btnChecked = false;

                    // For example, states 0x43 has bits 0, 1 and 6 set and shows the locked
                    // background; 2 shows the alarm one, 1 the normal one, and 0 disables the box.
                    int states = mChannelsRecordStateOfDay[i];

                    boolean btnCheckedAlarm = false;
                    boolean btnCheckedNormal = false;
                    boolean btnCheckedLock = false;

                    // bit 1: alarm recording
                    if (((states >> 1) & 1) == 1) {
                        btnCheckedAlarm = true;
                    }

                    // bit 0: normal recording
                    if ((states & 1) == 1) {
                        btnCheckedNormal = true;
                    }
                    // bit 6: locked recording
                    if (((states >> 6) & 1) == 1) {
                        btnCheckedLock = true;
                    }

                    if (btnCheckedLock) {
                        btnChecked = true;
                        mCheckBox[i].setBackgroundResource(R.drawable.playback_checkbox_locked_selector);
                        mCheckBox[i].setEnabled(true);
                    } else if (btnCheckedAlarm) {
                        btnChecked = true;
                        mCheckBox[i].setBackgroundResource(R.drawable.playback_checkbox_alarm_selector);
                        mCheckBox[i].setEnabled(true);
                    } else if (btnCheckedNormal) {
                        btnChecked = true;
                        mCheckBox[i].setBackgroundResource(R.drawable.playback_checkbox_normal_selector);
                        mCheckBox[i].setEnabled(true);
                    }

                    if (!btnChecked) {
                        mCheckBox[i].setBackgroundResource(R.drawable.playback_checkbox_selector);
                        mCheckBox[i].setEnabled(false);
                    }


                }
            }
        }

        // Second pass: every box is unchecked first, so performClick toggles each channel in
        // mChannelSet to checked and runs its listener. The listener re-adds the index, applies
        // the 10-to-13 rule, updates the row's select-all and notifies the parent. Unchecking
        // through setChecked runs no listener. Boxes are clicked in ascending order, which decides
        // which channel survives the 10-to-13 rule.
        for (int i = 0; i < mActiveChannel; i++) {
            mCheckBox[i].setChecked(false);
            if (mChannelSet.contains(i)) {
                mCheckBox[i].performClick();
            }
        }
    }

    /**
     * Only one of channels 10 to 13 may be selected at a time;
     * the select-all of the second row is disabled.
     * @param checkbox
     */
    private void check1062Channel_10_13_OnlyOneSelected(CheckBox checkbox) {
        // Does nothing unless the VersionManager flag is on. With it on, every call, even for an
        // unchecked box, clears and disables row 1's select-all. It also replaces row 1's layout
        // listener with one that only clears the box and shows the c27_playback_tip toast.
        if (!VersionManager.playback_enable10to13channelOnlyOneSelect) {
            return;
        }

        // Zero-based indices 9 to 12 are the channels labelled 10 to 13. Integer[] rather than
        // int[] makes Arrays.asList a List<Integer>, so contains(index) compares boxed values.
        final Integer[] all10_13_index = {9, 10, 11, 12};

        mAllCheckBox[1].setChecked(false); // 取消全选
        mAllCheckBox[1].setEnabled(false); // 禁用全选

        mAllCheckBoxLayout[1].setOnClickListener(v -> {
            mAllCheckBox[1].setChecked(false);// 取消全选
            ToastUtils.getInstance().showToast(getContext(), getString(R.string.c27_playback_tip));
        });

        // The pressed state, tag and id are read before the early returns. A pressed box is
        // treated as a manual selection, while the performClick calls from setCheckStatus take the
        // non-manual path.
        final boolean isPressed = checkbox.isPressed(); // 手动选择状态
        final int btnId = checkbox.getId();
        final int index = (int) checkbox.getTag();

        // Unchecking never conflicts, so only a newly checked box among indices 9 to 12 goes on.
        if (!checkbox.isChecked()) {
            return;
        }

        if (!Arrays.asList(all10_13_index).contains(index)) { // if is not (10~13),don't go on
            return;
        }

        // copyOfRange's end is exclusive, so this holds mCheckBox[9] to mCheckBox[12]; entries are
        // null when mActiveChannel is below 13.
        CheckBox[] buttons = Arrays.copyOfRange(mCheckBox, 9, 13);

        // only select one chanel.
        if (isPressed) { // 手动选择 10 ~ 13 中的 一个
            // Manual case: the tapped box stays checked and any other checked box among the four
            // is cleared, each with a toast. For example, with index 10 checked, tapping index 12
            // unchecks 10 and removes it from mChannelSet.
            for (CheckBox button : buttons) {
                if (button != null) {
                    if (button.getId() == btnId) { // 当前
                        button.setChecked(true);
                        mChannelSet.add(index);
                    } else {
                        if (button.isChecked()) {
                            ToastUtils.getInstance().showToast(getContext(), getString(R.string.c27_playback_tip));
                            button.setChecked(false);
                            int mIndex = (int) button.getTag(); // get index
                            mChannelSet.remove(mIndex);
                        }
                    }
                }
            }
            return;
        }

        // 非手动

        int checkedCount = 0;
        // Non-manual case: the checked boxes among the four are counted, this one included. A
        // count of 1 keeps it; more than 1 clears it, so the earliest one checked wins. For
        // example, with indices 9 and 11 in mChannelSet, setCheckStatus clicks 9 first with count
        // 1 and it stays; 11 then sees count 2 and is unchecked and removed.
        for (int i = 0; i < buttons.length; i++) {
            if (buttons[i] == null) {
                continue;
            }
            if (buttons[i].isChecked()) {
                checkedCount++;
            }
        }

        if (checkedCount == 1) {
            checkbox.setChecked(true);
            mChannelSet.add(index);
        }

        if (checkedCount > 1) {
            checkbox.setChecked(false);
            mChannelSet.remove(index);
        }
    }

}
