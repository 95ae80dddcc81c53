/*
 * Binds the small ad widget layout's close icon, logo image and title into the fields of
 * PlayerSmallGdtAdvWidgetBinding, with no data expressions. The public constructor maps the
 * inflated hierarchy into a four-slot array and hands slots 3, 1 and 2 to the superclass as close
 * icon, logo and title. It then marks the binding dirty. executeBindings only clears that flag,
 * because no variable or observable is ever pushed into the views.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class AdWidgetLogoTitleBinding extends PlayerSmallGdtAdvWidgetBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so
     * the three ids take slots 1 to 3, which matches the size 4 passed in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tencent.radio.R.id.iv_ad_logo, 1);
        sViewsWithIds.put(com.tencent.radio.R.id.tv_ad_title, 2);
        sViewsWithIds.put(com.tencent.radio.R.id.iv_ad_close, 3);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll
     * narrows the flags to the single invalidate bit.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRoot;

    public AdWidgetLogoTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdWidgetLogoTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered here, so onFieldChange has
        // nothing to route.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (AsyncImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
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
        // Returns true for every id and stores nothing.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Only consumes the pending flags so that hasPendingBindings turns false; no view is
        // written.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
