/*
 * Keeps a per-user count of adverts for the current day in SharedPreferences and answers whether
 * another download is still allowed. A stored timestamp marks the day the count belongs to, and
 * whenever that timestamp is not today the count goes back to 0. isDownloadAllowed re-checks the
 * day before it compares the count with the configured limit. The count only grows through
 * incrementDailyCount, so callers must call it after each download for the limit to take effect.
 */
package zalrenix;

import android.content.SharedPreferences;

import com.tencent.component.utils.ObjectUtils;

/**
 * 广告每日数量控制: <p>
 * <ul>
 * <li>用户当天累计的广告数量达到上限后，当天不再允许下载广告.</li>
 * </ul>
 */
@Deprecated
public class AdvertDisplayControl {
    private static final String KEY_PREF_ACC_AD_TIME = "advert_ad_acc_time";
    /**
     * Holds the integer count for the day, not a date.
     */
    private static final String KEY_PREF_ACC_AD_DATE = "advert_ad_acc_date";

    private static final LazySingleton<AdvertDisplayControl, ObjectUtils.Null> instanceHolder = new LazySingleton<AdvertDisplayControl, ObjectUtils.Null>() {
        @Override
        protected AdvertDisplayControl create(ObjectUtils.Null arg) {
            return new AdvertDisplayControl();
        }
    };

    private int capacity = 1024;

    private AdvertDisplayControl() {
        initAccumulateTime();
    }

    public static AdvertDisplayControl getInstance() {
        return instanceHolder.get(ObjectUtils.NULL);
    }

    // 记录时间不是今天时，重置当天累计数量
    private void initAccumulateTime() {
        long accumulateTime = getPreferences().getLong(KEY_PREF_ACC_AD_TIME, 0);
        if (!TimeFormatUtils.isSameDay(accumulateTime)) {
            SharedPreferences.Editor editor = getPreferences().edit();
            // Stamping the current time means the next reset happens only once the day changes
            // again.
            editor.putLong(KEY_PREF_ACC_AD_TIME, System.currentTimeMillis());
            editor.putInt(KEY_PREF_ACC_AD_DATE, 0);
            editor.apply();
        }
    }

    boolean isDownloadAllowed() {
        return !isDailyLimitReached("canDownloadAdvertise");
    }

    /**
     * Shares the instance monitor with isDailyLimitReached, so two concurrent increments cannot
     * both read the same old count.
     */
    synchronized void incrementDailyCount() {
        saveDailyCount(getDailyCount() + 1);
    }

    private void saveDailyCount(int count) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putInt(KEY_PREF_ACC_AD_DATE, count);
        editor.apply();
    }

    private static int getDailyCount() {
        int ret = getPreferences().getInt(KEY_PREF_ACC_AD_DATE, 0);
        return ret;
    }

    private synchronized boolean isDailyLimitReached(String tag) {
        // Rolls the count over first, so the first check on a new day sees 0 rather than the
        // previous day's total.
        initAccumulateTime();
        boolean ret;
        int dailyCount = getDailyCount();
        int maxCount = getMaxPerDay();
        // With the default limit of 15, a count of 15 already counts as reached.
        if (dailyCount >= maxCount) {
            Logger3.info("AdvertiseDisplayControl", tag + ": reach limit, " + dailyCount + " >= " + maxCount);
            ret = true;
        } else {
            ret = false;
        }
        return ret;
    }

    private static int getMaxPerDay() {
        return RadioContext.getInstance().getConfigProvider().getInt("RadioConfig", "MaxAdPerDay", 15);
    }

    private static SharedPreferences getPreferences() {
        // Counters live in the current account's preferences, so each uid has its own daily count.
        return RadioContext.getInstance().getPreferenceProvider()
                .getUserPreferences(RadioContext.getInstance().getAccountContext().getUid());
    }
}
