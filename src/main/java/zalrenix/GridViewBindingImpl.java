/*
 * Drives a CustomGridView from a MultiFunctionViewModel: column count, top and bottom padding, and
 * adapter. Three observable ints sit in registration slots 0 to 2 and set dirty bits 1, 2 and 4; a
 * new item sets bit 8 and a full refresh bit 16. executeBindings snapshots the bits and recomputes
 * each value only if its own bit, or bit 8 or 16, is set, then applies the values in the same
 * grouping. The grid view is the layout root itself, so the mapping needs one slot and no id
 * table.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tencent.radio.common.widget.CustomGridView;

public class GridViewBindingImpl extends GridViewBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Every bit is dirty until the constructor's invalidateAll replaces the value with 16.
     */
    private long mDirtyFlags = -1L;

    public GridViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private GridViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields registered in executeBindings, not a view
        // count.
        super(bindingComponent, root, 3
                , (CustomGridView) bindings[0]
                );
        this.gridView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 16 is contained in every mask in executeBindings, so a full refresh rewrites
                // all four grid properties.
                mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (24 == variableId) {
                setItem((MultiFunctionViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable MultiFunctionViewModel item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 8;
        }
            notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers here match the first argument of each updateRegistration call; an unknown
        // slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemPaddingBottom((ObservableInt) object, fieldId);
            case 1 :
                return onChangeItemPaddingTop((ObservableInt) object, fieldId);
            case 2 :
                return onChangeItemColumns((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemPaddingBottom(ObservableInt ItemPaddingBottom, int fieldId) {
        // Only field id 0 counts as a change of the int value; any other id returns false and
        // leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPaddingTop(ObservableInt ItemPaddingTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemColumns(ObservableInt ItemColumns, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 4;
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
        int itemColumnsGet = 0;
        ObservableInt itemPaddingBottom1 = null;
        ObservableInt itemPaddingTop1 = null;
        int itemPaddingBottomGet = 0;
        int itemPaddingTopGet = 0;
        MultiFunctionStyleAdapter itemAdapterHolder = null;
        MultiFunctionViewModel item = this.item;
        ObservableInt itemColumns1 = null;

        if ((dirtyFlags & 0x1fL) != 0) {


                // Each mask combines a field's own bit with 8 and 16. For example, 0x19 is 1, 8
                // and 16, so a bottom padding change alone (flags 1) rereads only the bottom
                // padding, while a new item (flags 8) rereads all four values.
                if (((dirtyFlags & 0x18L) != 0)) {

                            if (item != null) {
                                // read item.adapterHolder
                                itemAdapterHolder = item.getAdapterHolder();
                            }
                }
                if (((dirtyFlags & 0x19L) != 0)) {

                            // Bottom padding is taken from the item's bottomMargin field; a null
                            // item or field leaves the value at 0 and unregisters slot 0.
                            if (item != null) {
                                // read item.itemPaddingBottom
                                itemPaddingBottom1 = item.bottomMargin;
                            }
                            updateRegistration(0, itemPaddingBottom1);


                            if (itemPaddingBottom1 != null) {
                                // read item.itemPaddingBottom.get()
                                itemPaddingBottomGet = itemPaddingBottom1.get();
                            }
                }
                if (((dirtyFlags & 0x1aL) != 0)) {

                            // No row holder sets a top padding, so the slot stays empty and the
                            // grid's top padding is 0.
                            updateRegistration(1, itemPaddingTop1);


                            if (itemPaddingTop1 != null) {
                                // read item.itemPaddingTop.get()
                                itemPaddingTopGet = itemPaddingTop1.get();
                            }
                }
                if (((dirtyFlags & 0x1cL) != 0)) {

                            // The column count comes from item.columnCount; with no item the value
                            // stays 0 and setNumColumns(0) is called.
                            if (item != null) {
                                // read item.itemColumns
                                itemColumns1 = item.columnCount;
                            }
                            updateRegistration(2, itemColumns1);


                            if (itemColumns1 != null) {
                                // read item.itemColumns.get()
                                itemColumnsGet = itemColumns1.get();
                            }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            this.gridView.setNumColumns(itemColumnsGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            ViewBindingAdapter.setPaddingTop(this.gridView, itemPaddingTopGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            ViewBindingAdapter.setPaddingBottom(this.gridView, itemPaddingBottomGet);
        }
        // The adapter only changes on a new item or a full refresh; a null item sets a null
        // adapter.
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            this.gridView.setAdapter(itemAdapterHolder);
        }
    }
}
