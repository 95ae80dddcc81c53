/*
 * Binds a CategoryHeaderContainerViewModel to a frame holding two list views and a loading widget
 * by installing the model's two adapters on the lists. Nothing is observed: setViewModel and
 * invalidateAll each set one dirty bit, and executeBindings sets both adapters whenever either bit
 * is found.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.FrameLoading;

public class ListLoadingBinding2 extends AbstractListLoadingBinding
{

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray ids;

  // One bit per observed field; executeBindings() only refreshes what is marked here.
  private long dirtyFlags = -1L;

  @NonNull
  private final FrameLayout rootLayout;

  static
  {
    // Only the loading widget is found by id, as slot 3; the root and the two lists fill slots 0
    // to 2.
    ids = new SparseIntArray();
    ids.put(R.id.loading, 3);
  }

  public ListLoadingBinding2(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 4, includes, ids));
  }

  private ListLoadingBinding2(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // 0 observable fields are registered, which is why onFieldChange always returns false.
    super(paramDataBindingComponent, paramView, 0, (ListView)paramArrayOfObject[1], (ListView)paramArrayOfObject[2], (FrameLoading)paramArrayOfObject[3]);
    this.firstList.setTag(null);
    this.secondList.setTag(null);
    this.rootLayout = ((FrameLayout)paramArrayOfObject[0]);
    this.rootLayout.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 2 requests a full refresh and bit 1 from setViewModel marks a new model; the 0x3 mask
      // treats the two alike.
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      boolean bool;
      if (this.dirtyFlags != 0L)
        bool = true;
      else
        bool = false;
      return bool;
    }
  }

  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    boolean bool = true;
    // 24 is the same property id passed to notifyPropertyChanged below; other ids return false.
    if (24 == paramInt)
      setViewModel((CategoryHeaderContainerViewModel)paramObject);
    else
      bool = false;
    return bool;
  }

  @Override
  public void setViewModel(@Nullable CategoryHeaderContainerViewModel paramCategoryHeaderContainerViewModel)
  {
    this.viewModel = paramCategoryHeaderContainerViewModel;
    synchronized (this)
    {
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(24);
    // The adapters are installed only when the scheduled executeBindings runs, not here.
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }

  @Override
  public void executeBindings()
  {
    long l;
    synchronized (this)
    {
      l = this.dirtyFlags;
      // The bits are taken and cleared under the lock, so a setViewModel during the refresh leaves
      // bit 1 set for the next pass.
      this.dirtyFlags = 0L;
    }
    CategoryHeaderContainerViewModel localCategoryHeaderContainerViewModel = this.viewModel;
    CategoryLeftFirstMenuAdapter localCategoryLeftFirstMenuAdapter;
    HeaderFooterAdapter<CategoryAdapter2> localHeaderFooterAdapter;
    // A null model gives null adapters, which the block below still applies, detaching both lists
    // from their previous adapters.
    if ((l & 0x3) != 0L && localCategoryHeaderContainerViewModel != null)
    {
      localHeaderFooterAdapter = localCategoryHeaderContainerViewModel.bannerAdapter;
      localCategoryLeftFirstMenuAdapter = localCategoryHeaderContainerViewModel.categoryAdapter;
    }
    else
    {
      localCategoryLeftFirstMenuAdapter = null;
      localHeaderFooterAdapter = null;
    }
    if ((l & 0x3) != 0L)
    {
      // categoryAdapter goes to firstList and bannerAdapter to secondList.
      this.firstList.setAdapter(localCategoryLeftFirstMenuAdapter);
      this.secondList.setAdapter(localHeaderFooterAdapter);
    }
  }
}
