/*
 * Keeps the server's splash-screen list, per-banner display counts and the set of banners already
 * shown in rotation, stores each as a blob, and picks which splash to show. At construction it
 * restores the cache only when a preference flag says data was saved, then picks the current
 * splash while advancing and saving the rotation. A network response replaces the list, picks a
 * splash without touching the rotation, prunes counts for banners no longer listed, saves, and
 * downloads the material when online. recordDisplay raises a banner's count and rewrites the
 * cache, which also keeps the preference flag in step with whether the list is empty.
 */
package zalrenix;

import EVBEBEX.GetSplashScreenRsp;
import EVBEBEX.SplashScreen;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.radio.common.blob.BlobDAO;
import com.tencent.radio.common.blob.BlobType;
import com.tencent.radio.common.blob.ByteArrayJceStruct;
import com.tencent.radio.common.blob.SerializableJceStruct;
import com.tencent.radio.splash.model.SplashRspDbData;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

/**
 * 负责缓存从服务端拉回来的闪屏数据
 */

public class SplashDataProvider implements SplashScreenRequester.SplashDataListener
{
    /**
     * Banners already picked in the current rotation; restored from their own blob and saved only
     * by updateCurrentSplashScreen.
     */
    private HashSet<String> displayedBannerIds;
    private ArrayList<SplashScreen> splashScreens;
    /**
     * Shows per bannerId; initialised here so it exists before the constructor's load merges
     * stored counts into it.
     */
    private HashMap<String, Integer> displayTimes = new HashMap<>();
    /**
     * Null when no entry qualified at the last pick.
     */
    private SplashScreen currentSplashScreen;

    public SplashDataProvider()
    {
        loadSplashDataFromDb();
    }

    @Nullable
    public SplashScreen getCurrentSplashScreen()
    {
        return currentSplashScreen;
    }

    public HashMap<String, Integer> getDisplayTimes()
    {
        // Returns the live map, so a caller's changes alter the counts used for selection and
        // saving.
        return displayTimes;
    }

    public ArrayList<SplashScreen> getSplashScreens()
    {
        return splashScreens;
    }

    public void setSplashScreens(ArrayList<SplashScreen> splashScreens)
    {
        // Replaces the list reference without picking a new current splash or saving.
        this.splashScreens = splashScreens;
    }

    //从数据库加载闪屏数据
    private void loadSplashDataFromDb()
    {
        ArrayList<SplashScreen> splashScreenArrayList = null;
        HashMap<String, Integer> dbDisplayTimes = null;
        // With the flag false, as on a first run, nothing is read and the current splash stays
        // null.
        if (hasSplashData())
        {
            GlobalBlobDBService blobDBService = getBlobStore();
            // If the blob service is unavailable, the list is set to null and no splash is picked.
            if (blobDBService != null)
            {
                long start = System.currentTimeMillis();
                BlobDAO<ByteArrayJceStruct> splashBlobDAO = blobDBService.getBlob(BlobType.SPLASH_SCREENS);
                if (hasBlobData(splashBlobDAO))
                {
                    splashScreenArrayList = SerializeUtil.deserializeFromBytes(splashBlobDAO.blob.data);
                }
                BlobDAO<ByteArrayJceStruct> displayTimesBlobDAO = blobDBService.getBlob(BlobType.SPLASH_DISPLAY_TIMES);
                if (hasBlobData(displayTimesBlobDAO))
                {
                    dbDisplayTimes = SerializeUtil.deserializeFromBytes(displayTimesBlobDAO.blob.data);
                }

                BlobDAO<SerializableJceStruct<HashSet<String>>> displayedBannerSet = blobDBService
                        .getBlob(BlobType.SPLASH_DISPLAYED_BANNER_ID_SETS);
                if (displayedBannerSet != null && displayedBannerSet.blob != null)
                {
                    // The stored set is used as is; a missing blob leaves displayedBannerIds null,
                    // and the pick below creates it.
                    displayedBannerIds = displayedBannerSet.blob.data;
                }
                Logger3.info("SplashScreenProcessor", "loadSplashDataFromDb: costTime=" +
                        (System.currentTimeMillis() - start));
            }
            // Stored counts are merged into the existing map rather than replacing it.
            if (dbDisplayTimes != null && !dbDisplayTimes.isEmpty())
            {
                displayTimes.putAll(dbDisplayTimes);
            }
            setSplashScreens(splashScreenArrayList);
            // The constructor's pick advances the rotation, so each new provider can show a
            // different banner.
            updateCurrentSplashScreen(splashScreenArrayList, true);
        }
    }


    @Nullable
    private static GlobalBlobDBService getBlobStore()
    {
        return RadioContext.getInstance().getRegisteredService(
                GlobalBlobDBService.class);
    }

    private static boolean hasBlobData(BlobDAO<ByteArrayJceStruct> dbData)
    {
        // A row counts only when the DAO, its blob and the blob bytes are all present.
        return dbData != null && dbData.blob != null && dbData.blob.data != null;
    }

    //保存闪屏数据
    private void saveSplashData(@Nullable SplashRspDbData data)
    {
        //数据异常
        if (data == null)
        {
            return;
        }

        GlobalBlobDBService blobDBService = getBlobStore();
        if (blobDBService != null)
        {
            //闪屏列表为空时清空缓存
            if (RadioUtil.isCollectionEmpty(data.splashScreens))
            {
                // An empty list clears the flag and deletes all three blobs, so the next load
                // reads nothing and earlier counts and rotation are gone.
                setHasSplashData(false);
                blobDBService.deleteBlob(BlobType.SPLASH_SCREENS);
                blobDBService.deleteBlob(BlobType.SPLASH_DISPLAY_TIMES);
                blobDBService.deleteBlob(BlobType.SPLASH_DISPLAYED_BANNER_ID_SETS);
            }
            else
            {
                setHasSplashData(true);
                // A null serialisation result skips that save and leaves the earlier blob; the
                // rotation set is not written here.
                byte[] splashScreenBytes = SerializeUtil.serializeToBytes(data.splashScreens);
                if (splashScreenBytes != null)
                {
                    blobDBService.saveBlob(BlobType.SPLASH_SCREENS, new ByteArrayJceStruct(splashScreenBytes));
                }
                if (data.displayTimesMap != null)
                {
                    byte[] displayTimesBytes = SerializeUtil.serializeToBytes(data.displayTimesMap);
                    if (displayTimesBytes != null)
                    {
                        blobDBService.saveBlob(BlobType.SPLASH_DISPLAY_TIMES, new ByteArrayJceStruct(
                                displayTimesBytes));
                    }
                }
            }
        }
    }

    //记录拉回闪屏配置的标志
    private void setHasSplashData(boolean hasSplashData)
    {
        AppContext.getInstance().getPreferenceProvider().getPreferences()
                .edit()
                .putBoolean("DataProcessor_key_has_splash_data", hasSplashData)
                .apply();
    }

    //是否有拉回闪屏配置
    private boolean hasSplashData()
    {
        // Defaults to false, so data is read only after a save has stored a non-empty list.
        return AppContext.getInstance().getPreferenceProvider().getPreferences()
                .getBoolean("DataProcessor_key_has_splash_data", false);
    }

    //更新要展示的闪屏
    private void updateCurrentSplashScreen(@Nullable ArrayList<SplashScreen> splashScreen, boolean
            persistBannerId)
    {

        // Cleared first, so an empty list or a list with no qualifying entry leaves no current
        // splash.
        currentSplashScreen = null;
        if (RadioUtil.isCollectionEmpty(splashScreen))
        {
            Logger3.verbose("SplashScreenProcessor", "updateCurrentSplashScreen null");
            return;
        }

        // Server time in seconds, compared with the entries' timestamps.
        int now = (int) (TimeCheckManager.getInstance().getServerTimeMillis() / 1000);
        SplashScreen tempSplashScreen = null;
        SplashScreen finalSplashScreen = null;
        int size = splashScreen.size();
        for (int i = 0; i < size; i++)
        {
            tempSplashScreen = splashScreen.get(i);
            if (tempSplashScreen == null)
            {
                continue;
            }
            //先判断是否在时间范围内
            if (tempSplashScreen.startTimestamp >= now || now >= tempSplashScreen.endTimestamp)
            {
                // Both bounds are exclusive: with start 100 and end 200, now 150 qualifies but 100
                // and 200 do not.
                continue;
            }

            //再判断已经展示的次数是否小于设定的次数
            Integer displayTimesInteger = displayTimes.get(tempSplashScreen.bannerId);
            int currentDisplayTimes = displayTimesInteger == null ? 0 : displayTimesInteger;
            // Only type 1 entries are capped; with displayTimes 3 and 3 recorded shows such an
            // entry is skipped, while other types ignore the count.
            if (tempSplashScreen.splashScreensType == 1 && currentDisplayTimes >= tempSplashScreen
                    .displayTimes)
            {
                continue;
            }

            //最后判断物料是否已经下载好
            String url = SplashCacheManager.getInstance().getCachedFilePath(tempSplashScreen);
            // The entry qualifies only if its material is already cached on disk; otherwise it is
            // reported and the loop moves on.
            if (!TextUtils.isEmpty(url) && new File(url).exists())
            {
                // Without rotation the first qualifying entry wins at once; with rotation the
                // first qualifying one is remembered as the fallback for the wrap.
                if (persistBannerId)
                {
                    if (finalSplashScreen == null)
                    {
                        finalSplashScreen = tempSplashScreen;
                    }
                    // An absent or empty set starts a fresh rotation, so the current entry is
                    // taken without checking.
                    if (displayedBannerIds == null || displayedBannerIds.size() == 0)
                    {
                        displayedBannerIds = new HashSet<>();
                    }
                    else
                    {
                        if (displayedBannerIds.contains(tempSplashScreen.bannerId))
                        {
                            // An entry already shown is passed over; when every playable entry
                            // was shown, the rotation wraps after the loop.
                            continue;
                        }
                    }

                    // Example with qualifying A, B and C and a saved set {A}: B is picked and {A,
                    // B} saved, the next pick gives C, and then all have been seen and the wrap
                    // gives A with {A}.
                    finalSplashScreen = tempSplashScreen;
                    displayedBannerIds.add(finalSplashScreen.bannerId);
                    GlobalBlobDBService blobDBService = getBlobStore();
                    if (blobDBService != null && displayedBannerIds != null)
                    {
                        blobDBService.saveBlob(BlobType.SPLASH_DISPLAYED_BANNER_ID_SETS, new
                                SerializableJceStruct<>(displayedBannerIds));
                    }
                }
                else
                {
                    finalSplashScreen = tempSplashScreen;
                }
                currentSplashScreen = finalSplashScreen;
                return;
            }
            else
            {
                SplashReporter.reportSplashScreen(tempSplashScreen);
            }
        }
        // Every playable entry was already shown: the rotation wraps. It clears the set and falls
        // back to the first playable entry.
        if (finalSplashScreen != null)
        {
            // The set is non-null here, because a fallback survives the loop only on the rotation
            // path, which creates the set.
            displayedBannerIds.clear();
            displayedBannerIds.add(finalSplashScreen.bannerId);
            GlobalBlobDBService blobDBService = getBlobStore();
            if (blobDBService != null)
            {
                blobDBService.saveBlob(BlobType.SPLASH_DISPLAYED_BANNER_ID_SETS, new
                        SerializableJceStruct<>(displayedBannerIds));
            }
            currentSplashScreen = finalSplashScreen;
        }
    }

    //移除不在当前列表中的splash的展示次数
    private void removeStaleDisplayTimes(ArrayList<SplashScreen> splashScreens)
    {
        // A missing or empty list drops every count.
        if (RadioUtil.isCollectionEmpty(splashScreens))
        {
            displayTimes.clear();
            return;
        }

        HashSet<String> validBanner = new HashSet<>();
        for (SplashScreen splashScreen : splashScreens)
        {
            if (splashScreen != null)
            {
                validBanner.add(splashScreen.bannerId);
            }
        }

        // Counts survive only for bannerIds in the new list: {A:2, X:1} with list [A, B] becomes
        // {A:2}.
        Iterator<Map.Entry<String, Integer>> iterator = displayTimes.entrySet().iterator();
        while (iterator.hasNext())
        {
            Map.Entry<String, Integer> entry = iterator.next();
            if (!validBanner.contains(entry.getKey()))
            {
                iterator.remove();
            }
        }
    }

    //记录某个Splash被展示过，展示次数+1
    public void recordDisplay(String splashScreenId)
    {
        // A banner never shown starts at 0, so its first record stores 1.
        Integer preDisplayTimes = displayTimes.get(splashScreenId);
        int times = preDisplayTimes != null ? preDisplayTimes : 0;
        times++;
        displayTimes.put(splashScreenId, times);
        // The whole list and count map are rewritten each time; with a null or empty list this
        // save clears the cache and the flag instead.
        saveSplashData(new SplashRspDbData("GetSplashScreen", splashScreens, displayTimes));
    }

    @Override
    public void onSplashDataLoaded(final GetSplashScreenRsp rsp)
    {
        // A null response is ignored and the cache stays as it was.
        if (rsp != null)
        {
            setSplashScreens(rsp.splashScreens);
            // A network result picks a splash without advancing or saving the rotation.
            updateCurrentSplashScreen(rsp.splashScreens, false);
            // Pruning before saving keeps the stored counts limited to banners in the new list.
            removeStaleDisplayTimes(rsp.splashScreens);
            Logger3.info("SplashScreenProcessor", "onLoadSplashFromNetTaskDone splashSize=" +
                    (rsp.splashScreens != null ? rsp.splashScreens.size() : 0));
            saveSplashData(new SplashRspDbData("GetSplashScreen", rsp.splashScreens, displayTimes));
            // Material is downloaded here only when online; entries stay ineligible until their
            // files exist.
            if (NetworkUtil.isNetworkAvailable())
            {
                SplashCacheManager.getInstance().downloadAll(rsp.splashScreens);
            }
        }
    }

    @Override
    public void onSplashDataRefreshed(final GetSplashScreenRsp rsp)
    {
        if (rsp != null)
        {
            // Only the material is downloaded; the cached list, counts and current splash are
            // unchanged.
            SplashCacheManager.getInstance().downloadAll(rsp.splashScreens);
        }
    }
}
