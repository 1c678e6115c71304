package com.seldetor.video.entity;

/**
 * One IPC camera the device's parameter page hands over (as JSON, through Gson): the channel it
 * was configured on, the channel it is shown on now after drag-and-drop switching, its address,
 * and whether its video is held stopped while being dragged.
 */
public class IPCEntity {

    /**
     * Gson fills these fields by name, and only stop has a setter. Renaming a field stops its JSON
     * key from being read.
     */
    private int originalChannel;
    private int currentChannel;
    private String ip;
    private boolean stop;

    public int getOriginalChannel() {
        return originalChannel;
    }

    public int getCurrentChannel() {
        return currentChannel;
    }

    public String getIp() {
        return ip;
    }

    /**
     * stop is read nowhere in this class except toString.
     */
    public void setStop(boolean stop) {
        this.stop = stop;
    }

    @Override
    public String toString() {
        return "IPCEntity{originalChannel=" + originalChannel + ", currentChannel=" + currentChannel
                + ", ip='" + ip + "', stop=" + stop + "}";
    }
}
