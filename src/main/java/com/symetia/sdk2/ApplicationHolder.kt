package com.symetia.sdk2

import android.app.Application

/**
 * 保存应用的 Application，供没有 Context 的代码使用（在 MyApp.onCreate 中设置）
 */
object ApplicationHolder {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException rather than
     * returning null.
     */
    lateinit var application: Application
}
