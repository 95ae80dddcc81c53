/*
 * Abstract binding for a layout built around a CustomGallery, exposed as the gallery field. It
 * keeps an optional SingerHorizontalViewModel as its bindable variable, read through getViewModel
 * and set by a subclass's setViewModel.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.CustomGallery;

public abstract class GalleryBinding3 extends ViewDataBinding {
  @NonNull
  public final CustomGallery gallery;
  @Bindable
  protected SingerHorizontalViewModel viewModel;
  protected GalleryBinding3(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , CustomGallery gallery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gallery = gallery;
  }

  public abstract void setViewModel(@Nullable SingerHorizontalViewModel ViewModel);

  @Nullable
  public SingerHorizontalViewModel getViewModel() {
    return viewModel;
  }

}
