/*
 * Keeps the signed-in user's collected shows, loading the stored list first and then paging from
 * the server. loadData with needRefresh clears state and reads the stored list for this user. That
 * result appends to mShows, posts if it gave shows, and always chains a server page request.
 * Server pages append after offline shows are removed. A first or refresh page also stores the
 * response and clears mShows first. mPageInfo holds the paging state that requestShows sends.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetCollectShowRsp;
import EVBEBEX.ShowInfo;

import androidx.annotation.NonNull;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.mine.model.CollectShowListBiz;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class CollectShowData extends SspDataBase {
    private ArrayList<ShowInfo> latestShows;
    /**
     * Accumulates shows across results; latestShows holds only the last result's list.
     */
    private ArrayList<ShowInfo> mShows = new ArrayList<>();
    private CommonInfo mPageInfo;
    private String mUserId;

    public CollectShowData() {
        this.type = "TYPE_COLLECT_SHOW";
    }

    public void loadData(Object handle, boolean needRefresh) {
        if (RadioContext.getInstance().getAccountContext().isLoggedIn()) {
            this.mUserId = AppContext.getInstance().createAccountManager().getUserId();
            setData(handle);
            if (needRefresh) {
                this.mPageInfo = null;
                this.latestShows = null;
                this.mShows.clear();
                requestShowList();
                return;
            }
            requestShows();
        }
    }

    private void requestShows() {
        AlbumDetailLoader service = getCollectService();
        if (service != null) {
            // A null mPageInfo asks for the first page.
            service.getCollectShow(this.mPageInfo, this.mUserId, this, null);
        }
    }

    private static AlbumDetailLoader getCollectService() {
        return RadioContext.getInstance().getService(AlbumDetailLoader.class);
    }

    /**
     * Unhandled ids are only logged, including any result of the save issued in
     * handleShowPageResult.
     */
    @Override
    public void onBizResult(@NonNull BizResult result) {
        switch (result.getId()) {
            case 2028:
                handleShowPageResult(result);
                return;
            case 2030:
                handleShowListResult(result);
                return;
            default:
                Logger3.warn("SSPCollectShowData", "onBusinessResultImpl() unhandle id=" + result.getId());
                return;
        }
    }

    private void handleShowListResult(@NonNull BizResult result) {
        if (result.getSucceed()) {
            CollectShowListBiz biz = (CollectShowListBiz) result.getData();
            // Takes the stored response's list directly; offline shows are not filtered at this
            // stage.
            if (!(biz == null || biz.mRsp == null)) {
                this.latestShows = biz.mRsp.showList;
                if (this.latestShows != null) {
                    this.mShows.addAll(this.latestShows);
                }
            }
        }
        // Posts only if the stored read gave shows, then always asks the server for a page.
        if (!ResourceUtils.isCollectionEmpty(this.latestShows)) {
            postResult();
        }
        requestShows();
    }

    private void handleShowPageResult(@NonNull BizResult result) {
        // On failure nothing changes but postResult still runs, so the requester is told a result
        // came back.
        if (result.getSucceed()) {
            GetCollectShowRsp rsp = (GetCollectShowRsp) result.getData();
            if (rsp != null) {
                this.latestShows = rsp.showList;
                // A first or refresh page stores the whole response for this user before offline
                // filtering, then drops everything held so far, including shows taken from the
                // stored list.
                if (this.mPageInfo == null || this.mPageInfo.isRefresh == (byte) 1) {
                    AlbumDetailLoader userProfileService = getCollectService();
                    if (userProfileService != null) {
                        userProfileService.saveCollectShowList(new CollectShowListBiz(this.mUserId, rsp), this);
                    }
                    this.mShows.clear();
                }
                // Removes in place from latestShows, which is the response's own showList.
                removeOfflineShows(rsp.vecOffLine, this.latestShows);
                if (this.latestShows != null) {
                    this.mShows.addAll(this.latestShows);
                }
                // Saved after the append so the next requestShows asks for the following page.
                this.mPageInfo = rsp.commonInfo;
            }
        }
        postResult();
    }

    /**
     * Does nothing when either list is empty or null. Otherwise it removes, through the iterator,
     * each show that has show data and whose showID is in offlineIds.
     */
    private void removeOfflineShows(ArrayList<String> offlineIds, ArrayList<ShowInfo> showInfoList) {
        if (!ResourceUtils.isCollectionEmpty(offlineIds) && !ResourceUtils.isCollectionEmpty(showInfoList)) {
            HashSet<String> offlineIdSet = new HashSet();
            Iterator it = offlineIds.iterator();
            while (it.hasNext()) {
                offlineIdSet.add((String) it.next());
            }
            Iterator it2 = showInfoList.iterator();
            while (it2.hasNext()) {
                ShowInfo showInfo = (ShowInfo) it2.next();
                if (ResourceUtils.hasShow(showInfo) && UncollectDialogs.setContainsValue(offlineIdSet, showInfo.show.showID)) {
                    it2.remove();
                }
            }
        }
    }

    private void requestShowList() {
        AlbumDetailLoader userProfileService = getCollectService();
        if (userProfileService != null) {
            // Reads the stored list keyed by user id, while the save in handleShowPageResult uses
            // the same id.
            userProfileService.getCollectShowListFromDb(this.mUserId, this);
            AlbumDetailLoader.setNeedRefreshCollectAlbum(false);
        }
    }

    public ArrayList<ShowInfo> getShows() {
        return this.mShows;
    }

    public ArrayList<ShowInfo> getLatestShows() {
        return this.latestShows;
    }

    /**
     * Returns 0 before any server page has arrived.
     */
    public byte getHasMore() {
        return this.mPageInfo != null ? this.mPageInfo.hasMore : (byte) 0;
    }
}
