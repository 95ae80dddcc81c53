/*
 * Binds a LevelUpViewModel's adapter to a CustomGridView inside a LinearLayout root. It watches no
 * observables, so the grid is refreshed only when setViewModel replaces the model or invalidateAll
 * forces a full rebind. Either one sets a dirty bit and requests a rebind, which executeBindings
 * then applies.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.CustomGridView;

public class GridBinding extends AbstractGridBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @NonNull
    private final CustomGridView mGrid;
    /**
     * Bit 1 means the model was replaced and bit 2 means a full rebind; mask 3 in executeBindings
     * covers both.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mRoot;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    public GridBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // Two views are mapped: index 0 the root layout and index 1 the grid.
        this(component, view, mapBindings(component, view, 2, GridBinding.INCLUDES, GridBinding.VIEWS_WITH_IDS));
    }

    private GridBinding(DataBindingComponent component, View view, Object[] bindings) {
        // A localFieldCount of 0 matches onFieldChange returning false: there are no observable
        // slots.
        super(component, view, 0);
        this.mDirtyFlags = -1;
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mGrid = (CustomGridView) bindings[1];
        this.mGrid.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = null;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces the first executeBindings to set the grid adapter, even before any
            // model exists.
            this.mDirtyFlags = 2;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = this.mDirtyFlags != 0 ? true : false;
            return pending;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Accepts only id 24, the id that setViewModel notifies; other ids return false.
        if (24 == variableId) {
            this.setViewModel(((LevelUpViewModel) variable));
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setViewModel(@Nullable LevelUpViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered through updateRegistration, so there is never a field change to
        // report.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        LevelUpViewModel.LevelTaskAdapter adapter;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are read and cleared together under the lock, so a model set during the pass
            // schedules another pass.
            this.mDirtyFlags = 0;
        }

        adapter = null;
        LevelUpViewModel viewModel = this.mViewModel;
        // Example: setViewModel(null) sets bit 1, adapter stays null, and the grid's adapter is
        // cleared.
        if ((dirtyFlags & 3) != 0) {
            if (viewModel != null) {
                // adapter is a plain field read at bind time; replacing it on the same model has
                // no effect until the model is set again or the binding is invalidated.
                adapter = viewModel.adapter;
            }
        }

        if ((dirtyFlags & 3) != 0) {
            this.mGrid.setAdapter(adapter);
        }
    }
}
