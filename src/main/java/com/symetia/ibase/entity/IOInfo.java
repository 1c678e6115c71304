/*
 * Public fields without serialized-name annotations, so Gson matches the Java field names.
 */
package com.symetia.ibase.entity;

/**
 * 一路 IO 的状态（S）、用途（U）、名称（NAME）和序号（NSER）
 */
public class IOInfo {

    public int status;

    public int use;

    public String name;

    public String nser;
}
