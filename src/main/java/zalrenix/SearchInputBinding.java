/*
 * Declares a search input layout with an editable text field and a separator view, plus the slot
 * for an anthology name view model. A subclass supplies the views and implements setViewModel.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.ExtendEditText;

public abstract class SearchInputBinding extends ViewDataBinding {
    @NonNull
    public final ExtendEditText input;

    @NonNull
    public final View separator;

    @Bindable
    protected AnthologyNameViewModel viewModel;

    /**
     * The separator comes before the input in the argument list, the reverse of the field order
     * above.
     */
    protected SearchInputBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, View separator,
        ExtendEditText input) {
        super(bindingComponent, root, localFieldCount);
        this.separator = separator;
        this.input = input;
    }

    public abstract void setViewModel(@Nullable AnthologyNameViewModel ViewModel);
}
