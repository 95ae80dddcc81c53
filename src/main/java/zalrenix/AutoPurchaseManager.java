/*
 * Keeps an in-memory map from album id to an auto-purchase flag, mirrored in the account database.
 * loadFromDb fills the map asynchronously from the database and then requests the auto-repurchase
 * list from PayService. syncFromAlbums replaces the map from album data and writes it back, and
 * setAutoPurchase changes one entry in both places. isAutoPurchase reads only the map, so it
 * answers false for every album until a load, sync or set has stored a value.
 */
package zalrenix;

import EVBEBEX.AlbumInfo;
import EVBEBEX.CommonInfo;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.app.base.business.BizTask;
import com.tencent.component.thread.WorkerTask;
import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.common.db.RadioDBQueryTask;
import com.tencent.radio.common.db.RadioDBWriteTask;
import com.tencent.radio.pay.model.AutoPurchaseInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AutoPurchaseManager {

    /**
     * Created lazily on the first getInstance call; the create argument is ignored.
     */
    private static final LazySingleton<AutoPurchaseManager, ObjectUtils.Null> instanceHolder =
            new LazySingleton<AutoPurchaseManager, ObjectUtils.Null>() {
                @Override
                protected AutoPurchaseManager create(@Nullable ObjectUtils.Null arg) {
                    return new AutoPurchaseManager();
                }
            };

    public static AutoPurchaseManager getInstance() {
        return instanceHolder.get(ObjectUtils.NULL);
    }

    /**
     * Keys are non-empty album ids, and values are never null because only primitive booleans are
     * stored.
     */
    private final Map<String, Boolean> autoPurchaseMap = new ConcurrentHashMap<>();

    public void loadFromDb() {
        // Cleared before the asynchronous query starts, so every lookup returns false until the
        // callback runs; the query adds entries back only when it succeeds with a non-empty list.
        autoPurchaseMap.clear();
        queryFromDb((task, res) -> {
            if (res.getSucceed()) {
                List<AutoPurchaseInfo> list = res.getDataList();
                if (!RadioUtil.isCollectionEmpty(list)) {
                    Logger3.info("AutoPurchaseSetting",
                            "onLogin, getDataFromDB success, size = " + list.size());
                    for (AutoPurchaseInfo e : list) {
                        if (e != null && !TextUtils.isEmpty(e.albumId)) {
                            autoPurchaseMap.put(e.albumId, e.isAutoPurchase);
                        }
                    }
                } else {
                    Logger3.warn("AutoPurchaseSetting", "onLogin, getDataFromDB success, list is null ");
                }
            } else {
                Logger3.warn("AutoPurchaseSetting", "onLogin, getDataFromDB fail, "
                        + res.getResultCode() + ", " + res.getResultMsg());
            }
            // Runs after success, an empty result and failure alike, so the list is requested
            // after every load attempt.
            refreshPurchaseList();
        });
    }

    public void syncFromAlbums(@Nullable List<AlbumInfo> albumList) {
        // Cleared even for a null or empty list, which leaves the map empty and writes nothing to
        // the database.
        autoPurchaseMap.clear();
        if (albumList != null && !albumList.isEmpty()) {
            ArrayList<AutoPurchaseInfo> infoList = new ArrayList<>(albumList.size());
            for (AlbumInfo album : albumList) {
                if (album != null && album.itemExtraInfo != null) {
                    String albumId = RadioUtil.getAlbumInfoId(album);
                    if (!TextUtils.isEmpty(albumId)) {
                        // Only a value of exactly 1 counts as enabled; 0, 2 or any other value
                        // stores false.
                        boolean isAutoPurchase = album.itemExtraInfo.isAutoRepurchase == 1;
                        AutoPurchaseInfo info = new AutoPurchaseInfo(albumId, isAutoPurchase);
                        autoPurchaseMap.put(albumId, isAutoPurchase);
                        infoList.add(info);
                    }
                }
            }
            // The list is handed to the database write as one batch; entries dropped from the map
            // by the clear above are not deleted by this call.
            saveListToDb(infoList);
        }
    }

    public void setAutoPurchase(String albumId, boolean autoPurchase) {
        if (TextUtils.isEmpty(albumId)) {
            Logger3.warn("AutoPurchaseSetting", "setAutoPurchase fail, albumId is null");
        } else {
            Logger3.info("AutoPurchaseSetting", "setAutoPurchase success, albumId = " + albumId + ", isAutoPurchase = " + autoPurchase);
            AutoPurchaseInfo info = new AutoPurchaseInfo(albumId, autoPurchase);
            // The map is updated before the write task is queued, so isAutoPurchase sees the new
            // value at once, even if the database write later fails and is only logged.
            autoPurchaseMap.put(albumId, autoPurchase);
            saveInfoToDb(info);
        }
    }

    public boolean isAutoPurchase(String albumId) {
        boolean ret = false;
        if (!TextUtils.isEmpty(albumId)) {
            Boolean auto = autoPurchaseMap.get(albumId);
            // A missing entry and an empty id both read as false.
            ret = auto != null ? auto : false;
        }
        return ret;
    }

    public void refreshPurchaseList() {
        // If PayService is not registered, nothing is requested and no error is reported.
        PayService _payService = RadioContext.getInstance().getService(PayService.class);
        if (_payService != null) {
            _payService.getAutoRepurchaseList((CommonInfo) null, (BizResultListener) null);
        }
    }

    private void queryFromDb(WorkerTask.Callback<DBResult> listener) {
        RadioDBQueryTask task =
                new RadioDBQueryTask(27032, AutoPurchaseInfo.class, null);
        // The result, whether success or failure, is delivered to the listener passed in by
        // loadFromDb.
        task.setSelection(task.newSelection()).setPriority(BizTask.PRIORITY_NORMAL).execute(listener);
    }

    private void saveInfoToDb(final AutoPurchaseInfo autoPurchaseInfo) {
        if (autoPurchaseInfo == null) {
            Logger3.debug("AutoPurchaseSetting", "saveAutoPurchaseInfo() error, autoPurchaseInfo is null");
            return;
        }
        // The save runs inside a queued write task, so this method returns before the row is
        // stored; an IllegalStateException from the account database is logged and swallowed.
        new RadioDBWriteTask(27030, null, () -> {
            try {
                RadioContext.getInstance()
                        .getAccountDb().save(autoPurchaseInfo, 5);
            } catch (IllegalStateException e) {
                Logger3.error("AutoPurchaseSetting", "saveAutoPurchaseInfo save " + e.getMessage());
            }
            return 0;
        }).setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    private void saveListToDb(final ArrayList<AutoPurchaseInfo> infoList) {
        if (infoList == null || infoList.isEmpty()) {
            Logger3.debug("AutoPurchaseSetting", "saveAutoPurchaseListToDB() error, infoList is null");
            return;
        }
        // Same pattern as saveInfoToDb, but the whole list is saved in one saveAll call.
        new RadioDBWriteTask(27031, null, () -> {
            try {
                RadioContext.getInstance()
                        .getAccountDb().saveAll(infoList, 5);
            } catch (IllegalStateException e) {
                Logger3.error("AutoPurchaseSetting", "saveAutoPurchaseListToDB saveAll " + e.getMessage());
            }
            return 0;
        }).setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

}
