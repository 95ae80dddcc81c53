package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for layouts holding one RecyclerView bound to a ScriptCategoryViewModel. The subclass decides
 * which model fields reach the view.
 */
public  abstract class RecyclerViewBinding3 extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected ScriptCategoryViewModel data;

    protected RecyclerViewBinding3(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setData(@Nullable ScriptCategoryViewModel data);

}
