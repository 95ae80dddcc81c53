/*
 * Base for a binding over a RelativeLayout root with an avatar image view, holding a bindable
 * FollowUserViewModel that subclasses apply in setViewModel.
 */
package zalrenix;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public abstract class PanelBinding extends ViewDataBinding
{

    @NonNull
    public final AsyncImageView avatarView;
    @NonNull
    public final RelativeLayout rootLayout;
    @Bindable
    protected FollowUserViewModel viewModel;

    /**
     * The int is passed to ViewDataBinding as the count of observable slots the subclass
     * registers.
     */
    protected PanelBinding(DataBindingComponent databindingcomponent, View view, int i, RelativeLayout relativelayout, AsyncImageView asyncimageview)
    {
        super(databindingcomponent, view, i);
        rootLayout = relativelayout;
        avatarView = asyncimageview;
    }

    public abstract void setViewModel(@Nullable FollowUserViewModel followuserviewmodel);
}
