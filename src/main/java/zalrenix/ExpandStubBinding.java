/*
 * Abstract base for an expandable item binding: one included picture-and-text binding, a
 * ViewStubProxy for an area inflated on demand, and a bindable ExpandableItemViewModel.
 * ExpandableItemBinding supplies the rebinding and click logic.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class ExpandStubBinding extends ViewDataBinding {

    @NonNull
    public final PictureLeftTextRightBinding commentInclude;
    @NonNull
    public final ViewStubProxy expandStub;
    @Bindable
    protected ExpandableItemViewModel viewModel;

    protected ExpandStubBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, PictureLeftTextRightBinding commentInclude, ViewStubProxy expandStub) {
        super(bindingComponent, root, localFieldCount);
        this.commentInclude = commentInclude;
        setContainedBinding(this.commentInclude);
        // The stub's binding is not registered as contained here; ExpandableItemBinding executes
        // it explicitly once it exists.
        this.expandStub = expandStub;
    }
}
