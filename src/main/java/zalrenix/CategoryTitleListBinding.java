/*
 * Binds a CategoryListViewModel to a title row of four included common-item layouts under a root
 * layout. The model's visibility field controls the root's visibility, and its items list supplies
 * the four item view models by position. Both observables are registered, under local ids 2 and 4.
 * Their changes set dirty bits, and setViewModel and invalidateAll set higher bits.
 * executeBindings refreshes only the parts whose bits are set, then lets each nested binding apply
 * its own pending changes.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;

public class CategoryTitleListBinding extends AbstractCategoryTitleBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray idIndexMap;

  // One bit per observed field; executeBindings() only refreshes what is marked here.
  private long dirtyFlags = -1L;

  @NonNull
  private final LinearLayout rootLayout;

  static
  {
    // Slot 0, the root, includes four common-item layouts as slots 1 to 4; idIndexMap adds the
    // category_title view as slot 5, for six slots in all.
    includes = new ViewDataBinding.IncludedLayouts(6);
    includes.setIncludes(0, new String[] { "radio_category_common_item", "radio_category_common_item", "radio_category_common_item", "radio_category_common_item" }, new int[] { 1, 2, 3, 4 }, new int[] { R.layout.radio_category_common_item, R.layout.radio_category_common_item, R.layout.radio_category_common_item, R.layout.radio_category_common_item });
    idIndexMap = new SparseIntArray();
    idIndexMap.put(R.id.category_title, 5);
  }

  public CategoryTitleListBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 6, includes, idIndexMap));
  }

  private CategoryTitleListBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Slot 5 is the title TextView, and slots 1 to 4 become the four item bindings in order; 6
    // matches local ids 0 to 5 in onFieldChange.
    super(paramDataBindingComponent, paramView, 6, (TextView)paramArrayOfObject[5], (CategoryCommonItemBinding)paramArrayOfObject[1], (CategoryCommonItemBinding)paramArrayOfObject[2], (CategoryCommonItemBinding)paramArrayOfObject[3], (CategoryCommonItemBinding)paramArrayOfObject[4]);
    this.rootLayout = ((LinearLayout)paramArrayOfObject[0]);
    this.rootLayout.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 128 lies in both the 0xC4 and 0xD0 masks, so a full refresh re-reads visibility and
      // the list; the four item bindings are also invalidated, so their own views are redrawn.
      this.dirtyFlags = 128L;
    }
    this.firstItemBinding.invalidateAll();
    this.secondItemBinding.invalidateAll();
    this.thirdItemBinding.invalidateAll();
    this.fourthItemBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings()
  {
    boolean bool = true;
    synchronized (this)
    {
      // Pending if this binding's own bits are set, or if any of the four item bindings still has
      // work.
      if (this.dirtyFlags != 0L)
        return bool;
    }
    if (!this.firstItemBinding.hasPendingBindings() && !this.secondItemBinding.hasPendingBindings() && !this.thirdItemBinding.hasPendingBindings() && !this.fourthItemBinding.hasPendingBindings())
      bool = false;
    return bool;
  }

  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    boolean bool = true;
    if (24 == paramInt)
      setViewModel((CategoryListViewModel)paramObject);
    else
      bool = false;
    return bool;
  }

  @Override
  public void setViewModel(@Nullable CategoryListViewModel paramCategoryListViewModel)
  {
    this.viewModel = paramCategoryListViewModel;
    synchronized (this)
    {
      // Bit 64 is in both masks too, so a new model re-registers visibility and items and
      // re-pushes all four item models. A null model leaves visibility at 0 and every item model
      // null.
      this.dirtyFlags |= 64L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner paramLifecycleOwner)
  {
    super.setLifecycleOwner(paramLifecycleOwner);
    // Forwarded so the item bindings observe lifecycle-aware data with the same owner as this
    // parent.
    this.firstItemBinding.setLifecycleOwner(paramLifecycleOwner);
    this.secondItemBinding.setLifecycleOwner(paramLifecycleOwner);
    this.thirdItemBinding.setLifecycleOwner(paramLifecycleOwner);
    this.fourthItemBinding.setLifecycleOwner(paramLifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    boolean bool;
    // Local ids mix the two registered observables, 2 for visibility and 4 for items, with ids 0,
    // 1, 3 and 5 for the item bindings. The item bindings' bits are cleared by executeBindings
    // without re-pushing anything.
    switch (paramInt1)
    {
    case 0:
      bool = onChangeFirstItemBinding((CategoryCommonItemBinding)paramObject, paramInt2);
      break;
    case 1:
      bool = onChangeSecondItemBinding((CategoryCommonItemBinding)paramObject, paramInt2);
      break;
    case 2:
      bool = onChangeVisibility((ObservableInt)paramObject, paramInt2);
      break;
    case 3:
      bool = onChangeThirdItemBinding((CategoryCommonItemBinding)paramObject, paramInt2);
      break;
    case 4:
      bool = onChangeItems((ObservableList)paramObject, paramInt2);
      break;
    case 5:
      bool = onChangeFourthItemBinding((CategoryCommonItemBinding)paramObject, paramInt2);
      break;
    default:
      bool = false;
      break;
    }
    return bool;
  }

  private boolean onChangeFirstItemBinding(CategoryCommonItemBinding paramCategoryCommonItemBinding, int paramInt)
  {
    boolean bool;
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

  private boolean onChangeSecondItemBinding(CategoryCommonItemBinding paramCategoryCommonItemBinding, int paramInt)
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

  private boolean onChangeVisibility(ObservableInt paramObservableInt, int paramInt)
  {
    boolean bool;
    if (paramInt == 0)
    {
      synchronized (this)
      {
        // Bit 4 is in 0xC4 only, so a visibility change updates the root and leaves the item
        // models alone.
        this.dirtyFlags |= 4L;
        bool = true;
      }
    }
    else
      bool = false;
    return bool;
  }

  private boolean onChangeThirdItemBinding(CategoryCommonItemBinding paramCategoryCommonItemBinding, int paramInt)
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

  private boolean onChangeItems(ObservableList<CategoryCommonItemViewModel> paramObservableList, int paramInt)
  {
    boolean bool;
    if (paramInt == 0)
    {
      synchronized (this)
      {
        // Bit 16 is in 0xD0 only: any change to the items list re-pushes all four item models but
        // skips the visibility read.
        this.dirtyFlags |= 16L;
        bool = true;
      }
    }
    else
      bool = false;
    return bool;
  }

  private boolean onChangeFourthItemBinding(CategoryCommonItemBinding paramCategoryCommonItemBinding, int paramInt)
  {
    boolean bool;
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 32L;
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
    int i = 0;
    ObservableInt localObservableInt = null;
    CategoryCommonItemViewModel localCategoryCommonItemViewModel1 = null;
    CategoryListViewModel localCategoryListViewModel = this.viewModel;
    CategoryCommonItemViewModel localCategoryCommonItemViewModel2;
    CategoryCommonItemViewModel localCategoryCommonItemViewModel3;
    CategoryCommonItemViewModel localCategoryCommonItemViewModel4;
    // 0xD4 is the union of the two masks below; when neither matches, every item model stays null
    // and no view is set.
    if ((0xD4 & l) != 0L)
    {
      // Re-registering under id 2 moves the listener to the current model's visibility field, or
      // drops it when the model is null.
      if ((l & 0xC4) != 0L)
      {
        if (localCategoryListViewModel != null)
          localObservableInt = localCategoryListViewModel.visibility;
        updateRegistration(2, localObservableInt);
        if (localObservableInt != null)
          i = localObservableInt.get();
      }
      if ((0xD0 & l) != 0L)
      {
        ObservableList<CategoryCommonItemViewModel> localObservableList;
        if (localCategoryListViewModel != null)
          localObservableList = localCategoryListViewModel.items;
        else
          localObservableList = null;
        updateRegistration(4, localObservableList);
        // For a list of two entries, positions 0 and 1 yield models and getFromList returns null
        // past the end, so the third and fourth item bindings receive null.
        if (localObservableList != null)
        {
          // The first four list entries feed the four included item layouts.
          localCategoryCommonItemViewModel3 = getFromList(localObservableList, 1);
          localCategoryCommonItemViewModel2 = getFromList(localObservableList, 0);
          localCategoryCommonItemViewModel1 = getFromList(localObservableList, 3);
          localCategoryCommonItemViewModel4 = getFromList(localObservableList, 2);
        }
        else
        {
          localCategoryCommonItemViewModel4 = null;
          localCategoryCommonItemViewModel2 = null;
          localCategoryCommonItemViewModel3 = null;
        }
      }
      else
      {
        localCategoryCommonItemViewModel4 = null;
        localCategoryCommonItemViewModel2 = null;
        localCategoryCommonItemViewModel3 = null;
      }
    }
    else
    {
      localCategoryCommonItemViewModel4 = null;
      localCategoryCommonItemViewModel2 = null;
      localCategoryCommonItemViewModel3 = null;
    }
    // Item bindings receive their models in list order: index 0 to the first, 1 to the second, 2
    // to the third and 3 to the fourth. They apply them when executeBindingsOn runs below.
    if ((0xD0 & l) != 0L)
    {
      this.firstItemBinding.setViewModel(localCategoryCommonItemViewModel2);
      this.secondItemBinding.setViewModel(localCategoryCommonItemViewModel3);
      this.thirdItemBinding.setViewModel(localCategoryCommonItemViewModel4);
      this.fourthItemBinding.setViewModel(localCategoryCommonItemViewModel1);
    }
    if ((l & 0xC4) != 0L)
      this.rootLayout.setVisibility(i);
    // Runs on every pass, so each item binding's pending changes, including a model just set
    // above, are applied in the same refresh.
    executeBindingsOn(this.firstItemBinding);
    executeBindingsOn(this.secondItemBinding);
    executeBindingsOn(this.thirdItemBinding);
    executeBindingsOn(this.fourthItemBinding);
  }
}
