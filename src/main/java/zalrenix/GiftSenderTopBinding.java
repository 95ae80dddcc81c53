/*
 * Base for a cell binding that exposes an avatar image view and a background view and holds a
 * bindable GiftRankCellVM. Subclasses such as AvatarPanelBinding decide in setViewModel how the
 * model reaches those views.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public abstract class GiftSenderTopBinding extends ViewDataBinding
{

    @NonNull
    public final AsyncImageView avatarView;
    @NonNull
    public final View backgroundView;
    @Bindable
    protected GiftRankCellVM viewModel;

    protected GiftSenderTopBinding(DataBindingComponent databindingcomponent, View view, int i, AsyncImageView asyncimageview, View view1)
    {
        super(databindingcomponent, view, i);
        avatarView = asyncimageview;
        backgroundView = view1;
    }

    public abstract void setViewModel(@Nullable GiftRankCellVM giftrankcellvm);
}
