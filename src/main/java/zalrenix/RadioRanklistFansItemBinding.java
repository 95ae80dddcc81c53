/*
 * Declares the binding shape for a fans list row: it holds the row's container, avatar, cover and
 * album text views, an included ContentBinding, and the current RankVipItemViewModel. A subclass
 * fills these through the constructor and supplies setViewModel, while getViewModel simply returns
 * the stored model.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public abstract class RadioRanklistFansItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;
  @NonNull
  public final AsyncImageView avatar;
  @NonNull
  public final AsyncImageView cover;
  @NonNull
  public final TextView albumText;
  @NonNull
  public final ContentBinding moreButtonBinding;
  @Bindable
  protected RankVipItemViewModel mViewModel;

  protected RadioRanklistFansItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AsyncImageView cover, ContentBinding moreButtonBinding,
      ConstraintLayout container, AsyncImageView avatar, TextView albumText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.moreButtonBinding = moreButtonBinding;
    // Registering the included binding makes it a child of this binding, so it runs its own
    // bindings when this one executes.
    setContainedBinding(this.moreButtonBinding);
    this.container = container;
    this.avatar = avatar;
    this.albumText = albumText;
  }

  @Nullable
  public RankVipItemViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable RankVipItemViewModel viewModel);
}
