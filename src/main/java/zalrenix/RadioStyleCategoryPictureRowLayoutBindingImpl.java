package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.BR;

/**
 * A grid of category pictures whose layout manager, decoration and adapter come from the RowCategoryPicVM.
 */
public class RadioStyleCategoryPictureRowLayoutBindingImpl extends RowCategoryPicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    static {
        sIncludes = null;
    }

    @NonNull
    private final FrameLayout rootView;
    // bit 0: a variable or a watched observable changed; every view is rebound
    private long mDirtyFlags = -1;
    @Nullable
    private RecyclerView.ItemDecoration mBoundDecoration;

    public RadioStyleCategoryPictureRowLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RadioStyleCategoryPictureRowLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        this.recyclerView.setTag(null);
        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        return false;
    }

    @Override
    public void setModel(@Nullable RowCategoryPicVM model) {
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR._all);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        if (model != null && this.recyclerView.getAdapter() != model.adapter) {
            this.recyclerView.setLayoutManager(model.layoutManager);
            if (mBoundDecoration != null) {
                this.recyclerView.removeItemDecoration(mBoundDecoration);
            }
            this.recyclerView.addItemDecoration(model.decoration);
            mBoundDecoration = model.decoration;
            this.recyclerView.setAdapter(model.adapter);
        }
    }
}
