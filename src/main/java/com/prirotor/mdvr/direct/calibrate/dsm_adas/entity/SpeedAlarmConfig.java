/*
 * Plain holder of seven int settings, exposed through getters and setters with no validation or
 * other logic. The fields are package-private, so classes in the same package can also read and
 * write them directly, bypassing the setters. Each starts at Java's default of 0 until it is set.
 */
package com.prirotor.mdvr.direct.calibrate.dsm_adas.entity;

/**
 * 速度报警配置类
 */
public class SpeedAlarmConfig {

    int EN;

    int AS;

    int SV;

    int UN;

    int SF;

    int AT;

    int VT;

    public int getEN() {
        return EN;
    }

    public void setEN(int EN) {
        this.EN = EN;
    }

    public int getAS() {
        return AS;
    }

    public void setAS(int AS) {
        this.AS = AS;
    }

    public int getSV() {
        return SV;
    }

    public void setSV(int SV) {
        this.SV = SV;
    }

    public int getUN() {
        return UN;
    }

    public void setUN(int UN) {
        this.UN = UN;
    }

    public int getSF() {
        return SF;
    }

    public void setSF(int SF) {
        this.SF = SF;
    }

    public int getAT() {
        return AT;
    }

    public void setAT(int AT) {
        this.AT = AT;
    }

    public int getVT() {
        return VT;
    }

    public void setVT(int VT) {
        this.VT = VT;
    }
}
