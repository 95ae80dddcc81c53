/*
 * Holds the shared part of a binding whose layout includes a loading-frame layout. It keeps the
 * child FrameLoadingBinding and the @Bindable RecyclerViewModel, and leaves setting that model to
 * subclasses.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LoadableBindingBase extends ViewDataBinding {

    @NonNull
    public final FrameLoadingBinding mRecyclerBinding;

    @Bindable
    protected RecyclerViewModel mViewModel;

    protected LoadableBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            FrameLoadingBinding recyclerBinding) {
        super(bindingComponent, root, localFieldCount);
        this.mRecyclerBinding = recyclerBinding;
        // Links the child to this binding so that the two are tied together for rebinding.
        setContainedBinding(mRecyclerBinding);

    }

    public abstract void setViewModel(@Nullable RecyclerViewModel ViewModel);

}
