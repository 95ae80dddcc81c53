/*
 * Concrete binding that sizes and fills a CustomGallery from a SingerHorizontalViewModel.
 * emptyVisibility drives the top margin, loadingVisibility the bottom margin, and adapter is
 * handed to the gallery. Change callbacks and setViewModel only set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears the bits and touches only the matching
 * properties. 0x1 is slot 0 (loadingVisibility), 0x2 is slot 1 (emptyVisibility), 0x4 the view
 * model and 0x8 a full refresh.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.CustomGallery;

public class GalleryBindingImpl2 extends GalleryBinding3 {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // bit set of bindings that still have to be re-evaluated
  private long mDirtyFlags = -1L;

  public GalleryBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Only one view is mapped, bindings[0], which is the gallery itself.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private GalleryBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the count of observable slots, ids 0 and 1, not the number of views.
    super(bindingComponent, root, 2
        , (CustomGallery) bindings[0]
        );
    this.gallery.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 lies inside masks 0xd, 0xe and 0xc, so a full refresh reapplies both margins and the
        // adapter.
        mDirtyFlags = 0x8L;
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
            // Only id 24 is accepted; other ids return false without touching the model.
            case 24 :
                setViewModel((SingerHorizontalViewModel) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

  @Override
  public void setViewModel(@Nullable SingerHorizontalViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        // 0x4 belongs to all three masks, so a new model re-reads both margins and the adapter.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Slot 0 holds loadingVisibility and slot 1 emptyVisibility, as registered in
            // executeBindings. Only fieldId 0 sets a bit.
            return onChangeSelectedIndex((ObservableInt) object, fieldId);
        case 1 :
            return onChangeTotalCount((ObservableInt) object, fieldId);
        default: return false;
    }
  }
  private boolean onChangeSelectedIndex(ObservableInt observableInt, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTotalCount(ObservableInt observableInt, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags under the lock keeps a concurrent change for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableInt viewModelSelectedIndex = null;
    int viewModelTotalCountGetValue = 0;
    int viewModelSelectedIndexGetValue = 0;
    SingerHorizontalViewModel viewModel = this.viewModel;
    SingerHorizontalViewModel.SingerHorizontalAdapter viewModelAdapter = null;

    if ((dirtyFlags & 0xfL) != 0) {
        // Example: a loadingVisibility change sets 0x1. 0x1 & 0xd is nonzero, so the bottom margin
        // is reapplied. 0x1 & 0xe and 0x1 & 0xc are zero, so the top margin and adapter are left
        // alone.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelSelectedIndex = viewModel.loadingVisibility;
                }
                updateRegistration(0, viewModelSelectedIndex);
                if (viewModelSelectedIndex != null) {
                    viewModelSelectedIndexGetValue = viewModelSelectedIndex.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
                ObservableInt viewModelTotalCount = null;
                if (viewModel != null) {
                    viewModelTotalCount = viewModel.emptyVisibility;
                }
                updateRegistration(1, viewModelTotalCount);
                if (viewModelTotalCount != null) {
                    viewModelTotalCountGetValue = viewModelTotalCount.get();
                }
        }
        // The adapter is not observed, so a replaced adapter reaches the gallery only after
        // setViewModel or invalidateAll.
        if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                viewModelAdapter = viewModel.adapter;
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {
        // A null model or field leaves the value at 0, so the margin is then set to 0.
        ViewBindings.bindMarginTop(this.gallery, viewModelTotalCountGetValue);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        ViewBindings.bindMarginBottom(this.gallery, viewModelSelectedIndexGetValue);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // Receives null when the view model is null.
        CustomGalleryBindings.bindAdapter(this.gallery, viewModelAdapter);
    }
  }

}
