/*
 * Data classes for a JSON message with the keys MODULE, OPERATION and PARAMETER, which nests down
 * through MDVR, PIS and PCP2T to the P2 calibration block. Outside P2Bean, Gson matches keys to
 * the field names exactly, so these uppercase names must stay as written. In P2Bean,
 * @SerializedName ties short wire keys to descriptive field names. The classes only hold values:
 * setters store whatever they receive, and nothing checks ranges or presence.
 */
package com.prirotor.mdvr.direct.p2common;

import com.google.gson.annotations.SerializedName;

public class P2dataEntity {
    /**
     * A key missing from the JSON leaves the matching field null, and getters return that null.
     */
    private String MODULE;
    private String OPERATION;
    private PARAMETERBean PARAMETER;

    public String getMODULE() {
        return MODULE;
    }

    public void setMODULE(String MODULE) {
        this.MODULE = MODULE;
    }

    public String getOPERATION() {
        return OPERATION;
    }

    public void setOPERATION(String OPERATION) {
        this.OPERATION = OPERATION;
    }

    public PARAMETERBean getPARAMETER() {
        return PARAMETER;
    }

    public void setPARAMETER(PARAMETERBean PARAMETER) {
        this.PARAMETER = PARAMETER;
    }

    /**
     * Each nested getter can return null when its level is absent, so callers walking PARAMETER to
     * P2 must check every step.
     */
    public static class PARAMETERBean {
        private MDVRBean MDVR;
        /**
         * Carried beside MDVR inside PARAMETER rather than at the top level with MODULE and
         * OPERATION.
         */
        private String SESSION;

        public MDVRBean getMDVR() {
            return MDVR;
        }

        public void setMDVR(MDVRBean MDVR) {
            this.MDVR = MDVR;
        }

        public String getSESSION() {
            return SESSION;
        }

        public void setSESSION(String SESSION) {
            this.SESSION = SESSION;
        }

        public static class MDVRBean {
            private PISBean PIS;

            public PISBean getPIS() {
                return PIS;
            }

            public void setPIS(PISBean PIS) {
                this.PIS = PIS;
            }

            public static class PISBean {
                private PCP2TBean PCP2T;

                public PCP2TBean getPCP2T() {
                    return PCP2T;
                }

                public void setPCP2T(PCP2TBean PCP2T) {
                    this.PCP2T = PCP2T;
                }

                public static class PCP2TBean {
                    private P2Bean P2;

                    public P2Bean getP2() {
                        return P2;
                    }

                    public void setP2(P2Bean P2) {
                        this.P2 = P2;
                    }

                    /**
                     * Mixes int and String fields. When a key is missing, its int field stays 0
                     * and its String field stays null, so a 0 cannot be told apart from an absent
                     * key.
                     */
                    public static class P2Bean {
                        /**
                         * The annotation, not the Java name, fixes the wire key. Renaming the
                         * field keeps the JSON unchanged; changing the annotation value changes
                         * what is read and written.
                         */
                        @SerializedName("BCL")
                        private int lineY;
                        /**
                         * This and the other three corner values are kept as strings, so callers
                         * must convert them before doing arithmetic.
                         */
                        @SerializedName("BHES")
                        private String rightDownY;
                        @SerializedName("DIR")
                        private int arrowDirection;
                        @SerializedName("LWES")
                        private String leftUpX;
                        @SerializedName("RWES")
                        private String rightDownX;
                        @SerializedName("THES")
                        private String leftUpY;
                        @SerializedName("CBT")
                        private int calibrationType;
                        /**
                         * The m prefix is only the Java name; the wire key is the annotated one,
                         * and toString prints the prefixed name.
                         */
                        @SerializedName("ISD")
                        private int mSetupHorizontal;
                        @SerializedName("ITH")
                        private int setupHeight;
                        @SerializedName("ODD")
                        private int distanceToDoorEdge;
                        @SerializedName("LDD")
                        private int distanceToLeftDoor;
                        @SerializedName("RDD")
                        private int distanceToRightDoor;
                        /**
                         * Like the other distances, this is a plain int with no unit or range
                         * enforced here.
                         */
                        @SerializedName("ICD")
                        private int distanceToImageCenter;

                        public int getCalibrationType() {
                            return calibrationType;
                        }

                        /**
                         * The capitalized parameter names in these setters differ from the fields
                         * only in case, so each assignment uses this explicitly.
                         */
                        public void setCalibrationType(int CalibrationType) {
                            this.calibrationType = CalibrationType;
                        }

                        public int getSetupHorizontal() {
                            return mSetupHorizontal;
                        }

                        public void setSetupHorizontal(int SetupHorizontal) {
                            this.mSetupHorizontal = SetupHorizontal;
                        }

                        public int getSetupHeight() {
                            return setupHeight;
                        }

                        public void setSetupHeight(int setupHeight) {
                            this.setupHeight = setupHeight;
                        }

                        public int getDistanceToDoorEdge() {
                            return distanceToDoorEdge;
                        }

                        public void setDistanceToDoorEdge(int distanceToDoorEdge) {
                            this.distanceToDoorEdge = distanceToDoorEdge;
                        }

                        public int getDistanceToLeftDoor() {
                            return distanceToLeftDoor;
                        }

                        public void setDistanceToLeftDoor(int distanceToLeftDoor) {
                            this.distanceToLeftDoor = distanceToLeftDoor;
                        }

                        public int getDistanceToRightDoor() {
                            return distanceToRightDoor;
                        }

                        public void setDistanceToRightDoor(int distanceToRightDoor) {
                            this.distanceToRightDoor = distanceToRightDoor;
                        }

                        public int getDistanceToImageCenter() {
                            return distanceToImageCenter;
                        }

                        public void setDistanceToImageCenter(int distanceToImageCenter) {
                            this.distanceToImageCenter = distanceToImageCenter;
                        }

                        public int getLineY() {
                            return lineY;
                        }

                        public void setLineY(int LineY) {
                            this.lineY = LineY;
                        }

                        public String getRightDownY() {
                            return rightDownY;
                        }

                        public void setRightDownY(String RightDownY) {
                            this.rightDownY = RightDownY;
                        }

                        public int getArrowDirection() {
                            return arrowDirection;
                        }

                        public void setArrowDirection(int ArrowDirection) {
                            this.arrowDirection = ArrowDirection;
                        }

                        public String getLeftUpX() {
                            return leftUpX;
                        }

                        public void setLeftUpX(String LeftUpX) {
                            this.leftUpX = LeftUpX;
                        }

                        public String getRightDownX() {
                            return rightDownX;
                        }

                        public void setRightDownX(String RightDownX) {
                            this.rightDownX = RightDownX;
                        }

                        public String getLeftUpY() {
                            return leftUpY;
                        }

                        public void setLeftUpY(String LeftUpY) {
                            this.leftUpY = LeftUpY;
                        }

                        @Override
                        public String toString() {
                            // Prints the Java field names, not the wire keys, so log output cannot
                            // be matched to raw JSON by key. String values are quoted; ints are
                            // not.
                            return "P2Bean{" +
                                    "lineY=" + lineY +
                                    ", rightDownY='" + rightDownY + '\'' +
                                    ", arrowDirection=" + arrowDirection +
                                    ", leftUpX='" + leftUpX + '\'' +
                                    ", rightDownX='" + rightDownX + '\'' +
                                    ", leftUpY='" + leftUpY + '\'' +
                                    ", calibrationType=" + calibrationType +
                                    ", mSetupHorizontal=" + mSetupHorizontal +
                                    ", setupHeight=" + setupHeight +
                                    ", distanceToDoorEdge=" + distanceToDoorEdge +
                                    ", distanceToLeftDoor=" + distanceToLeftDoor +
                                    ", distanceToRightDoor=" + distanceToRightDoor +
                                    ", distanceToImageCenter=" + distanceToImageCenter +
                                    '}';
                        }
                    }
                }
            }


        }
    }
}
