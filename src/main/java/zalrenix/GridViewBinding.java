package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.poster.ui.GridViewWithHeaderAndFooter;

/**
 * This is the base for bindings that show a PicGridViewModel in a grid with header and footer.
 * setItem stores the item and schedules a rebind.
 */
public abstract class GridViewBinding extends ViewDataBinding
{

    @Bindable
    protected PicGridViewModel item;
    @NonNull
    public final GridViewWithHeaderAndFooter gridView;

    /**
     * i is passed to ViewDataBinding as the number of observable slots.
     */
    protected GridViewBinding(DataBindingComponent dataBindingcomponent, View view, int i, GridViewWithHeaderAndFooter gridviewwithheaderandfooter)
    {
        super(dataBindingcomponent, view, i);
        gridView = gridviewwithheaderandfooter;
    }

    public abstract void setItem(@Nullable PicGridViewModel gridviewmodel);
}
