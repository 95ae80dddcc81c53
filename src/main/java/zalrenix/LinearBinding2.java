/*
 * Base for a binding whose root is a LinearLayout and whose bindable variable is a
 * GiftRankListVM2. GiftSenderBinding extends it and applies the model in setViewModel.
 */
package zalrenix;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LinearBinding2 extends ViewDataBinding
{

    @NonNull
    public final LinearLayout rootLayout;
    @Bindable
    protected GiftRankListVM2 viewModel;

    /**
     * The int is handed to ViewDataBinding as the subclass's number of observable slots.
     */
    protected LinearBinding2(DataBindingComponent databindingcomponent, View view, int i, LinearLayout linearlayout)
    {
        super(databindingcomponent, view, i);
        rootLayout = linearlayout;
    }

    public abstract void setViewModel(@Nullable GiftRankListVM2 model);
}
