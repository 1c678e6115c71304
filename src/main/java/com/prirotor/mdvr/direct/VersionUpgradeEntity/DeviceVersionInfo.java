/*
 * Gson model for one device's version report, mapped from the upper-case JSON keys in the
 * annotations. Reports nest: VERS holds the same type once per slave chip, PVER carries extra
 * module versions and ALGOVERSION lists type and version pairs. Only channelOfDevice can change
 * after parsing; every other field is read through a getter, and a key missing from the JSON
 * leaves its field null or zero.
 */
package com.prirotor.mdvr.direct.VersionUpgradeEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceVersionInfo {
    /**
     * 设备芯片编号
     */
    @SerializedName("CHIPNUM")
    private String chipNumber;

    /**
     * Channel number, sent together with the device type when an upgrade targets one particular
     * chip.
     */
    @SerializedName("DEVCHN")
    private int channelOfDevice;


    /**
     * Numeric device type code, passed to upgradeRwatch alongside the channel.
     */
    @SerializedName("DEVTYPE")
    private int deviceType;

    /**
     * 设备版本信息
     */
    @SerializedName("VERSION")
    private String deviceVersion;
    /**
     * 携带的附加版本信息，没有则为null
     */
    @SerializedName("PVER")
    private ExtraVersion mExtraVersion;
    /**
     * MCU版本，没有则为null
     */
    @SerializedName("MCUVERSION")
    private String mcuVersion;
    /**
     * KERNEL版本，没有则为null
     */
    @SerializedName("KERNEL")
    private String kernelVersion;
    /**
     * 从芯片数目
     */
    @SerializedName("SLAVENUM")
    private int slaveNum;
    /**
     * 从芯片的版本信息不为空的情况下，数组大小为从芯片的数量
     */
    @SerializedName("VERS")
    private List<DeviceVersionInfo> mSlaveDevicesVersions;
    /**
     * 算法版本号数据
     */
    @SerializedName("ALGOVERSION")
    private List<AlgorithmVersion> mAlgorithmVersions;

    public String getChipNumber() {
        return chipNumber;
    }

    public int getChannelOfDevice() {
        return channelOfDevice;
    }

    /**
     * The only setter, letting callers replace the parsed channel before it is used for an
     * upgrade.
     */
    public void setChannelOfDevice(int channelOfDevice) {
        this.channelOfDevice = channelOfDevice;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public ExtraVersion getExtraVersion() {
        return mExtraVersion;
    }

    public String getMcuVersion() {
        return mcuVersion;
    }

    public String getKernelVersion() {
        return kernelVersion;
    }

    public int getSlaveNum() {
        return slaveNum;
    }

    /**
     * Recursive: each element is itself a DeviceVersionInfo and may carry its own nested VERS
     * list.
     */
    public List<DeviceVersionInfo> getSlaveDevicesVersions() {
        return mSlaveDevicesVersions;
    }

    public List<AlgorithmVersion> getAlgorithmVersions() {
        return mAlgorithmVersions;
    }

    /**
     * 额外版本信息类
     */
    public static class ExtraVersion {
        /**
         * RW版本号
         */
        @SerializedName("RWV")
        private String rwatchVersion;
        /**
         * CP4.0版本号
         */
        @SerializedName("CP4")
        private String cp4Version;
        /**
         * 双链码版本号
         */
        @SerializedName("SLAV")
        private List<String> dualSlaVersions;
        /**
         * B3IAT版本号
         */
        @SerializedName("IAT")
        private List<String> B3SlaVersions;
        /**
         * OBD版本号
         */
        @SerializedName("OBDV")
        private String obdVersion;
        /**
         * GDS版本号
         */
        @SerializedName("GDS")
        private String gdsVersion;

        /**
         * The dual lookup in RwatchUpgradeEntity keeps only entries whose value here is non-empty.
         */
        public String getRwatchVersion() {
            return rwatchVersion;
        }

        public List<String> getDualSlaVersions() {
            return dualSlaVersions;
        }

        public List<String> getB3SlaVersions() {
            return B3SlaVersions;
        }
    }

    /**
     * Package-private, so only this package reads the parsed pairs; getVersin keeps its spelling
     * and returns the VER key.
     */
    static class AlgorithmVersion {
        @SerializedName("TYPE")
        private String type;

        @SerializedName("VER")
        private String versin;

        public String getType() {
            return type;
        }

        public String getVersin() {
            return versin;
        }
    }
}
