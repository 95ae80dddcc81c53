/*
 * Declares the base binding for the category header. Besides a grid, it owns four nested bindings:
 * one title binding and three image switcher bindings. Each nested binding is registered as
 * contained, so it is treated as part of this binding's view tree. The subclass decides how the
 * header view model is pushed into the nested bindings.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.CustomGridView;

public abstract class AbstractCategoryRecommendBinding extends ViewDataBinding
{

  @NonNull
  public final AbstractCategoryTitleBinding titleBinding;

  @NonNull
  public final ImageSwitcherBinding firstBinding;

  @NonNull
  public final CustomGridView gridView;

  @NonNull
  public final ImageSwitcherBinding secondBinding;

  @NonNull
  public final ImageSwitcherBinding thirdBinding;

  @Bindable
  protected CategoryHeaderViewModel viewModel;

  protected AbstractCategoryRecommendBinding(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, AbstractCategoryTitleBinding paramAbstractCategoryTitleBinding, ImageSwitcherBinding paramCategoryRecommendItemBinding1, CustomGridView paramCustomGridView, ImageSwitcherBinding paramCategoryRecommendItemBinding2, ImageSwitcherBinding paramCategoryRecommendItemBinding3)
  {
    super(paramDataBindingComponent, paramView, paramInt);
    this.titleBinding = paramAbstractCategoryTitleBinding;
    // Each nested binding is marked as contained as soon as it is stored, so a rebind it requests
    // is forwarded to this parent; the grid is a plain view and needs no such call.
    setContainedBinding(this.titleBinding);
    this.firstBinding = paramCategoryRecommendItemBinding1;
    setContainedBinding(this.firstBinding);
    this.gridView = paramCustomGridView;
    this.secondBinding = paramCategoryRecommendItemBinding2;
    setContainedBinding(this.secondBinding);
    this.thirdBinding = paramCategoryRecommendItemBinding3;
    setContainedBinding(this.thirdBinding);
  }

  public abstract void setViewModel(@Nullable CategoryHeaderViewModel paramCategoryHeaderViewModel);
}
