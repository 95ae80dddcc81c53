/*
 * Abstract binding for a category screen that holds a pull-to-refresh list, an empty-state
 * TextView and a bindable CategoryViewModel2; CategoryListBinding fills these in, and its
 * setViewModel marks a dirty bit and requests a rebind so the list adapter is read again.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;

public abstract class CategoryBinding extends ViewDataBinding
{

  @Bindable
  protected CategoryViewModel2 viewModel;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RadioPullToRefreshListView listView;

  /**
   * paramInt is the number of observable field slots the concrete binding registers;
   * CategoryListBinding passes 1.
   */
  protected CategoryBinding(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, RadioPullToRefreshListView paramRadioPullToRefreshListView, TextView paramTextView)
  {
    super(paramDataBindingComponent, paramView, paramInt);
    this.listView = paramRadioPullToRefreshListView;
    this.emptyView = paramTextView;
  }

  public abstract void setViewModel(@Nullable CategoryViewModel2 paramCategoryViewModel2);
}
