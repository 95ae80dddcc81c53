/*
 * Binds a String text and a Boolean paddingEnabled to a LinearLayout root and its one TextView.
 * Each setter records a dirty bit (0x1 text, 0x2 padding, 0x4 full invalidation) and requests a
 * rebind; executeBindings takes and clears the bits, then sets the root's top padding and the text
 * only for the bits present. Both values are plain fields, so no change listeners are registered.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class PaddedTextBinding extends BindableTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views found by id alone: both views are located by tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    @NonNull
    private final android.widget.TextView mTextView;

    public PaddedTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PaddedTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, since text and paddingEnabled are plain values rather than
        // observables.
        super(bindingComponent, root, 0
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTextView = (android.widget.TextView) bindings[1];
        this.mTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks tested by executeBindings (0x6 and 0x5), so it forces both
                // the padding and the text to update.
                mDirtyFlags = 0x4L;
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
        // Id 50 sets the text and id 8 sets paddingEnabled; a value of the wrong runtime type
        // fails at the cast.
        if (50 == variableId) {
            setText((java.lang.String) variable);
        }
        else if (8 == variableId) {
            setPaddingEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setText(@Nullable String text) {
        this.text = text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    public void setPaddingEnabled(@Nullable Boolean paddingEnabled) {
        this.paddingEnabled = paddingEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables this switch has no cases, and every call returns false.
        switch (localFieldId) {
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
        java.lang.String text = this.text;
        int paddingTop = 0;
        java.lang.Boolean paddingEnabled = this.paddingEnabled;

        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns null into false, so an unset paddingEnabled gives no top padding.
            boolean paddingEnabledUnboxed = ViewDataBinding.safeUnbox(paddingEnabled);
            if ((dirtyFlags & 0x6L) != 0) {
                if (paddingEnabledUnboxed) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // top padding is only applied when enabled, otherwise it stays 0
            if (paddingEnabledUnboxed) {
                // Example: setPaddingEnabled(true) leaves dirtyFlags at 0x2; 0x2 & 0x6 is nonzero,
                // so the padding becomes DisplayUtils.topPadding, while 0x2 & 0x5 is zero, so the
                // text is not reset.
                paddingTop = DisplayUtils.topPadding;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs on every padding change, so switching to false writes 0 and removes earlier
            // padding.
            ViewBindingAdapter.setPaddingTop(this.mRootLayout, paddingTop);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mTextView, text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
