/*
 * Abstract base for bindings that expose one TextView and hold a CategorySubViewModel. Subclasses
 * implement setViewModel, and getViewModel returns the last stored value, or null before any call.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;
    /**
     * Written by subclasses in setViewModel and read back through getViewModel.
     */
    @Bindable
    protected CategorySubViewModel mViewModel;

    protected TextBinding(DataBindingComponent _bindingComponent,
                          View _root,
                          int _localFieldCount,
                          TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    @Nullable
    public CategorySubViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable CategorySubViewModel viewModel);
}
