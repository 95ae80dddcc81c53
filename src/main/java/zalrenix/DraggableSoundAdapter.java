/*
 * Shows frequently used effect sounds followed by filler slots, and applies drag moves both on
 * screen and in AtmosphereManager. Every row shares one layout and a BGMManageItemViewModel, and
 * rows past the data bind addButtonItem. A drag calls onItemMove for each step, which swaps
 * entries locally and sets dragging. On drop, onItemMoved scrolls to the target, swaps the stored
 * order and clears the flag. Each ItemViewHolder scales its view up while dragged.
 */
package zalrenix;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.videolive.logic.videocontroller.AVAtmosphereManager;
import com.tencent.radio.videolive.model.SoundItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 可拖拽音频列表Adapter
 */
public class DraggableSoundAdapter extends RecyclerView.Adapter<DraggableSoundAdapter.ItemViewHolder>
        implements ItemMoveListener {

    private RadioBaseFragment fragment;
    private List items = new ArrayList<>();
    private boolean showAddButton;
    private final AVAtmosphereManager.AtmosphereUseScene useScene;
    @Nullable
    private final SoundItem addButtonItem;
    private boolean dragging;

    /**
     * One transformation instance is shared by every row's view model.
     */
    final DrawableTransformation stateHolder = new CircleTransformation();
    private RecyclerView.LayoutManager layoutManager;

    /**
     * 拖拽条目ViewHolder
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements DragItem {

        private BGMManageItemViewModel soundHolder;
        private ViewDataBinding binding;
        private ValueAnimator scaleAnimator;

        public ItemViewHolder(View v, BGMManageItemViewModel holder, ViewDataBinding binding) {
            super(v);
            this.soundHolder = holder;
            this.binding = binding;
        }

        /**
         * isBusy mirrors showAddButton for every row.
         */
        public void bindSound(SoundItem soundItem, boolean isBusy) {
            soundHolder.sceneData.set(stateHolder);
            soundHolder.isBusy.set(isBusy);
            soundHolder.bindSoundItem(soundItem);

            binding.executePendingBindings();
        }

        /**
         * Cancelling first makes a repeated drag restart the scale from 1.
         */
        @Override
        public void onDragStart() {
            getScaleAnimator().cancel();
            getScaleAnimator().start();
        }

        @Override
        public void onDragEnd() {
            // Any running scale is stopped and the scale is set back to 1 directly when the drop ends.
            if (scaleAnimator != null) {
                scaleAnimator.cancel();
            }
            itemView.setScaleX(1f);
            itemView.setScaleY(1f);
        }

        /**
         * Created lazily on the first drag and kept for the holder's life. It scales both axes
         * from 1 to 1.2 over 200 ms.
         */
        private ValueAnimator getScaleAnimator() {
            if (scaleAnimator == null) {
                scaleAnimator = ValueAnimator.ofFloat(1f, 1.2f);
                scaleAnimator.setDuration(200);
                scaleAnimator.addUpdateListener(animation -> {
                    Float value = (Float) animation.getAnimatedValue();
                    itemView.setScaleX(value);
                    itemView.setScaleY(value);
                });
            }
            return scaleAnimator;
        }
    }

    public DraggableSoundAdapter(@NonNull RadioBaseFragment fragment,
            @NonNull AVAtmosphereManager.AtmosphereUseScene scene,
            boolean showAddButton, @NonNull RecyclerView.LayoutManager layoutManager) {
        this.fragment = fragment;
        this.showAddButton = showAddButton;
        this.useScene = scene;

        // addButtonItem exists only when showAddButton is false, as a SoundItem of type 2. When
        // showAddButton is true it stays null, and filler slots bind null.
        if (!showAddButton) {
            addButtonItem = new SoundItem();
            addButtonItem.type = 2;
        } else {
            addButtonItem = null;
        }
        this.layoutManager = layoutManager;

        // Construction fails with IllegalStateException while AtmosphereManager.getInstance()
        // returns null.
        if (AtmosphereManager.getInstance() == null) {
            throw new IllegalStateException("can't create before login");
        }
    }

    public void setItems(List list) {
        items.clear();
        items.addAll(list);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int dataCount = getDataCount();
        int itemCount;
        // With showAddButton, the count is fixed at 10 slots regardless of data size. Otherwise
        // one slot follows the data, so 3 sounds give 4 rows.
        if (showAddButton) {
            itemCount = 10;
        } else {
            itemCount = dataCount + 1;
        }
        return itemCount;
    }

    private int getDataCount() {
        return ResourceUtils.isCollectionEmpty(items) ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 1 for an in-range SoundItem. Returns 2 when showAddButton is set and the last
        // data index holds no SoundItem. Returns 3 otherwise, including every filler slot past the
        // data.
        return !isOutOfRange(position) && items.get(position) instanceof SoundItem ? 1
                : showAddButton && position == getDataCount() - 1 ? 2 : 3;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final UgcItemBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(fragment.getContext()),
                        R.layout.radio_video_atmosphere_sound_frequently_effect_item_layout,
                        parent, false);
        final BGMManageItemViewModel holder2 = new BGMManageItemViewModel(fragment, useScene,
                binding.progressBar);
        binding.setModel(holder2);
        return new ItemViewHolder(binding.getRoot(), holder2, binding);

    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

        int itemViewType = getItemViewType(position);
        // Types 2 and 3 both bind addButtonItem; only type 1 reads from items.
        if (itemViewType == 2) {
            holder.bindSound(addButtonItem, showAddButton);
        } else if (itemViewType == 1) {
            Object object = items.get(position);
            if (object instanceof SoundItem) {
                holder.bindSound((SoundItem) object, showAddButton);
            }
        } else {
            holder.bindSound(addButtonItem, showAddButton);
        }
    }

    @Override
    public void onViewRecycled(ItemViewHolder holder) {
        if (holder.soundHolder != null) {
            holder.soundHolder.onInit();
        }
    }

    /**
     * Both positions must index into items, because Collections.swap throws
     * IndexOutOfBoundsException otherwise, for example when a filler slot moves.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        dragging = true;
        Collections.swap(items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /**
     * AtmosphereManager receives the same two positions. A null manager skips the stored swap, but
     * dragging is still cleared.
     */
    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        layoutManager.scrollToPosition(toPosition);
        AtmosphereManager atmosphereManager = AtmosphereManager.getInstance();
        if (atmosphereManager != null) {
            atmosphereManager.swapFrequentEffect(fromPosition, toPosition);
        }
        dragging = false;
    }

    /**
     * True from the first onItemMove of a drag until onItemMoved.
     */
    public boolean isDragging() {
        return dragging;
    }

    private boolean isOutOfRange(int position) {
        return ResourceUtils.isCollectionEmpty(items) || position < 0 || position >= items.size();
    }

}
