/*
 * Binds a RelativeLayout row that holds one TextView to a CommentTitleViewModel and shows
 * data.title as that view's text. A new data object, a full invalidate or a change of data.title
 * sets a bit in dirtyFlags and requests a rebind; executeBindings then takes the bits, points the
 * registration at the current title field and sets the text.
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

public class TitleTextBinding2 extends BaseTextBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    
    /**
     * Holds bindings[0], the layout root; only its tag is reset, and no value is bound to it.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    
    /**
     * 0x1 means the title changed, 0x2 a new data object and 0x4 a full invalidate; invalidateAll
     * replaces the -1 start value in the constructor.
     */
    private long dirtyFlags = -1L;
    
    public TitleTextBinding2(@Nullable DataBindingComponent bindingComponent,
                              @NonNull View root) {
        // Two views are mapped, the root layout at index 0 and the TextView at index 1, while the
        // base class gets localFieldCount 1 for the one observed title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }

    private TitleTextBinding2(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Only id 24 sets data; a value that is not a CommentTitleViewModel fails the cast.
        if (24 == variableId) {
            setData((CommentTitleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable CommentTitleViewModel Data) {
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
     * An ObservableField reports property id 0 when its value is set, so only that id marks 0x1.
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String textFieldGet = null;
        CommentTitleViewModel data = this.data;
        ObservableField<String> textField = null;

        // All three bits lead to the same work; with null data registration 0 is cleared and the
        // text becomes null.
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
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.textView, textFieldGet);
        }
    }
}
