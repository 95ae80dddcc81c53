/*
 * Lays out a title TextView inside a RelativeLayout wrapper from a TextLimitViewModel through data
 * binding. Three observables on the item are watched in slots 0 to 2, and their changes and
 * setItem OR bits into mDirtyFlags under the lock. b() takes and clears the bits and, mask by
 * mask, sets the wrapper's top margin, its bottom margin and the title text. Because each field
 * has its own mask, a change to one field leaves the other two view properties untouched.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds an TextLimitViewModel to a title inside a wrapper. Dirty bits: 1 count, 2 enabled,
 * 4 text, 8 item, 16 full refresh. Masks 25, 26 and 28 each add bits 8 and 16 to one field's own
 * bit.
 */
public class HeaderItemBinding extends HeaderBinding {

  // Included layouts
  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // End - Included layouts

  private long mDirtyFlags = -1L;
  @NonNull private final LinearLayout container;
  @NonNull private final RelativeLayout wrapper;
  @NonNull private final TextView titleView;

  public HeaderItemBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView) {
    // Three views are mapped: 0 is the container, 1 the wrapper and 2 the title.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 3, sIncludes, sViewsWithIds));
  }
  private HeaderItemBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // 3 observable slots, one for each watched field of the item.
    super(paramDataBindingComponent, paramView, 3);
    this.container = (LinearLayout) paramArrayOfObject[0];
    this.container.setTag(null);
    this.wrapper = (RelativeLayout) paramArrayOfObject[1];
    this.wrapper.setTag(null);
    this.titleView = (TextView) paramArrayOfObject[2];
    this.titleView.setTag(null);
    a(paramView);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Bit 16 alone is enough for a full refresh because every mask, 25, 26 and 28, contains
        // it.
        this.mDirtyFlags = 16;
    }
    c();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        return this.mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (24 == variableId) {
        setItem((TextLimitViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable TextLimitViewModel Item) {
    this.item = Item;
    synchronized (this) {
        // Bit 8 sits in all three masks, so a new item updates both margins and the text at once.
        this.mDirtyFlags |= 8;
    }
    notifyPropertyChanged(24);
    super.c();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is maxLength, handled as a count; slot 1 is enabled and slot 2 is text.
    switch (localFieldId) {
        case 0 :
            return onCountChanged((ObservableInt) object, fieldId);
        case 1 :
            return onEnabledChanged((ObservableBoolean) object, fieldId);
        case 2 :
            return onTitleChanged((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onCountChanged(ObservableInt Count, int fieldId) {
    // Only fieldId 0, a whole-value change, marks the bit; any other id returns false.
    if (fieldId == 0) {
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
    return false;
  }
  private boolean onEnabledChanged(ObservableBoolean Enabled, int fieldId) {
    if (fieldId == 0) {
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }
    return false;
  }
  private boolean onTitleChanged(ObservableField<String> Title, int fieldId) {
    if (fieldId == 0) {
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }
    return false;
  }

  @Override
  public void b() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are taken and cleared together so that a change made during the pass is kept for
      // the next one.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    int itemEnabledMargin = 0;
    boolean itemEnabledGet = false;
    int itemCountMargin = 0;
    ObservableInt itemCount = null;
    ObservableField<String> itemTitle = null;
    String itemTitleGet = null;
    ObservableBoolean itemEnabled = null;
    TextLimitViewModel item = this.item;

    // Mask 31 covers all five bits, so the reads below are skipped only when nothing is dirty.
    if ((dirtyFlags & 31L) != 0) {


        if ((dirtyFlags & 25L) != 0) {

                if (item != null) {
                    itemCount = item.maxLength;
                }
                updateRegistration(0, itemCount);


                // maxLength is used as a dp amount for the top margin: a value of 8 gives
                // dpToPx(8), and a null item or field gives dpToPx(0).
                itemCountMargin = DisplayUtils.dpToPx(itemCount != null ? itemCount.get() : 0);
        }
        if ((dirtyFlags & 26L) != 0) {


                if (item != null) {
                    itemEnabled = item.enabled;
                }
                updateRegistration(1, itemEnabled);


                if (itemEnabled != null) {
                    itemEnabledGet = itemEnabled.get();
                }
            if ((dirtyFlags & 26L) != 0) {
                if(itemEnabledGet) {
                        dirtyFlags |= 64L;
                }
                else {
                        dirtyFlags |= 32L;
                }
            }

                // When enabled, DisplayUtils.ITEM_SPACING goes below the wrapper; when disabled or
                // null, the margin is 0.
                itemEnabledMargin = itemEnabledGet ? DisplayUtils.ITEM_SPACING : 0;
        }
        if ((dirtyFlags & 28L) != 0) {


                if (item != null) {
                    itemTitle = item.text;
                }
                // A null item unregisters slot 2 and leaves the title string null.
                updateRegistration(2, itemTitle);


                if (itemTitle != null) {
                    itemTitleGet = itemTitle.get();
                }
        }
    }
    if ((dirtyFlags & 25L) != 0) {
            // Both margins go on the wrapper rather than the title, so they move the whole title
            // row.
            ViewBindings.bindMarginTop(this.wrapper, itemCountMargin);
    }
    if ((dirtyFlags & 26L) != 0) {
            ViewBindings.bindMarginBottom(this.wrapper, itemEnabledMargin);
    }
    if ((dirtyFlags & 28L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, itemTitleGet);
    }
  }
}
