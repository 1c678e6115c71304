/*
 * Extends the base version reply with more module versions read by Gson, plus two transient rwatch
 * fields the app fills itself. getRwatch prefers the locally set value over the one the parent
 * holds.
 */
package com.symetia.ibase.entity;

import com.google.gson.annotations.SerializedName;
import com.prirotor.mdvr.direct.entity.VersionInfoEntity;

/**
 * 设备版本信息（GETDEVVERSIONINFO 的 RESPONSE）：在 VersionInfoEntity 的各模块版本之外，
 * 还有控制盒、GPS、OBD 车型文件、电源盒、通信模块、第二个 R-Watch 的版本和错误码
 */
public class DeviceVersionInfoEntity extends VersionInfoEntity {

    @SerializedName("CTRLBOX")
    private String controlBoxVersion;

    @SerializedName("GPS")
    private String gpsVersion;

    @SerializedName("OBDFILE")
    private String obdFileVersion;

    @SerializedName("POWERBOX")
    private String powerBox;

    /**
     * 通信模块版本，每个模块一项
     */
    @SerializedName("CELLMODULE")
    private String[] cellModule;

    /**
     * 第一个 R-Watch 的版本；未从 RWV 读到时由多路 R-Watch 版本查询填入
     */
    private transient String rwatch;

    /**
     * Transient like rwatch, so only setRwatch2 fills it; otherwise it is null.
     */
    private transient String rwatch2;

    /**
     * 左、右两台 Veyes 声光报警器的版本（主机声光版本为 SLAV）
     */
    @SerializedName("LSLAV")
    private String leftSoundLightAlarm;

    @SerializedName("RSLAV")
    private String rightSoundLightAlarm;

    /**
     * 0 when the reply has no ERRORCODE, since int fields default to zero.
     */
    @SerializedName("ERRORCODE")
    private int errorCode;

    public String getControlBoxVersion() {
        return controlBoxVersion;
    }

    public String getGpsVersion() {
        return gpsVersion;
    }

    public String getObdFileVersion() {
        return obdFileVersion;
    }

    public String getPowerBox() {
        return powerBox;
    }

    public String[] getCellModule() {
        return cellModule;
    }

    /**
     * Once setRwatch stores a non-null value, that value wins; setting null again brings back the
     * parent class's value.
     */
    @Override
    public String getRwatch() {
        return rwatch != null ? rwatch : super.getRwatch();
    }

    /**
     * Leaves the parent's value unchanged; only the override above reads this field.
     */
    public void setRwatch(String rwatch) {
        this.rwatch = rwatch;
    }

    public String getRwatch2() {
        return rwatch2;
    }

    public void setRwatch2(String rwatch2) {
        this.rwatch2 = rwatch2;
    }

    public String getLeftSoundLightAlarm() {
        return leftSoundLightAlarm;
    }

    public String getRightSoundLightAlarm() {
        return rightSoundLightAlarm;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
