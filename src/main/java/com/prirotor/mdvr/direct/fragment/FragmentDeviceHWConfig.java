/*
 * Drives the device hardware-configuration page: it starts import and export of the hardware table
 * file, polls their progress, and compares the device's real configuration table (RCT) with its
 * standard one (SCT) as rows marked OK, NO or NOT NEED. Long device calls run on RxJava io
 * threads, and their results are handled on the main thread. Progress polling runs on a
 * java.util.Timer whose SchTimerTask posts HwTaskEvent objects over EventBus to updateLabelStatus.
 * Task state, progress, result and id live in static arrays indexed by HWCONFIG_IMPORT and
 * HWCONFIG_EXPORT, so a new instance of the page resumes a running task in initViews. Table
 * comparisons fill resultList and mMapSet through parseHWConfigTableJSONData and isExistListBySct,
 * and loadDataView draws them; the super-user panel opens only after a password command succeeds
 * in hWConfigCodeAasy.
 */
package com.prirotor.mdvr.direct.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seldetor.video.biz.BaseBiz;
import com.seldetor.video.entity.MessageEvent;
import com.seldetor.video.utils.GlobalDataUtils;
import com.symetia.common.STResponseData;
import com.symetia.ibase.LogManager;
import com.symetia.ibase.entity.LoginResult;
import com.symetia.netdevice.STNetDeviceCallback;
import com.symetia.netdevice.devtype.STNetDevExportFileType;
import com.symetia.netdevice.devtype.STNetDevHWCtrlType;
import com.symetia.netdevice.devtype.STNetDevMsgType;
import com.symetia.sdk2.biz.GeneralImpl;
import com.prirotor.mdvr.direct.MyApp;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.ErrorCode;
import com.prirotor.mdvr.direct.util.EasyCheckUtils;
import com.prirotor.mdvr.direct.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 硬件配置管理
 */
public class FragmentDeviceHWConfig extends com.symetia.ibase.base.BaseFragment implements View.OnClickListener, STNetDeviceCallback {

    private static final String TAG = FragmentDeviceHWConfig.class.getSimpleName();

    /**
     * Device command entry point for this page. Every call made on it in this class runs on an
     * RxJava io thread or on the Timer thread, never on the main thread.
     */
    private final GeneralImpl mGeneralImpl = GeneralImpl.getInstance(0);

    /**
     * Keys of the RCT and SCT objects. From AIN to GPS each value is compared slot by slot as a
     * bit mask; AIN holds a count that is first passed through EasyCheckUtils.int2Bit.
     */
    private static final String AIBOX_NUMS = "AIN";//接入AI-box的数量
    private static final String ANALOG_CAMERA = "AC";//模拟通道
    private static final String DIGITAL_CAMERA = "DC";//数字通道
    private static final String STORAGE = "STC";//硬盘(存储)
    private static final String SD_CARD = "ISD";//内置SD卡
    private static final String EX_SD_CARD = "ESD";
    private static final String WIRELESS_MODULE = "WR";//无线模块
    private static final String WIFI_MODULE = "WF";//WiFi模块
    private static final String GPS_MODULE = "GPS";
    /**
     * 实配表
     */
    private static final String REAL_CONFI_TABLE = "RCT";
    /**
     * 标准配置表
     */
    private static final String STANDARD_CONFI_TABLE = "SCT";
    /**
     * Single-flag keys: parseHWConfigTableJSONData treats the value 1 as fitted and any other
     * value as not fitted, and their rows carry no slot suffix.
     */
    private static final String CP4 = "CP4";
    private static final String UPS = "UPS";
    private static final String RWATCH = "RWATCH";

    private static final int NO_TASK = -1;
    /**
     * Task bookkeeping is shared by all instances because the arrays are static: index 0 is the
     * import task and index 1 the export task. A task moves from DEFAULT_STATE to BEING_STATE when
     * the user confirms, and to COMPLETE_STATE on a nonzero result code. Reopening the page reads
     * these values to redraw or resume the task.
     */
    private static volatile int[] mCurrentTaskSchedule = new int[]{0, 0};// 任务进度
    private static volatile int[] mCurrentTaskState = new int[]{0, 0}; // 任务状态(默认、正在执行、完成)
    private static final int DEFAULT_STATE = 0;// 默认
    private static final int BEING_STATE = 1; // 执行中
    private static final int COMPLETE_STATE = 2; // 完成
    /**
     * Last ErrorCode value per task. NO_RESULT means initViews shows no message when it redraws
     * the task.
     */
    private static volatile int[] mCurrentResult = new int[]{9999, 9999};// 任务结果
    private static final int NO_RESULT = 9999;// 没有结果

    /**
     * Task ids handed back by the device through the out-parameter of exportHWConfigFile or
     * importHWConfigFile; they stay NO_TASK until a task has been started.
     */
    private static volatile int[] mCurrentTaskId = new int[]{NO_TASK, NO_TASK};// 任务ID
    private static final int HWCONFIG_IMPORT = 0;//导入
    private static final int HWCONFIG_EXPORT = 1;//导出

    /**
     * These numbers match the row values stored in resultList: 0 renders OK, -1 renders NO in red
     * and 1 renders NOT NEED in yellow. OK is also compared with the numeric replies of the
     * edit-password and create commands.
     */
    private static final int NOT_NEED = 1;//不需要
    private static final int OK = 0;
    private static final int NO = -1;
    /**
     * File-type codes for SchTimerTask. Their numbering is the reverse of HWCONFIG_IMPORT and
     * HWCONFIG_EXPORT, so startUpdateTimer maps import (0) to IMPORT_FILE (1) and export (1) to
     * EXPORT_FILE (0).
     */
    private static final int IMPORT_FILE = 1; //导入 本地
    private static final int EXPORT_FILE = 0; //导出 设备
    /**
     * Progress is a percentage. 100 marks a finished transfer, and NO_SCHEDULE (0) resets the bar
     * after a failure.
     */
    private static final int COMPLETE_PROGRESS = 100;// 完成进度

    private static final int NO_SCHEDULE = 0;

    /**
     * Commands sent through controlHWConfigTable by hWConfigCodeAasy. Each one fixes how many
     * password strings its varargs must carry.
     */
    private static final STNetDevHWCtrlType HWCONFIG_CONTROL_CMDTYPE_LOGIN = STNetDevHWCtrlType.LOGIN;//登录
    private static final STNetDevHWCtrlType HWCONFIG_CONTROL_CMDTYPE_EDITPASS = STNetDevHWCtrlType.EDITPASS;//修改密码
    private static final STNetDevHWCtrlType HWCONFIG_CONTROL_CMDTYPE_CREATE = STNetDevHWCtrlType.CREATE;//生成实配表

    /**
     * Values of SHOW_TYPE. Device pushes become rows only under SHOW_GENERAL or SHOW_SUPER, and
     * loadDataView draws nothing while SHOW_BACK is set.
     */
    private static final int SHOW_SUPER = 0;//显示超级管理员
    private static final int SHOW_GENERAL = 1;//显示常规硬件检测
    private static final int SHOW_BACK = 2;// 显示导入导出界面

    /**
     * Set in onAttach and used for every resource lookup while parsing and showing status, so
     * those methods need the fragment to be attached.
     */
    private Context mContext;
    private LinearLayout mImportLl;
    private LinearLayout mExportLl;
    private ProgressBar mImportPb;
    private TextView mImportScheduleTv;
    private TextView mExportScheduleTv;
    private ProgressBar mExportPb;
    private TextView mImportErrorInfoTv;
    private TextView mExportErrorInfoTv;

    private RelativeLayout mImportExportRl;
    private LinearLayout mDataViewLl;
    private LinearLayout mDataViewGeneralLl;
    private LinearLayout mDataViewSuperLl;

    private TextView mTitleText;
    private LinearLayout mContainerLinearlayout;

    /**
     * Read in onCreate. initViews uses getLoginTse to choose between the main layout (0 or 1) and
     * the unsupported prompt (-1).
     */
    private LoginResult loginResult;
    private MyApp myApp;

    /**
     * The panel on screen; it starts at SHOW_BACK, the import/export screen. hWConfigCodeAasy also
     * writes it from the io thread after a successful login.
     */
    private int SHOW_TYPE = SHOW_BACK;

    /**
     * Optional parent set by setParentFragment. When it is a FragmentProfile, its load and unLoad
     * calls bracket device requests.
     */
    private Fragment mParentFragment;

    /**
     * Polls transfer progress for one task. type is the HWCONFIG_* index used for the event and
     * state arrays, fileType picks the export or import progress query, and exportFileType is
     * passed only to the export query.
     */
    private class SchTimerTask extends TimerTask {
        // 0-- 导入 或 1-- 导出
        private int type = -1;
        /**
         * 进度查询类型:
         * 0：导出
         * 1：导入
         */
        private int fileType = -1;
        private STNetDevExportFileType exportFileType = STNetDevExportFileType.HWTABLE_FILE;

        SchTimerTask(int type, int fileType, STNetDevExportFileType exportFileType) {
            this.type = type;
            this.fileType = fileType;
            this.exportFileType = exportFileType;
        }

        /**
         * Runs on the Timer thread, not the main thread, so it only posts events;
         * updateLabelStatus applies them on the main thread.
         */
        public void run() {
            int retErr;
            STResponseData responseData;
            //导出(设备-->本地)
            if (fileType == EXPORT_FILE) {
                // Both queries return an STResponseData, whose error code and JSON body are read
                // below.
                responseData = (STResponseData) mGeneralImpl.getExportFileProcess(exportFileType);
                retErr = responseData.getError();
            } else {
                //导入 (本地-->设备)
                responseData = (STResponseData) mGeneralImpl.getImportFileProcess();
                retErr = responseData.getError();
            }
            int progress;
            try {
                JSONObject temp = new JSONObject(responseData.getResponseStr());
                LogManager.d(TAG, "original data = " + temp.toString());
                // PRO is the percentage done. A body without it counts as 0, and a body that is
                // not JSON goes to the catch.
                progress = temp.has("PRO") ? temp.getInt("PRO") : 0;
                // A nonzero SDK error posts nothing. The task keeps its current state until a
                // later poll or an UPEVENTSTATUS push changes it.
                if (retErr != 0) {
                    return;
                } else {
                    EventBus.getDefault().post(new MessageEvent.HwTaskEvent(type, retErr, progress));
                }
            } catch (JSONException e) {
                // An unreadable body ends the task. The state is set to COMPLETE_STATE before -1
                // is posted, so updateLabelStatus, seeing COMPLETE_STATE, only stops the timer.
                Log.e(TAG, e.getMessage());
                // 标记为完成并通知失败
                mCurrentTaskState[type] = COMPLETE_STATE;
                EventBus.getDefault().post(new MessageEvent.HwTaskEvent(type, -1, NO_SCHEDULE));
            }
        }
    }

    /**
     * Views of the row that loadDataView is filling. They stay in fields between loop passes, so
     * an odd index writes into the right half of the row inflated at the even index before it.
     */
    private TextView item1NameTv;
    private TextView item1CheckTv;
    private TextView item2NameTv;
    private TextView item2CheckTv;
    private View itemView;
    private Timer mUpdateTimer;
    private SchTimerTask mSchTimerTask;

    /**
     * Comparison rows. Each entry is a one-key map from display name to 0, -1 or 1, and
     * parseHWConfigTableData and deviceMsgCallback clear the list before parsing a new table.
     */
    List<HashMap<String, Integer>> resultList = new ArrayList<>();

    /**
     * Per-bit rows produced as a side effect of isExistListBySct for MID 7 and 116. Because it is
     * a HashSet of maps, two rows with the same name and value are kept once.
     */
    private Set<HashMap<String, Integer>> mMapSet = new HashSet<>();

    public FragmentDeviceHWConfig() {
        // Required empty public constructor
    }

    /**
     * @return A new instance of fragment FragmentDeviceHWConfig.
     */
    public static FragmentDeviceHWConfig newInstance() {
        FragmentDeviceHWConfig fragment = new FragmentDeviceHWConfig();
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.device_profile_hwconfig;
    }

    /**
     * Binds views and wires clicks only when getLoginTse is 0 or 1. For -1 it shows the
     * unsupported prompt, and any other value leaves both views as the layout declares them.
     * loginResult must already be set, which onCreate does.
     */
    @Override
    public void initViews(View... view) {
        View mainView = view[0];

        // Looked up before the branch because both branches set its visibility.
        View unsupportedView = mainView.findViewById(R.id.tv_v232_does_not_support_prompt_words);

        if ((loginResult.getLoginTse() == 1) || (loginResult.getLoginTse() == 0)) {
            mainView.findViewById(R.id.lay_main).setVisibility(View.VISIBLE);
            unsupportedView.setVisibility(View.GONE);

            mContainerLinearlayout = mainView.findViewById(R.id.hwconfig_check_container_ll);//LinearLayout容器
            mImportLl = mainView.findViewById(R.id.hwconfig_import_linearlayout);
            mImportPb = mainView.findViewById(R.id.hwconfig_import_progressbar);
            mImportScheduleTv = mainView.findViewById(R.id.hwconfig_import_schedule_textview);
            mImportErrorInfoTv = mainView.findViewById(R.id.hwconfig_import_error_info_textview);
            Button importBtn = mainView.findViewById(R.id.hwconfig_import_btn);
            importBtn.setOnClickListener(this);
            mExportLl = mainView.findViewById(R.id.hwconfig_export_linearlayout);
            mExportPb = mainView.findViewById(R.id.hwconfig_export_progressbar);
            mExportScheduleTv = mainView.findViewById(R.id.hwconfig_export_schedule_textview);
            mExportErrorInfoTv = mainView.findViewById(R.id.hwconfig_export_error_info_textview);
            Button exportBtn = mainView.findViewById(R.id.hwconfig_export_btn);
            exportBtn.setOnClickListener(this);

            mImportExportRl = mainView.findViewById(R.id.hwconfig_import_export_rl);
            Button generalBtn = mainView.findViewById(R.id.hwconfig_general_btn);
            generalBtn.setOnClickListener(this);
            Button superBtn = mainView.findViewById(R.id.hwconfig_super_btn);
            superBtn.setOnClickListener(this);

            mDataViewLl = mainView.findViewById(R.id.hwconfig_data_view_ll);
            mDataViewGeneralLl = mainView.findViewById(R.id.hwconfig_general_btn_list_ll);
            mTitleText = mainView.findViewById(R.id.tv_hwconfig_check_title);
            Button generalBackBtn = mainView.findViewById(R.id.hwconfig_general_back_btn);
            generalBackBtn.setOnClickListener(this);
            mDataViewSuperLl = mainView.findViewById(R.id.hwconfig_super_btn_list_ll);
            Button superBackBtn = mainView.findViewById(R.id.hwconfig_super_back_btn);
            superBackBtn.setOnClickListener(this);
            Button superEditinfoBtn = mainView.findViewById(R.id.hwconfig_super_editinfo_btn);
            superEditinfoBtn.setOnClickListener(this);
            Button superCreateBtn = mainView.findViewById(R.id.hwconfig_super_create_btn);
            superCreateBtn.setOnClickListener(this);
            Button superHelpBtn = mainView.findViewById(R.id.hwconfig_super_help_btn);
            superHelpBtn.setOnClickListener(this);

            // Import and export are hidden from non-admin users; the two comparison buttons stay
            // visible.
            if (!GlobalDataUtils.getInstance().getLoginResult().isAdmin()) {
                importBtn.setVisibility(View.GONE);
                exportBtn.setVisibility(View.GONE);
            }

            // 检查用户当前是否正在操作 硬件配置页面，并显示 状态(正在执行中...)
            // 导入
            if (mCurrentTaskState[HWCONFIG_IMPORT] == BEING_STATE || mCurrentTaskState[HWCONFIG_IMPORT] == COMPLETE_STATE) {
                // A running import is resumed by restarting the poll timer, while a finished one
                // is only redrawn. Either way, the bar shows the progress saved in the static
                // arrays.
                if (mCurrentTaskState[HWCONFIG_IMPORT] == BEING_STATE) {
                    mCurrentHwconfigType = HWCONFIG_IMPORT;
                    startUpdateTimer(HWCONFIG_IMPORT);
                }
                mImportLl.setVisibility(View.VISIBLE);
                mImportPb.setProgress(mCurrentTaskSchedule[HWCONFIG_IMPORT]);
                mImportScheduleTv.setText(mCurrentTaskSchedule[HWCONFIG_IMPORT] + "%");
                // Only a stored result code gets a message, and parseCodeColor picks the success
                // or failure colour from that code.
                if (mCurrentResult[HWCONFIG_IMPORT] != NO_RESULT) {
                    mImportErrorInfoTv.setVisibility(View.VISIBLE);
                    mImportErrorInfoTv.setText(ErrorCode.parseCode(mCurrentResult[HWCONFIG_IMPORT]));
                    if (ErrorCode.parseCodeColor(mCurrentResult[HWCONFIG_IMPORT])) {
                        mImportErrorInfoTv.setTextColor(getResources().getColor(R.color.execute_success));
                    } else {
                        mImportErrorInfoTv.setTextColor(getResources().getColor(R.color.execute_failed));
                    }
                }
            }
            // 导出
            if (mCurrentTaskState[HWCONFIG_EXPORT] == BEING_STATE || mCurrentTaskState[HWCONFIG_EXPORT] == COMPLETE_STATE) {
                // Same restore as for import. If both tasks are running, export is resumed last,
                // so mCurrentHwconfigType ends as export and the single Timer polls only the
                // export task.
                if (mCurrentTaskState[HWCONFIG_EXPORT] == BEING_STATE) {
                    mCurrentHwconfigType = HWCONFIG_EXPORT;
                    startUpdateTimer(HWCONFIG_EXPORT);
                }
                mExportLl.setVisibility(View.VISIBLE);
                mExportPb.setProgress(mCurrentTaskSchedule[HWCONFIG_EXPORT]);
                mExportScheduleTv.setText(mCurrentTaskSchedule[HWCONFIG_EXPORT] + "%");
                if (mCurrentResult[HWCONFIG_EXPORT] != NO_RESULT) {
                    mExportErrorInfoTv.setVisibility(View.VISIBLE);
                    mExportErrorInfoTv.setText(ErrorCode.parseCode(mCurrentResult[HWCONFIG_EXPORT]));
                    if (ErrorCode.parseCodeColor(mCurrentResult[HWCONFIG_EXPORT])) {
                        mExportErrorInfoTv.setTextColor(getResources().getColor(R.color.execute_success));
                    } else {
                        mExportErrorInfoTv.setTextColor(getResources().getColor(R.color.execute_failed));
                    }
                }
            }
            // Registered only in the supported branch. deviceMsgCallback then receives table
            // pushes and task-status events; onDestroy unregisters in both cases.
            BaseBiz.registerDevMsgCallback(this);
        } else if (loginResult.getLoginTse() == -1) {
            mainView.findViewById(R.id.lay_main).setVisibility(View.GONE);
            unsupportedView.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Reads the login result before the views are built. It also registers with EventBus so that
     * updateLabelStatus can receive progress events; onDestroy undoes the registration.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myApp = (MyApp) getActivity().getApplication();
        loginResult = GlobalDataUtils.getInstance().getLoginResult();
        registerEventBus();
    }

    /**
     * Routes the panel buttons. General and back only swap visibility and SHOW_TYPE. Super, edit
     * and create go through password or confirm dialogs to hWConfigCodeAasy. Import and export are
     * refused with a toast while their task is BEING_STATE.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 超级用户
            case R.id.hwconfig_super_btn:
                inputSuperCheckPassword();
                break;
            // 常规硬件检测
            case R.id.hwconfig_general_btn:
                // SHOW_TYPE is set before the fetch, so device pushes arriving meanwhile are
                // parsed as general checks.
                SHOW_TYPE = SHOW_GENERAL;
                mImportExportRl.setVisibility(View.GONE);
                mDataViewLl.setVisibility(View.VISIBLE);
                mDataViewGeneralLl.setVisibility(View.VISIBLE);
                mDataViewSuperLl.setVisibility(View.GONE);
                mTitleText.setText(getActivity().getResources().getString(R.string.hwconfig_general_check));
                getHWConfigTable(SHOW_GENERAL);
                break;
            // Back to import/export. With SHOW_BACK set, later device pushes and delayed
            // loadDataView calls no longer draw rows.
            case R.id.hwconfig_general_back_btn:
                SHOW_TYPE = SHOW_BACK;
                mImportExportRl.setVisibility(View.VISIBLE);
                mDataViewLl.setVisibility(View.GONE);
                break;
            // 超级用户检测返回
            case R.id.hwconfig_super_back_btn:
                SHOW_TYPE = SHOW_BACK;
                mImportExportRl.setVisibility(View.VISIBLE);
                mDataViewLl.setVisibility(View.GONE);
                break;
            // 修改用户信息
            case R.id.hwconfig_super_editinfo_btn:
                editSuperCheckPassword();
                break;
            // 生成实配表
            case R.id.hwconfig_super_create_btn: {
                // The real table is created only after the user confirms in this dialog.
                FragmentCommonDialog fragmentCommonDialog = new FragmentCommonDialog();
                fragmentCommonDialog.setOnOKListener(() ->
                        hWConfigCodeAasy(HWCONFIG_CONTROL_CMDTYPE_CREATE)
                );

                fragmentCommonDialog.setOnCancelListener(() ->
                        fragmentCommonDialog.dismiss()
                );
                fragmentCommonDialog.setTitle(getResources().getString(R.string.hwconfig_create));
                fragmentCommonDialog.setContent(getResources().getString(R.string.hwconfig_create_sure));
                fragmentCommonDialog.show(getChildFragmentManager(), TAG);
                break;
            }
            // 帮助
            case R.id.hwconfig_super_help_btn:
                FragmentCommonDialogBig fragmentCommonDialogBig = new FragmentCommonDialogBig();
                fragmentCommonDialogBig.setOnOKListener(fragmentCommonDialogBig::dismiss);
                fragmentCommonDialogBig.setOnCancelListener(fragmentCommonDialogBig::dismiss);
                fragmentCommonDialogBig.setTitle(getResources().getString(R.string.hwconfig_help));
                fragmentCommonDialogBig.setContent(getResources().getString(R.string.hwconfig_help_detail));
                fragmentCommonDialogBig.show(getChildFragmentManager(), TAG);
                break;
            // 导入
            case R.id.hwconfig_import_btn: {
                if (mCurrentTaskState[HWCONFIG_IMPORT] == BEING_STATE) {
                    Toast.makeText(getActivity().getApplicationContext(), getActivity().getResources().getString(R.string.task_running), Toast.LENGTH_SHORT).show();
                    return;
                }
                FragmentCommonDialog fragmentCommonDialog = new FragmentCommonDialog();
                // The state is set to BEING_STATE before the device call. A second tap then sees
                // the running task, and UPEVENTSTATUS pushes are accepted. The bar starts at 0%
                // with the executing message taken from mCurrentResult.
                fragmentCommonDialog.setOnOKListener(() -> {
                    //冻结 导入按钮
                    mCurrentResult[HWCONFIG_IMPORT] = ErrorCode.EXECUTING.getCode();
                    mCurrentTaskState[HWCONFIG_IMPORT] = BEING_STATE;
                    executing(HWCONFIG_IMPORT, NO_SCHEDULE, R.color.execute_success);
                    hWConfigOption(HWCONFIG_IMPORT);
                });

                fragmentCommonDialog.setOnCancelListener(() ->
                        fragmentCommonDialog.dismiss()
                );
                fragmentCommonDialog.setTitle(getResources().getString(R.string.hwconfig_import));
                fragmentCommonDialog.setContent(getResources().getString(R.string.hwconfig_import_sure));
                fragmentCommonDialog.show(getChildFragmentManager(), TAG);
                break;
            }
            // 导出
            case R.id.hwconfig_export_btn: {
                if (mCurrentTaskState[HWCONFIG_EXPORT] == BEING_STATE) {
                    Toast.makeText(getActivity().getApplicationContext(),
                            getActivity().getResources().getString(R.string.task_running),
                            Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                FragmentCommonDialog fragmentCommonDialog = new FragmentCommonDialog();
                // Same order as for import: the result, the state and the 0% display are set
                // first, then the device call is made.
                fragmentCommonDialog.setOnOKListener(() -> {
                    //  冻结导出按钮
                    mCurrentResult[HWCONFIG_EXPORT] = ErrorCode.EXECUTING.getCode();
                    mCurrentTaskState[HWCONFIG_EXPORT] = BEING_STATE;
                    executing(HWCONFIG_EXPORT, NO_SCHEDULE, R.color.execute_success);
                    hWConfigOption(HWCONFIG_EXPORT);
                });

                fragmentCommonDialog.setOnCancelListener(() ->
                        fragmentCommonDialog.dismiss()
                );
                fragmentCommonDialog.setTitle(getResources().getString(R.string.hwconfig_export));
                fragmentCommonDialog.setContent(getResources().getString(R.string.hwconfig_export_sure));
                fragmentCommonDialog.show(getChildFragmentManager(), TAG);
                break;
            }
        }
    }

    /**
     * 执行任务
     *
     * @param type     ( HWCONFIG_IMPORT or HWCONFIG_EXPORT)
     * @param schedule progress
     * @param id       颜色资源 id
     */
    private void executing(int type, int schedule, int id) {
        // Only the set of views differs between the two tasks. The message always comes from
        // mCurrentResult[type], so callers store the result code before calling.
        if (type == HWCONFIG_EXPORT) {
            setHwConfigOptionStatus(type, schedule, mExportPb, mExportScheduleTv, mExportLl, mExportErrorInfoTv, id);
        } else {
            setHwConfigOptionStatus(type, schedule, mImportPb, mImportScheduleTv, mImportLl, mImportErrorInfoTv, id);
        }
    }

    /**
     * @param index     HWCONFIG_EXPORT or HWCONFIG_IMPORT
     * @param schedule  progress
     * @param pb        progress bar
     * @param tv        progress text
     * @param ll        linear layout
     * @param errorTv   error message text
     * @param textColor color id
     */
    private void setHwConfigOptionStatus(int index, int schedule, ProgressBar pb, TextView tv,
                                         LinearLayout ll, TextView errorTv, int textColor) {
        // Only the progress views are null-checked; the layout and message view are used directly,
        // so this needs initViews to have taken the supported branch.
        if (null != pb && null != tv) {
            pb.setProgress(schedule);
            tv.setText(schedule + "%");
        }
        ll.setVisibility(View.VISIBLE);
        errorTv.setVisibility(View.VISIBLE);

        // The colour comes from the caller, not from the code: execute_success while running or
        // complete, execute_failed after an error.
        errorTv.setTextColor(mContext.getResources().getColor(textColor));
        errorTv.setText(mContext.getResources().getString(ErrorCode.parseCode(mCurrentResult[index])));
    }

    /**
     * The task that UPEVENTSTATUS pushes and the reply of hWConfigOption are applied to. It holds
     * the type of the last task started or resumed.
     */
    private int mCurrentHwconfigType = HWCONFIG_EXPORT;

    /**
     * 导入 或 导出
     *
     * @param type see {@link FragmentDeviceHWConfig#HWCONFIG_EXPORT} or {@link FragmentDeviceHWConfig#HWCONFIG_IMPORT}
     */
    private void hWConfigOption(int type) {
        // Recorded before the io call, so a status push that arrives while the request is in
        // flight is attributed to this task.
        mCurrentHwconfigType = type;

        Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            // The SDK returns the task id through this one-element array, and the id is stored per
            // task in the static id array.
            int taskID[] = new int[1];
            int retError;
            if (type == HWCONFIG_EXPORT) {
                retError = mGeneralImpl.exportHWConfigFile(taskID);
                mCurrentTaskId[HWCONFIG_EXPORT] = taskID[0];
            } else {
                retError = mGeneralImpl.importHWConfigFile(taskID);
                mCurrentTaskId[HWCONFIG_IMPORT] = taskID[0];
            }
            emitter.onNext(retError);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(retError -> {
                    // A nonzero start code ends the task at once with a red message at 0%, and a
                    // zero code starts the poll. Example: a start code of 5 stores 5 as the
                    // result, shows the text for ErrorCode.parseCode(5) and marks the task
                    // COMPLETE_STATE.
                    if (retError != 0) {
                        mCurrentResult[mCurrentHwconfigType] = retError;
                        mCurrentTaskSchedule[mCurrentHwconfigType] = NO_SCHEDULE;
                        executing(mCurrentHwconfigType, NO_SCHEDULE, R.color.execute_failed);
                        mCurrentTaskState[mCurrentHwconfigType] = COMPLETE_STATE;
                    } else {
                        startUpdateTimer(mCurrentHwconfigType);
                    }
                }, throwable -> Log.e("ai", throwable.getMessage()));
    }

    /**
     * 更新进度条
     *
     * @param type HWCONFIG_IMPORT (导入) or HWCONFIG_EXPORT (导出)
     */
    private void startUpdateTimer(int type) {
        // There is only one Timer for both tasks, so starting a poll for one task cancels any poll
        // for the other.
        freeUpdateTimer();
        mUpdateTimer = new Timer();

        if (type == HWCONFIG_EXPORT) {
            mSchTimerTask = new SchTimerTask(type, EXPORT_FILE, STNetDevExportFileType.HWTABLE_FILE);
        } else {
            mSchTimerTask = new SchTimerTask(type, IMPORT_FILE, STNetDevExportFileType.HWTABLE_FILE);
        }

        // The first poll runs after 1000 ms and then every 1000 ms, until freeUpdateTimer cancels
        // it.
        mUpdateTimer.schedule(mSchTimerTask, 1000, 1000);
    }

    /**
     * UI界面刷新
     *
     * @param hwTaskEvent event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateLabelStatus(MessageEvent.HwTaskEvent hwTaskEvent) {
        // Runs on the main thread for every HwTaskEvent, whether it was posted by the poll task or
        // by an UPEVENTSTATUS push.
        int type = hwTaskEvent.getType();
        int retError = hwTaskEvent.getErrorCode();
        int progress = hwTaskEvent.getProgress();
        // Progress is normalised from the code: TASK_COMPLETE forces 100, any other nonzero code
        // forces 0, and 0 keeps the polled value. Example: code 0 with PRO 37 shows 37%, while a
        // failure code with PRO 37 shows 0%.
        progress = retError == ErrorCode.TASK_COMPLETE.getCode() ? COMPLETE_PROGRESS : (retError != 0 ? NO_SCHEDULE : progress);

        // A task that is already complete ignores late events, including one from a poll that was
        // still running when the timer was cancelled.
        if (COMPLETE_STATE == mCurrentTaskState[type]) {
            // 任务已完成，停止定时器
            freeUpdateTimer();
            return;
        } else if (progress >= 100) {
            freeUpdateTimer();
            mCurrentTaskState[type] = BEING_STATE;
            mCurrentTaskSchedule[type] = COMPLETE_PROGRESS;
        } else {
            mCurrentTaskState[type] = BEING_STATE;
            mCurrentTaskSchedule[type] = progress;
        }

        // Code 0 is stored as EXECUTING, so the message reads as running; any other code is stored
        // as it is.
        mCurrentResult[type] = retError == 0 ? ErrorCode.EXECUTING.getCode() : retError;
        if (retError != 0) {
            freeUpdateTimer();
            mCurrentTaskState[type] = COMPLETE_STATE;
            // TASK_COMPLETE is the success ending (100%, success colour). Every other nonzero code
            // is shown as a failure (0%, failure colour).
            if (retError == ErrorCode.TASK_COMPLETE.getCode()) {
                mCurrentTaskSchedule[type] = COMPLETE_PROGRESS;
                executing(type, COMPLETE_PROGRESS, R.color.execute_success);
            } else {
                mCurrentTaskSchedule[type] = NO_SCHEDULE;
                executing(type, NO_SCHEDULE, R.color.execute_failed);
            }
        } else {
            executing(type, progress, R.color.execute_success);
        }
    }


    /**
     * Keeps the activity as the Context for resource lookups during parsing and status display.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    /**
     * Closes the parent's loading view, detaches from device messages and EventBus, and cancels
     * polling. The static task arrays are left as they are, so a task that is still running is
     * resumed by the next instance's initViews.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mParentFragment != null) {
            // 关闭加载
            ((FragmentProfile) mParentFragment).unLoad();
        }

        BaseBiz.unRegisterDevMsgCallback(this);
        unRegisterEventBus();
        freeUpdateTimer();
    }


    /**
     * Handles device messages sent as UTF-8 JSON with a KEY field; null data and objects without
     * KEY are ignored. DEVINFOCHANGEUPLOAD carries a new PARAM with RCT and SCT and rebuilds the
     * rows of the open panel. UPEVENTSTATUS reports the end of an import or export.
     */
    @Override
    public void deviceMsgCallback(STNetDevMsgType stNetDevMsgType, byte[] data, int error, int progress) {
        String dataString;
        if (data == null) {
            return;
        }
        // The whole byte array is decoded as UTF-8 before JSON parsing; a JSONException anywhere
        // below is only logged.
        dataString = new String(data, 0, data.length, Charset.forName("utf-8"));
        LogManager.e(TAG, "deviceMsgCallback is " + dataString);
        try {
            JSONObject jsonObject = new JSONObject(dataString);
            if (!jsonObject.has("KEY")) {
                return;
            }
            String key = jsonObject.getString("KEY");
            if ("DEVINFOCHANGEUPLOAD".equals(key)) {
                // Rows from the previous table are dropped before the new PARAM is parsed.
                resultList.clear();
                mMapSet.clear();
                JSONObject param = jsonObject.getJSONObject("PARAM");
                // The general check needs both tables, and it stops without drawing when SCT has
                // CTE or VN equal to 0.
                if (SHOW_TYPE == SHOW_GENERAL) {
                    if (param.has(STANDARD_CONFI_TABLE) && param.has(REAL_CONFI_TABLE)) {
                        JSONObject sct = param.getJSONObject(STANDARD_CONFI_TABLE);
                        if (sct.has("CTE") && (sct.getInt("CTE") == 0)) {
                            return;
                        } else if (sct.has("VN") && (sct.getInt("VN") == 0)) {
                            return;
                        } else {
                            // Rows are parsed now but drawn later on the main thread by
                            // loadDataView, which checks again that the panel is not SHOW_BACK.
                            parseHWConfigTableJSONData(SHOW_GENERAL, param.getJSONObject(REAL_CONFI_TABLE), sct);
                            // 延迟刷新检测结果
                            Observable.timer(1000, TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(aLong -> loadDataView(SHOW_GENERAL));
                        }
                    }
                } else if (SHOW_TYPE == SHOW_SUPER) {
                    // The super panel tests only for RCT, but getJSONObject also requires SCT. If
                    // SCT is absent, the catch below logs the JSONException, and the rows stay
                    // cleared.
                    if (param.has(REAL_CONFI_TABLE)) {
                        parseHWConfigTableJSONData(SHOW_SUPER, param.getJSONObject(REAL_CONFI_TABLE), param.getJSONObject(STANDARD_CONFI_TABLE));
                        // 延迟刷新检测结果
                        Observable.timer(1000, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(aLong -> loadDataView(SHOW_SUPER));
                    }
                }
            } else if ("UPEVENTSTATUS".equals(key)) {
                // The error code is read before the checks. An event is forwarded, with progress
                // 100, only while the fragment is visible and the task in mCurrentHwconfigType is
                // BEING_STATE.
                int errorCode = getErrorCode(jsonObject);
                if (!isVisible() || mCurrentTaskState[mCurrentHwconfigType] != BEING_STATE) {
                    //还没进入当前 会话 或 未处于等待 状态
                    return;
                }
                EventBus.getDefault().post(new MessageEvent.HwTaskEvent(mCurrentHwconfigType, errorCode, COMPLETE_PROGRESS));
            }
        } catch (JSONException e) {
            LogManager.e(TAG, e.getMessage());
        }
    }

    /**
     * {"KEY":"UPEVENTSTATUS","PARAM":{"ERRORCODE":0,"TABLESTATUS":3},"TID":0,"RESPONSE":"","RESPSTR":"","SESSION":1}
     *
     * @param jsonObject JSON Object
     * @return OK(0)  其他表示 错误码
     * @throws JSONException exception
     */
    private int getErrorCode(JSONObject jsonObject) throws JSONException {
        // A message without PARAM yields -1. A PARAM without ERRORCODE throws, and
        // deviceMsgCallback catches the exception.
        if (!jsonObject.has("PARAM")) {
            return -1;
        }
        JSONObject param = jsonObject.getJSONObject("PARAM");
        return param.getInt("ERRORCODE");
    }


    /**
     * 检查超级用户密码
     *
     * @param newPassword        new Password
     * @param secondNewPassword second password
     * @return true ok , otherwise false
     */
    private boolean checkSecondPassword(String newPassword, String secondNewPassword) {
        // Null inputs fail with no toast. Otherwise the first failing check shows one toast and
        // returns false. Example: "abc" and "abd" pass both empty checks and fail on the mismatch
        // toast.
        if (newPassword == null || null == secondNewPassword) {
            return false;
        }
        if ("".equals(newPassword)) {
            Toast.makeText(mContext.getApplicationContext(),
                    getResources().getString(R.string.hwconfig_super_login_newpassword_noempty),
                    Toast.LENGTH_LONG)
                    .show();
            return false;
        }
        if ("".equals(secondNewPassword)) {
            Toast.makeText(mContext.getApplicationContext(),
                    getResources().getString(R.string.hwconfig_super_login_input_second_newpassword),
                    Toast.LENGTH_LONG)
                    .show();
            return false;
        }
        if (!newPassword.equals(secondNewPassword)) {
            Toast.makeText(mContext.getApplicationContext(),
                    getResources().getString(R.string.hwconfig_super_same_password),
                    Toast.LENGTH_LONG)
                    .show();
            return false;
        }
        return true;
    }

    /**
     * 输入超级用户密码
     */
    private void inputSuperCheckPassword() {
        // Login dialog: the entered password is sent as a LOGIN command and the dialog closes at
        // once. The reply, handled in hWConfigCodeAasy, decides which dialog or panel opens next.
        FragmenHWConfigDialog fragmenHWConfigDialog = FragmenHWConfigDialog.newInstance(1, false);
        //确定
        fragmenHWConfigDialog.setOnOKListener(() -> {
            String password = fragmenHWConfigDialog.getPasswordValue(0);
            hWConfigCodeAasy(HWCONFIG_CONTROL_CMDTYPE_LOGIN, password);
            fragmenHWConfigDialog.dismiss();
        });
        //取消登录
        fragmenHWConfigDialog.setOnCancelListener(fragmenHWConfigDialog::dismiss);
        fragmenHWConfigDialog.setTitle(getResources().getString(R.string.hwconfig_super_check_login));
        // The dialog cannot be closed by the back key or an outside touch; only its cancel button
        // closes it.
        fragmenHWConfigDialog.setCancelable(false);
        fragmenHWConfigDialog.show(getChildFragmentManager(), TAG);
    }

    /**
     * 修改超级用户密码
     */
    private void editSuperCheckPassword() {
        // Dialog field 1 is read as the old password, field 2 as the new one and field 3 as its
        // repeat.
        FragmenHWConfigDialog fragmenHWConfigDialog = FragmenHWConfigDialog.newInstance(2, true);
        fragmenHWConfigDialog.setCancelable(false);
        fragmenHWConfigDialog.setOnOKListener(() -> {
            String oldPassword = fragmenHWConfigDialog.getPasswordValue(1);
            String newPassword = fragmenHWConfigDialog.getPasswordValue(2);
            // The dialog stays open when the two new entries fail checkSecondPassword, so the user
            // can correct them. It closes before the command is sent.
            if (checkSecondPassword(newPassword, fragmenHWConfigDialog.getPasswordValue(3))) {
                fragmenHWConfigDialog.dismiss();
                hWConfigCodeAasy(HWCONFIG_CONTROL_CMDTYPE_EDITPASS, oldPassword, newPassword);
            }

        });
        fragmenHWConfigDialog.setOnCancelListener(fragmenHWConfigDialog::dismiss);
        fragmenHWConfigDialog.setTitle(getResources().getString(R.string.hwconfig_edit_password));
        fragmenHWConfigDialog.show(getChildFragmentManager(), "FragmentDeviceHWConfig");
    }

    /**
     * 硬件配置核心业务部分
     *
     * @param type STNetDevHWCtrlType
     * @param arg  arguments
     */
    private void hWConfigCodeAasy(STNetDevHWCtrlType type, String... arg) {
        // Runs one hardware-table command on an io thread and handles its reply on the main
        // thread. arg must carry the password for LOGIN, the old and new passwords for EDITPASS,
        // and nothing for CREATE. The io side always emits a String: table JSON after a successful
        // login, otherwise a numeric code, or "-1" for an unknown command.
        if (mParentFragment instanceof FragmentProfile) {
            // 显示加载
            ((FragmentProfile) mParentFragment).load();
        }
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            String responseData;
            int retError;
            // A successful login switches SHOW_TYPE to SHOW_SUPER and fetches the table in the
            // same io call, so the reply is JSON rather than 0.
            if (type == HWCONFIG_CONTROL_CMDTYPE_LOGIN) {
                String password = arg[0];
                retError = mGeneralImpl.controlHWConfigTable(HWCONFIG_CONTROL_CMDTYPE_LOGIN, "", password, "");
                if (retError == 0) {
                    Log.e(TAG, "登录成功");
                    SHOW_TYPE = SHOW_SUPER;
                    responseData = mGeneralImpl.getHWConfigTableInfo();
                } else {
                    responseData = String.valueOf(retError);
                }
            } else if (type == HWCONFIG_CONTROL_CMDTYPE_EDITPASS) {
                String oldPassword = arg[0];
                String newPassword = arg[1];
                responseData = String.valueOf(mGeneralImpl.controlHWConfigTable(HWCONFIG_CONTROL_CMDTYPE_EDITPASS, "", oldPassword, newPassword));
            } else if (type == HWCONFIG_CONTROL_CMDTYPE_CREATE) {
                responseData = String.valueOf(mGeneralImpl.controlHWConfigTable(HWCONFIG_CONTROL_CMDTYPE_CREATE, "", "", ""));
            } else {
                responseData = "-1";
            }
            emitter.onNext(responseData);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The reply is dropped when the fragment has lost its context or activity,
                    // because the code below needs both for resources and toasts.
                    if (mContext == null || getActivity() == null) {
                        return;
                    }
                    if (mParentFragment instanceof FragmentProfile) {
                        // 关闭加载
                        ((FragmentProfile) mParentFragment).unLoad();
                    }
                    response = response.trim();
                    // The title is set to the super-check title for every command reply, failures
                    // included.
                    mTitleText.setText(getActivity().getResources().getString(R.string.hwconfig_super_check));
                    //登录 返回结果
                    if (type == HWCONFIG_CONTROL_CMDTYPE_LOGIN) {
                        // A non-numeric reply is taken as the table JSON of a successful login; a
                        // numeric reply is the failure code.
                        if (!EasyCheckUtils.isNumeric(response)) {
                            //字符串
                            mImportExportRl.setVisibility(View.GONE);
                            mDataViewLl.setVisibility(View.VISIBLE);
                            mDataViewGeneralLl.setVisibility(View.GONE);
                            mDataViewSuperLl.setVisibility(View.VISIBLE);

                            parseHWConfigTableData(response, SHOW_SUPER);
                            // When the table was accepted, parseHWConfigTableData has already
                            // drawn the super rows. This call rebuilds the same rows, because the
                            // super path appends nothing from mMapSet.
                            loadDataView(SHOW_SUPER);
                        } else {
                            int result = Integer.parseInt(response);
                            // An initial password must be changed first, so the edit dialog opens.
                            // A wrong password reopens the login dialog, and any other code is
                            // shown as its ErrorCode message.
                            if (result == ErrorCode.MODIFY_INITIAL_PWD.getCode()) {
                                editSuperCheckPassword();
                            } else if (result == ErrorCode.NAME_OR_PASSWORD_FAILED.getCode()) {
                                ToastUtils.getInstance().showToast(getActivity(), getActivity().getResources().getString(R.string.password_error));
                                inputSuperCheckPassword();
                            } else {
                                String stringResult = getResources().getString(ErrorCode.parseCode(result));
                                Toast.makeText(mContext.getApplicationContext(), stringResult, Toast.LENGTH_LONG).show();
                            }
                        }
                    } else if (type == HWCONFIG_CONTROL_CMDTYPE_EDITPASS) {
                        int result = Integer.parseInt(response);
                        // After a successful change, the table is fetched again and shown in the
                        // super panel without a new login.
                        if (result == OK) {
                            getHWConfigTable(SHOW_SUPER);
                            mImportExportRl.setVisibility(View.GONE);
                            mDataViewLl.setVisibility(View.VISIBLE);
                            mDataViewGeneralLl.setVisibility(View.GONE);
                            mDataViewSuperLl.setVisibility(View.VISIBLE);
                            Toast.makeText(mContext.getApplicationContext(), getResources().getString(R.string.hwconfig_edit_password_success), Toast.LENGTH_LONG).show();
                            Log.d(TAG, "修改成功");
                        } else if (result == ErrorCode.SAME_NEWPWD_OLDPWD.getCode() || result == ErrorCode.SAME_NEWPWD_INITIAL.getCode()) {
                            editSuperCheckPassword();
                            String stringResult = getResources().getString(ErrorCode.parseCode(result));
                            Toast.makeText(mContext.getApplicationContext(), stringResult, Toast.LENGTH_LONG).show();
                        } else if (result == ErrorCode.NAME_OR_PASSWORD_FAILED.getCode()) {
                            ToastUtils.getInstance().showToast(getActivity(), getActivity().getResources().getString(R.string.ahd_setting_utc_setting_failed));
                        } else {
                            String stringResult = getResources().getString(ErrorCode.parseCode(result));
                            Toast.makeText(mContext.getApplicationContext(), stringResult, Toast.LENGTH_LONG).show();
                        }
                    } else if (type == HWCONFIG_CONTROL_CMDTYPE_CREATE) {
                        // Creation only reports a toast; the rows on screen are not refreshed
                        // here.
                        int result = Integer.parseInt(response);
                        if (result == OK) {
                            Toast.makeText(mContext.getApplicationContext(), getResources().getString(R.string.hwconfig_create_success), Toast.LENGTH_LONG).show();
                            Log.e(TAG, "生成成功");
                        } else {
                            String stringResult = getResources().getString(ErrorCode.parseCode(result));
                            Toast.makeText(mContext.getApplicationContext(), stringResult, Toast.LENGTH_LONG).show();
                        }
                    }


                }, throwable -> Log.e("ai", throwable.getMessage()));
    }

    /**
     * 接收父布局 用于修改 设置的开关
     *
     * @param parentFragment see super{@link com.prirotor.mdvr.direct.fragment.FragmentProfile}
     */
    public void setParentFragment(Fragment parentFragment) {
        // When set, it must be a FragmentProfile, because onDestroy casts it to that type whenever
        // it is non-null.
        this.mParentFragment = parentFragment;
    }

    /**
     * 获取硬件配置表
     *
     * @param showType SHOW_SUPER = 0//显示超级管理员 , SHOW_GENERAL = 1//显示常规硬件检测
     */
    private void getHWConfigTable(int showType) {
        // Fetches the table JSON on an io thread and parses it on the main thread for the given
        // panel. The reply casts mParentFragment to FragmentProfile to close the loading view
        // before it checks the activity.
        if (mParentFragment instanceof FragmentProfile) {
            // 显示加载
            ((FragmentProfile) mParentFragment).load();
        }

        Observable.fromCallable(mGeneralImpl::getHWConfigTableInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseData -> {
                    ((FragmentProfile) mParentFragment).unLoad();
                    if (getActivity() == null) {
                        return;
                    }
                    parseHWConfigTableData(responseData, showType);
                });
    }

    /**
     * Adds the row for slot addressNumberIndex when the real table has that bit set. The name is
     * nameTitle plus the 1-based slot in two digits, so slot 0 ends in "01". In the general check
     * the value is 1 when the standard table lacks the key or has the bit clear, else 0; in the
     * super check (isAllCheck false) it is always 0. Example: real 5 against standard 3 gives slot
     * 0 → 0 and slot 2 → 1.
     */
    private void isYesOrNo(boolean isAllCheck, JSONObject hwscJsonObject, String nameTitle, int addressNumberIndex, String type, long japSid) throws JSONException {
        if ((isAllCheck) && (hwscJsonObject != null) && (hwscJsonObject.has(type) && (((1 << addressNumberIndex) & japSid) == 0) || (!hwscJsonObject.has(type)))) {
            HashMap<String, Integer> hashMap = new HashMap<>();
            hashMap.put(nameTitle + String.format("%02d", addressNumberIndex + 1), 1);
            resultList.add(hashMap);
        } else {
            HashMap<String, Integer> hashMap = new HashMap<>();
            hashMap.put(nameTitle + String.format("%02d", addressNumberIndex + 1), 0);
            resultList.add(hashMap);
        }
    }

    /**
     * Called for slots whose bit is clear in the real table. It adds a -1 row only in the general
     * check, and only when the standard table has the key with that bit set; otherwise it adds
     * nothing. Example: real 5 against standard 3 gives slot 1 → -1, and slots 3 and above add
     * nothing.
     */
    private void isNotNeed(boolean isAllCheck, JSONObject hwscJsonObject, String nameTitle, int addressNumberIndex, String type, long japSid) throws JSONException {
        if ((hwscJsonObject != null) && hwscJsonObject.has(type) && (isAllCheck) && (((1 << addressNumberIndex) & japSid) != 0)) {
            HashMap<String, Integer> hashMap = new HashMap<>();
            hashMap.put(nameTitle + String.format("%02d", addressNumberIndex + 1), -1);
            resultList.add(hashMap);
        }

    }

    /**
     * 判断SCT、RCT配置是否相同  并  检测条目
     * <p>
     * 0-ok
     * -1-no
     * 1-notneed
     *
     * @param showType     SHOW_GENERAL 显示常规车辆硬件检测 or SHOW_SUPER 显示超级管理员硬件检测
     * @param jsonObjectVD 实配表(RCT) 与 标准配置表(SCT)
     */
    private void parseHWConfigTableJSONData(int showType, JSONObject... jsonObjectVD) throws JSONException {
        // jsonObjectVD must hold the real table first and the standard table second. showType
        // selects the check and is copied into SHOW_TYPE. Nothing is added when either table is
        // null. Each section runs only while isAdded(), because row names come from resources
        // through mContext.
        long japSid;
        SHOW_TYPE = showType;
        JSONObject realContigJO = null;
        JSONObject standardJO = null;
        boolean isAllCheck = false;
        // Only the general check compares with the standard table; the super check lists what the
        // real table has, with every row set to 0.
        if (showType == SHOW_GENERAL) {
            //常规车辆硬件检测
            realContigJO = jsonObjectVD[0];
            standardJO = jsonObjectVD[1];
            isAllCheck = true;
        } else if (showType == SHOW_SUPER) {
            //超级管理员界面
            realContigJO = jsonObjectVD[0];
            standardJO = jsonObjectVD[1];
        }

        if ((realContigJO != null) && (standardJO != null)) {
            // Analog channels are read as a long over 32 slots. Set bits go to isYesOrNo and clear
            // bits go to isNotNeed.
            if (realContigJO.has(ANALOG_CAMERA)) {
                japSid = realContigJO.getLong(ANALOG_CAMERA);
                if (isAdded()) {
                    for (int i = 0; i < 32; i++) {
                        //如果不为空，说明被配置
                        if (((1 << i) & japSid) != 0) {
                            // A missing standard key reads as 0, so isYesOrNo's own !has check
                            // marks the slot.
                            isYesOrNo(isAllCheck, standardJO, mContext.getResources().getString(R.string.hwconfig_ac_check), i, ANALOG_CAMERA, standardJO.optLong(ANALOG_CAMERA));
                        } else {
                            isNotNeed(isAllCheck, standardJO, mContext.getResources().getString(R.string.hwconfig_ac_check), i, ANALOG_CAMERA, standardJO.optLong(ANALOG_CAMERA));
                        }
                    }
                }
            }

            //AiBox 数目
            if (realContigJO.has(AIBOX_NUMS)) {
                // Both the real and the standard AIN counts pass through the same
                // EasyCheckUtils.int2Bit call, so the two sides are compared in the same form.
                japSid = EasyCheckUtils.int2Bit(realContigJO.getInt(AIBOX_NUMS));
                if (isAdded()) {
                    for (int i = 0; i < 32; i++) {
                        //如果不为空，说明被配置
                        if (((1 << i) & japSid) != 0) {
                            isYesOrNo(isAllCheck, standardJO, "AI-box", i, AIBOX_NUMS, EasyCheckUtils.int2Bit(standardJO.optInt(AIBOX_NUMS)));
                        } else {
                            isNotNeed(isAllCheck, standardJO, "AI-box", i, AIBOX_NUMS, EasyCheckUtils.int2Bit(standardJO.optInt(AIBOX_NUMS)));
                        }
                    }
                }
            }

            // Digital channels are read as an int, and the standard value is widened to long when
            // it is passed on.
            if (realContigJO.has(DIGITAL_CAMERA)) {
                int dhSid = realContigJO.getInt(DIGITAL_CAMERA);
                if (isAdded()) {
                    for (int i = 0; i < 32; i++) {
                        //如果不为空，说明被配置
                        if (((1 << i) & dhSid) != 0) {
                            isYesOrNo(isAllCheck, standardJO, mContext.getResources().getString(R.string.hwconfig_dc_check), i, DIGITAL_CAMERA, standardJO.optInt(DIGITAL_CAMERA));
                        } else {
                            isNotNeed(isAllCheck, standardJO, mContext.getResources().getString(R.string.hwconfig_dc_check), i, DIGITAL_CAMERA, standardJO.optInt(DIGITAL_CAMERA));
                        }
                    }
                }
            }
            if (realContigJO.has(STORAGE)) {
                int encryptionSid = realContigJO.getInt(STORAGE);
                if (isAdded()) {
                    // Storage and the sections after it check 8 slots only, so bits above 7 are
                    // not looked at.
                    for (int i = 0; i < 8; i++) {
                        //如果不为空，说明被配置
                        if (((1 << i) & encryptionSid) != 0) {
                            isYesOrNo(isAllCheck, standardJO, mContext.getResources().getString(R.string.hwconfig_stc_check), i, STORAGE, standardJO.optInt(STORAGE));
                        } else {
                            isNotNeed(isAllCheck, standardJO, mContext.getResources().getString(R.string.hwconfig_stc_check), i, STORAGE, standardJO.optInt(STORAGE));
                        }
                    }
                }
            }

            if (realContigJO.has(SD_CARD)) {
                int sdCardSid = realContigJO.getInt(SD_CARD);
                if (isAdded()) {
                    for (int i = 0; i < 8; i++) {
                        //如果不为空，说明被配置
                        if (((1 << i) & sdCardSid) != 0) {
                            isYesOrNo(isAllCheck, standardJO, mContext.getResources().getString(R.string.hwconfig_isd_check), i, SD_CARD, standardJO.optInt(SD_CARD));
                        } else {
                            isNotNeed(isAllCheck, standardJO, mContext.getResources().getString(R.string.hwconfig_isd_check), i, SD_CARD, standardJO.optInt(SD_CARD));
                        }
                    }
                }

            }
            if (realContigJO.has(EX_SD_CARD)) {
                int esdCardSid = realContigJO.getInt(EX_SD_CARD);
                if (isAdded()) {
                    for (int i = 0; i < 8; i++) {
                        //如果不为空，说明被配置
                        if (((1 << i) & esdCardSid) != 0) {
                            isYesOrNo(isAllCheck, standardJO, mContext.getResources().getString(R.string.hwconfig_esd_check), i, EX_SD_CARD, standardJO.optInt(EX_SD_CARD));
                        } else {
                            isNotNeed(isAllCheck, standardJO, mContext.getResources().getString(R.string.hwconfig_esd_check), i, EX_SD_CARD, standardJO.optInt(EX_SD_CARD));
                        }
                    }
                }
            }

            if (realContigJO.has(WIRELESS_MODULE)) {
                int wirelessSid = realContigJO.getInt(WIRELESS_MODULE);
                if (isAdded()) {
                    for (int i = 0; i < 8; i++) {
                        //如果不为空，说明被配置
                        if (((1 << i) & wirelessSid) != 0) {
                            isYesOrNo(isAllCheck, standardJO, mContext.getResources().getString(R.string.hwconfig_wr_check), i, WIRELESS_MODULE, standardJO.optInt(WIRELESS_MODULE));
                        } else {
                            isNotNeed(isAllCheck, standardJO, mContext.getResources().getString(R.string.hwconfig_wr_check), i, WIRELESS_MODULE, standardJO.optInt(WIRELESS_MODULE));
                        }
                    }
                }
            }
            if (realContigJO.has(WIFI_MODULE)) {
                int wifiSid = realContigJO.getInt(WIFI_MODULE);
                if (isAdded()) {
                    for (int i = 0; i < 8; i++) {
                        //如果不为空，说明被配置
                        if (((1 << i) & wifiSid) != 0) {
                            isYesOrNo(isAllCheck, standardJO, mContext.getResources().getString(R.string.hwconfig_wf_check), i, WIFI_MODULE, standardJO.optInt(WIFI_MODULE));
                        } else {
                            isNotNeed(isAllCheck, standardJO, mContext.getResources().getString(R.string.hwconfig_wf_check), i, WIFI_MODULE, standardJO.optInt(WIFI_MODULE));
                        }
                    }
                }
            }

            if (realContigJO.has(GPS_MODULE)) {
                int gpsSid = realContigJO.getInt(GPS_MODULE);
                if (isAdded()) {
                    for (int i = 0; i < 8; i++) {
                        //如果不为空，说明被配置
                        if (((1 << i) & gpsSid) != 0) {
                            isYesOrNo(isAllCheck, standardJO, mContext.getResources().getString(R.string.hwconfig_gps_check), i, GPS_MODULE, standardJO.optInt(GPS_MODULE));
                        } else {
                            isNotNeed(isAllCheck, standardJO, mContext.getResources().getString(R.string.hwconfig_gps_check), i, GPS_MODULE, standardJO.optInt(GPS_MODULE));
                        }
                    }
                }
            }

            // CP4 is a single flag. A real value of 1 gives 1 in the general check when the
            // standard value is not 1 or is missing, and 0 otherwise; in the super check it always
            // gives 0. Any other real value gives -1 only in the general check, when the standard
            // value is 1.
            if (realContigJO.has(CP4)) {
                int cp4Sid = realContigJO.getInt(CP4);
                if (isAdded()) {
                    String stringNameTitle = mContext.getResources().getString(R.string.hwconfig_cp4_check);
                    if (cp4Sid == 1) {
                        if ((isAllCheck) && (standardJO != null)) {
                            if (standardJO.has(CP4) && (standardJO.getInt(CP4) != 1) || (!standardJO.has(CP4))) {
                                HashMap<String, Integer> hashMap = new HashMap<>();
                                hashMap.put(stringNameTitle, 1);
                                resultList.add(hashMap);
                            } else {
                                HashMap<String, Integer> hashMap = new HashMap<>();
                                hashMap.put(stringNameTitle, 0);
                                resultList.add(hashMap);
                            }
                        } else {
                            HashMap<String, Integer> hashMap = new HashMap<>();
                            hashMap.put(stringNameTitle, 0);
                            resultList.add(hashMap);
                        }
                    } else {
                        if ((standardJO != null) && standardJO.has(CP4) && (isAllCheck) && (standardJO.getInt(CP4) == 1)) {
                            HashMap<String, Integer> hashMap = new HashMap<>();
                            hashMap.put(stringNameTitle, -1);
                            resultList.add(hashMap);
                        }
                    }
                }
            }
            // Same rules as CP4, applied to the UPS flag.
            if (realContigJO.has(UPS)) {
                int upsSid = realContigJO.getInt(UPS);
                if (isAdded()) {
                    String stringNameTitle = mContext.getResources().getString(R.string.hwconfig_ups_check);
                    if (upsSid == 1) {
                        if ((isAllCheck) && (standardJO != null)) {
                            if ((standardJO.has(UPS) && standardJO.getInt(UPS) != 1) || (!standardJO.has(UPS))) {
                                HashMap<String, Integer> hashMap = new HashMap<>();
                                hashMap.put(stringNameTitle, 1);
                                resultList.add(hashMap);
                            } else {
                                HashMap<String, Integer> hashMap = new HashMap<>();
                                hashMap.put(stringNameTitle, 0);
                                resultList.add(hashMap);
                            }
                        } else {
                            HashMap<String, Integer> hashMap = new HashMap<>();
                            hashMap.put(stringNameTitle, 0);
                            resultList.add(hashMap);
                        }
                    } else {
                        if ((standardJO != null) && standardJO.has(UPS) && (isAllCheck) && (standardJO.getInt(UPS) == 1)) {
                            HashMap<String, Integer> hashMap = new HashMap<>();
                            hashMap.put(stringNameTitle, -1);
                            resultList.add(hashMap);
                        }
                    }
                }
            }
            // STCI is an array of entries with MID, SID, ST and an optional SN, and entries with
            // MID 0 are skipped. In the general check, a real entry is 0 when the standard array
            // has one with the same MID, SID and ST, and 1 otherwise. A standard entry with no
            // such match in the real array is -1.
            if (realContigJO.has("STCI")) {
                JSONArray japSidS = realContigJO.getJSONArray("STCI");
                JSONArray standardArray;
                if (standardJO != null) {
                    standardArray = standardJO.getJSONArray("STCI");
                } else {
                    standardArray = new JSONArray();
                }
                // Keyed by the entry objects themselves. JSONObject does not override equals, so
                // each entry is its own key, and because this is a HashMap the rows below need not
                // follow the array order.
                Map<JSONObject, Integer> resultMap = new HashMap<>();
                if (isAllCheck) {
                    String st = "";
                    for (int i = 0; i < japSidS.length(); i++) {
                        JSONObject japSidObject = japSidS.getJSONObject(i);
                        // MID and SID are required; getInt throws when either is missing.
                        int MID = japSidObject.getInt("MID");
                        int SID = japSidObject.getInt("SID");
                        if (japSidObject.has("ST")) {
                            st = japSidObject.getString("ST");
                        }
                        if (MID != 0) {
                            // On a match, isExistListBySct also records per-bit rows in mMapSet
                            // for MID 7 and 116.
                            if (!isExistListBySct(MID, SID, st, standardArray, false)) {
                                resultMap.put(japSidObject, 1);
                            } else {
                                resultMap.put(japSidObject, 0);
                            }
                        }
                    }

                    st = "";
                    for (int i = 0; i < standardArray.length(); i++) {
                        JSONObject sctObject = standardArray.getJSONObject(i);
                        int MID = sctObject.getInt("MID");
                        int SID = sctObject.getInt("SID");
                        if (sctObject.has("ST")) {
                            st = sctObject.getString("ST");
                        }
                        // 标准表中有而实配表中没有
                        if (MID != 0) {
                            // This pass searches the real array. A match still adds per-bit rows
                            // to mMapSet for MID 7 and 116, with the result not negated.
                            if (!isExistListBySct(MID, SID, st, japSidS, true)) {
                                resultMap.put(sctObject, -1);
                            }
                        }
                    }
                    if (isAdded()) {
                        for (Map.Entry<JSONObject, Integer> entry : resultMap.entrySet()) {
                            JSONObject key = entry.getKey();
                            // MID 2 rows are named by ST plus the SIDType text for SID, which is 0
                            // or 1 or else the unknown text.
                            if (key.getInt("MID") == 2) {
                                int SID = key.getInt("SID");
                                String typeName = key.getString("ST") + mContext.getResources().getString(SIDType.parseCode(SID));
                                HashMap<String, Integer> hashMap = new HashMap<>();
                                hashMap.put(typeName, resultMap.get(key));
                                resultList.add(hashMap);
                            } else if (key.getInt("MID") == 7) {
                                int SID = key.getInt("SID");
                                for (int i = 0; i < 8; i++) {
                                    if (((1 << i) & SID) != 0) {
                                        HashMap<String, Integer> hashMap = new HashMap<>();
                                        if (key.has("SN") && resultMap.get(key) != 0) {
                                            if (key.getString("SN").startsWith("485-1")) {
                                                hashMap.put("485-1 " + mContext.getResources().getString(R.string.hwconfig_stci_485bus_temp_sensor) + " 0" + (i + 1), resultMap.get(key));
                                                resultList.add(hashMap);
                                            } else {
                                                hashMap.put(key.getString("SN") + " 0" + (i + 1), resultMap.get(key));
                                                resultList.add(hashMap);
                                            }
                                        }

                                    }
                                }
                            } else if (key.getInt("MID") == 116) {
                                int SID = key.getInt("SID");
                                for (int i = 0; i < 8; i++) {
                                    if (((1 << i) & SID) != 0) {
                                        HashMap<String, Integer> hashMap = new HashMap<>();
                                        if (key.has("SN") && resultMap.get(key) != 0) {
                                            hashMap.put(key.getString("SN") + " 0" + (i + 1), resultMap.get(key));
                                            resultList.add(hashMap);
                                        }
                                    }
                                }
                            } else {
                                // Any other MID is named by ST, a space, then SN.
                                HashMap<String, Integer> hashMap = new HashMap<>();
                                hashMap.put(key.getString("ST") + " " + key.getString("SN"), resultMap.get(key));
                                resultList.add(hashMap);
                            }
                        }
                    }
                } else {
                    // In the super check every real entry is listed as 0, in array order. The
                    // per-bit names are SN directly followed by 0 and the slot, so SID 3 gives
                    // names ending in 01 and 02.
                    if (isAdded()) {
                        for (int i = 0; i < japSidS.length(); i++) {
                            JSONObject japSidObject = japSidS.getJSONObject(i);
                            if (japSidObject.getInt("MID") == 2) {
                                int SID = japSidObject.getInt("SID");
                                String typeName = japSidObject.getString("ST") + mContext.getResources().getString(SIDType.parseCode(SID));
                                HashMap<String, Integer> hashMap = new HashMap<>();
                                hashMap.put(typeName, 0);
                                resultList.add(hashMap);
                            } else if (japSidObject.getInt("MID") == 7) {
                                int SID = japSidObject.getInt("SID");
                                for (int j = 0; j < 8; j++) {
                                    if (((1 << j) & SID) != 0) {
                                        HashMap<String, Integer> hashMap = new HashMap<>();
                                        if (japSidObject.has("SN")) {
                                            if (japSidObject.getString("SN").startsWith("485-1")) {
                                                hashMap.put("485-1 " + mContext.getResources().getString(R.string.hwconfig_stci_485bus_temp_sensor) + "0" + (j + 1), 0);
                                                resultList.add(hashMap);
                                            } else {
                                                hashMap.put(japSidObject.getString("SN") + "0" + (j + 1), 0);
                                                resultList.add(hashMap);
                                            }
                                        }
                                    }
                                }
                            } else if (japSidObject.getInt("MID") == 116) {
                                int SID = japSidObject.getInt("SID");
                                for (int j = 0; j < 8; j++) {
                                    if (((1 << j) & SID) != 0) {
                                        HashMap<String, Integer> hashMap = new HashMap<>();
                                        if (japSidObject.has("SN")) {
                                            hashMap.put(japSidObject.getString("SN") + "0" + (j + 1), 0);
                                            resultList.add(hashMap);
                                        }
                                    }
                                }
                            } else if (japSidObject.getInt("MID") != 0) {
                                HashMap<String, Integer> hashMap = new HashMap<>();
                                hashMap.put(japSidObject.getString("ST") + " " + japSidObject.getString("SN"), 0);
                                resultList.add(hashMap);
                            }
                        }
                    }
                }
            }
            // Same rules as CP4, applied to the RWATCH flag; its row comes after the STCI rows.
            if (realContigJO.has(RWATCH)) {
                int rwatchSid = realContigJO.getInt(RWATCH);
                if (isAdded()) {
                    String stringNameTitle = mContext.getResources().getString(R.string.hwconfig_rwatch_check);
                    if (rwatchSid == 1) {
                        if ((isAllCheck) && (standardJO != null)) {
                            if ((standardJO.has(RWATCH) && standardJO.getInt(RWATCH) != 1) || (!standardJO.has(RWATCH))) {
                                HashMap<String, Integer> hashMap = new HashMap<>();
                                hashMap.put(stringNameTitle, 1);
                                resultList.add(hashMap);
                            } else {
                                HashMap<String, Integer> hashMap = new HashMap<>();
                                hashMap.put(stringNameTitle, 0);
                                resultList.add(hashMap);
                            }
                        } else {
                            HashMap<String, Integer> hashMap = new HashMap<>();
                            hashMap.put(stringNameTitle, 0);
                            resultList.add(hashMap);
                        }
                    } else {
                        if ((standardJO != null) && standardJO.has(RWATCH) && (isAllCheck) && (standardJO.getInt(RWATCH) == 1)) {
                            HashMap<String, Integer> hashMap = new HashMap<>();
                            hashMap.put(stringNameTitle, -1);
                            resultList.add(hashMap);
                        }
                    }
                }
            }
        }
    }

    /**
     * 展示查询结果
     *
     * @param type 1-常规硬件检测 0-超级管理员检测
     */
    private void loadDataView(int type) {
        // Draws resultList as rows of two results, followed by a summary row. Nothing is drawn
        // when the list is empty, when the container is not bound, or when SHOW_TYPE is SHOW_BACK.
        if ((!resultList.isEmpty()) && (mContainerLinearlayout != null) && (SHOW_TYPE != SHOW_BACK)) {
            if ((type == SHOW_GENERAL) && (mMapSet.size() > 0)) {
                // The general check appends the per-bit rows from mMapSet to resultList itself, so
                // the summary counts include them.
                resultList.addAll(mMapSet);
            }
            // Old rows are removed first, so repeated calls do not stack views.
            mContainerLinearlayout.removeAllViews();
            for (int added = 0; added < resultList.size(); added++) {
                int value = -1;
                String key = "";
                // Each map holds one entry. An empty map would keep the defaults and draw a blank
                // name marked NO.
                Iterator<Map.Entry<String, Integer>> iterator = resultList.get(added).entrySet().iterator();
                if (iterator.hasNext()) {
                    Map.Entry<String, Integer> entry = iterator.next();
                    key = entry.getKey();
                    value = entry.getValue();
                }
                // Even indexes inflate a new row and fill its left half; odd indexes fill the
                // right half of that row. Example: five results give three rows, and the last row
                // has only its left half filled.
                if (added % 2 == 0) {
                    //1,3,5,7,9项
                    itemView = View.inflate(getActivity(), R.layout.device_profile_hwconfig_linearlayout_item, null);
                    item1NameTv = itemView.findViewById(R.id.hwconfig_item1_name_tv);
                    item1CheckTv = itemView.findViewById(R.id.hwconfig_item1_check_tv);
                    item2NameTv = itemView.findViewById(R.id.hwconfig_item2_name_tv);
                    item2CheckTv = itemView.findViewById(R.id.hwconfig_item2_check_tv);
                    item1NameTv.setText(key);
                    // Any value other than 0, -1 or 1 leaves the layout's own status text.
                    if (value == 0) {
                        item1CheckTv.setText("OK");
                    } else if (value == -1) {
                        item1CheckTv.setText("NO");
                        item1CheckTv.setTextColor(Color.RED);
                    } else if (value == 1) {
                        item1CheckTv.setText("NOT NEED");
                        item1CheckTv.setTextColor(Color.YELLOW);
                    }
                    mContainerLinearlayout.addView(itemView);
                } else {
                    //2,4,6,8项
                    if (itemView != null) {
                        item2NameTv.setText(key);
                        if (value == 0) {
                            item2CheckTv.setText("OK");
                        } else if (value == -1) {
                            item2CheckTv.setText("NO");
                            item2CheckTv.setTextColor(Color.RED);
                        } else if (value == 1) {
                            item2CheckTv.setText("NOT NEED");
                            item2CheckTv.setTextColor(Color.YELLOW);
                        }
                    }
                }
            }

            // General summary: the first count is the sum of the getCheckNum results for 0 and -1,
            // the second is the result for -1, and the third is the result for 1. The super
            // summary shows the total number of rows under the hwconfig_stci_check_num label.
            if (type == SHOW_GENERAL) {
                itemView = View.inflate(getActivity(), R.layout.device_profile_hwconfig_linearlayout_check, null);
                item1CheckTv = itemView.findViewById(R.id.hwconfig_item1_check_tv);
                item2CheckTv = itemView.findViewById(R.id.hwconfig_item2_check_tv);
                TextView item3CheckTv = itemView.findViewById(R.id.hwconfig_item3_check_tv);
                int item2CheckNum = EasyCheckUtils.getCheckNum(-1, resultList);
                int item1CheckNum = EasyCheckUtils.getCheckNum(0, resultList);
                item1CheckTv.setText((String.valueOf(item1CheckNum + item2CheckNum)));
                item2CheckTv.setText(String.valueOf(item2CheckNum));
                item3CheckTv.setText(String.valueOf(EasyCheckUtils.getCheckNum(1, resultList)));
            } else {
                itemView = View.inflate(getActivity(), R.layout.device_profile_hwconfig_linearlayout_item, null);
                item1NameTv = itemView.findViewById(R.id.hwconfig_item1_name_tv);
                item1CheckTv = itemView.findViewById(R.id.hwconfig_item1_check_tv);
                item1NameTv.setText(mContext.getResources().getString(R.string.hwconfig_stci_check_num));
                item1CheckTv.setText(String.valueOf(resultList.size()));
            }
            // The summary row is added last, after all result rows.
            mContainerLinearlayout.addView(itemView);
        }
    }

    /**
     * 解析获取数据
     *
     * @param responseData json_ struct_string
     * @param showType     SHOW_SUPER = 0//显示超级管理员 , SHOW_GENERAL = 1//显示常规硬件检测
     * @see FragmentDeviceHWConfig#SHOW_SUPER
     * @see FragmentDeviceHWConfig#SHOW_GENERAL
     */
    private void parseHWConfigTableData(String responseData, int showType) {
        // Takes the table reply as a JSON string with a RESPONSE object. It acts only when
        // RESPONSE has ERRORCODE 0, and then replaces resultList and the drawn rows. An empty
        // reply returns at once, and a missing RESPONSE or malformed JSON is logged with nothing
        // changed.
        if ((responseData == null) || ("".equals(responseData))) {
            return;
        } else {
            try {
                JSONObject tableRootJO = new JSONObject(responseData);
                tableRootJO = tableRootJO.getJSONObject("RESPONSE");
                if (tableRootJO.has("ERRORCODE") && (tableRootJO.getInt("ERRORCODE") == 0)) {
                    resultList.clear();
                    if (mContainerLinearlayout != null) {
                        mContainerLinearlayout.removeAllViews();
                    }
                    if (showType == SHOW_GENERAL) {
                        JSONObject realContielJO;
                        JSONObject standardJO = null;
                        // The general check needs RCT. SCT is optional here, but without it
                        // parseHWConfigTableJSONData adds no rows, so loadDataView draws nothing.
                        if (tableRootJO.has(REAL_CONFI_TABLE)) {
                            if (tableRootJO.has(STANDARD_CONFI_TABLE)) {
                                standardJO = tableRootJO.getJSONObject(STANDARD_CONFI_TABLE);
                            }
                            realContielJO = tableRootJO.getJSONObject(REAL_CONFI_TABLE);
                            if (realContielJO != null) {
                                //车牌号未设置 或 配置表未配置(值为0)
                                if (((realContielJO.has("VN") && realContielJO.getInt("VN") == 0))) {
                                    ToastUtils.getInstance().showToast(myApp, getResources().getString(R.string.hwconfig_no_set_license_plate_number));
                                    return;
                                } else if (((realContielJO.has("CTE") && realContielJO.getInt("CTE") == 0))) {
                                    ToastUtils.getInstance().showToast(myApp, getResources().getString(R.string.hwconfig_hardware_configuration_table_not_configured));
                                    return;
                                } else {
                                    parseHWConfigTableJSONData(SHOW_GENERAL, realContielJO, standardJO);
                                    loadDataView(SHOW_GENERAL);
                                }
                            }

                        }
                    } else if (showType == SHOW_SUPER) {
                        // The super check needs only RCT and is drawn without the VN and CTE
                        // checks.
                        JSONObject superContielJO;
                        JSONObject standardJO = null;
                        if (tableRootJO.has(REAL_CONFI_TABLE)) {
                            if (tableRootJO.has(STANDARD_CONFI_TABLE)) {
                                standardJO = tableRootJO.getJSONObject(STANDARD_CONFI_TABLE);
                            }
                            superContielJO = tableRootJO.getJSONObject(REAL_CONFI_TABLE);
                            parseHWConfigTableJSONData(SHOW_SUPER, superContielJO, standardJO);
                            loadDataView(SHOW_SUPER);
                        }
                    }
                }
            } catch (JSONException e) {
                Log.e("JSONException", e.getMessage());
            }
        }
    }

    /**
     * Get exsit by otherList
     *
     * @param MID         spiID
     * @param SID         subID
     * @param deviceTtype ST
     * @param otherList   JSONObject List
     * @param type        Standard or Real
     * @return true if found in otherList
     */
    private boolean isExistListBySct(int MID, int SID, String deviceTtype, JSONArray otherList, boolean type) {
        // Looks in otherList for an entry with the same MID, SID and ST, and returns true on the
        // first match. For MID 7 and 116, a match also puts one row per set bit of SID into
        // mMapSet. The row is named by SN, or by the 485-1 label for MID 7 when ST starts with
        // 485-1, followed by 0 and the slot number. An entry that throws on a missing field is
        // logged and skipped, and the search goes on.
        for (int j = 0; j < otherList.length(); j++) {
            try {
                if ((MID == otherList.getJSONObject(j).getInt("MID")) && (SID == otherList.getJSONObject(j).getInt("SID")) && (otherList.getJSONObject(j).getString("ST").equals(deviceTtype))) {
                    if (MID == 7) {
                        for (int i = 0; i < 8; i++) {
                            if (((1 << i) & SID) != 0) {
                                HashMap<String, Integer> hashMap = new HashMap<>();
                                if (otherList.getJSONObject(j).has("SN")) {
                                    // result is the matched entry's bit minus the bit of SID,
                                    // negated when type is false. For slot i the bit weight is 1
                                    // << i, so slot 2 compares values of 4 or 0.
                                    int result = ((((1 << i) & otherList.getJSONObject(j).getInt("SID")) - ((1 << i) & SID)));
                                    if (!type) {
                                        result = -result;
                                    }

                                    if (otherList.getJSONObject(j).getString("ST").startsWith("485-1")) {
                                        hashMap.put("485-1 " + mContext.getResources().getString(R.string.hwconfig_stci_485bus_temp_sensor) + "0" + (i + 1), result);
                                        // Per-bit rows go into mMapSet, not resultList.
                                        // loadDataView(SHOW_GENERAL) appends them only after parsing, so the
                                        // set must be cleared before each parse, as the device
                                        // callback does.
                                        mMapSet.add(hashMap);
                                    } else {
                                        hashMap.put(otherList.getJSONObject(j).getString("SN") + "0" + (i + 1), result);
                                        mMapSet.add(hashMap);
                                    }

                                }
                            }
                        }
                    } else if (MID == 116) {
                        for (int i = 0; i < 8; i++) {
                            if (((1 << i) & SID) != 0) {
                                HashMap<String, Integer> hashMap = new HashMap<>();
                                if (otherList.getJSONObject(j).has("SN")) {
                                    int result = ((((1 << i) & otherList.getJSONObject(j).getInt("SID")) - ((1 << i) & SID)));
                                    if (!type) {
                                        result = -result;
                                    }
                                    hashMap.put(otherList.getJSONObject(j).getString("SN") + "0" + (i + 1), result);
                                    mMapSet.add(hashMap);
                                }
                            }
                        }

                    }
                    // The first match ends the search, so later entries with the same MID, SID and
                    // ST are not looked at.
                    return true;
                }
            } catch (JSONException e) {
                Log.e(TAG, e.getMessage());
            }
        }
        return false;
    }

    /**
     * Cancels and drops the Timer and its task; calling it with nothing scheduled does nothing.
     * Timer.cancel does not stop a run already in progress, so one last event may still reach
     * updateLabelStatus.
     */
    private void freeUpdateTimer() {
        if (null != mUpdateTimer) {
            mUpdateTimer.cancel();
            mUpdateTimer = null;
        }
        if (null != mSchTimerTask) {
            mSchTimerTask.cancel();
            mSchTimerTask = null;
        }
    }


    /**
     * 控制面板类型
     */
    public enum SIDType {
        /**
         * Maps the SID of MID 2 STCI entries to display text. parseCode works on the raw int, not
         * on these constants, and any SID other than 0 or 1 gets R.string.UNKNOW.
         */
        CONTROLPANEL(0), OLDCONTROLPANEL(1);

        private int value;

        SIDType(int value) {
            this.value = value;
        }

        public int getCode() {
            return value;
        }

        /**
         * 解析控制面板类型 代码
         *
         * @param r sid type
         * @return 类型 id
         */
        public static int parseCode(int r) {
            int stringId;
            switch (r) {
                case 0:
                    stringId = R.string.hwconfig_stci_2_controlpanel;
                    break;
                case 1:
                    stringId = R.string.hwconfig_stci_2_oldcontrolpanel;
                    break;
                default:
                    stringId = R.string.UNKNOW;
                    break;
            }
            return stringId;
        }

    }

}
