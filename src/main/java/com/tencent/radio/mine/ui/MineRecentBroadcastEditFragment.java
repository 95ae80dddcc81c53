/*
 * Edit screen for recently heard broadcasts, built on the base edit fragment. loadData asks the
 * profile service for up to 50 recent broadcasts, passing this fragment as the callback. Results
 * with id 237 are filtered and shown. Deletion hands the selected ids to deleteRecentBroadcasts,
 * and the list's empty view has a button that opens the broadcast converge fragment.
 */
package com.tencent.radio.mine.ui;

import EVBEBEX.BroadcastInfo;

import android.content.Intent;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.utils.LogUtil;
import com.tencent.radio.R;
import zalrenix.RadioContext;
import com.tencent.radio.broadcast.category.ui.RadioBroadcastConvergeFragment;
import com.tencent.radio.common.db.DBResult;
import zalrenix.RadioUtil;
import com.tencent.radio.dalvikhack.NotDoVerifyClasses;
import com.tencent.radio.mine.adapter.MineRecentBaseEditAdapter;
import com.tencent.radio.mine.adapter.MineRecentBroadcastEditAdapter;
import com.tencent.radio.playback.model.BroadcastHistoryBiz;
import com.tencent.radio.profile.service.ProfileService;

import java.util.ArrayList;
import java.util.List;

public class MineRecentBroadcastEditFragment extends MineRecentBaseEditFragment<BroadcastInfo> {
    public MineRecentBroadcastEditFragment() {
        // dalvik verification hack
        Class<NotDoVerifyClasses> noVerify = NotDoVerifyClasses.class;
    }

    @Override
    protected MineRecentBaseEditAdapter<BroadcastInfo> createAdapter() {
        return new MineRecentBroadcastEditAdapter(this);
    }

    @Override
    protected void deleteItems(ArrayList<String> stringIDList) {
        ProfileService profileService = RadioContext.getInstance().getService
                (ProfileService.class);
        if (profileService != null) {
            // With no service nothing is deleted, yet the base class still closes the screen.
            profileService.deleteRecentBroadcasts(stringIDList);
        }
    }

    @Override
    protected void setupListView() {
        listView.getRefreshableView().setAdapter(adapter);
        listView.setNoDataEmptyViewEnabled(true);
        listView.getNoDataEmptyView().setLayoutId(R.layout.radio_widget_nodata_empty_view);
        listView.getNoDataEmptyView().setTitles(getResources().getString(R.string.profile_recent_empty_title),
                getResources().getString(R.string.profile_recent_empty_subtitle_broadcast));
        listView.getNoDataEmptyView().setIcon(R.drawable.radio_blank_norecentheard);
        listView.getNoDataEmptyView().setButton(RadioUtil.getString(R.string
                .mine_goto_detail), this::openBroadcastConverge);
        // Starts with the empty view hidden; whether it shows later is decided by the list widget.
        listView.hideEmptyView();
    }

    private void openBroadcastConverge(View view) {
        startFragment(RadioBroadcastConvergeFragment.class, null);
    }

    @Override
    protected void loadData() {
        ProfileService profileService = RadioContext.getInstance().getService
                (ProfileService.class);
        if (profileService != null) {
            // The 50 is the requested limit, and this fragment receives the result.
            profileService.fetchRecentBroadcasts(50, this);
        }
    }

    @Override
    public void onBizResultReceived(BizResult bizResult) {
        // Ids other than 237 are ignored without logging.
        switch (bizResult.getId()) {
            case 237:
                handleDbResult(bizResult);
                break;
        }
    }

    /**
     * On failure the adapter keeps its old data and the error is logged; the refresh completes
     * either way.
     */
    private void handleDbResult(BizResult bizResult) {
        if (bizResult.getSucceed()) {
            DBResult dbResult = (DBResult) bizResult;
            List<BroadcastHistoryBiz> recenBiztList = dbResult.getDataList();
            if (recenBiztList != null) {
                adapter.setData(toBroadcastInfoList(recenBiztList));
            }
        } else {
            LogUtil.e("MineRecentBaseEditFragment", "onGetDataFromDB Failed:" + bizResult
                    .getResultMsg() + " code:" + bizResult.getResultCode());
        }
        listView.setRefreshComplete(true);
    }

    /**
     * Keeps only entries with a broadcastInfo whose broadcastId is non-empty; for example, entries
     * with ids "a", "" and a null info give a single item, "a".
     */
    private ArrayList<BroadcastInfo> toBroadcastInfoList(@NonNull List<BroadcastHistoryBiz> recentBizans) {
        ArrayList<BroadcastInfo> infoList = new ArrayList<>(recentBizans.size());
        for (BroadcastHistoryBiz biz : recentBizans) {
            if (biz != null && biz.broadcastInfo != null &&
                    !TextUtils.isEmpty(biz.broadcastInfo.broadcastId)) {
                infoList.add(biz.broadcastInfo);
            }
        }
        return infoList;
    }
}
