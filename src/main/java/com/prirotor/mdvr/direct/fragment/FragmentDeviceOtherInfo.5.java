package com.prirotor.mdvr.direct.fragment;
import android.content.Context;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import com.socks.library.KLog;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.biz.IProfilebiz;
import com.prirotor.mdvr.direct.biz.ProfileImpl;
import com.prirotor.mdvr.direct.common.ErrorCode;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class FragmentDeviceOtherInfo extends Fragment
        implements View.OnClickListener {

    /**
     * Global lock shared by all instances. It is false while one task runs, and a new task should
     * be refused, with showToast, while it is false.
     */
    public static boolean isExecuted = true ;// 是否执行结束
    // 重置参数cancel
    private static Button mRestoredefaultSetCancelButton = null ;
    private static TextView mRestoredefaultSetTextView = null ;
    private static ProgressBar mRestoredefaultSetProgressBar = null ;
    private static TextView mRestoredefaultSetErrorTextView = null ;
    // 参数配置文件导入
    private static TextView mImportPreferenceFileTextView = null ;
    private static ProgressBar mImportPreferenceFileProgressBar = null ;
    private static TextView mImportPreferenceFileErrorInfoTextView = null ;
    private static Button mImportPreferenceFileCancelButton = null ;
    //参数配置文件导出
    private static Button mExportPreferenceFileCancelButton = null ;
    private static TextView mExportPreferenceFileTextView = null ;
    private static ProgressBar mExportPreferenceFileProgressBar = null ;
    private static TextView mExportPreferenceFileErrorInfoTextView = null ;
    // 导入DSM
    private static Button mImportDsmCancelButton = null ;
    private static TextView mImportDsmTextView = null ;
    private static ProgressBar mImportDsmProgressBar = null ;
    private static TextView mImportDsmErrorInfoTextView = null ;
    // 导入服务器配置
    private static Button mImportServerCancelButton = null ;
    private static TextView mImportServerTextView = null ;
    private static ProgressBar mImportServerProgressBar = null ;
    private static TextView mImportServerErrorInfoTextView = null ;
    // 导入IPC
    private static Button mImportIPCCancelButton = null ;
    private static TextView mImportIPCTextView = null ;
    private static ProgressBar mImportIPCProgressBar = null ;
    private static TextView mImportIPCErrorInfoTextView = null ;


    // 当前 视图
    private Button mCurrentCancelButton = null ;
    private TextView mCurrentProgressTextView = null ;
    private ProgressBar mCurrentProgressBar = null ;
    private TextView mCurrentErrorInfoTextView = null ;


    /**
     * Per-task state arrays, indexed by option type 0 to 17, so each holds 18 entries. A new type
     * beyond 17 needs every array here and in restoreInitState lengthened. A task id of -1 means
     * no task has been assigned yet.
     */
    private static volatile int[] mCurrentTaskId = new int[]{-1, -1, -1, -1,
            -1, -1, -1, -1,-1,-1, -1, -1,-1,-1, -1, -1,-1,-1};
    private static volatile int[] mCurrentTaskState = new int[]{0, 0, 0, 0,
            0, 0, 0, 0,0,0, 0, 0,0,0, 0, 0,0,0};
    private static volatile int[] mCurrentOptionTypes = new int[]{0, 1, 2, 3,
            4, 5, 6, 7,8,9, 10, 11,12,13, 14, 15,16,17};
    private static volatile int[] mCurrentTaskSchedule = new int[]{0, 0, 0, 0,
            0, 0, 0, 0,0,0, 0, 0,0,0, 0, 0,0,0};
    /**
     * 9999 marks a type that has not produced a result yet. It is overwritten with EXECUTING when
     * a task starts and with the final code when it ends.
     */
    private static volatile int[] mCurrentResult = new int[]{9999, 9999,
            9999, 9999,9999, 9999,9999, 9999,9999,9999, 9999, 9999,9999,9999, 9999, 9999,9999,9999};

    private static final IProfilebiz profileBiz = new ProfileImpl();
    private static Context mContext = null ;

    private Fragment mParentFragment = null ;
    private int mCurrentType ;

    private final Handler mHandler = new Handler() ;


    /**
     * Binds the shared "current" views to one task type's row. Types other than 2, 3, 6, 15, 16
     * and 17 leave the previous binding in place.
     */
    private void initCurrentViews(int type) {
        mCurrentType = type ;
        switch (mCurrentType) {
            case 3: // 重置参数
                mCurrentProgressTextView = mRestoredefaultSetTextView ;
                mCurrentProgressBar = mRestoredefaultSetProgressBar ;
                mCurrentErrorInfoTextView = mRestoredefaultSetErrorTextView ;
                mCurrentCancelButton = mRestoredefaultSetCancelButton ;
                break;
            case 2:
                mCurrentProgressTextView = mExportPreferenceFileTextView ;
                mCurrentProgressBar = mExportPreferenceFileProgressBar ;
                mCurrentErrorInfoTextView = mExportPreferenceFileErrorInfoTextView ;
                mCurrentCancelButton = mExportPreferenceFileCancelButton ;
                break ;

            case 6:
                mCurrentProgressTextView = mImportPreferenceFileTextView ;
                mCurrentProgressBar = mImportPreferenceFileProgressBar ;
                mCurrentErrorInfoTextView = mImportPreferenceFileErrorInfoTextView ;
                mCurrentCancelButton = mImportPreferenceFileCancelButton ;
                break ;
            case 15:
                mCurrentProgressTextView = mImportDsmTextView ;
                mCurrentProgressBar = mImportDsmProgressBar ;
                mCurrentErrorInfoTextView = mImportDsmErrorInfoTextView ;
                mCurrentCancelButton = mImportDsmCancelButton ;
                break ;

            case 16:
                mCurrentProgressTextView = mImportServerTextView ;
                mCurrentProgressBar = mImportServerProgressBar ;
                mCurrentErrorInfoTextView = mImportServerErrorInfoTextView ;
                mCurrentCancelButton = mImportServerCancelButton ;
                break ;
            case 17:
                mCurrentProgressTextView = mImportIPCTextView ;
                mCurrentProgressBar = mImportIPCProgressBar ;
                mCurrentErrorInfoTextView = mImportIPCErrorInfoTextView ;
                mCurrentCancelButton = mImportIPCCancelButton ;
                break ;
        }
    }






    /**
     * show Toast(上一个任务没有执行完成)
     */
    private void showToast() {
        Toast.makeText(
                getActivity(),
                getActivity().getResources().getString(
                        R.string.toast_last_task_not_finished),
                Toast.LENGTH_SHORT).show();
    }


    /**
     * 没空间 或者 硬盘被禁用 或 设计任务失败 或 设备不支持此功能
     */
    private void setSuccessStatus(int result) {
        // Despite the name, this releases the running-task lock only for failure results (no disk
        // space, disk protected, -1, unsupported). In those cases no progress run follows, so
        // nothing else would clear it.
        if (result == (ErrorCode.NO_ENOUGH_HDD.getCode())
                || result == -1
                || result == (ErrorCode.HDD_PROTECT.getCode())
                || result == (ErrorCode.NOT_SUPPORT_FUNCTION.getCode())) {
            isExecuted = true;
        }
    }


    @Override
    public void onDestroy() {
        // Releases the lock so a task left running when the screen closes does not block the next
        // one.
        isExecuted = true;
        if (mParentFragment instanceof FragmentProfile) {
            ((FragmentProfile)mParentFragment).unLoad();
        }
        super.onDestroy();
    }

    /**
     * 恢复初始化时，设备恢复，静态变量初始化
     */
    public static void restoreInitState() {
        mCurrentTaskId = new int[]{-1, -1, -1, -1,
                -1, -1, -1, -1,-1,-1, -1, -1,-1,-1, -1,-1,-1,-1};
        mCurrentTaskState = new int[]{0, 0, 0, 0,
                0, 0, 0, 0,0,0, 0, 0,0,0, 0, 0,0,0};
        mCurrentOptionTypes = new int[]{0, 1, 2, 3,
                4, 5, 6, 7,8,9, 10, 11,12,13, 14, 15,16,17};
        mCurrentTaskSchedule = new int[]{0, 0, 0, 0,
                0, 0, 0, 0,0,0, 0, 0,0,0, 0, 0,0,0};
        mCurrentResult = new int[]{9999, 9999,
                9999, 9999,9999, 9999,9999, 9999,9999,9999, 9999, 9999,9999,9999, 9999, 9999,9999,9999};
        // Clearing the context stops any pending completion update from writing text or releasing
        // isExecuted.
        mContext = null;
    }

    public void setParentFragment(Fragment fragment) {
        mParentFragment = fragment;
    }

    /**
     * Drives the progress display for one task: it waits for the device call's result and then
     * simulates the remaining steps to 100%.
     */
    private class MockSecheduleRunnable implements Runnable {

        private int mType = -1 ;
        private FutureTask<Integer> mFutureTask = null ;

        public MockSecheduleRunnable(int type, FutureTask<Integer> futureTask) {
            mType = type ;
            mFutureTask = futureTask;
            // Creating the runnable takes the global lock, even before it is started.
            isExecuted = false ;
        }

        @Override
        public void run() {
            int scheduleCount = 0;
            if (mCurrentErrorInfoTextView != null) {
                int result = -1;
                boolean isGotResult = false;
                while (true) {
                    // Progress is scheduleCount scaled to 30 steps. For example, step 15 gives 15
                    // * 100 / 30 = 50, and step 30 gives exactly 100, which ends the loop below.
                    mHandler.post(new ShowScheduleRunnable(mType, scheduleCount * 100 / 30));
                    // Reaching step 30 records SUCCESS whatever the device reported, so 100%
                    // always shows as success.
                    if (scheduleCount == 30) {
                        mCurrentResult[mType] = ErrorCode.SUCCESS.getCode();
                        setTaskComplete(mCurrentErrorInfoTextView, mType);
                        break;
                    }
                    if (!isGotResult) {
                        try {
                            // Each wait blocks for up to 10 seconds. A timeout, interruption or
                            // execution error is only printed, and the count still advances. A
                            // task that never answers therefore reaches 100% as success after
                            // about 30 such waits.
                            result = mFutureTask.get(10, TimeUnit.SECONDS);
                            // TASK_COMPLETE 视为成功
                            if (result == ErrorCode.TASK_COMPLETE.getCode()) {
                               result = ErrorCode.SUCCESS.getCode();
                            }
                            // A result of 0 means the call went through and the remaining steps
                            // are simulated at 100 ms each. Any other result ends the task at once
                            // with that code.
                            if (result == 0) {
                                isGotResult = true;
                            } else {
                                mCurrentResult[mType] = result;
                                setTaskComplete(mCurrentErrorInfoTextView, mType);
                                break;
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        } catch (TimeoutException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            TimeUnit.MILLISECONDS.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    scheduleCount++;
                }
            }
        }

        private void setTaskComplete(final TextView errorInfoTextView, final int taskType) {

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mContext != null) {
                        int id = ErrorCode.parseCode(mCurrentResult[taskType]);
                        errorInfoTextView.setText(mContext
                                .getResources().getString(id));
                        if (ErrorCode.parseCodeColor(mCurrentResult[taskType])) {
                            errorInfoTextView.setTextColor(mContext
                                    .getResources().getColor(
                                            R.color.execute_success));
                            KLog.e("ai", "导出类型：" + taskType + "导出成功");
                        } else {
                            errorInfoTextView.setTextColor(mContext
                                    .getResources().getColor(
                                            R.color.execute_failed));
                            KLog.e("ai", "导出类型：" + taskType + "导出失败errorcode： " + mCurrentResult[taskType] + "描述：" + mContext
                                    .getResources().getString(id));
                        }
                        // isExecuted is cleared only here on the UI thread, and only when mContext
                        // is set. With a null context, the lock stays held until onDestroy or
                        // setSuccessStatus releases it.
                        isExecuted = true ;
                    }
                }
            });
            // 模拟任务完成
            mCurrentTaskState[taskType] = 2;

            if (mFutureTask != null) {
                // The task is cancelled so the worker stops waiting on it. The field is cleared so
                // a second completion call does nothing.
                mFutureTask.cancel(true);
                mFutureTask = null;
            }
        }
    }

    private class ShowScheduleRunnable implements Runnable {
        private int type ;
        private int progress ;
        private ShowScheduleRunnable(int type, int progress) {
            KLog.e("ai", "ShowScheduleRunnable.ShowScheduleRunnable() ");
            KLog.e("ai", "导出 类型："+type + "进度："+progress);
            Log.d("FragmentDeviceOtherInfo",
                    "MockScheduleThead("
                            + type + "," + progress + ")");
            this.type = type ;
            this.progress = progress ;
            // The stored progress is written in the constructor, on the posting thread, so
            // mCurrentTaskSchedule moves ahead of what the progress bar shows.
            mCurrentTaskSchedule[type] = progress;
            // At 100% the task state is marked done even before setTaskComplete runs.
            if (progress>=100){
                mCurrentTaskState[type] = 2;
            }
        }
        @Override
        public void run() {
            Log.d("FragmentDeviceOtherInfo",
                    "MockScheduleThead.run("
                            + type + "," + progress + ")");
            // Views are written only when bound. The bar always shows the type most recently
            // selected by initCurrentViews, not necessarily this runnable's type.
            if (mCurrentProgressBar != null && mCurrentProgressTextView != null) {
                mCurrentProgressBar.setProgress(progress);
                mCurrentProgressTextView.setText(progress + "%");
            }
        }
    }


    /**
     * Runs one device profile command for its type and returns the device result code.
     */
    private class ExportCallable implements Callable<Integer> {
        private int mType = -1 ;
        public ExportCallable(int type) {
            mType = type ;
            // The shared current views are chosen when the callable is built, on the constructing
            // thread, not when call runs.
            initCurrentViews(mType);
        }
        @Override
        public Integer call() throws Exception {
            int result = -1;
            if (mContext != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int id = ErrorCode.parseCode(ErrorCode.EXECUTING.getCode());
                        mCurrentErrorInfoTextView.setText(getActivity()
                                .getResources().getString(id));
                        if (ErrorCode.parseCodeColor(ErrorCode.EXECUTING
                                .getCode())) {
                            mCurrentErrorInfoTextView.setTextColor(mContext
                                    .getResources().getColor(
                                            R.color.execute_success));
                        } else {
                            mCurrentErrorInfoTextView.setTextColor(mContext
                                    .getResources().getColor(
                                            R.color.execute_failed));
                        }
                    }
                });
            }
            // These entries are indexed by mCurrentType as it stands when call runs, while the
            // device call below dispatches on mType.
            mCurrentTaskState[mCurrentType] = 1;
            mCurrentResult[mCurrentType] = ErrorCode.EXECUTING.getCode();
            // One-element array that the profile call fills with the device task id.
            int[] tId = new int[1];
            if (mType == 3) {
                Log.v("FragmentDeviceOtherInfo", "restore default setting...");
                result = profileBiz.restoreSetting();
                Log.v("FragmentDeviceOtherInfo", "restore default setting done... result=" + result);
            } else if (mType == 2) {
                KLog.e("ai", "ExportCallable.call() ");
                KLog.e("ai", "开始执行导出参数命令");
                Log.e("tracer", "exportStart--ExportCallable "+tId[0]);
                result = profileBiz.exportParamsConfigFile(tId);
                KLog.e("ai", "导出参数 result："+result);
                Log.e("tracer", "exportEnd--ExportCallable "+tId[0]+" "+result);
                Log.v("FragmentDeviceOtherInfo", "export param config file,taskId:"
                        + tId[0] + ",being export");
            } else if (mType == 6) {
                // 导入参数配置文件
                result = profileBiz.importParamsConfigFile(tId);
                Log.v("FragmentDeviceOtherInfo", "import param config file,taskId:"
                        + tId[0] + ",being import");
            } else if (mType == 15){
                result = profileBiz.importDSMConfig(tId);
                Log.v("FragmentDeviceOtherInfo", "import param config file,taskId:"
                        + tId[0] + ",being import");

            } else if (mType == 16){
                result = profileBiz.importServerConfig(tId);
                Log.v("FragmentDeviceOtherInfo", "import param config file,taskId:"
                        + tId[0] + ",being import");
            } else if (mType == 17){
                result = profileBiz.importIPCConfig(tId);
                Log.v("FragmentDeviceOtherInfo", "import param config file,taskId:"
                        + tId[0] + ",being import");

            }
            // Returns -1 when mType matches none of the handled types.
            return result;
        }

    }

}
