/*
 * Binds a pull-to-refresh list page to a HeroesPageViewModel: the model's heroesViewModel becomes
 * the list adapter, its observable loading flag drives the loading view, and the pull mode is
 * fixed to disabled. setItem and changes of the loading flag set bits in mDirtyFlags.
 * executeBindings reads the model once per pass and applies each view update only when its bits
 * are dirty. The mode is set only on a full rebind.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.PullToRefreshBase;

public class ListRefreshBindingImpl extends ListRefreshBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * All three views come from binding tags. The FrameLayout in slot 0 is the root and is also
   * passed on as the container.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public ListRefreshBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ListRefreshBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Count 1 gives one observed-field slot, used for the loading flag.
    super(bindingComponent, root, 1
        , (com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView) bindings[1]
        , (android.widget.FrameLayout) bindings[0]
        , (com.tencent.radio.common.widget.FrameLoading) bindings[2]
        );
    this.listView.setTag(null);
    this.container.setTag(null);
    this.loadingView.setTag(null);
    setRootTag(root);
    // Leaves only bit 0x4 set, so the first pass applies the mode, the adapter and the loading
    // state.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    boolean variableSet = true;
    if (24 == variableId) {
      setItem((HeroesPageViewModel) value);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable HeroesPageViewModel item) {
    this.item = item;
    synchronized(this) {
      // 0x2 marks a new page model. It falls in the adapter and loading masks but not in the 0x4
      // check that sets the mode.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 holds the loading flag registered in executeBindings.
        return onEnabledChanged((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onEnabledChanged(ObservableBoolean Item, int fieldId) {
    // fieldId 0 means the whole boolean changed. Returning true lets the base binding schedule a
    // rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    HeroColumnsAdapter itemHeroAdapter = null;
    boolean itemEnabledGet = false;
    ObservableBoolean itemEnabled = null;
    HeroesPageViewModel item = this.item;
      if ((dirtyFlags & 0x7L) != 0) {

        // The adapter is read only for a new model or a full rebind, so a loading change alone
        // does not fetch it again.
        if ((dirtyFlags & 0x6L) != 0 && item != null) {
          // read item.heroAdapter
          itemHeroAdapter = item.heroesViewModel;
        }
        if (item != null) {
          // read item.enabled
          itemEnabled = item.loading;
        }
      // Moves the slot-0 listener onto the current model's loading flag, or clears it when the
      // model is null.
      updateRegistration(0, itemEnabled);

        // With no model or no flag the value stays false, so the loading view is told not to show.
        if (itemEnabled != null) {
          // read item.enabled.get()
          itemEnabledGet = itemEnabled.get();
        }
      }
    // Only a full rebind sets the mode, so setting a new model leaves it as it was.
    if ((dirtyFlags & 0x4L) != 0) {

      RadioPullToRefreshListViewBindings.bindMode(this.listView, PullToRefreshBase.Mode.DISABLED);
    }
    // Example: when loading turns true the flags are 0x1. 0x1 & 0x6 is 0, so the adapter is left
    // alone, and only bindShowLoading runs, with true.
    if ((dirtyFlags & 0x6L) != 0) {

      RadioPullToRefreshListViewBindings.bindAdapter(this.listView, itemHeroAdapter);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      FrameLoadingBindings.bindShowLoading(this.loadingView, itemEnabledGet);
    }
  }
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): item.enabled
      flag 1 (0x2L): item
      flag 2 (0x4L): null
    flag mapping end*/
}
