/*
 * Abstract data-binding base for a layout that shows a title TextView and nests a
 * PictureLeftTextRightBinding, holding the AlbumCompoundViewModel that concrete bindings read.
 * Subclasses pass the views in through the constructor and implement setViewModel to store the
 * model and trigger a rebind.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for layouts with a title and an included PictureLeftTextRightBinding, bound to an
 * AlbumCompoundViewModel.
 */
public abstract class IncludeTextBaseBinding extends ViewDataBinding
{
    @NonNull
    public final PictureLeftTextRightBinding includedBinding;
    @Bindable
    protected AlbumCompoundViewModel mViewModel;
    @NonNull
    public final TextView titleView;

    protected IncludeTextBaseBinding(DataBindingComponent component, View view, int localFieldCount, PictureLeftTextRightBinding includedBinding, TextView titleView)
    {
        super(component, view, localFieldCount);
        this.includedBinding = includedBinding;
        // Registers the nested binding as contained by this one, so its rebind requests are routed
        // through this binding instead of scheduling a pass of its own.
        setContainedBinding(this.includedBinding);
        this.titleView = titleView;
    }

    @Nullable
    public AlbumCompoundViewModel getViewModel()
    {
        return this.mViewModel;
    }

    public abstract void setViewModel(@Nullable AlbumCompoundViewModel viewModel);
}
