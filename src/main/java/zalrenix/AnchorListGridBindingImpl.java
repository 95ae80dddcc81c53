/*
 * Binds one row of three anchor cells to a recommend-users view model. Setters and change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later snapshots
 * those bits, reads the view model's item list, hands entries 0, 1 and 2 to the three included
 * cell bindings, and then runs the cells' own bindings.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;

public class AnchorListGridBindingImpl extends AnchorListGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root layout, and slots 1 to 3 receive the three included copies of the
        // item layout, which the constructor casts into firstItem, secondItem and thirdItem.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"radio_anchor_list_grid_item", "radio_anchor_list_grid_item",
                        "radio_anchor_list_grid_item"}
                , new int[]{1, 2, 3}
                , new int[]{R.layout.radio_anchor_list_grid_item, R.layout.radio_anchor_list_grid_item,
                        R.layout.radio_anchor_list_grid_item});
        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1, 0x2 and 0x8 are changes in the three cells, 0x4 is the observed item list, 0x10
     * is a new view model and 0x20 is a full invalidation; the starting -1 is replaced by the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final LinearLayout rootLayout;

    public AnchorListGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AnchorListGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (AnchorListGridItemBinding) bindings[1]
                , (AnchorListGridItemBinding) bindings[2]
                , (AnchorListGridItemBinding) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so other pending bits are dropped; 0x20 lies inside
            // the 0x34 mask, so the next pass rereads the list and resets all three cells.
            mDirtyFlags = 0x20L;
        }
        // The cells are invalidated too, so a full rebind also rewrites every view inside them.
        this.firstItem.invalidateAll();
        this.secondItem.invalidateAll();
        this.thirdItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.firstItem.hasPendingBindings()) {
            return true;
        }
        if (this.secondItem.hasPendingBindings()) {
            return true;
        }
        if (this.thirdItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 24 is the only one accepted; any other id returns false so the caller knows
        // it was ignored.
        if (24 == variableId) {
            setViewModel((RecommendUsersViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RecommendUsersViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Sets the given lifecycleOwner on all the child data binding classes.
     *
     * @param lifecycleOwner LifecycleOwner passed on to the included item bindings
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.firstItem.setLifecycleOwner(lifecycleOwner);
        this.secondItem.setLifecycleOwner(lifecycleOwner);
        this.thirdItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the registration slots: 0, 1 and 3 are the cell bindings, and 2
        // is the item list registered in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeFirstItem((AnchorListGridItemBinding) object, fieldId);
            case 1:
                return onChangeSecondItem((AnchorListGridItemBinding) object, fieldId);
            case 2:
                return onChangeItems((ObservableList<AnchorListItemViewModel>) object, fieldId);
            case 3:
                return onChangeThirdItem((AnchorListGridItemBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFirstItem(AnchorListGridItemBinding firstItem, int fieldId) {
        // fieldId 0 stands for a change of the observed object as a whole; any other id returns
        // false and marks nothing dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondItem(AnchorListGridItemBinding secondItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItems(ObservableList<AnchorListItemViewModel> items, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeThirdItem(AnchorListGridItemBinding thirdItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Bits are copied and cleared under the lock, so a change that arrives while binding
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AnchorListItemViewModel viewModelFirstItem = null;
        AnchorListItemViewModel viewModelThirdItem = null;
        AnchorListItemViewModel viewModelSecondItem = null;
        ObservableList<AnchorListItemViewModel> viewModelItems1 = null;
        RecommendUsersViewModel viewModel = this.viewModel;

        // 0x34 covers the list, the view model and full invalidation; for example, setViewModel
        // sets 0x10, and 0x10 & 0x34 is non-zero, so the list is read again, while a change only
        // inside a cell (0x1, 0x2, 0x8) skips this.
        if ((dirtyFlags & 0x34L) != 0) {


            if (viewModel != null) {
                // read viewModel.items
                viewModelItems1 = viewModel.getItems();
            }
            // Registering null when there is no view model or no list drops the observer on the
            // previous list.
            updateRegistration(2, viewModelItems1);


            // getFromList returns null for an index past the end, so a list of two items gives the
            // third cell a null view model.
            if (viewModelItems1 != null) {
                // read viewModel.items.get(1)
                viewModelSecondItem = getFromList(viewModelItems1, 1);
                // read viewModel.items.get(0)
                viewModelFirstItem = getFromList(viewModelItems1, 0);
                // read viewModel.items.get(2)
                viewModelThirdItem = getFromList(viewModelItems1, 2);
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.firstItem.setViewModel(viewModelFirstItem);
            this.secondItem.setViewModel(viewModelSecondItem);
            this.thirdItem.setViewModel(viewModelThirdItem);
        }
        // The cells are bound last so they pick up the view models set just above in the same
        // pass.
        executeBindingsOn(this.firstItem);
        executeBindingsOn(this.secondItem);
        executeBindingsOn(this.thirdItem);
    }
}
