/*
 * Date checks over lists of Joda LocalDate values, plus a relative label for a publish time given
 * in seconds. The list checks compare only the given dates with each other or with today.
 * formatTime picks a label from the seconds elapsed and falls back to a calendar date for older
 * times.
 */
package app.util;

import org.joda.time.LocalDate;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimeFormatUtil {

    // 是否有日期早于今天
    public static boolean isBeforeToday(List<LocalDate> dates) {
        // Today is taken in the default time zone. An empty list returns false.
        LocalDate today = LocalDate.now();
        for (LocalDate date : dates) {
            if (date.isBefore(today)) {
                return true;
            }
        }
        return false;
    }

    // 排好序的日期是否逐日连续
    public static boolean isConsecutive(List<LocalDate> dates) {
        // Expects ascending order with no repeats. A list of zero or one dates counts as
        // consecutive. Example: the 5th, 6th and 8th fail at index 2, because the 6th plus one day
        // is not the 8th.
        for (int i = 1; i < dates.size(); i++) {
            if (!dates.get(i - 1).plusDays(1).equals(dates.get(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isEarlier(LocalDate d1, LocalDate d2) {
        // The comparison is strict, so equal dates give false.
        return d1.isBefore(d2);
    }

    /**
     * 发布时间显示
     *
     * @param time 秒
     */
    public static String formatTime(int time) {
        // Widening to long before multiplying keeps large second counts from overflowing int.
        long millis = time * 1000L;
        // A time in the future gives a negative diff, which falls into the first branch and shows
        // "刚刚".
        long diff = (System.currentTimeMillis() - millis) / 1000;
        if (diff < 60) {
            return "刚刚";
        } else if (diff < 3600) {
            // Integer division floors, so 119 seconds shows "1分钟前".
            return diff / 60 + "分钟前";
        } else if (diff < 86400) {
            return diff / 3600 + "小时前";
        } else if (diff < 86400 * 3) {
            // Only 1 or 2 days can show here. A diff of 259200 seconds or more falls through to a
            // date.
            return diff / 86400 + "天前";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        // Within the same calendar year the year is left out, for example 03-15. Otherwise the
        // format is yyyy-MM-dd.
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            return new SimpleDateFormat("MM-dd").format(new Date(millis));
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }
}
