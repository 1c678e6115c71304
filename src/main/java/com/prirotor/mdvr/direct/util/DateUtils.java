/*
 * Time helpers that mostly format instants as compact yyyyMMddHHmmss strings in the default time
 * zone. Others turn a seconds count into HH:mm:ss text, parse such strings back into epoch
 * milliseconds, and shift an instant by a zone offset. Some methods take seconds and others
 * milliseconds, as noted at each.
 */
package com.prirotor.mdvr.direct.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    /**
     * Each field uses the rounded total; 3725.4 s with ":" gives 01:02:05. Exactly 24 hours wraps
     * to 00, but 25 hours still prints 25.
     */
    public static String getSecond2Timestamp(float seconds, String separator) {
        int retSecond = Math.round(seconds) % 60;
        int retMinute = Math.round(seconds) / 60 % 60;
        int retHour = Math.round(seconds) / 60 / 60;

        if (retHour == 24) {
            retHour = 0;
        }
        return String.format("%02d", retHour) + separator + String.format("%02d", retMinute) + separator + String.format("%02d", retSecond);
    }

    public static String getEndTime(long endTime){
        // endTime is in seconds and is converted to milliseconds.
        Date time = new Date(endTime * 1000);
        SimpleDateFormat formatter = new SimpleDateFormat ("yyyyMMddHHmmss");
        String endTimeText = formatter.format(time);
        return endTimeText;
    }

    /*
    * 时间差:timeDiff
    * */
    public static String converTime(long endTime, String timeDiff) {
        String timeDiff1 = "0";
        if ((timeDiff != null) && (!timeDiff.isEmpty())){
            // The last character of timeDiff is dropped, the rest read as minutes, 480 subtracted,
            // and the result turned into hours; "540" plus one suffix character gives 1.00 and
            // adds 3,600,000 ms. Here endTime is already in milliseconds.
            float timedifferencevalue = (Float.parseFloat(timeDiff.substring(0, timeDiff.length()-1)) - 480.0f);
            Locale loc = new Locale("en", "US");
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(loc);
            // US symbols make the decimal separator '.', so Float.parseFloat can read the text
            // back.
            DecimalFormat df = new DecimalFormat("###0.00", symbols);
            timeDiff1 = df.format(timedifferencevalue/60.0f);
        }
        if (timeDiff1.contains(","))
            timeDiff1.replace(",", ".");
        Date time = new Date(endTime + (long)(Float.parseFloat(timeDiff1) * 3600000.0f));
        SimpleDateFormat formatter = new SimpleDateFormat ("yyyyMMddHHmmss");
        String endTimeText = formatter.format(time);
        return endTimeText;
    }

    public static String getStartTime(long endTime, long timeOffset){
        // endTime is in seconds but timeOffset is in milliseconds.
        Date time = new Date(endTime * 1000 - timeOffset);
        SimpleDateFormat formatter = new SimpleDateFormat ("yyyyMMddHHmmss");
        String StartTimeText = formatter.format(time);
        return StartTimeText;
    }


    public static String getCurrentTime(){
        Date time = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat ("yyyyMMddHHmmss");
        String currentTime = formatter.format(time);
        return currentTime;
    }

    public static String getCurrentTimestamp() {
        Date d = new Date();
        // Whole seconds since the epoch; CaptureUtils uses it in snapshot file names.
        long now = d.getTime() / 1000;
        return String.valueOf(now);
    }

    public static String getCurrentFormatTime(){
        Date time = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
        String currentTime = formatter.format(time);
        return currentTime;
    }

    public static String getCurrentDateTime(){
        Date time = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat ("yyyyMMdd");
        String currentTime = formatter.format(time);
        return currentTime;
    }

    public static long getTimestampByDate(String date){
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        long timeStamp = 0;
        try {
            // Returns 0 when the text cannot be parsed.
            timeStamp = format.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeStamp;
    }

    public static Date getGMTDate(long date) {
        Date rawDate = new Date(date);
        // Adds the default zone's raw offset, which excludes daylight saving, to the instant.
        int timeZoneOffset = TimeZone.getDefault().getRawOffset();
        return new Date(rawDate.getTime() + timeZoneOffset);
    }
}
