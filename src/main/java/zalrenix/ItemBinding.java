/*
 * Binds an AlbumDetailHeaderTipViewModel to the views inherited from DescBinding. Seven observable
 * fields drive text, colour, visibility, a sort icon and sort labels, while four reusable listener
 * objects forward clicks to the view model's onPrimaryClick, onCloseClick, onSecondaryClick and
 * onTertiaryClick. Changes only OR bits into mDirtyFlags under the object lock and request a
 * rebind. executeBindings takes and clears those bits, re-reads and re-registers each field whose
 * bit is set, then writes only the affected views. Bits 1 to 64 are textColor, tipVisibility,
 * stateVisible, tipText, ascendFlag, closeVisibility and playTipVisibility, 128 is a new view
 * model and 256 a full refresh.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.textview.MarqueeAbleTextView;

public class ItemBinding extends DescBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewIds;
    /**
     * Each listener is created on the first bind that has a non-null view model and is kept
     * afterwards; later binds only swap its view-model reference, so a view keeps the same
     * listener object.
     */
    private PrimaryClickListener mPrimaryClickListener;
    private DeleteClickListener mDeleteClickListener;
    private PlayClickListener mPlayClickListener;
    private OrderClickListener mOrderClickListener;
    private long mDirtyFlags;

    /**
     * Forwards a click to onPrimaryClick of the stored view model; executeBindings installs it on
     * iconView.
     */
    public static class PrimaryClickListener implements View.OnClickListener {
        private AlbumDetailHeaderTipViewModel viewModel;

        /**
         * Returns null when given null, so the binding would install no listener rather than one
         * without a model; otherwise returns this, for direct use in setOnClickListener.
         */
        public PrimaryClickListener setViewModel(AlbumDetailHeaderTipViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onPrimaryClick(view);
        }
    }

    /**
     * Forwards a click to onCloseClick and is installed on container.
     */
    public static class DeleteClickListener implements View.OnClickListener {
        private AlbumDetailHeaderTipViewModel viewModel;

        public DeleteClickListener setViewModel(AlbumDetailHeaderTipViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onCloseClick(view);
        }
    }

    /**
     * Forwards a click to onSecondaryClick and is installed on titleView.
     */
    public static class PlayClickListener implements View.OnClickListener {
        private AlbumDetailHeaderTipViewModel viewModel;

        public PlayClickListener setViewModel(AlbumDetailHeaderTipViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onSecondaryClick(view);
        }
    }

    /**
     * Forwards a click to onTertiaryClick and is installed on avatarContainer.
     */
    public static class OrderClickListener implements View.OnClickListener {
        private AlbumDetailHeaderTipViewModel viewModel;

        public OrderClickListener setViewModel(AlbumDetailHeaderTipViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onTertiaryClick(view);
        }
    }

    static {
        // Maps two view ids to binding indexes 9 and 10, so mapBindings finds those views by id as
        // well as the tagged ones.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.delete_img, 9);
        sViewIds.put(R.id.delete_download_tv, 10);
    }

    public ItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven views are mapped, indexes 0 to 10, which the private constructor casts and passes
        // to the DescBinding constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewIds));
    }

    private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, matching registration ids 0 to 6 in
        // executeBindings.
        super(bindingComponent, root, 7, (LinearLayout) bindings[8], (TextView) bindings[10], (ImageView) bindings[9], (ImageView) bindings[7], (ImageView) bindings[5], (TextView) bindings[6], (MarqueeAbleTextView) bindings[3], (RelativeLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[4]);
        // All bits stay set until invalidateAll below replaces them with the full-refresh bit 256.
        this.mDirtyFlags = -1;
        // These tags were read by mapBindings to locate the views and are cleared once the views
        // are held in fields.
        this.avatarContainer.setTag(null);
        this.titleView.setTag(null);
        this.tagsView.setTag(null);
        this.followButton.setTag(null);
        this.labelText.setTag(null);
        this.actionLayout.setTag(null);
        this.iconView.setTag(null);
        this.extraText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Queues the first bind so every view and listener gets its initial state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Only variable id 24 is accepted; any other id returns false.
        if (24 == variableId) {
            setViewModel((AlbumDetailHeaderTipViewModel) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(@Nullable AlbumDetailHeaderTipViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 128 is in every mask from 0x180 to 0x1c0, so a new view model re-reads all seven
            // fields and rebuilds the listeners.
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings, 0 to 6
        // in the same order as the dirty bits.
        switch (localFieldId) {
            case 0:
                return onChangeTextColor((ObservableInt) object, fieldId);
            case 1:
                return onChangeTipVisibility((ObservableInt) object, fieldId);
            case 2:
                return onChangeOrderVisible((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeTipText((ObservableField) object, fieldId);
            case 4:
                return onChangeAscendFlag((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeCloseVisibility((ObservableInt) object, fieldId);
            case 6:
                return onChangePlayTipVisibility((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTextColor(ObservableInt textColor, int fieldId) {
        // Only fieldId 0 marks the field dirty; any other id returns false and leaves the flags
        // unchanged, and the six handlers below follow the same rule.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Bit 2 feeds mask 0x182, so only labelText's visibility is rewritten.
     */
    private boolean onChangeTipVisibility(ObservableInt tipVisibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Bit 4 feeds mask 0x184, which sets container's visibility from stateVisible.
     */
    private boolean onChangeOrderVisible(ObservableBoolean orderVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bit 8 feeds mask 0x188, which rewrites labelText's text.
     */
    private boolean onChangeTipText(ObservableField<String> tipText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Bit 16 feeds mask 0x190, which swaps the sort icon, the sort label and the container's
     * content description together.
     */
    private boolean onChangeAscendFlag(ObservableBoolean ascendFlag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Bit 32 feeds mask 0x1a0, which rewrites avatarContainer's visibility.
     */
    private boolean onChangeCloseVisibility(ObservableInt closeVisibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Bit 64 feeds mask 0x1c0, which rewrites extraText's visibility.
     */
    private boolean onChangePlayTipVisibility(ObservableInt playTipVisibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock means changes that arrive during this pass
        // set fresh bits for the next pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PrimaryClickListener primaryClickListener = null;
        // These ints default to 0, which equals View.VISIBLE. When a block runs with a null view
        // model or field, the view is made visible, and extraText gets colour 0, which is fully
        // transparent.
        int orderVisibility = 0;
        int tipVisibility = 0;
        int playTipVisibility = 0;
        String tipText = null;
        String orderText = null;
        DeleteClickListener deleteClickListener = null;
        PlayClickListener playClickListener = null;
        int textColor = 0;
        OrderClickListener orderClickListener = null;
        AlbumDetailHeaderTipViewModel ViewModel = this.viewModel;
        Drawable orderDrawable;
        String orderDescription;
        int closeVisibility;
        // 0x1ff covers all nine bits, and each inner block tests its own field bit together with
        // 0x180, the view-model and full-refresh bits. Example: if only tipText changed, flags are
        // 0x8, so only the 0x188 block and the labelText text write run.
        if ((0x1ffL & dirtyFlags) != 0) {
            // Listeners are rebuilt only when a view model or full refresh is pending and a view
            // model exists. With no view model, all four stay null, so the writes under the later
            // 0x180 check remove the click listeners.
            if ((0x180L & dirtyFlags) != 0 && ViewModel != null) {
                PrimaryClickListener primaryListener;
                if (this.mPrimaryClickListener == null) {
                    primaryListener = new PrimaryClickListener();
                    this.mPrimaryClickListener = primaryListener;
                } else {
                    primaryListener = this.mPrimaryClickListener;
                }
                primaryClickListener = primaryListener.setViewModel(ViewModel);
                DeleteClickListener deleteListener;
                if (this.mDeleteClickListener == null) {
                    deleteListener = new DeleteClickListener();
                    this.mDeleteClickListener = deleteListener;
                } else {
                    deleteListener = this.mDeleteClickListener;
                }
                deleteClickListener = deleteListener.setViewModel(ViewModel);
                PlayClickListener playListener;
                if (this.mPlayClickListener == null) {
                    playListener = new PlayClickListener();
                    this.mPlayClickListener = playListener;
                } else {
                    playListener = this.mPlayClickListener;
                }
                playClickListener = playListener.setViewModel(ViewModel);
                OrderClickListener orderListener;
                if (this.mOrderClickListener == null) {
                    orderListener = new OrderClickListener();
                    this.mOrderClickListener = orderListener;
                } else {
                    orderListener = this.mOrderClickListener;
                }
                orderClickListener = orderListener.setViewModel(ViewModel);
            } else {
                orderClickListener = null;
            }
            if ((0x181L & dirtyFlags) != 0) {
                ObservableInt textColorField;
                if (ViewModel != null) {
                    textColorField = ViewModel.textColor;
                } else {
                    textColorField = null;
                }
                // Registering even a null field drops whatever field the previous view model had
                // in slot 0.
                updateRegistration(0, textColorField);
                if (textColorField != null) {
                    textColor = textColorField.get();
                }
            }
            if ((0x182L & dirtyFlags) != 0) {
                ObservableInt tipVisibilityField;
                if (ViewModel != null) {
                    tipVisibilityField = ViewModel.tipVisibility;
                } else {
                    tipVisibilityField = null;
                }
                updateRegistration(1, tipVisibilityField);
                if (tipVisibilityField != null) {
                    tipVisibility = tipVisibilityField.get();
                }
            }
            if ((0x184L & dirtyFlags) != 0) {
                ObservableBoolean orderVisibleField;
                if (ViewModel != null) {
                    orderVisibleField = ViewModel.stateVisible;
                } else {
                    orderVisibleField = null;
                }
                updateRegistration(2, orderVisibleField);
                boolean orderVisible;
                if (orderVisibleField != null) {
                    orderVisible = orderVisibleField.get();
                } else {
                    orderVisible = false;
                }
                if ((0x184L & dirtyFlags) != 0) {
                    if (orderVisible) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // stateVisible true gives 0 (View.VISIBLE) and false or a null field gives 4
                // (View.INVISIBLE), so container keeps its space when hidden.
                orderVisibility = orderVisible ? 0 : 4;
            }
            if ((0x188L & dirtyFlags) != 0) {
                ObservableField<String> tipTextField;
                if (ViewModel != null) {
                    tipTextField = ViewModel.tipText;
                } else {
                    tipTextField = null;
                }
                updateRegistration(3, tipTextField);
                if (tipTextField != null) {
                    tipText = tipTextField.get();
                }
            }
            if ((0x190L & dirtyFlags) != 0) {
                ObservableBoolean ascendFlagField;
                if (ViewModel != null) {
                    ascendFlagField = ViewModel.ascendFlag;
                } else {
                    ascendFlagField = null;
                }
                updateRegistration(4, ascendFlagField);
                boolean ascend;
                if (ascendFlagField != null) {
                    ascend = ascendFlagField.get();
                } else {
                    ascend = false;
                }
                if ((0x190L & dirtyFlags) != 0) {
                    if (ascend) {
                        dirtyFlags = 0x1000L | dirtyFlags | 0x4000L | 0x10000L;
                    } else {
                        dirtyFlags = 0x800L | dirtyFlags | 0x2000L | 0x8000L;
                    }
                }
                // Example: ascendFlag true picks the ascend_order text, the ic_sort1 background
                // and the play_order_ascend description; false, or a null field, picks
                // descend_order, ic_sort2 and play_order_descend.
                if (ascend) {
                    orderText = this.followButton.getResources().getString(R.string.ascend_order);
                } else {
                    orderText = this.followButton.getResources().getString(R.string.descend_order);
                }
                orderDrawable = ascend ? getDrawableFromResource(this.tagsView, R.drawable.ic_sort1) : getDrawableFromResource(this.tagsView, R.drawable.ic_sort2);
                orderDescription = ascend ? this.container.getResources().getString(R.string.play_order_ascend)
                        : this.container.getResources().getString(R.string.play_order_descend);
            } else {
                orderDescription = null;
                orderDrawable = null;
            }
            if ((0x1a0L & dirtyFlags) != 0) {
                ObservableInt closeVisibilityField;
                if (ViewModel != null) {
                    closeVisibilityField = ViewModel.closeVisibility;
                } else {
                    closeVisibilityField = null;
                }
                updateRegistration(5, closeVisibilityField);
                if (closeVisibilityField != null) {
                    closeVisibility = closeVisibilityField.get();
                } else {
                    // A null field gives 0, so avatarContainer is made visible.
                    closeVisibility = 0;
                }
            } else {
                closeVisibility = 0;
            }
            if ((0x1c0L & dirtyFlags) != 0) {
                ObservableInt playTipVisibilityField;
                if (ViewModel != null) {
                    playTipVisibilityField = ViewModel.playTipVisibility;
                } else {
                    playTipVisibilityField = null;
                }
                updateRegistration(6, playTipVisibilityField);
                if (playTipVisibilityField != null) {
                    playTipVisibility = playTipVisibilityField.get();
                }
            }
        } else {
            // Reached only when no flag at all is pending; every write below is then skipped, so
            // these values are never used.
            orderDescription = null;
            textColor = 0;
            playClickListener = null;
            orderDrawable = null;
            deleteClickListener = null;
            closeVisibility = 0;
            orderText = null;
        }
        // avatarContainer gets the tertiary click, titleView the secondary, iconView the primary
        // and container the close click.
        if ((0x180L & dirtyFlags) != 0) {
            this.avatarContainer.setOnClickListener(orderClickListener);
            this.titleView.setOnClickListener(playClickListener);
            this.iconView.setOnClickListener(primaryClickListener);
            this.container.setOnClickListener(deleteClickListener);
        }
        if ((0x1a0L & dirtyFlags) != 0) {
            this.avatarContainer.setVisibility(closeVisibility);
        }
        if ((0x190L & dirtyFlags) != 0) {
            ViewBindingAdapter.setBackground(this.tagsView, orderDrawable);
            TextViewBindingAdapter.setText(this.followButton, orderText);
            // The content description is written only when getBuildSdkInt() is 4 or more;
            // otherwise container keeps the description it had.
            if (getBuildSdkInt() >= 4) {
                this.container.setContentDescription(orderDescription);
            }
        }
        if ((0x188L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.labelText, tipText);
        }
        if ((0x182L & dirtyFlags) != 0) {
            this.labelText.setVisibility(tipVisibility);
        }
        if ((0x181L & dirtyFlags) != 0) {
            this.extraText.setTextColor(textColor);
        }
        if ((0x1c0L & dirtyFlags) != 0) {
            this.extraText.setVisibility(playTipVisibility);
        }
        // container gets its content description from the ascend bit and its visibility from the
        // stateVisible bit, each written only when its own mask is dirty.
        if ((0x184L & dirtyFlags) != 0) {
            this.container.setVisibility(orderVisibility);
        }
    }
}
