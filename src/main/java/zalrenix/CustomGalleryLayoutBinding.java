/*
 * Binds a gallery inside a root LinearLayout to the adapter of a CategoryListViewModel2. Only the
 * item reference is tracked: setItem sets dirty bit 1, invalidateAll sets bit 2, and
 * executeBindings passes the item's adapter to the gallery, or null when there is no item. No
 * observable field is registered, so a later change to the item's adapter field is not seen until
 * setItem or invalidateAll runs again.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.CustomGallery;

public class CustomGalleryLayoutBinding extends CustomGalleryBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public CustomGalleryLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view)
    {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, includedLayouts, viewsWithIds));
    }

    private CustomGalleryLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        // Zero observable slots, which is why onFieldChange returns false for every call.
        super(bindingComponent, view, 0, (CustomGallery)boundViews[1]);
        this.rootLayout = ((LinearLayout)boundViews[0]);
        this.rootLayout.setTag(null);
        this.gallery.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full rebind, so the gallery gets its adapter on the first pass.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean handled = true;
        if (24 == variableId) {
            setItem((CategoryListViewModel2)variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setItem(@Nullable CategoryListViewModel2 item)
    {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    public void executeBindings()
    {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PicTabAdapter adapter = null;
        CategoryListViewModel2 item = this.item;
        // Mask 3 matches either bit. With a null item the adapter stays null and null is still
        // passed to bindAdapter.
        if (((flags & 0x3L) != 0L) && (item != null))
        {
            adapter = item.adapter;
        }
        if ((flags & 0x3L) != 0L)
            CustomGalleryBindings.bindAdapter(this.gallery, adapter);
    }
}
