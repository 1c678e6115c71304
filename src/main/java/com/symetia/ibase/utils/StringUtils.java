package com.symetia.ibase.utils;

import com.prirotor.mdvr.direct.util.TextUtils;

/**
 * 字符串与检测工具：空值判断、取控件文本、按帧率/分辨率/画质估算码率、故障类型名称、
 * 检测结果计数、摄像头与通知权限判断。The methods are those of the app's TextUtils, which this class extends.
 */
public class StringUtils extends TextUtils {
}
