/*
 * Gson model for a CONFIGMODEL reply holding MDVR with an IPCCTR array; the view model reads and
 * overwrites OPM on its first element, then serializes the whole object back.
 */
package com.prirotor.mdvr.direct.p5common;

import com.google.gson.annotations.SerializedName;

class P5ModelConfig {
    @SerializedName("MDVR")
    private P5Mdvr p5Mdvr;

    public P5Mdvr getP5Mdvr() {
        return p5Mdvr;
    }

    static class IPCCTR {
        @SerializedName("OPM")
        private int optionModel;

        public int getOptionModel() {
            return optionModel;
        }

        public void setOptionModel(int optionModel) {
            this.optionModel = optionModel;
        }
    }

    static class P5Mdvr {
        @SerializedName("IPCCTR")
        private IPCCTR[] ipcctrArr;

        public IPCCTR[] getIpcctrArr() {
            return ipcctrArr;
        }
    }
}
