/*
 * Abstract data-binding base for a small cover item. It exposes the AsyncImageView coverImage and
 * keeps an IssueSmallPictureViewModel that only a subclass's setViewModel assigns; unlike the
 * big-picture base it offers no getter.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public abstract class CoverItemBinding5 extends ViewDataBinding {

    @NonNull
    public final AsyncImageView coverImage;

    @Bindable
    protected IssueSmallPictureViewModel viewModel;

    protected CoverItemBinding5(DataBindingComponent dataBindingComponent, View view, int i, AsyncImageView asyncImageView) {
        super(dataBindingComponent, view, i);
        this.coverImage = asyncImageView;
    }

    public abstract void setViewModel(@Nullable IssueSmallPictureViewModel issueSmallPictureViewModel);
}
