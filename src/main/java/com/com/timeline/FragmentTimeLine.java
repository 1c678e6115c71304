/*
 * Shows one day's recordings for a list of channels on a timeline and lets the user play from a
 * point, mark a cut range, and then back up (export) or unlock that range. When the view is
 * created, a background task asks the playback SDK for the whole day's file list. It turns each
 * record into per-channel second-of-day segments and hands them to the timeline view; the same map
 * later decides whether a marked range holds any recording. An integer state field drives which
 * button rows are shown: export, pick start, pick end, then export-or-cancel, and the previous
 * button steps back one state. Export goes either through the export view model or, for phone
 * export, through a local download whose files may then be converted to MP4 one by one, with
 * progress posted on the EventBus.
 */
package com.com.timeline;

import android.app.NotificationManager;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.com.timeline.exportPlayback.ExportPlaybackViewModel;
import com.seldetor.video.biz.BaseBiz;
import com.seldetor.video.entity.MessageEvent;
import com.socks.library.KLog;
import com.symetia.common.STEnumType;
import com.symetia.common.STSearchDiskType;
import com.symetia.ibase.IPlayBack;
import com.symetia.ibase.entity.ExportDataType;
import com.symetia.ibase.entity.RemoteFileInfo;
import com.symetia.ibase.utils.StringUtils;
import com.symetia.netdevice.devtype.STNetDevDiskType;
import com.symetia.sdk2.biz.PlayBackImpl;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.util.ToastUtils;
import com.prirotor.mdvr.direct.versions.VersionManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives its own button clicks, double taps on a channel bar and long presses on the timeline,
 * and reports play, unlock, back and backup actions through listeners that the host sets. The
 * video export button calls onBackupRecordListener without a null check, so the host must set it
 * before that button can be pressed.
 */
public class FragmentTimeLine extends Fragment implements View.OnClickListener,
        TimelineView.OnDoubleTapOfChannelBar,
        TimelineView.OnLongPressListener {

    private static final String TAG = "FragmentTimeLine";
    private static final String ARG_STATE = "state";
    private static final String ARG_DATE = "date";
    private static final String ARG_CHANNEL_LIST = "channelList";
    private static final String ARG_CHECKED_LIST = "checkedList";
    private static final String ARG_PROGRESS = "progress";
    private static final String ARG_STORAGE = "storage";
    private static final String ARG_STREAMTYPE = "streamType";
    private static final String ARG_TSE = "tse";
    // 调试标志
    private static final boolean DEBUG = true;

    private String mDate;
    private ArrayList<Integer> mChannelList;
    private ArrayList<Integer> mCheckedList;

    // 回放
    private final IPlayBack mPlayBack = PlayBackImpl.getInstance();
    /**
     * Parses the compact start and end strings of device file records in onPostExecute, which runs
     * on the main thread, so the shared SimpleDateFormat is not used by two threads at once.
     */
    private final SimpleDateFormat mDateTimestampFormat = new SimpleDateFormat("yyyyMMddHHmmss");

    private Button mCutBtn;
    private Button mCutUnlockBtn;
    private Button mCutPlayBtn;
    private Button mCutBackupBtn;
    private LinearLayout mVideoExportLayout;
    private Button mVideoExport;
    private LinearLayout mPreLayout;
    private Button mPreBtn;
    private LinearLayout mTimeLayout;
    private Button mBackBtn;
    private Button mReduceBtn;
    private Button mPlusBtn;
    private LinearLayout mCancelExportLayout;
    private Button mCancelExportBtn;

    private TextView mStartTimestampTextView;
    private TextView mEndTimestampTextView;
    private TimelineView mTimelineView;

    private TimelineLayout mTimelineLayout;
    private LinearLayout mCutBackupLayout;
    private LinearLayout mCutUnlockLayout;

    // 当前的状态
    private int mCurrentState = 0;
    // 状态：初始，显示录像导出按钮
    private static final int VIDEO_EXPORT = 0;
    // 状态：设置开始时间
    private static final int START_TIME = 1;
    // 状态：设置结束时间
    private static final int END_TIME = 2;
    // 状态：剪辑完成，可导出或取消
    private static final int CANCEL_EXPORT = 3;

    private View mLoadingView;

    private OnBackListener mOnBackListener;
    private ChannelBar.OnChannelBarCheckBoxChangedLisenter mOnChannelBarCheckBoxChangedLisenter;

    /**
     * Maps channel id to its recorded segments as second-of-day start and end pairs. It is built
     * in onPostExecute and read by verifyTimeValid; it stays null until the file query has
     * finished.
     */
    private Map<Integer, List<Timestamp>> mTimestampMap;

    private OnPlayListener mOnPlayListener;
    private OnUnlockListener mOnUnlockListener;

    private FragmentExportProgressDialog mFragmentExportProgressDialog;

    /**
     * Keeps the running file-list query so that a recreated view can cancel the old one before
     * starting a new one.
     */
    private MyAsyncTask myAsyncTask;

    /**
     * Comes from the arguments and is only passed on to the export option dialog; it stays 0 when
     * the stream-type factory is used, because that factory never stores it.
     */
    private int loginTse = 0;

    ExportPlaybackViewModel mViewModel;
    private OnBackupRecordListener onBackupRecordListener;

    /**
     * These three are filled when the user confirms the export option dialog and are read later by
     * showNotification to describe the running export.
     */
    private ExportDataType mExportDataType = ExportDataType.VIDEO_AVI;
    private long mVideoFileSize;
    private long mBlackboxFileSize;

    DownloadRecordToLocalManager mViewModelDownloadToLocal;
    ConvertLocalRecordToMP4Manager mViewModelConvertVideo;
    /**
     * Holds the local paths of finished downloads waiting for MP4 conversion. contains() is
     * checked before each push so that a path repeated across progress updates is queued only
     * once.
     */
    private final Stack<String> finishedDownloadPathStack =new Stack();
    /**
     * Static, so the value survives across fragment instances; onCreate overwrites it from the
     * progress argument.
     */
    private static int mCurrentBackupProgress=0;


    /**
     * Builds the fragment from the day string, all channels, the checked channels, a progress
     * value, the initial state and the login tse value. No stream type is stored by this overload.
     */
    public static FragmentTimeLine newInstance(String date, ArrayList<Integer> channelList, ArrayList<Integer> checkedList, int progress, int state, int tse) {
        Log.d(TAG, "newInstance(" + date + "," + channelList + "," + checkedList + "," + progress + "," + state + ")");
        FragmentTimeLine fragment = new FragmentTimeLine();
        Bundle args = new Bundle();
        args.putString(ARG_DATE, date);
        args.putIntegerArrayList(ARG_CHANNEL_LIST, channelList);
        args.putIntegerArrayList(ARG_CHECKED_LIST, checkedList);
        args.putInt(ARG_STATE, state);
        args.putInt(ARG_PROGRESS, progress);
        args.putInt(ARG_TSE, tse);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Variant that stores a stream type and no tse, so onCreate reads 0 for the tse key, because
     * Bundle.getInt returns 0 for a missing key.
     */
    public static FragmentTimeLine newInstance(String date, int streamType, ArrayList<Integer> channelList, ArrayList<Integer> checkedList, int progress, int state) {
        Log.d(TAG, "newInstance(" + date + "," + streamType + "," + channelList + "," + checkedList + "," + progress + "," + state + ")");
        FragmentTimeLine fragment = new FragmentTimeLine();
        Bundle args = new Bundle();
        args.putString(ARG_DATE, date);
        args.putInt(ARG_STREAMTYPE, streamType);
        args.putIntegerArrayList(ARG_CHANNEL_LIST, channelList);
        args.putIntegerArrayList(ARG_CHECKED_LIST, checkedList);
        args.putInt(ARG_STATE, state);
        args.putInt(ARG_PROGRESS, progress);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            mDate = getArguments().getString(ARG_DATE);
            mChannelList = getArguments().getIntegerArrayList(ARG_CHANNEL_LIST);
            mCheckedList = getArguments().getIntegerArrayList(ARG_CHECKED_LIST);
            mCurrentBackupProgress = getArguments().getInt(ARG_PROGRESS);

            loginTse = getArguments().getInt(ARG_TSE);
        }



        mViewModel = ViewModelProviders.of(this).get(ExportPlaybackViewModel.class);
        // Export progress is dropped while the fragment is detached; otherwise the progress and
        // error code are posted on the EventBus for whichever component shows them.
        mViewModel.livedata_showExportProgress.observe(this, mBean -> {
            if (!FragmentTimeLine.this.isAdded() || FragmentTimeLine.this.getActivity() == null)
                return;
            int error = mBean.getErrorCode();
            int progress = mBean.getProgress();

            EventBus.getDefault().post(new MessageEvent.PlayabckExportProgress(progress, error));
        });
        mViewModel.livedata_showExportError.observe(this, s -> ToastUtils.getInstance().showToast(getContext(), s));
        // Both the export view model and the local download manager ask for the same progress
        // dialog through their own LiveData.
        mViewModel.livedata_showExportProgressDislog.observe(this, aVoid -> {
            KLog.e("ai", "FragmentPlayback.onCreate() REQUESTCTRLEVENT 11");
            KLog.e("ai", "FragmentPlayback.onCreate() REQUESTCTRLEVENT 22");
            showExportProgressDialog();

        });
        mViewModelDownloadToLocal = ViewModelProviders.of(this).get(DownloadRecordToLocalManager.class);
        mViewModelDownloadToLocal.livedata_error
                .observe(this, s -> Toast.makeText(this.getActivity(), s, Toast.LENGTH_SHORT).show());
        mViewModelDownloadToLocal.livedata_showExportProgressDislog.observe(this, aVoid -> {
            KLog.e("ai", "FragmentPlayback.onCreate() REQUESTCTRLEVENT 11");
            KLog.e("ai", "FragmentPlayback.onCreate() REQUESTCTRLEVENT 22");
            showExportProgressDialog();
        });
        // Progress below 100 is forwarded right away. At 100 it is held back when MP4 conversion
        // is enabled, and the convert observer below posts the final 100 once the queue of
        // downloaded paths is empty.
        mViewModelDownloadToLocal.livedata_showExportProgress.observe(this, mBean -> {
            if (!isAdded() || getActivity() == null)
                return;
            int error = mBean.getErrorCode();
            int progress = mBean.getProgress();
            if (progress < 100) {
                EventBus.getDefault().post(new MessageEvent.PlayabckExportProgress(progress, error));
            }

            // Only non-empty paths are queued. The stack gives last-in, first-out order, so the
            // newest finished file is converted first.
            if(!StringUtils.isEmpty(mBean.getFinishedDownloadPath())&&!finishedDownloadPathStack.contains(mBean.getFinishedDownloadPath())){
                finishedDownloadPathStack.push(mBean.getFinishedDownloadPath());
            }
            if (mBean.getProgress() >= 100) {
                if (VersionManager.playback_cobvertH264ToMP4) {//下载完成后转换为 MP4
                    mViewModelConvertVideo.convertFileToMP4(finishedDownloadPathStack.pop());
                }
                else EventBus.getDefault().post(new MessageEvent.PlayabckExportProgress(progress, error));
            }

        });
        mViewModelConvertVideo=ViewModelProviders.of(this).get(ConvertLocalRecordToMP4Manager.class);
        // Each conversion state message drives the next step: with no queued path left, completion
        // is posted as progress 100 with error 0; otherwise the next path is popped and converted,
        // so the files are converted one after another.
        mViewModelConvertVideo.livedata_showConvertStateText.observe(this,msg->{
            if(finishedDownloadPathStack.isEmpty()) {
                EventBus.getDefault().post(new MessageEvent.PlayabckExportProgress(100, 0));
            }
            else {
                mViewModelConvertVideo.convertFileToMP4(finishedDownloadPathStack.pop());
            }

        });


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.timeline_layout, container, false);
        // 刻度尺
        mTimelineView = (TimelineView) root.findViewById(R.id.timeline);
        mTimelineView.setmLongPressLisenter(this);

        // 通道控价
        mTimelineLayout = (TimelineLayout) root.findViewById(R.id.timeline_layout);
        mTimelineLayout.setmDoubleTapOfChannelBar(this);
        mCutBtn = (Button) root.findViewById(R.id.cut_btn);
        mCutUnlockBtn = (Button) root.findViewById(R.id.cut_unlock_btn);
        mCutPlayBtn = (Button) root.findViewById(R.id.cut_play_btn);
        mCutBackupBtn = (Button) root.findViewById(R.id.cut_backup_btn);
        mVideoExportLayout = (LinearLayout) root.findViewById(R.id.video_export_layout);
        mVideoExportLayout.setOnClickListener(this);
        mVideoExport = (Button) root.findViewById(R.id.video_export_btn);
        mVideoExport.setOnClickListener(this);
        mPreLayout = (LinearLayout) root.findViewById(R.id.pre_layout);
        mPreLayout.setOnClickListener(this);
        mPreBtn = (Button) root.findViewById(R.id.pre_btn);
        mPreBtn.setOnClickListener(this);
        mTimeLayout = (LinearLayout) root.findViewById(R.id.start_time_layout);
        mTimeLayout.setOnClickListener(this);
        mCancelExportLayout = (LinearLayout) root.findViewById(R.id.cancel_export_layout);
        mCancelExportLayout.setOnClickListener(this);
        mCancelExportBtn = (Button) root.findViewById(R.id.cancel_export_btn);
        mCancelExportBtn.setOnClickListener(this);

        mBackBtn = (Button) root.findViewById(R.id.cut_back_btn);
        mReduceBtn = (Button) root.findViewById(R.id.reduce_btn);
        mPlusBtn = (Button) root.findViewById(R.id.plus_btn);

        mCutBtn.setOnClickListener(this);
        mCutUnlockBtn.setOnClickListener(this);
        mCutPlayBtn.setOnClickListener(this);
        mCutBackupBtn.setOnClickListener(this);
        mBackBtn.setOnClickListener(this);
        mReduceBtn.setOnClickListener(this);
        mPlusBtn.setOnClickListener(this);

        mLoadingView = root.findViewById(R.id.timeline_progressBar);

        // 开始结束时间文本框
        mStartTimestampTextView = (TextView) root.findViewById(R.id.start_timestamp_textview);
        mEndTimestampTextView = (TextView) root.findViewById(R.id.end_timestamp_textView);

        mCutBackupLayout = (LinearLayout) root.findViewById(R.id.cut_backup_layout);
        mCutUnlockLayout = (LinearLayout) root.findViewById(R.id.cut_unlock_layout);

        TextView v = (TextView) root.findViewById(R.id.textView_date);
        v.setText(mDate);

        // When a previous view's query is still running it is cancelled first, so two tasks cannot
        // both fill mTimestampMap and the timeline.
        if (myAsyncTask != null) {
            myAsyncTask.cancel(true);

            myAsyncTask = null;
        }

        // Runs on the shared executor from BaseBiz rather than the default serial AsyncTask
        // executor, so a slow device query does not block other AsyncTasks.
        myAsyncTask = new MyAsyncTask();
        myAsyncTask.executeOnExecutor(BaseBiz.getMultiExe());

        return root;
    }


    /*录像备份*/

    public void setOnBackupRecordListener(OnBackupRecordListener listener) {
        onBackupRecordListener = listener;
    }

    public interface OnBackupRecordListener {
        public void onBackupRecord(LinearLayout layout_record, LinearLayout layout_pre, LinearLayout layout_start_time);
    }

    /**
     * Dispatches by view id. The cut, previous and cancel buttons move mCurrentState through
     * VIDEO_EXPORT, START_TIME, END_TIME and CANCEL_EXPORT; each move also updates the visible
     * rows, the cut button text and icon, the timeline cut state and the time labels.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Returns to the initial state from anywhere: hides every cut row, shows the export
            // row, clears both time labels and disables unlock and backup.
            case R.id.cancel_export_btn: {
                mCancelExportLayout.setVisibility(View.GONE);
                mVideoExportLayout.setVisibility(View.VISIBLE);
                mPreLayout.setVisibility(View.GONE);
                mTimeLayout.setVisibility(View.GONE);
                mCurrentState = VIDEO_EXPORT;

                mCutBackupLayout.setVisibility(View.GONE);
                mCutUnlockLayout.setVisibility(View.GONE);

                mCutBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_cut_startcut, 0, 0, 0);
                mCutBtn.setText(R.string.start_cut);
                mTimelineView.setCutState(3, false);
                mCutUnlockBtn.setEnabled(false);
                mCutBackupBtn.setEnabled(false);
                mStartTimestampTextView.setText(R.string.start_timestamp);
                mEndTimestampTextView.setText(R.string.end_timestamp);
            }
            break;
            // Enters the start-time state; showing and hiding the three rows is left to the host's
            // onBackupRecord.
            case R.id.video_export_btn: {
                mCurrentState = START_TIME;
                onBackupRecordListener.onBackupRecord(mVideoExportLayout, mPreLayout, mTimeLayout);
            }
            break;
            // Steps back one state. The backup and unlock rows are hidden first because they only
            // belong to CANCEL_EXPORT.
            case R.id.pre_btn: {
                mCutBackupLayout.setVisibility(View.GONE);
                mCutUnlockLayout.setVisibility(View.GONE);

                if (mCurrentState == START_TIME) {//返回到初始状态
                    mCurrentState = VIDEO_EXPORT;
                    mVideoExportLayout.setVisibility(View.VISIBLE);
                    mPreLayout.setVisibility(View.GONE);
                    mTimeLayout.setVisibility(View.GONE);
                } else if (mCurrentState == END_TIME) {
                    mCurrentState = START_TIME;
                    mCutBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_cut_startcut, 0, 0, 0);
                    mCutBtn.setText(R.string.start_cut);

                    mTimelineView.setCutState(3, false);
                    mCutUnlockBtn.setEnabled(false);
                    mCutBackupBtn.setEnabled(false);
                    mStartTimestampTextView.setText(R.string.start_timestamp);
                    mEndTimestampTextView.setText(R.string.end_timestamp);
                } else if (mCurrentState == CANCEL_EXPORT) {
                    mCurrentState = END_TIME;
                    mCancelExportLayout.setVisibility(View.GONE);
                    mTimeLayout.setVisibility(View.VISIBLE);
                    mTimelineView.setCutState(1, false);

                    String startTimestamp, endTimestamp;

                    // The user may mark the end before the start, so the two timestamps are
                    // swapped whenever the start cut second is not below the end cut second. For
                    // example, a start at 7200 s and an end at 3600 s show 01:00:00 as start.
                    if (mTimelineView.getmStartCutSecond() < mTimelineView.getmEndCutSecond()) {
                        startTimestamp = mTimelineView.getmStartCutTimestamp();
                        endTimestamp = mTimelineView.getmEndCutTimestamp();
                    } else {
                        startTimestamp = mTimelineView.getmEndCutTimestamp();
                        endTimestamp = mTimelineView.getmStartCutTimestamp();
                    }
                    Log.v(TAG, "剪辑的开始时间:" + startTimestamp + ",结束时间:" + endTimestamp);

                    mCutUnlockBtn.setEnabled(false);
                    mCutBackupBtn.setEnabled(false);
                    mStartTimestampTextView.setText(startTimestamp);
                    mEndTimestampTextView.setText(endTimestamp);
                }
            }
            break;
            // Pressing it in START_TIME fixes the start and switches to picking the end. Pressing
            // it in END_TIME fixes the end and moves to CANCEL_EXPORT. In the other states it does
            // nothing.
            case R.id.cut_btn: {
                if (mCurrentState == START_TIME) {
                    mCurrentState = END_TIME;
                    mCutBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_cut_endcut, 0, 0, 0);
                    mCutBtn.setText(R.string.end_cut);

                    // Puts the timeline into cut state 1 with the flag true, and the label takes
                    // the start timestamp that the timeline view reports at this moment.
                    mTimelineView.setCutState(1, true);
                    mCutUnlockBtn.setEnabled(false);
                    mCutBackupBtn.setEnabled(false);
                    mStartTimestampTextView.setText(mTimelineView.getmStartCutTimestamp());
                } else if (mCurrentState == END_TIME) {
                    mCurrentState = CANCEL_EXPORT;
                    mTimeLayout.setVisibility(View.GONE);
                    mCancelExportLayout.setVisibility(View.VISIBLE);
                    mCutBackupLayout.setVisibility(View.VISIBLE);
                    mCutUnlockLayout.setVisibility(View.VISIBLE);
                    // Cut state 2 goes with the finished range. Unlock and backup are enabled only
                    // in this branch, so they can act only on a complete range.
                    mTimelineView.setCutState(2, false);

                    String startTimestamp, endTimestamp;

                    if (mTimelineView.getmStartCutSecond() < mTimelineView.getmEndCutSecond()) {
                        startTimestamp = mTimelineView.getmStartCutTimestamp();
                        endTimestamp = mTimelineView.getmEndCutTimestamp();
                    } else {
                        startTimestamp = mTimelineView.getmEndCutTimestamp();
                        endTimestamp = mTimelineView.getmStartCutTimestamp();
                    }
                    Log.v(TAG, "剪辑的开始时间:" + startTimestamp + ",结束时间:" + endTimestamp);

                    mCutUnlockBtn.setEnabled(true);
                    mCutBackupBtn.setEnabled(true);
                    mStartTimestampTextView.setText(startTimestamp);
                    mEndTimestampTextView.setText(endTimestamp);
                }
            }
            break;
            case R.id.reduce_btn: {
                mTimelineView.zoomOut();
            }
            break;
            case R.id.plus_btn: {
                mTimelineView.zoomIn();
            }
            break;
            case R.id.cut_back_btn: {
                if (mOnBackListener != null)
                    mOnBackListener.onBackListener();
            }
            break;
            // Plays all checked channels from the timeline's current time to the end of the day,
            // with the first checked channel as the selected one.
            case R.id.cut_play_btn: {
                float s = HourXDial.mLastSecond;
                // Dashes are stripped so that the day string and a colon-free time form one
                // compact timestamp, as in "123005" for "12:30:05".
                String date = mDate.replace("-", "");

                if (mOnPlayListener != null) {
                    String t = mTimelineView.getmCurrentTimestamp();
                    ChannelBar[] mChannelBars = mTimelineView.getmChannelBars();
                    List<Integer> chList = new ArrayList<>();
                    if (mChannelBars != null) {
                        for (int i = 0; i < mChannelBars.length; i++) {
                            if (mChannelBars[i].ismIsChecked()) {
                                chList.add(mChannelBars[i].getId());
                            }
                        }
                    }

                    if (chList.size() == 0) {
                        if (getActivity() != null)
                            Toast.makeText(getActivity().getApplicationContext(),
                                    getActivity().getResources().getString(R.string.please_selected_channel),
                                    Toast.LENGTH_SHORT).show();
                    } else {
                        // The end is fixed at 235959 of the same day. chList.get(0) is safe here
                        // because the list was just checked to be non-empty.
                        mOnPlayListener.onPlayListener(channelList2Bit(chList), chList.get(0), date + t.replace(":", ""), date + "23:59:59".replace(":", ""));
                    }
                }
            }
            break;
            // Backs up the marked range on the checked channels. It needs at least one checked
            // channel and some recording that overlaps the range; it then opens the export option
            // dialog, and the user's choice there starts the export.
            case R.id.cut_backup_btn: {

                final String date = mDate.replace("-", "");
                float mModel = mTimelineView.getmStartCutSecond();
                float mEndCutModel = mTimelineView.getmEndCutSecond();
                String startTimestamp, endTimestamp;

                if (mModel < mEndCutModel) {
                    startTimestamp = mTimelineView.getmStartCutTimestamp();
                    endTimestamp = mTimelineView.getmEndCutTimestamp();
                } else {
                    startTimestamp = mTimelineView.getmEndCutTimestamp();
                    endTimestamp = mTimelineView.getmStartCutTimestamp();
                }
                final String startTime = startTimestamp;
                final String endTime = endTimestamp;

                ChannelBar[] mChannelBars = mTimelineView.getmChannelBars();
                final List<Integer> chList = new ArrayList<>();
                if (mChannelBars != null) {
                    for (int i = 0; i < mChannelBars.length; i++) {
                        if (mChannelBars[i].ismIsChecked()) {
                            chList.add(mChannelBars[i].getId());
                        }
                    }
                } else {
                    // No channel bars means the file query has not filled the timeline yet, so
                    // nothing is done.
                    return;
                }
                if (chList.size() == 0) {
                    if (getActivity() != null)
                        Toast.makeText(getActivity().getApplicationContext(),
                                getActivity().getResources().getString(R.string.please_selected_channel),
                                Toast.LENGTH_SHORT).show();
                } else if (!verifyTimeValid(chList, (int) Math.min(mModel, mEndCutModel), (int) Math.max(mModel, mEndCutModel))) {
                    if (getActivity() != null)
                        Toast.makeText(getActivity().getApplicationContext(),
                                getActivity().getResources().getString(R.string.no_video_data),
                                Toast.LENGTH_SHORT).show();
                } else {


                    // The dialog gets the channel bitmask, the compact date, the ordered HH:mm:ss
                    // times and the login tse value.
                    final FragmentExportOptionDialog exportOptionDialog = FragmentExportOptionDialog.newInstance(channelList2Bit(chList), date, startTime, endTime,loginTse);
                    exportOptionDialog.setOnOKListener(new FragmentExportOptionDialog.onOkListener() {
                        @Override
                        public void okListener(ExportDataType exportDataType, long videoFileSize, long blackboxFileSize) {
                            mExportDataType = exportDataType;
                            mVideoFileSize = videoFileSize;
                            mBlackboxFileSize = blackboxFileSize;

                            exportOptionDialog.stopTimer();
                            // Maps Constant.PlaybackStreamType 0 to SUB, 1 to MAIN, 2 to IMAGE and
                            // 3 to SUBANDMAIN; any other value keeps the SUB default.
                            STEnumType.STStreamType streamType = STEnumType.STStreamType.SUB;
                            switch (Constant.PlaybackStreamType) {
                                case 0:
                                    streamType = STEnumType.STStreamType.SUB;
                                    break;
                                case 1:
                                    streamType = STEnumType.STStreamType.MAIN;
                                    break;
                                case 2:
                                    streamType = STEnumType.STStreamType.IMAGE;
                                    break;
                                case 3:
                                    streamType = STEnumType.STStreamType.SUBANDMAIN;
                                    break;
                            }
                            // Storage type 1 selects the SD card and 2 the protected storage; any
                            // other value uses the hard disk.
                            STNetDevDiskType storageType = STNetDevDiskType.HDD;
                            if (Constant.Playback_Storage_Type == 1) {
                                storageType = STNetDevDiskType.SDCARD;
                            } else if (Constant.Playback_Storage_Type == 2) {
                                storageType = STNetDevDiskType.PROTECT_STORAGE;
                            }
                            // Every type except VIDEO_H264_PHONE is exported by the device through
                            // mViewModel, using full date-time strings. Phone export instead
                            // downloads the range to local storage.
                            if(exportDataType!=ExportDataType.VIDEO_H264_PHONE)
                                mViewModel.exportVideo(channelList2Bit(chList), streamType, date + startTime.replace(":", ""), date + endTime.replace(":", ""), exportDataType, storageType);
                            else {

                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                                try {
                                    Date startDate = simpleDateFormat.parse(startTime);
                                    Date endDate = simpleDateFormat.parse(endTime);
                                    // Converts each HH:mm:ss time to seconds of the day; for
                                    // example 10:05:30 gives 10*3600 + 5*60 + 30 = 36330.
                                    int startTotalSecond = startDate.getHours() * 60 * 60 + startDate.getMinutes() * 60 + startDate.getSeconds();
                                    int endTotalSecond=endDate.getHours() * 60 * 60 + endDate.getMinutes() * 60 + endDate.getSeconds();
                                    // Phone export is limited to 900 seconds. A range from
                                    // 10:00:00 to 10:20:00 is 1200 s, so it only shows the tip and
                                    // starts no download.
                                    if(endTotalSecond-startTotalSecond>15*60) {//导出到手机最长 15 分钟
                                        Toast.makeText(getContext(), getString(R.string.export_to_phone_time_tip), Toast.LENGTH_SHORT).show();

                                    } else{
                                        mViewModelDownloadToLocal.startDownload(videoFileSize,channelList2Bit(chList),date,startTime,endTime);
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    });
                    // Cancelling also stops the dialog's timer, so the timer ends whichever way
                    // the dialog closes.
                    exportOptionDialog.setOnCancelListener(new FragmentExportOptionDialog.onCancelListener() {
                        @Override
                        public void cancelListener() {
                            exportOptionDialog.stopTimer();
                        }
                    });
                    exportOptionDialog.show(getChildFragmentManager(), TAG);
                }
            }
            break;
            // Unlocks the marked range. It runs only when an unlock listener is set, at least one
            // channel is checked, and some recording overlaps the range.
            case R.id.cut_unlock_btn: {
                final String date = mDate.replace("-", "");
                if (mOnUnlockListener != null) {
                    float mModel = mTimelineView.getmStartCutSecond();
                    float mEndCutModel = mTimelineView.getmEndCutSecond();
                    String startTimestamp, endTimestamp;

                    if (mModel < mEndCutModel) {
                        startTimestamp = mTimelineView.getmStartCutTimestamp();
                        endTimestamp = mTimelineView.getmEndCutTimestamp();
                    } else {
                        startTimestamp = mTimelineView.getmEndCutTimestamp();
                        endTimestamp = mTimelineView.getmStartCutTimestamp();
                    }
                    ChannelBar[] mChannelBars = mTimelineView.getmChannelBars();
                    List<Integer> chList = new ArrayList<>();
                    if (mChannelBars != null) {
                        for (int i = 0; i < mChannelBars.length; i++) {
                            if (mChannelBars[i].ismIsChecked()) {
                                chList.add(mChannelBars[i].getId());
                            }
                        }
                        Log.d(TAG, "chList:" + chList + ",int=" + channelList2Bit(chList));
                        if (chList.size() == 0) {
                            if (getActivity() != null)
                                Toast.makeText(getActivity().getApplicationContext(), getActivity().getResources().getString(R.string.please_selected_channel), Toast.LENGTH_SHORT).show();
                        } else if (!verifyTimeValid(chList, (int) Math.min(mModel, mEndCutModel), (int) Math.max(mModel, mEndCutModel))) {
                            if (getActivity() != null)
                                Toast.makeText(getActivity().getApplicationContext(), getActivity().getResources().getString(R.string.no_video_data), Toast.LENGTH_SHORT).show();
                        } else
                            mOnUnlockListener.onUnlockListener(channelList2Bit(chList), getSTStreamType(), date + startTimestamp.replace(":", ""), date + endTimestamp.replace(":", ""));
                    }

                }
            }
            break;
        }
    }

    public void setmOnBackListener(OnBackListener onBackListener) {
        this.mOnBackListener = onBackListener;
    }

    public void setmOnPlayListener(OnPlayListener onPlayListener) {
        this.mOnPlayListener = onPlayListener;
    }

    /*数据模拟*/
    public void getTest() {
        Random r = new Random();
        for (int i = 0; i < mChannelList.size(); i++) {
            int s1 = r.nextInt(24), s2 = r.nextInt(24);
            if (s2 < s1) {
                int mS1 = s1;
                s1 = s2;
                s2 = mS1;
            }
            Timestamp timestamp1 = new Timestamp(s1 * 60 * 60, s2 * 60 * 60, 0);

            s1 = r.nextInt(24);
            s2 = r.nextInt(24);
            if (s2 < s1) {
                int mS1 = s1;
                s1 = s2;
                s2 = mS1;
            }

            Timestamp timestamp2 = new Timestamp(s1 * 60 * 60, s2 * 60 * 60, 1);
        }
    }


    /**
     * Maps PlaybackStreamType 0 to SUB, 1 to MAIN and 2 to IMAGE; every other value falls back to
     * MAIN.
     */
    private STEnumType.STStreamType getSTStreamType() {
        STEnumType.STStreamType streamType = STEnumType.STStreamType.MAIN;
        if (Constant.PlaybackStreamType == 0) {
            streamType = STEnumType.STStreamType.SUB;
        } else if (Constant.PlaybackStreamType == 1) {
            streamType = STEnumType.STStreamType.MAIN;
        } else if (Constant.PlaybackStreamType == 2) {
            streamType = STEnumType.STStreamType.IMAGE;
        }
        return streamType;
    }


    /**
     * bringToFront keeps the progress bar above the timeline views, which are added later.
     */
    public void load() {
        mLoadingView.setVisibility(View.VISIBLE);
        mLoadingView.bringToFront();
    }

    public void unLoad() {
        mLoadingView.setVisibility(View.GONE);
    }

    public void setmOnUnlockListener(OnUnlockListener mOnUnlockListener) {
        this.mOnUnlockListener = mOnUnlockListener;
    }

    /*通道列表转为位掩码，通道 31 表示全部通道*/
    private long channelList2Bit(List<Integer> chList) {
        Log.d(TAG, "channelList2Bit(" + chList + ")");
        long chBit = 0;
        boolean isALl = false;
        for (int i = 0; i < chList.size(); i++) {
            if (chList.get(i) == 31) {
                isALl = true;
            } else {
                // Math.pow returns a double, which is cast to int before the OR.
                chBit = (int) Math.pow(2, chList.get(i)) | chBit;
                Log.d(TAG, "or=" + chBit);
            }
        }
        if (isALl) {
            chBit = 0xffffffffffffffffL;
        }
        return chBit;
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy()");
        super.onDestroy();
        HourXDial.resotreLastSecond();
    }

    /**
     * Returns true as soon as one segment of one listed channel overlaps the open range from
     * startSecond to endSecond by at least a second. It returns false for a null list, for
     * channels without segments, and when ranges only touch.
     */
    private boolean verifyTimeValid(List<Integer> chList, int startSecond, int endSecond) {
        Log.d(TAG, "verifyTimeValid(" + chList + "," + startSecond + "," + endSecond + ")");
        if (chList == null) {
            return false;
        }

        final int CHANNEL_COUNT = chList.size();
        for (int i = 0; i < CHANNEL_COUNT; i++) {
            int ch = chList.get(i);
            List<Timestamp> timestampList = mTimestampMap.get(ch);
            if (timestampList != null) {
                final int TIMESTAMP_SIZE = timestampList.size();
                for (int k = 0; k < TIMESTAMP_SIZE; k++) {
                    Timestamp timestamp = timestampList.get(k);
                    // Intersects the segment with the range. For segment 3600–7200 and range
                    // 7000–9000, start is 7000 and end is 7200, and 200 > 0 counts as data. For
                    // range 7200–9000, end − start is 0 and does not count.
                    int start = Math.max(timestamp.getStart(), startSecond);
                    int end = Math.min(timestamp.getEnd(), endSecond);
                    if (end - start > 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void setOnTimelineCheckBoxChangedLisenter(ChannelBar.OnChannelBarCheckBoxChangedLisenter listener) {
        mOnChannelBarCheckBoxChangedLisenter = listener;
    }

    /**
     * Double-tapping a checked channel bar plays all checked channels from the current timeline
     * time to the end of the day, with the tapped channel as the selected one.
     */
    @Override
    public void onDoubleTapOfChannelBar(int channel, boolean isChecked) {
        Log.d(TAG, "onDoubleTapOfChannelBar(" + channel + ")");
        // An unchecked bar only shows a toast and starts nothing.
        if (!isChecked) {
            Toast.makeText(getActivity().getApplicationContext(), R.string.unSelected, Toast.LENGTH_SHORT).show();
            return;
        }
        final String date = mDate.replace("-", "");
        if (mOnPlayListener != null) {
            String t = mTimelineView.getmCurrentTimestamp();
            ChannelBar[] mChannelBars = mTimelineView.getmChannelBars();
            List<Integer> chList = new ArrayList<>();
            if (mChannelBars != null) {
                for (int i = 0; i < mChannelBars.length; i++) {
                    if (mChannelBars[i].ismIsChecked()) {
                        chList.add(mChannelBars[i].getId());
                    }
                }
            }
            if (chList.size() == 0) {
                if (getActivity() != null)
                    Toast.makeText(getActivity().getApplicationContext(),
                            getActivity().getResources().getString(R.string.please_selected_channel),
                            Toast.LENGTH_SHORT).show();
            } else {
                mOnPlayListener.onPlayListener(channelList2Bit(chList), channel, date + t.replace(":", ""), date + "23:59:59".replace(":", ""));
            }
        }
    }

    @Override
    public void onLongPressListener(int startHour, int startMinute, int startSecond, int endHour, int endMinute, int endSecond, int model) {
        final FragmentTimestampDialog timestampDialog = FragmentTimestampDialog.newInstance(startHour, startMinute, startSecond, endHour, endMinute, endSecond);
        timestampDialog.setOnOKListener(new FragmentTimestampDialog.onOkListener() {
            @Override
            public void okListener(int startSecond, int endSecond) {

                if (mTimelineView != null) {
                    mTimelineView.setmStartCutSecond(startSecond);
                    mTimelineView.setmEndCutSecond(endSecond);

                    int mModel = mTimelineView.getHourXDial().getModel();
                    // Gives pixels per second over the dial width minus 40, spread across the dial
                    // model multiplied by 3600 seconds. For example, a width of 1040 with model 1
                    // gives 1000 / 3600 ≈ 0.278 px per second.
                    float proportion = (mTimelineView.getHourXDial().getWidth() - 40) * 1f / (mModel * 60 * 60);
                    float startPixel = mTimelineView.getHourXDial().getStartSecond() * proportion;

                    // Puts the marker at the end second, relative to the dial's first shown
                    // second. With 0.278 px/s, start second 0 and end 1800, the marker lands at
                    // about 500 px.
                    mTimelineView.setmLastX(proportion * endSecond - startPixel);

                    mTimelineView.postInvalidate();
                }


                String startTimestamp, endTimestamp;

                if (mTimelineView.getmStartCutSecond() < mTimelineView.getmEndCutSecond()) {
                    startTimestamp = mTimelineView.getmStartCutTimestamp();
                    endTimestamp = mTimelineView.getmEndCutTimestamp();
                } else {
                    startTimestamp = mTimelineView.getmEndCutTimestamp();
                    endTimestamp = mTimelineView.getmStartCutTimestamp();
                }

                mStartTimestampTextView.setText(startTimestamp);
                mEndTimestampTextView.setText(endTimestamp);
                // The click goes through the same state machine as a tap: in START_TIME it fixes
                // the start and waits for the end, and in END_TIME it completes the range. It also
                // refreshes the labels again from the timeline.
                mCutBtn.performClick();
            }
        });
        timestampDialog.setOnCancelListener(new FragmentTimestampDialog.onCancelListener() {
            @Override
            public void cancelListener() {

            }
        });
        timestampDialog.show(getChildFragmentManager(), TAG);
    }

    /**
     * Creates and shows a fresh progress dialog on each request. Cancelling it stops the view
     * model export, the SDK backup and the local download together, because the dialog does not
     * know which one is running.
     */
    public void showExportProgressDialog() {
        mFragmentExportProgressDialog = FragmentExportProgressDialog.newInstance();
        mFragmentExportProgressDialog.setOnCancelListener(() -> {
            mViewModel.cancelExport();
            mPlayBack.cancelBackup();
            mViewModelDownloadToLocal.cancelDownload();
        });
        mFragmentExportProgressDialog.setmFragmentTimeLine(this);
        mFragmentExportProgressDialog.show(getChildFragmentManager(), TAG);
    }

    public interface OnBackListener {
        void onBackListener();
    }


    /**
     * Loads the day's recording list off the main thread and, on the main thread, turns it into
     * mTimestampMap and the timeline's channel bars, with the loading view shown meanwhile.
     */
    private class MyAsyncTask extends AsyncTask<Void, Void, RemoteFileInfo[]> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            load();
        }

        @Override
        protected void onPostExecute(RemoteFileInfo[] remoteFileInfos) {
            super.onPostExecute(remoteFileInfos);
            Log.d(TAG, "onPostExecute(" + remoteFileInfos + ")");
            unLoad();

            // The map is replaced even when the query returns null, so verifyTimeValid then finds
            // no data instead of reading null.
            mTimestampMap = new HashMap<>();

            if (remoteFileInfos == null) {
                return;
            }

            final int arrayLength = remoteFileInfos.length;
            for (int i = 0; i < arrayLength; i++) {
                RemoteFileInfo rfi = remoteFileInfos[i];
                if (rfi == null) {
                    // Null entries are skipped; parsing continues with the next entry.
                    continue;
                }
                List<Timestamp> timestampList = mTimestampMap.get(rfi.getChannel());
                if (timestampList == null) {
                    timestampList = new ArrayList<>();
                    mTimestampMap.put(rfi.getChannel(), timestampList);
                }
                try {
                    // Only the time of day is kept: a record starting at 08:30:15 becomes 8*3600 +
                    // 30*60 + 15 = 30615 seconds. A record whose times fail to parse is logged and
                    // left out, but its channel's list has already been created.
                    Date startDate = mDateTimestampFormat.parse(rfi.getStartTime());
                    Date endDate = mDateTimestampFormat.parse(rfi.getEndTime());
                    timestampList.add(new Timestamp(
                            startDate.getHours() * 60 * 60 + startDate.getMinutes() * 60 + startDate.getSeconds()
                            , endDate.getHours() * 60 * 60 + endDate.getMinutes() * 60 + endDate.getSeconds()
                            , rfi.getFileType()));
                } catch (ParseException e) {
                    Log.e(TAG, "saveTimestampMap" + e.getMessage());
                }
            }

            // Hands the map to VideoTimestampManager so that other code can read the same
            // segments.
            VideoTimestampManager.newInstance().set(mTimestampMap);

            // The timeline needs the channels, the checked ones and the segments before
            // TimelineLayout.addChannelView builds the bar views; the checkbox listener set by the
            // host is passed on here.
            mTimelineView.setmChannelNums(mChannelList, mCheckedList, mTimestampMap, mOnChannelBarCheckBoxChangedLisenter);

            mTimelineLayout.addChannelView();

            mTimelineLayout.postInvalidate();
        }

        @Override
        protected RemoteFileInfo[] doInBackground(Void... voids) {
            Log.d(TAG, "doInBackground()");

            // Queries every channel in mChannelList from 000000 to 235959 of the dash-free day,
            // using the stream type from getSTStreamType.
            String date = mDate.replace("-", "");
            long channelInteger = channelList2Bit(mChannelList);
            Log.d(TAG, "doInBackground(void) ");
            STSearchDiskType diskType = STSearchDiskType.DISK;
            if (1 == Constant.Playback_Storage_Type) {
                diskType = STSearchDiskType.SDCARD;
            } else if (2 == Constant.Playback_Storage_Type) {
                diskType = STSearchDiskType.PROTECT;
            }
            // Storage setting 1 searches the SD card and 2 the protected area; any other value
            // searches the disk.
            return (RemoteFileInfo[]) mPlayBack.queryFileList(channelInteger, date + "000000", date + "235959", getSTStreamType(), diskType);
        }
    }

    public interface OnPlayListener {
        void onPlayListener(long channels, int selectChannel, String startTimestamp, String endTimestamp);
    }

    public interface OnUnlockListener {
        void onUnlockListener(long channels, STEnumType.STStreamType streamType, String startTimestamp, String endTimestamp);
    }

    public void exportBlackbox(ShowPanel showPanel, int position) {

    }

    /**
     * Does nothing once the fragment is detached; otherwise builds the export notification from
     * the export type and file sizes stored when the option dialog was confirmed.
     */
    public void showNotification(int progress, DownloadType exportType) {
        if (getActivity() == null)
            return;
        NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        Log.e("showNotification", "mVideoFileSize is " + mVideoFileSize + ",mBlackboxFileSize is " + mBlackboxFileSize);
        NotifyManager.createNofity(notificationManager, progress, progress, getActivity().getApplicationContext(), FragmentTimeLine.this,
                mExportDataType, mVideoFileSize, mBlackboxFileSize, exportType);
    }

    public void setHasBackupTask(boolean hasBackupTask) {

    }

    /**
     * Checks exactly the bars whose channel id is in the set and unchecks the rest.
     */
    public void updateChannelBarsCheckStatus(Set<Integer> hasPlayingChannels) {

        ChannelBar[] items = mTimelineView.getmChannelBars();
        // Nothing changes while the bars are missing or fewer than the channels in the set.
        if (items == null || items.length < hasPlayingChannels.size())
            return;
        for(int i=0;i<items.length;i++){
            // The loop stops at the first null bar, so bars after it keep their state.
            if(items[i]==null)return;
            if(hasPlayingChannels.contains(items[i].getId())) {
                items[i].setChecked(true);
            }
            else {
                items[i].setChecked(false);
            }
        }
    }
}
