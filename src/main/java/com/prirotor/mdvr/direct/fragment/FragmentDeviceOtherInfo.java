/*
 * Starts device export, import and restore operations from one page and tracks each in a numbered
 * slot of static arrays and static view fields. onClick checks the page-wide isExecuted gate and
 * the slot's state. A dialog's OK then either queues an ExportAsyncTask, whose accepted device
 * task id is registered with TaskManager and later advanced through the public static
 * updateLabelStatus, or pairs an ExportCallable FutureTask with a MockSecheduleRunnable that polls
 * it and draws thirty simulated steps. Cancel buttons go through stopExportTask and
 * CancelAsyncTask. onCreateView redraws rows from the arrays, so progress survives a new instance,
 * and restoreInitState clears everything.
 */
package com.prirotor.mdvr.direct.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import com.garritix.video.view.biz.BaseBiz;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.biz.IProfilebiz;
import com.prirotor.mdvr.direct.biz.ProfileImpl;
import com.prirotor.mdvr.direct.common.ErrorCode;
import com.prirotor.mdvr.direct.entity.P2resultEntity;
import com.prirotor.mdvr.direct.entity.TaskEntity;
import com.prirotor.mdvr.direct.util.TaskManager;
import com.socks.library.KLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Fragment for device maintenance tasks: exporting logs, configuration, fence, image, print and
 * board data, importing configuration, fence, DSM, server and IPC data, restoring defaults, and
 * toggling audio testing. Progress and results are tracked per operation in static arrays indexed
 * by the operation type constant.
 *
 * Hosts the "other info" page of the device screen. Each export, import or restore action owns one
 * fixed slot from 0 to 17. A slot ties together a layout row, progress bar, percent text, error
 * text, and one entry in each of the static task arrays below.
 *
 * Fragment listing device export and import operations; each operation owns one fixed slot in the
 * shared per-task arrays below, and the cancel handler writes to the slot matching its button.
 */
public class FragmentDeviceOtherInfo extends Fragment implements View.OnClickListener {

	private static final String TAG = "FragmentDeviceOtherInfo";
	private static final boolean DEBUG = true;

	/**
	 * Set in onCreate to the latest instance. The static updateLabelStatus uses it to reach a
	 * child fragment manager when it shows the P2 result dialog, so that path needs onCreate to
	 * have run at least once.
	 */
	private static FragmentDeviceOtherInfo mThis;
	private static final int COMPLETE_PROGRESS = 100;

	/**
	 * One ProfileImpl shared by every instance and every worker. The audio toggle, the background
	 * export tasks, the callables and the cancel task all call into it, each from its own thread.
	 */
	private static final IProfilebiz profileBiz = new ProfileImpl();
	/**
	 * Static, so it outlives any single fragment instance. It is set in onAttach and cleared in
	 * onDetach, and it is null while no fragment is attached.
	 *
	 * Static context read by the task callbacks; a null value makes them skip every view update.
	 */
	private static Context mContext;

	/**
	 * Slot numbers that index the per-task arrays, select the ExportAsyncTask and ExportCallable
	 * branches, and arrive as the action argument of the private updateLabelStatus. The rest of
	 * the class mostly uses the literal numbers rather than these names, so renumbering a constant
	 * alone changes nothing; every literal use would have to follow.
	 */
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
	/**
	 * Slots 11, 13 and 14 are board exports whose final code 88 opens the P2 result dialog in
	 * updateLabelStatus; slot 12 finishes like the fence slots, with no dialog.
	 */
	private static final int EXPORT_BORAD = 11;
	
	private static final int EXPORT_DSMALARM = 12;
	private static final int EXPORT_BORAD_PARAMS = 13;
	private static final int EXPORT_BORAD_MDVR = 14;

	/**
	 * Slots 15 to 17 are imports started only through ExportCallable and MockSecheduleRunnable,
	 * like slots 2, 3 and 6, so their progress never comes from TaskManager reports.
	 */
	private static final int IMPORT_DSM = 15;
	private static final int IMPORT_SERVER = 16;
	private static final int IMPORT_IPC = 17;

	/**
	 * Slot of the operation most recently started through ExportAsyncTask or initCurrentViews. It
	 * is instance state, so onPreExecute, onPostExecute and ExportCallable.call index the arrays
	 * by whatever value it holds when they run, not by the type they were built with.
	 */
	private int mCurrentType;

	/**
	 * Values stored in mCurrentTaskId and mCurrentTaskState. Only state 1 blocks a restart in
	 * onClick; onCreateView shows a row for states 1 and 2 and leaves it at its layout default for
	 * state 0.
	 */
	private static final int NO_TASK = -1;
	private static final int DEFAULT_STATE = 0;
	private static final int BEING_STATE = 1;
	private static final int COMPLETE_STATE = 2;

	/**
	 * Initial values for mCurrentTaskSchedule and mCurrentResult. onCreateView tests against the
	 * literal 9999 to decide whether a row shows a result text at all.
	 */
	private static final int NO_SCHEDULE = 0;
	private static final int NO_RESULT = 9999;

	/*******per-task information, indexed by task type***********/
	/**
	 * Slot i of each per-task array (task id, state, schedule, result) belongs to the operation
	 * whose type constant is i, so every array holds exactly 18 entries, one per constant from
	 * EXPORT_ALARM_LOG (0) to IMPORT_IPC (17). Adding an operation means adding a constant and
	 * growing all five arrays together.
	 *
	 * Slot to device task id. The value -1 means no task is bound to the slot yet.
	 * updateLabelStatus compares incoming task ids against these entries, so a slot still at -1
	 * only matches a task whose id is also -1.
	 *
	 * Per-task state arrays, indexed by option type 0 to 17, so each holds 18 entries. A new type
	 * beyond 17 needs every array here and in restoreInitState lengthened. A task id of -1 means
	 * no task has been assigned yet.
	 *
	 * One slot per export type, indexed by the same number as ExportAsyncTask.type, so slot 4
	 * holds the black box task. -1 means no task id has been recorded; a slot is written only when
	 * the matching export call returns 0.
	 *
	 * Per-slot task ids, 18 slots, -1 meaning no task recorded. The arrays are static, so their
	 * state outlives any single fragment instance, and all three arrays must keep the same length
	 * and slot mapping.
	 */
	// 任务ID
	private static volatile int[] mCurrentTaskId = {NO_TASK, NO_TASK, NO_TASK, NO_TASK,
			NO_TASK, NO_TASK, NO_TASK, NO_TASK,NO_TASK,NO_TASK,NO_TASK,NO_TASK,
			NO_TASK,NO_TASK,NO_TASK,NO_TASK,NO_TASK,NO_TASK};

	/**
	 * Slot to run state. onClick treats 1 as running and refuses to start the same slot again. Any
	 * other value lets a new run begin.
	 *
	 * Task state per type: 0 before any run, 1 while executing, 2 once a failure result has been
	 * received.
	 *
	 * Per-slot task state; the cancel path sets a slot to 2 once its task has been stopped and
	 * removed from TaskManager.
	 */
	// 任务状态
	private static volatile int[] mCurrentTaskState = {DEFAULT_STATE,
			DEFAULT_STATE, DEFAULT_STATE, DEFAULT_STATE, DEFAULT_STATE, DEFAULT_STATE,DEFAULT_STATE,
			DEFAULT_STATE,DEFAULT_STATE,DEFAULT_STATE,DEFAULT_STATE,DEFAULT_STATE,DEFAULT_STATE,DEFAULT_STATE,DEFAULT_STATE,
			DEFAULT_STATE,DEFAULT_STATE,DEFAULT_STATE};

	/**
	 * Entry i holds the value i, so the option type of a slot equals its index. Keep this order in
	 * step with the constants above.
	 *
	 * An identity map from 0 to 17 used to walk every slot. Its length sets how many slots
	 * updateLabelStatus checks, so it must stay the same length as the other three arrays.
	 */
	private static volatile int[] mCurrentOptionTypes = {EXPORT_ALARM_LOG, EXPORT_USER_LOG,
			EXPORT_PARAMS_CONFIG, RESTORE_DEFAULT_SETTING, EXPORT_BLACK_BOX, EXPORT_DIAL_LOG,IMPORT_PARAMS_CONFIG,EXPORT_IMAGE,
			EXPORT_PRINT_DATA,EXPORT_FENCE,IMPORT_FENCE,EXPORT_BORAD,EXPORT_DSMALARM,EXPORT_BORAD_PARAMS,EXPORT_BORAD_MDVR,IMPORT_DSM,IMPORT_SERVER,IMPORT_IPC};

	/**
	 * Progress per type; onPreExecute resets it to 0.
	 */
	// 任务进度
	private static volatile int[] mCurrentTaskSchedule = {NO_SCHEDULE, NO_SCHEDULE,
			NO_SCHEDULE, NO_SCHEDULE, NO_SCHEDULE, NO_SCHEDULE, NO_SCHEDULE, NO_SCHEDULE,
			NO_SCHEDULE,NO_SCHEDULE,NO_SCHEDULE,NO_SCHEDULE,
			NO_SCHEDULE,NO_SCHEDULE,NO_SCHEDULE,NO_SCHEDULE,NO_SCHEDULE,NO_SCHEDULE};

	/**
	 * Slot to result value, starting at 9999 for every slot. Cancel buttons pass the slot's
	 * mCurrentTaskId entry to stopExportTask, not this one.
	 *
	 * 9999 marks a type that has not produced a result yet. It is overwritten with EXECUTING when
	 * a task starts and with the final code when it ends.
	 *
	 * 9999 is the starting result of every type before any task has written one.
	 *
	 * Per-slot result code, starting at 9999 for every slot; a cancel overwrites it with
	 * ErrorCode.EXPORT_CANCEL.
	 */
	// 任务结果
	private static volatile int[] mCurrentResult = {NO_RESULT, NO_RESULT, NO_RESULT, NO_RESULT,
			NO_RESULT, NO_RESULT, NO_RESULT, NO_RESULT, NO_RESULT, NO_RESULT,NO_RESULT,NO_RESULT,
			NO_RESULT,NO_RESULT,NO_RESULT,NO_RESULT,NO_RESULT,NO_RESULT};

	/**
	 * Views of the alarm log row, slot 0. The image view starts the export; the other fields are
	 * static so that the static updateLabelStatus and CancelAsyncTask can reach them. Static view
	 * fields keep the views of the last onCreateView until another inflation replaces them.
	 */
	private ImageView mExportAlarmLogImageView;
	/** 进度文本 */
	private static TextView mExportAlarmLogTextView;
	/** 线性布局 */
	private static LinearLayout mExportAlarmLogLinearLayout;
	/** 进度条 */
	private static ProgressBar mExportAlarmLogProgressBar;
	/** 错误提示信息 */
	private static TextView mExportAlarmLogErrorInfoTextView;
	private static Button mExportAlarmLogCancelButton;

	/**
	 * Print data row, slot 8. Like every row it has a start image, percent text, container, bar,
	 * result text and cancel button, all assigned in onCreateView.
	 */
	private static ImageView mExportPrintImageView;
	private static TextView mExportPrintTextView;
	private static LinearLayout mExportPrintLinearLayout;
	private static ProgressBar mExportPrintProgressBar;
	private static TextView mExportPrintErrorTextView;
	private static Button mExportPrintCancelButton;


	/**
	 * User log row, slot 1, driven by TaskManager reports once ExportAsyncTask has registered its
	 * task id.
	 */
	private static ImageView mExportUserLogImageView;
	private static TextView mExportUserLogTextView;
	private static LinearLayout mExportUserLogLinearLayout;
	private static ProgressBar mExportUserLogProgressBar;
	private static TextView mExportUserLogErrorInfoTextView;
	private static Button mExportUserLogCancelButton;

	//参数配置文件导出
	private static ImageView mExportPrefefenceFileImageView;
	// 参数配置文件导入
	private static ImageView mImportPrefefenceFileImageView;
	/**
	 * Import and export configuration rows, slots 6 and 2. Both run through ExportCallable, so
	 * their views become the current ones through initCurrentViews rather than through the
	 * ExportAsyncTask constructor.
	 */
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

	// 重置参数cancel
	private static ImageView mRestoredefaultSetImageView;
	/**
	 * Restore default row, slot 3, started through ExportCallable after the password dialog
	 * confirms.
	 */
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

	/**
	 * DSM alarm log export row, slot 12; its result text and cancel button are declared further
	 * down.
	 */
	private static ImageView mExportDsmAlarmImageView;
	private static TextView mExportDsmAlarmTextView;
	private static LinearLayout mExportDsmAlarmLinearLayout;
	private static ProgressBar mExportDsmAlarmProgressBar;

	// 导入DSM
	private static ImageView mImportDsmImageView;
	/**
	 * DSM import row, slot 15, started through ExportCallable.
	 */
	private static TextView mImportDsmTextView;
	private static LinearLayout mImportDsmLinearLayout;
	private static ProgressBar mImportDsmProgressBar;
	private static TextView mImportDsmErrorInfoTextView;
	private static Button mImportDsmCancelButton;
	private static Button mExportDSMLogButton;
	
	// 导入服务器配置
	private static ImageView mImportServerImageView;
	/**
	 * Server import row, slot 16. Its image view is not among those hidden for non-admin users in
	 * onCreateView.
	 */
	private static TextView mImportServerTextView;
	private static LinearLayout mImportServerLinearLayout;
	private static ProgressBar mImportServerProgressBar;
	private static TextView mImportServerErrorInfoTextView;
	private static Button mImportServerCancelButton;
	
	// 导入IPC
	private static ImageView mImportIPCImageView;
	/**
	 * IPC import row, slot 17; like the server row it is not hidden for non-admin users.
	 */
	private static TextView mImportIPCTextView;
	private static LinearLayout mImportIPCLinearLayout;
	private static ProgressBar mImportIPCProgressBar;
	private static TextView mImportIPCErrorInfoTextView;
	private static Button mImportIPCCancelButton;
	
	private static TextView mExportDsmAlarmErrorTextView;
	private static Button mExportDsmAlarmCancelButton;

	/**
	 * Fence export row, slot 9. It uses the plain confirm dialog, so no time range is chosen for
	 * it.
	 */
	private static ImageView mExportFenceImageView;
	private static TextView mExportFenceTextView;
	private static LinearLayout mExportFenceLinearLayout;
	private static ProgressBar mExportFenceProgressBar;

	private static TextView mExportFenceErrorTextView;
	private static Button mExportFenceCancelButton;

	/**
	 * Fence import row, slot 10, started through ExportAsyncTask with no time range.
	 */
	private static ImageView mImportFenceImageView;
	private static TextView mImportFenceTextView;
	private static LinearLayout mImportFenceLinearLayout;
	private static ProgressBar mImportFenceProgressBar;

	private static TextView mImportFenceErrorInfoTextView;
	private static Button mImportFenceCancelButton;

	/**
	 * Image export row, slot 7, started through ExportAsyncTask with a chosen time range.
	 */
	private static ImageView mExportImageImageView;
	private static TextView mExportImageTextView;
	private static LinearLayout mExportImageLinearLayout;
	private static ProgressBar mExportImageProgressBar;
	private static TextView mExportImageErrorTextView;
	private static Button mExportImageCancelButton;

	/**
	 * Dial log export row, slot 5; its result text and cancel button are declared further down.
	 */
	private static ImageView mExportDialLogImageView;
	private static TextView mExportDialLogTextView;
	private static LinearLayout mExportDialLogLinearLayout;
	private static ProgressBar mExportDialLogProgressBar;

	/**
	 * Board export row, slot 11. A final code of 88 opens a per-channel result dialog built from
	 * the intent's P2 extra.
	 */
	private static ImageView mExportBoradImageView;
	private static TextView mExportBoradTextView;
	private static LinearLayout mExportBoradLinearLayout;
	private static ProgressBar mExportBoradProgressBar;
	private static TextView mExportBoradErrorTextView;
	private static Button mExportBoradCancelButton;

	
	/**
	 * Board parameter export row, slot 13, which needs no range but finishes like slot 11, dialog
	 * included.
	 */
	private static ImageView mExportBoradPararmImageView;
	private static TextView mExportBoradPararmTextView;
	private static LinearLayout mExportBoradPararmLinearLayout;
	private static ProgressBar mExportBoradPararmProgressBar;
	private static TextView mExportBoradPararmErrorTextView;
	private static Button mExportBoradPararmCancelButton;

	

	/**
	 * MDVR board export row, slot 14, finished like slot 11 in updateLabelStatus.
	 */
	private static ImageView mExportMdvrBoradImageView;
	private static TextView mExportMdvrBoradTextView;
	private static LinearLayout mExportMdvrBoradLinearLayout;
	private static ProgressBar mExportMdvrBoradProgressBar;
	private static TextView mExportMdvrBoradErrorTextView;
	private static Button mExportMdvrBoradCancelButton;

	private static TextView mExportDialLogErrorInfoTextView;
	private static Button mExportDialLogCancelButton;
	
	/**
	 * OBD upgrade entry. It only opens FragmentOBDUpgradeDialog on the activity's fragment manager
	 * and owns no slot.
	 */
	private static ImageView mOBDUpgradeImageView;
	
	/**
	 * Audio test switch. Each toggle sends 1 or 0 through profileBiz.setAudioTesting, and no state
	 * is kept here.
	 */
	private static Switch mAudioTestSwtich;

	/**
	 * new Handler() binds to the looper of the thread constructing the fragment.
	 * MockSecheduleRunnable posts progress and completion through it, so those view updates run on
	 * that thread.
	 */
	private final Handler mHandler = new Handler();

	/**
	 * Set from outside through setParentFragment. When it is a FragmentProfile, CancelAsyncTask
	 * calls load before stopping a task and unLoad afterwards, and onDestroy calls unLoad.
	 */
	private Fragment mParentFragment;
	/**
	 * The one outstanding cancel request; stopExportTask cancels and replaces it before starting a
	 * new one.
	 */
	private CancelAsyncTask mCancelAsyncTask;
	/**
	 * Filled by the time-range dialogs and read by doInBackground: isExportAll and the two dates
	 * go to every profileBiz export that takes a range. The dates stay null until a dialog reports
	 * them, and doInBackground dereferences them for types 0, 1, 4, 5, 7, 8, 11, 12 and 14.
	 */
	private boolean isExportAll = true;

	private Date mExportStartTime;
	private Date mExportEndTime;
	/**
	 * Fixed at 0 and false here; both are only passed through to exportBlackBoxFile.
	 */
	private int mExportEventType = 0;
	boolean isOptionsExport = false;

	/**
	 * Created with a dashed pattern, but doInBackground switches it to yyyyMMddHHmmss before every
	 * format call, so the profileBiz calls receive 14-digit stamps.
	 */
	private final SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");

	/**
	 * Public and static, so any class can read or clear it, and its value carries across fragment
	 * instances.
	 *
	 * A process-wide gate shared by every action on the page. While it is false, each action only
	 * calls showToast. The file-export and fence dialogs set it back to true when they are
	 * cancelled.
	 *
	 * Global lock shared by all instances. It is false while one task runs, and a new task should
	 * be refused, with showToast, while it is false.
	 *
	 * The ExportAsyncTask constructor sets this to false; onPostExecute sets it back to true when
	 * the task fails to start.
	 *
	 * Reset to true after every cancel completes, whichever button was pressed.
	 */
	// 表示上一次操作是否执行完毕.
	// 是否执行结束
	public static boolean isExecuted = true;

	// 当前 视图
	private Button mCurrentCancelButton;
	/**
	 * Views of the operation started last. ExportAsyncTask and initCurrentViews overwrite all four
	 * on each start, and ShowScheduleRunnable, setTaskComplete and the ExportAsyncTask callbacks
	 * write through them, so only one row is addressed through these fields at a time.
	 */
	private ProgressBar mCurrentProgressBar;
	private TextView mCurrentErrorInfoTextView;
	private TextView mCurrentProgressTextView;

	static {
		// Static initializers execute in source order, so this block runs after the field
		// initializers above and replaces four of the arrays with fresh ones of the same contents;
		// mCurrentTaskSchedule keeps its field initializer.
		mCurrentTaskId = new int[] { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1 };
		mCurrentTaskState = new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
		mCurrentOptionTypes = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17 };
		mCurrentResult = new int[] { 9999, 9999, 9999, 9999, 9999, 9999, 9999, 9999, 9999, 9999, 9999,
			9999, 9999, 9999, 9999, 9999, 9999, 9999 };
	}

	/**
	 * Use this factory method to create a new instance of this fragment.
	 * 
	 * @return A new instance of fragment FragmentDeviceOtherInfo.
	 */
	public static FragmentDeviceOtherInfo newInstance() {
		// Passes an empty argument Bundle and the fragment reads no arguments, so a parent that
		// wants load and unLoad calls must still call setParentFragment.
		FragmentDeviceOtherInfo fragment = new FragmentDeviceOtherInfo();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Writes the static field through an instance expression. Each new instance replaces the
		// previous one as the target of the dialogs shown by updateLabelStatus.
		this.mThis = this;
	}

	/**
	 * Kept as a field so that onCreateView can attach the same listener to each newly inflated
	 * switch.
	 */
	private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// Checked maps to 1 and unchecked to 0. The call runs on the thread delivering the
			// change and is not tracked in any slot.
			if(isChecked)
				 profileBiz.setAudioTesting(1);
			else
				 profileBiz.setAudioTesting(0);
				 
			
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Builds every row, wires each image view and cancel button to onClick, hides admin-only
		// entries, then redraws any slot that the static arrays mark as running or finished.
		// Because the arrays outlive the fragment, a recreated page shows the progress and last
		// result of tasks that an earlier instance started.
		View v = inflater.inflate(R.layout.device_profile_other_info, container, false);

		// Each row follows one pattern: the image view starts, the container and bar show
		// progress, the schedule text shows a percentage, the error text shows the result string,
		// the cancel button stops. Each assignment replaces a static field, so views from an
		// earlier inflation are no longer reachable from static code.
		mExportAlarmLogImageView = (ImageView) v.findViewById(R.id.export_alarm_log_imageview);
		mExportAlarmLogImageView.setOnClickListener(this);
		mExportAlarmLogLinearLayout = (LinearLayout) v.findViewById(R.id.export_alarm_log_linearlayout);
		mExportAlarmLogProgressBar = (ProgressBar) v.findViewById(R.id.export_alarm_log_progressbar);
		mExportAlarmLogTextView = (TextView) v.findViewById(R.id.export_alarm_log_schedule_textview);
		mExportAlarmLogErrorInfoTextView = (TextView) v.findViewById(R.id.export_alarm_log_error_info_textview);
		mExportAlarmLogCancelButton = (Button) v.findViewById(R.id.export_alarm_log_cancel_btn);
		mExportAlarmLogCancelButton.setOnClickListener(this);

		mExportUserLogImageView = (ImageView) v.findViewById(R.id.export_user_log_imageview);
		mExportUserLogImageView.setOnClickListener(this);
		mExportUserLogLinearLayout = (LinearLayout) v.findViewById(R.id.export_user_log_linearlayout);
		mExportUserLogProgressBar = (ProgressBar) v.findViewById(R.id.export_user_log_progressbar);
		mExportUserLogTextView = (TextView) v.findViewById(R.id.export_user_log_schedule_textview);
		mExportUserLogErrorInfoTextView = (TextView) v.findViewById(R.id.export_user_log_error_info_textview);
		mExportUserLogCancelButton = (Button) v.findViewById(R.id.export_user_log_cancel_btn);
		mExportUserLogCancelButton.setOnClickListener(this);

		mExportPrefefenceFileImageView = (ImageView) v.findViewById(R.id.export_prefefence_file_imageview);
		mExportPrefefenceFileImageView.setOnClickListener(this);
		mExportPreferenceFileLinearLayout = (LinearLayout) v.findViewById(R.id.export_prefefence_file_linearlayout);
		mExportPreferenceFileProgressBar = (ProgressBar) v.findViewById(R.id.export_prefefence_file_progressbar);
		mExportPreferenceFileTextView = (TextView) v.findViewById(R.id.export_prefefence_file_schedule_textview);
		mExportPreferenceFileErrorInfoTextView = (TextView) v.findViewById(R.id.export_prefefence_file_error_info_textview);
		mExportPreferenceFileCancelButton = (Button) v.findViewById(R.id.export_prefefence_file_cancel_btn);
		mExportPreferenceFileCancelButton.setOnClickListener(this);

		//import preference file item
		mImportPrefefenceFileImageView = (ImageView) v.findViewById(R.id.import_prefefence_file_imageview);
		mImportPrefefenceFileImageView.setOnClickListener(this);
		mImportPreferenceFileLinearLayout = (LinearLayout) v.findViewById(R.id.import_prefefence_file_linearlayout);
		mImportPreferenceFileProgressBar = (ProgressBar) v.findViewById(R.id.import_prefefence_file_progressbar);
		mImportPreferenceFileTextView = (TextView) v.findViewById(R.id.import_prefefence_file_schedule_textview);
		mImportPreferenceFileErrorInfoTextView = (TextView) v.findViewById(R.id.import_prefefence_file_error_info_textview);
		mImportPreferenceFileCancelButton = (Button) v.findViewById(R.id.import_prefefence_file_cancel_btn);
		mImportPreferenceFileCancelButton.setOnClickListener(this);

		//import dsm file item
		mImportDsmImageView = (ImageView) v.findViewById(R.id.import_dsm_imageview);
		mImportDsmImageView.setOnClickListener(this);
		mImportDsmLinearLayout = (LinearLayout) v.findViewById(R.id.import_dsm_linearlayout);
		mImportDsmProgressBar = (ProgressBar) v.findViewById(R.id.import_dsm_progressbar);
		mImportDsmTextView = (TextView) v.findViewById(R.id.import_dsm_schedule_textview);
		mImportDsmErrorInfoTextView = (TextView) v.findViewById(R.id.import_dsm_error_info_textview);
		mImportDsmCancelButton = (Button) v.findViewById(R.id.import_dsm_cancel_btn);
		mImportDsmCancelButton.setOnClickListener(this);

		//import server file item
		mImportServerImageView = (ImageView) v.findViewById(R.id.import_server_imageview);
		mImportServerImageView.setOnClickListener(this);
		mImportServerLinearLayout = (LinearLayout) v.findViewById(R.id.import_server_linearlayout);
		mImportServerProgressBar = (ProgressBar) v.findViewById(R.id.import_server_progressbar);
		mImportServerTextView = (TextView) v.findViewById(R.id.import_server_schedule_textview);
		mImportServerErrorInfoTextView = (TextView) v.findViewById(R.id.import_server_error_info_textview);
		mImportServerCancelButton = (Button) v.findViewById(R.id.import_server_cancel_btn);
		mImportServerCancelButton.setOnClickListener(this);

		//import ipcParameterSettings item
		mImportIPCImageView = (ImageView) v.findViewById(R.id.import_ipc_imageview);
		mImportIPCImageView.setOnClickListener(this);
		mImportIPCLinearLayout = (LinearLayout) v.findViewById(R.id.import_ipc_linearlayout);
		mImportIPCProgressBar = (ProgressBar) v.findViewById(R.id.import_ipc_progressbar);
		mImportIPCTextView = (TextView) v.findViewById(R.id.import_ipc_schedule_textview);
		mImportIPCErrorInfoTextView = (TextView) v.findViewById(R.id.import_ipc_error_info_textview);
		mImportIPCCancelButton = (Button) v.findViewById(R.id.import_ipc_cancel_btn);
		mImportIPCCancelButton.setOnClickListener(this);

		mExportBlackBoxFileImageView = (ImageView) v.findViewById(R.id.export_black_box_file_imageview);
		mExportBlackBoxFileImageView.setOnClickListener(this);
		mExportBlackBoxFileLinearLayout = (LinearLayout) v.findViewById(R.id.export_black_box_file_linearlayout);
		mExportBlackBoxFileProgressBar = (ProgressBar) v.findViewById(R.id.export_black_box_file_progressbar);
		mExportBlackBoxFileTextView = (TextView) v.findViewById(R.id.export_black_box_file_schedule_textview);
		mExportBlackBoxFileErrorInfoTextView = (TextView) v.findViewById(R.id.export_black_box_file_error_info_textview);
		mExportBlackBoxFileCancelButton = (Button) v.findViewById(R.id.export_black_box_file_cancel_btn);
		mExportBlackBoxFileCancelButton.setOnClickListener(this);

		mExportDialLogImageView = (ImageView) v.findViewById(R.id.export_dial_log_file_imageview);
		mExportDialLogImageView.setOnClickListener(this);
		mExportDialLogLinearLayout = (LinearLayout) v.findViewById(R.id.export_dial_log_file_linearlayout);
		mExportDialLogProgressBar = (ProgressBar) v.findViewById(R.id.export_dial_log_file_progressbar);
		mExportDialLogTextView = (TextView) v.findViewById(R.id.export_dial_log_file_schedule_textview);
		mExportDialLogErrorInfoTextView = (TextView) v.findViewById(R.id.export_dial_log_file_error_info_textview);
		mExportDialLogCancelButton = (Button) v.findViewById(R.id.export_dial_log_file_cancel_btn);
		mExportDialLogCancelButton.setOnClickListener(this);

		mRestoredefaultSetImageView = (ImageView) v.findViewById(R.id.restore_default_set_imageview);
		mRestoredefaultSetImageView.setOnClickListener(this);
		mRestoredefaultSetLinearLayout = (LinearLayout) v.findViewById(R.id.restore_default_set_linearlayout);
		mRestoredefaultSetProgressBar = (ProgressBar) v.findViewById(R.id.restore_default_set_progressbar);
		mRestoredefaultSetTextView = (TextView) v.findViewById(R.id.restore_default_set_schedule_textview);
		mRestoredefaultSetErrorTextView= (TextView) v.findViewById(R.id.restore_default_set_error_info_textview);
		mRestoredefaultSetCancelButton = (Button) v.findViewById(R.id.restore_default_set_cancel_btn);
		mRestoredefaultSetCancelButton.setOnClickListener(this);

		mExportImageImageView = (ImageView) v.findViewById(R.id.image_export_imageview);
		mExportImageImageView.setOnClickListener(this);
		mExportImageLinearLayout = (LinearLayout) v.findViewById(R.id.image_export_linearlayout);
		mExportImageProgressBar = (ProgressBar) v.findViewById(R.id.image_export_progressbar);
		mExportImageTextView = (TextView) v.findViewById(R.id.image_export_schedule_textview);
		mExportImageErrorTextView = (TextView) v.findViewById(R.id.image_export_error_info_textview);
		mExportImageCancelButton = (Button) v.findViewById(R.id.image_export_cancel_btn);
		mExportImageCancelButton.setOnClickListener(this);

		mExportPrintImageView = (ImageView) v.findViewById(R.id.print_export_imageview);
		mExportPrintImageView.setOnClickListener(this);
		mExportPrintLinearLayout = (LinearLayout) v.findViewById(R.id.print_export_linearlayout);
		mExportPrintProgressBar = (ProgressBar) v.findViewById(R.id.print_export_progressbar);
		mExportPrintTextView = (TextView) v.findViewById(R.id.print_export_schedule_textview);
		mExportPrintErrorTextView = (TextView) v.findViewById(R.id.print_export_error_info_textview);
		mExportPrintCancelButton = (Button) v.findViewById(R.id.print_export_cancel_btn);
		mExportPrintCancelButton.setOnClickListener(this);

		mExportFenceImageView = (ImageView) v.findViewById(R.id.export_fence_imageview);
		mExportFenceImageView.setOnClickListener(this);
		mExportFenceLinearLayout = (LinearLayout) v.findViewById(R.id.export_fence_linearlayout);
		mExportFenceProgressBar = (ProgressBar) v.findViewById(R.id.export_fence_progressbar);
		mExportFenceTextView = (TextView) v.findViewById(R.id.export_fence_schedule_textview);
		mExportFenceErrorTextView = (TextView) v.findViewById(R.id.export_fence_error_info_textview);
		mExportFenceCancelButton = (Button) v.findViewById(R.id.export_fence_cancel_btn);
		mExportFenceCancelButton.setOnClickListener(this);

		mImportFenceImageView = (ImageView) v.findViewById(R.id.import_fence_imageview);
		mImportFenceImageView.setOnClickListener(this);
		mImportFenceLinearLayout = (LinearLayout) v.findViewById(R.id.import_fence_linearlayout);
		mImportFenceProgressBar = (ProgressBar) v.findViewById(R.id.import_fence_progressbar);
		mImportFenceTextView = (TextView) v.findViewById(R.id.import_fence_schedule_textview);
		mImportFenceErrorInfoTextView = (TextView) v.findViewById(R.id.import_fence_error_info_textview);
		mImportFenceCancelButton = (Button) v.findViewById(R.id.import_fence_cancel_btn);
		mImportFenceCancelButton.setOnClickListener(this);

		mExportBoradImageView = (ImageView) v.findViewById(R.id.export_borad_imageview);
		mExportBoradImageView.setOnClickListener(this);
		mExportBoradLinearLayout = (LinearLayout) v.findViewById(R.id.export_borad_linearlayout);
		mExportBoradProgressBar = (ProgressBar) v.findViewById(R.id.export_borad_progressbar);
		mExportBoradTextView = (TextView) v.findViewById(R.id.export_borad_schedule_textview);
		mExportBoradErrorTextView = (TextView) v.findViewById(R.id.export_borad_error_info_textview);
		mExportBoradCancelButton = (Button) v.findViewById(R.id.export_borad_cancel_btn);
		mExportBoradCancelButton.setOnClickListener(this);

		mExportDsmAlarmImageView = (ImageView) v.findViewById(R.id.export_dsm_alarmlog_imageview);
		mExportDsmAlarmImageView.setOnClickListener(this);
		mExportDsmAlarmLinearLayout = (LinearLayout) v.findViewById(R.id.export_dsm_alarmlog_linearlayout);
		mExportDsmAlarmProgressBar = (ProgressBar) v.findViewById(R.id.export_dsm_alarmlog_progressbar);
		mExportDsmAlarmTextView = (TextView) v.findViewById(R.id.export_dsm_alarmlog_schedule_textview);
		mExportDsmAlarmErrorTextView = (TextView) v.findViewById(R.id.export_dsm_alarmlog_error_info_textview);
		mExportDsmAlarmCancelButton = (Button) v.findViewById(R.id.export_dsm_alarmlog_cancel_btn);
		mExportDsmAlarmCancelButton.setOnClickListener(this);

		mExportBoradPararmImageView = (ImageView) v.findViewById(R.id.export_traffic_statistics_parameter_imageview);
		mExportBoradPararmImageView.setOnClickListener(this);
		mExportBoradPararmLinearLayout = (LinearLayout) v.findViewById(R.id.export_traffic_statistics_parameter_linearlayout);
		mExportBoradPararmProgressBar = (ProgressBar) v.findViewById(R.id.export_traffic_statistics_parameter_progressbar);
		mExportBoradPararmTextView = (TextView) v.findViewById(R.id.export_traffic_statistics_parameter_schedule_textview);
		mExportBoradPararmErrorTextView = (TextView) v.findViewById(R.id.export_traffic_statistics_parameter_error_info_textview);
		mExportBoradPararmCancelButton = (Button) v.findViewById(R.id.export_traffic_statistics_parameter_cancel_btn);
		mExportBoradPararmCancelButton.setOnClickListener(this);

		mExportMdvrBoradImageView = (ImageView) v.findViewById(R.id.export_mdvr_borad_imageview);
		mExportMdvrBoradImageView.setOnClickListener(this);
		mExportMdvrBoradLinearLayout = (LinearLayout) v.findViewById(R.id.export_mdvr_borad_linearlayout);
		mExportMdvrBoradProgressBar = (ProgressBar) v.findViewById(R.id.export_mdvr_borad_progressbar);
		mExportMdvrBoradTextView = (TextView) v.findViewById(R.id.export_mdvr_borad_schedule_textview);
		mExportMdvrBoradErrorTextView = (TextView) v.findViewById(R.id.export_mdvr_borad_error_info_textview);
		mExportMdvrBoradCancelButton = (Button) v.findViewById(R.id.export_mdvr_borad_cancel_btn);
		mExportMdvrBoradCancelButton.setOnClickListener(this);

		//change UI status with the different user
		if (!MyApp.newInstance().isAdmin()) {
			// Non-admin users lose these sixteen start entries. The server and IPC imports, the
			// OBD upgrade and the audio switch are not touched here, and cancel buttons stay
			// wired, so a task started earlier can still be stopped.
			mExportAlarmLogImageView.setVisibility(View.GONE);
			mExportUserLogImageView.setVisibility(View.GONE);
			mExportPrefefenceFileImageView.setVisibility(View.GONE);
			mImportPrefefenceFileImageView.setVisibility(View.GONE);
			mExportBlackBoxFileImageView.setVisibility(View.GONE);
			mExportDialLogImageView.setVisibility(View.GONE);
			mRestoredefaultSetImageView.setVisibility(View.GONE);
			mExportImageImageView.setVisibility(View.GONE);
			mExportPrintImageView.setVisibility(View.GONE);
			mExportFenceImageView.setVisibility(View.GONE);
			mExportBoradImageView.setVisibility(View.GONE);
			mImportFenceImageView.setVisibility(View.GONE);
			mExportDsmAlarmImageView.setVisibility(View.GONE);
			mExportBoradPararmImageView.setVisibility(View.GONE);
			mExportMdvrBoradImageView.setVisibility(View.GONE);
			mImportDsmImageView.setVisibility(View.GONE);
		}

		// task state 1 means running (cancel allowed); a result of 9999 means no result yet
		//update export alarm log task ui
		if (1 == mCurrentTaskState[0]
				|| 2 == mCurrentTaskState[0]) {
			// For state 1 or 2 the container is shown and bar and text copy the stored percentage;
			// for example 42 gives a bar at 42 and the text 42%. A stored result other than 9999
			// becomes a string resource through ErrorCode.parseCode and is colored by
			// parseCodeColor, and the cancel button returns only while the state is still 1.
			mExportAlarmLogLinearLayout.setVisibility(View.VISIBLE);
			mExportAlarmLogProgressBar.setProgress(mCurrentTaskSchedule[0]);
			mExportAlarmLogTextView.setText(mCurrentTaskSchedule[0] + "%");
			if (9999 != mCurrentResult[0]) {
				mExportAlarmLogErrorInfoTextView.setText(ErrorCode.parseCode(mCurrentResult[0]));
				if (ErrorCode.parseCodeColor(mCurrentResult[0])) {
					mExportAlarmLogErrorInfoTextView.setTextColor(getResources().getColor(R.color.execute_success));
				} else {
					mExportAlarmLogErrorInfoTextView.setTextColor(getResources().getColor(R.color.execute_failed));
				}
			}
			if (1 == mCurrentTaskState[0])
				mExportAlarmLogCancelButton.setVisibility(View.VISIBLE);
		}
		//update export user log task ui
		if (1 == mCurrentTaskState[1]
				|| 2 == mCurrentTaskState[1]) {
			mExportUserLogLinearLayout.setVisibility(View.VISIBLE);
			mExportUserLogProgressBar.setProgress(mCurrentTaskSchedule[1]);
			mExportUserLogTextView.setText(mCurrentTaskSchedule[1] + "%");
			if (9999 != mCurrentResult[1]) {
				mExportUserLogErrorInfoTextView.setText(ErrorCode.parseCode(mCurrentResult[1]));
				if (ErrorCode.parseCodeColor(mCurrentResult[1])) {
					mExportUserLogErrorInfoTextView.setTextColor(getResources().getColor(R.color.execute_success));
				} else {
					mExportUserLogErrorInfoTextView.setTextColor(getResources().getColor(R.color.execute_failed));
				}
			}
			if (1 == mCurrentTaskState[1])
				mExportUserLogCancelButton.setVisibility(View.VISIBLE);
		}
		//update export prefefence file task ui
		if (1 == mCurrentTaskState[2]
				|| 2 == mCurrentTaskState[2]) {
			// Configuration export is slot 2. Its progress comes from MockSecheduleRunnable, so a
			// stored value is one of the thirty step percentages, such as 50 after fifteen steps.
			mExportPreferenceFileLinearLayout.setVisibility(View.VISIBLE);
			mExportPreferenceFileProgressBar.setProgress(mCurrentTaskSchedule[2]);
			mExportPreferenceFileTextView.setText(mCurrentTaskSchedule[2] + "%");
			if (9999 != mCurrentResult[2])
			{
				mExportPreferenceFileErrorInfoTextView.setText(ErrorCode.parseCode(mCurrentResult[2]));
				if (ErrorCode.parseCodeColor(mCurrentResult[2])) {
					mExportPreferenceFileErrorInfoTextView.setTextColor(getResources().getColor(R.color.execute_success));
				} else {
					mExportPreferenceFileErrorInfoTextView.setTextColor(getResources().getColor(R.color.execute_failed));
				}
			}
		}
		//update export blackbox file task ui
		if (1 == mCurrentTaskState[4]
				|| 2 == mCurrentTaskState[4]) {
			// Black box export, slot 4, is advanced by TaskManager reports through
			// updateLabelStatus, so its stored percentage is whatever the device last reported.
			mExportBlackBoxFileLinearLayout.setVisibility(View.VISIBLE);
			mExportBlackBoxFileProgressBar.setProgress(mCurrentTaskSchedule[4]);
			mExportBlackBoxFileTextView.setText(mCurrentTaskSchedule[4] + "%");
			if (9999 != mCurrentResult[4]) {
				mExportBlackBoxFileErrorInfoTextView.setText(ErrorCode.parseCode(mCurrentResult[4]));
				if (ErrorCode.parseCodeColor(mCurrentResult[4])) {
					mExportBlackBoxFileErrorInfoTextView.setTextColor(getResources().getColor(R.color.execute_success));
				} else {
					mExportBlackBoxFileErrorInfoTextView.setTextColor(getResources().getColor(R.color.execute_failed));
				}
			}
			if (1 == mCurrentTaskState[4])
				mExportBlackBoxFileCancelButton.setVisibility(View.VISIBLE);
		}
		//update export dial log file task ui
		if (1 == mCurrentTaskState[5]
				|| 2 == mCurrentTaskState[5]) {
			mExportDialLogLinearLayout.setVisibility(View.VISIBLE);
			mExportDialLogProgressBar.setProgress(mCurrentTaskSchedule[5]);
			mExportDialLogTextView.setText(mCurrentTaskSchedule[5] + "%");
			if (9999 != mCurrentResult[5]) {
				mExportDialLogErrorInfoTextView.setText(ErrorCode.parseCode(mCurrentResult[5]));
				if (ErrorCode.parseCodeColor(mCurrentResult[5])) {
					mExportDialLogErrorInfoTextView.setTextColor(getResources().getColor(R.color.execute_success));
				} else {
					mExportDialLogErrorInfoTextView.setTextColor(getResources().getColor(R.color.execute_failed));
				}
			}
			if (1 == mCurrentTaskState[5])
				mExportDialLogCancelButton.setVisibility(View.VISIBLE);
		}
		// update import preference file task ui
		if (1 == mCurrentTaskState[6]
				|| 2 == mCurrentTaskState[6]) {
			// Import configuration, slot 6, is also driven by MockSecheduleRunnable. While the
			// device call runs its stored result is EXECUTING, which is drawn here as a result
			// string like any other code.
			mImportPreferenceFileLinearLayout.setVisibility(View.VISIBLE);
			mImportPreferenceFileProgressBar.setProgress(mCurrentTaskSchedule[6]);
			mImportPreferenceFileTextView.setText(mCurrentTaskSchedule[6] + "%");
			if (9999 != mCurrentResult[6])
			{
				mImportPreferenceFileErrorInfoTextView.setText(ErrorCode.parseCode(mCurrentResult[6]));
				if (ErrorCode.parseCodeColor(mCurrentResult[6])) {
					mImportPreferenceFileErrorInfoTextView.setTextColor(getResources().getColor(R.color.execute_success));
				} else {
					mImportPreferenceFileErrorInfoTextView.setTextColor(getResources().getColor(R.color.execute_failed));
				}
			}
		}

		// update import dsm file task ui
		if (1 == mCurrentTaskState[15]
				|| 2 == mCurrentTaskState[15]) {
			// DSM import, slot 15, restored the same way as the configuration import above.
			mImportDsmLinearLayout.setVisibility(View.VISIBLE);
			mImportDsmProgressBar.setProgress(mCurrentTaskSchedule[15]);
			mImportDsmTextView.setText(mCurrentTaskSchedule[15] + "%");
			if (9999 != mCurrentResult[15])
			{
				mImportDsmErrorInfoTextView.setText(ErrorCode.parseCode(mCurrentResult[15]));
				if (ErrorCode.parseCodeColor(mCurrentResult[15])) {
					mImportDsmErrorInfoTextView.setTextColor(getResources().getColor(R.color.execute_success));
				} else {
					mImportDsmErrorInfoTextView.setTextColor(getResources().getColor(R.color.execute_failed));
				}
			}
		}

		// update import server file task ui
		if (1 == mCurrentTaskState[16]
				|| 2 == mCurrentTaskState[16]) {
			mImportServerLinearLayout.setVisibility(View.VISIBLE);
			mImportServerProgressBar.setProgress(mCurrentTaskSchedule[16]);
			mImportServerTextView.setText(mCurrentTaskSchedule[16] + "%");
			if (9999 != mCurrentResult[16])
			{
				mImportServerErrorInfoTextView.setText(ErrorCode.parseCode(mCurrentResult[16]));
				if (ErrorCode.parseCodeColor(mCurrentResult[16])) {
					mImportServerErrorInfoTextView.setTextColor(getResources().getColor(R.color.execute_success));
				} else {
					mImportServerErrorInfoTextView.setTextColor(getResources().getColor(R.color.execute_failed));
				}
			}
		}
		// update import ipcParameterSettings file task ui
		if (1 == mCurrentTaskState[17]
				|| 2 == mCurrentTaskState[17]) {
			mImportIPCLinearLayout.setVisibility(View.VISIBLE);
			mImportIPCProgressBar.setProgress(mCurrentTaskSchedule[17]);
			mImportIPCTextView.setText(mCurrentTaskSchedule[17] + "%");
			if (9999 != mCurrentResult[17])
			{
				mImportIPCErrorInfoTextView.setText(ErrorCode.parseCode(mCurrentResult[17]));
				if (ErrorCode.parseCodeColor(mCurrentResult[17])) {
					mImportIPCErrorInfoTextView.setTextColor(getResources().getColor(R.color.execute_success));
				} else {
					mImportIPCErrorInfoTextView.setTextColor(getResources().getColor(R.color.execute_failed));
				}
			}
		}
		// update restore default setting task ui
		if (1 == mCurrentTaskState[3]
				|| 2 == mCurrentTaskState[3]) {
			// Restore default, slot 3. Its state and percentage are written by ExportCallable and
			// MockSecheduleRunnable, never by updateLabelStatus.
			mRestoredefaultSetLinearLayout.setVisibility(View.VISIBLE);
			mRestoredefaultSetProgressBar.setProgress(mCurrentTaskSchedule[3]);
			mRestoredefaultSetTextView.setText(mCurrentTaskSchedule[3] + "%");
			if (9999 != mCurrentResult[3])
			{
				mRestoredefaultSetErrorTextView.setText(ErrorCode.parseCode(mCurrentResult[3]));
				if (ErrorCode.parseCodeColor(mCurrentResult[3])) {
					mRestoredefaultSetErrorTextView.setTextColor(getResources().getColor(R.color.execute_success));
				} else {
					mRestoredefaultSetErrorTextView.setTextColor(getResources().getColor(R.color.execute_failed));
				}
			}
		}
		//update export image task ui
		if (1 == mCurrentTaskState[7]
				|| 2 == mCurrentTaskState[7]) {
			mExportImageLinearLayout.setVisibility(View.VISIBLE);
			mExportImageProgressBar.setProgress(mCurrentTaskSchedule[7]);
			mExportImageTextView.setText(mCurrentTaskSchedule[7] + "%");
			if (9999 != mCurrentResult[7]) {
				mExportImageErrorTextView.setText(ErrorCode.parseCode(mCurrentResult[7]));
				if (ErrorCode.parseCodeColor(mCurrentResult[7])) {
					mExportImageErrorTextView.setTextColor(getResources().getColor(R.color.execute_success));
				} else {
					mExportImageErrorTextView.setTextColor(getResources().getColor(R.color.execute_failed));
				}
			}
			if (1 == mCurrentTaskState[7])
				mExportImageCancelButton.setVisibility(View.VISIBLE);
		}

		// The OBD image view and audio switch are looked up between the slot blocks; their
		// position in this method has no effect on the slot rows.
		mOBDUpgradeImageView = (ImageView) v.findViewById(R.id.obd_upgrade_imageview);
		mOBDUpgradeImageView.setOnClickListener(this);

		// The listener is attached without first setting the checked state, so the switch shows
		// its layout default and setAudioTesting is only called once the user toggles it.
		mAudioTestSwtich = (Switch) v.findViewById(R.id.audio_test_switch);
		mAudioTestSwtich.setOnCheckedChangeListener(mOnCheckedChangeListener);

		//update export print task ui
		if (1 == mCurrentTaskState[8]
				|| 2 == mCurrentTaskState[8]) {
			mExportPrintLinearLayout.setVisibility(View.VISIBLE);
			mExportPrintProgressBar.setProgress(mCurrentTaskSchedule[8]);
			mExportPrintTextView.setText(mCurrentTaskSchedule[8] + "%");
			if (9999 != mCurrentResult[8]) {
				mExportPrintErrorTextView.setText(ErrorCode.parseCode(mCurrentResult[8]));
				if (ErrorCode.parseCodeColor(mCurrentResult[8])) {
					mExportPrintErrorTextView.setTextColor(getResources().getColor(R.color.execute_success));
				} else {
					mExportPrintErrorTextView.setTextColor(getResources().getColor(R.color.execute_failed));
				}
			}
			if (1 == mCurrentTaskState[8])
				mExportPrintCancelButton.setVisibility(View.VISIBLE);
		}
		//update export fence task ui
		if (1 == mCurrentTaskState[9]
				|| 2 == mCurrentTaskState[9]) {
			mExportFenceLinearLayout.setVisibility(View.VISIBLE);
			mExportFenceProgressBar.setProgress(mCurrentTaskSchedule[9]);
			mExportFenceTextView.setText(mCurrentTaskSchedule[9] + "%");
			if (9999 != mCurrentResult[9]) {
				mExportFenceErrorTextView.setText(ErrorCode.parseCode(mCurrentResult[9]));
				if (ErrorCode.parseCodeColor(mCurrentResult[9])) {
					mExportFenceErrorTextView.setTextColor(getResources().getColor(R.color.execute_success));
				} else {
					mExportFenceErrorTextView.setTextColor(getResources().getColor(R.color.execute_failed));
				}
			}
			if (1 == mCurrentTaskState[9])
				mExportFenceCancelButton.setVisibility(View.VISIBLE);
		}
		//update import fence task ui
		if (1 == mCurrentTaskState[10]
				|| 2 == mCurrentTaskState[10]) {
			mImportFenceLinearLayout.setVisibility(View.VISIBLE);
			mImportFenceProgressBar.setProgress(mCurrentTaskSchedule[10]);
			mImportFenceTextView.setText(mCurrentTaskSchedule[10] + "%");
			if (9999 != mCurrentResult[10]) {
				mImportFenceErrorInfoTextView.setText(ErrorCode.parseCode(mCurrentResult[10]));
				if (ErrorCode.parseCodeColor(mCurrentResult[10])) {
					mImportFenceErrorInfoTextView.setTextColor(getResources().getColor(R.color.execute_success));
				} else {
					mImportFenceErrorInfoTextView.setTextColor(getResources().getColor(R.color.execute_failed));
				}
			}
		}
		// update export borad task ui
		if (1 == mCurrentTaskState[11]
				|| 2 == mCurrentTaskState[11]) {
			// Board export, slot 11. It and slots 13 and 14 below share one difference from the
			// other rows, described on the slot 13 block.
			mExportBoradLinearLayout.setVisibility(View.VISIBLE);
			mExportBoradProgressBar.setProgress(mCurrentTaskSchedule[11]);
			mExportBoradTextView.setText(mCurrentTaskSchedule[11] + "%");
			if (9999 != mCurrentResult[11]) {
				// Slots 11, 13 and 14 special-case GET_DATA_FAILED with the non-passenger-flow
				// string. Other codes go through getString(parseCode), which shows that parseCode
				// returns a string resource id.
				if (ErrorCode.GET_DATA_FAILED.getCode() == mCurrentResult[11]) {
					mExportBoradErrorTextView.setText(getResources().getString(R.string.export_non_passenger_flow_data));
				} else {
					mExportBoradErrorTextView.setText(getResources().getString(ErrorCode.parseCode(mCurrentResult[11])));
				}
				if (ErrorCode.parseCodeColor(mCurrentResult[11])) {
					mExportBoradErrorTextView.setTextColor(getResources().getColor(R.color.execute_success));
				} else {
					mExportBoradErrorTextView.setTextColor(getResources().getColor(R.color.execute_failed));
				}
			}
			if (1 == mCurrentTaskState[11]) {
				mExportBoradCancelButton.setVisibility(View.VISIBLE);
			}
		}
		if (1 == mCurrentTaskState[12]
				|| 2 == mCurrentTaskState[12]) {
			mExportDsmAlarmLinearLayout.setVisibility(View.VISIBLE);
			mExportDsmAlarmProgressBar.setProgress(mCurrentTaskSchedule[12]);

			mExportDsmAlarmTextView.setText((mCurrentTaskSchedule[12]) + "%");
			if (9999 != mCurrentResult[12]) {
				mExportDsmAlarmErrorTextView.setText(getResources().getString(ErrorCode.parseCode(mCurrentResult[12])));
				if (ErrorCode.parseCodeColor(mCurrentResult[12])) {
					mExportDsmAlarmErrorTextView.setTextColor(getResources().getColor(R.color.execute_success));
				} else {
					mExportDsmAlarmErrorTextView.setTextColor(getResources().getColor(R.color.execute_failed));
				}
			}
			if (1 == mCurrentTaskState[12]) {
				mExportDsmAlarmCancelButton.setVisibility(View.VISIBLE);
			}
		}
		//update export borad parameter task ui
		if (1 == mCurrentTaskState[13]
				|| 2 == mCurrentTaskState[13]) {
			mExportBoradPararmLinearLayout.setVisibility(View.VISIBLE);
			mExportBoradPararmProgressBar.setProgress(mCurrentTaskSchedule[13]);
			mExportBoradPararmTextView.setText(mCurrentTaskSchedule[13] + "%");
			if (9999 != mCurrentResult[13]) {
				if (ErrorCode.GET_DATA_FAILED.getCode() == mCurrentResult[13]) {
					mExportBoradPararmErrorTextView.setText(getResources().getString(R.string.export_non_passenger_flow_data));
				} else {
					mExportBoradPararmErrorTextView.setText(getResources().getString(ErrorCode.parseCode(mCurrentResult[13])));
				}
				if (ErrorCode.parseCodeColor(mCurrentResult[13])) {
					mExportBoradPararmErrorTextView.setTextColor(getResources().getColor(R.color.execute_success));
				} else {
					mExportBoradPararmErrorTextView.setTextColor(getResources().getColor(R.color.execute_failed));
				}
			}
			if (1 == mCurrentTaskState[13]) {
				mExportBoradPararmCancelButton.setVisibility(View.VISIBLE);
			}
		}

		//update export mdvr borad task ui
		if (1 == mCurrentTaskState[14]
				|| 2 == mCurrentTaskState[14]) {
			mExportMdvrBoradLinearLayout.setVisibility(View.VISIBLE);
			mExportMdvrBoradProgressBar.setProgress(mCurrentTaskSchedule[14]);
			mExportMdvrBoradTextView.setText(mCurrentTaskSchedule[14] + "%");
			if (9999 != mCurrentResult[14]) {
				if (ErrorCode.GET_DATA_FAILED.getCode() == mCurrentResult[14]) {
					mExportMdvrBoradErrorTextView.setText(getResources().getString(R.string.export_non_passenger_flow_data));
				} else {
					mExportMdvrBoradErrorTextView.setText(getResources().getString(ErrorCode.parseCode(mCurrentResult[14])));
				}
				if (ErrorCode.parseCodeColor(mCurrentResult[14])) {
					mExportMdvrBoradErrorTextView.setTextColor(getResources().getColor(R.color.execute_success));
				} else {
					mExportMdvrBoradErrorTextView.setTextColor(getResources().getColor(R.color.execute_failed));
				}
			}
			if (1 == mCurrentTaskState[14]) {
				mExportMdvrBoradCancelButton.setVisibility(View.VISIBLE);
			}
		}
		return v;
	}

	@Override
	public void onClick(View view) {
		// All three dialogs are built on every click, but each case shows at most one: the common
		// confirm dialog, the default FragmentFileExportDialog, or the one from
		// newInstance(false). Some cases build their own variant instead.
		FragmentCommonDialog fragmentCommonDialog = new FragmentCommonDialog();
		FragmentFileExportDialog fileExportDialog = new FragmentFileExportDialog();
		FragmentFileExportDialog fileExportDiskDialog = FragmentFileExportDialog.newInstance(false);
		// The view id picks a case. Start cases pass two gates in order: the page-wide isExecuted
		// flag, which blocks any start while another operation holds it, then the slot's own
		// state, where 1 gives the task_running toast. Cancel cases pass the slot's stored task id
		// to stopExportTask with neither gate.
		int id = view.getId();
		switch (id) {
			// 导出报警日志
			case R.id.export_alarm_log_imageview:
				if (isExecuted == false) {
					showToast();
					break;
				}
				if (mCurrentTaskState[0] == 1) {
					Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.task_running),
							Toast.LENGTH_SHORT).show();
				} else {

					// OK runs on the main thread after the dialog confirms. It clears the row to
					// 0% and an empty result, then the ExportAsyncTask constructor takes the
					// isExecuted lock and binds slot 0's views before the task is queued on
					// BaseBiz's multi executor.
					fileExportDiskDialog.setOnOKListener(new FragmentFileExportDialog.onOkListener() {
						@Override
						public void okListener() {

							mExportAlarmLogLinearLayout.setVisibility(View.VISIBLE);
							mExportAlarmLogProgressBar.setProgress(0);
							mExportAlarmLogTextView.setText(0 + "%");
							mExportAlarmLogErrorInfoTextView.setText("");

							new ExportAsyncTask(0).executeOnExecutor(BaseBiz.getMultiExe(), new Integer[0]);
						}
					});

					// Dialog cancel only releases isExecuted. The slot state is not touched, so an
					// earlier result stays on the row.
					fileExportDiskDialog.setOnCancelListener(new FragmentFileExportDialog.onCancelListener() {
						@Override
						public void cancelListener() {
							isExecuted = true;
						}
					});

					// The dialog reports the chosen range through this callback. doInBackground
					// reads these fields when it runs, so they must be set before OK starts the
					// task, and a later report from any row's dialog overwrites them for all rows.
					fileExportDiskDialog.setFileDownLoadTimeStamp(new FragmentFileExportDialog.FileDownLoadTimeStamp() {
						@Override
						public void onFileDownLoadTimeStamp(boolean isChecked, Date startTime, Date endTime) {
							isExportAll = isChecked;
							mExportStartTime = startTime;
							mExportEndTime = endTime;
						}
					});

					fileExportDiskDialog.setTitle(getResources().getString(R.string.export_alarm_log));
					fileExportDiskDialog.show(getChildFragmentManager(), "FragmentDeviceOtherInfo");
				}
				break;
			// 取消报警日志
			case R.id.export_alarm_log_cancel_btn:
				// Stops slot 0 using the value stored in mCurrentTaskId[0]. Before any run has
				// stored a value, this is -1.
				stopExportTask(id, mCurrentTaskId[0]);
				break;
			// 导出用户日志
			case R.id.export_user_log_imageview:
				if (isExecuted == false) {
					showToast();
					break;
				}
				if (mCurrentTaskState[1] == 1) {
					Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.task_running),
							Toast.LENGTH_SHORT).show();
				} else {
					fileExportDiskDialog.setOnOKListener(new FragmentFileExportDialog.onOkListener() {
						@Override
						public void okListener() {
							mExportUserLogLinearLayout.setVisibility(View.VISIBLE);
							mExportUserLogProgressBar.setProgress(0);
							mExportUserLogTextView.setText(0 + "%");
							mExportUserLogErrorInfoTextView.setText("");
							new ExportAsyncTask(1).executeOnExecutor(BaseBiz.getMultiExe(), new Integer[0]);
						}
					});
					fileExportDiskDialog.setOnCancelListener(new FragmentFileExportDialog.onCancelListener() {
						@Override
						public void cancelListener() {
							isExecuted = true;
						}
					});

					fileExportDiskDialog.setFileDownLoadTimeStamp(new FragmentFileExportDialog.FileDownLoadTimeStamp() {
						@Override
						public void onFileDownLoadTimeStamp(boolean isChecked, Date startTime, Date endTime) {
							isExportAll = isChecked;
							mExportStartTime = startTime;
							mExportEndTime = endTime;
						}
					});

					fileExportDiskDialog.setTitle(getResources().getString(R.string.export_user_log));
					fileExportDiskDialog.show(getChildFragmentManager(), "FragmentDeviceOtherInfo");
				}
				break;
			// 取消导出用户日志
			case R.id.export_user_log_cancel_btn:
				stopExportTask(id, mCurrentTaskId[1]);
				break;
			// 导出偏好文件
			case R.id.export_prefefence_file_imageview:
				if (isExecuted == false) {
					showToast();
					break;
				}
				if (mCurrentTaskState[2] == 1) {
					Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.task_running),
							Toast.LENGTH_SHORT).show();
				} else {
					// Configuration export has no time range and uses the confirm dialog. OK
					// builds the ExportCallable first, which binds slot 2's views through
					// initCurrentViews, then submits the FutureTask and a MockSecheduleRunnable
					// that waits on it; on this path the runnable's constructor takes the
					// isExecuted lock.
					fragmentCommonDialog.setOnOKListener(new FragmentCommonDialog.onOkListener() {
						@Override
						public void okListener() {
							mExportPreferenceFileLinearLayout.setVisibility(View.VISIBLE);
							mExportPreferenceFileProgressBar.setProgress(0);
							mExportPreferenceFileTextView.setText(0 + "%");
							mExportPreferenceFileErrorInfoTextView.setText("");

							// The FutureTask wraps the callable so MockSecheduleRunnable can wait
							// on it with a timeout. Both go to BaseBiz.executeMulti, and the
							// runnable keeps waiting or sleeping until it has run its steps.
							FutureTask<Integer> futureTask = new FutureTask<Integer>(new ExportCallable(2));
							BaseBiz.executeMulti(futureTask);
							BaseBiz.executeMulti(new MockSecheduleRunnable(2, futureTask));
						}
					});
					fragmentCommonDialog.setOnCancelListener(new FragmentCommonDialog.onCancelListener() {
						@Override
						public void cancelListener() {
							// Cancel on this path only dismisses. isExecuted was never taken here,
							// since on this path it is only cleared when the OK listener builds
							// MockSecheduleRunnable.
							fragmentCommonDialog.dismiss();
						}
					});

					fragmentCommonDialog.setTitle(getResources().getString(R.string.export_preference_file));
					fragmentCommonDialog.setContent(getResources().getString(R.string.export_preference_file_message));
					fragmentCommonDialog.show(getChildFragmentManager(), "FragmentDeviceOtherInfo");
				}
				break;
			case R.id.export_prefefence_file_cancel_btn:
				stopExportTask(id, mCurrentTaskId[2]);
				break;
			// 恢复缺省设置
			case R.id.restore_default_set_imageview:
				if (isExecuted == false) {
					showToast();
					break;
				}
				if (mCurrentTaskState[3] == 1) {
					Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.task_running),
							Toast.LENGTH_SHORT).show();
				} else {

					// Restore default asks for a password first and then starts slot 3 through
					// ExportCallable; this code only reacts to the dialog's OK and cancel
					// callbacks.
					final FragmentConfirmPasswordDialog passwordDialog = new FragmentConfirmPasswordDialog();

					passwordDialog.setOnOKListener(new FragmentConfirmPasswordDialog.onOkListener() {
						@Override
						public void okListener() {
							mRestoredefaultSetLinearLayout.setVisibility(View.VISIBLE);
							mRestoredefaultSetProgressBar.setProgress(0);

							mRestoredefaultSetTextView.setText("0%");
							mRestoredefaultSetErrorTextView.setText("");

							FutureTask<Integer> futureTask = new FutureTask<Integer>(new ExportCallable(3));
							BaseBiz.executeMulti(futureTask);
							BaseBiz.executeMulti(new MockSecheduleRunnable(3, futureTask));
						}
					});

					passwordDialog.setOnCancelListener(new FragmentConfirmPasswordDialog.onCancelListener() {
						@Override
						public void cancelListener() {
							passwordDialog.dismiss();
						}
					});
					passwordDialog.show(getChildFragmentManager(), "FragmentDeviceOtherInfo");
				}
				break;
			case R.id.restore_default_set_cancel_btn:
				stopExportTask(id, mCurrentTaskId[3]);
				break;
			// 导入偿好文件
			case R.id.import_prefefence_file_imageview:
				if (isExecuted == false) {
					showToast();
					break;
				}
				if (mCurrentTaskState[6] == 1) {
					Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.task_running),
							Toast.LENGTH_SHORT).show();
				} else {
					fragmentCommonDialog.setOnOKListener(new FragmentCommonDialog.onOkListener() {
						@Override
						public void okListener() {
							mImportPreferenceFileLinearLayout.setVisibility(View.VISIBLE);
							mImportPreferenceFileProgressBar.setProgress(0);
							mImportPreferenceFileTextView.setText(0 + "%");
							mImportPreferenceFileErrorInfoTextView.setText("");

							FutureTask<Integer> futureTask = new FutureTask<Integer>(new ExportCallable(6));
							BaseBiz.executeMulti(futureTask);
							BaseBiz.executeMulti(new MockSecheduleRunnable(6, futureTask));
						}
					});
					fragmentCommonDialog.setOnCancelListener(new FragmentCommonDialog.onCancelListener() {
						@Override
						public void cancelListener() {
							fragmentCommonDialog.dismiss();
						}
					});

					fragmentCommonDialog.setTitle(getResources().getString(R.string.import_preference_file));
					fragmentCommonDialog.setContent(getResources().getString(R.string.import_preference_file_message));
					fragmentCommonDialog.show(getChildFragmentManager(), "FragmentDeviceOtherInfo");
				}
				break;
			case R.id.import_prefefence_file_cancel_btn:
				stopExportTask(id, mCurrentTaskId[6]);
				break;

			// 导入围栏数据
			case R.id.import_fence_imageview:
				// Fence import goes through ExportAsyncTask without a range, and its dialog cancel
				// releases isExecuted like the range dialogs do.
				if (isExecuted == false) {
					showToast();
					break;
				}
				if (mCurrentTaskState[10] == 1) {
					Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.task_running),
							Toast.LENGTH_SHORT).show();
				} else {
					fragmentCommonDialog.setOnOKListener(new FragmentCommonDialog.onOkListener() {
						@Override
						public void okListener() {
							mImportFenceLinearLayout.setVisibility(View.VISIBLE);
							mImportFenceProgressBar.setProgress(0);
							mImportFenceTextView.setText(0 + "%");
							mImportFenceErrorInfoTextView.setText("");

							new ExportAsyncTask(10).executeOnExecutor(BaseBiz.getMultiExe(), new Integer[0]);
						}
					});
					fragmentCommonDialog.setOnCancelListener(new FragmentCommonDialog.onCancelListener() {
						@Override
						public void cancelListener() {
							isExecuted = true;
							fragmentCommonDialog.dismiss();
						}
					});

					fragmentCommonDialog.setTitle(getResources().getString(R.string.import_electric_fence));
					fragmentCommonDialog.setContent(getResources().getString(R.string.import_fence_message));
					fragmentCommonDialog.show(getChildFragmentManager(), "FragmentDeviceOtherInfo");
				}
				break;
			// 导入围栏数据取消
			case  R.id.import_fence_cancel_btn:
				stopExportTask(id, mCurrentTaskId[10]);
				break;
			// 导出黑匣子
			case R.id.export_black_box_file_imageview:
				if (isExecuted == false) {
					showToast();
					break;
				}
				if (mCurrentTaskState[4] == 1) {
					Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.task_running),
							Toast.LENGTH_SHORT).show();
				} else {
					fileExportDiskDialog.setOnOKListener(new FragmentFileExportDialog.onOkListener() {
						@Override
						public void okListener() {
							mExportBlackBoxFileLinearLayout.setVisibility(View.VISIBLE);
							mExportBlackBoxFileProgressBar.setProgress(0);
							mExportBlackBoxFileTextView.setText(0 + "%");
							mExportBlackBoxFileErrorInfoTextView.setText("");

							new ExportAsyncTask(4).executeOnExecutor(BaseBiz.getMultiExe(), new Integer[0]);
						}
					});

					fileExportDiskDialog.setOnCancelListener(new FragmentFileExportDialog.onCancelListener() {
						@Override
						public void cancelListener() {
							isExecuted = true;
						}
					});

					fileExportDiskDialog.setFileDownLoadTimeStamp(new FragmentFileExportDialog.FileDownLoadTimeStamp() {
						@Override
						public void onFileDownLoadTimeStamp(boolean isChecked, Date startTime, Date endTime) {
							isExportAll = isChecked;
							mExportStartTime = startTime;
							mExportEndTime = endTime;
						}
					});

					fileExportDiskDialog.setTitle(getResources().getString(R.string.export_black_box_file));
					fileExportDiskDialog.show(getChildFragmentManager(), "FragmentDeviceOtherInfo");
				}
				break;
			case R.id.export_black_box_file_cancel_btn:
				stopExportTask(id, mCurrentTaskId[4]);
				break;
			// 导出拨号日志
			case R.id.export_dial_log_file_imageview:
				if (isExecuted == false) {
					showToast();
					break;
				}
				if (mCurrentTaskState[5] == 1) {
					Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.task_running),
							Toast.LENGTH_SHORT).show();
				} else {
					fileExportDiskDialog.setOnOKListener(new FragmentFileExportDialog.onOkListener() {
						@Override
						public void okListener() {
							mExportDialLogLinearLayout.setVisibility(View.VISIBLE);
							mExportDialLogProgressBar.setProgress(0);
							mExportDialLogTextView.setText(0 + "%");
							mExportDialLogErrorInfoTextView.setText("");

							new ExportAsyncTask(5).executeOnExecutor(BaseBiz.getMultiExe(), new Integer[0]);
						}
					});

					fileExportDiskDialog.setOnCancelListener(new FragmentFileExportDialog.onCancelListener() {
						@Override
						public void cancelListener() {
							isExecuted = true;
						}
					});

					fileExportDiskDialog.setFileDownLoadTimeStamp(new FragmentFileExportDialog.FileDownLoadTimeStamp() {
						@Override
						public void onFileDownLoadTimeStamp(boolean isChecked, Date startTime, Date endTime) {
							isExportAll = isChecked;
							mExportStartTime = startTime;
							mExportEndTime = endTime;
						}
					});

					fileExportDiskDialog.setTitle(getResources().getString(R.string.export_dial_log_file));
					fileExportDiskDialog.show(getChildFragmentManager(), "FragmentDeviceOtherInfo");
				}
				break;
			case R.id.export_dial_log_file_cancel_btn:
				stopExportTask(id, mCurrentTaskId[5]);
				break;
			// 导入DSM
			case R.id.import_dsm_imageview:
				if (isExecuted == false) {
					showToast();
					break;
				}
				if (mCurrentTaskState[15] == 1) {
					Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.task_running),
							Toast.LENGTH_SHORT).show();
				} else {
					fragmentCommonDialog.setOnOKListener(new FragmentCommonDialog.onOkListener() {
						@Override
						public void okListener() {
							mImportDsmLinearLayout.setVisibility(View.VISIBLE);
							mImportDsmProgressBar.setProgress(0);
							mImportDsmTextView.setText(0 + "%");
							mImportDsmErrorInfoTextView.setText("");

							FutureTask<Integer> futureTask = new FutureTask<Integer>(new ExportCallable(15));
							BaseBiz.executeMulti(futureTask);
							BaseBiz.executeMulti(new MockSecheduleRunnable(15, futureTask));
						}
					});
					fragmentCommonDialog.setOnCancelListener(new FragmentCommonDialog.onCancelListener() {
						@Override
						public void cancelListener() {
							fragmentCommonDialog.dismiss();
						}
					});

					fragmentCommonDialog.setTitle(getResources().getString(R.string.import_dsm_file));
					fragmentCommonDialog.setContent(getResources().getString(R.string.import_dsm_message));
					fragmentCommonDialog.show(getChildFragmentManager(), "FragmentDeviceOtherInfo");
				}
				break;
			// 导入IPC
			case R.id.import_ipc_imageview:
				if (isExecuted == false) {
					showToast();
					break;
				}
				if (mCurrentTaskState[17] == 1) {
					Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.task_running),
							Toast.LENGTH_SHORT).show();
				}else{

					fragmentCommonDialog.setOnOKListener(new FragmentCommonDialog.onOkListener() {
						@Override
						public void okListener() {
							mImportIPCLinearLayout.setVisibility(View.VISIBLE);
							mImportIPCProgressBar.setProgress(0);
							mImportIPCTextView.setText(0 + "%");
							mImportIPCErrorInfoTextView.setText("");

							FutureTask<Integer> futureTask = new FutureTask<Integer>(new ExportCallable(17));
							BaseBiz.executeMulti(futureTask);
							BaseBiz.executeMulti(new MockSecheduleRunnable(17, futureTask));

						}
					});

					fragmentCommonDialog.setOnCancelListener(new FragmentCommonDialog.onCancelListener() {
						@Override
						public void cancelListener() {
							fragmentCommonDialog.dismiss();
						}
					});

					fragmentCommonDialog.setTitle(getResources().getString(R.string.import_ipc_file));
					fragmentCommonDialog.setContent(getResources().getString(R.string.import_ipc_message));
					fragmentCommonDialog.show(getChildFragmentManager(),"FragmentDeviceOtherInfo");

				}

				break;
			// 导入Server
			case R.id.import_server_imageview:
				if (isExecuted == false) {
					showToast();
					break;
				}
				if (mCurrentTaskState[16] == 1) {
					Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.task_running),
							Toast.LENGTH_SHORT).show();
				}else{

					fragmentCommonDialog.setOnOKListener(new FragmentCommonDialog.onOkListener() {
						@Override
						public void okListener() {
							mImportServerLinearLayout.setVisibility(View.VISIBLE);
							mImportServerProgressBar.setProgress(0);
							mImportServerTextView.setText(0 + "%");
							mImportServerErrorInfoTextView.setText("");

							FutureTask<Integer> futureTask = new FutureTask<Integer>(new ExportCallable(16));
							BaseBiz.executeMulti(futureTask);
							BaseBiz.executeMulti(new MockSecheduleRunnable(16, futureTask));

						}
					});

					fragmentCommonDialog.setOnCancelListener(new FragmentCommonDialog.onCancelListener() {
						@Override
						public void cancelListener() {
							fragmentCommonDialog.dismiss();
						}
					});

					fragmentCommonDialog.setTitle(getResources().getString(R.string.import_server_file));
					fragmentCommonDialog.setContent(getResources().getString(R.string.import_server_message));
					fragmentCommonDialog.show(getChildFragmentManager(),"FragmentDeviceOtherInfo");


				}

				break;
			// 导出dsm report log
			case R.id.export_dsm_alarmlog_imageview:
				// The DSM alarm log uses a FragmentFileExportDialog built with newInstance(true,
				// true). It is created before the gate checks and discarded when they fail.
				FragmentFileExportDialog fileExportIPDialogReport = FragmentFileExportDialog.newInstance(true,true);
				if (isExecuted == false) {
					showToast();
					break;
				}
				if (mCurrentTaskState[12] == 1) {
					Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.task_running),
							Toast.LENGTH_SHORT).show();
				}else{
					fileExportIPDialogReport.setOnOKListener(new FragmentFileExportDialog.onOkListener() {
						@Override
						public void okListener() {
							mExportDsmAlarmLinearLayout.setVisibility(View.VISIBLE);
							mExportDsmAlarmProgressBar.setProgress(0);
							mExportDsmAlarmTextView.setText(0 + "%");
							mExportDsmAlarmErrorTextView.setText("");

							new ExportAsyncTask(12).executeOnExecutor(BaseBiz.getMultiExe(), new Integer[0]);
						}
					});

					fileExportIPDialogReport.setOnCancelListener(new FragmentFileExportDialog.onCancelListener() {
						@Override
						public void cancelListener() {
							isExecuted = true;
						}
					});

					fileExportIPDialogReport.setFileDownLoadTimeStamp(new FragmentFileExportDialog.FileDownLoadTimeStamp() {
						@Override
						public void onFileDownLoadTimeStamp(boolean isChecked, Date startTime, Date endTime) {
							isExportAll = isChecked;
							mExportStartTime = startTime;
							mExportEndTime = endTime;
						}
					});

					fileExportIPDialogReport.setTitle(getResources().getString(R.string.export_dsmlog_fence));
					fileExportIPDialogReport.show(getChildFragmentManager(), "FragmentDeviceOtherInfo");
				}
				break;
			// 取消导出报警日志
			case R.id.export_dsm_alarmlog_cancel_btn:
				stopExportTask(id,mCurrentTaskId[12]);
				break;
			// 导出打印机日志
			case R.id.print_export_imageview:
				if (isExecuted == false) {
					showToast();
					break;
				}
				if (mCurrentTaskState[8] == 1) {
					Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.task_running),
							Toast.LENGTH_SHORT).show();
				} else {
					// Print data and image export use the default FragmentFileExportDialog built
					// at the top of onClick; its range callback fills the same shared fields as
					// the other rows.
					fileExportDialog.setOnOKListener(new FragmentFileExportDialog.onOkListener() {
						@Override
						public void okListener() {
							mExportPrintLinearLayout.setVisibility(View.VISIBLE);
							mExportPrintProgressBar.setProgress(0);
							mExportPrintTextView.setText(0 + "%");
							mExportPrintErrorTextView.setText("");
							new ExportAsyncTask(8).executeOnExecutor(BaseBiz.getMultiExe(), new Integer[0]);
						}
					});

					fileExportDialog.setOnCancelListener(new FragmentFileExportDialog.onCancelListener() {
						@Override
						public void cancelListener() {
							isExecuted = true;
						}
					});

					fileExportDialog.setFileDownLoadTimeStamp(new FragmentFileExportDialog.FileDownLoadTimeStamp() {
						@Override
						public void onFileDownLoadTimeStamp(boolean isChecked, Date startTime, Date endTime) {
							isExportAll = isChecked;
							mExportStartTime = startTime;
							mExportEndTime = endTime;
						}
					});
					fileExportDialog.setTitle(getResources().getString(R.string.export_print_data));
					fileExportDialog.show(getChildFragmentManager(), "FragmentDeviceOtherInfo");
				}
				break;
			// 取消打印机日志
			case R.id.print_export_cancel_btn:
				stopExportTask(id, mCurrentTaskId[8]);
				break;
			// 导出图片
			case R.id.image_export_imageview:
				if (isExecuted == false) {
					showToast();
					break;
				}
				if (mCurrentTaskState[7] == 1) {
					Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.task_running),
							Toast.LENGTH_SHORT).show();
				} else {
					fileExportDialog.setOnOKListener(new FragmentFileExportDialog.onOkListener() {
						@Override
						public void okListener() {
							mExportImageLinearLayout.setVisibility(View.VISIBLE);
							mExportImageProgressBar.setProgress(0);
							mExportImageTextView.setText(0 + "%");
							mExportImageErrorTextView.setText("");

							new ExportAsyncTask(7).executeOnExecutor(BaseBiz.getMultiExe(), new Integer[0]);


						}
					});

					fileExportDialog.setOnCancelListener(new FragmentFileExportDialog.onCancelListener() {
						@Override
						public void cancelListener() {
							isExecuted = true;
						}
					});

					fileExportDialog.setFileDownLoadTimeStamp(new FragmentFileExportDialog.FileDownLoadTimeStamp() {
						@Override
						public void onFileDownLoadTimeStamp(boolean isChecked, Date startTime, Date endTime) {
							isExportAll = isChecked;
							mExportStartTime = startTime;
							mExportEndTime = endTime;
						}
					});

					fileExportDialog.setTitle(getResources().getString(R.string.export_image));
					fileExportDialog.show(getChildFragmentManager(), "FragmentDeviceOtherInfo");
				}
				break;
			case R.id.image_export_cancel_btn:
				stopExportTask(id, mCurrentTaskId[7]);
				break;
			// 导出围栏数据
			case R.id.export_fence_imageview:
				if (isExecuted == false) {
					showToast();
					break;
				}
				if (mCurrentTaskState[9] == 1) {
					Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.task_running),
							Toast.LENGTH_SHORT).show();
				} else {
					fragmentCommonDialog.setOnOKListener(new FragmentCommonDialog.onOkListener() {
						@Override
						public void okListener() {
							mExportFenceLinearLayout.setVisibility(View.VISIBLE);
							mExportFenceProgressBar.setProgress(0);
							mExportFenceTextView.setText(0 + "%");
							mExportFenceErrorTextView.setText("");

							new ExportAsyncTask(9).executeOnExecutor(BaseBiz.getMultiExe(), new Integer[0]);
						}
					});
					fragmentCommonDialog.setOnCancelListener(new FragmentCommonDialog.onCancelListener() {
						@Override
						public void cancelListener() {
							isExecuted = true;
							fragmentCommonDialog.dismiss();
						}
					});

					fragmentCommonDialog.setTitle(getResources().getString(R.string.export_electric_fence));
					fragmentCommonDialog.setContent(getResources().getString(R.string.export_fence_message));
					fragmentCommonDialog.show(getChildFragmentManager(), "FragmentDeviceOtherInfo");
				}
				break;
			case R.id.export_fence_cancel_btn:
				stopExportTask(id, mCurrentTaskId[9]);
				break;
			case R.id.obd_upgrade_imageview:
				if (isExecuted == false) {
					showToast();
					break;
				}
				// The OBD upgrade is gated only by isExecuted. Its dialog is shown on the
				// activity's fragment manager rather than on the child manager that the other
				// dialogs use.
				FragmentOBDUpgradeDialog obdupgradedialog = new FragmentOBDUpgradeDialog();
				obdupgradedialog.show(getActivity().getSupportFragmentManager(),"FragmentDeviceOtherInfo");
				break;
			case R.id.export_borad_imageview:
				// Board export uses newInstance(false, true) and slot 11. When isExportAll is set,
				// doInBackground later widens the chosen range for this slot only.
				final FragmentFileExportDialog fileExportBoradDialog = FragmentFileExportDialog.newInstance(false,true);
				if(isExecuted == false){
					showToast();
					break;
				}
				if(mCurrentTaskState[11] == 1){
					Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.task_running),
							Toast.LENGTH_SHORT).show();
				}else {
					fileExportBoradDialog.setOnOKListener(new FragmentFileExportDialog.onOkListener() {
						@Override
						public void okListener() {
							mExportBoradLinearLayout.setVisibility(View.VISIBLE);
							mExportBoradProgressBar.setProgress(0);
							mExportBoradTextView.setText(0 + "%");
							mExportBoradErrorTextView.setText("");

							new ExportAsyncTask(11).executeOnExecutor(BaseBiz.getMultiExe(), new Integer[0]);
						}
					});

					fileExportBoradDialog.setOnCancelListener(new FragmentFileExportDialog.onCancelListener() {
						@Override
						public void cancelListener() {
							isExecuted = true;
						}
					});

					fileExportBoradDialog.setFileDownLoadTimeStamp(new FragmentFileExportDialog.FileDownLoadTimeStamp() {
						@Override
						public void onFileDownLoadTimeStamp(boolean isChecked, Date startTime, Date endTime) {
							isExportAll = isChecked;
							mExportStartTime = startTime;
							mExportEndTime = endTime;
						}
					});

					fileExportBoradDialog.setTitle(getResources().getString(R.string.export_traffic_statistics));
					fileExportBoradDialog.show(getChildFragmentManager(),"FragmentDeviceOtherInfo");
				}
				break;
			case R.id.export_borad_cancel_btn:
				stopExportTask(id,mCurrentTaskId[11]);
				break;
			case R.id.export_traffic_statistics_parameter_imageview:
				FragmentFileExportDialog fileExportDiskDialog1 = FragmentFileExportDialog.newInstance(true,true);
				if(isExecuted == false){
					showToast();
					break;
				}
				if(mCurrentTaskState[13] == 1){
					Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.task_running),
							Toast.LENGTH_SHORT).show();
				}else {
					// Board parameter export, slot 13, needs no range and is confirmed through the
					// common dialog. Its cancel only dismisses and leaves isExecuted as it was.
					fragmentCommonDialog.setOnOKListener(new FragmentCommonDialog.onOkListener() {
						@Override
						public void okListener() {
							mExportBoradPararmLinearLayout.setVisibility(View.VISIBLE);
							mExportBoradPararmProgressBar.setProgress(0);
							mExportBoradPararmTextView.setText(0 + "%");
							mExportBoradPararmErrorTextView.setText("");
							new ExportAsyncTask(13).executeOnExecutor(BaseBiz.getMultiExe(), new Integer[0]);
						}
					});
					fragmentCommonDialog.setOnCancelListener(new FragmentCommonDialog.onCancelListener() {
						@Override
						public void cancelListener() {
							fragmentCommonDialog.dismiss();
						}
					});
					fragmentCommonDialog.setTitle(getResources().getString(R.string.export_traffic_statistics_parameter));
					fragmentCommonDialog.setContent(getResources().getString(R.string.export_borad_pararm_message));
					fragmentCommonDialog.show(getChildFragmentManager(),"FragmentDeviceOtherInfo");
				}
				break;
			case R.id.export_traffic_statistics_parameter_cancel_btn:
				stopExportTask(id,mCurrentTaskId[13]);
				break;
			case R.id.export_mdvr_borad_imageview:
				// MDVR board export, slot 14, takes the range from its own dialog instance and
				// passes it to exportBoradFromMdvr without the widening applied to slot 11.
				final FragmentFileExportDialog fileExportMDVRBoradDialog = FragmentFileExportDialog.newInstance(false,true);
				if(isExecuted == false){
					showToast();
					break;
				}
				if(mCurrentTaskState[14] == 1){
					Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.task_running),
							Toast.LENGTH_SHORT).show();
				}else {
					fileExportMDVRBoradDialog.setOnOKListener(new FragmentFileExportDialog.onOkListener() {
						@Override
						public void okListener() {
							mExportMdvrBoradLinearLayout.setVisibility(View.VISIBLE);
							mExportMdvrBoradProgressBar.setProgress(0);
							mExportMdvrBoradTextView.setText(0 + "%");
							mExportMdvrBoradErrorTextView.setText("");

							new ExportAsyncTask(14).executeOnExecutor(BaseBiz.getMultiExe(), new Integer[0]);
						}
					});

					fileExportMDVRBoradDialog.setOnCancelListener(new FragmentFileExportDialog.onCancelListener() {
						@Override
						public void cancelListener() {
							isExecuted = true;
						}
					});

					fileExportMDVRBoradDialog.setFileDownLoadTimeStamp(new FragmentFileExportDialog.FileDownLoadTimeStamp() {
						@Override
						public void onFileDownLoadTimeStamp(boolean isChecked, Date startTime, Date endTime) {
							isExportAll = isChecked;
							mExportStartTime = startTime;
							mExportEndTime = endTime;
						}
					});

					fileExportMDVRBoradDialog.setTitle(getResources().getString(R.string.export_mdvr_traffic_statistics));
					fileExportMDVRBoradDialog.show(getChildFragmentManager(),"FragmentDeviceOtherInfo");
				}
				break;
			case R.id.export_mdvr_borad_cancel_btn:
				stopExportTask(id,mCurrentTaskId[14]);
				break;
			// Any other id falls through without effect.
			default:
				break;
		}
	}

	private void stopExportTask(int currentId, int taskId) {
		// Only one cancel request is kept, so a pending one is cancelled first. The button's view
		// id goes to the constructor because onPostExecute picks the row by that id, and taskId
		// travels as the executor argument; a slot that never stored an id passes -1.
		freeCancelAsyncTask();
		mCancelAsyncTask = new CancelAsyncTask(currentId);
		// Stop requests go to BaseBiz's single executor, not to the multi executor that the export
		// tasks use.
		mCancelAsyncTask.executeOnExecutor(BaseBiz.getSingleExe(), new Integer[] { taskId });
	}

	private void freeCancelAsyncTask() {
		if (mCancelAsyncTask != null) {
			// AsyncTask.cancel(true) interrupts the worker if it is running, and a cancelled
			// AsyncTask gets onCancelled instead of onPostExecute, so the earlier request's row
			// update and unLoad call do not run.
			mCancelAsyncTask.cancel(true);
			mCancelAsyncTask = null;
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// This static context is what the task callbacks test before touching resources. A
		// callback arriving while no fragment is attached skips those view updates but still
		// updates the arrays.
		mContext = activity;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mContext = null;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Only logs. No slot state is saved to the Bundle; the static arrays carry it across
		// recreation within one process.
		Log.d("FragmentDeviceOtherInfo", "onSaveInstanceState(" + outState + ")");
		super.onSaveInstanceState(outState);
		Log.d("FragmentDeviceOtherInfo", "onSaveInstanceState(void)");
	}

	/**
	 * Entry point for device task reports. It walks all slots and, for each whose stored task id
	 * equals task.getTaskId(), forwards the progress and error code to the private overload along
	 * with the intent. It writes views directly, so it must be called on the main thread. Example:
	 * with slot 4 holding id 17, a report for id 17 at progress 60 and error 0 moves the black box
	 * bar to 60%.
	 */
	public static void updateLabelStatus(TaskEntity task, Intent intent) {
		Log.d("FragmentDeviceOtherInfo", "updateLabelStatus(" + task + ")");
		for (int i = 0; i < mCurrentOptionTypes.length; i++) {
			int tempTaskType = mCurrentOptionTypes[i];
			// Slots that never got an id hold -1, so a report whose id is -1 matches each of them.
			// A slot that still holds an old id also matches a later task that reuses that id.
			if (task.getTaskId() == mCurrentTaskId[tempTaskType]) {
				updateLabelStatus(tempTaskType, task.getProgress(), task.getErrorCode(), intent);
			}
		}
		Log.d("FragmentDeviceOtherInfo", "updateLabelStatus(void)");
	}

	// action:0本地告警日志，1本地操作日志，4本地黑匣子视频文件，5拨号日志
	// action:P2类型导出结果
	private static void updateLabelStatus(int action, int process, int result, Intent i) {
		// A non-zero result ends the slot at once with failure text, or, for slots 9 to 14 when
		// the code is 88, with the success layout; then the result is stored, the state becomes 2,
		// the task leaves TaskManager and isExecuted is released. A zero result is a progress
		// report: the percentage is stored and drawn, and at 100 or more the slot finishes with
		// code 0. Slots 2, 3, 6 and 15 to 17 have no branch here.
		Log.d("FragmentDeviceOtherInfo", "updateLabelStatus(" + action + "," + process + "," + result + ")");

		// Slots 0, 1, 4, 5, 7 and 8 treat every non-zero code as failure and always use the failed
		// color in this branch.
		if (result != 0) // 任务完成
		{
			if (action == 0) {// 本地告警日志
				// Views are touched only while a context exists, because the resource lookups need
				// it. The array and TaskManager updates below run either way, so a detached page
				// still records the outcome for the next onCreateView.
				if (mContext != null) {
					mExportAlarmLogErrorInfoTextView.setText(ErrorCode.parseCode(result));
					mExportAlarmLogErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
					mExportAlarmLogCancelButton.setVisibility(View.GONE);
				}

				mCurrentResult[0] = result;
				mCurrentTaskState[0] = 2;
				// Removal uses the id still stored in mCurrentTaskId. The slot keeps that id
				// afterwards, so later reports carrying the same id still reach this slot.
				TaskManager.removeTask(mCurrentTaskId[action]);
				isExecuted = true; // 操作结束
			} else if (action == 1) {// 本地操作日志
				if (mContext != null) {
					mExportUserLogErrorInfoTextView.setText(ErrorCode.parseCode(result));
					mExportUserLogErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
					mExportUserLogCancelButton.setVisibility(View.GONE);
				}

				mCurrentResult[1] = result;
				mCurrentTaskState[1] = 2;
				TaskManager.removeTask(mCurrentTaskId[action]);
				isExecuted = true;
			} else if (action == 4) {// 黑匣子导出
				if (mContext != null) {
					mExportBlackBoxFileErrorInfoTextView.setText(ErrorCode.parseCode(result));
					mExportBlackBoxFileErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
					mExportBlackBoxFileCancelButton.setVisibility(View.GONE);
				}

				mCurrentResult[4] = result;
				mCurrentTaskState[4] = 2;
				TaskManager.removeTask(mCurrentTaskId[action]);
				isExecuted = true;
			} else if (action == 5) {// 拨号日志功能
				if (mContext != null) {
					mExportDialLogErrorInfoTextView.setText(ErrorCode.parseCode(result));
					mExportDialLogErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
					mExportDialLogCancelButton.setVisibility(View.GONE);
				}

				mCurrentResult[5] = result;
				mCurrentTaskState[5] = 2;
				TaskManager.removeTask(mCurrentTaskId[action]);
				isExecuted = true;
			} else if (action == 7) {// 图片日志导出手动
				if (mContext != null) {
					mExportImageErrorTextView.setText(ErrorCode.parseCode(result));
					mExportImageErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
					mExportImageCancelButton.setVisibility(View.GONE);
				}
				mCurrentResult[7] = result;
				mCurrentTaskState[7] = 2;
				TaskManager.removeTask(mCurrentTaskId[action]);
				isExecuted = true;
			} else if (action == 8) {// 打印日志
				if (mContext != null) {
					mExportPrintErrorTextView.setText(ErrorCode.parseCode(result));
					mExportPrintErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
					mExportPrintCancelButton.setVisibility(View.GONE);
				}

				mCurrentResult[8] = result;
				mCurrentTaskState[8] = 2;
				TaskManager.removeTask(mCurrentTaskId[action]);
				isExecuted = true;
			} else if (action == 9) {// 导出电子围栏
				if (mContext != null) {
					// For fence export, code 88 is drawn as success and forces the stored
					// percentage to 100, so a recreated page shows a full bar. Any other non-zero
					// code is drawn as failure with the bar left where it was.
					if (result == 88) {
						// 导出成功
						mExportFenceErrorTextView.setText(ErrorCode.parseCode(result));
						mExportFenceErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_success));
						mCurrentTaskSchedule[9] = 100;
						mExportFenceProgressBar.setProgress(mCurrentTaskSchedule[9]);
						mExportFenceTextView.setText(mCurrentTaskSchedule[9] + "%");
						mExportFenceCancelButton.setVisibility(View.GONE);
					} else {
						//失败
						mExportFenceErrorTextView.setText(ErrorCode.parseCode(result));
						mExportFenceErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
						mExportFenceCancelButton.setVisibility(View.GONE);
					}
				}
				mCurrentResult[9] = result;
				mCurrentTaskState[9] = 2;
				TaskManager.removeTask(mCurrentTaskId[action]);
				isExecuted = true;
			} else if (action == 10) {// 导入电子围栏
				if (mContext != null) {
					if (result == 88) {
						// 导入成功
						mImportFenceErrorInfoTextView.setText(ErrorCode.parseCode(result));
						mImportFenceErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_success));
						mCurrentTaskSchedule[10] = 100;
						mImportFenceProgressBar.setProgress(mCurrentTaskSchedule[10]);
						mImportFenceTextView.setText(mCurrentTaskSchedule[10] + "%");
						mImportFenceCancelButton.setVisibility(View.GONE);
					} else {
						// 失败
						mImportFenceErrorInfoTextView.setText(ErrorCode.parseCode(result));
						mImportFenceErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
						mImportFenceCancelButton.setVisibility(View.GONE);
					}
				}
				mCurrentResult[10] = result;
				mCurrentTaskState[10] = 2;
				TaskManager.removeTask(mCurrentTaskId[action]);
				isExecuted = true;
			} else if (action == 11) {
				//P2类型流量数据旧协议
				if (mContext != null) {
					// For board export, code 88 finishes as success at 100% and opens a dialog
					// listing per-channel results. Among failures, GET_DATA_FAILED shows the
					// non-passenger-flow text instead of the parsed code.
					if (result == 88) {
						mExportBoradErrorTextView.setText(ErrorCode.parseCode(result));
						mExportBoradErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_success));
						mCurrentTaskSchedule[11] = 100;
						mExportBoradProgressBar.setProgress(mCurrentTaskSchedule[11]);
						mExportBoradTextView.setText(mCurrentTaskSchedule[11] + "%");
						mExportBoradCancelButton.setVisibility(View.GONE);

						//启动一个dialog来显示执行情况
						final FragmentCommonDialog dialog = FragmentCommonDialog.newInstance(false);
						// The result dialog's OK only dismisses it; nothing else depends on it.
						dialog.setOnOKListener(new FragmentCommonDialog.onOkListener() {
							@Override
							public void okListener() {
								dialog.dismiss();
							}
						});

						//判断成功、失败还的不支持拉取流量
						P2resultEntity entity = (P2resultEntity) i.getSerializableExtra("intentP2");
						// The intent must carry a P2resultEntity under intentP2 whenever slot 11
						// finishes with 88, because the entity is dereferenced at once.
						StringBuffer temp = new StringBuffer();
						// Walks the first getPn() entries. An entry whose di value is not 0xff
						// appends a P2 label, its number and either the non-passenger-flow text or
						// the parsed result string. Example: pn 2 with di 1 and 2 produces two
						// labelled lines.
						for (int j = 0; j < entity.getPn(); j++) {
							if (0xff != entity.getDi()[j]) {
								temp.append(mContext.getString(R.string.export_results_p2) + entity.getDi()[j] + "         ");
								if (ErrorCode.GET_DATA_FAILED.getCode() == entity.getRes()[j]) {
									temp.append(mContext.getResources().getString(R.string.export_non_passenger_flow_data));
								} else {
									temp.append(mContext.getResources().getString(ErrorCode.parseCode(entity.getRes()[j])) + "\n");
								}
							} else {
								//全通道
								temp = new StringBuffer();
								// A di value of 0xff discards everything built so far, writes one
								// export_result_all line with that entry's result and stops the
								// loop. Example: di 1, 2, 0xff over pn 3 leaves only the
								// all-channels line.
								temp.append(mContext.getString(R.string.export_result_all));
								temp.append("         ");
								if (ErrorCode.GET_DATA_FAILED.getCode() == entity.getRes()[j]) {
									temp.append(mContext.getResources().getString(R.string.export_non_passenger_flow_data));
								} else {
									temp.append(mContext.getResources().getString(ErrorCode.parseCode(entity.getRes()[j])));
								}
								break;
							}
						}
						dialog.setTitle(mContext.getResources().getString(R.string.export_results));
						dialog.setContent(temp.toString());
						dialog.setGravity(Gravity.LEFT);
						// Shown through mThis, the instance from the last onCreate, because this
						// method is static; that instance's child fragment manager must be usable
						// when the report arrives.
						dialog.show(mThis.getChildFragmentManager(), "FragmentDeviceOtherInfo");

					} else {
						if (ErrorCode.GET_DATA_FAILED.getCode() == result) {
							mExportBoradErrorTextView.setText(R.string.export_non_passenger_flow_data);
						} else {
							mExportBoradErrorTextView.setText(ErrorCode.parseCode(result));
						}
						mExportBoradErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
						mExportBoradCancelButton.setVisibility(View.GONE);
					}
				}
				mCurrentResult[11] = result;
				mCurrentTaskState[11] = 2;
				TaskManager.removeTask(mCurrentTaskId[action]);
				isExecuted = true;
			} else if (action == 12) {// 导出DSM告警日志
				if (mContext != null) {
					if (result == 88) {
						mExportDsmAlarmErrorTextView.setText(ErrorCode.parseCode(result));
						mExportDsmAlarmErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_success));
						mCurrentTaskSchedule[12] = 100;
						mExportDsmAlarmProgressBar.setProgress(mCurrentTaskSchedule[12]);
						mExportDsmAlarmTextView.setText(mCurrentTaskSchedule[12] + "%");
						mExportDsmAlarmCancelButton.setVisibility(View.GONE);
					} else {
						//失败
						mExportDsmAlarmErrorTextView.setText(ErrorCode.parseCode(result));
						mExportDsmAlarmErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
						mExportDsmAlarmCancelButton.setVisibility(View.GONE);
					}
				}
				mCurrentResult[12] = result;
				mCurrentTaskState[12] = 2;
				TaskManager.removeTask(mCurrentTaskId[action]);
				isExecuted = true;
			} else if (action == 13) {
				if (mContext != null) {
					// Slot 13 repeats slot 11's handling, including the P2 dialog, and also logs
					// every final code at error level.
					Log.e("FragmentDeviceOtherInfo", "errorCode is " + result);
					if (result == 88) {
						mExportBoradPararmErrorTextView.setText(ErrorCode.parseCode(result));
						mExportBoradPararmErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_success));
						mCurrentTaskSchedule[13] = 100;
						mExportBoradPararmProgressBar.setProgress(mCurrentTaskSchedule[13]);
						mExportBoradPararmTextView.setText(mCurrentTaskSchedule[13] + "%");
						mExportBoradPararmCancelButton.setVisibility(View.GONE);

						//启动一个dialog来显示执行情况
						final FragmentCommonDialog dialog = FragmentCommonDialog.newInstance(false);
						dialog.setOnOKListener(new FragmentCommonDialog.onOkListener() {
							@Override
							public void okListener() {
								dialog.dismiss();
							}
						});

						//判断成功、失败还的不支持拉取流量
						P2resultEntity entity = (P2resultEntity) i.getSerializableExtra("intentP2");
						StringBuffer temp = new StringBuffer();
						for (int j = 0; j < entity.getPn(); j++) {
							if (0xff != entity.getDi()[j]) {
								temp.append(mContext.getString(R.string.export_results_p2) + entity.getDi()[j] + "         ");
								if (ErrorCode.GET_DATA_FAILED.getCode() == entity.getRes()[j]) {
									temp.append(mContext.getResources().getString(R.string.export_non_passenger_flow_data));
								} else {
									temp.append(mContext.getResources().getString(ErrorCode.parseCode(entity.getRes()[j])) + "\n");
								}
							} else {
								//全通道
								temp = new StringBuffer();
								temp.append(mContext.getString(R.string.export_result_all));
								temp.append("         ");
								if (ErrorCode.GET_DATA_FAILED.getCode() == entity.getRes()[j]) {
									temp.append(mContext.getResources().getString(R.string.export_non_passenger_flow_data));
								} else {
									temp.append(mContext.getResources().getString(ErrorCode.parseCode(entity.getRes()[j])));
								}
								break;
							}
						}
						dialog.setTitle(mContext.getResources().getString(R.string.export_results));
						dialog.setContent(temp.toString());
						dialog.setGravity(Gravity.LEFT);
						dialog.show(mThis.getChildFragmentManager(), "FragmentDeviceOtherInfo");

					} else {
						if (ErrorCode.GET_DATA_FAILED.getCode() == result) {
							mExportBoradPararmErrorTextView.setText(R.string.export_non_passenger_flow_data);
						} else {
							mExportBoradPararmErrorTextView.setText(ErrorCode.parseCode(result));
						}
						mExportBoradPararmErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
						mExportBoradPararmCancelButton.setVisibility(View.GONE);
					}
				}
				mCurrentResult[13] = result;
				mCurrentTaskState[13] = 2;
				TaskManager.removeTask(mCurrentTaskId[action]);
				isExecuted = true;
			} else if (action == 14) {
				//P2类型流量数据-MDVR可配置流量
				if (mContext != null) {
					if (result == 88) {
						mExportMdvrBoradErrorTextView.setText(ErrorCode.parseCode(result));
						mExportMdvrBoradErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_success));
						mCurrentTaskSchedule[14] = 100;
						mExportMdvrBoradProgressBar.setProgress(mCurrentTaskSchedule[14]);
						mExportMdvrBoradTextView.setText(mCurrentTaskSchedule[14] + "%");
						mExportMdvrBoradCancelButton.setVisibility(View.GONE);

						//启动一个dialog来显示执行情况
						final FragmentCommonDialog dialog = FragmentCommonDialog.newInstance(false);
						dialog.setOnOKListener(new FragmentCommonDialog.onOkListener() {
							@Override
							public void okListener() {
								dialog.dismiss();
							}
						});

						//判断成功、失败还的不支持拉取流量
						P2resultEntity entity = (P2resultEntity) i.getSerializableExtra("intentP2");
						StringBuffer temp = new StringBuffer();
						for (int j = 0; j < entity.getPn(); j++) {
							if (0xff != entity.getDi()[j]) {
								temp.append(mContext.getString(R.string.export_results_p2) + entity.getDi()[j] + "         ");
								if (ErrorCode.GET_DATA_FAILED.getCode() == entity.getRes()[j]) {
									temp.append(mContext.getResources().getString(R.string.export_non_passenger_flow_data));
								} else {
									temp.append(mContext.getResources().getString(ErrorCode.parseCode(entity.getRes()[j])) + "\n");
								}
							} else {
								//全通道
								temp = new StringBuffer();
								temp.append(mContext.getString(R.string.export_result_all));
								temp.append("         ");
								if (ErrorCode.GET_DATA_FAILED.getCode() == entity.getRes()[j]) {
									temp.append(mContext.getResources().getString(R.string.export_non_passenger_flow_data));
								} else {
									temp.append(mContext.getResources().getString(ErrorCode.parseCode(entity.getRes()[j])));
								}
								break;
							}
						}
						dialog.setTitle(mContext.getResources().getString(R.string.export_results));
						dialog.setContent(temp.toString());
						dialog.setGravity(Gravity.LEFT);
						dialog.show(mThis.getChildFragmentManager(), "FragmentDeviceOtherInfo");

					} else {
						if (ErrorCode.GET_DATA_FAILED.getCode() == result) {
							mExportMdvrBoradErrorTextView.setText(R.string.export_non_passenger_flow_data);
						} else {
							mExportMdvrBoradErrorTextView.setText(ErrorCode.parseCode(result));
						}
						mExportMdvrBoradErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
						mExportMdvrBoradCancelButton.setVisibility(View.GONE);
					}
				}
				mCurrentResult[14] = result;
				mCurrentTaskState[14] = 2;
				TaskManager.removeTask(mCurrentTaskId[action]);
				isExecuted = true;
			}
		} else {
			// Stored before the branches, so every slot, including those with no branch below,
			// keeps its last reported percentage for onCreateView.
			mCurrentTaskSchedule[action] = process;

			// The bar and percentage text are written without a context check; they are the static
			// views kept from the last onCreateView.
			if (action == 0) {
				// 本地告警日志
				mExportAlarmLogProgressBar.setProgress(process);
				mExportAlarmLogTextView.setText(process + "%");
				// At 100 or more with code 0 the slot finishes: parseCode(0) is shown in the color
				// parseCodeColor gives it, the cancel button hides, the state becomes 2 and
				// isExecuted is released. Example: a report of 100 with error 0 for slot 0 ends
				// the alarm log export as complete.
				if (process >= 100) {

					if (mContext != null) {
						mExportAlarmLogErrorInfoTextView.setText(ErrorCode.parseCode(result));

						if (ErrorCode.parseCodeColor(result)) {
							mExportAlarmLogErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_success));
						} else {
							mExportAlarmLogErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
						}

						mExportAlarmLogCancelButton.setVisibility(View.GONE);
					}

					mCurrentResult[0] = result;
					mCurrentTaskState[0] = 2;
					TaskManager.removeTask(mCurrentTaskId[action]);
					isExecuted = true;
				}
			} else if (action == 1) {
				// 本地操作日志
				mExportUserLogProgressBar.setProgress(process);
				mExportUserLogTextView.setText(process + "%");

				if (process >= 100) {
					if (mContext != null) {
						mExportUserLogErrorInfoTextView.setText(ErrorCode.parseCode(result));
						if (ErrorCode.parseCodeColor(result)) {
							mExportUserLogErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_success));
						} else {
							mExportUserLogErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
						}
						mExportUserLogCancelButton.setVisibility(View.GONE);
					}

					mCurrentResult[1] = result;
					mCurrentTaskState[1] = 2;
					TaskManager.removeTask(mCurrentTaskId[action]);
					isExecuted = true;
				}
			} else if (action == 4) {// 黑匣子导出
				mExportBlackBoxFileProgressBar.setProgress(process);
				mExportBlackBoxFileTextView.setText(process + "%");

				if (process >= 100) {

					if (mContext != null) {
						mExportBlackBoxFileErrorInfoTextView.setText(ErrorCode.parseCode(result));
						if (ErrorCode.parseCodeColor(result)) {
							mExportBlackBoxFileErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_success));
						} else {
							mExportBlackBoxFileErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
						}
						mExportBlackBoxFileCancelButton.setVisibility(View.GONE);
					}

					mCurrentResult[4] = result;
					mCurrentTaskState[4] = 2;
					TaskManager.removeTask(mCurrentTaskId[action]);
					isExecuted = true;
				}
			} else if (action == 5) {// 拨号日志导出
				mExportDialLogProgressBar.setProgress(process);
				mExportDialLogTextView.setText(process + "%");

				if (process >= 100) {

					if (mContext != null) {
						mExportDialLogErrorInfoTextView.setText(ErrorCode.parseCode(result));

						if (ErrorCode.parseCodeColor(result)) {
							mExportDialLogErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_success));
						} else {
							mExportDialLogErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
						}
						mExportDialLogCancelButton.setVisibility(View.GONE);
					}

					mCurrentResult[5] = result;
					mCurrentTaskState[5] = 2;
					TaskManager.removeTask(mCurrentTaskId[action]);
					isExecuted = true;
				}
			} else if (action == 7) {// 图片日志导出手动
				mExportImageProgressBar.setProgress(process);
				mExportImageTextView.setText(process + "%");

				if (process >= 100) {
					if (mContext != null) {
						mExportImageErrorTextView.setText(ErrorCode.parseCode(result));

						if (ErrorCode.parseCodeColor(result)) {
							mExportImageErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_success));
						} else {
							mExportImageErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
						}

						mExportImageCancelButton.setVisibility(View.GONE);
					}

					mCurrentResult[7] = result;
					mCurrentTaskState[7] = 2;
					TaskManager.removeTask(mCurrentTaskId[action]);
					isExecuted = true;
				}
			} else if (action == 8) {// 打印日志
				mExportPrintProgressBar.setProgress(process);
				mExportPrintTextView.setText(process + "%");

				if (process >= 100) {

					if (mContext != null) {
						mExportPrintErrorTextView.setText(ErrorCode.parseCode(result));

						if (ErrorCode.parseCodeColor(result)) {
							mExportPrintErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_success));
						} else {
							mExportPrintErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
						}

						mExportPrintCancelButton.setVisibility(View.GONE);
					}

					mCurrentResult[8] = result;
					mCurrentTaskState[8] = 2;
					TaskManager.removeTask(mCurrentTaskId[action]);
					isExecuted = true;
				}
			} else if (action == 9) {// 导出电子围栏
				mExportFenceProgressBar.setProgress(process);
				mExportFenceTextView.setText(process + "%");

				if (process >= 100) {
					if (mContext != null) {

						mExportFenceErrorTextView.setText(ErrorCode.parseCode(result));
						if (ErrorCode.parseCodeColor(result)) {
							mExportFenceErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_success));
						} else {
							mExportFenceErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
						}
						mExportFenceCancelButton.setVisibility(View.GONE);
					}
					mCurrentResult[9] = result;
					mCurrentTaskState[9] = 2;
					TaskManager.removeTask(mCurrentTaskId[action]);
					isExecuted = true;
					// Slots 9 to 14 return right after finishing, so the closing log line is
					// skipped for them; slots 0, 1, 4, 5, 7 and 8 fall through to it.
					return;
				}
			} else if (action == 10) {// 导入电子围栏
				mImportFenceProgressBar.setProgress(process);
				mImportFenceTextView.setText(process + "%");

				if (process >= 100) {
					if (mContext != null) {
						mImportFenceErrorInfoTextView.setText(ErrorCode.parseCode(result));
						if (ErrorCode.parseCodeColor(result)) {
							mImportFenceErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_success));
						} else {
							mImportFenceErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
						}
						mImportFenceCancelButton.setVisibility(View.GONE);
					}

					mCurrentResult[10] = result;
					mCurrentTaskState[10] = 2;
					TaskManager.removeTask(mCurrentTaskId[action]);
					isExecuted = true;
					return;
				}
			} else if (action == 11) {// P2类型流量数据旧协议
				mExportBoradProgressBar.setProgress(process);
				mExportBoradTextView.setText(process + "%");

				if (process >= 100) {
					if (mContext != null) {
						mExportBoradErrorTextView.setText(ErrorCode.parseCode(result));
						if (ErrorCode.parseCodeColor(result)) {
							mExportBoradErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_success));
						} else {
							mExportBoradErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
						}

						mExportBoradCancelButton.setVisibility(View.GONE);
					}

					mCurrentResult[11] = result;
					mCurrentTaskState[11] = 2;
					TaskManager.removeTask(mCurrentTaskId[action]);
					isExecuted = true;
					return;
				}
			} else if (action == 12) {// 导出DSM告警日志
				Log.d("FragmentDeviceOtherInfo", "progress is " + process);
				mExportDsmAlarmProgressBar.setProgress(process);
				mExportDsmAlarmTextView.setText(process + "%");

				if (process >= 100) {

					if (mContext != null) {
						mExportDsmAlarmErrorTextView.setText(ErrorCode.parseCode(result));

						if (ErrorCode.parseCodeColor(result)) {
							mExportDsmAlarmErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_success));
						} else {
							mExportDsmAlarmErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
						}

						mExportDsmAlarmCancelButton.setVisibility(View.GONE);
					}

					mCurrentResult[12] = result;
					mCurrentTaskState[12] = 2;
					TaskManager.removeTask(mCurrentTaskId[action]);
					isExecuted = true;
					return;
				}
			} else if (action == 13) {
				mExportBoradPararmProgressBar.setProgress(process);
				mExportBoradPararmTextView.setText(process + "%");

				if (process >= 100) {

					if (mContext != null) {
						mExportBoradPararmErrorTextView.setText(ErrorCode.parseCode(result));
						if (ErrorCode.parseCodeColor(result)) {
							mExportBoradPararmErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_success));
						} else {
							mExportBoradPararmErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
						}

						mExportBoradPararmCancelButton.setVisibility(View.GONE);
					}
					mCurrentResult[13] = result;
					mCurrentTaskState[13] = 2;
					TaskManager.removeTask(mCurrentTaskId[action]);
					isExecuted = true;
					return;
				}
			} else if (action == 14) {//P2类型流量数据-MDVR可配置流量
				mExportMdvrBoradProgressBar.setProgress(process);
				mExportMdvrBoradTextView.setText(process + "%");

				if (process >= 100) {
					if (mContext != null) {
						mExportMdvrBoradErrorTextView.setText(ErrorCode.parseCode(result));
						if (ErrorCode.parseCodeColor(result)) {
							mExportMdvrBoradErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_success));
						} else {
							mExportMdvrBoradErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
						}

						mExportMdvrBoradCancelButton.setVisibility(View.GONE);
					}

					mCurrentResult[14] = result;
					mCurrentTaskState[14] = 2;
					TaskManager.removeTask(mCurrentTaskId[action]);
					isExecuted = true;
					return;
				}
			}
		}
		Log.d("FragmentDeviceOtherInfo", "updateLabelStatus(void)");
	}

	/**
	 * Binds the four current-view fields to the row of slot 2, 3, 6, 15, 16 or 17, the slots
	 * started through ExportCallable, and records the slot in mCurrentType. Other types set
	 * mCurrentType but leave the previous bindings in place, so MockSecheduleRunnable would then
	 * update whichever row was bound before.
	 */
	private void initCurrentViews(int type) {
		mCurrentType = type ;
		switch (mCurrentType) {
			case 3: // 重置参数
				mCurrentProgressTextView = mRestoredefaultSetTextView ;
				mCurrentProgressBar = mRestoredefaultSetProgressBar ;
				mCurrentErrorInfoTextView = mRestoredefaultSetErrorTextView ;
				mCurrentCancelButton = mRestoredefaultSetCancelButton ;
				break;
			case 2:
				mCurrentProgressTextView = mExportPreferenceFileTextView ;
				mCurrentProgressBar = mExportPreferenceFileProgressBar ;
				mCurrentErrorInfoTextView = mExportPreferenceFileErrorInfoTextView ;
				mCurrentCancelButton = mExportPreferenceFileCancelButton ;
				break ;

			case 6:
				mCurrentProgressTextView = mImportPreferenceFileTextView ;
				mCurrentProgressBar = mImportPreferenceFileProgressBar ;
				mCurrentErrorInfoTextView = mImportPreferenceFileErrorInfoTextView ;
				mCurrentCancelButton = mImportPreferenceFileCancelButton ;
				break ;
			case 15:
				mCurrentProgressTextView = mImportDsmTextView ;
				mCurrentProgressBar = mImportDsmProgressBar ;
				mCurrentErrorInfoTextView = mImportDsmErrorInfoTextView ;
				mCurrentCancelButton = mImportDsmCancelButton ;
				break ;

			case 16:
				mCurrentProgressTextView = mImportServerTextView ;
				mCurrentProgressBar = mImportServerProgressBar ;
				mCurrentErrorInfoTextView = mImportServerErrorInfoTextView ;
				mCurrentCancelButton = mImportServerCancelButton ;
				break ;
			case 17:
				mCurrentProgressTextView = mImportIPCTextView ;
				mCurrentProgressBar = mImportIPCProgressBar ;
				mCurrentErrorInfoTextView = mImportIPCErrorInfoTextView ;
				mCurrentCancelButton = mImportIPCCancelButton ;
				break ;
		}
	}






	/**
	 * show Toast(上一个任务没有执行完成)
	 */
	private void showToast() {
		// Uses getActivity() directly, so it can only run while the fragment is attached; every
		// caller is a click case in onClick.
		Toast.makeText(
				getActivity(),
				getActivity().getResources().getString(
						R.string.toast_last_task_not_finished),
				Toast.LENGTH_SHORT).show();
	}


	/**
	 * 没空间 或者 硬盘被禁用 或 设计任务失败 或 设备不支持此功能
	 */
	private void setSuccessStatus(int result) {
		// Despite the name, this releases the running-task lock only for failure results (no disk
		// space, disk protected, -1, unsupported). In those cases no progress run follows.
		if (result == (ErrorCode.NO_ENOUGH_HDD.getCode())
				|| result == -1
				|| result == (ErrorCode.HDD_PROTECT.getCode())
				|| result == (ErrorCode.NOT_SUPPORT_FUNCTION.getCode())) {
			isExecuted = true;
		}
	}


	@Override
	public void onDestroy() {
		// Leaving the page releases the page-wide gate even while a task is running. The static
		// slot arrays are kept, so a new instance still shows that task's row, and a
		// FragmentProfile parent gets unLoad, matching the load that CancelAsyncTask may have
		// issued.
		isExecuted = true;
		if (mParentFragment instanceof FragmentProfile) {
			((FragmentProfile)mParentFragment).unLoad();
		}
		super.onDestroy();
	}

	/**
	 * 恢复初始化时，设备恢复，静态变量初始化
	 */
	public static void restoreInitState() {
		// Swaps in fresh arrays rather than clearing the old ones, so every slot returns to no id,
		// state 0, 0% and no result. Static view fields and isExecuted are not reset; mContext is
		// nulled, so callbacks skip view updates until the next onAttach.
		mCurrentTaskId = new int[]{-1, -1, -1, -1,
				-1, -1, -1, -1,-1,-1, -1, -1,-1,-1, -1,-1,-1,-1};
		mCurrentTaskState = new int[]{0, 0, 0, 0,
				0, 0, 0, 0,0,0, 0, 0,0,0, 0, 0,0,0};
		mCurrentOptionTypes = new int[]{0, 1, 2, 3,
				4, 5, 6, 7,8,9, 10, 11,12,13, 14, 15,16,17};
		mCurrentTaskSchedule = new int[]{0, 0, 0, 0,
				0, 0, 0, 0,0,0, 0, 0,0,0, 0, 0,0,0};
		mCurrentResult = new int[]{9999, 9999,
				9999, 9999,9999, 9999,9999, 9999,9999,9999, 9999, 9999,9999,9999, 9999, 9999,9999,9999};
		mContext = null;
	}

	public void setParentFragment(Fragment fragment) {
		mParentFragment = fragment;
	}

	/**
	 * Fakes progress for ExportCallable operations, which report no percentage. It waits on the
	 * FutureTask over up to 30 steps, posting scheduleCount * 100 / 30 to the main thread each
	 * step, and ends the slot with the device's non-zero code, SUCCESS or EXECUTION_FAILED. It is
	 * built on the main thread in an OK listener and runs on BaseBiz's multi executor beside the
	 * FutureTask it watches.
	 */
	private class MockSecheduleRunnable implements Runnable {

		/**
		 * Slot this runnable finishes; fixed at construction, unlike the shared mCurrentType.
		 */
		private int mType = -1 ;
		/**
		 * Cleared in setTaskComplete after the cancel, so a finished runnable holds no reference
		 * to the task.
		 */
		private FutureTask<Integer> mFutureTask = null ;

		public MockSecheduleRunnable(int type, FutureTask<Integer> futureTask) {
			mType = type ;
			mFutureTask = futureTask;
			// Taking the gate here rather than in ExportCallable means the configuration, restore
			// and import actions lock the page only once their OK listener runs.
			isExecuted = false ;
		}

		@Override
		public void run() {
			int scheduleCount = 0;
			// The view is the one initCurrentViews bound when the ExportCallable was built. The
			// check is made once, and when it is null the runnable returns without posting
			// progress or a result.
			if (mCurrentErrorInfoTextView != null) {
				int result = -1;
				boolean isGotResult = false;
				while (true) {
					// Integer percentages: step 1 gives 3, step 15 gives 50, step 29 gives 96 and
					// step 30 gives 100. The ShowScheduleRunnable constructor also writes each
					// percentage into mCurrentTaskSchedule, here on the worker thread.
					mHandler.post(new ShowScheduleRunnable(mType, scheduleCount * 100 / 30));
					// Reaching step 30 records SUCCESS when the device answered 0, and
					// EXECUTION_FAILED when no answer came (every wait timed out or failed).
					if (scheduleCount == 30) {
						mCurrentResult[mType] = isGotResult ? ErrorCode.SUCCESS.getCode() : ErrorCode.EXECUTION_FAILED.getCode();
						setTaskComplete(mCurrentErrorInfoTextView, mType);
						break;
					}
					// Until the call answers, each step can spend up to 10 seconds in get; once it
					// has answered 0, each step only sleeps 100 ms. Example: an answer of 0 during
					// step 0 leaves 29 sleeps, so the bar reaches 100% about 2.9 seconds later.
					if (!isGotResult) {
						try {
							// Each wait blocks for up to 10 seconds. A timeout, interruption or
							// execution error is only printed, and the count still advances. A
							// task that never answers therefore ends as failed after about 30
							// such waits.
							result = mFutureTask.get(10, TimeUnit.SECONDS);
							// TASK_COMPLETE 视为成功
							if (result == ErrorCode.TASK_COMPLETE.getCode()) {
							   result = ErrorCode.SUCCESS.getCode();
							}
							if (result == 0) {
								isGotResult = true;
							} else {
								// Any other answer, such as a device error code, is stored and
								// shown at once, leaving the bar at the current step's percentage.
								mCurrentResult[mType] = result;
								setTaskComplete(mCurrentErrorInfoTextView, mType);
								break;
							}
						} catch (InterruptedException e) {
							e.printStackTrace();
						} catch (ExecutionException e) {
							// A call that threw makes every later get throw again at once, so the
							// loop runs its remaining steps without waiting and ends as
							// EXECUTION_FAILED.
							e.printStackTrace();
						} catch (TimeoutException e) {
							e.printStackTrace();
						}
					} else {
						try {
							TimeUnit.MILLISECONDS.sleep(100);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
					scheduleCount++;
				}
			}
		}

		/**
		 * Finishes a MockSecheduleRunnable slot. The posted runnable reads mCurrentResult when it
		 * runs on the main thread, draws the text and color and releases isExecuted. State 2 is
		 * written immediately on the worker thread, and the future is cancelled, which does
		 * nothing once it has completed and interrupts it if it is still running.
		 */
		private void setTaskComplete(final TextView errorInfoTextView, final int taskType) {

			mHandler.post(new Runnable() {
				@Override
				public void run() {
					// With no context the whole posted body is skipped, including the release of
					// isExecuted.
					if (mContext != null) {
						int id = ErrorCode.parseCode(mCurrentResult[taskType]);
						errorInfoTextView.setText(mContext
								.getResources().getString(id));
						if (ErrorCode.parseCodeColor(mCurrentResult[taskType])) {
							errorInfoTextView.setTextColor(mContext
									.getResources().getColor(
											R.color.execute_success));
							KLog.e("ai", "导出类型：" + taskType + "导出成功");
						} else {
							errorInfoTextView.setTextColor(mContext
									.getResources().getColor(
											R.color.execute_failed));
							KLog.e("ai", "导出类型：" + taskType + "导出失败errorcode： " + mCurrentResult[taskType] + "描述：" + mContext
									.getResources().getString(id));
						}
						isExecuted = true ;
					}
				}
			});
			// 模拟任务完成
			mCurrentTaskState[taskType] = 2;

			if (mFutureTask != null) {
				mFutureTask.cancel(true);
				mFutureTask = null;
			}
		}
	}

	/**
	 * Carries one progress value. The constructor, run on the worker that creates it, stores the
	 * percentage and marks the slot finished at 100 or more; run, on the main thread, only redraws
	 * the currently bound bar and text. Example: progress 100 sets state 2 before the result text
	 * has been posted.
	 */
	private class ShowScheduleRunnable implements Runnable {
		private int type ;
		private int progress ;
		private ShowScheduleRunnable(int type, int progress) {
			KLog.e("ai", "ShowScheduleRunnable.ShowScheduleRunnable() ");
			KLog.e("ai", "导出 类型："+type + "进度："+progress);
			Log.d("FragmentDeviceOtherInfo",
					"MockScheduleThead("
							+ type + "," + progress + ")");
			this.type = type ;
			this.progress = progress ;
			mCurrentTaskSchedule[type] = progress;
			if (progress>=100){
				mCurrentTaskState[type] = 2;
			}
		}
		@Override
		public void run() {
			Log.d("FragmentDeviceOtherInfo",
					"MockScheduleThead.run("
							+ type + "," + progress + ")");
			// Draws into the views bound at the time run executes, not into views looked up from
			// type.
			if (mCurrentProgressBar != null && mCurrentProgressTextView != null) {
				mCurrentProgressBar.setProgress(progress);
				mCurrentProgressTextView.setText(progress + "%");
			}
		}
	}


	/**
	 * Performs the blocking profileBiz call for slots 2, 3, 6, 15, 16 and 17 and returns its code,
	 * or -1 for any other type. Construction on the main thread binds the slot's views; call runs
	 * on the multi executor and marks the slot running before the device call.
	 */
	private class ExportCallable implements Callable<Integer> {
		private int mType = -1 ;
		public ExportCallable(int type) {
			mType = type ;
			initCurrentViews(mType);
		}
		@Override
		public Integer call() throws Exception {
			int result = -1;
			// The EXECUTING text is posted through getActivity().runOnUiThread only when mContext
			// is set; the state writes below happen either way.
			if (mContext != null) {
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						int id = ErrorCode.parseCode(ErrorCode.EXECUTING.getCode());
						mCurrentErrorInfoTextView.setText(getActivity()
								.getResources().getString(id));
						if (ErrorCode.parseCodeColor(ErrorCode.EXECUTING
								.getCode())) {
							mCurrentErrorInfoTextView.setTextColor(mContext
									.getResources().getColor(
											R.color.execute_success));
						} else {
							mCurrentErrorInfoTextView.setTextColor(mContext
									.getResources().getColor(
											R.color.execute_failed));
						}
					}
				});
			}
			// Indexes with mCurrentType, the field initCurrentViews set during construction, not
			// with mType.
			mCurrentTaskState[mCurrentType] = 1;
			mCurrentResult[mCurrentType] = ErrorCode.EXECUTING.getCode();
			// Single-element out-parameter that the profileBiz calls fill with a task id. On this
			// path it is only logged and never copied into mCurrentTaskId, and restoreSetting
			// takes none.
			int[] tId = new int[1];
			if (mType == 3) {
				Log.v("FragmentDeviceOtherInfo", "restore default setting...");
				result = profileBiz.restoreSetting();
				Log.v("FragmentDeviceOtherInfo", "restore default setting done... result=" + result);
			} else if (mType == 2) {
				KLog.e("ai", "ExportCallable.call() ");
				KLog.e("ai", "开始执行导出参数命令");
				Log.e("tracer", "exportStart--ExportCallable "+tId[0]);
				result = profileBiz.exportParamsConfigFile(tId);
				KLog.e("ai", "导出参数 result："+result);
				Log.e("tracer", "exportEnd--ExportCallable "+tId[0]+" "+result);
				Log.v("FragmentDeviceOtherInfo", "export param config file,taskId:"
						+ tId[0] + ",being export");
			} else if (mType == 6) {
				// 导入参数配置文件
				result = profileBiz.importParamsConfigFile(tId);
				Log.v("FragmentDeviceOtherInfo", "import param config file,taskId:"
						+ tId[0] + ",being import");
			} else if (mType == 15){
				result = profileBiz.importDSMConfig(tId);
				Log.v("FragmentDeviceOtherInfo", "import param config file,taskId:"
						+ tId[0] + ",being import");

			} else if (mType == 16){
				result = profileBiz.importServerConfig(tId);
				Log.v("FragmentDeviceOtherInfo", "import param config file,taskId:"
						+ tId[0] + ",being import");
			} else if (mType == 17){
				result = profileBiz.importIPCConfig(tId);
				Log.v("FragmentDeviceOtherInfo", "import param config file,taskId:"
						+ tId[0] + ",being import");

			}
			// The value returned here is what MockSecheduleRunnable gets from get: TASK_COMPLETE
			// is treated like success, 0 counts as done, and anything else is shown as the final
			// code.
			return result;
		}

	}

	/**
	 * ExportAsyncTask类，处理各个导出指令
	 *
	 * Runs one export or import on a background thread, chosen by type. It reads the fragment's
	 * time range and flags as they are when it runs, and registers any started task with
	 * TaskManager.
	 */
	private class ExportAsyncTask extends AsyncTask<Integer, Integer, Integer> {

		private int type; // 0-警报 1-用户日志 4-黑匣子

		/**
		 * Runs on the main thread inside an OK listener. It takes the page-wide gate, records the
		 * slot in the shared mCurrentType and binds that slot's four views, all before
		 * executeOnExecutor, so that onPreExecute can draw into them.
		 */
		public ExportAsyncTask(int type) {
			this.type = type;
			isExecuted = false;
			mCurrentType = type;
			// bind the views of the selected operation as the current ones
			switch (mCurrentType) {
				case 0:
					mCurrentProgressTextView = mExportAlarmLogTextView;
					mCurrentProgressBar = mExportAlarmLogProgressBar;
					mCurrentErrorInfoTextView = mExportAlarmLogErrorInfoTextView;
					mCurrentCancelButton = mExportAlarmLogCancelButton;
					break;
				case 5:
					mCurrentProgressTextView = mExportDialLogTextView;
					mCurrentProgressBar = mExportDialLogProgressBar;
					mCurrentErrorInfoTextView = mExportDialLogErrorInfoTextView;
					mCurrentCancelButton = mExportDialLogCancelButton;
					break;
				case 4:
					mCurrentProgressTextView = mExportBlackBoxFileTextView;
					mCurrentProgressBar = mExportBlackBoxFileProgressBar;
					mCurrentErrorInfoTextView = mExportBlackBoxFileErrorInfoTextView;
					mCurrentCancelButton = mExportBlackBoxFileCancelButton;
					break;
				case 1:
					mCurrentProgressTextView = mExportUserLogTextView;
					mCurrentProgressBar = mExportUserLogProgressBar;
					mCurrentErrorInfoTextView = mExportUserLogErrorInfoTextView;
					mCurrentCancelButton = mExportUserLogCancelButton;
					break;
				case 7:
					mCurrentProgressTextView = mExportImageTextView;
					mCurrentProgressBar = mExportImageProgressBar;
					mCurrentErrorInfoTextView = mExportImageErrorTextView;
					mCurrentCancelButton = mExportImageCancelButton;
					break;
				case 8:
					mCurrentProgressTextView = mExportPrintTextView;
					mCurrentProgressBar = mExportPrintProgressBar;
					mCurrentErrorInfoTextView = mExportPreferenceFileErrorInfoTextView;
					mCurrentCancelButton = mExportPrintCancelButton;
					break;
				case 9:
					mCurrentProgressTextView = mExportFenceTextView;
					mCurrentProgressBar = mExportFenceProgressBar;
					mCurrentErrorInfoTextView = mExportFenceErrorTextView;
					mCurrentCancelButton = mExportFenceCancelButton;
					break;
				case 10:
					mCurrentProgressTextView = mImportFenceTextView;
					mCurrentProgressBar = mImportFenceProgressBar;
					mCurrentErrorInfoTextView = mImportFenceErrorInfoTextView;
					mCurrentCancelButton = mImportFenceCancelButton;
					break;
				case 11:
					mCurrentProgressTextView = mExportBoradTextView;
					mCurrentProgressBar = mExportBoradProgressBar;
					mCurrentErrorInfoTextView = mExportBoradErrorTextView;
					mCurrentCancelButton = mExportBoradCancelButton;
					break;
				case 12:
					mCurrentProgressTextView = mExportDsmAlarmTextView;
					mCurrentProgressBar = mExportDsmAlarmProgressBar;
					mCurrentErrorInfoTextView = mExportDsmAlarmErrorTextView;
					mCurrentCancelButton = mExportDsmAlarmCancelButton;
					break;
				case 13:
					mCurrentProgressTextView = mExportBoradPararmTextView;
					mCurrentProgressBar = mExportBoradPararmProgressBar;
					mCurrentErrorInfoTextView = mExportBoradPararmErrorTextView;
					mCurrentCancelButton = mExportBoradPararmCancelButton;
					break;
				case 14:
					mCurrentProgressTextView = mExportMdvrBoradTextView;
					mCurrentProgressBar = mExportMdvrBoradProgressBar;
					mCurrentErrorInfoTextView = mExportMdvrBoradErrorTextView;
					mCurrentCancelButton = mExportMdvrBoradCancelButton;
					break;

				default:
					break;
			}


		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Before the worker starts, the slot is marked EXECUTING, running at 0%, and its
			// cancel button is shown when a context exists. onCreateView uses these same values to
			// redraw a row whose page is recreated mid-task.
			int result = ErrorCode.EXECUTING.getCode();
			mCurrentResult[mCurrentType] = result;
			if (mContext != null) {
				mCurrentErrorInfoTextView.setText(ErrorCode.parseCode(result));
				if (ErrorCode.parseCodeColor(result)) {
					mCurrentErrorInfoTextView.setTextColor(
							mContext.getResources().getColor(R.color.execute_success)
					);
				} else {
					mCurrentErrorInfoTextView.setTextColor(
							mContext.getResources().getColor(R.color.execute_failed)
					);
				}
				mCurrentCancelButton.setVisibility(View.VISIBLE);
			}
			mCurrentTaskSchedule[mCurrentType] = 0;
			// 1: executing
			mCurrentTaskState[mCurrentType] = 1;

		}

		@Override
		protected Integer doInBackground(Integer... params) {
			Log.d("FragmentDeviceOtherInfo", "doInBackground()");
			// Every handled type overwrites -2, and unknown types return null instead, so -2 is
			// never returned.
			int result = -2;
			if (type == 0) {
				int[] tId = new int[1];
				mSimpleDateFormat.applyPattern("yyyyMMddHHmmss");
				// The two dates are ordered before use, so whichever is earlier goes first.
				// Example: a start of 18:00 and an end of 09:00 on the same day are sent as 09:00
				// then 18:00. Equal times take the else branch, which sends the same stamp twice.
				if (mExportStartTime.getTime() < mExportEndTime.getTime()) {
					result = profileBiz.exportAllAlarmLog(tId, isExportAll, mSimpleDateFormat.format(mExportStartTime),
							mSimpleDateFormat.format(mExportEndTime));
				} else {
					result = profileBiz.exportAllAlarmLog(tId, isExportAll, mSimpleDateFormat.format(mExportEndTime),
							mSimpleDateFormat.format(mExportStartTime));
				}
				Log.v("FragmentDeviceOtherInfo", "export alarm log,taskId:" + tId[0] + ",being export");
				// Only a 0 result means the device accepted the task. Its id goes into the slot so
				// the cancel button can stop it, and a TaskEntity with that id is handed to
				// TaskManager; updateLabelStatus later matches reports by this same id.
				if (result == 0) {
					mCurrentTaskId[0] = tId[0];
					TaskEntity task = new TaskEntity();
					task.setTaskId(tId[0]);
					TaskManager.addTask(task);
				}

			} else if (type == 1) {
				int[] tId = new int[1];
				mSimpleDateFormat.applyPattern("yyyyMMddHHmmss");
				if (mExportStartTime.getTime() < mExportEndTime.getTime()) {
					result = profileBiz.exportAllUserLog(tId, isExportAll, mSimpleDateFormat.format(mExportStartTime),
							mSimpleDateFormat.format(mExportEndTime));
				} else {
					result = profileBiz.exportAllUserLog(tId, isExportAll, mSimpleDateFormat.format(mExportEndTime),
							mSimpleDateFormat.format(mExportStartTime));
				}
				Log.v("FragmentDeviceOtherInfo", "export user log,taskId:" + tId[0] + ",being export");
				if (result == 0) {
					mCurrentTaskId[1] = tId[0];
					TaskEntity task = new TaskEntity();
					task.setTaskId(tId[0]);
					TaskManager.addTask(task);
				}

			} else if (type == 4) {
				int[] tId = new int[1];
				mSimpleDateFormat.applyPattern("yyyyMMddHHmmss");
				if (mExportStartTime.getTime() < mExportEndTime.getTime()) {
					// Black box export adds the event type and the options flag, both fixed in
					// this fragment, around the ordered range.
					result = profileBiz.exportBlackBoxFile(tId, isExportAll, mExportEventType,
							mSimpleDateFormat.format(mExportStartTime), mSimpleDateFormat.format(mExportEndTime),isOptionsExport);
				} else {
					result = profileBiz.exportBlackBoxFile(tId, isExportAll, mExportEventType,
							mSimpleDateFormat.format(mExportEndTime), mSimpleDateFormat.format(mExportStartTime),isOptionsExport);
				}
				Log.v("FragmentDeviceOtherInfo", "export black box ,taskId:" + tId[0] + ",being export");
				if (result == 0) {
					mCurrentTaskId[4] = tId[0];
					TaskEntity task = new TaskEntity();
					task.setTaskId(tId[0]);
					TaskManager.addTask(task);
				}

			} else if (type == 5) {
				int[] tId = new int[1];
				mSimpleDateFormat.applyPattern("yyyyMMddHHmmss");
				if (mExportStartTime.getTime() < mExportEndTime.getTime()) {
					result = profileBiz.exportAllDialLog(tId, isExportAll, mSimpleDateFormat.format(mExportStartTime),
							mSimpleDateFormat.format(mExportEndTime));
				} else {
					result = profileBiz.exportAllDialLog(tId, isExportAll, mSimpleDateFormat.format(mExportEndTime),
							mSimpleDateFormat.format(mExportStartTime));
				}
				Log.v("FragmentDeviceOtherInfo", "export user log,taskId:" + tId[0] + ",being export");
				if (result == 0) {
					mCurrentTaskId[5] = tId[0];
					TaskEntity task = new TaskEntity();
					task.setTaskId(tId[0]);
					TaskManager.addTask(task);
				}

			} else if (type == 7) {
				int[] tId = new int[1];
				mSimpleDateFormat.applyPattern("yyyyMMddHHmmss");
				if (mExportStartTime.getTime() < mExportEndTime.getTime()) {
					result = profileBiz.exportImage(tId, isExportAll, mSimpleDateFormat.format(mExportStartTime),
							mSimpleDateFormat.format(mExportEndTime));
				} else {
					result = profileBiz.exportImage(tId, isExportAll, mSimpleDateFormat.format(mExportEndTime),
							mSimpleDateFormat.format(mExportStartTime));
				}
				Log.v("FragmentDeviceOtherInfo", "export image ,taskId:" + tId[0] + ",being export");
				if (result == 0) {
					mCurrentTaskId[7] = tId[0];
					TaskEntity task = new TaskEntity();
					task.setTaskId(tId[0]);
					TaskManager.addTask(task);
				}

			} else if (type == 8) {
				int[] tId = new int[1];
				mSimpleDateFormat.applyPattern("yyyyMMddHHmmss");
				if (mExportStartTime.getTime() < mExportEndTime.getTime()) {
					result = profileBiz.exportPrintData(tId, isExportAll, mSimpleDateFormat.format(mExportStartTime),
							mSimpleDateFormat.format(mExportEndTime));
				} else {
					result = profileBiz.exportPrintData(tId, isExportAll, mSimpleDateFormat.format(mExportEndTime),
							mSimpleDateFormat.format(mExportStartTime));
				}
				Log.v("FragmentDeviceOtherInfo", "export image ,taskId:" + tId[0] + ",being export");
				if (result == 0) {
					mCurrentTaskId[8] = tId[0];
					TaskEntity task = new TaskEntity();
					task.setTaskId(tId[0]);
					TaskManager.addTask(task);
				}

			} else if (type == 9) {
				int[] tId = new int[1];
				
				// Fence export and import take no range and ignore isExportAll.
				result = profileBiz.exportFence(tId);
				Log.v("FragmentDeviceOtherInfo", "export fence,taskId:" + tId[0] + ",being export");
				if (result == 0) {
					mCurrentTaskId[9] = tId[0];
					TaskEntity task = new TaskEntity();
					task.setTaskId(tId[0]);
					TaskManager.addTask(task);
				}

			} else if (type == 10) {
				int[] tId = new int[1];
				
				result = profileBiz.importFence(tId);
				Log.v("FragmentDeviceOtherInfo", "export fence,taskId:" + tId[0] + ",being export");
				if (result == 0) {
					mCurrentTaskId[10] = tId[0];
					TaskEntity task = new TaskEntity();
					task.setTaskId(tId[0]);
					TaskManager.addTask(task);
				}

			} else if (type == 11) {
				int[] tId = new int[1];
				mSimpleDateFormat.applyPattern("yyyyMMddHHmmss");
				if (mExportStartTime.getTime() < mExportEndTime.getTime()) {
					String startTime = mSimpleDateFormat.format(mExportStartTime);
					String endTime = mSimpleDateFormat.format(mExportEndTime);
					
					// With isExportAll set, slot 11 replaces the start with a fixed earliest stamp
					// and keeps only the day of the end. Example: a 14-character end keeps its
					// first 8 characters and gets 235959 appended, so the range runs to the last
					// second of that day.
					if(isExportAll){
						startTime = "20000101000000";
						endTime = endTime.substring(0,endTime.length()-6)+"235959";
					}
					result = profileBiz.exportBorad(tId, isExportAll, startTime,endTime);
				} else {
					String startTime = mSimpleDateFormat.format(mExportEndTime);
					String endTime = mSimpleDateFormat.format(mExportStartTime);
					if(isExportAll){
						startTime = "20000101000000";
						endTime = endTime.substring(0,endTime.length()-6)+"235959";
					}
					result = profileBiz.exportBorad(tId, isExportAll, startTime,endTime);
				}
				Log.v("FragmentDeviceOtherInfo", "export alarm log,taskId:" + tId[0] + ",being export");
				if (result == 0) {
					mCurrentTaskId[11] = tId[0];
					TaskEntity task = new TaskEntity();
					task.setTaskId(tId[0]);
					TaskManager.addTask(task);
				}

			} else if (type == 12) {
				int[] tId = new int[1];
				mSimpleDateFormat.applyPattern("yyyyMMddHHmmss");
				if (mExportStartTime.getTime() < mExportEndTime.getTime()) {
					result = profileBiz.exportDsmAlarmLog(mSimpleDateFormat.format(mExportStartTime),
							mSimpleDateFormat.format(mExportEndTime),tId,isExportAll);
				} else {
					result = profileBiz.exportDsmAlarmLog(mSimpleDateFormat.format(mExportEndTime),
							mSimpleDateFormat.format(mExportStartTime),tId,isExportAll);
				}
				Log.v("FragmentDeviceOtherInfo", "export alarm log,taskId:" + tId[0] + ",being export");
				if (result == 0) {
					mCurrentTaskId[12] = tId[0];
					TaskEntity task = new TaskEntity();
					task.setTaskId(tId[0]);
					TaskManager.addTask(task);
				}

			} else if (type == 13) {
				int[] tId = new int[1];
				
				result = profileBiz.exportBoradPararm(tId);
				Log.v("FragmentDeviceOtherInfo", "export BoradPararm,taskId:" + tId[0] + ",being export");
				if (result == 0) {
					mCurrentTaskId[13] = tId[0];
					TaskEntity task = new TaskEntity();
					task.setTaskId(tId[0]);
					TaskManager.addTask(task);
				}

			} else if (type == 14) {
				int[] tId = new int[1];
				mSimpleDateFormat.applyPattern("yyyyMMddHHmmss");
				if (mExportStartTime.getTime() < mExportEndTime.getTime()) {
					String startTime = mSimpleDateFormat.format(mExportStartTime);
					String endTime = mSimpleDateFormat.format(mExportEndTime);
					// Slot 14 passes the ordered stamps and isExportAll unchanged.
					result = profileBiz.exportBoradFromMdvr(tId, isExportAll, startTime,endTime);
				} else {
					String startTime = mSimpleDateFormat.format(mExportEndTime);
					String endTime = mSimpleDateFormat.format(mExportStartTime);
					
					result = profileBiz.exportBoradFromMdvr(tId, isExportAll, startTime,endTime);
				}
				Log.v("FragmentDeviceOtherInfo", "export alarm log,taskId:" + tId[0] + ",being export");
				if (result == 0) {
					mCurrentTaskId[14] = tId[0];
					TaskEntity task = new TaskEntity();
					task.setTaskId(tId[0]);
					TaskManager.addTask(task);
				}

			} else {
				Log.d("FragmentDeviceOtherInfo", "doInBackground(void)");
				// Unknown types return null, which onPostExecute treats as nothing to report;
				// types 2, 3 and 6 belong to ExportCallable and would land here.
				return null;
			}
			return result;
		}

		//0 is success
		@Override
		protected void onPostExecute(Integer result) {
			Log.d("FragmentDeviceOtherInfo", "onPostExecute(" + result + ")");
			super.onPostExecute(result);
			// A null result skips all handling, and 0 is left to later updateLabelStatus reports,
			// so only a non-zero start code is finished here.
			if (null != result) {
				if (0 != result) {
					//export failed
					mCurrentResult[mCurrentType] = result;
					if (mContext != null) {
						// Releases the gate for the listed start failures; isExecuted is also set
						// to true below for every non-zero code, with or without a context.
						setSuccessStatus(result);
						mCurrentErrorInfoTextView.setText(ErrorCode.parseCode(result));
						// GET_DATA_FAILED gets the non-passenger-flow text, and other codes go
						// through parseCode, replacing the text set just above.
						if (ErrorCode.GET_DATA_FAILED.getCode() == result) {
							mCurrentErrorInfoTextView.setText(getResources().getString(R.string.export_non_passenger_flow_data));
						} else {
							mCurrentErrorInfoTextView.setText(getResources().
									getString(ErrorCode.parseCode(result)));
						}

						if (ErrorCode.parseCodeColor(result)) {
							mCurrentErrorInfoTextView.setTextColor(
									mContext.getResources().getColor(R.color.execute_success));
						} else {
							mCurrentErrorInfoTextView.setTextColor(
									mContext.getResources().getColor(R.color.execute_failed));
						}
						mCurrentCancelButton.setVisibility(View.GONE);
					}
					// On a start failure no id was stored for this run, so the id removed is
					// whatever the slot held before, or -1.
					TaskManager.removeTask(mCurrentTaskId[mCurrentType]);
					// 2: result received
					mCurrentTaskState[mCurrentType] = 2;
					isExecuted = true;
				}
				Log.d("FragmentDeviceOtherInfo", "onPostExecute(void)");
			}
		}

	}

	private class CancelAsyncTask extends AsyncTask<Integer, Void, Void> {
		/**
		 * View id of the cancel button that was pressed; onPostExecute maps it back to a slot.
		 */
		private int id;

		public CancelAsyncTask(int id) {
			this.id = id;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Runs on the main thread before the stop request. A FragmentProfile parent gets load,
			// and onPostExecute pairs it with unLoad.
			if (mParentFragment instanceof FragmentProfile) {
				((FragmentProfile) mParentFragment).load();
			}

		}

		@Override
		protected Void doInBackground(Integer... params) {
			// The slot's stored task id, passed as the executor argument by stopExportTask. The
			// status returned by stopOperationTask is not inspected; the row is marked cancelled
			// whatever it is.
			int tag = params[0];
			profileBiz.stopOperationTask(tag);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (mParentFragment instanceof FragmentProfile) {
				((FragmentProfile) mParentFragment).unLoad();
			}

			// Uses the row views' context when the fragment has already been detached.
			Context mContext = FragmentDeviceOtherInfo.mContext != null
					? FragmentDeviceOtherInfo.mContext : mExportAlarmLogErrorInfoTextView.getContext();

			// The cancel code is written to the slot and drawn like any result. Example: pressing
			// the image export cancel button sets slot 7 to EXPORT_CANCEL, hides that button,
			// removes slot 7's task from TaskManager and sets state 2, so onClick allows a new
			// image export.
			int code = ErrorCode.EXPORT_CANCEL.getCode();
			// The cancel buttons of slots 2, 3 and 6 reach this task but have no case here. They
			// still run the stop request and the final isExecuted release, while their row keeps
			// its previous text and state.
			switch (id) {
			case R.id.export_user_log_cancel_btn:
				mCurrentResult[1] = code;
				mExportUserLogErrorInfoTextView.setText(ErrorCode
						.parseCode(code));
				if (ErrorCode.parseCodeColor(code)) {
					mExportUserLogErrorInfoTextView.setTextColor(mContext
							.getResources().getColor(R.color.execute_success));
				} else {
					mExportUserLogErrorInfoTextView.setTextColor(mContext
							.getResources().getColor(R.color.execute_failed));
				}
				mExportUserLogCancelButton.setVisibility(View.GONE);
				TaskManager.removeTask(mCurrentTaskId[1]);
				mCurrentTaskState[1] = 2;
				break;
			case R.id.export_alarm_log_cancel_btn:
				mCurrentResult[0] = code;
				mExportAlarmLogErrorInfoTextView.setText(ErrorCode
						.parseCode(code));
				if (ErrorCode.parseCodeColor(code)) {
					mExportAlarmLogErrorInfoTextView.setTextColor(mContext
							.getResources().getColor(R.color.execute_success));
				} else {
					mExportAlarmLogErrorInfoTextView.setTextColor(mContext
							.getResources().getColor(R.color.execute_failed));
				}
				mExportAlarmLogCancelButton.setVisibility(View.GONE);
				TaskManager.removeTask(mCurrentTaskId[0]);
				mCurrentTaskState[0] = 2;
				break;
			case R.id.export_dial_log_file_cancel_btn:
				mCurrentResult[5] = code;
				mExportDialLogErrorInfoTextView.setText(ErrorCode
						.parseCode(code));
				if (ErrorCode.parseCodeColor(code)) {
					mExportDialLogErrorInfoTextView.setTextColor(mContext
							.getResources().getColor(R.color.execute_success));
				} else {
					mExportDialLogErrorInfoTextView.setTextColor(mContext
							.getResources().getColor(R.color.execute_failed));
				}
				mExportDialLogCancelButton.setVisibility(View.GONE);
				TaskManager.removeTask(mCurrentTaskId[5]);
				mCurrentTaskState[5] = 2;
				break;
			case R.id.export_black_box_file_cancel_btn:
				mCurrentResult[4] = code;
				mExportBlackBoxFileErrorInfoTextView.setText(ErrorCode
						.parseCode(code));
				if (ErrorCode.parseCodeColor(code)) {
					mExportBlackBoxFileErrorInfoTextView.setTextColor(mContext
							.getResources().getColor(R.color.execute_success));
				} else {
					mExportBlackBoxFileErrorInfoTextView.setTextColor(mContext
							.getResources().getColor(R.color.execute_failed));
				}
				mExportBlackBoxFileCancelButton.setVisibility(View.GONE);
				TaskManager.removeTask(mCurrentTaskId[4]);
				mCurrentTaskState[4] = 2;
				break;
			case R.id.import_fence_cancel_btn:
				mCurrentResult[10] = code;
				mImportFenceErrorInfoTextView.setText(ErrorCode.parseCode(code));
				if (ErrorCode.parseCodeColor(code)) {
					mImportFenceErrorInfoTextView.setTextColor(mContext
							.getResources().getColor(R.color.execute_success));
				} else {
					mImportFenceErrorInfoTextView.setTextColor(mContext
							.getResources().getColor(R.color.execute_failed));
				}
				mImportFenceCancelButton.setVisibility(View.GONE);
				TaskManager.removeTask(mCurrentTaskId[10]);
				mCurrentTaskState[10] = 2;
				break;
			case R.id.export_fence_cancel_btn:
				mCurrentResult[9] = code;
				mExportFenceErrorTextView.setText(ErrorCode.parseCode(code));
				if (ErrorCode.parseCodeColor(code)) {
					mExportFenceErrorTextView.setTextColor(mContext
							.getResources().getColor(R.color.execute_success));
				} else {
					mExportFenceErrorTextView.setTextColor(mContext
							.getResources().getColor(R.color.execute_failed));
				}
				mExportFenceCancelButton.setVisibility(View.GONE);
				TaskManager.removeTask(mCurrentTaskId[9]);
				mCurrentTaskState[9] = 2;
				break;
			case R.id.print_export_cancel_btn:
				mCurrentResult[8] = code;
				mExportPrintErrorTextView.setText(ErrorCode.parseCode(code));
				if (ErrorCode.parseCodeColor(code)) {
					mExportPrintErrorTextView.setTextColor(mContext
							.getResources().getColor(R.color.execute_success));
				} else {
					mExportPrintErrorTextView.setTextColor(mContext
							.getResources().getColor(R.color.execute_failed));
				}
				mExportPrintCancelButton.setVisibility(View.GONE);
				TaskManager.removeTask(mCurrentTaskId[8]);
				mCurrentTaskState[8] = 2;
				break;

			case R.id.export_dsm_alarmlog_cancel_btn:
				mCurrentResult[12] = code;
				mExportDsmAlarmErrorTextView.setText(ErrorCode.parseCode(code));
				if (ErrorCode.parseCodeColor(code)) {
					mExportDsmAlarmErrorTextView.setTextColor(mContext
							.getResources().getColor(R.color.execute_success));
				} else {
					mExportDsmAlarmErrorTextView.setTextColor(mContext
							.getResources().getColor(R.color.execute_failed));
				}
				mExportDsmAlarmCancelButton.setVisibility(View.GONE);
				TaskManager.removeTask(mCurrentTaskId[12]);
				mCurrentTaskState[12] = 2;
				break;

			case R.id.export_borad_cancel_btn:
				mCurrentResult[11] = code;
				mExportBoradErrorTextView.setText(ErrorCode.parseCode(code));
				if (ErrorCode.parseCodeColor(code)) {
					mExportBoradErrorTextView.setTextColor(mContext
							.getResources().getColor(R.color.execute_success));
				} else {
					mExportBoradErrorTextView.setTextColor(mContext
							.getResources().getColor(R.color.execute_failed));
				}
				mExportBoradCancelButton.setVisibility(View.GONE);
				TaskManager.removeTask(mCurrentTaskId[11]);
				mCurrentTaskState[11] = 2;
				break;

			case R.id.export_traffic_statistics_parameter_cancel_btn:
				mCurrentResult[13] = code;
				mExportBoradPararmErrorTextView.setText(ErrorCode
						.parseCode(code));
				if (ErrorCode.parseCodeColor(code)) {
					mExportBoradPararmErrorTextView.setTextColor(mContext
							.getResources().getColor(R.color.execute_success));
				} else {
					mExportBoradPararmErrorTextView.setTextColor(mContext
							.getResources().getColor(R.color.execute_failed));
				}
				mExportBoradPararmCancelButton.setVisibility(View.GONE);
				TaskManager.removeTask(mCurrentTaskId[13]);
				mCurrentTaskState[13] = 2;
				break;
			case R.id.export_mdvr_borad_cancel_btn:
				mCurrentResult[14] = code;
				mExportMdvrBoradErrorTextView.setText(ErrorCode.parseCode(code));
				if (ErrorCode.parseCodeColor(code)) {
					mExportMdvrBoradErrorTextView.setTextColor(mContext
							.getResources().getColor(R.color.execute_success));
				} else {
					mExportMdvrBoradErrorTextView.setTextColor(mContext
							.getResources().getColor(R.color.execute_failed));
				}
				mExportMdvrBoradCancelButton.setVisibility(View.GONE);
				TaskManager.removeTask(mCurrentTaskId[14]);
				mCurrentTaskState[14] = 2;
				break;

			case R.id.image_export_cancel_btn:
				mCurrentResult[7] = code;
				mExportImageErrorTextView.setText(ErrorCode.parseCode(code));
				if (ErrorCode.parseCodeColor(code)) {
					mExportImageErrorTextView.setTextColor(mContext
							.getResources().getColor(R.color.execute_success));
				} else {
					mExportImageErrorTextView.setTextColor(mContext
							.getResources().getColor(R.color.execute_failed));
				}
				mExportImageCancelButton.setVisibility(View.GONE);
				TaskManager.removeTask(mCurrentTaskId[7]);
				mCurrentTaskState[7] = 2;
				break;

			}
			// Released after every cancel, even when the stopped slot was not the one holding the
			// gate.
			isExecuted = true;
		}
	}
}
