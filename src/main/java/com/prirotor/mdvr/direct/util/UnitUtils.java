/*
 * Converts kilometres or km/h to miles or mph by dividing by 1.609344.
 */
package com.prirotor.mdvr.direct.util;

public class UnitUtils {
    //公制转英制
    public static double metric2british(double kmOrKmPerHour){
        //1公里= 0.6214英里
        return kmOrKmPerHour/1.609344;
    }
}
