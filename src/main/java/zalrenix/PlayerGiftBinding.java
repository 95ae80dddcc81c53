/*
 * Binds a PlayerCoverViewModel to a container frame, a cover image, two check boxes and an
 * included rank panel binding. setModel, invalidateAll and changes in six observables taken from
 * the model set bits in mDirtyFlags. executeBindings takes and clears those bits, re-reads the
 * affected groups, and writes visibility, checked state, the cover image and check listeners to
 * the views. Values that depend on the whole model go to the rank panel through its setModel, and
 * every pass ends by running the panel's own bindings. Invalidation, pending-work checks and the
 * lifecycle owner are all forwarded to the included binding.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class PlayerGiftBinding extends PlayerGiftBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created on first use in executeBindings and reused afterwards. Each check box therefore
     * keeps one listener object, whose model bindModel swaps.
     */
    private PrimaryCheckListener primaryListener;
    private SecondaryCheckListener secondaryListener;
    /**
     * Starts with all bits set; the constructor's invalidateAll then sets it to 0x100.
     */
    private long mDirtyFlags = -1;

    static {
        // the gift rank panel is included at binding index 4 of the root
        sIncludes.setIncludes(0, new String[]{"player_gift_rank_panel_layout"}, new int[]{4},
                new int[]{R.layout.player_gift_rank_panel_layout});
        sViewsWithIds = null;
    }

    public PlayerGiftBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots. Slot 0 is the root frame, 1 is the cover, 2 and 3 are the
        // check boxes, and 4 holds the included rank panel binding rather than a view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PlayerGiftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 local slots: 0 to 5 for the model's observables and 6 for the rank panel binding,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 7
            , (PlayerGiftRankPanelBinding) bindings[4]
            , (FrameLayout) bindings[0]
            , (AsyncImageView) bindings[1]
            , (CheckBox) bindings[2]
            , (CheckBox) bindings[3]
            );
        this.container.setTag(null);
        this.cover.setTag(null);
        this.firstCheckBox.setTag(null);
        this.secondCheckBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask in executeBindings, so it alone forces a full pass.
                // The included panel is invalidated as well so that its own views refresh too.
                mDirtyFlags = 0x100L;
        }
        giftRankPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included panel counts as pending here, so anything that checks this
        // binding also waits for the panel.
        if (giftRankPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the model's variable id, the same id setModel notifies.
        if (24 == variableId) {
            setModel((PlayerCoverViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable PlayerCoverViewModel Model) {
        this.model = Model;
        synchronized(this) {
            // 0x80 makes the next pass re-read every observable and rebuild the model-wide values,
            // including the rank panel's model and both check listeners.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner.
        giftRankPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n, so slot 6 sets 0x40. Each handler reacts only to fieldId 0, the
        // whole-value change, and returns true to ask for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModelFlagA((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelFlagB((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelFlagC((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelFlagD((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelFlagE((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeModelPanel((PlayerGiftRankPanelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTitle(ObservableField<String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFlagA(ObservableBoolean ModelFlagA, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFlagB(ObservableBoolean ModelFlagB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFlagC(ObservableBoolean ModelFlagC, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFlagD(ObservableBoolean ModelFlagD, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFlagE(ObservableBoolean ModelFlagE, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPanel(PlayerGiftRankPanelBinding ModelPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // bits 0x1-0x20: observables, 0x40: rank panel, 0x80: model, 0x100: full rebind
        long dirtyFlags = 0;
        // Taken and cleared under the lock, so bits set during this pass schedule another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay null, false or 0 when the model is null. The views are then cleared, the
        // check listeners removed and the rank panel given a null model.
        BlurTransformation modelCoverBlur = null;
        int secondVisibility = 0;
        boolean modelSecondCheckedGet = false;
        int containerVisibility = 0;
        String modelCoverUrlGet = null;
        PrimaryCheckListener modelPrimaryListener = null;
        GiftRankViewModel modelGiftRank = null;
        MaskDrawable modelCoverMask = null;
        PlayerCoverViewModel Model = model;
        boolean modelFirstCheckedGet = false;
        int firstVisibility = 0;
        SecondaryCheckListener modelSecondaryListener = null;

        // 0x1bf is every bit except 0x40. After setModel only 0x80 is set, and 0x80 & 0x1bf is
        // non-zero, so every group below is read.
        if ((dirtyFlags & 0x1bfL) != 0) {

            // Model-wide values are read only on bit 0x80 or 0x100, and only for a non-null model.
            if ((dirtyFlags & 0x180L) != 0 && Model != null) {
                modelCoverBlur = Model.getImageLoader();
                PrimaryCheckListener primary;
                // One listener per check box is created lazily and then reused; bindModel points
                // it at the current model.
                if (primaryListener == null) {
                    primary = new PrimaryCheckListener();
                    primaryListener = primary;
                }
                else {
                    primary = primaryListener;
                }
                // The model is non-null in this branch, so bindModel returns the listener itself
                // rather than null.
                modelPrimaryListener = primary.bindModel(Model);
                modelGiftRank = Model.getPanelView();
                modelCoverMask = Model.getMaskDrawable();
                SecondaryCheckListener secondary;
                if (secondaryListener == null) {
                    secondary = new SecondaryCheckListener();
                    secondaryListener = secondary;
                }
                else {
                    secondary = secondaryListener;
                }
                modelSecondaryListener = secondary.bindModel(Model);
            }
            // Each observable group uses its own bit plus 0x180. For example, 0x181 = 0x100 | 0x80
            // | 0x1 re-reads the cover URL on a full rebind, a new model or a URL change.
            if ((dirtyFlags & 0x181L) != 0) {
                ObservableField<String> modelCoverUrl = ((Model != null) ? Model.getCoverUrl() : null);
                // Moves slot 0 to the current model's observable so its later changes arrive as
                // localFieldId 0; null drops the previous registration.
                updateRegistration(0, modelCoverUrl);

                if (modelCoverUrl != null) {
                    modelCoverUrlGet = modelCoverUrl.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                ObservableBoolean modelSecondChecked = ((Model != null) ? Model.getPanelVisible() : null);
                updateRegistration(1, modelSecondChecked);

                if (modelSecondChecked != null) {
                    modelSecondCheckedGet = modelSecondChecked.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                ObservableBoolean modelContainerVisible = ((Model != null) ? Model.isLoading() : null);
                updateRegistration(2, modelContainerVisible);

                // A null observable is read as false before the conversion to a visibility value.
                containerVisibility = BindingUtils.booleanToVisibility(modelContainerVisible != null ? modelContainerVisible.get() : false);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                ObservableBoolean modelFirstChecked = ((Model != null) ? Model.getMaskVisible() : null);
                updateRegistration(3, modelFirstChecked);

                if (modelFirstChecked != null) {
                    modelFirstCheckedGet = modelFirstChecked.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                ObservableBoolean modelFirstVisible = ((Model != null) ? Model.getCoverVisible() : null);
                updateRegistration(4, modelFirstVisible);

                firstVisibility = BindingUtils.booleanToVisibility(modelFirstVisible != null ? modelFirstVisible.get() : false);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                ObservableBoolean modelSecondVisible = ((Model != null) ? Model.getShadowVisible() : null);
                updateRegistration(5, modelSecondVisible);

                secondVisibility = BindingUtils.booleanToVisibility(modelSecondVisible != null ? modelSecondVisible.get() : false);
            }
        }
        if ((dirtyFlags & 0x180L) != 0) {

                // Hands the model's getPanelView result to the included binding. Its views are
                // updated when executeBindingsOn runs at the end of this pass.
                this.giftRankPanel.setModel(modelGiftRank);
                AsyncImageViewBindings.bindProcessor(this.cover, modelCoverBlur);
                AsyncImageViewBindings.bindForegroundDrawable(this.cover, modelCoverMask);
                // No inverse listener is passed, so a user's check never writes back into the
                // observables. The change reaches the model only through the listener's call to
                // onCoverFocusChanged or onPanelFocusChanged.
                CompoundButtonBindingAdapter.setListeners(this.firstCheckBox, modelPrimaryListener, (InverseBindingListener)null);
                CompoundButtonBindingAdapter.setListeners(this.secondCheckBox, modelSecondaryListener, (InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.container.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The default cover drawable is passed with every URL, including a null one.
            AsyncImageViewBindings.bindLoadWithDefault(this.cover, modelCoverUrlGet, R.drawable.radio_cover_default);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.firstCheckBox.setVisibility(firstVisibility);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The listeners were attached earlier in this same pass. A checked-state change driven
            // by the model therefore also reaches the attached listener, because CompoundButton
            // notifies its listener whenever the state changes.
            CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, modelFirstCheckedGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.secondCheckBox.setVisibility(secondVisibility);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, modelSecondCheckedGet);
        }
        // Runs the included panel's pending bindings on every pass, whether or not any of this
        // binding's bits were set.
        executeBindingsOn(this.giftRankPanel);
    }

    public static class PrimaryCheckListener implements CompoundButton.OnCheckedChangeListener {
        private PlayerCoverViewModel model;

        public PrimaryCheckListener bindModel(PlayerCoverViewModel model){
            this.model = model;
            // Returns null for a null model, so the adapter clears the check box's listener
            // instead of installing one with no model.
            return (model == null) ? null : this;
        }
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // Forwards the button and its new state to the model stored by the most recent
            // bindModel call.
            this.model.onCoverFocusChanged(button, isChecked);
        }
    }

    public static class SecondaryCheckListener implements CompoundButton.OnCheckedChangeListener {
        private PlayerCoverViewModel model;

        public SecondaryCheckListener bindModel(PlayerCoverViewModel model){
            this.model = model;
            return (model == null) ? null : this;
        }
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // Same delegation as the primary listener, but to onPanelFocusChanged.
            this.model.onPanelFocusChanged(button, isChecked);
        }
    }
}
