/*
 * Holds the list layout's views in final fields that the constructor sets once, plus the bindable
 * viewModel that a concrete subclass fills in through setViewModel. headerView and emptyView are
 * nullable, so code that uses them must handle their absence. The other six views are non-null.
 */
package zalrenix;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for a list screen with a header, empty text, mask, container, title, summary,
 * RecyclerView and footer. Its model is a BaseSendGiftViewModel.
 */
public abstract class LiveListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @Nullable
    public final TextView emptyView;
    @Nullable
    public final View headerView;
    @NonNull
    public final View maskView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView summaryView;
    @NonNull
    public final TextView titleView;
    @Bindable
    protected BaseSendGiftViewModel viewModel;
    @NonNull
    public final RelativeLayout footerView;

    /**
     * Subclasses pass the mapped views in this parameter order, which differs from the order the
     * fields are declared in. headerView and maskView are both View, and titleView and summaryView
     * are both TextView, so swapping either pair still compiles but binds the wrong view.
     */
    protected LiveListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , View headerView
            , TextView emptyView
            , View maskView
            , LinearLayout container
            , TextView titleView
            , TextView summaryView
            , RecyclerView recyclerView
            , RelativeLayout footerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.emptyView = emptyView;
        this.maskView = maskView;
        this.container = container;
        this.titleView = titleView;
        this.summaryView = summaryView;
        this.recyclerView = recyclerView;
        this.footerView = footerView;
    }

    public abstract void setViewModel(@Nullable BaseSendGiftViewModel viewModel);
}
