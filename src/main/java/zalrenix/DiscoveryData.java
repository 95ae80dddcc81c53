/*
 * Fills the discovery recommend list from the stored page and from the network and reports each
 * update through postResult. requestData records the requester and asks the requester service for
 * the page. A stored page is applied only while nothing is held yet. A missing or empty one
 * triggers a refresh request. A network page with recommendations is dispatched back through the
 * service, then applied. applyDiscoverPage is the single place that sets pageInfo and
 * recommendList and posts.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetDiscoverPageRsp;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.discovery.model.DiscoveryBiz;

import java.util.ArrayList;

public class DiscoveryData extends SspDataBase {
    private CommonInfo pageInfo;
    private ArrayList<DiscoveryItem> recommendList;

    public DiscoveryData() {
        this.type = "TYPE_DISCOVERY";
    }

    @Override
    public void requestData(Object from) {
        setData(from);
        requestDiscoverPage();
    }

    private void requestRefresh() {
        if (this.pageInfo == null) {
            this.pageInfo = new CommonInfo();
        }
        // Setting the refresh flag on the held paging info asks the service for fresh data;
        // pageInfo is created first if no page has been applied yet.
        this.pageInfo.isRefresh = (byte) 1;
        ChannelTabRequester requester = getDiscoveryService();
        if (requester != null) {
            requester.requestDiscovery(2, this.pageInfo, this);
        }
    }

    private void requestDiscoverPage() {
        ChannelTabRequester requester = getDiscoveryService();
        if (requester != null) {
            requester.requestDiscovery(2, this);
        }
    }

    @Override
    public void onBizResult(BizResult result) {
        switch (result.getId()) {
            case 1001:
                handleNetworkResult(result);
                return;
            case 1004:
                handleDbResult(result);
                return;
            default:
                return;
        }
    }

    private void handleDbResult(BizResult result) {
        boolean z = true;
        DiscoveryBiz discoveryBiz = (DiscoveryBiz) result.getData();
        // Fails when the stored data is missing, has no response, or has no recommendations.
        if (discoveryBiz == null || discoveryBiz.getDiscoverPageRsp == null || ResourceUtils.isCollectionEmpty(discoveryBiz.getDiscoverPageRsp.recommendList)) {
            z = false;
        }
        if (z) {
            // Applies the stored page only while no list is held, so a network page that arrived
            // first is not overwritten by older stored data.
            if (ResourceUtils.isCollectionEmpty(this.recommendList)) {
                applyDiscoverPage(discoveryBiz.getDiscoverPageRsp);
            }
            LegacyLogger.debug("SSPDiscoveryData", "onGetDiscoverPageFromDB() succeed");
            return;
        }
        LegacyLogger.warn("SSPDiscoveryData", "onGetDiscoverPageFromDB() failed, errorCode=" + result.getResultCode() + " errorMsg=" + result.getResultMsg());
        // A failed or empty stored read falls back to a refresh request.
        requestRefresh();
    }

    private void handleNetworkResult(BizResult result) {
        boolean z = false;
        GetDiscoverPageRsp rsp = (GetDiscoverPageRsp) result.getData();
        // Needs data, a succeed flag and a non-empty recommend list; otherwise the failure is only
        // logged and the held list stays as it was.
        if (rsp != null && result.getSucceed() && !ResourceUtils.isCollectionEmpty(rsp.recommendList)) {
            z = true;
        }
        if (z) {
            // Dispatched before applying, so other listeners of the service get the same response.
            notifyDiscoverPage(2, rsp);
            applyDiscoverPage(rsp);
            Logger3.debug("SSPDiscoveryData", "onGetDiscoverPage() succeed");
            return;
        }
        Logger3.warn("SSPDiscoveryData", "onGetDiscoverPage() failed, errorCode=" + result.getResultCode() + " errorMsg=" + result.getResultMsg());
    }

    private void notifyDiscoverPage(int scenes, GetDiscoverPageRsp rsp) {
        DiscoveryBiz bizData = new DiscoveryBiz(scenes, rsp);
        ChannelTabRequester requester = getDiscoveryService();
        if (requester != null) {
            requester.dispatchResult(bizData);
        }
    }

    private ChannelTabRequester getDiscoveryService() {
        return RadioContext.getInstance().getService(ChannelTabRequester.class);
    }

    private void applyDiscoverPage(GetDiscoverPageRsp rsp) {
        // pageInfo becomes the response's own CommonInfo, which requestRefresh later edits in
        // place.
        this.pageInfo = rsp.commonInfo;
        this.recommendList = DiscoveryDataConverter.convertColumns(rsp.recommendList);
        // Caches the response's per-user item info in the pay cache before posting.
        PayCacheManager.getInstance().saveItemInfo(rsp.itemUserInfo, null, 0);
        postResult();
    }

    public ArrayList<DiscoveryItem> getRecommendList() {
        return this.recommendList;
    }
}
