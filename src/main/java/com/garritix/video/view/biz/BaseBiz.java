/*
 * Gives business classes two shared static thread pools and static wrappers around the two
 * MyDvrNet instances inherited from IBaseBiz. The single pool runs tasks one at a time in
 * submission order, and the multi pool runs them in parallel. cancelAllTask swaps both for fresh
 * pools, so callers should fetch an executor through the getters each time rather than keep one.
 */
package com.garritix.video.view.biz;

import android.util.Log;

import com.ixnovia.net.IRegisterIOTCListener;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class BaseBiz implements IBaseBiz{
	private  static final String TAG = BaseBiz.class.getSimpleName();
	private static final boolean DEBUG = true;
	private static final int CPU_COUNT = Runtime.getRuntime()
			.availableProcessors();
	/**
	 * With 4 processors the multi pool keeps 5 core threads, grows to 9, and lets each extra
	 * thread idle for KEEP_ALIVE seconds before it exits.
	 */
	private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
	private static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;
	private static final int KEEP_ALIVE = 1;

	/**
	 * One counter serves both pools, so thread names are numbered across the two of them.
	 */
	private static final ThreadFactory sThreadFactory = new ThreadFactory() {
		private final AtomicInteger mCount = new AtomicInteger(1);

		@Override
		public Thread newThread(Runnable r) {
			return new Thread(r, "MdvrTask #" + mCount.getAndIncrement());
		}
	};

	/**
	 * The queue is bounded at 128, so the multi pool starts threads beyond the core count only
	 * once this queue is full.
	 */
	private static final BlockingQueue<Runnable> sPoolWorkQueue = new LinkedBlockingQueue<Runnable>(
			128);

	/**
	 * When 128 tasks are already waiting, DiscardOldestPolicy silently drops the oldest waiting
	 * task to admit the new one, and the caller gets no error.
	 */
	public static ExecutorService mExecutorServiceSingle = new ThreadPoolExecutor(
			1, 1, 0, TimeUnit.MILLISECONDS,
			new LinkedBlockingQueue<Runnable>(128), sThreadFactory,
			new ThreadPoolExecutor.DiscardOldestPolicy());

	public static ExecutorService mExecutorServiceMulti = new ThreadPoolExecutor(
			CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE, TimeUnit.SECONDS,
			sPoolWorkQueue, sThreadFactory,
			new ThreadPoolExecutor.DiscardOldestPolicy());

	public BaseBiz() {
	}

	public static void executeSingle(Runnable cmd) {
		mExecutorServiceSingle.execute(cmd);
	}

	public static void executeMulti(Runnable cmd) {
		mExecutorServiceMulti.execute(cmd);
	}

	public static ExecutorService getSingleExe() {
		return mExecutorServiceSingle;
	}

	public static ExecutorService getMultiExe() {
		return mExecutorServiceMulti;
	}

	public static boolean registerIOTCListener(IRegisterIOTCListener listener) {
		return mDvrNet.registerIOTCListener(listener);
	}

	public static boolean unregisterIOTCListener(IRegisterIOTCListener listener) {
		return mDvrNet.unregisterIOTCListener(listener);
	}

	public static boolean registerP2IOTCListener(IRegisterIOTCListener listener) {
		return mP2DvrNet.registerIOTCListener(listener);
	}

	public static boolean unregisterP2IOTCListener(IRegisterIOTCListener listener) {
		return mP2DvrNet.unregisterIOTCListener(listener);
	}

	public static int queryEventStatus(int nChannel, int[] pEventStatus) {
		return mDvrNet.GetEventStatus(nChannel, pEventStatus);
	}

	public static int getWebPort() {
		// The port comes back through a one-element out array and the call's own return value is
		// ignored, so if nothing is written the result is 0.
		int[] nWebPort = new int[1];
		mDvrNet.GetWebPort(nWebPort);
		return nWebPort[0];
	}

	public static int getP2WebPort() {
		int[] nWebPort = new int[1];
		mP2DvrNet.GetWebPort(nWebPort);
		return nWebPort[0];

	}
	/**
	 * shutdownNow() drops queued tasks and interrupts running ones; new submissions go to the
	 * fresh pools created below.
	 */
	public static void cancelAllTask(){
		if (DEBUG) Log.d(TAG, "cancelAllTask()");
		// After shutdownNow, any reference still held to an old pool discards further submissions
		// silently, because DiscardOldestPolicy does nothing on a shut-down executor. Running
		// tasks that ignore interruption keep going.
		mExecutorServiceSingle.shutdownNow();
		mExecutorServiceMulti.shutdownNow();
		mExecutorServiceSingle = new ThreadPoolExecutor(
				1, 1, 0, TimeUnit.MILLISECONDS,
				new LinkedBlockingQueue<Runnable>(128), sThreadFactory,
				new ThreadPoolExecutor.DiscardOldestPolicy());
				
		// This reuses sPoolWorkQueue, which shutdownNow() has already drained of the old pool's
		// tasks.
		mExecutorServiceMulti = new ThreadPoolExecutor(
				CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE, TimeUnit.SECONDS,
				sPoolWorkQueue, sThreadFactory,
				new ThreadPoolExecutor.DiscardOldestPolicy());
	
		if (DEBUG) Log.d(TAG, "cancelAllTask(void)");
	}
}
