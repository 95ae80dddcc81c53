/*
 * Adapter for editing the list of downloaded ASMR packs. Each row binds a pack to an
 * AsmrPackViewModel whose toggles come back through onToggle, which adds or removes the pack in a
 * selection set. setSelectionMode selects or clears all rows at once. deleteSelected asks the
 * download manager to delete each selected pack and drops those packs from the list. removePack
 * reloads the finished packs from the download manager and removes one id. Row count and binding
 * read packs, which is assigned only in removePack.
 */
package zalrenix;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;
import com.tencent.radio.asmr.download.AsmrPackData;
import com.tencent.radio.asmr.download.AsmrSoundDownloadManager;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * 编辑具体下载的asmr声音Pack adapter
 */
public class AsmrEditPackAdapter extends BaseRecyclerAdapter2
        implements AsmrPackViewModel.OnToggleListener
{
    /**
     * Packs chosen by toggles or by select-all; as a HashSet it relies on AsmrPackData equality
     * and holds each pack once.
     */
    private HashSet<AsmrPackData> selectedPacks = new HashSet<>();
    private ArrayList<AsmrPackData> packs;
    /**
     * Mode from the last setSelectionMode call; single toggles do not change it.
     */
    private boolean selectAll = false;
    private RadioBaseFragment fragment;

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindHolder((DataBindingAdapter.BindingViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType)
    {
        return createBindingHolder(parent, viewType);
    }

    public AsmrEditPackAdapter(@NonNull RadioBaseFragment fragment)
    {
        this.fragment = fragment;
    }

    public void removePack(@NonNull String packId)
    {
        // Replaces the current list with the manager's finished packs, then removes every entry
        // whose id equals packId.
        packs = AsmrSoundDownloadManager.getInstance().getFinishedPacks();
        for (Iterator<AsmrPackData> iterator = packs.iterator(); iterator.hasNext();)
        {
            String id = iterator.next().id;
            if (packId.equals(id))
            {
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }


    public DataBindingAdapter.BindingViewHolder createBindingHolder(ViewGroup parent,
            int viewType)
    {
        AsyncImageItemBinding binding = DataBindingUtil.inflate(inflaterOf(fragment),
                R.layout.asmr_background_radio_edit_item, parent, false);
        AsmrPackViewModel viewModel = new AsmrPackViewModel(fragment);
        // The adapter listens to every row's toggle so selections land in selectedPacks.
        viewModel.setListener(this);
        binding.setViewModel(viewModel);
        return new DataBindingAdapter.BindingViewHolder<>(binding.getRoot(), binding.getViewModel(), binding);
    }

    public void bindHolder(DataBindingAdapter.BindingViewHolder holder, int position)
    {

        AsmrPackData asmrPackData = packs.get(position);
        AsmrPackViewModel itemViewModel = (AsmrPackViewModel) holder.viewModel;
        itemViewModel.bind(asmrPackData);
        // Selection is restored from selectedPacks after each bind, so a recycled row does not
        // keep another pack's state.
        updateItemState(itemViewModel, asmrPackData);
    }

    @Override
    public int getDataItemCount()
    {
        return packs.size();
    }


    private void updateItemState(@NonNull AsmrPackViewModel itemViewModel, @NonNull AsmrPackData data)
    {
        // A rebound row shows as selected only when it is in the selection set, even while
        // selectAll is set.
        if (selectAll)
        {
            itemViewModel.selected.set(selectedPacks.contains(data));
        } else if (selectedPacks.isEmpty())
        {
            itemViewModel.selected.set(false);
        } else
        {
            itemViewModel.selected.set(selectedPacks.contains(data));
        }
    }

    public void setSelectionMode(boolean selectAll)
    {
        int count = getDataItemCount();
        if (count == 0)
        {
            // With no rows, the mode stays unchanged and nothing is refreshed.
            return;
        }
        this.selectAll = selectAll;
        if (this.selectAll)
        {
            selectedPacks.clear();
            // Select-all copies the current packs into the set; packs added later are not
            // included.
            selectedPacks.addAll(packs);
        } else
        {
            selectedPacks.clear();
        }
        // Rebinds every row so updateItemState shows the new selection.
        notifyItemRangeChanged(0, count);
    }


    public boolean deleteSelected()
    {
        if (selectedPacks.isEmpty())
        {
            // Returns false without touching the list when nothing is selected; true means
            // deletions were requested.
            return false;
        }
        for (AsmrPackData selectedPack : selectedPacks)
        {
            if (selectedPack != null && !TextUtils.isEmpty(selectedPack.id))
            {
                // Entries that are null or have an empty id get no delete request but are still
                // removed from the list below.
                AsmrSoundDownloadManager.getInstance().deletePack(selectedPack.id);
            }
        }
        if (!RadioUtil.isCollectionEmpty(packs) && !RadioUtil.isCollectionEmpty(selectedPacks))
        {
            // Drops the selected packs from the shown list and empties the selection; selectAll
            // keeps its value.
            packs.removeAll(selectedPacks);
            selectedPacks.clear();
        }
        notifyDataSetChanged();
        return true;
    }

    @Override
    public void onToggle(boolean selected, AsmrPackData data)
    {
        if (selected)
        {
            // A toggle only changes the set; no row is refreshed here.
            selectedPacks.add(data);
        } else
        {
            selectedPacks.remove(data);
        }
    }

    private static LayoutInflater inflaterOf(@NonNull RadioBaseFragment fragment)
    {
        return LayoutInflater.from(fragment.getContext());
    }
}
