/*
 * Started service that, every 5 seconds beginning at once, polls the status of each task id known
 * to TaskManager. For each task, it asks BaseBiz for an error code and a progress value and stores
 * them on the task's TaskEntity. It then posts a TaskProgressEntity on the default EventBus and
 * updates the notification through NotifyManager. onDestroy cancels the task and timer, so polling
 * stops with the service.
 */
package com.prirotor.mdvr.direct.util;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.com.timeline.NotifyManager;
import com.seldetor.video.biz.BaseBiz;
import com.prirotor.mdvr.direct.common.ErrorCode;
import com.prirotor.mdvr.direct.entity.TaskEntity;
import com.prirotor.mdvr.direct.entity.TaskProgressEntity;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class ScheduleService extends Service {
    private static final String TAG = "ScheduleService";
    private static final boolean DEBUG = true;
    private static final int period = 5000;
    private Timer mTimer = new Timer();
    private TimerTask mTimerTask;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mTimerTask = new TimerTask() {

            @Override
            public void run() {
                java.util.Iterator<Integer> iter = TaskManager.queryAllTaskId().iterator();
                while (iter.hasNext()) {
                    int taskId = iter.next();
                    // One-element array that queryEventStatus fills with the task's current
                    // progress.
                    int[] pint = new int[1];
                    int errorCode = BaseBiz.queryEventStatus(taskId, pint);
                    // status 13 stops this polling round
                    if (errorCode == 13) {
                        // return leaves run entirely, so tasks after this one wait for the next
                        // tick.
                        return;
                    }
                    if (DEBUG) Log.d(TAG, "taskId=" + taskId + ",progress=" + pint[0]);
                    final TaskEntity entity = TaskManager.queryProgressByTaskId(taskId);
                    // A task id with no entity also ends this round, skipping the remaining ids.
                    if (entity == null) return;
                    entity.setErrorCode(errorCode);
                    // Progress only rises: a stored 80 stays 80 if this poll reports 60.
                    if (pint[0] > entity.getProgress())
                        entity.setProgress(pint[0]);
                    final TaskProgressEntity progressEvent = new TaskProgressEntity();
                    progressEvent.setEntity(entity);
                    EventBus.getDefault().post(progressEvent);
                    NotifyManager.setProgress(entity.getTaskId(), entity.getProgress(), getApplicationContext().getText(ErrorCode.parseCode(entity.getErrorCode())).toString(), entity.getErrorCode());
                }
            }
        };
        mTimer.schedule(mTimerTask, 0, period);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);

    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy()");
        super.onDestroy();
        if (null != mTimerTask) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (null != mTimer) {
            mTimer.cancel();
            mTimer = null;
        }
    }

}
