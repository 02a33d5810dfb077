/*
 * Static helpers that format dates with Android DateFormat patterns, read the current year and
 * month, and guard against double taps. isFastClick keeps one timestamp shared by every caller
 * across the app.
 */
package com.jalvevo.wanna.utils;

import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTimeUtil {

    private static long lastClickTime;

    /**
     * Returns true if the previous call was less than 500 ms ago. Every call resets the timestamp,
     * whether it returns true or false, so taps 300 ms apart keep returning true. The first call
     * compares against 0 and returns false. synchronized serializes access to lastClickTime across
     * threads.
     */
    public synchronized static boolean isFastClick() {
        final long time = System.currentTimeMillis();
        if ( time - lastClickTime < 500) {
            lastClickTime = time;
            return true;
        }
        lastClickTime = time;
        return false;
    }


    public static String getYYYYMMDD(Date date, DateFormat formatter){
        String yyyymmdd = DateFormat.format("yyyyMMdd", date).toString();
        return yyyymmdd;
    }

    public static String getFormattedDateString(Date date, DateFormat formatter){
        LogUtil.d("It is "+ DateFormat.format("MM月dd日 EE kk:mm ", date));
        LogUtil.d("It is "+ DateFormat.format("E yyyy.MM.dd 'at' hh:mm:ss a zzz", date));

        // In Android DateFormat, "kk" is the hour from 1 to 24 and "EE" is the abbreviated
        // weekday.
        String dateString = DateFormat.format("MM月dd日 EE kk:mm", date).toString();
        return dateString;
    }

    public static String getMMDD(Date date, DateFormat formatter){
        String forMonthDay = DateFormat.format("MM月dd日", date).toString();

        return forMonthDay;
    }

    public static String getkkmm(Date date, DateFormat formatter){
        String kkmmStr = DateFormat.format("kk:mm", date).toString();

        return kkmmStr;
    }

    /**
     * pTime must be yyyyMMdd; on a ParseException the error is only printed and date stays null.
     */
    public static String getWeek(String pTime) {

        String EE;

        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        Date date = null;
        try {
            date = format.parse(pTime);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        new DateFormat();
        // "E" yields the short weekday name in the device locale.
        EE = DateFormat.format("E", date).toString();

        return EE;
    }

    public static int getCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }

    public static int getCurrentMonth() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so the +1 makes January 1 and December 12.
        return calendar.get(Calendar.MONTH) + 1;
    }
}
