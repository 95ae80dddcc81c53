/*
 * Shows a TextCountViewModel's text in a TextView and uses its count as that view's bottom margin,
 * through data binding. The count and text observables sit in slots 0 and 1. Their changes and
 * setItem OR bits into mDirtyFlags, and b() takes and clears the bits, then updates the margin and
 * the text for whichever masks the bits hit.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds an TextCountViewModel to a title TextView. Dirty bits: 1 count, 2 text, 4
 * item, 8 full refresh. Mask 13 drives the margin, mask 14 the text.
 */
public class TitleTextBinding extends SingleItemBinding {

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
  @NonNull private final TextView titleView;

  public TitleTextBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView) {
    // Two views are mapped: 0 is the container and 1 the title.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 2, sIncludes, sViewsWithIds));
  }

  private TitleTextBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    super(paramDataBindingComponent, paramView, 2);
    this.container = (LinearLayout) paramArrayOfObject[0];
    this.container.setTag(null);
    this.titleView = (TextView) paramArrayOfObject[1];
    this.titleView.setTag(null);
    a(paramView);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Bit 8 is in both masks 13 and 14, so it redoes the margin and the text.
        this.mDirtyFlags = 8;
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
        setItem((TextCountViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable TextCountViewModel Item) {
    this.item = Item;
    synchronized (this) {
        // Bit 4 is also in both masks, so setting the item refreshes the margin and the text
        // together.
        this.mDirtyFlags |= 4;
    }
    notifyPropertyChanged(24);
    super.c();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is count and slot 1 is text, matching the updateRegistration calls in b().
    switch (localFieldId) {
        case 0 :
            return onCountChanged((ObservableInt) object, fieldId);
        case 1 :
            return onTitleChanged((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onCountChanged(ObservableInt Count, int fieldId) {
    // Only fieldId 0 counts as a change; other ids leave the flags alone and return false.
    if (fieldId == 0) {
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
    return false;
  }
  private boolean onTitleChanged(ObservableField<String> Title, int fieldId) {
    if (fieldId == 0) {
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }
    return false;
  }

  @Override
  public void b() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Swapping the flags out under the lock keeps any bits set during the pass for the next one.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    TextCountViewModel item = this.item;
    String itemTitleGet = null;
    ObservableInt itemCount = null;
    int itemCountGet = 0;
    ObservableField<String> itemText = null;

    if ((dirtyFlags & 15L) != 0) {


        if ((dirtyFlags & 13L) != 0) {

                if (item != null) {
                    itemCount = item.count;
                }
                // With a null item this passes null, which drops the slot-0 listener, and the
                // margin falls back to 0.
                updateRegistration(0, itemCount);


                if (itemCount != null) {
                    itemCountGet = itemCount.get();
                }
        }
        if ((dirtyFlags & 14L) != 0) {

                if (item != null) {
                    itemText = item.text;
                }
                updateRegistration(1, itemText);


                if (itemText != null) {
                    itemTitleGet = itemText.get();
                }
        }
    }
    if ((dirtyFlags & 13L) != 0) {
            // The count goes to bindMarginBottom as it is: a count of 5 passes 5, with no dp
            // conversion here.
            ViewBindings.bindMarginBottom(this.titleView, itemCountGet);
    }
    if ((dirtyFlags & 14L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, itemTitleGet);
    }
  }
}
