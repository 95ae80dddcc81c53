/*
 * Holds the views and variables of the hobby choosing layout. A subclass looks the views up and
 * passes them into the constructor, which keeps them in public final fields. The subclass also
 * implements the two setters, which store the activity and view model and decide which view
 * updates each one causes.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.tencent.radio.setting.hobby.HobbyChooseActivity;

public abstract class HobbyChooseBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView saveText;
  @NonNull
  public final TextView descText;
  @NonNull
  public final ViewPager viewPager;
  @Bindable
  protected HobbyChooseActivity activity;
  @Bindable
  protected HobbyViewModel viewModel;

  /**
   * localFieldCount goes to the base binding, which uses it to size its set of observed-field
   * slots. All four views must be non-null.
   */
  protected HobbyChooseBinding2(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView titleText, TextView saveText, TextView descText,
      ViewPager viewPager) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.saveText = saveText;
    this.descText = descText;
    this.viewPager = viewPager;
  }

  public abstract void setActivity(@Nullable HobbyChooseActivity activity);

  public abstract void setViewModel(@Nullable HobbyViewModel viewModel);

}
