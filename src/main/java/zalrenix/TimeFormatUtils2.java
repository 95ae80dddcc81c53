/*
 * Formats Unix times given in seconds for display, multiplying by 1000 for DateUtils2. It shows a
 * time of day for today and a date otherwise.
 */
package zalrenix;

import android.text.format.DateUtils;

/**
 * 时间格式转换
 */

public class TimeFormatUtils2 {
    public static String formatRelativeTime(long timeInSecond,long lastTimeInSecond){
        // Returns "" when a previous time exists and this one is less than 300 seconds after it,
        // such as 1000 after 800. An earlier time also counts as within the threshold. A
        // lastTimeInSecond of 0 or below always formats.
        if (lastTimeInSecond<=0||!isWithinThreshold(timeInSecond, lastTimeInSecond)) {
           return formatTime(timeInSecond);
        }
        return "";
    }

    public static String formatTime(long timeInSecond){
        if (timeInSecond == 0) {
            return "";
        }

        if(isToday(timeInSecond)){
            return DateUtils2.formatTime(timeInSecond * 1000);
        }else{
            return DateUtils2.formatDate(timeInSecond * 1000);
        }
    }
    public static String formatTimeOrDate(long timeInSecond){
        if (timeInSecond == 0) {
            return "";
        }

        if(isToday(timeInSecond)){
            return DateUtils2.formatTime(timeInSecond * 1000);
        }else{
            return DateUtils2.formatDateTime(timeInSecond*1000);
        }
    }
    public static String formatTimeChinese(long timeInSecond){
        String ret = formatTimeOrDate(timeInSecond);
        // Every "-" in the formatted text becomes 时 and 分 is appended once, but only when a dash
        // is present.
        if(ret.contains("-")) {
            ret = ret.replace("-", "时")+"分";
        }
        return ret;
    }
    private static boolean isToday(long timeInSecond){
        return DateUtils.isToday(timeInSecond * 1000);
    }
    private static boolean isWithinThreshold(long timeInSecond,long lastTimeInSecond) {
        return (timeInSecond - lastTimeInSecond) < 5 * 60;
    }
}
