package com.ixnovia.net;

/**
 * 旧版设备接口的一路 IO 状态推送，字段与新版 com.symetia.ibase.entity.IOInfo 相同
 */
public class IOInfo extends com.symetia.ibase.entity.IOInfo {
}
