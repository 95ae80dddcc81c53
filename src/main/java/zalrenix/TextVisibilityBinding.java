/*
 * Binds a MemberDiscountViewModel's discount text and discount visibility to one TextView inside a
 * constraint layout. In mDirtyFlags, bits 0x1 and 0x2 mark changes in the text and visibility
 * observables, 0x4 a replaced view model and 0x8 a full refresh. Setters and onFieldChange only
 * set bits and request a rebind. executeBindings takes the bits under the lock, re-reads and
 * re-registers only the observables whose mask matches, then sets the root's visibility and the
 * text.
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

public class TextVisibilityBinding extends BindableItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView textView;

    public TextVisibilityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two mapped slots: 0 is the root layout and 1 is the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }
    private TextVisibilityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots: 0 for the discount text and 1 for the discount visible flag.
        super(bindingComponent, root, 2
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, replacing its all-ones value with 0x8 so the first
        // pass binds both the text and the visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // 24 is the only variable ID handled; any other ID returns false and leaves mViewModel
        // unchanged.
        if (24 == variableId) {
            setViewModel((MemberDiscountViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MemberDiscountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks, 0xd and 0xe, so a new view model refreshes both the text and
            // the visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // IDs 0 and 1 match the slots passed to updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDiscountText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelDiscountVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDiscountText(ObservableField<String> ViewModelDiscountText, int fieldId) {
        // Only fieldId 0 marks the text dirty; other IDs return false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDiscountVisible(ObservableBoolean ViewModelDiscountVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps any change that arrives during the pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelDiscountText = null;
        String viewModelDiscountTextValue = null;
        MemberDiscountViewModel viewModel = mViewModel;
        int viewModelDiscountVisibleInt;
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd = 0x8 | 0x4 | 0x1, so the text is re-read on a full refresh, a new view model or
            // a text change; flags of 0x2 alone skip it.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelDiscountText = viewModel.getDiscountText();
                }
                // Registering null when the view model is null clears the earlier observation in
                // slot 0.
                updateRegistration(0, viewModelDiscountText);
                if (viewModelDiscountText != null) {
                    viewModelDiscountTextValue = viewModelDiscountText.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableBoolean viewModelDiscountVisible;
                if (viewModel != null) {
                    viewModelDiscountVisible = viewModel.getDiscountVisible();
                } else {
                    viewModelDiscountVisible = null;
                }
                updateRegistration(1, viewModelDiscountVisible);
                // With no view model or no flag, visibility is computed from false.
                viewModelDiscountVisibleInt = BindingUtils.booleanToVisibility(
                        viewModelDiscountVisible != null ? viewModelDiscountVisible.get() : false);
            } else {
                // This fallback of 0 is never applied, because the visibility write below uses the
                // same 0xe mask.
                viewModelDiscountVisibleInt = 0;
            }
        } else {
            viewModelDiscountTextValue = null;
            viewModelDiscountVisibleInt = 0;
        }

        if ((dirtyFlags & 0xeL) != 0) {
            // The visible flag shows or hides the whole root layout, not only the text.
            this.rootLayout.setVisibility(viewModelDiscountVisibleInt);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.textView, viewModelDiscountTextValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
