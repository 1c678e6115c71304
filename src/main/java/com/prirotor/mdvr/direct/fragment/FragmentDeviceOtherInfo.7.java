package com.prirotor.mdvr.direct.fragment;

import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;

import com.prirotor.mdvr.direct.biz.IProfilebiz;
import com.prirotor.mdvr.direct.biz.ProfileImpl;
import com.prirotor.mdvr.direct.entity.TaskEntity;
import com.prirotor.mdvr.direct.util.TaskManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FragmentDeviceOtherInfo extends Fragment implements View.OnClickListener {

	private static final IProfilebiz profileBiz = new ProfileImpl();

	/**
	 * One slot per export type, indexed by the same number as ExportAsyncTask.type, so slot 4
	 * holds the black box task. -1 means no task id has been recorded; a slot is written only when
	 * the matching export call returns 0.
	 */
	private static volatile int[] mCurrentTaskId = new int[] { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1 };

	private Date mExportStartTime;
	private Date mExportEndTime;
	private boolean isExportAll = true;
	private int mExportEventType = 0;

	private final SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	boolean isOptionsExport = false ;

	/**
	 * Runs one export or import on a background thread, chosen by type. It reads the fragment's
	 * time range and flags as they are when it runs, and registers any started task with
	 * TaskManager.
	 */
	private class ExportAsyncTask extends AsyncTask<Integer, Integer, Integer> {

		private int type; // 0-警报 1-用户日志 4-黑匣子

		/**
		 * Returns the code from the profileBiz call, or null when type matches no branch. The
		 * params array is never read; the branch is chosen only by the type field.
		 */
		@Override
		protected Integer doInBackground(Integer... params) {
			Log.d("FragmentDeviceOtherInfo", "doInBackground()");
			int result = -2;
			if (type == 0) {
				// One-element array used as an out parameter: the export call fills tId[0] with
				// the task id.
				int[] tId = new int[1];
				// The field was created with the "yyyy-MM-dd HH:mm:ss" pattern, so every dated
				// branch switches it to the compact 14-digit form before formatting.
				mSimpleDateFormat.applyPattern("yyyyMMddHHmmss");
				// Puts the earlier time first whichever order the user picked. Equal times take
				// the else branch, which passes the same two strings.
				if (mExportStartTime.getTime() < mExportEndTime.getTime()) {
					result = profileBiz.exportAllAlarmLog(tId, isExportAll, mSimpleDateFormat.format(mExportStartTime),
							mSimpleDateFormat.format(mExportEndTime));
				} else {
					result = profileBiz.exportAllAlarmLog(tId, isExportAll, mSimpleDateFormat.format(mExportEndTime),
							mSimpleDateFormat.format(mExportStartTime));
				}
				Log.v("FragmentDeviceOtherInfo", "export alarm log,taskId:" + tId[0] + ",being export");
				// Only a zero result counts as a started task; any other code leaves the slot and
				// TaskManager untouched.
				if (result == 0) {
					mCurrentTaskId[0] = tId[0];
					TaskEntity task = new TaskEntity();
					task.setTaskId(tId[0]);
					TaskManager.addTask(task);
				}

			} else if (type == 1) {
				int[] tId = new int[1];
				mSimpleDateFormat.applyPattern("yyyyMMddHHmmss");
				if (mExportStartTime.getTime() < mExportEndTime.getTime()) {
					result = profileBiz.exportAllUserLog(tId, isExportAll, mSimpleDateFormat.format(mExportStartTime),
							mSimpleDateFormat.format(mExportEndTime));
				} else {
					result = profileBiz.exportAllUserLog(tId, isExportAll, mSimpleDateFormat.format(mExportEndTime),
							mSimpleDateFormat.format(mExportStartTime));
				}
				Log.v("FragmentDeviceOtherInfo", "export user log,taskId:" + tId[0] + ",being export");
				if (result == 0) {
					mCurrentTaskId[1] = tId[0];
					TaskEntity task = new TaskEntity();
					task.setTaskId(tId[0]);
					TaskManager.addTask(task);
				}

			} else if (type == 4) {
				int[] tId = new int[1];
				mSimpleDateFormat.applyPattern("yyyyMMddHHmmss");
				if (mExportStartTime.getTime() < mExportEndTime.getTime()) {
					result = profileBiz.exportBlackBoxFile(tId, isExportAll, mExportEventType,
							mSimpleDateFormat.format(mExportStartTime), mSimpleDateFormat.format(mExportEndTime),isOptionsExport);
				} else {
					result = profileBiz.exportBlackBoxFile(tId, isExportAll, mExportEventType,
							mSimpleDateFormat.format(mExportEndTime), mSimpleDateFormat.format(mExportStartTime),isOptionsExport);
				}
				Log.v("FragmentDeviceOtherInfo", "export black box ,taskId:" + tId[0] + ",being export");
				if (result == 0) {
					mCurrentTaskId[4] = tId[0];
					TaskEntity task = new TaskEntity();
					task.setTaskId(tId[0]);
					TaskManager.addTask(task);
				}

			} else if (type == 5) {
				int[] tId = new int[1];
				mSimpleDateFormat.applyPattern("yyyyMMddHHmmss");
				if (mExportStartTime.getTime() < mExportEndTime.getTime()) {
					result = profileBiz.exportAllDialLog(tId, isExportAll, mSimpleDateFormat.format(mExportStartTime),
							mSimpleDateFormat.format(mExportEndTime));
				} else {
					result = profileBiz.exportAllDialLog(tId, isExportAll, mSimpleDateFormat.format(mExportEndTime),
							mSimpleDateFormat.format(mExportStartTime));
				}
				Log.v("FragmentDeviceOtherInfo", "export user log,taskId:" + tId[0] + ",being export");
				if (result == 0) {
					mCurrentTaskId[5] = tId[0];
					TaskEntity task = new TaskEntity();
					task.setTaskId(tId[0]);
					TaskManager.addTask(task);
				}

			} else if (type == 7) {
				int[] tId = new int[1];
				mSimpleDateFormat.applyPattern("yyyyMMddHHmmss");
				if (mExportStartTime.getTime() < mExportEndTime.getTime()) {
					result = profileBiz.exportImage(tId, isExportAll, mSimpleDateFormat.format(mExportStartTime),
							mSimpleDateFormat.format(mExportEndTime));
				} else {
					result = profileBiz.exportImage(tId, isExportAll, mSimpleDateFormat.format(mExportEndTime),
							mSimpleDateFormat.format(mExportStartTime));
				}
				Log.v("FragmentDeviceOtherInfo", "export image ,taskId:" + tId[0] + ",being export");
				if (result == 0) {
					mCurrentTaskId[7] = tId[0];
					TaskEntity task = new TaskEntity();
					task.setTaskId(tId[0]);
					TaskManager.addTask(task);
				}

			} else if (type == 8) {
				int[] tId = new int[1];
				mSimpleDateFormat.applyPattern("yyyyMMddHHmmss");
				if (mExportStartTime.getTime() < mExportEndTime.getTime()) {
					result = profileBiz.exportPrintData(tId, isExportAll, mSimpleDateFormat.format(mExportStartTime),
							mSimpleDateFormat.format(mExportEndTime));
				} else {
					result = profileBiz.exportPrintData(tId, isExportAll, mSimpleDateFormat.format(mExportEndTime),
							mSimpleDateFormat.format(mExportStartTime));
				}
				Log.v("FragmentDeviceOtherInfo", "export image ,taskId:" + tId[0] + ",being export");
				if (result == 0) {
					mCurrentTaskId[8] = tId[0];
					TaskEntity task = new TaskEntity();
					task.setTaskId(tId[0]);
					TaskManager.addTask(task);
				}

			} else if (type == 9) {
				int[] tId = new int[1];
				
				// Fence export takes no time range, so this branch never reads the dates or the
				// format.
				result = profileBiz.exportFence(tId);
				Log.v("FragmentDeviceOtherInfo", "export fence,taskId:" + tId[0] + ",being export");
				if (result == 0) {
					mCurrentTaskId[9] = tId[0];
					TaskEntity task = new TaskEntity();
					task.setTaskId(tId[0]);
					TaskManager.addTask(task);
				}

			} else if (type == 10) {
				int[] tId = new int[1];
				
				// Import also records its id under its own slot, 10, kept apart from the fence
				// export slot 9.
				result = profileBiz.importFence(tId);
				Log.v("FragmentDeviceOtherInfo", "export fence,taskId:" + tId[0] + ",being export");
				if (result == 0) {
					mCurrentTaskId[10] = tId[0];
					TaskEntity task = new TaskEntity();
					task.setTaskId(tId[0]);
					TaskManager.addTask(task);
				}

			} else if (type == 11) {
				int[] tId = new int[1];
				mSimpleDateFormat.applyPattern("yyyyMMddHHmmss");
				if (mExportStartTime.getTime() < mExportEndTime.getTime()) {
					String startTime = mSimpleDateFormat.format(mExportStartTime);
					String endTime = mSimpleDateFormat.format(mExportEndTime);
					
					// When exporting everything, the range is widened before the call, and
					// isExportAll is still passed along with it.
					if(isExportAll){
						// Fixed earliest start of 2000-01-01 00:00:00 in the 14-digit form.
						startTime = "20000101000000";
						// Drops the last six digits (HHmmss) and keeps the date, so the end
						// becomes the last second of that day. For example, an end ending in
						// 103000 becomes the same date ending in 235959.
						endTime = endTime.substring(0,endTime.length()-6)+"235959";
					}
					result = profileBiz.exportBorad(tId, isExportAll, startTime,endTime);
				} else {
					String startTime = mSimpleDateFormat.format(mExportEndTime);
					String endTime = mSimpleDateFormat.format(mExportStartTime);
					if(isExportAll){
						startTime = "20000101000000";
						endTime = endTime.substring(0,endTime.length()-6)+"235959";
					}
					result = profileBiz.exportBorad(tId, isExportAll, startTime,endTime);
				}
				Log.v("FragmentDeviceOtherInfo", "export alarm log,taskId:" + tId[0] + ",being export");
				if (result == 0) {
					mCurrentTaskId[11] = tId[0];
					TaskEntity task = new TaskEntity();
					task.setTaskId(tId[0]);
					TaskManager.addTask(task);
				}

			} else if (type == 12) {
				int[] tId = new int[1];
				mSimpleDateFormat.applyPattern("yyyyMMddHHmmss");
				if (mExportStartTime.getTime() < mExportEndTime.getTime()) {
					// This call takes the two times first and tId after them, unlike the other
					// exports.
					result = profileBiz.exportDsmAlarmLog(mSimpleDateFormat.format(mExportStartTime),
							mSimpleDateFormat.format(mExportEndTime),tId,isExportAll);
				} else {
					result = profileBiz.exportDsmAlarmLog(mSimpleDateFormat.format(mExportEndTime),
							mSimpleDateFormat.format(mExportStartTime),tId,isExportAll);
				}
				Log.v("FragmentDeviceOtherInfo", "export alarm log,taskId:" + tId[0] + ",being export");
				if (result == 0) {
					mCurrentTaskId[12] = tId[0];
					TaskEntity task = new TaskEntity();
					task.setTaskId(tId[0]);
					TaskManager.addTask(task);
				}

			} else if (type == 13) {
				int[] tId = new int[1];
				
				result = profileBiz.exportBoradPararm(tId);
				Log.v("FragmentDeviceOtherInfo", "export BoradPararm,taskId:" + tId[0] + ",being export");
				if (result == 0) {
					mCurrentTaskId[13] = tId[0];
					TaskEntity task = new TaskEntity();
					task.setTaskId(tId[0]);
					TaskManager.addTask(task);
				}

			} else if (type == 14) {
				int[] tId = new int[1];
				mSimpleDateFormat.applyPattern("yyyyMMddHHmmss");
				if (mExportStartTime.getTime() < mExportEndTime.getTime()) {
					String startTime = mSimpleDateFormat.format(mExportStartTime);
					String endTime = mSimpleDateFormat.format(mExportEndTime);
					// Unlike type 11, this branch passes the formatted times unchanged even when
					// isExportAll is set.
					result = profileBiz.exportBoradFromMdvr(tId, isExportAll, startTime,endTime);
				} else {
					String startTime = mSimpleDateFormat.format(mExportEndTime);
					String endTime = mSimpleDateFormat.format(mExportStartTime);
					
					result = profileBiz.exportBoradFromMdvr(tId, isExportAll, startTime,endTime);
				}
				Log.v("FragmentDeviceOtherInfo", "export alarm log,taskId:" + tId[0] + ",being export");
				if (result == 0) {
					mCurrentTaskId[14] = tId[0];
					TaskEntity task = new TaskEntity();
					task.setTaskId(tId[0]);
					TaskManager.addTask(task);
				}

			} else {
				// Any type without a branch, for example 2 or 3, ends here and returns null
				// instead of a result code.
				Log.d("FragmentDeviceOtherInfo", "doInBackground(void)");
				return null;
			}
			return result;
		}
	}
}
