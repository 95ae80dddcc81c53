package zalrenix;

import EVBEBEX.ShowComment;
import EVBEBEX.User;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;

import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.profile.ui.UserProfileActivity;

/**
 * 专辑评论页头部（radio_album_comment_header，CommentItemBinding）：专辑评分、评论数、写评论入口，
 * 以及“我的评论”一项。页面用的名字与布局绑定的名字指向同一个字段（如 likeNumText 即 likeCount）。
 */
public class CommentViewModel
{
    private final RadioBaseFragment fragment;

    /** 专辑评分文字（如 "8.6"），空时隐藏 */
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> scoreText = title;
    /** 专辑星级（5 星制） */
    public final ObservableFloat rating = new ObservableFloat(0.0f);
    public final ObservableFloat starRating = rating;
    /** 评论数文字 */
    public final ObservableField<String> countText = new ObservableField<>();
    public final ObservableField<String> commentNumText = countText;
    public final ObservableField<String> contentDescription = new ObservableField<>();
    public final ObservableField<String> contentDesc = contentDescription;
    public final ObservableField<String> link = new ObservableField<>();

    public final ObservableBoolean showMyComment = new ObservableBoolean(false);
    public final ObservableBoolean showAddComment = new ObservableBoolean(false);

    // 我的评论
    public final ObservableField<String> avatarUrl = new ObservableField<>("");
    public final DrawableTransformation avatarDecorator = new RoundedCornerTransformation();
    public final ObservableBoolean vipVisible = new ObservableBoolean(false);
    public final ObservableField<String> tagUrl = new ObservableField<>();
    public final ObservableField<String> time = new ObservableField<>();
    public final ObservableField<String> description = new ObservableField<>();
    /** 我的评分（5 星制） */
    public final ObservableFloat score = new ObservableFloat(0.0f);
    public final ObservableField<String> likeCount = new ObservableField<>();
    public final ObservableField<String> likeNumText = likeCount;
    public final ObservableBoolean liked = new ObservableBoolean(false);
    public final ObservableBoolean shareVisible = new ObservableBoolean(false);

    private User owner;
    private View.OnClickListener writeClickListener;
    private View.OnClickListener moreClickListener;
    private View.OnClickListener likeClickListener;

    public CommentViewModel(@NonNull RadioBaseFragment fragment)
    {
        this.fragment = fragment;
    }

    public void setMyComment(@NonNull ShowComment comment)
    {
        showMyComment.set(true);
        shareVisible.set(true);
        owner = comment.owner;
        if (owner != null) {
            avatarUrl.set(RadioUtil.getImageUrl(owner.logoPic, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL));
            vipVisible.set(owner.qqVipInfo != null && owner.qqVipInfo.isVip == 1);
        } else {
            avatarUrl.set(null);
            vipVisible.set(false);
        }
        // 服务端评分为 10 分制
        score.set(comment.score > 0 ? (float) comment.score / 2 : 0.0f);
        description.set(comment.text);
        // createTime 以秒计
        time.set(TimeFormatUtils.formatTime(comment.createTime * 1000L));
        likeCount.set(RadioUtil.formatCount(comment.likeNum));
        liked.set(comment.isLiked == 1);
    }

    public void setOnWriteClickListener(View.OnClickListener listener)
    {
        writeClickListener = listener;
    }

    public void setOnMoreClickListener(View.OnClickListener listener)
    {
        moreClickListener = listener;
    }

    public void setOnLikeClickListener(View.OnClickListener listener)
    {
        likeClickListener = listener;
    }

    public void onCommentClick(View view)
    {
        if (writeClickListener != null) {
            writeClickListener.onClick(view);
        }
    }

    public void onShareClick(View view)
    {
        if (moreClickListener != null) {
            moreClickListener.onClick(view);
        }
    }

    public void onLikeClick(View view)
    {
        if (likeClickListener != null) {
            likeClickListener.onClick(view);
        }
    }

    public void onAvatarClick(View view)
    {
        if (owner != null) {
            UserProfileActivity.startProfileFragment(fragment, owner);
        }
    }
}
