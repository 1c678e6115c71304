/*
 * Holds the whole device status report as parsed from JSON, with each annotated key mapped to one
 * module object or to an array of them. Modules that appear once, such as GPS, ACC, Bluetooth and
 * serial, are single fields. Communication, WiFi, camera, storage, IO and central server records
 * are arrays. The private module fields are reached only through the getters, while voltage,
 * temperature, speed, speed unit and isHasVo are public fields set by the constructor.
 */
package com.prirotor.mdvr.direct.c6d_entity;

import com.google.gson.annotations.SerializedName;
import com.prirotor.mdvr.direct.entity.BluetoothEntity;

import java.io.Serializable;

public class DeviceStatusC6d implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * GPS实时信息
     */
    @SerializedName("GPSM")
    private GpsInfoEntity gpsInfoEntity;

    /**
     * 通信模块信息
     */
    @SerializedName("WLM")
    private CommunicateEntity[] communicateEntities;

    /**
     * WiFi信息
     */
    @SerializedName("WFM")
    private WifiInfoC6d[] wifiInfos;

    /**
     * Camear模块
     */
    @SerializedName("CHS")
    private CameraInfoC6d[] cameraInfos;

    /**
     * 存储模块
     */
    @SerializedName("STOR")
    private StorageInfoC6d[] storageInfos;

    /**
     * ACC record under key VKS; AccInfoC6d then reads its own flag from key CK inside this object.
     */
    @SerializedName("VKS")
    private AccInfoC6d accInfo;

    /**
     * IO状态信息
     */
    @SerializedName("IOS")
    private IoInfo[] ioInfos;

    /**
     * 蓝牙状态信息
     */
    @SerializedName("BTM")
    private BluetoothEntity bluetoothEntity;

    /**
     * serial info
     */
    @SerializedName("SERIAL")
    private SerialInfo serialInfo;

    /**
     * centerServerInfos
     */
    @SerializedName("CMSC")
    private CenterServerInfo[] centerServerInfos;

    /**
     * These fields have no SerializedName annotation and are assigned directly by the constructor.
     */
    public String voltage;
    public String temperature;
    public String speed;
    public String speedUnit;
    public boolean isHasVo;

    /**
     * Sets only the five plain fields, so every module field stays null after this constructor.
     */
    public DeviceStatusC6d(String voltage, String temperature, String speed, String speedUnit, boolean isHasVo) {
        this.voltage = voltage;
        this.temperature = temperature;
        this.speed = speed;
        this.speedUnit = speedUnit;
        this.isHasVo = isHasVo;
    }

    /**
     * The getters return the arrays themselves, so a caller's changes to elements are seen here;
     * each may be null when its key was absent from the parsed JSON.
     */
    public CommunicateEntity[] getCommunicateEntities() {
        return communicateEntities;
    }

    public WifiInfoC6d[] getWifiInfos() {
        return wifiInfos;
    }

    public GpsInfoEntity getGpsInfoEntity() {
        return gpsInfoEntity;
    }

    public BluetoothEntity getBluetoothEntity() {
        return bluetoothEntity;
    }

    public CameraInfoC6d[] getCameraInfos() {
        return cameraInfos;
    }

    public StorageInfoC6d[] getStorageInfos() {
        return storageInfos;
    }

    public AccInfoC6d getAccInfo() {
        return accInfo;
    }

    public IoInfo[] getIoInfos() {
        return ioInfos;
    }

    public CenterServerInfo[] getCenterServerInfos() {
        return centerServerInfos;
    }

    public SerialInfo getSerialInfo() {
        return serialInfo;
    }
}
