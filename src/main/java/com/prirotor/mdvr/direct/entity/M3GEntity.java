/*
 * Gson-mapped pair of nested objects read from the JSON keys "M3M" and "MP". The accessors pass
 * the references straight through, so a field stays null when its key is absent.
 */
package com.prirotor.mdvr.direct.entity;

import com.google.gson.annotations.SerializedName;

public class M3GEntity {
    @SerializedName(value = "M3M")
    M3MEntity mM3MEntity;
    @SerializedName(value = "MP")
    MPEntity mMPEntity;

    public M3MEntity getM3MEntity() {
        return mM3MEntity;
    }

    public void setM3MEntity(M3MEntity m3MEntity) {
        this.mM3MEntity = m3MEntity;
    }

    public MPEntity getMPEntity() {
        return mMPEntity;
    }

    public void setMPEntity(MPEntity mpEntity) {
        this.mMPEntity = mpEntity;
    }
}
