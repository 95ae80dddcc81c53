/*
 * Concrete binding for the same layout, with no variables and no observed fields. The constructor
 * maps the layout's views into an array, hands them to the base class, tags the root and marks
 * everything dirty. executeBindings later clears that flag without touching any view.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.textview.MarqueeAbleTextView;

public class BannerTipsBindingImpl extends BannerTipsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so 6
     * slots are requested. For example, img_banner_tips lands in slot 3, which the constructor
     * casts to ImageView.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_bg, 1);
        sViewsWithIds.put(R.id.tip_content, 2);
        sViewsWithIds.put(R.id.img_banner_tips, 3);
        sViewsWithIds.put(R.id.text_banner_tips, 4);
        sViewsWithIds.put(R.id.text_banner_action, 5);
    }

    /**
     * Starts with every bit set, so the binding reports pending work even before invalidateAll
     * narrows it to bit 0x1.
     */
    private long mDirtyFlags = -1;
@NonNull
private final LinearLayout bannerRoot;

    public BannerTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "RedundantCast"})
    private BannerTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed-field slots, because there is no observable to register here.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (MarqueeAbleTextView) bindings[4]
            , (RelativeLayout) bindings[2]
            );
        // Slot 0 is the root layout. Its tag is cleared after mapping, and setRootTag then
        // attaches this binding to the root view.
        this.bannerRoot = (LinearLayout) bindings[0];
        this.bannerRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Returns true for any variableId and stores nothing, because no variable field exists
        // here to hold it.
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
        synchronized(this) {
            // The flags are copied and reset under the lock. A concurrent invalidateAll then
            // either lands before the copy or stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
