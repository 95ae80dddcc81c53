/*
 * Feeds a BaseAdapter list of ShowRecordMeta rows, each drawn through a data-bound layout with its
 * own DownloadItemViewModel, and acts as every row's action listener. Pause, resume and remove
 * requests come from row clicks and from NameCountData events delivered on the main thread, which
 * carry a show id and an action count. Each request calls ShowObserverManager, then edits the
 * local record's status or list entry so that notifyDataSetChanged redraws. The metas list is
 * owned here but handed out through getMetas, which DownloadControlViewModel reads.
 */
package zalrenix;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.download.record.model.ShowRecordMeta;

import java.util.ArrayList;

import vapor.event.EventMode;
import vapor.event.Subscribe;

public class ShowRecordAdapter extends BaseAdapter implements DownloadItemViewModel.ItemActionListener {
    private final RadioBaseFragment fragment;
    private LayoutInflater inflater;
    /**
     * setMetas copies into this list instead of replacing it, so a reference taken from getMetas
     * keeps seeing the current rows.
     */
    private ArrayList<ShowRecordMeta> metas = new ArrayList<>();

    private ShowObserverManager downloadManager;

    public ShowRecordAdapter(RadioBaseFragment fragment) {
        this.fragment = fragment;
        this.inflater = LayoutInflater.from(fragment.getContext());
        this.downloadManager = ShowObserverManager.getInstance();
        // Registration lets the @Subscribe handler below receive events.
        EventBus.getInstance().registerWeak(this);
    }

    public void setMetas(ArrayList<ShowRecordMeta> metas) {
        this.metas.clear();
        if (metas != null) {
            this.metas.addAll(metas);
        }
        notifyDataSetChanged();
    }

    public void addMeta(ShowRecordMeta meta) {
        boolean found = false;
        for (ShowRecordMeta data : metas) {
            // Duplicates are found with ShowRecordMeta.equals; an equal record already present is
            // kept and the list is not redrawn.
            if (data.equals(meta)) {
                found = true;
                break;
            }
        }
        if (!found) {
            metas.add(meta);
            notifyDataSetChanged();
        }
    }

    public void updateMeta(ShowRecordMeta meta) {
        if (metas == null) return;
        for (ShowRecordMeta data : metas) {
            if (data.equals(meta)) {
                // Only status and progress are copied into the matching record, and the list is
                // redrawn even when nothing matched.
                data.setStatus(meta.getStatus());
                data.setProgress(meta.getProgress());
                break;
            }
        }
        notifyDataSetChanged();
    }

    public ArrayList<ShowRecordMeta> getMetas() {
        return metas;
    }

    @Override
    public int getCount() {
        return metas == null ? 0 : metas.size();
    }

    public ShowRecordMeta getMeta(int position) {
        // Positions at or past the end give null, and DownloadItemViewModel.bind returns early on
        // null.
        return position >= getCount() ? null : metas.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getMeta(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DownloadBoxItemBinding boxItemBinding;
        DownloadItemViewModel itemViewModel;
        // A new row gets its own view model with this adapter as listener; a recycled row reuses
        // the view model stored in its binding, and bind then switches it to this position's
        // record.
        if (convertView == null) {
            boxItemBinding = DataBindingUtil.inflate(inflater, R.layout.radio_download_box_item, parent, false);
            convertView = boxItemBinding.getRoot();
            itemViewModel = new DownloadItemViewModel(fragment);
            itemViewModel.setListener(this);
            boxItemBinding.setItemViewModel(itemViewModel);
        } else {
            boxItemBinding = DataBindingUtil.getBinding(convertView);
            itemViewModel = boxItemBinding.getItemViewModel();
        }
        itemViewModel.bind(getMeta(position));
        // Flushes the binding now, so the recycled row shows the new values before it is returned.
        boxItemBinding.executePendingBindings();
        return convertView;
    }

    @Override
    public boolean onItemLongClick(View v, ShowRecordMeta meta) {
        if (getCount() == 0 || meta == null) {
            return false;
        }
        confirmRemove(meta);
        return true;
    }

    @Override
    public void onPauseClick(ShowRecordMeta meta) {
        pauseMeta(meta);
    }

    @Override
    public void onResumeClick(ShowRecordMeta meta) {
        resumeMeta(meta);
    }

    private void confirmRemove(ShowRecordMeta meta) {
        // The dialog appears only while the fragment is available and resumed; otherwise the
        // request is dropped.
        if (ResourceUtils.isFragmentAvailable(fragment) && fragment.isResumed()) {
            RadioAlertDialog alertDialog = new RadioAlertDialog(fragment.getActivity());
            alertDialog.setCustomMessage(R.string.local_download_ensure_remove);
            alertDialog.setNegativeButton(R.string.cancel, null);
            alertDialog.setPositiveButton(R.string.ok, v -> performRemove(meta));
            alertDialog.show();
        }
    }

    private void performRemove(ShowRecordMeta meta) {
        if (getCount() == 0 || meta == null) return;
        // A record with status 3 is not removed; a toast is shown instead.
        if (meta.getStatus() == 3) {
            ToastUtils.showInfoTip(fragment.getContext(), R.string.delete_downloading_show_fail);
            return;
        }
        // The manager cancels the task by record id before the row leaves the list.
        downloadManager.cancelTask(meta.getRecordId(), null);
        removeMeta(meta);
    }

    public void removeMeta(ShowRecordMeta meta) {
        if (getCount() == 0 || meta == null) return;
        // remove uses equals, and only an actual removal triggers a redraw.
        if (metas.remove(meta)) {
            notifyDataSetChanged();
        }
    }

    public void clearAll() {
        if (getCount() == 0) return;
        metas.clear();
        notifyDataSetChanged();
    }

    public void pauseAll() {
        if (getCount() == 0) return;
        for (ShowRecordMeta data : metas) {
            if (data != null) {
                // Only the local status is set to 2 here; DownloadControlViewModel notifies the
                // manager before calling this.
                data.setStatus(2);
            }
        }
        notifyDataSetChanged();
    }

    @Subscribe(a = EventMode.MAIN)
    public void handleUpdateShowRecordEvent(@NonNull RadioEventModels.NameCountHolder.NameCountData data) {
        ShowRecordMeta meta = findMetaById(data.name);
        if (meta == null) {
            Logger3.warn("RadioDownloadingAdapter", "showRecord is null");
            return;
        }

        // Any other count is ignored, and a remove request still goes through the confirmation
        // dialog.
        switch (data.count) {
            case 1://暂停
                pauseMeta(meta);
                break;

            case 2://删除
                confirmRemove(meta);
                break;

            case 3://继续
                resumeMeta(meta);
                break;
        }
    }

    private void resumeMeta(@NonNull ShowRecordMeta meta) {
        // Only statuses 5 and 2 can resume; the manager call, the change to status 0 and the
        // redraw all sit in the deferred block, so nothing changes until DownloadNetworkLogic runs
        // it.
        if (meta.getStatus() == 5 || meta.getStatus() == 2) {
            DownloadNetworkLogic.getInstance().executeOrDefer(() -> {
                downloadManager.resumeTask(meta.showId, true, "RadioDownloadingFragment");
                meta.setStatus(0);
                notifyDataSetChanged();
            });
        }
    }

    private void pauseMeta(@NonNull ShowRecordMeta meta) {
        // Only statuses 1 and 0 pause, and the status becomes 2 at once without waiting for a
        // callback.
        if (meta.getStatus() == 1 ||
                meta.getStatus() == 0) {
            downloadManager.pauseTask(meta.showId, true, "RadioDownloadingFragment");
            meta.setStatus(2);
            notifyDataSetChanged();
        }
    }

    @Nullable
    private ShowRecordMeta findMetaById(String showId) {
        if (!ResourceUtils.isCollectionEmpty(metas)) {
            for (ShowRecordMeta meta : metas) {
                // The first record with an equal showId wins; null entries are skipped.
                if (meta != null && TextUtils.equals(meta.showId, showId)) {
                    return meta;
                }
            }
        }
        return null;
    }
}
