/*
 * Interface fields are implicitly static and final, so every implementer shares the same two
 * device handles, fetched once when the interface is initialized.
 */
package com.symetia.sdk2.biz;

import com.symetia.netdevice.STNetDevice;
import com.symetia.sdk2.entity.NetDevice;

/**
 * 业务实现类共用的设备句柄：mNetDevice 为主机（MDVR），mP2NetDevice 为 P2 客流设备
 */
public interface IBaseBiz {

    STNetDevice mNetDevice = NetDevice.newSingletonInstance();

    STNetDevice mP2NetDevice = NetDevice.newP2SingletonInstance();
}
