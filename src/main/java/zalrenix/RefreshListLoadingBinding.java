/*
 * Binds an AnchorListViewModel to a pull-to-refresh list. The list's adapter comes from the model,
 * its vertical scroll bar follows the model's loading flag, and pulling is turned off. Setting the
 * model, or a change of that flag, only marks bits in mDirtyFlags and requests a rebind.
 * executeBindings reads and clears the bits and updates only the affected list properties.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.radio.R;
import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;

public class RefreshListLoadingBinding extends LoadingListBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The loading frame is found by view id at index 2 instead of by tag, which is why the
    // constructor clears tags only on the root and the list.
    sViewsWithIds.put(R.id.loading, 2);
  }
  @NonNull
  private final FrameLayout root;
  /**
   * Bits: 0x1 means the loading flag changed, 0x2 means a new model, and 0x4 is the full rebind
   * that invalidateAll sets.
   */
  private long mDirtyFlags = -1L;

  public RefreshListLoadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private RefreshListLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There is one observable slot, for the loading flag. mapBindings returns three views, and
    // index 0, the root frame, is kept in this class.
    super(bindingComponent, root, 1
        , (FrameLoading) bindings[2]
        , (RadioPullToRefreshListView) bindings[1]
        );
    this.root = (FrameLayout) bindings[0];
    this.root.setTag(null);
    this.listView.setTag(null);
    setRootTag(root);
    // invalidate all pending bindings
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 24 is handled, and it is taken as the model; any other id returns false.
    if (24 == variableId) {
      setLoadingState((AnchorListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLoadingState(@Nullable AnchorListViewModel LoadingState) {
    this.loadingState = LoadingState;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onLoadingChanged((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onLoadingChanged(ObservableBoolean ViewModelLoading, int fieldId) {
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
    // field loadingState
    AnchorListViewModel loadingState = this.loadingState;
    // field loadingState.getAdapter()
    IssueAdapter2 loadingStateGetAdapter = null;
    // field loadingState.getLoadingState().get()
    boolean loadingStateLoadingGet = false;
    // field loadingState.getLoadingState()
    ObservableBoolean loadingStateLoading = null;

    // Example: the loading flag flips, so dirtyFlags is 0x1. The flag is reread and the scroll bar
    // rebound. 0x1 & 0x6 and 0x1 & 0x4 are both zero, so the adapter and the pull mode stay as
    // they are.
    if ((dirtyFlags & 0x7L) != 0) {
        if (loadingState != null) {
            // read loadingState.getLoadingState()
            loadingStateLoading = loadingState.getLoadingState();
        }
        // This is called even with null, so a replaced model's flag is no longer observed; a
        // missing flag counts as false.
        updateRegistration(0, loadingStateLoading);
        // read loadingState.getLoadingState().get()
        loadingStateLoadingGet = loadingStateLoading != null ? loadingStateLoading.get() : false;
        if ((dirtyFlags & 0x6L) != 0 && loadingState != null) {
            // read loadingState.getAdapter()
            loadingStateGetAdapter = loadingState.getAdapter();
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // Pulling is fixed to DISABLED and set only on a full rebind, because it depends on no
        // model value.
        RadioPullToRefreshListViewBindings.bindMode(this.listView, PullToRefreshBase.Mode.DISABLED);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        RadioPullToRefreshListViewBindings.bindAdapter(this.listView, loadingStateGetAdapter);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        RadioPullToRefreshListViewBindings.bindVerticalScrollBarEnabled(this.listView, loadingStateLoadingGet);
    }
  }
}
