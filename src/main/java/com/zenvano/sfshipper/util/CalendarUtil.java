/*
 * Formats, parses and splits dates in the device's default time zone, and builds the labels of a
 * time-slot picker. getShowTime produces the slot list, mixing whole-period labels (the static
 * strings) with single-hour labels. SplicingDayTime turns a chosen label back into start and end
 * times, so both depend on the same label text. isEffectiveDate maps the current time onto the
 * same four periods. The remaining helpers convert between strings, Date values and epoch numbers,
 * creating their formatter on each call.
 */
package com.zenvano.sfshipper.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarUtil {

    /*
        拼接处时间选择时的时间字符串
     */
    static String QUAN = "全天都可以";
    /**
     * SplicingDayTime matches these labels with equals, so any change must keep getShowTime's
     * entries identical.
     */
    static String LING = "凌晨 00:00-06:00";
    static String SHANG = "上午 06:00-12:00";
    static String XIA = "下午 12:00-18:00";
    static String WAN = "晚上 18:00-24:00";


    /**
     * The whole-day and period labels map to fixed ranges that end one minute before the next
     * period. Any other label is read as an hour label: spaces are removed and characters 2 to 3
     * are taken as the hour, so "上午 07:00" becomes "上午07:00" and yields {"07:00", "07:59"}. A null
     * label throws, and so does a non-period label shorter than four characters after space
     * removal.
     */
    public static String[] SplicingDayTime(String str) {
        String start = "00:00";
        String end = "23:59";
        if (str.equals(QUAN)) {
            start = "00:00";
            end = "23:59";
        } else if (str.equals(LING)) {
            end = "05:59";
        } else if (str.equals(SHANG)) {
            start = "06:00";
            end = "11:59";
        } else if (str.equals(XIA)) {
            start = "12:00";
            end = "17:59";
        } else if (str.equals(WAN)) {
            start = "18:00";
        } else {
            String s = str.replaceAll(" ", "");
            start = s.substring(2, 4) + ":00";
            end = s.substring(2, 4) + ":59";
        }
        String[] timeArr={start,end};
        return timeArr;
    }


    /**
     * Parses "yyyy-MM-dd HH:mm" in the default time zone and returns whole seconds since the epoch
     * as text; null or unparsable input yields an empty string.
     */
    public static String dateToStamp(String s) {
        String res = "";
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = simpleDateFormat.parse(s);
            long ts = date.getTime();
            res = String.valueOf(ts / 1000);
        } catch (Exception e) {
        }
        return res;
    }
    /**
     * Adds preDay to the day of the month and lets the lenient Calendar roll over, so preDay -1 on
     * the first of a month gives the last day of the previous month. The result is formatted with
     * DateTimeUtils.FORMAT_SHORT.
     */
    public static String getDayStrYMD(int preDay) {
        SimpleDateFormat sdf = new SimpleDateFormat(DateTimeUtils.FORMAT_SHORT);
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + preDay);//让日期加preDay
        try {
            date = sdf.parse(sdf.format(calendar.getTime()));
        } catch (Exception e) {
            e.printStackTrace();
            date = null;
        }
        String dateNowStr = sdf.format(date).toString();
        return dateNowStr;
    }

    /**
     * Uses the same day arithmetic as getDayStrYMD but formats only month and day, with the
     * "MM月dd日" pattern.
     */
    public static String getDayStr(int preDay) {
        String dateNowStr;
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + preDay);//让日期加preDay
        try {
            date = sdf.parse(sdf.format(calendar.getTime()));
        } catch (Exception e) {
            e.printStackTrace();
            date = null;
        }
        sdf.format(date).toString().split("-");
        dateNowStr = sdf.format(date).toString();
        return dateNowStr;
    }

    /**
     * Returns {year, month, day} for today plus preDay by formatting as yyyy-MM-dd and splitting
     * on '-'; parsing drops leading zeros, so a formatted month "03" becomes 3.
     */
    public static int[] getOldDatCeYM(int preDay) {


        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + preDay);//让日期加preDay
        try {
            date = sdf.parse(sdf.format(calendar.getTime()));
        } catch (Exception e) {
            e.printStackTrace();
            date = null;
        }
        String s = sdf.format(date).toString();
        String a = s.split("-")[0];
        String b = s.split("-")[1];
        String c = s.split("-")[2];

        int[] intA = {Integer.parseInt(a), Integer.parseInt(b), Integer.parseInt(c)};
        return intA;
    }


    /**
     * The month is 1-based because Calendar.MONTH counts from 0; the fourth element is the minute
     * within the hour, and no hour is included.
     */
    public static int[] getCurrentDate() {
        Calendar cldr = Calendar.getInstance();

        int year = cldr.get(Calendar.YEAR);
        int month = cldr.get(Calendar.MONTH) + 1;
        int day = cldr.get(Calendar.DAY_OF_MONTH);
        int minute = cldr.get(Calendar.MINUTE);
        int[] intArray = {year, month, day, minute};
        return intArray;
    }


    /**
     * Compares yyyy-MM-dd strings in the default time zone, so any two instants on the same local
     * calendar day match whatever their time of day.
     */
    public static boolean isSameDay(Date targetTime) {
        String pattern = "yyyy-MM-dd";
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        Date nowTime = new Date();
        String nowDate = format.format(nowTime);
        String targetDate = format.format(targetTime);
        if (nowDate.equals(targetDate)) {
            return true;
        }
        return false;
    }

    /**
     * Input is milliseconds since the epoch as decimal text; non-numeric text throws
     * NumberFormatException.
     */
    public static String stampToTime(String s) {
        //时间戳单位为毫秒
        Date nowTime = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        long lt = Long.parseLong(s);
        Date date = new Date(lt);
        String res = simpleDateFormat.format(date);
        return res;
    }

    /**
     * The two long-term labels return 0; other text is parsed as yyyyMMdd to local midnight in
     * milliseconds. On a parse failure the exception is only printed, and the current time held by
     * the initial Date is returned instead.
     */
    public static long getStringToDate(String dateString) {
        DateFormat dateFormat = null;
        Date date = new Date();
        if (dateString.equals("长期") || dateString.equals("长期有效")) {
            return 0;
        } else {
            dateFormat = new SimpleDateFormat("yyyyMMdd");
            try {
                date = dateFormat.parse(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        return date.getTime();
    }

    public static String getDataTime(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String format = sdf.format(date);

        return format;
    }

    public static String getDataTimeO(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String format = sdf.format(date);

        return format;
    }


    /**
     * Takes milliseconds since the epoch.
     */
    public static String getDateToString(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Date d = new Date(time);
        return sdf.format(d);
    }

    /**
     * The output ends with the hour and a colon, with no minutes.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:");
        return format.format(date);
    }

    /**
     * Returns the current hour as two digits, 00 to 23.
     */
    public static String getTimeStr() {
        String dateNowStrH;
        SimpleDateFormat sdf = new SimpleDateFormat("HH");
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        try {
            date = sdf.parse(sdf.format(calendar.getTime()));
        } catch (Exception e) {
            e.printStackTrace();
            date = null;
        }

        dateNowStrH = sdf.format(date).toString();
        return dateNowStrH;
    }

    /**
     * preTime -1 gives only the whole-day label, and -2 gives every period label followed by its
     * hours. Any other value is read as the last hour already gone: x = preTime + 1 hour labels
     * are dropped from the front. Then the whole-day label is inserted, with a header before each
     * period that still has hours. Values above 23 make the removal loop run past the 24 entries
     * and throw.
     */
    public static List getShowTime(int preTime) {
        List list = new ArrayList();
        if (preTime == -1) {
            list.add(QUAN);
            return list;
        } else if (preTime == -2) {
            list.add(QUAN);
            list.add(LING);
            list.add("凌晨 00:00");
            list.add("凌晨 01:00");
            list.add("凌晨 02:00");
            list.add("凌晨 03:00");
            list.add("凌晨 04:00");
            list.add("凌晨 05:00");
            list.add(SHANG);
            list.add("上午 06:00");
            list.add("上午 07:00");
            list.add("上午 08:00");
            list.add("上午 09:00");
            list.add("上午 10:00");
            list.add("上午 11:00");
            list.add(XIA);
            list.add("下午 12:00");
            list.add("下午 13:00");
            list.add("下午 14:00");
            list.add("下午 15:00");
            list.add("下午 16:00");
            list.add("下午 17:00");
            list.add(WAN);
            list.add("晚上 18:00");
            list.add("晚上 19:00");
            list.add("晚上 20:00");
            list.add("晚上 21:00");
            list.add("晚上 22:00");
            list.add("晚上 23:00");
            return list;
        }
        int x = preTime + 1;
        list.add("凌晨 00:00");
        list.add("凌晨 01:00");
        list.add("凌晨 02:00");
        list.add("凌晨 03:00");
        list.add("凌晨 04:00");
        list.add("凌晨 05:00");
        list.add("上午 06:00");
        list.add("上午 07:00");
        list.add("上午 08:00");
        list.add("上午 09:00");
        list.add("上午 10:00");
        list.add("上午 11:00");
        list.add("下午 12:00");
        list.add("下午 13:00");
        list.add("下午 14:00");
        list.add("下午 15:00");
        list.add("下午 16:00");
        list.add("下午 17:00");
        list.add("晚上 18:00");
        list.add("晚上 19:00");
        list.add("晚上 20:00");
        list.add("晚上 21:00");
        list.add("晚上 22:00");
        list.add("晚上 23:00");
        for (int i = 0; i < x; i++) {
            list.remove(0);
        }
        // Some early-morning hours remain here, so all four period headers are inserted; each
        // offset (+2, +3, +4) counts the headers already placed ahead of that position.
        if (x < 6) {
            list.add(0, QUAN);
            list.add(1, LING);
            int nummm = 6 - x;
            int nummm1 = nummm + 2;
            list.add(nummm1, SHANG);
            int num = 12 - x;
            int num1 = num + 3;
            list.add(num1, XIA);
            int num3 = 18 - x;
            int num4 = num3 + 4;
            list.add(num4, WAN);
        }
        // For example, preTime 7 gives x 8: SHANG goes at 1, XIA at 12 - 8 + 2 = 6 just before the
        // 12:00 label, and WAN at 18 - 8 + 3 = 13 just before 18:00.
        if (x >= 6 && x < 12) {
            list.add(0, QUAN);
            list.add(1, SHANG);
            int num = 12 - x;
            int num1 = num + 2;
            list.add(num1, XIA);
            int num3 = 18 - x;
            int num4 = num3 + 3;
            list.add(num4, WAN);
        }
        if (x >= 12 && x < 18) {
            list.add(0, QUAN);
            list.add(1, XIA);
            int num3 = 18 - x;
            int num4 = num3 + 2;
            list.add(num4, WAN);
        }
        // For x 24 (preTime 23) no hour labels remain, so the list is just the whole-day label and
        // WAN.
        if (x >= 18 && x <= 24) {
            list.add(0, QUAN);
            list.add(1, WAN);
        }
        return list;
    }


    /*
     * 根据当前系统时分返回所处时段：1凌晨 2上午 3下午 4晚上，出错时返回1
     * */
    public static int isEffectiveDate(){
        // The current time and the bounds are all parsed from HH:mm text, so they share a base
        // date and compare by hour and minute only. Seconds are dropped, so 05:59:40 counts as
        // 05:59 and returns 1. Every HH:mm is at most 23:59, so the final return 1 is reached only
        // when parsing throws.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        try {

            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");//设置时间格式
            Date date1 = sdf.parse(format.format(calendar.getTime()));//把系统当前时间赋值给date1
            Date date5 = new SimpleDateFormat("HH:mm").parse("05:59");
            Date date6 = new SimpleDateFormat("HH:mm").parse("11:59");
            Date date7 = new SimpleDateFormat("HH:mm").parse("17:59");
            Date date8 = new SimpleDateFormat("HH:mm").parse("23:59");

            Calendar c1 = Calendar.getInstance();
            c1.setTime(date1);
            Calendar c5 = Calendar.getInstance();
            c5.setTime(date5);
            Calendar c6 = Calendar.getInstance();
            c6.setTime(date6);
            Calendar c7 = Calendar.getInstance();
            c7.setTime(date7);
            Calendar c8 = Calendar.getInstance();
            c8.setTime(date8);

            //需要返回 1-4
            if (!c1.after(c5)) {//如果在5.59之前
                return 1;
            } else if (!c1.after(c6)) {//如果在11.59之前
                return 2;
            } else if (!c1.after(c7)) {//如果17.59之前
                return 3;
            } else if (!c1.after(c8)) {//如果23.59之前
                return 4;
            }

        } catch(Exception e){

        }

        return 1;
    }




}
