/*
 * Abstract base for a binding that holds one title TextView and a bindable RankListStyleVM.
 * Subclasses pass the view found in the layout to the constructor and implement setViewModel.
 * getViewModel returns the field as last stored, or null before one is set.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RankListItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView mTitleView;
    @Bindable
    protected RankListStyleVM mViewModel;

    protected RankListItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mTitleView = titleView;
    }
    public abstract void setViewModel(@Nullable RankListStyleVM viewModel);

    @Nullable
    public RankListStyleVM getViewModel() {
        return mViewModel;
    }
}
