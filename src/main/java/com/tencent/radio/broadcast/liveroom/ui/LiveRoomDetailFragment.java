/*
 * Shows the all-day broadcast list for live rooms as a list that cannot be refreshed. onCreate
 * asks the global blob service for the stored LIVE_ROOM_24H_ALL_DAY_INFO blob, with this fragment
 * as the callback. onCreateView then builds the list and its adapter. The answer arrives in
 * onBizResultReceived, which either keeps the list and hands it to the adapter or shows an error
 * view whose retry action repeats the query. The answer may come before or after the view exists,
 * so the list is kept in allDayInfos and read again when the adapter is created.
 */
package com.tencent.radio.broadcast.liveroom.ui;

import EVBEBEX.AllDayBroadcastInfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.radio.R;
import com.tencent.radio.common.blob.BlobDAO;
import com.tencent.radio.common.blob.BlobType;
import com.tencent.radio.common.blob.SerializableJceStruct;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;

import zalrenix.GlobalBlobDBService;
import zalrenix.LiveRoomListAdapter;
import zalrenix.RadioContext;
import zalrenix.RadioUtil;
import zalrenix.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomDetailFragment extends RadioBaseFragment
{
    private RadioPullToRefreshListView listView;
    private LiveRoomListAdapter adapter;
    private ViewGroup rootView13;
    /**
     * Set only from a non-empty blob result; until then it is null, so the adapter may first
     * receive null.
     */
    private List<AllDayBroadcastInfo> allDayInfos;

    static {
        // Links this fragment class to LiveRoomDetailActivity as soon as the class is loaded.
        RadioBaseFragment.register(LiveRoomDetailFragment.class, LiveRoomDetailActivity.class);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.onCountdownFinished();
        this.setHideOnBack(true);
    }

    private void onCountdownFinished() {
        this.onFakeShowsEmpty();
    }

    private void onFakeShowsEmpty() {
        GlobalBlobDBService globalBlobDBService = RadioContext.getInstance().getServiceOf(GlobalBlobDBService.class);
        if (globalBlobDBService != null) {
            // The query runs asynchronously and its result comes back through onBizResultReceived.
            // When the service is absent, no query is sent and the list stays empty.
            globalBlobDBService.queryBlob(BlobType.LIVE_ROOM_24H_ALL_DAY_INFO, this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        this.rootView13 = (ViewGroup)layoutInflater.inflate(R.layout.radio_broadcast_category_list_detail, viewGroup, false);
        this.initView(this.rootView13);
        return this.rootView13;
    }

    private void initView(ViewGroup viewGroup) {
        this.isContentRoot();
        this.listView = (RadioPullToRefreshListView)viewGroup.findViewById(R.id.category_list_detail);
        StatusBarUtils.applyStatusBarPaddingToList(this.listView.getRefreshableView());
        this.listView.setLoadMoreEnabled(false);
        // Pull-to-refresh and load-more are both off, so the retry action of the error view is the
        // only way to reload.
        this.listView.setMode(PullToRefreshBase.Mode.DISABLED);
        this.adapter = new LiveRoomListAdapter(this);
        // Covers the case where the blob result arrived before the view was built.
        this.adapter.setAllDayInfos(this.allDayInfos);
        this.listView.getRefreshableView().setAdapter(this.adapter);
        this.listView.setDefaultEmptyViewEnabled(true);
    }

    private void isContentRoot() {
        this.setNavigateUp(true);
        this.setHasOptionsMenu(true);
        this.setTitle(RadioUtil.getString3(R.string.radio_broadcast_live_room_title));
    }

    @Override
    public void onBizResultReceived(BizResult bizResult) {
        // Only results with id 28001 are handled; all others are ignored.
        if (bizResult.getId() == 28001) {
            BlobDAO blobDAO = (BlobDAO)bizResult.getData();
            // Checks the blob id, so results for other blob types sent to this callback are
            // skipped.
            if (blobDAO != null && TextUtils.equals(blobDAO.id, BlobType.LIVE_ROOM_24H_ALL_DAY_INFO.name())) {
                ArrayList<AllDayBroadcastInfo> arrayList = blobDAO.blob == null ? null : (ArrayList<AllDayBroadcastInfo>)((SerializableJceStruct)blobDAO.blob).data;
                // A null blob and an empty list both take the error path.
                if (RadioUtil.isCollectionEmpty(arrayList)) {
                    this.showErrorTipWithAction(0, RadioUtil.getString3(R.string.error_default_tip), null, true, true, RadioUtil.getString3(R.string.show_click_retry), view -> {
                        // Hides the error view before querying again; another empty result will
                        // show it again.
                        this.hideErrorView(rootView13);
                        this.onFakeShowsEmpty();
                    });
                    this.showErrorView(this.rootView13);
                } else {
                    this.allDayInfos = arrayList;
                    // The adapter is still null when the result arrives before onCreateView;
                    // initView then picks up the stored list.
                    if (this.adapter != null) {
                        this.adapter.setAllDayInfos(this.allDayInfos);
                    }
                }
            }
        }
    }
}
