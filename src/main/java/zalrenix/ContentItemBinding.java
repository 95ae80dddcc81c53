/*
 * Keeps the views of one list row in step with an ItemViewModel2. setItem and invalidateAll set
 * bits in mDirtyFlags and request a rebind; executeBindings later takes and clears those bits,
 * reads only the observables whose bits are set, and pushes their values into the matching views.
 * Each of seven observables on the item is watched under its own local field id, 0 to 6, and a
 * change to one comes back through onFieldChange, which sets only that field's bit so the next
 * pass touches only its views. The two nested listener classes are reused across passes and
 * forward clicks on mDivider and mTitle to the current item.
 */
package zalrenix;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.textview.ExtendTextView;

/**
 * Binds a ItemViewModel2 to seven views. Dirty bits are 0x1 title, 0x2 subtitle, 0x4
 * summary, 0x8 visibility, 0x10 text, 0x20 textColor, 0x40 number, 0x80 item replaced and 0x100
 * full invalidate.
 */
public class ContentItemBinding extends ProfileInfoBaseBinding  {

    /**
     * Both are null: this layout has no included layouts and no views looked up by id, so every
     * view comes from the seven-slot mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    private DetailClickListener detailClickListener;
    /**
     * Both listener fields start null, are created the first time executeBindings sees a non-null
     * item with bit 0x80 or 0x100 set, and are then reused, with only their item swapped.
     */
    private AlbumClickListener albumClickListener;

    /**
     * Maps the seven views under root into an array and hands it to the private constructor; index
     * 0 is the root ConstraintLayout.
     */
    public ContentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ContentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 7 as the local field count, one slot per observable handled in onFieldChange,
        // then the views cast from the mapped array.
        super(bindingComponent, root, 7
            , (View) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[5]
            , (ExtendTextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            );
        // Clears each bound view's tag now that the views are held in fields.
        this.mDivider.setTag(null);
        this.mRoot.setTag(null);
        this.mTitle.setTag(null);
        this.mContent.setTag(null);
        this.mTime.setTag(null);
        this.mCount.setTag(null);
        this.mSubtitle.setTag(null);
        setRootTag(root);
        // Queues the first full bind; it also replaces the all-ones initial value of mDirtyFlags
        // with 0x100.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x100 alone passes every mask tested in
                // executeBindings, so any pending per-field bits add nothing.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even if the views it covers would not change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 24 is accepted, the same id setItem reports through
        // notifyPropertyChanged; any other id returns false and leaves the binding untouched.
        if (24 == variableId) {
            setItem((ItemViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ItemViewModel2 item) {
        this.item = item;
        synchronized(this) {
            // Bit 0x80 makes the next pass re-read all seven observables from the new item,
            // re-register them and re-point both click listeners; a null item leaves every read
            // value at its default (null text, zero ints) and removes both click listeners.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(24);
        // Several bits set before the requested rebind runs are handled together by one
        // executeBindings pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 amountText, 1
        // typeText, 2 dateText, 3 iconRes, 4 titleText, 5 amountTextColor, 6 typeTextColor; the
        // handler names and the class comment use other labels.
        switch (localFieldId) {
            case 0 :
                return onChangeItemTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeItemSubtitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeItemSummary((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeItemVisibility((ObservableInt) object, fieldId);
            case 4 :
                return onChangeItemText((ObservableField<CharSequence>) object, fieldId);
            case 5 :
                return onChangeItemTextColor((ObservableInt) object, fieldId);
            case 6 :
                return onChangeItemNumber((ObservableInt) object, fieldId);
        }
        // Unknown local ids are ignored and report no change.
        return false;
    }
    private boolean onChangeItemTitle(ObservableField<String> ItemTitle, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other fieldId returns false, so nothing is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSubtitle(ObservableField<String> ItemSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSummary(ObservableField<String> ItemSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemVisibility(ObservableInt ItemVisibility, int fieldId) {
        // Bit 0x8 later re-reads iconRes and refreshes both the divider's width and its
        // visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemText(ObservableField<CharSequence> ItemText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTextColor(ObservableInt ItemTextColor, int fieldId) {
        // Bit 0x20 only recolors mCount; its text stays unless bit 0x1 is also set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemNumber(ObservableInt ItemNumber, int fieldId) {
        // Bit 0x40 is what executeBindings uses for typeTextColor, which sets the divider's left
        // margin.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a change arriving while views are being
        // updated sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep their defaults when the item or an observable is null, and those
        // defaults are what the views receive.
        DetailClickListener itemOnDetailClick = null;
        int itemNumberGet = 0;
        CharSequence itemTextGet = null;
        AlbumClickListener itemOnAlbumClick = null;
        int itemVisibilityGet = 0;
        int itemSummaryVisibility = 0;
        String itemTitleGet = null;
        String itemSummaryGet = null;
        String itemSubtitleGet = null;
        ItemViewModel2 item = this.item;
        int itemVisibilityValue = 0;
        int itemTextColorGet = 0;

        // 0x1ff covers all nine dirty bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // Listeners change only when the item is replaced (0x80) or on a full invalidate
            // (0x100); with a null item both stay null, so the later setOnClickListener calls
            // clear the views' listeners.
            if ((dirtyFlags & 0x180L) != 0 && item != null) {
                if (detailClickListener == null) {
                    detailClickListener = new DetailClickListener();
                }
                itemOnDetailClick = detailClickListener.setItem(item);
                if (albumClickListener == null) {
                    albumClickListener = new AlbumClickListener();
                }
                itemOnAlbumClick = albumClickListener.setItem(item);
            }

            // Each block tests its own bit plus 0x180, so a new item or full invalidate re-reads
            // every observable while a single field change re-reads just that one; for example, a
            // change only to amountTextColor gives 0x20, which passes only the 0x1a0 test.
            if ((dirtyFlags & 0x181L) != 0) {
                ObservableField<String> itemTitle = item != null ? item.amountText : null;
                // Registers local field 0 on the current observable, or on null when there is no
                // item, so later changes to it arrive at onFieldChange with id 0.
                updateRegistration(0, itemTitle);
                if (itemTitle != null) {
                    itemTitleGet = itemTitle.get();
                }
            }

            if ((dirtyFlags & 0x182L) != 0) {
                ObservableField<String> itemSubtitle = item != null ? item.typeText : null;
                updateRegistration(1, itemSubtitle);
                if (itemSubtitle != null) {
                    itemSubtitleGet = itemSubtitle.get();
                }
            }

            if ((dirtyFlags & 0x184L) != 0) {
                ObservableField<String> itemSummary = item != null ? item.dateText : null;
                updateRegistration(2, itemSummary);
                if (itemSummary != null) {
                    itemSummaryGet = itemSummary.get();
                }
                // TextUtils.isEmpty treats null and "" alike, so a missing item, a null dateText
                // value or an empty string all hide mTime with GONE.
                boolean itemSummaryIsEmpty = TextUtils.isEmpty(itemSummaryGet);
                if ((dirtyFlags & 0x184L) != 0) {
                    if (itemSummaryIsEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                itemSummaryVisibility = itemSummaryIsEmpty ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x188L) != 0) {
                ObservableInt itemVisibility = item != null ? item.iconRes : null;
                updateRegistration(3, itemVisibility);
                if (itemVisibility != null) {
                    itemVisibilityGet = itemVisibility.get();
                }
                // Visibility depends only on whether the int is positive, so 0 or -1 gives false
                // and 5 gives true; the same raw int is also applied as the divider's width below.
                itemVisibilityValue = BindingUtils.booleanToVisibility(itemVisibilityGet > 0);
            }

            if ((dirtyFlags & 0x190L) != 0) {
                ObservableField<CharSequence> itemText = item != null ? item.titleText : null;
                updateRegistration(4, itemText);
                if (itemText != null) {
                    itemTextGet = itemText.get();
                }
            }

            if ((dirtyFlags & 0x1a0L) != 0) {
                ObservableInt itemTextColor = item != null ? item.amountTextColor : null;
                updateRegistration(5, itemTextColor);
                if (itemTextColor != null) {
                    itemTextColorGet = itemTextColor.get();
                }
            }

            if ((dirtyFlags & 0x1c0L) != 0) {
                ObservableInt itemNumber = item != null ? item.typeTextColor : null;
                updateRegistration(6, itemNumber);
                if (itemNumber != null) {
                    itemNumberGet = itemNumber.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x188L) != 0) {
            // Each view is written under the same mask that gated its read, so a value is written
            // only when it was freshly read in this pass.
            ViewBindings.bindWidth(this.mDivider, itemVisibilityGet);
            this.mDivider.setVisibility(itemVisibilityValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // The int read from typeTextColor is applied as the divider's left margin, not as a
            // color.
            ViewBindings.bindMarginLeft(this.mDivider, itemNumberGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // Runs on 0x80 and 0x100 even for a null item, in which case both listeners are null
            // and clicks are removed.
            this.mDivider.setOnClickListener(itemOnAlbumClick);
            this.mTitle.setOnClickListener(itemOnDetailClick);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Applied only on a full invalidate, since neither the right drawable nor the two-line
            // shrink limit depends on the item.
            TextViewBindingAdapter.setDrawableRight(this.mTitle, ThemeUtils.getSkinDrawable(getRoot().getContext(), R.drawable.ic_arrow_white17, R.attr.skinT13));
            this.mContent.setShrinkMaxLine(2);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.mContent.setText(itemTextGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.mTime, itemSummaryGet);
            this.mTime.setVisibility(itemSummaryVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // amountText goes to mCount, whose color comes from amountTextColor in the next block.
            TextViewBindingAdapter.setText(this.mCount, itemTitleGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.mCount.setTextColor(itemTextColorGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.mSubtitle, itemSubtitleGet);
        }
    }
    /**
     * Forwards clicks to onDetailClick of the item last given to setItem; setItem returns null for
     * a null item, so nothing is attached then.
     */
    public static class DetailClickListener implements View.OnClickListener{
        private ItemViewModel2 item;
        public DetailClickListener setItem(ItemViewModel2 item) {
            this.item = item;
            return (item == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // When attached by executeBindings, item is non-null, because setItem is only called
            // there with a non-null item.
            this.item.onDetailClick(arg0);
        }
    }
    /**
     * Same pattern as DetailClickListener, forwarding to onAlbumClick; executeBindings attaches it
     * to mDivider.
     */
    public static class AlbumClickListener implements View.OnClickListener{
        private ItemViewModel2 item;
        public AlbumClickListener setItem(ItemViewModel2 item) {
            this.item = item;
            return (item == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.item.onAlbumClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
