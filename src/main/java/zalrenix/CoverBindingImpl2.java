/*
 * Keeps a cover row in step with an OfflineRadioViewModel. A new item, a change in its observed
 * text field, or a full invalidation each set a bit in mDirtyFlags and request a rebind: bit 1 is
 * the field in slot 0, bit 2 a new item and bit 4 a full refresh. executeBindings then takes and
 * clears those bits under the lock and writes only the views they cover. One ItemClickListener is
 * kept and re-pointed at each new item to handle image clicks.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.radio.R;

public class CoverBindingImpl2 extends CoverBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Gives binding slots 3 and 4 to views found by id; slots 0 to 2 are the root, image and
     * title, whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_picture_play_icon, 3);
        sViewsWithIds.put(R.id.desc, 4);
    }

    @NonNull
    private final ConstraintLayout mRoot;

    private ItemClickListener mItemClickListener;

    private long mDirtyFlags = -1L;

    public CoverBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CoverBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[4]
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
                );
        this.image.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits collapse to bit 4, which both masks
                // 0x6 and 0x7 in executeBindings contain.
                mDirtyFlags = 4;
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
                setItem((OfflineRadioViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable OfflineRadioViewModel item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
            notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemTitle(ObservableField<String> ItemTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change made while views are
            // being written sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CoverBindingImpl2.ItemClickListener viewModelClick = null;
        java.lang.String itemTitleGet = null;
        OfflineRadioViewModel item = this.item;
        ObservableField<String> itemTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // The listener is only re-pointed when the item changed or on a full refresh; with
                // a null item viewModelClick stays null, so the image's listener is cleared.
                if (((dirtyFlags & 0x6L) != 0) && item != null) {



                            if(mItemClickListener == null) {

                                    // read (mItemClickListener = new CoverBindingImpl2.ItemClickListener()).setItem(item)
                                    viewModelClick = (mItemClickListener = new CoverBindingImpl2.ItemClickListener()).setItem(item);
                            }
                            else {
                                // read mItemClickListener.setItem(item)
                                viewModelClick = mItemClickListener.setItem(item);
                            }
                }



                        // The text shown in the title view is read from the item's desc field.
                        if (item != null) {
                            // read item.title
                            itemTitle = item.desc;
                        }
                        // Registering slot 0 on each pass moves the observer to the current field;
                        // when the item or field is null the observer is dropped and the title
                        // text becomes null.
                        updateRegistration(0, itemTitle);


                        if (itemTitle != null) {
                            // read item.title.get()
                            itemTitleGet = itemTitle.get();
                        }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.image.setOnClickListener(viewModelClick);
            // Row clicks go straight to the item, so OfflineRadioViewModel must be a
            // View.OnClickListener; a null item clears this listener.
            this.mRoot.setOnClickListener(item);
        }
        // Only a full refresh sizes the image, with AlbumItemViewModel.itemWidth used for both
        // sides, so the image is square.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            ViewBindings.bindWidthAndHeight(this.image, AlbumItemViewModel.itemWidth, AlbumItemViewModel.itemWidth);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.title, itemTitleGet);
        }
    }
    public static class ItemClickListener implements android.view.View.OnClickListener{
        private OfflineRadioViewModel item;
        @Override
        public void onClick(android.view.View arg0) {
                this.item.onPlayAllClick(arg0);
        }
        public ItemClickListener setItem(OfflineRadioViewModel item) {
            this.item = item;
            // Returning null for a null item lets the caller clear the view's listener, while this
            // instance keeps the null and is reused on the next call.
            return item == null ? null : this;
        }
    }
}
