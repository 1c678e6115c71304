/*
 * Holds metadata for one captured picture: a fixed position and its name, the file path, file
 * name, timestamp and picture index. The fixed-position flag is derived rather than set directly:
 * the int setter raises it for any nonzero value.
 */
package com.prirotor.mdvr.direct.maintenance;

public class CameraPictureBean {

    private int fixedPosition;
    private String fixedPositionName;
    private boolean isFixedPosition;
    private String path;
    private String fileName;
    private String timeStamp;
    private int pictureIndex;


    public int getPictureIndex() {
        return pictureIndex;
    }

    public void setPictureIndex(int pictureIndex) {
        this.pictureIndex = pictureIndex;
    }

    public String getFixedPositionName() {
        return fixedPositionName;
    }

    public void setFixedPositionName(String fixedPositionName) {
        this.fixedPositionName = fixedPositionName;
    }

    public boolean isFixedPosition() {
        return isFixedPosition;
    }

    /**
     * Private, so the flag can only be changed through the int overload below.
     */
    private void setFixedPosition(boolean fixedPosition) {
        isFixedPosition = fixedPosition;
    }

    public int getFixedPosition() {
        return fixedPosition;
    }

    public void setFixedPosition(int fixedPosition) {
        // The flag is only ever raised here, never cleared: setting 3 and then 0 leaves
        // isFixedPosition() true while getFixedPosition() returns 0.
        if (fixedPosition != 0) {
            setFixedPosition(true);
        }
        this.fixedPosition = fixedPosition;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
