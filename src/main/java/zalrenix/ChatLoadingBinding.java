/*
 * Abstract binding base that holds a loading view, a text view and a content layout, plus a
 * bindable MessageSystemViewModel; a concrete subclass supplies the views from its layout and
 * implements setViewModel.
 */
package zalrenix;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.FrameLoading;

public abstract class ChatLoadingBinding extends ViewDataBinding {

    @Bindable
    protected MessageSystemViewModel mViewModel;
    @NonNull
    public final FrameLoading loadingView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * The subclass passes in views it has already mapped; the local field count sizes the base
     * class's observable slots.
     */
    protected ChatLoadingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, FrameLoading loadingView, TextView textView, LinearLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
        this.textView = textView;
        this.contentLayout = contentLayout;
    }
    public abstract void setViewModel(@Nullable MessageSystemViewModel viewModel);
}
