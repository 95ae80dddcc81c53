/*
 * Binds an auto-purchase switch row to an AutoPurchaseSwitchViewModel. The model's observables
 * drive the check box state, the check box visibility, the title text, the row's visibility and
 * whether the row is clickable, and user toggles flow back into isSwitchChecked. Setting the model
 * or a change in any registered observable ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose bits are set. Observables are re-registered on each pass, so replacing the model moves the
 * subscriptions to the new model's fields.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tencent.radio.R;

public class BuyItemAutoBuyBinding extends BaseCheckBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Tells mapBindings to locate the title view by its id and place it in slot 3 of the bindings
     * array, which the constructor passes to the base class.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buy_item_auto_buy_title, 3);
    }

    // Writes the check box state back into viewModel.isSwitchChecked
    private InverseBindingListener mInverseCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the view's current state first. If viewModel or its isSwitchChecked field is
            // null the value is dropped, so a toggle made before a model is set changes only the
            // view.
            boolean viewModelIsSwitchCheckedGet = checkBox.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.isSwitchChecked != null
            boolean viewModelOnCheckedChangedCheckBoxBoolean = false;
            // viewModel
            AutoPurchaseSwitchViewModel viewModel = BuyItemAutoBuyBinding.this.viewModel;
            // viewModel.isSwitchChecked
            ObservableBoolean viewModelIsSwitchChecked = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelIsSwitchChecked = viewModel.isSwitchChecked;

                viewModelOnCheckedChangedCheckBoxBoolean = (viewModelIsSwitchChecked) != (null);
                if (viewModelOnCheckedChangedCheckBoxBoolean) {

                    // Setting the observable notifies this binding's registration 0, which marks
                    // bit 0x1 and schedules a rebind that writes the same value back onto the box.
                    viewModelIsSwitchChecked.set(viewModelIsSwitchCheckedGet);
                }
            }
        }
    };
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // variables
    private AutoBuyCheckedListener mAutoBuyCheckedListener;
    /**
     * Both listener holders are created on first use in executeBindings and then reused; setValue
     * only retargets them at the current view model.
     */
    private AutoBuyClickListener mAutoBuyClickListener;

    /**
     * Bits: 0x1 isSwitchChecked, 0x2 isInteractive, 0x4 isSwitchEnabled, 0x8 description, 0x10
     * model replaced, 0x20 full rebind. It starts at -1 (all bits) until the constructor's
     * invalidateAll sets it to 0x20. Every read and write is under synchronized(this) because
     * observable callbacks write it while executeBindings reads it.
     */
    private long mDirtyFlags = -1L;

    /**
     * Slot 0 is the RelativeLayout root and slots 1 to 3 go to the base class. The 4 passed to
     * super is the number of observable registrations, matching cases 0 to 3 in onFieldChange.
     */
    private BuyItemAutoBuyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (CheckBox) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.checkBox.setTag(null);
        this.titleView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.setRootTag(root);
        // Ensures the first executeBindings writes every view even before any model is set.
        invalidateAll();
    }

    public BuyItemAutoBuyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Here 4 is the number of binding slots that mapBindings fills: the root, the check box
        // and two text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags. 0x20 is part of every mask in executeBindings,
            // so this bit alone forces all branches to run.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is unconsumed; this binding has no included child to
            // consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 24 is the variable id for viewModel. Any other id returns false, so the caller can tell
        // the value was not applied.
        if (24 == variableId) {
            setViewModel((AutoPurchaseSwitchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AutoPurchaseSwitchViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x10 is also in every mask, so a new model (or null) re-reads all four fields,
            // re-registers them and rebuilds both listeners.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration: 0 isSwitchChecked, 1
        // isInteractive, 2 isSwitchEnabled, 3 description. Returning true makes the base schedule
        // a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeAutoBuyChecked((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeAutoBuyEnabled((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeAutoBuyVisible((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeAutoBuyTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAutoBuyChecked(ObservableBoolean AutoBuyChecked, int fieldId) {
        // Only fieldId 0, the whole-value change notification, marks the field dirty; any other id
        // is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAutoBuyEnabled(ObservableBoolean AutoBuyEnabled, int fieldId) {
        // Registration 1 is isInteractive, so this sets 0x2, the bit behind check box visibility
        // and row clickability.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAutoBuyVisible(ObservableBoolean AutoBuyVisible, int fieldId) {
        // Registration 2 is isSwitchEnabled, so 0x4 drives the root row's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAutoBuyTitle(ObservableField<String> AutoBuyTitle, int fieldId) {
        // Applies the same rule as the other handlers as an early return, and marks 0x8 for the
        // title text.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // and triggers another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        int autoBuyVisibleViewVISIBLEViewGONE = 0;
        ObservableBoolean autoBuyCheckedJavaLangObjectAutoBuyChecked = null;
        boolean autoBuyCheckedGet = false;
        AutoBuyCheckedListener autoBuyCheckedListener = null;
        AutoPurchaseSwitchViewModel viewModel = this.viewModel;
        String viewModelDescription = null;
        ObservableField<String> viewModelDescriptionJavaLangObjectAutoBuyTitle = null;
        boolean autoBuyEnabledGet = false;
        int rootVisibility = 0;
        boolean viewModelJavaLangObjectNull = false;
        ObservableBoolean autoBuyEnabledJavaLangObjectAutoBuyEnabled = null;
        ObservableBoolean viewModelIsInteractive = null;
        boolean viewModelIsInteractiveGet = false;
        AutoBuyClickListener autoBuyClickListener = null;

        // 0x3f is the union of all six bits.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Runs on bits 0x1, 0x10 or 0x20 and re-reads isSwitchChecked. A null model or null
            // field yields false, so the box is unchecked.
            if ((dirtyFlags & 0x31L) != 0) {

                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // read viewModel != null ? viewModel.isSwitchChecked : null
                autoBuyCheckedJavaLangObjectAutoBuyChecked = ((viewModelJavaLangObjectNull) ? (viewModel.isSwitchChecked) : (null));
                // read viewModel.isSwitchChecked.get()
                autoBuyCheckedGet = autoBuyCheckedJavaLangObjectAutoBuyChecked != null ? autoBuyCheckedJavaLangObjectAutoBuyChecked.get() : false;
                // Registering the possibly new field at index 0 replaces whatever was registered
                // there before; passing null only unregisters.
                updateRegistration(0, autoBuyCheckedJavaLangObjectAutoBuyChecked);
            }
            // isInteractive feeds two things: the check box visibility through
            // booleanToVisibility, and whether the root row is clickable.
            if ((dirtyFlags & 0x32L) != 0) {

                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // read viewModel.isInteractive
                viewModelIsInteractive = ((viewModelJavaLangObjectNull) ? (viewModel.isInteractive) : (null));
                // read viewModel.isInteractive.get()
                viewModelIsInteractiveGet = viewModelIsInteractive != null ? viewModelIsInteractive.get() : false;
                // read BindingAdapters.booleanToVisibility(viewModel.isInteractive.get())
                autoBuyVisibleViewVISIBLEViewGONE = BindingUtils.booleanToVisibility(viewModelIsInteractiveGet);

                if ((dirtyFlags & 0x32L) != 0) {
                    // With a null model autoBuyClickListener stays null, so the row is left with
                    // no click handler.
                    if (viewModelJavaLangObjectNull) {
                        // read createOnClickListener(viewModel)
                        autoBuyClickListener = (((mAutoBuyClickListener == null) ? (mAutoBuyClickListener = new AutoBuyClickListener()) : mAutoBuyClickListener)).setValue(viewModel);
                    }
                }
                updateRegistration(1, viewModelIsInteractive);
            }
            // isSwitchEnabled controls the whole row. A null model or field gives false, which
            // goes through booleanToVisibility like any other value.
            if ((dirtyFlags & 0x34L) != 0) {

                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // read viewModel != null ? viewModel.isSwitchEnabled : null
                autoBuyEnabledJavaLangObjectAutoBuyEnabled = ((viewModelJavaLangObjectNull) ? (viewModel.isSwitchEnabled) : (null));
                // read viewModel.isSwitchEnabled.get()
                autoBuyEnabledGet = autoBuyEnabledJavaLangObjectAutoBuyEnabled != null ? autoBuyEnabledJavaLangObjectAutoBuyEnabled.get() : false;
                // read BindingAdapters.booleanToVisibility(viewModel.isSwitchEnabled.get())
                rootVisibility = BindingUtils.booleanToVisibility(autoBuyEnabledGet);
                updateRegistration(2, autoBuyEnabledJavaLangObjectAutoBuyEnabled);
            }
            // description may be null even when a model is bound; a null text is passed straight
            // to setText.
            if ((dirtyFlags & 0x38L) != 0) {

                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // read viewModel != null ? viewModel.description : null
                viewModelDescriptionJavaLangObjectAutoBuyTitle = ((viewModelJavaLangObjectNull) ? (viewModel.description) : (null));
                // read viewModel.description.get()
                viewModelDescription = viewModelDescriptionJavaLangObjectAutoBuyTitle != null ? viewModelDescriptionJavaLangObjectAutoBuyTitle.get() : null;
                updateRegistration(3, viewModelDescriptionJavaLangObjectAutoBuyTitle);
            }
            // The checked-change listener depends only on which model is bound, so it is rebuilt
            // on 0x10 or 0x20 and never on a field-value change.
            if ((dirtyFlags & 0x30L) != 0) {

                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // read createOnCheckedListener(viewModel)
                    autoBuyCheckedListener = (((mAutoBuyCheckedListener == null) ? (mAutoBuyCheckedListener = new AutoBuyCheckedListener()) : mAutoBuyCheckedListener)).setValue(viewModel);
                }
            }
        }
        // Example: isSwitchChecked flips to true, so only 0x1 is set and only this setChecked
        // runs. The listeners, text and visibilities are left untouched.
        if ((dirtyFlags & 0x31L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBox, autoBuyCheckedGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Attaches the model's handler together with the inverse listener, so a user toggle
            // both calls onCheckedChanged and writes the new state into isSwitchChecked.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, (CompoundButton.OnCheckedChangeListener) autoBuyCheckedListener, mInverseCheckedListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, viewModelDescription);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.checkBox.setVisibility(autoBuyVisibleViewVISIBLEViewGONE);
            // The third argument sets clickability from isInteractive, so the row takes clicks
            // only while that flag is true.
            ViewBindingAdapter.setOnClick(this.mboundView0, autoBuyClickListener, viewModelIsInteractiveGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Shows or hides the entire row from isSwitchEnabled, independently of the check box
            // visibility set above.
            this.mboundView0.setVisibility(rootVisibility);
        }
    }
    /**
     * Forwards check changes to the bound model. setValue returns null for a null model, so the
     * caller installs no listener in that case.
     */
    public static class AutoBuyCheckedListener implements CompoundButton.OnCheckedChangeListener{
        private AutoPurchaseSwitchViewModel value;
        public AutoBuyCheckedListener setValue(AutoPurchaseSwitchViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
            this.value.onCheckedChanged(arg0, arg1); 
        }
    }
    /**
     * Forwards row clicks to the model's onToggleClick, using the same null-returning setValue
     * rule.
     */
    public static class AutoBuyClickListener implements View.OnClickListener{
        private AutoPurchaseSwitchViewModel value;
        public AutoBuyClickListener setValue(AutoPurchaseSwitchViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onToggleClick(arg0); 
        }
    }
}
