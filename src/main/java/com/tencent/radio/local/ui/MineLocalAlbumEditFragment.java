/*
 * Edit screen for downloaded albums, where the user selects albums and deletes all of their
 * downloaded shows. onCreateView builds the adapter, wires the views and sets up the title bar.
 * The list's refresh callback loads album records on a worker thread and hands them to the adapter
 * on the main thread. updateSelection recomputes the count, total size and duration of the
 * selected albums, enables delete and can sync the select-all toggle. Deleting asks for
 * confirmation, stops every show in the selected albums, drops them from the adapter and closes
 * the screen.
 */
package com.tencent.radio.local.ui;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;
import com.tencent.radio.download.record.db.AlbumUISpec;
import com.tencent.radio.download.record.model.AlbumRecordEntity;
import com.tencent.radio.mine.ui.MineActivity;

import zalrenix.AlbumEditAdapter;
import zalrenix.AlbumRecordMeta;
import zalrenix.DownloadManager2;
import zalrenix.DownloadRecordGroup;
import zalrenix.DataSizeFormatter;
import zalrenix.Logger3;
import zalrenix.MainThreadUtils;
import zalrenix.RadioContext;
import zalrenix.RadioUtil;
import zalrenix.StatusBarUtils;
import zalrenix.TextDrawable;
import zalrenix.ThemeUtils;
import zalrenix.TimeFormatUtils;
import zalrenix.BannerTips;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;

public class MineLocalAlbumEditFragment extends RadioBaseFragment
    implements View.OnClickListener
{
    static
    {
        // Pairs this fragment with MineActivity as its host when the class is loaded.
        registerActivity(MineLocalAlbumEditFragment.class, MineActivity.class);
    }

    private AlbumEditAdapter adapter;
    private View contentView;
    private DownloadManager2 downloadManager;
    private View deleteButton;
    private RadioPullToRefreshListView listView;
    private View selectAllLayout;
    private TextView selectDetailView;

    @Override
    public void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        downloadManager = DownloadManager2.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
    {
        super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
        contentView = paramLayoutInflater.inflate(R.layout.radio_mine_recent_edit_layout, null);
        // The adapter must exist before initViews, which sets it on the list and reads its
        // selection.
        onFakeShowsEmpty();
        initViews(contentView);
        onCountdownFinished();
        listView.k();
        return contentView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        updateNavigateIcon();
    }

    private void onCountdownFinished()
    {
        ActionBar localActionBar = getTitleBar().getActionBar();
        if (localActionBar != null)
        {
            String str = RadioUtil.getString3(R.string.cancel);
            TextDrawable indicator = new TextDrawable(getActivity());
            indicator.setText(str);
            indicator.setTextColor(ThemeUtils.getColorFromAttr(getContext(), R.attr.skinT2));
            indicator.setTextSize(TypedValue.COMPLEX_UNIT_PX, RadioContext.getInstance().getResources().getDimension(R.dimen.radio_menu_text_size));
            localActionBar.setHomeAsUpIndicator(indicator);
            localActionBar.setHomeActionContentDescription(str);
        }
        setTitle(RadioUtil.getString3(R.string.download_edit_album));
        setNavigateUp(true);
        setHasOptionsMenu(false);
    }

    @Override
    public void onBizResultReceived(BizResult paramBizResult)
    {
        switch (paramBizResult.getId())
        {
        default:
            Logger3.info("MineLocalAlbumEditFragment", "onBusinessResultImpl() unhandle id=" + paramBizResult.getId());
            return;
        }
    }

    private void onFakeShowsEmpty()
    {
        adapter = new AlbumEditAdapter(this);
        // Every selection change recomputes the totals and syncs the select-all toggle.
        adapter.setOnSelectionChangedListener((selected, entity) -> updateSelection(true));
    }

    public void updateSelection(boolean paramBoolean)
    {
        HashSet<AlbumRecordEntity> localHashSet = adapter.getSelectedItems();
        int i;
        long l1;
        long l2;
        // A null selection is treated as zero albums with zero size and time.
        if (localHashSet != null)
        {
            i = localHashSet.size();
            l1 = 0L;
            l2 = 0L;
            for (AlbumRecordMeta localAlbumRecordMeta : localHashSet)
            {
                // Uses the spec for 4, the same value passed when looking up record groups for
                // deletion.
                AlbumUISpec localAlbumUISpec = localAlbumRecordMeta.specFor(4);
                l2 += localAlbumUISpec.totalSize;
                // Time is summed as a long and cast to int only for formatting.
                l1 = localAlbumUISpec.totalTime + l1;
            }
        }
        else
        {
            l1 = 0L;
            l2 = 0L;
            i = 0;
        }
        String sizeText = DataSizeFormatter.formatSize(l2);
        String str = TimeFormatUtils.formatDurationText((int)l1);
        if (i == 0)
        {
            selectDetailView.setVisibility(View.GONE);
        }
        else
        {
            // Fills the template with the album count, the formatted total size and the formatted
            // total time.
            selectDetailView.setText(String.format(RadioUtil.getString3(R.string.mine_download_edit_selected_detail), new Object[] { Integer.valueOf(i), sizeText, str }));
            selectDetailView.setVisibility(View.VISIBLE);
        }
        deleteButton.setEnabled(i != 0);
        // The select-all click passes false, because it has already set the toggle itself.
        if (paramBoolean)
            selectAllLayout.setSelected(i != 0 && i == adapter.getCount());
    }

    private void initViews(View paramView)
    {
        StatusBarUtils.applyTitleBarPadding(paramView);
        selectDetailView = ((TextView)paramView.findViewById(R.id.mine_recent_select_detail));
        deleteButton = paramView.findViewById(R.id.mine_recent_edit_delete);
        deleteButton.setOnClickListener(this);
        deleteButton.setEnabled(false);
        selectAllLayout = paramView.findViewById(R.id.mine_recent_select_all_layout);
        selectAllLayout.setOnClickListener(this);
        listView = ((RadioPullToRefreshListView)paramView.findViewById(R.id.profile_list));
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        listView.setOnRefreshListener(new PullToRefreshBase.c_2<ListView>()
        {
            @Override
            public void a(PullToRefreshBase<ListView> paramPullToRefreshBase)
            {
                // The first refresh callback reloads the album records; the second does nothing.
                MineLocalAlbumEditFragment.this.isContentRoot();
            }

            @Override
            public void b(PullToRefreshBase<ListView> paramPullToRefreshBase)
            {
            }
        });
        listView.getRefreshableView().setAdapter(adapter);
        updateSelection(true);
    }

    private void isContentRoot()
    {
        WeakReference<MineLocalAlbumEditFragment> localWeakReference = new WeakReference<>(this);
        // Load the album records off the main thread, then hand them to the adapter on it
        RadioContext.getInstance().getWorkerExecutor().submit(() -> {
            ArrayList<AlbumRecordMeta> records = downloadManager.getAlbumRecords();
            // Converting album metadata to entities also runs on the worker thread.
            ArrayList entities = downloadManager.getIndex().getAlbumRecords(records, true);
            MineLocalAlbumEditFragment fragment = localWeakReference.get();
            // If the fragment has been collected, the loaded entities are dropped.
            if (fragment != null)
                MainThreadUtils.runOnMainThread(() -> fragment.adapter.setData(entities));
        });
    }

    @Override
    public void onClick(View paramView)
    {
        switch (paramView.getId())
        {
        case R.id.mine_recent_edit_delete:
            popOrFinish();
            break;
        case R.id.mine_recent_select_all_layout:
            {
                boolean selected = selectAllLayout.isSelected();
                // Flips every row to the opposite of the toggle's current state, then flips the
                // toggle to match.
                adapter.selectAll(!selected);
                selectAllLayout.setSelected(!selected);
                updateSelection(false);
                break;
            }
        default:
            break;
        }
    }

    private void popOrFinish()
    {
        RadioAlertDialog localRadioAlertDialog = new RadioAlertDialog(getActivity());
        localRadioAlertDialog.setCustomMessage(R.string.local_download_ensure_remove);
        localRadioAlertDialog.setNegativeButton(R.string.cancel, null);
        // Deletion runs first and the screen closes afterwards; cancel leaves everything as it
        // was.
        localRadioAlertDialog.setPositiveButton(R.string.operation_delete, view -> {
            deleteSelectedAlbums();
            finishFragment();
        });
        localRadioAlertDialog.show();
    }

    private void deleteSelectedAlbums()
    {
        // Works on a copy, so removeSelectedItems later does not change the set being iterated.
        HashSet localHashSet = (HashSet)adapter.getSelectedItems().clone();
        ArrayList localArrayList = new ArrayList<>();
        if ((localHashSet == null) || (localHashSet.isEmpty()))
            return;
        for (AlbumRecordMeta localAlbumRecordMeta : (HashSet<AlbumRecordMeta>)localHashSet)
        {
            // Albums with no record group found add no shows to the stop list.
            DownloadRecordGroup localDownloadRecordGroup = DownloadManager2.getInstance().getAlbumRecordGroup(localAlbumRecordMeta.albumId, 4, true);
            if (localDownloadRecordGroup != null)
                localArrayList.addAll(localDownloadRecordGroup.shows);
        }
        Logger3.info("MineLocalAlbumEditFragment", "removeRecordList");
        DownloadManager2.getInstance().stopRecords(localArrayList, 208, null);
        // Adapter rows are removed only after their shows have been stopped.
        adapter.removeSelectedItems();
        showDeleteSuccessToast();
    }

    private void showDeleteSuccessToast()
    {
        BannerTips.broadcastTip(0, RadioUtil.getString3(R.string.local_delete_success), 1000, null, null);
    }
}
