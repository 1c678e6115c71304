package com.symetia.ibase.utils;

/**
 * JSON 解析工具：设备维护检测信息的解析和 JSON 数组到对象列表的转换 (analysisFaultInfo, json2List of
 * the app's TextUtils, which this joins).
 */
public class IGsonUtils extends StringUtils {
}
