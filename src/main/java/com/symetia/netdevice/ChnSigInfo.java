package com.symetia.netdevice;

/**
 * 通道与摄像头信号源的对应：chn 为设备通道号（从 1 开始），sig 为切换到的信号源
 */
public class ChnSigInfo {

    /**
     * Channel numbers start at 1, so subtract 1 before indexing zero-based arrays.
     */
    public int chn;

    public int sig;
}
