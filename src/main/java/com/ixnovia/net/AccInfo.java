package com.ixnovia.net;

/**
 * 旧版设备接口的ACC（点火）状态推送，字段与新版 com.symetia.ibase.entity.AccInfo 相同
 */
public class AccInfo extends com.symetia.ibase.entity.AccInfo {
}
