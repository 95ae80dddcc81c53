/*
 * Binds a pull-to-refresh list to AnchorCategorySubViewModel, taking the model's adapter and
 * load-more listener. It watches no observables, so the list updates only when setViewModel sets
 * bit 0x1 or invalidateAll sets bit 0x2. executeBindings consumes those bits and reapplies the
 * model's values.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;

public class PullListBindingImpl extends PullListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public PullListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the list itself is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private PullListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is registered, so onFieldChange returns false.
        super(bindingComponent, root, 0
                , (RadioPullToRefreshListView) bindings[0]
        );
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit, and only this bit applies the fixed pull mode.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 24 is the viewModel variable id; any other id returns false.
        if (24 == variableId) {
            setViewModel((AnchorCategorySubViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AnchorCategorySubViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        AnchorCategoryListAdapter viewModelAdapter = null;
        AnchorCategorySubViewModel viewModel = this.viewModel;
        RadioPullToRefreshListView.OnLoadMoreListener viewModelRefreshListener = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // Read once per bind, so a later change inside the model is not seen until
            // setViewModel or invalidateAll runs again. With a null model, both values stay null
            // and are applied as null.
            if (viewModel != null) {
                // read viewModel.refreshListener
                viewModelRefreshListener = viewModel.getRefreshListener();
                // read viewModel.adapter
                viewModelAdapter = viewModel.getAdapter();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // DISABLED is a constant, so it is set only on a full refresh and not on each model
            // change.
            RadioPullToRefreshListViewBindings.bindMode(this.listView, PullToRefreshBase.Mode.DISABLED);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // 0x3 means a new model or a full refresh.
            RadioPullToRefreshListViewBindings.bindAdapter(this.listView, viewModelAdapter);
            this.listView.setOnLoadMoreListener(viewModelRefreshListener);
        }
    }
}
