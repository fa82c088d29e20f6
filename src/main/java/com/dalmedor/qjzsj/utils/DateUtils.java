/*
 * Turns epoch-millisecond timestamps into text in two ways. One method formats a single time with
 * a given pattern. The other gives the gap between two times as a whole number of seconds, minutes
 * or hours with a Chinese unit suffix.
 */
package com.dalmedor.qjzsj.utils;

import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间戳转换工具类
 */

public class DateUtils {
    public static String longToDateStr(long time, String format) {
        String date = "";
        // A zero timestamp returns "" instead of the 1970 epoch, and any exception while
        // formatting also leaves "".
        if (time == 0) {
            date = "";
        } else {
            Date dateTime = new Date(time);
            try {
                date = (String) DateFormat.format(format, dateTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return date;
    }

    public static String diffMs(long starTime, long endTime) {
        String diff = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss");
            // Formatting and then parsing with a seconds-only pattern drops the milliseconds
            // before the subtraction.
            String star = sdf.format(new Date(starTime ));
            String end = sdf.format(new Date(endTime ));
            Date d1 = sdf.parse(star);
            Date d2 = sdf.parse(end);
            long diffMs = d2.getTime() - d1.getTime();
            diff = diffMs + "";

            // Integer division truncates before the result becomes a double. For example,
            // 5,400,000 ms gives 1小时, 90,000 ms gives 1分钟 and 59,000 ms gives 59秒. A negative gap
            // falls through to seconds.
            double diffH = diffMs / 1000 / 60 / 60;
            double diffM = diffMs / 1000 / 60;
            double diffS = diffMs / 1000;
            if (diffH < 1) {
                if (diffM < 1) {
                    diff = (int)diffS+"秒";
                } else {
                    diff =(int) diffM+"分钟";
                }
            }else {
                diff = (int)diffH+"小时";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diff;
    }
}
