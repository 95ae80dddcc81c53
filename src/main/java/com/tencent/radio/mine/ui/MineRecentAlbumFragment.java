/*
 * Shows recently played shows in a pull-to-refresh list that is fed by business result 226. On
 * that result the database list is reversed and cut to its first 50 entries, and the rest are
 * handed to the profile service. The show info of each remaining entry then goes to the adapter. A
 * manage menu item opens the album edit fragment, started from the parent fragment when there is
 * one, and the item is dropped once the adapter is empty. onCreateView must run first, because it
 * builds the adapter and list that onResume and the result handler use.
 */
package com.tencent.radio.mine.ui;

import EVBEBEX.ShowInfo;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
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
import zalrenix.RadioIntents;
import com.tencent.radio.common.db.DBResult;
import zalrenix.RadioUtil;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;
import com.tencent.radio.dalvikhack.NotDoVerifyClasses;
import com.tencent.radio.mine.adapter.MineRecentAlbumAdapter;
import com.tencent.radio.playback.model.ShowRecentBiz;
import com.tencent.radio.profile.service.ProfileService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MineRecentAlbumFragment extends RadioBaseFragment {

    private View rootView;
    private RadioPullToRefreshListView pullToRefreshList;

    /**
     * Package-visible and created in initAdapter; its emptiness after each database result decides
     * whether the manage item stays.
     */
    MineRecentAlbumAdapter adapter;
    /**
     * Starts true; nothing in this class sets it back to true after handleDbResult clears it.
     */
    boolean showManageMenu = true;

    public MineRecentAlbumFragment() {
        // dalvik verification hack
        Class<NotDoVerifyClasses> noVerify = NotDoVerifyClasses.class;
    }

    protected boolean isSwipeEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the manage item cannot appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Logger.i("MineRecentAlbumFragment", "onCreateView()");
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        rootView = inflater.inflate(R.layout.radio_profile_list, container, false);
        // The adapter must exist before initListView, which hands it to the list view; in the
        // other order the list would get null.
        initAdapter();
        initListView();
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume and relies on pullToRefreshList having been set in onCreateView.
        pullToRefreshList.refreshDataIfNeeded();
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
        // Matches the item by its title text against the manage string, not by id; any other title
        // falls through to the superclass.
        if (TextUtils.equals(item.getTitle(), RadioUtil.getString(R.string.manage))) {
            result = true;
            // Precondition: a parent fragment, if present, must be a RadioBaseFragment or this
            // cast throws ClassCastException.
            RadioBaseFragment fragment = (RadioBaseFragment) getParentFragment();
            if (fragment == null) {
                fragment = this;
            }
            fragment.startFragment(MineRecentAlbumEditFragment.class, null);
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onBizResultReceived(BizResult bizResult) {
        // Only id 226 is handled; every other id is just logged as a warning.
        switch (bizResult.getId()) {
            case 226:
                handleDbResult(bizResult);
                break;
            default:
                Logger.w("MineRecentAlbumFragment", "onBusinessResultImpl() unhandle id="
                        + bizResult.getId());
                break;
        }
    }

    /**
     * On failure the adapter keeps whatever data it had, but the refresh is still completed and
     * the empty check still runs.
     */
    private void handleDbResult(BizResult bizResult) {
        if (bizResult.getSucceed()) {
            DBResult dbResult = (DBResult) bizResult;
            List<ShowRecentBiz> recenBiztList = dbResult.getDataList();
            if (recenBiztList != null) {
                // Reverses in place before trimming, so the 50 that are kept are the first 50 of
                // the reversed order; for example [A, B, C] becomes [C, B, A].
                Collections.reverse(recenBiztList);
                trimToLimit(recenBiztList);
                adapter.setData(toShowInfoList(recenBiztList));
            }
        }
        // Called whether or not the load succeeded, so the list always leaves its refreshing
        // state.
        pullToRefreshList.setRefreshComplete(true);

        // invalidateOptionsMenu makes onCreateOptionsMenu run again with showManageMenu false, so
        // the item disappears; requireActivity throws if the fragment is detached.
        if (adapter.isEmpty()) {
            showManageMenu = false;
            requireActivity().invalidateOptionsMenu();
        }
    }

    /**
     * Skips null entries and entries without showInfo; for example, three entries with one null
     * showInfo give two items.
     */
    private ArrayList<ShowInfo> toShowInfoList(@NonNull List<ShowRecentBiz> recentBizes) {
        ArrayList<ShowInfo> infoList = new ArrayList<>(recentBizes.size());
        for (ShowRecentBiz biz : recentBizes) {
            if (biz != null && biz.showInfo != null) {
                infoList.add(biz.showInfo);
            }
        }
        return infoList;
    }

    /**
     * Keeps the first 50 entries and moves the rest out; for example, 53 entries copy indices 50
     * to 52 into overflowList, leaving 50 shown and 3 sent to saveOverflowAlbums. A list of 50 or
     * fewer is left unchanged.
     */
    private void trimToLimit(List<ShowRecentBiz> dataList) {
        if (!RadioUtil.isEmpty(dataList)) {
            if (dataList.size() <= 50) {
                return;
            }

            List<ShowRecentBiz> overflowList = new ArrayList<>();
            for(int i = 50; i < dataList.size(); ++i) {
                overflowList.add(dataList.get(i));
            }

            // removeAll drops every element equal to any overflow entry, including equal ones
            // among the first 50, so with duplicates the kept list can be shorter than 50.
            dataList.removeAll(overflowList);

            ProfileService profileService = RadioContext.getInstance().getService
                    (ProfileService.class);
            // With no service the overflow entries are still removed from the list but are not
            // saved anywhere.
            if (profileService != null) {
                profileService.saveOverflowAlbums(overflowList);
            }
        }
    }

    private void initAdapter() {
        adapter = new MineRecentAlbumAdapter(this);
        // The observer is given this fragment and is notified whenever the adapter's data changes.
        adapter.registerDataSetObserver(new AlbumDataSetObserver(this));
    }

    private void initListView() {
        pullToRefreshList = (RadioPullToRefreshListView) rootView.findViewById(R.id.profile_list);
        // DISABLED turns off the pull gestures, so loads come only through the refresh listener
        // set below.
        pullToRefreshList.setMode(PullToRefreshBase.Mode.DISABLED);
        pullToRefreshList.setOnRefreshListener(new AlbumRefreshListener(this));
        pullToRefreshList.getRefreshableView().setAdapter(adapter);
        // The empty view shows the recent-empty titles and a button that calls openDiscovery.
        pullToRefreshList.setNoDataEmptyViewEnabled(true);
        pullToRefreshList.getNoDataEmptyView().setLayoutId(R.layout.radio_widget_nodata_empty_view);
        pullToRefreshList.getNoDataEmptyView().setTitles(getResources().getString(R.string.profile_recent_empty_title),
                getResources().getString(R.string.profile_collect_empty_subtitle_album_recent));
        pullToRefreshList.getNoDataEmptyView().setIcon(R.drawable.radio_blank_norecentheard);
        pullToRefreshList.getNoDataEmptyView().setButton(RadioUtil.getString(R.string
                .mine_goto_detail), this::openDiscovery);
    }

    /**
     * Opens the main activity with the sub-fragment name DiscoveryFragment; it uses getActivity,
     * so it needs an attached fragment.
     */
    private void openDiscovery(View view) {
        final Intent intent = RadioIntents.getMainIntentWithSubFragment(getActivity(),
                "DiscoveryFragment");
        getActivity().startActivity(intent);
    }

    /**
     * Registers this fragment with the profile service and does nothing if the service is
     * unavailable.
     */
    final void subscribeRecentUpdates() {
        ProfileService profileService = RadioContext.getInstance().getService
                (ProfileService.class);
        if (profileService != null) {
            profileService.subscribe(this);
        }
    }

}
