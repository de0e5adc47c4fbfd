package org.evvovo.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Shared date formats and date arithmetic.
 */
public class DateUtil {

    /**
     * These shared SimpleDateFormat instances keep state while they work. getDateFromFormat locks
     * on the format, and direct callers must do the same.
     */
    public static final SimpleDateFormat year2day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
    public static final SimpleDateFormat year2minute = new SimpleDateFormat("yyyyMMddHHmm", Locale.CHINA);
    public static final SimpleDateFormat year2minute2 = new SimpleDateFormat("yyyyMMdd HH:mm", Locale.CHINA);
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    public static final SimpleDateFormat dateTimeMinuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    public static final SimpleDateFormat dateCnFormat = new SimpleDateFormat("M月d日", Locale.CHINA);
    public static final SimpleDateFormat simpleTime = new SimpleDateFormat("HH:mm", Locale.CHINA);
    public static final SimpleDateFormat simpleDate = new SimpleDateFormat("M月d日", Locale.CHINA);
    /** position within a short video, e.g. 01:25 */
    public static final SimpleDateFormat shortVideoTime = new SimpleDateFormat("mm:ss", Locale.CHINA);
    /** a preview length, e.g. 05分00秒 */
    public static final SimpleDateFormat shortVideoTime1 = new SimpleDateFormat("mm分ss秒", Locale.CHINA);

    /** indexed by {@link #getWeek(Date)}: 0 is Sunday */
    public static final String[] weekFormat1 = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /** the date the text stands for in the given format, or null when it can't be read */
    public static Date getDateFromFormat(SimpleDateFormat format, String text) {
        if (format == null || text == null) {
            return null;
        }
        try {
            // Locks the shared format, since SimpleDateFormat keeps parse state in the instance.
            synchronized (format) {
                return format.parse(text);
            }
        } catch (ParseException e) {
            return null;
        }
    }

    /** 0 (Sunday) to 6 (Saturday) */
    public static int getWeek(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar counts Sunday as 1, so subtracting 1 gives 0 for Sunday, matching weekFormat1.
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }

    public static boolean isSameDay(Date d1, Date d2) {
        if (d1 == null || d2 == null) {
            return false;
        }
        Calendar c1 = Calendar.getInstance();
        c1.setTime(d1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(d2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /** calendar days from start to end (negative when end is earlier) */
    public static int dayBetween(Date start, Date end) {
        // Both ends are cut to midnight first, so 23:59 to 00:01 the next day counts as 1.
        return (int) ((startOfDay(end) - startOfDay(start)) / (24L * 60 * 60 * 1000));
    }

    /** whole minutes from start to end (negative when end is earlier) */
    public static int minuteBetween(Date start, Date end) {
        if (start == null || end == null) {
            // Null gives Integer.MAX_VALUE, not 0.
            return Integer.MAX_VALUE;
        }
        // Truncates toward zero: 90 s gives 1, and -90 s gives -1.
        return (int) ((end.getTime() - start.getTime()) / (60 * 1000L));
    }

    /** whole minutes from the date until now */
    public static long getIntervalTimeMinutes(Date date) {
        // The date must not be null. A future date gives a negative count.
        return (System.currentTimeMillis() - date.getTime()) / (60 * 1000L);
    }

    /** a play position or length in milliseconds as mm:ss, or HH:mm:ss from one hour on */
    public static String generateTime(long time) {
        // Milliseconds under a second are dropped. 3,725,400 ms gives 01:02:05. Locale.US keeps
        // the digits ASCII.
        long totalSeconds = time / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        return hours > 0
                ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    public static String generateTime(int time) {
        return generateTime((long) time);
    }

    /** the time left before an event, from minutes: "x天x小时", "x小时x分钟" or "x分钟" */
    public static String buildEventTimeOffsetStr(int minutes) {
        // For example, 1,565 minutes gives 1天2小时. Once there is a day, the minutes are dropped.
        int days = minutes / (24 * 60);
        int hours = (minutes / 60) % 24;
        int mins = minutes % 60;
        if (days > 0) {
            return days + "天" + hours + "小时";
        }
        if (hours > 0) {
            return hours + "小时" + mins + "分钟";
        }
        return mins + "分钟";
    }

    /** whether a match starting at the date has begun */
    public static boolean isMatchStart(Date date) {
        // A start time equal to now counts as begun. Null never counts as begun.
        return date != null && date.getTime() <= System.currentTimeMillis();
    }

    public static boolean isMatchStart(String date) {
        // Expects yyyy-MM-dd HH:mm. Unreadable text gives false.
        return isMatchStart(getDateFromFormat(dateTimeMinuteFormat, date));
    }

    private static long startOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // The DST offset is added, so two midnights around a daylight-saving change are still a
        // whole number of days apart.
        return c.getTimeInMillis() + c.get(Calendar.DST_OFFSET);
    }
}
