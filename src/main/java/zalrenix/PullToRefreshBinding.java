/*
 * Binds a MineRecentViewModel to a frame layout holding the loading view and an included
 * pull-to-refresh recycler layout. setViewModel marks bit 0x2, a change in the model's isLoading
 * observable marks 0x1, and invalidateAll marks 0x4. executeBindings turns those bits into a
 * loading-state update and hands the model's listState to the included binding. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also act on the included binding.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;

public class PullToRefreshBinding extends FrameLoadingBinding3 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(3);

  @Nullable
  private static final SparseIntArray VIEW_IDS = null;

  static {
    // Slot 0, the root, includes the recycler layout at slot 2, and slot 1 is the loading view,
    // giving the three slots requested below.
    INCLUDED_LAYOUTS.setIncludes(0, new String[] {"radio_pull_to_refresh_recycler_view_layout"}, new int[] {2}, new int[] {R.layout.radio_pull_to_refresh_recycler_view_layout});
  }
  // views
  @Nullable
  private final zalrenix.ScreenBinding recyclerInclude;
  @NonNull
  private final FrameLayout rootLayout;

  public PullToRefreshBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, a(bindingComponent, root, 3, INCLUDED_LAYOUTS, VIEW_IDS));
  }
  private PullToRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: slot 0 watches the model's isLoading observable.
    super(bindingComponent, root, 1
      , (com.tencent.radio.common.widget.FrameLoading) bindings[1]
      );
    this.loadingView.setTag(null);
    this.recyclerInclude = (zalrenix.ScreenBinding) bindings[2];
    b(this.recyclerInclude);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    a(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-refresh bit. Together with 0x2 for the model and 0x1 for isLoading, the
        // mask 0x7 covers every bit this class sets.
        mDirtyFlags = 0x4L;
    }
    recyclerInclude.invalidateAll();
    c();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (recyclerInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (24 == variableId) {
        setViewModel((MineRecentViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MineRecentViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(24);
    super.c();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    recyclerInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onLoadingVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onLoadingVisibleChanged(androidx.databinding.ObservableBoolean LoadingVisible, int fieldId) {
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
    boolean viewModelIsLoadingGet = false;
    PageListViewModel viewModelListState = null;
    zalrenix.MineRecentViewModel viewModel = this.viewModel;
    androidx.databinding.ObservableBoolean isLoading = null;

    // isLoading is re-read and re-registered for any dirty bit, because a new model, a refresh or
    // the observable itself can each change its value.
    if ((dirtyFlags & 0x7L) != 0) {


        // listState is a plain field, not an observable, so it is re-read only on a model change
        // (0x2) or a full refresh (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel::listState
                    viewModelListState = viewModel.listState;
                }
        }
        if (viewModel != null) {
            // read viewModel::isLoading
            isLoading = viewModel.isLoading;
        }
        // Points local field 0 at the current isLoading (null without a model), so its later
        // changes come back through onFieldChange as bit 0x1.
        updateRegistration(0, isLoading);


        if (isLoading != null) {
            // read viewModel::isLoading.get()
            viewModelIsLoadingGet = isLoading.get();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        FrameLoadingBindings.bindShowLoading(this.loadingView, viewModelIsLoadingGet);
    }
    // Example: after setViewModel the flags are 0x2, so both blocks run. When only isLoading
    // changes the flags are 0x1, and the included binding keeps its model.
    if ((dirtyFlags & 0x6L) != 0) {

        this.recyclerInclude.setViewModel(viewModelListState);
    }
    a(recyclerInclude);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
