/*
 * Shows a list of anthologies: in mode 1 a list started from a given album, otherwise the user's
 * own list. Arguments are checked in onCreate, and only when they are valid is the anthology red
 * point cleared and the fragment registered on the event bus, which it leaves in onDestroy.
 * onCreateView builds the list view model with the mode and album, requests the anthologies and
 * sets the title. Three main-thread event handlers keep the list in step with deletions, renames
 * and album removals, either by patching the view model's list in place or by calling
 * onLoadComplete.
 */
package com.tencent.radio.anthology.ui;

import EVBEBEX.Album;
import EVBEBEX.Anthology;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.AnthologyHelper;
import zalrenix.AnthologySelectListViewModel;
import zalrenix.AnthologyRedPointProcess;
import zalrenix.BannerTips;
import zalrenix.BaseListBinding;
import zalrenix.EventBus;
import zalrenix.Logger3;
import zalrenix.RadioEventModels;
import zalrenix.RadioUtil;
import zalrenix.RedPointManager;
import zalrenix.RedPointProcess;
import zalrenix.ReportDefines;
import zalrenix.StatusBarUtils;

import java.util.List;
import java.util.Map;

import vapor.event.EventMode;
import vapor.event.Subscribe;

public class AnthologyListFragment extends RadioBaseFragment
{
    /**
     * Read from KEY_MODE; only mode 1 requires an album.
     */
    private int mode;

    /**
     * Set when an album-removal event arrives while the fragment is not resumed, and cleared by
     * the next onResume.
     */
    private boolean needsRefresh;

    private Album album;

    private AnthologySelectListViewModel presenter;

    private View rootView;

    static
    {
        bindActivity(AnthologyListFragment.class, AnthologyListActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Red-point clearing and event registration happen only when the arguments pass the check.
        if (onCountdownFinished()) {
            isContentRoot();
            EventBus.getInstance().register(this);
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        BaseListBinding binding = DataBindingUtil.inflate(inflater, R.layout.radio_anthology_list_layout,
                null, false);
        rootView = binding.getRoot();
        presenter = new AnthologySelectListViewModel(this, rootView, mode, album);
        binding.setListViewModel(presenter);
        // Issued once per view creation.
        presenter.requestAnthologies();

        // Must follow the rootView assignment, since it pads rootView.
        onFakeShowsEmpty();
        return rootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (needsRefresh && presenter != null) {
            presenter.onLoadComplete();
            needsRefresh = false;
        }
    }

    @Override
    public void onHostActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Request code 11 with RESULT_OK closes this list and shows the add-album tips for album.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            finish();
            AnthologyHelper.showAddAlbumTips(album);
        }
    }

    @Subscribe(a = EventMode.MAIN)
    public void handleDeleteAnthology(@NonNull RadioEventModels.TitleAuthorHolder.NamePair pair)
    {
        if (!isAlive() || presenter == null) {
            return;
        }

        // The event's first value is compared with anthologyId, not with the display name.
        String name = pair.first;
        List<Anthology> list = presenter.getAnthologies();
        // With an empty list or id the list is not patched and onLoadComplete is called instead.
        if (RadioUtil.isCollectionEmpty((list)) || TextUtils.isEmpty(name)) {
            presenter.onLoadComplete();
            return;
        }

        for (int i = 0, len = list.size(); i < len; i++) {
            Anthology anthology = list.get(i);
            if (anthology != null && TextUtils.equals(anthology.anthologyId, name)) {
                // The break is needed: len stays fixed while remove shifts the list, so going on
                // would read past its end.
                list.remove(anthology);
                presenter.notifyDataChanged();
                break;
            }
        }
    }

    @Subscribe(a = EventMode.MAIN)
    public void handleEditAnthology(@NonNull RadioEventModels.TitleAuthorHolder.MapData pair)
    {
        if (!isAlive() || presenter == null) {
            return;
        }

        Map<Integer, String> map = pair.map;
        // Key 1 holds the new name, the same key AnthologyEditFragment sends.
        String name = map != null && !map.isEmpty() ? map.get(1) : null;
        String anthologyId = pair.name;
        List<Anthology> list = presenter.getAnthologies();
        if (RadioUtil.isCollectionEmpty((list)) || TextUtils.isEmpty(name) || TextUtils.isEmpty(anthologyId)) {
            presenter.onLoadComplete();
            return;
        }

        for (Anthology anthology : list) {
            if (anthology != null && TextUtils.equals(anthology.anthologyId, anthologyId)) {
                // Edits the shared object in place, so the view model's list sees the new name
                // without a reload.
                anthology.name = name;
                presenter.notifyDataChanged();
                break;
            }
        }
    }

    @Subscribe(a = EventMode.MAIN)
    public void handleDeleteAnthologyAlbum(@NonNull RadioEventModels.TitleAuthorHolder.Triple triple2)
    {
        if (!isAlive() || presenter == null) {
            return;
        }

        // refresh now if visible, otherwise on next resume
        if (isResumed()) {
            presenter.onLoadComplete();
        } else {
            needsRefresh = true;
        }
    }


    private boolean onCountdownFinished()
    {
        Bundle args = getArguments();
        if (args != null) {
            album = (Album) args.getSerializable("KEY_ALBUM");
            mode = args.getInt("KEY_MODE");
        }
        // Other modes pass even when album is null.
        if (mode == 1
                && (album == null || TextUtils.isEmpty(album.albumID))) {
            BannerTips.showInfoTip(getActivity(), R.string.boot_param_invalid);
            Logger3.error("AnthologyListFragment", "argument is null");
            getActivity().finish();
            // Returning false skips isContentRoot and event-bus registration in onCreate.
            return false;
        }
        return true;
    }

    private void onFakeShowsEmpty()
    {
        deliverResult().restoreBackground();
        setNavigateUp(true);
        // Mode 1 uses the start title; every other mode uses the my-list title.
        setTitle(RadioUtil.getString(mode == 1 ?
                R.string.anthology_start : R.string.anthology_my_list));

        StatusBarUtils.applyTitleBarPadding(rootView);
    }

    private void isContentRoot()
    {
        RedPointProcess process = RedPointManager.INSTANCE.getProcess(AnthologyRedPointProcess.class);
        if (process != null) {
            // The same report id is passed as both arguments.
            RedPointManager.INSTANCE.reportRemoveRedPointV2(ReportDefines.RedPointId.red_point_myanthology_report,
                            ReportDefines.RedPointId.red_point_myanthology_report);
            // Runs only when a red-point process for anthologies is registered.
            process.clearRedPoint();
        }
    }

}
