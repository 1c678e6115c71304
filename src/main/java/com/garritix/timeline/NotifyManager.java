/*
 * Keeps one ongoing progress notification per export, shared by a list of task ids, and keeps it
 * up to date as the export runs. createNofity posts the notification and caches it in a per-list
 * map along with the owning FragmentTimeLine, the export type, the file sizes and the current
 * download type. When called with a different newTaskId, it instead appends that id to the
 * existing list. setProgress finds the entry whose list contains the id, edits the cached
 * RemoteViews in place and reposts it. For pool exports it also steps the entry from the video
 * stage to the blackbox stage. The notification buttons broadcast to onClickReceiver: cancel goes
 * to removeTask and ok goes to removeNotify. All state is static, and mContext and
 * mNotificationManager are set only by createNofity, so it must run before the other methods.
 */
package com.garritix.timeline;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.garritix.video.view.biz.BaseBiz;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;

@SuppressLint("SimpleDateFormat")
public class NotifyManager {
	private static final String TAG = "NotifyManager";
	/**
	 * While true, every createNofity for a fresh task first cancels and forgets all cached
	 * notifications.
	 */
	private static final boolean DEBUG = true;

	/**
	 * 100 is both the progress bar maximum and the value setProgress treats as a finished stage.
	 */
	private static final int MAX = 100;
	private static final int MIN = 0;
	/**
	 * Keys into each cached task map; createNofity writes them and setProgress and removeTask read
	 * them back by the same names.
	 */
	private static final String FRAGMENT_TIMEl_LINE = "mFragmentTimeLine";
	private static final String BACKUP_TASKID = "backTaskId";
	private static final String BACKUP_CANCEL_CLICK_ACTION = "BACKUP_CANCEL_CLICK_ACTION";
	private static final String BACKUP_OK_CLICK_ACTION = "BACKUP_OK_CLICK_ACTION";
	private static final String BACKUP_DELETE_CLICK_ACTION = "BACKUP_DELETE_CLICK_ACTION";
	private static final String EXPORT_DATA_TYPE = "mExportDataType";
	private static final String VIDEO_FILE_SIZE = "videoFileSize";
	private static final String BLACKBOX_FILE_SIZE = "blackboxFileSize";
	private static final String CURRENT_DOWNLOAD_TYPE = "mCurrentDownloadType";
	private static final String NOTIFICATION = "notification";

	/**
	 * 维护一个通知的集合 key是taskId列表,value是Map key1是notification , value1是Notification
	 * key2是FragmentTimeLine,value2是FragmentTimeLine对象
	 */
	private static ConcurrentHashMap<List<Integer>, Map<String, Object>> mNotifyCache = new ConcurrentHashMap<List<Integer>, Map<String, Object>>();
	/**
	 * Only the first non-null manager passed to createNofity is kept; removeAllNotify resets it to
	 * null so a later createNofity adopts a new one.
	 */
	private static NotificationManager mNotificationManager;
	/**
	 * A single shared formatter, used for the start time shown in the notification.
	 */
	private static SimpleDateFormat mDateFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");

	/**
	 * Holds the application context of the first caller; it is used to register the receiver and
	 * to look up strings.
	 */
	private static Context mContext;

	/** Whether onClickReceiver is registered on mContext. */
	private static boolean mReceiverRegistered;

	/**
	 * The task id extra is only logged, so cancel and ok act on every cached task, not just the
	 * one clicked; the delete broadcast does nothing but log.
	 */
	public static BroadcastReceiver onClickReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// -1 when the intent carries no task id.
			int id = intent.getIntExtra(BACKUP_TASKID, -1);
			Log.d(TAG, "onReceive(" + id + ")");
			if (intent.getAction().equals(BACKUP_CANCEL_CLICK_ACTION)) {
				Log.d(TAG, "onReceive( cancel )");
				removeTask();
			} else if (intent.getAction().equals(BACKUP_OK_CLICK_ACTION)) {
				Log.d(TAG, "onReceive( ok )");
				removeNotify();
			} else if (intent.getAction().equals(BACKUP_DELETE_CLICK_ACTION)) {
				Log.d(TAG, "onReceive( delete )");
			}
		}
	};

	/**
	 * 创建导出任务的通知; 若taskId与newTaskId不同,则把newTaskId加入已有任务的通知中
	 */
	public static void createNofity(NotificationManager nmg, int taskId,
			int newTaskId, Context context, FragmentTimeLine fragmentTimeLine,
			ExportDataType mExportDataType,long videoFileSize,long blackboxFileSize,DownloadType currentDownloadType) {
		// Later calls keep the first manager and context and ignore the ones passed in.
		if (mNotificationManager == null) {
			mNotificationManager = nmg;
		}
		if (mContext == null) {
			mContext = context.getApplicationContext();
		}
		Map<String, Object> mapAll ;
		Log.d(TAG, "createNofity() taskid=" + String.valueOf(taskId)
				+ " newtaskid=" + newTaskId);
		// A different newTaskId joins the notification of whichever cached list already contains
		// taskId, and that entry's download type is replaced; nothing new is posted, and if no
		// list contains taskId the call does nothing.
		if (taskId != newTaskId) {
			for(Entry<List<Integer>, Map<String, Object>> entry : mNotifyCache.entrySet()){
				List<Integer> list = entry.getKey();
				mapAll = entry.getValue();
				if(list.contains(taskId)){
					mapAll.put(CURRENT_DOWNLOAD_TYPE, currentDownloadType);
					list.add(newTaskId);
					break;
				}
			}
		} else {

			if (DEBUG) {
				removeNotify();
			}

			IntentFilter filter = new IntentFilter();
			filter.addAction(BACKUP_CANCEL_CLICK_ACTION);
			filter.addAction(BACKUP_OK_CLICK_ACTION);
			filter.addAction(BACKUP_DELETE_CLICK_ACTION);

			// The receiver is registered once, on the application context. The cancel, ok and
			// delete intents only reach it while it is registered.
			if (!mReceiverRegistered) {
				mContext.registerReceiver(onClickReceiver, filter);
				mReceiverRegistered = true;
			}

			NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
					mContext).setSmallIcon(R.drawable.notify);

			RemoteViews contentView = new RemoteViews(
					context.getPackageName(), R.layout.notify_item);
			// The bar starts at 0 of 100 and the text at "0%".
			contentView.setProgressBar(R.id.notify_progressbar, MAX, MIN, false);
			contentView.setTextViewText(R.id.notify_progress, MIN + "%");

			contentView.setTextViewText(R.id.notify_timestamp_textview,
					mDateFormat.format(new Date()));

			// cancel
			Intent cancelBtnIntent = new Intent(BACKUP_CANCEL_CLICK_ACTION);
			cancelBtnIntent.putExtra(BACKUP_TASKID, taskId);
			// All three PendingIntents use request code 0 but different actions, so they stay
			// distinct; FLAG_UPDATE_CURRENT lets a later task's call replace the stored task id
			// extra.
			PendingIntent mPendingIntent = PendingIntent.getBroadcast(context,
					0, cancelBtnIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			contentView.setOnClickPendingIntent(R.id.notify_cancel,
					mPendingIntent);
			// ok
			Intent okBtnIntent = new Intent(BACKUP_OK_CLICK_ACTION);
			okBtnIntent.putExtra(BACKUP_TASKID, taskId);
			PendingIntent mOkPendingIntent = PendingIntent.getBroadcast(
					context, 0, okBtnIntent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			contentView.setOnClickPendingIntent(R.id.notify_ok, mOkPendingIntent);

			mBuilder.setContent(contentView);

			// delete
			Intent deleteIntent = new Intent(BACKUP_DELETE_CLICK_ACTION);
			deleteIntent.putExtra(BACKUP_TASKID, taskId);
			PendingIntent pendingDeleteIntent = PendingIntent.getBroadcast(
					context, 0, deleteIntent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			mBuilder.setDeleteIntent(pendingDeleteIntent);

			// Ongoing notifications cannot be swiped away while the export runs.
			mBuilder.setOngoing(true);
			mBuilder.setTicker("Backup task running on background.");

			Notification notification = mBuilder.build();
			// The notification id is the task id; the ids in the cache list are how later calls
			// repost or cancel it.
			mNotificationManager.notify(taskId, notification);

			mapAll = new HashMap<String, Object>();
			mapAll.put(NOTIFICATION, notification);
			mapAll.put(FRAGMENT_TIMEl_LINE, fragmentTimeLine);
			mapAll.put(CURRENT_DOWNLOAD_TYPE, currentDownloadType);
			mapAll.put(EXPORT_DATA_TYPE, mExportDataType);
			// Stored boxed as Long; setProgress casts them back to Long and unboxes.
			mapAll.put(VIDEO_FILE_SIZE, videoFileSize);
			mapAll.put(BLACKBOX_FILE_SIZE, blackboxFileSize);
			// The key list starts with just this task id; createNofity appends later ids to it.
			List<Integer> list = new ArrayList<Integer>();
			list.add(taskId);
			mNotifyCache.put(list, mapAll);
			if (fragmentTimeLine != null) {
				// Cleared again on completion, on error, or 20 s after a cancel.
				fragmentTimeLine.setHasBackupTask(true);
			}
		}
	}

	/**
	 * 设置下载进度值,更新通知的ProgressBar
	 * 
	 * @param taskId
	 * @param progress
	 * @param errorCause
	 * @param errorCode
	 */
	public static void setProgress(int taskId, int progress, String errorCause,
			int errorCode) {
		Log.d(TAG, "setProgress(" + taskId + "," + progress + "," + errorCause
				+ "," + errorCode + ")");

		Notification notification;
		FragmentTimeLine fragmentTimeLine;
		DownloadType currentType;
		ExportDataType mExportDataType;
		long videoFileSize;
		long blackboxFileSize;
		Map<String, Object> mapAll = null;
		List<Integer> listTaskId = null;
		
		//根据taskId取出对应的Map和List<Integer>
		for(Entry<List<Integer>, Map<String, Object>> entry : mNotifyCache.entrySet()){
			listTaskId = entry.getKey();
			if(listTaskId.contains(taskId)){
				mapAll = entry.getValue();
				break;
			}
		}
		if(mapAll != null){
			notification = (Notification) mapAll.get(NOTIFICATION);
			fragmentTimeLine = (FragmentTimeLine) mapAll.get(FRAGMENT_TIMEl_LINE);
			currentType = (DownloadType)mapAll.get(CURRENT_DOWNLOAD_TYPE);
			mExportDataType = (ExportDataType) mapAll.get(EXPORT_DATA_TYPE);
			videoFileSize = (Long)mapAll.get(VIDEO_FILE_SIZE);
			blackboxFileSize = (Long)mapAll.get(BLACKBOX_FILE_SIZE);
			
			if (notification != null) {
				// The cached views are changed in place and the same Notification object is
				// reposted each time.
				RemoteViews contentView = notification.contentView;
				// AVI exports show the reported progress directly.
				if (mExportDataType == ExportDataType.VIDEO_AVI) {
					Log.v(TAG, "AVI Progress:" + progress);
					contentView.setProgressBar(R.id.notify_progressbar, MAX,
							progress, false);
					contentView.setTextViewText(R.id.notify_progress, progress
							+ "%");
					// A finished stage switches to the exported state: green subtitle, cancel
					// hidden, ok shown.
					if (progress == MAX) {
						contentView.setTextViewText(R.id.notify_sub_title,
								mContext.getText(R.string.exported));
						contentView.setTextColor(R.id.notify_sub_title,
								Color.GREEN);
						contentView
								.setViewVisibility(R.id.notify_cancel,
										View.GONE);
						contentView.setViewVisibility(R.id.notify_ok,
								View.VISIBLE);

						if (fragmentTimeLine != null) {
							fragmentTimeLine.setHasBackupTask(false);
						}
					}

					// Checked after the completion branch, so a non-zero error code overrides the
					// subtitle even at 100.
					if (errorCode != 0) {
						contentView.setTextViewText(R.id.notify_sub_title,
								errorCause);
						contentView.setTextColor(R.id.notify_sub_title,
								Color.RED);
						contentView
								.setViewVisibility(R.id.notify_cancel,
										View.GONE);
						contentView.setViewVisibility(R.id.notify_ok,
								View.VISIBLE);

						if (fragmentTimeLine != null) {
							fragmentTimeLine.setHasBackupTask(false);
						}
					}
					mNotificationManager.notify(taskId, notification);
				} else if (mExportDataType == ExportDataType.VIDEO_POOL) {
					int allProgress ;
					if(currentType == DownloadType.VIDEO){
						// Example: video 300, blackbox 100, progress 50 gives d = 150, all = 400,
						// bar = 37.
						double d = (1.0 * progress / 100) * videoFileSize;
						double all = 1.0 * (videoFileSize + blackboxFileSize);
						int data = (int)((100 * d)/all);
						allProgress = data;
						
						Log.v(TAG, "Pool Video Progress:" + progress+",All Progress:"+allProgress);
						contentView.setProgressBar(R.id.notify_progressbar, MAX,
								allProgress, false);
						contentView.setTextViewText(R.id.notify_progress, allProgress
								+ "%");
						if (progress == MAX) {
							// Moves the entry to the blackbox stage; only when blackboxFileSize >
							// 0 does it ask the fragment to start the blackbox export, shown in
							// the notification panel.
							mapAll.put(CURRENT_DOWNLOAD_TYPE, DownloadType.BLACKBOX);
							if(blackboxFileSize > 0){
								if(fragmentTimeLine != null){
									fragmentTimeLine.exportBlackbox(ShowPanel.NOTIFIACTION,taskId);
								}
							}else{
								// No blackbox data, so the whole export is done after the video
								// stage.
								contentView.setTextViewText(R.id.notify_sub_title,
										mContext.getText(R.string.exported));
								contentView.setTextColor(R.id.notify_sub_title,
										Color.GREEN);
								contentView
										.setViewVisibility(R.id.notify_cancel,
												View.GONE);
								contentView
										.setViewVisibility(R.id.notify_ok, View.VISIBLE);

								if (fragmentTimeLine != null) {
									fragmentTimeLine.setHasBackupTask(false);
								}
							}
						}
						if (errorCode != 0) {
							contentView.setTextViewText(R.id.notify_sub_title,
									errorCause);
							contentView.setTextColor(R.id.notify_sub_title,
									Color.RED);
							contentView
									.setViewVisibility(R.id.notify_cancel,
											View.GONE);
							contentView
									.setViewVisibility(R.id.notify_ok, View.VISIBLE);

							if (fragmentTimeLine != null) {
								fragmentTimeLine.setHasBackupTask(false);
							}
						}
						// The video stage reposts under the id it was called with.
						mNotificationManager.notify(taskId, notification);
					}else if(currentType == DownloadType.BLACKBOX){
						// Example: video 300, blackbox 100, progress 50 gives d = 350, bar = 87;
						// progress 100 gives 100.
						double d = progress * 1.0 / 100 * blackboxFileSize + videoFileSize;
						double all = 1.0 * (videoFileSize + blackboxFileSize);
						int data = (int)((100 * d)/all);
						allProgress = data;
						
						Log.v(TAG, "Pool Blackbox Progress:" + progress+",All Progress:"+allProgress);
						contentView.setProgressBar(R.id.notify_progressbar, MAX,
								allProgress, false);
						contentView.setTextViewText(R.id.notify_progress, allProgress
								+ "%");
						if (progress == MAX) {
							contentView.setTextViewText(R.id.notify_sub_title,
									mContext.getText(R.string.exported));
							contentView.setTextColor(R.id.notify_sub_title,
									Color.GREEN);
							contentView
									.setViewVisibility(R.id.notify_cancel,
											View.GONE);
							contentView
									.setViewVisibility(R.id.notify_ok, View.VISIBLE);

							if (fragmentTimeLine != null) {
								fragmentTimeLine.setHasBackupTask(false);
							}
						}
						if (errorCode != 0) {
							contentView.setTextViewText(R.id.notify_sub_title,
									errorCause);
							contentView.setTextColor(R.id.notify_sub_title,
									Color.RED);
							contentView
									.setViewVisibility(R.id.notify_cancel,
											View.GONE);
							contentView
									.setViewVisibility(R.id.notify_ok, View.VISIBLE);

							if (fragmentTimeLine != null) {
								fragmentTimeLine.setHasBackupTask(false);
							}
						}
						Log.d(TAG,"taskId:"+listTaskId);
						if(listTaskId != null){
							// 用第一个不同于当前taskId的id更新通知
							for(Integer i : listTaskId){
								// Example: list [5, 6] and blackbox progress for 6 reposts under
								// 5; a list holding only taskId reposts nothing.
								if(i == taskId){
									continue;
								}
								mNotificationManager.notify(i, notification);
								break;
							}
						}
					}

				}
			}
		}
	}

	/**
	 * 所有任务都执行完毕,则删除通知
	 */
	public static void removeAllNotify() {
		List<Integer> list;
		for(Entry<List<Integer>, Map<String, Object>> entry : mNotifyCache.entrySet()){
			
			list = entry.getKey();
			// Ids are cancelled only when a manager is set; the cache is cleared either way.
			if (mNotificationManager != null) {
				for(Integer id : list){
					Log.d(TAG, "removeAllNotify(" + id + ")");
					mNotificationManager.cancel(id);
				}
			}
			
		}
		mNotificationManager = null;
		mNotifyCache.clear();
	}

	/**
	 * 删除缓存中所有任务对应的通知
	 * 
	 * 当Notify的OK按钮被点击时触发
	 */
	public static void removeNotify() {
		Log.d(TAG, "mNotifyCache.size()=" + mNotifyCache.size());
		// Cancels every id of every entry; ConcurrentHashMap iterators tolerate the remove inside
		// the loop, and the final clear empties whatever is left.
		for(Entry<List<Integer>, Map<String, Object>> entry : mNotifyCache.entrySet()){
			List<Integer> list = entry.getKey();
			for(Integer i : list){
				Log.d(TAG, "removeNotify(" + i + ")");
				mNotificationManager.cancel(i); 
			}
			
			mNotifyCache.remove(list);
		}
		mNotifyCache.clear();
		Log.d(TAG, "mNotifyCache.size(void)=" + mNotifyCache.size());
	}

	/**
	 * 取消所有导出任务,并删除对应的通知
	 */
	public static void removeTask() {
		Notification notification;
		Map<String, Object> mapAll;

		Log.d(TAG, "mNotifyCache.size()=" + mNotifyCache.size());
		// For each id in each entry: mark the notification as cancelling, repost it, schedule its
		// removal, and ask the fragment to cancel that task.
		for(Entry<List<Integer>, Map<String, Object>> entry : mNotifyCache.entrySet()){
			List<Integer> list = entry.getKey();
			for(Integer i : list){
				// Every id in one entry reads the same map, so a shared notification is updated
				// and reposted once per id.
				mapAll = entry.getValue();
				if (mapAll != null) {
					notification = (Notification) mapAll.get(NOTIFICATION);
					if (notification != null) {
						Log.d(TAG, "removeTask(" + i + ")");
						// Copied into a final local so the delayed Runnable can capture it.
						final int rId = i;
						RemoteViews contentView = notification.contentView;
						contentView
								.setTextViewText(
										R.id.notify_sub_title,
										mContext.getResources().getString(
												R.string.cancel_exporting));
						contentView.setTextColor(R.id.notify_sub_title,
								Color.RED);
						contentView.setViewVisibility(R.id.notify_cancel,
								View.GONE);
						// Swaps the cancel button for an in-progress indicator until the delayed
						// cancel runs.
						contentView.setViewVisibility(
								R.id.notify_cannel_progressbar, View.VISIBLE);

						mNotificationManager.notify(i, notification);
						final FragmentTimeLine fragmentTimeLine = (FragmentTimeLine) mapAll
								.get(FRAGMENT_TIMEl_LINE);

						// 20秒后取消对应的通知,并清除备份任务标志
						new Handler().postDelayed(new Runnable() {

							@Override
							public void run() {
								Log.d(TAG, "mNotificationManager.cancel(" + rId
										+ ")");
								// Runs 20 s later on the looper of the thread that built the
								// Handler, after the cache entry is already gone.
								mNotificationManager.cancel(rId);
								if (fragmentTimeLine != null) {
									fragmentTimeLine.setHasBackupTask(false);
								}
							}
						}, 20 * 1000);
					}

					// Looked up again outside the notification check, so the task is cancelled
					// even when no notification is cached.
					final FragmentTimeLine fragmentTimeLine = (FragmentTimeLine) mapAll
							.get(FRAGMENT_TIMEl_LINE);
					final int rId = i;
					// 取消导出的任务
					if (fragmentTimeLine != null) {
						// The cancel call is handed to BaseBiz.executeSingle instead of running
						// inline.
						BaseBiz.executeSingle(new Runnable() {

							@Override
							public void run() {
								fragmentTimeLine.cancelBackupTask(rId);
							}
						});
					}
				}
			}
			mNotifyCache.remove(list);
		}
		
		// Clears any entries the loop did not remove.
		mNotifyCache.clear();
		Log.d(TAG, "mNotifyCache.size(void)=" + mNotifyCache.size());
	}

}
