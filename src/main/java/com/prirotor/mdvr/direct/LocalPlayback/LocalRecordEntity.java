package com.prirotor.mdvr.direct.LocalPlayback;

/**
 * A recording downloaded to the phone: its file name and path, and the start and end times of day
 * (HHmmss) read from the name.
 */
public class LocalRecordEntity {

    private String fileName;
    private String absPath;
    /**
     * Both times are kept as the strings given, in HHmmss form, and are not parsed. For example,
     * "083015" is 8:30:15.
     */
    private String startTime;
    private String endTime;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getAbsPath() {
        return absPath;
    }

    public void setAbsPath(String absPath) {
        this.absPath = absPath;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
