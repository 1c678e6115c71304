/*
 * Shows a live-preview screen where the user captures screenshots of video channels, either the
 * one selected channel or a page of up to four, and decides what to do with older shots. The
 * capture button runs permissionAccess, which clears the capture cache, starts the capture off the
 * main thread and delivers the result to afterGetCaptureResult on the main thread. After a
 * successful capture, isAlreadyCapture collects older files for the captured channels into
 * mPngList and fills mCurCaptureStatus, and a dialog then lets OK delete the older files or Cancel
 * delete the new ones. Loading start and end are announced through EventBus messages 0 and 1.
 */
package com.prirotor.mdvr.direct.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldetor.video.entity.MessageEvent;
import com.seldetor.video.entity.VideoFrameType;
import com.seldetor.video.utils.GlobalDataUtils;
import com.symetia.ibase.LogManager;
import com.symetia.ibase.listener.PermissionsChecker;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.util.CaptureUtils;
import com.prirotor.mdvr.direct.util.FileUtils;
import com.prirotor.mdvr.direct.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 类名称： 车辆维护   截屏
 */
public class FragmentScreenshotPre extends BasePreFragment implements FragmentCommonDialog.onOkListener, FragmentCommonDialog.onCancelListener, PermissionsChecker.PermissionCheckListener {
    private static final String TAG = FragmentScreenshotPre.class.getSimpleName();
    /**
     * Bundle keys written by getInstance and read back in onCreate, so both sides must keep using
     * these same constants.
     */
    private static final String VIDEO_FRMETYPE = "VIDEO_FRMETYPE";
    private static final String CURRENT_POSITION = "CURRENT_POSITION";
    private PermissionsChecker mPermissionsChecker = PermissionsChecker.getInstance();
    /**
     * 截屏工具
     */
    private CaptureUtils mCaptureUtils;
    /**
     * 底部预览布局
     */
    @BindView(R.id.pre_view_bottom)
    public View mBottomPreView;
    /**
     * 当前截屏通道状态
     */
    private Map<Integer, String> mCurCaptureStatus;

    /**
     * 存储PNg 文件的集合
     */
    private final List<File> mPngList = new CopyOnWriteArrayList<>();

    /**
     * 截屏订阅
     */
    private final CompositeDisposable mCaptureDisposables = new CompositeDisposable();


    /**
     * Builds the fragment with its layout mode and page index in the arguments Bundle; onCreate
     * copies them into the base-class fields.
     */
    public static FragmentScreenshotPre getInstance(VideoFrameType frmType, int currentPosition) {
        FragmentScreenshotPre instance = new FragmentScreenshotPre();
        Bundle bundle = new Bundle();
        bundle.putSerializable(VIDEO_FRMETYPE, frmType);
        bundle.putInt(CURRENT_POSITION, currentPosition);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Overwrites the mode taken from the arguments; a later onCreate would read the arguments
     * again and replace this value.
     */
    public void setVideoFrmetype(VideoFrameType videoFrmetype) {
        mVideoFrameType = videoFrmetype;
    }

    public void setCurrentPosition(int currentPosition) {
        mCurrentVideoPage = currentPosition;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, none of the fields below are set, including mCaptureUtils.
        if (getArguments() == null) {
            return;
        }
        mVideoFrameType = (VideoFrameType) getArguments().getSerializable(VIDEO_FRMETYPE);
        mCurrentVideoPage = getArguments().getInt(CURRENT_POSITION);
        mCarNumber = GlobalDataUtils.getInstance().getCarNumber();
        // The car number comes from the global data first; the login result's car name is used
        // only when that is null or empty.
        if (TextUtils.isEmpty(mCarNumber)) {
            mCarNumber = loginResult.getCarName();
        }
        mCaptureUtils = CaptureUtils.getInstance();
    }

    @Override
    public int bindLayout() {
        LogManager.d(TAG, "bindLayout");
        return R.layout.fragment_screensnot_preview;
    }

    @Override
    public void doBusiness(Context mContext) {
        LogManager.d(TAG, "doBusiness");
        super.doBusiness(mContext);
        //如果当前是单通道模式,直接显示界面就可以了.
        if (VideoFrameType.SINGLE == mVideoFrameType) {
            // In single mode the page index doubles as the channel index, and permissionAccess
            // captures mSelectedChannel.
            mSelectedChannel = mCurrentVideoPage;
            showSingleScreen(mCurrentVideoPage);
        }
    }

    @Override
    public void initViews(View... views) {
        super.initViews(views);
        mBottomPreView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen mutes audio, hides the calibration line and pauses every channel, so
        // nothing keeps playing in the background.
        setMute(true);
        hideCalibrationLine();
        pauseAllChannel();
    }

    @Override
    public void onDestroy() {
        mCaptureDisposables.clear();
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding pauses all channels; showing again re-runs doBusiness to restore single-channel
        // state before resuming the visible channels.
        if (hidden) {
            pauseAllChannel();
        } else {
            LogManager.d(TAG, "onHiddenChanged - resumeVisiableChannelAfterPause ");
            doBusiness(getActivity());
            resumeVisiableChannelAfterPause();
        }
    }

    @OnClick(R.id.btn_screenshot_return)
    public void onPre(View view) {
        EventBus.getDefault().post(new MessageEvent.ScreenSnotPreMsg());
    }

    @OnClick(R.id.btn_screenshot_browse)
    public void onBrowse(View view) {
        EventBus.getDefault().post(new MessageEvent.ScreenSnotBrowseMsg());
    }

    @OnClick(R.id.btn_screenshot_capture)
    public void onCapture(View view) {
        // Goes straight to the capture routine; no permission check is made on this path.
        permissionAccess();
    }

    private void afterCaptureAllChannelsFinished(List<Boolean> booleanList) {
        // Success here means at least one channel returned true, e.g. [false, true, false] counts
        // as success and only [false, false] counts as failure.
        boolean isAllSuccess = booleanList.contains(true);
        afterGetCaptureResult(isAllSuccess);
    }

    private void afterGetCaptureResult(boolean aBoolean) {
        LogManager.d(TAG, "aBoolean is " + aBoolean);
        ToastUtils.getInstance().showToast(getActivity(), aBoolean ? getString(R.string.snot_success) : getString(R.string.snot_failed));
        // Ends the loading state that permissionAccess started with MaintainLoadMsg(0); this is
        // posted on both success and failure.
        EventBus.getDefault().post(new MessageEvent.MaintainLoadMsg(1));
        // isAlreadyCapture runs before the success flag is tested, so it refreshes mPngList and
        // mCurCaptureStatus on every result, even a failed one.
        if (isAlreadyCapture() && aBoolean) {
            FragmentCommonDialog
                    fragmentCommonDialog = FragmentCommonDialog.newInstance(true);
            fragmentCommonDialog.setOnCancelListener(this);
            fragmentCommonDialog.setOnOKListener(this);
            fragmentCommonDialog.setTitle(getString(R.string.tv_login_wifi_tips));
            fragmentCommonDialog.setContent(getString(R.string.tv_maintain_capture_tip));
            fragmentCommonDialog.show(getChildFragmentManager(), TAG);
        }
    }

    /**
     * Returns true when the snapshot folder holds files for a just-captured channel other than the
     * file recorded for it in the capture map.
     */
    private boolean isAlreadyCapture() {
        //先清除,防止重复添加
        mPngList.clear();
        //获取文件目录
        mCurCaptureStatus = mCaptureUtils.getSaveSnapShotMap();
        // listFiles returns null when the folder does not exist, which is treated the same as an
        // empty folder.
        File[] files = new File(Constant.SAVE_SNOPSHOT_FILES_PATH).listFiles();
        if (files == null || files.length == 0) {
            return false;
        }
        for (File curFile : files) {
            String curFileName = curFile.getName();
            String curFilePath = curFile.getAbsolutePath();
            // File names need at least three underscore-separated parts, and the second part is
            // read as the channel, e.g. "a_2_b.png" gives channel 2.
            String[] curChannelInfo = curFileName.split("_");
            if (curChannelInfo.length < 3) {
                continue;
            }
            int channel = Integer.valueOf(curChannelInfo[1]);
            if (mCurCaptureStatus.get(channel) == null) {
                continue;
            }
            // A file for a captured channel whose path differs from the new capture's path is an
            // older shot and becomes a deletion candidate.
            if (!curFilePath.equals(mCurCaptureStatus.get(channel))) {
                mPngList.add(curFile);
            }
        }
        //当前文件夹的截屏图片的条目大于默认截屏数量过加入新的集合
        return mPngList.size() > 0;
    }


    @Override
    public void okListener() {
        // OK keeps the new captures and deletes the older files gathered by the last
        // isAlreadyCapture; a failed delete is only logged.
        if (mPngList.size() == 0) {
            return;
        }
        boolean isSuccess;
        for (File tmp : mPngList) {
            isSuccess = tmp.delete();
            LogManager.d(TAG, "okListener isSuccess is " + isSuccess);
        }
    }

    @Override
    public void cancelListener() {
        // Cancel keeps the older shots and deletes this run's captures; mCurCaptureStatus was
        // filled by isAlreadyCapture before the dialog was shown.
        if (mCurCaptureStatus.size() == 0) {
            return;
        }
        for (Integer curKey : mCurCaptureStatus.keySet()) {
            // The first channel without a recorded path ends the whole loop, so later channels are
            // not deleted.
            if (mCurCaptureStatus.get(curKey) == null) {
                return;
            }
            FileUtils.deleteFile(mCurCaptureStatus.get(curKey));
        }
    }

    @Override
    public void permissionAccess() {
        EventBus.getDefault().post(new MessageEvent.MaintainLoadMsg(0));
        // Clearing the cache first makes the map hold only this run's captures, which
        // isAlreadyCapture and cancelListener depend on.
        mCaptureUtils.getSaveSnapShotMap().clear();   // 开始截屏前清除截屏缓存
        if (VideoFrameType.SINGLE == mVideoFrameType) {
            // Capture runs on the IO scheduler and reports on the main thread; an error is
            // reported as a failed capture.
            mCaptureDisposables.add(mCaptureUtils.captureOneChannel(mSelectedChannel, mDeviceChannelOfNums).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::afterGetCaptureResult, e -> afterGetCaptureResult(false)));
        } else {
            //最后一个通道数，1~4
            int lastChannelNum;
            // Pages hold four channels. Example: with 6 channels and page 1, countPage = 6/4+1 =
            // 2, this is the last page, so 6%4 = 2 channels are captured.
            if (mDeviceChannelOfNums < 4) {
                lastChannelNum = mDeviceChannelOfNums;
            } else if (mDeviceChannelOfNums / 4 == 0) {
                lastChannelNum = 4;
            } else {
                //最后一页只截剩余的通道
                int countPage = (mDeviceChannelOfNums / 4 + 1);
                if (mCurrentVideoPage + 1 == countPage) {
                    lastChannelNum = mDeviceChannelOfNums % 4;
                } else {
                    lastChannelNum = 4;
                }
            }
            // The first channel of the page is page * 4, e.g. page 1 starts at channel 4; each
            // channel's result is collected into a list.
            mCaptureDisposables.add(mCaptureUtils.captureAllChannel(mCurrentVideoPage * 4, lastChannelNum, mDeviceChannelOfNums).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::afterCaptureAllChannelsFinished, e -> afterGetCaptureResult(false)));

        }
    }

    @Override
    public void permissionDenied() {
        LogManager.d(TAG, "permissionDenied");
    }
}
