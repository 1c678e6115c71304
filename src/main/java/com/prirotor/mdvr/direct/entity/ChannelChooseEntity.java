/*
 * Mutable pair of a channel index and a checked flag. They default to 0 and false until set.
 */
package com.prirotor.mdvr.direct.entity;

public class ChannelChooseEntity {
    int channelIndex;
    boolean checked;

    public int getChannelIndex() {
        return channelIndex;
    }

    public void setChannelIndex(int channelIndex) {
        this.channelIndex = channelIndex;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
