/*
 * Binds a RecordModeViewModel to a four-option voice shift picker made of included option layouts:
 * original, metal, basso and baby. The model's observable selectedMode decides which option is
 * shown as selected. A click on an option calls the model's selectMode with that option's mode
 * number. Invalidation, pending-binding checks, the lifecycle owner and binding execution are all
 * forwarded to the four child bindings, so they behave as part of this one.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;

public class VoiceShiftSelectBinding extends RecordEffectTitleBinding implements IndexedClickListener.IndexedClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Bits: 1 selectedMode changed, 2 model replaced, 4 full rebind; mask 7 in executeBindings
     * means any of them.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mContainerBottom;
    @NonNull
    private final LinearLayout mContainerTop;
    @Nullable
    private final RecordOptionBinding mItemBaby;
    @Nullable
    private final View.OnClickListener mItemBabyandroidViewViewOnClickListener;
    @Nullable
    private final RecordOptionBinding mItemBasso;
    @Nullable
    private final View.OnClickListener mItemBassoandroidViewViewOnClickListener;
    @Nullable
    private final RecordOptionBinding mItemMetal;
    @Nullable
    private final View.OnClickListener mItemMetalandroidViewViewOnClickListener;
    @Nullable
    private final RecordOptionBinding mItemOriginal;
    @Nullable
    private final View.OnClickListener mItemOriginalandroidViewViewOnClickListener;

    public VoiceShiftSelectBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // Seven slots are mapped: 0 and 1 the top and bottom containers, 2 to 5 the included
        // option bindings, 6 the bottom title view handed to the superclass.
        this(component, view, mapBindings(component, view, 7, VoiceShiftSelectBinding.INCLUDES, VoiceShiftSelectBinding.VIEWS_WITH_IDS));
    }

    private VoiceShiftSelectBinding(DataBindingComponent component, View view, Object[] bindings) {
        // One observable slot exists, used for selectedMode.
        super(component, view, 1, ((TextView) bindings[6]));
        this.mDirtyFlags = -1;
        this.mContainerTop = (LinearLayout) bindings[0];
        this.mContainerTop.setTag(null);
        this.mContainerBottom = (LinearLayout) bindings[1];
        this.mContainerBottom.setTag(null);
        this.mItemOriginal = (RecordOptionBinding) bindings[2];
        // Registers each included option binding as contained in this one.
        this.setContainedBinding(this.mItemOriginal);
        this.mItemMetal = (RecordOptionBinding) bindings[3];
        this.setContainedBinding(this.mItemMetal);
        this.mItemBasso = (RecordOptionBinding) bindings[4];
        this.setContainedBinding(this.mItemBasso);
        this.mItemBaby = (RecordOptionBinding) bindings[5];
        this.setContainedBinding(this.mItemBaby);
        this.setRootTag(view);
        // Each listener carries an index that onItemClick maps to a mode: 1 original, 2 metal, 3
        // basso, 4 baby. The index is not the mode number itself.
        this.mItemMetalandroidViewViewOnClickListener = new IndexedClickListener(this, 2);
        this.mItemBassoandroidViewViewOnClickListener = new IndexedClickListener(this, 3);
        this.mItemOriginalandroidViewViewOnClickListener = new IndexedClickListener(this, 1);
        this.mItemBabyandroidViewViewOnClickListener = new IndexedClickListener(this, 4);
        this.invalidateAll();
    }

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        // The four option layouts are included under the view at index 1 and land at binding
        // indices 2 to 5; all four use the same item layout.
        VoiceShiftSelectBinding.INCLUDES.setIncludes(1, new String[]{"radio_record_voice_shift_select_item_layout", "radio_record_voice_shift_select_item_layout", "radio_record_voice_shift_select_item_layout", "radio_record_voice_shift_select_item_layout"}, new int[]{2, 3, 4, 5}, new int[]{R.layout.radio_record_voice_shift_select_item_layout, R.layout.radio_record_voice_shift_select_item_layout, R.layout.radio_record_voice_shift_select_item_layout, R.layout.radio_record_voice_shift_select_item_layout});
        VIEWS_WITH_IDS = new SparseIntArray();
        // The title view is located by its id and stored at index 6.
        VoiceShiftSelectBinding.VIEWS_WITH_IDS.put(R.id.radio_action_sheet_bottom_title, 6);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4;
        }

        // Children are invalidated too, so a full rebind also refreshes each option's own
        // bindings.
        this.mItemOriginal.invalidateAll();
        this.mItemMetal.invalidateAll();
        this.mItemBasso.invalidateAll();
        this.mItemBaby.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first. Otherwise the result is true as soon as
            // any child has pending bindings, checked in the order original, metal, basso, baby.
            if(this.mDirtyFlags != 0) {
                return true;
            }
        }

        if(!this.mItemOriginal.hasPendingBindings()) {
            if(!this.mItemMetal.hasPendingBindings()) {
                if(!this.mItemBasso.hasPendingBindings()) {
                    if(!this.mItemBaby.hasPendingBindings()) {
                        return false;
                    }

                    return true;
                }

                return true;
            }

            return true;
        }

        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if(24 == variableId) {
            this.setViewModel(((RecordModeViewModel) variable));
        }
        else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setViewModel(@Nullable RecordModeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 2;
        }

        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Each child gets the same owner as this binding.
        this.mItemOriginal.setLifecycleOwner(owner);
        this.mItemMetal.setLifecycleOwner(owner);
        this.mItemBasso.setLifecycleOwner(owner);
        this.mItemBaby.setLifecycleOwner(owner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch(localFieldId) {
            // Only slot 0, the selectedMode observable, exists.
            case 0: {
                changed = this.onChangeVoiceShift(((ObservableInt) object), fieldId);
                break;
            }
        }

        return changed;
    }

    private boolean onChangeVoiceShift(ObservableInt selectedMode, int fieldId) {
        boolean changed = true;
        // Only fieldId 0, a change of the whole int, marks the selection dirty.
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1;
            }

            return changed;
        }

        changed = false;
        return changed;
    }

    @Override
    public void executeBindings() {
        boolean bassoSelected;
        boolean originalSelected;
        boolean babySelected;
        boolean metalSelected;
        long dirtyFlags;
        ObservableInt selectedMode;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are copied and cleared under the lock, so a selection change during the pass
            // sets a fresh bit for another pass.
            this.mDirtyFlags = 0;
        }

        selectedMode = null;
        metalSelected = false;
        babySelected = false;
        originalSelected = false;
        bassoSelected = false;
        RecordModeViewModel viewModel = this.viewModel;
        if((dirtyFlags & 7) != 0) {
            if(viewModel != null) {
                selectedMode = viewModel.selectedMode;
            }

            // Registering null when there is no model removes the listener from an earlier model's
            // selectedMode.
            this.updateRegistration(0, selectedMode);
            // With no model or no field, mode defaults to 0, so the original option still shows as
            // selected. A mode of 5 selects metal, 3 baby and 2 basso; any other value, such as 1
            // or 4, leaves all four unselected.
            int mode = selectedMode != null ? selectedMode.get() : 0;
            if(mode == 5) {
                metalSelected = true;
            }

            if(mode == 3) {
                babySelected = true;
            }

            if(mode == 0) {
                originalSelected = true;
            }

            if(mode == 2) {
                bassoSelected = true;
            }
        }

        // Labels and click listeners never depend on the model, so they are set only on a full
        // rebind (bit 4), which invalidateAll triggers at construction.
        if((dirtyFlags & 4) != 0) {
            this.mItemOriginal.setText(this.getRoot().getResources().getString(R.string.radio_ugc_voice_shift_original));
            this.mItemOriginal.setClickListener(this.mItemOriginalandroidViewViewOnClickListener);
            this.mItemMetal.setText(this.getRoot().getResources().getString(R.string.radio_ugc_voice_shift_metal));
            this.mItemMetal.setClickListener(this.mItemMetalandroidViewViewOnClickListener);
            this.mItemBasso.setText(this.getRoot().getResources().getString(R.string.radio_ugc_voice_shift_basso));
            this.mItemBasso.setClickListener(this.mItemBassoandroidViewViewOnClickListener);
            this.mItemBaby.setText(this.getRoot().getResources().getString(R.string.radio_ugc_voice_shift_baby));
            this.mItemBaby.setClickListener(this.mItemBabyandroidViewViewOnClickListener);
        }

        // All four selection states are written together, so at most one option ends up selected.
        if((dirtyFlags & 7) != 0) {
            this.mItemOriginal.setSelected(originalSelected);
            this.mItemMetal.setSelected(metalSelected);
            this.mItemBasso.setSelected(bassoSelected);
            this.mItemBaby.setSelected(babySelected);
        }

        // Children execute right after receiving their new values, so text, listeners and
        // selection appear in this same pass.
        executeBindingsOn(this.mItemOriginal);
        executeBindingsOn(this.mItemMetal);
        executeBindingsOn(this.mItemBasso);
        executeBindingsOn(this.mItemBaby);
    }

    @Override
    public final void onItemClick(int index, View view) {
        // The view argument is unused. An index outside 1 to 4 does nothing, and so does a click
        // while no model is set.
        switch(index) {
            case 1: {
                RecordModeViewModel viewModel = this.viewModel;
                if(viewModel != null) {
                    // Index 1 (original) selects mode 0, the value that executeBindings maps back
                    // to the original option.
                    viewModel.selectMode(0);
                }

                break;
            }
            case 2: {
                RecordModeViewModel viewModel = this.viewModel;
                if(viewModel != null) {
                    // Index 2 (metal) selects mode 5.
                    viewModel.selectMode(5);
                }

                break;
            }
            case 3: {
                RecordModeViewModel viewModel = this.viewModel;
                if(viewModel != null) {
                    // Index 3 (basso) selects mode 2.
                    viewModel.selectMode(2);
                }

                break;
            }
            case 4: {
                RecordModeViewModel viewModel = this.viewModel;
                if(viewModel != null) {
                    // Index 4 (baby) selects mode 3.
                    viewModel.selectMode(3);
                }

                break;
            }
        }
    }
}
