/*
 * Keeps a row for one ShowGroupViewModel in step with its nine observable fields, driving the root
 * layout's background and visibility, two text views, an image and a check box. setItem, or a
 * change in any registered observable, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits, re-reads and re-registers only the affected
 * observables, and writes them to the views. Two extra bits, 0x800 and 0x1000, live only in the
 * local copy during that pass and stage the status comparisons. Clicking the check box calls
 * item.onClick through a reused listener, and toggling it writes the checked state back into
 * item.expanded.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

/**
 * Fills the icon and check box held by AbstractSelectShowBinding, plus its own root layout and two
 * text views, from the inherited item field.
 */
public class SelectShowItemBinding extends AbstractSelectShowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * No views are looked up by id; all five come through mapBindings without an id map.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final RelativeLayout mRootLayout;
  @NonNull
  private final TextView mSubtitleText;
  @NonNull
  private final TextView mTitleText;
  // listeners
  private ItemClickListener mClickListener;
  // Inverse Binding Event Handlers
  private InverseBindingListener mInverseCheckedListener = new InverseBindingListener() {
    // Copies the check box's checked state into item.expanded when a user toggles it; nothing is
    // written if item or item.expanded is null. The set fires slot 0, which marks 0x1 and
    // re-applies the same checked value.
    @Override
    public void onChange() {
      // Inverse of item.expanded
      //         is checkBox.isChecked()
      boolean checkboxCheckedCheckboxIsChecked = checkBox.isChecked();
      // item != null
      boolean checkboxCheckedInItemJavaLangObjectNull = false;
      // item
      ShowGroupViewModel item = SelectShowItemBinding.this.item;
      // item.expanded != null
      boolean checkboxCheckedInItemExpandedJavaLangObjectNull = false;
      // item.expanded
      ObservableBoolean itemExpanded = null;
      // item != null
      checkboxCheckedInItemJavaLangObjectNull = (item) != (null);
      if (checkboxCheckedInItemJavaLangObjectNull) {
        itemExpanded = item.expanded;
        // item.expanded != null
        checkboxCheckedInItemExpandedJavaLangObjectNull = (itemExpanded) != (null);
        if (checkboxCheckedInItemExpandedJavaLangObjectNull) {
          itemExpanded.set(checkboxCheckedCheckboxIsChecked);
        }
      }
    }
  };
  // End Of Variables and Values

  private long mDirtyFlags = -1;

  /**
   * Binding indices: 0 root layout, 1 icon, 2 mSubtitleText, 3 mTitleText, 4 check box.
   */
  private SelectShowItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 9 observable slots, one per case in onFieldChange; the 5 in the public constructor is the
    // view count instead.
    super(bindingComponent, root, 9
        , (android.widget.ImageView) bindings[1]
        , (android.widget.CheckBox) bindings[4]
        );
    this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.mSubtitleText = (android.widget.TextView) bindings[2];
    this.mSubtitleText.setTag(null);
    this.mTitleText = (android.widget.TextView) bindings[3];
    this.mTitleText.setTag(null);
    this.icon.setTag(null);
    this.checkBox.setTag(null);
    setRootTag(root);
    // Replaces the -1 start value with 0x400, so the first pass binds every view and installs the
    // inverse listener.
    invalidateAll();
  }

  public SelectShowItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x400 alone is enough, because every field group in executeBindings tests it.
      mDirtyFlags = 0x400L;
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
    // Only variable id 24 is accepted, the same id setItem announces; other ids store nothing and
    // return false.
    if (24 == variableId) {
      setItem((ShowGroupViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ShowGroupViewModel item) {
    // Stores the item, then sets 0x200 so every group reloads from the new object, announces id 24
    // and schedules a pass.
    this.item = item;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots follow the updateRegistration calls in executeBindings: slot 0 expanded sets 0x1, 1
    // status sets 0x2, 2 arrowDrawable sets 0x4, 3 iconDrawable sets 0x8, 4 textColor sets 0x10, 5
    // visible sets 0x20, 6 statusText sets 0x40, 7 groupName sets 0x80, and 8 accessibilityText
    // sets 0x100. Unknown slots return false.
    switch (localFieldId) {
      case 0 :
        return onSelectedChanged((ObservableBoolean) object, fieldId);
      case 1 :
        return onStateChanged((ObservableInt) object, fieldId);
      case 2 :
        return onIconChanged((ObservableField<Drawable>) object, fieldId);
      case 3 :
        return onBackgroundChanged((ObservableField<Drawable>) object, fieldId);
      case 4 :
        return onLevelChanged((ObservableInt) object, fieldId);
      case 5 :
        return onVisibleChanged((ObservableBoolean) object, fieldId);
      case 6 :
        return onTitleChanged((ObservableField<String>) object, fieldId);
      case 7 :
        return onSubtitleChanged((ObservableField<String>) object, fieldId);
      case 8 :
        return onDescriptionChanged((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onSelectedChanged(ObservableBoolean observableBoolean, int fieldId) {
    // Only field id 0, the id ObservableBoolean, ObservableInt and ObservableField report from
    // set(), marks a bit; every handler below follows the same rule.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onStateChanged(ObservableInt observableInt, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onIconChanged(ObservableField<Drawable> observableField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onBackgroundChanged(ObservableField<Drawable> observableField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onLevelChanged(ObservableInt observableInt, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onVisibleChanged(ObservableBoolean observableBoolean, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onTitleChanged(ObservableField<String> observableField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onSubtitleChanged(ObservableField<String> observableField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onDescriptionChanged(ObservableField<String> observableField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset happen under the lock, and 0x800 and 0x1000 are later added to this local
    // copy only, so they never reach mDirtyFlags.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // item.arrowDrawable.get()
    android.graphics.drawable.Drawable itemArrowDrawableGet = null;
    // item.arrowDrawable
    ObservableField<Drawable> itemArrowDrawable = null;
    // item.iconDrawable.get()
    android.graphics.drawable.Drawable itemIconDrawableGet = null;
    // item.iconDrawable
    ObservableField<Drawable> itemIconDrawable = null;
    // item.expanded
    ObservableBoolean itemExpanded = null;
    // item.expanded.get()
    boolean itemExpandedGet = false;
    // item.status.get() == 1
    boolean booleanVisibleStateGet1 = false;
    // item.status.get() == 0
    boolean booleanVisibleStateGet0 = false;
    // item.status.get() == 0 || item.status.get() == 1
    boolean booleanToVisibilityItemStateGet0ItemStateGet1 = false;
    // item.status.get()
    int itemStatusGet = 0;
    // item.status
    ObservableInt itemStatus = null;
    // item.visible
    ObservableBoolean itemVisible = null;
    // item.visible.get()
    boolean itemVisibleGet = false;
    // BindingUtils.booleanToVisibility(item.visible.get())
    int viewmodelVisibleGetView = 0;
    // item.accessibilityText.get()
    java.lang.String itemAccessibilityTextGet = null;
    // item.accessibilityText
    ObservableField<String> itemAccessibilityText = null;
    // item.statusText.get()
    java.lang.String itemStatusTextGet = null;
    // item.statusText
    ObservableField<String> itemStatusText = null;
    // item.groupName.get()
    java.lang.String itemGroupNameGet = null;
    // item.groupName
    ObservableField<String> itemGroupName = null;
    // item.textColor.get()
    int itemTextColorGet = 0;
    // item.textColor
    ObservableInt itemTextColor = null;
    // BindingUtils.booleanToVisibility(item.status.get() == 0 || item.status.get() == 1)
    int viewmodelStateGet0ViewmodelStateGet1ViewViewGONEView = 0;
    // BindingUtils.booleanToVisibility(item.status.get() == 2)
    int booleanToVisibilityItemStateGetView = 0;
    // item
    ShowGroupViewModel item = this.item;

    // listeners
    ItemClickListener itemFieldOnClickAndroidViewViewOnClickListenerValueAndroidViewViewOnClickListener = null;

    // 0x7ff covers bits 0x1 to 0x400, and each group tests its own field bit plus 0x200 and 0x400.
    // Example: a change to item.visible gives 0x20, so only the visible group runs and only
    // mRootLayout.setVisibility is applied.
    if ((dirtyFlags & 0x7ffL) != 0) {
      if ((dirtyFlags & 0x601L) != 0) {
        if (item != null) {
          // read item.expanded
          itemExpanded = item.expanded;
        }
        // When item is null this passes null, clearing slot 0 so an earlier item's expanded no
        // longer triggers rebinds.
        updateRegistration(0, itemExpanded);

        if (itemExpanded != null) {
          // read item.expanded.get()
          itemExpandedGet = itemExpanded.get();
        }
      }
      // Status feeds two outputs: mTitleText's visibility comes from status being 0 or 1, and the
      // check box's from status being 2. With no item, status reads as 0.
      if ((dirtyFlags & 0x602L) != 0) {
        if (item != null) {
          // read item.status
          itemStatus = item.status;
        }
        updateRegistration(1, itemStatus);

        if (itemStatus != null) {
          // read item.status.get()
          itemStatusGet = itemStatus.get();
        }

        // read item.status.get() == 0
        booleanVisibleStateGet0 = (itemStatusGet) == (0);
        // 0x1000 / 0x800 record which side of the status check still has to be evaluated
        if((dirtyFlags & 0x602L) != 0) {
          // Example: status 0 sets 0x1000 and the or is already true. Status 1 sets 0x800, so
          // status == 1 is tested after the batch and gives true. Status 2 sets 0x800, both tests
          // are false, and only the check box input status == 2 is true.
          if(booleanVisibleStateGet0) {
                dirtyFlags |= 0x1000L;
          }
          else {
                dirtyFlags |= 0x800L;
          }
        }

        // read BindingUtils.booleanToVisibility(item.status.get() == 2)
        booleanToVisibilityItemStateGetView = BindingUtils.booleanToVisibility((itemStatusGet) == (2));
      }
      // Slot 2 holds arrowDrawable, which becomes the icon's image.
      if ((dirtyFlags & 0x604L) != 0) {
        if (item != null) {
          // read item.arrowDrawable
          itemArrowDrawable = item.arrowDrawable;
        }
        updateRegistration(2, itemArrowDrawable);

        if (itemArrowDrawable != null) {
          // read item.arrowDrawable.get()
          itemArrowDrawableGet = itemArrowDrawable.get();
        }
      }
      // Slot 3 holds iconDrawable, which is used as mRootLayout's background rather than the icon.
      if ((dirtyFlags & 0x608L) != 0) {
        if (item != null) {
          // read item.iconDrawable
          itemIconDrawable = item.iconDrawable;
        }
        updateRegistration(3, itemIconDrawable);

        if (itemIconDrawable != null) {
          // read item.iconDrawable.get()
          itemIconDrawableGet = itemIconDrawable.get();
        }
      }
      // The click target depends only on which item is bound, so the listener refreshes on 0x200
      // or 0x400 alone; a null item leaves the check box without a click listener.
      if ((dirtyFlags & 0x600L) != 0) {
        if (item != null) {
          // read (View v)->item.onClick(v)
          itemFieldOnClickAndroidViewViewOnClickListenerValueAndroidViewViewOnClickListener = (((mClickListener == null) ? (mClickListener = new ItemClickListener()) : mClickListener).setValue(item));
        }
      }
      // Slot 4 holds textColor, applied to mSubtitleText, and it stays 0 when there is no item.
      if ((dirtyFlags & 0x610L) != 0) {
        if (item != null) {
          // read item.textColor
          itemTextColor = item.textColor;
        }
        updateRegistration(4, itemTextColor);

        if (itemTextColor != null) {
          // read item.textColor.get()
          itemTextColorGet = itemTextColor.get();
        }
      }
      // Slot 5 holds visible, which shows or hides the whole root layout.
      if ((dirtyFlags & 0x620L) != 0) {
        if (item != null) {
          // read item.visible
          itemVisible = item.visible;
        }
        updateRegistration(5, itemVisible);

        if (itemVisible != null) {
          // read item.visible.get()
          itemVisibleGet = itemVisible.get();
        }

        // read BindingUtils.booleanToVisibility(item.visible.get())
        viewmodelVisibleGetView = BindingUtils.booleanToVisibility(itemVisibleGet);
      }
      // Slot 6 holds statusText, the text of mTitleText.
      if ((dirtyFlags & 0x640L) != 0) {
        if (item != null) {
          // read item.statusText
          itemStatusText = item.statusText;
        }
        updateRegistration(6, itemStatusText);

        if (itemStatusText != null) {
          // read item.statusText.get()
          itemStatusTextGet = itemStatusText.get();
        }
      }
      // Slot 7 holds groupName, shown in mSubtitleText and used as the check box's content
      // description.
      if ((dirtyFlags & 0x680L) != 0) {
        if (item != null) {
          // read item.groupName
          itemGroupName = item.groupName;
        }
        updateRegistration(7, itemGroupName);

        if (itemGroupName != null) {
          // read item.groupName.get()
          itemGroupNameGet = itemGroupName.get();
        }
      }
      // Slot 8 holds accessibilityText, the icon's content description.
      if ((dirtyFlags & 0x700L) != 0) {
        if (item != null) {
          // read item.accessibilityText
          itemAccessibilityText = item.accessibilityText;
        }
        updateRegistration(8, itemAccessibilityText);

        if (itemAccessibilityText != null) {
          // read item.accessibilityText.get()
          itemAccessibilityTextGet = itemAccessibilityText.get();
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x800L) != 0) {
        // read item.status.get() == 1
        booleanVisibleStateGet1 = (itemStatusGet) == (1);
    }
    // For status 0 the or is true at once; otherwise it takes the status == 1 result computed
    // under 0x800, which 0x602 always set on the non-zero side.
    if ((dirtyFlags & 0x602L) != 0) {
        // read item.status.get() == 0 || item.status.get() == 1
        booleanToVisibilityItemStateGet0ItemStateGet1 = (booleanVisibleStateGet0) ? (true) : (booleanVisibleStateGet1);
        // read BindingUtils.booleanToVisibility(item.status.get() == 0 || item.status.get() == 1)
        viewmodelStateGet0ViewmodelStateGet1ViewViewGONEView = BindingUtils.booleanToVisibility(booleanToVisibilityItemStateGet0ItemStateGet1);
    }
    // batch finished
    if ((dirtyFlags & 0x608L) != 0) {
      // The root background comes from iconDrawable, not from arrowDrawable.
      ViewBindingAdapter.setBackground(this.mRootLayout, itemIconDrawableGet);
    }
    if ((dirtyFlags & 0x620L) != 0) {
      this.mRootLayout.setVisibility(viewmodelVisibleGetView);
    }
    if ((dirtyFlags & 0x680L) != 0) {
      TextViewBindingAdapter.setText(this.mSubtitleText, itemGroupNameGet);
      // The content description is set only when the build SDK is 4 or above.
      if (getBuildSdkInt() >= 4) {
        this.checkBox.setContentDescription(itemGroupNameGet);
      }
    }
    if ((dirtyFlags & 0x610L) != 0) {
      this.mSubtitleText.setTextColor(itemTextColorGet);
    }
    if ((dirtyFlags & 0x640L) != 0) {
      TextViewBindingAdapter.setText(this.mTitleText, itemStatusTextGet);
    }
    if ((dirtyFlags & 0x602L) != 0) {
      // Both visibilities derive from status, so they share the 0x602 group.
      this.mTitleText.setVisibility(viewmodelStateGet0ViewmodelStateGet1ViewViewGONEView);
      this.checkBox.setVisibility(booleanToVisibilityItemStateGetView);
    }
    if ((dirtyFlags & 0x604L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.icon, itemArrowDrawableGet);
    }
    if ((dirtyFlags & 0x700L) != 0) {
      if (getBuildSdkInt() >= 4) {
        this.icon.setContentDescription(itemAccessibilityTextGet);
      }
    }
    if ((dirtyFlags & 0x601L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.checkBox, itemExpandedGet);
    }
    if ((dirtyFlags & 0x600L) != 0) {
      this.checkBox.setOnClickListener(itemFieldOnClickAndroidViewViewOnClickListenerValueAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x400L) != 0) {
      // Installed only on full invalidation; the inverse listener carries user toggles back to
      // item.expanded.
      CompoundButtonBindingAdapter.setListeners(this.checkBox, (CompoundButton.OnCheckedChangeListener)null, mInverseCheckedListener);
    }
  }
  // Listener Stub Implementations
  public static class ItemClickListener implements android.view.View.OnClickListener{
    private ShowGroupViewModel value;
    /**
     * Returns null for a null item so no listener is installed; the same instance is retargeted on
     * each rebind.
     */
    public ItemClickListener setValue(ShowGroupViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards to the last item set, and executeBindings installs this listener only when that
      // item is non-null.
      this.value.onClick(arg0); 
    }
  }
  // flag mapping
  // 0x1 : item.expanded
  // 0x2 : item.status
  // 0x4 : item.arrowDrawable
  // 0x8 : item.iconDrawable
  // 0x10 : item.textColor
  // 0x20 : item.visible
  // 0x40 : item.statusText
  // 0x80 : item.groupName
  // 0x100 : item.accessibilityText
  // 0x200 : item
  // 0x400 : invalidate all
  // 0x800 : item.status.get() != 0
  // 0x1000 : item.status.get() == 0
}
