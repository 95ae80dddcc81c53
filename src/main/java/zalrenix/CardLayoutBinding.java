/*
 * Declares the views and bindable view-model slot for a card layout. The constructor passes the
 * binding component, root view and observable-slot count to ViewDataBinding, then stores six views
 * as public final fields. An implementing subclass supplies setViewModel, which stores the model
 * and schedules a rebind.
 */
package zalrenix;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public abstract class CardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final AsyncImageView coverImage;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView countView;

  @NonNull
  public final RelativeLayout rootLayout;

  @Bindable
  protected ScriptProductionItemViewModel viewModel;

  /**
   * _localFieldCount fixes how many observables the subclass can register through
   * updateRegistration.
   */
  protected CardLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView titleView, AsyncImageView coverImage,
      TextView descriptionView, Button actionButton, TextView countView,
      RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.coverImage = coverImage;
    this.descriptionView = descriptionView;
    this.actionButton = actionButton;
    this.countView = countView;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(@Nullable ScriptProductionItemViewModel viewModel);
}
