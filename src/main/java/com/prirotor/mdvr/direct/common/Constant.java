/*
 * Holds app-wide keys, codes, paths and settings as static members, and is never instantiated.
 * Paths are built once at class load from the app's external files directory, and the static block
 * then creates the image directory, so the first use of any member triggers that disk work.
 * Mutable statics such as CURRENT_MAINTAIN_TYPE, the playback flags and the calibration state act
 * as shared global state that any caller can read or write. getMaintainDirRootPath reads
 * CURRENT_MAINTAIN_TYPE on every call, so the paths it gives follow whatever mode was last set.
 * Two single-thread executors are also created here and shared by all callers.
 */
package com.prirotor.mdvr.direct.common;

import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Constant {

    public static final String CHANNEL = "channel";
    public static final String CAR_NUMBER = "CARNUM";
    public static final String CUSTOM_NAME = "CNAME";
    public static final String DEVCLASS = "devclass";
    public static final String LEVEL = "level";
    public static final String ESSID = "essid";
    public static final String SERIALNUM = "serialnum";
    public static final String QR_CODE = "qr_code";
    public static final String AUDIOCHANNEL = "ACHN";
    public static final String PASSWORD = "password";
    public static final String ACTION_EXIT = "com.prirotor.mdvr.direct.exit";
    public static final String ACTION_RECONECT_WIFI = "com.prirotor.mdvr.direct.reconnect.wifi_list_activity";
    public static final String VIDEO_CONTROL_ACTION = "video.control";
    public static final String USER_SHARE = "userInfo";// 存储登录信息
    public static final String DEVICE_MODEL = "type";
    public static final String DEVICE_MAIN_TYPE = "mtype";
    public static final String DEVICE_SUB_TYPE = "stype";
    public static final String USER_NAME = "userName";
    public static final String DEVICE_IP = "deviceIp";
    public static final String DEVICE_PORT = "devicePort";
    public static final String KEEP_SATE = "keepSate";
    public static final String DEVICE_SERIALNUM = "serialnum";
    public static final String MAINTAIN_RECORD_NAME = "Maintain_Record.txt";
    public static final String OPERATION_RECORD_NAME = "Operate_Record.txt";
    public static final String PARAM_BIT_CHANNEL = "channelBit";
    public static final String PARAM_CURRENT_CHANNEL = "currentChannel";
    public static final String PARAM_END_TIME = "endTime";
    public static final String PARAM_IS_PLAY_ARRAY = "isPlayArray";
    public static final String PARAM_PAUSE = "pause";
    public static final String PARAM_PLAY_STATE = "playState";
    public static final String PARAM_START_TIME = "startTime";
    public static final String PARAM_START_TIME_ARRAY = "startTimeArray";
    public static final String PARAM_STORAGE_TYPE = "storage";
    public static final String PARAM_STREAM_TYPE = "streamType";
    public static final String PARAM_VOICE_STATUS_ARRAY = "voiceStatusArray";
    /**
     * Connection state codes. The values 0 and 1 are reused by the stream, storage, upload and
     * status codes below, so only the context tells which meaning a number has.
     */
    public static final int NOT_CONNECTED = 0;
    public static final int CONNECTED = 1;
    public static final int SUB_STREAM = 0;//子码流
    public static final int MAIN_STREAM = 1;//主码流
    public static final int CAPTURE_PICTURE = 1;// 操作界面
    public static final int PLAYBACK_MOVE_PERIOD = 5;
    public static final int EXPORT_EASYCHECK = 2;
    public static final int FINISH = 1;
    public static final int UPLOADING = 0;
    public static final int PAGER_QR_DECODE = 5;// 二维码扫描
    public static final int RESULT_QR_CODE = 1;
    public static final int EXIST = 0;
    public static final int NOT_EXIST = 1;
    public static final int NOT_EXIST_FIELD = -1;
    public static final String SERVER_START = "http://";
    public static final String API_PLATFORM_LOGIN = "/api/login";// 平台登录,
    public static final String API_NEW_MAINTAIN_TASK = "/api/task";// 新建检修任务
    public static final String API_SEARCH_FAULT_MSG = "/api/fault";// 查询故障诊断消息
    public static final String API_SEARCH_SERVER = "/api/service";// 查询服务商命令
    public static final String API_SEND_TOKEN = "/api/token";
    public static final String LOGIN_TSE = "TSE";
    public static final String LOGIN_USER_VERIFY = "/RegisterLogin.do";
    public static final String HINT_IP = "hintIp";// 本地存储IP地址
    public static final String SUPER_PWD = "<SUPER_PASSWORD>";
    /**
     * Both hex literals have the top bit set, so as int they are negative (0xffff0000 is -65536).
     * Compare them with == and not by sign.
     */
    public static final int EXECUTE_FAILED = 0xffff0000;// 执行失败
    public static final int EXECUTE_SUCCESS = 0xff00ff00;// 执行成功
    public static final int MAIN_STORAGE = 0;//主存储
    public static final int SUB_STORAGE = 1;//子存储
    public static final int PROTECT_STORAGE = 2;// 文件保护
    public static final int COMPLETE_STATUS = 2; //downloadStatus for Completed
    public static final int BEING_STATUS = 1;   //downloadStatus for Downloading
    public static final int DEFAUTL_STATUS = 0; //downloadStatus default
    public static final int PHONE_STREAM = 2;
    public static final int EXCEPTION_CODE = 202;
    public static final int SUCCESS_CODE = 200;
    public static final int SUCCESS_OTHER_CODE = 206;
    public static final int SUPPORT_TIME_SHIFT = 1;
    public static final int NO_SUPPORT_TIME_SHIFT = 0;
    /**
     * The array is public and its contents are not final, so any caller can overwrite entries and
     * every later reader sees the change. The entries are resource ids, not color values, so they
     * must be resolved through a Context before drawing.
     */
    public static int[] colors = {
            R.color.blue_dark,
            R.color.blue_dark,
            R.color.red_dark,
            R.color.red_light,
            R.color.green_dark,
            R.color.green_light,
            R.color.orange_dark,
            R.color.orange_light,
            R.color.purple_dark,
            R.color.purple_light
    };
    public static final int NO_TASK = -1;
    public static final int UPLOAD_DEVICE = 0;
    public static final int UPLOAD_PLATFORM = 1;
    public static final int TAKE_PICTURE_IMG = 0;
    public static final int NO_RESULT = 9999;

    public static final int COMPLETE_PROGRESS = 100;

    public static final String VERIFY_NETWORK = "http://www.vendor.example/";
    /**
     * Resolved once, when the class is first loaded, and never recomputed, and every path below is
     * built from it. The application instance must therefore be available before any member is
     * first used. getExternalFilesDir returns null when shared storage is unavailable, and then
     * this line throws during class initialization, which leaves the whole class unusable.
     */
    public static final String ROOT_PATH = MyApp.newInstance().getExternalFilesDir(null).getAbsolutePath();

    /**
     * Ends with the separator, so relative names such as the serial port log folder can be
     * appended directly. The other paths instead begin their suffix with "/".
     */
    public static final String SDCARD_ROOT_PATH = ROOT_PATH + File.separator;
    public static final String SERIALPORT_LOG_FILE_PATH = SDCARD_ROOT_PATH + "GDS/SerialPortLog/";

    public static final String SAVE_FILES_PATH = ROOT_PATH + "/Operations/";
    public static final String SAVE_FILES_PATH_PLATFORM = ROOT_PATH + "/OperationsPlatform/";
    public static final String SAVE_FILES_PATH_OFFLINE = ROOT_PATH + "/OperationsOffline/";
    /**
     * Fixed under the device-login folder. It equals getMaintainCameraDirPath() only while
     * CURRENT_MAINTAIN_TYPE is LOGIN_DEVICE.
     */
    public static final String SAVE_PICTURE_FILES_PATH = SAVE_FILES_PATH + "Camera_Screenshot/";
    public static final String SAVE_SNOPSHOT_FILES_PATH = SAVE_FILES_PATH + "CH_Capture/";
    /**
     * The export and fault paths both alias SAVE_FILES_PATH, so all three kinds of file land in
     * the same folder.
     */
    public static final String SAVE_EXPORT_RACORD_PATH = SAVE_FILES_PATH;
    public static final String SAVE_FAULT_FILES_PATH = SAVE_EXPORT_RACORD_PATH;
    public static final String SAVE_LAST_FILES_PATH = ROOT_PATH + "/MaintainLogFile/";
    public static final String CH_CAPTURE = SAVE_LAST_FILES_PATH + "CH_Capture";
    public static final String CAMERA_SCREENSHOT = SAVE_LAST_FILES_PATH + "/Camera_Screenshot";

    public static final String PREVIOUSFAULTNAME = "Previous_Fault.txt";
    public static final String CURRENTFAULTNAME = "Current_Fault.txt";
    public static final String VIDEO_DIR = ROOT_PATH + "/wcms4/prirotor/video";
    public static final String IMAGE_DIR = ROOT_PATH + "/image";
    public static final int FTP_SERVER_PORT = 25000;
    public static final String FTP_SERVER_IP = "192.168.151.43";
    public static final String FTP_SERVER_FILE_PATH = "/RepairRecord/";
    public static final String FTP_LOGIN_USER = "ftp_user";
    public static final String FTP_LOGIN_PWD = "<FTP_PASSWORD>";
    public static final String REPAIRRECORD_ADDRESS = "/RepairRecord.do";
    public static final String TAKE_PICTURE_HEAD = "CAM_";
    /**
     * From here the mutable statics are process-wide and unsynchronized. They are not volatile, so
     * a write on one thread is not guaranteed to be visible to another.
     */
    public static String savedLoginIp;
    public static int QUALITY = 100;
    public static int CURRENT_CHANNEL = 1;
    public static String LOCAL_PATH_ADDRESS = "MaintainLogFile";
    public static boolean isOpen = false;
    public static String sConnectUrlFrontString = "http://192.168.151.25:8080/crocus";// 连接服务器的前部
    /**
     * Each executor runs its tasks one at a time, in submission order, on its own thread. A slow
     * config task delays later config tasks but not preview tasks. The field type is
     * ExecutorService, so the scheduling methods are hidden unless the value is cast.
     */
    public static final ExecutorService mSingleExecutorServiceToGetConfig = Executors.newSingleThreadScheduledExecutor();
    public static final ExecutorService mSingleExecutorServiceForPreview = Executors.newSingleThreadScheduledExecutor();

    public enum MAINTAIN_TYPE {
        LOGIN_DEVICE,
        LOGIN_PLATFORM,
        OFFLINE,
    }

    public enum AiCalibrationState {
        NONE,
        ADAS,
        DSM,
    }

    static {
        // Runs at class load after the fields declared above it, so IMAGE_DIR is already set.
        // mkdirs also creates any missing parents. It returns false both when the folder already
        // exists and when creation fails, and that result is ignored here.
        File file = new File(Constant.IMAGE_DIR);
        file.mkdirs();
    }

    /**
     * It is still initialized during class load, before any method can run. It selects the folder
     * that getMaintainDirRootPath returns.
     */
    public static MAINTAIN_TYPE CURRENT_MAINTAIN_TYPE = MAINTAIN_TYPE.LOGIN_DEVICE;

    /**
     * For example, with OFFLINE it returns ROOT_PATH + "/OperationsOffline/". The final branch is
     * reached only when CURRENT_MAINTAIN_TYPE is null, since the three earlier branches cover
     * every enum value. In that case the empty string makes callers build relative paths.
     */
    public static String getMaintainDirRootPath() {
        if (CURRENT_MAINTAIN_TYPE == MAINTAIN_TYPE.LOGIN_DEVICE) {
            return SAVE_FILES_PATH;
        } else if (CURRENT_MAINTAIN_TYPE == MAINTAIN_TYPE.LOGIN_PLATFORM) {
            return SAVE_FILES_PATH_PLATFORM;
        } else if (CURRENT_MAINTAIN_TYPE == MAINTAIN_TYPE.OFFLINE) {
            return SAVE_FILES_PATH_OFFLINE;
        } else {
            return "";
        }
    }

    /**
     * Appends to whatever root is current. With LOGIN_PLATFORM this gives ROOT_PATH +
     * "/OperationsPlatform/Camera_Screenshot/", and with a null mode it gives just
     * "Camera_Screenshot/".
     */
    public static String getMaintainCameraDirPath() {
        return getMaintainDirRootPath() + "Camera_Screenshot/";
    }

    public static final String DRIVER_REGIST_FILE = ROOT_PATH + "/driverRegist.png";
    public static final String AI_CALIBRATION_FILE = ROOT_PATH + "/AiCalibration.png";

    /**
     * Starts at NONE, and both flags below start false, so neither calibration counts as done
     * until code sets it.
     */
    public static AiCalibrationState CurrentAiCalibrationSate = AiCalibrationState.NONE;
    public static boolean IS_ADAS_CALIBRATE_OK = false;
    public static boolean IS_DSM_CALIBRATE_OK = false;

    /**
     * Both start at -1 rather than a channel number, so readers must treat -1 as unset before
     * using it as an index or a channel id.
     */
    public static int ADAS_CHANNEL = -1;
    public static int DSM_RESULT_CHANNEL = -1;
    public static int BSD_CURRENT_DIRECTION = 0x00;  //默认为左方
    /**
     * The four direction codes run from 0 to 3. Every current-direction field in this group starts
     * at 0x00, the same value as BSD_DIRECTION_LEFT.
     */
    public static int BSD_DIRECTION_LEFT = 0x00;
    public static int BSD_DIRECTION_RIGHT = 0x01;
    public static int BSD_DIRECTION_LEFT_SECOND = 0x02;
    public static int BSD_DIRECTION_RIGHT_SECOND = 0x03;
    public static int C53_BSD_CURRENT_DIRECTION = 0x00;  //默认为左方
    public static int TOP_VIEW_BSD_CURRENT_DIRECTION = 0x00;
    public static int C53_TOP_VIEW_BSD_CURRENT_DIRECTION = 0x00;
    public static int SIMPLE_BSD_CURRENT_DIRECTION = 0x00;

    public static int c53PresetHeight = -1;

    /**
     * A plain HashMap shared by all callers. get returns null for a channel that was never put,
     * and unboxing that null to boolean throws NullPointerException.
     */
    public static HashMap<Integer, Boolean> PlaybackChannelRotateMap = new HashMap<>();

    public static int PlaybackStreamType = 1; //默认1主码流
    /**
     * Starts at 0, the same value as MAIN_STORAGE, just as PlaybackStreamType's 1 equals
     * MAIN_STREAM.
     */
    public static int Playback_Storage_Type = 0;
    /**
     * A boxed Boolean, so it can be set to null, and unboxing it then throws NullPointerException.
     */
    public static Boolean Playback_IS_SUPPORT_PROTECT_STORAGE = false;

    public static boolean isLogFileRecording = false;
    public static String LogFileRecordingPath = "";

    public static boolean IS_PCAE = false;

    //小车机分车型 1 p/l版本 2  e/t版本
    public static int XIAO_CHE_USER_TYPE = 0;
    /**
     * XIAO_CHE_USER_TYPE starts at 0, which matches neither of these codes, so neither variant
     * applies until it is assigned.
     */
    public static int XIAO_CHE_USER_TYPE_PL = 1;
    public static int XIAO_CHE_USER_TYPE_ET = 2;

    /**
     * Together the two lists cover channels 0 to 15, each exactly once and with no overlap.
     * Wrapping them in ArrayList makes them growable, unlike the fixed-size list that
     * Arrays.asList returns.
     */
    public static List<Integer> PL_CHANNEL_LIST = new ArrayList<>(Arrays.asList(9,10,11,12,13,14));
    public static List<Integer> ET_CHANNEL_LIST = new ArrayList<>(Arrays.asList(0,1,2,3,4,5,6,7,8,15));

    public static boolean KEY_526_HDD_PASSWORD_CHECK_PASSED = false;
    public static boolean KEY_526_SD_PASSWORD_CHECK_PASSED = false;

    /**
     * Shared playback state that starts as voice on, not paused and not stopped. Any screen can
     * change it, and every later reader sees the change.
     */
    public static boolean PLAYBACK_VOICE_ON = true;
    public static boolean PLAYBACK_PAUSE = false;
    public static boolean PLAYBACK_STOP = false;

    //盲点实时界面 记录在预览界面点击查看前视/后视时，是否隐藏左右通道
    public static boolean OnlyShowFrontBlindSpot = false;
    public static boolean OnlyShowBackBlindSpot = false;
}
