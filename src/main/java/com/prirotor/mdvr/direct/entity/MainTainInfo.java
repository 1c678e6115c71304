package com.prirotor.mdvr.direct.entity;

import com.symetia.ibase.entity.FaultInfo;

import java.util.List;

/**
 * Unlike MainTainFault it has no record-normal or verify flag and adds the last maintenance time
 * as a plain string.
 */
public class MainTainInfo {
    private List<FaultInfo> faultInfos;
    private StorageInfo storageInfo;
    private RecordInfo recordInfo;
    /**
     * Kept as text, so no parsing or time zone handling happens here; null until set.
     */
    private String mainTainLastTime;

    /**
     * Returns the stored list itself, so callers changing it change this object's state.
     */
    public List<FaultInfo> getFaultInfos() {
        return faultInfos;
    }

    public void setFaultInfos(List<FaultInfo> faultInfos) {
        this.faultInfos = faultInfos;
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
}
