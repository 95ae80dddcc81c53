/*
 * Holds a title text view, an icon view and a bindable RankColumnViewModel for a subclass to bind.
 * The constructor only stores the views and passes the observable slot count to ViewDataBinding.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding that holds a title text view and an icon view, with a RankColumnViewModel variable.
 */
public abstract class RankListItemHeaderBinding extends ViewDataBinding {

    /**
     * This is protected and never assigned here, so only a subclass can set and bind it.
     */
    @Bindable
    protected RankColumnViewModel mViewModel;
    @NonNull
    public final TextView mTitle;
    @NonNull
    public final ImageView mMoreIcon;

    protected RankListItemHeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView titleView
        , ImageView iconView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mTitle = titleView;
        this.mMoreIcon = iconView;
    }
}
