/*
 * Gson-mapped holder that adds three integer ADAS values to AdasHeightEntity, each bound to a
 * short JSON key by @SerializedName and starting at 0; the getters and setters only read and write
 * those fields.
 */
package com.prirotor.mdvr.direct.calibrate.dsm_adas.entity;

import com.google.gson.annotations.SerializedName;

public class AdasHeightEntityN9M20 extends AdasHeightEntity {
    /*--------adas参数--------*/
    //左侧报警区域
    @SerializedName("ADLN")
    private  int leftDistence = 0;
    //车头的宽度
    @SerializedName("VWTH")
    private  int carHeadWidth = 0;
    //车头的长度
    @SerializedName("ADBH")
    private int carHeadLength = 0;


    public  int getLeftDistence() {
        return leftDistence;
    }

    public  void setLeftDistence(int leftDistence) {
        this.leftDistence = leftDistence;
    }

    public  int getCarHeadWidth() {
        return carHeadWidth;
    }

    public  void setCarHeadWidth(int carHeadWidth) {
        this.carHeadWidth = carHeadWidth;
    }

    public  int getCarHeadLength() {
        return carHeadLength;
    }

    public  void setCarHeadLength(int carHeadLength) {
        this.carHeadLength = carHeadLength;
    }

}
