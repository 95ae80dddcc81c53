/*
 * Holds the views and variables of the hobby saving layout. The constructor keeps the background
 * view and the title, save and description texts passed by a subclass in public final fields. The
 * subclass implements the setters for the fragment and the view model and chooses what each one
 * triggers.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.setting.hobby.ui.HobbySaveFragment;

public abstract class HobbySaveBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView descText;

  @Bindable
  protected HobbySaveFragment fragment;

  @Bindable
  protected HobbyViewModel viewModel;

  /**
   * localFieldCount goes to the base binding, which uses it to size its set of observed-field
   * slots. All four views must be non-null.
   */
  protected HobbySaveBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      View background, TextView titleText, TextView saveText, TextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.titleText = titleText;
    this.saveText = saveText;
    this.descText = descText;
  }

  public abstract void setFragment(@Nullable HobbySaveFragment fragment);

  public abstract void setViewModel(@Nullable HobbyViewModel viewModel);

}
