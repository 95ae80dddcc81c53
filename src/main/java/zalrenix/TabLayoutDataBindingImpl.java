/*
 * Binds a layout whose root is a single TabLayout, held in the parent's tabLayout field. Nothing
 * is observed: the parent is told of 0 observed fields, a(int, Object, int) reports each change as
 * unhandled, and b() only clears the flags, so no view property is written from the model.
 * setVariable with id 24 stores an ActiveRecordHeaderViewModel in viewModel.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.TabLayout;

public class TabLayoutDataBindingImpl
  extends CommentTabBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  private long mDirtyFlags = -1L;
  
  public TabLayoutDataBindingImpl(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    this(paramDataBindingComponent, paramView, a(paramDataBindingComponent, paramView, 1, sIncludes, sViewsWithIds));
  }
  
  private TabLayoutDataBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Slot 0 is the root itself, which is the TabLayout; its tag is reset once it is held.
    super(paramDataBindingComponent, paramView, 0, (TabLayout)paramArrayOfObject[0]);
    this.tabLayout.setTag(null);
    a(paramView);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 2L;
    }
    c();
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
    if (24 == paramInt)
    {
      setViewModel((ActiveRecordHeaderViewModel)paramObject);
      return true;
    }
    return false;
  }
  
  @Override
  public void setViewModel(@Nullable ActiveRecordHeaderViewModel paramActiveRecordHeaderViewModel)
  {
    // Only the reference is stored. No dirty bit is set and no property change is announced, so
    // assigning a model schedules no binding pass.
    this.viewModel = paramActiveRecordHeaderViewModel;
  }
  
  @Override
  public boolean a(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }
  
  @Override
  public void b()
  {
    // Clearing the flags under the lock makes hasPendingBindings report false after a pass.
    synchronized (this)
    {
      long dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
  }
}
