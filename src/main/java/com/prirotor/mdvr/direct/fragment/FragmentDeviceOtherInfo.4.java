package com.prirotor.mdvr.direct.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.ErrorCode;
import com.prirotor.mdvr.direct.entity.P2resultEntity;
import com.prirotor.mdvr.direct.util.TaskManager;

public class FragmentDeviceOtherInfo extends Fragment implements
        View.OnClickListener {
    private static Context mContext;
    private static FragmentDeviceOtherInfo mThis;
    private static TextView mImportFenceTextView;
    private static TextView mExportFenceTextView;
    private static TextView mExportMdvrBoradTextView;
    private static TextView mExportAlarmLogTextView;
    private static TextView mExportUserLogTextView;
    private static TextView mExportBoradTextView;
    private static TextView mExportDsmAlarmTextView;
    private static TextView mExportBoradPararmTextView;
    private static TextView mExportBlackBoxFileTextView;
    private static TextView mExportPrintTextView;
    private static TextView mExportImageTextView;
    private static TextView mExportDialLogTextView;

    private static TextView mImportFenceErrorInfoTextView;
    private static TextView mExportFenceErrorTextView;
    private static TextView mExportMdvrBoradErrorTextView;
    private static TextView mExportAlarmLogErrorInfoTextView;
    private static TextView mExportUserLogErrorInfoTextView;
    private static TextView mExportBoradErrorTextView;
    private static TextView mExportDsmAlarmErrorTextView;
    private static TextView mExportBoradPararmErrorTextView;
    private static TextView mExportBlackBoxFileErrorInfoTextView;
    private static TextView mExportPrintErrorTextView;
    private static TextView mExportImageErrorTextView;
    private static TextView mExportDialLogErrorInfoTextView;

    private static Button mExportAlarmLogCancelButton;
    private static Button mExportUserLogCancelButton;
    private static Button mExportBoradCancelButton;
    private static Button mExportBoradPararmCancelButton;
    private static Button mExportDsmAlarmCancelButton;
    private static Button mExportBlackBoxFileCancelButton;
    private static Button mExportPrintCancelButton;
    private static Button mExportImageCancelButton;
    private static Button mExportDialLogCancelButton;
    private static Button mExportFenceCancelButton;
    private static Button mExportMdvrBoradCancelButton;
    private static Button mImportFenceCancelButton;

    private static ProgressBar mExportAlarmLogProgressBar;
    private static ProgressBar mExportUserLogProgressBar;
    private static ProgressBar mExportBoradProgressBar;
    private static ProgressBar mExportBoradPararmProgressBar;
    private static ProgressBar mExportDsmAlarmProgressBar;
    private static ProgressBar mExportBlackBoxFileProgressBar;
    private static ProgressBar mExportPrintProgressBar;
    private static ProgressBar mExportImageProgressBar;
    private static ProgressBar mExportDialLogProgressBar;
    private static ProgressBar mExportFenceProgressBar;
    private static ProgressBar mExportMdvrBoradProgressBar;
    private static ProgressBar mImportFenceProgressBar;

    public static boolean isExecuted = true;// 表示上一次操作是否执行完毕.

    // 任务ID
    private static volatile int[] mCurrentTaskId = { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1 };
    // 任务状态
    private static volatile int[] mCurrentTaskState = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
    // 任务进度
    private static volatile int[] mCurrentTaskSchedule = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
    // 任务结果
    private static volatile int[] mCurrentResult = { 9999, 9999, 9999, 9999, 9999, 9999, 9999, 9999, 9999, 9999, 9999, 9999, 9999, 9999, 9999, 9999,
            9999, 9999 };

    // action:0本地告警日志，1本地操作日志，4本地黑匣子视频文件，5拨号日志
    // action:P2类型导出结果
    private static void updateLabelStatus(int action, int process, int result, Intent i) {
        // Dispatches one progress or result report for one export or import job. The action number
        // is also the slot index in the four task arrays. Only actions 0, 1, 4, 5 and 7 to 14
        // change any widget or state here; other values still write their progress slot and then
        // only log.
        Log.d("FragmentDeviceOtherInfo", "updateLabelStatus(" + action + "," + process + "," + result + ")");

        // A nonzero result ends the job at once, whatever the progress. A result of 0 means still
        // running, so progress reports arrive with result 0 and go to the else branch.
        if (result != 0) // 任务完成
        {
            // For actions 0, 1, 4, 5, 7 and 8, any nonzero result is shown in the failure color.
            // There is no check for 88 here, unlike actions 9 to 14.
            if (action == 0) {// 本地告警日志
                // Widgets are only touched when mContext is set. The bookkeeping below runs either
                // way, so the job is closed even if no screen is shown.
                if (mContext != null) {
                    mExportAlarmLogErrorInfoTextView.setText(ErrorCode.parseCode(result));
                    mExportAlarmLogErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                    mExportAlarmLogCancelButton.setVisibility(View.GONE);
                }

                // State 2 marks the slot as finished. The stored result lets the screen show the
                // outcome again after it is rebuilt.
                mCurrentResult[0] = result;
                mCurrentTaskState[0] = 2;
                // The task is removed with the id stored under the same action index. That id must
                // have been stored in mCurrentTaskId before the job started, or a stale or -1 id
                // is passed.
                TaskManager.removeTask(mCurrentTaskId[action]);
                // The flag is cleared last, after the slot is closed, so a new operation cannot
                // start while this one's state is half written.
                isExecuted = true; // 操作结束
            } else if (action == 1) {// 本地操作日志
                if (mContext != null) {
                    mExportUserLogErrorInfoTextView.setText(ErrorCode.parseCode(result));
                    mExportUserLogErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                    mExportUserLogCancelButton.setVisibility(View.GONE);
                }

                mCurrentResult[1] = result;
                mCurrentTaskState[1] = 2;
                TaskManager.removeTask(mCurrentTaskId[action]);
                isExecuted = true;
            } else if (action == 4) {// 黑匣子导出
                if (mContext != null) {
                    mExportBlackBoxFileErrorInfoTextView.setText(ErrorCode.parseCode(result));
                    mExportBlackBoxFileErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                    mExportBlackBoxFileCancelButton.setVisibility(View.GONE);
                }

                mCurrentResult[4] = result;
                mCurrentTaskState[4] = 2;
                TaskManager.removeTask(mCurrentTaskId[action]);
                isExecuted = true;
            } else if (action == 5) {// 拨号日志功能
                if (mContext != null) {
                    mExportDialLogErrorInfoTextView.setText(ErrorCode.parseCode(result));
                    mExportDialLogErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                    mExportDialLogCancelButton.setVisibility(View.GONE);
                }

                mCurrentResult[5] = result;
                mCurrentTaskState[5] = 2;
                TaskManager.removeTask(mCurrentTaskId[action]);
                isExecuted = true;
            } else if (action == 7) {// 图片日志导出手动
                if (mContext != null) {
                    mExportImageErrorTextView.setText(ErrorCode.parseCode(result));
                    mExportImageErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                    mExportImageCancelButton.setVisibility(View.GONE);
                }
                mCurrentResult[7] = result;
                mCurrentTaskState[7] = 2;
                TaskManager.removeTask(mCurrentTaskId[action]);
                isExecuted = true;
            } else if (action == 8) {// 打印日志
                if (mContext != null) {
                    mExportPrintErrorTextView.setText(ErrorCode.parseCode(result));
                    mExportPrintErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                    mExportPrintCancelButton.setVisibility(View.GONE);
                }

                mCurrentResult[8] = result;
                mCurrentTaskState[8] = 2;
                TaskManager.removeTask(mCurrentTaskId[action]);
                isExecuted = true;
            } else if (action == 9) {// 导出电子围栏
                if (mContext != null) {
                    // For the fence, board and DSM jobs (actions 9 to 14), 88 is the success code.
                    // It is shown in the success color and the bar is forced to 100, because the
                    // final result can arrive before a 100 percent progress report.
                    if (result == 88) {
                        // 导出成功
                        mExportFenceErrorTextView.setText(ErrorCode.parseCode(result));
                        mExportFenceErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_success));
                        // The forced 100 is stored in the schedule slot as well as drawn. A
                        // rebuilt screen then shows a full bar and not the last partial value.
                        mCurrentTaskSchedule[9] = 100;
                        mExportFenceProgressBar.setProgress(mCurrentTaskSchedule[9]);
                        mExportFenceTextView.setText(mCurrentTaskSchedule[9] + "%");
                        mExportFenceCancelButton.setVisibility(View.GONE);
                    } else {
                        //失败
                        mExportFenceErrorTextView.setText(ErrorCode.parseCode(result));
                        mExportFenceErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                        mExportFenceCancelButton.setVisibility(View.GONE);
                    }
                }
                mCurrentResult[9] = result;
                mCurrentTaskState[9] = 2;
                TaskManager.removeTask(mCurrentTaskId[action]);
                isExecuted = true;
            } else if (action == 10) {// 导入电子围栏
                if (mContext != null) {
                    if (result == 88) {
                        // 导入成功
                        mImportFenceErrorInfoTextView.setText(ErrorCode.parseCode(result));
                        mImportFenceErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_success));
                        mCurrentTaskSchedule[10] = 100;
                        mImportFenceProgressBar.setProgress(mCurrentTaskSchedule[10]);
                        mImportFenceTextView.setText(mCurrentTaskSchedule[10] + "%");
                        mImportFenceCancelButton.setVisibility(View.GONE);
                    } else {
                        // 失败
                        mImportFenceErrorInfoTextView.setText(ErrorCode.parseCode(result));
                        mImportFenceErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                        mImportFenceCancelButton.setVisibility(View.GONE);
                    }
                }
                mCurrentResult[10] = result;
                mCurrentTaskState[10] = 2;
                TaskManager.removeTask(mCurrentTaskId[action]);
                isExecuted = true;
            } else if (action == 11) {
                //P2类型流量数据旧协议
                if (mContext != null) {
                    // When actions 11, 13 and 14 succeed, the full-result dialog is shown in
                    // addition to the row text. This path needs the Intent extra read below.
                    if (result == 88) {
                        mExportBoradErrorTextView.setText(ErrorCode.parseCode(result));
                        mExportBoradErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_success));
                        mCurrentTaskSchedule[11] = 100;
                        mExportBoradProgressBar.setProgress(mCurrentTaskSchedule[11]);
                        mExportBoradTextView.setText(mCurrentTaskSchedule[11] + "%");
                        mExportBoradCancelButton.setVisibility(View.GONE);

                        //启动一个dialog来显示执行情况
                        final FragmentCommonDialog dialog = FragmentCommonDialog.newInstance(false);
                        dialog.setOnOKListener(new FragmentCommonDialog.onOkListener() {
                            @Override
                            public void okListener() {
                                dialog.dismiss();
                            }
                        });

                        //判断成功、失败还的不支持拉取流量
                        P2resultEntity entity = (P2resultEntity) i.getSerializableExtra("intentP2");
                        StringBuffer temp = new StringBuffer();
                        // Each entry with a channel other than 0xff adds one line: the prefix, the
                        // channel number, padding, then the result text. GET_DATA_FAILED is shown
                        // as the no passenger flow message instead of a parsed code.
                        for (int j = 0; j < entity.getPn(); j++) {
                            // A channel of 0xff means the entry covers all channels. It replaces
                            // everything built so far and stops the loop. For example, with pn 3
                            // and di {1, 2, 0xff}, only the all-channels line for res[2] is shown.
                            if (0xff != entity.getDi()[j]) {
                                temp.append(mContext.getString(R.string.export_results_p2) + entity.getDi()[j] + "         ");
                                if (ErrorCode.GET_DATA_FAILED.getCode() == entity.getRes()[j]) {
                                    temp.append(mContext.getResources().getString(R.string.export_non_passenger_flow_data));
                                } else {
                                    // Only this branch appends a line break. A GET_DATA_FAILED
                                    // entry is followed directly by the next channel's text on the
                                    // same line.
                                    temp.append(mContext.getResources().getString(ErrorCode.parseCode(entity.getRes()[j])) + "\n");
                                }
                            } else {
                                //全通道
                                temp = new StringBuffer();
                                temp.append(mContext.getString(R.string.export_result_all));
                                temp.append("         ");
                                if (ErrorCode.GET_DATA_FAILED.getCode() == entity.getRes()[j]) {
                                    temp.append(mContext.getResources().getString(R.string.export_non_passenger_flow_data));
                                } else {
                                    temp.append(mContext.getResources().getString(ErrorCode.parseCode(entity.getRes()[j])));
                                }
                                // Entries after an all-channels entry are ignored, even when j is
                                // still below getPn().
                                break;
                            }
                        }
                        dialog.setTitle(mContext.getResources().getString(R.string.export_results));
                        dialog.setContent(temp.toString());
                        dialog.setGravity(Gravity.LEFT);
                        // The dialog is attached to the current fragment instance through mThis.
                        // That instance must still be attached, or the child fragment manager is
                        // not usable.
                        dialog.show(mThis.getChildFragmentManager(), "FragmentDeviceOtherInfo");

                    } else {
                        // On failure, GET_DATA_FAILED gets its own message for the row. Other
                        // codes go through ErrorCode.parseCode.
                        if (ErrorCode.GET_DATA_FAILED.getCode() == result) {
                            mExportBoradErrorTextView.setText(R.string.export_non_passenger_flow_data);
                        } else {
                            mExportBoradErrorTextView.setText(ErrorCode.parseCode(result));
                        }
                        mExportBoradErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                        mExportBoradCancelButton.setVisibility(View.GONE);
                    }
                }
                // The bookkeeping runs outside the mContext check, so the slot closes and the task
                // is removed even with no screen.
                mCurrentResult[11] = result;
                mCurrentTaskState[11] = 2;
                TaskManager.removeTask(mCurrentTaskId[action]);
                isExecuted = true;
            } else if (action == 12) {// 导出DSM告警日志
                if (mContext != null) {
                    if (result == 88) {
                        mExportDsmAlarmErrorTextView.setText(ErrorCode.parseCode(result));
                        mExportDsmAlarmErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_success));
                        mCurrentTaskSchedule[12] = 100;
                        mExportDsmAlarmProgressBar.setProgress(mCurrentTaskSchedule[12]);
                        mExportDsmAlarmTextView.setText(mCurrentTaskSchedule[12] + "%");
                        mExportDsmAlarmCancelButton.setVisibility(View.GONE);
                    } else {
                        //失败
                        mExportDsmAlarmErrorTextView.setText(ErrorCode.parseCode(result));
                        mExportDsmAlarmErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                        mExportDsmAlarmCancelButton.setVisibility(View.GONE);
                    }
                }
                mCurrentResult[12] = result;
                mCurrentTaskState[12] = 2;
                TaskManager.removeTask(mCurrentTaskId[action]);
                isExecuted = true;
            } else if (action == 13) {
                if (mContext != null) {
                    // Every result for action 13 is logged at error level, the successful 88
                    // included.
                    Log.e("FragmentDeviceOtherInfo", "errorCode is " + result);
                    if (result == 88) {
                        mExportBoradPararmErrorTextView.setText(ErrorCode.parseCode(result));
                        mExportBoradPararmErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_success));
                        mCurrentTaskSchedule[13] = 100;
                        mExportBoradPararmProgressBar.setProgress(mCurrentTaskSchedule[13]);
                        mExportBoradPararmTextView.setText(mCurrentTaskSchedule[13] + "%");
                        mExportBoradPararmCancelButton.setVisibility(View.GONE);

                        //启动一个dialog来显示执行情况
                        final FragmentCommonDialog dialog = FragmentCommonDialog.newInstance(false);
                        dialog.setOnOKListener(new FragmentCommonDialog.onOkListener() {
                            @Override
                            public void okListener() {
                                dialog.dismiss();
                            }
                        });

                        //判断成功、失败还的不支持拉取流量
                        P2resultEntity entity = (P2resultEntity) i.getSerializableExtra("intentP2");
                        StringBuffer temp = new StringBuffer();
                        for (int j = 0; j < entity.getPn(); j++) {
                            if (0xff != entity.getDi()[j]) {
                                temp.append(mContext.getString(R.string.export_results_p2) + entity.getDi()[j] + "         ");
                                if (ErrorCode.GET_DATA_FAILED.getCode() == entity.getRes()[j]) {
                                    temp.append(mContext.getResources().getString(R.string.export_non_passenger_flow_data));
                                } else {
                                    temp.append(mContext.getResources().getString(ErrorCode.parseCode(entity.getRes()[j])) + "\n");
                                }
                            } else {
                                //全通道
                                temp = new StringBuffer();
                                temp.append(mContext.getString(R.string.export_result_all));
                                temp.append("         ");
                                if (ErrorCode.GET_DATA_FAILED.getCode() == entity.getRes()[j]) {
                                    temp.append(mContext.getResources().getString(R.string.export_non_passenger_flow_data));
                                } else {
                                    temp.append(mContext.getResources().getString(ErrorCode.parseCode(entity.getRes()[j])));
                                }
                                break;
                            }
                        }
                        dialog.setTitle(mContext.getResources().getString(R.string.export_results));
                        dialog.setContent(temp.toString());
                        dialog.setGravity(Gravity.LEFT);
                        dialog.show(mThis.getChildFragmentManager(), "FragmentDeviceOtherInfo");

                    } else {
                        if (ErrorCode.GET_DATA_FAILED.getCode() == result) {
                            mExportBoradPararmErrorTextView.setText(R.string.export_non_passenger_flow_data);
                        } else {
                            mExportBoradPararmErrorTextView.setText(ErrorCode.parseCode(result));
                        }
                        mExportBoradPararmErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                        mExportBoradPararmCancelButton.setVisibility(View.GONE);
                    }
                }
                mCurrentResult[13] = result;
                mCurrentTaskState[13] = 2;
                TaskManager.removeTask(mCurrentTaskId[action]);
                isExecuted = true;
            } else if (action == 14) {
                //P2类型流量数据-MDVR可配置流量
                if (mContext != null) {
                    if (result == 88) {
                        mExportMdvrBoradErrorTextView.setText(ErrorCode.parseCode(result));
                        mExportMdvrBoradErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_success));
                        mCurrentTaskSchedule[14] = 100;
                        mExportMdvrBoradProgressBar.setProgress(mCurrentTaskSchedule[14]);
                        mExportMdvrBoradTextView.setText(mCurrentTaskSchedule[14] + "%");
                        mExportMdvrBoradCancelButton.setVisibility(View.GONE);

                        //启动一个dialog来显示执行情况
                        final FragmentCommonDialog dialog = FragmentCommonDialog.newInstance(false);
                        dialog.setOnOKListener(new FragmentCommonDialog.onOkListener() {
                            @Override
                            public void okListener() {
                                dialog.dismiss();
                            }
                        });

                        //判断成功、失败还的不支持拉取流量
                        P2resultEntity entity = (P2resultEntity) i.getSerializableExtra("intentP2");
                        StringBuffer temp = new StringBuffer();
                        for (int j = 0; j < entity.getPn(); j++) {
                            if (0xff != entity.getDi()[j]) {
                                temp.append(mContext.getString(R.string.export_results_p2) + entity.getDi()[j] + "         ");
                                if (ErrorCode.GET_DATA_FAILED.getCode() == entity.getRes()[j]) {
                                    temp.append(mContext.getResources().getString(R.string.export_non_passenger_flow_data));
                                } else {
                                    temp.append(mContext.getResources().getString(ErrorCode.parseCode(entity.getRes()[j])) + "\n");
                                }
                            } else {
                                //全通道
                                temp = new StringBuffer();
                                temp.append(mContext.getString(R.string.export_result_all));
                                temp.append("         ");
                                if (ErrorCode.GET_DATA_FAILED.getCode() == entity.getRes()[j]) {
                                    temp.append(mContext.getResources().getString(R.string.export_non_passenger_flow_data));
                                } else {
                                    temp.append(mContext.getResources().getString(ErrorCode.parseCode(entity.getRes()[j])));
                                }
                                break;
                            }
                        }
                        dialog.setTitle(mContext.getResources().getString(R.string.export_results));
                        dialog.setContent(temp.toString());
                        dialog.setGravity(Gravity.LEFT);
                        dialog.show(mThis.getChildFragmentManager(), "FragmentDeviceOtherInfo");

                    } else {
                        if (ErrorCode.GET_DATA_FAILED.getCode() == result) {
                            mExportMdvrBoradErrorTextView.setText(R.string.export_non_passenger_flow_data);
                        } else {
                            mExportMdvrBoradErrorTextView.setText(ErrorCode.parseCode(result));
                        }
                        mExportMdvrBoradErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                        mExportMdvrBoradCancelButton.setVisibility(View.GONE);
                    }
                }
                mCurrentResult[14] = result;
                mCurrentTaskState[14] = 2;
                TaskManager.removeTask(mCurrentTaskId[action]);
                isExecuted = true;
            }
        } else {
            // The progress is stored before the action is checked, so any action from 0 to 17
            // writes its slot. A value outside that range throws ArrayIndexOutOfBoundsException
            // before any widget is touched.
            mCurrentTaskSchedule[action] = process;

            // The bar and percent label below are updated without checking mContext. Only the
            // result text, color and cancel button are guarded.
            if (action == 0) {
                // 本地告警日志
                mExportAlarmLogProgressBar.setProgress(process);
                mExportAlarmLogTextView.setText(process + "%");
                // Reaching 100 with result 0 closes the job as finished. The text comes from
                // parseCode(0), and parseCodeColor chooses success or failure color for that code.
                if (process >= 100) {

                    if (mContext != null) {
                        // Here the result is always 0, because nonzero results were handled in the
                        // first branch. The label therefore shows whatever parseCode gives for 0.
                        mExportAlarmLogErrorInfoTextView.setText(ErrorCode.parseCode(result));

                        if (ErrorCode.parseCodeColor(result)) {
                            mExportAlarmLogErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_success));
                        } else {
                            mExportAlarmLogErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                        }

                        mExportAlarmLogCancelButton.setVisibility(View.GONE);
                    }

                    // Result 0 is stored as this slot's outcome, not left at its starting value.
                    mCurrentResult[0] = result;
                    mCurrentTaskState[0] = 2;
                    // The task is removed only once, when progress first reaches 100. Later
                    // reports for the same action would call removeTask again with the same id.
                    TaskManager.removeTask(mCurrentTaskId[action]);
                    isExecuted = true;
                }
            } else if (action == 1) {
                // 本地操作日志
                mExportUserLogProgressBar.setProgress(process);
                mExportUserLogTextView.setText(process + "%");

                if (process >= 100) {
                    if (mContext != null) {
                        mExportUserLogErrorInfoTextView.setText(ErrorCode.parseCode(result));
                        if (ErrorCode.parseCodeColor(result)) {
                            mExportUserLogErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_success));
                        } else {
                            mExportUserLogErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                        }
                        mExportUserLogCancelButton.setVisibility(View.GONE);
                    }

                    mCurrentResult[1] = result;
                    mCurrentTaskState[1] = 2;
                    TaskManager.removeTask(mCurrentTaskId[action]);
                    isExecuted = true;
                }
            } else if (action == 4) {// 黑匣子导出
                // A progress report below 100 only moves the bar and the label. State, result and
                // task stay open until 100 or a nonzero result.
                mExportBlackBoxFileProgressBar.setProgress(process);
                mExportBlackBoxFileTextView.setText(process + "%");

                if (process >= 100) {

                    if (mContext != null) {
                        mExportBlackBoxFileErrorInfoTextView.setText(ErrorCode.parseCode(result));
                        if (ErrorCode.parseCodeColor(result)) {
                            mExportBlackBoxFileErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_success));
                        } else {
                            mExportBlackBoxFileErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                        }
                        mExportBlackBoxFileCancelButton.setVisibility(View.GONE);
                    }

                    mCurrentResult[4] = result;
                    mCurrentTaskState[4] = 2;
                    TaskManager.removeTask(mCurrentTaskId[action]);
                    isExecuted = true;
                }
            } else if (action == 5) {// 拨号日志导出
                mExportDialLogProgressBar.setProgress(process);
                mExportDialLogTextView.setText(process + "%");

                if (process >= 100) {

                    if (mContext != null) {
                        mExportDialLogErrorInfoTextView.setText(ErrorCode.parseCode(result));

                        if (ErrorCode.parseCodeColor(result)) {
                            mExportDialLogErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_success));
                        } else {
                            mExportDialLogErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                        }
                        mExportDialLogCancelButton.setVisibility(View.GONE);
                    }

                    mCurrentResult[5] = result;
                    mCurrentTaskState[5] = 2;
                    TaskManager.removeTask(mCurrentTaskId[action]);
                    isExecuted = true;
                }
            } else if (action == 7) {// 图片日志导出手动
                mExportImageProgressBar.setProgress(process);
                mExportImageTextView.setText(process + "%");

                if (process >= 100) {
                    if (mContext != null) {
                        mExportImageErrorTextView.setText(ErrorCode.parseCode(result));

                        if (ErrorCode.parseCodeColor(result)) {
                            mExportImageErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_success));
                        } else {
                            mExportImageErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                        }

                        mExportImageCancelButton.setVisibility(View.GONE);
                    }

                    mCurrentResult[7] = result;
                    mCurrentTaskState[7] = 2;
                    TaskManager.removeTask(mCurrentTaskId[action]);
                    isExecuted = true;
                }
            } else if (action == 8) {// 打印日志
                mExportPrintProgressBar.setProgress(process);
                mExportPrintTextView.setText(process + "%");

                if (process >= 100) {

                    if (mContext != null) {
                        mExportPrintErrorTextView.setText(ErrorCode.parseCode(result));

                        if (ErrorCode.parseCodeColor(result)) {
                            mExportPrintErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_success));
                        } else {
                            mExportPrintErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                        }

                        mExportPrintCancelButton.setVisibility(View.GONE);
                    }

                    mCurrentResult[8] = result;
                    mCurrentTaskState[8] = 2;
                    TaskManager.removeTask(mCurrentTaskId[action]);
                    isExecuted = true;
                }
            } else if (action == 9) {// 导出电子围栏
                // The fence export completes the same way as the log jobs. It also returns early,
                // so the closing log line is skipped for this case.
                mExportFenceProgressBar.setProgress(process);
                mExportFenceTextView.setText(process + "%");

                if (process >= 100) {
                    if (mContext != null) {

                        mExportFenceErrorTextView.setText(ErrorCode.parseCode(result));
                        if (ErrorCode.parseCodeColor(result)) {
                            mExportFenceErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_success));
                        } else {
                            mExportFenceErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                        }
                        mExportFenceCancelButton.setVisibility(View.GONE);
                    }
                    mCurrentResult[9] = result;
                    mCurrentTaskState[9] = 2;
                    TaskManager.removeTask(mCurrentTaskId[action]);
                    isExecuted = true;
                    // This return skips the "updateLabelStatus(void)" log line. Actions 9 to 14
                    // log it only while still in progress.
                    return;
                }
            } else if (action == 10) {// 导入电子围栏
                // Import progress uses slot 10 like the other arrays, so the import and export
                // fence jobs keep separate state.
                mImportFenceProgressBar.setProgress(process);
                mImportFenceTextView.setText(process + "%");

                if (process >= 100) {
                    if (mContext != null) {
                        mImportFenceErrorInfoTextView.setText(ErrorCode.parseCode(result));
                        if (ErrorCode.parseCodeColor(result)) {
                            mImportFenceErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_success));
                        } else {
                            mImportFenceErrorInfoTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                        }
                        mImportFenceCancelButton.setVisibility(View.GONE);
                    }

                    mCurrentResult[10] = result;
                    mCurrentTaskState[10] = 2;
                    TaskManager.removeTask(mCurrentTaskId[action]);
                    isExecuted = true;
                    return;
                }
            } else if (action == 11) {// P2类型流量数据旧协议
                mExportBoradProgressBar.setProgress(process);
                mExportBoradTextView.setText(process + "%");

                if (process >= 100) {
                    if (mContext != null) {
                        mExportBoradErrorTextView.setText(ErrorCode.parseCode(result));
                        if (ErrorCode.parseCodeColor(result)) {
                            mExportBoradErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_success));
                        } else {
                            mExportBoradErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                        }

                        mExportBoradCancelButton.setVisibility(View.GONE);
                    }

                    mCurrentResult[11] = result;
                    mCurrentTaskState[11] = 2;
                    TaskManager.removeTask(mCurrentTaskId[action]);
                    isExecuted = true;
                    return;
                }
            } else if (action == 12) {// 导出DSM告警日志
                // Only the DSM job logs each progress value, so it produces one log line per
                // report.
                Log.d("FragmentDeviceOtherInfo", "progress is " + process);
                mExportDsmAlarmProgressBar.setProgress(process);
                mExportDsmAlarmTextView.setText(process + "%");

                if (process >= 100) {

                    if (mContext != null) {
                        mExportDsmAlarmErrorTextView.setText(ErrorCode.parseCode(result));

                        if (ErrorCode.parseCodeColor(result)) {
                            mExportDsmAlarmErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_success));
                        } else {
                            mExportDsmAlarmErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                        }

                        mExportDsmAlarmCancelButton.setVisibility(View.GONE);
                    }

                    mCurrentResult[12] = result;
                    mCurrentTaskState[12] = 2;
                    TaskManager.removeTask(mCurrentTaskId[action]);
                    isExecuted = true;
                    return;
                }
            } else if (action == 13) {
                mExportBoradPararmProgressBar.setProgress(process);
                mExportBoradPararmTextView.setText(process + "%");

                if (process >= 100) {

                    if (mContext != null) {
                        mExportBoradPararmErrorTextView.setText(ErrorCode.parseCode(result));
                        if (ErrorCode.parseCodeColor(result)) {
                            mExportBoradPararmErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_success));
                        } else {
                            mExportBoradPararmErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                        }

                        mExportBoradPararmCancelButton.setVisibility(View.GONE);
                    }
                    mCurrentResult[13] = result;
                    mCurrentTaskState[13] = 2;
                    TaskManager.removeTask(mCurrentTaskId[action]);
                    isExecuted = true;
                    return;
                }
            } else if (action == 14) {//P2类型流量数据-MDVR可配置流量
                mExportMdvrBoradProgressBar.setProgress(process);
                mExportMdvrBoradTextView.setText(process + "%");

                if (process >= 100) {
                    if (mContext != null) {
                        mExportMdvrBoradErrorTextView.setText(ErrorCode.parseCode(result));
                        if (ErrorCode.parseCodeColor(result)) {
                            mExportMdvrBoradErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_success));
                        } else {
                            mExportMdvrBoradErrorTextView.setTextColor(mContext.getResources().getColor(R.color.execute_failed));
                        }

                        mExportMdvrBoradCancelButton.setVisibility(View.GONE);
                    }

                    mCurrentResult[14] = result;
                    mCurrentTaskState[14] = 2;
                    TaskManager.removeTask(mCurrentTaskId[action]);
                    isExecuted = true;
                    return;
                }
            }
        }
        // This is reached for every action that does not return early, including actions with no
        // matching branch and in-progress reports.
        Log.d("FragmentDeviceOtherInfo", "updateLabelStatus(void)");
    }

}
