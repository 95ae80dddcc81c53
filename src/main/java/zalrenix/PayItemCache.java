/*
 * Caches payment info in three LRU caches. containerCache maps a container id to its own
 * PayItemInfo, itemCache maps a show id to one show's PayItemInfo, and showCache maps a container
 * id to a PayItemGroup holding that container's show entries. Query methods answer synchronously
 * from memory when they can; otherwise they ask the PayItemDbTasks service, whose PayQueryCallback
 * notifies the caller and writes the result into the caches. Save methods update memory first and
 * then hand the list to the service. Every write that adds a new key or changes item status is
 * announced through PaySyncBroadcast.
 */
package zalrenix;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.pay.model.PayItemInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * 支付信息缓存：
 * 1. 专辑/专栏的支付信息以containerId为索引；
 * 2. 节目的支付信息以showId为索引，并按containerId分组；
 * 3. 数据结构采用LRU缓存。
 */
public class PayItemCache {

    private static final LazySingleton<PayItemCache, ObjectUtils.Null> instanceHolder =
            new LazySingleton<PayItemCache, ObjectUtils.Null>() {
                @Override
                @NonNull
                protected PayItemCache create(@Nullable ObjectUtils.Null arg) {
                    return new PayItemCache();
                }
            };

    public static PayItemCache getInstance() {
        return instanceHolder.get(ObjectUtils.NULL);
    }

    /**
     * Holds each album or column's own pay info, keyed by container id; filled by savePayList and
     * by container query results.
     */
    private final LruCache2<String, PayItemInfo> containerCache = new LruCache2<>(50L);

    /**
     * Groups are created only in cacheShowItems, which is where a show entry gets tied to its
     * container.
     */
    private final LruCache2<String, PayItemGroup> showCache = new LruCache2<>(5L);
    /**
     * Holds single-show entries keyed by show id regardless of container; every show stored
     * through cacheShowItems also lands here, so it can still be found after its group is evicted.
     */
    private final LruCache2<String, PayItemInfo> itemCache = new LruCache2<>(200L);

    private PayItemCache() {
    }

    /**
     * Returns null instead of throwing when the lookup fails; each caller treats null as unable to
     * query and either returns false or skips the save.
     */
    private static PayItemDbTasks getPayService() {
        PayItemDbTasks payCache = null;
        try {
            payCache = RadioContext.getInstance().getService(PayItemDbTasks.class);
        } catch (Exception e) {
            LegacyLogger.error("Pay-Cache", e.getMessage());
        }
        return payCache;
    }

    /**
     * 统一的查询调用
     */
    public boolean queryPayItem(int type, final String containerId, final String showId,
            PayListeners.PayStatusListener itemListener, final boolean strongRef) {
        // A show id and a listener are mandatory; without them nothing is called and false is
        // returned.
        if (!TextUtils.isEmpty(showId) && itemListener != null) {
            if (TextUtils.isEmpty(containerId)) {         //containerId为null或者""，表示只需返回shouId对应的单个Pay
                return queryPayItemByShowId(showId, itemListener, strongRef);
            } else {
                return queryPayItemInContainer(type, containerId, showId, itemListener, strongRef);
            }
        }
        return false;
    }

    @Nullable
    public PayItemInfo getPayItem(final String containerId, final String showId) {
        PayItemInfo showPayInfo = null;
        // Reads memory only and never calls a listener or the database; the single-show cache wins
        // when both caches hold the show.
        if (!TextUtils.isEmpty(showId)) {
            showPayInfo = getItemFromCache(showId);
            if (showPayInfo == null && !TextUtils.isEmpty(containerId)) {
                showPayInfo = getCachedShowItem(containerId, showId);
            }
        }
        return showPayInfo;
    }

    /**
     * 按showId查询单个节目的Pay信息
     *
     * @param showId 本实例为必选参数，要求必须可以区分唯一的节目条目Pay信息
     * @return false代表参数错误或无法查询
     */
    private boolean queryPayItemByShowId(String showId, final PayListeners.PayStatusListener itemListener, final boolean waitForResult) {
        if (TextUtils.isEmpty(showId) || itemListener == null) return false;
        // A cache hit reports synchronously with type 1 and a null container id, the same values
        // the database callback later reports through pos 1 and id null.
        PayItemInfo _itemPayInfo = itemCache.get(showId);
        if (_itemPayInfo != null) {
            itemListener.onPayStatus(1, null, showId, _itemPayInfo);
            return true;
        }
        //优先从缓存取，再使用异步从数据库取
        PayItemDbTasks service = getPayService();
        if (service != null) {
            // The callback is built with type 1, the single-show handler, and pos 1, which is
            // echoed back as the type argument of onPayStatus; the result is then stored in
            // itemCache.
            service.queryItemById(1, null, showId,
                    new PayQueryCallback(1, 1, null,
                            showId, itemListener, waitForResult), true);//PayQueryCallback通知给业务层
            return true;
        }
        return false;
    }

    @Nullable
    private PayItemInfo getItemFromCache(String showId) {
        if (TextUtils.isEmpty(showId)) return null;
        return itemCache.get(showId);
    }

    private boolean queryPayItemInContainer(int type, final String containerId, final String showId,
            final PayListeners.PayStatusListener itemListener, final boolean waitForResult) {
        if (TextUtils.isEmpty(containerId) || TextUtils.isEmpty(showId) || itemListener == null)
            return false;
        // Lookup order is the group map, then the single-show cache, then the database; the first
        // two answer synchronously with the caller's type.
        PayItemGroup _cacheItem = showCache.get(containerId);
        PayItemInfo _showPayInfo;
        //1. 先从内存找
        if (_cacheItem != null && _cacheItem.itemInfoMap != null &&
                (_showPayInfo = _cacheItem.itemInfoMap.get(showId)) != null) {
            itemListener.onPayStatus(type, containerId, showId, _showPayInfo);
            return true;
        }
        //2. 再从缓存池找，缓存池信息都是单节目
        _showPayInfo = itemCache.get(showId);
        if (_showPayInfo != null) {
            itemListener.onPayStatus(type, containerId, showId, _showPayInfo);
            return true;
        }
        //3. 内存没有，从db重新获取
        PayItemDbTasks payCache = getPayService();
        if (payCache != null) {
            // Here pos carries the caller's type, so the listener sees the same type whether the
            // answer came from memory or from the database.
            payCache.queryItemById(type, containerId, showId,
                    new PayQueryCallback(1, type, containerId, showId,
                            itemListener, waitForResult), true);//PayQueryCallback通知给业务层
            return true;
        }
        return false;
    }

    @Nullable
    private PayItemInfo getCachedShowItem(final String containerId, final String showId) {
        PayItemInfo showPayInfo = null;
        if (!TextUtils.isEmpty(containerId) && !TextUtils.isEmpty(showId)) {
            PayItemGroup cacheItem = showCache.get(containerId);
            if (cacheItem != null && cacheItem.itemInfoMap != null) {
                showPayInfo = cacheItem.itemInfoMap.get(showId);
            }
        }
        return showPayInfo;
    }

    @Nullable
    private ArrayList<PayItemInfo> getCachedShowItems(final String containerId, Collection<String> showIdList) {
        // Returns null when the container id or id list is empty or no group is cached, and an
        // empty list when a group exists but holds none of the ids; refreshShowItems treats both
        // as nothing to do.
        ArrayList<PayItemInfo> showPayList = null;
        if (!TextUtils.isEmpty(containerId) && !RadioUtil.isCollectionEmpty(showIdList)) {
            PayItemGroup cacheItem = showCache.get(containerId);
            if (cacheItem != null && cacheItem.itemInfoMap != null) {
                showPayList = new ArrayList<>();
                PayItemInfo _item;
                for (String showId : showIdList) {
                    _item = cacheItem.itemInfoMap.get(showId);
                    if (_item != null) {
                        showPayList.add(_item);
                    }
                }
            }
        }
        return showPayList;
    }

    /**
     * 查询container的Pay信息
     *
     * @param containerId 本实例为必选参数，要求必须可以区分唯一的container
     * @return false代表参数错误或无法查询
     */
    public boolean queryContainerPayItem(final int type, final String containerId,
            final PayListeners.PayStatusListener itemListener, final boolean strongRef) {
        if (!TextUtils.isEmpty(containerId) && itemListener != null) {
            //1. 优先从内存找
            PayItemInfo _containerPayInfo = containerCache.get(containerId);
            if (_containerPayInfo != null) {
                // Container hits report a null show id.
                itemListener.onPayStatus(type, containerId, null, _containerPayInfo);
                return true;
            }
            //2. 持有专辑id即可，不需专辑的具体item
            PayItemDbTasks payCache = getPayService();
            if (payCache != null) {
                // Uses the overload without a show id; callback type 2 stores the result in
                // containerCache under the result's own containerId.
                payCache.queryItemById(type, containerId,
                        new PayQueryCallback(2, type, containerId, null,
                                itemListener, strongRef), true);
                return true;
            }
        }
        return false;
    }

    @Nullable
    public PayItemInfo getPayItemFromCache(final int type, final String containerId) {
        PayItemInfo showPayInfo = null;
        if (!TextUtils.isEmpty(containerId)) {
            showPayInfo = containerCache.get(containerId);
            // Falls back to the itemInfo attached to a cached group when containerCache has
            // evicted the container or never held it.
            if (showPayInfo == null) {
                PayItemGroup cacheItem = showCache.get(containerId);
                if (cacheItem != null) {
                    showPayInfo = cacheItem.itemInfo;
                }
            }
        }
        return showPayInfo;
    }

    /**
     * 查询container下的节目Pay信息
     *
     * @return true, 已返回缓存或查询命令发出，异步结果触发回调。false, 查询失败
     */
    public boolean queryShowGroup(final String containerId, final PayListeners.ItemStatusListener listener, boolean strongRef) {
        if (!TextUtils.isEmpty(containerId) && listener != null) {
            //1. 优先从内存找
            PayItemGroup _payGroup = showCache.get(containerId);
            // A cached group whose map is null counts as a miss and goes to the database.
            if (_payGroup != null && _payGroup.itemInfoMap != null) {
                listener.onItemGroupChanged(containerId, _payGroup);
                return true;
            }
            //2. 持有专辑id即可，不需专辑的具体item
            PayItemDbTasks payCache = getPayService();
            if (payCache != null) {
                // Callback type 3 keeps the container id so the loaded rows can be grouped under
                // it.
                payCache.queryItemsByContainer(containerId,
                        new PayQueryCallback(3, containerId, listener, strongRef), true);
                return true;
            }
        }
        return false;
    }

    /**
     * 对单一containerId的多个ShowId进行更新。
     */
    public void saveShowPayList(String containerId, ArrayList<PayItemInfo> showPayInfo) {
        LegacyLogger.info("Pay-Cache", "saveShowListPay, containerId = " + containerId
                + ", listSize = " + showPayInfo.size());
        //1. 两级缓存，内存和db
        saveListToCache(containerId, showPayInfo);
        // Memory is already updated here, so reads through this class see the new values as soon
        // as this method returns, independent of the service save.
        PayItemDbTasks payCache = getPayService();
        if (payCache != null) {
            payCache.saveItems(showPayInfo);
        }
    }

    private void saveListToCache(String containerId, ArrayList<PayItemInfo> showPayInfoList) {
        if (showPayInfoList != null && !showPayInfoList.isEmpty()) {
            //containerId可能为空，此时只按节目缓存
            if (TextUtils.isEmpty(containerId)) {
                saveItemsToCache(showPayInfoList);
            } else {
                cacheShowItems(containerId, showPayInfoList);
            }
        }
    }

    private void saveItemsToCache(ArrayList<PayItemInfo> showPayInfoList) {
        //2. 一次更新多个，同步锁
        if (showPayInfoList != null && !showPayInfoList.isEmpty()) {
            // Holding the list's monitor only excludes other code that synchronizes on this same
            // list object.
            synchronized (showPayInfoList) {
                for (PayItemInfo showPayInfo : showPayInfoList) {
                    saveShowItem(showPayInfo);
                }
            }
        }
    }

    private void saveShowItem(PayItemInfo itemInfo) {
        if (itemInfo != null && itemInfo.showId != null) {
            // put returns the previous entry for this show id, which decides whether a broadcast
            // is needed.
            PayItemInfo _curInfo = itemCache.put(itemInfo.showId, itemInfo);
            //2.1 有变化，发出广播
            if (_curInfo == null || PayUtils.hasItemStatusChanged(_curInfo.itemStatus, itemInfo.itemStatus)) {
                PaySyncBroadcast.getInstance().onPayItemUpdate(itemInfo);
            }
        }
    }

    @Nullable
    private PayItemGroup cacheShowItems(String containerId, ArrayList<PayItemInfo> showPayInfoList) {
        //2.2 containerId等于null时，只更新节目信息的缓存，不组装到某一个专辑/专栏中
        if (showPayInfoList == null || showPayInfoList.isEmpty()) return null;
        // Returns null for an empty list, and also for a null containerId, after still updating
        // the single-show cache.
        PayItemGroup payGroup = null;
        if (containerId != null) {
            payGroup = showCache.get(containerId);
            // Groups are created on first use, so saving shows for a container that was never
            // queried still builds a group.
            if (payGroup == null) {
                payGroup = new PayItemGroup();
                payGroup.containerId = containerId;
                showCache.put(containerId, payGroup);
            }
            // Attaches the container's own info when the group has none yet, so
            // getPayItemFromCache can fall back to it; an existing itemInfo is never replaced
            // here.
            if (payGroup.itemInfo == null) {
                PayItemInfo _group = containerCache.get(payGroup.containerId);
                if (_group != null) {
                    payGroup.itemInfo = _group;
                }
            }
        }
        //containerId存在时才放入分组缓存
        for (PayItemInfo itemInfo : showPayInfoList) {
            if (itemInfo != null && itemInfo.showId != null) {
                if (payGroup != null) {
                    // An item with a show id already in the map replaces the earlier entry, so the
                    // last one in the list wins.
                    payGroup.itemInfoMap.put(itemInfo.showId, itemInfo);
                }
                //2.3 同时更新单节目缓存
                saveShowItem(itemInfo);
            }
        }
        return payGroup;
    }

    public void savePayList(ArrayList<PayItemInfo> payInfoList) {
        LegacyLogger.info("Pay-Cache", "saveContainerListPay, listSize = " + payInfoList.size());
        //1. 专栏/专辑数据缓存和db更新
        cacheContainerItems(payInfoList);
        // Container entries are cached under their own containerId before the service save, as in
        // saveShowPayList.
        PayItemDbTasks payCache = getPayService();
        if (payCache != null) {
            payCache.saveItems(payInfoList);
        }
    }

    private void cacheContainerItems(ArrayList<PayItemInfo> payInfoList) {
        if (payInfoList != null && !payInfoList.isEmpty()) {
            for (PayItemInfo payInfo : payInfoList) {
                saveContainerItem(payInfo);
            }
        }
    }

    private void saveContainerItem(PayItemInfo cachedItem) {
        if (cachedItem != null && cachedItem.containerId != null) {
            // Same broadcast rule as saveShowItem, keyed by container id; items without a
            // container id are neither cached nor broadcast.
            PayItemInfo _curInfo = containerCache.put(cachedItem.containerId, cachedItem);
            //1.1 有变化，发出广播
            if (_curInfo == null || PayUtils.hasItemStatusChanged(_curInfo.itemStatus, cachedItem.itemStatus)) {
                PaySyncBroadcast.getInstance().onPayItemUpdate(cachedItem);
            }
        }
    }

    /**
     * 刷新指定节目的缓存支付信息。
     */
    public void refreshShowItems(final String containerId, Collection<String> showIdList) {
        // Only shows already in the container's group are refreshed; shows known only to itemCache
        // are skipped.
        ArrayList<PayItemInfo> showPayList = getCachedShowItems(containerId, showIdList);
        if (RadioUtil.isCollectionEmpty(showPayList)) return;
        ArrayList<PayItemInfo> newPayList = new ArrayList<>(showPayList.size());
        PayItemInfo newInfo;
        for (PayItemInfo curInfo : showPayList) {
            // Works on copies, so the cached objects stay unchanged until cacheShowItems swaps in
            // the new entries; only copies for which markPurchased returns true are written back.
            newInfo = curInfo == null ? null : curInfo.copy();
            if (PayUtils.markPurchased(newInfo)) {
                newPayList.add(newInfo);
            }
        }
        if (!newPayList.isEmpty()) {
            // Updates memory only; unlike refreshShowGroup, this path does not hand the changes to
            // the service.
            cacheShowItems(containerId, newPayList);
        }
    }

    /**
     * 刷新专辑及其节目的支付信息。
     */
    public void refreshShowGroup(final String containerId) {
        // A strong reference is needed because nothing else refers to the lambda, so a weakly held
        // one could be collected before the database answers. The callback runs at once on a group
        // cache hit, otherwise later with the query result.
        queryShowGroup(containerId, (id, group) -> {
            // onListResult delivers a null group when the database returned no pay rows; a group
            // without container info refreshes neither the container nor its shows.
            if (group == null || group.itemInfo == null) {
                return;
            }
            //刷新专辑的购买信息
            PayItemInfo cloneItem = group.itemInfo.copy();
            // The container copy is saved only when markPurchased returns true, and only to
            // containerCache, not through the service.
            if (PayUtils.markPurchased(cloneItem)) {
                saveContainerItem(cloneItem);
            }
            //刷新各节目的购买信息
            HashMap<String, PayItemInfo> showPayInfoMap = group.itemInfoMap;
            ArrayList<PayItemInfo> newPayList = new ArrayList<>();
            PayItemInfo curItem, newItem;
            if (showPayInfoMap != null && !showPayInfoMap.isEmpty()) {
                for (Object o : showPayInfoMap.values()) {
                    curItem = (PayItemInfo) o;
                    newItem = curItem == null ? null : curItem.copy();
                    if (newItem != null) {
                        // Show copies are kept whatever markPurchased returns, so every show in
                        // the group is re-saved to both caches and the service; a group of 3 shows
                        // sends 3 copies to saveShowPayList.
                        PayUtils.markPurchased(newItem);
                        newPayList.add(newItem);
                    }
                }
                saveShowPayList(containerId, newPayList);
            }
        }, true);
    }

    public void clearCache() {
        // Clears memory only; the next query for any id goes to the database.
        containerCache.clear();
        showCache.clear();
        itemCache.clear();
    }

    /**
     * Carries a database result back to the caches and to the original listener. type picks the
     * handler: 1 for a single show, 2 for a container, 3 for a show group.
     */
    final class PayQueryCallback implements BizResultListener {

        private final int type;
        private final int pos;
        private final String id;
        private final String showId;
        private final boolean strongRef;
        /**
         * For each listener kind, the constructor sets exactly one of the strong and weak fields,
         * chosen by strongRef, and leaves the other kind's fields null.
         */
        private final WeakReference<PayListeners.PayStatusListener> weakListener;
        private final PayListeners.PayStatusListener strongListener;
        private final WeakReference<PayListeners.ItemStatusListener> weakGroupListener;
        private final PayListeners.ItemStatusListener groupListener;

        public PayQueryCallback(int type, int pos, String id,
                @Nullable String showId, @NonNull PayListeners.PayStatusListener l, boolean strongRef) {
            this.type = type;
            this.strongRef = strongRef;
            this.pos = pos;
            this.id = id;
            this.showId = showId;

            if (strongRef) {
                this.strongListener = l;
                this.weakListener = null;
            } else {
                this.strongListener = null;
                // A weakly held listener that is collected before the result arrives gets no
                // notification, but the caches are still updated.
                this.weakListener = new WeakReference<>(l);
            }
            this.weakGroupListener = null;
            this.groupListener = null;
        }

        public PayQueryCallback(int type, @NonNull String id,
                @NonNull PayListeners.ItemStatusListener l, boolean strongRef) {
            this.type = type;
            this.strongRef = strongRef;
            this.id = id;
            // Group results go out through onItemGroupChanged, which takes no type, so pos is
            // fixed at 0.
            this.pos = 0;
            this.showId = null;

            if (strongRef) {
                this.groupListener = l;
                this.weakGroupListener = null;
            } else {
                this.groupListener = null;
                this.weakGroupListener = new WeakReference<>(l);
            }
            this.strongListener = null;
            this.weakListener = null;
        }

        @Override
        public void onBizResult(BizResult res) {
            if (res == null) return;
            // Any other type value is ignored.
            switch (type) {
                case 1:
                    onShowResult(res);
                    break;
                case 2:
                    onContainerResult(res);
                    break;
                case 3:
                    onListResult(res);
                    break;
            }
        }

        private void onShowResult(BizResult res) {
            PayItemInfo payInfo = (PayItemInfo) res.getData();
            if (payInfo == null) Logger3.warn("Pay-Cache", "onGetShowResult, showPayInfo is null");
            // The listener is notified before the cache is written, and also receives null when no
            // row was found; saveShowItem ignores null.
            notifyItem(payInfo);
            saveShowItem(payInfo);
        }

        private void onContainerResult(BizResult res) {
            PayItemInfo payInfo = (PayItemInfo) res.getData();
            if (payInfo == null) Logger3.warn("Pay-Cache", "onGetContainerResult, containerId is null");
            notifyItem(payInfo);
            saveContainerItem(payInfo);
        }

        private void onListResult(BizResult res) {
            // Group query results are cast to DBResult; a null data list gives an empty list.
            List<Object> allDataList = ((DBResult) res).getDataList();
            ArrayList<PayItemInfo> showPayList =
                    new ArrayList<>(allDataList == null ? 0 : allDataList.size());
            //只保留PayItemInfo
            if (allDataList != null) {
                for (Object o : allDataList) {
                    if (o instanceof PayItemInfo) {
                        showPayList.add((PayItemInfo) o);
                    }
                }
            }
            // With 0 rows, showPayList is empty, cacheShowItems returns null, and the listener
            // receives onItemGroupChanged(id, null).
            PayItemGroup newInfo = cacheShowItems(id, showPayList);
            notifyGroup(newInfo);
        }

        private void notifyItem(PayItemInfo info) {
            PayListeners.PayStatusListener listener = strongRef ? strongListener :
                    weakListener != null ? weakListener.get() : null;
            if (listener != null) {
                // pos goes out as the type argument and id as the container id, which is null for
                // single-show queries.
                listener.onPayStatus(pos, id, showId, info);
            }
        }

        private void notifyGroup(PayItemGroup info) {
            PayListeners.ItemStatusListener listener = strongRef ? groupListener :
                    weakGroupListener != null ? weakGroupListener.get() : null;
            if (listener != null) {
                listener.onItemGroupChanged(id, info);
            }
        }
    }
}
