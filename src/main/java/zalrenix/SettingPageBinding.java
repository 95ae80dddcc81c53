/*
 * Base for the settings page binding. It keeps the two included item bindings, the content column,
 * the close text and the exit-process row handed in by a subclass, along with the bindable view
 * model whose setter each subclass implements.
 */
package zalrenix;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SettingPageBinding
  extends ViewDataBinding
{
  @NonNull
  public final RadioSettingItemBinding firstItem;
  @NonNull
  public final TextView closeText;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final RadioSettingItemBinding secondItem;
  @NonNull
  public final RelativeLayout exitProcessLayout;
  /**
   * Read by subclasses when binding; this class never assigns it.
   */
  @Bindable
  protected RadioSettingViewModel model;
  
  protected SettingPageBinding(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, RadioSettingItemBinding paramRadioSettingItemBinding1, RadioSettingItemBinding paramRadioSettingItemBinding2, LinearLayout paramLinearLayout, TextView paramTextView, RelativeLayout paramRelativeLayout)
  {
    super(paramDataBindingComponent, paramView, paramInt);
    this.firstItem = paramRadioSettingItemBinding1;
    // Each included binding is passed to b right after it is stored, before the remaining views
    // are assigned.
    b(this.firstItem);
    this.secondItem = paramRadioSettingItemBinding2;
    b(this.secondItem);
    this.contentLayout = paramLinearLayout;
    this.closeText = paramTextView;
    this.exitProcessLayout = paramRelativeLayout;
  }
  
  public abstract void setModel(@Nullable RadioSettingViewModel paramRadioSettingViewModel);
}
