/*
 * Binds an AnthologyData view model to a dialog item row: its observable itemTitle goes to
 * titleView and its observable itemVisible sets the root layout's visibility. Setting the view
 * model, or a change in either observable, ORs a bit into mDirtyFlags under the instance lock.
 * executeBindings takes and clears the bits and updates only the views whose masks they hit. The
 * two observables use registration slots 0 and 1, which onFieldChange maps back to bits 0x1 and
 * 0x2.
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

public class BuyDialogItemBindingImpl extends RadioBuyItemFooterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps three view ids to binding slots 2, 3 and 4 so mapBindings can place those views by
        // id, while slots 0 and 1 are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buy_dialog_item_title, 2);
        sViewsWithIds.put(R.id.buy_dialog_item_content1, 3);
        sViewsWithIds.put(R.id.buy_dialog_item_content2, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public BuyDialogItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BuyDialogItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots used in executeBindings. The four text views are
        // passed from slots 1, 3, 4 and 2, in the order the superclass constructor takes them.
        super(bindingComponent, root, 2
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 alone matches 0x1b, 0x19 and 0x1a, so the first pass reads and applies both
                // observables.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 37 goes to setPosition and id 24 to setViewModel; any other id returns false. A null
        // value for id 37 throws a NullPointerException when it is unboxed to int.
        if (37 == variableId) {
            setPosition(((Integer) variable));
        }
        else if (24 == variableId) {
            setViewModel((AnthologyData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the int into value only: it sets no dirty bit and requests no rebind, so
     * executeBindings reads nothing from it.
     */
    public void setPosition(int Position) {
        this.value = Position;
    }
    @Override
    public void setViewModel(@Nullable AnthologyData ViewModel) {
        // Bit 0x8 is in both the title mask 0x19 and the visibility mask 0x1a. A new view model,
        // or null, therefore re-reads and re-registers both observables.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeItemVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemTitle(ObservableField<String> ItemTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemVisible(ObservableBoolean ItemVisible, int fieldId) {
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
        // Taking and clearing the flags under one lock keeps any bits set during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelItemTitleGet = null;
        boolean viewModelItemVisibleGet = false;
        int viewModelItemVisibleViewBooleanToVisibility = 0;
        ObservableField<String> viewModelItemTitle = null;
        ObservableBoolean viewModelItemVisible = null;
        AnthologyData viewModel = this.viewModel;

        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    // A null view model leaves the title observable null, so slot 0 is registered
                    // to nothing and the text is set to null.
                    if (viewModel != null) {
                        // read viewModel.itemTitle
                        viewModelItemTitle = viewModel.itemTitle;
                    }
                    updateRegistration(0, viewModelItemTitle);


                    if (viewModelItemTitle != null) {
                        // read viewModel.itemTitle.get()
                        viewModelItemTitleGet = viewModelItemTitle.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemVisible
                        viewModelItemVisible = viewModel.itemVisible;
                    }
                    updateRegistration(1, viewModelItemVisible);


                    if (viewModelItemVisible != null) {
                        // read viewModel.itemVisible.get()
                        viewModelItemVisibleGet = viewModelItemVisible.get();
                    }
                // read BindingUtils.booleanToVisibility(viewModel.itemVisible.get())
                viewModelItemVisibleViewBooleanToVisibility = BindingUtils.booleanToVisibility(viewModelItemVisibleGet);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, viewModelItemTitleGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.rootLayout.setVisibility(viewModelItemVisibleViewBooleanToVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.itemTitle
        flag 1 (0x2L): viewModel.itemVisible
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
