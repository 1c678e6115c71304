/*
 * Lets the user choose which recorded data to export for a time range, shows the estimated size of
 * that data, and polls the state of external storage. onCreate reads the arguments from
 * newInstance and starts a timer that runs a storage query every 10 seconds; the result of each
 * query updates the USB text. onCreateDialog builds the view and starts a size query for the
 * selected data type, and each radio change cancels the running size query and starts another. OK
 * passes the type and the last delivered sizes to the OK listener, and onDestroy cancels the size
 * query and stops the timer.
 */
package com.garritix.timeline;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garritix.video.view.biz.BaseBiz;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The dialog is its own click and radio-group listener, so onClick and onCheckedChanged both
 * choose what to do by view id.
 */
public class FragmentExportOptionDialog extends android.support.v4.app.DialogFragment implements android.view.View.OnClickListener,RadioGroup.OnCheckedChangeListener {
	/**
	 * Set by setOnOKListener. While it is null, the OK button does nothing, and it does not even
	 * dismiss the dialog.
	 */
	private onOkListener mOnOKListener;

	// 取消监听
	public interface onCancelListener {
		void cancelListener();
	}

	/**
	 * Same rule as the OK listener: while this is null, the cancel button leaves the dialog open.
	 */
	private onCancelListener mOnCancelListener;

	/**
	 * Argument keys shared by both newInstance methods and onCreate. Change one side without the
	 * other and onCreate reads null strings or zero ints.
	 */
	private static final String DATE = "date";
	private static final String START_TIME = "starttime";
	private static final String END_TIME = "endtime";
	// tse
	private static final String LOGIN_TSE = "tse";
	// channelbit
	private static final String CHANNEL_BIT = "channelBit";
	// stype
	private static final String STREAM_TYPE = "streamType";
	// storage
	private static final String STORAGE_TYPE = "storage";
	// 取消按钮
	private Button mCancelBtn;
	// 确定按钮
	private Button mOkBtn;
	private static final String TAG = "FragmentExportOptionDialog";
	/**
	 * Fixed on, so every lifecycle callback and query result is logged at debug level.
	 */
	private static final boolean DEBUG = true;
	private String mStartTime;
	private TextView mStartTimeTextView;
	private String mEndTime;
	private TextView mEndTimeTextView;
	private String mDate;
	private TextView mFileSizeTextView;
	private RadioButton mAviDataBtn;
	private RadioButton mPoolDataBtn;
	private RadioGroup mDataGroup;
	private ProgressBar mQueryFileSizeProgressBar;
	// 导出的数据来源
	private ExportDataType mDataType = ExportDataType.VIDEO_POOL;
	// 流类型
	private int mStreamType;
	// 通道
	private int mChannelBit;

	/**
	 * Holds the newest size query. It is replaced on each radio change and cancelled in onDestroy.
	 */
	private QueryFileSzieAsyncTask mQueryFileSzieAsyncTask;
	/**
	 * Replaced on every timer tick. onCheckedChanged and stopTimer cancel it and clear it.
	 */
	private QueryUSBStateAsyncTask mQueryUsbStateAsyncTask;
	// 查询接口
	private ITimelineBiz mITimelineBiz = new TimelineImpl();

	/**
	 * Sizes copied from the last size query whose result was delivered, then handed to the OK
	 * listener. Both stay 0 until the first query completes.
	 */
	private long mVideoFileSize;
	private long mBlackboxFileSize;
	
	//检测USB状态定时任务
	private Timer mTimer;
	// usb状态标志:true已经插入,false未插入
	private boolean mUsbStatus = false;
	// usb状态文件
	private TextView mUSBStateTextView;

	/**
	 * Values for mUsbStatus. They are also compared against the boolean tag kept on the USB text
	 * view.
	 */
	private static final boolean EXIST = true;
	private static final boolean NO_EXIST = false;
	//自家日志查询方式
	private int storageType = 0;
	//自家登录设备方式
	private int loginTse = 0;
	/**
	 * Filled in the background by each USB query and read by that query's onPostExecute. It stays
	 * null until the first query finishes.
	 */
	private StorageInfoEntity mStorageInfoEntity;
	
	//查询文件大小的等待框
	private View mLoadingView;
	/**
	 * Short form. Storage type and login mode are not put in the bundle, so onCreate reads both as
	 * 0. That selects the loginTse 0 query path and a storage bit of 1 << 0 = 1.
	 */
	public static FragmentExportOptionDialog newInstance(int streamType,
			int channelBit, String date, String startTime, String endTime) {
		FragmentExportOptionDialog fragment = new FragmentExportOptionDialog();
		Bundle args = new Bundle();
		args.putString(START_TIME, startTime);
		args.putString(END_TIME, endTime);
		args.putInt(STREAM_TYPE, streamType);
		args.putInt(CHANNEL_BIT, channelBit);
		args.putString(DATE, date);
		fragment.setArguments(args);
		return fragment;
	}
	
	/**
	 * @param streamType
	 * @param channelBit
	 * @param date
	 * @param startTime
	 * @param endTime
	 * @param storageType 自家存储方式
	 * @param loginTse 自家登录方式
	 * @return
	 */
	public static FragmentExportOptionDialog newInstance(int streamType,
			int channelBit, String date, String startTime, String endTime,int storageType,int loginTse) {
		// With loginTse 1, the size query sends the stream type and storage type as single-bit
		// masks. For example, storageType 2 is sent as 4.
		FragmentExportOptionDialog fragment = new FragmentExportOptionDialog();
		Bundle args = new Bundle();
		args.putString(START_TIME, startTime);
		args.putString(END_TIME, endTime);
		args.putInt(STREAM_TYPE, streamType);
		args.putInt(CHANNEL_BIT, channelBit);
		args.putString(DATE, date);
		args.putInt(STORAGE_TYPE, storageType);
		args.putInt(LOGIN_TSE, loginTse);
		fragment.setArguments(args);
		return fragment;
	}

	public FragmentExportOptionDialog() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (DEBUG) {
			Log.d(TAG, "onCreate()");
		}
		super.onCreate(savedInstanceState);
		// Both newInstance methods set arguments. Without them the time strings stay null, and the
		// size query builds its range from those strings.
		if (getArguments() != null) {
			mStartTime = getArguments().getString(START_TIME);
			mEndTime = getArguments().getString(END_TIME);
			mStreamType = getArguments().getInt(STREAM_TYPE);
			mChannelBit = getArguments().getInt(CHANNEL_BIT);
			mDate = getArguments().getString(DATE);
			storageType = getArguments().getInt(STORAGE_TYPE);
			loginTse = getArguments().getInt(LOGIN_TSE);
		}
		// USB polling starts before any view exists. The USB result handler skips the view update
		// while the activity or the text view is null.
		startTimer();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (DEBUG) {
			Log.d(TAG, "onCreateView()");
		}
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		if (DEBUG) {
			Log.d(TAG, "onCreateDialog()");
		}
		// The whole UI is built here; onCreateView only logs and defers to the superclass.
		Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
		View v = getActivity().getLayoutInflater().inflate(
				R.layout.export_option_dialog, null);

		mOkBtn = (Button) v.findViewById(R.id.timestamp_btn_ok);
		mOkBtn.setOnClickListener(this);

		mCancelBtn = (Button) v.findViewById(R.id.timestamp_btn_cancel);
		mCancelBtn.setOnClickListener(this);

		mStartTimeTextView = (TextView) v.findViewById(R.id.start_time_textview);
		mStartTimeTextView.setText(mStartTime);

		mEndTimeTextView = (TextView) v.findViewById(R.id.end_time_textview);
		mEndTimeTextView.setText(mEndTime);

		mFileSizeTextView = (TextView) v.findViewById(R.id.file_size_textview);

		mQueryFileSizeProgressBar = (ProgressBar) v
				.findViewById(R.id.query_file_size_progressbar);

		mAviDataBtn = (RadioButton) v.findViewById(R.id.avi_data_btn);
		// mDataType starts as VIDEO_POOL. These checks let the button the layout checks at first
		// override that default before the first size query.
		if (mAviDataBtn.isChecked()) {
			mDataType = ExportDataType.VIDEO_AVI;
		}

		mPoolDataBtn = (RadioButton) v.findViewById(R.id.pool_data_btn);
		if (mPoolDataBtn.isChecked()) {
			mDataType = ExportDataType.VIDEO_POOL;
		}

		mDataGroup = (RadioGroup) v.findViewById(R.id.data_group);
		mDataGroup.setOnCheckedChangeListener(this);

		// USB检测状态
		mUSBStateTextView = (TextView) v.findViewById(R.id.usb_state);
		// The tag records the USB state last shown, starting as false. The USB task compares
		// against it so the text changes only when the state changes.
		mUSBStateTextView.setTag(mUsbStatus);
		
		mLoadingView = v.findViewById(R.id.loading_layout);

		dialog.setContentView(v);
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.CENTER);
		int width = dialogWindow.getWindowManager().getDefaultDisplay()
				.getWidth();
		int height = dialogWindow.getWindowManager().getDefaultDisplay()
				.getHeight();
		
		// Sizes the dialog to half the display in each dimension; for example, a 1280x720 display
		// gives 640x360.
		lp.width = width * 1 / 2;
		lp.height = height * 1 / 2;
		dialogWindow.setAttributes(lp);
		
		// The first size query uses the data type found above. Later queries are started from
		// onCheckedChanged.
		mQueryFileSzieAsyncTask = new QueryFileSzieAsyncTask();
		mQueryFileSzieAsyncTask.executeOnExecutor(BaseBiz.getMultiExe(),
				mDataType);
		
		return dialog;
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		// The type and sizes passed on are those the last completed query left. For VIDEO_AVI the
		// black-box size is 0.
		if (viewId == R.id.timestamp_btn_ok) {
			if (mOnOKListener != null) {
				mOnOKListener.okListener(mDataType, mVideoFileSize,
						mBlackboxFileSize);
				dismiss();
			}
		} else if (viewId == R.id.timestamp_btn_cancel) {
			if (mOnCancelListener != null) {
				mOnCancelListener.cancelListener();
				dismiss();
			}

		}
	}

	@Override
	public void dismiss() {
		if (DEBUG) {
			Log.d(TAG, "dismiss()");
		}
		super.dismiss();
	}

	@Override
	public void onAttach(Activity activity) {
		if (DEBUG) {
			Log.d(TAG, "onAttach()");
		}
		super.onAttach(activity);
	}

	@Override
	public void onDetach() {
		if (DEBUG) {
			Log.d(TAG, "onDetach()");
		}
		super.onDetach();
	}

	@Override
	public void onStart() {
		if (DEBUG) {
			Log.d(TAG, "onStart()");
		}
		super.onStart();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		if (DEBUG) {
			Log.d(TAG, "onSaveInstanceState()");
		}
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onStop() {
		if (DEBUG) {
			Log.d(TAG, "onStop()");
		}
		super.onStop();
	}

	@Override
	public void onDestroyView() {
		if (DEBUG) {
			Log.d(TAG, "onDestroyView()");
		}
		super.onDestroyView();
	}

	@Override
	public void onResume() {
		if (DEBUG) {
			Log.d(TAG, "onResume()");
		}
		super.onResume();
	}

	@Override
	public void onPause() {
		if (DEBUG) {
			Log.d(TAG, "onPause()");
		}
		super.onPause();
	}

	@Override
	public void onDestroy() {
		if (DEBUG) {
			Log.d(TAG, "onDestroy()");
		}
		super.onDestroy();
		// Under AsyncTask rules a cancelled task does not get onPostExecute. So a query that
		// finishes after destroy does not write to the views or the size fields.
		if (mQueryFileSzieAsyncTask != null) {
			mQueryFileSzieAsyncTask.cancel(true);
			mQueryFileSzieAsyncTask = null;
		}
		// Stops the 10-second timer and cancels any running USB query.
		stopTimer();
	}

	public void setOnOKListener(onOkListener mOnOKListener) {
		this.mOnOKListener = mOnOKListener;
	}

	public void setOnCancelListener(onCancelListener mOnCancelListener) {
		this.mOnCancelListener = mOnCancelListener;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (DEBUG) {
			Log.d(TAG, "onCheckedChanged()");
		}
		if (checkedId == R.id.avi_data_btn) {
			if (DEBUG) {
				Log.d(TAG, "avi data");
			}
			mDataType = ExportDataType.VIDEO_AVI;
		} else if (checkedId == R.id.pool_data_btn) {
			if (DEBUG) {
				Log.d(TAG, "pool data");
			}
			mDataType = ExportDataType.VIDEO_POOL;
		}

		// A radio change also drops the running USB query. The next timer tick starts a new one.
		if (mQueryUsbStateAsyncTask != null) {
			mQueryUsbStateAsyncTask.cancel(true);
			mQueryUsbStateAsyncTask = null;
		}
		
		// Each change of selection starts a fresh size query. The earlier size task is
		// cancelled, so only the newest one writes to the views.
		if (mQueryFileSzieAsyncTask != null) {
			mQueryFileSzieAsyncTask.cancel(true);
		}
		mQueryFileSzieAsyncTask = new QueryFileSzieAsyncTask();
		mQueryFileSzieAsyncTask.executeOnExecutor(BaseBiz.getMultiExe(),
				mDataType);
	}

	// 查询音视单个文件大小
	private class QueryFileSzieAsyncTask extends
			AsyncTask<ExportDataType, Void, Long> {
		// Sizes from this query; copied to the dialog's fields only when its result is delivered.
		private long mVideoFileSize;
		private long mBlackboxFileSize;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Runs on the main thread before the query. It hides the old size, shows progress and
			// disables OK, so the user cannot confirm an old size while a new one loads.
			mFileSizeTextView.setVisibility(View.GONE);
			mQueryFileSizeProgressBar.setVisibility(View.VISIBLE);
			mOkBtn.setEnabled(false);
			showLoadingView();
		}

		@Override
		protected void onPostExecute(Long result) {
			super.onPostExecute(result);
			// Only a task that finished without being cancelled gets here. Its own sizes replace
			// the dialog's, so OK reports the sizes of the query that was delivered.
			FragmentExportOptionDialog.this.mVideoFileSize = mVideoFileSize;
			FragmentExportOptionDialog.this.mBlackboxFileSize = mBlackboxFileSize;
			mFileSizeTextView.setVisibility(View.VISIBLE);
			mQueryFileSizeProgressBar.setVisibility(View.GONE);
			mOkBtn.setEnabled(true);
			// The total is shown through the decimal-unit formatter; for example, a result of
			// 2500000 is shown as 2.5MB.
			mFileSizeTextView.setText(converToG((double) result));
			hideLoadingView();
		}

		@Override
		protected Long doInBackground(ExportDataType... params) {
			Long result;
			// Called with no argument, the query returns a total of 0 and its sizes stay 0.
			if (params.length == 0) {
				if (DEBUG) {
					Log.d(TAG, "query record file size,params = 0");
				}
				result = 0l;
			} else {
				ExportDataType exportDataType = params[0];
				// Bit masks used on the loginTse 1 path and in the black-box query. Stream type 2
				// becomes 1 << 2 = 4, and storage type 0 becomes 1.
				int mStreamTypeBit = 1 << mStreamType;
				int mStorageTypeBit = 1 << storageType;
				if (exportDataType == ExportDataType.VIDEO_POOL) {
					// 音视频+视频
					//带上存储方式标志
					if (loginTse == 0) {
						// Each time is appended to the date string with its colons removed, so a
						// start time of 08:30:00 is sent as the date followed by 083000. loginTse
						// 0 passes the raw stream type and no storage bit. Any loginTse other than
						// 0 or 1 leaves the video size at 0.
						mVideoFileSize = mITimelineBiz.queryVideoFileSize(
								mStreamType, mDate
										+ mStartTime.replace(":", ""), mDate
										+ mEndTime.replace(":", ""),
								mChannelBit);
					}else if(loginTse == 1) {
						mVideoFileSize = mITimelineBiz.queryVideoFileSize(
								mStreamTypeBit, mDate
										+ mStartTime.replace(":", ""), mDate
										+ mEndTime.replace(":", ""),
								mChannelBit,mStorageTypeBit);
					}

					// The black-box size is queried the same way in both login modes, always with
					// the bit masks.
					mBlackboxFileSize = mITimelineBiz
							.queryBlackBoxFileSize(mStreamTypeBit, mDate
									+ mStartTime.replace(":", ""), mDate
									+ mEndTime.replace(":", ""), mChannelBit,mStorageTypeBit);
					if (DEBUG) {
						Log.d(TAG, "videoFileSize=" + mVideoFileSize
								+ ",blackboxFileSize=" + mBlackboxFileSize);
					}
					// The sum of the two sizes becomes the displayed total.
					result = mVideoFileSize + mBlackboxFileSize;
				} else if (exportDataType == ExportDataType.VIDEO_AVI) {
					// 视频
					if (loginTse == 0) {
						mVideoFileSize = mITimelineBiz.queryVideoFileSize(
								mStreamType, mDate
										+ mStartTime.replace(":", ""), mDate
										+ mEndTime.replace(":", ""),
								mChannelBit);
					}else if(loginTse == 1) {
						mVideoFileSize = mITimelineBiz.queryVideoFileSize(
								mStreamTypeBit, mDate
										+ mStartTime.replace(":", ""), mDate
										+ mEndTime.replace(":", ""),
								mChannelBit,mStorageTypeBit);
					}
					
					// AVI export has no black-box part, so that size is set to 0 and the total is
					// the video size alone.
					mBlackboxFileSize = 0l;
					if (DEBUG) {
						Log.d(TAG, "videoFileSize=" + mVideoFileSize);
					}
					result = mVideoFileSize;
				}else {
					// A type that matches neither branch gives a total of 0, and nothing is
					// queried.
					result =0l;
				}
			}
			return result;
		}

	}

	// 查询USB状态
	private class QueryUSBStateAsyncTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Starts as not present; only a storage entry of type 1 can change it.
			mUsbStatus = NO_EXIST;
			double totalFlashSize = 0;
			double lastFlashSize = 0;
			int unit = 0;
			if (mStorageInfoEntity != null) {
				int strorageCount = mStorageInfoEntity.getStrorageCount();
				// Inside this block this local array hides the storageType field.
				int[] storageType = mStorageInfoEntity.getStorageType();
				int[] storageStatus = mStorageInfoEntity.getStorageStatus();
				double[] storageTotalSize = mStorageInfoEntity
						.getStorageTotalSize();
				double[] storageLastSize = mStorageInfoEntity
						.getStorageLastSize();
				int[] storageUnit = mStorageInfoEntity.getStorageUnit(); 
				// The first entry of type 1 decides the state and supplies the sizes and unit.
				// Entries of other types are skipped, and if there is no type 1 entry the state
				// stays not present. The arrays must hold at least strorageCount items.
				for (int i = 0; i < strorageCount; i++) {
					int type = storageType[i];
					if(type==1) {
						int status = storageStatus[i];
						totalFlashSize = storageTotalSize[i];
						lastFlashSize = storageLastSize[i];
						unit = storageUnit[i];
						if (status == 0) {
							mUsbStatus = NO_EXIST;
							break;
						} else {
							mUsbStatus = EXIST;
							break;
						}
					}else {
						continue;
					}
				}
			}
			// The text is rewritten only when the state changes. A present device is shown once as
			// total/remaining and is not refreshed while it stays present. "Not present" replaces
			// the text only after a present state was shown.
			if (getActivity() != null && mUSBStateTextView != null) {
				if (mUsbStatus == EXIST) {
					boolean tag = (boolean) mUSBStateTextView.getTag();
					if (!tag) {
						mUSBStateTextView.setTextColor(getActivity()
								.getResources().getColor(
										R.color.text_half_transparent));
						// For example, a total of 64000 and a remaining size of 32000 with unit 2
						// show as 64.0GB/32.0GB.
						mUSBStateTextView
								.setText(converToG(totalFlashSize,unit) + "/"
										+ converToG(lastFlashSize,unit));
						mUSBStateTextView.setTag(true);
					}

				} else if (mUsbStatus == NO_EXIST) {
					boolean tag = (boolean) mUSBStateTextView.getTag();
					if (tag) {
						mUSBStateTextView.setTextColor(getActivity()
								.getResources().getColor(
										R.color.usb_no_exist_color));
						mUSBStateTextView
								.setText(getActivity().getText(R.string.no_exist));
						mUSBStateTextView.setTag(false);
					}
				}
			}
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Runs on the executor thread and stores the result in the shared field, which
			// onPostExecute then reads.
			mStorageInfoEntity = mITimelineBiz.queryStorageInfo();
			return null;
		}

	}

	/**
	 * The first run is immediate, then the task repeats every 10000 ms on the Timer's own thread.
	 * Each tick cancels the previous USB query before starting a new one.
	 */
	public void startTimer() {
		mTimer = new Timer();
		mTimer.schedule(new TimerTask() {

			@Override
			public void run() {
				if (mQueryUsbStateAsyncTask != null) {
					mQueryUsbStateAsyncTask.cancel(true);
					mQueryUsbStateAsyncTask = null;
				}
				mQueryUsbStateAsyncTask = new QueryUSBStateAsyncTask();
				mQueryUsbStateAsyncTask.executeOnExecutor(
						BaseBiz.getMultiExe(), new Void[0]);
			}
		}, 0, 10000);
	}

	/**
	 * Called from onDestroy. Each step checks for null and clears its field, so a second call does
	 * nothing.
	 */
	public void stopTimer() {
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
		if (mQueryUsbStateAsyncTask != null) {
			mQueryUsbStateAsyncTask.cancel(true);
			mQueryUsbStateAsyncTask = null;
		}
	}

	// 单位转换
	private String converToG(double src) {
		// Scales in decimal steps of 1000 and keeps one digit after the point, rounding halves up.
		// For example, 999 gives 999.0B, 1536000 gives 1.5MB and 1250000000 gives 1.3GB.
		if (src < 1000) {
			BigDecimal bigDecimal = new BigDecimal(src).setScale(1,
					RoundingMode.HALF_UP);
			double dstFlashSzie = bigDecimal.doubleValue();
			return dstFlashSzie + "B";
		} else if (src < 1000 * 1000) { // K
			BigDecimal bigDecimal = new BigDecimal(src / 1000).setScale(1,
					RoundingMode.HALF_UP);
			double dstFlashSzie = bigDecimal.doubleValue();
			return dstFlashSzie + "KB";
		} else if (src < 1000 * 1000 * 1000) { // M
			BigDecimal bigDecimal = new BigDecimal(src / 1000 / 1000).setScale(
					1, RoundingMode.HALF_UP);
			double dstFlashSzie = bigDecimal.doubleValue();
			return dstFlashSzie + "MB";
		} else if (src < (long) 1000 * 1000 * 1000 * 1000) { // G
			BigDecimal bigDecimal = new BigDecimal(src / 1000 / 1000 / 1000)
					.setScale(1, RoundingMode.HALF_UP);
			double dstFlashSzie = bigDecimal.doubleValue();
			return dstFlashSzie + "GB";
		} else if (src < (long) 1000 * 1000 * 1000 * 1000 * 1000) { // T
			BigDecimal bigDecimal = new BigDecimal(src / 1000 / 1000 / 1000
					/ 1000).setScale(1, RoundingMode.HALF_UP);
			double dstFlashSzie = bigDecimal.doubleValue();
			return dstFlashSzie + "TB";
		}
		// Values of 10^15 or more fall through and are shown unscaled with B.
		return src + "B";
	}
	
	/**
	 * The unit is how the device reported src. 0 means bytes, 1 KB, 2 MB, and 3 GB, and all of
	 * these display in GB. 4 means TB and displays unchanged. For example, unit 2 with 512000
	 * gives "512.0GB". Any other unit returns src with "B" unchanged.
	 */
	private String converToG(double src,int unit) {
		// Each larger unit divides by one factor of 1000 less, which is how units 0 to 3 all end
		// in GB. Unit 0 divides by 10^9, and unit 3 does not divide at all.
		if(unit==0) {
			BigDecimal bigDecimal = new BigDecimal(src / 1000 / 1000 / 1000)
					.setScale(1, RoundingMode.HALF_UP);
			double dstFlashSzie = bigDecimal.doubleValue();
			return dstFlashSzie + "GB";
		}else if(unit==1) {
			// 硬盘显示的是G MB 前端转
			BigDecimal bigDecimal = new BigDecimal(src / 1000 / 1000).setScale(
					1, RoundingMode.HALF_UP);
			double dstFlashSzie = bigDecimal.doubleValue();
			return dstFlashSzie + "GB";
		}else if(unit==2) {
			// 硬盘显示的是G KB 前端转
			BigDecimal bigDecimal = new BigDecimal(src / 1000).setScale(
					1, RoundingMode.HALF_UP);
			double dstFlashSzie = bigDecimal.doubleValue();
			return dstFlashSzie + "GB";
		}else if(unit==3) {
			// 硬盘显示的是G B 前端转
			BigDecimal bigDecimal = new BigDecimal(src).setScale(
					1, RoundingMode.HALF_UP);
			double dstFlashSzie = bigDecimal.doubleValue();
			return dstFlashSzie + "GB";
		}else if(unit==4) {
			// 硬盘显示的是T 前端转
			BigDecimal bigDecimal = new BigDecimal(src).setScale(
					1, RoundingMode.HALF_UP);
			double dstFlashSzie = bigDecimal.doubleValue();
			return dstFlashSzie + "TB";
		}
		return src + "B";
	}
	
	/**
	 * Each size query shows this view before it starts and hides it when its result is delivered.
	 * The null check covers calls made before the dialog view exists.
	 */
	public void showLoadingView() {
		if (mLoadingView != null) {
			mLoadingView.setVisibility(View.VISIBLE);
		}
	}

	/** 隐藏 */
	public void hideLoadingView() {
		if (mLoadingView != null) {
			mLoadingView.setVisibility(View.GONE);
		}
	}

	// 确定事件监听
	public interface onOkListener {
		/**
		 * Receives the chosen data type and the last delivered video and black-box sizes when OK
		 * is pressed.
		 */
		void okListener(ExportDataType dataType, long videoReocrdFileSize,
				long blackBoxRccordFileSize);
	}
}
