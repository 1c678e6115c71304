package com.symetia.manager;

/**
 * SDK 的日志输出级别
 */
public enum LogLevel {

    /**
     * No explicit codes: order matters wherever ordinal() is used.
     */
    NORMAL,   // 普通

    DEBUG     // 调试
}
