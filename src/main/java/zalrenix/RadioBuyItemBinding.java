/*
 * Binds a panel view model to a relative layout holding six text views, and updates only what has
 * changed. Each of seven observable fields on the view model reports through onFieldChange, which
 * sets one bit in the shared dirty mask. setViewModel and invalidateAll set the two higher bits.
 * executeBindings then snapshots and clears the mask, re-reads only the fields whose masks match,
 * re-registers their observers and pushes text, visibility, enabled state and two click listeners
 * to the views. The mask is read and written only under the binding's lock.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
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

public class RadioBuyItemBinding extends BottomPanelBinding {

    /**
     * Both tables are null, so there are no included layouts and no id-mapped views, and
     * mapBindings fills its seven slots from tagged views alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created lazily on the first pass that has a view model and reused on every later pass; each
     * pass only re-points them at the current view model.
     */
    private FirstClickListener mClickListener;
    private SecondClickListener mClickListener2;
    // Bits 0x1-0x40: observable fields, 0x80: view model, 0x100: full rebind.
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        INCLUDES = null;
        sViewsWithIds = null;
    }

    /**
     * mapBindings collects seven view slots from the root; slot 0 is the root layout, and slots 1
     * to 6 are the six text views.
     */
    public RadioBuyItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 7, INCLUDES, sViewsWithIds));
    }

    private RadioBuyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The seven passed to the base is the local field count, matching observer slots 0 to 6 in
        // onFieldChange.
        super(bindingComponent, root, 7, (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[6]);
        // Every bit is set until invalidateAll below replaces the mask with the full-rebind bit,
        // so the binding reports pending work throughout construction.
        mDirtyFlags = -1L;
        // The tags on the mapped views are cleared once mapBindings has collected them.
        labelView.setTag(null);
        subtitleView.setTag(null);
        descriptionView.setTag(null);
        countView.setTag(null);
        extraView.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        nameView.setTag(null);
        // Stores this binding on the root view so the binding can be found again from it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, replacing all pending bits with 0x100. Every mask in
            // executeBindings (384 to 511) contains 0x100, so the next pass re-reads every field
            // and re-sets every view.
            mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including the all-ones value set during
            // construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 24 is accepted; other ids return false and change nothing. A non-null
        // object that is not a BottomPanelData fails the cast with ClassCastException.
        if (24 == variableId) {
            setViewModel((BottomPanelData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BottomPanelData ViewModel) {
        // The field is written outside the lock; executeBindings copies it into a local once, so a
        // single pass always works on a single view model.
        viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x80 is in every mask in executeBindings, so swapping the view model re-reads
            // every field, re-registers every observer and rebuilds both listeners.
            mDirtyFlags |= 128;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        // localFieldId is the slot given to updateRegistration: 0 name, 1 subtitle, 2 description,
        // 3 enabledFlag, 4 count, 5 label, 6 enabled. A true result is what schedules a rebind.
        switch (localFieldId) {
            case 0:
                changed = onChangeViewModelName((ObservableField<String>) object, fieldId);
                break;
            case 1:
                changed = onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
                break;
            case 2:
                changed = onChangeViewModelDescription((ObservableField<CharSequence>) object, fieldId);
                break;
            case 3:
                changed = onChangeViewModelVisible((ObservableBoolean) object, fieldId);
                break;
            case 4:
                changed = onChangeViewModelCount((ObservableInt) object, fieldId);
                break;
            case 5:
                changed = onChangeViewModelLabel((ObservableField<String>) object, fieldId);
                break;
            case 6:
                changed = onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
                break;
            default:
                changed = false;
                break;
        }
        return changed;
    }

    private boolean onChangeViewModelName(ObservableField<String> observableField, int fieldId) {
        // Only fieldId 0 marks the field dirty; any other property id returns false and schedules
        // nothing. The other six handlers follow the same rule with their own bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDescription(ObservableField<CharSequence> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVisible(ObservableBoolean observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCount(ObservableInt observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLabel(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEnabled(ObservableBoolean observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // These defaults are what the views receive when a field is not refreshed or the view
        // model is null: null text, "0" for the count, and false for enabled.
        long dirtyFlags = 0;
        ObservableField<String> viewModelName = null;
        String viewModelNameGet = null;
        ObservableField<String> viewModelSubtitle = null;
        String viewModelSubtitleGet = null;
        ObservableField<CharSequence> viewModelDescription = null;
        CharSequence viewModelDescriptionGet = null;
        ObservableBoolean viewModelVisible = null;
        int viewModelVisibleGetViewVisibilityUtilsBooleanToVisibility = 0;
        ObservableInt viewModelCount = null;
        String javaLangStringViewModelCountGet = null;
        ObservableField<String> viewModelLabel = null;
        String viewModelLabelGet = null;
        ObservableBoolean viewModelEnabled = null;
        int viewModelVisibleGetViewVisibilityUtilsBooleanToVisibility2 = 0;
        boolean viewModelEnabledGet = false;
        FirstClickListener viewModelOnFirstClick = null;
        SecondClickListener viewModelOnSecondClick = null;
        // The mask is snapshotted and cleared under the lock, so a field change arriving after
        // this point sets a fresh bit for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BottomPanelData viewModel = this.viewModel;
        // 511 is 0x1FF, every bit, so this guard passes whenever anything is pending.
        if ((511 & dirtyFlags) != 0) {
            // 384 is 0x180, so the listeners are rebuilt only for a new view model or a full
            // rebind. With a null view model both stay null, and the setOnClickListener calls
            // below clear the views' listeners.
            if ((384 & dirtyFlags) != 0 && viewModel != null) {
                if (mClickListener == null) {
                    mClickListener = new FirstClickListener();
                }
                // withViewModel returns the listener itself here because viewModel is non-null in
                // this branch.
                viewModelOnFirstClick = mClickListener.withViewModel(viewModel);
                if (mClickListener2 == null) {
                    mClickListener2 = new SecondClickListener();
                }
                viewModelOnSecondClick = mClickListener2.withViewModel(viewModel);
            }
            // Example: a name change alone leaves the mask at 0x1. The mask 385 (0x181) matches,
            // so the name is re-read, while 384 does not match, so the listeners are left
            // untouched.
            if ((385 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelName = viewModel.name;
                }
                // Points observer slot 0 at the current field, or at null when there is no view
                // model, so later changes on the old field no longer mark this binding.
                updateRegistration(0, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.get();
                }
            }
            if ((386 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.subtitle;
                }
                updateRegistration(1, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
            if ((388 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelDescription = viewModel.description;
                }
                updateRegistration(2, viewModelDescription);
                if (viewModelDescription != null) {
                    viewModelDescriptionGet = viewModelDescription.get();
                }
            }
            // 392 is 0x188, so enabledFlag (slot 3) drives visibility; a missing field counts as
            // false.
            if ((392 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelVisible = viewModel.enabledFlag;
                }
                updateRegistration(3, viewModelVisible);
                boolean viewModelVisibleGet = false;
                if (viewModelVisible != null) {
                    viewModelVisibleGet = viewModelVisible.get();
                }
                // nameView gets the visibility for the value and the other five views get it for
                // the negated value, so the two groups swap as the flag flips.
                viewModelVisibleGetViewVisibilityUtilsBooleanToVisibility = BindingUtils.booleanToVisibility(viewModelVisibleGet);
                viewModelVisibleGetViewVisibilityUtilsBooleanToVisibility2 = BindingUtils.booleanToVisibility(!viewModelVisibleGet);
            }
            if ((400 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelCount = viewModel.count;
                }
                updateRegistration(4, viewModelCount);
                int viewModelCountGet = 0;
                if (viewModelCount != null) {
                    viewModelCountGet = viewModelCount.get();
                }
                // A missing count reads as 0 and shows "0"; a count of 12 shows "12".
                javaLangStringViewModelCountGet = String.valueOf(viewModelCountGet);
            }
            if ((416 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelLabel = viewModel.label;
                }
                updateRegistration(5, viewModelLabel);
                if (viewModelLabel != null) {
                    viewModelLabelGet = viewModelLabel.get();
                }
            }
            // 448 is 0x1C0; the enabled field (slot 6) only sets subtitleView's enabled state
            // below, and is false when missing.
            if ((448 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelEnabled = viewModel.enabled;
                }
                updateRegistration(6, viewModelEnabled);
                if (viewModelEnabled != null) {
                    viewModelEnabledGet = viewModelEnabled.get();
                }
            }
        }
        // The view writes come after all reads, each under the same mask as its read block, so a
        // view is touched only when its value was recomputed in this pass.
        if ((416 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(labelView, viewModelLabelGet);
        }
        if ((392 & dirtyFlags) != 0) {
            labelView.setVisibility(viewModelVisibleGetViewVisibilityUtilsBooleanToVisibility2);
            subtitleView.setVisibility(viewModelVisibleGetViewVisibilityUtilsBooleanToVisibility2);
            descriptionView.setVisibility(viewModelVisibleGetViewVisibilityUtilsBooleanToVisibility2);
            countView.setVisibility(viewModelVisibleGetViewVisibilityUtilsBooleanToVisibility2);
            extraView.setVisibility(viewModelVisibleGetViewVisibilityUtilsBooleanToVisibility2);
            nameView.setVisibility(viewModelVisibleGetViewVisibilityUtilsBooleanToVisibility);
        }
        if ((448 & dirtyFlags) != 0) {
            subtitleView.setEnabled(viewModelEnabledGet);
        }
        if ((386 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(subtitleView, viewModelSubtitleGet);
        }
        // Both listeners are set together: subtitleView forwards to onFirstClick, and nameView
        // forwards to onSecondClick.
        if ((384 & dirtyFlags) != 0) {
            subtitleView.setOnClickListener(viewModelOnFirstClick);
            nameView.setOnClickListener(viewModelOnSecondClick);
        }
        if ((388 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(descriptionView, viewModelDescriptionGet);
        }
        if ((400 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(countView, javaLangStringViewModelCountGet);
        }
        if ((385 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(nameView, viewModelNameGet);
        }
    }

    /**
     * A reusable click adapter. withViewModel stores the target and returns itself, or null for a
     * null target so that no listener is set; onClick calls onFirstClick on the stored view model.
     */
    public static class FirstClickListener implements View.OnClickListener {
        private BottomPanelData viewModel;

        public FirstClickListener withViewModel(BottomPanelData value) {
            viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            viewModel.onFirstClick(view);
        }
    }

    /**
     * Same pattern as FirstClickListener, except that onClick forwards to the stored view model's
     * onSecondClick.
     */
    public static class SecondClickListener implements View.OnClickListener {
        private BottomPanelData viewModel;

        public SecondClickListener withViewModel(BottomPanelData value) {
            viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            viewModel.onSecondClick(view);
        }
    }
}
