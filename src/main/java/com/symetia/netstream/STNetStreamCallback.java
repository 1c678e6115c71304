/*
 * Receives live stream messages as a typed message, raw bytes, their length and a context int.
 */
package com.symetia.netstream;

import com.symetia.netdevice.devtype.STNetDevMsgType;

/**
 * 实时流消息回调
 */
public interface STNetStreamCallback {

    void netstreamCallback(STNetDevMsgType msgType, byte[] data, int len, int context);
}
