package com.prirotor.mdvr.direct.entity;

/**
 * One IP camera row of the IPC upgrade and reset dialogs: its channel, current version, whether it
 * is ticked, the task id and the last result (code and text).
 */
public class IPCUpgradeEntity {

    /**
     * Channel identifies the camera row. The result fields are overwritten by each new outcome.
     */
    private int channel;
    /**
     * The getter and setter names follow the field's spelling, so rename all three together.
     */
    private String currentVerison;
    /**
     * Marks the camera as chosen for the next upgrade or reset.
     */
    private boolean checked;
    private int taskId;
    /**
     * 0 until a result is set, because int fields start at 0.
     */
    private int errorCode;
    private String description;

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getCurrentVerison() {
        return currentVerison;
    }

    public void setCurrentVerison(String currentVerison) {
        this.currentVerison = currentVerison;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        // For logs; lists every field, taskId included.
        return "IPCUpgradeEntity{channel=" + channel + ", currentVerison=" + currentVerison + ", checked=" + checked
                + ", taskId=" + taskId + ", errorCode=" + errorCode + ", description=" + description + "}";
    }
}
