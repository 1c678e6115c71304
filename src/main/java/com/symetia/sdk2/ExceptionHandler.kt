/*
 * Logs any throwable at error level with its stack trace under one tag, then swallows it.
 */
package com.symetia.sdk2

import android.util.Log

/**
 * 统一处理后台任务（RxJava、线程池、协程）中抛出的异常：记录到日志，不再向上抛出
 */
object ExceptionHandler {

    private const val TAG = "ExceptionHandler"

    fun handle(throwable: Throwable) {
        Log.e(TAG, throwable.toString(), throwable)
    }
}
