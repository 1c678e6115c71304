/*
 * Per-server connection data, kept as a count and five arrays behind plain accessors. Nothing
 * checks that the arrays share a length or match the count.
 */
package com.symetia.ibase.entity;

/**
 * 中心服务器连接状态：各服务器的地址、端口、连接状态、启用标志和协议类型
 */
public class ServerState {

    private int cmsn;

    private String[] add;

    private int[] cpt;

    private int[] cs;

    private int[] enables;

    private int[] m;

    public int getCmsn() {
        return cmsn;
    }

    public void setCmsn(int cmsn) {
        this.cmsn = cmsn;
    }

    public String[] getAdd() {
        return add;
    }

    /**
     * Stores the caller's array itself, so later edits to it show through getAdd; the other array
     * setters behave the same way.
     */
    public void setAdd(String[] add) {
        this.add = add;
    }

    public int[] getCpt() {
        return cpt;
    }

    public void setCpt(int[] cpt) {
        this.cpt = cpt;
    }

    public int[] getCs() {
        return cs;
    }

    public void setCs(int[] cs) {
        this.cs = cs;
    }

    public int[] getEnables() {
        return enables;
    }

    public void setEnables(int[] enables) {
        this.enables = enables;
    }

    public int[] getM() {
        return m;
    }

    public void setM(int[] m) {
        this.m = m;
    }
}
