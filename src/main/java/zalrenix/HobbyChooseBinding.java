/*
 * Concrete binding for the hobby choosing screen. The setters record dirty bits (2 activity, 4
 * category fragment, 8 view model; 16 is a full invalidation) and request a rebind.
 * executeBindings then hands the view model and fragment to the included item binding, attaches
 * the identity click listener and runs the included binding's pending work in the same pass.
 * Invalidation, pending-binding checks and the lifecycle owner are forwarded to the included
 * binding. A click on the identity view asks the activity to show its identity choosing fragment.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;
import com.tencent.radio.setting.hobby.HobbyChooseActivity;
import com.tencent.radio.setting.hobby.ui.CategorySelectFragment;

public class HobbyChooseBinding extends HobbyChooseBaseBinding implements ClickHandler.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final View.OnClickListener callback1;
    private long dirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        // Six views are bound. View 1 includes the view_hobby_item_container layout, whose binding
        // lands at index 3; the title and description views are found by id at indices 4 and 5.
        IncludedLayouts includedLayouts = new IncludedLayouts(6);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"view_hobby_item_container"}, new int[]{3}, new int[]{R.layout.view_hobby_item_container});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_desc, 5);
    }

    public HobbyChooseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private HobbyChooseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor: included item 3, scroll view 1, description
        // 5, identity view 2, title 4. The single local slot, 0, is the included binding itself.
        super(bindingComponent, root, 1, (HobbyItemsBaseBinding) bindings[3], (ScrollView) bindings[1], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[4]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scrollView.setTag(null);
        this.identityView.setTag(null);
        setRootTag(root);
        this.callback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        // The included binding is invalidated too, so both are fully rebound on the next pass.
        this.includedItem.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either this binding or the included one still has unapplied
        // changes.
        return this.includedItem.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 17, 5 and 24 go to the activity, category fragment and view model setters; any other
        // id returns false.
        if (17 == variableId) {
            setActivity((HobbyChooseActivity) variable);
        } else if (5 == variableId) {
            setCategoryFragment((CategorySelectFragment) variable);
        } else if (24 == variableId) {
            setViewModel((HobbyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable HobbyChooseActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // Bit 2 drives no view update in executeBindings; the stored activity is read only
            // when the identity view is clicked.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setCategoryFragment(@Nullable CategorySelectFragment CategoryFragment) {
        this.mCategoryFragment = CategoryFragment;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable HobbyViewModel viewModel) {
        this.mHobbyViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so its observers follow the same
        // lifecycle.
        this.includedItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Slot 0 is the included binding, so a whole-value change on it (fieldId 0) sets bit 1 and
        // returns true.
        return onChangeIncludedItem((HobbyItemsBaseBinding) object, fieldId);
    }

    private boolean onChangeIncludedItem(HobbyItemsBaseBinding IncludedItem, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HobbyChooseActivity vActivity = this.mActivity;
        CategorySelectFragment vCategoryFragment = this.mCategoryFragment;
        HobbyViewModel hobbyViewModel = this.mHobbyViewModel;
        // Mask 24 is view model or full invalidation and mask 20 is fragment or full invalidation,
        // so each value is pushed down only when it, or everything, changed.
        if ((24 & dirtyFlags) != 0) {
            this.includedItem.setViewModel(hobbyViewModel);
        }
        if ((20 & dirtyFlags) != 0) {
            this.includedItem.setFragment(vCategoryFragment);
        }
        if ((16 & dirtyFlags) != 0) {
            this.identityView.setOnClickListener(this.callback1);
        }
        // Runs the included binding's pending bindings now, so its views reflect the values just
        // handed to it within this same pass.
        executeBindingsOn(this.includedItem);
    }

    @Override // ClickHandler.ClickCallback
    public final void onItemClick(int position, View v) {
        HobbyChooseActivity vActivity = this.mActivity;
        boolean vActivityJavaLangObjectNull = vActivity != null;
        if (vActivityJavaLangObjectNull) {
            vActivity.showIdentityChooseFragment();
        }
    }
}
