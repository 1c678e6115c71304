/*
 * Builds the device page that lists import, export, clear and reboot tasks, and routes the
 * device's task status back to each row. The row set is chosen once per fragment from
 * VersionManager flags, file-system and login state, and kept in a SparseArray keyed by entity
 * type. Each row's progress, result, state, task id and result text live in static arrays indexed
 * by position in BaseImportExportEntity.SortedEntityType, so they survive fragment recreation:
 * they are loaded into rows in onCreateView and written back in onDetach and onDestroy. Device
 * JSON arriving in deviceMsgCallback is turned into an OtherTaskEvent and posted on EventBus.
 * OnTaskProgressEvent then applies that event on the main thread to the row of
 * BaseImportExportEntity.CurrentType.
 */
package com.prirotor.mdvr.direct.InportExportEntity.UI;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.seldetor.video.biz.BaseBiz;
import com.seldetor.video.entity.MessageEvent;
import com.seldetor.video.utils.GlobalDataUtils;
import com.socks.library.KLog;
import com.symetia.ibase.LogManager;
import com.symetia.ibase.entity.P2resultEntity;
import com.symetia.netdevice.STNetDeviceCallback;
import com.symetia.netdevice.devtype.STNetDevMsgType;
import com.symetia.sdk2.ExceptionHandler;
import com.symetia.sdk2.biz.GeneralImpl;
import com.prirotor.mdvr.direct.InportExportEntity.BaseImportExportEntity;
import com.prirotor.mdvr.direct.InportExportEntity.ClearUpgradePublicKey;
import com.prirotor.mdvr.direct.InportExportEntity.ClearVideoEncodeKey;
import com.prirotor.mdvr.direct.InportExportEntity.DeleteAiMP3;
import com.prirotor.mdvr.direct.InportExportEntity.DeleteDriverCheckingFile;
import com.prirotor.mdvr.direct.InportExportEntity.DeleteSchoolBusAlarmMP3;
import com.prirotor.mdvr.direct.InportExportEntity.Export1062CustomUserLog;
import com.prirotor.mdvr.direct.InportExportEntity.Export190Evidence;
import com.prirotor.mdvr.direct.InportExportEntity.ExportAVMBoxConfigMock;
import com.prirotor.mdvr.direct.InportExportEntity.ExportAVMConfigMock;
import com.prirotor.mdvr.direct.InportExportEntity.ExportAlarmLog;
import com.prirotor.mdvr.direct.InportExportEntity.ExportBlackbox;
import com.prirotor.mdvr.direct.InportExportEntity.ExportBoard;
import com.prirotor.mdvr.direct.InportExportEntity.ExportBoardMdvrStatistics;
import com.prirotor.mdvr.direct.InportExportEntity.ExportBoardParam;
import com.prirotor.mdvr.direct.InportExportEntity.ExportC28CameraConfigFile;
import com.prirotor.mdvr.direct.InportExportEntity.ExportC34Config;
import com.prirotor.mdvr.direct.InportExportEntity.ExportCanConfig;
import com.prirotor.mdvr.direct.InportExportEntity.ExportCarPlatePicture_dubai;
import com.prirotor.mdvr.direct.InportExportEntity.ExportDialLog;
import com.prirotor.mdvr.direct.InportExportEntity.ExportDsmAlarm;
import com.prirotor.mdvr.direct.InportExportEntity.ExportDsmConfig;
import com.prirotor.mdvr.direct.InportExportEntity.ExportEvidenceDataFile;
import com.prirotor.mdvr.direct.InportExportEntity.ExportFaceLibrary;
import com.prirotor.mdvr.direct.InportExportEntity.ExportFanceConfig;
import com.prirotor.mdvr.direct.InportExportEntity.ExportFence;
import com.prirotor.mdvr.direct.InportExportEntity.ExportGPS;
import com.prirotor.mdvr.direct.InportExportEntity.ExportImage;
import com.prirotor.mdvr.direct.InportExportEntity.ExportMotionSensorConfig;
import com.prirotor.mdvr.direct.InportExportEntity.ExportNetworkConfig;
import com.prirotor.mdvr.direct.InportExportEntity.ExportParamConfigMock;
import com.prirotor.mdvr.direct.InportExportEntity.ExportPrintBackup;
import com.prirotor.mdvr.direct.InportExportEntity.ExportState;
import com.prirotor.mdvr.direct.InportExportEntity.ExportTemperaturePanelConfig;
import com.prirotor.mdvr.direct.InportExportEntity.ExportUserLog;
import com.prirotor.mdvr.direct.InportExportEntity.IPCReset;
import com.prirotor.mdvr.direct.InportExportEntity.Import190Evidence;
import com.prirotor.mdvr.direct.InportExportEntity.ImportAVMBoxConfigMock;
import com.prirotor.mdvr.direct.InportExportEntity.ImportAVMConfigMock;
import com.prirotor.mdvr.direct.InportExportEntity.ImportAiMP3;
import com.prirotor.mdvr.direct.InportExportEntity.ImportBoardParam;
import com.prirotor.mdvr.direct.InportExportEntity.ImportC28CameraConfigFile;
import com.prirotor.mdvr.direct.InportExportEntity.ImportC34Config;
import com.prirotor.mdvr.direct.InportExportEntity.ImportCanConfig;
import com.prirotor.mdvr.direct.InportExportEntity.ImportDriverCheckingFile;
import com.prirotor.mdvr.direct.InportExportEntity.ImportDsmMock;
import com.prirotor.mdvr.direct.InportExportEntity.ImportFanceConfig;
import com.prirotor.mdvr.direct.InportExportEntity.ImportFence;
import com.prirotor.mdvr.direct.InportExportEntity.ImportIPCconfigMock;
import com.prirotor.mdvr.direct.InportExportEntity.ImportMotionSensorConfig;
import com.prirotor.mdvr.direct.InportExportEntity.ImportNetworkConfig;
import com.prirotor.mdvr.direct.InportExportEntity.ImportParamConfigMock;
import com.prirotor.mdvr.direct.InportExportEntity.ImportSchoolBusAlarmMP3;
import com.prirotor.mdvr.direct.InportExportEntity.ImportServerConfigMock;
import com.prirotor.mdvr.direct.InportExportEntity.ImportTemperaturePanelAudioFile;
import com.prirotor.mdvr.direct.InportExportEntity.ImportTemperaturePanelConfig;
import com.prirotor.mdvr.direct.InportExportEntity.ImportUpgradePublicKey;
import com.prirotor.mdvr.direct.InportExportEntity.ImportVideoEncodeKey;
import com.prirotor.mdvr.direct.InportExportEntity.RebootEntity;
import com.prirotor.mdvr.direct.InportExportEntity.RestoreDefaultConfigMock;
import com.prirotor.mdvr.direct.InportExportEntity.RestoreTemperaturePanelPassword;
import com.prirotor.mdvr.direct.InportExportEntity.UpgradeOBD;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.Constant;
import com.prirotor.mdvr.direct.common.ErrorCode;
import com.prirotor.mdvr.direct.versions.VersionManager;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 其他
 */

public class FragmentDeviceOtherInfo extends Fragment implements STNetDeviceCallback {

    private static final String TAG = FragmentDeviceOtherInfo.class.getSimpleName();
    /**
     * Shared GeneralImpl singleton, used here only to send the proxy messages built in
     * onViewClicked.
     */
    GeneralImpl mGeneral = GeneralImpl.getInstance();
    /**
     * Rows allowed for this fragment, keyed by BaseImportExportEntity type constants. Display
     * order comes from SortedEntityType, not from insertion order.
     */
    SparseArray<BaseImportExportEntity> mEntityList;
    /**
     * These five static arrays are parallel and share one length, SortedEntityType.length. Slot i
     * belongs to the type at SortedEntityType[i], not to the slot whose index equals the type
     * value. Being static, they outlive any single fragment instance until restoreInitState nulls
     * them.
     */
    static int[] savedProgress = null;
    static int[] savedResults = null;
    static int[] savedTaskIds = null;
    static String[] savedResultString;

    static ExportState[] savedStates = null;
    Unbinder unbinder;
    View loadingLayout;

    /**
     * The arguments Bundle is empty, so the fragment needs no input apart from global state.
     */
    public static FragmentDeviceOtherInfo newInstance() {
        FragmentDeviceOtherInfo fragment = new FragmentDeviceOtherInfo();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Entities must exist before anything reads mEntityList, and initStaticData must run
        // before onCreateView indexes the static arrays. Registering the device callback here lets
        // status messages arrive even before the view is built.
        initAllEntities();
        initStaticData();
        BaseBiz.registerDevMsgCallback(this);

    }

    /**
     * 添加所有 条目到map中
     * 此Map的类型决定界面的显示条目，可以通过version在此进行筛选
     */
    private void initAllEntities() {
        // Each entity gets this fragment as its host. A later put with the same key replaces an
        // earlier entry. Entries left out here are skipped when rows are built in onCreateView.
        mEntityList = new SparseArray<>();
        mEntityList.put(BaseImportExportEntity.EXPORT_ALARM_LOG, new ExportAlarmLog(this));
        mEntityList.put(BaseImportExportEntity.EXPORT_USER_LOG, new ExportUserLog(this));
        mEntityList.put(BaseImportExportEntity.EXPORT_PARAMS_CONFIG, new ExportParamConfigMock(this));
        mEntityList.put(BaseImportExportEntity.IMPORT_PARAMS_CONFIG, new ImportParamConfigMock(this));
        if (VersionManager.common_other_showAVM_Paramter) {
            mEntityList.put(BaseImportExportEntity.EXPORT_AVM_CONFIG, new ExportAVMConfigMock(this));
            mEntityList.put(BaseImportExportEntity.IMPORT_AVM_CONFIG, new ImportAVMConfigMock(this));
        }
        if (VersionManager.common_other_showAVM_Box_Paramter) {
            mEntityList.put(BaseImportExportEntity.EXPORT_AVM_BOX_CONFIG, new ExportAVMBoxConfigMock(this));
            mEntityList.put(BaseImportExportEntity.IMPORT_AVM_BOX_CONFIG, new ImportAVMBoxConfigMock(this));
        }
        // On the new file system the DSM alarm export, server and IPC import, dial log, OBD
        // upgrade, GPS export and MDVR board statistics are all left out.
        if (!GlobalDataUtils.getInstance().isNewFileSystem()) {
            mEntityList.put(BaseImportExportEntity.EXPORT_DSMALARM, new ExportDsmAlarm(this));
        }
        // DSM import and export appear if the flag is set, or on the old file system even without
        // the flag.
        if (VersionManager.common_other_showImportDsmConfig || !GlobalDataUtils.getInstance().isNewFileSystem()) {
            mEntityList.put(BaseImportExportEntity.IMPORT_DSM, new ImportDsmMock(this));
            mEntityList.put(BaseImportExportEntity.EXPORT_DSM, new ExportDsmConfig(this));
        }
        if (!GlobalDataUtils.getInstance().isNewFileSystem()) {
            mEntityList.put(BaseImportExportEntity.IMPORT_SERVER, new ImportServerConfigMock(this));
        }
        if (!GlobalDataUtils.getInstance().isNewFileSystem()) {
            mEntityList.put(BaseImportExportEntity.IMPORT_IPC, new ImportIPCconfigMock(this));
        }

        mEntityList.put(BaseImportExportEntity.EXPORT_BLACK_BOX, new ExportBlackbox(this));

        if (!GlobalDataUtils.getInstance().isNewFileSystem()) {
            mEntityList.put(BaseImportExportEntity.EXPORT_DIAL_LOG, new ExportDialLog(this));
        }
        //内部土耳其没有恢复出厂配置//土耳其xc部分平台不显示
        if (!VersionManager.common_other_showOthersTurkeyXiaoche ||
                (VersionManager.common_other_showOthersTurkeyXiaoche
                        && GlobalDataUtils.getInstance().getLoginResult().getLevel() == 1)) {
            mEntityList.put(BaseImportExportEntity.RESTORE_DEFAULT_SETTING, new RestoreDefaultConfigMock(this));
        }
        mEntityList.put(BaseImportExportEntity.EXPORT_IMAGE, new ExportImage(this));
        if (VersionManager.common_other_showOthersOBDupgrade && !GlobalDataUtils.getInstance().isNewFileSystem()) {
            mEntityList.put(BaseImportExportEntity.UPGRADE_OBD, new UpgradeOBD(this));
        }
        if (GlobalDataUtils.getInstance().getLoginResult().isNewPlayformVersion()) {
            mEntityList.put(BaseImportExportEntity.EXPORT_PRINT_DATA, new ExportPrintBackup(this));
        }
        if (VersionManager.common_other_showOthersElectronicFences) {
            mEntityList.put(BaseImportExportEntity.EXPORT_FENCE, new ExportFence(this));
            mEntityList.put(BaseImportExportEntity.IMPORT_FENCE, new ImportFence(this));
        }
        // The board log export needs the passenger-device flag and no direct P3 connection. The
        // board parameter import and export also need a connection that is not a direct P5.
        if (VersionManager.common_other_showOthersPassengersDevices
                && !GlobalDataUtils.getInstance().isDirectConnectedP3()) {//显示公交设备
            mEntityList.put(BaseImportExportEntity.EXPORT_BORAD_LOG_IN_APC, new ExportBoard(this));
            if (!GlobalDataUtils.getInstance().isDirectConnectedP5()) {
                mEntityList.put(BaseImportExportEntity.IMPORT_BORAD_PARAMS_IN_APC, new ImportBoardParam(this));
                mEntityList.put(BaseImportExportEntity.EXPORT_BORAD_PARAMS_IN_APC, new ExportBoardParam(this));

                if (!GlobalDataUtils.getInstance().isNewFileSystem()) {
                    mEntityList.put(BaseImportExportEntity.EXPORT_BORAD_LOG_IN_MDVR, new ExportBoardMdvrStatistics(this));
                }

            }
        }
        if (VersionManager.common_other_showOthersRebootDevice) {
            mEntityList.put(BaseImportExportEntity.REBOOT, new RebootEntity(this));
        }
        if (VersionManager.common_other_showOthersExportGps && !GlobalDataUtils.getInstance().isNewFileSystem()) {
            mEntityList.put(BaseImportExportEntity.EXPORT_GPS_DATA, new ExportGPS(this));
        }
        // Driver-checking file import and delete appear only when the flag is set and the login
        // client name matches this exact string. The null check merely guards the equals call.
        if (VersionManager.common_other_showOthersDriverCheckingFile&&
                GlobalDataUtils.getInstance().getLoginResult().getClientName() != null &&
                "CUSTOMER_00.0010_S".equals(GlobalDataUtils.getInstance().getLoginResult().getClientName())) {
            mEntityList.put(BaseImportExportEntity.IMPORT_DRIVER_CHECKING_FILE, new ImportDriverCheckingFile(this));
            mEntityList.put(BaseImportExportEntity.DELETE_DRIVER_CHECKING_FILE, new DeleteDriverCheckingFile(this));
        }
        //导出 190 条目
        if (VersionManager.common_other_showOtherExport190Evidence) {
            mEntityList.put(BaseImportExportEntity.EXPORT_190_EVIDENCE, new Export190Evidence(this));
        }
        if (VersionManager.common_other_showOtherImport190Evidence) {
            mEntityList.put(BaseImportExportEntity.IMPORT_190_EVIDENCE, new Import190Evidence(this));
        }
        // The Constant.XIAO_CHE_USER_TYPE test also hides these entries when the user type is ET.
        if (VersionManager.common_other_showOthersC28CameraConfig &&
                Constant.XIAO_CHE_USER_TYPE != Constant.XIAO_CHE_USER_TYPE_ET) {
            mEntityList.put(BaseImportExportEntity.IMPORT_CAMERA_CONFIG_FILE, new ImportC28CameraConfigFile(this));
            mEntityList.put(BaseImportExportEntity.EXPORT_CAMERA_CONFIG_FILE, new ExportC28CameraConfigFile(this));
        }
        if (VersionManager.common_other_showOtherExportFaceLibrary) {
            mEntityList.put(BaseImportExportEntity.EXPORT_FACE_LIBRARY, new ExportFaceLibrary(this));
        }
        if (VersionManager.common_other_showOthersTurkeyXiaoche) {

            // 土耳其平台权限等级ET不显示该条目
            if (Constant.XIAO_CHE_USER_TYPE != Constant.XIAO_CHE_USER_TYPE_ET && !VersionManager.show_jp_comment_other) {
                mEntityList.put(BaseImportExportEntity.EXPORT_EVIDENCE_DATA_FILE, new ExportEvidenceDataFile(this));
                mEntityList.put(BaseImportExportEntity.EXPORT_DUBAI_CAR_PLATE_PICTURE, new ExportCarPlatePicture_dubai(this));
            }
            //版本权限最低等级 PL 不显示功能项
            if (Constant.XIAO_CHE_USER_TYPE != Constant.XIAO_CHE_USER_TYPE_PL) {
                mEntityList.put(BaseImportExportEntity.EXPORT_MONTION_SENSOR_COFIG, new ExportMotionSensorConfig(this));
                mEntityList.put(BaseImportExportEntity.IMPORT_MONTION_SENSOR_COFIG, new ImportMotionSensorConfig(this));
                if (!VersionManager.show_jp_comment_other) {//jp 版本不显示以下功能项
                    mEntityList.put(BaseImportExportEntity.IMPORT_SCHOOL_BUS_ALARM_MP3, new ImportSchoolBusAlarmMP3(this));
                    mEntityList.put(BaseImportExportEntity.DELETE_SCHOOL_BUS_ALARM_MP3, new DeleteSchoolBusAlarmMP3(this));
                }
                // AI告警部分平台不显示
                mEntityList.put(BaseImportExportEntity.IMPORT_AI_MP3, new ImportAiMP3(this));
                mEntityList.put(BaseImportExportEntity.DELETE_AI_MP3, new DeleteAiMP3(this));
            }
        }


        // C34配置 保存和导入(部分平台不显示)
        if (VersionManager.common_other_showC34Paramter) {
            mEntityList.put(BaseImportExportEntity.IMPORT_C34_CAMERA_CONFIG, new ImportC34Config(this));
            mEntityList.put(BaseImportExportEntity.EXPORT_C34_CAMERA_CONFIG, new ExportC34Config(this));

        }
        if (!VersionManager.common_other_showOthersTurkeyXiaoche && VersionManager.common_other_showAiMP3InNonTurkeyXiaoche) {
            mEntityList.put(BaseImportExportEntity.IMPORT_AI_MP3, new ImportAiMP3(this));
            mEntityList.put(BaseImportExportEntity.DELETE_AI_MP3, new DeleteAiMP3(this));
        }

        if (VersionManager.common_other_showOtherIPCReset){
            mEntityList.put(BaseImportExportEntity.IPC_RESET, new IPCReset(this));
        }

        if (VersionManager.common_other_showTemperaturePanel){
            mEntityList.put(BaseImportExportEntity.IMPORT_TEMPERATURE_PANEL_CONFIG, new ImportTemperaturePanelConfig(this));
            mEntityList.put(BaseImportExportEntity.EXPORT_TEMPERATURE_PANEL_CONFIG, new ExportTemperaturePanelConfig(this));
            mEntityList.put(BaseImportExportEntity.IMPORT_PORT_TEMPERATURE_PANEL_AUDIO_FILE, new ImportTemperaturePanelAudioFile(this));
            mEntityList.put(BaseImportExportEntity.RESET_TEMPERATURE_PANEL_PWD, new RestoreTemperaturePanelPassword(this));
        }

        if (GlobalDataUtils.getInstance().getLoginResult().isNewPlayformVersion() &&
                VersionManager.common_other_showClearEncryptKey) {
            mEntityList.put(BaseImportExportEntity.CLEAR_VIDEO_ENCRYPT_KEY, new ClearVideoEncodeKey(this));
            mEntityList.put(BaseImportExportEntity.IMPORT_VIDEO_ENCRYPT_KEY, new ImportVideoEncodeKey(this));
        }

        // These four config entries also need a login result that is not Adplus20.
        if (VersionManager.common_other_show526ImportExport && !GlobalDataUtils.getInstance().getLoginResult().isAdplus20()) {
            mEntityList.put(BaseImportExportEntity.IMPORT_FANCE_CONFIG, new ImportFanceConfig(this));
            mEntityList.put(BaseImportExportEntity.EXPORT_FANCE_CONFIG, new ExportFanceConfig(this));
            mEntityList.put(BaseImportExportEntity.IMPORT_NETWORK_CONFIG, new ImportNetworkConfig(this));
            mEntityList.put(BaseImportExportEntity.EXPORT_NETWORF_CONFIG, new ExportNetworkConfig(this));
        }
        if (VersionManager.common_other_showImportExportCanConfig) {
            mEntityList.put(BaseImportExportEntity.IMPORT_CAN_CONFIG, new ImportCanConfig(this));
            mEntityList.put(BaseImportExportEntity.EXPORT_CAN_CONFIG, new ExportCanConfig(this));
        }
        if (VersionManager.common_other_show1062NewUserLog) {
            mEntityList.put(BaseImportExportEntity.EXPORT_1062_CUSTOM_USER_LOG, new Export1062CustomUserLog(this));
        }
        // These two entries are added with no condition.
        mEntityList.put(BaseImportExportEntity.IMPORT_UPGRADE_PUBLIC_KEY, new ImportUpgradePublicKey(this));
        mEntityList.put(BaseImportExportEntity.CLEAR_UPGRADE_PUBLIC_KEY, new ClearUpgradePublicKey(this));

    }

    /**
     * 如果当前的静态变量为null，就需要初始化他们，保证状态不会因为杀掉activity而丢失
     */
    private void initStaticData() {
        // If any one array is null, all five are reallocated together. This keeps their lengths
        // equal and resets every slot, including slots of arrays that were still set.
        if (savedProgress == null || savedResults == null || savedTaskIds == null
                || savedStates == null || savedResultString == null) {
            savedProgress = new int[BaseImportExportEntity.SortedEntityType.length];
            savedResults = new int[BaseImportExportEntity.SortedEntityType.length];
            savedTaskIds = new int[BaseImportExportEntity.SortedEntityType.length];
            savedResultString = new String[BaseImportExportEntity.SortedEntityType.length];
            savedStates = new ExportState[BaseImportExportEntity.SortedEntityType.length];
            for (int i = 0; i < BaseImportExportEntity.SortedEntityType.length; i++) {
                savedProgress[i] = 0;
                // Starting values per slot: result 9999, task id -1, progress 0, DEFAULT_STATE and
                // a null result string. Each row's init receives these until real state is saved
                // over them.
                savedResults[i] = 9999;
                savedTaskIds[i] = -1;
                savedStates[i] = ExportState.DEFAULT_STATE;
                savedResultString[i] = null;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.device_profile_other_info, container, false);
        TableLayout contentTable = (TableLayout) root.findViewById(R.id.tableLayout);
        root.findViewById(R.id.ai_test_layout);
        loadingLayout = root.findViewById(R.id.layout_loadig);
        BaseImportExportEntity item;
        // Walks SortedEntityType in order and skips types absent from mEntityList. Row i is
        // restored from slot i, the same indexing saveAllStateOfEntities writes to.
        for (int i = 0; i < BaseImportExportEntity.SortedEntityType.length; i++) {
            int typeIndex = BaseImportExportEntity.SortedEntityType[i];
            item = mEntityList.get(typeIndex);
            if (item == null) continue;
            item.init(savedResults[i], savedStates[i], savedProgress[i], savedTaskIds[i],savedResultString[i]);
            contentTable.addView(item.getTableRow());
        }
        // Stripes are counted by position in the table, not by type. Skipped entries therefore
        // never break the alternation: even rows are transparent, odd rows light white.
        for (int i = 0; i < contentTable.getChildCount(); i++) {
            contentTable.getChildAt(i).setBackgroundResource(i % 2 == 0 ? R.color.transparent : R.color.trans_light_white);

        }

        // EventBus registration happens here, so progress events reach this fragment only once a
        // view exists; unregistering happens in onDestroy.
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    /**
     * Applies one task event to the row for BaseImportExportEntity.CurrentType. The first matching
     * case wins in this order: error code 81 is dropped, non-empty error info shows custom text,
     * an AI MP3 file name shows code text plus the name, then a P2 result opens a dialog. Progress
     * or result is applied last. The P2 branch does not return, so the progress or result step
     * still runs after the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnTaskProgressEvent(MessageEvent.OtherTaskEvent event) {
        KLog.e("ai", "FragmentDeviceOtherInfo.OnTaskProgressEvent() error: " + event.getErrorCode() + " progress: " + event.getProgress());
        if (event.getErrorCode() == 81) {
            return;
        }
        BaseImportExportEntity item = mEntityList.get(BaseImportExportEntity.CurrentType);
        /*显示自定义字符串结果*/
        if (!TextUtils.isEmpty(event.getErrorInfo())) {
            item.showCustomStringResult(event.getErrorCode(), event.getErrorInfo(), event.getProgress());
            return;
        }
        //专门给aiimp3中文用
        if (!TextUtils.isEmpty(event.getImportAImp3FileName()) && BaseImportExportEntity.CurrentType == BaseImportExportEntity.IMPORT_AI_MP3){
            StringBuilder sb = new StringBuilder();
            String name = event.getImportAImp3FileName();
            sb.append(getString(ErrorCode.parseCode(event.getErrorCode()))).append(":")
                    .append(name);
            mEntityList.get(BaseImportExportEntity.CurrentType).showCustomStringResult(event.getErrorCode(), sb.toString(), 0);

            return;
        }
        if (event.getP2resultEntity() != null) {
            P2resultEntity p2resultEntity = event.getP2resultEntity();
            StringBuffer sb = new StringBuffer();
            decodeP2Data(p2resultEntity, sb);
            // The dialog opens only when decodeP2Data produced text; a P2 entity with zero entries
            // opens nothing.
            if (!TextUtils.isEmpty(sb.toString())) {
                item.showNoneProgressAndError();
                item.showExportBoardResultDialog(this, R.string.export_results, sb.toString());
            }
        }

        // Code 0 means the task is still running, so only the progress bar moves. TASK_COMPLETE is
        // shown as SUCCESS, and any other code is shown as that result.
        if (event.getErrorCode() == 0) {
            item.showProgress(event.getProgress());
        } else if (event.getErrorCode() == ErrorCode.TASK_COMPLETE.getCode()){//刷新传输文件完成后 状态
            item.showResult(ErrorCode.SUCCESS.getCode());
        } else {
            item.showResult(event.getErrorCode());
        }
    }

    @Override
    public void deviceMsgCallback(STNetDevMsgType type, byte[] msgData, int conID, int index) {
        if (msgData == null) return;
        String msgDataStr = new String(msgData, 0, msgData.length, StandardCharsets.UTF_8);
        if (TextUtils.isEmpty(msgDataStr) || msgDataStr.equals("null")) return;
        try {
            JSONObject jsonObject = new JSONObject(msgDataStr);
            LogManager.d(TAG, jsonObject.toString());
            // UPEVENTSTATUS carries in-progress status under PARAM. Without PARAM nothing is
            // posted. getErrorCode runs first, so a PARAM lacking ERRORCODE throws and ends up in
            // the catch.
            if (jsonObject.has("KEY") && "UPEVENTSTATUS".equals(jsonObject.getString("KEY"))) {
                KLog.json("debug", msgDataStr);
                int errorCode = getErrorCode(jsonObject);
                if (!jsonObject.has("PARAM")) return;
                JSONObject param = jsonObject.getJSONObject("PARAM");
                // The default event has progress 0 and empty text. It is replaced when PRO is
                // present, and a status with PRO and error code 120 is dropped without posting
                // anything.
                MessageEvent.OtherTaskEvent event = new MessageEvent.OtherTaskEvent(0, errorCode, 0, "");
                if (param.has("PRO")) {
                    int progress = param.getInt("PRO");
                    if (errorCode == 120) {
                        return;
                    }
                    event = new MessageEvent.OtherTaskEvent(0, errorCode, progress, "");
                }
                //处理p2格式的数据
                if (param.has("P2")) {
                    // P2 is read as a JSON string and parsed with Gson into P2resultEntity for
                    // decodeP2Data.
                    String json = jsonObject.getJSONObject("PARAM").getString("P2");
                    Gson gson = new Gson();
                    P2resultEntity p2resultEntity = gson.fromJson(json, P2resultEntity.class);
                    event.setP2resultEntity(p2resultEntity);
                }
                JSONObject paramObj = jsonObject.getJSONObject("PARAM");
                if (paramObj.has("AIM")) {
                    JSONObject aIMobj = param.getJSONObject("AIM");
                    String name = aIMobj.getString("DESCRIPTION");
                    event.setImportAImp3FileName(name);
                }
                // The C28 and MSRES helpers build a new event, so a P2 result or AIM file name set
                // above is lost when they rebuild it. MSRES runs second and wins when both keys
                // are present.
                if (paramObj.has("C28")) {
                    event = getOtherTaskEventWithC28(event, paramObj);
                }
                if (paramObj.has("MSRES")){
                    event = getOtherTaskEventWithMSRES(event,paramObj);
                }
                EventBus.getDefault().post(event);
            } else if (jsonObject.has("ERRORCAUSE") && "TASK COMPLETE".equals(jsonObject.getString("ERRORCAUSE"))) {
                int errorCode = jsonObject.getInt("ERRORCODE");
                MessageEvent.OtherTaskEvent event = new MessageEvent.OtherTaskEvent(0, errorCode, 100, "");
                EventBus.getDefault().post(event);
            }
        } catch (Exception e) {
            ExceptionHandler.INSTANCE.handle(e);
        }

    }

    /**
     * Folds a motion-sensor result into an event with code 0 and progress 100 on success, or code
     * -1 and progress 0 otherwise, carrying the readable text built here. Without an ERRORCODE key
     * the incoming event is returned unchanged.
     */
    private MessageEvent.OtherTaskEvent getOtherTaskEventWithMSRES(MessageEvent.OtherTaskEvent event, JSONObject paramObj) throws JSONException {
        if (paramObj.has("ERRORCODE")) {
            int errorCode = paramObj.getInt("ERRORCODE");
            StringBuilder sb = new StringBuilder();
            // A code other than TASK_COMPLETE is a single overall outcome: 0 counts as success,
            // anything else as failure, with the code's message as the text.
            if (errorCode != ErrorCode.TASK_COMPLETE.getCode()) {
                int isSuccess = errorCode == 0 ? 1 : 0;
                sb.append(getString(ErrorCode.parseCode(errorCode)));
                event = new MessageEvent.OtherTaskEvent(
                        0, isSuccess != 0 ? 0 : -1, isSuccess != 0 ? 100 : 0, sb.toString());
            } else {

                JSONObject msresObj = paramObj.getJSONObject("MSRES");
                Gson gson = new Gson();
                // ID and ERS are parallel arrays. The loop runs over ID and reads ERS at the same
                // index, so ERS must be at least as long as ID or the index error is caught by
                // deviceMsgCallback.
                int[] IDs = gson.fromJson(msresObj.getJSONArray("ID").toString(), int[].class);
                int[] ERs = gson.fromJson(msresObj.getJSONArray("ERS").toString(), int[].class);
                // 全部传感器返回88才算成功
                int isSeccess = 1;
                for (int i = 0; i < IDs.length; i++) {
                    int id = IDs[i];
                    int er = ERs[i];
                    sb.append("Sensor")
                            .append(id)
                            .append(getString(ErrorCode.parseCode(er)))
                            .append(" ");
                    // One entry that is not TASK_COMPLETE fails the whole result. For example, ID
                    // [1,2] with ERS [TASK_COMPLETE, 5] gives "Sensor1…" then "Sensor2…", each
                    // with its message, and code -1 with progress 0.
                    if (er != ErrorCode.TASK_COMPLETE.getCode()) {
                        isSeccess = 0;
                    }
                }
                event = new MessageEvent.OtherTaskEvent(
                        0, isSeccess != 0 ? 0 : -1, isSeccess != 0 ? 100 : 0, sb.toString());
            }

        }
        return event;
    }

    /**
     * Builds a per-channel summary from the parallel CH and RES arrays. If either key is missing,
     * the incoming event is returned untouched. The result is code 0 and progress 100 only when
     * every examined RES equals TASK_COMPLETE, otherwise -1 and 0.
     */
    private MessageEvent.OtherTaskEvent getOtherTaskEventWithC28(MessageEvent.OtherTaskEvent event, JSONObject paramObj) throws JSONException {
        JSONObject c28Obj = paramObj.getJSONObject("C28");
        if (!c28Obj.has("CH") || !c28Obj.has("RES")) return event;
        JSONArray CHs = c28Obj.getJSONArray("CH");
        JSONArray RESs = c28Obj.getJSONArray("RES");
        Gson gson = new Gson();
        int[] chInts = gson.fromJson(CHs.toString(), int[].class);
        int[] resInts = gson.fromJson(RESs.toString(), int[].class);
        int isFinished = 1;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chInts.length; i++) {
            int currCH = chInts[i];
            String resFlag = getString(ErrorCode.parseCode(resInts[i]));
            if (resInts[i] != ErrorCode.TASK_COMPLETE.getCode()) {
                isFinished = 0;
            }
            // Channel 0xff stands for all channels: only its result text is added, and the loop
            // stops, so later entries are neither shown nor checked. Other channels are shown
            // one-based, so CH [0,2] reads as channel 1 and channel 3.
            if (currCH == 0xff) {//0xff表示全部通道
                sb.append(resFlag);
                break;
            } else {
                sb.append(getString(R.string.channel))
                        .append(currCH + 1)
                        .append(" ")
                        .append(resFlag)
                        .append(" ");
            }
        }

        event = new MessageEvent.OtherTaskEvent(0, isFinished != 0 ? 0 : -1,
                isFinished != 0 ? 100 : 0, sb.toString());
        return event;
    }

    private P2resultEntity getP2resultEntity(JSONObject jsonObject) throws JSONException {
        if (jsonObject.has("PARAM")) {
            JSONObject param = jsonObject.getJSONObject("PARAM");
            if (param.has("P2")) {
                String json = param.getString("P2");
                Gson gson = new Gson();
                return gson.fromJson(json, P2resultEntity.class);
            }
        }
        return null;
    }

    /**
     * Returns -1 when PARAM is absent. When PARAM has no integer ERRORCODE, getInt throws
     * JSONException to the caller.
     */
    private int getErrorCode(JSONObject jsonObject) throws JSONException {
        if (!jsonObject.has("PARAM")) {
            return -1;
        } else {
            JSONObject param = jsonObject.getJSONObject("PARAM");
            return param.getInt("ERRORCODE");
        }
    }


    /**
     * Appends one line per P2 entry, for the first getPn() entries of the parallel getDi() and
     * getRes() arrays. A null entity leaves sb empty, which keeps the result dialog closed.
     */
    private void decodeP2Data(P2resultEntity p2resultEntity, StringBuffer sb) {
        if (p2resultEntity == null) {
            return;
        }
        for (int i = 0; i < p2resultEntity.getPn(); i++) {
            // A 0xff device entry reports a single result for all devices, then stops the loop.
            // GET_DATA_FAILED is shown as the no-passenger-flow text rather than the generic code
            // message.
            if (0xff == p2resultEntity.getDi()[i]) {
                sb.append(getString(R.string.export_result_all));
                sb.append("         ");
                if (ErrorCode.GET_DATA_FAILED.getCode() == p2resultEntity.getRes()[i]) {
                    sb.append(getResources().getString(R.string.export_non_passenger_flow_data));
                } else {
                    sb.append(getResources().getString(ErrorCode.parseCode(p2resultEntity.getRes()[i])));
                }
                break;
            }
            // Ordinary entries show the P2 result label followed by the device number. Only the
            // generic-message branch below ends its text with a newline.
            sb.append(getString(R.string.export_results_p2) + p2resultEntity.getDi()[i] + "         ");
            if (ErrorCode.GET_DATA_FAILED.getCode() == p2resultEntity.getRes()[i]) {
                sb.append(getResources().getString(R.string.export_non_passenger_flow_data));
            } else {
                sb.append(getResources().getString(ErrorCode.parseCode(p2resultEntity.getRes()[i])) + "\n");
            }
        }
    }


    /**
     * 切换其他类型fragment时需要保存当前状态
     */
    @Override
    public void onDetach() {
        super.onDetach();
        saveAllStateOfEntities();
    }

    /**
     * Writes each present row's fields back into slot i of the static arrays, using the same
     * position mapping onCreateView reads. Slots of absent types keep their previous values.
     */
    private void saveAllStateOfEntities() {
        int index;
        BaseImportExportEntity item;
        for (int i = 0; i < BaseImportExportEntity.SortedEntityType.length; i++) {
            index = BaseImportExportEntity.SortedEntityType[i];
            item = mEntityList.get(index);
            if (item == null) continue;
            savedProgress[i] = item.mCurrentProgress;
            savedResults[i] = item.mCurrentResult;
            savedStates[i] = item.mExportState;
            savedTaskIds[i] = item.mCurrentTaskId;
            savedResultString[i] = item.savedResultString;
        }
    }

    @Override
    public void onDestroy() {
        // State is saved again before the map is cleared, since the rows are gone afterwards.
        // Setting isExecuteFinished to true and dropping both EventBus and device callbacks stops
        // further updates from reaching this fragment.
        saveAllStateOfEntities();
        mEntityList.clear();
        EventBus.getDefault().unregister(this);
        BaseImportExportEntity.isExecuteFinished = true;
        BaseBiz.unRegisterDevMsgCallback(this);
        super.onDestroy();
    }

    /**
     * Nulls every static array so the next onCreate reallocates them with starting values.
     * CurrentType -1 then selects no row.
     */
    public static void restoreInitState() {
        savedProgress = null;
        savedResults = null;
        savedTaskIds = null;
        savedStates = null;
        savedResultString = null;
        BaseImportExportEntity.CurrentType = -1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding made in onCreateView, and must pair with it.
        unbinder.unbind();
    }


    /**
     * Sends a test alarm through the device proxy for the two test buttons. The two payloads
     * differ only in one digit, so the length L taken from the first payload also matches the
     * second. S is the current time in milliseconds narrowed to int, so it wraps rather than being
     * the full value.
     */
    public void onViewClicked(View view) {
        HashMap<String, Object> proxyDevMap = new HashMap<>();
        // 这是P2参数
        proxyDevMap.put("M", 0x9999);// P2主命令
        proxyDevMap.put("A", 0);// P2子命令
        proxyDevMap.put("S", (int) System.currentTimeMillis());
        proxyDevMap.put("DT", 3);
        proxyDevMap.put("L", "{\"ZBAIALARM\":0}".getBytes().length);
        proxyDevMap.put("SERIAL", 0);
        switch (view.getId()) {
            case R.id.testAlarm1:
                String s1="{\"ZBAIALARM\":0}";
                byte[]b1 =s1.getBytes();
                // A toast appears only when proxyMsgToDevice returns 0; other returns show
                // nothing.
                if (mGeneral.proxyMsgToDevice(proxyDevMap, b1) == 0) {
                    Toast.makeText(getContext(), "发送成功", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.testAlarm2:
                String s2="{\"ZBAIALARM\":1}";
                byte[]b2=s2.getBytes();
                if (mGeneral.proxyMsgToDevice(proxyDevMap, b2) == 0) {
                    Toast.makeText(getContext(), "发送成功", Toast.LENGTH_SHORT).show();
                }
                break;

        }


    }
    /**
     * loadingLayout is assigned in onCreateView. These two handlers, also run on the main thread,
     * only show or hide that overlay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showProgressbar(MessageEvent.ShowCancelLoadingEvent event){
        loadingLayout.setVisibility(View.VISIBLE);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dismissPrograddbar(MessageEvent.DismissCancelLoadingEvent event){
        loadingLayout.setVisibility(View.GONE);

    }
}
