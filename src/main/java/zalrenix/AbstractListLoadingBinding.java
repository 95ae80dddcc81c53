/*
 * Declares the base binding for a screen with two list views and a loading widget. It holds the
 * container view model that supplies the lists' adapters. Only the setter that stores the model
 * and schedules a refresh is left to the subclass.
 */
package zalrenix;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.FrameLoading;

public abstract class AbstractListLoadingBinding extends ViewDataBinding
{

  @NonNull
  public final FrameLoading loadingView;

  @NonNull
  public final ListView firstList;

  @NonNull
  public final ListView secondList;

  @Bindable
  protected CategoryHeaderContainerViewModel viewModel;

  /**
   * The two lists must arrive in this order, because the subclass gives the first one
   * categoryAdapter and the second one bannerAdapter.
   */
  protected AbstractListLoadingBinding(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, ListView paramListView1, ListView paramListView2, FrameLoading paramFrameLoading)
  {
    super(paramDataBindingComponent, paramView, paramInt);
    this.firstList = paramListView1;
    this.secondList = paramListView2;
    this.loadingView = paramFrameLoading;
  }

  public abstract void setViewModel(@Nullable CategoryHeaderContainerViewModel paramCategoryHeaderContainerViewModel);
}
