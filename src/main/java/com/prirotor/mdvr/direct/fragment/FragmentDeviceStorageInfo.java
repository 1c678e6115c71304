/*
 * Shows a table of the connected device's storage media and lets the user format one of them while
 * a simulated progress bar runs. getStorageInfo queries the device on an io thread, counts media
 * by kind so titles can be numbered, and builds or reuses one Holder row per storage index in
 * mHolderMap. It then swaps the rows into mTableLayout on the main thread. A tap on a row's format
 * icon reaches onClick, which checks permission and whether any format is already running, then
 * opens a confirm dialog whose OK calls formatAndMockProgress. Holder fields mState, mResult and
 * mProgress carry each format's state, so later refreshes can repaint it.
 */
package com.prirotor.mdvr.direct.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.seldetor.video.utils.GlobalDataUtils;
import com.socks.library.KLog;
import com.symetia.ibase.entity.LoginResult;
import com.symetia.ibase.entity.StorageInfoEntity;
import com.symetia.netdevice.devtype.STNetDevFormatType;
import com.symetia.sdk2.ExceptionHandler;
import com.symetia.sdk2.biz.GeneralImpl;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.ErrorCode;
import com.prirotor.mdvr.direct.util.ToastUtils;
import com.prirotor.mdvr.direct.versions.VersionManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class FragmentDeviceStorageInfo extends Fragment implements View.OnClickListener {
private static final String TAG = "FraDeviceStorageInfo";
/**
 * updateFormatStatus skips writing result text while mResult equals this value; no code in this
 * class assigns it.
 */
private static final int NO_RESULT = -999;
/**
 * Values of Holder.mState: DEFAULT before any format, BEING while the device call runs, COMPLETE
 * after a result, a timeout or progress reaching 100.
 */
private static final int FORMATTING_DEFAULT_STATE = 0;
private static final int FORMATTING_BEING_STATE = 1;
private static final int FORMATTING_COMPLETE_STATE = 2;
private static final int COMPLETE_PROGRESS = 100;
private Context mContext;
/**
 * Incremented once per built storage row and once per filler row, and never reset here; its parity
 * picks alternating row backgrounds, and fillItem pads up to seven rows against it.
 */
private int count;
private GlobalDataUtils globaDataUtils;
private LoginResult loginResult;
private StorageInfoEntity mStorageInfoEntity;
private String[] storageStatusArray;
private String[] storageUnitArray;
private LayoutInflater mLayoutInflater;
private Fragment mParentFragment;
private TableLayout mTableLayout;
/**
 * Supplies queryStorageInfo and formatting, both of which this class calls only from io-thread
 * callables.
 */
private final GeneralImpl mGeneralImpl = GeneralImpl.getInstance(0);
/**
 * Keyed by the device's storage index, so a refresh reuses the same Holder and row and keeps any
 * format progress shown on it.
 */
private Map<Integer, Holder> mHolderMap = new HashMap<Integer, Holder>();
/**
 * Bound to the looper of the thread that constructs the fragment; io-thread code posts view
 * changes through it.
 */
private Handler mHandler = new Handler();
/**
 * Reset to N9M on each click, replaced by the dialog's choice or by FAT32, and read when the
 * formatting call runs.
 */
private STNetDevFormatType formattingType = STNetDevFormatType.N9M;
/**
 * Only the latest query may deliver rows; it is disposed before a new query starts and when the
 * fragment is hidden.
 */
Disposable getStorageDisposable;
/**
 * Only one progress timer is kept at a time.
 */
Disposable mTimeDisposable;

/**
 * Running counters used to number titles when several media of one kind exist; reset at the start
 * of each query.
 */
int internalSDindex = 0; // 内置SD卡序号
int externalSDindex = 0; // 外置SD卡序号
int hdStorageIndex = 0; // 硬盘(包括SSD)序号
private boolean isChangYun;

/**
 * Rows added by the last refresh, removed from the table before the new rows are added.
 */
List<View> mOldViewList = new ArrayList<>();

public static FragmentDeviceStorageInfo newInstance() {
	return new FragmentDeviceStorageInfo();
}

@Override
public void onCreate(final Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// Order matters: a device status code indexes this array directly, so code 0 maps to the "not
	// exist" text.
	List<String> statusList = new ArrayList<String>();
	statusList.add(getResources().getString(R.string.not_exist));
	statusList.add(getResources().getString(R.string.storage_status_item2));
	statusList.add(getResources().getString(R.string.storage_status_item3));
	statusList.add(getResources().getString(R.string.storage_status_item4));
	statusList.add(getResources().getString(R.string.storage_status_item5));
	statusList.add(getResources().getString(R.string.storage_status_item6));
	statusList.add(getResources().getString(R.string.storage_status_item7));
	statusList.add(getResources().getString(R.string.storage_status_item8));
	storageStatusArray = statusList.toArray(new String[0]);
	List<String> unitList = new ArrayList<String>();
	// converToG indexes this array with the raw unit code in its fallback branch.
	unitList.add(getResources().getString(R.string.storage_unit_item1));
	unitList.add(getResources().getString(R.string.storage_unit_item2));
	unitList.add(getResources().getString(R.string.storage_unit_item3));
	unitList.add(getResources().getString(R.string.storage_unit_item4));
	unitList.add(getResources().getString(R.string.storage_unit_item5));
	storageUnitArray = unitList.toArray(new String[0]);
	globaDataUtils = GlobalDataUtils.getInstance();
	// isChangYun stays false when nobody is logged in.
	if (globaDataUtils.getLoginResult() != null) {
		isChangYun = GlobalDataUtils.isChangYun(globaDataUtils.getLoginResult().getMainType(),
				globaDataUtils.getLoginResult().getSubType());
	}
	loginResult = globaDataUtils.getLoginResult();

}

@Override
public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
	View view = inflater.inflate(R.layout.device_profile_storage_info, container, false);
	mTableLayout = (TableLayout) view.findViewById(R.id.storage_device_tablelayout);
	mLayoutInflater = LayoutInflater.from(getActivity());
	// Rows appear later, when the io-thread query finishes.
	getStorageInfo();
	return view;
}

@Override
public void onHiddenChanged(boolean hidden) {
	super.onHiddenChanged(hidden);
	// Re-query whenever the fragment becomes visible; when hidden, dispose the pending query so
	// its rows are not applied.
	if (!hidden) {
		getStorageInfo();
	} else {
		if (getStorageDisposable != null && !getStorageDisposable.isDisposed()) {
			getStorageDisposable.dispose();
		}
	}
}


@Override
public void onClick(View v) {
	// Non-admins are refused unless isChangYun or the version flag lets common users format; a
	// null loginResult skips this check.
	if (loginResult != null && !loginResult.isAdmin() && !isChangYun && !VersionManager.common_storage_canCommonUserFormatedSDCard) {
		ToastUtils.getInstance().showToast(getActivity(), getActivity().getResources().getString(R.string.permission_denied_admin));
		return;
	}
	// The tag was set to the owning Holder in its constructor, so every format icon resolves to
	// its row.
	Holder holder = (Holder) v.getTag();
	if (holder.mState == FORMATTING_BEING_STATE) {
		ToastUtils.getInstance().showToast(getActivity(), getActivity().getResources().getString(R.string.task_running));
		return;
	}
	boolean isRunning = false;
	// Only one format may run across all storages, not just this one.
	for (Integer key : mHolderMap.keySet()) {
		if (mHolderMap.get(key).mState == FORMATTING_BEING_STATE) {
			isRunning = true;
		}
	}
	if (isRunning) {
		ToastUtils.getInstance().showToast(getActivity(), getActivity().getResources().getString(R.string.format_task_running));
		return;
	}
	// Reset so a type chosen in an earlier dialog does not carry over to this click.
	formattingType = STNetDevFormatType.N9M;
	String title = holder.storageTitle;

	boolean isSelectFormatType = false;
	// Flash (type 1) either asks for a format type or is forced to FAT32; external SD (type 2,
	// position 1) asks only when the flag is set; every other case keeps N9M.
	if (holder.mType == 1) {
		if (VersionManager.common_storage_showStorageModuleFormatTypeDialog) {
			isSelectFormatType = true;
		} else {
			formattingType = STNetDevFormatType.FAT32;
		}
	} else if (holder.mType == 2) {
		if (holder.position == 1) {
			if (VersionManager.common_storage_showStorageModuleFormatTypeDialog) {
				isSelectFormatType = true;
			}
		}
	}

	if (isSelectFormatType) {
		FragmentFormatUSBStorageDialog dialog = new FragmentFormatUSBStorageDialog();
		dialog.setTitle(getResources().getString(R.string.flash_card));
		// By the time OK is pressed, the chosen-type callback below has already stored the user's
		// choice in formattingType.
		dialog.setOnOKListener(() -> {
			formatAndMockProgress(holder);
		});

		dialog.setOnCancelListener(() -> {
			dialog.dismiss();
		});

		dialog.setOnFormatStorageTypeChosen((type) -> {
			formattingType = type;
		});

		dialog.show(getChildFragmentManager(), TAG);
	} else {
		FragmentCommonDialog dialog = new FragmentCommonDialog();
		dialog.setTitle(title);
		dialog.setOnOKListener(() -> {
			formatAndMockProgress(holder);
		});

		dialog.setOnCancelListener(() -> {
			dialog.dismiss();
		});
		dialog.setContent(getResources().getString(R.string.formatting_message));
		dialog.show(getChildFragmentManager(), TAG);
	}

}


@Override
public void onDestroyView() {
	super.onDestroyView();
}


/**
 * 将存储大小转换成带单位的字符串
 */
private String converToG(double size, int unitOrigin) {
	// Code 0 means bytes and scales to the largest of TB, GB or MB using factors of 1000 and one
	// decimal, e.g. 1,500,000,000 bytes gives "1.5 GB"; codes 1 and 2 are converted to GB, e.g.
	// code 2 with 32000 gives "32.0GB"; codes 3 and 4 are only rounded.
	BigDecimal MBB = new BigDecimal(1000 * 1000);
	BigDecimal GBB = new BigDecimal(1000 * 1000 * 1000);
	BigDecimal TBB = new BigDecimal(1000L * 1000 * 1000 * 1000);
	String strSize = "0.0 MB";
	// Zero returns before any division is attempted.
	if (size == 0) {
		return strSize;
	}
	if (unitOrigin == 0) {    //按字节进行计算
		BigDecimal biTB = new BigDecimal(size).divide(TBB, 1, RoundingMode.HALF_UP);
		if (biTB.doubleValue() >= 1) {
			BigDecimal biTBB = new BigDecimal(size).divide(TBB, 1, BigDecimal.ROUND_HALF_UP);
			strSize = biTBB.doubleValue() + " TB";
		} else {
			BigDecimal biGB = new BigDecimal(size).divide(GBB, 1, RoundingMode.HALF_UP);
			if (biGB.doubleValue() >= 1) {
				BigDecimal biGBB = new BigDecimal(size).divide(GBB, 1, BigDecimal.ROUND_HALF_UP);
				strSize = biGBB.doubleValue() + " GB";
			} else {
				// A byte value that rounds below 1 MB, e.g. 40,000 bytes giving 0.0, falls through
				// and keeps the "0.0 MB" default.
				BigDecimal biMB = new BigDecimal(size).divide(MBB, 1, RoundingMode.HALF_UP);
				if (biMB.doubleValue() >= 1) {
					BigDecimal biMBB = new BigDecimal(size).divide(MBB, 1, RoundingMode.HALF_UP);
					strSize = biMBB.doubleValue() + " MB";
				}
			}
		}

	} else {
		if (unitOrigin == 1) {// 千字节
			double strGB = size / 1000d / 1000d;
			// new BigDecimal(double) takes the exact binary value; setScale then rounds it half-up
			// to one decimal place.
			BigDecimal MBBB = new BigDecimal(strGB);
			String string = MBBB.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "GB";
			strSize = string;
		} else if (unitOrigin == 2) {// 兆字节
			double strGB = size / 1000d;
			BigDecimal MBBB = new BigDecimal(strGB);
			String string = MBBB.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "GB";
			strSize = string;
		} else if (unitOrigin == 3) {// GB
			String string = new BigDecimal(size).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "GB";
			strSize = string;
		} else if (unitOrigin == 4) {// TB
			String string = new BigDecimal(size).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "TB";
			strSize = string;
		} else {// 默认
			strSize = size + storageUnitArray[unitOrigin];
		}
	}
	return strSize;
}


@Override
public void onDestroy() {
	super.onDestroy();
	storageStatusArray = null;
	storageUnitArray = null;
	mStorageInfoEntity = null;
	// Pairs with the load call made in getStorageInfo.
	if (mParentFragment != null) {
		((FragmentProfile) mParentFragment).unLoad();
	}
}

@Override
public void onAttach(Activity activity) {
	super.onAttach(activity);
	// Kept for the colour lookups in showResultErrorCode; cleared again in onDetach.
	mContext = (Context) activity;
}

@Override
public void onDetach() {
	super.onDetach();
	mContext = null;
}

/**
 * 获取存储信息
 */
private void getStorageInfo() {
	// load is called here on the main thread, and unLoad is called from the io thread once the
	// query returns.
	if (mParentFragment instanceof FragmentProfile) {
		((FragmentProfile) mParentFragment).load();
	}
	// Cancel any earlier query so that only the latest result reaches the table.
	if (getStorageDisposable != null && !getStorageDisposable.isDisposed()) {
		getStorageDisposable.dispose();
	}

	getStorageDisposable = Observable.fromCallable(() -> {
		List<View> list = new ArrayList<View>();
		// Blocking device query on the io thread; the result is kept in a field that onDestroy
		// clears.
		mStorageInfoEntity = mGeneralImpl.queryStorageInfo();
		internalSDindex = 0;
		externalSDindex = 0;
		hdStorageIndex = 0;
		if (mParentFragment instanceof FragmentProfile) {
			((FragmentProfile) mParentFragment).unLoad();
		}
		// With no entity or no storage, the list holds only filler rows.
		if (null == mStorageInfoEntity) {
			fillItem(list);
			return list;
		}
		int storageCount = mStorageInfoEntity.getStrorageCount();
		if (storageCount <= 0) {
			fillItem(list);
			return list;
		}
		int[] storageType = mStorageInfoEntity.getStorageType();
		int[] storageIndex = mStorageInfoEntity.getStrorageIndex();
		int[] storageStatus = mStorageInfoEntity.getStorageStatus();
		int[] storagePosition = mStorageInfoEntity.getStoragePosition();
		double[] storageLastSize = mStorageInfoEntity.getStorageLastSize();
		double[] storageTotalSize = mStorageInfoEntity.getStorageTotalSize();
		int[] storageUnit = mStorageInfoEntity.getStorageUnit();
		// Medium type array may be missing, so it is checked before use.
		int[] storageMediumType = mStorageInfoEntity.getStorageMediumType();
		int internalStorageCount = 0; // 内置SD卡个数
		int externalStorageCount = 0; // 外置SD卡个数
		int hardDiskCount = 0; // 硬盘个数
		int hddCount = 0;
		int ssdCount = 0;
		// First pass counts present media by kind so the second pass knows whether titles need
		// numbers; media with status 0 are skipped.
		for (int index = 0; index < storageType.length; index++) {

			if (storageStatus[index] == 0) {
				continue;
			}

			if (storageType[index] == 0) // 硬盘
			{
				hardDiskCount++;
				if (storageMediumType != null && storageMediumType.length > 0) {
					if (storageMediumType[index] == 1) {
						hddCount++;
					} else if (storageMediumType[index] == 2) {
						ssdCount++;
					}
				}
			} else if (storageType[index] == 2) //SD卡
			{
				if (storagePosition[index] == 1) {    //外置SD卡
					externalStorageCount++;
				} else {    //内置SD卡
					internalStorageCount++;
				}
			}
		}

		// Keeps its last value when the medium type array has no entry for a storage.
		int mediumTypeFlag = -1;
		// Second pass builds one row per present medium; if any array is shorter than
		// storageCount, the exception is reported and only the rows built so far are returned.
		for (int i = 0; i < storageCount; i++) {
			int type = 0;
			int position = 0;
			int status = 0;
			int unitOrigin = 0;
			double totalSize = 0;
			double lastSize = 0;
			int index = 0;

			try {
				type = storageType[i];
				position = storagePosition[i];
				status = storageStatus[i];
				totalSize = storageTotalSize[i];
				unitOrigin = storageUnit[i];
				lastSize = storageLastSize[i];
				index = storageIndex[i];
				if (null != storageMediumType && storageMediumType.length > i) {
					mediumTypeFlag = storageMediumType[i];
				}
			} catch (IndexOutOfBoundsException exp) {
				ExceptionHandler.INSTANCE.handle(exp);
				return list;
			}
			if (status == 0) {    //0：存储卡状态不存在
				continue;
			}

			int storageImage = R.drawable.profile_icon_sd_formatting_selector;
			String statusName = "";
			String title = "";
			if (type == 0) //0：硬盘(hard-disk)
			{
				// With two hard disks the first is titled with 1 and the second with 2; a single
				// disk gets no number and hdStorageIndex stays 0, so its HDD or SSD title also has
				// no number.
				if (hardDiskCount > 1) {
					if (hdStorageIndex < hardDiskCount) {
						hdStorageIndex += 1;
					}
					title = getResources().getString(R.string.hard_disk) + " " + hdStorageIndex;
				} else {
					title = getResources().getString(R.string.hard_disk);
				}
				// A known medium type replaces the generic title; the version flag selects a
				// shorter form of it.
				if (mediumTypeFlag == 1 && hddCount > 0) {
					title = getString(R.string.storage_harddisk_prefix) + (hdStorageIndex == 0 ? "" : hdStorageIndex) + "_HDD";
					if (VersionManager.common_storage_show1062SSD) {
						title = getResources().getString(R.string.hard_disk) + (hdStorageIndex == 0 ? "" : hdStorageIndex);
					}
				}
				if (mediumTypeFlag == 2 && ssdCount > 0) {
					title = getString(R.string.storage_harddisk_prefix) + (hdStorageIndex == 0 ? "" : hdStorageIndex) + "_SSD";
					if (VersionManager.common_storage_show1062SSD) {
						title = "SSD" + (hdStorageIndex == 0 ? "" : hdStorageIndex);
					}
				}
				storageImage = R.drawable.profile_icon_hard_disk_formatting_selector;
			} else if (type == 1)  //1：Flash卡
			{
				title = getResources().getString(R.string.flash_card);
			} else if (type == 2 && position == 1) //2：SD卡存储，position=1：外置SD卡(sd card outer)
			{
				if (externalStorageCount == 1) {
					title = getResources().getString(R.string.external_sd_card);
				} else //Number of external sd card is more than one,then add number with it's title.
				{
					if (externalSDindex < externalStorageCount) {
						externalSDindex += 1;
					}
					title = getResources().getString(R.string.external_sd_card) + " " + externalSDindex;
				}
			} else if (type == 2 && position != 1) //2：SD卡存储，position!=1：内置SD卡(sd card inner)
			{
				if (internalStorageCount == 1) {
					title = getResources().getString(R.string.internal_sd_card);
				} else //Number of internal sd card is more than one,then add number with it's title.
				{
					if (internalSDindex < internalStorageCount) {
						internalSDindex += 1;
					}
					title = getResources().getString(R.string.internal_sd_card) + " " + internalSDindex;
				}
			} else if (type == 3) //3：客观保护存储
			{
				title = getResources().getString(R.string.protect_storage);
				storageImage = R.drawable.profile_icon_hard_disk_formatting_selector;
			} else {
				// Unknown types produce no row.
				continue;
			}
			// Size text reads remaining over total, e.g. "12.3 GB/64.0 GB" for byte values.
			statusName = storageStatusArray[status];
			String size = converToG(lastSize, unitOrigin) + "/" + converToG(totalSize, unitOrigin);
			String status1 = statusName;
			String statusValue = status1;
			count++;
			// On an io thread, so changes to an existing row are posted to the main thread; the
			// reused row is the same view object as before.
			Holder holder = mHolderMap.get(index);
			if (holder == null) {
				// The constructor inflates the row and sets its text on this io thread.
				holder = new Holder(position, type, index, title, storageImage, size, statusValue);
				mHolderMap.put(index, holder);
			} else {
				Holder existingHolder = holder;
				String title1 = title;
				mHandler.post(() -> {
					existingHolder.updateStorageInfo(title1, size, statusValue);
				});
			}
			list.add(holder.mTableRow);
			// Repaints the progress panel for rows whose format is running or finished.
			mHandler.post(holder::updateFormatStatus);
		}
		return list;
	}).subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(list -> {
				// Old rows are removed first, so a reused row that is still in the table is
				// detached before addView adds it again, since Android rejects adding a view that
				// still has a parent.
				for (View oldView : mOldViewList) {
					mTableLayout.removeView(oldView);
				}
				for (View view : list) {
					mTableLayout.addView(view);
				}
				mOldViewList.clear();
				mOldViewList.addAll(list);
			}, e -> {
				ExceptionHandler.INSTANCE.handle(e);
			});
}

/**
 * One table row per storage medium, holding its views, the text it shows and the state of its
 * format.
 */
public class Holder {

	public int mState = FORMATTING_DEFAULT_STATE;
	/**
	 * Starts as EXECUTING, so a repaint before any result shows the executing message.
	 */
	public int mResult = ErrorCode.EXECUTING.getCode();
	public int mProgress;
	TextView storageDeviceNameTextView;
	TextView storageDeviceStatusTextView;
	TextView storageDeviceSizeTextView;
	ImageView storageDeviceFormattingImageView;
	LinearLayout formatLayout;
	public ProgressBar mProgressBar;
	public TextView mProgressValueTextView;
	public TextView mErrorTextView;
	public int position;
	public int mType;
	public int mStorageIndex;
	String storageTitle;
	TableRow mTableRow;
	private String mSizeString;
	private String mStatusString;

	public Holder(int position, int type, int storageIndex, String title, int storageImage, String size, String statusValue) {
		this.position = position;
		this.mType = type;
		this.mStorageIndex = storageIndex;
		this.storageTitle = title;
		this.mSizeString = size;
		this.mStatusString = statusValue;
		assembleTabrow();
		// Because && binds tighter than ||, the icon shows for a logged-in admin or whenever
		// isChangYun; other users see it only with the flag set and an external SD or Flash
		// medium.
		if (loginResult != null && loginResult.isAdmin() || isChangYun) {
			storageDeviceFormattingImageView.setVisibility(View.VISIBLE);
		} else {
			//  另外普通用户可以格式化SDCARD
			if (VersionManager.common_storage_canCommonUserFormatedSDCard && (type == 2 && position == 1 || type == 1)) {
				storageDeviceFormattingImageView.setVisibility(View.VISIBLE);
			}
		}

		// Runs after the checks above, so it can hide an icon they made visible.
		if (VersionManager.common_other_showOthersTurkeyXiaoche) {
			// 登录用户等级不为1时，不具有格式化权限
			if (GlobalDataUtils.getInstance().getLoginResult().getLevel() != 1) {
				storageDeviceFormattingImageView.setVisibility(View.GONE);
			}
		}
		storageDeviceNameTextView.setText(title);
		storageDeviceFormattingImageView.setImageResource(storageImage);
		storageDeviceStatusTextView.setText(statusValue);
		storageDeviceSizeTextView.setText(size);
		// onClick reads this tag to find the row whose icon was pressed.
		storageDeviceFormattingImageView.setTag(Holder.this);
	}

	public void updateFormatStatus() {
		// The panel stays hidden until a format has started on this row.
		if (mState == FORMATTING_BEING_STATE || mState == FORMATTING_COMPLETE_STATE) {
			formatLayout.setVisibility(View.VISIBLE);
			mProgressBar.setProgress(mProgress);
			mProgressValueTextView.setText(mProgress + "%");
			if (mResult != NO_RESULT) {
				if (ErrorCode.parseCodeColor(mResult)) {
					mErrorTextView.setTextColor(getResources().getColor(R.color.execute_success));
				} else {
					mErrorTextView.setTextColor(getResources().getColor(R.color.execute_failed));
				}
				mErrorTextView.setText(ErrorCode.parseCode(mResult));
			}
		}
	}

	/**
	 * Changes only the text; icon visibility and image keep their constructor values.
	 */
	public void updateStorageInfo(String title, String size, String statusValue) {
		mSizeString = size;
		this.mStatusString = statusValue;
		this.storageTitle = title;

		storageDeviceNameTextView.setText(title);
		storageDeviceSizeTextView.setText(mSizeString);
		storageDeviceStatusTextView.setText(statusValue);
	}

	private void assembleTabrow() {
		TableRow tableRow = (TableRow) mLayoutInflater.inflate(R.layout.device_profile_storage_info_item, null, false);

		// Background parity comes from count at the moment the row is built.
		if (count % 2 == 0) {
			tableRow.setBackgroundResource(R.color.transparent);
		} else {
			tableRow.setBackgroundResource(R.color.trans_light_white);
		}
		storageDeviceNameTextView = (TextView) tableRow.findViewById(R.id.storage_device_name_textview);
		storageDeviceStatusTextView = (TextView) tableRow.findViewById(R.id.storage_device_status_textview);
		storageDeviceSizeTextView = (TextView) tableRow.findViewById(R.id.storage_device_size_textview);
		storageDeviceFormattingImageView = (ImageView) tableRow.findViewById(R.id.storage_device_formatting_imageview);
		formatLayout = (LinearLayout) tableRow.findViewById(R.id.storage_device_formatting_linearlayout);
		mProgressBar = (ProgressBar) tableRow.findViewById(R.id.storage_device_formatting_progressbar);
		mProgressValueTextView = (TextView) tableRow.findViewById(R.id.storage_device_formatting_schedule_textview);
		mErrorTextView = (TextView) tableRow.findViewById(R.id.storage_device_formatting_error_info_textview);
		mTableRow = tableRow;
		// Every row's icon shares the fragment as its click listener.
		storageDeviceFormattingImageView .setOnClickListener(FragmentDeviceStorageInfo.this);
	}

	@Override
	public String toString() {
		return "Holder [mType=" + mType + ", mStorageIndex=" + mStorageIndex + "]";
	}
}

public void setParentFragment(Fragment parentFragment) {
	// Must be set before getStorageInfo runs for load and unLoad to reach the parent; load and
	// unLoad are only called on a FragmentProfile.
	this.mParentFragment = parentFragment;
}

/**
 * Formats the storage and shows a simulated progress until the result arrives or 600 seconds pass.
 */
private void formatAndMockProgress(Holder holder) {
	// Stops an earlier timer so two timers never update progress at once.
	if (mTimeDisposable != null && !mTimeDisposable.isDisposed()) {
		mTimeDisposable.dispose();
	}
	// Runs on the main thread from the dialog's OK button, so the views can be reset directly.
	holder.formatLayout.setVisibility(View.VISIBLE);
	holder.mProgressBar.setProgress(0);
	holder.mProgressValueTextView.setText("0%");
	holder.mErrorTextView.setText("");
	holder.mProgress = 0;
	// Emits 1 to 600, one per second starting at once; takeUntil stops the ticks as soon as the
	// formatting callable emits its result.
	mTimeDisposable = Observable.intervalRange(1l, 600, 0, 1, TimeUnit.SECONDS)
			.subscribeOn(Schedulers.io())
			.takeUntil(Observable.fromCallable(() -> {
				KLog.e("ai", "mockProgress Thread name"+Thread.currentThread().getName());
				// This callable runs on its own io thread and blocks on the device call.
				holder.mState = FORMATTING_BEING_STATE;
				holder.mResult = ErrorCode.EXECUTING.getCode();
				showResultErrorCode(holder, ErrorCode.EXECUTING.getCode());
				// formattingType is read only here, after the dialog has set it.
				int result = mGeneralImpl.formatting(holder.mStorageIndex, formattingType);
				holder.mResult = result;
				holder.mState = FORMATTING_COMPLETE_STATE;
				// A result of 0 sets the bar to 100%; any other result resets it to 0.
				if (result == 0) {
					showProgress(holder, COMPLETE_PROGRESS);
					showResultErrorCode(holder, result);
				} else {
					showProgress(holder, 0);
					showResultErrorCode(holder, result);
				}

				return result;
			}).subscribeOn(Schedulers.io()))
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(count-> {
				// Tick 1 gives 1*100/600 = 0%, tick 6 gives 1%, and tick 300 gives 50%.
				showProgress(holder, (int) (count * 100 / 600));
				// Reaching the last tick before any result marks the format as timed out.
				if (count == 600l) {
					holder.mState = FORMATTING_COMPLETE_STATE;
					holder.mResult = ErrorCode.OPERATE_OVERTIME.getCode();
					showResultErrorCode(holder, ErrorCode.OPERATE_OVERTIME.getCode());
					showProgress(holder, 0);
				}
			}, e-> {
				ExceptionHandler.INSTANCE.handle(e);
			});
}

private void showResultErrorCode(Holder holder, Integer result) {
	// Called from io threads, so it checks attachment and posts the view change to the handler.
	if (isDetached()|| getActivity().isFinishing()) {
		return;
	}
	mHandler.post(() -> {
		holder.mErrorTextView.setText(ErrorCode.parseCode(result));
		if (ErrorCode.parseCodeColor(result)) {
			holder.mErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_success));
		} else {
			holder.mErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
		}
	});
}

private void showProgress(Holder holder, int progress) {
	if (isDetached()|| getActivity().isFinishing()) {
		return;
	}
	mHandler.post(() -> {
		holder.mProgress = progress;
		// Reaching 100 marks the format complete even when no timer is running.
		if (progress >= 100) {
			holder.mState = FORMATTING_COMPLETE_STATE;
		}
		if (holder.mProgressBar != null && holder.mProgressValueTextView != null) {
			holder.mProgressBar.setProgress(progress);
			holder.mProgressValueTextView.setText(progress + "%");
		}
	});
}

/**
 * 增加留空布局
 */
public void fillItem(List<View> list) {
	// Pads the table to seven rows in total, e.g. count 0 gives seven blank rows and count 7 or
	// more gives none.
	int emptyCount = 7 - count;
	if (emptyCount > 0) {
		for (int i = 0; i < emptyCount; i++) {
			TableRow tableRow = (TableRow) mLayoutInflater.inflate(R.layout.device_profile_storage_info_item, null, false);
			// Fillers alternate by count parity but use drawables rather than the colours used for
			// storage rows.
			if (count % 2 == 0) {
				tableRow.setBackgroundResource(R.drawable.profile_text_item_bg_default);
			} else {
				tableRow.setBackgroundResource(R.drawable.profile_text_item_bg);
			}
			TextView nameTexView = (TextView) tableRow.findViewById(R.id.storage_device_size_textview);
			nameTexView.setText("");
			list.add(tableRow);
			count++;
		}
	}
}

}
