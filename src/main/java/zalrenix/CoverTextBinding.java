/*
 * Abstract data-binding class for a layout with a cover image view and a title text view. Both
 * views are passed in at construction and are non-null. It holds an optional GenderStyleVM as its
 * bindable view model, and a subclass's setViewModel decides how that model reaches the views.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public abstract class CoverTextBinding extends ViewDataBinding {
  @NonNull
  public final AsyncImageView cover;
  @NonNull
  public final TextView title;
  @Bindable
  protected GenderStyleVM viewModel;
  protected CoverTextBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , AsyncImageView cover, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable GenderStyleVM ViewModel);

}
