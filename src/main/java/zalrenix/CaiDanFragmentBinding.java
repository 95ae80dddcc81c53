/*
 * Declares the abstract binding for a pull-to-refresh screen. It holds four bound views as public
 * final fields and two bindable variables, and leaves the setters and all binding logic to a
 * subclass such as CaiDanFragmentBindingImpl.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CaiDanFragmentBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.tencent.radio.caidan.viewmodel.CaiDanViewModel mCaiDanViewModel;
    /**
     * The second variable; the subclass reads the list adapter, the three recycler listeners and
     * the loading flag from it.
     */
    @Bindable
    protected zalrenix.RecommendFragmentVM mListModel;
    // views
    @NonNull
    public final com.tencent.radio.common.widget.TouchInterceptableRelativeLayout interceptLayout;
    @NonNull
    public final android.widget.ImageView backgroundImage;
    @NonNull
    public final com.tencent.radio.common.widget.FrameLoading loadingView;
    @NonNull
    public final com.tencent.radio.common.widget.refreshrecyclerview.RadioPullToRefreshRecycleView refreshView;

    /**
     * The subclass resolves the views first and passes them in; each is stored once and never
     * reassigned.
     */
    protected CaiDanFragmentBinding(DataBindingComponent bindingComponent, View root,
        int localFieldCount, com.tencent.radio.common.widget.TouchInterceptableRelativeLayout interceptLayout
        , android.widget.ImageView backgroundImage
        , com.tencent.radio.common.widget.FrameLoading loadingView
        , com.tencent.radio.common.widget.refreshrecyclerview.RadioPullToRefreshRecycleView refreshView
    ) {
        super(bindingComponent, root, localFieldCount);


        this.interceptLayout = interceptLayout;
        this.backgroundImage = backgroundImage;
        this.loadingView = loadingView;
        this.refreshView = refreshView;
    }

    /**
     * In CaiDanFragmentBindingImpl, null is accepted, and the next bind then feeds the views
     * default values.
     */
    public abstract void setViewModel(@Nullable com.tencent.radio.caidan.viewmodel.CaiDanViewModel viewModel);

    /**
     * Stores the model, marks it dirty and requests a rebind; null is accepted here too.
     */
    public abstract void setListModel(@Nullable zalrenix.RecommendFragmentVM listModel);
}
