/*
 * Static helpers for run display: pace from duration and distance, a step-detector feature check,
 * and minutes'seconds formatting.
 */
package zalrenix;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Build;

public class StepUtils
{
    /**
     * Returns duration * 60 / distance, so 10 and 2 give 300. The math is float, so a distance of
     * 0 gives Infinity or NaN, not an exception.
     */
    public static float calcPace(int duration, int distance)
    {
        return (duration * 60f) / distance;
    }

    @SuppressLint("NewApi")
    public static boolean hasStepSensor()
    {
        int apkVersion = Build.VERSION.SDK_INT;
        PackageManager packageManager = AppContext.getInstance().getApplication().getPackageManager();
        return (apkVersion >= 19 && packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_DETECTOR)
        );
    }

    /**
     * Takes seconds and returns padded minutes'seconds, so 125 gives 02'05; 1000 minutes or more
     * gives 00'00.
     */
    public static String formatTime(int time)
    {
        int minute = 0;
        int second = time;
        if (second >= 60)
        {
            minute = second / 60;
            second %= 60;
        }

        if (minute >= 1000)
        {
            return "00'00";
        }

        return padTwoDigits(minute).append("'").append(padTwoDigits(second)).toString();
    }

    /**
     * Prefixes 0 to values below 10, so 7 becomes 07.
     */
    private static StringBuilder padTwoDigits(int year2)
    {
        StringBuilder strBuilder = new StringBuilder(String.valueOf(year2));
        if (year2 < 10)
        {
            strBuilder.insert(0, "0");
        }
        return strBuilder;
    }
}
