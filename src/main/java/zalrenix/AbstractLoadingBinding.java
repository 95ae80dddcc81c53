/*
 * Base data-binding class for a loading or empty state. It holds a RelativeLayout, a FrameLoading
 * view and an empty-state TextView, fixed at construction. The bound GiftLoadingStateViewModel
 * sits in the protected data field, and subclasses supply setData.
 */
package zalrenix;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.FrameLoading;

public abstract class AbstractLoadingBinding extends ViewDataBinding {

    @Bindable
    protected GiftLoadingStateViewModel data;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final FrameLoading loadingView;
    @NonNull
    public final TextView emptyText;

    /**
     * The binding's root view passed to ViewDataBinding is a separate parameter from root1, which
     * is the RelativeLayout kept in the public root field.
     */
    protected AbstractLoadingBinding(DataBindingComponent bindingComponent, View root,
                                     int localFieldCount
            , RelativeLayout root1
            , FrameLoading loadingView
            , TextView emptyText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.root = root1;
        this.loadingView = loadingView;
        this.emptyText = emptyText;
    }
    public abstract void setData(@Nullable GiftLoadingStateViewModel Data);
}
