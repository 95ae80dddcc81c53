/*
 * Abstract binding base that owns the title text view and the bindable action-sheet view model;
 * BlackListBinding extends it, passing bindings[4] as titleView and implementing setViewModel.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ChatTitleBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setViewModel and read in its executeBindings.
     */
    @Bindable
    protected ChatManagerActionSheetViewModel mViewModel;
    @NonNull
    public final TextView titleView;

    protected ChatTitleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }
    public abstract void setViewModel(@Nullable ChatManagerActionSheetViewModel viewModel);
}
