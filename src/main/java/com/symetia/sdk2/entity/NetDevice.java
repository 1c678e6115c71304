/*
 * Lazily creates and caches two separate STNetDevice handles, one for each getter. Both getters
 * are synchronized on the class, so concurrent first calls still yield one instance each.
 */
package com.symetia.sdk2.entity;

import com.symetia.netdevice.STNetDevice;

/**
 * 设备句柄 STNetDevice 的单例工厂：主机和 P2 设备各一个实例
 */
public class NetDevice {

    private static STNetDevice mNetDevice;

    private static STNetDevice mP2NetDevice;

    /**
     * The null check creates the handle on the first call only; each later call returns that same
     * object.
     */
    public static synchronized STNetDevice newSingletonInstance() {
        if (mNetDevice == null) {
            mNetDevice = new STNetDevice();
        }
        return mNetDevice;
    }

    /**
     * This handle is kept apart from the one above, so the two getters never return the same
     * object.
     */
    public static synchronized STNetDevice newP2SingletonInstance() {
        if (mP2NetDevice == null) {
            mP2NetDevice = new STNetDevice();
        }
        return mP2NetDevice;
    }
}
