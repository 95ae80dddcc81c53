/*
 * Drives one item in an album comment list: setData copies a ShowComment and its album into
 * observable fields, and the tap handlers act on the stored comment. A like updates the stored
 * comment and the bound fields at once, then asks FollowService to record it. It also tells an
 * optional LikeListener and, for the current user's own comment, posts a LikeEvent. Sharing packs
 * the comment and album into a Bundle for a ShareDialog, which is created on first use and reused
 * afterwards. The handlers need setData to have run with a comment that has an owner; otherwise
 * they log and return.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.ShowComment;
import EVBEBEX.User;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.moreview.ShareAdapter;
import com.tencent.radio.profile.ui.UserProfileActivity;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;

/**
 * 评论列表Item ViewModel
 */
public class AlbumCommentViewModel extends FragmentViewModel
{
    public final ObservableFloat score = new ObservableFloat(0.0f);//评分
    public final ObservableBoolean hasScore = new ObservableBoolean(false);

    public final ObservableField<CharSequence> nickname = new ObservableField<>();//用户姓名
    public final ObservableField<String> vipIcon = new ObservableField<>();
    public final ObservableBoolean isAnchor = new ObservableBoolean(false);
    public final ObservableField<String> timeText = new ObservableField<>();
    public final ObservableField<String> contentText = new ObservableField<>();//评论内容
    public final ObservableBoolean isLiked = new ObservableBoolean(false);//是否点过赞
    public final ObservableField<String> likeCount = new ObservableField<>();//点赞总数
    public final ObservableField<String> contentDesc = new ObservableField<>();//评论详细描述，content desc
    public final ObservableField<String> avatarUrl = new ObservableField<>("");
    public final DrawableTransformation itemState = new RoundedCornerTransformation();

    /**
     * Controls the friend marker, which starts hidden and is set from the comment's flag in
     * setData.
     */
    public final ObservableInt visibility = new ObservableInt(View.GONE);
    public final ObservableBoolean showAlbumFlag = new ObservableBoolean(false);

    private ShowComment comment;
    private Album album;
    private ShareDialog shareHelper;
    private User user;
    private LikeListener likeListener;

    public AlbumCommentViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
    }

    public void setData(@Nullable ShowComment comment, @Nullable Album album, boolean showAlbumFlag)
    {
        // On bad input the method returns before touching any field, so the item keeps the
        // previous comment's values.
        if (comment == null || comment.owner == null) {
            Logger.e("AlbumCommentViewVM", "setData error, showComment is null");
            return;
        }

        this.comment = comment;
        this.album = album;

        //设置用户信息
        user = comment.owner;
        String nickName = user.nickname;
        nickname.set(nickName);
        vipIcon.set(user.qqVipInfo != null ? user.qqVipInfo.icon : null);
        // anchorUid stays null when there is no album, which makes isAnchor false. The anchor
        // badge needs the album owner's uid to be non-empty and equal to the commenter's uid, and
        // it also needs a non-empty nickname.
        String anchorUid = null;
        if (this.album != null) {
            anchorUid = ResourceUtils.getUid(this.album.owner);
        }
        //评论者是专辑主播时标识主播
        isAnchor.set(!TextUtils.isEmpty(anchorUid)
                && anchorUid.equals(user.uid) && !TextUtils.isEmpty(nickName));
        avatarUrl.set(ResourceUtils.getImageUrl(user.logoPic, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL));

        //设置评论显示信息
        contentText.set(comment.text);
        // createTime is multiplied by 1000 as a long, turning a seconds value into milliseconds
        // without int overflow.
        this.timeText.set(TimeFormatUtils.formatTime(comment.createTime * 1000L));
        // Only the value 1 counts as liked.
        isLiked.set(comment.isLiked == 1);
        likeCount.set(ResourceUtils.formatCount(comment.likeNum));
        //设置评论分值信息
        float scoreFloat = (float) comment.score;
        // hasScore decides whether a rating is shown. The raw score is halved, so a raw 6 shows as
        // 3.0.
        if (scoreFloat > 0) {
            hasScore.set(true);
            score.set(scoreFloat / 2);
        } else {
            hasScore.set(false);
            score.set(0.0f);
        }

        //设置专辑标志
        this.showAlbumFlag.set(showAlbumFlag);

        //设置是否是友情评论
        boolean isFriend = BitFlagUtils.hasFlag((int) comment.flag, 1);
        // The friend marker shows only when comment.flag carries flag 1 per BitFlagUtils.hasFlag.
        visibility.set(isFriend ? View.VISIBLE : View.GONE);

        // This call runs last because it reads nickname, timeText and likeCount back from the
        // observables. The score passed is the raw float, not the halved one.
        updateContentDesc(contentText.get(), scoreFloat);
    }

    private void updateContentDesc(@Nullable String content, float score)
    {
        boolean hasContent = !TextUtils.isEmpty(content);

        // With neither text nor a score, contentDesc is left as it was.
        if (hasContent && score > 0) {
            contentDesc.set(ResourceUtils.getString(
                    R.string.album_comment_item_with_score_content_desc
                    , nickname.get(), timeText.get(), score, content, likeCount.get()));
        } else if (hasContent) {
            contentDesc.set(ResourceUtils.getString(
                    R.string.album_comment_item_with_content_desc
                    , nickname.get(), timeText.get(), content, likeCount.get()));
        } else if (score > 0) {
            contentDesc.set(ResourceUtils.getString(
                    R.string.album_comment_item_with_score_desc
                    , nickname.get(), timeText.get(), score, likeCount.get()));
        }
    }

    public void onClickAvatar(View view)
    {
        if (user != null) {
            UserProfileActivity.startProfileFragment(fragment, user);
        } else {
            Logger.d("AlbumCommentViewVM", "onClickAnchorImage() mUser is null");
        }
    }

    /**
     * 点赞
     */
    @SuppressFBWarnings
    public void onClickLike(View view)
    {
        // setData must have stored a comment with an owner, because the owner's uid is read
        // further down.
        if (comment == null || comment.owner == null) {
            Logger.e("AlbumCommentViewVM", "showComment  or owner is null");
            return;
        }

        // When canOperate returns false for the host activity, the tap is ignored without any
        // feedback.
        if (!ResourceUtils.canOperate(fragment.getActivity())) {
            return;
        }

        // The like is applied locally first, to both the ShowComment and the bound fields, so the
        // count and icon change before any server reply. A second tap on a liked comment only
        // shows a tip.
        if (isLiked.get() == false) {
            //点赞状态和文字
            comment.likeNum++;
            likeCount.set(ResourceUtils.formatCount(comment.likeNum));
            comment.isLiked = 1;
            isLiked.set(true);
            doLikeAlbumComment2(comment.commentID);
            //通知点赞
            if (likeListener != null) {
                likeListener.onLike();
            }
            // The LikeEvent is posted only when the comment belongs to the current user.
            if (ResourceUtils.isCurrentUser(comment.owner.uid)) {
                EventBus.getInstance().postNormal(new Events.CommentEvents.LikeEvent(comment.commentID));
            }
        } else {
            ToastUtils.showTip(fragment.getActivity(), 1, ResourceUtils.getString(R.string.comment_like_selected), 1000);
        }
    }

    public void onClickShare(View view)
    {
        if (comment == null || comment.owner == null) {
            Logger.e("AlbumCommentViewVM", "showComment is null");
            return;
        }

        // The bundle tells the share dialog which operations to offer. It carries the album as a
        // Serializable and the comment as WupCodec-encoded bytes.
        Bundle bundle = new Bundle();
        ArrayList<Integer> operationList = new ArrayList<>(2);

        //非本人的评论附带私信对象和反馈类型
        if (!ResourceUtils.isCurrentUser(comment.owner.uid)) {
            // Another user's comment gets operations 38 and 31, together with the owner's uid and
            // feedback type 3; the user's own comment gets 36 and 37 instead.
            operationList.add(38);
            operationList.add(31);
            bundle.putString("KEY_MESSAGE_CHAT_UID", comment.owner.uid);
            bundle.putInt("key_extra_feedback_type", 3);
        } else {
            operationList.add(36);
            operationList.add(37);
        }
        bundle.putIntArray("key_operation_type", ListUtils.toIntArray(operationList));
        bundle.putSerializable("key_extra_album", album);
        byte[] bytes = WupCodec.encode(comment);
        bundle.putByteArray("key_extra_comment", bytes);
        bundle.putString("key_extra_comment_source_from_show", "comment_source_from_album");
        bundle.putString("key_extra_share_text", ResourceUtils.getString(R.string.share_comment_pic));

        // COPY_URL is removed from the share targets.
        ArrayList<ShareAdapter.ShareType> removeTypes = new ArrayList<ShareAdapter.ShareType>(1);
        removeTypes.add(ShareAdapter.ShareType.COPY_URL);
        bundle.putSerializable("REMOVE_TYPE_LIST", removeTypes);

        // The dialog is created once per view model and reused on later taps.
        if (shareHelper == null) {
            shareHelper = new ShareDialog(fragment.getActivity());
            shareHelper.init(fragment, shareHelper);
        }
        shareHelper.show(bundle);
    }

    /*
      评论点赞
     */
    private void doLikeAlbumComment2(String commentID)
    {
        FollowService forwardService = RadioContext.getInstance().getService(FollowService.class);
        // Without the service or an album no request is sent, and the local like state already set
        // by onClickLike stays as it is.
        if (forwardService == null || album == null) {
            Logger.e("AlbumCommentViewVM", "doLikeAlbumComment() service or album is null");
            return;
        }
        // The album id and comment id identify the comment, and this view model is passed along as
        // the last argument.
        forwardService.likeAlbumComment(fragment.getActivity(), null, album.albumID, commentID, null, this);
    }

    public void setLikeListener(LikeListener likeListener)
    {
        this.likeListener = likeListener;
    }

    /**
     * Implemented by the host to hear about likes. onLike fires once per local like, after
     * doLikeAlbumComment2 has been called.
     */
    public interface LikeListener
    {
        void onLike();
    }
}
