package zalrenix;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of radio_album_pay_layout as the album detail header holds it; its implementation extends
 * PayLayoutBinding.
 */
public abstract class PlayButtonBinding extends ViewDataBinding {

    protected PlayButtonBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
