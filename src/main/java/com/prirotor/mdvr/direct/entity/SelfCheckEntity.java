package com.prirotor.mdvr.direct.entity;

/**
 * One row of a quick-setting self-check result: the item checked, its result, and the channel or
 * part it concerns.
 */
public class SelfCheckEntity {

    /**
     * All final: a row is built once per result and never changed.
     */
    private final String item;
    private final String result;
    private final String channel;

    public SelfCheckEntity(String item, String result, String channel) {
        this.item = item;
        this.result = result;
        this.channel = channel;
    }
}
