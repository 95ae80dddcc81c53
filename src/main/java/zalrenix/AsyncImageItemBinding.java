/*
 * Abstract binding for an item layout with two async image views, an icon and a title, bound to an
 * AsmrPackViewModel. Subclasses implement setViewModel; getViewModel returns the model most
 * recently stored in the protected field.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public abstract class AsyncImageItemBinding extends ViewDataBinding {
    @NonNull
    public final AsyncImageView avatar;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final AsyncImageView banner;
    @Bindable
    protected AsmrPackViewModel viewModel;

    /**
     * The two AsyncImageView arguments are order-sensitive: the first becomes avatar, the second
     * banner.
     */
    protected AsyncImageItemBinding(DataBindingComponent dataBindingComponent, View view, int i, AsyncImageView asyncImageView, ImageView imageView, TextView textView, AsyncImageView asyncImageView2) {
        super(dataBindingComponent, view, i);
        this.avatar = asyncImageView;
        this.icon = imageView;
        this.title = textView;
        this.banner = asyncImageView2;
    }

    @Nullable
    public AsmrPackViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(@Nullable AsmrPackViewModel asmrPackViewModel);
}
