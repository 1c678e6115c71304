/*
 * Mutable holder for a maintenance fault check result, filled field by field through setters. No
 * field is derived from another, so callers keep the fault list, storage, record details and flags
 * consistent themselves.
 */
package com.symetia.ibase.entity;


import java.util.List;

public class MainTainFault {
    /**
     * This starts null, and the getter returns null rather than an empty list until it is set.
     */
    private List<FaultInfo> standardFaultInfos;
    /**
     * Defaults to false, so a fresh instance reports recording as not normal until
     * setRecordNormal(true) is called.
     */
    private boolean isRecordNormal;
    private StorageInfo storageInfo;
    private RecordInfo recordInfo;

    /**
     * The explicit false matches the Java default; isVerify() stays false until setVerify(true) is
     * called.
     */
    private boolean isVerify = false;

    public List<FaultInfo> getStandardFaultInfos() {
        return standardFaultInfos;
    }

    public void setStandardFaultInfos(List<FaultInfo> standardFaultInfos) {
        this.standardFaultInfos = standardFaultInfos;
    }

    public boolean isRecordNormal() {
        return isRecordNormal;
    }

    public void setRecordNormal(boolean recordNormal) {
        isRecordNormal = recordNormal;
    }

    public StorageInfo getStorageInfo() {
        return storageInfo;
    }

    public void setStorageInfo(StorageInfo storageInfo) {
        this.storageInfo = storageInfo;
    }

    public RecordInfo getRecordInfo() {
        return recordInfo;
    }

    public void setRecordInfo(RecordInfo recordInfo) {
        this.recordInfo = recordInfo;
    }

    public boolean isVerify() {
        return isVerify;
    }

    public void setVerify(boolean verify) {
        isVerify = verify;
    }
}
