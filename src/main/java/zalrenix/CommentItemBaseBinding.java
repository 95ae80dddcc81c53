package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

/**
 * Holds the views of radio_album_comment_header for its binding CommentItemBinding.
 */
public abstract class CommentItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView shareButton;
    @NonNull
    public final AsyncImageView avatarView;
    @NonNull
    public final View commentDivider;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final TextView headerTitleMyComment;
    @NonNull
    public final TextView linkView;
    @NonNull
    public final ImageView likeIconView;
    @NonNull
    public final TextView likeCountView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final ConstraintLayout vipLayout;
    @NonNull
    public final RatingBar scoreBar;
    @NonNull
    public final TextView countView;
    @NonNull
    public final AsyncImageView tagImageView;
    @Bindable
    protected CommentViewModel viewModel;

    protected CommentItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView shareButton, AsyncImageView avatarView, View commentDivider, TextView titleView,
            TextView descriptionView, RatingBar ratingBar, TextView headerTitleMyComment, TextView linkView,
            ImageView likeIconView, TextView likeCountView, TextView timeView, ConstraintLayout vipLayout,
            RatingBar scoreBar, TextView countView, AsyncImageView tagImageView) {
        super(bindingComponent, root, localFieldCount);
        this.shareButton = shareButton;
        this.avatarView = avatarView;
        this.commentDivider = commentDivider;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.ratingBar = ratingBar;
        this.headerTitleMyComment = headerTitleMyComment;
        this.linkView = linkView;
        this.likeIconView = likeIconView;
        this.likeCountView = likeCountView;
        this.timeView = timeView;
        this.vipLayout = vipLayout;
        this.scoreBar = scoreBar;
        this.countView = countView;
        this.tagImageView = tagImageView;
    }

    public abstract void setViewModel(@Nullable CommentViewModel viewModel);

    @Nullable
    public CommentViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static CommentItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_album_comment_header, root, attachToRoot);
    }

    @NonNull
    public static CommentItemBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_album_comment_header, null, false);
    }

    public static CommentItemBaseBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
