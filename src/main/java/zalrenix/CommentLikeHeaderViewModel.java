/*
 * Holds the header shown above the list of users who liked a comment. bindComment copies the
 * comment owner's logo and nickname, the formatted time, the text and the source prompt into
 * observable fields for data binding. The click handlers then use the stored comment and owner to
 * open the source or the owner's profile. Until a valid comment is bound, both handlers only log
 * an error.
 */
package zalrenix;

import EVBEBEX.DoReportV2Record;
import EVBEBEX.ShowComment;
import EVBEBEX.User;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.profile.ui.UserProfileActivity;

/**
 * 点赞评论者列表页面头viewModel
 */

public class CommentLikeHeaderViewModel extends FragmentViewModel {
    public final ObservableField<String> logo = new ObservableField<>("");
    public final ObservableField<String> nickname = new ObservableField<>("");
    public final ObservableField<String> createTime = new ObservableField<>("");
    public final ObservableField<String> text = new ObservableField<>("");
    public final ObservableField<String> sourcePrompt = new ObservableField<>("");
    public final ObservableField<DrawableTransformation> avatar = new ObservableField<>(new CircleTransformation());

    private ShowComment comment;
    private User owner;
    public CommentLikeHeaderViewModel(@NonNull RadioBaseFragment fragment) {
        super(fragment);
    }

    public void onSourceClick(View view) {
        if (comment != null && comment.source != null) {
            RadioIntentDispatcher fileManager = RadioContext.getInstance().getFileManager();
            fileManager.handleAction(fragment.getContext(), comment.source);
            // A source click is reported with page id 344 and event 3, after the source action has
            // been dispatched.
            DoReportV2Record record = ReportRecordFactory2.buildRecord("344", "3");
            BizReportManager.getInstance().reportV2(record);
        } else {
            Logger.e("CommentLikeHeaderVM", "source is null");
        }
    }

    public void onUserClick(View view) {
        if (owner==null) {
            Logger.e("CommentLikeHeaderVM","user is null");
        }else {
            UserProfileActivity.startProfileFragment(fragment,owner);
        }
    }

    public void bindComment(ShowComment comment) {
        // Input without a comment or an owner is ignored with a warning, so any previously bound
        // values stay on screen.
        if (comment!=null&&comment.owner!=null) {
            this.comment = comment;
            owner = this.comment.owner;
            logo.set(owner.logo);
            nickname.set(owner.nickname);
            createTime.set(TimeFormatUtils.formatDateAndTime(this.comment.createTime));
            text.set(this.comment.text);
            if (this.comment.source != null) {
                sourcePrompt.set(this.comment.source.strPrompt);
            } else {
                sourcePrompt.set("");
            }
        } else {
            Logger.w("CommentLikeHeaderVM", "comment is null or comment.owner is null");
        }
    }

}
