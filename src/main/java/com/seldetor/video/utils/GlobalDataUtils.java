/*
 * Process-wide holder for the current connection session. It keeps the login result, camera info,
 * per-stream open flags, record status and car number on one eagerly built instance, plus static
 * lists, maps and flags. Device checks read the stored login result, so they return false until
 * setLoginResult has been called. recycle resets only part of this state.
 */
package com.seldetor.video.utils;

import android.app.Activity;

import com.seldetor.video.entity.RecordStatusEntity;
import com.seldetor.video.view.IconView;
import com.symetia.ibase.entity.LoginResult;
import com.symetia.ibase.entity.MdvrInfo;
import com.prirotor.mdvr.direct.MyApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GlobalDataUtils {

    private static final int SYSTEM_TYPE_D5_SD = 20;
    private static final int SYSTEM_TYPE_D5_AHD = 21;
    private static final int SYSTEM_TYPE_D5M35_SD = 22;
    private static final int SYSTEM_TYPE_D5M35_HDD = 23;
    private static final int SYSTEM_TYPE_D5_35_STANDARD = 32;
    private static final int SYSTEM_TYPE_D5_35_SV_HDD = 33;
    private static final int SYSTEM_TYPE_D5_35_SV_SD = 47;
    private static final int SYSTEM_TYPE_D5_50 = 50;

    private static final int SYSTEM_TYPE_D5M_50_HDD = 46;
    private static final int SYSTEM_TYPE_D5M_50_SD = 52;
    private static final int SYSTEM_TYPE_D5P_50 = 53;
    private static final int SYSTEM_TYPE_D5X_SD = 63;
    private static final int SYSTEM_TYPE_D5X_HDD = 64;
    private static final int SYSTEM_TYPE_D5X_SD_NO_AI = 65;
    private static final int SYSTEM_TYPE_D5X_HDD_NO_AI = 66;
    private static final int PTD_D5M = 16;
    private static final int PTD_D5 = 14;
    private static final int PTD_D5_35 = 20;
    /**
     * Created when the class loads, so getInstance never returns null and needs no locking.
     */
    private static volatile GlobalDataUtils instance = new GlobalDataUtils();
    public boolean isHasBackupTask = false;
    MdvrInfo[] mMdvrInfos;
    private boolean isChangYun = false;
    private String mCarNumber;
    //流状态
    private boolean[] isOpenStreamTag;
    //登录信息
    private LoginResult loginResult;
    private RecordStatusEntity recordStatusEntity;
    /**
     * Static, so it is shared across the process; recycle sets it back to 0.
     */
    public static int mFocusChannel;

    private GlobalDataUtils() {
    }

    public static GlobalDataUtils getInstance() {
        return instance;
    }

    public static List<Activity> activityList = new ArrayList<>();
    /**
     * Backed by a ConcurrentHashMap, so several threads may update it, but it never holds null
     * keys or values.
     */
    public static Map<Integer, IconView.CameraInvalidState> cameraInvalidStateMap = new ConcurrentHashMap<>();//记录通道无效图标点击情况
    public static boolean isNeedDeleteCaptureOfPic = false;//拍照后如果遇到保存失败，就需要删除空白图片，这里是标志位
    public static boolean isSettingMute = false;//系统设置

    public void setIsOpenStreamTag(boolean[] isOpenStreamTag) {
        this.isOpenStreamTag = isOpenStreamTag;
    }

    public boolean[] getIsOpenStreamTag() {
        return isOpenStreamTag;
    }

    public void setLoginResult(LoginResult loginResult) {
        this.loginResult = loginResult;
    }

    public LoginResult getLoginResult() {
        return loginResult;
    }

    /**
     * Clears the login result, the focus channel, the mute and capture flags and the
     * invalid-camera map. It leaves the camera info, stream flags, record status, car number,
     * backup flag and activity list as they are.
     */
    public void recycle() {
        loginResult = null;
        isChangYun = false;
        mFocusChannel = 0;
        isSettingMute = false;
        cameraInvalidStateMap.clear();
        isNeedDeleteCaptureOfPic = false;
    }

    public MdvrInfo[] getCameraInfo() {
        return mMdvrInfos;
    }

    public void setCameraInfo(MdvrInfo[] mdvrInfos) {
        mMdvrInfos = mdvrInfos;
    }

    public void setRecordStatusEntity(RecordStatusEntity entity) {
        recordStatusEntity = entity;
    }

    public RecordStatusEntity getRecordStatusEntity() {
        return recordStatusEntity;
    }

    /**
     * True if either code matches. systemType 20 to 23 match through the range check, other listed
     * system types match one by one, and ptdType 14, 16 or 20 match alone. For example, systemType
     * 24 with ptdType 16 gives true, and systemType 24 with ptdType 0 gives false.
     */
    public static boolean isChangYun(int ptdType, int systemType) {
        return (systemType >= SYSTEM_TYPE_D5_SD && systemType <= SYSTEM_TYPE_D5M35_HDD)
                || (SYSTEM_TYPE_D5_35_STANDARD == systemType)
                || (SYSTEM_TYPE_D5_35_SV_HDD == systemType)
                || (SYSTEM_TYPE_D5M_50_HDD == systemType)
                || (SYSTEM_TYPE_D5_35_SV_SD == systemType)
                || (SYSTEM_TYPE_D5_50 == systemType)
                || (SYSTEM_TYPE_D5M_50_SD == systemType)
                || (SYSTEM_TYPE_D5P_50 == systemType)

                || (SYSTEM_TYPE_D5X_SD == systemType)
                || (SYSTEM_TYPE_D5X_HDD == systemType)
                || (SYSTEM_TYPE_D5X_SD_NO_AI == systemType)
                || (SYSTEM_TYPE_D5X_HDD_NO_AI == systemType)

                || (PTD_D5 == ptdType)
                || (PTD_D5M == ptdType)
                || (PTD_D5_35 == ptdType);
    }

    /**
     * Without a login result this returns false. Otherwise it returns true only when the reported
     * file system version is exactly 1.
     */
    public boolean isNewFileSystem() {
        boolean isNewFileSystem = false;
		/*1表示新文件系统*/
        if (getLoginResult() != null) {
            int resultType = getLoginResult().getFileSystemVersion();
            isNewFileSystem = (resultType == 1);
        }
        return isNewFileSystem;
    }

    public String getCarNumber() {
        return mCarNumber;
    }

    public void setCarNumber(String carnumber) {
        mCarNumber = carnumber;

    }

    /**
     * Requires both a device login on the application object and a stored login result. The device
     * name must then equal "SPAD" exactly, with matching case.
     */
    public boolean isSpad() {
        if (!MyApp.newInstance().isDeviceLogin()) {
            return false;
        }
        if (GlobalDataUtils.getInstance().getLoginResult() == null) {
            return false;
        }
        String name = GlobalDataUtils.getInstance().getLoginResult().getDevName();
        if ("SPAD".equals(name)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Unlike isSpad, this skips the device-login check and compares the device name with "928_VB"
     * case-sensitively.
     */
    public boolean isC6D30() {
        if (GlobalDataUtils.getInstance().getLoginResult() == null) {
            return false;
        }
        String name = GlobalDataUtils.getInstance().getLoginResult().getDevName();
        if ("928_VB".equals(name)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Upper-cases the device name before the prefix test, so "p5x" becomes "P5X" and matches.
     * isDirectConnectedP3 works the same way with "P3".
     */
    public boolean isDirectConnectedP5() {
        if (loginResult == null) {
            return false;
        }
        String devName = loginResult.getDevName();

        return devName.toUpperCase().startsWith("P5");
    }

    public boolean isDirectConnectedP3() {
        if (loginResult == null) {
            return false;
        }
        String devName = loginResult.getDevName();

        return devName.toUpperCase().startsWith("P3");
    }
}
