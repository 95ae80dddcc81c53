/*
 * Base binding for a page layout made of a coordinator layout, a header, a pull-to-refresh list, a
 * horizontally scrolling tab strip, a loading view, a frame and an included top bar. A concrete
 * subclass passes every view to the protected constructor, which stores each one in a public final
 * field. The subclass also implements setViewModel, which binds a DismissViewModel into
 * mViewModel.
 */
package zalrenix;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.nestedscroll.RadioCoordinatorLayout;
import com.tencent.radio.common.widget.refreshrecyclerview.RadioPullToRefreshRecycleView;

public abstract class CoordinatorPageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mImage;

  @NonNull
  public final RadioCoordinatorLayout mCoordinator;

  @NonNull
  public final LinearLayout mContainer;

  @NonNull
  public final LinearLayout mContainerTwo;

  @NonNull
  public final RelativeLayout mHeader;

  @NonNull
  public final FrameLoading mLoading;

  @NonNull
  public final RadioPullToRefreshRecycleView mRefreshView;

  @NonNull
  public final HorizontalScrollView mTabsScroll;

  @NonNull
  public final LinearLayout mTabsContainer;

  @NonNull
  public final RecyclerBaseBinding mIncludeTopBar;

  @NonNull
  public final FrameLayout mFrame;

  /**
   * Assigned through the subclass's setViewModel, which accepts null.
   */
  @Bindable
  protected DismissViewModel mViewModel;

  protected CoordinatorPageBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView image, RadioCoordinatorLayout coordinator,
      LinearLayout container, LinearLayout containerTwo, RelativeLayout header, FrameLoading loading,
      RadioPullToRefreshRecycleView refreshView, HorizontalScrollView tabsScroll,
      LinearLayout tabsContainer, RecyclerBaseBinding includeTopBar, FrameLayout frame) {
    super(bindingComponent, root, localFieldCount);
    this.mImage = image;
    this.mCoordinator = coordinator;
    this.mContainer = container;
    this.mContainerTwo = containerTwo;
    this.mHeader = header;
    this.mLoading = loading;
    this.mRefreshView = refreshView;
    this.mTabsScroll = tabsScroll;
    this.mTabsContainer = tabsContainer;
    this.mIncludeTopBar = includeTopBar;
    // The included top bar binding is passed to b as soon as it is stored, before mFrame is
    // assigned. It is the only nested binding among this class's fields.
    b(this.mIncludeTopBar);
    this.mFrame = frame;
  }

  /**
   * Abstract here, so each concrete subclass decides how a new model, or null, reaches the views.
   */
  public abstract void setViewModel(@Nullable DismissViewModel viewModel);
}
