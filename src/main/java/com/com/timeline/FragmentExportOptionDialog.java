/*
 * Shows a dialog that lets the user pick an export format for a playback time range, shows how
 * large the matching recordings are and how much free space a USB storage device has, and passes
 * the choice to a listener. newInstance packs the range, channel mask and login value into
 * arguments, and onCreate reads them back and starts a 10-second storage poll. onCreateDialog
 * builds the view, picks which format buttons are visible from version flags and the login result,
 * and starts the first size query. Each format change cancels the running query and starts a new
 * one, which locks the OK button and format buttons until its result arrives. OK calls the
 * listener only when the size is nonzero and, unless exporting to the phone, fits in the free USB
 * space.
 */
package com.com.timeline;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.seldetor.video.biz.BaseBiz;
import com.seldetor.video.utils.GlobalDataUtils;
import com.symetia.common.STEnumType.STStreamType;
import com.symetia.ibase.IGeneral;
import com.symetia.ibase.IPlayBack;
import com.symetia.ibase.entity.ExportDataType;
import com.symetia.ibase.entity.StorageInfoEntity;
import com.symetia.netdevice.devtype.STNetDevDiskType;
import com.symetia.sdk2.ExceptionHandler;
import com.symetia.sdk2.biz.GeneralImpl;
import com.symetia.sdk2.biz.PlayBackImpl;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.versions.VersionManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

public class FragmentExportOptionDialog extends DialogFragment implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	private static final String TAG = FragmentExportOptionDialog.class
			.getSimpleName();
	private static final boolean DEBUG = true;
	private static final String START_TIME = "starttime";
	private static final String END_TIME = "endtime";
	private static final String STREAM_TYPE = "streamType";
	private static final String CHANNEL_BIT = "channelBit";
	private static final String DATE = "date";
	private static final String LOGIN_TSE = "tse";

	private static final String STORAGE_TB = "TB";
	private static final String STORAGE_GB = "GB";
	private static final String STORAGE_MB = "MB";
	private static final String STORAGE_KB = "KB";
	private static final String STORAGE_B = "B";
	private static final String STORAGE_TYPE = "storage";

	/**
	 * Tag values stored on mUSBStateTextView so each poll can tell which state the label already
	 * shows and skip redundant updates.
	 */
	private static final boolean NO_EXIST = false;

	private static final boolean EXIST = true;

	private TextView mStartTimeTextView;
	private TextView mEndTimeTextView;
	private Button mOkBtn;
	private Button mCancelBtn;
	private String mStartTime;
	private String mEndTime;
	private TextView mFileSizeTextView;
	private ProgressBar mQueryFileSizeProgressBar;
	/**
	 * Written by the size query on a background thread and read by onClick; zero blocks the
	 * export.
	 */
	private long mVideoFileSize;
	private RadioButton mAviDataBtn;
	private RadioButton mPoolDataBtn;
	private RadioButton mMP4ToMdvrBtn;
	private RadioButton mMP4ToPhoneBtn;
	/**
	 * Starts as pool data; the layout's initial checked button and later check changes override
	 * it.
	 */
	private ExportDataType mDataType = ExportDataType.VIDEO_POOL;
	private IGeneral mGeneralImpl = GeneralImpl.getInstance(0);
	/**
	 * Free USB space in bytes, or 0 while no device is reported.
	 */
	private double mUSBavailableSize;
	private StorageInfoEntity mStorageInfoEntity;
	private boolean mUsbStatus = false;
	/**
	 * Subscription of the storage poll; startTimer and stopTimer dispose it.
	 */
	Disposable mDisposable;
	private int loginTse = 0;

	/**
	 * Bit mask of channels passed unchanged to both size queries.
	 */
	private long mChannelBit;

	private onCancelListener mOnCancelListener;

	private onOkListener mOnOKListener;

	private Timer mTimer;
	private QueryFileSzieAsyncTask mQueryFileSzieAsyncTask;
	private String mDate;
	private IPlayBack mPlayBackImpl = PlayBackImpl.getInstance();
	/**
	 * 黑匣子视频大小
	 */
	private long mBlackboxFileSize;
	private TextView mUSBStateTextView;
	private RadioGroup mDataGroup;
	private View mLoadingView;

	/**
	 * Arguments go into a Bundle so they survive fragment recreation; onCreate reads them back
	 * under the same keys.
	 */
	public static FragmentExportOptionDialog newInstance(long channelBit,
														 String date, String startTime, String endTime, int tse) {

		FragmentExportOptionDialog fragmentExportOptionDialog = new FragmentExportOptionDialog();
		Bundle bundle = new Bundle();
		bundle.putString(START_TIME, startTime);
		bundle.putString(END_TIME, endTime);
		bundle.putLong(CHANNEL_BIT, channelBit);
		bundle.putString(DATE, date);
		bundle.putInt(LOGIN_TSE, tse);
		fragmentExportOptionDialog.setArguments(bundle);
		return fragmentExportOptionDialog;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		if (DEBUG) {
			Log.d(TAG, "onCreate()");
		}

		super.onCreate(savedInstanceState);

		if (getArguments() != null) {
			mStartTime = getArguments().getString(START_TIME);
			mEndTime = getArguments().getString(END_TIME);
			mChannelBit = getArguments().getLong(CHANNEL_BIT);
			mDate = getArguments().getString(DATE);
			loginTse = getArguments().getInt(LOGIN_TSE);
		}
		// Polling starts before any view exists; the subscriber skips UI work while
		// mUSBStateTextView is still null.
		startTimer();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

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

		Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View contentView = inflater.inflate(R.layout.export_option_dialog,
				null, false);
		mOkBtn = (Button) contentView.findViewById(R.id.timestamp_btn_ok);
		mOkBtn.setOnClickListener(this);
		mCancelBtn = (Button) contentView
				.findViewById(R.id.timestamp_btn_cancel);
		mCancelBtn.setOnClickListener(this);
		mStartTimeTextView = (TextView) contentView
				.findViewById(R.id.start_time_textview);
		mStartTimeTextView.setText(mStartTime);
		mEndTimeTextView = (TextView) contentView
				.findViewById(R.id.end_time_textview);
		mEndTimeTextView.setText(mEndTime);
		mFileSizeTextView = (TextView) contentView
				.findViewById(R.id.file_size_textview);
		// Version flag hides the whole export-capacity row.
		if (VersionManager.playback_showExportCapacity == false) {
			contentView.findViewById(R.id.layout_export_capacity).setVisibility(
					View.GONE);
		}
		mQueryFileSizeProgressBar = (ProgressBar) contentView
				.findViewById(R.id.query_file_size_progressbar);
		mPoolDataBtn = (RadioButton) contentView
				.findViewById(R.id.pool_data_btn);
		mAviDataBtn = (RadioButton) contentView.findViewById(R.id.avi_data_btn);
		mAviDataBtn.setOnCheckedChangeListener(this);
		mMP4ToMdvrBtn = (RadioButton) contentView.findViewById(R.id.mp4_mdvr_btn);
		mMP4ToMdvrBtn.setOnCheckedChangeListener(this);
		mMP4ToPhoneBtn = (RadioButton) contentView.findViewById(R.id.h264_phone_btn);
		mMP4ToPhoneBtn.setOnCheckedChangeListener(this);

		// The data type follows the layout's initial checks in this order: MP4, then AVI, then
		// pool. A later match wins, so pool takes precedence if several start checked.
		if (mMP4ToMdvrBtn.isChecked()) {
			mDataType = ExportDataType.VIDEO_MP4;
		}
		// New-platform logins hide AVI and keep MP4 only if its version flag allows; other logins
		// show each of the two only if its own flag allows.
		if (GlobalDataUtils.getInstance().getLoginResult().isNewPlayformVersion()) {
			mMP4ToMdvrBtn.setVisibility(View.VISIBLE);
			mAviDataBtn.setVisibility(View.GONE);

			if (VersionManager.playback_EXPORT_MP4_IN_PLATFORM_N9M2 == false){
				mMP4ToMdvrBtn.setVisibility(View.GONE);
			}

		} else {
			mAviDataBtn.setVisibility(View.VISIBLE);
			mMP4ToMdvrBtn.setVisibility(View.VISIBLE);

			if (VersionManager.playback_showExportAVI == false) {
				mAviDataBtn.setVisibility(View.GONE);
			}

			if (VersionManager.playback_EXPORT_MP4_IN_PLATFORM_N9M1_0 == false){
				mMP4ToMdvrBtn.setVisibility(View.GONE);
			}
		}
		// This flag forces both MP4 buttons visible, overriding any hiding above.
		if (VersionManager.playback_showExportMP4ToPhoneLocal) {
			contentView.findViewById(R.id.layout_export_to_phone).setVisibility(View.VISIBLE);
			contentView.findViewById(R.id.text_export_to_flash_title).setVisibility(View.VISIBLE);
			mMP4ToMdvrBtn.setVisibility(View.VISIBLE);
			mMP4ToPhoneBtn.setVisibility(View.VISIBLE);
		}

		if (mAviDataBtn.isChecked()) {
			mDataType = ExportDataType.VIDEO_AVI;
		}

		if (mPoolDataBtn.isChecked()) {
			mDataType = ExportDataType.VIDEO_POOL;
		}
		// The pool button gets its change listener here, after its initial state was read; the
		// other buttons got theirs above.
		mPoolDataBtn = (RadioButton) contentView
				.findViewById(R.id.pool_data_btn);
		mPoolDataBtn.setOnCheckedChangeListener(this);
		mDataGroup = (RadioGroup) contentView.findViewById(R.id.data_group);


		mUSBStateTextView = (TextView) contentView
				.findViewById(R.id.usb_state);
		// Seeds the tag with the current status so the poll's Boolean cast of the tag finds a
		// value to compare against.
		mUSBStateTextView.setTag(mUsbStatus);

		mLoadingView = contentView.findViewById(R.id.loading_layout);

		dialog.setContentView(contentView);
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.CENTER);
		// The window is sized from the display: a 1920x1080 screen gives a 960x720 dialog.
		int width = dialogWindow.getWindowManager().getDefaultDisplay()
				.getWidth();
		int height = dialogWindow.getWindowManager().getDefaultDisplay()
				.getHeight();
		lp.width = width / 2;
		lp.height = height * 2 / 3;
		dialogWindow.setAttributes(lp);
		if (VersionManager.playback_export_mp4_data_default) {
			// performClick checks the MP4 button, whose change listener sets the type and starts
			// the size query. Otherwise the query starts directly with the type chosen above.
			mMP4ToMdvrBtn.performClick();
			mMP4ToMdvrBtn.setChecked(true);
		} else {
			mQueryFileSzieAsyncTask = new QueryFileSzieAsyncTask();
			mQueryFileSzieAsyncTask.executeOnExecutor(BaseBiz.getMultiExe(),
					mDataType);
		}
		return dialog;
	}

	@Override
	public void onClick(View view) {

		if (view.getId() == R.id.timestamp_btn_ok) {
			// A zero size means the query found nothing or has not set a value, so the export is
			// refused.
			if (mVideoFileSize == 0) {
				Toast.makeText(getContext().getApplicationContext(), getString(R.string.video_size_error), Toast.LENGTH_SHORT).show();
				return;
			}
			// Phone export closes the dialog here and skips the space check, then still reaches
			// the listener below.
			if (mMP4ToPhoneBtn.isChecked()) {
				dismiss();
			}
			// Compares bytes with bytes: video 3,000,000,000 plus black box 500,000,000 is 3.5e9,
			// which passes against 4e9 free but fails against 3e9.
			if (!mMP4ToPhoneBtn.isChecked() && (mVideoFileSize + mBlackboxFileSize) > Double.valueOf(mUSBavailableSize).longValue()) {
				Toast.makeText(getContext().getApplicationContext(), getString(R.string.usb_storage_not_enough), Toast.LENGTH_SHORT).show();
				return;
			}

			// The dialog closes through this branch only if a listener is set.
			if (mOnOKListener != null) {
				mOnOKListener.okListener(mDataType, mVideoFileSize,
						mBlackboxFileSize);
				dismiss();
			}

		} else if (view.getId() == R.id.timestamp_btn_cancel) {

			if (mOnCancelListener != null) {
				mOnCancelListener.cancelListener();
				dismiss();
			}
		}

	}

	@Override
	public void onDestroy() {
		if (DEBUG) {
			Log.d(TAG, "onDestroy()");
		}
		super.onDestroy();
		// Cancelling with interruption stops a pending size query so it cannot update views after
		// the fragment is gone.
		if (mQueryFileSzieAsyncTask != null) {
			mQueryFileSzieAsyncTask.cancel(true);
			mQueryFileSzieAsyncTask = null;
		}
		// Ends the storage poll started in onCreate.
		stopTimer();
	}

	public void setOnOKListener(onOkListener onOKListener) {
		this.mOnOKListener = onOKListener;

	}

	/**
	 * Receives the chosen format and the two sizes in bytes; the black-box size is 0 for any
	 * format but pool.
	 */
	public interface onOkListener {
		void okListener(ExportDataType dataType, long videoFileSize,
						long blackboxFileSize);
	}

	public void setOnCancelListener(onCancelListener onCancelListener) {
		this.mOnCancelListener = onCancelListener;

	}

	public interface onCancelListener {
		void cancelListener();
	}

	/**
	 * Each run queries the size for one export type off the UI thread; onCheckedChanged keeps at
	 * most one run referenced.
	 */
	private class QueryFileSzieAsyncTask extends
			AsyncTask<ExportDataType, Void, Long> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mFileSizeTextView.setVisibility(View.GONE);
			mQueryFileSizeProgressBar.setVisibility(View.VISIBLE);
			mOkBtn.setEnabled(false);
			enableOrDisableRadiobutton(mDataGroup, false);
			showLoadingView();
		}

		@Override
		protected void onPostExecute(Long fileSize) {
			super.onPostExecute(fileSize);
			mFileSizeTextView.setVisibility(View.VISIBLE);
			mQueryFileSizeProgressBar.setVisibility(View.GONE);
			mOkBtn.setEnabled(true);
			mFileSizeTextView.setText(converToG(fileSize));
			enableOrDisableRadiobutton(mDataGroup, true);
			hideLoadingView();
		}

		@Override
		protected Long doInBackground(ExportDataType... params) {
			// Called without a type, the query returns 0, which onClick treats as an error.
			int paramsLength = params.length;
			if (paramsLength == 0) {
				if (DEBUG) {
					Log.d(TAG, "query record file size,params = 0");
				}
				return 0L;
			}
			ExportDataType type = params[0];
			// Storage type setting 0 selects HDD, 2 selects protected storage, and any other value
			// the SD card.
			STNetDevDiskType diskType = STNetDevDiskType.SDCARD;
			if(Constant.Playback_Storage_Type == 0){
				diskType = STNetDevDiskType.HDD;
			} else if(Constant.Playback_Storage_Type == (2)){
				diskType = STNetDevDiskType.PROTECT_STORAGE;
			}
			// Stream type defaults to main when the setting matches none of the three values.
			STStreamType streamType = STStreamType.MAIN;
			if(Constant.PlaybackStreamType == (STStreamType.SUB).getValue()){
				streamType = STStreamType.SUB;
			}else if (Constant.PlaybackStreamType == (STStreamType.IMAGE).getValue()){
				streamType = STStreamType.IMAGE;
			}else if (Constant.PlaybackStreamType == (STStreamType.MAIN).getValue()){
				streamType = STStreamType.MAIN;
			}

			// Times lose their colons and are appended to the date string; a start of 08:30:00
			// becomes 083000 after mDate. Both size fields are written here on the worker thread.
			if (type == ExportDataType.VIDEO_POOL) {
				mVideoFileSize = mPlayBackImpl.queryVideoFileSize(streamType,
						mDate+mStartTime.replace(":", ""), mDate+mEndTime.replace(":", ""), mChannelBit,
						diskType);
				mBlackboxFileSize = mPlayBackImpl.queryBlackBoxFileSize(streamType,
						mDate+mStartTime.replace(":", ""), mDate+mEndTime.replace(":", ""), mChannelBit,
						diskType);
				return mVideoFileSize + mBlackboxFileSize;
			} else {
				mVideoFileSize = mPlayBackImpl.queryVideoFileSize(streamType,
						mDate+mStartTime.replace(":", ""), mDate+mEndTime.replace(":", ""), mChannelBit,
						diskType);
				mBlackboxFileSize = 0;
			}
			return mVideoFileSize;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Checking one button and unchecking the others both fire this listener; only the newly
		// checked call proceeds.
		if (!isChecked) {
			return;
		}

		int buttonId = buttonView.getId();
		// Unchecking the others re-enters this method with isChecked false, which returns at the
		// guard above.
		setSingleChecked(mDataGroup, buttonId);
		if (buttonId == R.id.avi_data_btn) {
			mDataType = ExportDataType.VIDEO_AVI;
		} else if (buttonId == R.id.pool_data_btn) {
			mDataType = ExportDataType.VIDEO_POOL;
		} else if (buttonId == R.id.mp4_mdvr_btn) {
			mDataType = ExportDataType.VIDEO_MP4;
		} else if (buttonId == R.id.h264_phone_btn) {
			mDataType = ExportDataType.VIDEO_H264_PHONE;
		}

		// Cancels the previous query so a stale result cannot overwrite the new type's size.
		if (mQueryFileSzieAsyncTask != null) {
			mQueryFileSzieAsyncTask.cancel(true);
			mQueryFileSzieAsyncTask = null;
		}
		mQueryFileSzieAsyncTask = new QueryFileSzieAsyncTask();
		mQueryFileSzieAsyncTask.executeOnExecutor(BaseBiz.getMultiExe(),
				mDataType);
	}

	/**
	 * Recurses into nested layouts, so every checkable child except the chosen id is unchecked
	 * wherever it sits in the group.
	 */
	private void setSingleChecked(ViewGroup viewGroup, int exceptButton) {
		int count = viewGroup.getChildCount();
		for (int i = 0; i < count; i++) {
			View view = viewGroup.getChildAt(i);
			if (view instanceof ViewGroup) {
				setSingleChecked((ViewGroup) view, exceptButton);
			} else if (view instanceof Checkable) {
				if (view.getId() != exceptButton) {
					((RadioButton) view).setChecked(false);
				}
			}
		}
	}

	private void QueryUsbState() {

		// The first tick fires at once and then every 10 seconds. The storage query runs on an io
		// thread and the result is handled on the main thread. In RxJava an error ends the stream,
		// so polling stops after the first failure.
		mDisposable = Observable.interval(0, 10, TimeUnit.SECONDS)
				.subscribeOn(Schedulers.io())
				.map(new Function<Long, StorageInfoEntity>() {
					@Override
					public StorageInfoEntity apply(Long aLong) throws Exception {
						return mGeneralImpl.queryStorageInfo();
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<StorageInfoEntity>() {
					@Override
					public void accept(StorageInfoEntity storageInfoEntity) throws Exception {
						mStorageInfoEntity = storageInfoEntity;
						double totalStorage = 0;
						double lastStorage = 0;
						int unit = 0;
						mUsbStatus = false;
						if (null != storageInfoEntity) {
							int StrorageCount = mStorageInfoEntity.getStrorageCount();
							int[] StorageTypeArray = mStorageInfoEntity.getStorageType();
							int[] StorageStatusArray = mStorageInfoEntity.getStorageStatus();
							double[] StorageTotalSizeArray = mStorageInfoEntity.getStorageTotalSize();
							double[] StorageLastSizeArray = mStorageInfoEntity.getStorageLastSize();
							int[] StorageUnit = mStorageInfoEntity.getStorageUnit();
							mStorageInfoEntity.getStoragePosition();
							// Scans entries of type 1 and stops at the first with nonzero status.
							// If every such entry has status 0, the sizes of the last one stay but
							// the status is false.
							for (int i = 0; i < StrorageCount; i++) {
								int Type = StorageTypeArray[i];
								if (Type == 1) {
									int Status = StorageStatusArray[i];
									totalStorage = StorageTotalSizeArray[i];
									lastStorage = StorageLastSizeArray[i];
									unit = StorageUnit[i];
									if (Status == 0) {
										mUsbStatus = false;
									} else {
										mUsbStatus = true;
										break;
									}
								}
							}
						}
						if (getActivity() != null && mUSBStateTextView != null) {
							if (mUsbStatus) {
								// Once the present state is shown, later polls return here, so
								// free space and the label keep the values from the first poll
								// that found the device.
								if ((Boolean) mUSBStateTextView.getTag() == EXIST) {
									return;
								}
								// The check on the OK button compares against this value, converted
								// to bytes from the device's unit code.
								mUSBavailableSize = (unit >= 1 && unit <= 4) ? lastStorage * Math.pow(1000, unit) : lastStorage;
								mUSBStateTextView.setTextColor(getActivity().getResources().getColor(R.color.text_half_transparent));
								// Label reads total/free, each scaled by the device's unit code.
								mUSBStateTextView.setText(converToG(totalStorage, unit) + "/" + converToG(lastStorage, unit));
								mUSBStateTextView.setTag(EXIST);
							} else {
								if (!mUsbStatus) {
									// No device means 0 free bytes, so OK refuses any nonzero size
									// unless exporting to the phone.
									mUSBavailableSize = 0;
									if ((Boolean) mUSBStateTextView.getTag() == NO_EXIST) {
										return;
									}
									mUSBStateTextView.setTextColor(getActivity().getResources().getColor(R.color.usb_no_exist_color));
									mUSBStateTextView.setText(getActivity().getText(R.string.not_exist));
									mUSBStateTextView.setTag(NO_EXIST);
								}
							}
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						// Failures of the storage query or the subscriber go to the shared handler
						// instead of crashing.
						ExceptionHandler.INSTANCE.handle(throwable);
					}
				});
	}

	/**
	 * Disposes any running poll first so only one subscription updates the label.
	 */
	public void startTimer() {
		if (mDisposable != null && !mDisposable.isDisposed()) {
			mDisposable.dispose();
		}
		QueryUsbState();
	}

	public void stopTimer() {
		if (mDisposable != null && !mDisposable.isDisposed()) {
			mDisposable.dispose();
		}
	}

	/**
	 * Picks the largest 1000-based unit under the value and rounds to one decimal, half up:
	 * 3,456,789 gives 3.456789 and then 3.5MB. The long casts keep the 1e12 and 1e15 bounds from
	 * overflowing int. Values of 1e15 or more print raw with a B suffix.
	 */
	private String converToG(double fileSize) {

		if (fileSize < 1000) {
			BigDecimal b = new BigDecimal(fileSize);
			double f1 = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
			return f1 + STORAGE_B;
		} else if (fileSize < 1000 * 1000) {
			BigDecimal b = new BigDecimal(fileSize / 1000);
			double f1 = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
			return f1 + STORAGE_KB;
		} else if (fileSize < 1000 * 1000 * 1000) {
			BigDecimal b = new BigDecimal(fileSize / 1000 / 1000);
			double f1 = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
			return f1 + STORAGE_MB;
		} else if (fileSize < (long) 1000 * 1000 * 1000 * 1000) {
			BigDecimal b = new BigDecimal(fileSize / 1000 / 1000 / 1000);
			double f1 = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
			return f1 + STORAGE_GB;
		} else if (fileSize < (long) 1000 * 1000 * 1000 * 1000 * 1000) {
			BigDecimal b = new BigDecimal(fileSize / 1000 / 1000 / 1000 / 1000);
			double f1 = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
			return f1 + STORAGE_TB;
		} else {
			return fileSize + STORAGE_B;
		}
	}

	/**
	 * Scales a device size by its unit code to GB: code 0 divides by 1e9, 1 by 1e6, 2 by 1e3, and
	 * 3 uses the value as is. Code 4 is shown as TB unchanged, and other codes print raw with B.
	 * Code 2 with 512000 gives 512.0GB.
	 */
	private String converToG(double fileSize, int unit) {
		if (unit == 0) {
			BigDecimal b = new BigDecimal(fileSize / 1000 / 1000 / 1000);
			double f1 = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
			return f1 + STORAGE_GB;
		} else if (unit == 1) {
			BigDecimal b = new BigDecimal(fileSize / 1000 / 1000);
			double f1 = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
			return f1 + STORAGE_GB;
		} else if (unit == 2) {
			BigDecimal b = new BigDecimal(fileSize / 1000);
			double f1 = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
			return f1 + STORAGE_GB;
		} else if (unit == 3) {
			BigDecimal b = new BigDecimal(fileSize);
			double f1 = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
			return f1 + STORAGE_GB;
		} else if (unit == 4) {
			BigDecimal b = new BigDecimal(fileSize);
			double f1 = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
			return f1 + STORAGE_TB;
		} else {
			return fileSize + STORAGE_B;
		}
	}

	/**
	 * Recurses like setSingleChecked but touches only RadioButtons, leaving other views enabled.
	 */
	private void enableOrDisableRadiobutton(ViewGroup viewGroup,
											boolean enable) {
		for (int i = 0; i < viewGroup.getChildCount(); i++) {
			View view = viewGroup.getChildAt(i);
			if (view instanceof ViewGroup) {
				enableOrDisableRadiobutton((ViewGroup) view, enable);
			} else if (view instanceof RadioButton) {
				view.setEnabled(enable);
			}
		}
	}

	/**
	 * Null check is needed because the loading view exists only after onCreateDialog.
	 */
	public void showLoadingView() {
		if (mLoadingView != null) {
			mLoadingView.setVisibility(View.VISIBLE);
		}
	}

	public void hideLoadingView() {
		if (mLoadingView != null) {
			mLoadingView.setVisibility(View.GONE);
		}
	}

}
