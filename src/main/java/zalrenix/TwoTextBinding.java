/*
 * Abstract binding base holding two TextViews and a bindable RadioSettingItemViewModel.
 * AccountManagerItemBinding passes in its mapped views and slot count, stores the model in
 * mViewModel and reads it on each binding pass.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;

    // variables
    @Bindable
    protected RadioSettingItemViewModel mViewModel;

    protected TwoTextBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                             TextView firstTextView, TextView secondTextView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }
}
