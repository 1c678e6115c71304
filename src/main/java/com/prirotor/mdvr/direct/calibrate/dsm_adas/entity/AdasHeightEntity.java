package com.prirotor.mdvr.direct.calibrate.dsm_adas.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The recorder's MDVR-IAP object for ADAS calibration: camera mounting height (forward and
 * backward ADAS) and its unit (0 = centimetres, 1 = inches). Read and written whole with Gson.
 */
public class AdasHeightEntity {
    //前向adas安装高度
    @SerializedName("ADHT")
    private int height = 0;
    //后向adas安装高度
    @SerializedName("BADHT")
    private int backwardAdasHeight = 0;
    //单位 0-cm 1-inch
    @SerializedName("UNIT")
    private int heightUnit = 0;

    /**
     * Forward height in the unit given by getHeightUnit. No conversion is made here.
     */
    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getBackwardAdasHeight() {
        return backwardAdasHeight;
    }

    public void setBackwardAdasHeight(int backwardAdasHeight) {
        this.backwardAdasHeight = backwardAdasHeight;
    }

    public int getHeightUnit() {
        return heightUnit;
    }

    /**
     * Only 0 (cm) and 1 (inch) are meaningful. Other values are stored as given.
     */
    public void setHeightUnit(int heightUnit) {
        this.heightUnit = heightUnit;
    }
}
