package com.prirotor.mdvr.direct.calibrate.dsm_adas.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the "CAMS" array the recorder reports in DEVINFOCHANGEUPLOAD: which AI camera
 * ("ADAS" or "DSM") the status belongs to. Filled by Gson only.
 */
public class CameraStatusEntity {
    @SerializedName("NAME")
    private String name;

    /**
     * Null when the entry has no NAME key.
     */
    public String getName() {
        return name;
    }
}
