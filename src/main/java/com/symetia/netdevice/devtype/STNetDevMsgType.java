package com.symetia.netdevice.devtype;

/**
 * 设备、实时流和回放回调的消息类型；getValue() 为本地库回调时传来的消息号
 */
public enum STNetDevMsgType {

    /**
     * From here on ordinal() is value - 1 (NMSG_JSON is ordinal 0, value 1), but NMSG_OTHER_MSG
     * breaks this, so map callback numbers by getValue().
     */
    NMSG_JSON(1),   // 设备推送的 JSON 消息

    NMSG_DEV_ONLINE(2),   // 设备上线

    NMSG_DEV_OFFLINE(3),   // 设备离线

    NMSG_DEV_CODE(4),   // 设备返回码

    NMSG_VIDEO_STREAM(5),   // 视频数据

    NMSG_FILE_HEAD(6),   // 文件头

    NMSG_DISCONNECT(7),   // 连接断开

    NMSG_PLAY_END(8),   // 回放结束

    NMSG_KILL(9),   // 连接被踢

    NMSG_SWITCH_STREAM(10),   // 码流切换

    NMSG_BUFFERING(11),   // 缓冲中

    NMSG_PLAYING(12),   // 播放中

    NMSG_REG_ONLINE(13),   // 注册上线

    NMSG_REG_OFFLINE(14),   // 注册离线

    NMSG_TASK_STOP(15),   // 任务停止

    NMSG_YUV_DATA(16),   // YUV 数据

    NMSG_TRANS_DATA(17),   // 透传数据

    NMSG_TALK_BREAK(18),   // 对讲中断

    NMSG_TALK_START(19),   // 对讲开始

    NMSG_TASK_COMPLTED(20),   // 任务完成

    NMSG_STATUS_NOTIFY(21),   // 状态通知

    NMSG_TASK_FAILED(22),   // 任务失败

    NMSG_PROXY_MSG(23),   // 代理消息

    NMSG_FPS_INFO(24),   // 帧率信息

    NMSG_VIDEO_STATE_SUCCESS(25),   // 视频打开成功

    NMSG_VIDEO_STATE_FAILED(26),   // 视频打开失败

    /**
     * Declared last but numbered 0, so it is ordinal 26 with value 0.
     */
    NMSG_OTHER_MSG(0);   // 其他消息

    /**
     * Set once in the constructor and never changed afterwards.
     */
    private int value;

    STNetDevMsgType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
