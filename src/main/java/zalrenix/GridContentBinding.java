/*
 * Binds a StyleCategoryViewModel to a CustomGridView that is itself the layout root. The model's
 * categories adapter is set on the grid, and the integer held in its visibility ObservableInt is
 * passed to ViewBindings.bindMarginTop. An observer on that ObservableInt sets bit 0x1, setModel
 * sets 0x2 and invalidateAll sets 0x4. executeBindings consumes these bits under the lock.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.CustomGridView;

public class GridContentBinding extends GridBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public GridContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private GridContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, slot 0, for the model's visibility ObservableInt, and
        // bindings[0] is the grid, which is also the root.
        super(bindingComponent, root, 1, (CustomGridView) bindings[0]);
        this.gridView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
            setModel((StyleCategoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable StyleCategoryViewModel Model) {
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelColumns((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelColumns(ObservableInt modelColumns, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelColumns = 0;
        ObservableInt modelColumnsGet = null;
        CategoryStyleAdapter modelCategories = null;
        StyleCategoryViewModel model = this.model;

        // 0x7 is every bit, so the margin value is re-read on any change, including a change to
        // the ObservableInt alone. With a null model the registration is dropped and 0 is passed
        // on.
        if ((dirtyFlags & 0x7L) != 0) {
            if (model != null) {
                modelColumnsGet = model.visibility;
            }
            updateRegistration(0, modelColumnsGet);

            if (modelColumnsGet != null) {
                modelColumns = modelColumnsGet.get();
            }
        }
        // The adapter is not observable, so it is re-read only on a new model (0x2) or a full
        // invalidate (0x4); a lone 0x1 leaves it alone. A null model sets a null adapter.
        if ((dirtyFlags & 0x6L) != 0) {
            if (model != null) {
                modelCategories = model.categories;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindings.bindMarginTop(this.gridView, modelColumns);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.gridView.setAdapter(modelCategories);
        }
    }
}
