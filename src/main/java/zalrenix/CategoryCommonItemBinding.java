/*
 * Base binding for one category item view: it exposes the cover AsyncImageView, the description
 * and title TextViews and a CategoryCommonItemViewModel, which RadioCategoryCommonItemBinding
 * fills in and pushes into those views.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public abstract class CategoryCommonItemBinding extends ViewDataBinding
{
    @NonNull
    public final AsyncImageView coverImage;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView titleText;

    @Bindable
    protected CategoryCommonItemViewModel viewModel;

    protected CategoryCommonItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            AsyncImageView coverImage,
            TextView descriptionText,
            TextView titleText)
    {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }

    /**
     * RadioCategoryCommonItemBinding implements this by storing the model, setting dirty bit 32
     * and requesting a rebind; a null model clears every bound text, the cover URL and the click
     * listener on the next pass.
     */
    public abstract void setViewModel(@Nullable CategoryCommonItemViewModel viewModel);
}
