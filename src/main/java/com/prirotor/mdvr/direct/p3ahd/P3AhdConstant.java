/*
 * Holds the channel and door index as mutable process-wide statics, each -1 until assigned.
 */
package com.prirotor.mdvr.direct.p3ahd;

public class P3AhdConstant {

    public static int channel = -1;

    public static int doorIndex = -1;

}
