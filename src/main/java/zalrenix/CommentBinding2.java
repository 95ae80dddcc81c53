/*
 * Base binding for comment rows. It holds the ShowComment variable and the two views shared by
 * subclasses: the top-comment badge and the nickname text.
 */
package zalrenix;

import EVBEBEX.ShowComment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CommentBinding2 extends ViewDataBinding {
    /**
     * Assigned by subclass setters such as CommentLikeBinding.setComment before a rebind.
     */
    @Bindable
    protected ShowComment comment;
    @NonNull
    public final ImageView topCommentBadge;
    @NonNull
    public final TextView nicknameView;
    protected CommentBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView topCommentBadge
        , TextView nicknameView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.topCommentBadge = topCommentBadge;
        this.nicknameView = nicknameView;
    }

}
