package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

/**
 * Holds the views of radio_comment_item for its binding CommentItemBinding2.
 */
public abstract class BaseCommentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView hotIcon;
    @NonNull
    public final AsyncImageView descriptionImage;
    @NonNull
    public final AsyncImageView avatarView;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final ImageView likeIcon;
    @NonNull
    public final TextView likeCountView;
    @NonNull
    public final TextView footerView;
    @NonNull
    public final TextView timeView;
    @Bindable
    protected CommentViewModel2 data;

    protected BaseCommentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView hotIcon, AsyncImageView descriptionImage, AsyncImageView avatarView, TextView contentView,
            ImageView likeIcon, TextView likeCountView, TextView footerView, TextView timeView) {
        super(bindingComponent, root, localFieldCount);
        this.hotIcon = hotIcon;
        this.descriptionImage = descriptionImage;
        this.avatarView = avatarView;
        this.contentView = contentView;
        this.likeIcon = likeIcon;
        this.likeCountView = likeCountView;
        this.footerView = footerView;
        this.timeView = timeView;
    }

    public abstract void setData(@Nullable CommentViewModel2 data);

    @Nullable
    public CommentViewModel2 getData() {
        return data;
    }

    @NonNull
    public static BaseCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_comment_item, root, attachToRoot);
    }

    @NonNull
    public static BaseCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_comment_item, null, false);
    }

    public static BaseCommentBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
