/*
 * Binds a settings row, a ConstraintLayout root holding two text views, to a
 * RadioSettingItemViewModel. Setting the view model, or a change to its observed enabled flag or
 * text field, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the lock and refreshes only the affected views. Bit 0x1 is the enabled
 * flag, 0x2 the text field, 0x4 the view model and 0x8 a full invalidation. The masks 0xd, 0xe and
 * 0xc choose whether root visibility, the second text or the click listener is rewritten.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.radio.R;

public class AccountManagerItemBinding extends TwoTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the arrow view is found by id. It fills slot 2 of the bindings array, and the
        // constructor passes that slot on as firstTextView.
        sViewsWithIds.put(R.id.account_manager_arrow, 2);
    }
    // listeners
    private ArrowClickListener mClickListener;
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout layoutRoot;

    public AccountManagerItemBinding(@Nullable DataBindingComponent bindingComponent,
                                     @NonNull View root){
        // mapBindings collects three views into an array: slot 0 is the root, slot 1 the second
        // text view and slot 2 the arrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AccountManagerItemBinding(DataBindingComponent bindingComponent, View root,
                                      @NonNull Object[] bindings) {
        // The local field count of 2 reserves observer slots 0 and 1, which executeBindings uses
        // for the enabled flag and the text field.
        super(bindingComponent, root, 2, (TextView) bindings[2], (TextView) bindings[1]);
        this.secondTextView.setTag(null);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 24 is handled. Any other id returns false, telling the caller that this
        // binding ignores it.
        if (24 == variableId) {
            setViewModel((RadioSettingItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RadioSettingItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers match the updateRegistration calls in executeBindings, so slot 0
                // reaches the enabled handler and slot 1 the text handler.
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEnabled(ObservableBoolean Enabled, int fieldId) {
        // Only field id 0, meaning the whole observable changed, marks the row dirty; any other id
        // is reported as not handled.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeText(ObservableField<String> Text, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a change that arrives during
            // this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean enabledGet = null;
        RadioSettingItemViewModel viewModel = mViewModel;
        int enabledEnabledVisibilityGone;
        String secondTextData;
        ArrowClickListener viewModelClickListener;
        // dirty flag decode
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel.enabled
                if (viewModel != null) {
                    enabledGet = viewModel.getEnabled();
                }
                // Registering slot 0 each time moves the observer to the current
                // ObservableBoolean, or drops it when the view model is null. A null model or flag
                // then counts as false.
                updateRegistration(0, enabledGet);
                enabledEnabledVisibilityGone = BindingUtils.booleanToVisibility(enabledGet != null ? enabledGet.get() : false);
            } else {
                enabledEnabledVisibilityGone = 0;
            }
            // For example, a text-only change leaves 0x2. Since 0x2 & 0xe is non-zero the text is
            // re-read, while 0x2 & 0xd and 0x2 & 0xc are zero, so visibility and the listener stay
            // as they were.
            if ((dirtyFlags & 0xeL) != 0) {
                // read viewModel.secondText
                ObservableField<String> secondTextGet;
                if (viewModel != null) {
                    secondTextGet = viewModel.getTextField();
                } else {
                    secondTextGet = null;
                }
                updateRegistration(1, secondTextGet);
                if (secondTextGet != null) {
                    secondTextData = secondTextGet.get();
                } else {
                    secondTextData = null;
                }
            } else {
                secondTextData = null;
            }
            // The listener depends only on the view model, so it is rebuilt only for bits 0x4 or
            // 0x8. A null view model yields a null listener, which clears the root's click
            // handler.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                // the click listener is created once and rebound to the current view model
                ArrowClickListener listener;
                // One ArrowClickListener is kept for the life of the binding and re-pointed at
                // each new view model rather than allocated on every pass.
                if (mClickListener == null) {
                    listener = new ArrowClickListener();
                    mClickListener = listener;
                } else {
                    listener = mClickListener;
                }
                viewModelClickListener = listener.bind(viewModel);
            } else {
                viewModelClickListener = null;
            }
        } else {
            viewModelClickListener = null;
            enabledEnabledVisibilityGone = 0;
            secondTextData = null;
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
                    // viewModel.secondText != null ? viewModel.secondText.get() : null
                    TextViewBindingAdapter.setText(this.secondTextView, secondTextData);
                }
        if ((dirtyFlags & 0xcL) != 0) {
                    this.layoutRoot.setOnClickListener(viewModelClickListener);
                }
        if ((dirtyFlags & 0xdL) != 0) {
                    this.layoutRoot.setVisibility(enabledEnabledVisibilityGone);
                }
    }
    // Listener Stub Implementations
    public static class ArrowClickListener implements View.OnClickListener {
        private RadioSettingItemViewModel value;

        public ArrowClickListener bind(RadioSettingItemViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the click handler instead of
            // installing a listener that has nothing to forward to.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.dispatchClick(arg0);
        }
    }
}
