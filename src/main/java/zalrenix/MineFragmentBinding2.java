/*
 * Binds a MineFragmentViewModel to a coordinator layout that contains three included child
 * bindings, a tab strip and a pager. setViewModel stores the view model. On the next pass
 * executeBindings gives it to the tabs and player children and gives its myInfoViewModel to the
 * card child, then runs each child's own pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner forward to all three children, so the parent and the children refresh and
 * observe together.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tencent.radio.R;

public class MineFragmentBinding2 extends MineTabsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The three layouts included under the view at index 1 are stored at indexes 2, 3 and 4 of the
    // bindings array, in the order listed.
    sIncludes.setIncludes(1, 
            new String[] {"radio_mine_panel_myinfo_layout", "radio_new_mine_activity_center_wallet", "radio_new_mine_assets_recommend"},
            new int[] {2, 3, 4},
            new int[] {R.layout.radio_mine_panel_myinfo_layout,
                R.layout.radio_new_mine_activity_center_wallet,
                R.layout.radio_new_mine_assets_recommend});
    // The tabs and pager are found by id rather than by binding tag and land at indexes 5 and 6;
    // with the root at 0 and the container at 1, this fills all seven slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recent_tabs, 5);
    sViewsWithIds.put(R.id.recent_pager, 6);
  }
  @NonNull
  private final CoordinatorLayout coordinatorLayout;
  @NonNull
  private final LinearLayout container;
  @Nullable
  private final RadioCardBinding includedCard;
  @Nullable
  private final PlayerCardBinding2 includedPlayer;

  public MineFragmentBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private MineFragmentBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Index 4, the third included layout, becomes the tabs child binding held by the base class.
    super(bindingComponent, root, 1
        , (MineTabsViewModelBinding) bindings[4]
        , (ViewPager2) bindings[6]
        , (TabLayout) bindings[5]
        );
    this.coordinatorLayout = (CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    this.container = (LinearLayout) bindings[1];
    this.container.setTag(null);
    this.includedCard = (RadioCardBinding) bindings[2];
    setContainedBinding(this.includedCard);
    this.includedPlayer = (PlayerCardBinding2) bindings[3];
    setContainedBinding(this.includedPlayer);

    setRootTag(root);
    // invalidateAll dereferences the included bindings, so this call has to stay after their
    // fields are assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    includedCard.invalidateAll();
    includedPlayer.invalidateAll();
    viewModelBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A child with unapplied changes makes the whole binding report pending; the children are
    // checked only after this binding's own flags.
    if (includedCard.hasPendingBindings()) {
        return true;
    }
    if (includedPlayer.hasPendingBindings()) {
        return true;
    }
    if (viewModelBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (24 == variableId) {
      setViewModel((MineFragmentViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MineFragmentViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includedCard.setLifecycleOwner(lifecycleOwner);
    includedPlayer.setLifecycleOwner(lifecycleOwner);
    this.viewModelBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 stands for the tabs child. A whole-object change (fieldId 0) sets bit 0x1, which
        // is outside the 0x6 mask in executeBindings, so the rebind runs the children without
        // passing the view model again.
        return onChildChanged((MineTabsViewModelBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChildChanged(MineTabsViewModelBinding ViewModelBinding, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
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
    MinePanelMyInfoViewModel viewModelMyInfoViewModel = null;
    MineFragmentViewModel viewModel1 = this.viewModel;

    // Mask 0x6 is viewModel or invalidate-all; a null view model leaves myInfoViewModel null, and
    // the three children then receive nulls.
    if (((dirtyFlags & 0x6L) != 0) && (viewModel1 != null)) {
      // read viewModel.myInfoViewModel
      viewModelMyInfoViewModel = viewModel1.myInfoViewModel;
    }
    if ((dirtyFlags & 0x6L) != 0) {

      this.viewModelBinding.setModel(viewModel1);
      this.includedCard.setViewModel(viewModelMyInfoViewModel);
      this.includedPlayer.setModel(viewModel1);
    }
    // Children are executed on every pass, not only when bits are set, so their own pending
    // changes are applied in the same frame as the parent's.
    executeBindingsOn(includedCard);
    executeBindingsOn(includedPlayer);
    executeBindingsOn(viewModelBinding);
  }
  // dirty flag bits: 0x1 viewModelBinding, 0x2 viewModel, 0x4 invalidate all
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
