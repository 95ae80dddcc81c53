/*
 * Abstract data-binding base for a gift-sender rank screen. It keeps public references to the
 * list, loading view, empty container and content container, and holds the bindable
 * AnchorGiftSenderRankViewModel. A concrete subclass such as ProfileBindingImpl finds the views,
 * passes them up through the constructor and implements setViewModel.
 */
package zalrenix;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.refreshlistview.RadioNestedScrollListView;

public abstract class AnchorGiftBinding extends ViewDataBinding {
    @NonNull
    public final RadioNestedScrollListView listView;
    @NonNull
    public final FrameLoading loadingView;
    @NonNull
    public final RelativeLayout emptyContainer;
    @NonNull
    public final RelativeLayout contentContainer;

    /**
     * Holds the model last passed to setViewModel; getViewModel returns it as-is, and it stays
     * null until a model is set.
     */
    @Bindable
    protected AnchorGiftSenderRankViewModel viewModel;

    protected AnchorGiftBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                RadioNestedScrollListView listView, FrameLoading loadingView,
                                RelativeLayout emptyContainer,
                                RelativeLayout contentContainer) {
        super(bindingComponent, root, localFieldCount);
        this.listView = listView;
        this.loadingView = loadingView;
        this.emptyContainer = emptyContainer;
        this.contentContainer = contentContainer;
    }

    @Nullable
    public AnchorGiftSenderRankViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind so the views pick it up.
     */
    public abstract void setViewModel(@Nullable AnchorGiftSenderRankViewModel viewModel);
}
