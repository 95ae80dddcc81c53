package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for a layout whose recycler view is driven by an AvLiveEffectViewModel.
 * Subclasses apply the model in setViewModel.
 */
public abstract class RecyclerListBinding5 extends ViewDataBinding
{

    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected AvLiveEffectViewModel viewModel;

    protected RecyclerListBinding5(DataBindingComponent databindingcomponent, View view, int i, RecyclerView recyclerview)
    {
        super(databindingcomponent, view, i);
        recyclerView = recyclerview;
    }

    public abstract void setViewModel(@Nullable AvLiveEffectViewModel model);
}
