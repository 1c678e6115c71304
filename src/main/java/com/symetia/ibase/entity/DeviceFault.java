/*
 * Read-only fault record filled by deserialization, with numeric values such as count, coordinates
 * and speed kept as strings. Because it is Serializable, every field must stay a serializable
 * type.
 */
package com.symetia.ibase.entity;

import java.io.Serializable;

/**
 * 维护平台上报的一条设备故障：设备芯片号、车牌、故障类型与次数、最后时间、位置和维修状态；
 * faultReason 为诊断信息（JSON 对象时含故障原因和维修建议）
 */
public class DeviceFault implements Serializable {

    /**
     * Serialized copies written with a different value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String chipCode;

    private String carLicense;

    private int faultType;

    private String faultCount;

    private String lastTime;

    private String lng;

    private String lat;

    private String altitude;

    private String direction;

    private String speed;

    /**
     * 2 为已维修
     */
    private int repairState;

    /**
     * Declared as Object because the payload may be a JSON object or another value; callers must
     * check its runtime type before casting.
     */
    private Object faultReason;

    public String getChipCode() {
        return chipCode;
    }

    public String getCarLicense() {
        return carLicense;
    }

    public int getFaultType() {
        return faultType;
    }

    public String getFaultCount() {
        return faultCount;
    }

    public String getLastTime() {
        return lastTime;
    }

    public String getLng() {
        return lng;
    }

    public String getLat() {
        return lat;
    }

    public String getAltitude() {
        return altitude;
    }

    public String getDirection() {
        return direction;
    }

    public String getSpeed() {
        return speed;
    }

    public int getRepairState() {
        return repairState;
    }

    public Object getFaultReason() {
        return faultReason;
    }
}
