/*
 * Drives one channel tab's list. The first lazy load reads the cached detail from the DB, and that
 * read always triggers a network refresh; load-more requests append further pages. Network and DB
 * results come back through handleResult, keyed by the same ids ChannelService uses. commonInfo is
 * shared state: each successful page replaces it, and it is sent with the next request. requested,
 * initialized and lastRefreshTime decide whether a lazy load does anything. Event-bus
 * subscriptions let other code ask this tab to refresh albums or drop a disliked album.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetChannelDetailRsp;
import EVBEBEX.GetRefreshAlbumRsp;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.channel.CommonChannelFragment;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.refreshrecyclerview.RadioPullToRefreshRecycleView;
import com.tencent.radio.discovery.model.ChannelDetailBiz;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Collections;

import vapor.event.EventMode;
import vapor.event.Subscribe;

public class ChannelTabFragmentPresenter extends FragmentViewModel implements RadioPullToRefreshRecycleView.OnLoadMoreListener {
    private RadioPullToRefreshRecycleView recyclerView;
    public BaseTabRecyclerAdapter adapter;
    /**
     * The channel id is used as the request tab id, the DB key, the log tag suffix and the filter
     * for incoming events.
     */
    private final String channelId;
    private final boolean isDefaultTab;
    public final ObservableBoolean loading = new ObservableBoolean(false);

    /**
     * Replaced by the response's commonInfo after each successful page and sent with the next
     * request; its hasMore decides the load-more state.
     */
    private CommonInfo commonInfo = new CommonInfo();
    /**
     * Kept apart from commonInfo and used only for refresh-album requests; replaced by each
     * successful refresh-album response.
     */
    private CommonInfo refreshCommonInfo = new CommonInfo();
    private boolean requested = false;//是否请求过后台or数据
    private boolean initialized = false;//读过db

    private int scrollPosition = RecyclerView.NO_POSITION;
    /**
     * Holds a deadline, not a timestamp: server time plus 300000 ms, set whenever a refresh is
     * sent.
     */
    private long lastRefreshTime = 0;

    public ChannelTabFragmentPresenter(@NonNull RadioBaseFragment fragment,
                                       RadioPullToRefreshRecycleView recyclerView,
                                       String channelId, boolean isDefaultTab) {
        super(fragment);
        this.recyclerView = recyclerView;
        this.channelId = channelId;
        this.isDefaultTab = isDefaultTab;
        adapter = new BaseTabRecyclerAdapter(fragment, channelId, getLogTag());
        recyclerView.setEnableLoadMore(true);
        recyclerView.setOnLoadMoreListener(this);
        // Registration lets the two @Subscribe handlers below receive events.
        EventBus.getInstance().registerWeak(this);
    }

    /**
     * 懒加载数据：第一次先读db；之后如果数据不为空并且5分钟内刷新过，就不请求后台
     */
    public void lazyRequestDataIfNeed() {
        // After the first call, this returns until a failed refresh clears requested.
        if (requested) {
            Logger3.info(getLogTag(), "lazyRequestDataIfNeed stop, has request data");
            return;
        }
        requested = true;
        // The first call only reads the DB; onGetChannelDetailFromDB then starts the network
        // refresh itself.
        if (!initialized) {
            initialized = true;
            requestDataFromDB();
        } else {
            // If a refresh was sent at server time T, the deadline is T+300000. A call at T+120000
            // with rows shown does nothing, while a call at T+300001, or one with an empty list,
            // refreshes.
            if (!adapter.isEmpty() && lastRefreshTime > TimeCheckManager.getInstance().getServerTimeMillis()) {
                //数据不为空 并且没过去5分钟
                return;
            }
            Logger3.info(getLogTag(), "lazyRequestDataIfNeed");
            requestData(true);
        }

    }

    @Override
    public boolean onLoadMore(RadioPullToRefreshRecycleView.EventSource source) {
        requestData(false);
        return true;
    }

    public void requestData(boolean isRefresh) {
        Logger3.info(getLogTag(), "requestData, channelId = " + channelId);
        ChannelService service = getChannelService();
        if (service != null) {
            // Guards against a null commonInfo before its isRefresh flag is written.
            if (commonInfo == null) {
                commonInfo = new CommonInfo();
            }
            if (isRefresh) {
                // The deadline is set when the request is sent, not when it succeeds, so a failed
                // refresh still holds off lazy reloads for five minutes while rows are shown.
                lastRefreshTime = TimeCheckManager.getInstance().getServerTimeMillis() + 300000L;
                // The same commonInfo object is reused, and only this flag tells the server
                // whether this is a refresh or a next page.
                commonInfo.isRefresh = 1;
                service.getChannelDetail2(channelId, commonInfo, isDefaultTab, this);
            } else {
                commonInfo.isRefresh = 0;
                service.getMoreChannelDetail2(channelId, commonInfo, isDefaultTab, this);
            }
        } else {
            Logger3.error(getLogTag(), "requestData service is null");
        }
    }

    //从DB中读取当前channelId对应的数据
    public void requestDataFromDB() {
        Logger3.info(getLogTag(), "requestDataFromDB, channelId = " + channelId);
        // Loading is cleared in onGetChannelDetailFromDB only if the cache had rows; otherwise it
        // stays set until the refresh completes.
        loading.set(true);
        ChannelService service = getChannelService();
        if (service != null) {
            service.getChannelDetailFromDB2(channelId, this);
        } else {
            Logger3.error(getLogTag(), "requestDataFromDB service is null");
        }
    }

    public void setScrollPosition(int scrollPosition){
        this.scrollPosition = scrollPosition;
    }

    @Override
    protected void handleResult(@NonNull BizResult bizResult) {
        // Ids 46004 and 46006 are DB writes created without a listener, so they never arrive here;
        // other ids are ignored.
        switch (bizResult.getId()) {
            case 46001:
                onGetChannelDetailDone(bizResult);
                break;
            case 46002:
                onGetMoreChannelDetailDone(bizResult);
                break;
            case 46003:
                onGetChannelDetailFromDB(bizResult);
                break;
            case 46005:
                onGetRefreshAlbumDone(bizResult);
                break;
        }
    }

    @SuppressFBWarnings
    private void onGetChannelDetailDone(@NonNull BizResult bizResult) {
        if (bizResult.getSucceed()) {
            GetChannelDetailRsp rsp = (GetChannelDetailRsp) bizResult.getData();
            if (hasChannelData(rsp)) {
                // The channel's ad cache entry is dropped before the list is replaced with fresh
                // rows.
                AdvertCacheManager2.INSTANCE.removeChannel(channelId);
                adapter.setData(AlbumStyleMapper.convertToRowDataList(rsp.stChannelDetail.vecCommonRow));
                recyclerView.setRefreshComplete(true);
                if (rsp.commonInfo != null) {
                    this.commonInfo = rsp.commonInfo;
                } else {
                    Logger3.error(getLogTag(), "commoninfo == null");
                }
                // Only a successful, non-empty refresh is cached; appended pages are never written
                // to the DB.
                saveDataToDB(rsp);
            } else if (adapter != null && adapter.isEmpty()) {
                recyclerView.showEmptyView(R.drawable.ic_blank_lose,
                        ResourceUtils.getString3(R.string.glory_of_king_no_data));
                adapter.notifyDataSetChanged();
            }
        } else {
            // The server's message is shown as a tip on failure.
            BannerTips.showWarningTip(getContext2(), bizResult.getResultMsg());
            Logger3.error(getLogTag(), "request error msg :" + bizResult.getResultMsg() + "  errorCode:" + bizResult.getResultCode());
            //请求错误时 允许再次拉取后台
            if (adapter != null && adapter.isEmpty() && fragment.isActive() && fragment instanceof CommonChannelFragment) {
                ((CommonChannelFragment) fragment).onWordSelected(bizResult.getResultMsg());
            }
            // The retry that this allows still passes the five-minute check in
            // lazyRequestDataIfNeed, which applies whenever rows are shown.
            this.requested = false;
        }

        // This runs on success and failure alike; on failure it reuses hasMore from the last
        // successful commonInfo.
        recyclerView.setLoadMoreComplete(this.commonInfo.hasMore == 1);
        loading.set(false);
    }

    private boolean hasChannelData(GetChannelDetailRsp rsp) {
        // True only when the response, its detail and a non-empty row list are all present.
        return rsp != null && rsp.stChannelDetail != null && !ResourceUtils.isCollectionEmpty(rsp.stChannelDetail.vecCommonRow);

    }

    private void onGetMoreChannelDetailDone(@NonNull BizResult bizResult) {
        if (bizResult.getSucceed()) {
            GetChannelDetailRsp rsp = (GetChannelDetailRsp) bizResult.getData();
            if (hasChannelData(rsp)) {
                // addData appends, unlike the refresh path, which replaces.
                adapter.addData(AlbumStyleMapper.convertToRowDataList(rsp.stChannelDetail.vecCommonRow));
                recyclerView.setRefreshComplete(true);
                if (rsp.commonInfo != null) {
                    this.commonInfo = rsp.commonInfo;
                } else {
                    Logger3.error(getLogTag(), "commoninfo == null");
                }
                recyclerView.setLoadMoreComplete(this.commonInfo.hasMore == 1);
            } else {
                Logger3.info(getLogTag(), "request succeed,but rsp has null struct");
                BannerTips.showWarningTip(getContext2(), bizResult.getResultMsg());
                // Empty or failed pages pass true whatever hasMore said, unlike the success path.
                recyclerView.setLoadMoreComplete(true);
            }
        } else {
            Logger3.error(getLogTag(), "request error msg :" + bizResult.getResultMsg() + "  errorCode:" + bizResult.getResultCode());
            BannerTips.showWarningTip(getContext2(), bizResult.getResultMsg());
            recyclerView.setLoadMoreComplete(true);
        }
    }

    private void onGetRefreshAlbumDone(@NonNull BizResult bizResult) {
        if (bizResult.getSucceed()) {
            GetRefreshAlbumRsp rsp = (GetRefreshAlbumRsp) bizResult.getData();
            // A missing replacement map returns early and leaves refreshCommonInfo unchanged.
            if (rsp == null || rsp.mapReplaceRowStruct == null) {
                Logger3.warn(getLogTag(), "onGetRefreshAlbum data is null");
                return;
            }

            refreshCommonInfo = rsp.commonInfo;
            // The adapter swaps in the rows given by the response map.
            adapter.updateCommonRows(rsp.mapReplaceRowStruct);
        } else {
            BannerTips.showWarningTip(getContext2(), bizResult.getResultMsg());
            Logger3.error(getLogTag(), "onGetRefreshAlbum errorcode:" + bizResult.getResultCode() + "   reason:" + bizResult.getResultMsg());
        }
    }

    //TODO 如果执行两次请求 切换tab，怎么避免对同一条数据进行两次插入数据库的行为？
    private void saveDataToDB(GetChannelDetailRsp rsp) {
        ChannelService service = getChannelService();
        if (service != null) {
            // The cache entry is keyed by this tab's channel id, the same key
            // getChannelDetailFromDB2 queries.
            ChannelDetailBiz detailBiz = new ChannelDetailBiz(channelId, rsp);
            service.saveChannelDetailToDB(detailBiz);
        } else {
            Logger3.error(getLogTag(), "saveDataToDB service is null");
        }
    }

    private void onGetChannelDetailFromDB(@NonNull BizResult bizResult) {
        // Cached rows are shown only when the list is still empty, so they never overwrite fresher
        // network data.
        if (bizResult.getSucceed() && bizResult.getData() != null) {
            ChannelDetailBiz biz = (ChannelDetailBiz) bizResult.getData();
            if (biz != null && hasChannelData(biz.mRsp)) {
                if (adapter != null && adapter.isEmpty()) {
                    adapter.setData(AlbumStyleMapper.convertToRowDataList(biz.mRsp.stChannelDetail.vecCommonRow));
                }
                loading.set(false);
            }
        }

        // The saved scroll position is restored against the cached rows. A refresh follows even
        // when the DB read failed or was empty, so the first load always reaches the network.
        scrollToSavedPosition();
        requestData(true);
    }

    //public对外事件:通知当前分类刷新专辑数据
    @Subscribe(mode = EventMode.MAIN)
    @edu.umd.cs.findbugs.annotations.SuppressWarnings
    public void handleTodayListen(RadioEventModels.ShowToggleHolder.ShowToggle event) {
        // Only an event whose enabled field equals this channel id triggers a request, which
        // carries the row ids currently shown.
        if (TextUtils.equals(event.enabled, channelId)) {//只处理当前分类的事件
            ChannelService service = getChannelService();
            if (service != null) {
                service.getRefreshAlbum2(refreshCommonInfo, channelId, adapter.getRowIds(), this);
            } else {
                Logger3.error(getLogTag(), "service is null");
            }
        }
    }

    //public对外事件:不喜欢播放此专辑
    @Subscribe
    @edu.umd.cs.findbugs.annotations.SuppressWarnings
    public void handleUnLikeEvent(KeyValuePair2 event) {
        // An empty key is ignored. An empty value applies to every tab, and a non-empty value must
        // match this channel. For example, key "a1" with value "" removes a1 here, while value
        // "other" is skipped.
        if (TextUtils.isEmpty(event.key) || (!TextUtils.isEmpty(event.value) && !TextUtils.equals(channelId, event.value))) {
            return;
        }

        //删除列表中的数据 并删除数据库数据
        adapter.removeData(event.key);
        // The row is removed from the list first, then from the cached DB entry for this channel.
        getChannelService().removeUnlikeItemFromDB(channelId, Collections.singletonList(event.key));
    }

    private static ChannelService getChannelService () {
        return RadioContext.getInstance().getService(ChannelService.class);
    }

    private String getLogTag() {
        return "CommonChannelFragment:" + channelId;
    }

    public int getFirstVisiblePosition() {
        // The cast requires the recycler's layout manager to be a LinearLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getRecyclerView().getLayoutManager();
        return layoutManager.findFirstVisibleItemPosition();
    }

    //恢复到切回前的位置
    private void scrollToSavedPosition() {
        // Only positions from 1 up to the item count minus 1 are used; 0 is already the top.
        // Resetting to NO_POSITION makes the restore happen at most once.
        if (scrollPosition > 0 && scrollPosition < adapter.getItemCount()) {
            recyclerView.getRecyclerView().scrollToPosition(scrollPosition);
        }
        scrollPosition = RecyclerView.NO_POSITION;
    }

}
