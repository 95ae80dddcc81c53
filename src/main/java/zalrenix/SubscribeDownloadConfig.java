/*
 * Holds per-account settings for subscription auto-download, stored in SharedPreferences picked by
 * the current account id. The single instance loads the unsubscribed album ids and the per-album
 * size map once, in its constructor. The last request time, download cookie and space limit are
 * read from or written to preferences on every call, with writes made through apply.
 * AlbumListManager uses the last time and the limit, and SubscribeUpdateRequester uses the cookie
 * and the unsubscribe list.
 */
package zalrenix;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.component.utils.ObjectUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 自动订阅功能的一些配置
 */
public class SubscribeDownloadConfig
{
    private final static LazySingleton<SubscribeDownloadConfig, ObjectUtils.Null> sHolder =
            new LazySingleton<SubscribeDownloadConfig, ObjectUtils.Null>()
    {
        @Override
        protected SubscribeDownloadConfig create(ObjectUtils.Null p)
        {
            return new SubscribeDownloadConfig();
        }
    };

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, used as the fallback refresh interval.
     */
    private static int mCheckIntervalMs = 24 * 60 * 60 * 1000;
    /**
     * Minimum gap between two recent-listen uploads, read once from config in the constructor.
     */
    private int mRefreshIntervalMs = mCheckIntervalMs;

    /**
     * Album ids parsed from one underscore-separated stored string, loaded once at construction.
     */
    public ArrayList<String> mUnsubscribeList;
    /**
     * Album id to size, parsed from entries such as a1_100,b2_200 into a1 → 100 and b2 → 200.
     */
    public HashMap<String, Long> mSubscribeSizes;

    public static SubscribeDownloadConfig getInstance()
    {
        return sHolder.get(ObjectUtils.sNull);
    }

    private SubscribeDownloadConfig()
    {
        // 获取刷新间隔，单位是毫秒，默认24小时
        mRefreshIntervalMs = AppContext.getInstance().getConfigManager().getInt("", "", mCheckIntervalMs);

        mUnsubscribeList = new ArrayList<>();
        mSubscribeSizes = new HashMap<>();
        loadUnsubscribeList();
        loadSubscribeSizes();
    }

    /**
     *  判断距离上次请求是否已经超过了刷新间隔
     */
    public boolean isRecentDownloadDue()
    {
        // Due when more than the interval has passed on the server clock. With the default
        // 86,400,000 ms and a stored time of 0, any server time beyond one day counts as due; a
        // gap of exactly one interval is not yet due.
        final long timestamp = TimeCheckManager.getInstance().getServerTimeMillis();
        return timestamp - getLastDownloadTime() > mRefreshIntervalMs;
    }

    //==========================unsubscribe list config====================================//
    private void loadUnsubscribeList()
    {
        // Splits the stored string on underscores; with no stored value the list stays empty.
        String record = getPreferences().getString(KEY_UNSUBSCRIBE_LIST, null);
        if (record != null)
        {
            String[] splitRecord = record.split("_");
            for (String albumId : splitRecord)
            {
                mUnsubscribeList.add(albumId);
            }
        }
    }

    //===============================download cookie==============//
    /**
     * 获取存储的最近一次"订阅更新"的下载时间(下载上一批更新信息的时间)
     *
     * @return 上一次获取下载信息的毫秒时间
     */
    private static long getLastDownloadTime()
    {
        // Returns 0 when nothing has been stored, which isRecentDownloadDue treats as long ago.
        return getPreferences().getLong(KEY_LAST_DOWNLOAD_TIME, 0);
    }

    /**
     *  设置存储的最近一次"订阅更新"的下载时间(下载上一批更新信息的时间)
     */
    public void setLastDownloadTime(long lastRequestSystem)
    {
        getPreferences().edit().putLong(KEY_LAST_DOWNLOAD_TIME, lastRequestSystem).apply();
    }

    public String getDownloadCookie()
    {
        return getPreferences().getString(KEY_DOWNLOAD_COOKIE, null);
    }

    public void setDownloadCookie(String cookie)
    {
        getPreferences().edit().putString(KEY_DOWNLOAD_COOKIE, cookie).apply();
    }
    //===============================end====================//

    //================download space limit===============//
    /** 获取存储的空间限制，单位字节 */
    public long getLimitSize()
    {
        // Falls back to HALF_GB when no limit has been saved for this account.
        return getPreferences().getLong(KEY_DOWNLOAD_LIMITSIZE, HALF_GB);
    }

    /** 设置存储的空间限制，单位字节 */
    public void setLimitSize(long limitSize)
    {
        getPreferences().edit().putLong(KEY_DOWNLOAD_LIMITSIZE, limitSize).apply();
    }
    //===============================end====================//

    //-----------------------------------------------------------------------------------------
    //--------------SubScribeSize--------------------------------------------------------------
    //-----------------------------------------------------------------------------------------

    private void loadSubscribeSizes()
    {
        String record = getPreferences().getString(KEY_SUBSCRIBE_SIZE, null);
        if (record != null)
        {
            String[] splitRecord = record.split(SPLIT_STRING);
            for (String s : splitRecord)
            {
                if (TextUtils.isEmpty(s))
                {
                    continue;
                }
                // Each entry is split at its first underscore into album id and size; an entry
                // whose size is not a number is skipped after its stack trace is printed.
                int splitIndex = s.indexOf("_");
                String albumId = s.substring(0, splitIndex);
                try
                {
                    long size = Long.parseLong(s.substring(splitIndex + 1));
                    mSubscribeSizes.put(albumId, size);
                }
                catch (NumberFormatException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Preferences are looked up by account id on every call, so after an account switch, reads and
     * writes go to the new account's store, while the fields loaded in the constructor are not
     * reloaded.
     */
    private static SharedPreferences getPreferences()
    {
        String key = AppContext.getInstance().createAccountManager().getAccountId();
        return RadioContext.getInstance().getPreferenceManager().getPreferences(key);
    }


    /**
     * 1024 × 1024 × 500 = 524,288,000 bytes; the product fits in an int before it is widened to
     * long.
     */
    private static final long HALF_GB = 1024 * 1024 * 500;

    private static final String KEY_DOWNLOAD_COOKIE = "subscribe_download_subscribe_download_cookie";
    private static final String KEY_LAST_DOWNLOAD_TIME = "subscribe_download_subscribe_recent_related_download_time";
    private static final String KEY_DOWNLOAD_LIMITSIZE = "subscribe_download_smartdownload_limit_size";
    public  static final String KEY_UNSUBSCRIBE_LIST = "KEY_UNSUBSCRIBE_LIST";
    public  static final String KEY_SUBSCRIBE_SIZE = "KEY_SUBSCRIBE_SIZE";
    private static final String SPLIT_STRING = ",";
}
