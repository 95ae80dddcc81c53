/*
 * Binds a single-text row to a GiftQuantityLabelViewModel and shows its quantity label in
 * titleView. The model is set through setVariable or setViewModel, and the label field is observed
 * in slot 0. Either change sets a dirty bit and requests a rebind, after which executeBindings
 * re-reads the label, re-registers the observer and writes the text.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextItemBinding3 extends TextLinearBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public TextItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No views are mapped by id, so both come from the layout's binding tags: slot 0 is the
        // root LinearLayout and slot 1 the title view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TextItemBinding3(DataBindingComponent bindingComponent, View root,
                             @NonNull Object[] bindings) {
        super(bindingComponent, root, 1, (LinearLayout) bindings[0], (TextView) bindings[1]);
        this.layoutRoot.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 marks a full invalidation, 0x2 a new model and 0x1 a label change.
            mDirtyFlags = 4L;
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
        boolean variableSet = true;
        // Only variable id 24 is accepted. The cast throws ClassCastException if a non-null value
        // of another type is passed.
        if (24 == variableId) {
            setViewModel((GiftQuantityLabelViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable GiftQuantityLabelViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        // Only field id 0 sets the label bit.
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
        String titleData = null;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        GiftQuantityLabelViewModel viewModel = mViewModel;
        // dirty flag decode
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> titleGet;
            // read viewModel.title
            if (viewModel != null) {
                titleGet = viewModel.getQuantityLabel();
            } else {
                titleGet = null;
            }
            // Slot 0 is re-pointed at the current label field, or detached when the model or field
            // is null; in that case the text is set to null.
            updateRegistration(0, titleGet);
            if (titleGet != null) {
                titleData = titleGet.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
                    // viewModel.title.get()
                    TextViewBindingAdapter.setText(this.titleView, titleData);
                }
    }
}
