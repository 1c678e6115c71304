/*
 * Maps a JSON object with short keys onto an alarm input setting through Gson's SerializedName
 * annotations, with a nested object for the linked channel settings. The outer class has getters
 * and setters for its values; the inner class has getters only.
 */
package com.prirotor.mdvr.direct.entity;

import com.google.gson.annotations.SerializedName;

public class IOAlarmSettingEntity {

    @SerializedName("EN")
    private int enable;
    @SerializedName("N")
    private String name;
    @SerializedName("S")
    private String simpleName;
    @SerializedName("UT")
    private int usage;
    /**
     * The field name starts with a capital letter, so setElectricLevel can assign it without this,
     * because its parameter electricLevel differs only in case.
     */
    @SerializedName("EL")
    private int ElectricLevel;
    @SerializedName("APR")
    private AlarmLinkSetting mLinkSetting;
    @SerializedName("TM")
    private int TriggerCondition;

    /**
     * Non-static inner class with no setters, so nothing in this file assigns its fields. They
     * keep Java defaults, 0 and a null channel array, unless Gson fills them from the SM, CH and
     * ST keys.
     */
    public class AlarmLinkSetting {
        @SerializedName("SM")
        private int linkChannelType;
        @SerializedName("CH")
        private int[] linkedChannel;
        @SerializedName("ST")
        private int linkedTime;
        public int getLinkChannelType() {
            return linkChannelType;
        }
        public int[] getLinkedChannel() {
            return linkedChannel;
        }
        public int getLinkedTime() {
            return linkedTime;
        }
    }

    public int getElectricLevel() {
        return ElectricLevel;
    }

    public void setElectricLevel(int electricLevel) {
        ElectricLevel = electricLevel;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setSimpleName(String simpleName) {
        this.simpleName = simpleName;
    }

    public void setUsage(int usage) {
        this.usage = usage;
    }

    public void setLinkSetting(AlarmLinkSetting mLinkSetting) {
        this.mLinkSetting = mLinkSetting;
    }

    public int getTriggerCondition() {
        return TriggerCondition;
    }

    public void setTriggerCondition(int triggerCondition) {
        TriggerCondition = triggerCondition;
    }

    public int getEnable() {
        return enable;
    }

    public String getName() {
        return name;
    }

    public String getSimpleName() {
        return simpleName;
    }

    public int getUsage() {
        return usage;
    }

    public AlarmLinkSetting getLinkSetting() {
        return mLinkSetting;
    }

    /**
     * Leaves out ElectricLevel and the link setting, so two objects that print the same can still
     * differ in those fields.
     */
    @Override
    public String toString() {
        return "IOAlarmSettingEntity{" +
                "enable=" + enable +
                ", name='" + name + '\'' +
                ", simpleName='" + simpleName + '\'' +
                ", usage=" + usage +
                ", TriggerCondition=" + TriggerCondition +
                '}';
    }
}
