/*
 * Feeds a RecyclerView with background-music SoundItems, and each holder gets its own
 * BGMManageItemViewModel. A long press on a row stores the row's id in selectedItemId when the
 * manager reports a non-zero download state. It then opens a delete confirmation or an in-use
 * notice, depending on the row's action state. The delete dialog's positive button removes that id
 * through AtmosphereManager. The add, remove and update methods edit the items list and send
 * matching per-row notifications, while setItems compares only the old and new counts.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.videolive.logic.videocontroller.AVAtmosphereManager;
import com.tencent.radio.videolive.model.SoundItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AtmosphereBgmAdapter extends BaseRecyclerAdapter2
{
    /**
     * setItems swaps in the caller's list object itself, so later addItem and removeItem calls
     * mutate that same list.
     */
    private List<SoundItem> items = new ArrayList();
    private final AVAtmosphereManager.AtmosphereUseScene useScene;
    private RadioAlertDialog deleteDialog;
    private RadioAlertDialog inUseDialog;
    private RadioBaseFragment fragment;
    /**
     * Id of the long-pressed item waiting for deletion; reset to null after a delete or when the
     * pressed item is not downloaded.
     */
    private String selectedItemId;
    private final AtmosphereManager manager;

    @Override
    public void recycleHolder(RecyclerView.ViewHolder holder)
    {
        onViewRecycled((BgmItemViewHolder) holder);
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindBgmItem((BgmItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType)
    {
        return createBgmViewHolder(parent, viewType);
    }

    class BgmItemViewHolder extends RadioListAdapter.BindingViewHolder<BaseViewModel, ViewDataBinding>
    {
        BgmItemViewHolder(@NonNull View view, @NonNull BGMManageItemViewModel bgmManageItemViewModel,
                          @Nullable ViewDataBinding dataBinding)
        {
            super(view, bgmManageItemViewModel, dataBinding);
            //长按时根据使用状态弹出删除确认或正在使用提示
            view.setOnLongClickListener(view1 -> {
               // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) while the holder has no
               // bound position, for example during a pending layout; the press is then ignored
               // but still consumed.
               int position = getAdapterPosition();
               if (position != -1)
               {
                   SoundItem selectedSoundItem = AtmosphereBgmAdapter.this.items.get(position);
                   // Items with download state 0 clear the current selection.
                   if (manager.getDownloadState(selectedSoundItem) != 0)
                   {
                       selectedItemId = selectedSoundItem.id;
                   }
                   else
                   {
                       selectedItemId = null;
                   }

                   if (selectedItemId != null)
                   {
                       // Action states 3 and 4 show the in-use notice instead of offering
                       // deletion; every other state opens the delete confirmation.
                       int actionState = bgmManageItemViewModel.actionState.get();
                       if (actionState != 4 && actionState != 3)
                       {
                           AtmosphereBgmAdapter.this.showDeleteDialog();
                       }
                       else
                       {
                           AtmosphereBgmAdapter.this.showInUseDialog();
                       }
                   }
               }


                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            });
        }
    }

    public AtmosphereBgmAdapter(@NonNull RadioBaseFragment baseFragment, @NonNull AVAtmosphereManager.AtmosphereUseScene scene)
    {
        this.useScene = scene;
        this.fragment = baseFragment;
        this.manager = AtmosphereManager.getInstance();
    }

    public void showDeleteDialog()
    {
        // The dialog is built once and reused; its positive button reads selectedItemId when
        // pressed, so it acts on the most recent long press.
        if (deleteDialog == null)
        {
            deleteDialog = new RadioAlertDialog(fragment.getActivity());
            deleteDialog.setCustomMessage(R.string.av_live_atmosphere_bgm_delete_confirm);
            deleteDialog.setPositiveButton(R.string.delete, v -> {
                if (selectedItemId != null)
                {
                    manager.removeBgm(selectedItemId);
                    selectedItemId = null;
                }
            });
            deleteDialog.setNegativeButton(R.string.cancel, null);
        }
        deleteDialog.show();
    }

    public void showInUseDialog()
    {
        if (inUseDialog == null)
        {
            inUseDialog = new RadioAlertDialog(fragment.getActivity())
                    .setCustomMessage(R.string.av_live_atmosphere_item_in_using)
                    .setPositiveButton(R.string.known, null);
        }

        inUseDialog.show();
    }

    public void setItems(List<SoundItem> items)
    {
        // The old count is captured before the list is swapped, so notifyRangeChanged can compare
        // sizes. Example: 3 old items and 5 new ones mark rows 0-2 changed and report 2 inserted
        // at position 3.
        int count = getItemCount();
        this.items = items;
        notifyRangeChanged(count, getItemCount());
    }

    public void addItem(@NonNull SoundItem soundItem)
    {
        // A non-empty list gets the new item at index 1, leaving the first entry in place;
        // otherwise a new list is created holding only this item.
        if (!RadioUtil.isCollectionEmpty((Collection) items))
        {
            items.add(1, soundItem);
        }
        else
        {
            items = new ArrayList<>();
            items.add(soundItem);
        }
        // The notified position matches where the item went: 1 when the list already had entries,
        // 0 when it was just created.
        notifyItemInserted(items.size() > 1 ? 1 : 0);
    }

    public void removeItem(@NonNull SoundItem soundItem)
    {
        if (items != null)
        {
            // indexOf matches by SoundItem.equals, and an item not found is ignored.
            int index = items.indexOf(soundItem);
            if (index != -1)
            {
                items.remove(index);
                notifyItemRemoved(index);
            }
        }
    }

    public void updateItem(@NonNull SoundItem soundItem)
    {
        if (items != null)
        {
            int index = items.indexOf(soundItem);
            if (index != -1)
            {
                // Updates the stored entry through setFrom instead of replacing it in the list,
                // then refreshes only that row.
                items.get(index).setFrom(soundItem);
                notifyItemChanged(index);
            }
        }
    }

    //此处实现了RecyclerView item部分刷新功能
    private void notifyRangeChanged(int oldCount, int newCount)
    {
        // Rows that exist under both sizes are marked changed, and the difference is reported at
        // the tail. Example: old 5, new 2 marks rows 0-1 changed and reports 3 removed starting at
        // position 2.
        int changedCount = Math.min(oldCount, newCount);
        if (changedCount > 0)
        {
            notifyItemRangeChanged(0, changedCount);
        }

        if (oldCount != newCount)
        {

            if (newCount > oldCount)
            {
                notifyItemRangeInserted(changedCount, newCount - oldCount);
            }
            else
            {
                notifyItemRangeRemoved(changedCount, oldCount - newCount);
            }
        }

    }

    @Override
    public int getItemCount2()
    {
        return RadioUtil.getCollectionSize(items);
    }

    public BgmItemViewHolder createBgmViewHolder(ViewGroup parent, int viewType)
    {
        UgcItemBindingBase binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.radio_video_atmosphere_bgm_item_layout,
                parent,
                false);
        // Each holder's model is tied to that row's progress bar and set on the binding here; the
        // holder itself receives null for its binding.
        BGMManageItemViewModel bgmManageItemViewModel = new BGMManageItemViewModel(fragment, useScene, binding.progressBar);
        binding.setModel(bgmManageItemViewModel);
        return new BgmItemViewHolder(binding.getRoot(), bgmManageItemViewModel, null);
    }

    public void bindBgmItem(BgmItemViewHolder holder, int position)
    {
        SoundItem soundItem = items.get(position);
        // Stamps every bound item as type 1, the value AtmospherePresenter checks before routing
        // add, remove and download events to this adapter.
        soundItem.type = 1;
        ((BGMManageItemViewModel) holder.viewModel).bindSoundItem(soundItem);
    }

    public void onViewRecycled(BgmItemViewHolder bgmItemViewHolder)
    {
        // Runs the base recycling first, then calls onInit on the row's view model.
        super.recycleHolder(bgmItemViewHolder);
        ((BGMManageItemViewModel) bgmItemViewHolder.viewModel).onInit();
    }
}
