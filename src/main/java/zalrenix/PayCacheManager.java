package zalrenix;

import EVBEBEX.ItemStatus;
import EVBEBEX.ItemUserInfo;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.pay.model.PayItemInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * 商品数据总管理器
 * <p>
 * 内部维持真正操作的管理器:
 * {@link PayItemCache}
 * 数据库操作和缓存的内存策略等底层功能会由内部来处理
 * 提供查询数据接口,保存数据接口,商品状态监听，清空接口
 */
public class PayCacheManager {
    private static final String TAG = "Pay-CacheManager";
    private static final LazySingleton<PayCacheManager, ObjectUtils.Null> instanceHolder = new LazySingleton<PayCacheManager, ObjectUtils.Null>() {
        @Override
        protected PayCacheManager create(ObjectUtils.Null aNull) {
            return new PayCacheManager();
        }
    };
    private PayItemCache payItemCache = PayItemCache.getInstance();

    public static PayCacheManager getInstance() {
        return instanceHolder.get(ObjectUtils.NULL);
    }

    /**
     * 查询payItem 并进行监听 通过itemId
     */
    public boolean subscribe(String containerId, String itemId, AsyncPayStatusListener listener) {
        return subscribe(containerId, itemId, listener, false);
    }

    public boolean subscribe(String containerId, String itemId,
                             AsyncPayStatusListener listener, boolean alwaysNotify) {
        return payItemCache.queryPayItem(1, containerId, itemId, listener, alwaysNotify);
    }

    @Nullable
    public PayItemInfo getItem(String containerId, String trackId) {
        return payItemCache.getPayItem(containerId, trackId);
    }

    /**
     * 查询payItem 并进行监听 通过AlbumId或trackId
     */
    public boolean subscribe(final int idType, String id, AsyncPayStatusListener listener) {
        return subscribe(idType, id, listener, false);
    }

    public boolean subscribe(final int idType, String id, AsyncPayStatusListener listener, boolean alwaysNotify) {
        return payItemCache.queryContainerPayItem(idType, id, listener, alwaysNotify);
    }

    @Nullable
    public PayItemInfo getItem(final int idType, String id) {
        return payItemCache.getPayItemFromCache(idType, id);
    }

    @Nullable
    public PayItemInfo getPayItemInfo(String containerId, String trackId) {
        return getItem(containerId, trackId);
    }

    @Nullable
    public PayItemInfo getPayItemInfo(final int idType, String id) {
        return getItem(idType, id);
    }

    @Nullable
    public PayItemInfo findPayItemInfo(final int idType, String id) {
        return getItem(idType, id);
    }

    /**
     * 保存一条数据
     */
    public void saveItem(String containerId, String id, int idType, ItemStatus status) {
        PayItemInfo info = new PayItemInfo(containerId, id, idType, status);
        ArrayList<PayItemInfo> arrayList = new ArrayList<>();
        arrayList.add(info);
        if (idType == 0 && !TextUtils.isEmpty(containerId)) {
            payItemCache.savePayList(arrayList);
        } else if (!TextUtils.isEmpty(id)) {
            payItemCache.saveShowPayList(containerId, arrayList);
        }
    }

    /**
     * 批量保存
     */
    public void saveItemInfo(ItemUserInfo itemInfo, @Nullable String showId) {
        saveItemInfo(itemInfo, showId, 0);
    }

    public void saveItemInfo(final ItemUserInfo itemInfo, @Nullable final String showId, final int idType) {
        if (itemInfo == null) {
            LegacyLogger.debug(TAG, "savePayItemForDB() error, itemStatus is null");
            return;
        }
        //存show
        saveShowList(showId, itemInfo.showChargeStatus);
        //存album
        saveAlbumList(itemInfo.albumChargeStatus, idType);
    }

    private void saveShowList(String showId, @Nullable Map<String, ItemStatus> showList) {
        if (showList != null && !showList.isEmpty()) {
            ArrayList<PayItemInfo> arrayList = new ArrayList<>();
            for (Map.Entry<String, ItemStatus> entry : showList.entrySet()) {
                final String key = entry.getKey();
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                final ItemStatus value = entry.getValue();
                if (value != null) {
                    PayItemInfo info = new PayItemInfo(showId, key, 1, value);
                    arrayList.add(info);
                }
            }
            if (!arrayList.isEmpty()) {
                payItemCache.saveShowPayList(showId, arrayList);
            }
        } else {
            LegacyLogger.debug(TAG, "saveShowListPayInfo fail, showChargeStatus is null");
        }
    }

    private void saveAlbumList(@Nullable Map<String, ItemStatus> albumList, final int idType) {
        if (albumList != null && !albumList.isEmpty()) {
            ArrayList<PayItemInfo> arrayList = new ArrayList<>();
            for (Map.Entry<String, ItemStatus> entry : albumList.entrySet()) {
                final String key = entry.getKey();
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                final ItemStatus value = entry.getValue();
                if (value != null) {
                    PayItemInfo info = new PayItemInfo(key, null, idType, value);
                    arrayList.add(info);
                }
            }
            payItemCache.savePayList(arrayList);
        } else {
            LegacyLogger.debug(TAG, "saveAlbumListPayInfo fail, albumChargeStatus is null");
        }
    }

    /**
     * 更新 一个故事的状态
     */
    public void updateContainer(String showId, Collection<String> itemIds) {
        payItemCache.refreshShowItems(showId, itemIds);
    }

    /**
     * @param showId 故事id
     */
    public void clearContainer(String showId) {
        payItemCache.refreshShowGroup(showId);
    }

    public void clear() {
        payItemCache.clearCache();
    }
}
