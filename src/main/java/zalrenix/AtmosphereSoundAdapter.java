/*
 * Shows a RecyclerView list that mixes section titles (String entries) and sounds (SoundItem
 * entries) in one untyped list. getItemViewType maps sounds to type 1 and everything else to 0.
 * onCreateViewHolder builds the matching data-bound row and view model, and onBindViewHolder
 * pushes the entry into it. setItems and setItemsWithHeader replace the whole list, and
 * onViewRecycled resets a sound row before it is reused.
 */
package zalrenix;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.ugc.record.ui.AtmosphereFrequentlyDetailFragment;
import com.tencent.radio.videolive.logic.videocontroller.AVAtmosphereManager;
import com.tencent.radio.videolive.model.SoundItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 音频列表适配器
 */
public class AtmosphereSoundAdapter extends RecyclerView.Adapter<AtmosphereSoundAdapter.AtmosphereViewHolder> {

    private final AVAtmosphereManager.AtmosphereUseScene useScene;
    private RadioBaseFragment fragment;
    /**
     * Entries that are neither String nor SoundItem get a title row that is never bound.
     */
    private final List items = new ArrayList<>();

    public AtmosphereSoundAdapter(@NonNull RadioBaseFragment fragment,
            @NonNull AVAtmosphereManager.AtmosphereUseScene scene) {
        this.fragment = fragment;
        this.useScene = scene;
    }

    /**
     * A holder carries one view model: soundHolder for type 1 rows, titleHolder for type 0 rows.
     * The other field stays null, which is why onViewRecycled checks soundHolder.
     */
    static class AtmosphereViewHolder extends RecyclerView.ViewHolder {
        private StyleTitleViewModel titleHolder;
        private BGMManageItemViewModel soundHolder;
        private ViewDataBinding binding;

        public AtmosphereViewHolder(View v, BGMManageItemViewModel holder, ViewDataBinding binding) {
            super(v);

            this.soundHolder = holder;
            this.binding = binding;
        }

        public AtmosphereViewHolder(View v, StyleTitleViewModel holder, ViewDataBinding binding) {
            super(v);

            this.titleHolder = holder;
            this.binding = binding;
        }

        /**
         * The view model is reused across positions, so it is unbound before the new item is
         * bound, with playback disabled for this list. executePendingBindings applies the changes
         * before the row is laid out.
         */
        public void bindSound(SoundItem soundItem) {
            soundHolder.unbind();
            soundHolder.isPlayDisabled.set(true);
            soundHolder.bindSoundItem(soundItem);

            binding.executePendingBindings();
        }

        /**
         * Only the title equal to the recent-use string becomes clickable. A click opens
         * AtmosphereFrequentlyDetailFragment at page index 0, with the use scene passed by its
         * enum name. Other titles clear the listener, since a recycled view model may still hold
         * one.
         */
        public void bindTitle(String title, @NonNull RadioBaseFragment fragment,
                AVAtmosphereManager.AtmosphereUseScene useScene) {
            if (TextUtils.equals(title,
                    ResourceUtils.getString(R.string.radio_ugc_frequently_recent_use))) {
                titleHolder.clickable.set(true);
                titleHolder.setClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("KEY_PAGE_INDEX", 0);
                    bundle.putString("KEY_ATMOSPHERE_USE_SCENE",
                            useScene.name());
                    fragment.startFragment(AtmosphereFrequentlyDetailFragment.class, bundle);
                });
            } else {
                titleHolder.clickable.set(false);
                titleHolder.setClickListener(null);
            }

            titleHolder.title.set(title);
            binding.executePendingBindings();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return isValidPosition(position) && items.get(position) instanceof SoundItem ? 1 : 0;
    }

    @Override
    public AtmosphereViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AtmosphereViewHolder holder;
        if (viewType == 1) {
            final UgcItemBindingBase binding = DataBindingUtil
                    .inflate(LayoutInflater.from(parent.getContext()),
                            R.layout.radio_video_atmosphere_bgm_item_layout, parent, false);
            // The view model gets this binding's progress bar, and each binding gets its model
            // before the holder is built.
            final BGMManageItemViewModel holder2 = new BGMManageItemViewModel(fragment, useScene,
                    binding.progressBar);
            binding.setModel(holder2);

            holder = new AtmosphereViewHolder(binding.getRoot(), holder2, binding);

        } else {
            StyleTitleViewModel holder2 = new StyleTitleViewModel(fragment);
            final IconTextBaseBinding binding = DataBindingUtil
                    .inflate(LayoutInflater.from(fragment.getContext()),
                            R.layout.radio_common_title_layout, parent, false);
            binding.setViewModel(holder2);
            holder = new AtmosphereViewHolder(binding.getRoot(), holder2,
                    binding);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(AtmosphereViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            Object object = items.get(position);
            if (object instanceof SoundItem) {
                holder.bindSound((SoundItem) object);
                // A sound is marked selected when the entry right after it is also a sound. For
                // [title, soundA, soundB], soundA is selected and soundB is not, because position
                // 3 is out of range.
                holder.soundHolder.isSelected.set(isSoundItemAt(position + 1));
            }
        } else {
            Object object = items.get(position);
            if (object instanceof String) {
                holder.bindTitle((String) object, fragment, useScene);
            }
        }
    }

    private boolean isSoundItemAt(int position) {
        return isValidPosition(position) && items.get(position) instanceof SoundItem;
    }

    @Override
    public void onViewRecycled(AtmosphereViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder.soundHolder != null) {
            holder.soundHolder.onInit();
        }
    }

    /**
     * A null or empty list is ignored, and the previous rows stay.
     */
    public void setItems(List list) {
        if (ResourceUtils.isCollectionEmpty(list)) {
            return;
        }

        items.clear();
        items.addAll(list);

        notifyDataSetChanged();
    }

    /**
     * If list is empty, nothing changes even when header has entries. Otherwise the header is
     * inserted at index 0 after the list is added, so header [t] with list [a, b] gives [t, a, b].
     */
    public void setItemsWithHeader(List header, List list) {
        if (ResourceUtils.isCollectionEmpty(list)) {
            return;
        }

        items.clear();
        //header放到items的最前面
        items.addAll(list);
        if (!ResourceUtils.isCollectionEmpty(header)) {
            items.addAll(0, header);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * False for an empty list or any index outside 0..size-1.
     */
    private boolean isValidPosition(int position) {
        return !ResourceUtils.isCollectionEmpty(items) && position >= 0 && position < items.size();
    }

}
