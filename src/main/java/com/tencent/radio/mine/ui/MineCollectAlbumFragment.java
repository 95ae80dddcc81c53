/*
 * Shows the signed-in account's collected items in a pull-to-refresh list. On creation it clears a
 * red-point marker and registers a local broadcast receiver; the view then asks the collect
 * service for a stored page and later for server pages, and results come back through
 * onBizResultReceived, routed by result ID. The shared pageInfo field carries paging state:
 * refreshData replaces it, each server response overwrites it, and its hasMore flag decides
 * whether load-more stays enabled. Collection-state broadcasts for albums, issues, broadcasts and
 * shows patch the adapter in place, and an action sheet lets the user pin, unpin or remove an
 * entry.
 */
package com.tencent.radio.mine.ui;

import EVBEBEX.Album;
import EVBEBEX.AlbumInfo;
import EVBEBEX.BroadcastInfo;
import EVBEBEX.CommonInfo;
import EVBEBEX.GetCollectPageRsp;
import EVBEBEX.IssueInfo;
import EVBEBEX.ShowInfo;
import EVBEBEX.UserCollectItem;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.empty.NoDataEmptyView;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;
import com.tencent.radio.mine.model.CollectPageRspBiz;

import zalrenix.LegacyLogger;
import zalrenix.Logger3;
import zalrenix.RadioContext;
import zalrenix.RadioIntents;
import zalrenix.RadioUtil;
import zalrenix.StatusBarUtils;
import zalrenix.BannerTips;
import zalrenix.ActionSheet;
import zalrenix.MineCollectAdapter;
import zalrenix.MineCollectService;
import zalrenix.RedPointManager;
import zalrenix.RedPointProcess;
import zalrenix.MineCollectRedPointProcess;

import java.util.ArrayList;
import java.util.List;

public class MineCollectAlbumFragment
        extends RadioBaseFragment
{
    /**
     * Paging state sent with each page request. It is null until the first refresh, set to a fresh
     * CommonInfo with isRefresh 1 by refreshData, then replaced by the commonInfo of each server
     * response, so a later loadMore sends back whatever the server last returned.
     */
    protected CommonInfo pageInfo;
    /**
     * Read once when the fragment is constructed, so this instance does not see a later account
     * change.
     */
    private String accountId = RadioContext.getInstance().getAccountContext().getAccountId();
    private MineCollectAdapter adapter;
    private RadioPullToRefreshListView listView;
    private FrameLoading loadingView;
    private ActionSheet operationDialog;
    /**
     * Guards setupNoDataView so the empty view is configured at most once per fragment instance.
     */
    private boolean emptyViewSet;
    private View rootView;


    /**
     * Dispatches the four actions registered in registerCollectReceiver to their handlers. After
     * any action, including one that matches none of them, an empty adapter makes it call
     * startRefreshing on the list.
     */
    private BroadcastReceiver collectStateReceiver = new BroadcastReceiver()
    {

        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            if ("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_update_collection_state_album".equals(action))
            {
                onAlbumCollectStateChanged(intent);
            } else if ("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_update_collection_state_issue".equals(action))
            {
                onIssueCollectStateChanged(intent);
            } else if ("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_update_collection_broadcast_state".equals(action))
            {
                onBroadcastCollectStateChanged(intent);
            }else if ("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_update_collection_state_show".equals(action))
            {
                onShowCollectStateChanged(intent);
            }
            if (adapter.getCount() == 0)
            {
                listView.startRefreshing();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The report and clear calls run only when the manager returns a process for this class.
        RedPointProcess redPointProcess = RedPointManager.INSTANCE.getProcess(MineCollectRedPointProcess.class);
        if (redPointProcess != null)
        {
            RedPointManager.INSTANCE.reportRemoveRedPoint(22);
            redPointProcess.clearRedPoint();
        }
        // Registered here and unregistered in onDestroy, so the receiver's lifetime follows the
        // fragment rather than its view.
        registerCollectReceiver();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        LegacyLogger.info("MineCollectAlbumFragment", "onCreateView()");
        rootView = inflater.inflate(R.layout.radio_profile_list, container, false);
        // The adapter must exist before initViews, which attaches it to the list and starts the
        // first data request.
        initAdapter();
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onBizResultReceived(BizResult result)
    {
        // Routes service callbacks by result ID. 42001 carries a GetCollectPageRsp, 42003 carries
        // a CollectPageRspBiz (the same wrapper saveCollectPageToCache stores), and 42004 only
        // needs its success flag. Any other ID is logged and ignored.
        switch (result.getId())
        {
            case 42001:
                handleCollectPageResult(result);
                break;
            case 42003:
                handleCollectPageBizResult(result);
                break;
            case 42004:
                handleRefreshResult(result);
                break;
            default:
                LegacyLogger.warn("MineCollectAlbumFragment", "onBusinessResultImpl() unhandle id=" + result.getId());
        }
    }

    /**
     * Builds the action sheet lazily and then reuses it. The items and click listener are reset on
     * every call so the captured isSticky and position belong to the latest request. Index 0
     * toggles pinning and index 1 removes the entry, matching the order in buildOperationItems;
     * any selection then dismisses the sheet.
     */
    public void showItemOperationDialog(final boolean isSticky, final int position)
    {
        if (operationDialog == null)
        {
            operationDialog = new ActionSheet.Builder(getContext()).bottomTitle(RadioUtil.getString(R.string.cancel),
                    view -> {
                        operationDialog.dismiss();
                    }).build();
        }
        operationDialog.setItems(buildOperationItems(isSticky), -1);
        operationDialog.setItemClickListener(view -> {
            switch (operationDialog.getSelectedIndex())
            {
                case 0:
                    if (isSticky)
                    {
                        adapter.cancelSticky(position);
                    } else
                    {
                        adapter.setSticky(position);
                    }
                    break;
                case 1:
                    adapter.removeCollect(position);
                    break;
                default:
                    break;
            }
            operationDialog.dismiss();
        });
        operationDialog.showInFragment(this);
    }

    private void initAdapter()
    {
        adapter = new MineCollectAdapter(this);
    }


    /**
     * When the adapter is empty, switches the screen to loading; otherwise keeps the list visible,
     * so a refresh over existing rows does not blank the screen.
     */
    private void onFakeShowsEmpty()
    {
        if (adapter.getCount() == 0)
        {
            isContentRoot();
        } else
        {
            popOrFinish();
        }
    }

    /**
     * Starts and shows the loading frame and hides the list; each view is null-checked before use.
     */
    private void isContentRoot()
    {
        if (loadingView != null)
        {
            loadingView.startLoading();
            loadingView.setVisibility(View.VISIBLE);
        }
        if (listView != null)
        {
            listView.setVisibility(View.GONE);
        }
    }

    /**
     * Reverse of isContentRoot: stops and hides the loading frame and shows the list. Both page
     * handlers call it before applying data.
     */
    private void popOrFinish()
    {
        if (loadingView != null)
        {
            loadingView.stopLoading();
            loadingView.setVisibility(View.GONE);
        }
        if (listView != null)
        {
            listView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looked up on every call; callers skip their request when no service is returned.
     */
    private MineCollectService getCollectService()
    {
        return RadioContext.getInstance().getService(MineCollectService.class);
    }

    private void initViews(View root)
    {
        setupTitleBar();
        listView = (RadioPullToRefreshListView) root.findViewById(R.id.profile_list);
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        loadingView = (FrameLoading) root.findViewById(R.id.loading);
        // The first callback picks the loading or list state through onFakeShowsEmpty and then
        // requests a fresh first page; the second callback is empty.
        listView.setOnRefreshListener(new PullToRefreshBase.c_2<ListView>()
        {
            @Override
            public void a(PullToRefreshBase<ListView> refreshView)
            {
                onFakeShowsEmpty();
                refreshData();
            }

            @Override
            public void b(PullToRefreshBase<ListView> refreshView)
            {

            }
        });
        // Each load-more request asks for a page using pageInfo as left by the last response.
        listView.setOnLoadMoreListener(new RadioPullToRefreshListView.OnLoadMoreListener()
        {
            @Override
            public boolean onLoadMoreRequested(RadioPullToRefreshListView adapterView, RadioPullToRefreshListView.EventSource eventSource)
            {
                loadMore();
                return true;
            }

            @Override
            public void onLoadMoreFinished(RadioPullToRefreshListView adapterView)
            {

            }
        });
        // The adapter is attached before startRefreshing, and the stored list is requested right
        // after. Its result is applied only while the adapter is still empty, so it never
        // overwrites a server page that arrived first.
        listView.getRefreshableView().setAdapter(adapter);
        listView.setLoadMoreEnabled(true);
        listView.startRefreshing();
        requestInitialData();
    }

    /**
     * Configures the list's no-data view. Its button opens the main screen with the
     * "DiscoveryFragment" sub fragment.
     */
    private void setupNoDataView()
    {
        if (!emptyViewSet)
        {
            listView.setNoDataEmptyViewEnabled(true);
            NoDataEmptyView emptyView = listView.getNoDataEmptyView();
            emptyView.setLayoutId(R.layout.radio_widget_nodata_empty_view);
            emptyView.setMessage(RadioUtil.getString(R.string.profile_collect_empty_album), (String) null);
            emptyView.setIcon(R.drawable.ic_blank_nocollected);
            emptyView.setButton(RadioUtil.getString(R.string.mine_have_a_look), view -> {
                Intent intent= RadioIntents.getMainIntentWithSubFragment(getActivity(),"DiscoveryFragment");
                getActivity().startActivity(intent);
            });
            emptyViewSet = true;
        }
    }

    private void setupTitleBar()
    {
        setTitle(RadioUtil.getString(R.string.mine_collect));
        setNavigateUp(true);
        // rootView is assigned in onCreateView before initViews calls this, so the padding goes
        // onto the inflated layout.
        StatusBarUtils.applyTitleBarPadding(rootView);
    }

    /**
     * If the server's last commonInfo has isRefresh 0, the page that comes back is appended rather
     * than replacing the list.
     */
    private void loadMore()
    {
        requestCollectPage();
    }

    /**
     * Starts over from the first page. The new CommonInfo with isRefresh 1 makes
     * handleCollectPageResult replace the adapter data and cache it instead of appending.
     */
    private void refreshData()
    {
        pageInfo = new CommonInfo();
        pageInfo.isRefresh = 1;
        requestCollectPage();
    }

    @Override
    public void onDestroy()
    {
        // Dismisses the sheet at once, then removes the receiver registered in onCreate.
        super.onDestroy();
        if (operationDialog != null)
        {
            operationDialog.dismissImmediately();
        }
        unregisterCollectReceiver();
    }

    private void requestInitialData()
    {
        MineCollectService collectService = getCollectService();
        if (collectService != null)
        {
            // Reads the stored album list under key "0", the same key saveCollectPageToCache
            // writes.
            collectService.getCollectAlbumListFromDB(String.valueOf(0), this);
        }
    }

    private void requestCollectPage()
    {
        MineCollectService collectService = getCollectService();
        if (collectService != null)
        {
            // Passes pageInfo as it stands, which is still null if loadMore runs before any
            // response has set it; the answer arrives later through onBizResultReceived.
            collectService.getCollectAlbum(pageInfo, accountId, this, null, 0);
        }
    }

    /**
     * Applies a server page. With pageInfo non-null and isRefresh 0 the rows are appended;
     * otherwise, including a null pageInfo, they replace the list and are cached. Example: after
     * refreshData (isRefresh 1) the page replaces the list; if its commonInfo has isRefresh 0 and
     * hasMore 1, the next loadMore result is appended and load-more stays on. A null response
     * keeps the old pageInfo, so load-more follows the previous hasMore.
     */
    private void handleCollectPageResult(BizResult result)
    {
        popOrFinish();
        GetCollectPageRsp rsp = (GetCollectPageRsp) result.getData();
        if (rsp != null)
        {
            if (pageInfo != null && pageInfo.isRefresh == 0)
            {
                adapter.appendData(rsp);
            } else
            {
                adapter.setData(rsp);
                saveCollectPageToCache(rsp);
            }
            pageInfo = rsp.commonInfo;
        }
        listView.loadMoreComplete(true, pageInfo != null && pageInfo.hasMore == 1, null);
        listView.setLoadMoreEnabled(pageInfo != null && pageInfo.hasMore == 1);
    }

    /**
     * The no-data view is prepared even on failure. The stored page is applied only into an empty
     * adapter. pageInfo is still null on first open, so load-more stays disabled until a server
     * page reports hasMore 1.
     */
    private void handleCollectPageBizResult(BizResult result)
    {
        setupNoDataView();
        if (result.getSucceed())
        {
            popOrFinish();
            CollectPageRspBiz data = (CollectPageRspBiz) result.getData();
            if (data != null && data.rsp != null)
            {
                if (adapter.isEmpty())
                {
                    adapter.setData(data.rsp);
                }
            }
        }
        boolean loadMore = (pageInfo != null && pageInfo.hasMore == 1);
        listView.loadMoreComplete(true, loadMore, null);
        listView.setLoadMoreEnabled(loadMore);
    }

    /**
     * On success, discards the paging state and reloads from the first page; on failure, shows the
     * network-unavailable banner instead.
     */
    private void handleRefreshResult(BizResult result)
    {
        if (result.getSucceed())
        {
            refreshData();
        } else
        {
            BannerTips.showTip(getActivity(), 1, RadioUtil.getString(R.string.network_unavailable), 1000);
        }
    }

    private void saveCollectPageToCache(GetCollectPageRsp rsp)
    {
        // Stored under key "0", which requestInitialData reads back on the next open.
        CollectPageRspBiz biz = new CollectPageRspBiz(String.valueOf(0), rsp);
        MineCollectService collectService = getCollectService();
        if (collectService != null)
        {
            collectService.saveCollectAlbums(biz, null);
        }
    }

    /**
     * Only adjusts the adapter's show counter: +1 when the show is collected, otherwise -1 clamped
     * at 0. Example: a count of 1 becomes 0, and a count of 0 stays 0 rather than going to -1.
     */
    private void onShowCollectStateChanged(Intent intent)
    {
        ShowInfo updatedShowInfo = (ShowInfo) intent.getSerializableExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_collection_state_show");
        if (adapter == null || !RadioUtil.hasShow(updatedShowInfo))
        {
            Logger3.warn("MineCollectAlbumFragment", "mAdapter or updatedShowInfo is null");
            return;
        }
        int showCount = adapter.getShowCount();

        if (updatedShowInfo.show.isCollected == 1)
        {
            adapter.setShowCount(showCount+1);
        }
        else
        {
            adapter.setShowCount(showCount - 1 > 0 ? showCount - 1 : 0);
        }


    }

    /**
     * An uncollected issue is removed by issueID, while a newly collected one triggers
     * startRefreshing on the list instead of a local insert.
     */
    private void onIssueCollectStateChanged(Intent intent)
    {
        IssueInfo updatedIssueInfo = (IssueInfo) intent.getSerializableExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_collection_state_issue");
        if (updatedIssueInfo == null || adapter == null)
        {
            return;
        }
        if (updatedIssueInfo.isCollected == 0)
        {
            adapter.removeItem(updatedIssueInfo.issueID);
        } else
        {
            if (listView != null)
            {
                listView.startRefreshing();
            }
        }
    }

    /**
     * An uncollected album is removed from the adapter and from the stored lists under keys "0"
     * and "1". A collected one is wrapped in an AlbumInfo inside a UserCollectItem with itemType 1
     * and added to the adapter.
     */
    private void onAlbumCollectStateChanged(Intent intent)
    {
        Album updatedAlbum = (Album) intent.getSerializableExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_collection_state_album");
        if (updatedAlbum == null || adapter == null)
        {
            return;
        }
        if (updatedAlbum.isCollected == 0)
        {
            adapter.removeItem(updatedAlbum.albumID);
            MineCollectService service = getCollectService();
            if (service != null)
            {
                service.removeCollectAlbum(String.valueOf(0), updatedAlbum);
                service.removeCollectAlbum(String.valueOf(1), updatedAlbum);
            }
        } else
        {
            AlbumInfo info = new AlbumInfo();
            info.album = updatedAlbum;
            UserCollectItem item = new UserCollectItem();
            item.itemType = 1;
            item.albumInfo = info;
            adapter.addItem(item);
        }
    }

    /**
     * Follows the album pattern: removal clears the adapter and both stored keys, and a collected
     * broadcast is added as a UserCollectItem with itemType 3 and broadcastInfo set.
     */
    private void onBroadcastCollectStateChanged(Intent intent)
    {
        BroadcastInfo updatedBroadcast = (BroadcastInfo) intent.getSerializableExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_collection_state_broadcast");
        if (updatedBroadcast == null || adapter == null)
        {
            return;
        }
        if (updatedBroadcast.isCollected == 0)
        {
            adapter.removeItem(updatedBroadcast.broadcastId);
            MineCollectService service = getCollectService();
            if (service != null)
            {
                service.removeCollectBroadcast(String.valueOf(0), updatedBroadcast);
                service.removeCollectBroadcast(String.valueOf(1), updatedBroadcast);
            }
        } else
        {
            UserCollectItem item = new UserCollectItem();
            item.itemType = 3;
            item.broadcastInfo = updatedBroadcast;
            adapter.addItem(item);
        }
    }

    /**
     * The order here fixes the indexes checked in showItemOperationDialog: 0 is the pin toggle and
     * 1 is the remove entry.
     */
    private List<String> buildOperationItems(boolean isSticky)
    {
        List<String> items = new ArrayList<>();
        String stickyLabel = isSticky ? RadioUtil.getString(R.string.mine_cancel_stycky) :
                RadioUtil.getString(R.string.mine_sticky);
        items.add(stickyLabel);
        String removeCollectAlbum = RadioUtil.getString(R.string.un_collection_operation);
        items.add(removeCollectAlbum);
        return items;
    }

    /**
     * Registers all four actions handled by collectStateReceiver with the LocalBroadcastManager
     * for the context held by RadioContext; unregisterCollectReceiver uses the same instance.
     */
    private void registerCollectReceiver()
    {
        IntentFilter filter = new IntentFilter("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_update_collection_state_album");
        filter.addAction("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_update_collection_state_issue");
        filter.addAction("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_update_collection_broadcast_state");
        filter.addAction("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_update_collection_state_show");
        LocalBroadcastManager.getInstance(RadioContext.getInstance().getContext()).registerReceiver(collectStateReceiver, filter);
    }

    private void unregisterCollectReceiver()
    {
        LocalBroadcastManager.getInstance(RadioContext.getInstance().getContext()).unregisterReceiver(collectStateReceiver);
    }

    /**
     * Runs when the class is loaded and pairs this fragment with MineActivity through
     * registerActivity.
     */
    static
    {
        registerActivity(MineCollectAlbumFragment.class, MineActivity.class);
    }
}
