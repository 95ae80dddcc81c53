package zalrenix;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of radio_rank_task_item as the rank task list holds its rows; its implementation extends
 * TripleTextBinding.
 */
public abstract class ButtonBinding extends ViewDataBinding {

    protected ButtonBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(TaskItemViewModel viewModel);
}
