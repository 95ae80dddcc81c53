/*
 * Declares the bindable CategoryListViewModel2 item and the gallery view for a generated binding.
 * A subclass supplies the gallery it found in the inflated layout and implements setItem.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.CustomGallery;

public abstract class CustomGalleryBinding extends ViewDataBinding
{

    @Bindable
    protected CategoryListViewModel2 item;
    @NonNull
    public final CustomGallery gallery;

    /**
     * The int goes to ViewDataBinding as the count of observable slots the subclass uses.
     */
    protected CustomGalleryBinding(DataBindingComponent dataBindingcomponent, View view, int i, CustomGallery customgallery)
    {
        super(dataBindingcomponent, view, i);
        gallery = customgallery;
    }

    public abstract void setItem(@Nullable CategoryListViewModel2 categorylistviewmodel2);
}
