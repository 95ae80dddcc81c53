/*
 * Binds one BarButtonVM to a single ImageView: its icon drawable, visibility, enabled alpha and
 * click listener. Setters and observable callbacks only set bits in mDirtyFlags. b() later takes
 * and clears those bits under the lock and refreshes just the view properties whose bits are set.
 * Three observables are watched through registration slots 0 (icon), 1 (visibility) and 2
 * (enabled), and updateRegistration re-points each slot whenever the item is read.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class ChatOperateButtonBinding extends ChatOperateButtonBaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Bits: 0x1 icon, 0x2 visibility and 0x4 enabled changed, 0x8 item replaced, 0x10 full
   * invalidation. Starting at -1 marks every bit dirty until the constructor's invalidateAll
   * narrows it to 0x10.
   */
  private long mDirtyFlags = -1;

  public ChatOperateButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ChatOperateButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 3 matches the icon, visibility and enabled slots handled in
    // onFieldChange.
    super(bindingComponent, root, 3, (ImageView) bindings[0]);
    this.imageView.setTag(null);

    a(root);

    // Sets the full-invalidation bit so the first binding pass writes every property of the
    // ImageView.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x10L;
    }
    c();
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
    switch(variableId) {
      case 24 :
        setItem((BarButtonVM) variable);
        break;
      default :
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable BarButtonVM Item) {
    this.item = Item;
    synchronized(this) {
      // 0x8 lies in every mask of b(), so a new item refreshes icon, visibility, alpha and click
      // state together.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(24);
    super.c();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIcon((ObservableField<Drawable>) object, fieldId);
      case 1 :
        return onChangeVisibility((ObservableInt) object, fieldId);
      case 2 :
        return onChangeEnabled((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  private boolean onChangeIcon(ObservableField<Drawable> object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVisibility(ObservableInt object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeEnabled(ObservableBoolean object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void b() {
    long dirtyFlags = 0;
    // Copying and clearing the flags in one locked step means a change arriving during this pass
    // sets fresh bits for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    int viewModelVisibilityVisible = 0;
    boolean viewModelEnableGetT = false;
    ObservableInt viewModelVisibility = null;
    Drawable viewModelIconGet = null;
    BarButtonVM viewModel = item;
    float viewModelEnableGetTFloat1Float05 = 0.0f;
    View.OnClickListener viewModelOnClick = null;
    ObservableField<Drawable> viewModelIcon = null;
    ObservableBoolean viewModelEnable = null;

    // 0x1f is the union of all input bits. Each inner mask joins one observable's bit with the
    // item (0x8) and full (0x10) bits: 0x1c enabled, 0x19 icon, 0x1a visibility. Example: only the
    // icon fires, dirtyFlags is 0x1, so only the 0x19 branch runs and only the drawable is set.
    if ((dirtyFlags & 0x1fL) != 0) {


      if ((dirtyFlags & 0x1cL) != 0) {

          // A null item leaves the listener and enabled observable null, so the view ends up at
          // alpha 0.5 with clicks turned off.
          if(viewModel != null) {
              // read viewModel.onClick
              viewModelOnClick = viewModel.getClickListener();
              // read viewModel.enable
              viewModelEnable = viewModel.getEnabled();
          }
        // Moves slot 2 onto the current enabled observable, or clears it when null, so later
        // toggles reach onChangeEnabled.
        updateRegistration(2, viewModelEnable);


          // read viewModel.enable.get()
          viewModelEnableGetT = viewModelEnable != null ? viewModelEnable.get() : false;
        if((dirtyFlags & 0x1cL) != 0) {
          if(viewModelEnableGetT) {
                  dirtyFlags |= 0x40L;
          }
          else {
                  dirtyFlags |= 0x20L;
          }
        }


          // read viewModel.enable.get() ? 1 : 0.5f
          viewModelEnableGetTFloat1Float05 = viewModelEnableGetT? 1 : 0.5f;
      }
      if ((dirtyFlags & 0x19L) != 0) {

          if(viewModel != null) {
              // read viewModel.icon
              viewModelIcon = viewModel.getIcon();
          }
        updateRegistration(0, viewModelIcon);


          // read viewModel.icon.get()
          viewModelIconGet = viewModelIcon != null ? viewModelIcon.get() : null;
      }
      if ((dirtyFlags & 0x1aL) != 0) {

          if(viewModel != null) {
              // read viewModel.visibility
              viewModelVisibility = viewModel.getVisibility();
          }
        // Without an item the visibility falls back to 0, which is View.VISIBLE.
        updateRegistration(1, viewModelVisibility);


          // read viewModel.visibility.get()
          viewModelVisibilityVisible = viewModelVisibility != null ? viewModelVisibility.get() : 0;
      }
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      // View.setAlpha exists only from API 11, hence the version check.
      if(getBuildSdkInt() >= 11) {
            this.imageView.setAlpha(viewModelEnableGetTFloat1Float05);
      }
      // Sets both the listener and the clickable flag from the enabled value, so a disabled button
      // ignores taps.
      ViewBindingAdapter.setOnClick(this.imageView, viewModelOnClick, viewModelEnableGetT);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      ImageViewBindingAdapter.setImageDrawable(this.imageView, viewModelIconGet);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      this.imageView.setVisibility(viewModelVisibilityVisible);
    }
  }
}
