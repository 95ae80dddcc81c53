/*
 * Binds a layout whose only indexed view is a RecyclerView to a SoundPanelPresenter, taking the
 * adapter and layout manager from the presenter. There are no observables. Bit 1 marks a new
 * presenter and bit 2 a full refresh. executeBindings reapplies both values whenever either bit is
 * set.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerListBinding3 extends RecyclerBaseBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        // With no id table and no included layouts, mapBindings fills the single slot on its own.
        viewsWithIds = null;
    }

    public RecyclerListBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }

    private RecyclerListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (RecyclerView) bindings[0]);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 marks a full refresh; it falls under the mask 3 that executeBindings tests.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (24 == variableId) {
            setListModel((SoundPanelPresenter) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setListModel(@Nullable SoundPanelPresenter listModel) {
        this.listModel = listModel;
        synchronized (this) {
            // Bit 1 alone is enough, because executeBindings tests bits 1 and 2 together.
            this.dirtyFlags |= 1L;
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
        long dirtyFlags;
        RecyclerView.Adapter adapter = null;
        RecyclerView.LayoutManager layoutManager = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SoundPanelPresenter listModel = this.listModel;
        // With no presenter, both values stay null. The block below still runs, so clearing the
        // presenter sets a null adapter and a null layout manager on the list.
        if (!((3 & dirtyFlags) == 0 || listModel == null)) {
            layoutManager = listModel.getLayoutManager();
            adapter = listModel.getAdapter();
        }
        if ((dirtyFlags & 3) != 0) {
            this.recyclerView.setAdapter(adapter);
            this.recyclerView.setLayoutManager(layoutManager);
        }
    }
}
