/*
 * Drives a progress row from a GroupUpViewModel: two texts, a progress bar, the action view's
 * background, visibility and click handler, and click handlers on two other views.
 * setItemViewModel and five observed fields each set their own dirty bit and request a rebind.
 * executeBindings copies and clears the bits, re-reads only the view-model values whose masks
 * match, and writes only the affected views. Each observed field is registered again in its own
 * local slot whenever it is read, so the listeners follow the current view model.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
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
import com.tencent.radio.common.widget.NumberProgressBar;

/**
 * Binds a GroupUpViewModel's level texts, progress and gift state to an item row; the dirty bits
 * are listed above mDirtyFlags.
 */
public class MineProgressBinding extends MineInfoLevelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
            // progress_bar_container is located by id rather than by binding tag and placed at
            // index 7, the last of eight slots.
            sViewsWithIds.put(R.id.progress_bar_container, 7);
    }
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final NumberProgressBar progressBar;

    public MineProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MineProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local field slots match the five observables read in executeBindings: 0 isReceived,
        // 1 levelText, 2 progress, 3 isLevelUpVisible, 4 nextLevelText.
        super(bindingComponent, root, 5
            , (TextView) bindings[5]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            );
        this.actionView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (NumberProgressBar) bindings[3];
        // The container at index 7 is the one collected view whose tag is not cleared here, since
        // it was found by id.
        this.progressBar.setTag(null);
        this.valueView.setTag(null);
        this.labelView.setTag(null);
        this.detailView.setTag(null);
        this.iconView.setTag(null);

        setRootTag(root);
        // Runs last so the first pass sees every view field assigned; it replaces the all-ones
        // initial flags with 0x40, which every update mask below includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            // A value that is not a GroupUpViewModel throws ClassCastException.
            setItemViewModel((GroupUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable GroupUpViewModel ItemViewModel) {
        this.itemViewModel = ItemViewModel;
        synchronized(this) {
            // Bit 0x20 is in every mask in executeBindings, so a new view model refreshes all
            // views, including the click listeners that only mask 0x60 reaches.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot goes to its own handler, which sets that field's bit; the casts rely on
        // updateRegistration having put the matching observable type in each slot.
        switch (localFieldId) {
            case 0 :
                return onBooleanChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onStringChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onIntChanged((ObservableInt) object, fieldId);
            case 3 :
                return onSecondBooleanChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return onSecondStringChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onBooleanChanged(ObservableBoolean ViewModelIsReceived, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-value notification raised by set on these observable types;
            // other property ids return false, so no rebind is requested.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onStringChanged(ObservableField<String> ViewModelLevelText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onIntChanged(ObservableInt ViewModelProgress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSecondBooleanChanged(ObservableBoolean ViewModelIsLevelUpVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSecondStringChanged(ObservableField<String> ViewModelNextLevelText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsReceivedValue = false;
        View.OnClickListener viewModelLevelNotMatchClick = null;
        ObservableBoolean viewModelIsReceived = null;
        int viewModelProgress = 0;
        int viewModelIsLevelUpVisibleViewGONEViewVISIBLE = 0;
        String viewModelNextLevelText = null;
        View.OnClickListener viewModelTipsClick = null;
        View.OnClickListener viewModelGiftClick = null;
        GroupUpViewModel viewModel = itemViewModel;
        String viewModelLevelText = null;

        // 0x7f covers all seven bits, so any change enters this block; each inner mask includes
        // 0x60, so a new view model or invalidate-all refreshes everything.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Listeners are fetched only for a new view model or invalidate-all; if the view model
            // is null, all three stay null and the views' listeners are cleared.
            if (((dirtyFlags & 0x60L) != 0) && (viewModel != null)) {
                // read viewModel.levelNotMatchClick
                viewModelLevelNotMatchClick = viewModel.getLevelNotMatchClick();
                // read viewModel.tipsClick
                viewModelTipsClick = viewModel.getTipsClick();
                // read viewModel.giftClick
                viewModelGiftClick = viewModel.getGiftClick();
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isReceived
                    viewModelIsReceived = viewModel.isReceived();
                }
                // Registering null drops the slot-0 listener, so a replaced or missing view model
                // stops triggering rebinds through isReceived.
                updateRegistration(0, viewModelIsReceived);

                if (viewModelIsReceived != null) {
                    // read viewModel.isReceived.get()
                    viewModelIsReceivedValue = viewModelIsReceived.get();
                }
                // Records the branch taken as bit 0x400 (received) or 0x200 (not received), so
                // that further down only the matching icon getter is called.
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelIsReceivedValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            // levelText falls back to null when the view model or its field is missing, and that
            // null is what setText receives.
            if ((dirtyFlags & 0x62L) != 0) {
                // read viewModel.levelText
                ObservableField<String> viewModelLevelText1 = ((viewModel) != null) ? viewModel.getLevelText() : null;

                updateRegistration(1, viewModelLevelText1);

                viewModelLevelText = ((viewModelLevelText1) != null) ? viewModelLevelText1.get() : null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                // read viewModel.progress
                ObservableInt viewModelProgress1 = ((viewModel) != null) ? viewModel.getProgress() : null;

                updateRegistration(2, viewModelProgress1);

                if (viewModelProgress1 != null) {
                    viewModelProgress = viewModelProgress1.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                // read viewModel.isLevelUpVisible
                ObservableBoolean viewModelIsLevelUpVisible = ((viewModel) != null) ? viewModel.isLevelUpVisible() : null;

                updateRegistration(3, viewModelIsLevelUpVisible);

                // A missing view model or field reads as false, which gives GONE for the action
                // view.
                boolean viewModelIsLevelUpVisibleValue = ((viewModelIsLevelUpVisible) != null) ? (viewModelIsLevelUpVisible.get()) : (false);
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelIsLevelUpVisibleValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read viewModel.isLevelUpVisible.get() ? View.VISIBLE : View.GONE
                viewModelIsLevelUpVisibleViewGONEViewVISIBLE = ((viewModelIsLevelUpVisibleValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x70L) != 0) {
                // read viewModel.nextLevelText
                ObservableField<String> viewModelNextLevelText1 = ((viewModel) != null) ? viewModel.getNextLevelText() : null;

                updateRegistration(4, viewModelNextLevelText1);

                if (viewModelNextLevelText1 != null) {
                    viewModelNextLevelText = viewModelNextLevelText1.get();
                }
            }
        }
        // read viewModel.receivedIcon
        Drawable viewModelReceivedIcon = (((dirtyFlags & 0x400L) != 0) && (viewModel != null)) ? viewModel.getReceivedIcon() : null;
        // read viewModel.roseIcon
        Drawable viewModelRoseIcon = (((dirtyFlags & 0x200L) != 0) && (viewModel != null)) ? viewModel.getRoseIcon() : null;
        // Example: isReceived changes to true, so dirtyFlags is 0x1; the 0x61 block reads true and
        // adds 0x400, getReceivedIcon is called while getRoseIcon is skipped, and the action
        // view's background becomes the received icon. With no 0x61 bit, neither getter runs and
        // the background is left as it is.
        Drawable viewModelIsReceivedViewModelReceivedIconViewModelRoseIcon = null;
        if((dirtyFlags & 0x61L) != 0) {
                // read viewModel.isReceived.get() ? viewModel.receivedIcon : viewModel.roseIcon
                viewModelIsReceivedViewModelReceivedIconViewModelRoseIcon = ((viewModelIsReceivedValue) ? (viewModelReceivedIcon) : (viewModelRoseIcon));
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // A null drawable is passed when the view model is null or when its chosen icon getter
            // returns null.
            ViewBindingAdapter.setBackground(this.actionView, viewModelIsReceivedViewModelReceivedIconViewModelRoseIcon);
        }
        // The gift click goes on the action view, the level-mismatch click on detailView and the
        // tips click on iconView.
        if ((dirtyFlags & 0x60L) != 0) {

            this.actionView.setOnClickListener(viewModelGiftClick);
            this.detailView.setOnClickListener(viewModelLevelNotMatchClick);
            this.iconView.setOnClickListener(viewModelTipsClick);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Visibility is updated only when isLevelUpVisible, the view model or invalidate-all
            // is dirty; a change to the received state alone leaves it unchanged.
            this.actionView.setVisibility(viewModelIsLevelUpVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // A missing progress observable yields 0.
            NumberProgressBarBindings.bindProgress(this.progressBar, viewModelProgress);
        }
        // nextLevelText goes to valueView and levelText to labelView; each is rewritten only when
        // its own field, the view model or invalidate-all is dirty.
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.valueView, viewModelNextLevelText);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.labelView, viewModelLevelText);
        }
    }
    // dirty flag bits: 0x1 isReceived, 0x2 levelText, 0x4 progress, 0x8 isLevelUpVisible,
    // 0x10 nextLevelText, 0x20 itemViewModel, 0x40 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
