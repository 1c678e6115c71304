/*
 * Adds a name and a long size to the base segment, so sizes beyond the int range fit.
 */
package com.symetia.ibase.entity;

/**
 * 带文件名和文件大小的录像文件信息
 */
public class RemoteFileInfoEx extends RemoteFileInfo {

    private String name;

    private long nFileSize;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getnFileSize() {
        return nFileSize;
    }

    public void setnFileSize(long nFileSize) {
        this.nFileSize = nFileSize;
    }
}
