/*
 * Reformats server timestamps with a UTC offset into UTC+8 text in a caller-chosen pattern, such
 * as the two patterns given as constants.
 */
package com.dorlevel.hebeea.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期
 */
public class DateUtil {
    public static final String dateFormat = "yyyy-MM-dd";
    public static final String dateFormat2 = "yyyy-MM";

    /**
     * 服务器的UTC时间(如 2019-04-13T16:00:00.000+0000)转为本地时间的pattern格式；不能解析时原样返回
     */
    public static String dealDateFormat(String oldDate, String pattern) {
        if (oldDate == null) {
            return "";
        }
        try {
            // A new formatter is made on each call, since SimpleDateFormat is not thread safe.
            SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.CHINA);
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = utc.parse(oldDate);
            SimpleDateFormat out = new SimpleDateFormat(pattern, Locale.CHINA);
            // The output is in UTC+8 whatever the device zone, e.g. 16:00 UTC becomes 00:00 on the
            // following day.
            out.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
            return out.format(date);
        } catch (ParseException e) {
            // Unparsable text comes back unchanged rather than empty.
            return oldDate;
        }
    }
}
