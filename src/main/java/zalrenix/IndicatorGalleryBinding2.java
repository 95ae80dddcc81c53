/*
 * Keeps a pager view model, a page indicator and an auto-scrolling gallery in step, in both
 * directions. Setters and observable callbacks only set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears the bits and touches just the views whose inputs changed.
 * The view model's selectedPosition drives the indicator and the gallery, while gallery scrolling
 * flows back through pageChangeListener, which copies the position, and onIndexChanged, which
 * calls selectItem. Both listeners are attached only on a full invalidation, which the constructor
 * triggers.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.AutoScrollGallery;
import com.tencent.radio.playback.ui.widget.IndicatorView;

public class IndicatorGalleryBinding2 extends IndicatorGalleryBinding implements IndexedScrollListener.IndexedScrollCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * Reports gallery index changes to onIndexChanged with flag 1; it is created once in the
   * constructor and attached together with pageChangeListener.
   */
  @Nullable
  private final AutoScrollGallery.OnItemChangeListener galleryListener;
  /**
   * Reverse path for the gallery position: it reads the gallery's current item and writes it into
   * viewModel.selectedPosition, doing nothing when the view model or that field is null. If the
   * value changes, the set marks bit 0x1 through onSelectedPositionChanged, so the next pass
   * writes the same position back to the indicator and the gallery.
   */
  private InverseBindingListener pageChangeListener = new InverseBindingListener() {

    @Override
    public void onChange() {
      // Inverse of gallery.currentItemPosition
      int _value = AutoScrollGalleryBindings.readCurrentItemPosition(gallery);
      // viewModel
      AnchorPagerViewModel viewModel = IndicatorGalleryBinding2.this.viewModel;
      // viewModel.selectedPosition
      ObservableInt viewModelSelectedPosition = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.selectedPosition != null
      boolean viewModelSelectedPositionJavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelSelectedPosition = viewModel.getSelectedPosition();

        viewModelSelectedPositionJavaLangObjectNull = (viewModelSelectedPosition) != (null);
        if (viewModelSelectedPositionJavaLangObjectNull) {

          viewModelSelectedPosition.set(_value);
        }
      }
    }
  }
  ;
  /**
   * Bits: 0x1 selectedPosition changed, 0x2 item count, 0x4 indicator visibility, 0x8 new view
   * model, 0x10 full rebind. The value starts with every bit set, but the constructor's
   * invalidateAll replaces that with 0x10.
   */
  private long mDirtyFlags = -1L;

  public IndicatorGalleryBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private IndicatorGalleryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 is the number of observable slots: selectedPosition, item count and indicator
    // visibility, which executeBindings registers under ids 0, 1 and 2.
    super(bindingComponent, root, 3
        , (IndicatorView) bindings[2]
        , (AutoScrollGallery) bindings[1]
        , (RelativeLayout) bindings[0]
        );
    this.indicatorView.setTag(null);
    this.gallery.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    this.galleryListener = new IndexedScrollListener(this, 1);
    // invalidate all pending bindings
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assignment replaces the bits instead of adding to them. 0x10 is part of every mask
        // that executeBindings tests, so this single bit rebinds all views and reattaches the
        // gallery listeners.
        mDirtyFlags = 0x10L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 24 is handled, and it is taken as the view model; any other id changes
    // nothing and returns false.
    if (24 == variableId) {
      setViewModel((AnchorPagerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AnchorPagerViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 0x8 makes the next pass reread every observable and the adapter from the new view
      // model, which moves the registrations off the old one.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration: 0 is selectedPosition, 1 is item
    // count and 2 is visibility; the casts depend on that mapping.
    switch (localFieldId) {
      case 0 :
        return onSelectedPositionChanged((ObservableInt) object, fieldId);
      case 1 :
        return onCountChanged((ObservableInt) object, fieldId);
      case 2 :
        return onVisibilityChanged((ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onSelectedPositionChanged(ObservableInt ViewModelIndex, int fieldId) {
    // fieldId 0 is the whole-object change that ObservableInt.set reports; any other id returns
    // false and schedules no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onCountChanged(ObservableInt ViewModelCount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onVisibilityChanged(ObservableInt ViewModelVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are taken and cleared under the lock, so a change that arrives during this pass
      // sets fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field viewModel.getItemCount().get()
    int viewModelItemCountGet = 0;
    // field viewModel.selectedPosition
    ObservableInt viewModelSelectedPosition = null;
    // field viewModel.listAdapter
    SpecialAnchorAdapter viewModelListAdapter = null;
    // field viewModel.selectedPosition.get()
    int viewModelSelectedPositionGet = 0;
    // field viewModel
    AnchorPagerViewModel viewModel = this.viewModel;
    // field viewModel.getIndicatorVisibility().get()
    int viewModelIndicatorVisibilityGet = 0;

    // Example: only the item count changes, so dirtyFlags is 0x2. 0x2 & 0x1a is nonzero, so the
    // count is reread and setPageNumber runs. 0x19, 0x18 and 0x1c each give zero, so the other
    // views are left alone.
    if ((dirtyFlags & 0x1fL) != 0) {
      if ((dirtyFlags & 0x19L) != 0) {
          if (viewModel != null) {
              // read viewModel.selectedPosition
              viewModelSelectedPosition = viewModel.getSelectedPosition();
          }
          // This runs even when the observable is null, so the binding stops listening to a
          // previous view model's field; the position then stays 0.
          updateRegistration(0, viewModelSelectedPosition);
          if (viewModelSelectedPosition != null) {
              // read viewModel.selectedPosition.get()
              viewModelSelectedPositionGet = viewModelSelectedPosition.get();
          }
      }
      if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
          // read viewModel.listAdapter
          viewModelListAdapter = viewModel.getListAdapter();
      }
      if ((dirtyFlags & 0x1aL) != 0) {
          ObservableInt viewModelItemCount;
          if (viewModel != null) {
              // read viewModel.getItemCount()
              viewModelItemCount = viewModel.getItemCount();
          } else {
              viewModelItemCount = null;
          }
          updateRegistration(1, viewModelItemCount);
          if (viewModelItemCount != null) {
              // read viewModel.getItemCount().get()
              viewModelItemCountGet = viewModelItemCount.get();
          }
      }
      if ((dirtyFlags & 0x1cL) != 0) {
          ObservableInt viewModelGetIndicatorVisibility;
          if (viewModel != null) {
              // read viewModel.getIndicatorVisibility()
              viewModelGetIndicatorVisibility = viewModel.getIndicatorVisibility();
          } else {
              viewModelGetIndicatorVisibility = null;
          }
          updateRegistration(2, viewModelGetIndicatorVisibility);
          if (viewModelGetIndicatorVisibility != null) {
              // read viewModel.getIndicatorVisibility().get()
              viewModelIndicatorVisibilityGet = viewModelGetIndicatorVisibility.get();
          }
      }
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        this.indicatorView.setPageNumber(viewModelItemCountGet);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        this.indicatorView.setVisibility(viewModelIndicatorVisibilityGet);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        this.indicatorView.setCurrentPage(viewModelSelectedPositionGet);
        AutoScrollGalleryBindings.bindCurrentItemPosition(this.gallery, viewModelSelectedPositionGet);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        this.gallery.setGalleryAdapter(viewModelListAdapter);
    }
    if ((dirtyFlags & 0x10L) != 0) {
        // Runs only on a full rebind, so the listeners are bound once per invalidateAll and not on
        // every change.
        AutoScrollGalleryBindings.bindItemChangeListener(this.gallery, galleryListener, pageChangeListener);
    }
  }
  /**
   * The flag is ignored. The new index goes to selectItem only while a view model is set, and the
   * method reads this.viewModel once, so the null check and the call use the same object.
   */
  @Override
  public final void onIndexChanged(int flag, int value) {
    // localize variables for thread safety
    // viewModel
    AnchorPagerViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.selectItem(value);
    }
  }
}
