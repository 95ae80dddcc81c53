/*
 * Abstract binding that adds a bindable DownloadSpaceFullTipViewModel field, item, to
 * SpaceFullTipsBinding; subclasses such as ActionButtonBinding implement setItem to store it and
 * schedule a rebind.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseItemBinding2 extends SpaceFullTipsBinding {
    @Bindable
    protected DownloadSpaceFullTipViewModel item;

    protected BaseItemBinding2(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable DownloadSpaceFullTipViewModel item);
}
