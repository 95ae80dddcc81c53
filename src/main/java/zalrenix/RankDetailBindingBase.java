/*
 * Abstract binding base for the rank detail screen. It keeps the FrameLoading view and the
 * included activeItem binding, registered as contained, and declares the RankDetailPresenter view
 * model slot that subclasses fill through setViewModel.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.FrameLoading;

public abstract class RankDetailBindingBase extends ViewDataBinding {
    @NonNull
    public final FrameLoading loading;
    @NonNull
    public final ItemRankListBinding activeItem;
    // variables
    @Bindable
    protected RankDetailPresenter mViewModel;

    protected RankDetailBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , FrameLoading loading
        , ItemRankListBinding activeItem
        ) {
        super(bindingComponent, root, localFieldCount);
        this.loading = loading;
        this.activeItem = activeItem;
        setContainedBinding(this.activeItem);
    }
    /**
     * Implementations store the presenter in mViewModel and schedule a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable RankDetailPresenter ViewModel);

}
