/*
 * Loads the assets file version.xml as an XML properties file and writes each entry into the
 * static boolean field of this class whose name equals the key. This turns the long list of public
 * static flags below into switches set at start-up. Flags without an entry keep their initializer
 * value: false where none is written, true where "= true" appears. parseXml2CurrentVersion has to
 * run before the flags are read for the file's values to count. The fields are plain mutable
 * statics shared by the whole process.
 */
package com.prirotor.mdvr.direct.versions;

import com.socks.library.KLog;
import com.prirotor.mdvr.direct.MyApp;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Properties;
import java.util.Set;

public class VersionManager {


    /**
     * Overrides the flags below with the values found in assets/version.xml,
     * matching each property key to a field of the same name.
     */
    public static void parseXml2CurrentVersion() {
        KLog.e("ai", "VersionManager.parseXml2CurrentVersion() time ");
        Properties p = new Properties();
        try {
            // The file comes from the app's assets; if it is absent, open throws IOException,
            // which is caught below, and every flag keeps its default.
            InputStream in = MyApp.newInstance().getAssets().open("version.xml");
            // loadFromXML expects the java.util.Properties XML format (entry elements keyed by a
            // key attribute). A malformed file throws InvalidPropertiesFormatException, an
            // IOException, so nothing is applied.
            p.loadFromXML(in);
            // Keys come back with no set order, which does not matter because each key writes a
            // different field.
            Set<String> keys = p.stringPropertyNames();
            for (String k : keys) {
                String value = p.getProperty(k);
                try {
                    // Lookup is exact and case-sensitive and covers only fields declared in this
                    // class; for example, the key "Preview_showGuideLines" throws
                    // NoSuchFieldException.
                    Field field = VersionManager.class.getDeclaredField(k);
                    // Boolean.valueOf gives true only for "true" in any case, so "TRUE" sets the
                    // flag while "1" or "yes" clear it. Every field is static, so the fresh
                    // instance passed as target is ignored, but building it still needs the
                    // no-argument constructor.
                    field.set(VersionManager.class.newInstance(), Boolean.valueOf(value));
                } catch (NoSuchFieldException e) {
                    // An unknown key is logged and skipped, and the loop goes on with the
                    // remaining keys.
                    e.printStackTrace();
                    KLog.e("ai", "VersionManager parse error!!! NoSuchFieldException field name: " + k);
                }
            }
            in.close();
        } catch (IOException e) {
            // IOException, IllegalAccessException or InstantiationException end the whole loop.
            // Keys already applied stay set, and the rest keep their defaults.
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        KLog.e("ai", "VersionManager.parseXml2CurrentVersion() end ");
    }


    /**
     * common feature
     * ***************************************************************************************************
     */

    public static boolean isSystemApp;


    /**
     * Common-feature flags: a version.xml key must include the common_ prefix. For example, the
     * key common_GreenDrive with value true turns on this field, which starts false.
     */
    public static boolean show_jp_comment_other;
    public static boolean common_yunwei = true;
    public static boolean common_GreenDrive;
    public static boolean common_GreenDrive_showGreenDriveSixAxisStatus = true;

    /**
     * Hardware config and the set-car button start enabled, and satellite info starts disabled.
     */
    public static boolean common_hardwareConfig = true;
    public static boolean common_showSetCarBtn = true;
    public static boolean common_satellite_info;

    /**
     * Keys for this group repeat the full common_base_ prefix;
     * "common_base_showBaseInfoRealtimeStatus" set to "false" clears this default-true flag.
     */
    public static boolean common_base_showBaseInfoRealtimeStatus = true;

    public static boolean common_base_showBaseInfoServerStatusProtocolType = true;

    public static boolean common_base_showBaseInfoOBDDeviceBatteryVoltage;
    public static boolean common_base_showBaseInfoIOConfiguredName;
    public static boolean common_base_showBaseInfoOBDvinNumber;
    public static boolean common_base_showBaseInfoOBDEngineHours;

    public static boolean common_base_showBaseInfoSerialPortStatus;
    public static boolean common_base_showBaseInfoBwcStatus;
    public static boolean common_base_showCalibrationStatus;
    public static boolean common_base_show_different_server_protocol;
    public static boolean common_base_should_auto_refresh;

    /**
     * In this block only battery voltage, IO status and OBD status start true; the panic button
     * name starts false.
     */
    public static boolean common_base_showDeviceStatus_BatteryVoltage = true;
    public static boolean common_base_showBaseInfoIOstatus = true;
    public static boolean common_base_showBaseInfoOBDstatus = true;
    public static boolean common_base_showBaseInfoIOpanicBtnName;

    public static boolean common_base_showBaseInfoOBDsimpleStyle;
    public static boolean common_base_showBaseInfoOBDConnectStatus;

    public static boolean common_base_showBaseInfoBatteryInfo = true;

    public static boolean common_base_showDeviceModuleTemperatureAndHumidityInfo;

    public static boolean common_base_useC6DDeviceModuleFragment;

    public static boolean common_base_showBaseInfoDT1OBDInfo;

    public static boolean common_base_showBaseIfo6AxisInSingleTab;
    public static boolean common_base_showBaseIfoAccPauseInOthersTab;
    public static boolean common_base_showBaseInfoVoltageInOthersTab;

    public static boolean common_base_showBaseInfoOBDTurnDirection;
    public static boolean common_base_showBaseInfoOBDCoolantTemperature;


    /**
     * IP, OBD connect status, IMEI, IMSI and Bluetooth start true, and the three flags that follow
     * start false.
     */
    public static boolean common_device_showDeviceModuleCommunicationIP = true;
    public static boolean common_device_showDeviceModuleOBDConnectStatus = true;
    public static boolean common_device_showDeviceModuleCommunicationIMEI = true;
    public static boolean common_device_showDeviceModuleCommunicationIMSI = true;
    public static boolean common_device_showDeviceModuleBluetooth = true;

    public static boolean common_device_showDeviceModuleWifiEssid;
    public static boolean common_device_showDeviceModuleNetworkDialInterface;
    public static boolean common_device_should_auto_refresh;


    /**
     * Esim info, communicationModeule and WifiIP start true. A key must use the field's own
     * spelling "common_device_show_communicationModeule", or it is rejected as an unknown field.
     */
    public static boolean common_device_showDeviceModuleBatteryInfo;
    public static boolean common_device_showCommunicationModuleICCID;
    public static boolean common_device_showCommunicationModuleSubVersion;
    public static boolean common_device_showEsimInfo = true;
    public static boolean common_device_showDeviceModuleWifiMac;
    public static boolean common_device_show_communicationModeule = true;
    public static boolean common_device_showDeviceModuleWifiIP = true;


    /**
     * Other-tab flags start false, except electronic fences, passengers devices and reboot device.
     * For example, common_other_showOthersRebootDevice=false clears the reboot flag.
     */
    public static boolean common_other_show1062_ExportParamDialogContent;
    public static boolean common_other_showImportExportCanConfig;

    public static boolean common_other_showOtherExportFaceLibrary;
    public static boolean common_other_showOtherExport190Evidence;
    public static boolean common_other_showOtherImport190Evidence;


    public static boolean common_other_show1062NewUserLog;
    public static boolean common_other_showOthersOBDupgrade;
    public static boolean common_other_show526ImportExport;
    public static boolean common_other_showImportDsmConfig;

    public static boolean common_other_showTemperaturePanel;

    public static boolean common_other_showClearEncryptKey;

    public static boolean common_other_showOthersZdxcExports;
    public static boolean common_other_showOthersElectronicFences = true;
    public static boolean common_other_showOthersPassengersDevices = true;

    public static boolean common_other_showOthersTurkeyXiaoche;
    public static boolean common_other_showAiMP3InNonTurkeyXiaoche;
    public static boolean common_other_showExportDubaiCarPlatePicture;
    public static boolean common_other_showOthersDriverCheckingFile;
    public static boolean common_other_showOthersExportGps;
    public static boolean common_other_showOthersC28CameraConfig;
    public static boolean common_other_showOthersRebootDevice = true;
    public static boolean common_other_showOtherIPCReset;
    public static boolean common_other_showAVM_Box_Paramter;
    public static boolean common_other_showAVM_Paramter;
    public static boolean common_other_showC34Paramter;

    /**
     * IPC channel one, CP4 and 4G version start true; CAN box and Bluetooth version start false.
     */
    public static boolean common_version_showVersionInfoIPCchannelOne = true;
    public static boolean common_version_showVersionInfoCP4Version = true;
    public static boolean common_version_showVersionInfo4Gversion = true;
    public static boolean common_version_showVersionInfoCanBoxInfo;
    public static boolean common_version_showVersionInfoBluetoothVersion;

    /**
     * Only the format type dialog flag starts true in the storage group.
     */
    public static boolean common_storage_show1062SSD;
    public static boolean common_storage_canCommonUserFormatedSDCard;
    public static boolean common_storage_showStorageModuleFormatTypeDialog = true;


    /**
     * login
     * *****************************************************************************************************
     */
    public static boolean login_is1062;


    /**
     * Login keys must repeat the login_ prefix and any spelling exactly as declared, such as
     * login_police_contorl, since lookup is by exact field name.
     */
    public static boolean login_show_search_wifi_btn = true;
    public static boolean login_Fake;

    public static boolean login_canUseSuperPwd;
    public static boolean login_showLoginIpAndPort = true;
    public static boolean login_useFixedIP;
    public static boolean login_showPlatformLogin = true;
    public static boolean login_police_contorl;
    public static boolean login_use_190_default_pwd;
    public static boolean login_use190Md5Pwd;

    public static boolean login_show_user_privacy = true;
    public static boolean login_showScanQRcodeToLogin;
    public static boolean login_showDefaultAccount = true;
    public static boolean login_showDefaultPassword = true;
    public static boolean login_enableWifiWhenAppStart = true;

    /**
     * In this block only the app name text, local playback button, local device and custom
     * background flags start false.
     */
    public static boolean login_showRememberPasswordCheckbox = true;
    public static boolean login_fillInRememberedPassword = true;
    public static boolean login_showLoginPageAppNameText;
    public static boolean login_showLoginPageBottomLogo = true;
    public static boolean login_show_wifi_connect_state = true;
    public static boolean login_filterSTwifi = true;
    public static boolean login_use_system_wifi_page = true;
    public static boolean login_showLoginPageTopLogo = true;
    public static boolean login_showLoginTakePic = true;
    public static boolean login_force_kill_on_backpress = true;
    public static boolean login_showLocalPlaybackBtn;
    public static boolean login_showLocalDevice;
    public static boolean login_showCustomBackground;


    /**
     * playback
     * ****************************************************************************************************
     */

    public static boolean playback_EXPORT_MP4_IN_PLATFORM_N9M2 = true;
    /**
     * Case matters in the lookup, so the key for the upper-case field above must be written
     * playback_EXPORT_MP4_IN_PLATFORM_N9M2 exactly.
     */
    public static boolean playback_EXPORT_MP4_IN_PLATFORM_N9M1_0;
    public static boolean playback_enable1318_get_playback_password;
    public static boolean playback_enable10to13channelOnlyOneSelect;
    public static boolean playback_cobvertH264ToMP4;
    public static boolean playback_onlyUseSubStreamPlayback;
    public static boolean playback_forceEnableStreamChoice;
    public static boolean playback_1062_control_channel_of_student_police;

    /**
     * Password check, MP4 export to phone or U disk and the MP4 export default start false; the
     * other flags here start true.
     */
    public static boolean playback_should_check_password;
    public static boolean playback_showPlaybackTab = true;
    public static boolean playback_showExportAVI = true;
    public static boolean playback_showExportCapacity = true;
    public static boolean playback_showExportMP4ToPhoneLocal;
    public static boolean playback_showExportMP4ToUDisk;
    public static boolean playback_export_mp4_data_default;
    public static boolean playback_showSelectStorageType = true;
    public static boolean playback_showSelectStreamType = true;


    /**
     * preview
     * ****************************************************************************************************
     */


    public static boolean preview_showBSDCalibrateEntrance = true;
    /**
     * Preview flags mostly start false. Only showBSDCalibrateEntrance, showGuideLines,
     * showAdasSetIOTip and disableFaceMosaicWhenCalibrate are initialised true.
     */
    public static boolean preview_showSimpleBSDCalibrate;
    public static boolean preview_showSwitchCameras;
    public static boolean preview_showDriverRegistCalibrate;
    public static boolean preview_showSinglePreview263DriverRegistButton;
    public static boolean preview_showC28Calibrate;
    public static boolean preview_show1062C28Calibrate;

    public static boolean preview_showForgetCalibrate;
    public static boolean preview_showAVMCalibrate;

    public static boolean preview_fixedChannel2;

    public static boolean preview_onlyUseSubStreamPreview;
    public static boolean preview_showAdas_LDW;
    public static boolean preview_showAdasCalibrate;
    public static boolean preview_showBusParkingCalibrate;
    public static boolean preview_showDsmCalibrate;
    public static boolean preview_showForwardBackwardADAS;
    public static boolean preview_showForwardBSDInBSDHome;

    public static boolean preview_showBSDChainCarCalibrate;
    public static boolean preview_showBwcStatus;

    public static boolean preview_showDscCalibrate;

    public static boolean preview_showGuideLines = true;


    public static boolean preview_showGPSOSD;
    public static boolean preview_showRoofAntiSlip;
    public static boolean preview_showTripodHeadCalibrate;
    public static boolean preview_hideAdjustImage;
    public static boolean preview_transformBSDParamTo720p;

    public static boolean preview_showAdasSetIOTip = true;

    /**
     * version.xml sets these two flags independently, so a file can leave both true at once.
     */
    public static boolean preview_disableFaceMosaicWhenCalibrate = true;
    public static boolean preview_enableFaceMosaicIfSupport;


    public static boolean preview_adas_calibrate_remove_learn_page;
    public static boolean preview_c28_change_name;
    public static boolean preview_dsc_change_name;
    public static boolean preview_dsm_change_name;
    public static boolean preview_show4DotsCalibrate;
    public static boolean preview_showSanitationCalibrate;
    public static boolean preview_showTopViewBSD12DotsCalibrate;
    public static boolean preview_showLookAroundBSDCalibrate;

    public static boolean preview_showLostPropertyCalibrate;
    public static boolean preview_showC27Calibrate;
    public static boolean preview_showC34Calibrate;
    public static boolean preview_showLeftAICalibrationButton;
    public static boolean preview_showC53Calibrate;


    /**
     * calibrate
     * ***********************************************************************************************************
     */

    public static boolean calibrate_simpleBsd_limitRange;


    /**
     * preferences
     * **********************************************************************************************
     */

    public static boolean preference_showLogTab;
    /**
     * Every calibrate, preference and protocol flag starts false.
     */
    public static boolean preference_disableCl29mAhdCameraSetting;


    /**
     * protocol
     * ***********************************************************************************************
     */
    public static boolean protocol_deviceUIUnit;


    /**
     * more
     * ***************************************************************************************
     */


    public static boolean more_about_privacy_policy;
    /**
     * Under more, only showDecodeType and showPlatform start true.
     */
    public static boolean more_showDecodeType = true;
    public static boolean more_showAcceptance;
    public static boolean more_showHelp;
    public static boolean more_showPlatform = true;
    public static boolean more_showIputkey;

    /**
     * This flag has no group prefix, so its key in version.xml is just "shouldCheckWifiState".
     */
    public static boolean shouldCheckWifiState = true;

}
