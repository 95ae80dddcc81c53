/*
 * Abstract binding base that holds the views of a card layout (two image views, four text views
 * and a divider) plus a bindable MineFragmentViewModel. The constructor only stores the views
 * handed over by a subclass, and setModel is left for the subclass to store the model and schedule
 * a rebind.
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

public abstract class PlayerCardBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView toggleLabel;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView thirdLabel;

  @Bindable
  protected MineFragmentViewModel mModel;

  /**
   * localeFieldCount is passed to ViewDataBinding as the number of observable fields the subclass
   * will register, and every view argument must already be resolved from the inflated root.
   */
  protected PlayerCardBinding2(DataBindingComponent bindingComponent, View root,
      int localeFieldCount, ImageView firstIcon, TextView firstLabel, View divider,
      TextView secondLabel, TextView toggleLabel, ImageView secondIcon, TextView thirdLabel) {
    super(bindingComponent, root, localeFieldCount);
    this.firstIcon = firstIcon;
    this.firstLabel = firstLabel;
    this.divider = divider;
    this.secondLabel = secondLabel;
    this.toggleLabel = toggleLabel;
    this.secondIcon = secondIcon;
    this.thirdLabel = thirdLabel;
  }

  /**
   * Implementations store the model in mModel, mark it dirty and request a rebind; null is allowed
   * and clears the bound values.
   */
  public abstract void setModel(@Nullable MineFragmentViewModel model);
}
