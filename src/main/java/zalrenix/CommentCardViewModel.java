package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.ShowComment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;

import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * 专辑详情页评论卡片：AlbumCommentViewModel under the names the card binding reads. Each field
 * below is the same observable as the one of AlbumCommentViewModel it names.
 */
public class CommentCardViewModel extends AlbumCommentViewModel
{
    public final ObservableBoolean likeState = isLiked;
    public final ObservableField<String> title = timeText;
    public final ObservableField<String> description = contentText;
    public final ObservableField<String> contentDescription = contentDesc;
    public final ObservableBoolean visible = hasScore;
    public final ObservableFloat rating = score;
    public final ObservableField<String> imageUrl = vipIcon;
    public final ObservableField<CharSequence> content = nickname;
    public final ObservableBoolean selected = isAnchor;
    public final DrawableTransformation decorator = itemState;

    public CommentCardViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
    }

    /**
     * The card shows no album flag; isLast changes nothing on it.
     */
    public void bind(@Nullable ShowComment comment, @Nullable Album album, boolean isLast)
    {
        setData(comment, album, false);
    }

    /**
     * Runs after each like the user gives.
     */
    public void setAnimationCallback(@Nullable Runnable callback)
    {
        setLikeListener(callback == null ? null : callback::run);
    }

    public void onProfileClick(View view)
    {
        onClickAvatar(view);
    }

    public void onReplyClick(View view)
    {
        onClickLike(view);
    }

    /**
     * Opens the comment's operation panel (share, message or feedback; delete for one's own).
     */
    public void onDeleteClick(View view)
    {
        onClickShare(view);
    }
}
