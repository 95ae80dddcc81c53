/*
 * Backs one comment row on a show page: setData turns a comment and its show into observable
 * display fields, and the click handlers act on the stored comment. A like updates the count and
 * flag locally before the request goes through the follow service. Long-press deletion and sharing
 * go through dialogs built on the fragment's activity. Reply names inside the text become
 * clickable spans that open user profiles and hold this view model only weakly, and listeners set
 * from outside are told of profile opens and deletions.
 */
package zalrenix;

import EVBEBEX.DoReportV2Record;
import EVBEBEX.ReplyTarget;
import EVBEBEX.ShowComment;
import EVBEBEX.ShowInfo;
import EVBEBEX.User;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.moreview.ShareAdapter;
import com.tencent.radio.profile.ui.UserProfileActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class CommentViewModel2 extends FragmentViewModel {
    /**
     * Set to the thumbnail URL of the comment owner's picture; the displayed name goes into
     * nicknameText.
     */
    public final ObservableField<String> nickname = new ObservableField<>();
    public final ObservableField<String> likeCountText = new ObservableField<>();
    public final ObservableField<CharSequence> nicknameText = new ObservableField<>();
    public final ObservableField<String> vipIcon = new ObservableField<>();

    /**
     * True when the comment's owner is also the show's owner and has a non-empty nickname.
     */
    public final ObservableBoolean isSelf = new ObservableBoolean(false);
    public final ObservableField<String> timeText = new ObservableField<>();
    public final ObservableField<CharSequence> contentText = new ObservableField<>();

    public final ObservableBoolean isSent = new ObservableBoolean();
    public final ObservableBoolean isReplyable = new ObservableBoolean();
    public final ObservableBoolean isLiked = new ObservableBoolean();

    public final ObservableFloat contentAlpha = new ObservableFloat();
    public final ObservableFloat timeAlpha = new ObservableFloat();

    public final ObservableField<DrawableTransformation> avatarSource = new ObservableField<>(new CircleTransformation());

    /**
     * Visible only when bit 1 of the comment's flag is set.
     */
    public final ObservableInt replyVisibility = new ObservableInt(View.GONE);
    public final ObservableField<String> description = new ObservableField<>();

    /**
     * showComment stays null until setData receives a comment with an owner, and every handler
     * checks it before use.
     */
    private ShowComment showComment;
    private ShowInfo showInfo;
    private String showId;

    private OnDeleteListener deleteListener;

    /**
     * Created on the first share click and reused for later ones.
     */
    private ShareDialog shareDialog;

    private V2Reporter replyListener;
    private V2Reporter profileListener;

    public CommentViewModel2(@NonNull RadioBaseFragment fragment) {
        super(fragment);
    }

    public void setData(@Nullable ShowComment comment, @Nullable ShowInfo showInfo) {
        // A missing show ends setData at once and leaves every field as it was.
        if (!RadioUtil.hasShow(showInfo)) {
            Logger3.error("CommentVM", "setData error, ShowInfo is null");
            return;
        }

        // The show and its id are stored before the comment is checked, so a comment without an
        // owner still updates them but none of the display fields.
        this.showInfo = showInfo;
        this.showId = showInfo.show.showID;

        if (!hasOwner(comment)) {
            Logger3.error("CommentVM", "setData error, showComment or showComment.owner is null");
            return;
        }

        this.showComment = comment;

        User user = comment.owner;
        String userName = user.nickname;
        nicknameText.set(userName);
        vipIcon.set(user.qqVipInfo != null ? user.qqVipInfo.icon : null);

        String uid = showInfo.show.owner != null ? RadioUtil.getUserUid(showInfo.show.owner) : null;
        // For example, show-owner uid "42" and commenter uid "42" with a nickname give true; an
        // empty show-owner uid always gives false.
        isSelf.set(!TextUtils.isEmpty(uid) && uid.equals(user.uid) && !TextUtils.isEmpty(userName));

        nickname.set(RadioUtil.getPictureUrlByType(user.logoPic, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL));

        RadioUtil.getCollectionSize(comment.quotes);
        // Only type 1 comments with a quote list get the built text with reply names; all others
        // show their raw text.
        if (comment.type == 1 && comment.quotes != null) {
            contentText.set(buildContentText(comment, comment.quotes));
        } else {
            contentText.set(comment.text);
        }

        isLiked.set(comment.isLiked == 1);

        // A comment whose id is the fake-id marker is treated as still sending: it is dimmed to
        // 0.15 and 0.3, cannot be replied to and shows the sending label instead of a time.
        if (isFakeComment(comment)) {
            isSent.set(false);
            isReplyable.set(false);
            timeText.set(RadioUtil.getString3(R.string.comment_sending));
            contentAlpha.set(0.15f);
            timeAlpha.set(0.3f);
        } else {
            isSent.set(true);
            isReplyable.set(true);
            contentAlpha.set(1f);
            timeAlpha.set(1f);
            // The creation time is scaled by 1000 in long arithmetic before formatting.
            timeText.set(TimeFormatUtils.formatRelativeTime(comment.createTime * 1000L));
        }

        likeCountText.set(RadioUtil.formatCount(comment.likeNum));

        // Must come after the branch above, because it reads timeText as just set there.
        description.set(RadioUtil.getFormattedString(R.string.desc_show_comment_item, userName, timeText.get(), comment.text, comment.likeNum));

        boolean isSelfCmt = BitFlagUtils.hasFlag((int) comment.flag, 1);
        replyVisibility.set(isSelfCmt ? View.VISIBLE : View.GONE);
    }

    public void setReplyListener(V2Reporter replyListener) {
        this.replyListener = replyListener;
    }

    public void setProfileListener(V2Reporter profileListener) {
        this.profileListener = profileListener;
    }

    @Nullable
    private CharSequence buildContentText(@NonNull ShowComment comment, @Nullable ArrayList<ReplyTarget> quotes) {
        // Null or empty quotes fall back to the comment's own text.
        if (RadioUtil.isCollectionEmpty(quotes)) {
            return comment.text;
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(comment.text != null ? comment.text : "");
        for (ReplyTarget replyTarget : quotes) {
            // Quotes without text are skipped entirely.
            if (replyTarget == null || TextUtils.isEmpty(replyTarget.text)) {
                continue;
            }

            // Without both a uid and a name, the quote is appended after a separator string and
            // gets no link.
            if (TextUtils.isEmpty(replyTarget.uid) || TextUtils.isEmpty(replyTarget.name)) {
                builder.append(RadioUtil.getString3(R.string.comment_semicolon)).append(replyTarget.text);
            } else {
                // The span starts four characters into the formatted reply-name string and ends
                // one before its end, so those edge characters stay plain. For example, with 10
                // characters already built and a 12-character formatted string, start is 14 and
                // end is 21.
                int start = builder.length() + 4;
                builder.append(RadioUtil.getFormattedString(R.string.comment_reply_user_name, replyTarget.name));
                int end = builder.length() - 1;
                builder.append(replyTarget.text);
                // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge outside the link.
                builder.setSpan(new ReplyUserSpan(replyTarget.uid, this), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    private static boolean hasOwner(@Nullable ShowComment cmt) {
        return cmt != null && cmt.owner != null;
    }

    /**
     * 发送赞评论请求
     */
    private void doLikeComment2(String cmtId) {
        // Passes this view model as the request's last argument; a missing service is only logged,
        // and the like already shown stays.
        FollowService service = RadioContext.getInstance().getService(FollowService
                .class);
        if (service != null) {
            service.likeComment(fragment.getActivity(), null, showId, cmtId, this);
        } else {
            Logger3.error("CommentVM", "doLikeComment() service is null");
        }
    }

    /**
     * Always returns true, consuming the long press, even when no comment is bound.
     */
    public boolean onLongClick() {
        if (!hasOwner(showComment)) {
            Logger3.error("CommentVM", "showComment is null");
            return true;
        }

        //先登录
        if (RadioUtil.startActivityWithLoginCheck(fragment.getActivity())) {
            // Reached only after the login check passes; comments by other users get no dialog.
            if (RadioUtil.isCurrentUser(showComment.owner.uid)) {
                showDeleteDialog(showComment);
            }
        }
        return true;
    }

    public void onAvatarClick() {
        // Needs a non-empty owner uid; the profile opens first, then the reply listener is sent if
        // one is set.
        if (showComment != null && showComment.owner != null && !TextUtils.isEmpty(showComment.owner.uid)) {
            openUserProfile(showComment.owner.uid);
            if (replyListener != null) {
                replyListener.send();
            }
        }
    }

    public void onShareClick() {
        if (!hasOwner(showComment)) {
            Logger3.error("CommentVM", "showComment is null");
            return;
        }

        Bundle bundle = new Bundle();

        // The three operation codes, the chat uid and the feedback type are added only for
        // comments by other users.
        if (showComment != null && showComment.owner != null && !RadioUtil.isCurrentUser(showComment.owner.uid)) {
            // 非本人的评论才添加这些操作项
            ArrayList<Integer> list = new ArrayList<>(3);
            list.add(32);
            list.add(38);
            list.add(31);
            bundle.putIntArray("key_operation_type", ArrayUtils.toIntArray(list));
            bundle.putString("KEY_MESSAGE_CHAT_UID", showComment.owner.uid);
            bundle.putInt("key_extra_feedback_type", 3);
        }
        bundle.putByteArray("key_extra_comment", WupCodec.encode(showComment));
        bundle.putByteArray("key_extra_show_info", WupCodec.encode(showInfo));
        bundle.putString("key_extra_comment_source_from_show", "comment_source_from_show");
        bundle.putString("key_extra_share_text", RadioUtil.getString3(R.string.share_comment_pic));
        ArrayList<ShareAdapter.ShareType> removeList = new ArrayList<>(1);
        removeList.add(ShareAdapter.ShareType.COPY_URL);
        bundle.putSerializable("REMOVE_TYPE_LIST", removeList);

        // The dialog is set up once with the fragment; each later click only shows it with a fresh
        // bundle.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(fragment.getActivity());
            shareDialog.init(fragment, shareDialog);
        }
        shareDialog.show(bundle);

        // Reported after the dialog is shown, on every share click that has a comment.
        DoReportV2Record record = ReportRecordFactory2.buildRecordType1("332", "1");
        BizReportManager.getInstance().reportV2(record);
    }

    public void onLikeClick(View view) {
        if (!hasOwner(showComment)) {
            Logger3.error("CommentVM", "showComment is null");
            return;
        }

        // The like is applied locally first: the count, count text and flags change before the
        // request is sent.
        if (RadioUtil.startActivityWithLoginCheck(fragment.getActivity())) {
            if (!isLiked.get()) {
                showComment.likeNum++;
                likeCountText.set(RadioUtil.formatCount(showComment.likeNum));
                showComment.isLiked = 1;
                isLiked.set(true);

                doLikeComment2(showComment.commentID);
                playLikeAnimation(view);
            } else {
                BannerTips.showTip(fragment.getActivity(), 1, RadioUtil.getString3(R.string.comment_like_selected), 1000);
            }
        }
    }

    private void playLikeAnimation(View view) {
        // Scales from 1 to 1.5 around the view's centre over 500 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1.5f, 1f, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);
        view.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    private void showDeleteDialog(ShowComment cmt) {
        final RadioAlertDialog dialog = new RadioAlertDialog(fragment.getActivity());
        dialog.setCustomMessage(RadioUtil.getString3(R.string.comment_delete_msg));
        dialog.setNegativeButton(R.string.cancel, null);
        // Deletion runs only when the confirm button is pressed; the cancel button has no action.
        dialog.setPositiveButton(R.string.ok, v -> deleteComment(cmt));
        dialog.show();
    }

    private void deleteComment(ShowComment cmt) {
        FollowService service = RadioContext.getInstance().getService(FollowService
                .class);
        if (service != null) {
            // No callback is given, and the delete listener is told right after the request is
            // issued, even when no service is found, so removal is reported without waiting for a
            // result.
            service.deleteComment(fragment.getActivity(), null, showId, cmt.commentID, null);
        }
        if (deleteListener != null) {
            deleteListener.onDelete();
        }
    }

    private boolean isFakeComment(ShowComment cmt) {
        return TextUtils.equals(cmt.commentID, "RADIO_COMMENT_FAKE_ID");
    }

    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    private void openUserProfile(@NonNull String uid) {
        User user = new User();
        user.uid = uid;
        user.specialType = 0;
        UserProfileActivity.startProfileFragment(fragment, user);
    }


    static final class ReplyUserSpan extends ClickableSpan {
        private final String userId;
        /**
         * Held weakly so that a span kept in displayed text does not keep the view model alive;
         * once the view model is collected, clicks do nothing.
         */
        private WeakReference<CommentViewModel2> viewModelRef;

        private ReplyUserSpan(@NonNull String userId, @NonNull CommentViewModel2 viewModel) {
            this.userId = userId;
            this.viewModelRef = new WeakReference<>(viewModel);
        }

        @Override
        public void onClick(View view) {
            CommentViewModel2 viewModel = viewModelRef.get();
            if (viewModel != null) {
                User user = new User();
                user.uid = userId;
                user.specialType = 0;
                UserProfileActivity.startProfileFragment(viewModel.fragment, user);
                if (viewModel.profileListener != null) {
                    viewModel.profileListener.send();
                }
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Keeps the link colour set by the superclass but drops the underline.
            ds.setUnderlineText(false);
        }
    }

    public interface OnDeleteListener {
        void onDelete();
    }
}
