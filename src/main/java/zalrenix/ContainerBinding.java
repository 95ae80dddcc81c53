/*
 * Abstract base for layouts that include a loadable recycler view. It keeps the included binding
 * in a public final field and holds a bindable BaseEmptyStateViewModel that subclasses set through
 * setViewModel. The constructor registers the included binding with setContainedBinding, which
 * ties it to this binding as its parent.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {
    @NonNull
    public final LoadableRecyclerViewBinding loadableRecyclerView;
    @Bindable
    protected BaseEmptyStateViewModel mViewModel;

    protected ContainerBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LoadableRecyclerViewBinding loadableRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadableRecyclerView = loadableRecyclerView;
        setContainedBinding(this.loadableRecyclerView);
    }
    public abstract void setViewModel(@Nullable BaseEmptyStateViewModel mViewModel);
}
