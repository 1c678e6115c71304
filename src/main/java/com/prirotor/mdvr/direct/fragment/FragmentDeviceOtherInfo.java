package com.prirotor.mdvr.direct.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import com.prirotor.mdvr.direct.biz.IProfilebiz;
import com.prirotor.mdvr.direct.biz.ProfileImpl;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Fragment for device maintenance tasks: exporting logs, configuration, fence, image, print and
 * board data, importing configuration, fence, DSM, server and IPC data, restoring defaults, and
 * toggling audio testing. Progress and results are tracked per operation in static arrays indexed
 * by the operation type constant.
 */
public class FragmentDeviceOtherInfo extends Fragment implements View.OnClickListener {

	private static final String TAG = "FragmentDeviceOtherInfo";
	private static final boolean DEBUG = true;

	/**
	 * Static handle to the latest created fragment, set in onCreate, so static code can reach it.
	 * The views and task arrays below are static as well, so their state outlives any single
	 * fragment instance and is shared by all of them.
	 */
	private static FragmentDeviceOtherInfo mThis;
	private static final int COMPLETE_PROGRESS = 100;

	/**
	 * One profile service instance is shared by every fragment instance, including the audio test
	 * switch listener.
	 */
	private static final IProfilebiz profileBiz = new ProfileImpl();
	private static Context mContext;

	private static final int EXPORT_ALARM_LOG = 0;
	private static final int EXPORT_USER_LOG = 1;
	private static final int EXPORT_PARAMS_CONFIG = 2;
	private static final int RESTORE_DEFAULT_SETTING = 3;
	private static final int EXPORT_BLACK_BOX = 4;
	private static final int EXPORT_DIAL_LOG = 5;
	
	
	private static final int IMPORT_PARAMS_CONFIG = 6;
	private static final int EXPORT_IMAGE = 7;
	private static final int EXPORT_PRINT_DATA = 8;
	private static final int EXPORT_FENCE = 9;
	private static final int IMPORT_FENCE = 10;
	private static final int EXPORT_BORAD = 11;
	
	private static final int EXPORT_DSMALARM = 12;
	private static final int EXPORT_BORAD_PARAMS = 13;
	private static final int EXPORT_BORAD_MDVR = 14;

	private static final int IMPORT_DSM = 15;
	private static final int IMPORT_SERVER = 16;
	private static final int IMPORT_IPC = 17;

	private int mCurrentType;

	/**
	 * Marks a slot with no task started; task ids stored in mCurrentTaskId are compared against
	 * this value.
	 */
	private static final int NO_TASK = -1;
	/**
	 * Lifecycle of a slot runs DEFAULT_STATE, then BEING_STATE while the task runs, then
	 * COMPLETE_STATE once it ends.
	 */
	private static final int DEFAULT_STATE = 0;
	private static final int BEING_STATE = 1;
	private static final int COMPLETE_STATE = 2;

	/**
	 * Starting progress for a slot; progress is measured against COMPLETE_PROGRESS (100).
	 */
	private static final int NO_SCHEDULE = 0;
	/**
	 * Result sentinel held until a task reports an outcome; a real result must never equal 9999,
	 * or it would look like no result yet.
	 */
	private static final int NO_RESULT = 9999;

	/**
	 * Slot i of each per-task array (task id, state, schedule, result) belongs to the operation
	 * whose type constant is i, so every array holds exactly 18 entries, one per constant from
	 * EXPORT_ALARM_LOG (0) to IMPORT_IPC (17). Adding an operation means adding a constant and
	 * growing all five arrays together.
	 */
	private static volatile int[] mCurrentTaskId = {NO_TASK, NO_TASK, NO_TASK, NO_TASK,
			NO_TASK, NO_TASK, NO_TASK, NO_TASK,NO_TASK,NO_TASK,NO_TASK,NO_TASK,
			NO_TASK,NO_TASK,NO_TASK,NO_TASK,NO_TASK,NO_TASK};

	private static volatile int[] mCurrentTaskState = {DEFAULT_STATE,
			DEFAULT_STATE, DEFAULT_STATE, DEFAULT_STATE, DEFAULT_STATE, DEFAULT_STATE,DEFAULT_STATE,
			DEFAULT_STATE,DEFAULT_STATE,DEFAULT_STATE,DEFAULT_STATE,DEFAULT_STATE,DEFAULT_STATE,DEFAULT_STATE,DEFAULT_STATE,
			DEFAULT_STATE,DEFAULT_STATE,DEFAULT_STATE};

	/**
	 * Entry i holds the value i, so the option type of a slot equals its index. Keep this order in
	 * step with the constants above.
	 */
	private static volatile int[] mCurrentOptionTypes = {EXPORT_ALARM_LOG, EXPORT_USER_LOG,
			EXPORT_PARAMS_CONFIG, RESTORE_DEFAULT_SETTING, EXPORT_BLACK_BOX, EXPORT_DIAL_LOG,IMPORT_PARAMS_CONFIG,EXPORT_IMAGE,
			EXPORT_PRINT_DATA,EXPORT_FENCE,IMPORT_FENCE,EXPORT_BORAD,EXPORT_DSMALARM,EXPORT_BORAD_PARAMS,EXPORT_BORAD_MDVR,IMPORT_DSM,IMPORT_SERVER,IMPORT_IPC};

	private static volatile int[] mCurrentTaskSchedule = {NO_SCHEDULE, NO_SCHEDULE,
			NO_SCHEDULE, NO_SCHEDULE, NO_SCHEDULE, NO_SCHEDULE, NO_SCHEDULE, NO_SCHEDULE,
			NO_SCHEDULE,NO_SCHEDULE,NO_SCHEDULE,NO_SCHEDULE,
			NO_SCHEDULE,NO_SCHEDULE,NO_SCHEDULE,NO_SCHEDULE,NO_SCHEDULE,NO_SCHEDULE};

	private static volatile int[] mCurrentResult = {NO_RESULT, NO_RESULT, NO_RESULT, NO_RESULT,
			NO_RESULT, NO_RESULT, NO_RESULT, NO_RESULT, NO_RESULT, NO_RESULT,NO_RESULT,NO_RESULT,
			NO_RESULT,NO_RESULT,NO_RESULT,NO_RESULT,NO_RESULT,NO_RESULT};

	private ImageView mExportAlarmLogImageView;
	private static TextView mExportAlarmLogTextView;
	private static LinearLayout mExportAlarmLogLinearLayout;
	private static ProgressBar mExportAlarmLogProgressBar;
	private static TextView mExportAlarmLogErrorInfoTextView;
	private static Button mExportAlarmLogCancelButton;

	private static ImageView mExportPrintImageView;
	private static TextView mExportPrintTextView;
	private static LinearLayout mExportPrintLinearLayout;
	private static ProgressBar mExportPrintProgressBar;
	private static TextView mExportPrintErrorTextView;
	private static Button mExportPrintCancelButton;


	private static ImageView mExportUserLogImageView;
	private static TextView mExportUserLogTextView;
	private static LinearLayout mExportUserLogLinearLayout;
	private static ProgressBar mExportUserLogProgressBar;
	private static TextView mExportUserLogErrorInfoTextView;
	private static Button mExportUserLogCancelButton;

	private static ImageView mExportPrefefenceFileImageView;
	private static ImageView mImportPrefefenceFileImageView;
	private static TextView mImportPreferenceFileTextView;
	private static TextView mExportPreferenceFileTextView;
	private static LinearLayout mExportPreferenceFileLinearLayout;
	private static LinearLayout mImportPreferenceFileLinearLayout;
	private static ProgressBar mImportPreferenceFileProgressBar;
	private static ProgressBar mExportPreferenceFileProgressBar;
	private static TextView mImportPreferenceFileErrorInfoTextView;
	private static TextView mExportPreferenceFileErrorInfoTextView;
	private static Button mImportPreferenceFileCancelButton;
	private static Button mExportPreferenceFileCancelButton;

	private static ImageView mRestoredefaultSetImageView;
	private static TextView mRestoredefaultSetTextView;
	private static LinearLayout mRestoredefaultSetLinearLayout;
	private static ProgressBar mRestoredefaultSetProgressBar;
	private static TextView mRestoredefaultSetErrorTextView;
	private static Button mRestoredefaultSetCancelButton;

	private static ImageView mExportBlackBoxFileImageView;
	private static TextView mExportBlackBoxFileTextView;
	private static LinearLayout mExportBlackBoxFileLinearLayout;
	private static ProgressBar mExportBlackBoxFileProgressBar;
	private static TextView mExportBlackBoxFileErrorInfoTextView;
	private static Button mExportBlackBoxFileCancelButton;

	private static ImageView mExportDsmAlarmImageView;
	private static TextView mExportDsmAlarmTextView;
	private static LinearLayout mExportDsmAlarmLinearLayout;
	private static ProgressBar mExportDsmAlarmProgressBar;

	private static ImageView mImportDsmImageView;
	private static TextView mImportDsmTextView;
	private static LinearLayout mImportDsmLinearLayout;
	private static ProgressBar mImportDsmProgressBar;
	private static TextView mImportDsmErrorInfoTextView;
	private static Button mImportDsmCancelButton;
	private static Button mExportDSMLogButton;
	
	private static ImageView mImportServerImageView;
	private static TextView mImportServerTextView;
	private static LinearLayout mImportServerLinearLayout;
	private static ProgressBar mImportServerProgressBar;
	private static TextView mImportServerErrorInfoTextView;
	private static Button mImportServerCancelButton;
	
	private static ImageView mImportIPCImageView;
	private static TextView mImportIPCTextView;
	private static LinearLayout mImportIPCLinearLayout;
	private static ProgressBar mImportIPCProgressBar;
	private static TextView mImportIPCErrorInfoTextView;
	private static Button mImportIPCCancelButton;
	
	private static TextView mExportDsmAlarmErrorTextView;
	private static Button mExportDsmAlarmCancelButton;

	private static ImageView mExportFenceImageView;
	private static TextView mExportFenceTextView;
	private static LinearLayout mExportFenceLinearLayout;
	private static ProgressBar mExportFenceProgressBar;

	private static TextView mExportFenceErrorTextView;
	private static Button mExportFenceCancelButton;

	private static ImageView mImportFenceImageView;
	private static TextView mImportFenceTextView;
	private static LinearLayout mImportFenceLinearLayout;
	private static ProgressBar mImportFenceProgressBar;

	private static TextView mImportFenceErrorInfoTextView;
	private static Button mImportFenceCancelButton;

	private static ImageView mExportImageImageView;
	private static TextView mExportImageTextView;
	private static LinearLayout mExportImageLinearLayout;
	private static ProgressBar mExportImageProgressBar;
	private static TextView mExportImageErrorTextView;
	private static Button mExportImageCancelButton;

	private static ImageView mExportDialLogImageView;
	private static TextView mExportDialLogTextView;
	private static LinearLayout mExportDialLogLinearLayout;
	private static ProgressBar mExportDialLogProgressBar;

	private static ImageView mExportBoradImageView;
	private static TextView mExportBoradTextView;
	private static LinearLayout mExportBoradLinearLayout;
	private static ProgressBar mExportBoradProgressBar;
	private static TextView mExportBoradErrorTextView;
	private static Button mExportBoradCancelButton;

	
	private static ImageView mExportBoradPararmImageView;
	private static TextView mExportBoradPararmTextView;
	private static LinearLayout mExportBoradPararmLinearLayout;
	private static ProgressBar mExportBoradPararmProgressBar;
	private static TextView mExportBoradPararmErrorTextView;
	private static Button mExportBoradPararmCancelButton;

	

	private static ImageView mExportMdvrBoradImageView;
	private static TextView mExportMdvrBoradTextView;
	private static LinearLayout mExportMdvrBoradLinearLayout;
	private static ProgressBar mExportMdvrBoradProgressBar;
	private static TextView mExportMdvrBoradErrorTextView;
	private static Button mExportMdvrBoradCancelButton;

	private static TextView mExportDialLogErrorInfoTextView;
	private static Button mExportDialLogCancelButton;
	
	private static ImageView mOBDUpgradeImageView;
	
	private static Switch mAudioTestSwtich;

	/**
	 * Created on the thread that constructs the fragment, normally the main thread, so runnables
	 * posted to it run there and may touch views.
	 */
	private final Handler mHandler = new Handler();

	private Fragment mParentFragment;
	private CancelAsyncTask mCancelAsyncTask;
	private boolean isExportAll = true;

	private Date mExportStartTime;
	private Date mExportEndTime;
	private int mExportEventType = 0;
	boolean isOptionsExport = false;

	/**
	 * Timestamp pattern for export start and end times, such as 2020-01-02 13:04:05 with a 24-hour
	 * clock. SimpleDateFormat is not thread-safe, so this instance should only be used on one
	 * thread.
	 */
	private final SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");

	/**
	 * Public and static, so any class can read or clear it, and its value carries across fragment
	 * instances.
	 */
	public static boolean isExecuted = true;

	private Button mCurrentCancelButton;
	private ProgressBar mCurrentProgressBar;
	private TextView mCurrentErrorInfoTextView;
	private TextView mCurrentProgressTextView;
	/**
	 * Use this factory method to create a new instance of this fragment.
	 * 
	 * @return A new instance of fragment FragmentDeviceOtherInfo.
	 */
	public static FragmentDeviceOtherInfo newInstance() {
		// The arguments bundle is empty, but setting it gives the fragment a bundle that survives
		// re-creation by the framework.
		FragmentDeviceOtherInfo fragment = new FragmentDeviceOtherInfo();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Each new instance replaces the static handle; an earlier fragment can no longer be
		// reached through mThis once a new one is created.
		this.mThis = this;
	}

	/**
	 * Sends the switch position to the device as 1 when checked and 0 when unchecked. It fires on
	 * every change of the checked state, including changes made from code.
	 */
	private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if(isChecked)
				 profileBiz.setAudioTesting(1);
			else
				 profileBiz.setAudioTesting(0);
				 
			
		}
	};
}
