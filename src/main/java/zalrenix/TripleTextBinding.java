/*
 * Abstract binding base that holds three TextViews, supplied by a concrete subclass from its
 * mapped views, and a bindable TaskItemViewModel that the subclass stores through setViewModel.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TripleTextBinding extends ButtonBinding {

    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @Bindable
    protected TaskItemViewModel mViewModel;
    /**
     * Passes the first three arguments to the parent and keeps the text views; localFieldCount is
     * the subclass's number of observable slots.
     */
    protected TripleTextBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView firstText, TextView secondText, TextView thirdText) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
    public abstract void setViewModel(@Nullable TaskItemViewModel ViewModel);

}
