/*
 * Binds a tip row to a DownloadSpaceFullTipViewModel. The tip text fills the title and sets the
 * container's visibility. The title view sends clicks to onSettingClick, and the button sends
 * clicks to onCloseClick. Setters and observable callbacks only set bits in mDirtyFlags under the
 * object lock; executeBindings later takes and clears those bits in one step and updates just the
 * views whose bits are set. Bit 0x1 means the tip text changed, 0x2 means a new item was set, and
 * 0x4 means a full invalidation.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActionButtonBinding extends BaseItemBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout mContainer;
    @NonNull
    private final android.widget.TextView mTitleView;
    @NonNull
    private final android.widget.Button mActionButton;
    private PrimaryClickListener mFirstListener;
    private SecondaryClickListener mSecondListener;

    public ActionButtonBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three binding slots are mapped: index 0 is the root container, 1 is the title text and 2
        // is the button. No views are looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActionButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, which executeBindings uses to watch the item's tip text.
        super(bindingComponent, root, 1
            );
        this.mContainer = (android.widget.RelativeLayout) bindings[0];
        // The tags cleared here are the ones mapBindings read to place each view in the bindings
        // array.
        this.mContainer.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[1];
        this.mTitleView.setTag(null);
        this.mActionButton = (android.widget.Button) bindings[2];
        this.mActionButton.setTag(null);
        setRootTag(root);
        // Sets only bit 0x4, so the first executeBindings refreshes every view and the all-ones
        // start value of mDirtyFlags is replaced.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because 0x4 alone passes every mask that
                // executeBindings tests (0x7 and 0x6), so no pending bit is lost.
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
            // Only variable id 24 belongs to this layout; any other id returns false so the caller
            // knows the variable was not taken. The cast is unchecked, so a wrong type for id 24
            // throws ClassCastException.
            if (24 == variableId) {
                setItem((DownloadSpaceFullTipViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable DownloadSpaceFullTipViewModel item) {
        this.item = item;
        synchronized(this) {
            // Bit 0x2 makes the next pass rebuild both click listeners and re-read the tip text.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding's own bindable property 24 before the rebind is
        // requested.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the tip text observable registered in executeBindings. A true result
                // makes the library schedule a rebind; false leaves the views as they are.
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> itemTipText, int fieldId) {
        // Only a whole-object change, with property id 0, marks the text dirty; any other id
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the same lock as the setters. A change that
            // arrives while views are being updated therefore sets fresh bits for the next pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        androidx.databinding.ObservableField<java.lang.String> itemTipText = null;
        java.lang.String itemTipTextBindEmptyToGoneItemTipTextGet = null;
        int itemTipTextBindEmptyToGoneItemTipTextGetInt8ViewGone = 0;
        android.view.View.OnClickListener itemOnSettingClickItemNullNullItemOnSettingClickItemNull = null;
        DownloadSpaceFullTipViewModel item = this.item;
        android.view.View.OnClickListener itemOnCloseClickItemNullNullItemOnCloseClickItemNull = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // Listeners depend only on the item, so a tip-text change alone (bit 0x1) keeps the
            // installed ones. With a null item both stay null and the views' click listeners are
            // cleared below.
            if ((dirtyFlags & 0x6L) != 0) {
                if (item != null) {
                    // The two listener objects are created once and reused; setItem just repoints
                    // them at the current item.
                    itemOnSettingClickItemNullNullItemOnSettingClickItemNull = (((mFirstListener == null) ? (mFirstListener = new PrimaryClickListener()) : mFirstListener).setItem(item));
                    itemOnCloseClickItemNullNullItemOnCloseClickItemNull = (((mSecondListener == null) ? (mSecondListener = new SecondaryClickListener()) : mSecondListener).setItem(item));
                }
            }

                if (item != null) {
                    itemTipText = item.getTipText();
                }
                // Slot 0 is re-registered on every pass so the binding follows the current item's
                // tip text. With a null item the text stays null.
                updateRegistration(0, itemTipText);


                if (itemTipText != null) {
                    itemTipTextBindEmptyToGoneItemTipTextGet = itemTipText.get();
                }
                // The visibility code is derived from the same text read that fills the title, so
                // the two always agree.
                itemTipTextBindEmptyToGoneItemTipTextGetInt8ViewGone = BindingUtils.emptyToGone(itemTipTextBindEmptyToGoneItemTipTextGet);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mContainer.setVisibility(itemTipTextBindEmptyToGoneItemTipTextGetInt8ViewGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, itemTipTextBindEmptyToGoneItemTipTextGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mTitleView.setOnClickListener(itemOnSettingClickItemNullNullItemOnSettingClickItemNull);
            this.mActionButton.setOnClickListener(itemOnCloseClickItemNullNullItemOnCloseClickItemNull);
        }
    }
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        private DownloadSpaceFullTipViewModel value;
        public PrimaryClickListener setItem(DownloadSpaceFullTipViewModel value) {
            this.value = value;
            // Returning null for a null item means the view gets no listener, so onClick only runs
            // when value is set.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSettingClick(arg0); 
        }
    }
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private DownloadSpaceFullTipViewModel value;
        public SecondaryClickListener setItem(DownloadSpaceFullTipViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCloseClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
