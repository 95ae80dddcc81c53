/*
 * Abstract data-binding base that exposes the recycler view from the inflated layout and declares
 * two bindable inputs, a boolean flag and a view model; a subclass must implement both setters and
 * the rebinding they trigger.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding2 extends ViewDataBinding
{

    @NonNull
    public final RecyclerView mRecyclerView;
    @Bindable
    protected boolean mFlag;
    @Bindable
    protected MineDisplayViewModel mViewModel;

    protected RecyclerViewBinding2(DataBindingComponent bindingComponent, View root,
            int localFieldCount, RecyclerView recyclerView)
    {
        super(bindingComponent, root, localFieldCount);
        this.mRecyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable MineDisplayViewModel model);

    public abstract void setFlag(boolean flag);
}
