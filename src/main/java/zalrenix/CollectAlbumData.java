/*
 * Keeps the signed-in user's collected albums by first loading the locally stored list and then
 * paging the same list from the server. loadData with isFirstEnter clears all state and asks for
 * the stored list. That result appends to mAlbums, posts if it gave albums, and always goes on to
 * a server request. Each server page appends to mAlbums. A first or refresh page also stores the
 * raw items and clears mAlbums, so server data replaces the cached copy. mPageInfo carries the
 * paging state from one server call to the next, and later loadData(false) calls fetch the
 * following page with it.
 */
package zalrenix;

import EVBEBEX.AlbumCollectionItem;
import EVBEBEX.AlbumInfo;
import EVBEBEX.CommonInfo;
import EVBEBEX.GetCollectAlbumRsp;

import androidx.annotation.NonNull;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.mine.model.CollectAlbumListBiz;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class CollectAlbumData extends SspDataBase {
    /**
     * Albums of the most recent result only, null when that result held none; mAlbums is the list
     * that accumulates across results.
     */
    private ArrayList<AlbumInfo> latestAlbums;
    private ArrayList<AlbumInfo> mAlbums = new ArrayList<>();
    private CommonInfo mPageInfo;
    private String mUserId;

    public CollectAlbumData() {
        this.type = "TYPE_COLLECT_ALBUM";
    }

    private void requestAlbums() {
        AlbumDetailLoader service = getCollectService();
        if (service != null) {
            // Passes the current paging info, so a null mPageInfo asks for the first page.
            service.getCollectAlbum(this.mPageInfo, this.mUserId, this, null, 0);
            AlbumDetailLoader.setNeedRefreshCollectAlbum(false);
        }
    }

    private static AlbumDetailLoader getCollectService() {
        return RadioContext.getInstance().getService(AlbumDetailLoader.class);
    }

    /**
     * Routes by result id; any id other than the two handled is only logged.
     */
    @Override
    public void onBizResult(@NonNull BizResult result) {
        switch (result.getId()) {
            case 2017:
                handleAlbumsResult(result);
                return;
            case 2020:
                handleAlbumListResult(result);
                return;
            default:
                Logger3.warn("SSPCollectAlbumData", "onBusinessResultImpl() unhandle id=" + result.getId());
                return;
        }
    }

    private void handleAlbumsResult(@NonNull BizResult result) {
        // The succeed flag is not checked here, and postResult runs even when rsp is null, so the
        // requester still hears back.
        GetCollectAlbumRsp rsp = (GetCollectAlbumRsp) result.getData();
        if (rsp != null) {
            this.latestAlbums = toAlbumInfos(rsp.itemAlbumCollectList);
            // A null mPageInfo or a refresh flag of 1 marks a first page. The raw items are stored
            // before offline filtering, and everything held so far, including the cached copy, is
            // dropped. Example: 3 cached albums shown, first page returns 5 of which 1 is offline,
            // and mAlbums ends with 4.
            if (this.mPageInfo == null || this.mPageInfo.isRefresh == (byte) 1) {
                saveAlbums(rsp.itemAlbumCollectList);
                this.mAlbums.clear();
            }
            // Removes from latestAlbums in place, so getLatestAlbums also leaves out offline
            // albums.
            removeOfflineAlbums(rsp.vecOffLine, this.latestAlbums);
            if (this.latestAlbums != null) {
                this.mAlbums.addAll(this.latestAlbums);
            }
            // Taken from the response so the next requestAlbums asks for the page after this one.
            this.mPageInfo = rsp.commonInfo;
        }
        postResult();
    }

    /**
     * Does nothing when either list is empty or null. Otherwise it drops each album whose albumID
     * is among offlineIds, using the iterator's remove so the list can change while it is walked.
     */
    private void removeOfflineAlbums(ArrayList<String> offlineIds, ArrayList<AlbumInfo> albumInfoList) {
        if (!ResourceUtils.isCollectionEmpty(offlineIds) && !ResourceUtils.isCollectionEmpty(albumInfoList)) {
            HashSet<String> offlineIdSet = new HashSet();
            Iterator it = offlineIds.iterator();
            while (it.hasNext()) {
                offlineIdSet.add((String) it.next());
            }
            Iterator it2 = albumInfoList.iterator();
            while (it2.hasNext()) {
                AlbumInfo albumInfo = (AlbumInfo) it2.next();
                if (albumInfo != null && albumInfo.album != null && UncollectDialogs.setContainsValue(offlineIdSet, albumInfo.album.albumID)) {
                    it2.remove();
                }
            }
        }
    }

    private void handleAlbumListResult(@NonNull BizResult result) {
        CollectAlbumListBiz biz = null;
        if (result.getSucceed()) {
            biz = (CollectAlbumListBiz) result.getData();
            if (biz != null) {
                this.latestAlbums = toAlbumInfos(biz.mAlbumCollectionItems);
                if (!ResourceUtils.isCollectionEmpty(this.latestAlbums)) {
                    this.mAlbums.addAll(this.latestAlbums);
                }
            }
        }
        // Posts only when the stored list gave albums, but always continues to the server request.
        // After a failed read latestAlbums keeps its earlier value, which is null after a
        // first-enter reset.
        if (!ResourceUtils.isCollectionEmpty(this.latestAlbums)) {
            postResult();
        }
        requestAlbums();
    }

    /**
     * Returns null, not an empty list, for empty input, and an empty list when no item passes.
     * Keeps only items whose type byte is 1 and whose albumInfo is set.
     */
    private static ArrayList<AlbumInfo> toAlbumInfos(ArrayList<AlbumCollectionItem> albumCollectionItems) {
        ArrayList<AlbumInfo> albums = null;
        if (!ResourceUtils.isCollectionEmpty(albumCollectionItems)) {
            albums = new ArrayList();
            Iterator it = albumCollectionItems.iterator();
            while (it.hasNext()) {
                AlbumCollectionItem item = (AlbumCollectionItem) it.next();
                AlbumInfo albumInfo = item.albumInfo;
                if (item.type == (byte) 1 && albumInfo != null) {
                    albums.add(albumInfo);
                }
            }
        }
        return albums;
    }

    private void saveAlbums(ArrayList<AlbumCollectionItem> albumCollections) {
        // Saves under the key String.valueOf(0), the same key requestAlbumList reads back, so the
        // two must stay in step.
        CollectAlbumListBiz biz = new CollectAlbumListBiz(String.valueOf(0), albumCollections);
        AlbumDetailLoader service = getCollectService();
        if (service != null) {
            service.saveCollectAlbumList(biz, null);
        }
    }

    private void requestAlbumList() {
        AlbumDetailLoader service = getCollectService();
        if (service != null) {
            service.getCollectAlbumListFromDb(String.valueOf(0), this);
        }
    }

    /**
     * Does nothing unless signed in. setData runs before any request so that postResult has a
     * requester to report to.
     */
    public void loadData(Object handle, boolean isFirstEnter) {
        if (RadioContext.getInstance().getAccountContext().isLoggedIn()) {
            this.mUserId = AppContext.getInstance().createAccountManager().getUserId();
            setData(handle);
            if (isFirstEnter) {
                this.mPageInfo = null;
                this.mAlbums.clear();
                this.latestAlbums = null;
                requestAlbumList();
                return;
            }
            requestAlbums();
        }
    }

    public ArrayList<AlbumInfo> getAlbums() {
        return this.mAlbums;
    }

    public ArrayList<AlbumInfo> getLatestAlbums() {
        return this.latestAlbums;
    }

    /**
     * Returns 0 until a server page has set mPageInfo.
     */
    public byte getHasMore() {
        return this.mPageInfo != null ? this.mPageInfo.hasMore : (byte) 0;
    }
}
