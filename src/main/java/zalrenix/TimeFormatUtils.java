/*
 * Formats timestamps, durations and relative times into display text, taking "now" from the server
 * clock via TimeCheckManager. Each date pattern lives in a ThreadLocal, so every thread lazily
 * gets its own SimpleDateFormat, because one instance must not be shared across threads. All
 * patterns use the default time zone. Duration helpers split seconds into hours, minutes and
 * seconds with integer division and zero-pad through padTwoDigits. Unit words come from string
 * resources. Calendar helpers compare the server "now" from getCalendar with a given time in that
 * same zone.
 */
package zalrenix;

import com.tencent.radio.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class TimeFormatUtils
{
    /**
     * initialValue runs once per thread on its first get, through createFormat.
     */
    private static final ThreadLocal<SimpleDateFormat> timeFormat = new ThreadLocal<SimpleDateFormat>()
    {
        @Override
        protected SimpleDateFormat initialValue()
        {
            return createFormat();
        }

        protected SimpleDateFormat createFormat()
        {
            return new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
        }
    };

    private static final ThreadLocal<SimpleDateFormat> dateFormat = new ThreadLocal<SimpleDateFormat>()
    {
        @Override
        protected SimpleDateFormat initialValue()
        {
            return createFormat();
        }

        protected SimpleDateFormat createFormat()
        {
            return new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
        }
    };

    private static final ThreadLocal<SimpleDateFormat> dateTimeFormat = new ThreadLocal<SimpleDateFormat>()
    {
        @Override
        protected SimpleDateFormat initialValue()
        {
            return createFormat();
        }

        protected SimpleDateFormat createFormat()
        {
            // For example, the 5th at 14:03:09 gives "05日14:03:09".
            return new SimpleDateFormat("dd日HH:mm:ss", Locale.CHINA);
        }
    };

    private static final ThreadLocal<SimpleDateFormat> monthDayFormat = new ThreadLocal<SimpleDateFormat>()
    {
        @Override
        protected SimpleDateFormat initialValue()
        {
            return createFormat();
        }

        protected SimpleDateFormat createFormat()
        {
            // For example, March 5 at 14:03 gives "03/05/14:03".
            return new SimpleDateFormat("MM/dd/HH:mm", Locale.CHINA);
        }
    };

    /**
     * Same HH:mm:ss pattern as timeFormat; backs getCurrentTime and formatClock.
     */
    private static ThreadLocal<SimpleDateFormat> clockFormat = new ThreadLocal<SimpleDateFormat>()
    {
        protected SimpleDateFormat initialValue()
        {
            return createFormat();
        }

        protected SimpleDateFormat createFormat()
        {
            return new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
        }
    };

    private static final ThreadLocal<SimpleDateFormat> monthAbbrevFormat = new ThreadLocal<SimpleDateFormat>()
    {
        @Override
        protected SimpleDateFormat initialValue()
        {
            return createFormat();
        }

        protected SimpleDateFormat createFormat()
        {
            // The US locale gives English month names, for example "Mar.".
            return new SimpleDateFormat("MMM.", Locale.US);
        }
    };

    private static final ThreadLocal<SimpleDateFormat> dayFormat = new ThreadLocal<SimpleDateFormat>()
    {
        @Override
        protected SimpleDateFormat initialValue()
        {
            return createFormat();
        }

        protected SimpleDateFormat createFormat()
        {
            return new SimpleDateFormat("dd", Locale.US);
        }
    };

    public static String getCurrentTime()
    {
        // Uses server time rather than the device clock.
        return clockFormat.get().format(new Date(TimeCheckManager.getInstance().getServerTimeMillis()));
    }

    public static String formatTime(long dateInMillis)
    {
        // The long is boxed and formatted directly; DateFormat accepts a Number as epoch
        // milliseconds.
        return timeFormat.get().format(dateInMillis);
    }

    /**
     * 毫秒时间戳按日期时间格式输出
     */
    public static String format(long dateInMillis)
    {
        return formatDateTime(dateInMillis);
    }

    /**
     * 秒数按分秒输出，同 formatShortDuration
     */
    public static String format(int durationInSecond)
    {
        // An int argument picks this overload and a long picks the date one, so a seconds value
        // held in a long would be formatted as a date.
        return formatShortDuration(durationInSecond);
    }

    public static String formatDateTime(long dateInMillis)
    {
        Date date = new Date(dateInMillis);
        return dateTimeFormat.get().format(date);
    }

    public static String formatMonthDayTime(long dateInMillis)
    {
        Date date = new Date(dateInMillis);
        return monthDayFormat.get().format(date);
    }

    public static String formatMonthAbbrev(long dateInMillis)
    {
        Date date = new Date(dateInMillis);
        return monthAbbrevFormat.get().format(date);
    }

    public static String formatDay(long dateInMillis)
    {
        Date date = new Date(dateInMillis);
        return dayFormat.get().format(date);
    }

    public static String formatDuration(int durationInSecond)
    {
        int hour = 0;
        int minute = 0;
        StringBuilder builder = new StringBuilder();

        // Under a minute, hour and minute both stay 0.
        if (durationInSecond >= 60)
        {
            minute = durationInSecond / 60;
            if (minute >= 60)
            {
                hour = minute / 60;
                minute = minute % 60;
            }
            durationInSecond = durationInSecond % 60;
        }

        // Hours appear only when non-zero and are not padded; 3725 s gives "1:02:05" and 125 s
        // gives "02:05".
        if (hour > 0)
        {
            builder.append(hour);
            builder.append(":");
        }

        builder.append(padTwoDigits(minute)).append(":").append(padTwoDigits(durationInSecond));

        return builder.toString();
    }

    /**
     * Time left, given in seconds, as days and hours, or hours and minutes under a day, or
     * minutes (at least 1) under an hour. A negative time counts as 0.
     */
    public static String formatLeftTime(long leftSeconds)
    {
        // The inner max clamps negatives to 0 and the outer max keeps at least 1 minute. For
        // example, 90061 s gives 1501 minutes, 25 hours and 1 day, shown as 1 day 1 hour.
        long minutes = Math.max(1L, Math.max(0L, leftSeconds) / 60);
        long hours = minutes / 60;
        long days = hours / 24;
        String dayUnit = RadioUtil.getString(R.string.new_user_timer_day);
        String hourUnit = RadioUtil.getString(R.string.new_user_timer_hour);
        String minuteUnit = RadioUtil.getString(R.string.new_user_timer_minute);
        if (days > 0)
        {
            // Only the two largest units are shown; leftover minutes are dropped.
            return days + dayUnit + (hours % 24) + hourUnit;
        }
        if (hours > 0)
        {
            return hours + hourUnit + (minutes % 60) + minuteUnit;
        }
        return minutes + minuteUnit;
    }

    public static String formatClock(long dateInMillis)
    {
        return clockFormat.get().format(new Date(dateInMillis));
    }

    public static String formatShortDuration(int durationInSecond)
    {
        StringBuilder builder = new StringBuilder();

        // Minutes are neither split into hours nor padded: 125 s gives 2'05" and 3725 s gives
        // 62'05".
        if (durationInSecond >= 60)
        {
            int minute = durationInSecond / 60;
            durationInSecond = durationInSecond % 60;
            builder.append(minute).append("\'");
        }

        builder.append(padTwoDigits(durationInSecond)).append("\"");
        return builder.toString();
    }

    public static String formatDurationText(long duration)
    {
        String durationText;
        if (duration <= 0)
        {
            // Zero or negative input yields "0" plus the seconds unit.
            durationText = "0" + RadioUtil.getString3(R.string.seconds_short);
        }
        else
        {
            StringBuilder durationBuilder = new StringBuilder();

            long minute = 0;
            long hour = 0;

            // The value is split as seconds; 3725 becomes 1 hour, 2 minutes and 5 seconds.
            if (duration >= 60)
            {
                minute = duration / 60;
                duration = duration % 60;
            }

            if (minute >= 60)
            {
                hour = minute / 60;
                minute = minute % 60;
            }

            // Zero parts are skipped, so 3600 shows only the hour part.
            if (hour > 0)
            {
                durationBuilder.append(hour).append(RadioUtil.getString3(R.string.hour));
            }

            if (minute > 0)
            {
                durationBuilder.append(minute).append(RadioUtil.getString3(R.string.minutes));
            }

            if (duration > 0)
            {
                durationBuilder.append(duration).append(RadioUtil.getString3(R.string.seconds_short));
            }

            durationText = durationBuilder.toString();
        }
        return durationText;
    }

    private static StringBuilder padTwoDigits(int second)
    {
        // Values below 10 get a leading 0. The result is a StringBuilder so callers can append it
        // directly.
        StringBuilder builder = new StringBuilder(String.valueOf(second));
        if (second < 10)
        {
            builder.insert(0, "0");
        }
        return builder;
    }

    public static int getCurrentHour()
    {
        // Hour 0 to 23 of server time in the default zone.
        return getCalendar().get(Calendar.HOUR_OF_DAY);
    }

    public static boolean isSameDay(long dateInMills)
    {
        final Calendar calendar = getCalendar();
        final Calendar timeCalendar = Calendar.getInstance();
        timeCalendar.setTimeInMillis(dateInMills);

        // Both day-of-year and year must match, so the same date in another year does not count.
        return calendar.get(Calendar.DAY_OF_YEAR) == timeCalendar.get(
                Calendar.DAY_OF_YEAR) && calendar.get(Calendar.YEAR) == timeCalendar.get(Calendar.YEAR);
    }

    public static String formatRelativeTime(long sinceCreation)
    {
        final Calendar calendar = getCalendar();
        final Calendar timeCalendar = Calendar.getInstance();
        timeCalendar.setTimeInMillis(sinceCreation);

        // "Now" is server time; the elapsed difference picks the bucket below.
        long currentMillis = calendar.getTimeInMillis();
        boolean today =
                calendar.get(Calendar.DAY_OF_YEAR) == timeCalendar.get(Calendar.DAY_OF_YEAR)
                        && calendar.get(Calendar.YEAR) == timeCalendar.get(Calendar.YEAR);
        boolean yesterday =
                calendar.get(Calendar.DAY_OF_YEAR) == (timeCalendar.get(Calendar.DAY_OF_YEAR) + 1)
                        && calendar.get(Calendar.YEAR) == timeCalendar.get(Calendar.YEAR);


        // Today: under 10 minutes gives "just now", under 1 hour whole minutes ago, under 5 hours
        // whole hours ago, otherwise "today". Otherwise "yesterday" if the day-of-year is one less
        // in the same year, else by elapsed time: whole days under 7 days, weeks under 30 days,
        // 30-day months under 365 days, otherwise 365-day years. For example, 20 days elapsed
        // gives 2 weeks ago. The 30L and 365L literals keep those products in long, because 30
        // days in milliseconds exceeds int range.
        return today ?
                ((currentMillis - sinceCreation)
                        < 10 * 60 * 1000 ? AppContext.getInstance().getResources().getString(R.string.justnow)
                        : (currentMillis - sinceCreation)
                                < 1 * 60 * 60 * 1000 ? (int)((currentMillis - sinceCreation) / (60 * 1000)) + AppContext.getInstance().getResources().getString(R.string.minutes) + AppContext.getInstance().getResources().getString(R.string.ago)
                                : (currentMillis - sinceCreation) < 5 * 60 * 60 * 1000 ? (int)((currentMillis - sinceCreation) / (60 * 60 * 1000)) + AppContext.getInstance().getResources().getString(R.string.hour) + AppContext.getInstance().getResources().getString(R.string.ago) : AppContext.getInstance().getResources().getString(R.string.today))
                : (yesterday ? AppContext.getInstance().getResources().getString(R.string.yesterday)
                : (currentMillis - sinceCreation) < 7 * 24 * 60 * 60 * 1000
                ? (int)((currentMillis - sinceCreation) / (24 * 60 * 60 * 1000)) + AppContext.getInstance().getResources().getString(R.string.tian) + AppContext.getInstance().getResources().getString(R.string.ago)
                : (currentMillis - sinceCreation) < 30L * 24 * 60 * 60 * 1000
                ? (int)((currentMillis - sinceCreation) / (7 * 24 * 60 * 60 * 1000)) + AppContext.getInstance().getResources().getString(R.string.week) + AppContext.getInstance().getResources().getString(R.string.ago)
                : (currentMillis - sinceCreation) < 365L * 24 * 60 * 60 * 1000
                ? (int)((currentMillis - sinceCreation) / (30L * 24 * 60 * 60 * 1000)) + AppContext.getInstance().getResources().getString(R.string.month) + AppContext.getInstance().getResources().getString(R.string.ago)
                : (int)((currentMillis - sinceCreation) / (365L * 24 * 60 * 60 * 1000)) + AppContext.getInstance().getResources().getString(R.string.year) + AppContext.getInstance().getResources().getString(R.string.ago));
    }

    public static String formatDateAndTime(long sinceCreation)
    {
        // The argument is multiplied by 1000 as a long, so it is taken in seconds.
        return (DateUtils2.formatDate(sinceCreation * 1000L) + " " + DateUtils2.formatTime(sinceCreation * 1000L));
    }

    public static Calendar getCalendar()
    {
        // A fresh Calendar on each call, in the default zone, set to server time.
        Calendar toReturn = Calendar.getInstance();
        toReturn.setTimeInMillis(TimeCheckManager.getInstance().getServerTimeMillis());
        return toReturn;
    }

    public static long daysToMillis(int days)
    {
        // Casting before multiplying keeps the product in long; 30 days is 2,592,000,000 ms, past
        // Integer.MAX_VALUE.
        return (long)days * 24 * 60 * 60 * 1000;
    }

    public static String monthNumberToText(int number)
    {
        StringBuilder builder = new StringBuilder();

        // 1 to 12 map to number words; any other value leaves the builder empty.
        switch (number)
        {
            case 1:
                builder.append(RadioUtil.getString3(R.string.one));
                break;
            case 2:
                builder.append(RadioUtil.getString3(R.string.two));
                break;
            case 3:
                builder.append(RadioUtil.getString3(R.string.three));
                break;
            case 4:
                builder.append(RadioUtil.getString3(R.string.four));
                break;
            case 5:
                builder.append(RadioUtil.getString3(R.string.five));
                break;
            case 6:
                builder.append(RadioUtil.getString3(R.string.six));
                break;
            case 7:
                builder.append(RadioUtil.getString3(R.string.seven));
                break;
            case 8:
                builder.append(RadioUtil.getString3(R.string.eight));
                break;
            case 9:
                builder.append(RadioUtil.getString3(R.string.nine));
                break;
            case 10:
                builder.append(RadioUtil.getString3(R.string.ten));
                break;
            case 11:
                builder.append(RadioUtil.getString3(R.string.eleven));
                break;
            case 12:
                builder.append(RadioUtil.getString3(R.string.twelve));
                break;
        }

        // The month unit follows only a number word, so out-of-range input returns an empty
        // string.
        if (builder.length() > 0)
        {
            builder.append(RadioUtil.getString3(R.string.month));
        }

        return builder.toString();
    }
}
