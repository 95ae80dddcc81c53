/*
 * Drives the collected-albums panel. The first refresh reads a locally stored page. Later
 * refreshes, and every result with id 42003, start a network request from the first page. Results
 * come back through handleResult, which routes them by id. A 42001 page is shown only while the
 * cursor in commonInfo is marked as a refresh, and it is then saved under the same key "1" that
 * the first-page load reads. When no user is logged in or the uid is empty, the list is cleared
 * instead of sending a request.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetCollectPageRsp;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.mine.model.CollectPageRspBiz;
import com.tencent.radio.mine.model.MinePanelViewModel;

public class CollectionPanelViewModel extends MinePanelViewModel
{
    /**
     * Paging cursor for the network request. It is null until the first refreshFromStart, so a
     * 42001 result that arrives before that is not shown.
     */
    private CommonInfo commonInfo;
    private boolean initialized;

    public CollectionPanelViewModel(@NonNull RadioBaseFragment ownerFragment)
    {
        super(ownerFragment);
        this.listViewModel = new MineListViewModel(ownerFragment, 2);
    }

    public void refresh()
    {
        // Only the first call reads the stored page. The flag is set after that call is issued, so
        // every later call goes to the network.
        if (!this.initialized)
        {
            requestFirstPage();
            this.initialized = true;
        }
        else
        {
            refreshFromStart();
        }
    }

    private void refreshFromStart()
    {
        // A new cursor with isRefresh = 1 asks for the page from the start. It also marks the
        // coming 42001 result as one that onCollectPageResult may display.
        this.commonInfo = new CommonInfo();
        this.commonInfo.isRefresh = 1;
        requestCollectPage();
    }

    private void requestCollectPage()
    {
        MineCollectService mineCollectionService = getCollectionService();
        if (mineCollectionService != null)
        {
            String currentUserId = RadioContext.getInstance().getAccountManager().getUid();
            if (RadioContext.getInstance().getAccountManager().isLoggedIn() && !TextUtils.isEmpty(currentUserId))
            {
                mineCollectionService.getCollectAlbum(this.commonInfo, currentUserId, this, null, 1);
            }
            else
            {
                // Passing null only sets hasData to false; the adapter keeps whatever it was
                // showing.
                this.listViewModel.setCollectPage(null);
            }
        }
    }

    private void requestFirstPage()
    {
        MineCollectService mineCollectionService = getCollectionService();
        if (mineCollectionService != null)
        {
            // Reads with the key "1", the same key sendCollectPage writes with, so a saved page
            // comes back on the next first refresh.
            mineCollectionService.getCollectAlbumListFromDB(String.valueOf(1), this);
        }
    }

    private MineCollectService getCollectionService()
    {
        return RadioContext.getInstance().getService(MineCollectService.class);
    }

    @Override
    protected void handleResult(@NonNull BizResult bizResult)
    {
        switch (bizResult.getId())
        {
            case 42001:
                onCollectPageResult(bizResult);
                break;
            case 42003:
                onCollectPageUpdated(bizResult);
                break;
            default:
                LogUtils.warn("MineCollectionPanelVM", "onBusinessResultImpl() unhandle id=" + bizResult.getId());
        }
    }

    private void onCollectPageResult(BizResult bizResult)
    {
        GetCollectPageRsp rsp = (GetCollectPageRsp) bizResult.getData();
        if ((rsp != null) && (this.commonInfo != null) && (this.commonInfo.isRefresh == 1))
        {
            this.listViewModel.setCollectPage(rsp);
            sendCollectPage(rsp);
        }
        // This check runs whether or not the page was applied, so the report also fires while
        // older items are still in the adapter.
        if (this.listViewModel.getAdapter().getItemCount() > 0)
        {
            ReportUtil2.reportAlternateEvent("32", "19");
        }
    }

    private void onCollectPageUpdated(BizResult bizResult)
    {
        if (bizResult.getSucceed())
        {
            CollectPageRspBiz data = (CollectPageRspBiz) bizResult.getData();
            if ((data != null) && (data.rsp != null))
            {
                this.listViewModel.setCollectPage(data.rsp);
            }
        }
        // Runs even on failure, so every 42003 result is followed by a fresh request from the
        // start.
        refreshFromStart();
    }

    private void sendCollectPage(GetCollectPageRsp rsp)
    {
        // The page is saved only when the current user has a uid. Otherwise a warning is logged
        // and nothing is stored.
        if (RadioAccountManager.hasUid(RadioContext.getInstance().getAccountManager().getCurrentUser()))
        {
            CollectPageRspBiz biz = new CollectPageRspBiz(String.valueOf(1), rsp);
            MineCollectService mineCollectionService = getCollectionService();
            if (mineCollectionService != null)
            {
                mineCollectionService.saveCollectAlbums(biz, null);
            }
        }
        else
        {
            Logger.warn("MineCollectionPanelVM", "user or uid is null");
        }
    }
}
