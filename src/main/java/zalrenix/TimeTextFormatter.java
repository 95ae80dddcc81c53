/*
 * Formats a count of seconds as mm:ss, or hh:mm:ss when at least one hour, reusing a single
 * StringBuilder.
 */
package zalrenix;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

public class TimeTextFormatter
{
    private StringBuilder builder = new StringBuilder();

    //按 [时:]分:秒 格式化秒数，负数返回空串
    @MainThread
    @NonNull
    public CharSequence formatTime(long timeSeconds)
    {
        // The returned text is the shared builder itself, so the next call overwrites it; callers
        // must copy it to keep it.
        builder.setLength(0);
        CharSequence charSequence;
        if (timeSeconds < 0L)
        {
            charSequence = builder;
        }
        else
        {
            // Example: 3725 s gives 62 total minutes, so hour 1, minute 2 and second 5, printed as
            // 01:02:05.
            int totalMinute = (int) (timeSeconds / 60L);
            int hour = totalMinute / 60;
            int minutes = totalMinute % 60;
            long seconds = timeSeconds % 60L;
            if (hour > 0)
            {
                appendTwoDigits(hour).append(':');
            }

            appendTwoDigits(minutes).append(':');
            appendTwoDigits((int) seconds);
            charSequence = builder;
        }

        return charSequence;
    }

    private StringBuilder appendTwoDigits(int i)
    {
        // Pads single digits only; an hour count of 100 or more prints in full.
        return i >= 10 ?
                builder
                        .append(i) :
                builder.append('0')
                        .append(i);
    }
}
