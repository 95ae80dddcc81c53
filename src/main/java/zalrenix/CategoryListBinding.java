/*
 * Binds a CategoryViewModel2 to a pull-to-refresh list. executeBindings reads the model's
 * observable categoryAdapter, subscribes to it in observer slot 0 and hands the adapter to the
 * list. It disables pull-to-refresh only during a full invalidate. Three dirty bits drive this: 1
 * when the adapter field fires, 2 when setViewModel runs, and 4 from invalidateAll. A field change
 * reaches executeBindings through onFieldChange and onChangeAdapterField, whose true result makes
 * ViewDataBinding schedule a rebind.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.radio.R;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;
import com.tencent.radio.ugc.publish.adapter.CategoryAdapter;

public class CategoryListBinding extends CategoryBinding
{

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

  @Nullable
  private static final SparseIntArray VIEW_IDS = new SparseIntArray();
  /**
   * Starts at -1, but the constructor's invalidateAll overwrites it with 4 before any rebind runs.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final RelativeLayout mboundView0;

  static
  {
    VIEW_IDS.put(R.id.divider, 2);
  }

  public CategoryListBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 3, INCLUDED_LAYOUTS, VIEW_IDS));
  }

  private CategoryListBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // One observable slot, used by the adapter field; array slots 1 and 2 become listView and
    // emptyView.
    super(paramDataBindingComponent, paramView, 1, (RadioPullToRefreshListView)paramArrayOfObject[1], (TextView)paramArrayOfObject[2]);
    this.listView.setTag(null);
    this.mboundView0 = ((RelativeLayout)paramArrayOfObject[0]);
    this.mboundView0.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }

  private boolean onChangeAdapterField(ObservableField<CategoryAdapter> paramObservableField, int paramInt)
  {
    // Only a change reported with field id 0 marks the adapter dirty; any other id returns false
    // and no rebind is requested.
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
    CategoryAdapter localCategoryAdapter = null;
    long l;
    synchronized (this)
    {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    CategoryViewModel2 localCategoryViewModel2 = this.viewModel;
    // 0x7 covers all three bits, so the adapter is read again after an adapter change, a new view
    // model or a full invalidate; for example, setViewModel alone leaves l = 2, and 2 & 7 = 2.
    if ((l & 0x7) != 0L)
    {
      ObservableField<CategoryAdapter> localObservableField = null;
      if (localCategoryViewModel2 != null)
        localObservableField = localCategoryViewModel2.categoryAdapter;
      // Registering again on each pass moves the observer from the old model's field to the new
      // one; with a null model or field the slot is cleared.
      updateRegistration(0, localObservableField);
      if (localObservableField != null)
        localCategoryAdapter = localObservableField.get();
    }
    // Bit 4 is set only by invalidateAll, so the mode is pushed once per full rebind; in the l = 2
    // case above this step is skipped.
    if ((l & 0x4) != 0L)
      RadioPullToRefreshListViewBindings.bindMode(this.listView, PullToRefreshBase.Mode.DISABLED);
    // Receives a null adapter when the model or its field is null.
    if ((l & 0x7) != 0L)
      RadioPullToRefreshListViewBindings.bindAdapter(this.listView, localCategoryAdapter);
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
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
      return onChangeAdapterField((ObservableField)paramObject, paramInt2);
    default:
      return false;
    }
  }

  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    boolean bool = true;
    // Only variable id 24 is accepted; for any other id the value is ignored and false is
    // returned.
    if (24 == paramInt)
      setViewModel((CategoryViewModel2)paramObject);
    else
      bool = false;
    return bool;
  }

  @Override
  public void setViewModel(@Nullable CategoryViewModel2 paramCategoryViewModel2)
  {
    this.viewModel = paramCategoryViewModel2;
    synchronized (this)
    {
      // Bit 2 alone makes executeBindings read the adapter again without applying the list mode
      // again.
      this.mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      return this.mDirtyFlags != 0L;
    }
  }
}
