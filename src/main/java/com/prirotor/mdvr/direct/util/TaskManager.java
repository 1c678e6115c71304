/*
 * Keeps TaskEntity objects in a static ConcurrentHashMap keyed by task id, so any thread can add,
 * look up or remove tasks without extra locking. Entries last for the life of the process until
 * removeTask or removeAll drops them.
 */
package com.prirotor.mdvr.direct.util;

import android.util.Log;

import com.prirotor.mdvr.direct.entity.TaskEntity;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class TaskManager {

    private static final boolean DEBUG = true;
    private static final String TAG = "TaskManager";

    public static final String ACTION_TASK = "taskManager";
    public static final String INTENT_TASK = "intentTask";

    /**
     *  id, 进度
     */

    private static ConcurrentMap<Integer, TaskEntity> cache = new ConcurrentHashMap<Integer, TaskEntity>();

    public static void addTask(TaskEntity obj) {
        // A task whose id is already present replaces the old entry.
        cache.put(obj.getTaskId(), obj);
    }

    public static void removeTask(int taskId) {
        Log.d(TAG, "removeTask(" + taskId + ") " + cache );
        cache.remove(taskId);
        Log.d(TAG, "removeTask(void) " + cache );
    }

    public static TaskEntity queryProgressByTaskId(int taskId) {
        return cache.get(taskId);
    }

    public static Set<Integer> queryAllTaskId() {
        // Returns the map's live key view, which reflects later changes; removing an id from it
        // removes that task.
        return cache.keySet();
    }

    public static void removeAll() {
        cache.clear();
    }
}
