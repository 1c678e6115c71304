/*
 * Gson target for one log setting; the level enum maps the device's numeric strings to constants,
 * and setters let the level and duration be changed.
 */
package com.symetia.netdevice;

import com.google.gson.annotations.SerializedName;

/**
 * 设备日志配置（LOGCFG）中的一项：模块名、日志级别和生效时长（秒）
 */
public class LogLevelInfo {

    /**
     * 日志级别，设备以数字 0~4 表示
     */
    public enum LogLevel {

        /**
         * The annotation makes Gson read and write "0" instead of the constant name; an unknown
         * number parses to null.
         */
        @SerializedName("0")
        ERROR(0),

        @SerializedName("1")
        WARN(1),

        @SerializedName("2")
        INFO(2),

        @SerializedName("3")
        NORMAL(3),

        @SerializedName("4")
        DEBUG(4);

        private int value;

        LogLevel(int value) {
            this.value = value;
        }

        /**
         * Matches the serialized number; for example, DEBUG gives 4.
         */
        public int getValue() {
            return value;
        }
    }

    @SerializedName("MODULE")
    private String moduleName;

    @SerializedName("LEVEL")
    private LogLevel level;

    @SerializedName("TIME")
    private int timeAvailable;

    public String getModuleName() {
        return moduleName;
    }

    public LogLevel getLevel() {
        return level;
    }

    public void setLevel(LogLevel level) {
        this.level = level;
    }

    public void setTimeAvailable(int timeAvailable) {
        this.timeAvailable = timeAvailable;
    }
}
