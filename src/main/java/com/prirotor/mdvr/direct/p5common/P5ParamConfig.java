/*
 * Gson model of the MDVR, PIS, PCP5T, P5 path. getP5Param parses replies into it, saveP5ImgData
 * swaps in a new P5DataEntity through the one setter and serializes the whole tree back, and keys
 * missing from a reply leave their fields null.
 */
package com.prirotor.mdvr.direct.p5common;

import com.google.gson.annotations.SerializedName;

class P5ParamConfig {
    @SerializedName("MDVR")
    private P5Mdvr p5Mdvr;

    public P5Mdvr getP5Mdvr() {
        return p5Mdvr;
    }

    static class P5Pcp5t {
        @SerializedName("P5")
        private P5DataEntity p5DataEntity;

        public P5DataEntity getP5DataEntity() {
            return p5DataEntity;
        }

        public void setP5DataEntity(P5DataEntity p5DataEntity) {
            this.p5DataEntity = p5DataEntity;
        }
    }

    static class P5Pis {
        @SerializedName("PCP5T")
        private P5Pcp5t p5Pcp5t;

        public P5Pcp5t getP5Pcp5t() {
            return p5Pcp5t;
        }
    }

    static class P5Mdvr {
        @SerializedName("PIS")
        private P5Pis p5Pis;

        public P5Pis getP5Pis() {
            return p5Pis;
        }
    }
}
