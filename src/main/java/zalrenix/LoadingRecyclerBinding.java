/*
 * Declares the base of a binding that pairs a FrameLoading indicator with a RecyclerView and holds
 * a bindable RecordScriptViewModel. RadioLoadingListBinding supplies the concrete views and
 * setViewModel. RecordActivityBinding receives one of these as the include in its slot 10.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.common.widget.FrameLoading;

public abstract class LoadingRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLoading loadingView;
    /**
     * Subclasses store the value passed to setViewModel here; executeBindings reads it when it
     * binds.
     */
    @Bindable
    protected RecordScriptViewModel viewModel;
    @NonNull
    public final RecyclerView recyclerView;

    protected LoadingRecyclerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLoading loadingView, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable RecordScriptViewModel recordScriptViewModel);
}
