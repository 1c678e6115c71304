package com.prirotor.mdvr.direct.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.garritix.video.view.biz.BaseBiz;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.entity.TaskEntity;
import java.util.Date;
import java.util.concurrent.FutureTask;

/**
 * Hosts the "other info" page of the device screen. Each export, import or restore action owns one
 * fixed slot from 0 to 17. A slot ties together a layout row, progress bar, percent text, error
 * text, and one entry in each of the static task arrays below.
 */
public class FragmentDeviceOtherInfo extends Fragment implements View.OnClickListener {

    /** 进度文本 */
    private static TextView mRestoredefaultSetTextView;
    private static TextView mImportPreferenceFileTextView;
    private static TextView mExportBlackBoxFileTextView;
    private static TextView mExportDialLogTextView;
    private static TextView mExportImageTextView;
    private static TextView mExportFenceTextView;
    private static TextView mImportFenceTextView;
    private static TextView mExportPrintTextView;
    private static TextView mExportBoradTextView;
    private static TextView mExportBoradPararmTextView;
    private static TextView mExportMdvrBoradTextView;
    private static TextView mExportDsmAlarmTextView;
    private static TextView mImportDsmTextView;
    private static TextView mImportServerTextView;
    private static TextView mImportIPCTextView;

    private static TextView mExportAlarmLogTextView;
    private static TextView mExportUserLogTextView;
    private static TextView mExportPreferenceFileTextView;

    /** 错误提示信息 */
    private static TextView mExportAlarmLogErrorInfoTextView;
    private static TextView mExportUserLogErrorInfoTextView;
    private static TextView mExportPreferenceFileErrorInfoTextView;
    private static TextView mExportBlackBoxFileErrorInfoTextView;
    private static TextView mExportDialLogErrorInfoTextView;
    private static TextView mExportImageErrorTextView;
    private static TextView mExportFenceErrorTextView;
    private static TextView mImportFenceErrorInfoTextView;
    private static TextView mExportPrintErrorTextView;
    private static TextView mRestoredefaultSetErrorTextView;
    private static TextView mImportPreferenceFileErrorInfoTextView;
    private static TextView mImportDsmErrorInfoTextView;

    private  static TextView mExportDsmAlarmErrorTextView;
    private  static TextView mImportServerErrorInfoTextView;
    private  static TextView mImportIPCErrorInfoTextView;
    private  static  TextView mExportBoradErrorTextView;

    private  static  TextView mExportBoradPararmErrorTextView;
    private  static  TextView mExportMdvrBoradErrorTextView;


    /** 进度条 */
    private static ProgressBar mExportAlarmLogProgressBar;
    private static ProgressBar mExportUserLogProgressBar;
    private static ProgressBar mExportPreferenceFileProgressBar;
    private static ProgressBar mImportPreferenceFileProgressBar;
    private static ProgressBar mExportBlackBoxFileProgressBar;
    private static ProgressBar mExportDialLogProgressBar;
    private static ProgressBar mExportFenceProgressBar;
    private static ProgressBar mImportFenceProgressBar;
    private static ProgressBar mExportImageProgressBar;
    private static ProgressBar mExportPrintProgressBar;
    private static ProgressBar mRestoredefaultSetProgressBar;
    private static ProgressBar mImportDsmProgressBar;
    private static ProgressBar mExportDsmAlarmProgressBar;
    private static ProgressBar mImportServerProgressBar;
    private static ProgressBar mImportIPCProgressBar;
    private static  ProgressBar mExportBoradProgressBar;

    private static  ProgressBar mExportBoradPararmProgressBar;
    private static  ProgressBar mExportMdvrBoradProgressBar;

    /** 线性布局 */
    private static LinearLayout mExportAlarmLogLinearLayout;
    private static LinearLayout mExportUserLogLinearLayout;
    private static LinearLayout mExportPreferenceFileLinearLayout;
    private static LinearLayout mImportPreferenceFileLinearLayout;
    private static LinearLayout mExportBlackBoxFileLinearLayout;
    private static LinearLayout mExportDialLogLinearLayout;
    private static LinearLayout mExportFenceLinearLayout;
    private static LinearLayout mImportFenceLinearLayout;
    private static LinearLayout mExportImageLinearLayout;
    private static LinearLayout mExportPrintLinearLayout;
    private static LinearLayout mRestoredefaultSetLinearLayout;
    private static LinearLayout mImportDsmLinearLayout;
    private static LinearLayout mExportDsmAlarmLinearLayout;
    private static LinearLayout mImportServerLinearLayout;
    private static LinearLayout mImportIPCLinearLayout;
    private static LinearLayout mExportBoradLinearLayout;
    private static LinearLayout mExportBoradPararmLinearLayout;
    private static LinearLayout mExportMdvrBoradLinearLayout;

    private Date mExportStartTime;
    private Date mExportEndTime;
    /**
     * The time range chosen in the most recent time-stamp callback. These three fields are shared
     * by every export, so whichever dialog reported last decides the range used.
     */
    private boolean isExportAll = true;
    private CancelAsyncTask mCancelAsyncTask;
    /**
     * Slot to device task id. The value -1 means no task is bound to the slot yet.
     * updateLabelStatus compares incoming task ids against these entries, so a slot still at -1
     * only matches a task whose id is also -1.
     */
    private static volatile int[] mCurrentTaskId;
    /**
     * Slot to run state. onClick treats 1 as running and refuses to start the same slot again. Any
     * other value lets a new run begin.
     */
    private static volatile int[] mCurrentTaskState;
    /**
     * An identity map from 0 to 17 used to walk every slot. Its length sets how many slots
     * updateLabelStatus checks, so it must stay the same length as the other three arrays.
     */
    private static volatile int[] mCurrentOptionTypes;
    /**
     * Slot to result value, starting at 9999 for every slot. Each cancel button passes its slot's
     * entry here to stopExportTask as the task id to stop.
     */
    private static volatile int[] mCurrentResult;
    /**
     * A process-wide gate shared by every action on the page. While it is false, each action only
     * calls showToast. The file-export and fence dialogs set it back to true when they are
     * cancelled.
     */
    public static boolean isExecuted = true;

    /**
     * Static, so it outlives any single fragment instance. It is set in onAttach and cleared in
     * onDetach, and it is null while no fragment is attached.
     */
    private static Context mContext;

    static {
        mCurrentTaskId = new int[] { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1 };
        mCurrentTaskState = new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
        mCurrentOptionTypes = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17 };
        mCurrentResult = new int[] { 9999, 9999, 9999, 9999, 9999, 9999, 9999, 9999, 9999, 9999, 9999,
            9999, 9999, 9999, 9999, 9999, 9999, 9999 };
    }

    @Override
    public void onClick(View view) {
        // One instance is shared by every branch that uses the common confirm dialog. Only one
        // case runs per click, so its listeners never collide.
        FragmentCommonDialog fragmentCommonDialog = new FragmentCommonDialog();
        FragmentFileExportDialog fileExportDialog = new FragmentFileExportDialog();
        // The disk-variant export dialog, used for the alarm log, user log, black box and dial log
        // slots.
        FragmentFileExportDialog fileExportDiskDialog = FragmentFileExportDialog.newInstance(false);
        int id = view.getId();
        switch (id) {
            // 导出报警日志
            case R.id.export_alarm_log_imageview:
                // The gate is checked before the per-slot running check. While it is closed, even
                // a slot that is not running cannot be started.
                if (isExecuted == false) {
                    showToast();
                    break;
                }
                // Slot 0 is the alarm log. The state array is checked first, so a second tap while
                // the export runs only shows a toast.
                if (mCurrentTaskState[0] == 1) {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.task_running),
                            Toast.LENGTH_SHORT).show();
                } else {

                    fileExportDiskDialog.setOnOKListener(new FragmentFileExportDialog.onOkListener() {
                        @Override
                        public void okListener() {

                            // The progress row is reset to visible, 0% and no error before the
                            // task starts, so that the first progress update does not briefly show
                            // the previous run's numbers.
                            mExportAlarmLogLinearLayout.setVisibility(View.VISIBLE);
                            mExportAlarmLogProgressBar.setProgress(0);
                            mExportAlarmLogTextView.setText(0 + "%");
                            mExportAlarmLogErrorInfoTextView.setText("");

                            // Runs on the shared multi-thread executor so that exports in
                            // different slots can proceed at the same time.
                            new ExportAsyncTask(0).executeOnExecutor(BaseBiz.getMultiExe(), new Integer[0]);
                        }
                    });

                    fileExportDiskDialog.setOnCancelListener(new FragmentFileExportDialog.onCancelListener() {
                        @Override
                        public void cancelListener() {
                            // Reopens the shared gate when the user backs out of the dialog
                            // without exporting.
                            isExecuted = true;
                        }
                    });

                    fileExportDiskDialog.setFileDownLoadTimeStamp(new FragmentFileExportDialog.FileDownLoadTimeStamp() {
                        @Override
                        public void onFileDownLoadTimeStamp(boolean isChecked, Date startTime, Date endTime) {
                            // Stores the range from the dialog for the task that OK is about to
                            // start. isChecked means the whole range is exported.
                            isExportAll = isChecked;
                            mExportStartTime = startTime;
                            mExportEndTime = endTime;
                        }
                    });

                    fileExportDiskDialog.setTitle(getResources().getString(R.string.export_alarm_log));
                    fileExportDiskDialog.show(getChildFragmentManager(), "FragmentDeviceOtherInfo");
                }
                break;
            // 取消报警日志
            case R.id.export_alarm_log_cancel_btn:
                // Stops slot 0 using the value stored in mCurrentResult[0]. Before any run has
                // stored a value, this is 9999.
                stopExportTask(id, mCurrentResult[0]);
                break;
            // 导出用户日志
            case R.id.export_user_log_imageview:
                if (isExecuted == false) {
                    showToast();
                    break;
                }
                // Slot 1 is the user log.
                if (mCurrentTaskState[1] == 1) {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.task_running),
                            Toast.LENGTH_SHORT).show();
                } else {
                    fileExportDiskDialog.setOnOKListener(new FragmentFileExportDialog.onOkListener() {
                        @Override
                        public void okListener() {
                            mExportUserLogLinearLayout.setVisibility(View.VISIBLE);
                            mExportUserLogProgressBar.setProgress(0);
                            mExportUserLogTextView.setText(0 + "%");
                            mExportUserLogErrorInfoTextView.setText("");
                            new ExportAsyncTask(1).executeOnExecutor(BaseBiz.getMultiExe(), new Integer[0]);
                        }
                    });
                    fileExportDiskDialog.setOnCancelListener(new FragmentFileExportDialog.onCancelListener() {
                        @Override
                        public void cancelListener() {
                            isExecuted = true;
                        }
                    });

                    fileExportDiskDialog.setFileDownLoadTimeStamp(new FragmentFileExportDialog.FileDownLoadTimeStamp() {
                        @Override
                        public void onFileDownLoadTimeStamp(boolean isChecked, Date startTime, Date endTime) {
                            isExportAll = isChecked;
                            mExportStartTime = startTime;
                            mExportEndTime = endTime;
                        }
                    });

                    fileExportDiskDialog.setTitle(getResources().getString(R.string.export_user_log));
                    fileExportDiskDialog.show(getChildFragmentManager(), "FragmentDeviceOtherInfo");
                }
                break;
            // 取消导出用户日志
            case R.id.export_user_log_cancel_btn:
                stopExportTask(id, mCurrentResult[1]);
                break;
            // 导出偏好文件
            case R.id.export_prefefence_file_imageview:
                if (isExecuted == false) {
                    showToast();
                    break;
                }
                // Slot 2 is the preference file export. It runs as a FutureTask rather than an
                // AsyncTask.
                if (mCurrentTaskState[2] == 1) {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.task_running),
                            Toast.LENGTH_SHORT).show();
                } else {
                    fragmentCommonDialog.setOnOKListener(new FragmentCommonDialog.onOkListener() {
                        @Override
                        public void okListener() {
                            mExportPreferenceFileLinearLayout.setVisibility(View.VISIBLE);
                            mExportPreferenceFileProgressBar.setProgress(0);
                            mExportPreferenceFileTextView.setText(0 + "%");
                            mExportPreferenceFileErrorInfoTextView.setText("");

                            // The callable carries the slot number, so the result is reported
                            // against slot 2.
                            FutureTask<Integer> futureTask = new FutureTask<Integer>(new ExportCallable(2));
                            BaseBiz.executeMulti(futureTask);
                            // The companion runnable is handed the same future and is submitted
                            // right after it. Both go to the multi executor, so it can run
                            // alongside the future instead of waiting behind it.
                            BaseBiz.executeMulti(new MockSecheduleRunnable(2, futureTask));
                        }
                    });
                    fragmentCommonDialog.setOnCancelListener(new FragmentCommonDialog.onCancelListener() {
                        @Override
                        public void cancelListener() {
                            // This path only dismisses the dialog and leaves the isExecuted gate
                            // unchanged.
                            fragmentCommonDialog.dismiss();
                        }
                    });

                    fragmentCommonDialog.setTitle(getResources().getString(R.string.export_preference_file));
                    fragmentCommonDialog.setContent(getResources().getString(R.string.export_preference_file_message));
                    fragmentCommonDialog.show(getChildFragmentManager(), "FragmentDeviceOtherInfo");
                }
                break;
            case R.id.export_prefefence_file_cancel_btn:
                stopExportTask(id, mCurrentResult[2]);
                break;
            // 恢复缺省设置
            case R.id.restore_default_set_imageview:
                if (isExecuted == false) {
                    showToast();
                    break;
                }
                // Slot 3 is restore defaults. A password confirmation is required before it runs.
                if (mCurrentTaskState[3] == 1) {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.task_running),
                            Toast.LENGTH_SHORT).show();
                } else {

                    final FragmentConfirmPasswordDialog passwordDialog = new FragmentConfirmPasswordDialog();

                    passwordDialog.setOnOKListener(new FragmentConfirmPasswordDialog.onOkListener() {
                        @Override
                        public void okListener() {
                            mRestoredefaultSetLinearLayout.setVisibility(View.VISIBLE);
                            mRestoredefaultSetProgressBar.setProgress(0);

                            mRestoredefaultSetTextView.setText("0%");
                            mRestoredefaultSetErrorTextView.setText("");

                            // Follows the same future plus companion-runnable pattern as slot 2,
                            // on slot 3.
                            FutureTask<Integer> futureTask = new FutureTask<Integer>(new ExportCallable(3));
                            BaseBiz.executeMulti(futureTask);
                            BaseBiz.executeMulti(new MockSecheduleRunnable(3, futureTask));
                        }
                    });

                    passwordDialog.setOnCancelListener(new FragmentConfirmPasswordDialog.onCancelListener() {
                        @Override
                        public void cancelListener() {
                            passwordDialog.dismiss();
                        }
                    });
                    passwordDialog.show(getChildFragmentManager(), "FragmentDeviceOtherInfo");
                }
                break;
            case R.id.restore_default_set_cancel_btn:
                stopExportTask(id, mCurrentResult[3]);
                break;
            // 导入偿好文件
            case R.id.import_prefefence_file_imageview:
                if (isExecuted == false) {
                    showToast();
                    break;
                }
                // Slot 6 is the preference file import. The slot numbers are not in click order,
                // so each branch's index must match the one its callable or task uses.
                if (mCurrentTaskState[6] == 1) {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.task_running),
                            Toast.LENGTH_SHORT).show();
                } else {
                    fragmentCommonDialog.setOnOKListener(new FragmentCommonDialog.onOkListener() {
                        @Override
                        public void okListener() {
                            mImportPreferenceFileLinearLayout.setVisibility(View.VISIBLE);
                            mImportPreferenceFileProgressBar.setProgress(0);
                            mImportPreferenceFileTextView.setText(0 + "%");
                            mImportPreferenceFileErrorInfoTextView.setText("");

                            FutureTask<Integer> futureTask = new FutureTask<Integer>(new ExportCallable(6));
                            BaseBiz.executeMulti(futureTask);
                            BaseBiz.executeMulti(new MockSecheduleRunnable(6, futureTask));
                        }
                    });
                    fragmentCommonDialog.setOnCancelListener(new FragmentCommonDialog.onCancelListener() {
                        @Override
                        public void cancelListener() {
                            fragmentCommonDialog.dismiss();
                        }
                    });

                    fragmentCommonDialog.setTitle(getResources().getString(R.string.import_preference_file));
                    fragmentCommonDialog.setContent(getResources().getString(R.string.import_preference_file_message));
                    fragmentCommonDialog.show(getChildFragmentManager(), "FragmentDeviceOtherInfo");
                }
                break;
            case R.id.import_prefefence_file_cancel_btn:
                stopExportTask(id, mCurrentResult[6]);
                break;

            // 导入围栏数据
            case R.id.import_fence_imageview:
                if (isExecuted == false) {
                    showToast();
                    break;
                }
                // Slot 10 is the fence import, which runs as an AsyncTask.
                if (mCurrentTaskState[10] == 1) {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.task_running),
                            Toast.LENGTH_SHORT).show();
                } else {
                    fragmentCommonDialog.setOnOKListener(new FragmentCommonDialog.onOkListener() {
                        @Override
                        public void okListener() {
                            mImportFenceLinearLayout.setVisibility(View.VISIBLE);
                            mImportFenceProgressBar.setProgress(0);
                            mImportFenceTextView.setText(0 + "%");
                            mImportFenceErrorInfoTextView.setText("");

                            new ExportAsyncTask(10).executeOnExecutor(BaseBiz.getMultiExe(), new Integer[0]);
                        }
                    });
                    fragmentCommonDialog.setOnCancelListener(new FragmentCommonDialog.onCancelListener() {
                        @Override
                        public void cancelListener() {
                            // This confirm-dialog cancel also reopens the gate, unlike the
                            // preference-file and DSM cancels.
                            isExecuted = true;
                            fragmentCommonDialog.dismiss();
                        }
                    });

                    fragmentCommonDialog.setTitle(getResources().getString(R.string.import_electric_fence));
                    fragmentCommonDialog.setContent(getResources().getString(R.string.import_fence_message));
                    fragmentCommonDialog.show(getChildFragmentManager(), "FragmentDeviceOtherInfo");
                }
                break;
            // 导入围栏数据取消
            case  R.id.import_fence_cancel_btn:
                stopExportTask(id, mCurrentResult[10]);
                break;
            // 导出黑匣子
            case R.id.export_black_box_file_imageview:
                if (isExecuted == false) {
                    showToast();
                    break;
                }
                // Slot 4 is the black box export.
                if (mCurrentTaskState[4] == 1) {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.task_running),
                            Toast.LENGTH_SHORT).show();
                } else {
                    fileExportDiskDialog.setOnOKListener(new FragmentFileExportDialog.onOkListener() {
                        @Override
                        public void okListener() {
                            mExportBlackBoxFileLinearLayout.setVisibility(View.VISIBLE);
                            mExportBlackBoxFileProgressBar.setProgress(0);
                            mExportBlackBoxFileTextView.setText(0 + "%");
                            mExportBlackBoxFileErrorInfoTextView.setText("");

                            new ExportAsyncTask(4).executeOnExecutor(BaseBiz.getMultiExe(), new Integer[0]);
                        }
                    });

                    fileExportDiskDialog.setOnCancelListener(new FragmentFileExportDialog.onCancelListener() {
                        @Override
                        public void cancelListener() {
                            isExecuted = true;
                        }
                    });

                    fileExportDiskDialog.setFileDownLoadTimeStamp(new FragmentFileExportDialog.FileDownLoadTimeStamp() {
                        @Override
                        public void onFileDownLoadTimeStamp(boolean isChecked, Date startTime, Date endTime) {
                            isExportAll = isChecked;
                            mExportStartTime = startTime;
                            mExportEndTime = endTime;
                        }
                    });

                    fileExportDiskDialog.setTitle(getResources().getString(R.string.export_black_box_file));
                    fileExportDiskDialog.show(getChildFragmentManager(), "FragmentDeviceOtherInfo");
                }
                break;
            case R.id.export_black_box_file_cancel_btn:
                stopExportTask(id, mCurrentResult[4]);
                break;
            // 导出拨号日志
            case R.id.export_dial_log_file_imageview:
                if (isExecuted == false) {
                    showToast();
                    break;
                }
                // Slot 5 is the dial log export.
                if (mCurrentTaskState[5] == 1) {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.task_running),
                            Toast.LENGTH_SHORT).show();
                } else {
                    fileExportDiskDialog.setOnOKListener(new FragmentFileExportDialog.onOkListener() {
                        @Override
                        public void okListener() {
                            mExportDialLogLinearLayout.setVisibility(View.VISIBLE);
                            mExportDialLogProgressBar.setProgress(0);
                            mExportDialLogTextView.setText(0 + "%");
                            mExportDialLogErrorInfoTextView.setText("");

                            new ExportAsyncTask(5).executeOnExecutor(BaseBiz.getMultiExe(), new Integer[0]);
                        }
                    });

                    fileExportDiskDialog.setOnCancelListener(new FragmentFileExportDialog.onCancelListener() {
                        @Override
                        public void cancelListener() {
                            isExecuted = true;
                        }
                    });

                    fileExportDiskDialog.setFileDownLoadTimeStamp(new FragmentFileExportDialog.FileDownLoadTimeStamp() {
                        @Override
                        public void onFileDownLoadTimeStamp(boolean isChecked, Date startTime, Date endTime) {
                            isExportAll = isChecked;
                            mExportStartTime = startTime;
                            mExportEndTime = endTime;
                        }
                    });

                    fileExportDiskDialog.setTitle(getResources().getString(R.string.export_dial_log_file));
                    fileExportDiskDialog.show(getChildFragmentManager(), "FragmentDeviceOtherInfo");
                }
                break;
            case R.id.export_dial_log_file_cancel_btn:
                stopExportTask(id, mCurrentResult[5]);
                break;
            // 导入DSM
            case R.id.import_dsm_imageview:
                if (isExecuted == false) {
                    showToast();
                    break;
                }
                // Slot 15 is the DSM import. It has no cancel case in this switch.
                if (mCurrentTaskState[15] == 1) {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.task_running),
                            Toast.LENGTH_SHORT).show();
                } else {
                    fragmentCommonDialog.setOnOKListener(new FragmentCommonDialog.onOkListener() {
                        @Override
                        public void okListener() {
                            mImportDsmLinearLayout.setVisibility(View.VISIBLE);
                            mImportDsmProgressBar.setProgress(0);
                            mImportDsmTextView.setText(0 + "%");
                            mImportDsmErrorInfoTextView.setText("");

                            FutureTask<Integer> futureTask = new FutureTask<Integer>(new ExportCallable(15));
                            BaseBiz.executeMulti(futureTask);
                            BaseBiz.executeMulti(new MockSecheduleRunnable(15, futureTask));
                        }
                    });
                    fragmentCommonDialog.setOnCancelListener(new FragmentCommonDialog.onCancelListener() {
                        @Override
                        public void cancelListener() {
                            fragmentCommonDialog.dismiss();
                        }
                    });

                    fragmentCommonDialog.setTitle(getResources().getString(R.string.import_dsm_file));
                    fragmentCommonDialog.setContent(getResources().getString(R.string.import_dsm_message));
                    fragmentCommonDialog.show(getChildFragmentManager(), "FragmentDeviceOtherInfo");
                }
                break;
            // 导入IPC
            case R.id.import_ipc_imageview:
                if (isExecuted == false) {
                    showToast();
                    break;
                }
                // Slot 17 is the IPC import. It also has no cancel case.
                if (mCurrentTaskState[17] == 1) {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.task_running),
                            Toast.LENGTH_SHORT).show();
                }else{

                    fragmentCommonDialog.setOnOKListener(new FragmentCommonDialog.onOkListener() {
                        @Override
                        public void okListener() {
                            mImportIPCLinearLayout.setVisibility(View.VISIBLE);
                            mImportIPCProgressBar.setProgress(0);
                            mImportIPCTextView.setText(0 + "%");
                            mImportIPCErrorInfoTextView.setText("");

                            FutureTask<Integer> futureTask = new FutureTask<Integer>(new ExportCallable(17));
                            BaseBiz.executeMulti(futureTask);
                            BaseBiz.executeMulti(new MockSecheduleRunnable(17, futureTask));

                        }
                    });

                    fragmentCommonDialog.setOnCancelListener(new FragmentCommonDialog.onCancelListener() {
                        @Override
                        public void cancelListener() {
                            fragmentCommonDialog.dismiss();
                        }
                    });

                    fragmentCommonDialog.setTitle(getResources().getString(R.string.import_ipc_file));
                    fragmentCommonDialog.setContent(getResources().getString(R.string.import_ipc_message));
                    fragmentCommonDialog.show(getChildFragmentManager(),"FragmentDeviceOtherInfo");

                }

                break;
            // 导入Server
            case R.id.import_server_imageview:
                if (isExecuted == false) {
                    showToast();
                    break;
                }
                // Slot 16 is the server import.
                if (mCurrentTaskState[16] == 1) {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.task_running),
                            Toast.LENGTH_SHORT).show();
                }else{

                    fragmentCommonDialog.setOnOKListener(new FragmentCommonDialog.onOkListener() {
                        @Override
                        public void okListener() {
                            mImportServerLinearLayout.setVisibility(View.VISIBLE);
                            mImportServerProgressBar.setProgress(0);
                            mImportServerTextView.setText(0 + "%");
                            mImportServerErrorInfoTextView.setText("");

                            FutureTask<Integer> futureTask = new FutureTask<Integer>(new ExportCallable(16));
                            BaseBiz.executeMulti(futureTask);
                            BaseBiz.executeMulti(new MockSecheduleRunnable(16, futureTask));

                        }
                    });

                    fragmentCommonDialog.setOnCancelListener(new FragmentCommonDialog.onCancelListener() {
                        @Override
                        public void cancelListener() {
                            fragmentCommonDialog.dismiss();
                        }
                    });

                    fragmentCommonDialog.setTitle(getResources().getString(R.string.import_server_file));
                    fragmentCommonDialog.setContent(getResources().getString(R.string.import_server_message));
                    fragmentCommonDialog.show(getChildFragmentManager(),"FragmentDeviceOtherInfo");


                }

                break;
            // 导出dsm report log
            case R.id.export_dsm_alarmlog_imageview:
                // This dialog is created before the gate check, so it is built even when the click
                // is refused.
                FragmentFileExportDialog fileExportIPDialogReport = FragmentFileExportDialog.newInstance(true,true);
                if (isExecuted == false) {
                    showToast();
                    break;
                }
                // Slot 12 is the DSM alarm report log.
                if (mCurrentTaskState[12] == 1) {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.task_running),
                            Toast.LENGTH_SHORT).show();
                }else{
                    fileExportIPDialogReport.setOnOKListener(new FragmentFileExportDialog.onOkListener() {
                        @Override
                        public void okListener() {
                            mExportDsmAlarmLinearLayout.setVisibility(View.VISIBLE);
                            mExportDsmAlarmProgressBar.setProgress(0);
                            mExportDsmAlarmTextView.setText(0 + "%");
                            mExportDsmAlarmErrorTextView.setText("");

                            new ExportAsyncTask(12).executeOnExecutor(BaseBiz.getMultiExe(), new Integer[0]);
                        }
                    });

                    fileExportIPDialogReport.setOnCancelListener(new FragmentFileExportDialog.onCancelListener() {
                        @Override
                        public void cancelListener() {
                            isExecuted = true;
                        }
                    });

                    fileExportIPDialogReport.setFileDownLoadTimeStamp(new FragmentFileExportDialog.FileDownLoadTimeStamp() {
                        @Override
                        public void onFileDownLoadTimeStamp(boolean isChecked, Date startTime, Date endTime) {
                            isExportAll = isChecked;
                            mExportStartTime = startTime;
                            mExportEndTime = endTime;
                        }
                    });

                    fileExportIPDialogReport.setTitle(getResources().getString(R.string.export_dsmlog_fence));
                    fileExportIPDialogReport.show(getChildFragmentManager(), "FragmentDeviceOtherInfo");
                }
                break;
            // 取消导出报警日志
            case R.id.export_dsm_alarmlog_cancel_btn:
                stopExportTask(id,mCurrentResult[12]);
                break;
            // 导出打印机日志
            case R.id.print_export_imageview:
                if (isExecuted == false) {
                    showToast();
                    break;
                }
                // Slot 8 is the print data export. It uses the default dialog built with new, not
                // the disk variant.
                if (mCurrentTaskState[8] == 1) {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.task_running),
                            Toast.LENGTH_SHORT).show();
                } else {
                    fileExportDialog.setOnOKListener(new FragmentFileExportDialog.onOkListener() {
                        @Override
                        public void okListener() {
                            mExportPrintLinearLayout.setVisibility(View.VISIBLE);
                            mExportPrintProgressBar.setProgress(0);
                            mExportPrintTextView.setText(0 + "%");
                            mExportPrintErrorTextView.setText("");
                            new ExportAsyncTask(8).executeOnExecutor(BaseBiz.getMultiExe(), new Integer[0]);
                        }
                    });

                    fileExportDialog.setOnCancelListener(new FragmentFileExportDialog.onCancelListener() {
                        @Override
                        public void cancelListener() {
                            isExecuted = true;
                        }
                    });

                    fileExportDialog.setFileDownLoadTimeStamp(new FragmentFileExportDialog.FileDownLoadTimeStamp() {
                        @Override
                        public void onFileDownLoadTimeStamp(boolean isChecked, Date startTime, Date endTime) {
                            isExportAll = isChecked;
                            mExportStartTime = startTime;
                            mExportEndTime = endTime;
                        }
                    });
                    fileExportDialog.setTitle(getResources().getString(R.string.export_print_data));
                    fileExportDialog.show(getChildFragmentManager(), "FragmentDeviceOtherInfo");
                }
                break;
            // 取消打印机日志
            case R.id.print_export_cancel_btn:
                stopExportTask(id, mCurrentResult[8]);
                break;
            // 导出图片
            case R.id.image_export_imageview:
                if (isExecuted == false) {
                    showToast();
                    break;
                }
                // Slot 7 is the image export. It shares the same fileExportDialog instance as slot
                // 8.
                if (mCurrentTaskState[7] == 1) {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.task_running),
                            Toast.LENGTH_SHORT).show();
                } else {
                    fileExportDialog.setOnOKListener(new FragmentFileExportDialog.onOkListener() {
                        @Override
                        public void okListener() {
                            mExportImageLinearLayout.setVisibility(View.VISIBLE);
                            mExportImageProgressBar.setProgress(0);
                            mExportImageTextView.setText(0 + "%");
                            mExportImageErrorTextView.setText("");

                            new ExportAsyncTask(7).executeOnExecutor(BaseBiz.getMultiExe(), new Integer[0]);


                        }
                    });

                    fileExportDialog.setOnCancelListener(new FragmentFileExportDialog.onCancelListener() {
                        @Override
                        public void cancelListener() {
                            isExecuted = true;
                        }
                    });

                    fileExportDialog.setFileDownLoadTimeStamp(new FragmentFileExportDialog.FileDownLoadTimeStamp() {
                        @Override
                        public void onFileDownLoadTimeStamp(boolean isChecked, Date startTime, Date endTime) {
                            isExportAll = isChecked;
                            mExportStartTime = startTime;
                            mExportEndTime = endTime;
                        }
                    });

                    fileExportDialog.setTitle(getResources().getString(R.string.export_image));
                    fileExportDialog.show(getChildFragmentManager(), "FragmentDeviceOtherInfo");
                }
                break;
            case R.id.image_export_cancel_btn:
                stopExportTask(id, mCurrentResult[7]);
                break;
            // 导出围栏数据
            case R.id.export_fence_imageview:
                if (isExecuted == false) {
                    showToast();
                    break;
                }
                // Slot 9 is the fence export. It uses the common confirm dialog, so no time range
                // is collected.
                if (mCurrentTaskState[9] == 1) {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.task_running),
                            Toast.LENGTH_SHORT).show();
                } else {
                    fragmentCommonDialog.setOnOKListener(new FragmentCommonDialog.onOkListener() {
                        @Override
                        public void okListener() {
                            mExportFenceLinearLayout.setVisibility(View.VISIBLE);
                            mExportFenceProgressBar.setProgress(0);
                            mExportFenceTextView.setText(0 + "%");
                            mExportFenceErrorTextView.setText("");

                            new ExportAsyncTask(9).executeOnExecutor(BaseBiz.getMultiExe(), new Integer[0]);
                        }
                    });
                    fragmentCommonDialog.setOnCancelListener(new FragmentCommonDialog.onCancelListener() {
                        @Override
                        public void cancelListener() {
                            isExecuted = true;
                            fragmentCommonDialog.dismiss();
                        }
                    });

                    fragmentCommonDialog.setTitle(getResources().getString(R.string.export_electric_fence));
                    fragmentCommonDialog.setContent(getResources().getString(R.string.export_fence_message));
                    fragmentCommonDialog.show(getChildFragmentManager(), "FragmentDeviceOtherInfo");
                }
                break;
            case R.id.export_fence_cancel_btn:
                stopExportTask(id, mCurrentResult[9]);
                break;
            // The OBD upgrade has no slot and no running check. Only the gate applies, and its
            // dialog is shown on the activity's fragment manager rather than the child one.
            case R.id.obd_upgrade_imageview:
                if (isExecuted == false) {
                    showToast();
                    break;
                }
                FragmentOBDUpgradeDialog obdupgradedialog = new FragmentOBDUpgradeDialog();
                obdupgradedialog.show(getActivity().getSupportFragmentManager(),"FragmentDeviceOtherInfo");
                break;
            case R.id.export_borad_imageview:
                // Slot 11 is the traffic statistics export.
                final FragmentFileExportDialog fileExportBoradDialog = FragmentFileExportDialog.newInstance(false,true);
                if(isExecuted == false){
                    showToast();
                    break;
                }
                if(mCurrentTaskState[11] == 1){
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.task_running),
                            Toast.LENGTH_SHORT).show();
                }else {
                    fileExportBoradDialog.setOnOKListener(new FragmentFileExportDialog.onOkListener() {
                        @Override
                        public void okListener() {
                            mExportBoradLinearLayout.setVisibility(View.VISIBLE);
                            mExportBoradProgressBar.setProgress(0);
                            mExportBoradTextView.setText(0 + "%");
                            mExportBoradErrorTextView.setText("");

                            new ExportAsyncTask(11).executeOnExecutor(BaseBiz.getMultiExe(), new Integer[0]);
                        }
                    });

                    fileExportBoradDialog.setOnCancelListener(new FragmentFileExportDialog.onCancelListener() {
                        @Override
                        public void cancelListener() {
                            isExecuted = true;
                        }
                    });

                    fileExportBoradDialog.setFileDownLoadTimeStamp(new FragmentFileExportDialog.FileDownLoadTimeStamp() {
                        @Override
                        public void onFileDownLoadTimeStamp(boolean isChecked, Date startTime, Date endTime) {
                            isExportAll = isChecked;
                            mExportStartTime = startTime;
                            mExportEndTime = endTime;
                        }
                    });

                    fileExportBoradDialog.setTitle(getResources().getString(R.string.export_traffic_statistics));
                    fileExportBoradDialog.show(getChildFragmentManager(),"FragmentDeviceOtherInfo");
                }
                break;
            case R.id.export_borad_cancel_btn:
                stopExportTask(id,mCurrentResult[11]);
                break;
            case R.id.export_traffic_statistics_parameter_imageview:
                FragmentFileExportDialog fileExportDiskDialog1 = FragmentFileExportDialog.newInstance(true,true);
                if(isExecuted == false){
                    showToast();
                    break;
                }
                // Slot 13 is the traffic statistics parameter export. The confirm dialog is what
                // actually gets shown here.
                if(mCurrentTaskState[13] == 1){
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.task_running),
                            Toast.LENGTH_SHORT).show();
                }else {
                    fragmentCommonDialog.setOnOKListener(new FragmentCommonDialog.onOkListener() {
                        @Override
                        public void okListener() {
                            mExportBoradPararmLinearLayout.setVisibility(View.VISIBLE);
                            mExportBoradPararmProgressBar.setProgress(0);
                            mExportBoradPararmTextView.setText(0 + "%");
                            mExportBoradPararmErrorTextView.setText("");
                            new ExportAsyncTask(13).executeOnExecutor(BaseBiz.getMultiExe(), new Integer[0]);
                        }
                    });
                    fragmentCommonDialog.setOnCancelListener(new FragmentCommonDialog.onCancelListener() {
                        @Override
                        public void cancelListener() {
                            fragmentCommonDialog.dismiss();
                        }
                    });
                    fragmentCommonDialog.setTitle(getResources().getString(R.string.export_traffic_statistics_parameter));
                    fragmentCommonDialog.setContent(getResources().getString(R.string.export_borad_pararm_message));
                    fragmentCommonDialog.show(getChildFragmentManager(),"FragmentDeviceOtherInfo");
                }
                break;
            case R.id.export_traffic_statistics_parameter_cancel_btn:
                stopExportTask(id,mCurrentResult[13]);
                break;
            case R.id.export_mdvr_borad_imageview:
                final FragmentFileExportDialog fileExportMDVRBoradDialog = FragmentFileExportDialog.newInstance(false,true);
                if(isExecuted == false){
                    showToast();
                    break;
                }
                // Slot 14 is the MDVR traffic statistics export.
                if(mCurrentTaskState[14] == 1){
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.task_running),
                            Toast.LENGTH_SHORT).show();
                }else {
                    fileExportMDVRBoradDialog.setOnOKListener(new FragmentFileExportDialog.onOkListener() {
                        @Override
                        public void okListener() {
                            mExportMdvrBoradLinearLayout.setVisibility(View.VISIBLE);
                            mExportMdvrBoradProgressBar.setProgress(0);
                            mExportMdvrBoradTextView.setText(0 + "%");
                            mExportMdvrBoradErrorTextView.setText("");

                            new ExportAsyncTask(14).executeOnExecutor(BaseBiz.getMultiExe(), new Integer[0]);
                        }
                    });

                    fileExportMDVRBoradDialog.setOnCancelListener(new FragmentFileExportDialog.onCancelListener() {
                        @Override
                        public void cancelListener() {
                            isExecuted = true;
                        }
                    });

                    fileExportMDVRBoradDialog.setFileDownLoadTimeStamp(new FragmentFileExportDialog.FileDownLoadTimeStamp() {
                        @Override
                        public void onFileDownLoadTimeStamp(boolean isChecked, Date startTime, Date endTime) {
                            isExportAll = isChecked;
                            mExportStartTime = startTime;
                            mExportEndTime = endTime;
                        }
                    });

                    fileExportMDVRBoradDialog.setTitle(getResources().getString(R.string.export_mdvr_traffic_statistics));
                    fileExportMDVRBoradDialog.show(getChildFragmentManager(),"FragmentDeviceOtherInfo");
                }
                break;
            case R.id.export_mdvr_borad_cancel_btn:
                stopExportTask(id,mCurrentResult[14]);
                break;
            default:
                break;
        }
    }

    private void stopExportTask(int currentId, int taskId) {
        freeCancelAsyncTask();
        mCancelAsyncTask = new CancelAsyncTask(currentId);
        // Runs on the single-thread executor, so cancel requests are handled one at a time in
        // order. currentId identifies which button asked.
        mCancelAsyncTask.executeOnExecutor(BaseBiz.getSingleExe(), new Integer[] { taskId });
    }

    /**
     * Interrupts the previous cancel task if there is one and clears the reference. It does
     * nothing when none exists.
     */
    private void freeCancelAsyncTask() {
        if (mCancelAsyncTask != null) {
            mCancelAsyncTask.cancel(true);
            mCancelAsyncTask = null;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // The host activity is kept as the static context for use by the static update path.
        super.onAttach(activity);
        mContext = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the static field does not keep a detached activity.
        mContext = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Log.d("FragmentDeviceOtherInfo", "onSaveInstanceState(" + outState + ")");
        super.onSaveInstanceState(outState);
        Log.d("FragmentDeviceOtherInfo", "onSaveInstanceState(void)");
    }

    public static void updateLabelStatus(TaskEntity task, Intent intent) {
        Log.d("FragmentDeviceOtherInfo", "updateLabelStatus(" + task + ")");
        for (int i = 0; i < mCurrentOptionTypes.length; i++) {
            int tempTaskType = mCurrentOptionTypes[i];
            // More than one slot can match if they share an id, for example several slots still at
            // -1. In that case each matching slot is updated.
            if (task.getTaskId() == mCurrentTaskId[tempTaskType]) {
                updateLabelStatus(tempTaskType, task.getProgress(), task.getErrorCode(), intent);
            }
        }
        Log.d("FragmentDeviceOtherInfo", "updateLabelStatus(void)");
    }
}
