/*
 * Generated binding that copies the title and value texts of a header item view model into two
 * text views and keeps them current. A dirty mask records what changed: bit 1 for the title field,
 * bit 2 for the value field, bit 4 for a new item and bit 8 for a full invalidation. setData and
 * the observable-field callbacks set bits and request a rebind. executeBindings later takes and
 * clears the mask under the object's lock, then rewrites only the views whose bits are set.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CommentDetailBindingImpl extends CommentDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray SPARSE_INDEXES = null;

    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Starts with every bit set, but the constructor's invalidateAll then replaces it with 8
     * before any binding runs.
     */
    private long dirtyFlags = -1L;

    public CommentDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped from the root: index 0 is the root layout, 1 the name text and 2
        // the description text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, SPARSE_INDEXES));
    }

    private CommentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (TextView) bindings[1], (TextView) bindings[2]);
        this.nameText.setTag(null);
        this.descText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which leaves only the full-invalidation bit; both text
            // masks, 13 and 14, include that bit.
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 24 is the same id that setData passes to notifyPropertyChanged for the data variable;
        // any other id returns false, telling the caller it was not handled.
        if (24 == variableId) {
            this.setData((ActiveRecordHeaderViewModel.ActiveRecordHeaderItemViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setData(@Nullable ActiveRecordHeaderViewModel.ActiveRecordHeaderItemViewModel data) {
        this.data = data;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        // Slot 0 is the title field and slot 1 the value field, matching the updateRegistration
        // calls in executeBindings.
        switch (localFieldId) {
            case 0:
                result = this.onChangeNameField((ObservableField<String>) object, fieldId);
                break;
            case 1:
                result = this.onChangeDescField((ObservableField<String>) object, fieldId);
        }
        return result;
    }

    private boolean onChangeNameField(ObservableField<String> pName, int fieldId) {
        boolean changed = false;
        // Only fieldId 0 sets the title bit; any other id is ignored and reported as unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            changed = true;
        }

        return changed;
    }

    private boolean onChangeDescField(ObservableField<String> pDesc, int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            changed = true;
        }

        return changed;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the mask under the lock means changes that arrive during the
            // pass set new bits and cause another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ActiveRecordHeaderViewModel.ActiveRecordHeaderItemViewModel data = this.data;
        String nameStr;
        String descStr;

        if ((15L & dirtyFlags) != 0L) {
            // 13 is bits 1, 4 and 8, so the title is re-read when its field changed, the item was
            // replaced or everything was invalidated. Registering the current field also moves the
            // listener off the previous item's field.
            if ((13L & dirtyFlags) != 0L) {
                ObservableField<String> nameField = null;
                if (data != null) {
                    nameField = data.getTitleText();
                }

                updateRegistration(0, nameField);
                nameStr = null;
                if (nameField != null) {
                    nameStr = nameField.get();
                }
            } else {
                nameStr = null;
            }

            // 14 is bits 2, 4 and 8; for example, a value-field change alone gives mask 2, and
            // since 2 & 13 is 0, only the description is refreshed.
            if ((14L & dirtyFlags) != 0L) {
                ObservableField<String> descField = null;
                if (data != null) {
                    descField = data.getValueText();
                }

                updateRegistration(1, descField);
                descStr = null;
                if (descField != null) {
                    descStr = descField.get();
                }
            } else {
                descStr = null;
            }
        } else {
            descStr = nameStr = null;
        }

        if ((13L & dirtyFlags) != 0L) {
            // A null item or null field gives a null string, which clears the text.
            TextViewBindingAdapter.setText(this.nameText, nameStr);
        }

        if ((14L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.descText, descStr);
        }
    }
}
