/*
 * Shares two static thread pools for background device work. One has a single thread that runs
 * tasks one after another in submission order; the other is sized from the CPU count. Static
 * helpers pass device-message callback registration on to RMNetSDK and read values out of the JSON
 * response strings returned by mNetDevice and mP2NetDevice. When a pool's queue is full, it drops
 * the oldest waiting task. cancelAllTask shuts both pools down and swaps in new ones, so callers
 * should fetch a pool through the getters each time. A reference kept from before the swap points
 * at a shut-down pool, and the discard-oldest policy silently drops any work given to it.
 */
package com.seldetor.video.biz;

import android.util.Log;

import com.symetia.common.STEnumType;
import com.symetia.common.STResponseData;
import com.symetia.netdevice.STNetDeviceCallback;
import com.symetia.rmmiddleware.RMNetSDK;
import com.symetia.sdk2.ExceptionHandler;
import com.symetia.sdk2.biz.IBaseBiz;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseBiz implements IBaseBiz {
    private static final String TAG = "BaseBiz";
    private static final boolean DEBUG = true;

    /**
     * Worked example: with 4 processors the multi pool keeps 5 core threads and grows to at most
     * 9.
     */
    private final static int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    private static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;
    /**
     * Given in seconds: a thread above the core count ends after this long with no work.
     */
    private static final int KEEP_ALIVE = 1;

    /**
     * One counter serves both pools and every pool that cancelAllTask builds, so thread names run
     * "MdvrTask #1", "#2" and so on across all of them without restarting.
     */
    private static final ThreadFactory sThreadFactory = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        public Thread newThread(Runnable r) {
            return new Thread(r, "MdvrTask #" + mCount.getAndIncrement());
        }
    };

    /**
     * This queue holds up to 128 tasks. A LinkedBlockingQueue fills before the pool adds threads
     * beyond CORE_POOL_SIZE, so extra threads start only after 128 tasks are already waiting.
     */
    private static final BlockingQueue<Runnable> sPoolWorkQueue = new LinkedBlockingQueue<Runnable>(
            128);

    /**
     * The field is public and not final because cancelAllTask replaces it. With a single thread,
     * tasks never overlap.
     */
    public static ExecutorService mExecutorServiceSingle = new ThreadPoolExecutor(1, 1, 0L,
            TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(128), sThreadFactory,
            new ThreadPoolExecutor.DiscardOldestPolicy());

    public static ExecutorService mExecutorServiceMulti = new ThreadPoolExecutor(CORE_POOL_SIZE,
            MAXIMUM_POOL_SIZE, KEEP_ALIVE, TimeUnit.SECONDS, sPoolWorkQueue, sThreadFactory,
            new ThreadPoolExecutor.DiscardOldestPolicy());

    /**
     * Submission never blocks and never throws for a full queue; the oldest waiting task is
     * discarded to make room instead.
     */
    public static void executeSingle(Runnable runnable) {
        mExecutorServiceSingle.execute(runnable);
    }

    public static void executeMulti(Runnable runnable) {
        mExecutorServiceMulti.execute(runnable);
    }

    public static ExecutorService getSingleExe() {
        return mExecutorServiceSingle;
    }

    public static ExecutorService getMultiExe() {
        return mExecutorServiceMulti;
    }

    public static void registerDevMsgCallback(STNetDeviceCallback callback) {
        RMNetSDK.registerDevMsgCallback(callback);
    }

    public static void unRegisterDevMsgCallback(STNetDeviceCallback callback) {
        RMNetSDK.unregisterDevMsgCallback(callback);
    }

    /**
     * Returns the ERRORCODE inside the "RESPONSE" object, so {"RESPONSE":{"ERRORCODE":0}} yields
     * 0. If the JSON cannot be parsed or a key is missing, it returns -1.
     */
    public static int queryEventStatus(int channelNum, int[] type) {
        STResponseData respData = mNetDevice.getBackupRecordFileProcess();
        JSONObject jObj;
        int eventStatus = -1;
        try {
            jObj = new JSONObject(respData.getResponseStr());
            JSONObject subObj = jObj.getJSONObject("RESPONSE");
            eventStatus = subObj.getInt("ERRORCODE");
        } catch (JSONException e) {
            ExceptionHandler.INSTANCE.handle(e);
        }
        return eventStatus;
    }

    /**
     * Returns 80 when "PORT" or "PORTLIST" is absent, when the JSON fails to parse, or when the
     * parsed port is 0. The one-element array holds the result so that it can still be read after
     * the try block.
     */
    public static int getWebPort() {
        String key = "MDVR";
        int[] port = new int[1];
        STResponseData respData = mNetDevice
                .getMDVRParam(STEnumType.STNetDevParamType.MDVR_PORT);
        JSONObject jObj;
        try {
            jObj = new JSONObject(respData.getResponseStr());
            JSONObject subObj = jObj.getJSONObject(key);
            if (!subObj.has("PORT"))
                return 80;

            JSONObject childObj = subObj.getJSONObject("PORT");
            if (!childObj.has("PORTLIST"))
                return 80;

            String portList = childObj.getString("PORTLIST");
            // Removes the first and last characters (the list brackets) and then keeps the first
            // comma-separated entry: "[8080,554]" becomes "8080,554" and then "8080".
            portList = portList.substring(1, portList.length() - 1);
            portList = portList.split(",")[0];
            port[0] = Integer.parseInt(portList);
        } catch (JSONException e) {
            ExceptionHandler.INSTANCE.handle(e);
        }
        // This also covers the JSON-failure path, because there port[0] is still 0.
        if (port[0] == 0)
            port[0] = 80;
        return port[0];
    }

    /**
     * Parses the same way as getWebPort but asks mP2NetDevice. A parsed 0 is returned as 0 here,
     * not replaced by 80.
     */
    public static int getP2WebPort() {
        String key = "MDVR";
        STResponseData respData = mP2NetDevice
                .getMDVRParam(STEnumType.STNetDevParamType.MDVR_PORT);
        JSONObject jObj;
        try {
            jObj = new JSONObject(respData.getResponseStr());
            JSONObject subObj = jObj.getJSONObject(key);
            if (!subObj.has("PORT"))
                return 80;

            JSONObject childObj = subObj.getJSONObject("PORT");
            if (!childObj.has("PORTLIST"))
                return 80;

            String portList = childObj.getString("PORTLIST");
            portList = portList.substring(1, portList.length() - 1);
            portList = portList.split(",")[0];
            return Integer.parseInt(portList);

        } catch (JSONException e) {
            ExceptionHandler.INSTANCE.handle(e);
        }
        return 80;
    }

    public static void cancelAllTask() {
        if (DEBUG)
            Log.d(TAG, "cancelAllTask()");
        // shutdown lets tasks that are running or queued finish but refuses new ones, so no task
        // is interrupted.
        mExecutorServiceSingle.shutdown();
        mExecutorServiceMulti.shutdown();

        mExecutorServiceSingle = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(128), sThreadFactory,
                new ThreadPoolExecutor.DiscardOldestPolicy());

        // The new multi pool gets its own work queue, so the old one drains only its own tasks.
        mExecutorServiceMulti = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE,
                KEEP_ALIVE, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(128),
                sThreadFactory, new ThreadPoolExecutor.DiscardOldestPolicy());

        if (DEBUG)
            Log.d(TAG, "cancelAllTask(void)");
    }
}
