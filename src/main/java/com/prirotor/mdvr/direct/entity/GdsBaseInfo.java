/*
 * Carries three version and type strings as a plain value holder; each stays null until its setter
 * runs, and nothing here checks or parses the text.
 */
package com.prirotor.mdvr.direct.entity;

public class GdsBaseInfo {

    private String gdsVersion;
    private String obdVersion;
    private String engineType;

    public String getGdsVersion() {
        return gdsVersion;
    }

    public void setGdsVersion(String gdsVersion) {
        this.gdsVersion = gdsVersion;
    }

    public String getObdVersion() {
        return obdVersion;
    }

    public void setObdVersion(String obdVersion) {
        this.obdVersion = obdVersion;
    }

    public String getEngineType() {
        return engineType;
    }

    public void setEngineType(String engineType) {
        this.engineType = engineType;
    }
}
