/*
 * Formats a millisecond timestamp as a 14-digit yyyyMMddHHmmss string in the default time zone.
 * FORMAT_SHORT is a date-only pattern offered alongside it.
 */
package com.zenvano.sfshipper.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeUtils {
    public static final String FORMAT_SHORT = "yyyy-MM-dd";
    public static final String FORMAT_FILE = "yyyyMMddHHmmss";

    /**
     * 毫秒时间戳转为可用作文件名的时间串
     */
    public static String longToDate(long time) {
        // A new SimpleDateFormat is created per call because instances are not thread-safe to
        // share.
        return new SimpleDateFormat(FORMAT_FILE).format(new Date(time));
    }
}
