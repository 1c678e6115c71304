/*
 * Shows one ongoing Android progress notification for a backup export and keeps it in step with
 * the export. createNofity registers the click receiver, builds a RemoteViews layout at 0%, posts
 * it under the task id and caches the notification together with the fragment, export type,
 * current download phase and both file sizes in the static mNotifyCache, keyed by a list of task
 * ids. A follow-up task (newTaskId differing from taskId) is only appended to that list, so later
 * setProgress calls with either id find the same entry. The cancel and ok buttons route through
 * onClickReceiver to removeTask and removeNotify. All state is static: one cache, one manager and
 * one context per process.
 */
package com.com.timeline;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.seldetor.video.biz.BaseBiz;
import com.symetia.ibase.entity.ExportDataType;
import com.prirotor.mdvr.direct.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class NotifyManager {
    private static final String TAG = "NotifyManager";
    /**
     * Gates the verbose per-call logs; several Log.d calls below log regardless of it.
     */
    private static final boolean DEBUG = true;
    private static final String CURRENT_DOWNLOAD_TYPE = "mCurrentDownloadType";
    private static final String EXPORT_DATA_TYPE = "mExportDataType";
    private static final String VIDEO_FILE_SIZE = "videoFileSize";
    private static final String BLACKBOX_FILE_SIZE = "blackboxFileSize";
    private static final String NOTIFICATION = "notification";
    private static final String FRAGMENT_TIMEl_LINE = "mFragmentTimeLine";
    /**
     * Taken from the first createNofity call and kept until removeAllNotify sets it back to null
     * together with clearing the cache, so whenever the cache holds an entry the manager is set.
     */
    private static NotificationManager mNotificationManager;
    /**
     * Progress bounds in percent; a new notification starts at MIN of MAX.
     */
    private static final int MIN = 0;
    private static final int MAX = 100;

    /**
     * key(task ids),value(notification and export state).
     */
    private static ConcurrentHashMap<List<Integer>, Map<String, Object>> mNotifyCache = new ConcurrentHashMap<List<Integer>, Map<String, Object>>();

    /**
     * Formats the wall-clock time written into a new notification's timestamp view.
     */
    private static SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Custom actions for the cancel button, the ok button and the notification's delete intent;
     * onClickReceiver is registered for all three and tells them apart by action string.
     */
    private static final String BACKUP_CANCEL_CLICK_ACTION = "BACKUP_CANCEL_CLICK_ACTION";
    private static final String BACKUP_OK_CLICK_ACTION = "BACKUP_OK_CLICK_ACTION";
    private static final String BACKUP_DELETE_CLICK_ACTION = "BACKUP_DELETE_CLICK_ACTION";
    /**
     * Extra carrying the task id on each click intent; onReceive only logs it, with -1 when it is
     * absent.
     */
    private static final String BACKUP_TASKID = "backTaskId";

    /**
     * Application context from the first createNofity, used by setProgress and removeTask to load
     * strings.
     */
    private static Context mContext;

    /**
     * Broadcast receiver for button clicks on the notification.
     */
    public static BroadcastReceiver onClickReceiver = new BroadcastReceiver() {
        // Acts on every cached entry, not just the task named by the extra: cancel goes to
        // removeTask, ok to removeNotify, and delete is only logged.
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "onReceive(" + intent.getIntExtra(BACKUP_TASKID, -1) + ")");
            if (intent.getAction().equals(BACKUP_CANCEL_CLICK_ACTION)) {
                if (DEBUG) {
                    Log.d(TAG, "onReceive( cancel )");
                }
                removeTask();
            } else if (intent.getAction().equals(BACKUP_OK_CLICK_ACTION)) {
                if (DEBUG) {
                    Log.d(TAG, "onReceive( ok )");
                }
                removeNotify();
            } else if (intent.getAction().equals(BACKUP_DELETE_CLICK_ACTION)) {
                if (DEBUG) {
                    Log.d(TAG, "onReceive( delete )");
                }
            }

        }
    };

    /**
     * Either starts a new notification (taskId == newTaskId) or attaches newTaskId to the entry
     * that already holds taskId. Example: createNofity(7, 7, ...) posts notification 7 under key
     * [7]; a later createNofity(7, 9, ..., BLACKBOX) turns that key into [7, 9] and sets the phase
     * to BLACKBOX without posting anything.
     */
    public static void createNofity(NotificationManager notificationManager, int taskId,
            int newTaskId, Context context, FragmentTimeLine fragmentTimeLine,
            ExportDataType exportDataType, long videoFileSize, long blackboxFileSize,
            DownloadType downloadType) {
        // Only the first manager is kept; later arguments are ignored until removeAllNotify resets
        // the field.
        if (mNotificationManager == null) {
            mNotificationManager = notificationManager;
        }

        if (mContext == null) {
            mContext = context.getApplicationContext();
        }
        Log.d(TAG, "createNofity() taskid=" + String.valueOf(taskId) + " newtaskid=" + newTaskId);
        // Follow-up path: the first entry whose key list contains taskId gets the new phase and
        // id; if no entry does, the call returns with nothing changed and no receiver registered.
        if (taskId != newTaskId) {
            Set<Entry<List<Integer>, Map<String, Object>>> notifyCacheSet = mNotifyCache.entrySet();
            for (Entry<List<Integer>, Map<String, Object>> lastEntry : notifyCacheSet) {
                List<Integer> keys = lastEntry.getKey();
                Map<String, Object> values = lastEntry.getValue();
                if (keys.contains(taskId)) {
                    values.put(CURRENT_DOWNLOAD_TYPE, downloadType);
                    keys.add(newTaskId);
                    return;
                }
            }
            return;
        } else {
            // A new task replaces every earlier one: all cached notifications are cancelled and
            // the cache emptied, so only this task's entry exists afterwards.
            removeNotify();
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BACKUP_CANCEL_CLICK_ACTION);
        intentFilter.addAction(BACKUP_OK_CLICK_ACTION);
        intentFilter.addAction(BACKUP_DELETE_CLICK_ACTION);

        // Apps targeting API levels above 33 must state whether a runtime-registered receiver is
        // exported, hence the three-argument overload there; older levels use the two-argument
        // form. Registration uses the caller's context, not the application context.
        if (Build.VERSION.SDK_INT > 33) {
            context.registerReceiver(onClickReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(onClickReceiver, intentFilter);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext)
                .setSmallIcon(R.drawable.notify);

        // This layout becomes the notification's contentView; setProgress and removeTask later
        // edit that same RemoteViews and re-post it.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notify_item);

        // Indeterminate is false, so the bar shows a fixed 0 of 100.
        remoteViews.setProgressBar(R.id.notify_progressbar, MAX, MIN, false);
        remoteViews.setTextViewText(R.id.notify_progress, MIN + "%");
        remoteViews.setTextViewText(R.id.notify_timestamp_textview,
                mDateFormat.format(new Date()));

        // All three PendingIntents use request code 0 but differ by action, so they stay distinct;
        // FLAG_UPDATE_CURRENT makes a later task overwrite the taskId extra in each of them.
        Intent cancleIntent = new Intent(NotifyManager.BACKUP_CANCEL_CLICK_ACTION);
        cancleIntent.putExtra(BACKUP_TASKID, taskId);
        PendingIntent cancelPendingIntent = PendingIntent.getBroadcast(context, 0, cancleIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.notify_cancel, cancelPendingIntent);

        Intent okIntent = new Intent(NotifyManager.BACKUP_OK_CLICK_ACTION);
        okIntent.putExtra(BACKUP_TASKID, taskId);
        PendingIntent okPendingIntent = PendingIntent.getBroadcast(context, 0, okIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.notify_ok, okPendingIntent);

        builder.setContent(remoteViews);

        Intent deleteIntent = new Intent(NotifyManager.BACKUP_DELETE_CLICK_ACTION);
        deleteIntent.putExtra(BACKUP_TASKID, taskId);
        PendingIntent deletePendingIntent = PendingIntent.getBroadcast(context, 0, deleteIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setDeleteIntent(deletePendingIntent);

        // Ongoing keeps the notification from being swiped away while the export runs; it goes
        // away through cancel(taskId).
        builder.setOngoing(true);
        builder.setTicker("Backup task running on background.");

        Notification notification = builder.build();
        // The task id doubles as the notification id, which cancel(taskId) and the re-posts in
        // setProgress and removeTask depend on.
        mNotificationManager.notify(taskId, notification);

        Map<String, Object> cacheValue = new HashMap<String, Object>();

        cacheValue.put(NOTIFICATION, notification);
        cacheValue.put(FRAGMENT_TIMEl_LINE, fragmentTimeLine);
        cacheValue.put(CURRENT_DOWNLOAD_TYPE, downloadType);
        cacheValue.put(EXPORT_DATA_TYPE, exportDataType);
        // Sizes are boxed to Long here; setProgress unboxes them with a Long cast and uses them to
        // weight the two pool phases.
        cacheValue.put(VIDEO_FILE_SIZE, videoFileSize);
        cacheValue.put(BLACKBOX_FILE_SIZE, blackboxFileSize);
        // The key list is mutable because a follow-up createNofity appends further task ids to it.
        List<Integer> listTaskId = new ArrayList<Integer>();
        listTaskId.add(taskId);
        mNotifyCache.put(listTaskId, cacheValue);
        // Marks the fragment as running a backup; setProgress and removeTask clear this flag when
        // the task ends.
        if (fragmentTimeLine != null) {
            fragmentTimeLine.setHasBackupTask(true);
        }
    }

    /**
     * Finds the cache entry holding taskId, updates its bar and text by export type, and re-posts
     * it. progress is read as 0..100 with 100 meaning done; a non-zero errorCode is applied after
     * the completion state, so an error overrides the exported text when both arrive together. Ids
     * not in the cache are ignored.
     */
    public static void setProgress(int taskId, int progress, String errorMsg, int errorCode) {
        if (DEBUG) {
            Log.d(TAG, "setProgress(" + taskId + "," + progress + "," + errorMsg + "," + errorCode
                    + ")");
        }
        FragmentTimeLine fragmentTimeLine = null;
        Map<String, Object> cacheValue = null;
        List<Integer> listTaskId = null;
        Set<Entry<List<Integer>, Map<String, Object>>> notifyCacheSet = mNotifyCache.entrySet();
        for (Entry<List<Integer>, Map<String, Object>> lastEntry : notifyCacheSet) {
            List<Integer> keys = lastEntry.getKey();
            // The loop breaks on the match, so listTaskId ends as the matching key list whenever
            // cacheValue is found.
            listTaskId = keys;
            if (keys.contains(taskId)) {
                cacheValue = lastEntry.getValue();
                break;
            }
        }
        if (cacheValue == null) {
            return;
        }
        Notification notification = (Notification) cacheValue.get(NOTIFICATION);
        fragmentTimeLine = (FragmentTimeLine) cacheValue.get(FRAGMENT_TIMEl_LINE);
        DownloadType currentDownloadType = (DownloadType) cacheValue.get(CURRENT_DOWNLOAD_TYPE);
        ExportDataType exportDataType = (ExportDataType) cacheValue.get(EXPORT_DATA_TYPE);
        long fileVideoSize = (Long) cacheValue.get(VIDEO_FILE_SIZE);
        long fileBlackboxSize = (Long) cacheValue.get(BLACKBOX_FILE_SIZE);
        if (notification != null) {
            // contentView is the RemoteViews given by createNofity; it is edited in place and the
            // same Notification object is posted again.
            RemoteViews remoteViews = notification.contentView;
            // Single-file AVI export: the task's own progress is the overall progress.
            if (exportDataType == ExportDataType.VIDEO_AVI) {
                if (DEBUG) {
                    Log.v(TAG, "AVI Progress:" + progress);
                }
                remoteViews.setProgressBar(R.id.notify_progressbar, MAX, progress, false);
                remoteViews.setTextViewText(R.id.notify_progress, progress + "%");
                // Completion: green exported text, cancel hidden, ok shown so the user can dismiss
                // through removeNotify, and the fragment told no backup is running.
                if (progress == 100) {
                    remoteViews.setTextViewText(R.id.notify_sub_title,
                            mContext.getText(R.string.exported));
                    remoteViews.setTextColor(R.id.notify_sub_title, Color.GREEN);
                    remoteViews.setViewVisibility(R.id.notify_cancel, View.GONE);
                    remoteViews.setViewVisibility(R.id.notify_ok, View.VISIBLE);
                    if (fragmentTimeLine != null) {
                        fragmentTimeLine.setHasBackupTask(false);
                    }
                }
                if (errorCode != 0) {
                    remoteViews.setTextViewText(R.id.notify_sub_title, errorMsg);
                    remoteViews.setTextColor(R.id.notify_sub_title, Color.RED);
                    remoteViews.setViewVisibility(R.id.notify_cancel, View.GONE);
                    remoteViews.setViewVisibility(R.id.notify_ok, View.VISIBLE);
                    if (fragmentTimeLine != null) {
                        fragmentTimeLine.setHasBackupTask(false);
                    }
                }
                mNotificationManager.notify(taskId, notification);
            } else if (exportDataType == ExportDataType.VIDEO_POOL) {
                if (currentDownloadType == DownloadType.VIDEO) {
                    // The video phase fills the first video/(video+blackbox) share of the bar.
                    // Example: video 300, blackbox 100, progress 50 gives 0.5*300*100/400 = 37.5,
                    // cast to 37; progress 100 gives 75. With both sizes 0 the quotient is NaN and
                    // the int cast yields 0.
                    int allProgress = (int) ((1.0 * progress / 100.0 * fileVideoSize * 100.0) / (fileVideoSize + fileBlackboxSize));
                    if (DEBUG) {
                        Log.v(TAG, "Pool Video Progress:" + progress + ",All Progress:" + allProgress);
                    }
                    remoteViews.setProgressBar(R.id.notify_progressbar, MAX, allProgress, false);
                    remoteViews.setTextViewText(R.id.notify_progress, allProgress + "%");
                    // End of the video phase: the cached phase flips to BLACKBOX so later updates
                    // use the second formula; when there is a blackbox file the fragment starts
                    // that export with the NOTIFIACTION panel, otherwise the whole task completes
                    // here.
                    if (progress == 100) {
                        cacheValue.put(CURRENT_DOWNLOAD_TYPE, DownloadType.BLACKBOX);
                        if (fileBlackboxSize > 0) {
                            if (fragmentTimeLine != null) {
                                fragmentTimeLine.exportBlackbox(ShowPanel.NOTIFIACTION, taskId);
                            }
                        } else {
                            remoteViews.setTextViewText(R.id.notify_sub_title,
                                    mContext.getText(R.string.exported));
                            remoteViews.setTextColor(R.id.notify_sub_title, Color.GREEN);
                            remoteViews.setViewVisibility(R.id.notify_cancel, View.GONE);
                            remoteViews.setViewVisibility(R.id.notify_ok, View.VISIBLE);
                            if (fragmentTimeLine != null) {
                                fragmentTimeLine.setHasBackupTask(false);
                            }
                        }
                    }
                    if (errorCode != 0) {
                        remoteViews.setTextViewText(R.id.notify_sub_title, errorMsg);
                        remoteViews.setTextColor(R.id.notify_sub_title, Color.RED);
                        remoteViews.setViewVisibility(R.id.notify_cancel, View.GONE);
                        remoteViews.setViewVisibility(R.id.notify_ok, View.VISIBLE);
                        if (fragmentTimeLine != null) {
                            fragmentTimeLine.setHasBackupTask(false);
                        }
                    }
                    mNotificationManager.notify(taskId, notification);
                } else if (currentDownloadType == DownloadType.BLACKBOX) {
                    // The blackbox phase starts from the video share and fills the rest. Example:
                    // video 300, blackbox 100, progress 50 gives (50+300)*100/400 = 87.5, cast to
                    // 87; progress 100 gives 100.
                    int allProgress = (int) (((1.0 * progress / 100.0 * fileBlackboxSize) + fileVideoSize)
                            * 100.0 / (fileVideoSize + fileBlackboxSize));
                    if (DEBUG) {
                        Log.v(TAG, "Pool Blackbox Progress:" + progress + ",All Progress:"
                                + allProgress);
                    }
                    remoteViews.setProgressBar(R.id.notify_progressbar, MAX, allProgress, false);
                    remoteViews.setTextViewText(R.id.notify_progress, allProgress + "%");
                    if (progress == 100) {
                        remoteViews.setTextViewText(R.id.notify_sub_title,
                                mContext.getText(R.string.exported));
                        remoteViews.setTextColor(R.id.notify_sub_title, Color.GREEN);
                        remoteViews.setViewVisibility(R.id.notify_cancel, View.GONE);
                        remoteViews.setViewVisibility(R.id.notify_ok, View.VISIBLE);
                        if (fragmentTimeLine != null) {
                            fragmentTimeLine.setHasBackupTask(false);
                        }
                    }
                    if (errorCode != 0) {
                        remoteViews.setTextViewText(R.id.notify_sub_title, errorMsg);
                        remoteViews.setTextColor(R.id.notify_sub_title, Color.RED);
                        remoteViews.setViewVisibility(R.id.notify_cancel, View.GONE);
                        remoteViews.setViewVisibility(R.id.notify_ok, View.VISIBLE);
                        if (fragmentTimeLine != null) {
                            fragmentTimeLine.setHasBackupTask(false);
                        }
                    }
                    // Blackbox updates are posted under the first id in the key list other than
                    // taskId, so with key [7, 9] and taskId 9 the change lands on notification 7;
                    // key != taskId unboxes and compares values. If the list holds only taskId,
                    // nothing is posted.
                    Log.d(TAG, "taskId:" + listTaskId);
                    if (listTaskId != null) {
                        for (Integer key : listTaskId) {
                            if (key != taskId) {
                                mNotificationManager.notify(key, notification);
                                break;
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Cancels every id of every entry, then drops both the manager and the cache, so the next
     * createNofity starts over with the manager it is given. The manager check covers a call made
     * before any createNofity or after an earlier removeAllNotify.
     */
    public static void removeAllNotify() {
        Set<Entry<List<Integer>, Map<String, Object>>> notifyCacheSet = mNotifyCache.entrySet();
        for (Entry<List<Integer>, Map<String, Object>> lastEntry : notifyCacheSet) {
            List<Integer> keys = lastEntry.getKey();
            if (mNotificationManager != null) {
                for (Integer taskId : keys) {
                    Log.d(TAG, "removeAllNotify(" + taskId + ")");
                    mNotificationManager.cancel(taskId);
                }
            }
        }
        mNotificationManager = null;
        mNotifyCache.clear();
    }

    /**
     * Cancels every posted notification and empties the cache; runs when a new task starts and
     * when ok is tapped. ConcurrentHashMap's iterator allows the remove inside the loop, and the
     * final clear empties whatever the loop did not remove.
     */
    public static void removeNotify() {
        Log.d(TAG, "mNotifyCache.size()=" + mNotifyCache.size());
        Set<Entry<List<Integer>, Map<String, Object>>> notifyCacheSet = mNotifyCache.entrySet();
        for (Entry<List<Integer>, Map<String, Object>> lastEntry : notifyCacheSet) {
            List<Integer> keys = lastEntry.getKey();
            for (Integer taskId : keys) {
                Log.d(TAG, "removeNotify(" + taskId + ")");
                mNotificationManager.cancel(taskId);
            }
            mNotifyCache.remove(keys);
        }
        mNotifyCache.clear();
        Log.d(TAG, "mNotifyCache.size(void)=" + mNotifyCache.size());
    }

    /**
     * Puts each cached notification into its cancelling state, removes it from view 20 seconds
     * later, and empties the cache at once. Every id in a key list gets the cancel layout and its
     * own delayed cancel, so key [7, 9] posts and later cancels both 7 and 9. Because the cache is
     * cleared immediately, later setProgress calls for these ids return without effect.
     */
    public static void removeTask() {
        Log.d(TAG, "mNotifyCache.size()=" + mNotifyCache.size());
        Set<Entry<List<Integer>, Map<String, Object>>> notifyCacheSet = mNotifyCache.entrySet();
        for (Entry<List<Integer>, Map<String, Object>> lastEntry : notifyCacheSet) {
            List<Integer> keys = lastEntry.getKey();
            for (final Integer taskId : keys) {
                Map<String, Object> values = lastEntry.getValue();
                if (values != null) {
                    Notification notification = (Notification) values.get(NOTIFICATION);
                    if (notification != null) {
                        Log.d(TAG, "removeTask(" + taskId + ")");
                        RemoteViews remoteViews = notification.contentView;
                        remoteViews.setTextViewText(R.id.notify_sub_title, mContext.getResources()
                                .getString(R.string.cancel_exporting));
                        remoteViews.setTextColor(R.id.notify_sub_title, Color.RED);
                        remoteViews.setViewVisibility(R.id.notify_cancel, View.GONE);
                        // Cancel is hidden and a separate progress bar shown; the ok button is
                        // left as it was.
                        remoteViews.setViewVisibility(R.id.notify_cannel_progressbar, View.VISIBLE);
                        mNotificationManager.notify(taskId, notification);

                        final FragmentTimeLine fragmentTimeLine = (FragmentTimeLine) values
                                .get(FRAGMENT_TIMEl_LINE);
                        // new Handler() binds to the calling thread's Looper, so this needs a
                        // thread that has one; onReceive runs on the main thread.
                        Handler handler = new Handler();
                        // Dismiss the cancelled notification after 20 seconds
                        handler.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                Log.d(TAG, "mNotificationManager.cancel(" + taskId + ")");
                                mNotificationManager.cancel(taskId);
                                // The fragment's backup flag is cleared only when the delayed
                                // cancel runs, not when cancel is tapped.
                                if (fragmentTimeLine != null) {
                                    fragmentTimeLine.setHasBackupTask(false);
                                }
                            }
                        }, 20000);
                    }
                    FragmentTimeLine fragmentTimeLine = (FragmentTimeLine) values
                            .get(FRAGMENT_TIMEl_LINE);
                    if (fragmentTimeLine != null) {
                        BaseBiz.executeSingle(new Runnable() {

                            @Override
                            public void run() {
                            }
                        });
                    }
                }
            }
            mNotifyCache.remove(keys);
        }
        mNotifyCache.clear();
        Log.d(TAG, "mNotifyCache.size(void)=" + mNotifyCache.size());
    }
}
