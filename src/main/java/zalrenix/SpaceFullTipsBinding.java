package zalrenix;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of radio_download_space_full_tips as the download tab holds it; its implementation extends
 * BaseItemBinding2.
 */
public abstract class SpaceFullTipsBinding extends ViewDataBinding {

    protected SpaceFullTipsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable DownloadSpaceFullTipViewModel item);

    /** The download tab sets the tip as its model; it is the same item. */
    public void setModel(@Nullable DownloadSpaceFullTipViewModel model) {
        setItem(model);
    }
}
