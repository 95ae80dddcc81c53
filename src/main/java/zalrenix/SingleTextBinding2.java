/*
 * Binds a single TextView root to a CategorySubViewModel: the view shows data.title, hides or
 * shows itself through BindingUtils.emptyToGone of that title, and uses the view model itself as
 * its click listener. setData, invalidateAll and a change of data.title only set bits in
 * dirtyFlags and request a rebind; executeBindings later clears them and updates just what they
 * cover.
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

public class SingleTextBinding2 extends BaseBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    
    /**
     * 0x1 means data.title changed, 0x2 a new data object and 0x4 a full invalidate; the -1 start
     * value is replaced by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;
    
    public SingleTextBinding2(@Nullable DataBindingComponent bindingComponent,
                               @NonNull View root) {
        // One view is mapped, the root itself, which is the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }

    private SingleTextBinding2(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[0]);
        this.textView.setTag(null);
        
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the data variable id; any other id returns false and leaves data as it is.
        if (24 == variableId) {
            setData((CategorySubViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable CategorySubViewModel Data) {
        this.data = Data;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTextChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only property id 0 marks bit 0x1, which re-reads the title but leaves the click listener
     * untouched.
     */
    private boolean onTextChanged(ObservableField<String> TextField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock lets a title change during this pass set a fresh bit and
            // trigger another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String textFieldGet = null;
        CategorySubViewModel data = this.data;
        int textViewEmptyToGoneTextFieldStringEmpty1TextViewGONEInvisible = 0;
        ObservableField<String> textField = null;

        // Any bit re-reads data.title and points registration 0 at the current field; with null
        // data the text is null and the visibility is whatever emptyToGone returns for null.
        if ((dirtyFlags & 0x7L) != 0) {



            if (data != null) {
                // read data.title
                textField = data.title;
            }
            updateRegistration(0, textField);


            if (textField != null) {
                // read data.title.get()
                textFieldGet = textField.get();
            }
            // read BindingUtils.emptyToGone(data.title.get())
            textViewEmptyToGoneTextFieldStringEmpty1TextViewGONEInvisible = BindingUtils.emptyToGone(textFieldGet);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.textView, textFieldGet);

            this.textView.setVisibility(textViewEmptyToGoneTextFieldStringEmpty1TextViewGONEInvisible);
        }
        // Mask 0x6 leaves out 0x1, so the listener is reset only for a new data object or a full
        // invalidate, and null data clears it. The call compiles because CategorySubViewModel is a
        // View.OnClickListener.
        if ((dirtyFlags & 0x6L) != 0) {

            this.textView.setOnClickListener(data);
        }
    }
}
