/*
 * Holds one P2 installation record as a mutable bean: install position, P2 and TOF version
 * strings, a checked flag, a description, an error code and a task id. Each field is read and
 * written through a getter and setter pair, and the class has no logic beyond defaults and
 * toString.
 */
package com.prirotor.mdvr.direct.p2common;

/**
 * 安装P2记录
 */
public class P2InstallItem {
    private int mInstallPosition;//安装位置
    private String mP2Version;//p2版本
    private String mP2TOFVersion;//p2 TOF版本
    private boolean isChecked;//是否选中
    private String description;//说明
    private int errorCode;//错误码
    /**
     * Starts at -1 until setTaskId is called; neither constructor changes it. errorCode likewise
     * starts at 0.
     */
    private int taskId = -1;

    /**
     * Leaves the strings null, position and errorCode 0, isChecked false and taskId -1.
     */
    public P2InstallItem() {

    }

    public int getInstallPosition() {
        return mInstallPosition;
    }

    public void setInstallPosition(int installPosition) {
        this.mInstallPosition = installPosition;
    }

    /**
     * Sets five of the seven fields; errorCode stays 0 and taskId stays -1.
     */
    public P2InstallItem(int installPosition, String mP2Version, String mP2TOFVersion, boolean isChecked, String description) {
        this.mInstallPosition = installPosition;
        this.mP2Version = mP2Version;
        this.mP2TOFVersion = mP2TOFVersion;
        this.isChecked = isChecked;
        this.description = description;
    }

    public String getP2Version() {
        return mP2Version;
    }

    public void setP2Version(String p2Version) {
        this.mP2Version = p2Version;
    }

    public String getP2TOFVersion() {
        return mP2TOFVersion;
    }

    public void setP2TOFVersion(String p2TOFVersion) {
        this.mP2TOFVersion = p2TOFVersion;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }


    @Override
    public String toString() {
        // Prints all seven fields under their field names, including the m prefix, for logging.
        return "P2InstallItem [mInstallPosition=" + mInstallPosition + ", mP2Version=" + mP2Version + ", mP2TOFVersion="
                + mP2TOFVersion + ", isChecked=" + isChecked + ", description=" + description + ", errorCode=" + errorCode
                + ", taskId=" + taskId + "]";
    }

}
