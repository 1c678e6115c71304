package com.prirotor.mdvr.direct.entity;

/**
 * One GPS point read from a track file: position, speed and time.
 */
public class GPSDataEntity {

    /**
     * Filled through the setters while a track file is parsed; the time stays as the file's text,
     * unparsed.
     */
    private float latitude;
    private float longitude;
    private float speed;
    private String time;

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
