/*
 * Binds a RecordControlViewModel to a layout built around two included original-select layouts and
 * an included effect list. Setting the model, or a change in its elapsed or remaining text, sets
 * bits in mDirtyFlags. executeBindings turns those texts into formatted tips, hands them and two
 * click listeners to the included bindings, and then runs each included binding's own pass. The
 * listeners are built with indexes 1 and 2, which onItemClick maps to the model's finish and pause
 * handlers. invalidateAll, hasPendingBindings and setLifecycleOwner all cascade to the three
 * included bindings.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;

public class RecordVoiceEffectBinding extends RecordLayoutBinding implements IndexedClickListener.IndexedClickCallback {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private final View.OnClickListener nextClickListener;
    @Nullable
    private final View.OnClickListener previousClickListener;
    @Nullable
    private final RecordOriginalSelectBinding originalSelectBinding;
    private long mDirtyFlags = -1L;

    static {
        // Six slots. Slot 0, the root, includes two radio_record_original_select_layout copies at
        // indices 2 and 3. Slot 1, the container, includes radio_frequently_effect_layout at index
        // 4. R.id.center_pivot is found by id and put in slot 5.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(0, new String[] {"radio_record_original_select_layout", "radio_record_original_select_layout"}, new int[] {2, 3}, new int[] {R.layout.radio_record_original_select_layout, R.layout.radio_record_original_select_layout});
        INCLUDES.setIncludes(1, new String[] {"radio_frequently_effect_layout"}, new int[] {4}, new int[] {R.layout.radio_frequently_effect_layout});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.center_pivot, 5);
    }

    public RecordVoiceEffectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    private RecordVoiceEffectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the observable slot count, for field ids 0 to 3. The Space, the container, the
        // effect list binding and the first select binding are passed to the superclass, while the
        // second select binding at index 3 is kept here.
        super(bindingComponent, root, 4, (Space) bindings[5], (FrameLayout) bindings[1], (RecyclerBaseBinding2) bindings[4], (RecordOriginalSelectBinding) bindings[2]);
        this.container.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.originalSelectBinding = (RecordOriginalSelectBinding) bindings[3];
        // Makes originalSelectBinding route its rebind requests through this binding, so its pass
        // runs from executeBindings below.
        this.setContainedBinding(this.originalSelectBinding);
        this.setRootTag(root);
        // Indexes 2 and 1 are the values that onItemClick maps to onPauseClick and onFinishClick.
        this.nextClickListener = new IndexedClickListener(this, 2);
        this.previousClickListener = new IndexedClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 forces every block in executeBindings, which also wires the two click
            // listeners. Each included binding is invalidated too, so its views are rebuilt in the
            // same pass.
            this.mDirtyFlags = 32;
        }
        this.bottomPanel.invalidateAll();
        this.originalSelectBinding.invalidateAll();
        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding has no bits set, pending work in any included binding still
        // counts.
        if (!this.bottomPanel.hasPendingBindings() && !this.originalSelectBinding.hasPendingBindings() && !this.titleBar.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        // 24 is the only variable id handled here; any other id returns false.
        if (24 == variableId) {
            this.setViewModel((RecordControlViewModel)variable);
            handled = true;
        }
        else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(@Nullable RecordControlViewModel recordControlViewModel) {
        this.viewModel = recordControlViewModel;
        synchronized (this) {
            // Bit 0x10 causes the atmosphere list and both text fields of the new model to be
            // re-read.
            this.mDirtyFlags |= 16;
        }
        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same owner, so it works with the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.bottomPanel.setLifecycleOwner(lifecycleOwner);
        this.originalSelectBinding.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int n, Object o, int n2) {
        boolean onChangeOriginalSelect = false;
        // Slot numbers are the field ids used for registration: 0 elapsed text, 2 remaining text.
        // Slots 1 and 3 are handled as the effect list binding and the original-select binding.
        switch (n) {
            default: {
                onChangeOriginalSelect = false;
                break;
            }
            case 0: {
                onChangeOriginalSelect = this.onChangeTextField((ObservableField)o, n2);
                break;
            }
            case 1: {
                onChangeOriginalSelect = this.onChangeVoiceShift((RecyclerBaseBinding2) o, n2);
                break;
            }
            case 2: {
                onChangeOriginalSelect = this.onChangeReverbText((ObservableField)o, n2);
                break;
            }
            case 3: {
                onChangeOriginalSelect = this.onChangeOriginalSelect((RecordOriginalSelectBinding) o, n2);
                break;
            }
        }
        return onChangeOriginalSelect;
    }

    private boolean onChangeTextField(ObservableField<CharSequence> observableField, int n) {
        boolean b;
        // Only field id 0, the whole-value change, sets bit 0x1, which reformats the bottom panel
        // text; other ids return false.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
                b = true;
                return b;
            }
        }
        b = false;
        return b;
    }

    private boolean onChangeVoiceShift(RecyclerBaseBinding2 recyclerBaseBinding2, int n) {
        boolean b;
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2;
                b = true;
                return b;
            }
        }
        b = false;
        return b;
    }

    private boolean onChangeReverbText(ObservableField<CharSequence> observableField, int n) {
        boolean b;
        // Bit 0x4 reformats the text handed to originalSelectBinding.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4;
                b = true;
                return b;
            }
        }
        b = false;
        return b;
    }

    private boolean onChangeOriginalSelect(RecordOriginalSelectBinding recordOriginalSelectBinding, int n) {
        boolean b;
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8;
                b = true;
                return b;
            }
        }
        b = false;
        return b;
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            // Snapshot and clear under the lock; notifications that arrive mid-pass set fresh bits
            // for the next pass.
            this.mDirtyFlags = 0;
        }
        AtmosphereListVM atmosphere = null;
        CharSequence remainingText = null;
        int hasElapsedText = 0;
        String voiceShiftText = null;
        ObservableField<CharSequence> elapsedTextField = null;
        CharSequence elapsedText = null;
        int hasRemainingText = 0;
        final RecordControlViewModel viewModel = this.viewModel;
        if ((mDirtyFlags & 0x35L) != 0x0L) {
            // The atmosphere list is not registered, so it is read only when the model itself
            // changed or on the first bind.
            if ((mDirtyFlags & 0x30L) != 0x0L && viewModel != null) {
                atmosphere = viewModel.atmosphere;
            }
            if ((mDirtyFlags & 0x31L) != 0x0L) {
                if (viewModel != null) {
                    elapsedTextField = viewModel.elapsedText;
                }
                // Registering slot 0 replaces any listener on a previous model's elapsedText; with
                // no model the slot is cleared.
                this.updateRegistration(0, elapsedTextField);
                if (elapsedTextField != null) {
                    elapsedText = elapsedTextField.get();
                }
                if (elapsedText != null) {
                    hasElapsedText = 1;
                }
                else {
                    hasElapsedText = 0;
                }
                // 0x200 / 0x100 record whether the reverb tip has to be formatted
                if ((mDirtyFlags & 0x31L) != 0x0L) {
                    if (hasElapsedText != 0) {
                        mDirtyFlags |= 0x200L;
                    }
                    else {
                        mDirtyFlags |= 0x100L;
                    }
                }
            }
            if ((mDirtyFlags & 0x34L) != 0x0L) {
                ObservableField<CharSequence> remainingTextField;
                if (viewModel != null) {
                    remainingTextField = viewModel.remainingText;
                }
                else {
                    remainingTextField = null;
                }
                this.updateRegistration(2, remainingTextField);
                if (remainingTextField != null) {
                    remainingText = remainingTextField.get();
                }
                if (remainingText != null) {
                    hasRemainingText = 1;
                }
                else {
                    hasRemainingText = 0;
                }
                // 0x80 / 0x40 record whether the voice shift tip has to be formatted
                if ((mDirtyFlags & 0x34L) != 0x0L) {
                    if (hasRemainingText != 0) {
                        mDirtyFlags |= 0x80L;
                    }
                    else {
                        mDirtyFlags |= 0x40L;
                    }
                }
            }
        }
        else {
            elapsedText = null;
        }
        // Formatting happens only when the text is non-null. For example, remainingText "2" sets
        // 0x80 and produces radio_record_voice_shift_type_tip formatted with "2", while a null
        // text sets 0x40 and leaves the tip null.
        String voiceShiftTip = (mDirtyFlags & 0x80L) != 0x0L
                ? this.getRoot().getResources().getString(R.string.radio_record_voice_shift_type_tip, remainingText) : null;
        String reverbTip = (mDirtyFlags & 0x200L) != 0x0L
                ? this.getRoot().getResources().getString(R.string.radio_record_reverb_type_tip, elapsedText) : null;
        if ((mDirtyFlags & 0x34L) != 0x0L) {
            // A missing remaining text empties the label with "" instead of passing the null tip.
            voiceShiftText = hasRemainingText == 0 ? "" : voiceShiftTip;
        }
        // Same rule for the elapsed text: the formatted reverb tip when the text is present and ""
        // when it is absent. The value is null only when group 0x31 is clear, and then it is not
        // applied.
        String reverbText = (mDirtyFlags & 0x31L) != 0x0L ? hasElapsedText != 0 ? reverbTip : "" : null;
        if ((mDirtyFlags & 0x30L) != 0x0L) {
            // The atmosphere list goes to titleBar on 0x30, even when the model is null, in which
            // case it is set to null.
            this.titleBar.setListModel(atmosphere);
        }
        if ((mDirtyFlags & 0x34L) != 0x0L) {
            this.originalSelectBinding.setText(voiceShiftText);
        }
        if ((mDirtyFlags & 0x20L) != 0x0L) {
            // Set only on the first bind: originalSelectBinding gets the index-2 listener and the
            // bottom panel gets the index-1 listener.
            this.originalSelectBinding.setClickListener(this.nextClickListener);
            this.bottomPanel.setClickListener(this.previousClickListener);
        }
        if ((mDirtyFlags & 0x31L) != 0x0L) {
            this.bottomPanel.setText(reverbText);
        }
        // The included bindings run after their inputs are set above, so they show the new text
        // and listeners in this same pass.
        executeBindingsOn(this.bottomPanel);
        executeBindingsOn(this.originalSelectBinding);
        executeBindingsOn(this.titleBar);
    }

    @Override
    public final void onItemClick(int n, View view) {
        // The flag only records whether a model is present. With no model, or with an index other
        // than 1 or 2, the click does nothing.
        boolean viewModel = false;
        switch (n) {
            default: {
                break;
            }
            case 2: {
                final RecordControlViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    viewModel = true;
                }
                if (viewModel) {
                    viewModel2.onPauseClick();
                    break;
                }
                break;
            }
            case 1: {
                final RecordControlViewModel viewModel3 = this.viewModel;
                if (viewModel3 != null) {
                    viewModel = true;
                }
                if (viewModel) {
                    viewModel3.onFinishClick();
                    break;
                }
                break;
            }
        }
    }
}
