/*
 * Concrete binding that maps a StyleDirectAreaSmallPicViewModel onto a reserve row made of an info
 * bar, a container, an avatar image, an icon, an action button and three text views. Ten
 * observable item fields feed text, visibility, margins, image decoration and the button state.
 * Three cached click listeners route clicks back to the item. Field callbacks and setItem only set
 * dirty bits and request a rebind; executeBindings later takes the bits, re-reads only the
 * matching fields and writes only the matching views. Every mask includes 0x400 and 0x800, so a
 * new item or a full refresh rewrites everything.
 */
package zalrenix;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

/**
 * Binds one StyleDirectAreaSmallPicViewModel to the reserve item row. Dirty bits 0x1 to 0x200 track the
 * observable fields registered under local ids 0 to 9. Bit 0x400 tracks the item itself, and 0x800
 * forces a full rebind.
 */
public class ReserveItemBinding extends DirectAreaPictureBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // listeners
  private ItemClickListener mItemClickListener;
  /**
   * Like the other two listener fields, created on first use and retargeted to the current item in
   * each pass that rebinds listeners.
   */
  private CoverClickListener mCoverClickListener;
  private ReserveClickListener mReserveClickListener;
  // bit set of bindings that still have to be re-evaluated
  private long mDirtyFlags = -1L;

  public ReserveItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings gathers eight views: index 0 is infoBar, 1 container, 2 avatar, 3 icon, 4
    // actionButton, 5 tag, 6 subtitle and 7 title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ReserveItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 10 is the number of observable slots, local ids 0 to 9, which exceeds the eight views.
    super(bindingComponent, root, 10
        , (FrameLayout) bindings[1]
        , (TextView) bindings[7]
        , (AsyncImageView) bindings[2]
        , (TextView) bindings[6]
        , (LinearLayout) bindings[0]
        , (TextView) bindings[5]
        , (ImageView) bindings[3]
        , (Button) bindings[4]
        );
    this.container.setTag(null);
    this.title.setTag(null);
    this.avatar.setTag(null);
    this.subtitle.setTag(null);
    this.infoBar.setTag(null);
    this.tag.setTag(null);
    this.icon.setTag(null);
    this.actionButton.setTag(null);
    setRootTag(root);
    // Ensures the first pass writes every view even if no item is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the initial -1 with 0x800, a bit every mask in executeBindings includes.
        mDirtyFlags = 0x800L;
    }
    super.requestRebind();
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
        switch(variableId) {
            // Id 24 sets the item; any other id returns false, and an object of another type fails
            // the cast.
            case 24 :
                setItem((StyleDirectAreaSmallPicViewModel) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

  @Override
  public void setItem(@Nullable StyleDirectAreaSmallPicViewModel Item) {
    this.item = Item;
    synchronized(this) {
        // 0x400 appears in every mask, so a new item re-registers all ten observables and rebinds
        // the listeners.
        mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot ids match updateRegistration in executeBindings: 0 hasAppointButton, 1 title, 2
    // marginEnd, 3 marginStart, 4 hasPrimaryButton, 5 picCorner, 6 desc, 7 appointed, 8 picture, 9
    // descLower.
    switch (localFieldId) {
        case 0 :
            return onChangeReserveState((ObservableBoolean) object, fieldId);
        case 1 :
            return onChangeTitle((ObservableField<String>) object, fieldId);
        case 2 :
            return onChangeProgress((ObservableInt) object, fieldId);
        case 3 :
            return onChangeSubCount((ObservableInt) object, fieldId);
        case 4 :
            return onChangeLiveFlag((ObservableBoolean) object, fieldId);
        case 5 :
            return onChangeProgram((ObservableField<DrawableTransformation>) object, fieldId);
        case 6 :
            return onChangeSubtitle((ObservableField<String>) object, fieldId);
        case 7 :
            return onChangeSelected((ObservableBoolean) object, fieldId);
        case 8 :
            return onChangeCoverUrl((ObservableField<String>) object, fieldId);
        case 9 :
            return onChangeDescription((ObservableField<String>) object, fieldId);
        default: return false;
    }
  }
  private boolean onChangeReserveState(ObservableBoolean observableBoolean, int fieldId) {
    // Each handler in this group reacts only to fieldId 0. Other ids return false without marking
    // anything.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTitle(ObservableField<String> observableField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeProgress(ObservableInt observableInt, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSubCount(ObservableInt observableInt, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLiveFlag(ObservableBoolean observableBoolean, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeProgram(ObservableField<DrawableTransformation> observableField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSubtitle(ObservableField<String> observableField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSelected(ObservableBoolean observableBoolean, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCoverUrl(ObservableField<String> observableField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDescription(ObservableField<String> observableField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and clear under the lock so changes arriving mid-pass are kept for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableBoolean itemReserveState = null;
    ItemClickListener itemAppointClickListener = null;
    int itemLiveFlagVisibility = 0;
    CoverClickListener itemItemClickListener = null;
    int itemSubCountValue = 0;
    boolean itemSelectedValue = false;
    String itemTitleValue = null;
    ReserveClickListener itemPrimaryClickListener = null;
    int itemReserveVisibility = 0;
    String itemDescriptionValue = null;
    StyleDirectAreaSmallPicViewModel item = this.item;
    int itemProgressValue = 0;
    DrawableTransformation itemProgramValue = null;
    String itemSubtitleValue = null;
    String itemCoverUrlValue = null;
    int itemDescriptionVisibility = 0;
    String itemReserveText = null;

    // 0xfff covers all field bits, the item bit and the full-refresh bit; with none set, nothing
    // is read.
    if ((dirtyFlags & 0xfffL) != 0) {
        if ((dirtyFlags & 0xc01L) != 0) {
            if (item != null) {
                itemReserveState = item.hasAppointButton;
            }
            // Registration runs even for a null item, so the slot then follows null and the button
            // is hidden.
            updateRegistration(0, itemReserveState);
            boolean itemReserveStateValue = itemReserveState != null ? itemReserveState.get() : false;
            if ((dirtyFlags & 0xc01L) != 0) {
                if (itemReserveStateValue) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            // Example: hasAppointButton null or false gives GONE for actionButton; true gives
            // VISIBLE.
            itemReserveVisibility = itemReserveStateValue ? View.VISIBLE : View.GONE;
        }
        // Listeners are rebuilt only on an item change or full refresh. With a null item all three
        // stay null and the click handlers are cleared.
        if ((dirtyFlags & 0xc00L) != 0 && item != null) {
            itemAppointClickListener = ((mItemClickListener == null) ? (mItemClickListener = new ItemClickListener()) : mItemClickListener).setValue(item);
            itemItemClickListener = ((mCoverClickListener == null) ? (mCoverClickListener = new CoverClickListener()) : mCoverClickListener).setValue(item);
            itemPrimaryClickListener = ((mReserveClickListener == null) ? (mReserveClickListener = new ReserveClickListener()) : mReserveClickListener).setValue(item);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // The item's title field is shown in the tag view; the title view takes descLower
            // further down.
            ObservableField<String> itemTitle = item != null ? item.title : null;
            updateRegistration(1, itemTitle);
            if (itemTitle != null) {
                itemTitleValue = itemTitle.get();
            }
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            ObservableInt itemProgress = item != null ? item.marginEnd : null;
            updateRegistration(2, itemProgress);
            if (itemProgress != null) {
                itemProgressValue = itemProgress.get();
            }
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            ObservableInt itemSubCount = item != null ? item.marginStart : null;
            updateRegistration(3, itemSubCount);
            if (itemSubCount != null) {
                itemSubCountValue = itemSubCount.get();
            }
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // hasPrimaryButton controls only the icon's visibility, GONE when false or null.
            ObservableBoolean itemLiveFlag = item != null ? item.hasPrimaryButton : null;
            updateRegistration(4, itemLiveFlag);
            boolean itemLiveFlagValue = itemLiveFlag != null ? itemLiveFlag.get() : false;
            if ((dirtyFlags & 0xc10L) != 0) {
                if (itemLiveFlagValue) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            itemLiveFlagVisibility = itemLiveFlagValue ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            // picCorner is passed to both decorator adapters on the avatar.
            ObservableField<DrawableTransformation> itemProgram = item != null ? item.picCorner : null;
            updateRegistration(5, itemProgram);
            if (itemProgram != null) {
                itemProgramValue = itemProgram.get();
            }
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            ObservableField<String> itemSubtitle = item != null ? item.desc : null;
            updateRegistration(6, itemSubtitle);
            if (itemSubtitle != null) {
                itemSubtitleValue = itemSubtitle.get();
            }
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            // appointed picks the button label from string resources: reserved when true, reserve
            // when false or null. It also drives the selected state.
            ObservableBoolean itemSelected = item != null ? item.appointed : null;
            updateRegistration(7, itemSelected);
            if (itemSelected != null) {
                itemSelectedValue = itemSelected.get();
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                if (itemSelectedValue) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            itemReserveText = itemSelectedValue ? this.actionButton.getResources().getString(R.string.reserved)
                    : this.actionButton.getResources().getString(R.string.reserve);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            // Mask 0xd00 is 0x100 plus the item and refresh bits, so a picCorner change does not
            // reload the image.
            ObservableField<String> itemCoverUrl = item != null ? item.picture : null;
            updateRegistration(8, itemCoverUrl);
            if (itemCoverUrl != null) {
                itemCoverUrlValue = itemCoverUrl.get();
            }
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            ObservableField<String> itemDescription = item != null ? item.descLower : null;
            updateRegistration(9, itemDescription);
            if (itemDescription != null) {
                itemDescriptionValue = itemDescription.get();
            }
            // isEmpty is true for null or "", so the title view is GONE when descLower is missing
            // or empty and VISIBLE otherwise.
            boolean itemDescriptionEmpty = TextUtils.isEmpty(itemDescriptionValue);
            if ((dirtyFlags & 0xe00L) != 0) {
                if (itemDescriptionEmpty) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            itemDescriptionVisibility = itemDescriptionEmpty ? View.GONE : View.VISIBLE;
        }
    }
    // container forwards to onPrimaryClick, infoBar to onItemClick and actionButton to
    // onAppointClick.
    if ((dirtyFlags & 0xc00L) != 0) {
        this.container.setOnClickListener(itemPrimaryClickListener);
        this.infoBar.setOnClickListener(itemItemClickListener);
        this.actionButton.setOnClickListener(itemAppointClickListener);
    }
    if ((dirtyFlags & 0xe00L) != 0) {
        // Example: descLower "abc" gives text abc and VISIBLE; null gives null text and GONE.
        TextViewBindingAdapter.setText(this.title, itemDescriptionValue);
        this.title.setVisibility(itemDescriptionVisibility);
    }
    if ((dirtyFlags & 0xc20L) != 0) {
        ImageBindingAdapter.bindDecorator(this.avatar, itemProgramValue);
        ImageBindingAdapter.bindDefaultDecorator(this.avatar, itemProgramValue);
    }
    if ((dirtyFlags & 0xd00L) != 0) {
        ImageBindingAdapter.bindLoadWithDefault(this.avatar, itemCoverUrlValue, R.drawable.radio_cover_default);
    }
    if ((dirtyFlags & 0xc40L) != 0) {
        TextViewBindingAdapter.setText(this.subtitle, itemSubtitleValue);
    }
    // Left margin comes from marginStart and right margin from marginEnd. Both are 0 when the item or
    // field is null.
    if ((dirtyFlags & 0xc08L) != 0) {
        ViewBindings.bindMarginLeft(this.infoBar, itemSubCountValue);
    }
    if ((dirtyFlags & 0xc04L) != 0) {
        ViewBindings.bindMarginRight(this.infoBar, itemProgressValue);
    }
    if ((dirtyFlags & 0xc02L) != 0) {
        TextViewBindingAdapter.setText(this.tag, itemTitleValue);
    }
    if ((dirtyFlags & 0xc10L) != 0) {
        this.icon.setVisibility(itemLiveFlagVisibility);
    }
    if ((dirtyFlags & 0xc80L) != 0) {
        // Label, selected state and content description all come from appointed, so they change
        // together.
        TextViewBindingAdapter.setText(this.actionButton, itemReserveText);
        ViewBindings.bindSelected(this.actionButton, itemSelectedValue);
        if(getBuildSdkInt() >= 4) { this.actionButton.setContentDescription(itemReserveText); }
    }
    if ((dirtyFlags & 0xc01L) != 0) {
        // Visibility is written separately under 0xc01, so an appointed change never alters it.
        this.actionButton.setVisibility(itemReserveVisibility);
    }
  }
  // Listener Stub Implementations
  public static class ReserveClickListener implements android.view.View.OnClickListener{
    /**
     * ReserveClickListener holds the item and forwards clicks to onPrimaryClick. value is set
     * whenever it is attached, because setValue returns null for a null item.
     */
    private StyleDirectAreaSmallPicViewModel value;
    public ReserveClickListener setValue(StyleDirectAreaSmallPicViewModel value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        this.value.onPrimaryClick(arg0);
    }
}
/**
 * Attached to infoBar; forwards clicks to onItemClick on the current item.
 */
public static class CoverClickListener implements android.view.View.OnClickListener{
    private StyleDirectAreaSmallPicViewModel value;
    public CoverClickListener setValue(StyleDirectAreaSmallPicViewModel value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        this.value.onItemClick(arg0);
    }
}
/**
 * Attached to actionButton; forwards clicks to onAppointClick on the current item.
 */
public static class ItemClickListener implements android.view.View.OnClickListener{
    private StyleDirectAreaSmallPicViewModel value;
    public ItemClickListener setValue(StyleDirectAreaSmallPicViewModel value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        this.value.onAppointClick(arg0);
    }
}

}
