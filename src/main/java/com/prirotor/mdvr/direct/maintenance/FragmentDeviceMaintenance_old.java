/*
 * Drives a device maintenance screen. It runs device checks through GeneralImpl, shows the
 * standard-fault, recording and storage results, and exports the operation record. At completion
 * it zips the collected files and sends the archive through the device to its server or its SD
 * card/USB disk, or uploads it over FTP. Background work runs in AsyncTasks, Timer tasks, plain
 * threads and device or HTTP callbacks, and each reports back by posting a code to mUpdateHandler,
 * which updates views, shows toasts and deletes files. Shared state lives in MyApp (cached
 * MainTainInfo and MainTainFault, maintenance type, verification JSON) and in static flags whose
 * combination makes a completed maintenance status 2 or 1.
 */
package com.prirotor.mdvr.direct.maintenance;

import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.seldetor.video.biz.BaseBiz;
import com.seldetor.video.entity.MessageEvent;
import com.seldetor.video.entity.VideoFrameType;
import com.seldetor.video.utils.GlobalDataUtils;
import com.socks.library.KLog;
import com.symetia.ibase.LogManager;
import com.symetia.ibase.entity.FaultInfo;
import com.symetia.ibase.entity.LoginResult;
import com.symetia.ibase.entity.MainTainFault;
import com.symetia.ibase.entity.MainTainInfo;
import com.symetia.ibase.entity.PassRecord;
import com.symetia.ibase.entity.ServerState;
import com.symetia.ibase.entity.StorageInfo;
import com.symetia.ibase.entity.TaskInfo;
import com.symetia.ibase.listener.PermissionsChecker;
import com.symetia.netdevice.STNetDeviceCallback;
import com.symetia.netdevice.devtype.STNetDevMsgType;
import com.symetia.netdevice.devtype.STNetDevSendFileType;
import com.symetia.sdk2.biz.GeneralImpl;
import com.prirotor.mdvr.direct.MainActivity;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.QuickSettingViewModel;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.adapter.CommonAdapter;
import com.prirotor.mdvr.direct.adapter.VideoInfoAdapter;
import com.prirotor.mdvr.direct.adapter.ViewHolder;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.entity.RipCarinfo;
import com.prirotor.mdvr.direct.fragment.BaseFragment;
import com.prirotor.mdvr.direct.fragment.FragmentProfile;
import com.prirotor.mdvr.direct.fragment.LoginDialogFragment;
import com.prirotor.mdvr.direct.listener.OnCameraListener;
import com.prirotor.mdvr.direct.util.CaptureUtils;
import com.prirotor.mdvr.direct.util.DateUtils;
import com.prirotor.mdvr.direct.util.DialogUtil;
import com.prirotor.mdvr.direct.util.EasyCheckUtils;
import com.prirotor.mdvr.direct.util.FileSizeUtil;
import com.prirotor.mdvr.direct.util.FileUtils;
import com.prirotor.mdvr.direct.util.FtpManager;
import com.prirotor.mdvr.direct.util.GsonUtils;
import com.prirotor.mdvr.direct.util.SharedPreferencesUtil;
import com.prirotor.mdvr.direct.util.ToastUtils;
import com.prirotor.mdvr.direct.util.WifiUitl;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentDeviceMaintenance_old extends BaseFragment implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, OnCameraListener, PermissionsChecker.PermissionCheckListener, STNetDeviceCallback{
    private static final String TAG = FragmentDeviceMaintenance_old.class
            .getSimpleName();

	/**
	 * Period in milliseconds of SchTimerTask progress polling, which starts after a 500 ms delay.
	 */
	private static final int UPADTE_TIME = 2000;
	/**
	 * Tick period in milliseconds of the verification countdown in showTime, so mVerifyTime counts
	 * whole seconds.
	 */
	private static final int VERFITY_UPDATE_TIME = 1000;
	/**
	 * Length in milliseconds of the look-back window subtracted from the device time in
	 * DeviceVerifyAsyTask: 180 * 1000 is three minutes.
	 */
	private static final long CUTTIME = 180*1000l;
	/**
	 * Handler codes for an operation-record export. MainTainCompleteAsyTask posts them, and the
	 * handler branches on isLastExport.
	 */
	private static final int EXPORT_SUCCESS = 0;
	private static final int EXPORT_FAILED = 1;
	private static final int FINISH = 2;
	/**
	 * Initial delay of the verification countdown timer, so its first tick fires at once.
	 */
	private static final int DELAYTIME = 0;
	/**
	 * Keys for the three kinds of job MainTainAsyTask can run. sMainTainType holds the current
	 * key, and setMsgType and SchTimerTask branch on it.
	 */
	private static final String EXPORT_RECORD = "EXPORT_RECORD";
	private static final String EXPORT_SDCARD = "UPLOAD_SD";
	private static final String MAINTAIN_COMPLETED = "MAINTAIN_COMPLETED";
	private static final String EXPORT_FILE_SAVE_PATH = Constant.SAVE_EXPORT_RACORD_PATH + "Operate_Record.txt";
	/**
	 * Static, so the values outlive the fragment instance. The complete button combines
	 * isDeviceVerify with the three isNormal flags to set isMainTainComplete and sMainTainStatus.
	 */
	private static boolean isMainTainComplete = true;
	private static boolean isNormalStandard = true;
	private static boolean isNormalRecord = true;
	private static boolean isNormalStorage = true;
	/**
	 * Maintenance result code: 2 when complete and every check is normal, otherwise 1. It is
	 * passed to getMainTainRecord and stored via setMainTainanceType after a successful send.
	 */
	private static int sMainTainStatus = 1;
	/**
	 * Task ids copied from mTaskId[0] after each export or send starts.
	 */
	private static int sExportRecordTaskId = -1;
	private static int sMainTainCompletedTaskId = -2;
	private static int sExportSdCardTaskId = -3;
	// 上次检修的状态类型
	private static String sMainTainType = EXPORT_RECORD;
	/**
	 * True while the export was started by the complete button. EXPORT_SUCCESS and EXPORT_FAILED
	 * then open the completion dialog instead of showing a toast.
	 */
	private static boolean isLastExport = false;
	/**
	 * Set true on the first press of the verify button. Without it, completion can only produce
	 * status 1.
	 */
	private static boolean isDeviceVerify = false;
	/**
	 * Targets for sendFileToDevice: the device's server for MAINTAIN_COMPLETED, and an SD card or
	 * USB disk for EXPORT_SDCARD.
	 */
	private static final STNetDevSendFileType.SendFileLocationType SEND_TO_PLATFORM = STNetDevSendFileType.SendFileLocationType.SERVER;
	private static final STNetDevSendFileType.SendFileLocationType SEND_TO_SDCARD = STNetDevSendFileType.SendFileLocationType.SDCARDORUDISK;

	//TF卡
	private static final int SD_CARD = 1;
	//U盘
	private static final int FLASH_DISK = 2;
	//硬盘
	private static final int HDD = 0;

	/**
	 * One-element array recreated by each export or send task. SchTimerTask reads element 0 to ask
	 * for progress.
	 */
	private int[] mTaskId;
	/**
	 * Target of load and unLoad, which act only when it is a FragmentProfile. It is also handed to
	 * the login dialog.
	 */
	private Fragment mParentFragment;

	// 联网异常
	private static final int NOCHANNEL = 0;
	private static final int GET_FAILED = 12;
	private static final int EXPORT_TIME_OUT = -1;
	// 上传失败
	private static final int UPLOAD_FAILED = 10;
	// 更新故障信息
	private static final int UPDATE_FAULT= 11;
    // 上传成功
	private static final int UPLOAD_SUCCESS = 9;
	// 轮询更新进度条
	private static final int UPDATE_SCHLUDE = 2;
	// 请求检修服务器获取数据
	private static final int MAIN_GETDATA = 2;
	// 上传超时
	private static final int UPLOAD_TIME_OUT = -2;
	// 发送成功(到设备上)
	private static final int SEND_SUCCESS = 3;
	// 传送失败(文件上传到设备失败)
	private static final int SEND_FAILED = 4;
	// 截图失败
	private static final int SNOT_FAILED = 5;
	// to服务器上传
	private static final int CONNETCT_FTPSERVER = 8;
	// 设备轮询获取数据
    private static final int UPDATE_SCHEDUL_DATA = 111;
    // 服务器上传成功
    private static final int UPDATE_SUCCESS = 112;
    // 服务器上传进度
    private static final int UPDATE_SCH = 113;

    /**
     * Base URLs tried in order by UpLoadFileToServerAsyTask. The first reachable one plus
     * "/RepairRecord.do" becomes mUpLoadUrlString, which getRepairRecord posts to.
     */
    private String mOneUrlString;
    private String mTwoUrlString;
    private String mUpLoadUrlString;
    private UpLoadFileToServerAsyTask mUpLoadFileToServerAsyTask;
    private ZipFilesAsyTask mZipFilesAsyTask;
    /**
     * Archive name set by ZipFilesAsyTask as a timestamp plus ".ML". The send tasks, the FTP
     * upload, the file dialog, the task record and every cleanup path read it under
     * SAVE_LAST_FILES_PATH.
     */
    private String mZipFilesName;

    private int mChannels;
    private LoginResult loginResult;

    private FragmentCaptureSlip mFragmentCaptureSlip;
    private FragmentChannelCaptureThumbnails mCaptureThumbnails;
	private FragmentMainTainPhotoThumbnails mFragmentMainTainThumbnails;
	private FragmentPhotoSingleSlip mFragmentPhotoSingleSlip;
	private FragmentCamera mFragmentCamera;

	private TextView mNotFaultText;
	private TextView mVideoTextView;
	private TextView mStandardNotText;
	private TextView mNotSupportTextView;
    private TextView mMaintainLoginButton;
	private View mLayoutMainView;
	private View mFaultView;
	private View mLayoutSnotView;
	private View mMainTainPbView;
	private View mLayAdvanceSettingView;
	private ListView mFaultListView;
	private ListView mVideoListView;
	private ListView mStorageListView;
	private ProgressBar mExportRecordPb;
	private TextView mExportScheduleText;
	private Button mDeviceVerifyButton;
	private Button mCameraSnotButton;
	private Button mMaintainTakePicButton;
	private Button mExportMaintainRecordButton;
	private Button mMaintainCompleteButton;
	private RadioButton mUpLoadButton;
	private RadioGroup mCompleteChoiceGroup;

	
	private DeviceVerifyAsyTask mDeviceVerifyAsyTask;
	private MainTainAsyTask mMainTainAsyTask;
	private LoginDialogFragment mLoginDialogFragment;
	private Disposable mCaptureDisposable;
	
	/**
	 * Filled on the background thread of DeviceVerifyAsyTask and saved through EasyCheckUtils in
	 * its onPostExecute.
	 */
	private ServerState mServerState;
	private FtpManager mFtpManager;
	private CaptureUtils mCaptureUtils;
	
	private MainActivity mainActivity;
	/**
	 * mUpdateTimer with mSchTimerTask polls transfer progress, and mVerifyTimer with
	 * mVerifyTimerTask runs the verification countdown. The free methods cancel each pair
	 * together.
	 */
	private Timer mUpdateTimer;
	private Timer mVerifyTimer;
	private SchTimerTask mSchTimerTask;
	private TimerTask mVerifyTimerTask;
	/**
	 * Progress dialog whose bar and text the progress handler cases update when they are not null.
	 */
	private DialogUtil mScheduleDialogUtil;
	private DialogUtil mTimeDialogUtil;
	
	private MyApp myApp;

	private boolean isTake = false;
	/**
	 * Set when the user defers the recording check in recordDialog. The next verify press then
	 * offers showChoiceDialog instead of starting a check.
	 */
	private boolean isLaterVerify = false;
	
	private final GeneralImpl mGeneralImpl = GeneralImpl.getInstance(0);
	// 判断权限
	private PermissionsChecker mPermissionsChecker = PermissionsChecker
			.getInstance();
	
	private boolean isSlipPicture = false;
	private int mSlipType = 0;
	
	/**
	 * Seconds left on the verification countdown, reset to 50 on each verify press and when the
	 * countdown ends.
	 */
	private int mVerifyTime = 50;// 设备检查超时时间
	/**
	 * Poll budgets for SchTimerTask, counted in 2-second polls, not seconds. Both drop on each
	 * poll that reports 100% or a total size of 0. When the value for the current type is at or
	 * below 0 at the next poll, a timeout code is posted. Starting from 20, the 21st such poll
	 * times out, roughly 40 s after the first.
	 */
	private int mExportOutTime = 20;// 导出超时时间
	private int mUpLoadOutTime = 20;// 上传超时时间
	/**
	 * Built with the no-argument constructor, so it uses the looper of the thread that constructs
	 * the fragment. Timer, worker, device and network threads post here so views are touched on
	 * that thread.
	 */
	private Handler mUpdateHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				// Final step after the server confirms the FTP path. The toast text depends on
				// mUploadPlatform: 0 or 1 means sent, 2 means exported. A worker thread then
				// deletes the archive and the staging folder and clears the cached maintenance
				// data.
				case UPLOAD_SUCCESS:
					unLoad();
					updateMaintainStatus();
					mScheduleDialogUtil.dismiss();
					if (mainActivity != null) {
						if (mUploadPlatform == 1 || mUploadPlatform == 0) {
							KLog.e("ai","设备登陆 上传成功");
							ToastUtils.getInstance().showToast(mainActivity,
									getResources().getString(R.string.send_file_todevice_success));
						} else if (mUploadPlatform == 2) {
							ToastUtils.getInstance().showToast(mainActivity,
									getResources().getString(R.string.export_file_todevice_success));
						}
					}
					new Thread(new Runnable() {
						@Override
						public void run() {
							FileUtils.deleteFile(Constant.SAVE_LAST_FILES_PATH
									+ mZipFilesName);
							FileUtils.deleteAllFiles(new File(
									Constant.SAVE_FILES_PATH));

							myApp.setMainTainInfo(null);
							myApp.setMainTainFault(null);
							myApp.setMainTainanceType(sMainTainStatus);
						}
					}).start();
					break;
				// Upload failed. After the toast, fileDialog shows the archive size and can add
				// the archive to the stored task list.
				case UPLOAD_FAILED:
					unLoad();
					if (mainActivity != null) {
						if (1 == mUploadPlatform || 0 == mUploadPlatform) {
							ToastUtils.getInstance().showToast(mainActivity,
									getResources().getString(R.string.send_file_todevice_failed));
						} else if (2 == mUploadPlatform) {
							ToastUtils.getInstance().showToast(mainActivity,
									getResources().getString(R.string.export_file_todevice_failed));
						}
					}
					mScheduleDialogUtil.dismiss();
					fileDialog();
					break;

				// Starts progress polling for the job type passed in msg.obj. The old timer is
				// freed first so only one poller runs.
				case UPDATE_SCHLUDE:
					String type = (String) msg.obj;
					freeUpdateTimer();

					mUpdateTimer = new Timer();
					mSchTimerTask = new SchTimerTask(type);
					mUpdateTimer.schedule(mSchTimerTask, 500,UPADTE_TIME);
					break;

				case UPDATE_SCHEDUL_DATA:
					int progress = msg.getData().getInt("sch");
					Log.e("schedule",progress+"%");
					// A value of 100 is skipped here. The bar reaches 100% only through
					// SEND_SUCCESS or a non-final EXPORT_SUCCESS.
					if (progress != 100) {
						mExportRecordPb.setProgress(progress);
						mExportScheduleText.setText(progress+"%");
					}
					break;

				// Posted by saveUpdateMainTainMsg with a device-pushed MainTainInfo. Only the
				// standard fault list is refreshed. The break guards against views that initViews
				// never created.
				case UPDATE_FAULT:
					MainTainInfo mainTainInfo = (MainTainInfo) msg.obj;
					if (mDeviceVerifyButton != null) {
						mDeviceVerifyButton.setClickable(true);
					}
					List<FaultInfo> faultInfos = mainTainInfo.getStandardFaultInfos();

					if (mFaultListView == null || mStandardNotText == null) {
						break;
					}

					if (faultInfos != null && faultInfos.size() > 0) {

						mFaultListView.setVisibility(View.VISIBLE);
						mStandardNotText.setVisibility(View.GONE);
						setFaultAdapter(faultInfos);
					}else{
						mFaultListView.setVisibility(View.GONE);
						mStandardNotText.setVisibility(View.VISIBLE);
						isNormalStandard = true;
					}
					break;

				// The FTP upload finished, so the server is told the remote path
				// "/RepairRecord/<date>/<archive>". getRepairRecord then posts UPLOAD_SUCCESS
				// because the path is not empty.
				case UPDATE_SUCCESS:
					// 获取文件名
					String date = DateUtils.getCurrentDateTime();
					getRepairRecord(mUpLoadUrlString, "/RepairRecord/" + date
							+ "/" + mZipFilesName);
					break;

				case EXPORT_SUCCESS:
					FileUtils.deleteFileByNull(Constant.SAVE_FILES_PATH +
							"Operate_Record.txt");

					// When the export came from the complete button, the completion dialog opens
					// next and the loader shown by MainTainCompleteAsyTask is hidden. Otherwise
					// the result is only reported.
					if (isLastExport) {
						mainTainCompleteDialog();
						unLoad();
					} else {
						if (mainActivity != null) {
							ToastUtils.getInstance().showToast(mainActivity,
									getResources().getString(R.string.export_success));
						}
						if (mExportRecordPb != null&&mExportScheduleText != null) {
							mExportRecordPb.setProgress(100);
							mExportScheduleText.setText(100+"%");
						}
						freeUpdateTimer();
						if (mScheduleDialogUtil != null) {
							mScheduleDialogUtil.dismiss();
						}
						mExportMaintainRecordButton.setClickable(true);
					}
					break;
				case EXPORT_FAILED:
					FileUtils.deleteFileByNull(Constant.SAVE_FILES_PATH
							+ "Operate_Record.txt");
					if (isLastExport) {
						mainTainCompleteDialog();
						unLoad();
					} else {
						if (mainActivity != null) {
							ToastUtils.getInstance().showToast(mainActivity,
									getResources().getString(R.string.export_failed));
						}
						freeUpdateTimer();
						if (mScheduleDialogUtil != null) {
							mScheduleDialogUtil.dismiss();
						}
						mExportMaintainRecordButton.setClickable(true);
					}
					break;
				// refreshCurrentStatus posts this after it has already stopped polling and
				// dismissed the progress dialog.
				case EXPORT_TIME_OUT:
					ToastUtils.getInstance().showToast(mainActivity,
							getResources().getString(R.string.export_out_time));
					if (mExportMaintainRecordButton != null) {
						mExportMaintainRecordButton.setClickable(true);
					}
					break;
				// With mUploadPlatform 0, no toast is shown here. The archive is deleted in every
				// case.
				case UPLOAD_TIME_OUT:
					if (mainActivity != null) {
						if (mUploadPlatform == 1) {
							ToastUtils.getInstance().showToast(mainActivity,
									getResources().getString(R.string.upload_out_time));
						} else if (mUploadPlatform == 2) {
							ToastUtils.getInstance().showToast(mainActivity,
									getResources().getString(R.string.export_out_time));
						}
					}
					BaseBiz.executeSingle(new Runnable() {
						@Override
						public void run() {
							FileUtils.deleteFile(Constant.SAVE_LAST_FILES_PATH + mZipFilesName);
						}
					});
					break;

				// Posted when a send could not start or the progress reply lacked RESPONSE.
				// Polling stops, and the user is offered fileDialog.
				case SEND_FAILED:
					if (mainActivity != null) {
					  ToastUtils.getInstance().showToast(mainActivity,
								getResources().getString(R.string.send_file_todevice_failed));
                    }
                    freeUpdateTimer();
                    if (mScheduleDialogUtil != null) {
                        mScheduleDialogUtil.dismiss();
                    }
                    fileDialog();
                    break;
				// Posted from setMsgType when the device reports its task stopped during a send.
				// The cached info is cleared at once, and file deletion and the stored status run
				// on a worker thread.
				case SEND_SUCCESS:
					if (mScheduleDialogUtil != null) {
						mScheduleDialogUtil.dismiss();
					}
					KLog.e("ai","设备登陆 上传成功");
					ToastUtils.getInstance().showToast(mainActivity,
							getResources().getString(R.string.send_file_todevice_success));

					if (mExportRecordPb != null&&mExportScheduleText != null) {
						mExportRecordPb.setProgress(100);
						mExportScheduleText.setText(100+"%");
					}

					freeUpdateTimer();
					myApp.setMainTainInfo(null);
					myApp.setMainTainFault(null);
					updateMaintainStatus();

					new Thread(new Runnable() {
						@Override
						public void run() {
							FileUtils.deleteFile(Constant.SAVE_LAST_FILES_PATH
									+ mZipFilesName);
							FileUtils.deleteAllFiles(new File(
									Constant.SAVE_FILES_PATH));

							myApp.setMainTainanceType(sMainTainStatus);
						}
					}).start();
					break;
				case SNOT_FAILED:
					if (mainActivity != null) {
						ToastUtils.getInstance().showToast(mainActivity,
                                getResources().getString(R.string.snot_failed));
					}
					break;
				// The FTP address comes from getRepairRecord. The upload runs on a new thread
				// because Android forbids network I/O on the main thread.
				case CONNETCT_FTPSERVER:
					final Bundle ftpBundle = msg.getData();
					new Thread(new Runnable() {
						@Override
						public void run() {
							upLoadFile(ftpBundle);
						}
					}).start();
					break;

				case UPDATE_SCH:
					// msg.obj is the Integer percentage computed in the upload progress listener.
					final int upLoadSchedule = (Integer) msg.obj;
					if (mExportRecordPb != null && mExportScheduleText != null) {
						mExportRecordPb.setProgress(upLoadSchedule);
						mExportScheduleText.setText(upLoadSchedule + "%");
					}
					break;
				case GET_FAILED:
					if (mainActivity == null) {
						break;
					}
					ToastUtils.getInstance().showToast(mainActivity,
							getResources().getString(R.string.platform_failed_to_get));
					break;
                default:
                    break;
			}
		};
	};
	/**
	 * Chooses the toast wording (0/1 send, 2 export). It is also passed to getMainTainRecord and
	 * ZipFilesAsyTask.
	 */
	private int mUploadPlatform = 0;
	/**
	 * Choice made in showChoiceDialog. It keeps its last value if the user confirms without
	 * picking a radio button.
	 */
	private boolean isRevalidate = false;

	/**
	 * Relies on onAttach having stored a MainActivity. The device callback registered here is
	 * removed in onDestroy.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myApp = (MyApp) mainActivity.getApplication();
		loginResult = GlobalDataUtils.getInstance().getLoginResult();
		mChannels = loginResult.getChannel();
		BaseBiz.registerDevMsgCallback(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The car info observer and request are set up on every resume, so the car number is
		// refreshed whenever the screen returns.
		initViewModel();
	}

	/**
	 * A task-stop message counts as success only for the two send types. The export type and the
	 * empty type set by MainTainCompleteAsyTask are ignored.
	 */
	public void setMsgType(STNetDevMsgType msgType) {
		if(msgType == STNetDevMsgType.NMSG_TASK_STOP){
			if(sMainTainType.equals(MAINTAIN_COMPLETED)){
				EasyCheckUtils.sendMessage(mUpdateHandler, SEND_SUCCESS, null);
			}else if(sMainTainType.equals(EXPORT_SDCARD)){
				EasyCheckUtils.sendMessage(mUpdateHandler, SEND_SUCCESS, null);
			}
		}
	}

	/**
	 * Must be set before load or unLoad does anything.
	 */
	public void setParentFragment(Fragment parentFragment) {
		mParentFragment = parentFragment;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("isMainActivityDestroy", true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View root = inflater.inflate(R.layout.device_maintain_home,
				container, false);
		init(root);
		return root;
	}

	/**
	 * Login type 0 or 1 builds the maintenance views. Type -1 shows only the unsupported prompt.
	 * In that case the view fields stay null, which is why the handler checks several views for
	 * null.
	 */
	private void init(View root) {
		mLayoutMainView = root.findViewById(R.id.layout_main);
		mNotSupportTextView = root.findViewById(R.id.tv_v232_does_not_support_prompt_words);

        // 判断设备登录协议版本
        if (loginResult.getLoginTse() == 1 ||
                loginResult.getLoginTse() == 0) {
            mLayoutMainView.setVisibility(View.VISIBLE);
            mNotSupportTextView.setVisibility(View.GONE);
            initViews(root);
            ViewUtils.inject(root);
        } else if (loginResult.getLoginTse() == -1) {
            mLayoutMainView.setVisibility(View.GONE);
            mNotSupportTextView.setVisibility(View.VISIBLE);
        }
    }

	/**
	 * Binds buttons and lists, restores the logged-in staff name, applies login-based
	 * clickability, then picks one of the start-up data paths below.
	 */
	private void initViews(View root) {
		// 设备检查按钮
		mDeviceVerifyButton = root.findViewById(R.id.btn_operations_devices_verify);
		mDeviceVerifyButton.setOnClickListener(this);
		mNotFaultText = root.findViewById(R.id.tv_not_fault);
		mStandardNotText = root.findViewById(R.id.tv_standard_not_fault);
		mFaultView = root.findViewById(R.id.lay_fault_list);
		mFaultListView = root.findViewById(R.id.listview_fault);
		mVideoListView = root.findViewById(R.id.listview_video);
		mVideoTextView = root.findViewById(R.id.tv_device_verify_video_status);
		mStorageListView = root.findViewById(R.id.lv_device_verify_memory_status);

		// 截屏
		mCameraSnotButton = root.findViewById(R.id.btn_operations_camera_snot);
        // 拍照
		mMaintainTakePicButton = root.findViewById(R.id.btn_operates_maintain_take_picture);

		mCameraSnotButton.setOnClickListener(this);
		mMaintainTakePicButton.setOnClickListener(this);

		mMaintainLoginButton = root.findViewById(R.id.btn_operations_maintain_login);
		mMaintainLoginButton.setOnClickListener(this);
		// 恢复登陆状态
        String mainTainStaffName = SharedPreferencesUtil.getInstance(mainActivity).getMainTainStaffName();
        // A non-empty saved staff name shows on the login button in the selected color.
        if (!EasyCheckUtils.isEmpty(mainTainStaffName)) {
            mMaintainLoginButton.setText(mainTainStaffName);
            mMaintainLoginButton.setTextColor(getResources().getColor(R.color.text_selected_color));
        }
		// 操作记录
		mExportMaintainRecordButton = root.findViewById(R.id.btn_operations_export_maintain_record);
		mExportMaintainRecordButton.setOnClickListener(this);
		// 检修完成
		mMaintainCompleteButton = root.findViewById(R.id.btn_operations_maintain_complete);
		mMaintainCompleteButton.setOnClickListener(this);
		// 截屏界面
		mLayoutSnotView = root.findViewById(R.id.layout_screensnot);
		mMainTainPbView = root.findViewById(R.id.lay_maintain_pb);
		setViewVisibility(true, true);
		mFtpManager = new FtpManager();
		loginToast();
		setButtonClick();

        // Start-up order: pending verification JSON is parsed by a type-0 task; otherwise a
        // non-zero maintenance type shows the finished status; otherwise cached info is shown, or
        // a type-2 fetch runs. Example: after a completed send, the stored type is non-zero, so
        // updateMaintainStatus runs.
        if (myApp.getDevVerifyJsonString()!= null){
			freeDeviceAsyTask();
			myApp.setFirstLogin(false);
			mDeviceVerifyAsyTask = new DeviceVerifyAsyTask(0);
			mDeviceVerifyAsyTask.execute();
        }else {
        	myApp.setFirstLogin(false);
        	if(myApp.getMainTainanceType() != 0){
				updateMaintainStatus();
			}else{
        		if (myApp.getMainTainInfo() == null) {
					// Shows the fault panel from the MainTainFault cached in MyApp before the
					// fetch result arrives.
					setMainTainFault(null, MAIN_GETDATA);
					freeDeviceAsyTask();
					mDeviceVerifyAsyTask = new DeviceVerifyAsyTask(2);
					mDeviceVerifyAsyTask.execute();
				} else {
					updateListView(myApp.getMainTainInfo(), MAIN_GETDATA);
				}
			}
        }
	}

	public static FragmentDeviceMaintenance_old newInstance() {
		return new FragmentDeviceMaintenance_old();
	}

	private void maintainTakePictures() {
        EventBus.getDefault().post(new MessageEvent.ThumbnilsPictakeMsg(0));
	}

	/**
	 * Restores the verify button that onClick disables, in case a check was still running when the
	 * view went away.
	 */
	@Override
	public void onDestroyView() {
		if (mDeviceVerifyButton != null) {
			mDeviceVerifyButton.setClickable(true);
		}
		super.onDestroyView();
	}

	/**
	 * Cancels tasks, timers and the capture subscription, hides the loader and unregisters from
	 * device messages, so late results don't reach this fragment.
	 */
	@Override
	public void onDestroy() {
		freeAllAsyTask();
		unLoad();
		BaseBiz.unRegisterDevMsgCallback(this);
		super.onDestroy();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_operations_devices_verify:
				// Stays disabled until the countdown's cancel button, the end of a type-1 check or
				// showChoiceDialog re-enables it.
				mDeviceVerifyButton.setClickable(false);
				isDeviceVerify = true;
				mVerifyTime = 50;
				if(isLaterVerify){
					showChoiceDialog();
				}else{
					timeDialog();
				}

				break;
			case R.id.btn_operations_camera_snot:

				// The snapshot folder must exist before captures are stored. showNoPicturesToast
				// counts its entries later.
				FileUtils.createFile(Constant.SAVE_SNOPSHOT_FILES_PATH);
				mSlipType = 1;

				EventBus.getDefault().post(new MessageEvent.AddPreFragment(VideoFrameType.GROUP, 0));
				break;
			case R.id.btn_operates_maintain_take_picture:
				setViewVisibility(false, true);
				maintainTakePictures();
				break;
			case R.id.btn_operations_maintain_login:
				mainTainLogin();
				break;
            case R.id.btn_operations_maintain_complete:
				// Completion needs a car number, which initViewModel stores in GlobalDataUtils.
				String carNumber = GlobalDataUtils.getInstance().getCarNumber();
				if (TextUtils.isEmpty(carNumber)) {
					Toast.makeText(getContext(), R.string.maintain_no_car_number_error, Toast.LENGTH_SHORT).show();
					return;
				}
				showNoPicturesToast();
                // Status 2 needs a verification run plus normal standard, recording and storage
                // checks. For example, pressing "abnormal" in recordDialog clears isNormalRecord,
                // so the result is status 1.
                boolean maintainOK = isDeviceVerify && isNormalStandard && isNormalRecord && isNormalStorage;
                isMainTainComplete = maintainOK;
				sMainTainStatus = maintainOK ? 2 : 1;

					mMaintainCompleteButton.setEnabled(false);
					File file = new File(Constant.SAVE_FILES_PATH
							+ "Operate_Record.txt");
					// With no operation record, or an empty one, the record is exported first.
					// MainTainCompleteAsyTask sets isLastExport, so the completion dialog opens
					// from the EXPORT_SUCCESS or EXPORT_FAILED handler.
					if (!file.exists() || file.length() <= 0) {
						new MainTainCompleteAsyTask().execute();
					} else {
						mainTainCompleteDialog();
					}
				break;
		}
	}

	/**
	 * Warns but never blocks when the snapshot folder holds fewer entries than the device has
	 * channels. For example, 4 channels and 3 files shows the toast.
	 */
	private void showNoPicturesToast() {
		GlobalDataUtils globalDataUtils = GlobalDataUtils.getInstance();
        LoginResult loginResult = globalDataUtils.getLoginResult();
        int channel = loginResult.getChannel();

		File file = new File(Constant.SAVE_SNOPSHOT_FILES_PATH);
		if (!file.exists() || file.list().length < channel) {
			Toast.makeText(getContext(), R.string.maintain_cameras_not_all_captured, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void permissionAccess() {

	}

	@Override
	public void permissionDenied() {

	}

	/**
	 * Marks the screenshot capture mode, the same value the snapshot button sets.
	 */
	public void onScreenShotCapture() {
		mSlipType = 1;
	}

	/**
	 * Hands the parent fragment to the login dialog and shows it as non-cancelable, so it must be
	 * closed from inside the dialog.
	 */
	private void mainTainLogin() {
		mLoginDialogFragment.setmParentFragment(mParentFragment);
		mLoginDialogFragment.show(getFragmentManager(), "Login");
		mLoginDialogFragment.setCancelable(false);
	}

	/**
	 * Stores the activity only when it is a MainActivity. Most methods use mainActivity for
	 * resources and toasts.
	 */
	@Override
	public void onAttach(Activity activity) {
		if (activity instanceof MainActivity) {
			mainActivity = (MainActivity) activity;
		}
		super.onAttach(activity);
	}

	@Override
	public void showLoad(boolean flag) {
		mMainTainPbView.setVisibility(flag ? View.VISIBLE : View.GONE);
	}

	@Override
	public void takePictureVisibility(int visionFlag) {

	}


	@Override
	public void takePictureEnable(boolean flag) {

	}
	/**
	 * Device messages can arrive on a non-UI thread. The message type is handled before the
	 * payload check, so a task-stop message without bytes still counts. The payload is decoded as
	 * UTF-8 JSON.
	 */
	@Override
	public void deviceMsgCallback(STNetDevMsgType msgType, byte[] bytes, int i, int i1) {
		LogManager.d(TAG, "msgType is " + msgType.getValue());
		setMsgType(msgType);
		if(bytes == null) return;
		String jsonString = new String(bytes, 0, bytes.length, Charset.forName("utf-8"));
		LogManager.e(TAG, "deviceMsgCallback is " + jsonString);
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(jsonString);
			// Two reply shapes carry check results: OPERATION "DEVVERIFY" holds them under
			// RESPONSE, and KEY "KEY" holds them under PARAM. Parse errors are only logged.
			if (jsonObject.has("OPERATION")) {
					String operation = jsonObject.getString("OPERATION");
					switch (operation) {
						case "DEVVERIFY":
							saveUpdateMainTainMsg(jsonObject, "RESPONSE");
							break;
						default:
							break;
					}
				}  else if (jsonObject.has("KEY")) {
				String jsonKey = jsonObject.getString("KEY");
				switch (jsonKey) {
					case "KEY":
						saveUpdateMainTainMsg(jsonObject,"PARAM");
						break;
					default:
						break;
				}
			}
		} catch (JSONException je) {
			LogManager.e(TAG, "deviceMsgCallback is " + je.getMessage());
		}
	}

	/**
	 * Keeps the raw text of the member for mainTainCompleteDialog to write to Current_Fault.txt,
	 * caches the parsed MainTainInfo, and posts UPDATE_FAULT so the list changes on the handler's
	 * thread.
	 */
	private void saveUpdateMainTainMsg(JSONObject jsonObject, String param){
		try {
			myApp.setDevCheckInfoJson(jsonObject.getString(param));
			MainTainInfo mainTainInfo = GsonUtils.analysisFaultInfo(jsonObject.getJSONObject(param));
			myApp.setMainTainInfo(mainTainInfo);
			EasyCheckUtils.sendMessage(mUpdateHandler, UPDATE_FAULT, mainTainInfo);
		}catch (JSONException e){
			LogManager.e(TAG, "deviceMsgCallback is " + e.getMessage());
		}

	}

	/**
	 * Starts a user-run check (type 1) with a 50-second countdown dialog. Any earlier verification
	 * task is cancelled first, so only one check runs at a time.
	 */
	private void timeDialog() {
		isLaterVerify = false;
		mTimeDialogUtil = new DialogUtil(mainActivity, R.layout.layout_time_dialog, 0.5,0.375);
		final TextView textView = mTimeDialogUtil.mDialogView.findViewById(R.id.tv_dialog_verify_time);
		mTimeDialogUtil.mDialogView.findViewById(R.id.btn_verify_cancel)
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Cancel stops both timers and the check, restores the button and resets
						// the countdown and upload budgets.
						freeUpdateTimer();
						freeVerifyTimer();
						mTimeDialogUtil.dismiss();

						freeDeviceAsyTask();

						mDeviceVerifyButton.setClickable(true);
						mVerifyTime = 50;
						mUpLoadOutTime = 20;
					}
				});
		freeDeviceAsyTask();
		mTimeDialogUtil.mCommonDialog.show();
		showTime(textView,mTimeDialogUtil.mCommonDialog);
		mDeviceVerifyAsyTask = new DeviceVerifyAsyTask(1);
		mDeviceVerifyAsyTask.execute();
	}

	/**
	 * Creates the progress dialog and binds the bar and text that the progress handler cases fill.
	 * MainTainAsyTask shows it when it exists.
	 */
	private void exportRecordDialog() {
		mScheduleDialogUtil = new DialogUtil(mainActivity,
				R.layout.dialog_export_record, 0.5, 0.375);
		mExportRecordPb = mScheduleDialogUtil.mDialogView.findViewById(R.id.export_record_progressbar);
		mExportScheduleText = mScheduleDialogUtil.mDialogView.findViewById(R.id.export_record_schedule_textview);
	}

	/**
	 * Each tick runs on the UI thread. Because DELAYTIME is 0, the first tick shows 49 at once,
	 * and after 49 more seconds the value reaches 0 and freeTimeTask closes the dialog and cancels
	 * the check.
	 */
	private void showTime(final TextView tv, final Dialog dialog) {
		freeUpdateTimer();

		freeVerifyTimer();
		mVerifyTimer = new Timer();

		mVerifyTimerTask = new TimerTask() {
			@Override
			public void run() {
				if (mainActivity!=null) {
					mainActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							mVerifyTime--;
							tv.setText("00:00:" + String.valueOf(mVerifyTime));

							if (mVerifyTime <= 0) {
								freeTimeTask(dialog);
							}
						}
					});
				}
			}
		};
		mVerifyTimer.schedule(mVerifyTimerTask, DELAYTIME,
				VERFITY_UPDATE_TIME);
	}

	private void freeVerifyTimer() {
		if (mVerifyTimer != null) {
			mVerifyTimer.cancel();
			mVerifyTimer = null;
		}
		if (mVerifyTimerTask != null) {
			mVerifyTimerTask.cancel();
			mVerifyTimerTask = null;
		}
	}

	/**
	 * Always stops the countdown. Only while the dialog is still showing does it also stop
	 * polling, dismiss the dialog, reset the countdown and cancel the check, so a later call after
	 * dismissal is harmless.
	 */
	private void freeTimeTask(Dialog dialog) {
		freeVerifyTimer();
		if (dialog != null && dialog.isShowing()) {
			freeUpdateTimer();
			dialog.dismiss();
			mVerifyTime = 50;
			freeDeviceAsyTask();
		}
	}

	/**
	 * Verify types: 0 parses the JSON stored in MyApp, 1 is a user check with a countdown, and 2
	 * (MAIN_GETDATA) is the first fetch at start-up. A task cancelled by freeDeviceAsyTask never
	 * reaches onPostExecute, so the list is not updated.
	 */
	private class DeviceVerifyAsyTask extends AsyncTask<Void, Void, MainTainInfo> {
		private int mVerifyType;

		public DeviceVerifyAsyTask(int verifyType) {
            this.mVerifyType = verifyType;
        }

		@Override
		protected void onPreExecute() {
            // Type 1 shows the countdown dialog instead of the parent loader.
            if (mVerifyType == 0
                    || MAIN_GETDATA == mVerifyType) {
                load();
            }
			super.onPreExecute();
		}

		@Override
		protected MainTainInfo doInBackground(Void... params) {
			mServerState = mGeneralImpl.queryServerStatus();
            // Type 0 yields null when the stored JSON is empty or fails to parse. updateListView
            // then falls back to the cached fault.
            if (mVerifyType == 0) {
                if (mCaptureUtils == null) {
                    mCaptureUtils = CaptureUtils.getInstance();
                }
                String devVerifyJsonString = myApp.getDevVerifyJsonString();
                if (!EasyCheckUtils.isEmpty(devVerifyJsonString)) {
                    try {
                        JSONObject jsonObject = new JSONObject(devVerifyJsonString);
                        return GsonUtils.analysisFaultInfo(jsonObject);
                    } catch (JSONException e) {
                        Log.e(TAG, e.getMessage());
                    }
                }
            } else if (1 == mVerifyType
                    || (MAIN_GETDATA == mVerifyType)) {
                // 检修标志 没做检修
                myApp.setMainTainanceType(0);

                // 获取设备当前时间及时区
                int[] status = new int[1];
                String[] description = new String[1];
                // The one-element arrays are handed to getCurrentDeviceUtcTime, and their contents
                // are not read afterwards here.
                MainTainInfo.UtcEntity currentDeviceUtcTime = mGeneralImpl.getCurrentDeviceUtcTime(status, description);
                Log.e(TAG, " utctime is " + currentDeviceUtcTime.getCurrentTime()
                        + " timeZone is " + currentDeviceUtcTime.getUtcZone());
                long currentTime = currentDeviceUtcTime.getCurrentTime();
                currentTime = 0 == currentTime ?
                        System.currentTimeMillis() / 1000 : currentTime;

                Log.e("mainTainCheckInfo", "start");
                // The device time is multiplied by 1000 before use, so it is taken to be in
                // seconds, and the window covers the last three minutes (CUTTIME is 180 * 1000
                // ms). For example, 1700000000 s gives a window from 1699999820000 ms to
                // 1700000000000 ms. When the device returns 0, System.currentTimeMillis() converted
                // to seconds is used in its place.
                String startTime = DateUtils.converTime(currentTime * 1000 - CUTTIME, currentDeviceUtcTime.getUtcZone());
                String endTime = DateUtils.converTime(currentTime * 1000, currentDeviceUtcTime.getUtcZone());
                Log.e("time after change","startTime="+startTime+" endTime="+endTime);
                MainTainInfo mainTainInfo = mGeneralImpl.mainTainCheckInfo(startTime, endTime);
                Log.e("mainTainCheckInfo", "end");
                return mainTainInfo;
            }
			return null;
		}

		@Override
		protected void onPostExecute(MainTainInfo mainTainInfo) {
			// Server state is saved for every type. The per-type branches then undo what
			// onPreExecute or timeDialog started before the list is redrawn.
			EasyCheckUtils.saveMaintainServerInfo(mainActivity, mServerState);
            if (mVerifyType == 0) {
                unLoad();
                // Clearing the JSON keeps the next initViews from parsing it again.
                myApp.setDevVerifyJsonString(null);
            } else if (1 == mVerifyType) {
                mDeviceVerifyButton.setClickable(true);
                if (mTimeDialogUtil != null
                        && mTimeDialogUtil.mCommonDialog != null) {
                    freeTimeTask(mTimeDialogUtil.mCommonDialog);
                }
            } else if (MAIN_GETDATA == mVerifyType) {
                unLoad();
            }
			updateListView(mainTainInfo, mVerifyType);
			super.onPostExecute(mainTainInfo);
		}
	}

	/**
	 * Runs on the timer thread from SchTimerTask. The timer is freed from inside its own task, and
	 * the timeout code goes to the handler.
	 */
	private void refreshCurrentStatus(int conter) {
		freeUpdateTimer();
		mScheduleDialogUtil.dismiss();
		EasyCheckUtils.sendMessage(mUpdateHandler, conter, null);
	}

	/**
	 * Writes the cached check JSON to Current_Fault.txt, or deletes that file when nothing is
	 * cached, so the archive reflects the latest check.
	 */
	private void mainTainCompleteDialog() {
		String devCheckInfoJson = myApp.getDevCheckInfoJson();
		if (!EasyCheckUtils.isEmpty(devCheckInfoJson)) {
			FileUtils.stringWriteInFile(devCheckInfoJson, Constant.SAVE_FAULT_FILES_PATH + "Current_Fault.txt");
		} else {
			FileUtils.deleteFile(Constant.SAVE_FAULT_FILES_PATH + "Current_Fault.txt");
		}
		final DialogUtil mCompleteDialog = new DialogUtil(mainActivity,
				R.layout.maintain_complete_dialog, 0.65, 0.8);
		mCompleteDialog.mCommonDialog.show();
		Button mOkButton = mCompleteDialog.mDialogView.findViewById(R.id.btn_operations_ok);
		Button mCancelButton = mCompleteDialog.mDialogView.findViewById(R.id.btn_operations_cancel);
		mCompleteChoiceGroup = mCompleteDialog.mDialogView.findViewById(R.id.rg_complete_choice);
		mCompleteChoiceGroup.setOnCheckedChangeListener(this);
		mLayAdvanceSettingView = mCompleteDialog.mDialogView.findViewById(R.id.lay_advanced_settings);
		TextView mAlreadyChoiceText = mCompleteDialog.mDialogView.findViewById(R.id.tv_already_choice);
		Button mAdvancedSettingsButton = mCompleteDialog.mDialogView.findViewById(R.id.btn_operations_advanced_settings);
		SharedPreferencesUtil.getInstance(mainActivity).getUpLoadWay();
		final EditText mDescEditText = mCompleteDialog.mDialogView.findViewById(R.id.maintain_dialog_desc);
		// Greys out file labels whose files are missing, so the dialog shows what the archive will
		// contain.
		setCompleteFilesEnabled(mCompleteDialog);
		// OK re-enables the complete button and cancels any earlier zip. A false result from
		// getMainTainRecord means a required field is empty. A null car number is sent as an empty
		// string.
		mOkButton.setOnClickListener(v -> {
			mMaintainCompleteButton.setEnabled(true);
			freeUpLoadFilesAsyTask();
			String carNumber = GlobalDataUtils.getInstance().getCarNumber();
			if (EasyCheckUtils.getMainTainRecord(myApp, mDescEditText.getText().toString().trim(),
					sMainTainStatus, mUploadPlatform, mCompleteDialog, carNumber == null ? "" : carNumber)) {
				mZipFilesAsyTask = new ZipFilesAsyTask(mUploadPlatform);
				mZipFilesAsyTask.execute();
			} else {
				ToastUtils.getInstance().showToast(mainActivity,
						getResources().getString(R.string.toast_this_required));
			}
		});
		// Cancel only re-enables the complete button. Nothing is zipped or sent.
		mCancelButton.setOnClickListener(v -> {
			mMaintainCompleteButton.setEnabled(true);
			if (mCompleteDialog != null) {
				mCompleteDialog.dismiss();
			}
		});
	}

	/**
	 * Runs one export or send job for the given key. The key is written to sMainTainType already
	 * in the constructor, so device stop messages and progress polling see it before
	 * doInBackground runs.
	 */
	private class MainTainAsyTask extends AsyncTask<Void, Void, Integer> {
		private String mMainType;

		public MainTainAsyTask(String mainType) {
			mMainType = mainType;
			sMainTainType = mainType;
		}

		@Override
		protected void onPreExecute() {
			if (mScheduleDialogUtil != null&&mScheduleDialogUtil.mCommonDialog!=null) {
				mScheduleDialogUtil.mCommonDialog.show();
			}
			super.onPreExecute();
		}

		@Override
		protected Integer doInBackground(Void... params) {
			mTaskId = new int[1];
			int result = -1;
			Log.e("MainTainAsyTask", "MainTainAsyTask start");
			// Deletes the previous export, then exports from the start time stored in preferences
			// up to now into EXPORT_FILE_SAVE_PATH.
			if (mMainType.equals(EXPORT_RECORD)) {
				isLastExport = false;
				FileUtils.deleteFile(EXPORT_FILE_SAVE_PATH);
				result = mGeneralImpl.exportMainTainRecord(
						16,
						EXPORT_FILE_SAVE_PATH,
						SharedPreferencesUtil.getInstance(mainActivity).getStartTime(),
						DateUtils.getCurrentTime(), mTaskId[0]);
				sExportRecordTaskId = mTaskId[0];
			} else if (mMainType.equals(MAINTAIN_COMPLETED)) {
                // Both send branches transfer the archive ZipFilesAsyTask produced, so
                // mZipFilesName must already be set.
                Log.e("mZipFilesName",mZipFilesName);
				result = mGeneralImpl.sendFileToDevice(SEND_TO_PLATFORM,
								Constant.SAVE_LAST_FILES_PATH + mZipFilesName,
								mTaskId[0]);
				sMainTainCompletedTaskId = mTaskId[0];
			} else if (mMainType.equals(EXPORT_SDCARD)) {
				result = mGeneralImpl.sendFileToDevice(SEND_TO_SDCARD,
								Constant.SAVE_LAST_FILES_PATH + mZipFilesName,
								mTaskId[0]);
				sExportSdCardTaskId = mTaskId[0];
			}
			Log.e("MainTainAsyTask", "MainTainAsyTask end");
			return result;
		}

		@Override
		protected void onPostExecute(Integer result) {
			Log.e("MainTainAsyTask", "onPostExecute " + result);
			// A result of 0 means the job started, and polling begins. Any other value fails at
			// once: export or SD-card jobs post UPLOAD_FAILED, and the server send posts
			// SEND_FAILED.
			if (result == 0) {
				// 执行轮询数据操作
				EasyCheckUtils.sendMessage(mUpdateHandler, UPDATE_SCHLUDE, mMainType);
			} else {
				mScheduleDialogUtil.dismiss();
				if (EXPORT_RECORD.equals(mMainType)
						|| EXPORT_SDCARD.equals(mMainType)) {
					mUpdateHandler.sendEmptyMessage(UPLOAD_FAILED);
				} else if (MAINTAIN_COMPLETED.equals(mMainType)) {
					mUpdateHandler.sendEmptyMessage(SEND_FAILED);
				}
			}
			super.onPostExecute(result);
		}
	}

	/**
	 * Export run by the complete button when no operation record exists yet. No progress polling
	 * is used, and the handler result opens the completion dialog.
	 */
	private class MainTainCompleteAsyTask extends AsyncTask<Void, Void, Integer> {
		@Override
		protected void onPreExecute() {
			load();
			// Set before the export so the EXPORT_SUCCESS or EXPORT_FAILED handler opens the
			// completion dialog and hides the loader started here.
			isLastExport = true;
			super.onPreExecute();
		}

		@Override
		protected Integer doInBackground(Void... params) {
			mTaskId = new int[1];
			sMainTainType = "";
			int result = mGeneralImpl.exportMainTainRecord(
					16,
					EXPORT_FILE_SAVE_PATH,
					SharedPreferencesUtil.getInstance(mainActivity).getStartTime(),
					DateUtils.getCurrentTime(), mTaskId[0]);
			sExportRecordTaskId = mTaskId[0];
			return result;
		}

		@Override
		protected void onPostExecute(Integer result) {
			// Only -1 counts as failure. Any other value posts EXPORT_SUCCESS after a fixed
			// 5-second delay.
			if (result == -1) {
				EasyCheckUtils.sendMessage(mUpdateHandler, EXPORT_FAILED, null);
			} else {
				mUpdateHandler.sendEmptyMessageDelayed(EXPORT_SUCCESS, 5 * 1000);
			}
			super.onPostExecute(result);
		}
	}

	/**
	 * Polls the progress of the running job every 2 seconds on the Timer thread and forwards the
	 * percentage to the handler. It also counts stalled polls toward the timeout budgets.
	 */
	private class SchTimerTask extends TimerTask {
		private String mType;

		public SchTimerTask(String type) {
			mType = type;
		}

		public void run() {
			Message message = mUpdateHandler.obtainMessage();
			try {
				// An empty reply skips parsing, so it neither updates progress nor uses up a
				// timeout budget.
				String mJsonString = "";
				if (mType.equals(EXPORT_RECORD)) {
					mJsonString = mGeneralImpl
							.getDownloaddataProcess(mTaskId[0]);
					// The budget is checked before this poll's decrement. Polling keeps going
					// after a timeout only if something restarts the timer, because
					// refreshCurrentStatus frees it.
					if (mExportOutTime <= 0) {
						refreshCurrentStatus(EXPORT_TIME_OUT);
						mExportOutTime = 20;
					}
				} else {
					mJsonString = mGeneralImpl.getSendFileProcess(mTaskId[0]);
					if (mUpLoadOutTime <= 0) {
						refreshCurrentStatus(UPLOAD_TIME_OUT);
						mUpLoadOutTime = 20;
					}
				}
				if (!EasyCheckUtils.isEmpty(mJsonString)) {
					JSONObject mJsonObject = new JSONObject(mJsonString);
					// A reply without RESPONSE ends this poll with a failure code chosen by
					// sMainTainType: the two send types post SEND_FAILED, and anything else posts
					// UPLOAD_FAILED.
					if (!mJsonObject.has("RESPONSE")) {
						// 轮询失败
						if (sMainTainType.equals(MAINTAIN_COMPLETED)
								|| sMainTainType.equals(EXPORT_SDCARD)) {
							EasyCheckUtils.sendMessage(mUpdateHandler,
									SEND_FAILED, null);
						} else {
							EasyCheckUtils.sendMessage(mUpdateHandler,
									UPLOAD_FAILED, null);
						}
						return;
					}
					mJsonObject = mJsonObject.getJSONObject("RESPONSE");
					long mSendSize = mJsonObject.getInt("GETSIZE");
					long mTotalSize = mJsonObject.getInt("TOTALSIZE");

					Log.e("MyTimerTask mJsonString", mJsonString);
					// Percent is integer division: 3,000 of 12,000 bytes gives 25. Pending
					// progress messages are removed first so only the newest is shown.
					if (mTotalSize != 0) {
						mUpdateHandler.removeMessages(UPDATE_SCHEDUL_DATA);
						Log.e("mSendSize / mTotalSize",
								(mSendSize * 100) / mTotalSize +"%");
						message.what = UPDATE_SCHEDUL_DATA;
						Bundle bundle = new Bundle();
						bundle.putInt("sch",
								(int) ((mSendSize * 100) / mTotalSize));
						message.setData(bundle);
						mUpdateHandler.sendMessage(message);

						// A poll that reports 100% or more, or a total size of 0, uses up both
						// budgets by one.
						long sch = (mSendSize * 100) / mTotalSize;
						if (sch >= 100) {
							mUpLoadOutTime--;
							mExportOutTime--;
						}
					}else {
						mUpLoadOutTime--;
						mExportOutTime--;
					}
				}
			} catch (Exception e) {
				Log.e("MyTimerTask Exception", e.getMessage());
			}
		}
	}

	/**
	 * Shows the parent's loading state. It does nothing without a FragmentProfile parent, and
	 * unLoad mirrors it.
	 */
	public void load() {
		if(mParentFragment == null){
			return;
		}
		if(mParentFragment instanceof FragmentProfile){
			((FragmentProfile)mParentFragment).load();
		}
	}

	public void unLoad() {
	    if(mParentFragment == null){
	        return;
        }
		if(mParentFragment instanceof FragmentProfile){
			((FragmentProfile)mParentFragment).unLoad();
		}
	}

	/**
	 * With no new info and no cached fault, the device is shown as normal and all three check
	 * flags are set true. With no new info but a cached fault, the screen is left unchanged.
	 */
	private void updateListView(MainTainInfo mainTainInfo, int verifyType) {
		if (mainTainInfo != null) {
			setMainTainFault(mainTainInfo, verifyType);
		} else {
			if (myApp.getMainTainFault() == null) {
				mNotFaultText.setVisibility(View.VISIBLE);
				mNotFaultText.setText(mainActivity.getResources().getString(
						R.string.tv_operations_device_normal));
				mFaultView.setVisibility(View.GONE);
				isNormalStandard = true;
				isNormalRecord = true;
				isNormalStorage = true;
			}
		}
	}

	/**
	 * Merges only the non-null parts of the new info into the fault cached in MyApp, creating it
	 * if absent, and stores it back. Then it redraws the standard faults, recording and storage
	 * sections.
	 */
	private void setMainTainFault(MainTainInfo mainTainInfo, int verifyType) {
		mNotFaultText.setVisibility(View.GONE);
		mFaultView.setVisibility(View.VISIBLE);

		MainTainFault mMainTainFault = myApp.getMainTainFault();
		if (mMainTainFault == null) {
			mMainTainFault = new MainTainFault();
		}
		// A user check clears the confirmed flag, so recordDialog asks again about recording
		// status.
		if (verifyType == 1) {
			mMainTainFault.setVerify(false);
		}
		if (mainTainInfo != null) {
			if (mainTainInfo.getStandardFaultInfos() != null) {
				mMainTainFault.setStandardFaultInfos(mainTainInfo
						.getStandardFaultInfos());
			}
			if (mainTainInfo.getStorageInfo() != null) {
				mMainTainFault.setStorageInfo(mainTainInfo.getStorageInfo());
			}
			if (mainTainInfo.getRecordInfo() != null) {
				mMainTainFault.setRecordInfo(mainTainInfo.getRecordInfo());
			}
		}

		myApp.setMainTainFault(mMainTainFault);

		List<FaultInfo> faultInfos = mMainTainFault.getStandardFaultInfos();
		if (faultInfos != null && faultInfos.size() > 0) {
			mFaultListView.setVisibility(View.VISIBLE);
			mStandardNotText.setVisibility(View.GONE);
			setFaultAdapter(faultInfos);
		}else{
			mFaultListView.setVisibility(View.GONE);
			mStandardNotText.setVisibility(View.VISIBLE);
			isNormalStandard = true;
		}

		// A recording section with 0 channels shows "no data". With no recording info, recording
		// counts as normal and the deferred check is cleared.
		if (mMainTainFault.getRecordInfo() != null) {
			if (mMainTainFault.getRecordInfo().getChannelNum() == 0) {
				mVideoListView.setVisibility(View.GONE);
				mVideoTextView.setVisibility(View.VISIBLE);
				mVideoTextView.setText(mainActivity.getResources().getString(
						R.string.no_data));
			} else {
				// Already-confirmed results and the start-up fetch (type 2) are drawn directly.
				// For example, a type-1 check always opens recordDialog, because the confirmed
				// flag was just cleared.
				mVideoListView.setVisibility(View.VISIBLE);
				// 录像状态未确认且不是初始获取数据时 弹框确认
				if (mMainTainFault.isVerify() || verifyType == MAIN_GETDATA) {
					VideoInfoAdapter.videoListAdapter(mainActivity,
							mMainTainFault, R.layout.record_status_item,
							mVideoListView);
					if (mMainTainFault.isRecordNormal()) {
						mVideoTextView.setText(mainActivity.getResources()
								.getString(R.string.tv_device_status_normal));
					} else {
						mVideoTextView.setText(mainActivity.getResources()
								.getString(
										R.string.tv_device_status_not_normal));
					}
				} else {
					recordDialog(mainTainInfo, mMainTainFault);
				}
			}
		} else {
			isLaterVerify = false;
			isNormalRecord = true;
			mVideoTextView.setVisibility(View.GONE);
			mMainTainFault.setRecordNormal(isNormalRecord);
		}

		// INVISIBLE keeps the list's space in the layout when there are no pass records, and
		// storage then counts as normal.
		StorageInfo storage = mMainTainFault.getStorageInfo();
		if (storage != null && storage.getPassRecords() != null && storage.getPassRecords().size() > 0) {
			mStorageListView.setVisibility(View.VISIBLE);
			storageDialog(storage, storage.getPassRecords(), mStorageListView);
		} else {
			mStorageListView.setVisibility(View.INVISIBLE);
			isNormalStorage = true;
		}
	}

	/**
	 * Each label is enabled only when its file or folder exists.
	 */
	private void setCompleteFilesEnabled(DialogUtil completeMaintainDialog) {
        TextView mPreFaultText = completeMaintainDialog.mDialogView.findViewById(R.id.tv_pre_fault);
        TextView mAfterFaultText = completeMaintainDialog.mDialogView.findViewById(R.id.tv_after_fault);
        TextView mExportRecordText = completeMaintainDialog.mDialogView.findViewById(R.id.tv_export_record);
        TextView mTakePictureText = completeMaintainDialog.mDialogView.findViewById(R.id.tv_take_picture);
        TextView mCameraShotSnopText = completeMaintainDialog.mDialogView.findViewById(R.id.tv_camera_shotsnop);

        boolean isExistPreFaultFile = FileUtils.isExistFiles(Constant.SAVE_FILES_PATH,
                "Previous_Fault.txt");
        mPreFaultText.setEnabled(isExistPreFaultFile);

        boolean isExistAfterFaultFile = FileUtils.isExistFiles(Constant.SAVE_FILES_PATH,
                "Current_Fault.txt");
        mAfterFaultText.setEnabled(isExistAfterFaultFile);

        boolean isExistExportRecordFile = FileUtils.isExistFiles(Constant.SAVE_FILES_PATH,
                "Operate_Record.txt");
        mExportRecordText.setEnabled(isExistExportRecordFile);

        boolean isExistTakePictureFile = FileUtils.isExistFiles(Constant.getMaintainCameraDirPath());
        mTakePictureText.setEnabled(isExistTakePictureFile);

        boolean isExistCameraShotSnopFile = FileUtils.isExistFiles(Constant.SAVE_SNOPSHOT_FILES_PATH);
        mCameraShotSnopText.setEnabled(isExistCameraShotSnopFile);
    }

    /**
     * Lists per-channel recording status for the user to judge. "Normal" and "abnormal" set
     * isNormalRecord and mark the fault as confirmed. "Later" hides the status and caches the
     * info, which showChoiceDialog reuses.
     */
    private void recordDialog(final MainTainInfo mainTainInfo,
			final MainTainFault mainTainFault) {
		final DialogUtil mRecordDialogUtil = new DialogUtil(mainActivity,
				R.layout.maintain_record_dialog, 0.65, 0.6525);
		final ListView mRecordListView = mRecordDialogUtil.mCommonDialog
				.findViewById(R.id.record_listview);
		Button mRecordNormalHardButton = mRecordDialogUtil.mCommonDialog
				.findViewById(R.id.btn_operations_record_normal);
		Button mRecordAbnormalHardButton = mRecordDialogUtil.mCommonDialog
				.findViewById(R.id.btn_operations_record_abnormal);
		Button mLaterVerifyButton = mRecordDialogUtil.mDialogView
				.findViewById(R.id.btn_operations_record_later_verify);

		VideoInfoAdapter.videoListAdapter(mainActivity, mainTainFault,
				R.layout.record_dialog_item, mRecordListView);
		mRecordDialogUtil.show();

		mRecordNormalHardButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mRecordDialogUtil.dismiss();

				isNormalRecord = true;
				isLaterVerify = false;
				mainTainFault.setRecordNormal(isNormalRecord);
				mainTainFault.setVerify(true);
				VideoInfoAdapter.videoListAdapter(mainActivity, mainTainFault,
						R.layout.record_status_item, mVideoListView);
				mVideoTextView.setVisibility(View.VISIBLE);
				mVideoTextView.setText(getResources().getString(
						R.string.tv_device_status_normal));
				myApp.setMainTainFault(mainTainFault);
			}
		});
		mRecordAbnormalHardButton
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mRecordDialogUtil.dismiss();
						isNormalRecord = false;

						isLaterVerify = false;
						mainTainFault.setRecordNormal(isNormalRecord);
						mainTainFault.setVerify(true);
						VideoInfoAdapter.videoListAdapter(mainActivity,
								mainTainFault, R.layout.record_status_item,
								mVideoListView);
						mVideoTextView.setVisibility(View.VISIBLE);
						mVideoTextView.setText(mainActivity.getResources()
								.getString(
										R.string.tv_device_status_not_normal));
						myApp.setMainTainFault(mainTainFault);
					}
				});

		mLaterVerifyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mRecordDialogUtil.dismiss();
				isLaterVerify = true;
				mVideoTextView.setVisibility(View.GONE);
				myApp.setMainTainInfo(mainTainInfo);
			}
		});
	}

	/**
	 * Sets isNormalStorage from the storage info and binds one row per pass record into the given
	 * list. No separate dialog is shown.
	 */
	private void storageDialog(final StorageInfo storageInfo,
			List<PassRecord> list, final ListView listView) {

		isNormalStorage = storageInfo.isNormal();
		CommonAdapter<PassRecord> adapter = new CommonAdapter<PassRecord>(mainActivity, list,
                R.layout.storage_dialog_item) {
            @Override
            public void convert(ViewHolder holder, PassRecord passRecord, int position) {
                TextView tvHint = holder.getConvertView()
                        .findViewById(R.id.tv_storage_dialog_storage_device);
                StringBuffer buffer = new StringBuffer();

                // A hard disk row also gets its health after a "、" separator, e.g.
                // "<type>:<status>、<health>". SD card and USB rows stop after the status.
                if (passRecord.getStorgeType() == HDD) {
                    buffer.append(passRecord.getStorgeType(mainActivity));
                    buffer.append(":");
                    buffer.append(passRecord.getStorgeStatus(mainActivity));
                    buffer.append("、");
                    buffer.append(passRecord.getHealthStatus(mainActivity));
                } else {
                    buffer.append(passRecord.getStorgeType(mainActivity));
                    buffer.append(":");
                    buffer.append(passRecord.getStorgeStatus(mainActivity));
                }
                tvHint.setText(buffer.toString());
            }
        };
		listView.setAdapter(adapter);
	}

	/**
	 * Turns fault infos into maps keyed "faultName" for a SimpleAdapter. A non-empty map list
	 * marks the standard check abnormal, and an empty one marks it normal and shows the normal
	 * text.
	 */
	private void setFaultAdapter(List<FaultInfo> faultInfos) {
		List<Map<String, String>> maps = GsonUtils.getFaultMapList(myApp,
				faultInfos);

		if (maps != null && maps.size() > 0) {
			SimpleAdapter adapter = new SimpleAdapter(mainActivity, maps,
					R.layout.item_simple_fault,
					new String[] { "faultName" },
					new int[] { R.id.tv_fault_name });
			mFaultListView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			isNormalStandard = false;
		} else {
			isNormalStandard = true;
			mStandardNotText.setVisibility(View.VISIBLE);
			mStandardNotText.setText(mainActivity.getResources().getString(
					R.string.tv_operations_device_normal));
			mFaultListView.setVisibility(View.GONE);
		}
	}

	/**
	 * Shows the archive size. The hidden negative button leaves the positive one, which records
	 * the archive in the stored task list. The negative handler would delete the archive on a
	 * worker thread.
	 */
	private void fileDialog() {
		final String fileSize = FileSizeUtil.getAutoFileOrFilesSize(Constant.SAVE_LAST_FILES_PATH + mZipFilesName);
		final DialogUtil mFileDialog = new DialogUtil(mainActivity,
				R.layout.common_dialog, 0.5, 0.625);
		TextView mTitleTextView = mFileDialog.mDialogView
				.findViewById(R.id.common_title);
		mTitleTextView.setText(mainActivity.getResources().getString(R.string.tv_operationd_dialog_flie_size));
		TextView mContentTextView = mFileDialog.mDialogView
				.findViewById(R.id.common_content);
		Button cancelBtn = mFileDialog.mDialogView.findViewById(
				R.id.common_negative);
		cancelBtn.setVisibility(View.GONE);
		mContentTextView
				.setText(mainActivity
						.getResources()
						.getString(R.string.tv_operations_dialog_file_current_size)
						+ fileSize
						+ mainActivity.getResources().getString(
								R.string.tv_operations_dialog_file_upload));
		mFileDialog.show();
		mFileDialog.mCommonDialog.findViewById(
				R.id.common_positive).setOnClickListener(v -> {
                mFileDialog.dismiss();
                addToMaintainRecordList();
            });
        mFileDialog.mCommonDialog.findViewById(R.id.common_negative)
                .setOnClickListener(v -> {
                    mFileDialog.dismiss();
                    new Thread(() -> {
                        if (FileUtils.isExistFiles(Constant.SAVE_LAST_FILES_PATH + mZipFilesName)) {
                            FileUtils.deleteFile(Constant.SAVE_LAST_FILES_PATH +
                                    mZipFilesName);
                        }
                    }).start();
                });
    }

	// 添加到历程记录
    private void addToMaintainRecordList() {
        // Appends an unfinished TaskInfo with staff name, time and archive name to the list kept
        // in preferences, creating the list when none is stored, and writes the whole list back.
        TaskInfo taskInfo = new TaskInfo();
        List<TaskInfo> taskInfos = SharedPreferencesUtil.getInstance(mainActivity).getTaskInfosList();
        String mainTainStaffName = SharedPreferencesUtil.getInstance(mainActivity).getMainTainStaffName();
        if (taskInfos == null) {
            taskInfos = new ArrayList<>();
        }
        taskInfo.setFinish(false);
        taskInfo.setUserName(mainTainStaffName);
        taskInfo.setMainTainTime(DateUtils.getCurrentDateTime());
        taskInfo.setFilePath(mZipFilesName);
        taskInfos.add(taskInfo);
        SharedPreferencesUtil.getInstance(mainActivity)
                .putTaskInfosList(taskInfos);
    }

    /**
     * Posts Path and Action=Inform. An empty path asks the server for FTP settings, and the
     * reply's FtpIp and FtpPort start the upload. A non-empty path confirms a finished upload with
     * UPLOAD_SUCCESS. Both need Code 200 and Result true. JSON errors are only logged.
     */
    private void getRepairRecord(String oneUrl, final String mFtpPath) {
        RequestParams mRequestParams = new RequestParams();
        mRequestParams.addBodyParameter("Path", mFtpPath);
        mRequestParams.addBodyParameter("Action", "Inform");
        HttpUtils http = new HttpUtils();

        http.send(HttpRequest.HttpMethod.POST, oneUrl, mRequestParams,
                new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        EasyCheckUtils.sendMessage(mUpdateHandler, UPLOAD_FAILED,
                                null);
                        Log.e("onFailure", "onFailure" + DateUtils.getCurrentFormatTime());
                        unLoad();
                    }

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						try {
							JSONObject mJsonObject = new JSONObject( responseInfo.result);
							int mCode = mJsonObject.getInt("Code");
							boolean result = mJsonObject.getBoolean("Result");
							Log.e("mJsonObject", mJsonObject.toString());
							if (mCode == 200 && result) {
								if (!EasyCheckUtils.isEmpty(mFtpPath)) {
									EasyCheckUtils.sendMessage(mUpdateHandler,
											UPLOAD_SUCCESS, null);
									Log.e("onSuccess", "onSuccess" + DateUtils.getCurrentFormatTime());
								} else {
									// Removes any queued FTP start so a repeated reply begins only
									// one upload. A reply lacking FtpIp or FtpPort posts nothing.
									mUpdateHandler.removeMessages(CONNETCT_FTPSERVER);
									if (mJsonObject.has("FtpIp") && mJsonObject.has("FtpPort")) {
										String mFtpIp = mJsonObject.getString("FtpIp");
										int mFtpPort = mJsonObject.getInt("FtpPort");
										Bundle bundle = new Bundle();
										bundle.putString("mFtpIp", mFtpIp);
										bundle.putInt("mFtpPort", mFtpPort);
										Message message = mUpdateHandler.obtainMessage();
										message.setData(bundle);
										message.what = CONNETCT_FTPSERVER;
										mUpdateHandler.sendMessage(message);
									}
								}
							} else {
								EasyCheckUtils.sendMessage(mUpdateHandler,
										UPLOAD_FAILED, null);
							}
						} catch (JSONException e) {
							Log.e("JSONException", e.getMessage());
						}
					}
				});
	}

    /**
     * Zips the staging folder into SAVE_LAST_FILES_PATH under a fresh timestamped name, empties
     * the staging folder, then shows fileDialog with the archive size.
     */
    private class ZipFilesAsyTask extends AsyncTask<Void, Void, Void> {

        private int mUpLoadType;

        public ZipFilesAsyTask(int upLoadType) {
            mUpLoadType = upLoadType;
        }

        @Override
        protected void onPreExecute() {
            load();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            mZipFilesName = DateUtils.getCurrentTimestamp() + ".ML";
            FileUtils.zipFolder(mainActivity, Constant.SAVE_FILES_PATH,
                    Constant.SAVE_LAST_FILES_PATH + mZipFilesName);
            FileUtils.deleteAllFiles(new File(Constant.SAVE_FILES_PATH));
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            unLoad();
            fileDialog();
            super.onPostExecute(result);
        }
    }
	/**
	 * Chooses the first reachable base URL. On success it asks for FTP settings on a new thread,
	 * and when neither URL answers it reports UPLOAD_FAILED.
	 */
	private class UpLoadFileToServerAsyTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected Boolean doInBackground(Void... params) {
            if (WifiUitl.isNetworkAvailable(mainActivity, mOneUrlString)) {
                mUpLoadUrlString = mOneUrlString + "/RepairRecord.do";
                return true;
            } else if (WifiUitl.isNetworkAvailable(mainActivity, mTwoUrlString)) {
                mUpLoadUrlString = mTwoUrlString + "/RepairRecord.do";
                return true;
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        getRepairRecord(mUpLoadUrlString, "");
                    }
                }).start();
            } else {
                unLoad();
                EasyCheckUtils.sendMessage(mUpdateHandler, UPLOAD_FAILED, null);
            }
            super.onPostExecute(result);
        }
    }
	/**
	 * Tries the default FtpManager credentials, then the second pair. It uploads the archive to
	 * "/RepairRecord/<date>/". Progress and completion are posted to the handler, and IOExceptions
	 * are only logged.
	 */
	private void upLoadFile(Bundle bundle) {
		boolean isOK = mFtpManager.isConnect(bundle.getString("mFtpIp"),
				bundle.getInt("mFtpPort"), FtpManager.sUserName,
				FtpManager.sPassWord);
		if (!isOK) {
			isOK = mFtpManager.isConnect(bundle.getString("mFtpIp"),
					bundle.getInt("mFtpPort"), FtpManager.sUserName_1366,
					FtpManager.sPassWord_1366);
		}
		if (isOK) {
			try {
                mFtpManager.uploadSingleFile(Constant.SAVE_LAST_FILES_PATH,
                        mZipFilesName, "/RepairRecord/" + DateUtils.getCurrentDateTime() + "/", new FtpManager.UploadProgressListener() {
                            @Override
                            public void onUploadProgress(int uploadStatus, long currentSize, File sourceFile) {
                                // 1 上传完成 0 上传中
                                if (uploadStatus == 1) {
                                    EasyCheckUtils.sendMessage(mUpdateHandler, UPDATE_SUCCESS, null);
                                } else if (uploadStatus == 0) {
                                    // The float division keeps the long sizes from truncating to
                                    // 0. For example, 512 KB of 2,048 KB gives 25.
                                    int mUpLoadSchedule = (int) ((currentSize / (float) sourceFile.length()) * 100);
                                    EasyCheckUtils.sendMessage(mUpdateHandler, UPDATE_SCH, mUpLoadSchedule);
                                }
                            }
                        });
            } catch (IOException e) {
                Log.e("IOException", e.getMessage());
            }
		} else {
			EasyCheckUtils.sendMessage(mUpdateHandler, UPLOAD_FAILED, null);
		}
	}

	/**
	 * Hides the fault panel and shows the outcome of the last completion, syncing sMainTainStatus
	 * to it: 1 while maintenance is incomplete, 2 when complete.
	 */
	private void updateMaintainStatus(){
		mNotFaultText.setVisibility(View.VISIBLE);
		mFaultView.setVisibility(View.GONE);
		if (!isMainTainComplete) {
			mNotFaultText.setText(mainActivity.getResources().getString(
					R.string.tv_operations_device_maintaining));
			sMainTainStatus = 1;
		} else {
			mNotFaultText.setText(mainActivity.getResources().getString(
					R.string.tv_operations_device_normal));
			sMainTainStatus = 2;
		}
	}
	
	/**
	 * cancel(true) interrupts the task and keeps onPostExecute from running. Nulling the field
	 * lets the next caller start a new task.
	 */
	private void freeDeviceAsyTask() {
		if (mDeviceVerifyAsyTask != null) {
			mDeviceVerifyAsyTask.cancel(true);
			mDeviceVerifyAsyTask = null;
		}
	}

	private void freeMainTainAsyTask() {
		if (mMainTainAsyTask != null) {
			mMainTainAsyTask.cancel(true);
			mMainTainAsyTask = null;
		}
	}

	private void freeUpdateTimer() {
		if (mUpdateTimer != null) {
			mUpdateTimer.cancel();
			mUpdateTimer = null;
		}
		if (mSchTimerTask != null) {
			mSchTimerTask.cancel();
			mSchTimerTask = null;
		}
	}


	private void freeUpLoadFilesAsyTask(){
		if(mZipFilesAsyTask != null){
			mZipFilesAsyTask.cancel(true);
			mZipFilesAsyTask = null;
		}
	}
	private void freeUpLoadFileToServerAsyTask() {
		if (mUpLoadFileToServerAsyTask != null) {
			mUpLoadFileToServerAsyTask.cancel(true);
			mUpLoadFileToServerAsyTask = null;
		}
	}

	/**
	 * Makes every maintenance button clickable only for a logged-in user.
	 */
	public void setButtonClick() {
        boolean isLogin = SharedPreferencesUtil.getInstance(mainActivity)
                .isLogin();
        mDeviceVerifyButton.setClickable(isLogin);
        mMaintainTakePicButton.setClickable(isLogin);
        mExportMaintainRecordButton.setClickable(isLogin);
        mCameraSnotButton.setClickable(isLogin);
        mMaintainCompleteButton.setClickable(isLogin);
    }

	private void setViewVisibility(boolean flag, boolean completeFlagvisiable) {
	}
	private void captureSlipPictures() {
	}

	/**
	 * "Revalidate" starts a new countdown check. Otherwise the info cached by "later" is redrawn
	 * as type 1, which reopens recordDialog when recording info is present.
	 */
	private void showChoiceDialog(){
		final DialogUtil mDialogUtil = new DialogUtil(mainActivity, R.layout.dialog_choice_verify,0.5,0.4);
		final RadioGroup group = mDialogUtil.mCommonDialog.findViewById(R.id.rg_dialog_verify);
		mDialogUtil.show();
		View view = mDialogUtil.mCommonDialog.findViewById(
				R.id.common_positive);

		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId){
					case R.id.rb_dialog_later_verification:
						// 取消重新校验
						isRevalidate = false;
						break;
					case R.id.rb_dialog_revalidation:
						// 重新校验
						isRevalidate = true;
						break;
					default:
						break;
				}
			}
		});

		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDeviceVerifyButton.setClickable(true);
				if(isRevalidate){
					timeDialog();
				}else{
					MainTainInfo mainTainInfo = myApp.getMainTainInfo();
					updateListView(mainTainInfo,1);
				}
				mDialogUtil.dismiss();
			}
		});
	}

	@Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }

    private void freeAllAsyTask() {
		// 取消所有的异步操作
		freeDeviceAsyTask();
		// Cancels every running check, job, timer and the capture subscription.
		freeMainTainAsyTask();
		freeUpLoadFileToServerAsyTask();
		freeUpdateTimer();
		freeVerifyTimer();
		if (mCaptureDisposable != null && !mCaptureDisposable.isDisposed()) {
			mCaptureDisposable.dispose();
		}
	}

	// Toast提示未登陆
    private void loginToast() {
        // Reminds the user to log in when the preferences show no login.
        if (!SharedPreferencesUtil.getInstance(mainActivity)
                .isLogin()) {
            ToastUtils.getInstance().showToast(mainActivity,
					mainActivity.getResources().getString(
							R.string.tv_operations_login_toast));
        }
    }

    /**
     * Each emitted car info stores its car number globally, which the complete button requires,
     * and calls getAndSetDebugMode(0). Null emissions are ignored.
     */
    private void initViewModel(){

		QuickSettingViewModel viewModel = ViewModelProviders.of(this).get(QuickSettingViewModel.class);
		viewModel.getRipCarinfo().observe(this, new Observer<RipCarinfo>() {
			@Override
			public void onChanged(RipCarinfo ripCarinfo) {
				if(ripCarinfo == null){
					return ;
				}

				GlobalDataUtils.getInstance().setCarNumber(ripCarinfo.getCarNumber());
				// Fragment每次可见 重新获取debug状态
				viewModel.getAndSetDebugMode(0);
			}
		});
		viewModel.getCarInfo();
	}
}
