/*
 * A single public int count, zero until assigned.
 */
package com.symetia.ibase.entity;

/**
 * 脉冲计数
 */
public class PluseInfo {

    public int nCount;
}
