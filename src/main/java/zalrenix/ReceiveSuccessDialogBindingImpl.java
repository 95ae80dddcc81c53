/*
 * Keeps the receive-success dialog's views in step with its model. setItem, and changes to the
 * model's desc, title and pic fields, set bits in mDirtyFlags and request a rebind;
 * executeBindings then updates only the views those bits cover. Close and confirm clicks go
 * through two reusable listener objects, which forward to the model's onCloseClick and
 * onConfirmClick. The background image takes a fixed drawable on a full rebind and gets its
 * decorator from the model.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ReceiveSuccessDialogBindingImpl extends ReceiveSuccessDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }


    /**
     * Created on the first bind that has a non-null item, then reused. Each later bind just points
     * it at the current item.
     */
    private CloseClickListener mCloseClickListener;
    private ConfirmClickListener mConfirmClickListener;
    /**
     * Bits: 0x1 desc, 0x2 title, 0x4 pic, 0x8 new item, 0x10 full rebind. The initial -1 keeps
     * every bit set until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ReceiveSuccessDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven view slots, indexes 0 to 6, one for each view handed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ReceiveSuccessDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View
            root, Object[] bindings) {
        // Three observable slots, matching onFieldChange: 0 for desc, 1 for title, 2 for pic.
        super(bindingComponent, root, 3
                , (com.tencent.component.widget.AsyncImageView) bindings[2]
                , (android.widget.ImageButton) bindings[6]
                , (android.widget.RelativeLayout) bindings[0]
                , (com.tencent.component.widget.AsyncImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.Button) bindings[5]
                , (android.widget.TextView) bindings[3]
        );
        this.coverImage.setTag(null);
        this.closeButton.setTag(null);
        this.container.setTag(null);
        this.backgroundImage.setTag(null);
        this.titleText.setTag(null);
        this.confirmButton.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
        // Only id 24 is handled; any other id returns false. A value of the wrong type at this id
        // fails the cast.
        if (24 == variableId) {
            setItem((zalrenix.NewUserActivityReceiveSuccessViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable zalrenix.NewUserActivityReceiveSuccessViewModel Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings. Each handler sets only
        // its own bit, so a title change later redraws only the title.
        switch (localFieldId) {
            case 0:
                return onChangeItemDesc((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1:
                return onChangeItemTitle((androidx.databinding.ObservableField<String>) object, fieldId);
            case 2:
                return onChangeItemPic((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemDesc(androidx.databinding.ObservableField<String> ItemDesc, int fieldId) {
        // ObservableField.set reports field id 0. Returning true makes the base class request a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemTitle(androidx.databinding.ObservableField<String> ItemTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemPic(androidx.databinding.ObservableField<String> ItemPic, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a change made during binding
            // sets fresh bits and triggers another pass.
            mDirtyFlags = 0;
        }
        CloseClickListener itemCloseClick = null;
        java.lang.String itemDescGet = null;
        ConfirmClickListener itemConfirmClick = null;
        zalrenix.RoundedCornerTransformation itemBackground = null;
        zalrenix.NewUserActivityReceiveSuccessViewModel item = mItem;
        java.lang.String itemTitleGet = null;
        java.lang.String itemPicGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x18 matches a new item or a full rebind. With a null item the listener and
            // decorator locals stay null, so the setters below clear any earlier listener and pass
            // null decorators.
            if ((dirtyFlags & 0x18L) != 0 && item != null) {

                if (mCloseClickListener == null) {
                    mCloseClickListener = new CloseClickListener();
                }
                itemCloseClick = mCloseClickListener.bind(item);

                if (mConfirmClickListener == null) {
                    mConfirmClickListener = new ConfirmClickListener();
                }
                // bind returns null only for a null item, and the item is non-null here. Both
                // locals are therefore the shared listener objects, now aimed at this item.
                itemConfirmClick = mConfirmClickListener.bind(item);

                // read item.background
                itemBackground = item.getBackground();
            }
            if ((dirtyFlags & 0x19L) != 0) {
                androidx.databinding.ObservableField<String> itemDesc = null;

                if (item != null) {
                    // read item.desc
                    itemDesc = item.getDesc();
                }
                // Slot 0 is pointed at this item's desc field, or at null when there is no item,
                // so later desc changes from this model set bit 0x1.
                updateRegistration(0, itemDesc);


                if (itemDesc != null) {
                    // read item.desc.get()
                    itemDescGet = itemDesc.get();
                }
            }
            // Example: title.set sets 0x2. 0x1a & 0x2 is nonzero, so only this block and the title
            // update run. 0x19, 0x1c and 0x18 each AND to zero, so the message, cover and
            // listeners stay as they were.
            if ((dirtyFlags & 0x1aL) != 0) {
                androidx.databinding.ObservableField<String> itemTitle = null;

                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
                updateRegistration(1, itemTitle);


                if (itemTitle != null) {
                    // read item.title.get()
                    itemTitleGet = itemTitle.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                androidx.databinding.ObservableField<String> itemPic = null;

                if (item != null) {
                    // read item.pic
                    itemPic = item.getPic();
                }
                updateRegistration(2, itemPic);


                if (itemPic != null) {
                    // read item.pic.get()
                    itemPicGet = itemPic.get();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            zalrenix.AsyncImageViewBindings.bindLoad(this.coverImage, itemPicGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.closeButton.setOnClickListener(itemCloseClick);
            zalrenix.AsyncImageViewBindings.bindDecorator(this.backgroundImage, itemBackground);
            zalrenix.AsyncImageViewBindings.bindDefaultDecorator(this.backgroundImage, itemBackground);
            this.confirmButton.setOnClickListener(itemConfirmClick);
        }
        // Only the full-rebind bit loads this fixed drawable, so setting a new item does not
        // reload it. The drawable is passed by its resource name, as returned by ResourceUtils.
        if ((dirtyFlags & 0x10L) != 0) {

            zalrenix.AsyncImageViewBindings.bindLoad(this.backgroundImage, zalrenix.ResourceUtils.getResourceName(com.tencent.radio.R.drawable.bg_popupbanner_yellow));
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitleGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, itemDescGet);
        }
    }

    public static class ConfirmClickListener implements android.view.View.OnClickListener {
        private zalrenix.NewUserActivityReceiveSuccessViewModel value;

        public ConfirmClickListener bind(zalrenix.NewUserActivityReceiveSuccessViewModel value) {
            this.value = value;
            // Returns null for a null model, so the view ends up with no listener and onClick
            // never runs with an unset value.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Calls the model most recently bound. Rebinding to a new item redirects clicks
            // without replacing the listener object.
            this.value.onConfirmClick(arg0);
        }
    }

    public static class CloseClickListener implements android.view.View.OnClickListener {
        private zalrenix.NewUserActivityReceiveSuccessViewModel value;

        public CloseClickListener bind(zalrenix.NewUserActivityReceiveSuccessViewModel value) {
            this.value = value;
            // Same rule as ConfirmClickListener: a null model yields no listener.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCloseClick(arg0);
        }
    }

}
