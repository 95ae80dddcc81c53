/*
 * Keeps an in-memory index of adverts per album and per show, filled from server responses and
 * mirrored to local storage and a file cache. refresh runs on the background executor and uses the
 * requesting flag so that only one fetch cycle runs at a time. handleBizResult parses a response,
 * builds new maps outside the lock, swaps them in under the lock, then reconciles cached files
 * with the new id set. Click and expose counters live on the stored AdvertiseInfo objects and can
 * survive merges by keeping the larger of the local and server values. Subclasses supply parsing,
 * persistence, the log tag and the cache name, and getManager picks a subclass instance from an
 * advert's play type.
 */
package zalrenix;

import EVBEBEX.AdvertiseAlbumRelation;
import EVBEBEX.AdvertiseInfo;
import EVBEBEX.CommonInfo;
import EVBEBEX.GetAdvertRsp;

import android.text.TextUtils;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.playback.model.program.IProgram;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告数据处理（拉取、上报）。
 * 可在主线程或子线程调用，内部会切到线程处理。
 */
public abstract class AdvertManager implements BizResultListener, AdvertCacheManager.FailListener {

    /**
     * Single monitor for commonInfo and the collections below; every method here that reads or
     * writes them does so inside synchronized(lock).
     */
    protected final Object lock = new Object();
    /**
     * Replaced on every merge, including when the response has no adverts; refresh reads it under
     * the lock and tests it unlocked with isCommonInfoValid.
     */
    @GuardedBy("mLock")
    protected CommonInfo commonInfo;
    /**
     * The maps below are rebuilt wholesale by replaceMaps or emptied by clearMaps, never patched
     * entry by entry, except that abandon removes single adverts.
     */
    @GuardedBy("mLock")
    protected final Map<String, AdvertiseAlbumRelation> albumRelations = new HashMap<>();
    // 专辑ID -> 广告ID列表（按level排序）
    @GuardedBy("mLock")
    protected final Map<String, List<String>> albumToAdIds = new HashMap<>();
    // 节目ID -> 广告ID列表（按level排序）
    @GuardedBy("mLock")
    protected final Map<String, List<String>> showToAdIds = new HashMap<>();
    // 广告ID -> 广告数据
    @GuardedBy("mLock")
    protected final Map<String, AdvertiseInfo> adInfoMap = new HashMap<>();
    // 没有专辑或节目绑定关系的广告ID
    @GuardedBy("mLock")
    protected final List<String> removedIds = new ArrayList<>();

    /**
     * Set while a fetch cycle is running. The get() before submit only avoids queueing needless
     * tasks; the compareAndSet inside the task is what stops two cycles from overlapping.
     */
    private final AtomicBoolean requesting = new AtomicBoolean();
    /**
     * Created in the constructor with getCacheName(); it reports download failures back through
     * onFailed.
     */
    private final AdvertCacheManager cacheManager;

    /**
     * Calls the abstract getCacheName and refresh from the constructor, so the subclass overrides
     * run before that subclass's own field initialisers.
     */
    protected AdvertManager() {
        cacheManager = new AdvertCacheManager(getCacheName(), this);
        refresh();
    }

    /**
     * 刷新请求广告。
     */
    public void refresh() {
        if (!requesting.get()) {
            RadioContext.getInstance().getBackgroundExecutor().submit(() -> {
                if (requesting.compareAndSet(false, true)) {
                    boolean needCheckNetwork;
                    CommonInfo info;
                    synchronized (lock) {
                        // A check is needed only when downloads are allowed and no advCommomType 0
                        // advert in removedIds is still valid; commonInfo is copied under the lock
                        // so the validity test below runs without holding it.
                        needCheckNetwork = AdvertDisplayControl.getInstance().isDownloadAllowed() && !hasValidAdvert(removedIds,
                                adInfoMap);
                        info = commonInfo;
                    }
                    // The flag is cleared here when no check is needed or the info is not valid;
                    // when both hold, it stays set until handleBizResult sees a result with id
                    // 22001 and clears it.
                    if (needCheckNetwork ? !isCommonInfoValid(info) : true) {
                        requesting.set(false);
                    }
                    // 同时更新缓存
                    cacheManager.scheduleDownload();
                }
            });
        }
    }

    /**
     * Package-level entry used when playback ends; unlike onFailed it also removes the advert's
     * cached file.
     */
    boolean abandonAdvertise(String adId) {
        return abandon(adId, true);
    }

    /**
     * 放弃该广告。
     */
    private boolean abandon(String adId, boolean notifyCacheManager) {
        // Drops the advert from adInfoMap and removedIds and persists; its ids stay in
        // albumToAdIds and showToAdIds. An unknown id returns false without touching the cache.
        synchronized (lock) {
            AdvertiseInfo adInfo = findLocal(adId);
            if (adInfo == null) {
                return false;
            }
            Logger3.debug(getTag(), "abandonAdvertise() adId:" + adId + " exposeCount:" + adInfo.exposeCount);
            adInfoMap.remove(adId);
            removedIds.remove(adId);
            adInfoMap.remove(adId);
            saveToLocal();
        }
        Logger3.debug(getTag(), "abandonAdvertise() adId=" + adId);

        // 清除本地缓存
        if (notifyCacheManager) {
            // notifyCacheManager is false on the onFailed path, where the cache manager itself
            // reported the failure.
            cacheManager.removeCache(Collections.singleton(adId));
        }
        return true;
    }

    @Override
    public void onFailed(String adId) {
        abandon(adId, false);
    }

    /**
     * True as soon as one id in removedIds maps to a valid advert whose advCommomType is 0; ids
     * with no stored info fail the isAdvertiseValid test.
     */
    private static boolean hasValidAdvert(@NonNull List<String> removedIds, Map<String, AdvertiseInfo> adInfoMap) {
        for (String removedId : removedIds) {
            AdvertiseInfo adInfo = adInfoMap.get(removedId);
            if (AdvertUtil.isAdvertiseValid(adInfo) && adInfo.advCommomType == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 接收数据包返回结果
     */
    @Override
    public void onBizResult(@NonNull BizResult result) {
        // Handled inline when already off the main thread and moved to the background executor
        // otherwise, so handleBizResult never runs on the main thread.
        if (!MainThreadUtils.isMainThread()) {
            handleBizResult(result);
        } else {
            RadioContext.getInstance().getBackgroundExecutor().submit(() -> handleBizResult(result));
        }
    }

    @WorkerThread
    private void handleBizResult(@NonNull BizResult result) {
        long id = result.getId();

        // Only results with id 22001 are handled; any other id is ignored and leaves the
        // requesting flag untouched.
        if (id == 22001) {
            GetAdvertRsp gar = (GetAdvertRsp) result.getData();
            if (result.getSucceed() && gar != null) {
                Logger3.info(getTag(), "GET_ADVERT_LIST_FROM_SERVER");
                mergeRsp(parseAdverts(gar), gar.advertAlbumRelations, gar.commonInfo);
            } else {
                Logger3.error(getTag(), "GET_ADVERT_LIST_FROM_SERVER failed");
            }
            // Cleared on both success and failure so that the next refresh can start a new cycle.
            requesting.set(false);
        }
    }

    private void mergeRsp(@Nullable ArrayList<AdvertiseInfo> advertiseInfos,
            Map<String, AdvertiseAlbumRelation> relations, CommonInfo commonInfo) {
        // A null or empty advert list wipes every map and the whole file cache, but still stores
        // the new commonInfo.
        if (RadioUtil.isCollectionEmpty(advertiseInfos)) {
            // 全部删除
            synchronized (lock) {
                this.commonInfo = commonInfo;
                clearMaps();
                saveToLocal();
            }
            Logger3.info(getTag(), "mergeRspToLocal: rsp is empty clearCache");
            cacheManager.clearCache();
        } else {
            long startTs = System.currentTimeMillis();
            Map<String, AdvertiseInfo> newAdInfos = new HashMap<>();
            Map<String, List<String>> newShowIds = new HashMap<>();
            Map<String, List<String>> newAlbumIds = new HashMap<>();
            List<String> newRemoved = new ArrayList<>();
            Set<String> allIds = new HashSet<>();
            // 在锁外组装新数据
            buildMaps(advertiseInfos, newAdInfos, relations, newShowIds, newAlbumIds, newRemoved, allIds);

            // 完成数据设置
            final Set<String> localIds;
            synchronized (lock) {
                long lockStartTs = System.currentTimeMillis();
                // Snapshot of the old ids, taken before replaceMaps so that syncCacheDownloads can
                // compare old against new.
                localIds = collectAdIds();
                // Must run before replaceMaps while findLocal still returns the old objects; only
                // advCommomType 1 adverts carry their counts over, all others keep the server's
                // values.
                mergeLocalCounts(newAdInfos);

                this.commonInfo = commonInfo;

                // The new maps become visible to other threads in one locked step, so readers
                // never see a half-built index.
                replaceMaps(newAdInfos, newShowIds, newAlbumIds, newRemoved);
                Logger3.info(getTag(), "mergeRspToLocal: lock area cost time="
                        + (System.currentTimeMillis() - lockStartTs) + "ms");
            }

            // 检查缓存变更
            syncCacheDownloads(localIds, allIds);

            // Persists after the swap and cache sync, outside the lock.
            saveToLocal();

            logMerge(advertiseInfos, relations, System.currentTimeMillis() - startTs);
        }
    }

    private void mergeLocalCounts(Map<String, AdvertiseInfo> newAdInfos) {
        // 点击和曝光计数取本地与服务器中较大者
        for (AdvertiseInfo newAdInfo : newAdInfos.values()) {
            if (newAdInfo.advCommomType == 1) {
                AdvertiseInfo localAdInfo = findLocal(newAdInfo.advertID);
                copyCounts(newAdInfo, localAdInfo);
            }
        }
    }

    /**
     * Example: local {a,b,c}, remote {b,c,d}, and c has no cache file: a's cache is removed, b is
     * kept, and c and d are queued for download.
     */
    private void syncCacheDownloads(@NonNull Set<String> local, @NonNull Set<String> remote) {
        Set<String> needRemovedIds = new HashSet<>(local);
        needRemovedIds.removeAll(remote);
        Set<String> maybeChangeIds = new HashSet<>(local);
        maybeChangeIds.retainAll(remote);
        Set<String> needDownloadIds = new HashSet<>(remote);
        needDownloadIds.removeAll(local);
        AdvertCacheManager cm = cacheManager;
        Set<String> changedIds = new HashSet<>();
        for (String maybeChangeId : maybeChangeIds) {
            // Ids kept from before are downloaded again only when their cached file is missing.
            if (!cm.hasCache(maybeChangeId)) {
                changedIds.add(maybeChangeId);
            }
        }
        needDownloadIds.addAll(changedIds);

        // 重新下载没有缓存的，删除已不存在的广告的缓存
        cacheManager.removeCache(changedIds);
        cacheManager.removeCache(needRemovedIds);
        if (!needDownloadIds.isEmpty()) {
            ArrayList<AdvertiseInfo> needDownloads = new ArrayList<>(needDownloadIds.size());
            synchronized (lock) {
                for (String needDownloadId : needDownloadIds) {
                    // Looks the advert up in the maps that replaceMaps has just installed; ids
                    // with no valid advert, such as relation keys without advert data, are not
                    // queued.
                    AdvertiseInfo localAdInfo = findLocal(needDownloadId);
                    if (AdvertUtil.isAdvertiseValid(localAdInfo)) {
                        needDownloads.add(localAdInfo);
                    }
                }
            }
            cacheManager.addToDownload(needDownloads);
        }
    }

    /**
     * Keeps the larger of each counter, e.g. server clickCount 2 and local 5 give 5, while server
     * exposeCount 7 and local 4 stay 7. Either side being null leaves both untouched.
     */
    private void copyCounts(AdvertiseInfo newAdInfo, AdvertiseInfo localAdInfo) {
        if (newAdInfo != null && localAdInfo != null) {
            if (newAdInfo.clickCount < localAdInfo.clickCount) {
                newAdInfo.clickCount = localAdInfo.clickCount;
            }
            if (newAdInfo.exposeCount < localAdInfo.exposeCount) {
                newAdInfo.exposeCount = localAdInfo.exposeCount;
            }
        }
    }

    private void clearMaps() {
        albumRelations.clear();
        adInfoMap.clear();
        showToAdIds.clear();
        albumToAdIds.clear();
        removedIds.clear();
    }

    /**
     * 将新值全部替换到本地变量中（需执行于锁区内）
     */
    private void replaceMaps(Map<String, AdvertiseInfo> newAdInfos,
            Map<String, List<String>> newShowIds,
            Map<String, List<String>> newAlbumIds, List<String> newRemoved) {
        // Clears first so that ids absent from the new data do not linger from the previous
        // response.
        clearMaps();
        adInfoMap.putAll(newAdInfos);
        showToAdIds.putAll(newShowIds);
        albumToAdIds.putAll(newAlbumIds);
        removedIds.addAll(newRemoved);
    }

    /**
     * Fills only the fresh collections passed in, so it needs no lock. On return, allIds holds
     * every relation key plus every advert with no relation entry.
     */
    private void buildMaps(ArrayList<AdvertiseInfo> adRsp, Map<String, AdvertiseInfo> adInfos,
            Map<String, AdvertiseAlbumRelation> rsp,
            Map<String, List<String>> newShowIds, Map<String, List<String>> newAlbumIds, List<String> removed,
            Set<String> allIds) {
        // 整理广告数据
        putAdverts(adInfos, adRsp);

        // 整理广告绑定关系数据
        if (rsp != null) {
            for (Map.Entry<String, AdvertiseAlbumRelation> entry : rsp.entrySet()) {
                // Entries with a null entry, an empty key or a null relation are skipped and do
                // not reach allIds.
                if (entry == null || TextUtils.isEmpty(entry.getKey()) || entry.getValue() == null) {
                    continue;
                }

                String adId = entry.getKey();
                AdvertiseAlbumRelation relation = entry.getValue();
                // Every relation key is recorded, even one with no matching advert in adInfos.
                allIds.add(adId);
                indexIds(newAlbumIds, adId, relation.albumIDList);
                indexIds(newShowIds, adId, relation.showIDList);
            }
        }

        // 存储没有绑定关系的广告
        collectRemoved(removed, adInfos.keySet(), allIds);
        // 进行排序处理
        sortAll(newAlbumIds, adInfos);
        sortAll(newShowIds, adInfos);
        // 合并ID
        allIds.addAll(removed);
    }

    /**
     * Example: adverts {a,b} and relations {b,c} give removed [a], and allIds then becomes
     * {a,b,c}.
     */
    private void collectRemoved(List<String> removed, Set<String> local, Set<String> remote) {
        for (String adId : local) {
            if (!remote.contains(adId)) {
                removed.add(adId);
            }
        }
    }

    /**
     * A later advert with the same id overwrites an earlier one; null adverts and empty ids are
     * dropped.
     */
    private void putAdverts(Map<String, AdvertiseInfo> adInfos, List<AdvertiseInfo> adRsp) {
        if (RadioUtil.isCollectionEmpty(adRsp)) {
            return;
        }

        for (AdvertiseInfo info : adRsp) {
            if (info != null && !TextUtils.isEmpty(info.advertID)) {
                adInfos.put(info.advertID, info);
            }
        }
    }

    /**
     * Builds the reverse index target id to advert ids; a null target list adds nothing, and an id
     * repeated in targetIds is added once per occurrence.
     */
    private void indexIds(Map<String, List<String>> dest, String adId, List<String> targetIds) {
        if (targetIds == null) {
            return;
        }

        for (String targetId : targetIds) {
            List<String> adIds = dest.get(targetId);
            if (adIds == null) {
                adIds = new ArrayList<>();
                dest.put(targetId, adIds);
            }
            adIds.add(adId);
        }
    }

    private void sortAll(Map<String, List<String>> store, Map<String, AdvertiseInfo> adInfos) {
        for (List<String> adIds : store.values()) {
            sortByLevel(adIds, adInfos);
        }
    }

    /**
     * Sorts by ascending level, treating ids with no advert info as level 0; e.g. ids with levels
     * 3, 0 and 1 end up ordered 0, 1, 3. Equal levels keep their insertion order because
     * Collections.sort is stable.
     */
    private void sortByLevel(List<String> adIds, Map<String, AdvertiseInfo> adInfos) {
        Collections.sort(adIds, (o1, o2) -> {
            AdvertiseInfo ai1 = adInfos.get(o1);
            int level1 = ai1 == null ? 0 : ai1.level;
            AdvertiseInfo ai2 = adInfos.get(o2);
            int level2 = ai2 == null ? 0 : ai2.level;
            return level1 - level2;
        });
    }

    /**
     * 增加广告点击次数记录，并上报点击行为结果
     */
    public void increaseClickCountAndReport(AdvertiseInfo advertiseInfo, @Nullable IProgram currentProgram) {
        Logger3.debug(getTag(), "increaseClickCountAndReport() called with: "
                + "advertiseInfo = [" + advertiseInfo + "], currentProgram = [" + currentProgram + "]");

        boolean isChanged = false;
        synchronized (lock) {
            AdvertiseInfo localAdvertiseInfo = findLocal(advertiseInfo.advertID);
            if (localAdvertiseInfo != null) {
                // The stored copy is counted and later persisted only when the id is known
                // locally.
                isChanged = true;
                localAdvertiseInfo.clickCount++;
            }
            // When the caller passed the stored object itself, it has already been counted once
            // above; any other object gets its own increment.
            if (localAdvertiseInfo != advertiseInfo) {
                // 传入的数据与本地的不是同一对象时，也累加其计数
                advertiseInfo.clickCount++;
            }
        }

        // The click is reported even when the advert is not in the local maps.
        AdvertiseReporter.INSTANCE.reportClick(advertiseInfo, currentProgram);
        if (isChanged) {
            saveToLocal();
        }
    }

    /**
     * 增加广告曝光次数记录，并上报曝光
     */
    public void increaseExposeCountAndReport(@NonNull AdvertiseInfo advertiseInfo,
            @Nullable IProgram currentProgram) {
        boolean isChanged = false;
        synchronized (lock) {
            AdvertiseInfo localAdvertiseInfo = findLocal(advertiseInfo.advertID);
            if (localAdvertiseInfo != null) {
                isChanged = true;
                localAdvertiseInfo.exposeCount++;
            }
            if (localAdvertiseInfo != advertiseInfo) {
                // 传入的数据与本地的不是同一对象时，也累加其计数
                advertiseInfo.exposeCount++;
            }
        }

        AdvertiseReporter.INSTANCE.reportExpose(advertiseInfo, currentProgram);
        if (isChanged) {
            saveToLocal();
        }
    }

    /**
     * Takes the lock itself; the re-entrant monitor lets mergeRsp call it while already holding
     * lock.
     */
    private Set<String> collectAdIds() {
        synchronized (lock) {
            Set<String> ids = new HashSet<>(RadioUtil.getMapSize(adInfoMap));
            ids.addAll(adInfoMap.keySet());
            return ids;
        }
    }

    /**
     * Does no locking of its own; every caller in this class holds lock around it.
     */
    @Nullable
    private AdvertiseInfo findLocal(String advertId) {
        return adInfoMap.get(advertId);
    }

    private void logMerge(@NonNull ArrayList<AdvertiseInfo> advertiseInfos, Map<String, AdvertiseAlbumRelation> rsp,
            long cost) {
        StringBuilder sb = new StringBuilder();
        sb.append("mergeRspToLocal: cost time=").append(cost).append("ms")
                .append(" relationCount=").append(RadioUtil.getMapSize(rsp))
                .append(" dataLen=").append(RadioUtil.getCollectionSize(advertiseInfos));
        sb.append(" id=");
        for (AdvertiseInfo info : advertiseInfos) {
            sb.append(info.advertID).append(", ");
        }

        Logger3.info(getTag(), sb.toString());
    }

    abstract ArrayList<AdvertiseInfo> parseAdverts(GetAdvertRsp info);

    abstract boolean isCommonInfoValid(CommonInfo info);

    abstract void saveToLocal();

    abstract String getTag();

    abstract String getCacheName();

    /**
     * A null advert gets the default manager; advertPlayType 0 maps to the audio manager, 1 to the
     * video manager, and any other value to the default manager.
     */
    @NonNull
    public static AdvertManager getManager(AdvertiseInfo info) {
        if (info == null) {
            return DefaultAdvertManager.INSTANCE;
        }

        if (info.advertPlayType == 0) {
            return AudioAdvertManager.INSTANCE;
        } else if (info.advertPlayType == 1) {
            return VideoAdvertManager.INSTANCE;
        }
        return DefaultAdvertManager.INSTANCE;
    }
}
