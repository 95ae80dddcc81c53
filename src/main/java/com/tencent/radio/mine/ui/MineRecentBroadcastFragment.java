/*
 * Lists recently heard broadcasts. A database result (237) fills the adapter, records each
 * broadcast's play time in playTimeMap and requests fresh info for the shown ids. A response with
 * id 236 replaces the list and, unless it is marked no-update, rewrites the history with the saved
 * play times and passes the ids that were not in the map to deleteRecentBroadcasts. playTimeMap
 * carries data from the first pass to the second and is cleared after a sync, so a later 236
 * without a new 237 skips the sync. Loads start in onPullDownToRefresh.
 */
package com.tencent.radio.mine.ui;

import EVBEBEX.BroadcastInfo;
import EVBEBEX.CommonInfo;
import EVBEBEX.GetRecentBroadcastInfoRsp;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.utils.Logger;
import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.radio.R;
import zalrenix.RadioContext;
import com.tencent.radio.common.db.DBResult;
import zalrenix.RadioUtil;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.empty.NoDataEmptyView;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;
import com.tencent.radio.dalvikhack.NotDoVerifyClasses;
import com.tencent.radio.mine.adapter.MineRecentBroadcastAdapter;
import com.tencent.radio.playback.model.BroadcastHistoryBiz;
import com.tencent.radio.profile.service.ProfileService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class MineRecentBroadcastFragment extends RadioBaseFragment implements
        PullToRefreshBase.OnRefreshListener2<ListView> {

    private View rootView;
    private RadioPullToRefreshListView listView;

    MineRecentBroadcastAdapter adapter;
    /**
     * Defaults to false, and nothing in this class sets it to true.
     */
    boolean showManageMenu;
    /**
     * Maps broadcast id to play time from the last successful database load; it is null before
     * that and after syncPlayTimes.
     */
    private HashMap<String, Long> playTimeMap;

    public MineRecentBroadcastFragment() {
        // dalvik verification hack
        Class<NotDoVerifyClasses> noVerify = NotDoVerifyClasses.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigateUp(true);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.radio_profile_list, container, false);
        initViews();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Depends on listView having been set in onCreateView.
        listView.refreshDataIfNeeded();
    }

    private void initViews() {
        listView = (RadioPullToRefreshListView) rootView.findViewById(R.id.profile_list);
        adapter = new MineRecentBroadcastAdapter(this);
        listView.getRefreshableView().setAdapter(adapter);
        adapter.registerDataSetObserver(new BroadcastDataSetObserver(this));

        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        // Pull gestures are disabled, so onPullDownToRefresh is reached only through the list's
        // own refresh calls.
        listView.setOnRefreshListener(this);
        listView.setNoDataEmptyViewEnabled(true);
        NoDataEmptyView emptyView = listView.getNoDataEmptyView();
        emptyView.setLayoutId(R.layout.radio_widget_nodata_empty_view);
        emptyView.setTitles(getResources().getString(R.string.profile_recent_empty_title),
                getResources().getString(R.string.profile_collect_empty_subtitle_broadcast_recent));
        emptyView.setIcon(R.drawable.radio_blank_norecentheard);
        emptyView.setButton(RadioUtil.getString(R.string.mine_goto_detail), new BroadcastGotoDetailListener
                (this));
    }

    private void loadRecentBroadcasts() {
        ProfileService profileService = RadioContext.getInstance().getService
                (ProfileService.class);
        if (profileService != null) {
            // Asks for at most 50 recent broadcasts with this fragment as the callback.
            profileService.fetchRecentBroadcasts(50, this);
        }
    }

    @Override
    public void onBizResultReceived(BizResult bizResult) {
        // 236 carries the server's latest info and 237 the database history; other ids are
        // ignored.
        switch (bizResult.getId()) {
            case 236:
                handleLatestResult(bizResult);
                break;
            case 237:
                handleDbResult(bizResult);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (showManageMenu) {
            MineRecentFragment.addManageMenuItem(menu, getActivity());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        if (TextUtils.equals(item.getTitle(), RadioUtil.getString(R.string.manage))) {
            result = true;
            RadioBaseFragment fragment = (RadioBaseFragment) getParentFragment();
            if (fragment == null) {
                fragment = this;
            }
            fragment.startFragment(MineRecentBroadcastEditFragment.class, null);
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * The refresh completes on success and on failure, unlike handleLatestResult.
     */
    private void handleDbResult(BizResult bizResult) {
        if (bizResult.getSucceed()) {
            DBResult dbResult = (DBResult)bizResult;
            List<BroadcastHistoryBiz> recentList = dbResult.getDataList();
            if (recentList != null) {
                // record playTimes
                playTimeMap = new HashMap<>(recentList.size());
                ArrayList<BroadcastInfo> broadcastInfoList = new ArrayList<>(recentList.size());
                for (BroadcastHistoryBiz biz : recentList) {
                    if (biz != null) {
                        // Keyed by the history's broadcastID, even when broadcastInfo is null;
                        // with duplicate ids the later entry's play time wins.
                        playTimeMap.put(biz.broadcastID, biz.playTime);
                        if (biz.broadcastInfo != null &&
                                !TextUtils.isEmpty(biz.broadcastInfo.broadcastId)) {
                            broadcastInfoList.add(biz.broadcastInfo);
                        }
                    }
                }

                // Uses the unfiltered list, so null or incomplete entries still count toward the
                // size limit.
                reportLastPlayTime(recentList);

                adapter.setData(broadcastInfoList);
                // Fresh info is requested only when something is shown.
                if (!broadcastInfoList.isEmpty()) {
                    refreshPlayStatus();
                }
            }
        } else {
            Logger.e("MineRecentBroadcastFragment", "onGetDataFromDB Failed:" + bizResult
                    .getResultMsg() + " code:" + bizResult.getResultCode());
        }
        listView.setRefreshComplete(true);
    }

    /**
     * 如果recentList的count已经到达上限, 上报最后一条的playTime
     */
    private void reportLastPlayTime(@NonNull List<BroadcastHistoryBiz> recentList) {
        // At 50 or more entries the last entry's playTime is reported; for example, 50 entries
        // report index 49, while 49 entries report nothing.
        if (recentList.size() >= 50) {
            BroadcastHistoryBiz last = recentList.get(recentList.size() - 1);
            ProfileService profileService = RadioContext.getInstance().getService(ProfileService.class);
            if (last != null && profileService != null) {
                profileService.reportPlayTime(last.playTime);
            }
        }
    }

    private void handleLatestResult(BizResult bizResult) {
        if (bizResult.getSucceed()) {
            GetRecentBroadcastInfoRsp rsp = (GetRecentBroadcastInfoRsp)bizResult.getData();
            if (rsp != null) {
                CommonInfo commonInfo = rsp.commonInfo;
                ArrayList<BroadcastInfo> broadcastInfoList = rsp.broadcastInfoList;
                Iterator<BroadcastInfo> iterator = broadcastInfoList.iterator();
                while(iterator.hasNext()) {
                    BroadcastInfo info = iterator.next();
                    if (info == null ||
                            TextUtils.isEmpty(info.broadcastId)) {
                        // Filters the response list in place, removing null infos and empty ids
                        // before it reaches the adapter.
                        iterator.remove();
                    }
                }
                adapter.setData(broadcastInfoList);
                // Reached only on success with a response; the failure path below does not
                // complete the refresh.
                listView.setRefreshComplete(true);
                // With no commonInfo or noUpdate equal to 1 the list is shown but the history is
                // not rewritten, and playTimeMap is kept.
                if (commonInfo == null ||
                        commonInfo.noUpdate == 1) {
                    return;
                }

                syncPlayTimes(broadcastInfoList);
            }
        } else {
            Logger.e("MineRecentBroadcastFragment", "onGetLatestBroadcastInfo " +
                    "failed:" + bizResult.getResultMsg() + " code:" +
                    bizResult.getResultCode());
        }
    }

    /**
     * Needs playTimeMap from an earlier database load; with no map or an empty list it does
     * nothing.
     */
    private void syncPlayTimes(@Nullable ArrayList<BroadcastInfo> broadcastInfoList) {
        if (!RadioUtil.isEmpty(broadcastInfoList) && playTimeMap != null) {
            ProfileService profileService = RadioContext.getInstance().getService(ProfileService.class);

            List<BroadcastHistoryBiz> updateList = buildHistoryList(broadcastInfoList, playTimeMap);
            profileService.saveHistory(updateList);

            // Must run before playTimeMap is cleared, since collectNewIds reads the field.
            List<String> newIdList = collectNewIds(updateList);
            profileService.deleteRecentBroadcasts(newIdList);

            playTimeMap = null;
        }
    }

    /**
     * 找到新添加的数据
     */
    private List<String> collectNewIds(List<BroadcastHistoryBiz> historyList) {
        // Returns ids missing from playTimeMap; for example, map {a:100, b:200} and history [b, c]
        // give [c].
        List<String> newIdList = new ArrayList<>();
        for (BroadcastHistoryBiz biz : historyList) {
            Long oldPlayTime = playTimeMap.get(biz.broadcastID);
            if (oldPlayTime == null) {
                newIdList.add(biz.broadcastID);
            }
        }
        return newIdList;
    }

    /**
     * Skips null infos and empty ids, and copies a play time only when the id is known; otherwise
     * playTime keeps the default of a new BroadcastHistoryBiz. For example, "c" above gets no
     * copied time.
     */
    private List<BroadcastHistoryBiz> buildHistoryList(ArrayList<BroadcastInfo> broadcastInfoList,
                                                       HashMap<String, Long> playTimeMap) {
        ArrayList<BroadcastHistoryBiz> bizList = new ArrayList<>(broadcastInfoList.size());
        for (BroadcastInfo info : broadcastInfoList) {
            if (info == null || TextUtils.isEmpty(info.broadcastId)) {
                continue;
            }

            Long oldPlayTime = playTimeMap.get(info.broadcastId);
            BroadcastHistoryBiz biz = new BroadcastHistoryBiz();
            biz.broadcastID = info.broadcastId;
            if (oldPlayTime != null) {
                biz.playTime = oldPlayTime;
            }
            biz.broadcastInfo = info;
            bizList.add(biz);
        }
        return bizList;
    }

    /**
     * Gathers the broadcastId of each non-null adapter item and requests its info, with this
     * fragment as the callback.
     */
    private void refreshPlayStatus() {
        int count = adapter.getCount();
        ProfileService profileService = RadioContext.getInstance().getService(ProfileService.class);
        if (count != 0 && profileService != null) {
            ArrayList<String> idList = new ArrayList<>(count);
            for(int i = 0; i < count; ++i) {
                BroadcastInfo info = adapter.getItem(i);
                if (info != null) {
                    idList.add(info.broadcastId);
                }
            }
            profileService.fetchBroadcastInfo(null, idList, this);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // do nothing
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The only path that starts a database load.
        loadRecentBroadcasts();
    }
}
