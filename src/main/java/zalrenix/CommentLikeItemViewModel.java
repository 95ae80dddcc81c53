/*
 * Backs one row of the like list. bindOperator copies the liking user and the like time from an
 * Operator into observable fields, and onUserClick opens that user's profile and reports the
 * click.
 */
package zalrenix;

import EVBEBEX.DoReportV2Record;
import EVBEBEX.Operator;
import EVBEBEX.User;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.profile.ui.UserProfileActivity;

/**
 * 点赞评论者列表adapter-ViewModel
 */

public class CommentLikeItemViewModel extends FragmentViewModel {
    public final ObservableField<String> nickname = new ObservableField<>("");
    public final ObservableField<String> logo = new ObservableField<>("");
    public final ObservableField<String> time = new ObservableField<>("");
    public final ObservableField<DrawableTransformation> avatar = new ObservableField<>(new CircleTransformation());

    private User user;
    private Operator operator;
    public CommentLikeItemViewModel(@NonNull RadioBaseFragment fragment) {
        super(fragment);
    }
    public void onUserClick(View view) {
        if (user == null) {
            Logger.e("CommentLikeItemVM", "user is null");
        } else {
            UserProfileActivity.startProfileFragment(fragment, user);
            // The click is reported with page id 344 and event 2, only when a user is bound and
            // only after the profile has been opened.
            DoReportV2Record record=ReportRecordFactory2.buildRecord("344", "2");
            BizReportManager.getInstance().reportV2(record);
        }
    }

    public void bindOperator(Operator operator) {
        // All three levels must be non-null, because the user sits two levels down at
        // operator.user.user.
        if (operator == null|| operator.user==null|| operator.user.user ==null) {
            Logger.e("CommentLikeItemVM", "operator is null,or user is null");
            // Clearing matters when a row model is reused. An invalid operator leaves blank fields
            // and no user, rather than the previous row's data.
            clearData();
        } else {
            this.operator = operator;
            user = this.operator.user.user;
            logo.set(user.logo);
            time.set(TimeFormatUtils.formatDateAndTime(this.operator.time));
            nickname.set(user.nickname);
        }
    }

    private void clearData() {
        logo.set("");
        time.set("");
        nickname.set("");
        user = null;
        operator = null;
    }
}
