/*
 * Drives the album list on the anthology detail page. Requests go through AnthologyService with
 * this object as listener, and handleResult routes replies by id: 39006 replaces the adapter's
 * items and 39009 appends to them. pageCommonInfo carries paging state between requests. Each
 * reply's commonInfo is stored, sent back with the next request, and decides hasMore. hasData
 * turns true once a first-page reply succeeds, even an empty one.
 */
package zalrenix;

import EVBEBEX.Anthology;
import EVBEBEX.CommonInfo;
import EVBEBEX.GetAlbumListCommonRsp;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;

/**
 * 选集详情，专辑列表的 ViewModel。
 */

public class AnthologyListViewModel extends FragmentViewModel
{
    /**
     * A pull-up calls requestAlbums(true), which asks for the next page; the reply ends in
     * onGetMoreAlbumsDone.
     */
    public RadioPullToRefreshListView.OnLoadMoreListener refreshListener;
    public ObservableBoolean hasMore = new ObservableBoolean(false);
    public ObservableBoolean hasData = new ObservableBoolean();
    public AnthologyDetailAlbumAdapter albumAdapter;

    private Anthology anthology;
    /**
     * Null before the first request and after an empty first page, so the next request starts from
     * a fresh CommonInfo.
     */
    private CommonInfo pageCommonInfo;

    public AnthologyListViewModel(@NonNull RadioBaseFragment fragment, @NonNull Anthology anthology)
    {
        super(fragment);
        // The adapter keeps the anthology given here; setAnthology later changes only the id used
        // for requests.
        albumAdapter = new AnthologyDetailAlbumAdapter(fragment, anthology);
        this.anthology = anthology;
        setupRefreshListener();
    }

    public void setAnthology(@Nullable Anthology anthology)
    {
        // Null or an empty id is rejected, and the previous anthology is kept.
        if (anthology != null && !TextUtils.isEmpty(anthology.anthologyId))
        {
            this.anthology = anthology;
        }
        else
        {
            Logger3.debug("AnthologyListViewModel", "anthology is null");
        }
    }

    public void loadMoreAlbums()
    {
        // Takes the first-page path: requestAlbums(false) calls getAlbumListForAnthology, whose
        // reply replaces the list.
        requestAlbums(false);
    }

    private void requestAlbums(boolean reload)
    {
        AnthologyService service = getAnthologyService();
        if (service != null)
        {
            if (pageCommonInfo == null)
            {
                pageCommonInfo = new CommonInfo();
            }
            // reload true writes 0 and false writes 1 into isRefresh on the shared paging object
            // before it is sent.
            pageCommonInfo.isRefresh = reload ? (byte)0 : (byte)1;
            if (reload)
            {
                // With reload true the 39009 request is sent, and its reply appends items.
                service.getMoreAlbumListForAnthology(pageCommonInfo, anthology.anthologyId, this);
            }
            else
            {
                service.getAlbumListForAnthology(pageCommonInfo, anthology.anthologyId, this);
            }
        }
    }

    private void setupRefreshListener()
    {
        refreshListener = new RadioPullToRefreshListView.OnLoadMoreListener()
        {
            @Override
            public boolean onLoadMoreRequested(RadioPullToRefreshListView listView, RadioPullToRefreshListView.EventSource source)
            {
                requestAlbums(true);
                // Returning true reports the load as started; onLoadMoreFinished does nothing.
                return true;
            }

            @Override
            public void onLoadMoreFinished(RadioPullToRefreshListView listView)
            {
            }
        };
    }

    @Override
    public void handleResult(@NonNull BizResult result)
    {
        switch (result.getId())
        {
            // These ids match those AnthologyService gives its tasks; other ids are ignored.
            case 39006 : onGetAlbumsDone(result);
                break;
            case 39009 : onGetMoreAlbumsDone(result);
                break;
        }
    }

    private void onGetAlbumsDone(BizResult result)
    {
        GetAlbumListCommonRsp rsp = (GetAlbumListCommonRsp) result.getData();
        // On failure the current items and paging info stay as they are, and the server message is
        // shown.
        if (result.getSucceed() && rsp != null)
        {
            if (!RadioUtil.isCollectionEmpty(rsp.albumList))
            {
                onAlbumListLoaded(rsp);
            }
            else
            {
                onAlbumListEmpty();
            }
        }
        else
        {
            Logger3.warn("AnthologyListViewModel", "onGetAlbumForAnthology() failed, errorCode=" + result.getResultCode()
                    + " errorMsg=" + result.getResultMsg());
            BannerTips.showWarningTip(fragment.getActivity(), result.getResultMsg());
        }
    }
    //返回专辑为空，也应该返回正常的界面
    private void onAlbumListEmpty()
    {
        // Clearing the paging info makes the next request start over instead of continuing from
        // the old page.
        pageCommonInfo = null;
        albumAdapter.clear();
        hasData.set(true);
        hasMore.set(false);
    }

    private void onGetMoreAlbumsDone(BizResult result)
    {
        GetAlbumListCommonRsp rsp = (GetAlbumListCommonRsp) result.getData();

        // A failed page keeps the previous paging info and the items already shown.
        if (rsp != null && rsp.commonInfo != null && !RadioUtil.isCollectionEmpty(rsp.albumList))
        {
            // This branch needs items and paging info but not the success flag.
            pageCommonInfo = rsp.commonInfo;
            albumAdapter.addItems(rsp.albumList);
        }
        else if (result.getSucceed() && rsp != null && rsp.commonInfo != null)
        {
            // An empty page still updates paging, so hasMore can turn false.
            pageCommonInfo = rsp.commonInfo;
        }
        else
        {
            Logger3.warn("AnthologyListViewModel", "onGetMoreAlbumForAnthology() failed, errorCode=" + result.getResultCode()
                    + " errorMsg=" + result.getResultMsg());
            BannerTips.showWarningTip(fragment.getActivity(), result.getResultMsg());
        }
        // For example, hasMore 1 keeps loading enabled, while 0, or null paging info after an
        // early failure, turns it off.
        hasMore.set(pageCommonInfo != null && pageCommonInfo.hasMore == 1);
    }

    private void onAlbumListLoaded(GetAlbumListCommonRsp rsp)
    {
        // commonInfo may be null here, which then turns hasMore off.
        pageCommonInfo = rsp.commonInfo;
        albumAdapter.setItems(rsp.albumList);
        hasData.set(true);

        hasMore.set(pageCommonInfo != null && pageCommonInfo.hasMore == 1);
    }

    private static AnthologyService getAnthologyService()
    {
        return RadioContext.getInstance().getService(AnthologyService.class);
    }
}
