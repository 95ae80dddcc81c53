package zalrenix;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for bindings of an AlbumDescTitleClickHandler; subclasses implement setItem.
 */
public abstract class HeaderBinding extends ViewDataBinding {
  @Bindable protected AlbumDescTitleClickHandler item;

  protected HeaderBinding(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt) {
    super(paramDataBindingComponent, paramView, paramInt);
  }
  public abstract void setItem(@Nullable AlbumDescTitleClickHandler paramAlbumDescTitleClickHandler);
  @Nullable
  public AlbumDescTitleClickHandler getItem() {
    return this.item;
  }
}
