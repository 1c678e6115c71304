package com.ixnovia.net;

/**
 * 旧版设备接口的回放信息推送（IRegisterIOTCListener 回调参数；应用未读取其字段）
 */
public class PBInfo {
}
