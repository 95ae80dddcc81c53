/*
 * Concrete binding for the effect-move guide layout. It locates the root RelativeLayout, the mask
 * guide view and the text view, but binds no variables and observes no fields, so executeBindings
 * only clears its dirty flag.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;
import com.tencent.radio.guide.ui.MaskGuideView;

public class EffectMoveGuideBindingImpl extends EffectMoveGuideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mRootLayout;
    private long mDirtyFlags;

    public EffectMoveGuideBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings fills 3 slots: slot 0 is the root, and slots 1 and 2 are the mask guide view
        // and text view, found by id through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds));
    }

    private EffectMoveGuideBindingImpl(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Zero local fields are observed, so onFieldChange never has a change to report and always
        // returns false.
        super(bindingComponent, root, 0, (MaskGuideView) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.mRootLayout = (bindings[0] != null ?
                (RelativeLayout) bindings[0] : null);
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mask_guide_view, 1);
        // The text view is looked up with an id from androidx.media's R class.
        sViewsWithIds.put(androidx.media.R.id.text, 2);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag. hasPendingBindings stays true until executeBindings clears
            // it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flag is all this pass does; no view is written.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
