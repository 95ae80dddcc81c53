/*
 * Base class for the player control panel binding, holding the nine views it locates and two
 * bindable variables. PlayerControlBindingImpl binds every view from the PlayerTopPanelViewModel,
 * while the PlaySpeedState is only stored.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PlayerControlBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final ImageView imageBottom;

  @NonNull
  public final ImageView imageTop;

  // bindable
  @Bindable
  protected PlayerTopPanelViewModel viewModel;

  @Bindable
  protected PlaySpeedState extraViewModel;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final View dividerBottom;

  /**
   * Only stores the views the subclass has located; localFieldCount sizes the base table of
   * observed fields, five in PlayerControlBindingImpl.
   */
  protected PlayerControlBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView imageLeft, TextView titleText, ImageView imageRight,
      ImageView imageBottom, ImageView imageTop, View dividerTop, TextView subtitleText,
      ImageView imageCover, View dividerBottom) {
    super(bindingComponent, root, localFieldCount);
    this.imageLeft = imageLeft;
    this.titleText = titleText;
    this.imageRight = imageRight;
    this.imageBottom = imageBottom;
    this.imageTop = imageTop;
    this.dividerTop = dividerTop;
    this.subtitleText = subtitleText;
    this.imageCover = imageCover;
    this.dividerBottom = dividerBottom;
  }

  /**
   * The implementation stores this value without setting a dirty bit or requesting a rebind.
   */
  public abstract void setExtraViewModel(@Nullable PlaySpeedState extraViewModel);

  /**
   * The implementation stores the model, sets its dirty bit, notifies id 24 and requests a rebind.
   */
  public abstract void setViewModel(@Nullable PlayerTopPanelViewModel viewModel);
}
