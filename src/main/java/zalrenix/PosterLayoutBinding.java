/*
 * Declares the abstract binding for the poster screen. It exposes a loading overlay, a content
 * area, a tab bar, a view pager and two nested bindings, with a bindable PosterViewModel3 slot
 * that a concrete subclass fills through setViewModel.
 */
package zalrenix;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.SafeViewPager;
import com.tencent.radio.common.widget.TabLayout;

public abstract class PosterLayoutBinding
  extends ViewDataBinding
{
  @NonNull
  public final FrameLoading loadingView;
  @Bindable
  protected PosterViewModel3 mViewModel;
  @NonNull
  public final RadioPosterBaseBinding posterBaseLayout;
  @NonNull
  public final RelativeLayout posterContentLayout;
  @NonNull
  public final PosterBinding posterLayout;
  @NonNull
  public final TabLayout posterTabLayout;
  @NonNull
  public final SafeViewPager posterViewPager;
  
  protected PosterLayoutBinding(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, FrameLoading paramFrameLoading, RadioPosterBaseBinding paramRadioPosterBaseBinding, RelativeLayout paramRelativeLayout, PosterBinding paramPosterBinding, TabLayout paramTabLayout, SafeViewPager paramSafeViewPager)
  {
    super(paramDataBindingComponent, paramView, paramInt);
    this.loadingView = paramFrameLoading;
    this.posterBaseLayout = paramRadioPosterBaseBinding;
    // setContainedBinding links each nested binding to this parent, so rebind requests from the
    // nested binding go through this binding; posterLayout is linked the same way below.
    setContainedBinding(this.posterBaseLayout);
    this.posterContentLayout = paramRelativeLayout;
    this.posterLayout = paramPosterBinding;
    setContainedBinding(this.posterLayout);
    this.posterTabLayout = paramTabLayout;
    this.posterViewPager = paramSafeViewPager;
  }
  
  /**
   * Implementations must accept null, which leaves the nested models and the adapter empty.
   */
  public abstract void setViewModel(@Nullable PosterViewModel3 paramPosterViewModel3);
}
