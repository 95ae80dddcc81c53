/*
 * Abstract data binding base that declares one @Bindable variable, lyricItemModel of type
 * DanMuViewModel, and passes the observable slot count straight to ViewDataBinding.
 */
package zalrenix;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PlayerPanelBaseBinding extends ViewDataBinding {

    @Bindable
    protected DanMuViewModel lyricItemModel;

    protected PlayerPanelBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
