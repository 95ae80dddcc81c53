/*
 * Abstract data binding base for an anchor info layout: it holds the included panel binding and
 * the cover image view as public final fields, and leaves applying a bound AvLiveDetailViewModel
 * to subclasses through setViewModel.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public abstract class AnchorInfoBaseBinding extends ViewDataBinding
{

  @NonNull
  public final PanelBinding anchorInfoPanel;

  @NonNull
  public final AsyncImageView coverImage;

  @Bindable
  protected AvLiveDetailViewModel viewModel;

  protected AnchorInfoBaseBinding(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, PanelBinding paramPanelBinding, AsyncImageView paramAsyncImageView)
  {
    super(paramDataBindingComponent, paramView, paramInt);
    this.anchorInfoPanel = paramPanelBinding;
    // Marks the panel as contained in this binding, so the panel's rebind requests go through this
    // parent rather than being scheduled on their own.
    setContainedBinding(this.anchorInfoPanel);
    this.coverImage = paramAsyncImageView;
  }

  public abstract void setViewModel(@Nullable AvLiveDetailViewModel paramAvLiveDetailViewModel);
}
