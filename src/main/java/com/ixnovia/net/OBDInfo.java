package com.ixnovia.net;

/**
 * 旧版设备接口的OBD 数据推送，字段与新版 com.symetia.ibase.entity.OBDInfo 相同
 */
public class OBDInfo extends com.symetia.ibase.entity.OBDInfo {
}
