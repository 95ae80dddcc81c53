/*
 * Binds a view model to a root frame and its two included child layouts. Dirty bits record what
 * changed: 0x1 the model's visible flag, 0x2 and 0x4 the two children, 0x8 the model itself and
 * 0x10 a full invalidation. executeBindings reads only the values those bits touch, pushes item
 * view models into the children, sets the root's visibility, then runs each child's own pending
 * bindings. setViewModel and the observable handlers only mark bits and request a rebind; the
 * views change only in executeBindings.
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
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;

public class CountDownTitleBindingImpl extends CountDownTitleBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Index 0, the root frame, contains both includes. They land in binding slots 1 and 2, which
    // matches the constructor's casts.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"radio_common_title_layout", "radio_title_contain_count_down_info_layout"},
        new int[] {1, 2},
        new int[] {R.layout.radio_common_title_layout,
          R.layout.radio_title_contain_count_down_info_layout});
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final FrameLayout rootLayout;

  public CountDownTitleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @SuppressWarnings({"unchecked", "RedundantCast"})
  private CountDownTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are three observed-field slots: 0 for viewModel.visible, 1 for countDownLayout and 2
    // for titleLayout, as onFieldChange dispatches them.
    super(bindingComponent, root, 3
        , (IconTextBaseBinding) bindings[1]
        , (CountDownHeaderBindingBase) bindings[2]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    // The children are invalidated too, so a full refresh also rebinds the included layouts.
    titleLayout.invalidateAll();
    countDownLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either child counts as pending here, because executeBindings runs both
    // children.
    if (titleLayout.hasPendingBindings()) {
      return true;
    }
    if (countDownLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 24 is the view model; any other id is rejected with false.
    if (24 == variableId) {
      setViewModel((StyleTitleVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable StyleTitleVM ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titleLayout.setLifecycleOwner(lifecycleOwner);
    countDownLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelVisible((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeCountDownLayout((CountDownHeaderBindingBase) object, fieldId);
      case 2 :
        return onChangeTitleLayout((IconTextBaseBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelVisible(
      ObservableBoolean ViewModelVisible,
      int fieldId) {
    // An ObservableBoolean reports a change of its value with fieldId 0. Other ids leave the flags
    // alone.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeCountDownLayout(CountDownHeaderBindingBase
      CountDownLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Bits 0x2 and 0x4 appear in no mask in executeBindings. They only keep
          // hasPendingBindings true until the next pass clears them.
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeTitleLayout(IconTextBaseBinding TitleLayout,
      int fieldId) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field viewModel.visible
    ObservableBoolean viewModelVisible = null;
    boolean viewModelVisibleGet = false;
    // field viewModel.titleItem
    StyleTitleViewModel viewModelTitleItem = null;
    int viewModelVisibleVISIBLEViewModelVisibleGONE = 0;
    // field viewModel.countDownItem
    StyleCountDownVM viewModelCountDownItem = null;
    // field viewModel
    StyleTitleVM viewModel = this.viewModel;

    // Mask 0x19 covers the visible flag, the view model and a full refresh. For example, after
    // only visible changes the flags are 0x1, so this block runs but the nested 0x18 check fails,
    // and only the root's visibility is updated.
    if ((dirtyFlags & 0x19L) != 0) {

        if (viewModel != null) {
          // read viewModel.visible
          viewModelVisible = viewModel.getVisible();
        }
      // Re-registers slot 0 on the current ObservableBoolean. Passing null, as happens when
      // viewModel is null, drops the old registration, so a detached model stops triggering
      // rebinds.
      updateRegistration(0, viewModelVisible);


      // With no model or no flag, the value stays false and the visibility is computed from false.
      if (viewModelVisible != null) {
        // read viewModel.visible.get()
        viewModelVisibleGet = viewModelVisible.get();
      }
        // visibility value derived from viewModel.visible.get()
        viewModelVisibleVISIBLEViewModelVisibleGONE = BindingUtils.booleanToVisibility(viewModelVisibleGet);
      if ((dirtyFlags & 0x18L) != 0) {

          if (viewModel != null) {
            // read viewModel.titleItem
            viewModelTitleItem = viewModel.getTitleItem();
            // read viewModel.countDownItem
            viewModelCountDownItem = viewModel.getCountDownItem();
          }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x18L) != 0) {
      // When viewModel is null, null item view models are passed on to both children.
      this.titleLayout.setViewModel(viewModelTitleItem);
      this.countDownLayout.setViewModel(viewModelCountDownItem);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      this.rootLayout.setVisibility(viewModelVisibleVISIBLEViewModelVisibleGONE);
    }
    // The children bind after receiving their new view models, so they see this pass's values.
    executeBindingsOn(titleLayout);
    executeBindingsOn(countDownLayout);
  }
}
