/*
 * Single-method callback that delivers a message type with raw bytes and two ints.
 */
package com.symetia.netdevice;

import com.symetia.netdevice.devtype.STNetDevMsgType;

/**
 * 设备消息回调（登录、任务进度、状态推送等）
 */
public interface STNetDeviceCallback {

    void deviceMsgCallback(STNetDevMsgType msgType, byte[] data, int len, int context);
}
