/*
 * Declares the views and the presenter variable for a panel made of a frame, a content column, a
 * nested header binding and a recycler list; subclasses write values to them and implement
 * setViewModel.
 */
package zalrenix;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PlayTimerPanelBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RecyclerBaseBinding2 headerView;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected AtmospherePresenter viewModel;

    /**
     * _localFieldCount is passed unchanged to ViewDataBinding; the view arguments are stored in
     * the final fields.
     */
    protected PlayTimerPanelBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, LinearLayout contentLayout, RecyclerBaseBinding2 headerView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.contentLayout = contentLayout;
        this.headerView = headerView;
        // Registers headerView as a binding contained in this one, so that the header is tied to
        // this binding rather than standing alone.
        setContainedBinding(this.headerView);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable AtmospherePresenter atmospherePresenter);
}
