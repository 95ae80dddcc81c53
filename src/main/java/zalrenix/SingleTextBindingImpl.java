/*
 * Binds the single-text layout so its root TextView shows the item's categoryName. setItem and
 * invalidateAll set dirty bits and schedule a rebind; executeBindings reads categoryName, observes
 * it so later set calls mark bit 0x1 through onFieldChange, and writes the text. Any of the three
 * bits reruns the same read and write.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SingleTextBindingImpl extends SingleTextBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 categoryName changed, 0x2 item replaced, 0x4 full rebind. The starting -1 is
     * replaced by 0x4 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L ;
    static {
        // No included layouts and no id-only views, so mapBindings fills one slot, the root
        // TextView.
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    
    public SingleTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(
            bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SingleTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[0] //titleView;
            );
        // Clears the binding tag read by mapBindings; setRootTag then links the root view to this
        // binding.
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with the full-rebind bit, which the 0x7 masks in
                // executeBindings include.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 24 is accepted, as the item; any other id returns false and stores
        // nothing.
        if (24 == variableId) {
            setItem((CategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable CategoryViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set before requestRebind so the scheduled executeBindings reads the new
            // item.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemText((ObservableField<CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemText(ObservableField<CharSequence> ItemText, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField.set reports; other ids return
        // false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence itemTextGet = null;
        CategoryViewModel Item = this.mItem;

        // 0x7 covers every bit, so each pass rereads categoryName; a null item or null field
        // leaves the text null.
        if ((dirtyFlags & 0x7L) != 0) {
                ObservableField<CharSequence> itemText;
                if (Item != null) {
                    itemText = Item.categoryName;
                } else {
                    itemText = null;
                }
                // Moves observer id 0 to the current item's categoryName, or drops it for null, so
                // replacing the item stops updates from the old one.
                updateRegistration(0, itemText);
                if (itemText != null) {
                    itemTextGet = itemText.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, itemTextGet);
        }
    }
}
