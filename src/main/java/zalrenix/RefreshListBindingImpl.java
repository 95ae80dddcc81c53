/*
 * Binds a NewUserActivityHeaderViewModel to a list screen: the view model's adapter goes on the
 * recycler view, its visible flag drives the loading overlay, and pull-to-refresh is set to
 * disabled. Dirty bit 1 marks the visible field in slot 0, bit 2 a new view model and bit 4
 * invalidateAll. executeBindings snapshots and clears the bits under the lock and then applies
 * only what they select, so a change to the visible flag alone leaves the adapter untouched.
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

import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.refreshrecyclerview.RadioPullToRefreshRecycleView;

public class RefreshListBindingImpl extends RefreshListBinding
{

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final FrameLayout mRoot;
  private long mDirtyFlags = -1L;

  public RefreshListBindingImpl(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 3, sIncludes, sViewsWithIds));
  }

  private RefreshListBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Array indices: 0 root, 1 recycler, 2 loading; the 1 passed to super is the single observable
    // slot.
    super(paramDataBindingComponent, paramView, 1, (RadioPullToRefreshRecycleView)paramArrayOfObject[1], (FrameLoading)paramArrayOfObject[2]);
    this.recyclerView.setTag(null);
    this.loadingView.setTag(null);
    this.mRoot = ((FrameLayout)paramArrayOfObject[0]);
    this.mRoot.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 4 falls inside every mask in executeBindings, so it triggers a full bind.
      this.mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    boolean bool = true;
    if (24 == paramInt)
      setViewModel((NewUserActivityHeaderViewModel)paramObject);
    else
      bool = false;
    return bool;
  }

  @Override
  public void setViewModel(@Nullable NewUserActivityHeaderViewModel paramNewUserActivityHeaderViewModel)
  {
    this.viewModel = paramNewUserActivityHeaderViewModel;
    synchronized (this)
    {
      // Bit 2 selects the adapter and loading updates but not the refresh mode.
      this.mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    switch (paramInt1)
    {
    case 0:
      // Slot 0 holds the view model's visible field.
      return onChangeLoading((ObservableBoolean)paramObject, paramInt2);
    default:
      return false;
    }
  }

  private boolean onChangeLoading(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    // Only property id 0, a whole-value change, marks bit 1 and asks for a rebind.
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings()
  {
    ObservableBoolean localObservableBoolean = null;
    NewUserActivityAdapter localNewUserActivityAdapter = null;
    boolean bool = false;
    long l;
    synchronized (this)
    {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    NewUserActivityHeaderViewModel localNewUserActivityHeaderViewModel = this.viewModel;
    if ((l & 0x7) != 0L)
    {
      // The adapter is fetched only on a new view model or a full invalidation; a visible-flag
      // change alone skips it.
      if (((l & 0x6) != 0L) && (localNewUserActivityHeaderViewModel != null))
        localNewUserActivityAdapter = localNewUserActivityHeaderViewModel.getAdapter();
      else
        localNewUserActivityAdapter = null;
      // The visible field is re-read and re-registered on any of the three bits, so a new view
      // model moves the listener to its field.
      if (localNewUserActivityHeaderViewModel != null)
        localObservableBoolean = localNewUserActivityHeaderViewModel.getVisible();
      updateRegistration(0, localObservableBoolean);
      // With no view model or no field, false is passed to the loading binding.
      if (localObservableBoolean != null)
        bool = localObservableBoolean.get();
    }
    if ((l & 0x6) != 0L)
      this.recyclerView.setAdapter(localNewUserActivityAdapter);
    if ((l & 0x4) != 0L)
      this.recyclerView.setMode(RadioPullToRefreshRecycleView.Mode.DISABLED);
    if ((l & 0x7) != 0L)
      FrameLoadingBindings.bindShowLoading(this.loadingView, bool);
  }
}
