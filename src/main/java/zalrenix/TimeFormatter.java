/*
 * Converts between millisecond durations and clock-style strings, both for display and for
 * parsing.
 */
package zalrenix;

import android.text.TextUtils;

import java.util.Locale;

public class TimeFormatter {
    /**
     * @param type 0: with hour 1: without hour
     */
    public static String format(long milSecond, int type) {
        // Splits the milliseconds into whole hours, minutes and seconds, dropping any remainder
        // below a second. Type 0 always shows hours, as a single 0 when there are none. Type 1
        // omits hours, so anything over an hour wraps. Any other type returns an empty string.
        // Example: 3725000 ms gives 01:02:05 for type 0 and 02:05 for type 1.
        String time = "";
        long sec = milSecond / 1000; // 秒
        long min = sec / 60; // 分钟
        long hour = min / 60; // 小时

        sec %= 60;
        min %= 60;

        if(type == 0){
            if (0 == hour) {
                time = String.format(Locale.getDefault(), "0:%02d:%02d", min, sec);
            } else {
                time = String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, min, sec);
            }
        }else if(1 == type){
            time = String.format(Locale.getDefault(), "%02d:%02d", min, sec);
        }
        return time;
    }

    /**
     * 解析音乐时间（"2:10:14"、"2:00:00"、"2:14"、"2:02"、"2:00"、"00:02"、"2:1"）
     */
    public static long parseDuration(String duration){
        // Accepts m:s or h:m:s and returns milliseconds. Any other shape, including a single
        // number, returns 0, and a non-numeric part throws NumberFormatException to the caller.
        // Example: "2:10:14" gives 7200000 + 600000 + 14000 = 7814000.
        long durationLong = 0;
        if(!TextUtils.isEmpty(duration)){
            String[] timeStrArray = duration.split(":");
            if(timeStrArray.length == 2){
                durationLong = 60 * 1000 * Integer.parseInt(timeStrArray[0]) // 分钟 转换毫秒
                        + 1000 * Integer.parseInt(timeStrArray[1]); // 秒 转换毫秒
            }else if(timeStrArray.length == 3){
                int hour = Integer.parseInt(timeStrArray[0]);   // 小时
                int minute = Integer.parseInt(timeStrArray[1]); // 分
                int second = Integer.parseInt(timeStrArray[2]); // 秒
                if(hour == 0){
                    durationLong = 60 * 1000 * minute + 1000 * second; // 分 + 秒 转换毫秒
                }else{
                    durationLong = 60 * 60 * 1000 * hour
                            + 60 * 1000 * minute
                            + 1000 * second; // 时 + 分 + 秒 转换毫秒
                }
            }
        }
        return durationLong;
    }
}
