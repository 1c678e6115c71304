package com.ixnovia.net;

/**
 * 旧版设备接口的脉冲计数推送，字段与新版 com.symetia.ibase.entity.PluseInfo 相同
 */
public class PluseInfo extends com.symetia.ibase.entity.PluseInfo {
}
