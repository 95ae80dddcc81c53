/*
 * Holds global adverts keyed by advertId, seeds them from a persisted blob, refreshes them from
 * the server, and hands out at most a configured number per user per day. Construction starts the
 * blob read. That result, like the server response, comes back through onBizResult, is handled off
 * the main thread, is merged into the map, and is written back to the blob. After the blob result
 * the listener gets a first advert and a server refresh is requested. While either request flag is
 * set, getGlobalAdvert returns null, and each advert it returns is removed from the cache.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetGlobalAdvertRsp;
import EVBEBEX.GlobalAdvertInfo;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.utils.ObjectUtils;
import com.tencent.connect.common.AssistActivity;
import com.tencent.radio.common.blob.BlobDAO;
import com.tencent.radio.common.blob.BlobType;
import com.tencent.radio.common.ui.AuthActivity;
import com.tencent.radio.common.ui.LaunchActivity;
import com.tencent.radio.intellirecommend.ui.IntelliRecommendDialogActivity;
import com.tencent.radio.setting.GlobalActivityDialog;
import com.tencent.radio.videolive.ui.AVLiveActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 全局广告缓存管理
 */

public class GlobalAdvertDataManager implements BizResultListener {
    private static final String TAG = "GlobalAdvertDataManager";
    private static final String KEY_PREF_ACC_AD_TIME = "advert_global_ad_acc_time";
    /**
     * Holds the day's count of global adverts handed out, not a date.
     */
    private static final String KEY_PREF_ACC_AD_DATE = "advert_global_ad_acc_date";
    private static final LazySingleton<GlobalAdvertDataManager, ObjectUtils.Null> instanceHolder
            = new LazySingleton<GlobalAdvertDataManager, ObjectUtils.Null>() {
        @Override
        protected GlobalAdvertDataManager create(ObjectUtils.Null arg) {
            return new GlobalAdvertDataManager();
        }
    };
    private final Object lock = new Object();
    /**
     * advertMap and commonInfo are only touched while holding lock.
     */
    @GuardedBy("mLock")
    private final Map<Integer, GlobalAdvertInfo> advertMap;
    /**
     * Set from the moment a server request is dispatched until its result is handled;
     * blobRequesting does the same for the blob read.
     */
    private final AtomicBoolean requesting = new AtomicBoolean();
    private final AtomicBoolean blobRequesting = new AtomicBoolean();
    @GuardedBy("mLock")
    private CommonInfo commonInfo;
    private OnGlobalAdvertReadyListener listener;

    public static GlobalAdvertDataManager getInstance() {
        return instanceHolder.get(ObjectUtils.NULL);
    }

    private GlobalAdvertDataManager() {
        this.advertMap = new HashMap<>();

        // Starts the blob read first, so the cache can fill from disk before any server request.
        registerBlobCallback();

        // The daily counter is reset only here, when the manager is created on a later day than
        // the stored timestamp.
        long accumulateTime = getPreferences().getLong(KEY_PREF_ACC_AD_TIME, 0);
        if (!TimeFormatUtils.isSameDay(accumulateTime)) {
            SharedPreferences.Editor editor = getPreferences().edit();
            editor.putLong(KEY_PREF_ACC_AD_TIME, System.currentTimeMillis());
            editor.putInt(KEY_PREF_ACC_AD_DATE, 0);
            editor.apply();
        }
    }

    private void registerBlobCallback() {
        if (blobRequesting.get()) {
            return;
        }
        GlobalBlobDBService blobDBService = RadioContext.getInstance().getService(GlobalBlobDBService.class);
        // If the service is missing the flag stays false, so getGlobalAdvert is not held back by a
        // read that never started.
        if (blobDBService != null && blobRequesting.compareAndSet(false, true)) {
            blobDBService.queryBlob(BlobType.GLOBAL_ADVERTISE_RESPONSE, GlobalAdvertDataManager.this);
        }
    }

    /**
     * 请求全局广告
     */
    public void requestGlobalAdvert() {
        if (requesting.get()) {
            return;
        }

        // A server request is made only when no cached advert is inside its time window.
        if (!hasValidAdvert()) {
            RadioContext.getInstance().getExecutor().submit(() -> {
                // Checking the flag again inside the task lets only one of several queued tasks
                // send a request. The flag is released when no requester exists or when the
                // response is handled.
                if (requesting.compareAndSet(false, true)) {
                    CommonInfo tempCommonInfo;
                    synchronized (lock) {
                        // The commonInfo from the last response is read under the lock and sent
                        // with the request.
                        tempCommonInfo = commonInfo;
                    }

                    AdvertRequester advertRequester = RadioContext.getInstance().getService(AdvertRequester.class);
                    if (advertRequester != null) {
                        advertRequester.requestGlobalAdvert(tempCommonInfo, 1, GlobalAdvertDataManager.this);
                    } else {
                        requesting.set(false);
                    }
                }
            });
        }
        // Runs whether or not a request was sent; passing null only drops expired adverts.
        removeInvalidAdverts((GlobalAdvertInfo) null);
    }

    @Override
    public void onBizResult(@NonNull final BizResult result) {
        // Results on the main thread are moved to the executor, so merging and blob writes never
        // run there.
        if (!MainThreadUtils.isMainThread()) {
            handleBizResult(result);
            return;
        }

        RadioContext.getInstance().getExecutor().submit(() -> GlobalAdvertDataManager.this.handleBizResult(result));
    }

    @WorkerThread
    private void handleBizResult(@NonNull final BizResult result) {
        // Result 22002 carries the server's GetGlobalAdvertRsp, and 28001 carries a BlobDAO from
        // the blob read.
        if (result.getId() == 22002) {
            GetGlobalAdvertRsp rsp = (GetGlobalAdvertRsp) result.getData();
            if (result.getSucceed() && rsp != null) {
                Logger3.info(TAG, "GET_ADVERT_LIST_FROM_SERVER");
                try {
                    mergeRspToLocal(rsp);
                } finally {
                    // Done in finally so that a failing merge still frees the next request.
                    requesting.set(false);
                }
            } else {
                Logger3.error(TAG, "GET_ADVERT_LIST_FROM_SERVER failed");
                requesting.set(false);
            }
        } else if (result.getId() == 28001) {
            BlobDAO blobResult = (BlobDAO) result.getData();
            if (result.getSucceed() && blobResult != null && blobResult.blob != null) {
                GetGlobalAdvertRsp advertRsp = (GetGlobalAdvertRsp) blobResult.blob;
                mergeRspToLocal(advertRsp);
            }

            // Must be cleared before the getGlobalAdvert call below, which returns null while the
            // blob read is pending. That call also counts toward the daily limit and removes the
            // advert it returns.
            blobRequesting.set(false);
            // 回调
            GlobalAdvertInfo advertInfo = getGlobalAdvert(0);
            if (advertInfo != null && listener != null) {
                listener.onAdvertReady(advertInfo);
            }
            //请求一次刷新
            requestGlobalAdvert();
        }
    }

    private void persistToBlob() {
        // The snapshot is built under the lock and the save happens outside it. Callers that
        // already hold the lock simply re-enter it, as Java monitors allow.
        GetGlobalAdvertRsp rsp = new GetGlobalAdvertRsp();
        synchronized (lock) {
            ArrayList<GlobalAdvertInfo> tempList = new ArrayList<>(advertMap.size());
            tempList.addAll(advertMap.values());

            rsp.commonInfo = this.commonInfo;
            rsp.vecAdvert = RadioUtil.removeNullElements(tempList);
        }
        GlobalBlobDBService blobDBService = RadioContext.getInstance().getService(GlobalBlobDBService.class);
        if (blobDBService != null) {
            blobDBService.saveBlob(BlobType.GLOBAL_ADVERTISE_RESPONSE, rsp);
        }
    }

    private void mergeRspToLocal(@NonNull GetGlobalAdvertRsp rsp) {
        // An empty response empties the cache and overwrites the blob, so cleared adverts do not
        // come back on the next start.
        if (RadioUtil.isCollectionEmpty(rsp.vecAdvert)) {
            synchronized (lock) {
                this.commonInfo = rsp.commonInfo;
                clearAdverts();
                persistToBlob();
            }
            Logger3.info(TAG, "mergeRspToLocal: rsp is empty clearCache");
            return;
        }

        long startTime = System.currentTimeMillis();
        // The new map is built before the lock is taken, so the lock is held only for the swap and
        // the prefetch.
        Map<Integer, GlobalAdvertInfo> nextCache = toAdvertMap(rsp);
        synchronized (lock) {
            long lockAreaStartTime = System.currentTimeMillis();
            this.commonInfo = rsp.commonInfo;
            replaceAdverts(nextCache);
            // Runs after the swap and can still remove entries. persistToBlob comes after it, so
            // the blob holds only adverts that have a cover.
            prefetchCovers(rsp);
            long lockAreaCostTime = System.currentTimeMillis() - lockAreaStartTime;
            Logger3.info(TAG, "mergeRspToLocal: lock area cost time=" + lockAreaCostTime + "ms");
        }
        persistToBlob();

        long cost = System.currentTimeMillis() - startTime;
        logMergeCost(rsp, cost);
    }

    private static Map<Integer, GlobalAdvertInfo> toAdvertMap(GetGlobalAdvertRsp rsp) {
        Map<Integer, GlobalAdvertInfo> map = new HashMap<>();

        List<GlobalAdvertInfo> list = rsp.vecAdvert;
        if (!RadioUtil.isCollectionEmpty(list)) {
            for (GlobalAdvertInfo advertInfo : list) {
                if (advertInfo != null) {
                    // For duplicate ids the later entry replaces the earlier one.
                    map.put(advertInfo.advertId, advertInfo);
                }
            }
        }

        return map;
    }

    private void clearAdverts() {
        advertMap.clear();
    }

    private void removeAdvert(int advertId) {
        synchronized (lock) {
            advertMap.remove(advertId);
        }
    }

    private void replaceAdverts(Map<Integer, GlobalAdvertInfo> nextCache) {
        clearAdverts();
        advertMap.putAll(nextCache);
    }

    private void prefetchCovers(GetGlobalAdvertRsp rsp) {
        if (rsp.vecAdvert != null) {
            for (GlobalAdvertInfo advert : rsp.vecAdvert) {
                if (advert == null) {
                    continue;
                }
                // An advert with no cover is removed from the cache, one with a cover only has the
                // cover preloaded, and one with both has both preloaded.
                if (TextUtils.isEmpty(advert.strCoverUrl)) {
                    removeAdvert(advert.advertId);
                } else if (TextUtils.isEmpty(advert.strButtonUrl)) {
                    RadioContext.getInstance().getImageLoader().preload(advert.strCoverUrl,
                            new DisplayOptions.Builder().build());
                } else {
                    RadioContext.getInstance().getImageLoader().preload(advert.strCoverUrl,
                            new DisplayOptions.Builder().build());
                    RadioContext.getInstance().getImageLoader().preload(advert.strButtonUrl,
                            new DisplayOptions.Builder().build());
                }
            }
        }
    }

    /**
     * 设置回调，本地缓存读取完成后把可用的广告回调给外面来显示
     *
     * @param listener 回调
     */
    public void setListener(OnGlobalAdvertReadyListener listener) {
        this.listener = listener;
    }

    /**
     * 获取全局广告
     *
     * @param type 0-需检查当前顶部页面 2-不检查顶部页面，其他未定义，返回null
     */
    @Nullable
    public GlobalAdvertInfo getGlobalAdvert(int type) {
        // While the blob read or a server request is pending, nothing is returned and the daily
        // count is untouched.
        if (requesting.get() || blobRequesting.get()) {
            return null;
        }

        GlobalAdvertInfo info = null;
        // Type 0 also requires an eligible top activity. Any type other than 0 or 2 finds nothing,
        // but invalid adverts are still pruned below.
        switch (type) {
            case 0:
                info = findAdvert(item -> isDailyLimitNotReached()
                        && isTopActivityEligible()
                        && AdvertUtil.isGlobalAdvertValid(item));
                break;
            case 2:
                info = findAdvert(item -> isDailyLimitNotReached() && AdvertUtil.isGlobalAdvertValid(item));
                break;
        }

        if (info != null) {
            // The count grows only when an advert is actually returned.
            increaseDailyCount();
        }
        // Drops the returned advert and expired ones. For a map holding ids 7 and 9 where 7 is
        // returned, 9 remains and the blob is rewritten because the size changed.
        removeInvalidAdverts(info);
        return info;
    }

    private boolean hasValidAdvert() {
        synchronized (lock) {
            for (GlobalAdvertInfo work : advertMap.values()) {
                if (AdvertUtil.isGlobalAdvertValid(work)) {
                    return true;
                }
            }
            return false;
        }
    }

    private void removeInvalidAdverts(@Nullable GlobalAdvertInfo selectedAdvert) {
        synchronized (lock) {
            // Taken before the selected advert is removed, so that removal alone also triggers a
            // save.
            int originSize = advertMap.size();

            if (selectedAdvert != null) {
                advertMap.remove(selectedAdvert.advertId);
            }

            Iterator<GlobalAdvertInfo> iterator = advertMap.values().iterator();
            while (iterator.hasNext()) {
                if (!AdvertUtil.isGlobalAdvertValid(iterator.next())) {
                    iterator.remove();
                }
            }

            if (originSize != advertMap.size()) {
                persistToBlob();
            }
        }
    }

    private GlobalAdvertInfo findAdvert(GlobalAdvertFilter filter) {
        synchronized (lock) {
            GlobalAdvertInfo ret = null;
            // HashMap order decides which matching advert is picked, not the order the server
            // sent.
            for (GlobalAdvertInfo work : advertMap.values()) {
                if (filter.matches(work)) {
                    ret = work;
                    break;
                }
            }
            return ret;
        }
    }

    /**
     * Uses the instance monitor rather than lock, so the same monitor guards this read-then-write
     * and the check in isDailyLimitNotReached.
     */
    private synchronized void increaseDailyCount() {
        int currentCount = getDailyCount();
        saveDailyCount(currentCount + 1);
    }

    private void saveDailyCount(int count) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putInt(KEY_PREF_ACC_AD_DATE, count);
        editor.apply();
    }

    private int getDailyCount() {
        return getPreferences().getInt(KEY_PREF_ACC_AD_DATE, 0);
    }

    private synchronized boolean isDailyLimitNotReached() {
        // With the default limit of 1, a count of 0 passes, and after one advert the rest of the
        // day fails.
        return getDailyCount() < getMaxPerDay();
    }

    private static void logMergeCost(@NonNull GetGlobalAdvertRsp rsp, long cost) {
        StringBuilder sb = new StringBuilder();
        sb.append("mergeRspToLocal: cost time=").append(cost).append("ms")
                .append(" dataLen=").append(RadioUtil.getCollectionSize(rsp.vecAdvert));
        Logger3.info(TAG, sb.toString());
    }

    private SharedPreferences getPreferences() {
        return RadioContext.getInstance().getPreferenceProvider()
                .getUserPreferences(RadioContext.getInstance().getAccountContext().getUid());
    }

    private static int getMaxPerDay() {
        return RadioContext.getInstance().getConfigProvider().getInt("RadioConfig", "MaxGlobalAdertNumPerDay", 1);
    }

    private static boolean isTopActivityEligible() {
        // When isRestricted is true, type 0 lookups find nothing.
        if (AppServiceManager.getInstance().isRestricted()) {
            return false;
        }

        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        boolean isEligible = false;
        if (activity != null) {
            Logger3.info(TAG, "TopActivity " + activity.getLocalClassName());
            // Exact class comparison: subclasses of the listed activities are eligible, and a null
            // activity is not.
            if (activity.getClass() != IntelliRecommendDialogActivity.class
                    && activity.getClass() != AuthActivity.class
                    && activity.getClass() != AssistActivity.class
                    && activity.getClass() != LaunchActivity.class
                    && activity.getClass() != GlobalActivityDialog.class
                    && activity.getClass() != AVLiveActivity.class) {
                isEligible = true;
            }
        }

        return isEligible;
    }

    interface GlobalAdvertFilter {
        boolean matches(GlobalAdvertInfo work);
    }

    /**
     * 广告管理器回调
     */
    public interface OnGlobalAdvertReadyListener {
        /**
         * Called with the first advert that passes the type-0 checks once the blob has loaded.
         */
        void onAdvertReady(GlobalAdvertInfo info);
    }
}
