package com.symetia.netdevice.devtype;

/**
 * requestCtrl 命令字枚举
 */
public enum STNetRequestCtrlEventType {

    REMOVE_DRIVER_CHECK_FILE(1),   // 删除驾驶员认证文件

    DELETE_SCHOOLBUS_ALARM_MP3_FILE(3),   // 删除校车报警语音文件

    DELETE_AI_ALARM_MP3_FILE(4),   // 删除AI报警语音文件

    DELETE_VIDEO_ENCRYPT_KEY(5),   // 清除视频加密秘钥

    IMPORT_VIDEO_ENCRYPT_KEY(6),   // 导入视频加密秘钥

    UPGRADE_POWER_BOX(7),   // Power升级

    UPGRADE_CP7AI(8),   // CP7AI升级

    IMPORT_CAN_CONFIG(9),   // 导入CAN配置

    EXPORT_CAN_CONFIG(10),   // 导出CAN配置

    IMPORT_FANCE_CONFIG(11),   // 导入电子围栏配置

    EXPORT_FANCE_CONFIG(12),   // 导出电子围栏配置

    IMPORT_NETWORK_CONFIG(13),   // 导入网络配置

    EXPORT_NETWORF_CONFIG(14),   // 导出网络配置

    IMPORT_526_PARAM_CONFIG(15),   // 导入参数配置

    EXPORT_526_PARAM_CONFIG(16),   // 导出参数配置

    EXPORT_COLLISION_RECORDS(17),   // 导出碰撞记录

    EXPORT_1062_USER_LOG_20(18),   // 导出用户日志20

    START_AVM_CALIBRATE(19),   // 开始AVM校准

    GET_AVM_CALIBRATE_STATUS(20),   // 获取AVM校准状态

    IMPORT_AVM_CONFIG(21),   // 导入AVM配置

    EXPORT_AVM_CONFIG(22),   // 导出AVM配置

    IMPORT_WATER_MARK(23),   // 导入水印

    UPGRADE_CAR_TYPE_FILE_IN_USB(24),   // 导入车型文件 (USB导入)

    UPGRADE_CAR_TYPE_FILE_WITH_ID(25),   // 导入车型文件 (按ID)

    UPGRADE_TPZ_SCREEN(26),   // TPZ屏升级

    RESTORE_DEFAULT_ANDROID_DEVICE(27),   // 恢复默认

    UPGRADE_EXTRA_BOX(28),   // 拓展版升级

    UPGRADE_MOTION_SENSOR(29),    // 运动传感器升级

    CLEAR_CAR_TYPE_FILE(30),   // 清空车型文件

    GET_CAR_MODEL_LIST(31),   // 获取车型列表

    SET_CAR_MODEL(32),   // 设置设备车型

    IMPORT_AVM_BOX_CONFIG(33),   // 导入AVM Box配置信息

    EXPORT_AVM_BOX_CONFIG(34),   // 导出AVM Box配置信息

    IMPORT_UPGRADE_PUBLIC_KEY(35),   // 导入升级公钥

    CLEAR_UPGRADE_PUBLIC_KEY(36),   // 清空升级公钥

    /**
     * Values run 1 and 3 to 36, then 38; nothing here uses 2 or 37, so a new entry should take a
     * value no other constant holds.
     */
    UPGRADE_OFF_MAP(38),   // 脱机图升级

    ;



    /**
     * The wire value of the command; the constant's ordinal differs from it because the numbering
     * has gaps.
     */
    private int type;

    /**
     * STNetRequestCtrlEventType 构造函数
     * @param type 命令字的值
     */
    STNetRequestCtrlEventType(int type) {
        this.type = type;
    }

    /**
     * 获取命令字枚举的值
     * @return 命令字的值
     */
    public int getValue() {
        // Gives the number sent to the device; use this, not ordinal(), which would be off from
        // the second constant on.
        return type;
    }

    /**
     * 获取命令字的string
     * @return 命令字值的string
     */
    @Override
    public String toString() {
        // Returns the numeric value rather than the constant name, so REMOVE_DRIVER_CHECK_FILE
        // prints as "1"; string concatenation and logging of a constant yield the number.
        return String.valueOf(this.type);
    }

}
