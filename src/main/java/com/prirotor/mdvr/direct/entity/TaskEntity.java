package com.prirotor.mdvr.direct.entity;

/**
 * State of one device task (export, import, upgrade, download) as polled: its id, progress in
 * percent, last result code (see ErrorCode) and, for downloads, where the finished file lies.
 */
public class TaskEntity {

    private int taskId;
    /**
     * As last polled. It only moves when a new poll result is set.
     */
    private int progress;
    /**
     * 0 until the first poll result sets it.
     */
    private int errorCode;
    /**
     * Null until set, so tasks other than downloads leave it null.
     */
    private String finishedDownloadPath;

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getFinishedDownloadPath() {
        return finishedDownloadPath;
    }

    public void setFinishedDownloadPath(String finishedDownloadPath) {
        this.finishedDownloadPath = finishedDownloadPath;
    }

    @Override
    public String toString() {
        // For logs; shows every field of the last poll.
        return "TaskEntity{taskId=" + taskId + ", progress=" + progress + ", errorCode=" + errorCode
                + ", finishedDownloadPath=" + finishedDownloadPath + "}";
    }
}
