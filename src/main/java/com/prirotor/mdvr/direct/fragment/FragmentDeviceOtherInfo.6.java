package com.prirotor.mdvr.direct.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.common.ErrorCode;
import com.prirotor.mdvr.direct.util.TaskManager;

public class FragmentDeviceOtherInfo extends Fragment implements View.OnClickListener {

    /**
     * ExportAsyncTask类，处理各个导出指令
     */
    private class ExportAsyncTask extends AsyncTask<Integer, Integer, Integer> {

        /**
         * Operation type passed to the constructor; it also sets mCurrentType, and that value
         * picks the per-type slot in the static arrays and the bound views.
         */
        private int type;

        public ExportAsyncTask(int type) {
            this.type = type;
            isExecuted = false;
            // mCurrentType is an instance field of the fragment, not of the task, so a second task
            // built before this one finishes rebinds the current views and slot for both.
            mCurrentType = type;
            // bind the views of the selected operation as the current ones
            switch (mCurrentType) {
                case 0:
                    mCurrentProgressTextView = mExportAlarmLogTextView;
                    mCurrentProgressBar = mExportAlarmLogProgressBar;
                    mCurrentErrorInfoTextView = mExportAlarmLogErrorInfoTextView;
                    mCurrentCancelButton = mExportAlarmLogCancelButton;
                    break;
                case 5:
                    mCurrentProgressTextView = mExportDialLogTextView;
                    mCurrentProgressBar = mExportDialLogProgressBar;
                    mCurrentErrorInfoTextView = mExportDialLogErrorInfoTextView;
                    mCurrentCancelButton = mExportDialLogCancelButton;
                    break;
                case 4:
                    mCurrentProgressTextView = mExportBlackBoxFileTextView;
                    mCurrentProgressBar = mExportBlackBoxFileProgressBar;
                    mCurrentErrorInfoTextView = mExportBlackBoxFileErrorInfoTextView;
                    mCurrentCancelButton = mExportBlackBoxFileCancelButton;
                    break;
                case 1:
                    mCurrentProgressTextView = mExportUserLogTextView;
                    mCurrentProgressBar = mExportUserLogProgressBar;
                    mCurrentErrorInfoTextView = mExportUserLogErrorInfoTextView;
                    mCurrentCancelButton = mExportUserLogCancelButton;
                    break;
                case 7:
                    mCurrentProgressTextView = mExportImageTextView;
                    mCurrentProgressBar = mExportImageProgressBar;
                    mCurrentErrorInfoTextView = mExportImageErrorTextView;
                    mCurrentCancelButton = mExportImageCancelButton;
                    break;
                case 8:
                    mCurrentProgressTextView = mExportPrintTextView;
                    mCurrentProgressBar = mExportPrintProgressBar;
                    mCurrentErrorInfoTextView = mExportPreferenceFileErrorInfoTextView;
                    mCurrentCancelButton = mExportPrintCancelButton;
                    break;
                case 9:
                    mCurrentProgressTextView = mExportFenceTextView;
                    mCurrentProgressBar = mExportFenceProgressBar;
                    mCurrentErrorInfoTextView = mExportFenceErrorTextView;
                    mCurrentCancelButton = mExportFenceCancelButton;
                    break;
                case 10:
                    mCurrentProgressTextView = mImportFenceTextView;
                    mCurrentProgressBar = mImportFenceProgressBar;
                    mCurrentErrorInfoTextView = mImportFenceErrorInfoTextView;
                    mCurrentCancelButton = mImportFenceCancelButton;
                    break;
                case 11:
                    mCurrentProgressTextView = mExportBoradTextView;
                    mCurrentProgressBar = mExportBoradProgressBar;
                    mCurrentErrorInfoTextView = mExportBoradErrorTextView;
                    mCurrentCancelButton = mExportBoradCancelButton;
                    break;
                case 12:
                    mCurrentProgressTextView = mExportDsmAlarmTextView;
                    mCurrentProgressBar = mExportDsmAlarmProgressBar;
                    mCurrentErrorInfoTextView = mExportDsmAlarmErrorTextView;
                    mCurrentCancelButton = mExportDsmAlarmCancelButton;
                    break;
                case 13:
                    mCurrentProgressTextView = mExportBoradPararmTextView;
                    mCurrentProgressBar = mExportBoradPararmProgressBar;
                    mCurrentErrorInfoTextView = mExportBoradPararmErrorTextView;
                    mCurrentCancelButton = mExportBoradPararmCancelButton;
                    break;
                case 14:
                    mCurrentProgressTextView = mExportMdvrBoradTextView;
                    mCurrentProgressBar = mExportMdvrBoradProgressBar;
                    mCurrentErrorInfoTextView = mExportMdvrBoradErrorTextView;
                    mCurrentCancelButton = mExportMdvrBoradCancelButton;
                    break;

                // Types 2, 3, 6 and any value above 14 bind no views, so the current view fields
                // keep whatever an earlier task set, or stay null if none ran; onPreExecute then
                // dereferences them.
                default:
                    break;
            }


        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            int result = ErrorCode.EXECUTING.getCode();
            // mCurrentType indexes arrays of length 18, so only types 0 to 17 avoid an
            // ArrayIndexOutOfBoundsException here.
            mCurrentResult[mCurrentType] = result;
            // With no context the status views are not touched, but the schedule and state slots
            // below are still reset.
            if (mContext != null) {
                mCurrentErrorInfoTextView.setText(ErrorCode.parseCode(result));
                // parseCodeColor decides between the success and failure colour for the same code
                // that was written as text.
                if (ErrorCode.parseCodeColor(result)) {
                    mCurrentErrorInfoTextView.setTextColor(
                            mContext.getResources().getColor(R.color.execute_success)
                    );
                } else {
                    mCurrentErrorInfoTextView.setTextColor(
                            mContext.getResources().getColor(R.color.execute_failed)
                    );
                }
                mCurrentCancelButton.setVisibility(View.VISIBLE);
            }
            // Progress for this type starts again from 0 each time a task is about to run.
            mCurrentTaskSchedule[mCurrentType] = 0;
            // 1: executing
            mCurrentTaskState[mCurrentType] = 1;

        }

        @Override
        protected Integer doInBackground(Integer... integers) {

            // This always returns null, so onPostExecute skips all of its handling and the slot
            // keeps the executing result and state 1.
            return null;
        }

        //0 is success
        @Override
        protected void onPostExecute(Integer result) {
            Log.d("FragmentDeviceOtherInfo", "onPostExecute(" + result + ")");
            super.onPostExecute(result);
            // A null result changes nothing: no status text, no task removal, no state change.
            if (null != result) {
                // Only a non-zero result is handled; 0 means success, and for it the slot and the
                // views are left as they are.
                if (0 != result) {
                    //export failed
                    mCurrentResult[mCurrentType] = result;
                    if (mContext != null) {
                        setSuccessStatus(result);
                        // This text is overwritten straight away by one of the two branches below.
                        mCurrentErrorInfoTextView.setText(ErrorCode.parseCode(result));
                        // The no-data failure has its own message instead of the generic text for
                        // its code.
                        if (ErrorCode.GET_DATA_FAILED.getCode() == result) {
                            mCurrentErrorInfoTextView.setText(getResources().getString(R.string.export_non_passenger_flow_data));
                        } else {
                            // The code's message resource is looked up through the fragment's
                            // resources, not mContext.
                            mCurrentErrorInfoTextView.setText(getResources().
                                    getString(ErrorCode.parseCode(result)));
                        }

                        if (ErrorCode.parseCodeColor(result)) {
                            mCurrentErrorInfoTextView.setTextColor(
                                    mContext.getResources().getColor(R.color.execute_success));
                        } else {
                            mCurrentErrorInfoTextView.setTextColor(
                                    mContext.getResources().getColor(R.color.execute_failed));
                        }
                        // The cancel button is hidden only when mContext is set; the task removal
                        // and state update below run either way.
                        mCurrentCancelButton.setVisibility(View.GONE);
                    }
                    // The task id stored for this type is removed even if it is still -1 from the
                    // initial values.
                    TaskManager.removeTask(mCurrentTaskId[mCurrentType]);
                    // 2: result received
                    mCurrentTaskState[mCurrentType] = 2;
                }
                Log.d("FragmentDeviceOtherInfo", "onPostExecute(void)");
            }
        }

    }

    /*******per-task information, indexed by task type***********/
    private static volatile int[] mCurrentTaskId = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
            -1, -1, -1, -1, -1, -1, -1, -1};
    /**
     * Task state per type: 0 before any run, 1 while executing, 2 once a failure result has been
     * received.
     */
    private static volatile int[] mCurrentTaskState = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Progress per type; onPreExecute resets it to 0.
     */
    private static volatile int[] mCurrentTaskSchedule = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * 9999 is the starting result of every type before any task has written one.
     */
    private static volatile int[] mCurrentResult = {
            9999, 9999, 9999,
            9999, 9999, 9999,
            9999, 9999, 9999,
            9999, 9999, 9999,
            9999, 9999, 9999,
            9999, 9999, 9999,
    };

    /**
     * The ExportAsyncTask constructor sets this to false; nothing shown sets it back to true.
     */
    public static boolean isExecuted = true;

    /**
     * These five fields point at the views of the operation last passed to ExportAsyncTask; every
     * task callback writes through them.
     */
    private Button mCurrentCancelButton;
    private TextView mCurrentErrorInfoTextView;
    private ProgressBar mCurrentProgressBar;
    private TextView mCurrentProgressTextView;
    private int mCurrentType;

    /**
     * The per-operation views are static, so they stay referenced after the fragment's view is
     * destroyed, until something assigns them again.
     */
    private static Button mExportImageCancelButton;
    private static Button mExportAlarmLogCancelButton;
    private static Button mExportUserLogCancelButton;
    private static Button mExportBlackBoxFileCancelButton;
    private static Button mExportPrintCancelButton;
    private static Button mExportDialLogCancelButton;
    private static Button mImportFenceCancelButton;
    private static Button mExportFenceCancelButton;

    private static ProgressBar mExportImageProgressBar;
    private static ProgressBar mExportAlarmLogProgressBar;
    private static ProgressBar mExportUserLogProgressBar;
    private static ProgressBar mExportBlackBoxFileProgressBar;
    private static ProgressBar mExportPrintProgressBar;
    private static ProgressBar mExportDialLogProgressBar;
    private static ProgressBar mImportFenceProgressBar;
    private static ProgressBar mExportFenceProgressBar;

    private static TextView mExportImageTextView;
    private static TextView mExportAlarmLogTextView;
    private static TextView mExportUserLogTextView;
    private static TextView mExportBlackBoxFileTextView;
    private static TextView mExportPrintTextView;
    private static TextView mExportDialLogTextView;
    private static TextView mImportFenceTextView;
    private static TextView mExportFenceTextView;

    private static TextView mExportImageErrorTextView;
    private static TextView mExportAlarmLogErrorInfoTextView;
    private static TextView mExportUserLogErrorInfoTextView;
    private static TextView mExportBlackBoxFileErrorInfoTextView;
    /**
     * Type 8 pairs the print text view, progress bar and cancel button with this error view.
     */
    private static TextView mExportPreferenceFileErrorInfoTextView;
    private static TextView mExportDialLogErrorInfoTextView;
    private static TextView mImportFenceErrorInfoTextView;
    private static TextView mExportFenceErrorTextView;

    private static Button mExportBoradCancelButton;
    private static ProgressBar mExportBoradProgressBar;
    private static TextView mExportBoradTextView;
    private static TextView mExportBoradErrorTextView;

    private static Button mExportDsmAlarmCancelButton;
    private static ProgressBar mExportDsmAlarmProgressBar;
    private static TextView mExportDsmAlarmTextView;
    private static TextView mExportDsmAlarmErrorTextView;

    private static Button mExportBoradPararmCancelButton;
    private static ProgressBar mExportBoradPararmProgressBar;
    private static TextView mExportBoradPararmTextView;
    private static TextView mExportBoradPararmErrorTextView;

    private static Button mExportMdvrBoradCancelButton;
    private static ProgressBar mExportMdvrBoradProgressBar;
    private static TextView mExportMdvrBoradTextView;
    private static TextView mExportMdvrBoradErrorTextView;

    /**
     * Static context read by the task callbacks; a null value makes them skip every view update.
     */
    private static Context mContext;

}
