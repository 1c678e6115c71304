package com.symetia.sdk2;

/**
 * SDK 的构建渠道；为 "fake" 时 GeneralImpl 改用 GeneralFake
 */
public class BuildConfigHelper {

    /**
     * A static final String is a compile-time constant, so code that reads it keeps the value it
     * was compiled with.
     */
    public static final String FLAVOR = "real";
}
