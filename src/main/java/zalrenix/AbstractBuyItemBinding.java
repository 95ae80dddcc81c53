/*
 * Base data-binding class whose only state is the bindable DownloadQualityViewModel item; it holds
 * no views, and subclasses decide through setItem how a new item is stored and rebound.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractBuyItemBinding extends ViewDataBinding {

    @Bindable
    protected DownloadQualityViewModel item;

    protected AbstractBuyItemBinding(DataBindingComponent bindingComponent, View root,
                                     int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setItem(@Nullable DownloadQualityViewModel Item);

}
