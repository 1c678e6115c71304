/*
 * Holds the ACC state as a single public int.
 */
package com.symetia.ibase.entity;

/**
 * ACC（点火）状态
 */
public class AccInfo {

    public int nAcc;
}
