package com.prirotor.mdvr.direct.util;

import com.prirotor.mdvr.direct.common.Constant;

/**
 * Crash reports: the folder under which MyApp writes them (LOG_PATH/logs/).
 */
public class CrashHandler {

    /**
     * Built on Constant.ROOT_PATH, so it moves with that root.
     */
    public static final String LOG_PATH = Constant.ROOT_PATH + "/Crash";
}
