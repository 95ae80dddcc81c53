/*
 * Binds a FontListViewModel to a grid inside a frame. The model's observable itemWidth sets the
 * grid's column width, and its fontListViewModel adapter feeds the grid. Changes mark bits in
 * mDirtyFlags, and executeBindings applies only what changed, with a single watched observable at
 * local id 0.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.poster.ui.GridViewWithHeaderAndFooter;

public class RadioPosterFontLayoutBinding
  extends FontLayoutBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS;
  /**
   * Bits: 1 itemWidth changed, 2 view model replaced, 4 full invalidation.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final FrameLayout mboundView0;
  
  static
  {
    VIEWS_WITH_IDS = null;
  }
  
  public RadioPosterFontLayoutBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 2, INCLUDES, VIEWS_WITH_IDS));
  }
  
  private RadioPosterFontLayoutBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Slot 1 of the mapped array is the grid handed to the base class; the local field count is 1
    // for the single itemWidth watch.
    super(paramDataBindingComponent, paramView, 1, (GridViewWithHeaderAndFooter)paramArrayOfObject[1]);
    this.mboundView0 = ((FrameLayout)paramArrayOfObject[0]);
    this.mboundView0.setTag(null);
    this.gridView.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  private boolean onChangeItemWidth(ObservableInt paramObservableInt, int paramInt)
  {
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
    FontGridAdapter localFontListAdapterViewModel = null;
    long l1;
    synchronized (this)
    {
      l1 = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    FontListViewModel localFontListViewModel = this.mViewModel;
    int i;
    // 0x7 covers every bit, so the width is re-read for all three causes. Example: setting
    // itemWidth to 180 gives bit 1, so only setColumnWidth(180) runs; the adapter is untouched
    // because 1 & 0x6 is 0.
    if ((l1 & 0x7) != 0L)
    {
      ObservableInt localObservableInt = null;
      if (localFontListViewModel != null) {
        localObservableInt = localFontListViewModel.itemWidth;
      }
      updateRegistration(0, localObservableInt);
      // A null model or null field yields a width of 0.
      i = localObservableInt != null ? localObservableInt.get() : 0;
      // The adapter is read only when the model was replaced or everything was invalidated, never
      // for a width change alone.
      if (((l1 & 0x6) != 0L) && (localFontListViewModel != null)) {
        localFontListAdapterViewModel = localFontListViewModel.fontListViewModel;
      }
    }
    else
    {
      i = 0;
    }
    if ((l1 & 0x7) != 0L) {
      this.gridView.setColumnWidth(i);
    }
    if ((l1 & 0x6) != 0L) {
      // With a null model the adapter is null here, which removes the grid's adapter.
      this.gridView.setAdapter(localFontListAdapterViewModel);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Setting 4 alone is enough, since both masks include it.
      this.mDirtyFlags = 4L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    switch (paramInt1)
    {
    case 0: 
      return onChangeItemWidth((ObservableInt)paramObject, paramInt2);
    default: 
      return false;
    }
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    boolean bool = true;
    // Only variable id 24 binds the model; other ids return false.
    if (24 == paramInt) {
      setViewModel((FontListViewModel)paramObject);
    } else {
      bool = false;
    }
    return bool;
  }
  
  @Override
  public void setViewModel(@Nullable FontListViewModel paramFontListViewModel)
  {
    this.mViewModel = paramFontListViewModel;
    synchronized (this)
    {
      this.mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
}
