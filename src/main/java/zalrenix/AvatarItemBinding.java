/*
 * Keeps an avatar image and a divider line in step with an AlbumCoverViewModel through Android
 * data binding. Setting the item, or a change in one of its two watched observables, ORs a bit
 * into mDirtyFlags under the object lock. b() then takes and clears those bits in one step and
 * reapplies only the view properties whose mask they overlap. The observables are registered
 * inside b(), so a new item's fields are watched only once that pass has run.
 */
package zalrenix;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;
import com.tencent.radio.common.widget.CommonLine;

/**
 * Binds an AlbumCoverViewModel to an avatar and a divider line. Dirty bits: 1 showBadge,
 * 2 text, 4 item, 8 full refresh. Mask 13 drives badge layout, mask 14 the avatar image and
 * visibility.
 */
public class AvatarItemBinding extends AvatarBinding {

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
  @NonNull private final CommonLine line;

  public AvatarItemBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView) {
    // mapBindings finds three views, and the private constructor reads them by index: 0 is the
    // container, 1 the avatar image and 2 the divider line.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 3, sIncludes, sViewsWithIds));
  }

  private AvatarItemBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // 2 is the number of observable slots this binding registers: slot 0 for showBadge and slot 1
    // for coverUrl.
    super(paramDataBindingComponent, paramView, 2, (AsyncImageView) paramArrayOfObject[1]);
    this.avatarView.setTag(null);
    this.container = (LinearLayout) paramArrayOfObject[0];
    this.container.setTag(null);
    this.line = (CommonLine) paramArrayOfObject[2];
    this.line.setTag(null);
    a(paramView);
    // Replaces the field's initial -1 with bit 8 alone, which is still enough for a full first
    // pass because 8 is in masks 13 and 14 and is also the height bit.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Bit 8 is the only bit that reapplies the fixed cover height, so only a full refresh
        // redoes it.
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
        setItem((AlbumCoverViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable AlbumCoverViewModel Item) {
    this.item = Item;
    synchronized (this) {
        // Bit 4 is in both masks 13 and 14, so a new item refreshes the badge layout and the image
        // together.
        this.mDirtyFlags |= 4;
    }
    notifyPropertyChanged(24);
    super.c();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateRegistration calls in b(): 0 is the showBadge boolean and 1 the
    // coverUrl string field.
    switch (localFieldId) {
        case 0 :
            return onCompactChanged((ObservableBoolean) object, fieldId);
        case 1 :
            return onTitleChanged((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onCompactChanged(ObservableBoolean Compact, int fieldId) {
    // Only fieldId 0, the id the library sends for a whole-value change, sets the bit; any other
    // id returns false and marks nothing.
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
      // Reading and clearing under the lock means a change that arrives during the pass sets a
      // fresh bit for the next pass instead of being wiped.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    AlbumCoverViewModel item = this.item;
    boolean itemShowBadgeGet = false;
    boolean itemTitleEmpty = false;
    int itemTitleVisibility = 0;
    ObservableField<String> itemTitle = null;
    int itemShowBadgeVisibility = 0;
    String itemTitleGet = null;
    ObservableBoolean itemShowBadge = null;
    int itemShowBadgeMargin = 0;

    if ((dirtyFlags & 15L) != 0) {


        // Example: showBadge true gives a 38 dp bottom margin and a visible line, while false or a
        // null item gives 12 dp and a gone line.
        if ((dirtyFlags & 13L) != 0) {

                if (item != null) {
                    itemShowBadge = item.showBadge;
                }
                // With a null item this passes null, which drops any listener held in slot 0.
                updateRegistration(0, itemShowBadge);


                if (itemShowBadge != null) {
                    itemShowBadgeGet = itemShowBadge.get();
                }
            if ((dirtyFlags & 13L) != 0) {
                if(itemShowBadgeGet) {
                        dirtyFlags |= 32L | 128L;
                }
                else {
                        dirtyFlags |= 16L | 64L;
                }
            }

                itemShowBadgeVisibility = itemShowBadgeGet ? View.VISIBLE : View.GONE;
                itemShowBadgeMargin = itemShowBadgeGet ? DisplayUtils.dpToPx(38.0F) : DisplayUtils.dpToPx(12.0F);
        }
        if ((dirtyFlags & 14L) != 0) {


                if (item != null) {
                    itemTitle = item.coverUrl;
                }
                updateRegistration(1, itemTitle);


                if (itemTitle != null) {
                    itemTitleGet = itemTitle.get();
                }


                // TextUtils.isEmpty treats both null and "" as empty, so a null item, a null field
                // or a blank URL all hide the avatar.
                itemTitleEmpty = TextUtils.isEmpty(itemTitleGet);
            if ((dirtyFlags & 14L) != 0) {
                if(itemTitleEmpty) {
                        dirtyFlags |= 512L;
                }
                else {
                        dirtyFlags |= 256L;
                }
            }

                itemTitleVisibility = itemTitleEmpty ? View.GONE : View.VISIBLE;
        }
    }
    if ((dirtyFlags & 13L) != 0) {
            ViewBindings.bindMarginBottom(this.avatarView, itemShowBadgeMargin);
            this.line.setVisibility(itemShowBadgeVisibility);
    }
    if ((dirtyFlags & 8L) != 0) {
            // COVER_HEIGHT does not depend on the item, which is why it is applied only on a full
            // refresh.
            ViewBindings.bindHeight(this.avatarView, AlbumCoverViewModel.COVER_HEIGHT);
    }
    if ((dirtyFlags & 14L) != 0) {
            this.avatarView.setVisibility(itemTitleVisibility);
            // The URL is passed even when empty, along with R.drawable.radio_default_avatar_big as
            // the default drawable.
            ImageBindingAdapter.bindLoadWithDefault(this.avatarView, itemTitleGet, R.drawable.radio_default_avatar_big);
    }
  }
}
