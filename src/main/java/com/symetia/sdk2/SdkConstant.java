/*
 * Shares one single-thread executor, which PreviewImpl uses to run stream pause calls one at a
 * time.
 */
package com.symetia.sdk2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SdkConstant {
    public static final ExecutorService mSingleExecutorServiceToGetConfig = Executors.newSingleThreadScheduledExecutor();
}
