package com.ixnovia.net;

/**
 * 旧版设备接口多路回放的回调，交给设备接口的 SetMultiplayInterface；应用未实现其中的方法
 */
public interface MultiplaybackInterface {
}
