/*
 * Abstract base for a binding whose layout has two included child bindings, a comment block and a
 * picture-and-text block, both driven by one DualModuleViewModel. The constructor registers both
 * children as contained bindings. CommentBinding stores the model, tracks dirty state and splits
 * the model between the two children.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CommentPictureBinding extends ViewDataBinding {

    @NonNull
    public final RankListSubItemBinding commentInclude;
    @NonNull
    public final PictureLeftTextRightBinding pictureInclude;
    @Bindable
    protected DualModuleViewModel viewModel;

    protected CommentPictureBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RankListSubItemBinding commentRightItemInclude, PictureLeftTextRightBinding pictureLeftTextRightInclude) {
        super(bindingComponent, root, localFieldCount);
        this.commentInclude = commentRightItemInclude;
        // The commentRightItemInclude argument becomes commentInclude, and the picture argument
        // becomes pictureInclude.
        setContainedBinding(this.commentInclude);
        this.pictureInclude = pictureLeftTextRightInclude;
        setContainedBinding(this.pictureInclude);
    }

    @Nullable
    public DualModuleViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * In CommentBinding this stores the model, sets dirty bit 4, notifies property 24 and requests
     * a rebind.
     */
    public abstract void setViewModel(@Nullable DualModuleViewModel dualModuleViewModel);
}
