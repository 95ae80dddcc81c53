/*
 * Abstract data-binding class for a layout with a title text view and a nested countdown binding.
 * A concrete subclass supplies the inflated views and implements setItem, which stores the view
 * model in mItem.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CountDownContainerBinding extends ViewDataBinding {
  @NonNull
  public final RadioCountDownBinding countDownLayout;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected QqMemberGuideVM mItem;

  protected CountDownContainerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RadioCountDownBinding countDownLayout, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countDownLayout = countDownLayout;
    // Registers the nested countdown binding as contained by this one.
    setContainedBinding(this.countDownLayout);
    this.titleView = titleView;
  }

  public abstract void setItem(@Nullable QqMemberGuideVM item);
}
