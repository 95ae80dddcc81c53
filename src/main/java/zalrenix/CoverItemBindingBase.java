/*
 * Abstract binding base for a cover item layout. It holds the root ConstraintLayout and two
 * included bindings, coverImage and contentPanel, and registers both as contained so they rebind
 * with this one. It also keeps the bindable ShowItemViewModel, which a subclass's setViewModel
 * assigns and getViewModel returns.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CoverItemBindingBase extends ViewDataBinding {
    @NonNull
    public final PictureLeftTextRightBinding coverImage;
    @NonNull
    public final ContentBinding contentPanel;
    @NonNull
    public final ConstraintLayout rootLayout;
    // variables
    @Bindable
    protected ShowItemViewModel mViewModel;

    protected CoverItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , PictureLeftTextRightBinding coverImage
        , ContentBinding contentPanel
        , ConstraintLayout rootLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        // Marks the included binding as contained by this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.coverImage);
        this.contentPanel = contentPanel;
        setContainedBinding(this.contentPanel);
        this.rootLayout = rootLayout;
    }
    public abstract void setViewModel(@Nullable ShowItemViewModel ViewModel);
    @Nullable
    public ShowItemViewModel getViewModel() {
        return mViewModel;
    }

}
