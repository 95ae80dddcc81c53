/*
 * Fills a comment header from a ShowComment and routes taps from the bound layout. setComment
 * copies the comment into observable fields and keeps its owner for the avatar tap. It then builds
 * an accessibility description from fields it has just set, so that order matters. Like, share and
 * more taps go to listeners the host registers through the setters; a tap with no listener does
 * nothing.
 */
package zalrenix;

import EVBEBEX.ShowComment;
import EVBEBEX.User;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;

import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.profile.ui.UserProfileActivity;

import java.util.Locale;

/**
 * 有头部视图，显示最热评论，点赞功能的Viewmodel
 */
public class AlbumCommentHeaderViewModel extends FragmentViewModel
{
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableFloat rating = new ObservableFloat(0.0f);
    public final ObservableField<String> subtitle = new ObservableField<>();
    public final ObservableField<String> subText = new ObservableField<>();

    public final ObservableField<String> nickname = new ObservableField<>();//用户姓名
    public final ObservableField<String> vipIcon = new ObservableField<>();
    public final ObservableField<String> time = new ObservableField<>();//评论时间
    public final ObservableField<String> likeCount = new ObservableField<>();//点赞总数
    public final ObservableBoolean isLiked = new ObservableBoolean();//是否点过赞

    public final ObservableFloat score = new ObservableFloat(0.0f);//评分
    public final ObservableField<String> content = new ObservableField<>();//评论内容
    public final ObservableField<String> contentDesc = new ObservableField<>();//评论详细描述，content desc

    public final ObservableField<String> avatarUrl = new ObservableField<>("");
    public final DrawableTransformation itemState = new RoundedCornerTransformation();
    public final ObservableBoolean showDivider = new ObservableBoolean(true);
    public final ObservableBoolean showHeader = new ObservableBoolean(false);

    private View.OnClickListener likeClickListener;
    private View.OnClickListener shareClickListener;
    private View.OnClickListener moreClickListener;
    private User currentUser;

    public AlbumCommentHeaderViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
    }

    public void setComment(@NonNull ShowComment comment)
    {
        // The header becomes visible on the first setComment call, and nothing in this class sets
        // it back to false.
        showHeader.set(true);
        float scoreFloat = (float) comment.score;
        if (scoreFloat > 0) {
            // The raw score is halved for the rating widget, so a raw 8 shows as 4.0; zero or a
            // negative score shows as 0.
            score.set(scoreFloat / 2);
        } else {
            score.set(0.0f);
        }
        // Kept for onClickMineImage. A null owner clears the avatar, name and VIP icon rather than
        // leaving the previous comment's values.
        currentUser = comment.owner;
        if (currentUser != null) {
            avatarUrl.set(ResourceUtils.getImageUrl(currentUser.logoPic, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL));
            nickname.set(currentUser.nickname);
            vipIcon.set(currentUser.qqVipInfo != null ? currentUser.qqVipInfo.icon : null);
        } else {
            avatarUrl.set(null);
            nickname.set(null);
            vipIcon.set(null);
        }

        String contentStr = comment.text;
        content.set(contentStr);
        // createTime is multiplied by 1000 as a long, so a seconds value becomes milliseconds
        // without int overflow.
        time.set(TimeFormatUtils.formatTime(comment.createTime * 1000L));
        likeCount.set(ResourceUtils.formatCount(comment.likeNum));
        // Only the value 1 counts as liked; any other value shows as not liked.
        isLiked.set(comment.isLiked == 1);
        // This call must stay last, because updateContentDesc reads nickname, time and likeCount
        // back from the observables set above. It gets the raw score, not the halved one.
        updateContentDesc(contentStr, scoreFloat);
    }

    private void updateContentDesc(String content, float score)
    {
        boolean hasContent = !TextUtils.isEmpty(content);
        CharSequence nickName = nickname.get();
        CharSequence time = this.time.get();
        CharSequence likeCount = this.likeCount.get();
        // Three templates cover text with a score, text only, and a score only. When there is
        // neither, contentDesc keeps whatever it held before.
        if (hasContent && score > 0) {
            contentDesc.set(ResourceUtils.getString(
                    R.string.album_comment_item_with_score_content_desc, nickName, time, formatScore(score), content, likeCount));
        } else if (hasContent) {
            contentDesc.set(ResourceUtils.getString(
                    R.string.album_comment_item_with_content_desc, nickName, time, content, likeCount));
        } else if (score > 0) {
            contentDesc.set(ResourceUtils.getString(
                    R.string.album_comment_item_with_score_desc, nickName, time, formatScore(score), likeCount));
        }
    }

    private static String formatScore(float score)
    {
        // Written as !(score >= 0) so that NaN, as well as a negative score, yields null.
        if (!(score >= 0)) {
            return null;
        }

        // Scores of 10 and above print as "10" with no decimal. Below that, one decimal is kept in
        // US locale, so 7 becomes "7.0".
        if (score >= 10) {
            return String.valueOf(10);
        }

        return String.format(Locale.US, "%.1f", score);
    }

    public void onClickLike(View view)
    {
        if (likeClickListener != null) {
            // The like report is sent only when a listener is registered, and only after the
            // listener has run.
            likeClickListener.onClick(view);
            //上报点赞
            ReportRecordUtil.sendReportWithCount("307", "15", 100);
        }
    }

    public void onClickShare(View view)
    {
        if (shareClickListener != null) {
            shareClickListener.onClick(view);
        }
    }

    public void onClickMore(View view)
    {
        if (moreClickListener != null) {
            moreClickListener.onClick(view);
        }
    }

    public void onClickMineImage(View view)
    {
        // currentUser is set only by setComment, so a tap before that call just logs.
        if (currentUser != null) {
            UserProfileActivity.startProfileFragment(fragment, currentUser);
        } else {
            Logger.d("AlbumCommentHeaderVM", "onClickMineImage mCurrentUser is null");
        }
    }

    public void setLikeClickListener(View.OnClickListener likeClickListener)
    {
        this.likeClickListener = likeClickListener;
    }

    public void setShareClickListener(View.OnClickListener shareClickListener)
    {
        this.shareClickListener = shareClickListener;
    }

    public void setMoreClickListener(View.OnClickListener moreClickListener)
    {
        this.moreClickListener = moreClickListener;
    }
}
