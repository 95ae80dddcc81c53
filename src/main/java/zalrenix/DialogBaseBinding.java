package zalrenix;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the dialog content binding: four buttons, the loading view, the title button and the
 * hint and message texts, bound to a DialogViewModel2.
 */
public abstract class DialogBaseBinding extends ViewDataBinding {
    @NonNull
    public final Button fourthButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final Button thirdButton;
    @NonNull
    public final Button firstButton;
    @NonNull
    public final FrameLayout loadingView;
    @NonNull
    public final Button titleView;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final TextView messageView;

    @Bindable
    protected DialogViewModel2 mViewModel;

    protected DialogBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Button fourthButton, Button secondButton, Button thirdButton, Button firstButton,
            FrameLayout loadingView, Button titleView, TextView hintView, TextView messageView) {
        super(bindingComponent, root, localFieldCount);
        this.fourthButton = fourthButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.firstButton = firstButton;
        this.loadingView = loadingView;
        this.titleView = titleView;
        this.hintView = hintView;
        this.messageView = messageView;
    }

    public abstract void setViewModel(@Nullable DialogViewModel2 viewModel);

    @Nullable
    public DialogViewModel2 getViewModel() {
        return mViewModel;
    }
}
