/*
 * Binds a PicGridViewModel to a grid with header and footer inside a FrameLayout root. The grid's
 * column width follows the item's observable itemWidth, and its adapter is the item's picAdapter.
 * setItem and itemWidth changes set dirty bits and request a rebind. executeBindings reads and
 * clears the bits under the lock, re-registers the width field and applies only the parts whose
 * bits are set. The constructor's invalidateAll makes the first pass apply both the width and the
 * adapter.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.poster.ui.GridViewWithHeaderAndFooter;

/**
 * Binds a PicGridViewModel to a grid. Dirty bit 1 is the itemWidth field (slot 0), bit 2 is the item
 * reference, and bit 4 is a full rebind.
 */
public class GridViewLayoutBinding extends GridViewBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final FrameLayout rootLayout;
    private long dirtyFlags = -1L;

    public GridViewLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view)
    {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, includedLayouts, viewsWithIds));
    }

    private GridViewLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        // A single observable slot, slot 0, holds the itemWidth registration; the grid at index 1
        // of the mapped views goes to the base class.
        super(bindingComponent, view, 1, (GridViewWithHeaderAndFooter)boundViews[1]);
        this.rootLayout = ((FrameLayout)boundViews[0]);
        this.rootLayout.setTag(null);
        this.gridView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 on its own matches both mask 7 and mask 6, so the first pass sets the width and
            // the adapter.
            this.dirtyFlags = 4L;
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
            setItem((PicGridViewModel)variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setItem(@Nullable PicGridViewModel item)
    {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch (localFieldId) {
        case 0:
            return onChangeColumnWidth((ObservableInt)object, fieldId);
        default:
            return false;
        }
    }

    private boolean onChangeColumnWidth(ObservableInt observableInt, int fieldId)
    {
        // Only the whole-value change that ObservableInt.set reports (fieldId 0) marks the width
        // dirty.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings()
    {
        PictureGridAdapter pictureGridAdapter = null;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PicGridViewModel item = this.item;
        int columnWidth;
        // Mask 7 matches any bit. If only the width changes, flags is 1: the width is read again
        // and set, but 1 & 6 is 0, so the adapter is neither read nor replaced.
        if ((flags & 0x7L) != 0L) {
            ObservableInt itemWidthField;
            if (item != null) {
                itemWidthField = item.itemWidth;
            } else {
                itemWidthField = null;
            }
            // The registration follows the current item's field. With a null item the registration
            // is cleared and the width falls back to 0.
            updateRegistration(0, itemWidthField);
            columnWidth = itemWidthField != null ? itemWidthField.get() : 0;
            if (((flags & 0x6L) != 0L) && (item != null))
                pictureGridAdapter = item.picAdapter;
        } else {
            columnWidth = 0;
        }
        if ((flags & 0x7L) != 0L)
        {
            this.gridView.setColumnWidth(columnWidth);
        }
        // Only a new item or a full rebind replaces the adapter; a null item passes null.
        if ((flags & 0x6L) != 0L)
        {
            this.gridView.setAdapter(pictureGridAdapter);
        }
    }
}
