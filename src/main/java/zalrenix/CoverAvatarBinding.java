/*
 * Abstract data-binding base for a cover layout. It holds the AsyncImageView coverImage and an
 * IssueBigPictureViewModel that a subclass stores in setViewModel and reads when it rebinds.
 * getViewModel just returns that field, which stays null until a model is set.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public abstract class CoverAvatarBinding extends ViewDataBinding {

    @NonNull
    public final AsyncImageView coverImage;

    @Bindable
    protected IssueBigPictureViewModel viewModel;

    /**
     * The int is forwarded unchanged to ViewDataBinding; CoverAvatarBindingImpl passes 5.
     */
    protected CoverAvatarBinding(DataBindingComponent dataBindingComponent, View view, int i, AsyncImageView asyncImageView) {
        super(dataBindingComponent, view, i);
        this.coverImage = asyncImageView;
    }

    @Nullable
    public IssueBigPictureViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(@Nullable IssueBigPictureViewModel issueBigPictureViewModel);
}
