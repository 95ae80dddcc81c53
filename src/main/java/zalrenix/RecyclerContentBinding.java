/*
 * Configures a RecyclerView root from a RowCategoryPicVM by applying the model's adapter,
 * layoutManager and decoration together whenever the model is replaced or the binding is
 * invalidated. Nothing is registered as an observer, so onFieldChange never asks for a rebind.
 * Later changes to those model fields take effect only when setModel or invalidateAll runs again.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerContentBinding extends RecyclerBinding5 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public RecyclerContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private RecyclerContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[0]);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (24 == variableId) {
            setModel((RowCategoryPicVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 marks the model as replaced, and 24 is the id that setVariable routes here.
     */
    @Override
    public void setModel(@Nullable RowCategoryPicVM Model) {
        this.model = Model;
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
        RowCategoryPicVM.CategoryPictureAdapter modelAdapter = null;
        RowCategoryPicVM model = this.model;
        GridLayoutManager modelLayoutManager = null;
        MarginDecoration modelDecoration = null;

        // 0x3 covers both bits, so either a new model or a full invalidate applies all three
        // values. With a null model, the adapter, layout manager and decoration are all set to
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                modelAdapter = model.adapter;
                modelLayoutManager = model.layoutManager;
                modelDecoration = model.decoration;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerView.setAdapter(modelAdapter);
            this.recyclerView.setLayoutManager(modelLayoutManager);
            RecyclerViewBindings.bindItemDecoration(this.recyclerView, modelDecoration);
        }
    }
}
