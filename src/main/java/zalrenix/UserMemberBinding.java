/*
 * Binds a VipInfoState to a small layout: the root's visibility follows getVipVisible, an
 * AsyncImageView loads from getVipIcon and the title TextView shows getSavePriceText. Each of
 * those three observables is registered in its own local slot, and a change, a new item or
 * invalidateAll sets a dirty bit. executeBindings re-reads and writes only the views whose masks
 * match. No layouts are included, so all pending state lives in mDirtyFlags.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class UserMemberBinding
  extends PurchaseTextBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * The text view with this id fills slot 3, which the base class receives as subtitleText.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Bits 0x1, 0x2 and 0x4 follow local slots 0, 1 and 2; 0x8 marks a new item and 0x10 a full
   * invalidation.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final RelativeLayout rootLayout;
  @NonNull
  private final AsyncImageView avatarImage;
  
  static
  {
    sViewsWithIds.put(R.id.radio_album_download_user_member_text, 3);
  }
  
  public UserMemberBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  
  private UserMemberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Three local observer slots; slot 2 becomes titleText and slot 3 subtitleText.
    super(bindingComponent, root, 3, (TextView)bindings[2], (TextView)bindings[3]);
    this.rootLayout = ((RelativeLayout)bindings[0]);
    this.rootLayout.setTag(null);
    this.avatarImage = ((AsyncImageView)bindings[1]);
    this.avatarImage.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // 16 is 0x10, which is part of every mask in executeBindings.
      this.mDirtyFlags = 16L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    if (24 == variableId)
    {
      setItem((VipInfoState)variable);
      return true;
    }
    return false;
  }
  
  @Override
  public void setItem(@Nullable VipInfoState item)
  {
    this.item = item;
    synchronized (this)
    {
      // 0x8 is in masks 0x19, 0x1A and 0x1C, so a new item refreshes title, icon and visibility
      // together.
      this.mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // A case sets its bit only for fieldId 0, the whole-object change; other ids return false.
    switch (localFieldId)
    {
    case 0: 
      return onChangeTitle((ObservableField)object, fieldId);
    case 1: 
      return onChangeSubtitle((ObservableField)object, fieldId);
    case 2: 
      return onChangeVisible((ObservableBoolean)object, fieldId);
    default: 
      return false;
    }
  }
  
  private boolean onChangeTitle(ObservableField<String> observable, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangeSubtitle(ObservableField<String> observable, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangeVisible(ObservableBoolean observable, int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  
  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // Taking and clearing the flags under the lock keeps changes made during the pass for the
      // next one.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    ObservableField<String> savePriceText = null;
    String title = null;
    VipInfoState item = this.item;
    int visibility;
    String iconUrl;
    if ((0x1FL & dirtyFlags) != 0L)
    {
      // 0x19 is 0x10, 0x8 and 0x1: a full invalidation, a new item or a change in slot 0.
      if ((0x19L & dirtyFlags) != 0L)
      {
        if (item != null) {
          savePriceText = item.getSavePriceText();
        }
        // Registration follows the current item's observable; a null item leaves slot 0 with
        // nothing to observe.
        updateRegistration(0, savePriceText);
        if (savePriceText != null) {
          title = savePriceText.get();
        }
      }
      if ((0x1AL & dirtyFlags) != 0L)
      {
        ObservableField<String> vipIcon;
        if (item != null) {
          vipIcon = item.getVipIcon();
        } else {
          vipIcon = null;
        }
        updateRegistration(1, vipIcon);
        if (vipIcon != null) {
          iconUrl = vipIcon.get();
        } else {
          iconUrl = null;
        }
      }
      else
      {
        // Assigned only for definite assignment; with 0x1A clear the image is not reloaded.
        iconUrl = null;
      }
      if ((0x1CL & dirtyFlags) != 0L)
      {
        ObservableBoolean vipVisible;
        if (item != null) {
          vipVisible = item.getVipVisible();
        } else {
          vipVisible = null;
        }
        updateRegistration(2, vipVisible);
        // A missing item or observable counts as false.
        visibility = BindingUtils.booleanToVisibility(vipVisible != null ? vipVisible.get() : false);
      }
      else
      {
        visibility = 0;
      }
    }
    else
    {
      iconUrl = null;
      title = null;
      visibility = 0;
    }
    // Example: getVipVisible flips, onChangeVisible sets 0x4, and the next pass runs only the 0x1C
    // branch, so only the root's visibility is written.
    if ((0x1CL & dirtyFlags) != 0L) {
      this.rootLayout.setVisibility(visibility);
    }
    if ((dirtyFlags & 0x1AL) != 0L) {
      // The icon is reloaded only when slot 1 changes, the item is replaced or everything is
      // invalidated.
      AsyncImageViewBindings.bindLoad(this.avatarImage, iconUrl);
    }
    if ((dirtyFlags & 0x19L) != 0L) {
      TextViewBindingAdapter.setText(this.titleText, title);
    }
  }
}
