package zalrenix;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the level row of the mine info layout (radio_mine_info_level_layout): level
 * and next-level texts, a detail text, the gift action and the tips icon, bound to a
 * GroupUpViewModel through setItemViewModel.
 */
public abstract class MineInfoLevelBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView detailView;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final TextView iconView;
    @Bindable
    protected GroupUpViewModel itemViewModel;

    protected MineInfoLevelBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView actionView, LinearLayout container, TextView detailView, TextView labelView,
            TextView valueView, TextView iconView) {
        super(bindingComponent, root, localFieldCount);
        this.actionView = actionView;
        this.container = container;
        this.detailView = detailView;
        this.labelView = labelView;
        this.valueView = valueView;
        this.iconView = iconView;
    }

    public abstract void setItemViewModel(@Nullable GroupUpViewModel itemViewModel);
}
