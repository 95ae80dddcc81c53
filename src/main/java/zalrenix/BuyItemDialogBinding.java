/*
 * Binds a purchase dialog layout, which includes a second layout bound through jindouLayout, to a
 * BuyJindouViewModel using the data binding library. Changes arrive through setViewModel or
 * through onFieldChange callbacks for the observables registered in executeBindings. Each of those
 * paths only ORs a bit into dirtyFlags and requests a rebind. executeBindings then takes the
 * accumulated bits, re-reads only the observables whose bits are set, pushes the values into the
 * views, and finally runs the included binding. dirtyFlags is only touched under the instance
 * lock, because callbacks set bits while executeBindings reads and clears them.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;

public class BuyItemDialogBinding extends JindouSelectBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray idViewMap;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit 1 marks the visible observable, 2 the included binding, 4 the tipText observable, 8 a
     * replaced view model and 16 a full invalidation. Starting at -1 sets every bit until the
     * constructor's invalidateAll overwrites it.
     */
    private long dirtyFlags = -1;

    static {
        // Nine binding slots: 0 is the root, 1 to 4 are views located by tag, 5 receives the
        // binding of the included radio_select_jindou_layout, and 6 to 8 are views located through
        // idViewMap by resource id.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(0, new String[]{"radio_select_jindou_layout"}, new int[]{5}, new int[]{R.layout.radio_select_jindou_layout});
        idViewMap = new SparseIntArray();
        idViewMap.put(R.id.background, 6);
        idViewMap.put(R.id.buy_item_dialog_title, 7);
        idViewMap.put(R.id.buy_item_back_title_top_guideline, 8);
    }

    public BuyItemDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, idViewMap));
    }

    private BuyItemDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: background 6, back button 1, guideline 8,
        // confirm button 2, title 7, description 3, dialog view 4, included layout 5. The value 3
        // is the number of observable slots used by onFieldChange.
        super(bindingComponent, root, 3, (View) bindings[6], (ImageButton) bindings[1], (Guideline) bindings[8], (ImageButton) bindings[2], (TextView) bindings[7], (TextView) bindings[3], (View) bindings[4], (PayButtonsBaseBinding) bindings[5]);
        // Clears the tags that mapBindings used to locate these views, so the tags can no longer
        // be mistaken for binding markers.
        this.backButton.setTag(null);
        this.confirmButton.setTag(null);
        this.descriptionText.setTag(null);
        this.dialogView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view from the view
        // model, even if it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because bit 16 is part of every mask tested in
            // executeBindings, so any other bits would add nothing.
            this.dirtyFlags = 16;
        }
        // The included layout is invalidated as well, so the executeBindingsOn call at the end of
        // the next pass refreshes all of it.
        this.jindouLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Bindings stay pending while the included layout still has work, even when this binding's
        // own flags are clear.
        return this.jindouLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 24 is accepted. Any other id returns false so the caller can tell the
        // variable does not belong to this layout.
        if (24 == variableId) {
            setViewModel((BuyJindouViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BuyJindouViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        // The field is stored before the bit is set, so the rebind reads the new model.
        // notifyPropertyChanged informs observers of the @Bindable viewModel property.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.jindouLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls: slot 0 is viewModel.visible and
        // slot 2 is viewModel.tipText. Returning true tells the framework that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onJindouChanged((PayButtonsBaseBinding) object, fieldId);
            case 2:
                return onDescriptionChanged((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onEnabledChanged(ObservableBoolean observableBoolean, int fieldId) {
        // Only fieldId 0, meaning the whole observable changed, marks the binding dirty; other
        // property ids are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onJindouChanged(PayButtonsBaseBinding jindouLayout, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onDescriptionChanged(ObservableField<CharSequence> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        ObservableBoolean observableBoolean;
        ObservableField<CharSequence> observableField;
        long dirtyFlags2;
        boolean visible2;
        int visibleFromVisible;
        int descriptionVisibility;
        synchronized (this) {
            // A snapshot is taken and the flags are cleared under the lock, so a change arriving
            // during this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int visibleFromVisible2 = 0;
        CharSequence charSequence = null;
        BuyJindouViewModel2 jindouLayoutViewModel = null;
        BuyJindouViewModel viewModel2 = this.viewModel;
        // Example: if only tipText changed, the flags are 4. The test 29&4 passes, 25&4 is zero so
        // visibility is skipped, and 28&4 passes so the text is refreshed.
        if ((29 & dirtyFlags2) != 0) {
            if (!((24 & dirtyFlags2) == 0 || viewModel2 == null)) {
                jindouLayoutViewModel = viewModel2.jindouHelper;
            }
            if ((dirtyFlags2 & 25) != 0) {
                if (viewModel2 != null) {
                    observableBoolean = viewModel2.visible;
                } else {
                    observableBoolean = null;
                }
                // Moves the slot 0 listener onto the current model's observable, or drops it when
                // the model is null.
                updateRegistration(0, observableBoolean);
                if (observableBoolean != null) {
                    visible2 = observableBoolean.get();
                } else {
                    visible2 = false;
                }
                if ((dirtyFlags2 & 25) != 0) {
                    if (visible2) {
                        dirtyFlags2 |= 64;
                    } else {
                        dirtyFlags2 |= 32;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE, so a null model or a false flag hides
                // the back button.
                if (visible2) {
                    descriptionVisibility = 0;
                } else {
                    descriptionVisibility = 8;
                }
                visibleFromVisible2 = descriptionVisibility;
            }
            if ((28 & dirtyFlags2) != 0) {
                if (viewModel2 != null) {
                    observableField = viewModel2.tipText;
                } else {
                    observableField = null;
                }
                updateRegistration(2, observableField);
                if (observableField != null) {
                    charSequence = observableField.get();
                }
                // One visibility value, computed from the tip text, is applied to both the
                // description and dialogView.
                visibleFromVisible = BindingUtils.emptyToGone(charSequence);
            } else {
                visibleFromVisible = 0;
            }
        } else {
            visibleFromVisible = 0;
        }
        if ((dirtyFlags2 & 25) != 0) {
            this.backButton.setVisibility(visibleFromVisible2);
        }
        if ((dirtyFlags2 & 24) != 0) {
            // The view model itself serves as the click listener for both buttons, and its
            // jindouHelper becomes the model of the included layout.
            this.backButton.setOnClickListener(viewModel2);
            this.confirmButton.setOnClickListener(viewModel2);
            this.jindouLayout.setViewModel(jindouLayoutViewModel);
        }
        if ((dirtyFlags2 & 28) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, charSequence);
            this.descriptionText.setVisibility(visibleFromVisible);
            this.dialogView.setVisibility(visibleFromVisible);
        }
        // Runs after the included layout's view model has been set, so the included views bind
        // against the current helper.
        executeBindingsOn(this.jindouLayout);
    }
}
