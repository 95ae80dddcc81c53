/*
 * Binds a GiftGridViewModel to a single ExtendGridViewPager, which is binding index 0 and the only
 * bound view. Seven observable slots (0-6) each set one low bit through a(); setViewModel adds
 * 0x80 and invalidateAll sets 0x100. b() takes and clears the bits under the lock, re-reads each
 * observable whose bit or one of the two high bits is set, and re-registers it in its slot. It
 * then pushes the value to the pager through its setters or ExtendGridViewPagerBindings helpers.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.gridviewpager.ExtendGridViewPager;

public class GridPagerBinding extends GridPagerBindingBase {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  /**
   * Bits 0x1-0x40 mark slots 0-6, 0x80 a new view model and 0x100 a full invalidation; every
   * access is under synchronized(this), and the constructor's invalidateAll overwrites the -1
   * start.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public GridPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a one-element array whose index 0 is cast to the pager.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private GridPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 7 is the slot count, matching cases 0-6 in a().
    super(bindingComponent, root, 7
        , (ExtendGridViewPager) bindings[0]
    );
    this.mGridPager.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigned, not ORed: 0x100 lies in every mask b() tests, so it alone re-reads and
      // re-applies all seven values.
      mDirtyFlags = 0x100L;
    }
    c();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Accepts only variable id 24; other ids return false, and a non-null object of the wrong type
    // throws ClassCastException.
    if (24 == variableId) {
      setViewModel((GiftGridViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable GiftGridViewModel ViewModel) {
    // 0x80 makes b() re-read every slot from the new object; with a null view model every slot is
    // unregistered and the pager receives 0 or null for each value.
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(24);
    super.c();
  }

  @Override
  public boolean a(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModelColumns((ObservableInt) object, fieldId);
      case 1:
        return onChangeViewModelSelector((ObservableField<Drawable>) object, fieldId);
      case 2:
        return onChangeViewModelItemClick((ObservableField<ExtendGridViewPager.OnItemClickListener>) object, fieldId);
      case 3:
        return onChangeViewModelSpacing((ObservableInt) object, fieldId);
      case 4:
        return onChangeViewModelItems((ObservableField<GridItemData>) object, fieldId);
      case 5:
        return onChangeViewModelMaxRows((ObservableInt) object, fieldId);
      case 6:
        return onChangeViewModelEnabled((ObservableInt) object, fieldId);
    }
    return false;
  }

  /**
   * All seven handlers OR their bit under the lock, so notices from different slots accumulate
   * until b() clears them together.
   */
  private boolean onChangeViewModelColumns(ObservableInt ViewModelColumns, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelSelector(ObservableField<Drawable> ViewModelSelector, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelItemClick(ObservableField<ExtendGridViewPager.OnItemClickListener> ViewModelItemClick, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelSpacing(ObservableInt ViewModelSpacing, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelItems(ObservableField<GridItemData> ViewModelItems, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelMaxRows(ObservableInt ViewModelMaxRows, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelEnabled(ObservableInt ViewModelEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void b() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelColumnsInt1 = 0;
    Drawable viewModelSelectorGet2 = null;
    int viewModelCurrentPageInt3 = 0;
    ExtendGridViewPager.OnItemClickListener viewModelPageListenerGet4 = null;
    GridItemData viewModelAdapterGet5 = null;
    int viewModelRowCountInt6 = 0;
    int viewModelSelectedIndexInt7 = 0;
    GiftGridViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x1ffL) != 0) {
      if ((dirtyFlags & 0x181L) != 0) {
        ObservableInt viewModelColumns = null;
        if (viewModel != null) {
          viewModelColumns = viewModel.getColumnCount();
        }
        // The slot number must match case 0 in a(); passing null unregisters the slot when the
        // view model or its field is missing.
        updateRegistration(0, viewModelColumns);
        if (viewModelColumns != null) {
          viewModelColumnsInt1 = viewModelColumns.get();
        }
      }
      if ((dirtyFlags & 0x182L) != 0) {
        ObservableField<Drawable> viewModelSelector = viewModel != null ? viewModel.getEmptyIcon() : null;
        updateRegistration(1, viewModelSelector);
        if (viewModelSelector != null) {
          viewModelSelectorGet2 = viewModelSelector.get();
        }
      }
      if ((dirtyFlags & 0x184L) != 0) {
        ObservableField<ExtendGridViewPager.OnItemClickListener> viewModelPageListener =
            viewModel != null ? viewModel.getPageListener() : null;
        updateRegistration(2, viewModelPageListener);
        if (viewModelPageListener != null) {
          viewModelPageListenerGet4 = viewModelPageListener.get();
        }
      }
      if ((dirtyFlags & 0x188L) != 0) {
        ObservableInt viewModelCurrentPage = viewModel != null ? viewModel.getCurrentPage() : null;
        updateRegistration(3, viewModelCurrentPage);
        if (viewModelCurrentPage != null) {
          viewModelCurrentPageInt3 = viewModelCurrentPage.get();
        }
      }
      if ((dirtyFlags & 0x190L) != 0) {
        ObservableField<GridItemData> viewModelAdapter = viewModel != null ? viewModel.getAdapter() : null;
        updateRegistration(4, viewModelAdapter);
        if (viewModelAdapter != null) {
          viewModelAdapterGet5 = viewModelAdapter.get();
        }
      }
      if ((dirtyFlags & 0x1a0L) != 0) {
        ObservableInt viewModelRowCount = viewModel != null ? viewModel.getRowCount() : null;
        updateRegistration(5, viewModelRowCount);
        if (viewModelRowCount != null) {
          viewModelRowCountInt6 = viewModelRowCount.get();
        }
      }
      if ((dirtyFlags & 0x1c0L) != 0) {
        ObservableInt viewModelSelectedIndex = viewModel != null ? viewModel.getSelectedIndex() : null;
        updateRegistration(6, viewModelSelectedIndex);
        if (viewModelSelectedIndex != null) {
          viewModelSelectedIndexInt7 = viewModelSelectedIndex.get();
        }
      }
    }
    if ((dirtyFlags & 0x1a0L) != 0) {
      this.mGridPager.setMaxRows(viewModelRowCountInt6);
    }
    if ((dirtyFlags & 0x181L) != 0) {
      this.mGridPager.setColumns(viewModelColumnsInt1);
    }
    if ((dirtyFlags & 0x184L) != 0) {
      this.mGridPager.setOnItemClickListener(viewModelPageListenerGet4);
    }
    if ((dirtyFlags & 0x182L) != 0) {
      this.mGridPager.setSelector(viewModelSelectorGet2);
    }
    if ((dirtyFlags & 0x190L) != 0) {
      ExtendGridViewPagerBindings.bindAdapter(this.mGridPager, viewModelAdapterGet5);
    }
    if ((dirtyFlags & 0x1c0L) != 0) {
      // The selected index goes to the left-padding helper and, next, the current page to the
      // right-padding helper, both passed through unchanged.
      ExtendGridViewPagerBindings.bindGridPaddingLeft(this.mGridPager, viewModelSelectedIndexInt7);
    }
    if ((dirtyFlags & 0x188L) != 0) {
      ExtendGridViewPagerBindings.bindGridPaddingRight(this.mGridPager, viewModelCurrentPageInt3);
    }
  }

}
