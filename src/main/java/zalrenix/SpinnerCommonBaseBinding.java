/*
 * Abstract binding for the common spinner layout. It exposes a single text view and has no
 * variables. The static inflate methods create it from R.layout.radio_spinner_common_layout.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;

public abstract class SpinnerCommonBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  protected SpinnerCommonBaseBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView text) {
    super(bindingComponent, root, localFieldCount);
    this.text = text;
  }

  @NonNull
  public static SpinnerCommonBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpinnerCommonBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil builds the binding class tied to this layout, and the result is typed as
    // this base class.
    return DataBindingUtil.<SpinnerCommonBaseBinding>inflate(inflater, R.layout.radio_spinner_common_layout, root, attachToRoot, bindingComponent);
  }
}
