/*
 * Abstract binding base for a layout exposing one ImageView, checkBox, plus an
 * AlbumRecordItemViewModel variable that the subclass sets and getViewModel returns.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RadioStylePictureBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected AlbumRecordItemViewModel viewModel;
  // views
  @NonNull
  public final android.widget.ImageView checkBox;

  protected RadioStylePictureBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView checkBox
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
  }

  public abstract void setViewModel(@Nullable AlbumRecordItemViewModel ViewModel);
  /**
   * Returns whatever the subclass's setViewModel last stored, or null before any call.
   */
  @Nullable
  public AlbumRecordItemViewModel getViewModel() {
    return viewModel;
  }
}
