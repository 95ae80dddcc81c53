/*
 * Abstract data-binding base that only declares a nullable NativeAdVM as its bindable data
 * variable.
 */
package zalrenix;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ViewModelBaseBinding extends ViewDataBinding {

    @Bindable
    protected NativeAdVM data;

    protected ViewModelBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
  }
}
