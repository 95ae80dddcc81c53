/*
 * Edit list for recently played shows, built on MineRecentBaseEditFragment. setupListView attaches
 * the adapter, configures the empty view and starts a refresh. loadData asks the profile service
 * for recent shows with this fragment as receiver, and the id 226 reply fills the adapter with
 * each record's ShowInfo. Deletion passes the selected string keys to the same service.
 */
package com.tencent.radio.mine.ui;

import EVBEBEX.ShowInfo;

import android.content.Intent;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ListView;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.utils.LogUtil;
import com.tencent.radio.R;
import zalrenix.RadioContext;
import zalrenix.RadioIntents;
import com.tencent.radio.common.db.DBResult;
import zalrenix.RadioUtil;
import com.tencent.radio.mine.adapter.MineRecentAlbumAdapter;
import com.tencent.radio.mine.adapter.MineRecentBaseEditAdapter;
import com.tencent.radio.playback.model.ShowRecentBiz;
import com.tencent.radio.profile.service.ProfileService;

import java.util.ArrayList;
import java.util.List;

public class MineRecentAlbumEditFragment extends MineRecentBaseEditFragment<ShowInfo> {
    @Override
    protected MineRecentBaseEditAdapter<ShowInfo> createAdapter() {
        return new MineRecentAlbumAdapter(this);
    }

    @Override
    protected void deleteItems(ArrayList<String> list) {
        ProfileService service = RadioContext.getInstance().getService(ProfileService.class);
        if (service != null) {
            // Deletion does nothing when the service is missing.
            service.deleteRecentShows(list);
        }
    }

    @Override
    protected void setupListView() {
        ListView listView = this.listView.getRefreshableView();
        listView.setAdapter(adapter);

        this.listView.setNoDataEmptyViewEnabled(true);
        this.listView.getNoDataEmptyView().setLayoutId(R.layout.radio_widget_nodata_empty_view);
        this.listView.getNoDataEmptyView().setText(getResources().getString(R.string.profile_recent_empty_title),
                getResources().getString(R.string.profile_recent_empty_subtitle_show));
        this.listView.getNoDataEmptyView().setIcon(R.drawable.radio_blank_norecentheard);
        // The empty view's button opens the main screen on its DiscoveryFragment sub-fragment.
        this.listView.getNoDataEmptyView().setButton(RadioUtil.getString(R.string.mine_goto_detail), this::initViews);

        this.listView.startRefresh();
    }

    private void initViews(View view) {
        Intent intent = RadioIntents.getMainIntentWithSubFragment(getActivity(), "DiscoveryFragment");
        getActivity().startActivity(intent);
    }

    @Override
    protected void loadData() {
        ProfileService service = RadioContext.getInstance().getService(ProfileService.class);
        if (service != null) {
            // Results come back through onBizResultReceived with id 226.
            service.requestRecentShows(this);
        }
    }

    @Override
    public void onBizResultReceived(BizResult result) {
        switch (result.getId()) {
            case 226:
                handleRecentResult(result);
                break;

            default:
                LogUtil.warn("MineRecentAlbumEditFragment", "onBusinessResultImpl() unhandle id=" + result.getId());
                break;
        }
    }

    private void handleRecentResult(BizResult result) {
        if (result.getSucceed()) {
            // A 226 result is cast to DBResult, whose list holds ShowRecentBiz records.
            List<ShowRecentBiz> list = ((DBResult) result).<ShowRecentBiz>getDataList();
            if (list != null) {
                adapter.setData(toShowInfoList(list));
            }
        } else {
            LogUtil.error("MineRecentAlbumEditFragment", "onGetShowRecentBiz Failed:" + result.getResultMsg() + " code:" + result.getResultCode());
        }

        // The refresh is marked complete on success and failure alike.
        listView.setRefreshComplete(true);
    }

    /**
     * Records that are null or lack showInfo are skipped, so the result can be shorter than the
     * input.
     */
    private ArrayList<ShowInfo> toShowInfoList(@NonNull List<ShowRecentBiz> list){
        ArrayList<ShowInfo> res = new ArrayList<ShowInfo>(list.size());
        for(ShowRecentBiz rb : list){
            if(rb != null && rb.showInfo != null){
                res.add(rb.showInfo);
            }
        }
        return res;
    }
}
