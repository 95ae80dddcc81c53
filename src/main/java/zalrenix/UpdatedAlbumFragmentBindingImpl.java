/*
 * Binds an UpdatedAlbumViewModel to the screen. Its loading ObservableBoolean drives the
 * FrameLoading indicator, and its page state is handed to an included pull-to-refresh list
 * binding. Setting the view model or a change in the loading flag only sets dirty bits.
 * executeBindings reads them, updates the indicator and the child's view model as needed, then
 * runs the child's own pending bindings. Invalidation, pending checks and the lifecycle owner are
 * passed on to the included binding so both stay in step.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.mine.updated.UpdatedAlbumViewModel;

public class UpdatedAlbumFragmentBindingImpl extends UpdatedAlbumFragmentBinding  {

  @Nullable
  private static final IncludedLayouts includes;
  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    // Declares one include under the root view (index 0): the pull-to-refresh layout, whose
    // binding lands at index 2 of the mapped array.
    includes = new IncludedLayouts(3);
    includes.setIncludes(0, 
            new String[] {"radio_pull_to_refresh_recycler_view_layout"},
    new int[] {2},
    new int[] {R.layout.radio_pull_to_refresh_recycler_view_layout});
    viewsWithIds = null;
  }
  // views
  @NonNull
  private final FrameLayout frameRoot;
  @Nullable
  private final ScreenBinding pullLayout;

  /**
   * Bits: 0x1 loading flag changed, 0x2 view model replaced, 0x4 full rebind.
   */
  private long dirtyFlags = -1;
  public UpdatedAlbumFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 the root frame, 1 the loading view, 2 the included binding.
    this(bindingComponent, root, mapBindings(
            bindingComponent, root, 3, includes, viewsWithIds));

  }
  private UpdatedAlbumFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
            , (FrameLoading) bindings[1]
    );
    this.loading.setTag(null);
    this.pullLayout = (ScreenBinding) bindings[2];
    setContainedBinding(this.pullLayout);
    this.frameRoot = (FrameLayout) bindings[0];
    this.frameRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    // The child is invalidated too, so a full rebind redraws the list section as well.
    pullLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding counts as pending here.
    if (pullLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (24 == variableId) {
      setViewModel((UpdatedAlbumViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable UpdatedAlbumViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included binding runs under the same lifecycle owner.
    pullLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localfieldId, Object object, int fieldId) {
    switch (localfieldId) {
      case 0 :
        return onChangeLoading((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  /**
   * Field id 0 is a change of the whole boolean. Bit 0x1 then reruns only the loading indicator,
   * since the page-state step needs 0x2 or 0x4.
   */
  private boolean onChangeLoading(ObservableBoolean Loading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings()  {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    PageListViewModel viewModelPageState = null;
    com.tencent.radio.mine.updated.UpdatedAlbumViewModel viewModel = this.viewModel;
    ObservableBoolean viewModelLoading = null;
    boolean viewModelLoadingGet = false;

    if ((dirtyFlags & 0x7L) != 0) {


      // the page state is only read when the view model itself changed
      if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
        viewModelPageState = viewModel.getPageState();
      }


      // Any dirty bit rereads the loading flag. A null view model registers null, which stops
      // observing the old flag and leaves the indicator off.
      if (viewModel != null) {
        viewModelLoading = viewModel.getLoading();
      }
      updateRegistration(0, viewModelLoading);


      if (viewModelLoading != null) {
        viewModelLoadingGet = viewModelLoading.get();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      FrameLoadingBindings.bindShowLoading(this.loading, viewModelLoadingGet);
    }
    // Runs only for a new view model or a full rebind; a loading toggle alone leaves the list's
    // view model untouched.
    if ((dirtyFlags & 0x6L) != 0) {

      pullLayout.setViewModel(viewModelPageState);
    }
    // Always flushes the child after the parent's writes, so a new page state is bound in this
    // same pass.
    executeBindingsOn(pullLayout);
  }
}
