/*
 * Abstract binding base that exposes the cover image view as a final field and holds a bindable
 * view model, leaving how a new model is stored and applied to subclasses.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public abstract class CoverBinding3 extends ViewDataBinding
{

    @NonNull
    public final AsyncImageView cover;
    @Bindable
    protected AlbumItemViewModel2 viewModel;

    protected CoverBinding3(DataBindingComponent component, View view, int i, AsyncImageView cover)
    {
        super(component, view, i);
        this.cover = cover;
    }

    public abstract void setViewModel(@Nullable AlbumItemViewModel2 viewModel);
}
