/*
 * Mutable maintenance info holder with the same fault list, storage and record details as
 * MainTainFault, plus the last maintenance time as a string. It also nests a Gson-mapped UtcEntity
 * for the device clock.
 */
package com.symetia.ibase.entity;


import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MainTainInfo {
    private List<FaultInfo> standardFaultInfos;
    private StorageInfo storageInfo;
    private RecordInfo recordInfo;
    /**
     * The time is kept as a raw String with no format applied here, so any parsing is left to
     * callers.
     */
    private String mainTainLastTime;

    public List<FaultInfo> getStandardFaultInfos() {
        return standardFaultInfos;
    }

    public void setStandardFaultInfos(List<FaultInfo> standardFaultInfos) {
        this.standardFaultInfos = standardFaultInfos;
    }

    public RecordInfo getRecordInfo() {
        return recordInfo;
    }

    public void setRecordInfo(RecordInfo recordInfo) {
        this.recordInfo = recordInfo;
    }

    public String getMainTainLastTime() {
        return mainTainLastTime;
    }

    public void setMainTainLastTime(String mainTainLastTime) {
        this.mainTainLastTime = mainTainLastTime;
    }

    public StorageInfo getStorageInfo() {
        return storageInfo;
    }

    public void setStorageInfo(StorageInfo storageInfo) {
        this.storageInfo = storageInfo;
    }

    /**
     * 设备当前时间（UTC 秒数）和时区（分钟数加单位字符，如 "480M"，由 DateUtils.converTime 解析）
     */
    public static class UtcEntity {

        /**
         * Gson fills these fields from UTCTIME and TIMEZONE. With no setters or constructor,
         * values come only from deserialization, and a missing key leaves 0 or null.
         */
        @SerializedName("UTCTIME")
        private long currentTime;

        @SerializedName("TIMEZONE")
        private String utcZone;

        public long getCurrentTime() {
            return currentTime;
        }

        public String getUtcZone() {
            return utcZone;
        }
    }
}
