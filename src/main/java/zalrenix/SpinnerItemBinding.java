/*
 * Abstract binding for a spinner row, with an icon and a label bound to a nullable
 * SpinnerItemViewModel. The inflate methods build it from R.layout.radio_spinner_item, with or
 * without an explicit binding component.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;

public abstract class SpinnerItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @Bindable
  protected SpinnerItemViewModel item;

  protected SpinnerItemBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView icon, TextView label) {
    super(bindingComponent, root, localFieldCount);
    this.icon = icon;
    this.label = label;
  }

  @Nullable
  public SpinnerItemViewModel getItem() {
    // Returns the stored item, which is null until a subclass's setItem has assigned one.
    return item;
  }

  public abstract void setItem(@Nullable SpinnerItemViewModel item);

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil builds the binding class that data binding ties to this layout, and the
    // result is typed as this base class.
    return DataBindingUtil.<SpinnerItemBinding>inflate(inflater, R.layout.radio_spinner_item, root, attachToRoot, bindingComponent);
  }
}
