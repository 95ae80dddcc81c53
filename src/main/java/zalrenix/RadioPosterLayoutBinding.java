/*
 * Binds a PosterViewModel3 to the poster screen. Its observables drive a loading overlay, a square
 * content area, the shared visibility of content, tabs and pager, and the pager's current page and
 * offscreen limit. Its nested models go to three included bindings, which are invalidated, rebound
 * and given the lifecycle owner together with this binding. As in the other bindings, changes only
 * set mDirtyFlags bits; executeBindings applies the views whose bits are set and then runs the
 * nested bindings.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.SafeViewPager;
import com.tencent.radio.common.widget.TabLayout;

public class RadioPosterLayoutBinding
  extends PosterLayoutBinding
{
  /**
   * The array has eight mapped slots. The three included layouts are placed inside the view at
   * slot 2 and appear as bindings in slots 5, 6 and 7.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(8);
  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS;
  /**
   * Bits: 1 viewWidth, 2 pagerVisibility, 4 tabCount, 8 poster binding, 16 contentVisibility, 32
   * loading, 64 base binding, 0x80 view model replaced, 0x100 full invalidation.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final RelativeLayout mboundView0;
  /**
   * Binding for the included placard layout from slot 7. The base class does not expose it, so
   * only this class sets, invalidates and rebinds it.
   */
  @Nullable
  private final TextBlockLayoutBinding mboundView7;
  
  static
  {
    INCLUDES.setIncludes(2, new String[] { "radio_poster_bar_code_layout", "radio_poster_lyric_display_layout", "radio_poster_placard_layout" }, new int[] { 5, 6, 7 }, new int[] { R.layout.radio_poster_bar_code_layout, R.layout.radio_poster_lyric_display_layout, R.layout.radio_poster_placard_layout });
    VIEWS_WITH_IDS = null;
  }
  
  public RadioPosterLayoutBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 8, INCLUDES, VIEWS_WITH_IDS));
  }
  
  private RadioPosterLayoutBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Array slots map as follows: 1 loading, 2 content layout, 5 and 6 the nested bindings, 4
    // tabs, 3 pager. The 7 is the local field count for ids 0 to 6.
    super(paramDataBindingComponent, paramView, 7, (FrameLoading)paramArrayOfObject[1], (RadioPosterBaseBinding)paramArrayOfObject[5], (RelativeLayout)paramArrayOfObject[2], (PosterBinding)paramArrayOfObject[6], (TabLayout)paramArrayOfObject[4], (SafeViewPager)paramArrayOfObject[3]);
    this.loadingView.setTag(null);
    this.mboundView0 = ((RelativeLayout)paramArrayOfObject[0]);
    this.mboundView0.setTag(null);
    this.mboundView7 = ((TextBlockLayoutBinding)paramArrayOfObject[7]);
    // Contained like the other two nested bindings, so its rebind requests go through this
    // binding.
    setContainedBinding(this.mboundView7);
    this.posterContentLayout.setTag(null);
    this.posterTabLayout.setTag(null);
    this.posterViewPager.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  /**
   * This handler and onChangePosterBinding set bits 64 and 8, but no mask in executeBindings
   * includes either bit. Such a change only makes this binding pending; the nested bindings are
   * refreshed by executeBindingsOn at the end of each pass.
   */
  private boolean onChangeBaseBinding(RadioPosterBaseBinding paramRadioPosterBaseBinding, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 64L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangeContentVisibility(ObservableInt paramObservableInt, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 16L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangeLoading(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 32L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangePagerVisibility(ObservableInt paramObservableInt, int paramInt)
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
  
  private boolean onChangePosterBinding(PosterBinding paramPosterBinding, int paramInt)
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
  
  private boolean onChangeTabCount(ObservableInt paramObservableInt, int paramInt)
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
  
  private boolean onChangeViewWidth(ObservableInt paramObservableInt, int paramInt)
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
    long l1;
    synchronized (this)
    {
      l1 = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    PosterViewModel3 localPosterViewModel3 = this.mViewModel;
    PlaCardViewModel localPlaCardViewModel = null;
    PosterViewModel localBarCodeViewModel = null;
    PosterViewModel2 localPosterViewModel2 = null;
    PosterPagerAdapter localPosterPagerAdapter = null;
    boolean bool = false;
    int viewWidth = 0;
    int currentItem = 0;
    int offscreenPageLimit = 0;
    int visibility = 0;
    // 0x1B7 joins every observable bit used below with 0x80 and 0x100. Each field mask is the
    // field's bit plus 0x180, for example 0x190 for contentVisibility.
    if ((l1 & 0x1B7) != 0L)
    {
      if ((l1 & 0x181) != 0L)
      {
        ObservableInt localViewWidth = null;
        if (localPosterViewModel3 != null) {
          localViewWidth = localPosterViewModel3.viewWidth;
        }
        updateRegistration(0, localViewWidth);
        if (localViewWidth != null) {
          viewWidth = localViewWidth.get();
        }
      }
      // Nested models and the pager adapter are plain fields, not observables, so they are re-read
      // only when the model is replaced or on full invalidation. A null model leaves them all
      // null.
      if (((l1 & 0x180) != 0L) && (localPosterViewModel3 != null))
      {
        localPlaCardViewModel = localPosterViewModel3.cardViewModel;
        localBarCodeViewModel = localPosterViewModel3.barCodeViewModel;
        localPosterViewModel2 = localPosterViewModel3.styleViewModel;
        localPosterPagerAdapter = localPosterViewModel3.pagerAdapter;
      }
      if ((l1 & 0x182) != 0L)
      {
        ObservableInt localCurrentItem = null;
        if (localPosterViewModel3 != null) {
          // The pagerVisibility value becomes the pager's current item below.
          localCurrentItem = localPosterViewModel3.pagerVisibility;
        }
        updateRegistration(1, localCurrentItem);
        if (localCurrentItem != null) {
          currentItem = localCurrentItem.get();
        }
      }
      if ((l1 & 0x184) != 0L)
      {
        ObservableInt localOffscreenPageLimit = null;
        if (localPosterViewModel3 != null) {
          // tabCount becomes the pager's offscreen page limit.
          localOffscreenPageLimit = localPosterViewModel3.tabCount;
        }
        updateRegistration(2, localOffscreenPageLimit);
        if (localOffscreenPageLimit != null) {
          offscreenPageLimit = localOffscreenPageLimit.get();
        }
      }
      if ((l1 & 0x190) != 0L)
      {
        ObservableInt localContentVisibility = null;
        if (localPosterViewModel3 != null) {
          localContentVisibility = localPosterViewModel3.contentVisibility;
        }
        updateRegistration(4, localContentVisibility);
        if (localContentVisibility != null) {
          visibility = localContentVisibility.get();
        }
      }
      if ((l1 & 0x1A0) != 0L)
      {
        ObservableBoolean localLoading = null;
        if (localPosterViewModel3 != null) {
          localLoading = localPosterViewModel3.loading;
        }
        updateRegistration(5, localLoading);
        if (localLoading != null) {
          bool = localLoading.get();
        }
      }
    }
    if ((l1 & 0x1A0) != 0L) {
      FrameLoadingBindings.bindShowLoading(this.loadingView, bool);
    }
    if ((l1 & 0x180) != 0L)
    {
      // Each nested binding gets its own part of the model; their views are updated by the
      // executeBindingsOn calls at the end of this pass.
      this.mboundView7.setItem(localPlaCardViewModel);
      this.posterBaseLayout.setViewModel(localBarCodeViewModel);
      this.posterLayout.setModel(localPosterViewModel2);
      this.posterViewPager.setAdapter(localPosterPagerAdapter);
    }
    if ((l1 & 0x190) != 0L)
    {
      // One contentVisibility value shows or hides content, tabs and pager together.
      this.posterContentLayout.setVisibility(visibility);
      this.posterTabLayout.setVisibility(visibility);
      this.posterViewPager.setVisibility(visibility);
    }
    if ((l1 & 0x181) != 0L) {
      // Width and height both take viewWidth, so the content area stays square; for example, 720
      // gives 720 by 720.
      ViewBindings.bindWidthAndHeight(this.posterContentLayout, viewWidth, viewWidth);
    }
    if ((l1 & 0x100) != 0L) {
      // The skinned tab background depends on no model value, so it is set only on full
      // invalidation (bit 0x100), not when the model is replaced.
      ViewBindingAdapter.setBackground(this.posterTabLayout, ThemeUtils.getSkinDrawable(getRoot().getContext(), R.attr.skinB1, 240));
    }
    if ((l1 & 0x182) != 0L) {
      this.posterViewPager.setCurrentItem(currentItem);
    }
    if ((l1 & 0x184) != 0L) {
      this.posterViewPager.setOffscreenPageLimit(offscreenPageLimit);
    }
    // Nested bindings run last, so they see the models set earlier in this same pass.
    executeBindingsOn(this.posterBaseLayout);
    executeBindingsOn(this.posterLayout);
    executeBindingsOn(this.mboundView7);
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    // Also pending if any nested binding is, so waiting on this binding includes the included
    // layouts.
    if ((this.posterBaseLayout.hasPendingBindings()) || (this.posterLayout.hasPendingBindings()) || (this.mboundView7.hasPendingBindings())) {
      return true;
    }
    return false;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 256L;
    }
    // Children are invalidated before requestRebind, so the pass started here refreshes them as
    // well.
    this.posterBaseLayout.invalidateAll();
    this.posterLayout.invalidateAll();
    this.mboundView7.invalidateAll();
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    switch (paramInt1)
    {
    case 0: 
      return onChangeViewWidth((ObservableInt)paramObject, paramInt2);
    case 1: 
      return onChangePagerVisibility((ObservableInt)paramObject, paramInt2);
    case 2: 
      return onChangeTabCount((ObservableInt)paramObject, paramInt2);
    case 3: 
      return onChangePosterBinding((PosterBinding)paramObject, paramInt2);
    case 4: 
      return onChangeContentVisibility((ObservableInt)paramObject, paramInt2);
    case 5: 
      return onChangeLoading((ObservableBoolean)paramObject, paramInt2);
    case 6: 
      return onChangeBaseBinding((RadioPosterBaseBinding)paramObject, paramInt2);
    default: 
      return false;
    }
  }
  
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner paramLifecycleOwner)
  {
    super.setLifecycleOwner(paramLifecycleOwner);
    // Each nested binding receives the same lifecycle owner as this binding.
    this.posterBaseLayout.setLifecycleOwner(paramLifecycleOwner);
    this.posterLayout.setLifecycleOwner(paramLifecycleOwner);
    this.mboundView7.setLifecycleOwner(paramLifecycleOwner);
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    boolean bool = true;
    // Only variable id 24 binds the model; other ids return false.
    if (24 == paramInt) {
      setViewModel((PosterViewModel3)paramObject);
    } else {
      bool = false;
    }
    return bool;
  }
  
  @Override
  public void setViewModel(@Nullable PosterViewModel3 paramPosterViewModel3)
  {
    this.mViewModel = paramPosterViewModel3;
    synchronized (this)
    {
      // Bit 0x80 re-reads every observable and nested model from the new model; the tab background
      // is not re-applied.
      this.mDirtyFlags |= 0x80;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
}
