/*
 * Binds a CategoryHeaderViewModel to the category header layout by handing its parts to nested
 * bindings. categoryList goes to the included title binding, the left, center and right banners go
 * to three recommend-item bindings, and bannerList becomes the grid's adapter. This binding
 * registers no observable fields of its own; it only tracks whether the model was replaced or a
 * full refresh was asked for. Invalidation, pending checks, the lifecycle owner and execution are
 * all forwarded to the four nested bindings, so they refresh in the same pass as this parent.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.CustomGridView;

public class CategoryRecommendBinding extends AbstractCategoryRecommendBinding
{

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray ids = null;

  // One bit per observed field; executeBindings() only refreshes what is marked here.
  private long dirtyFlags = -1L;

  @NonNull
  private final RelativeLayout recommendLayout;

  @NonNull
  private final LinearLayout rootLayout;

  static
  {
    // Slot 0, the root, includes the common title layout as slot 6. Slot 1, the recommend layout,
    // includes three recommend items as slots 3, 4 and 5.
    includes = new ViewDataBinding.IncludedLayouts(7);
    includes.setIncludes(0, new String[] { "radio_category_common_layout" }, new int[] { 6 }, new int[] { R.layout.radio_category_common_layout });
    includes.setIncludes(1, new String[] { "radio_category_recommend_item", "radio_category_recommend_item", "radio_category_recommend_item" }, new int[] { 3, 4, 5 }, new int[] { R.layout.radio_category_recommend_item, R.layout.radio_category_recommend_item, R.layout.radio_category_recommend_item });
  }

  public CategoryRecommendBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    // mapBindings fills seven slots: the root, the recommend layout, the grid, and the bindings
    // for the four included layouts.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 7, includes, ids));
  }

  private CategoryRecommendBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Slot 6 is the title binding, slot 3 firstBinding, slot 2 the grid, slot 5 secondBinding and
    // slot 4 thirdBinding; 4 matches the four local ids handled in onFieldChange.
    super(paramDataBindingComponent, paramView, 4, (AbstractCategoryTitleBinding)paramArrayOfObject[6], (ImageSwitcherBinding)paramArrayOfObject[3], (CustomGridView)paramArrayOfObject[2], (ImageSwitcherBinding)paramArrayOfObject[5], (ImageSwitcherBinding)paramArrayOfObject[4]);
    this.rootLayout = ((LinearLayout)paramArrayOfObject[0]);
    this.rootLayout.setTag(null);
    this.recommendLayout = ((RelativeLayout)paramArrayOfObject[1]);
    this.recommendLayout.setTag(null);
    this.gridView.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 32 falls inside the 0x30 mask, so a full refresh re-pushes every part of the model;
      // each nested binding is invalidated as well, so its own views are redrawn too.
      this.dirtyFlags = 32L;
    }
    this.firstBinding.invalidateAll();
    this.thirdBinding.invalidateAll();
    this.secondBinding.invalidateAll();
    this.titleBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings()
  {
    boolean bool = true;
    synchronized (this)
    {
      // Returns early when this binding's own bits are set; otherwise it is pending only if a
      // nested binding still is.
      if (this.dirtyFlags != 0L)
        return bool;
    }
    if (!this.firstBinding.hasPendingBindings() && !this.thirdBinding.hasPendingBindings() && !this.secondBinding.hasPendingBindings() && !this.titleBinding.hasPendingBindings())
      bool = false;
    return bool;
  }

  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    boolean bool = true;
    if (24 == paramInt)
      setViewModel((CategoryHeaderViewModel)paramObject);
    else
      bool = false;
    return bool;
  }

  @Override
  public void setViewModel(@Nullable CategoryHeaderViewModel paramCategoryHeaderViewModel)
  {
    this.viewModel = paramCategoryHeaderViewModel;
    synchronized (this)
    {
      // Bit 16 is the other half of the 0x30 mask; the nested bindings receive their new models
      // only when executeBindings runs.
      this.dirtyFlags |= 16L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner paramLifecycleOwner)
  {
    super.setLifecycleOwner(paramLifecycleOwner);
    // The nested bindings get the same owner, so any lifecycle-aware data they observe follows the
    // parent's lifecycle.
    this.firstBinding.setLifecycleOwner(paramLifecycleOwner);
    this.thirdBinding.setLifecycleOwner(paramLifecycleOwner);
    this.secondBinding.setLifecycleOwner(paramLifecycleOwner);
    this.titleBinding.setLifecycleOwner(paramLifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    boolean bool;
    // Local ids 0 to 3 stand for the title binding and the three item bindings. The bits they set
    // are cleared by executeBindings but trigger no re-push, because the nested bindings refresh
    // themselves through executeBindingsOn.
    switch (paramInt1)
    {
    case 0:
      bool = onChangeTitleBinding((AbstractCategoryTitleBinding)paramObject, paramInt2);
      break;
    case 1:
      bool = onChangeFirstItemBinding((ImageSwitcherBinding)paramObject, paramInt2);
      break;
    case 2:
      bool = onChangeSecondItemBinding((ImageSwitcherBinding)paramObject, paramInt2);
      break;
    case 3:
      bool = onChangeThirdItemBinding((ImageSwitcherBinding)paramObject, paramInt2);
      break;
    default:
      bool = false;
      break;
    }
    return bool;
  }

  private boolean onChangeTitleBinding(AbstractCategoryTitleBinding paramAbstractCategoryTitleBinding, int paramInt)
  {
    boolean bool;
    // Only property id 0, a change of the whole observable, marks the bit; any other id returns
    // false.
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 1L;
        bool = true;
      }
    }
    else
      bool = false;
    return bool;
  }

  private boolean onChangeFirstItemBinding(ImageSwitcherBinding paramCategoryRecommendItemBinding, int paramInt)
  {
    boolean bool;
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 2L;
        bool = true;
      }
    }
    else
      bool = false;
    return bool;
  }

  private boolean onChangeSecondItemBinding(ImageSwitcherBinding paramCategoryRecommendItemBinding, int paramInt)
  {
    boolean bool;
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 4L;
        bool = true;
      }
    }
    else
      bool = false;
    return bool;
  }

  private boolean onChangeThirdItemBinding(ImageSwitcherBinding paramCategoryRecommendItemBinding, int paramInt)
  {
    boolean bool;
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 8L;
        bool = true;
      }
    }
    else
      bool = false;
    return bool;
  }

  @Override
  public void executeBindings()
  {
    long l;
    synchronized (this)
    {
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    CategoryHeaderViewModel localCategoryHeaderViewModel = this.viewModel;
    BannerItemViewModel localBannerItemViewModel1;
    BannerItemViewModel localBannerItemViewModel2;
    BannerAdapter localBannerAdapter;
    BannerItemViewModel localBannerItemViewModel3;
    CategoryListViewModel localCategoryListViewModel;
    // A null model, or a pass with no 0x30 bit, leaves every part null, but only the 0x30 case
    // below pushes those values. For example, l = 0x02 from a first-item change re-pushes nothing,
    // and only the executeBindingsOn calls do work.
    if ((0x30 & l) != 0L && localCategoryHeaderViewModel != null)
    {
      localBannerItemViewModel1 = localCategoryHeaderViewModel.centerBanner;
      localBannerItemViewModel2 = localCategoryHeaderViewModel.rightBanner;
      localBannerAdapter = localCategoryHeaderViewModel.bannerList;
      localCategoryListViewModel = localCategoryHeaderViewModel.categoryList;
      localBannerItemViewModel3 = localCategoryHeaderViewModel.leftBanner;
    }
    else
    {
      localBannerItemViewModel3 = null;
      localCategoryListViewModel = null;
      localBannerAdapter = null;
      localBannerItemViewModel2 = null;
      localBannerItemViewModel1 = null;
    }
    if ((0x30 & l) != 0L)
    {
      // leftBanner goes to firstBinding, centerBanner to secondBinding and rightBanner to
      // thirdBinding.
      this.titleBinding.setViewModel(localCategoryListViewModel);
      this.firstBinding.setViewModel(localBannerItemViewModel3);
      this.gridView.setAdapter(localBannerAdapter);
      this.secondBinding.setViewModel(localBannerItemViewModel1);
      this.thirdBinding.setViewModel(localBannerItemViewModel2);
    }
    // These calls run on every pass, even when none of this binding's own bits were set, so a
    // nested binding's pending changes are applied within the parent's refresh.
    executeBindingsOn(this.firstBinding);
    executeBindingsOn(this.thirdBinding);
    executeBindingsOn(this.secondBinding);
    executeBindingsOn(this.titleBinding);
  }
}
