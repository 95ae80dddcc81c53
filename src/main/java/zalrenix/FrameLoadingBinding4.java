/*
 * Holds a FrameLoading view and a bindable MineBoughtViewModel for a loading-frame layout;
 * PullToRefreshLoadingBinding extends it and implements setViewModel.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.FrameLoading;

public abstract class FrameLoadingBinding4 extends ViewDataBinding {


    // variables
    @Bindable
    protected MineBoughtViewModel mViewModel;

    // views
    @NonNull
    public final FrameLoading loadingView;

    /**
     * The subclass passes the FrameLoading found at index 1 of its mapped views; the field is
     * final, so it cannot be swapped after construction.
     */
    protected FrameLoadingBinding4(DataBindingComponent bindingComponent, View root, int localFieldCount
                        , FrameLoading loadingView) {
        super(bindingComponent, root, localFieldCount);
        this.loadingView = loadingView;
    }

    public abstract void setViewModel(@Nullable MineBoughtViewModel ViewModel);

}
