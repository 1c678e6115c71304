package com.ixnovia.net;

/**
 * 旧版设备接口的六轴传感器数据推送，字段与新版 com.symetia.ibase.entity.X6Info 相同
 */
public class X6Info extends com.symetia.ibase.entity.X6Info {
}
