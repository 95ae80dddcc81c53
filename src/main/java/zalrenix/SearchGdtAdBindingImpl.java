/*
 * Binds a HotWordsRankData to a SearchGdtAdView. Its width and height observables set the view's
 * image size, its visible flag sets the view's visibility, and its ad data observable is handed to
 * the view. Each observable and the view model own one dirty bit: 1 width, 2 height, 4 visible, 8
 * ad data and 16 view model, with 32 for a full invalidation. Setters and change callbacks only
 * set bits and request a rebind. executeBindings then reads and re-registers only the observables
 * whose mask matches and applies only the matching view updates.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.qq.e.tg.nativ.NativeUnifiedADData;
import com.tencent.radio.search.ui.SearchGdtAdView;

public class SearchGdtAdBindingImpl
  extends SearchGdtAdBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private long mDirtyFlags = -1L;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  
  static
  {
    sIncludes = null;
    sViewsWithIds = null;
  }
  
  public SearchGdtAdBindingImpl(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    // There is one slot, because the root view itself is the SearchGdtAdView.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 1, sIncludes, sViewsWithIds));
  }
  
  private SearchGdtAdBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // There are four observable slots: id 0 width, 1 height, 2 visible and 3 ad data, matching the
    // cases in onFieldChange.
    super(paramDataBindingComponent, paramView, 4, (SearchGdtAdView)paramArrayOfObject[0]);
    this.searchGdtAdView.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // 32 is inside every mask (0x33, 0x34 and 0x38), so one pass after invalidation refreshes
      // all three view updates.
      this.mDirtyFlags = 32L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      long l = this.mDirtyFlags;
      if (l != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    boolean bool = true;
    if (24 == paramInt) {
      setViewModel((HotWordsRankData)paramObject);
    } else {
      bool = false;
    }
    return bool;
  }
  
  @Override
  public void setViewModel(@Nullable HotWordsRankData paramHotWordsRankData)
  {
    this.viewModel = paramHotWordsRankData;
    synchronized (this)
    {
      // Bit 16 is also in every mask, so a new view model refreshes size, visibility and ad data
      // together.
      this.mDirtyFlags |= 0x10;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // paramInt1 is the slot given to updateRegistration. Each handler below reacts only to
    // property id 0, the whole-value change.
    switch (paramInt1)
    {
    case 0: 
      return onChangeIndex((ObservableInt)paramObject, paramInt2);
    case 1: 
      return onChangeCount((ObservableInt)paramObject, paramInt2);
    case 2: 
      return onChangeVisible((ObservableBoolean)paramObject, paramInt2);
    case 3: 
      return onChangeData((ObservableField)paramObject, paramInt2);
    default: 
      return false;
    }
  }
  
  private boolean onChangeIndex(ObservableInt paramObservableInt, int paramInt)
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
  
  private boolean onChangeCount(ObservableInt paramObservableInt, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangeVisible(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 4L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangeData(ObservableField<NativeUnifiedADData> paramObservableField, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 8L;
      }
      return true;
    }
    return false;
  }
  
  @Override
  public void executeBindings()
  {
    long l;
    synchronized (this)
    {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    ObservableInt localObservableInt1 = null;
    ObservableInt localObservableInt2 = null;
    // This is the default width value used when there is no view model or no width observable.
    int index = 0;
    HotWordsRankData localHotWordsRankData = this.viewModel;
    int count;
    int visibility;
    NativeUnifiedADData localNativeUnifiedADData;
    if ((0x3F & l) != 0L)
    {
      // 0x33 covers width, height, view model and full invalidation. Width and height share one
      // mask because bindImageSize needs both. For example, if only the height changes, flags are
      // 2 and 2 & 0x33 = 2, so both values are read and passed. Meanwhile 2 & 0x34 and 2 & 0x38
      // are 0, so visibility and ad data are left alone.
      if ((0x33 & l) != 0L)
      {
        if (localHotWordsRankData != null)
        {
          localObservableInt1 = localHotWordsRankData.getWidth();
          localObservableInt2 = localHotWordsRankData.getHeight();
        }
        // Re-points slots 0 and 1 at the current observables, or unregisters them when the view
        // model is null.
        updateRegistration(0, localObservableInt1);
        updateRegistration(1, localObservableInt2);
        if (localObservableInt1 != null) {
          index = localObservableInt1.get();
        }
        if (localObservableInt2 != null) {
          count = localObservableInt2.get();
        } else {
          count = 0;
        }
      }
      else
      {
        count = 0;
      }
      if ((0x34 & l) != 0L)
      {
        ObservableBoolean localObservableBoolean;
        if (localHotWordsRankData != null) {
          localObservableBoolean = localHotWordsRankData.getVisible();
        } else {
          localObservableBoolean = null;
        }
        updateRegistration(2, localObservableBoolean);
        // A missing visible observable counts as false before it is converted to a visibility
        // value.
        visibility = BindingUtils.toVisibility(localObservableBoolean != null ? localObservableBoolean.get() : false);
      }
      else
      {
        visibility = 0;
      }
      if ((0x38 & l) != 0L)
      {
        ObservableField<NativeUnifiedADData> localObservableField;
        if (localHotWordsRankData != null) {
          localObservableField = localHotWordsRankData.getAdData();
        } else {
          localObservableField = null;
        }
        updateRegistration(3, localObservableField);
        if (localObservableField != null) {
          localNativeUnifiedADData = localObservableField.get();
        } else {
          localNativeUnifiedADData = null;
        }
      }
      else
      {
        localNativeUnifiedADData = null;
      }
    }
    else
    {
      // No bit lies outside 0x3F, so on this path no update below runs and these defaults are
      // never applied.
      count = 0;
      index = 0;
      localNativeUnifiedADData = null;
      visibility = 0;
    }
    if ((0x34 & l) != 0L) {
      this.searchGdtAdView.setVisibility(visibility);
    }
    if ((0x38 & l) != 0L) {
      SearchBindingAdapters.bindAdData(this.searchGdtAdView, localNativeUnifiedADData);
    }
    if ((l & 0x33) != 0L) {
      // The width goes in as index and the height as count.
      SearchBindingAdapters.bindImageSize(this.searchGdtAdView, index, count);
    }
  }
}
