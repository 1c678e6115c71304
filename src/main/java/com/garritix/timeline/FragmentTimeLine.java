/*
 * Shows one day's recordings as a timeline with one bar per channel. It turns the user's taps into
 * play, backup (export) and unlock requests, which are passed to listeners that the host sets.
 * When the view is created, an AsyncTask asks for the remote file list of every channel for the
 * whole day. It converts each file's time range into seconds since midnight and gives the
 * resulting channel-to-spans map both to the timeline view and to the overlap check that guards
 * backup and unlock. Button clicks move mCurrentState from idle, through choosing a start mark and
 * an end mark, to the export panel, and the previous button steps back one stage. Wherever a cut
 * range is sent out, the two marks are reordered so the earlier one is the start, and the date's
 * dashes and the times' colons are removed so both ends become digit strings.
 */
package com.garritix.timeline;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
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

import com.ixnovia.net.RemoteFileInfo;
import com.garritix.video.view.biz.BaseBiz;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Handles clicks on its own buttons and also receives double-tap and long-press callbacks from the
 * timeline widgets. The host must install listeners through the setters, because several actions
 * silently do nothing while the matching listener is null.
 */
public class FragmentTimeLine extends Fragment implements View.OnClickListener, TimelineView.OnDoubleTapOfChannelBar, TimelineView.OnLongPressListener {
    private static final String TAG = "FragmentTimeLine";
    private static final boolean DEBUG = true;
    private static final String ARG_DATE = "date";
    private static final String ARG_STREAMTYPE = "streamType";
    private static final String ARG_CHANNEL_LIST = "channelList";
    private static final String ARG_CHECKED_LIST = "checkedList";
    private static final String ARG_PROGRESS = "progress";
    private static final String ARG_STATE = "state";
    private static final String ARG_STORAGE = "storage";
    private static final String ARG_TSE = "tse";
    /**
     * These values are stored in mCurrentState. START_TIME is used while the start mark is being
     * chosen. END_TIME is used while the end mark is being chosen. CANCEL_EXPORT is used once both
     * marks are fixed and the backup, unlock and cancel controls are shown. The literal 0 is the
     * idle state, where only the export button is visible.
     */
    private static final int START_TIME = 1;
    private static final int END_TIME = 2;
    private static final int CANCEL_EXPORT = 3;
    private static final int VIDEO_EXPORT = 0;
    /**
     * Static, so one value is shared by every instance of this fragment; each onCreate overwrites
     * it from the progress argument.
     */
    private static int mCurrentBackupProgress;

    private int mStreamType;

    private ArrayList<Integer> mChannelList;
    private ArrayList<Integer> mCheckedList;

    /**
     * Supplies the remote file list; only the loading task uses it.
     */
    private final ITimelineBiz timelineBiz = new TimelineImpl();
    /**
     * Parses each half of a file's FileTime string. It is used only in onPostExecute, which
     * AsyncTask runs on the main thread, so it is never shared across threads.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

    private LinearLayout mCutBackupLayout;
    private LinearLayout mCutUnlockLayout;
    private TimelineLayout mTimelineLayout;
    private TimelineView mTimelineView;
    private TextView mStartTimestampTextView;
    private TextView mEndTimestampTextView;
    private Button mBackBtn;
    private static Button mCutBackupBtn;
    private Button mReduceBtn;
    private Button mPlusBtn;
    private Button mCutBtn;
    private Button mCutUnlockBtn;
    private Button mCutPlayBtn;

    private LinearLayout mVideoExportLayout;
    private LinearLayout mPreLayout;
    private Button mVideoExport;
    private Button mPreBtn;
    private LinearLayout mTimeLayout;
    private LinearLayout mCancelExportLayout;
    private Button mCancelExportBtn;

    private View mLoadingView;
    private String mDate;
    private MyAsyncTask myAsyncTask;
    /**
     * Maps a channel number to its recorded spans in seconds since midnight. It stays null until
     * the first load finishes and is replaced by a new map on every load.
     */
    private Map<Integer, List<Timestamp>> timestampMap;

    private FragmentExportProgressDialog mFragmentExportProgressDialog;
    /**
     * Stays VIDEO_AVI until the export option dialog's OK callback stores the user's choice. It is
     * later sent with progress updates, notifications and blackbox export.
     */
    private ExportDataType mExportDataType = ExportDataType.VIDEO_AVI;

    private OnBackListener mOnBackListener;
    private OnPlayListener mOnPlayListener;
    private OnBackupListener mOnBackupListener;
    private OnUnlockListener mOnUnlockListener;
    private OnExportBlackboxListener mOnExportBlackboxListener;
    private OnBackupRecordListener onBackupRecordListener;

    private ChannelBar.OnChannelBarCheckBoxChangedLisenter mOnChannelBarCheckBoxChangedLisenter;

    /**
     * Both values come from the long newInstance overload and are 0 when the short one was used.
     * storageType goes to the file query and the option dialog; loginTse goes only to the dialog.
     */
    private int storageType = 0;
    private int loginTse = 0;

    /**
     * current operate state
     * 0--not start export
     * 1--choose start cut time
     * 2--choose end cut time
     * 3--start export
     */
    private int mCurrentState = 0;
    /**
     * Set together with mExportDataType when the option dialog is confirmed. They are forwarded to
     * the progress dialog and to the notification.
     */
    private long mVideoFileSize;
    private long mBlackboxFileSize;

    /**
     * Stores the arguments in a Bundle, so they are restored when the fragment is recreated.
     * Storage and tse are not stored, so onCreate reads them back as 0.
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

    /**
     * Same as the shorter factory, but also stores the storage and tse values. The log line leaves
     * those two out.
     */
    public static FragmentTimeLine newInstance(String date, int streamType, ArrayList<Integer> channelList, ArrayList<Integer> checkedList, int progress, int state, int storage, int tse) {
        Log.d(TAG, "newInstance(" + date + "," + streamType + "," + channelList + "," + checkedList + "," + progress + "," + state + ")");
        FragmentTimeLine fragment = new FragmentTimeLine();
        Bundle args = new Bundle();
        args.putString(ARG_DATE, date);
        args.putInt(ARG_STREAMTYPE, streamType);
        args.putIntegerArrayList(ARG_CHANNEL_LIST, channelList);
        args.putIntegerArrayList(ARG_CHECKED_LIST, checkedList);
        args.putInt(ARG_STATE, state);
        args.putInt(ARG_PROGRESS, progress);
        args.putInt(ARG_STORAGE, storage);
        args.putInt(ARG_TSE, tse);
        fragment.setArguments(args);
        return fragment;
    }

    public FragmentTimeLine() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
        // Every field is read back from the Bundle built by newInstance. For an int key that is
        // absent, getInt returns 0, which is why the short factory yields storageType 0 and
        // loginTse 0.
        if (getArguments() != null) {
            mDate = getArguments().getString(ARG_DATE);
            mStreamType = getArguments().getInt(ARG_STREAMTYPE);
            mChannelList = getArguments().getIntegerArrayList(ARG_CHANNEL_LIST);
            mCheckedList = getArguments().getIntegerArrayList(ARG_CHECKED_LIST);
            mCurrentBackupProgress = getArguments().getInt(ARG_PROGRESS);
            storageType = getArguments().getInt(ARG_STORAGE);
            loginTse = getArguments().getInt(ARG_TSE);
        }

    }

    @SuppressLint("CutPasteId")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.timeline_layout, container, false);
        mTimelineView = (TimelineView) rootView.findViewById(R.id.timeline);
        // Long presses on the timeline open the timestamp dialog in onLongPressListener. Double
        // taps on a channel bar start playback in onDoubleTapOfChannelBar.
        mTimelineView.setmLongPressLisenter(this);
        mTimelineLayout = (TimelineLayout) rootView.findViewById(R.id.timeline_layout);
        mTimelineLayout.setmDoubleTapOfChannelBar(this);

        mCutBtn = (Button) rootView.findViewById(R.id.cut_btn);
        mCutUnlockBtn = (Button) rootView.findViewById(R.id.cut_unlock_btn);
        mCutPlayBtn = (Button) rootView.findViewById(R.id.cut_play_btn);
        mCutBackupBtn = (Button) rootView.findViewById(R.id.cut_backup_btn);
        mVideoExportLayout = (LinearLayout) rootView.findViewById(R.id.video_export_layout);
        mVideoExportLayout.setOnClickListener(this);
        mVideoExport = (Button) rootView.findViewById(R.id.video_export_btn);
        mVideoExport.setOnClickListener(this);
        mPreLayout = (LinearLayout) rootView.findViewById(R.id.pre_layout);
        mPreLayout.setOnClickListener(this);
        mPreBtn = (Button) rootView.findViewById(R.id.pre_btn);
        mPreBtn.setOnClickListener(this);
        mTimeLayout = (LinearLayout) rootView.findViewById(R.id.start_time_layout);
        mTimeLayout.setOnClickListener(this);
        mCancelExportLayout = (LinearLayout) rootView.findViewById(R.id.cancel_export_layout);
        mCancelExportLayout.setOnClickListener(this);
        mCancelExportBtn = (Button) rootView.findViewById(R.id.cancel_export_btn);
        mCancelExportBtn.setOnClickListener(this);

        mBackBtn = (Button) rootView.findViewById(R.id.cut_back_btn);
        mReduceBtn = (Button) rootView.findViewById(R.id.reduce_btn);
        mPlusBtn = (Button) rootView.findViewById(R.id.plus_btn);

        mCutBtn.setOnClickListener(this);
        mCutUnlockBtn.setOnClickListener(this);
        mCutPlayBtn.setOnClickListener(this);
        mCutBackupBtn.setOnClickListener(this);
        mBackBtn.setOnClickListener(this);
        mReduceBtn.setOnClickListener(this);
        mPlusBtn.setOnClickListener(this);

        mLoadingView = rootView.findViewById(R.id.timeline_progressBar);
        mStartTimestampTextView = (TextView) rootView.findViewById(R.id.start_timestamp_textview);
        mEndTimestampTextView = (TextView) rootView.findViewById(R.id.end_timestamp_textView);
        mCutBackupLayout = (LinearLayout) rootView.findViewById(R.id.cut_backup_layout);
        mCutUnlockLayout = (LinearLayout) rootView.findViewById(R.id.cut_unlock_layout);

        // Any earlier loader is cancelled before a new one starts. This keeps a recreated view
        // from having two tasks both writing timestampMap and filling the timeline.
        if (myAsyncTask != null) {
            myAsyncTask.cancel(true);
            myAsyncTask = null;
        }
        myAsyncTask = new MyAsyncTask();
        // Runs on the executor from BaseBiz rather than AsyncTask's default one.
        myAsyncTask.executeOnExecutor(BaseBiz.getMultiExe());
        return rootView;
    }

    public void setOnBackupRecordListener(OnBackupRecordListener onBackupRecordListener) {
        this.onBackupRecordListener = onBackupRecordListener;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onClick(View view) {

        // The layouts were also given this listener, but only the button ids below have branches,
        // so a tap on a layout itself does nothing.
        int id = view.getId();
        // Enters START_TIME. Showing the start-mark panel is left to onBackupRecordListener, which
        // receives the three layouts it is expected to toggle; this listener has no null check,
        // unlike the others.
        if (id == R.id.video_export_btn) {
            mCurrentState = START_TIME;
            onBackupRecordListener.onBackupRecord(mVideoExportLayout, mPreLayout, mTimeLayout);
        } else if (id == R.id.pre_btn) {
            mCutBackupLayout.setVisibility(View.GONE);
            mCutUnlockLayout.setVisibility(View.GONE);
            if (mCurrentState == START_TIME) {
                mCurrentState = 0;//back to export state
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
                // The marks may have been placed in either order, so their seconds are compared
                // and the earlier one is shown as the start. With a start mark at 50400 s and an
                // end mark at 36000 s, the end mark's timestamp is shown as the start.
                float startSecond = mTimelineView.getmStartCutSecond();
                float endSecond = mTimelineView.getmEndCutSecond();
                String mStartTime, mEndTime;
                if (startSecond < endSecond) {
                    mStartTime = mTimelineView.getmStartCutTimestamp();
                    mEndTime = mTimelineView.getmEndCutTimestamp();
                } else {
                    mStartTime = mTimelineView.getmEndCutTimestamp();
                    mEndTime = mTimelineView.getmStartCutTimestamp();
                }

                Log.v(TAG, "剪辑的开始时间:" + mStartTime + ",结束时间:" + mEndTime);
                // Back in END_TIME, backup and unlock are turned off again. Only the END_TIME
                // branch of cut_btn enables them.
                mCutUnlockBtn.setEnabled(false);
                mCutBackupBtn.setEnabled(false);
                mStartTimestampTextView.setText(mStartTime);
                mEndTimestampTextView.setText(mEndTime);
            }
        } else if (id == R.id.cut_btn) {
            if (mCurrentState == START_TIME) {
                mCurrentState = END_TIME;
                mCutBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_cut_endcut, 0, 0, 0);
                mCutBtn.setText(R.string.end_cut);
                mTimelineView.setCutState(1, true);
                mCutUnlockBtn.setEnabled(false);
                mCutBackupBtn.setEnabled(false);
                // Only the start mark is known at this point, so only the start text is updated.
                mStartTimestampTextView.setText(mTimelineView.getmStartCutTimestamp());
            } else if (mCurrentState == END_TIME) {
                mCurrentState = CANCEL_EXPORT;
                mTimeLayout.setVisibility(View.GONE);
                mCancelExportLayout.setVisibility(View.VISIBLE);

                mCutBackupLayout.setVisibility(View.VISIBLE);
                mCutUnlockLayout.setVisibility(View.VISIBLE);

                mTimelineView.setCutState(2, false);
                // The same ordering is used as in the previous button's branch, so the displayed
                // range always runs from the earlier mark to the later one, whichever was placed
                // first.
                float startSecond = mTimelineView.getmStartCutSecond();
                float endSecond = mTimelineView.getmEndCutSecond();
                String mStartTime, mEndTime;
                if (startSecond < endSecond) {
                    mStartTime = mTimelineView.getmStartCutTimestamp();
                    mEndTime = mTimelineView.getmEndCutTimestamp();
                } else {
                    mStartTime = mTimelineView.getmEndCutTimestamp();
                    mEndTime = mTimelineView.getmStartCutTimestamp();
                }

                Log.v(TAG, "剪辑的开始时间:" + mStartTime + ",结束时间:" + mEndTime);
                mCutUnlockBtn.setEnabled(true);
                mCutBackupBtn.setEnabled(true);
                mStartTimestampTextView.setText(mStartTime);
                mEndTimestampTextView.setText(mEndTime);
            }

        } else if (id == R.id.cancel_export_btn) {
            mCancelExportLayout.setVisibility(View.GONE);
            mVideoExportLayout.setVisibility(View.VISIBLE);
            mPreLayout.setVisibility(View.GONE);
            mTimeLayout.setVisibility(View.GONE);

            mCurrentState = 0;//back to export state

            mCutBackupLayout.setVisibility(View.GONE);
            mCutUnlockLayout.setVisibility(View.GONE);
            mCutBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_cut_startcut, 0, 0, 0);
            mCutBtn.setText(R.string.start_cut);
            mTimelineView.setCutState(3, false);
            mCutUnlockBtn.setEnabled(false);
            mCutBackupBtn.setEnabled(false);
            mStartTimestampTextView.setText(R.string.start_timestamp);
            mEndTimestampTextView.setText(R.string.end_timestamp);

        } else if (id == R.id.reduce_btn) {
            mTimelineView.zoomOut();
        } else if (id == R.id.plus_btn) {
            mTimelineView.zoomIn();
        } else if (id == R.id.cut_back_btn) {
            if (mOnBackListener != null) {
                mOnBackListener.onBackListener();
            }
        } else if (id == R.id.cut_play_btn) {
            float mLastSecond = HourXDial.mLastSecond;
            // Removing the dashes lets the date be joined to a colon-free time, giving the
            // yyyyMMddHHmmss shape. A time of 08:30:00 contributes the digits 083000.
            String date = mDate.replace("-", "");
            if (mOnPlayListener != null) {
                // Playback runs from the timeline's current position to the end of the day. The
                // channel index passed is the first checked channel in bar order.
                String mStartTime = mTimelineView.getmCurrentTimestamp();
                String mEndTime = "23:59:59";
                ChannelBar[] cbs = mTimelineView.getmChannelBars();
                // Collects the ids of checked channel bars. If the bars are not built yet, the
                // list stays empty and the user is asked to select a channel.
                List<Integer> chList = new ArrayList<Integer>();
                if (cbs != null) {
                    for (int i = 0; i < cbs.length; i++) {
                        if (cbs[i].ismIsChecked()) {
                            chList.add(cbs[i].getId());
                        }
                    }
                }
                if (chList.size() == 0) {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.please_selected_channel), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // With channels 0 and 2 checked, the bit mask is 1|4 = 5 and the channel index
                    // is 0.
                    mOnPlayListener.onPlayListener(channelList2Bit(chList), chList.get(0), mStreamType, date + mStartTime.replace(":", ""), date + mEndTime.replace(":", ""));
                }
            }

        } else if (id == R.id.cut_backup_btn) {
            // A new backup is refused while the cancel-backup listener reports that a task is
            // already running.
            if (mOnCancelBackupListener != null && mOnCancelBackupListener.getHasBackupTask()) {
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.backup_task_has), Toast.LENGTH_SHORT).show();
            } else {
                // Kept final so the dialog's OK callback can use it later.
                final String date = mDate.replace("-", "");
                if (mOnBackupListener != null) {
                    float startSecond = mTimelineView.getmStartCutSecond();
                    float endSecond = mTimelineView.getmEndCutSecond();
                    String mStartTime, mEndTime;
                    if (startSecond < endSecond) {
                        mStartTime = mTimelineView.getmStartCutTimestamp();
                        mEndTime = mTimelineView.getmEndCutTimestamp();
                    } else {
                        mStartTime = mTimelineView.getmEndCutTimestamp();
                        mEndTime = mTimelineView.getmStartCutTimestamp();
                    }
                    final String startTime = mStartTime;
                    final String endTime = mEndTime;
                    ChannelBar[] cbs = mTimelineView.getmChannelBars();
                    final List<Integer> chList = new ArrayList<Integer>();
                    if (cbs != null) {
                        for (int i = 0; i < cbs.length; i++) {
                            if (cbs[i].ismIsChecked()) {
                                chList.add(cbs[i].getId());
                            }
                        }
                        // Checks run in order: at least one channel must be checked, and then some
                        // recording must overlap the chosen range. If the bars are null, nothing
                        // is shown at all.
                        if (chList.size() == 0) {
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.please_selected_channel), Toast.LENGTH_SHORT).show();
                            }
                        } else if (!verifyTimeValid(chList, (int) Math.min(startSecond, endSecond), (int) Math.max(startSecond, endSecond))) {
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.no_video_data), Toast.LENGTH_SHORT).show();
                            }
                        } else {

                            // Backup does not start here. It starts only when the user confirms
                            // the option dialog, which receives the range, the channel mask and
                            // the storage and tse values.
                            final FragmentExportOptionDialog dialog = FragmentExportOptionDialog.newInstance(mStreamType, channelList2Bit(chList), date, startTime, endTime, storageType, loginTse);
                            dialog.setOnOKListener(new FragmentExportOptionDialog.onOkListener() {

                                @Override
                                public void okListener(ExportDataType exportDataType, long videoFileSize, long blackboxFileSize) {
                                    mExportDataType = exportDataType;
                                    mVideoFileSize = videoFileSize;
                                    mBlackboxFileSize = blackboxFileSize;
                                    // The dialog's timer is stopped on both confirm and cancel.
                                    dialog.stopTimer();
                                    mOnBackupListener.onBackupListener(channelList2Bit(chList), mStreamType, date + startTime.replace(":", ""), date + endTime.replace(":", ""), exportDataType);
                                }
                            });
                            dialog.setOnCancelListener(new FragmentExportOptionDialog.onCancelListener() {

                                @Override
                                public void cancelListener() {
                                    dialog.stopTimer();
                                }
                            });
                            dialog.show(getChildFragmentManager(), TAG);

                        }
                    }

                }
            }

        } else if (id == R.id.cut_unlock_btn) {
            String date = mDate.replace("-", "");
            if (mOnUnlockListener != null) {
                float startSecond = mTimelineView.getmStartCutSecond();
                float endSecond = mTimelineView.getmEndCutSecond();
                String mStartTime, mEndTime;
                if (startSecond < endSecond) {
                    mStartTime = mTimelineView.getmStartCutTimestamp();
                    mEndTime = mTimelineView.getmEndCutTimestamp();
                } else {
                    mStartTime = mTimelineView.getmEndCutTimestamp();
                    mEndTime = mTimelineView.getmStartCutTimestamp();
                }
                ChannelBar[] cbs = mTimelineView.getmChannelBars();
                List<Integer> chList = new ArrayList<Integer>();
                if (cbs != null) {
                    for (int i = 0; i < cbs.length; i++) {
                        if (cbs[i].ismIsChecked()) {
                            chList.add(cbs[i].getId());
                        }
                    }
                    Log.d(TAG, "chList:" + chList + ",int=" + channelList2Bit(chList));
                    if (chList.size() == 0) {
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.please_selected_channel), Toast.LENGTH_SHORT).show();
                        }
                    } else if (!verifyTimeValid(chList, (int) Math.min(startSecond, endSecond), (int) Math.max(startSecond, endSecond))) {
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.no_video_data), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        mOnUnlockListener.onUnlockListener(channelList2Bit(chList), mStreamType, date + mStartTime.replace(":", ""), date + mEndTime.replace(":", ""));
                    }
                }

            }
        }

    }

    public void setmOnBackListener(OnBackListener mOnBackListener) {
        this.mOnBackListener = mOnBackListener;
    }

    public void setmOnPlayListener(OnPlayListener mOnPlayListener) {
        this.mOnPlayListener = mOnPlayListener;
    }


    /**
     * For each channel, builds two random spans of whole hours. Each end is drawn from 0 to 23 and
     * the pair is ordered. For example, draws of 15 and 7 give 25200 to 54000 seconds. The first
     * span gets type 0 and the second type 1.
     */
    public void getTest() {
        Random random = new Random();
        for (int i = 0; i < mChannelList.size(); i++) {
            int r_start, r_end;
            Timestamp[] times = new Timestamp[2];

            //1
            int r1 = random.nextInt(24);
            int r2 = random.nextInt(24);
            if (r2 < r1) {
                r_start = r2;
                r_end = r1;
            } else {
                r_start = r1;
                r_end = r2;
            }

            times[0] = new Timestamp(r_start * 60 * 60, r_end * 60 * 60, 0);

            //2

            r1 = random.nextInt(24);
            r2 = random.nextInt(24);
            if (r2 < r1) {
                r_start = r2;
                r_end = r1;
            } else {
                r_start = r1;
                r_end = r2;
            }

            times[1] = new Timestamp(r_start * 60 * 60, r_end * 60 * 60, 1);
        }
    }

    /**
     * Brings the progress bar to the front so it is drawn above the timeline while the file list
     * loads.
     */
    public void load() {
        mLoadingView.setVisibility(View.VISIBLE);
        mLoadingView.bringToFront();
    }

    public void unLoad() {
        mLoadingView.setVisibility(View.GONE);
    }

    public OnBackupListener getmOnBackupListener() {
        return mOnBackupListener;
    }

    public void setmOnBackupListener(OnBackupListener mOnBackupListener) {
        this.mOnBackupListener = mOnBackupListener;
    }

    public OnUnlockListener getmOnUnlockListener() {
        return mOnUnlockListener;
    }

    public void setmOnUnlockListener(OnUnlockListener mOnUnlockListener) {
        this.mOnUnlockListener = mOnUnlockListener;
    }

    public interface OnBackListener {
        void onBackListener();
    }

    public interface OnPlayListener {
        void onPlayListener(int channelBits, int channelIndex, int streamType, String startTime, String endTime);
    }

    public interface OnBackupListener {
        void onBackupListener(int channelBits, int streamType, String startTime, String endTime, ExportDataType exportDataType);
    }

    public interface OnUnlockListener {
        void onUnlockListener(int channelBits, int streamType, String startTime, String endTime);
    }

    public interface OnExportBlackboxListener {
        int onExportBlackboxListener(String startTime, String endTime, ExportDataType exportDataType);
    }

    /**
     * Sets bit n for each channel n. For example, [0, 2] gives 1|4 = 5. Channel 31 instead ORs in
     * every bit, so any list that contains 31 returns -1. Math.pow returns a double that is cast
     * back to int.
     */
    private int channelList2Bit(List<Integer> chList) {
        Log.d(TAG, "channelList2Bit(" + chList + ")");
        int or = 0;
        boolean isHas31 = false;
        for (int i = 0; i < chList.size(); i++) {
            int ch = chList.get(i);
            if (ch == 31) {
                isHas31 = true;
            } else {
                or = or | (int) Math.pow(2f, ch);
                Log.d(TAG, "or=" + or);
            }

        }
        if (isHas31) {
            or = or | 0xFFFFFFFF;
        }
        return or;
    }

    /**
     * An inner class that uses the fragment's fields directly. onPreExecute shows the spinner,
     * doInBackground runs the remote query off the main thread, and onPostExecute builds
     * timestampMap and fills the timeline on the main thread.
     */
    private class MyAsyncTask extends AsyncTask<Void, Void, RemoteFileInfo[]> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            load();
        }

        @Override
        protected RemoteFileInfo[] doInBackground(Void... params) {
            Log.d(TAG, "doInBackground()");
            // Uses every channel in mChannelList, not only the checked ones. Checking another bar
            // later therefore needs no reload.
            String date = mDate.replace("-", "");
            int or = channelList2Bit(mChannelList);
            Log.d(TAG, "doInBackground(void) ");
            // Asks for the whole day, from 000000 to 235959 on the given date.
            return timelineBiz.queryFileList(mStreamType, or, date + "000000", date + "235959", storageType);
        }

        @Override
        protected void onPostExecute(RemoteFileInfo[] remoteFileInfos) {
            super.onPostExecute(remoteFileInfos);
            Log.d(TAG, "onPostExecute(" + remoteFileInfos + ")");
            unLoad();

            // Always replaced with a new map, even when the query returns null. The timeline is
            // then built with no spans.
            timestampMap = new HashMap<Integer, List<Timestamp>>();
            if (remoteFileInfos != null) {
                for (int i = 0; i < remoteFileInfos.length; i++) {
                    RemoteFileInfo rfi = remoteFileInfos[i];
                    if (rfi != null) Log.d(TAG, rfi.FileTime + "," + rfi.name + "," + rfi.nChannel + "," + rfi.nFileSize + "," + rfi.nFileType + "," + rfi.bLocked);
                    // Null entries and entries without FileTime are skipped. FileTime is split at
                    // '-' into start and end, and entries with fewer than two parts are skipped.
                    if (rfi != null && rfi.FileTime != null) {
                        String[] time = rfi.FileTime.split("-");
                        if (time.length >= 2) {
                            // The channel's list is created before parsing. A channel whose
                            // entries all fail to parse still ends up with an empty list in the
                            // map.
                            List<Timestamp> tsList = timestampMap.get(rfi.nChannel);
                            if (tsList == null) {
                                tsList = new ArrayList<Timestamp>();
                                timestampMap.put(rfi.nChannel, tsList);
                            }
                            try {
                                Date startDate = dateFormat.parse(time[0]);
                                Date endDate = dateFormat.parse(time[1]);
                                // Only the time of day is kept, using the Date getters, which
                                // apply the default time zone. Halves ending in 083000 and 091500
                                // give 8*3600+30*60 = 30600 and 9*3600+15*60 = 33300. The file
                                // type becomes the span's third value.
                                tsList.add(new Timestamp(startDate.getHours() * 60 * 60 + startDate.getMinutes() * 60 + startDate.getSeconds(), endDate.getHours() * 60 * 60 + endDate.getMinutes() * 60 + endDate.getSeconds(), rfi.nFileType));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            // The finished map is passed to VideoTimestampManager and to the timeline view. The
            // layout then adds its channel views and redraws.
            VideoTimestampManager.newInstance().set(timestampMap);
            mTimelineView.setmChannelNums(mChannelList, mCheckedList, timestampMap, mOnChannelBarCheckBoxChangedLisenter);
            mTimelineLayout.addChannelView();
            mTimelineLayout.postInvalidate();
        }
    }

    /**
     * The bars receive this listener in onPostExecute, so it must be set before the file list
     * finishes loading to take effect.
     */
    public void setOnTimelineCheckBoxChangedLisenter(ChannelBar.OnChannelBarCheckBoxChangedLisenter mOnChannelBarCheckBoxChangedLisenter) {
        this.mOnChannelBarCheckBoxChangedLisenter = mOnChannelBarCheckBoxChangedLisenter;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }


    @Override
    public void onDestroy() {
        Log.d("FragmentTimeLine", "onDestroy()");
        super.onDestroy();
        // Calls HourXDial.resotreLastSecond after the base class has torn the fragment down.
        HourXDial.resotreLastSecond();
    }

    @Override
    public void onDetach() {
        Log.d("FragmentTimeLine", "onDetach()");
        super.onDetach();
    }

    @Override
    public void onPause() {
        Log.d("FragmentTimeLine", "onPause()");
        super.onPause();
    }

    @Override
    public void onResume() {
        Log.d("FragmentTimeLine", "onResume()");
        super.onResume();
    }

    @Override
    public void onStart() {
        Log.d("FragmentTimeLine", "onStart()");
        super.onStart();
    }

    @Override
    public void onStop() {
        Log.d("FragmentTimeLine", "onStop()");
        super.onStop();
    }

    @Override
    public void onDoubleTapOfChannelBar(int channel, boolean checked) {
        Log.d(TAG, "onDoubleTapOfChannelBar(" + channel + ")");
        if (!checked) {
            Toast.makeText(getActivity(), R.string.unSelected, Toast.LENGTH_SHORT).show();
        } else {
            String date = mDate.replace("-", "");
            if (mOnPlayListener != null) {
                String mStartTime = mTimelineView.getmCurrentTimestamp();
                String mEndTime = "23:59:59";
                ChannelBar[] cbs = mTimelineView.getmChannelBars();
                List<Integer> chList = new ArrayList<Integer>();
                if (cbs != null) {
                    for (int i = 0; i < cbs.length; i++) {
                        if (cbs[i].ismIsChecked()) {
                            chList.add(cbs[i].getId());
                        }
                    }
                }
                if (chList.size() == 0) {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.please_selected_channel), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    mOnPlayListener.onPlayListener(channelList2Bit(chList), channel, mStreamType, date + mStartTime.replace(":", ""), date + mEndTime.replace(":", ""));
                }
            }
        }

    }

    @Override
    public void onLongPressListener(int hour, int minute, int second, final int cutState) {
        final FragmentTimestampDialog fragmentTimestampDialog = FragmentTimestampDialog.newInstance(hour, minute, second);
        fragmentTimestampDialog.setOnOKListener(new FragmentTimestampDialog.onOkListener() {

            @Override
            public void okListener(int currentSeconds) {
                if (cutState == 1) {
                    if (mTimelineView != null) {
                        mTimelineView.setmStartCutSecond(currentSeconds);
                        mTimelineView.postInvalidate();
                    }
                    // Only the start mark changed, so the start text is taken from it directly
                    // without reordering.
                    mStartTimestampTextView.setText(mTimelineView.getmStartCutTimestamp());
                } else if (cutState == 2) {
                    if (mTimelineView != null) {
                        mTimelineView.setmEndCutSecond(currentSeconds);
                        mTimelineView.postInvalidate();
                    }
                    // After moving the end mark, both texts are reordered, because the new end may
                    // now lie before the start.
                    float startSecond = mTimelineView.getmStartCutSecond();
                    float endSecond = mTimelineView.getmEndCutSecond();
                    String mStartTime, mEndTime;
                    if (startSecond < endSecond) {
                        mStartTime = mTimelineView.getmStartCutTimestamp();
                        mEndTime = mTimelineView.getmEndCutTimestamp();
                    } else {
                        mStartTime = mTimelineView.getmEndCutTimestamp();
                        mEndTime = mTimelineView.getmStartCutTimestamp();
                    }
                    mStartTimestampTextView.setText(mStartTime);
                    mEndTimestampTextView.setText(mEndTime);
                }

            }
        });

        fragmentTimestampDialog.setOnCancelListener(new FragmentTimestampDialog.onCancelListener() {

            @Override
            public void cancelListener() {

            }
        });
        fragmentTimestampDialog.show(getChildFragmentManager(), TAG);
    }


    public interface OnBackupRecordListener {
        void onBackupRecord(LinearLayout startLayout, LinearLayout preLayout, LinearLayout timeLayout);
    }

    /**
     * The task id is captured so that confirming the dialog can open a notification for that task.
     * The dialog also gets a reference back to this fragment.
     */
    public void showExportProgressDialog(final int taskId) {
        mFragmentExportProgressDialog = FragmentExportProgressDialog.newInstance();
        mFragmentExportProgressDialog.setOnOKListener(new FragmentExportProgressDialog.onOkListener() {

            @Override
            public void okListener(DownloadType downloadType) {
                showNotification(taskId, downloadType);
            }
        });
        mFragmentExportProgressDialog.setOnCancelListener(new FragmentExportProgressDialog.onCancelListener() {

            @Override
            public void cancelListener() {

            }
        });
        mFragmentExportProgressDialog.setmFragmentTimeLine(this);
        mFragmentExportProgressDialog.show(getChildFragmentManager(), TAG);
    }

    /**
     * The field is cleared after dismissing the dialog, so setInfo stops forwarding updates and a
     * second call does nothing.
     */
    public void hideExportProgressDialog() {
        if (mFragmentExportProgressDialog != null) {
            mFragmentExportProgressDialog.dismiss();
            mFragmentExportProgressDialog = null;
        }
    }

    /**
     * Progress reports that arrive while no dialog is shown are dropped. Each update carries the
     * type and sizes stored when the export options were confirmed.
     */
    public void setInfo(int progress, String errorInfo, boolean flag) {
        if (mFragmentExportProgressDialog != null) {
            mFragmentExportProgressDialog.setInfo(progress, errorInfo, flag, mExportDataType, mVideoFileSize, mBlackboxFileSize);
        }
    }

    public OnExportBlackboxListener getmOnExportBlackboxListener() {
        return mOnExportBlackboxListener;
    }

    public void setmOnExportBlackboxListener(OnExportBlackboxListener mOnExportBlackboxListener) {
        this.mOnExportBlackboxListener = mOnExportBlackboxListener;
    }

    private OnCancelBackupListener mOnCancelBackupListener;

    public interface OnCancelBackupListener {
        public int onCancelBackupListener(int taskId);

        public boolean getHasBackupTask();

        public void setHasBackupTask(boolean isHasBackupTask);
    }

    /**
     * The progress dialog is closed first, then a notification is built from the stored export
     * type and sizes. Nothing happens if the fragment is not attached to an activity.
     */
    public void showNotification(int id, DownloadType downloadType) {
        hideExportProgressDialog();
        if (getActivity() != null) {
            NotificationManager mNotificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            Log.e("showNotification","mVideoFileSize is "+mVideoFileSize+",mBlackboxFileSize is "+mBlackboxFileSize);
            NotifyManager.createNofity(mNotificationManager, id, id, getActivity().getApplicationContext(), this, mExportDataType, mVideoFileSize, mBlackboxFileSize, downloadType);
        }
    }

    /**
     * Recomputes the ordered cut range and asks the listener for a new task, using the type from
     * the last confirmed option dialog. A returned id of -1 means no task was created. Only in the
     * NOTIFIACTION panel is the new id linked to the old task's notification.
     */
    public void exportBlackbox(ShowPanel showPanel, int taskId) {
        if (mOnExportBlackboxListener != null) {
            String date = mDate.replace("-", "");
            float startSecond = mTimelineView.getmStartCutSecond();
            float endSecond = mTimelineView.getmEndCutSecond();
            String mStartTime, mEndTime;
            if (startSecond < endSecond) {
                mStartTime = mTimelineView.getmStartCutTimestamp();
                mEndTime = mTimelineView.getmEndCutTimestamp();
            } else {
                mStartTime = mTimelineView.getmEndCutTimestamp();
                mEndTime = mTimelineView.getmStartCutTimestamp();
            }

            int newTaskId = mOnExportBlackboxListener.onExportBlackboxListener(date + mStartTime.replace(":", ""), date + mEndTime.replace(":", ""), mExportDataType);
            if (showPanel == ShowPanel.NOTIFIACTION && newTaskId != -1) {
                NotifyManager.createNofity(null, taskId, newTaskId, null, null, null, 0, 0, DownloadType.BLACKBOX);
            }
        }
    }

    public void setmOnCancelBackupListener(OnCancelBackupListener onCancelBackupListener) {
        this.mOnCancelBackupListener = onCancelBackupListener;
    }

    /**
     * Returns -1 when no cancel listener is installed; otherwise it returns whatever the listener
     * returns.
     */
    public int cancelBackupTask(int taskId) {
        Log.d(TAG, "cancelBackupTask(" + taskId + ")");
        int result = -1;
        if (mOnCancelBackupListener != null) {
            result = mOnCancelBackupListener.onCancelBackupListener(taskId);
        }
        return result;
    }

    /**
     * Forwards the flag to the listener, where the backup button's check in onClick reads it
     * through getHasBackupTask.
     */
    public void setHasBackupTask(boolean isHasTask) {
        Log.d(TAG, "setHasBackupTask()");
        if (mOnCancelBackupListener != null) {
            mOnCancelBackupListener.setHasBackupTask(isHasTask);
        }
    }

    /**
     * Returns true as soon as any span of any selected channel overlaps the range by more than
     * zero seconds. A span of 3600 to 7200 against a range of 7000 to 9000 gives begin 7000 and
     * end 7200, so the result is true. Spans that only touch the range, where end equals begin, do
     * not count. timestampMap must already have been built by the loading task.
     */
    private boolean verifyTimeValid(List<Integer> selecedChannelList, int startSeconds, int endSeconds) {
        Log.d(TAG, "verifyTimeValid(" + selecedChannelList + "," + startSeconds + "," + endSeconds + ")");
        boolean has = false;
        if (selecedChannelList == null) {
            has = false;
        } else {
            for (int i = 0; i < selecedChannelList.size(); i++) {
                int ch = selecedChannelList.get(i);
                List<Timestamp> timeStampList = timestampMap.get(ch);
                if (timeStampList != null) {
                    for (int j = 0; j < timeStampList.size(); j++) {
                        Timestamp ts = timeStampList.get(j);
                        int begin = Math.max(ts.getStart(), startSeconds);
                        int end = Math.min(ts.getEnd(), endSeconds);
                        if (end - begin > 0) {
                            return true;
                        }
                    }
                }
            }
        }
        return has;
    }
}
