/*
 * Loads recent-play albums and shows, either from the server or from the local database, through
 * MineRecentService, with itself passed as the handler for each reply. handleResult routes each
 * reply by its result id to one of four handlers. Server replies are converted into BizRecentData
 * lists, written back through the service, and delivered to the callback with fromDB false;
 * database replies are delivered as they are with fromDB true. After release, replies are still
 * handled but no longer reach the callback.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.CommonItemStruct;
import EVBEBEX.CommonRowStruct;
import EVBEBEX.GetRecentPlayAlbumsRsp;
import EVBEBEX.GetRecentPlayShowsRsp;
import EVBEBEX.ShowInfo;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.mine.model.BizRecentData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class RecentDataFetcher extends BizResultHandler2 {
    /**
     * Set to null by release; every handler checks it before delivering a result.
     */
    private CallbackWrapper callbackWrapper;

    public interface Callback {
        void onResult(boolean fromDB, ArrayList<BizRecentData> result, BizResult bizResult);
    }

    /**
     * Wraps the caller's callback so that it always receives a fresh ArrayList, which is empty
     * when the result is null; a null callback makes every delivery a no-op.
     */
    static class CallbackWrapper implements Callback {
        private final Callback callback;

        public CallbackWrapper(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onResult(boolean fromDB, ArrayList<BizRecentData> result, BizResult bizResult) {
            if (this.callback != null) {
                ArrayList<BizRecentData> tmp = new ArrayList();
                if (result != null) {
                    tmp.addAll(result);
                }
                this.callback.onResult(fromDB, tmp, bizResult);
            }
        }
    }

    public RecentDataFetcher(Callback cb) {
        this.callbackWrapper = new CallbackWrapper(cb);
    }

    public void release() {
        this.callbackWrapper = null;
    }

    /**
     * Returns false without any request when the user is not logged in or the service is missing;
     * true only means a request was issued, and its reply comes later through handleResult.
     */
    public boolean fetchAlbumsWithInfo(boolean isReload, CommonInfo commonInfo) {
        if (!RadioContext.getInstance().getAccountContext().isLogin()) {
            return false;
        }
        MineRecentService service = RadioContext.getInstance().getService(MineRecentService.class);
        if (service == null) {
            return false;
        }
        service.getRecentAlbums(isReload, commonInfo, this);
        return true;
    }

    /**
     * Unlike the other fetch methods, this one does not check login.
     */
    public boolean fetchAlbums(boolean isReload) {
        MineRecentService service = RadioContext.getInstance().getService(MineRecentService.class);
        if (service == null) {
            return false;
        }
        service.queryRecentAlbums(isReload, this);
        return true;
    }

    public boolean fetchShows(CommonInfo commonInfo) {
        if (!RadioContext.getInstance().getAccountContext().isLogin()) {
            return false;
        }
        MineRecentService service = RadioContext.getInstance().getService(MineRecentService.class);
        if (service == null) {
            return false;
        }
        service.getRecentShows(commonInfo, this);
        return true;
    }

    public void cancelRequest() {
        MineRecentService service = RadioContext.getInstance().getService(MineRecentService.class);
        // Passes this handler to the service's queryRecentShows; when the service is missing it
        // does nothing.
        if (service != null) {
            service.queryRecentShows(this);
        }
    }

    @Override
    protected void handleResult(BizResult result) {
        // 40001 and 40008 are server replies for shows and albums, 40003 and 40010 are database
        // replies read as DBResult, and any other id is ignored.
        switch (result.getId()) {
            case 40001:
                onShowsFetched(result);
                return;
            case 40003:
                onShowsLoaded(result);
                return;
            case 40008:
                onAlbumsFetched(result);
                return;
            case 40010:
                onAlbumsLoaded(result);
                return;
            default:
                return;
        }
    }

    private void onAlbumsFetched(BizResult result) {
        ArrayList<BizRecentData> arrayList = new ArrayList();
        boolean needShowEntry = false;
        if (result.getSucceed()) {
            GetRecentPlayAlbumsRsp rsp = (GetRecentPlayAlbumsRsp) result.getData();
            if (rsp != null) {
                // A missing refresh flag counts as a reload.
                boolean isReload = result.getBoolean("key_is_refresh", true);
                if (isReload) {
                    // The header entry is built only on a reload, so a paging request never adds a
                    // second entry.
                    BizRecentData entryItem = buildEntryItem(rsp);
                    if (entryItem != null) {
                        arrayList.add(entryItem);
                    }
                }
                collectAlbums(arrayList, rsp);
                // needShowEntry stays false when the request failed or the reply was null, so the
                // trimming below can still apply to an empty list.
                needShowEntry = result.getBoolean("key_get_albums_include_entry", true);
                // The full list, including any entry item, is saved through the service; the
                // trimming below affects only what the callback receives.
                dispatchAlbums(isReload, needShowEntry, arrayList);
            }
        }
        Logger3.debug("Recent-DataFetcher", "get recent album from server, size = " + arrayList.size());
        if (this.callbackWrapper != null) {
            ArrayList<BizRecentData> tmp = new ArrayList(arrayList.size());
            if (!ResourceUtils.isCollectionEmpty(arrayList)) {
                tmp.addAll(arrayList);
            }
            // drop the leading entry item when it was not requested
            if (!needShowEntry && !ResourceUtils.isCollectionEmpty(tmp)) {
                BizRecentData recentData = tmp.get(0);
                if (recentData.dataType == 5) {
                    tmp.remove(recentData);
                }
            }
            // A failed request still calls back, with an empty list and fromDB false.
            this.callbackWrapper.onResult(false, tmp, result);
        }
    }

    private void dispatchAlbums(boolean isReload, boolean needEntryIfNull, ArrayList<BizRecentData> data) {
        MineRecentService service = RadioContext.getInstance().getService(MineRecentService.class);
        if (service != null) {
            service.saveRecentAlbums(data, isReload, needEntryIfNull, this);
        }
    }

    private void onShowsFetched(BizResult result) {
        List<BizRecentData> arrayList = null;
        boolean succeed = result.getSucceed();
        if (succeed) {
            GetRecentPlayShowsRsp rsp = (GetRecentPlayShowsRsp) result.getData();
            if (rsp != null) {
                arrayList = convertShows(rsp);
                dispatchShows(result.getBoolean("key_is_refresh", true), (ArrayList) arrayList);
            }
        }
        Logger3.debug("Recent-DataFetcher", "get recent show from server, size = " + (arrayList != null ? arrayList.size() : 0));
        if (this.callbackWrapper == null) {
            return;
        }
        if (ResourceUtils.isCollectionEmpty((Collection) arrayList)) {
            // A null or empty list is passed as null, and the wrapper turns it into an empty list.
            this.callbackWrapper.onResult(false, null, result);
            return;
        }
        ArrayList<BizRecentData> tmp = new ArrayList(arrayList.size());
        tmp.addAll(arrayList);
        this.callbackWrapper.onResult(false, tmp, result);
    }

    private void dispatchShows(boolean isReload, ArrayList<BizRecentData> data) {
        MineRecentService service = RadioContext.getInstance().getService(MineRecentService.class);
        if (service != null) {
            service.saveRecentShows(data, isReload, this);
        }
    }

    private void onAlbumsLoaded(BizResult result) {
        List arrayList = null;
        if (result.getSucceed()) {
            // The cast assumes that replies with these ids are DBResult instances.
            arrayList = ((DBResult) result).getDataList();
        }
        Logger3.debug("Recent-DataFetcher", "get recent album from db, size = " + (arrayList != null ? arrayList.size() : 0));
        if (this.callbackWrapper != null) {
            // The raw cast to ArrayList throws ClassCastException if getDataList returns another
            // List type; a null list reaches the callback as an empty one.
            this.callbackWrapper.onResult(true, (ArrayList) arrayList, result);
        }
    }

    private void onShowsLoaded(BizResult result) {
        List arrayList = null;
        if (result.getSucceed()) {
            arrayList = ((DBResult) result).getDataList();
        }
        Logger3.debug("Recent-DataFetcher", "get recent show from db, size = " + (arrayList != null ? arrayList.size() : 0));
        if (this.callbackWrapper != null) {
            this.callbackWrapper.onResult(true, (ArrayList) arrayList, result);
        }
    }

    private ArrayList<BizRecentData> convertShows(@NonNull GetRecentPlayShowsRsp rsp) {
        ArrayList<BizRecentData> list = new ArrayList();
        if (rsp.showList != null) {
            for (ShowInfo info : rsp.showList) {
                // Every show is wrapped with the same constant arguments 3 and 0L; a null showList
                // gives an empty list.
                list.add(new BizRecentData(info, 3, ResourceUtils.getShowId(info), ResourceUtils.getAlbumOrShowId(info), 0L));
            }
        }
        return list;
    }

    private BizRecentData buildEntryItem(@NonNull GetRecentPlayAlbumsRsp rsp) {
        // Only the first row of the channel header is checked, and only when its display style is
        // 7 and it has at least one item.
        if (!(rsp.stChannelHeader == null || rsp.stChannelHeader.vecCommonRow == null || rsp.stChannelHeader.vecCommonRow.isEmpty())) {
            CommonRowStruct headerRow = rsp.stChannelHeader.vecCommonRow.get(0);
            if (headerRow != null) {
                if (headerRow.iDisplayStyle == 7 && headerRow.vecCommonItem != null && !headerRow.vecCommonItem.isEmpty()) {
                    CommonItemStruct header = headerRow.vecCommonItem.get(0);
                    if (header.stPictureLeftTextRight != null) {
                        // Passes Long.MAX_VALUE where collectAlbums passes a millisecond
                        // timestamp.
                        return new BizRecentData(header.stPictureLeftTextRight, 5, header.strId, null, Long.MAX_VALUE, "show_list_entry", header.strId);
                    }
                }
            }
        }
        return null;
    }

    private void collectAlbums(@NonNull List<BizRecentData> result, @NonNull GetRecentPlayAlbumsRsp rsp) {
        if (!(rsp.stChannelList == null || rsp.stChannelList.vecCommonRow == null)) {
            for (CommonRowStruct commonRowStruct : rsp.stChannelList.vecCommonRow) {
                if (commonRowStruct != null) {
                    // Rows that are null, have a display style other than 7, or have no items are
                    // skipped, and only the first item of each row is used.
                    if (commonRowStruct.iDisplayStyle == 7 && commonRowStruct.vecCommonItem != null && !commonRowStruct.vecCommonItem.isEmpty()) {
                        CommonItemStruct style = commonRowStruct.vecCommonItem.get(0);
                        if (style.stPictureLeftTextRight != null) {
                            int dataType;
                            // Both ids are parsed from strId; when no album id is found, the row
                            // is treated as a broadcast keyed by the raw strId, with no show id.
                            String id = BizRecentData.getAlbumIdFromStrId(style.strId);
                            String showId = BizRecentData.getShowIdFromStrId(style.strId);
                            // an id without album part is a broadcast
                            if (TextUtils.isEmpty(id)) {
                                dataType = 2;
                                id = style.strId;
                                showId = null;
                            } else {
                                dataType = 1;
                            }
                            // The timestamp is cast to long before multiplying, so seconds become
                            // milliseconds without int overflow. Example: 1700000000 × 1000 is
                            // 1700000000000, which is far beyond the int maximum of 2147483647.
                            result.add(new BizRecentData(style.stPictureLeftTextRight, 4, style.strId, showId, ((long) style.stPictureLeftTextRight.timestamp) * 1000, BizRecentData.getRecentId(dataType, id), id));
                        }
                    }
                }
            }
        }
    }
}
