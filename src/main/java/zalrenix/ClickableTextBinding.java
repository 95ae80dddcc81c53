/*
 * Binds a ClickableTextViewModel to a single text view inside a FrameLayout root. The model's
 * title becomes the text, its visibility value becomes the root's visibility, and the model itself
 * serves as the root's click listener. Field observers and setModel only set dirty bits under the
 * lock and schedule a rebind: 0x1 title, 0x2 visibility, 0x4 model, 0x8 full invalidate.
 * executeBindings then consumes these bits and updates only the matching views.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ClickableTextBinding extends TextOnlyBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ClickableTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two binding slots: 0 is the FrameLayout root and 1 is the title text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ClickableTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 holds the title ObservableField and slot 1 the visibility
        // ObservableInt.
        super(bindingComponent, root, 2, (TextView) bindings[1]);
        this.titleView.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
            setModel((ClickableTextViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x4 is in every mask of executeBindings, so a new model re-reads both fields and also
     * rebinds the click listener.
     */
    @Override
    public void setModel(@Nullable ClickableTextViewModel Model) {
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeModelVisibility((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelTitle(ObservableField<String> modelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelVisibility(ObservableInt modelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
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
        ObservableField<String> modelTitle = null;
        String modelTitleGet = null;
        ClickableTextViewModel model = this.model;
        ObservableInt modelVisibility = null;
        int modelVisibilityGet = 0;

        // Each inner mask is one field bit plus 0xc: 0xd covers the title and 0xe the visibility.
        // For example, a visibility change alone sets 0x2, so only the visibility branch runs and
        // the text is left as it is.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (model != null) {
                    modelTitle = model.title;
                }
                updateRegistration(0, modelTitle);

                if (modelTitle != null) {
                    modelTitleGet = modelTitle.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (model != null) {
                    modelVisibility = model.visibility;
                }
                updateRegistration(1, modelVisibility);

                if (modelVisibility != null) {
                    modelVisibilityGet = modelVisibility.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, modelTitleGet);
        }
        // The model is itself the listener and is replaced only on a new model or a full
        // invalidate; a null model clears the listener.
        if ((dirtyFlags & 0xcL) != 0) {
            this.rootLayout.setOnClickListener(model);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // With a null model or field, the root gets 0, which is the value of View.VISIBLE.
            this.rootLayout.setVisibility(modelVisibilityGet);
        }
    }
}
