/*
 * Lets the user pick finished downloaded shows, from one album or from all downloads, and remove
 * them in one batch. onCreate reads the local type and album id from the arguments and loads the
 * finished records. It converts them to entities on a worker thread and hands them to the adapter
 * on the main thread. It then asks the album detail service for the stored list order, which comes
 * back through onBizResultReceived. Selection changes from the adapter drive the detail text, the
 * select-all header and the remove button. Removing asks for confirmation, stops the selected
 * records and returns their ids as the result.
 */
package com.tencent.radio.local.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.albumdetail.model.ListOrder;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.download.record.RecordUtil;
import com.tencent.radio.download.record.model.ShowRecordEntity;
import com.tencent.radio.download.record.model.ShowRecordMeta;
import com.tencent.radio.local.albumdetail.LocalAlbumRecordService;

import zalrenix.AlbumDetailService;
import zalrenix.BannerTips;
import zalrenix.DataSizeFormatter;
import zalrenix.DownloadManager2;
import zalrenix.Logger3;
import zalrenix.MainThreadUtils;
import zalrenix.RadioContext;
import zalrenix.RadioUtil;
import zalrenix.ShowRecordAdapter2;
import zalrenix.SelectAllHeaderHolder;
import zalrenix.StatusBarUtils;
import zalrenix.TextDrawable;
import zalrenix.ThemeUtils;
import zalrenix.TimeFormatUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class MultChoiceFragment extends RadioBaseFragment
{
    static
    {
        // Pairs this fragment with its hosting activity class when the class is first loaded.
        registerActivity(MultChoiceFragment.class, MultChoiceActivity.class);
    }

    private ShowRecordAdapter2 adapter;
    private TextView detailView;
    /**
     * Read from the arguments and passed to the adapter and the record queries; it stays 0 when
     * there are no arguments.
     */
    private int localType;
    /**
     * Set only when at least one record has been removed, so that leaving by back reports
     * RESULT_OK.
     */
    private boolean modified;
    private TextView processView;
    private SelectAllHeaderHolder selectAllController;

    @Override
    public void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        if (getArguments() != null)
        {
            localType = getArguments().getInt("KEY_LOCALTYPE");
        }
        // The adapter is created before any view exists and starts empty; rows arrive later
        // through onRecordsLoaded.
        adapter = new ShowRecordAdapter2(this, localType, null);
        adapter.setSelectMode(true);
        // selectAllController and processView are assigned in initViews, so this callback expects
        // the view to have been created already.
        adapter.setSelectionListener(set -> {
            if (set != null)
            {
                updateSelectionInfo(set);
                int size = set.size();
                // The header is checked only when the selection is non-empty and covers every row:
                // 3 of 3 checks it, but 0 of 0 does not.
                selectAllController.setSelected(size != 0 && size == adapter.getCount());
                processView.setEnabled(size != 0);
            }
        });
        // Loading starts here in onCreate; with missing arguments or no records, the hosting
        // activity is finished instead.
        onCountdownFinished();
    }

    private void onCountdownFinished()
    {
        Bundle localBundle = getArguments();
        if (localBundle == null)
        {
            Logger3.error("MultChoiceFragment", "onCreate() args is null");
            BannerTips.showInfoTip(RadioContext.getInstance().getAppContext(), R.string.boot_param_invalid);
            getActivity().finish();
        }
        else
        {
            localType = localBundle.getInt("KEY_LOCALTYPE");
            String str = localBundle.getString("KEY_ALBUM_ID");
            if (TextUtils.isEmpty(str))
            {
                Logger3.error("MultChoiceFragment", "onCreate() mAlbumID is null");
                BannerTips.showInfoTip(RadioContext.getInstance().getAppContext(), R.string.local_album_empty);
                getActivity().finish();
            }
            else
            {
                ArrayList<ShowRecordMeta> localArrayList;
                // A total-download entry id loads every finished record of this local type instead
                // of one album's records.
                if (RecordUtil.isTotalDownloadEntryId(str))
                    localArrayList = LocalAlbumRecordService.getFinishedRecords(localType);
                else
                    localArrayList = LocalAlbumRecordService.getFinishedRecordsByAlbum(str, localType);
                // A null or empty result closes the screen with the empty-album tip, just as an
                // empty album id does.
                if ((localArrayList != null) && (!localArrayList.isEmpty()))
                {
                    // The worker holds only a weak reference, so a closed fragment can be
                    // collected; the loaded entities are then dropped.
                    WeakReference<MultChoiceFragment> localWeakReference = new WeakReference<>(this);
                    ArrayList<ShowRecordMeta> records = localArrayList;
                    // Convert the records off the main thread, then hand them to the adapter on it
                    RadioContext.getInstance().getWorkerExecutor().submit(() -> {
                        // Converting the metadata list into entities runs on the worker thread,
                        // not the main thread.
                        ArrayList entities = DownloadManager2.getInstance().getIndex().getShowRecords((List) records);
                        MultChoiceFragment fragment = localWeakReference.get();
                        if (fragment != null)
                            MainThreadUtils.runOnMainThread(() -> fragment.onRecordsLoaded(entities, str));
                    });
                }
                else
                {
                    Logger3.error("MultChoiceFragment", "onCreate() mAlbumID is null");
                    BannerTips.showInfoTip(RadioContext.getInstance().getAppContext(), R.string.local_album_empty);
                    getActivity().finish();
                }
            }
        }
    }

    private void onRecordsLoaded(ArrayList<ShowRecordEntity> paramArrayList, String paramString)
    {
        // The records are set before the list order is requested, so the order arrives for rows
        // that already exist.
        adapter.setRecords(paramArrayList);
        onWordSelected(paramString);
    }

    private void updateSelectionInfo(HashSet<ShowRecordEntity> paramHashSet)
    {
        if (paramHashSet == null)
            return;
        // The count includes null entries, but only non-null entities add to the size and duration
        // totals.
        int m = paramHashSet.size();
        long totalSize = 0L;
        int totalDuration = 0;
        for (ShowRecordEntity localShowRecordEntity : paramHashSet)
        {
            if (localShowRecordEntity != null)
            {
                totalSize += localShowRecordEntity.getSize();
                // Entities without show data add zero duration; durations are summed as an int.
                totalDuration = (localShowRecordEntity.show != null ? localShowRecordEntity.show.duration : 0) + totalDuration;
            }
        }
        String sizeText = DataSizeFormatter.formatSize(totalSize);
        String str = TimeFormatUtils.formatDurationText(totalDuration);
        // An empty selection hides the detail line, even though the totals were already formatted.
        if (m == 0)
        {
            detailView.setVisibility(View.GONE);
            return;
        }
        // Fills the template with the count, the formatted total size and the formatted total
        // duration, in that order.
        String detailText = RadioUtil.getFormattedString(R.string.mine_download_edit_selected_detail_show, new Object[] { Integer.valueOf(m), sizeText, str });
        detailView.setText(detailText);
        detailView.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
    {
        super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
        // Inflated without attaching to the parent; the base class's returned view is ignored.
        View view = paramLayoutInflater.inflate(R.layout.radio_multi_choice_fragment, paramViewGroup, false);
        initViews(view);
        return view;
    }

    private void initViews(View paramView)
    {
        StatusBarUtils.applyTitleBarPadding(paramView);
        ((ListView)paramView.findViewById(R.id.radio_multichoice_listview)).setAdapter(adapter);
        selectAllController = new SelectAllHeaderHolder(paramView);
        selectAllController.show();
        // Applies the header's new selected state to every row and then redraws the list.
        selectAllController.setSelectAllListener(view -> onSelectAllChanged(view.isSelected()));
        selectAllController.setHeaderClickListener(view -> adapter.selectAllListened());
        detailView = ((TextView)paramView.findViewById(R.id.radio_local_select_detail));
        processView = ((TextView)paramView.findViewById(R.id.radio_multichoice_process));
        processView.setOnClickListener(view -> isContentRoot());
        // Disabled until the selection listener reports a non-empty selection.
        processView.setEnabled(false);
        onFakeShowsEmpty();
    }

    /**
     * Replaces the up indicator with a "close" text drawable in the skin colour and menu text
     * size, and sets the title with no options menu.
     */
    private void onFakeShowsEmpty()
    {
        ActionBar localActionBar = getTitleBar().getActionBar();
        if (localActionBar != null)
        {
            String str = RadioUtil.getString3(R.string.close);
            TextDrawable indicator = new TextDrawable(getActivity());
            indicator.setText(str);
            indicator.setTextColor(ThemeUtils.getColorFromAttr(getContext(), R.attr.skinT2));
            indicator.setTextSize(TypedValue.COMPLEX_UNIT_PX, RadioContext.getInstance().getResources().getDimension(R.dimen.radio_menu_text_size));
            localActionBar.setHomeAsUpIndicator(indicator);
            localActionBar.setHomeActionContentDescription(str);
        }
        setTitleRes(R.string.album_detail_download_title);
        getTitleBar().setTitleColor(ThemeUtils.getColorFromAttr(getContext(), R.attr.skinT2));
        setNavigateUp(true);
        setHasOptionsMenu(false);
    }

    private void isContentRoot()
    {
        RadioAlertDialog localRadioAlertDialog = new RadioAlertDialog(getActivity());
        localRadioAlertDialog.setCustomMessage(R.string.local_download_ensure_remove);
        localRadioAlertDialog.setNegativeButton(R.string.cancel, null);
        // Only the positive button removes records; cancel just dismisses the dialog.
        localRadioAlertDialog.setPositiveButton(R.string.operation_delete, view -> popOrFinish());
        localRadioAlertDialog.show();
    }

    /**
     * Returns without doing anything when the selection is null or empty.
     */
    private void popOrFinish()
    {
        ArrayList<String> localArrayList1 = new ArrayList<>();
        ArrayList localArrayList2 = new ArrayList<>();
        HashSet<ShowRecordEntity> localHashSet = adapter.getSelectedEntities();
        if ((localHashSet == null) || (localHashSet.isEmpty()))
            return;
        for (ShowRecordEntity localShowRecordEntity : localHashSet)
        {
            modified = true;
            localArrayList1.add(localShowRecordEntity.getRecordId());
            localArrayList2.add(localShowRecordEntity);
        }
        Logger3.info("MultChoiceFragment", "removeRecordList multiChoice records");
        // All selected entities are stopped in one call; the record ids are kept separately so
        // they can be returned to the caller.
        DownloadManager2.getInstance().stopRecords(localArrayList2, 208, null);
        // The success tip, the result and the closing happen only while the adapter still reports
        // rows.
        if (adapter.getCount() != 0)
        {
            checkRequestCode(R.string.local_delete_success);
            Intent localIntent = new Intent();
            // The caller receives the removed record ids under KEY_RECORDID_LIST.
            localIntent.putStringArrayListExtra("KEY_RECORDID_LIST", localArrayList1);
            setResult(Activity.RESULT_OK, localIntent);
            finishFragment();
        }
    }

    private void checkRequestCode(@StringRes int paramInt)
    {
        // Shows the given string resource as a broadcast banner tip with a duration argument of
        // 1000.
        BannerTips.broadcastTip(0, RadioUtil.getString3(paramInt), 1000, null, null);
    }

    protected void onSelectAllChanged(boolean paramBoolean)
    {
        // Selects or clears every row, then notifies the adapter so the rows redraw.
        adapter.setAllSelected(paramBoolean);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onBackPressed()
    {
        // Reports RESULT_OK without data when something was removed before the user leaves by
        // back.
        if (modified)
            setResult(Activity.RESULT_OK);
        return super.onBackPressed();
    }

    /**
     * Asks for the stored list order of this album id; the answer returns as a BizResult with id
     * 10005. Nothing happens if the service is absent.
     */
    private void onWordSelected(String paramString)
    {
        AlbumDetailService service = RadioContext.getInstance().getService(AlbumDetailService.class);
        if (service != null)
            service.getListOrderFromDB(paramString, this);
    }

    @Override
    public void onBizResultReceived(BizResult paramBizResult)
    {
        // Only id 10005 falls through to the list-order handling; any other id is logged and
        // ignored.
        switch (paramBizResult.getId())
        {
        default:
            Logger3.warn("MultChoiceFragment", "onBusinessResultImpl() unhandle id=" + paramBizResult.getId());
            return;
        case 10005:
        }
        onListOrderResult(paramBizResult);
    }

    private void onListOrderResult(BizResult paramBizResult)
    {
        DBResult localDBResult = (DBResult)paramBizResult;
        if ((localDBResult != null) && (localDBResult.getSucceed()))
        {
            ListOrder localListOrder = (ListOrder)localDBResult.getData();
            // The order is ascending unless the stored value is 2; a missing ListOrder also gives
            // ascending.
            boolean ascending = localListOrder == null || localListOrder.getOrder() != 2;
            adapter.setAscendingOrder(ascending);
        }
        else
        {
            Logger3.warn("MultChoiceFragment", "onGetListOrder() failed!");
        }
    }

    @Override
    public void onDestroy()
    {
        // Unregisters the adapter's refresh before the base class tears down.
        if (adapter != null)
            adapter.unregisterRefresh();
        super.onDestroy();
    }
}
