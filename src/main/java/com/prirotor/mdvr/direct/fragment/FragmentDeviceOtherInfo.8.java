package com.prirotor.mdvr.direct.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.prirotor.mdvr.direct.R;
import com.prirotor.mdvr.direct.biz.IProfilebiz;
import com.prirotor.mdvr.direct.biz.ProfileImpl;
import com.prirotor.mdvr.direct.common.ErrorCode;
import com.prirotor.mdvr.direct.util.TaskManager;

/**
 * Fragment listing device export and import operations; each operation owns one fixed slot in the
 * shared per-task arrays below, and the cancel handler writes to the slot matching its button.
 */
public class FragmentDeviceOtherInfo extends Fragment implements
		View.OnClickListener {

	private static TextView mExportUserLogErrorInfoTextView;
	private static TextView mExportAlarmLogErrorInfoTextView;
	private static TextView mExportDialLogErrorInfoTextView;
	private static TextView mExportBlackBoxFileErrorInfoTextView;

	private static TextView mImportFenceErrorInfoTextView;
	private static TextView mExportFenceErrorTextView;

	private static TextView mExportPrintErrorTextView;

	private static TextView mExportDsmAlarmErrorTextView;

	private static TextView mExportBoradErrorTextView;
	private static TextView mExportBoradPararmErrorTextView;

	private static TextView mExportMdvrBoradErrorTextView;

	private static TextView mExportImageErrorTextView;

	private static Button mExportUserLogCancelButton;
	private static Button mExportAlarmLogCancelButton;
	private static Button mExportDialLogCancelButton;
	private static Button mExportBlackBoxFileCancelButton;

	private static Button mImportFenceCancelButton;
	private static Button mExportFenceCancelButton;

	private static Button mExportPrintCancelButton;

	private static Button mExportDsmAlarmCancelButton;

	private static Button mExportBoradCancelButton;
	private static Button mExportBoradPararmCancelButton;

	private static Button mExportMdvrBoradCancelButton;

	private static Button mExportImageCancelButton;

	private static Context mContext;

	private static final IProfilebiz profileBiz = new ProfileImpl();

	private Fragment mParentFragment;

	/**
	 * Per-slot task ids, 18 slots, -1 meaning no task recorded. The arrays are static, so their
	 * state outlives any single fragment instance, and all three arrays must keep the same length
	 * and slot mapping.
	 */
	private static volatile int[] mCurrentTaskId = new int[] { -1, -1, -1, -1,
			-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1 };
	/**
	 * Per-slot task state; the cancel path sets a slot to 2 once its task has been stopped and
	 * removed from TaskManager.
	 */
	private static volatile int[] mCurrentTaskState = new int[] { 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	/**
	 * Per-slot result code, starting at 9999 for every slot; a cancel overwrites it with
	 * ErrorCode.EXPORT_CANCEL.
	 */
	private static volatile int[] mCurrentResult = new int[] { 9999, 9999,
			9999, 9999, 9999, 9999, 9999, 9999, 9999, 9999, 9999, 9999, 9999,
			9999, 9999, 9999, 9999, 9999 };

	/**
	 * Reset to true after every cancel completes, whichever button was pressed.
	 */
	public static boolean isExecuted = true;

	/**
	 * Stops one running operation off the UI thread. The constructor id is the pressed cancel
	 * button's view id and picks which slot to update; the Integer passed to execute is the tag
	 * sent to stopOperationTask. The two values are separate and can differ.
	 */
	private class CancelAsyncTask extends AsyncTask<Integer, Void, Void> {
		private int id;

		public CancelAsyncTask(int id) {
			this.id = id;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if (mParentFragment instanceof FragmentProfile) {
				((FragmentProfile) mParentFragment).load();
			}

		}

		@Override
		protected Void doInBackground(Integer... params) {
			int tag = params[0];
			profileBiz.stopOperationTask(tag);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (mParentFragment instanceof FragmentProfile) {
				((FragmentProfile) mParentFragment).unLoad();
			}

			// The same cancel code is used for every slot; parseCodeColor decides whether the row
			// is painted with the success or the failed colour.
			int code = ErrorCode.EXPORT_CANCEL.getCode();
			// Button ids map to slots out of order, for example user log is slot 1, alarm log slot
			// 0 and image slot 7. A new operation needs a case here that uses the same slot index
			// as its start path.
			switch (id) {
			case R.id.export_user_log_cancel_btn:
				mCurrentResult[1] = code;
				mExportUserLogErrorInfoTextView.setText(ErrorCode
						.parseCode(code));
				if (ErrorCode.parseCodeColor(code)) {
					mExportUserLogErrorInfoTextView.setTextColor(mContext
							.getResources().getColor(R.color.execute_success));
				} else {
					mExportUserLogErrorInfoTextView.setTextColor(mContext
							.getResources().getColor(R.color.execute_failed));
				}
				mExportUserLogCancelButton.setVisibility(View.GONE);
				// The task id is read from the slot before the state is marked 2, so TaskManager
				// drops the task recorded for this operation.
				TaskManager.removeTask(mCurrentTaskId[1]);
				mCurrentTaskState[1] = 2;
				break;
			case R.id.export_alarm_log_cancel_btn:
				mCurrentResult[0] = code;
				mExportAlarmLogErrorInfoTextView.setText(ErrorCode
						.parseCode(code));
				if (ErrorCode.parseCodeColor(code)) {
					mExportAlarmLogErrorInfoTextView.setTextColor(mContext
							.getResources().getColor(R.color.execute_success));
				} else {
					mExportAlarmLogErrorInfoTextView.setTextColor(mContext
							.getResources().getColor(R.color.execute_failed));
				}
				mExportAlarmLogCancelButton.setVisibility(View.GONE);
				TaskManager.removeTask(mCurrentTaskId[0]);
				mCurrentTaskState[0] = 2;
				break;
			case R.id.export_dial_log_file_cancel_btn:
				mCurrentResult[5] = code;
				mExportDialLogErrorInfoTextView.setText(ErrorCode
						.parseCode(code));
				if (ErrorCode.parseCodeColor(code)) {
					mExportDialLogErrorInfoTextView.setTextColor(mContext
							.getResources().getColor(R.color.execute_success));
				} else {
					mExportDialLogErrorInfoTextView.setTextColor(mContext
							.getResources().getColor(R.color.execute_failed));
				}
				mExportDialLogCancelButton.setVisibility(View.GONE);
				TaskManager.removeTask(mCurrentTaskId[5]);
				mCurrentTaskState[5] = 2;
				break;
			case R.id.export_black_box_file_cancel_btn:
				mCurrentResult[4] = code;
				mExportBlackBoxFileErrorInfoTextView.setText(ErrorCode
						.parseCode(code));
				if (ErrorCode.parseCodeColor(code)) {
					mExportBlackBoxFileErrorInfoTextView.setTextColor(mContext
							.getResources().getColor(R.color.execute_success));
				} else {
					mExportBlackBoxFileErrorInfoTextView.setTextColor(mContext
							.getResources().getColor(R.color.execute_failed));
				}
				mExportBlackBoxFileCancelButton.setVisibility(View.GONE);
				TaskManager.removeTask(mCurrentTaskId[4]);
				mCurrentTaskState[4] = 2;
				break;
			case R.id.import_fence_cancel_btn:
				mCurrentResult[10] = code;
				mImportFenceErrorInfoTextView.setText(ErrorCode.parseCode(code));
				if (ErrorCode.parseCodeColor(code)) {
					mImportFenceErrorInfoTextView.setTextColor(mContext
							.getResources().getColor(R.color.execute_success));
				} else {
					mImportFenceErrorInfoTextView.setTextColor(mContext
							.getResources().getColor(R.color.execute_failed));
				}
				mImportFenceCancelButton.setVisibility(View.GONE);
				TaskManager.removeTask(mCurrentTaskId[10]);
				mCurrentTaskState[10] = 2;
				break;
			case R.id.export_fence_cancel_btn:
				mCurrentResult[9] = code;
				mExportFenceErrorTextView.setText(ErrorCode.parseCode(code));
				if (ErrorCode.parseCodeColor(code)) {
					mExportFenceErrorTextView.setTextColor(mContext
							.getResources().getColor(R.color.execute_success));
				} else {
					mExportFenceErrorTextView.setTextColor(mContext
							.getResources().getColor(R.color.execute_failed));
				}
				mExportFenceCancelButton.setVisibility(View.GONE);
				TaskManager.removeTask(mCurrentTaskId[9]);
				mCurrentTaskState[9] = 2;
				break;
			case R.id.print_export_cancel_btn:
				mCurrentResult[8] = code;
				mExportPrintErrorTextView.setText(ErrorCode.parseCode(code));
				if (ErrorCode.parseCodeColor(code)) {
					mExportPrintErrorTextView.setTextColor(mContext
							.getResources().getColor(R.color.execute_success));
				} else {
					mExportPrintErrorTextView.setTextColor(mContext
							.getResources().getColor(R.color.execute_failed));
				}
				mExportPrintCancelButton.setVisibility(View.GONE);
				TaskManager.removeTask(mCurrentTaskId[8]);
				mCurrentTaskState[8] = 2;
				break;

			case R.id.export_dsm_alarmlog_cancel_btn:
				mCurrentResult[12] = code;
				mExportDsmAlarmErrorTextView.setText(ErrorCode.parseCode(code));
				if (ErrorCode.parseCodeColor(code)) {
					mExportDsmAlarmErrorTextView.setTextColor(mContext
							.getResources().getColor(R.color.execute_success));
				} else {
					mExportDsmAlarmErrorTextView.setTextColor(mContext
							.getResources().getColor(R.color.execute_failed));
				}
				mExportDsmAlarmCancelButton.setVisibility(View.GONE);
				TaskManager.removeTask(mCurrentTaskId[12]);
				mCurrentTaskState[12] = 2;
				break;

			case R.id.export_borad_cancel_btn:
				mCurrentResult[11] = code;
				mExportBoradErrorTextView.setText(ErrorCode.parseCode(code));
				if (ErrorCode.parseCodeColor(code)) {
					mExportBoradErrorTextView.setTextColor(mContext
							.getResources().getColor(R.color.execute_success));
				} else {
					mExportBoradErrorTextView.setTextColor(mContext
							.getResources().getColor(R.color.execute_failed));
				}
				mExportBoradCancelButton.setVisibility(View.GONE);
				TaskManager.removeTask(mCurrentTaskId[11]);
				mCurrentTaskState[11] = 2;
				break;

			case R.id.export_traffic_statistics_parameter_cancel_btn:
				mCurrentResult[13] = code;
				mExportBoradPararmErrorTextView.setText(ErrorCode
						.parseCode(code));
				if (ErrorCode.parseCodeColor(code)) {
					mExportBoradPararmErrorTextView.setTextColor(mContext
							.getResources().getColor(R.color.execute_success));
				} else {
					mExportBoradPararmErrorTextView.setTextColor(mContext
							.getResources().getColor(R.color.execute_failed));
				}
				mExportBoradPararmCancelButton.setVisibility(View.GONE);
				TaskManager.removeTask(mCurrentTaskId[13]);
				mCurrentTaskState[13] = 2;
				break;
			case R.id.export_mdvr_borad_cancel_btn:
				mCurrentResult[14] = code;
				mExportMdvrBoradErrorTextView.setText(ErrorCode.parseCode(code));
				if (ErrorCode.parseCodeColor(code)) {
					mExportMdvrBoradErrorTextView.setTextColor(mContext
							.getResources().getColor(R.color.execute_success));
				} else {
					mExportMdvrBoradErrorTextView.setTextColor(mContext
							.getResources().getColor(R.color.execute_failed));
				}
				mExportMdvrBoradCancelButton.setVisibility(View.GONE);
				TaskManager.removeTask(mCurrentTaskId[14]);
				mCurrentTaskState[14] = 2;
				break;

			case R.id.image_export_cancel_btn:
				mCurrentResult[7] = code;
				mExportImageErrorTextView.setText(ErrorCode.parseCode(code));
				if (ErrorCode.parseCodeColor(code)) {
					mExportImageErrorTextView.setTextColor(mContext
							.getResources().getColor(R.color.execute_success));
				} else {
					mExportImageErrorTextView.setTextColor(mContext
							.getResources().getColor(R.color.execute_failed));
				}
				mExportImageCancelButton.setVisibility(View.GONE);
				TaskManager.removeTask(mCurrentTaskId[7]);
				mCurrentTaskState[7] = 2;
				break;

			}
			isExecuted = true;
		}
	}
}
