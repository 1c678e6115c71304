/*
 * Top-level Gson model of device modules. Each field maps one JSON key to a module model:
 * Bluetooth under BTM, CAN box under CANBOX, IO inputs under IOS, remote devices under RDM, eSIM
 * under ESIM and serial ports under DEVSERIAL. A key missing from the response leaves its getter
 * returning null.
 */
package com.prirotor.mdvr.direct.entity;

import com.google.gson.annotations.SerializedName;
import com.prirotor.mdvr.direct.c6d_entity.IoInfo;
import com.prirotor.mdvr.direct.calibrate.bsd_side.RemoteDevice;

/**
 * Json 响应
 *
 */


public class DeviceInfo {

    @SerializedName("BTM")
    private BluetoothEntity bluetoothEntity;

    @SerializedName("CANBOX")
    private CanBoxEntity mCanBoxEntity;

    @SerializedName("IOS")
    private IoInfo[] ioInfos;

    @SerializedName("RDM")
    private RemoteDevice[] mRemoteDevices;

    @SerializedName("ESIM")
    private EsimEntity mEsimEntity;

    // 串口配置信息.
    @SerializedName("DEVSERIAL")
    private DevSerialEntity[] mSerialEntities;

    public EsimEntity getEsimEntity() {
        return mEsimEntity;
    }

    public BluetoothEntity getBluetoothEntity() {
        return bluetoothEntity;
    }

    public CanBoxEntity getCanBoxEntity() {
        return mCanBoxEntity;
    }

    public IoInfo[] getIoInfos() {
        return ioInfos;
    }

    public RemoteDevice[] getRemoteDevices() {
        return mRemoteDevices;
    }

    public DevSerialEntity[] getSerialEntities() {
        return mSerialEntities;
    }

}
