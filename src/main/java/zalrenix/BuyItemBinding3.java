/*
 * Binds a ThreeButtonDialogViewModel onto a dialog layout: it caches the views found by
 * mapBindings, records what changed in a bit mask, and in executeBindings copies click listeners,
 * texts, a visibility and a status drawable from the model into those views. Changes arrive in two
 * ways: setItem replaces the whole model (bit 0x10), while set() on one of four observable fields
 * inside the model reaches onFieldChange and marks only that field (bits 0x1 to 0x8).
 * invalidateAll (bit 0x20) forces every value to be read again. executeBindings takes and clears
 * the mask in one locked step, then updates only the views whose bits were set.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class BuyItemBinding3 extends BuyItemBaseBinding2 {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Two views are found only by resource id, at indexes 6 and 7 of the bindings array; the
        // remaining views are found through the tags the layout gives to bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buy_item_pay_bg_small, 6);
        sViewsWithIds.put(R.id.buy_item_pay_bg_big, 7);
    }
    @NonNull
    private final RelativeLayout mRoot;
    @NonNull
    private final ImageView mStatusIcon;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the mask with 0x20. Bits: 0x1 item.buttonText, 0x2 item.titleText,
     * 0x4 item.visible, 0x8 item.contentText, 0x10 item replaced, 0x20 full refresh.
     */
    private long mDirtyFlags = -1L;

    public BuyItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an 8-slot array, one slot per bound or id-mapped view.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private BuyItemBinding3(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 0 is the root layout and slot 2 the status icon; the other slots feed the base
        // class in its argument order, so the image views come from slots 7 and 6 and the two
        // buttons from 5 and 4. The 4 is the number of registration slots executeBindings uses.
        super(bindingComponent, root, 4,
                (ImageButton) bindings[1],
                (Button) bindings[5],
                (Button) bindings[4],
                (AsyncImageView) bindings[7],
                (AsyncImageView) bindings[6],
                (TextView) bindings[3]);
        // Clearing the tags removes the layout's binding markers from the views; setRootTag then
        // ties this binding to root, and invalidateAll schedules the first full bind.
        this.mBackButton.setTag(null);
        this.mLeftButton.setTag(null);
        this.mRightButton.setTag(null);
        this.mTitleText.setTag(null);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mStatusIcon = (ImageView) bindings[2];
        this.mStatusIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing because 0x20 is part of every mask checked in
            // executeBindings, so this one bit already makes everything rebind.
            mDirtyFlags = 0x20L;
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
        // 24 is the same id setItem passes to notifyPropertyChanged; any other id returns false
        // and leaves the binding untouched.
        if (24 == variableId) {
            setItem((ThreeButtonDialogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ThreeButtonDialogViewModel item) {
        this.item = item;
        synchronized (this) {
            // Bit 0x10 is part of every field mask, so a new item, or null, makes executeBindings
            // re-read every value and move all four registrations to the new model's fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is
        // item.buttonText, 1 item.titleText, 2 item.visible and 3 item.contentText. Returning true
        // makes the base class request a rebind.
        switch (localFieldId) {
            case 0:
                return onTitleChange((ObservableField<String>) object, fieldId);
            case 1:
                return onSubtitleChange((ObservableField<String>) object, fieldId);
            case 2:
                return onStatusChange((ObservableBoolean) object, fieldId);
            case 3:
                return onActionTextChange((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChange(ObservableField<String> item_titleText, int fieldId) {
        // ObservableField and ObservableBoolean report a change of their own value with field id
        // 0; any other id is ignored and nothing is rebound.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSubtitleChange(ObservableField<String> item_subtitleText, int fieldId) {
        // Bit 0x2 makes executeBindings re-read only item.titleText and set only mRightButton's
        // text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onStatusChange(ObservableBoolean item_visible, int fieldId) {
        // Example: item.visible.set(false) arrives here, the mask becomes 0x4, and executeBindings
        // runs only its 0x34 branches, hiding or showing mLeftButton through booleanToVisibility
        // and choosing ic_fail_yellow for the status icon.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onActionTextChange(ObservableField<String> item_buttonText, int fieldId) {
        // Bit 0x8 re-reads item.contentText, which becomes mLeftButton's text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and reset share the setters' lock, so a change that lands while the
            // views are being updated sets a fresh bit and is bound on the next pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int boolItemStatusGetBooleanTo = 0;
        Drawable boolItemStatusGetViewGetContextMBackButtonDrawableIcTickYellowViewGetContextMLeftButtonDrawableIcFailYellow = null;
        android.view.View.OnClickListener itemRightClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> itemContentText = null;
        android.view.View.OnClickListener itemLeftClickListener = null;
        ThreeButtonDialogViewModel item = this.item;
        java.lang.String itemContentTextGet = null;
        android.view.View.OnClickListener itemMiddleClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> itemButtonText = null;
        androidx.databinding.ObservableField<java.lang.String> itemTitleText = null;
        androidx.databinding.ObservableBoolean itemStatus = null;
        boolean itemStatusGet = false;
        java.lang.String itemTitle = null;
        java.lang.String itemButtonTextGet = null;

        // 0x3f covers all six change bits; each inner mask pairs one field bit with 0x30, so a new
        // item or a full refresh reads everything.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x30L) != 0) {
                // With a null item all three listeners stay null, so the buttons lose their click
                // handlers.
                if (item != null) {
                    // read item.middleClickListener
                    itemMiddleClickListener = item.getMiddleClickListener();
                    // read item.leftClickListener
                    itemLeftClickListener = item.getLeftClickListener();
                    // read item.rightClickListener
                    itemRightClickListener = item.getRightClickListener();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {


                if (item != null) {
                    // read item.buttonText
                    itemButtonText = item.buttonText;
                }
                // Slot 0 now watches whichever buttonText field the current item holds; when item
                // is null, passing null drops the old watch and the text stays null.
                updateRegistration(0, itemButtonText);


                if (itemButtonText != null) {
                    // read item.buttonText.get()
                    itemButtonTextGet = itemButtonText.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {


                if (item != null) {
                    // read item.titleText
                    itemTitleText = item.titleText;
                }
                updateRegistration(1, itemTitleText);


                if (itemTitleText != null) {
                    // read item.titleText.get()
                    itemTitle = itemTitleText.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {


                if (item != null) {
                    // read item.visible
                    itemStatus = item.visible;
                }
                updateRegistration(2, itemStatus);


                if (itemStatus != null) {
                    // read item.visible.get()
                    itemStatusGet = itemStatus.get();
                }
            if((dirtyFlags & 0x34L) != 0) {
                if(itemStatusGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read BindingUtils.booleanToVisibility(item.visible.get())
                boolItemStatusGetBooleanTo = BindingUtils.booleanToVisibility(itemStatusGet);
                // read item.visible.get() ? ic_tick_yellow : ic_fail_yellow
                boolItemStatusGetViewGetContextMBackButtonDrawableIcTickYellowViewGetContextMLeftButtonDrawableIcFailYellow = (itemStatusGet) ? getDrawableFromResource(mStatusIcon, R.drawable.ic_tick_yellow) : getDrawableFromResource(mStatusIcon, R.drawable.ic_fail_yellow);
            }
            if ((dirtyFlags & 0x38L) != 0) {


                if (item != null) {
                    // read item.contentText
                    itemContentText = item.contentText;
                }
                updateRegistration(3, itemContentText);


                if (itemContentText != null) {
                    // read item.contentText.get()
                    itemContentTextGet = itemContentText.get();
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Listeners are crossed: mBackButton gets the right listener, mLeftButton the middle
            // one and mRightButton the left one.
            this.mBackButton.setOnClickListener(itemRightClickListener);
            this.mLeftButton.setOnClickListener(itemMiddleClickListener);
            this.mRightButton.setOnClickListener(itemLeftClickListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // mLeftButton's label comes from item.contentText, while the 0x32 branch writes
            // item.titleText to mRightButton.
            TextViewBindingAdapter.setText(this.mLeftButton, itemContentTextGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The visibility comes from BindingUtils.booleanToVisibility, and the icon uses
            // drawables resolved through mStatusIcon's context.
            this.mLeftButton.setVisibility(boolItemStatusGetBooleanTo);
            ImageViewBindingAdapter.setImageDrawable(this.mStatusIcon, boolItemStatusGetViewGetContextMBackButtonDrawableIcTickYellowViewGetContextMLeftButtonDrawableIcFailYellow);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.mRightButton, itemTitle);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // mTitleText shows item.buttonText, re-read only on bits 0x1, 0x10 or 0x20.
            TextViewBindingAdapter.setText(this.mTitleText, itemButtonTextGet);
        }
    }
}
