/*
 * View model for one row of the system message list, exposing observable fields that the row
 * layout binds to. bindMessage copies a Message's time, sender, operation prompt, summary, comment
 * and refer prompt into those fields, and clears each field whose source is missing. Clicks on the
 * operation title or the refer view pass the matching Action to the file manager's handleAction;
 * for message type 2 they also send a report record. openPeerProfile opens the sender's profile.
 * message and peerUser are set only by bindMessage, so before any bind the click handlers only log
 * or return.
 */
package zalrenix;

import EVBEBEX.Action;
import EVBEBEX.CellComment;
import EVBEBEX.CellOperation;
import EVBEBEX.CellRefer;
import EVBEBEX.CellSummary;
import EVBEBEX.DoReportV2Record;
import EVBEBEX.Message;
import EVBEBEX.User;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.profile.ui.UserProfileActivity;

public class MessageSystemItemViewModel extends BaseViewModel implements
        View.OnClickListener {

    /**
     * avatarUrl holds the sender's logo URL; avatar holds the transformation applied to it, which
     * is reset to the circle crop on every bind.
     */
    private final ObservableField<String> avatarUrl = new ObservableField<>();
    private final ObservableField<DrawableTransformation> avatar = new ObservableField<>();

    private final ObservableField<String> nickname = new ObservableField<>();

    private final ObservableField<String> timeText = new ObservableField<>();

    private final ObservableField<String> operationText = new ObservableField<>();
    private final ObservableField<String> summaryTitle = new ObservableField<>();
    private final ObservableField<String> summaryText = new ObservableField<>();
    private final ObservableField<String> commentText = new ObservableField<>();
    private final ObservableField<String> referText = new ObservableField<>();

    private final ObservableBoolean timeVisible = new ObservableBoolean();

    private final ObservableBoolean dividerVisible = new ObservableBoolean();

    public ObservableField<String> getAvatarUrl() {
        return this.avatarUrl;
    }

    public ObservableField<DrawableTransformation> getAvatar() {
        return this.avatar;
    }

    public ObservableField<String> getNickname() {
        return this.nickname;
    }

    public ObservableField<String> getTimeText() {
        return this.timeText;
    }

    public ObservableField<String> getOperationText() {
        return this.operationText;
    }

    public ObservableField<String> getSummaryTitle() {
        return this.summaryTitle;
    }

    public ObservableField<String> getSummaryText() {
        return this.summaryText;
    }

    public ObservableField<String> getCommentText() {
        return this.commentText;
    }

    public ObservableField<String> getReferText() {
        return this.referText;
    }

    public ObservableBoolean getTimeVisible() {
        return this.timeVisible;
    }

    public ObservableBoolean getDividerVisible() {
        return this.dividerVisible;
    }

    public void setDividerVisible(boolean visible) {
        this.dividerVisible.set(visible);
    }

    public void setAvatarUrl(String logoUrl) {
        this.avatarUrl.set(logoUrl);
    }

    public void setAvatar(@NonNull DrawableTransformation avatar) {
        this.avatar.set(avatar);
    }

    public void setNickname(String nickname) {
        this.nickname.set(nickname);
    }

    public void setTimeVisible(boolean visible) {
        this.timeVisible.set(visible);
    }

    public void setTimeText(String timeText) {
        this.timeText.set(timeText);
    }

    public void setOperationText(String operationText) {
        this.operationText.set(operationText);
    }

    public void setSummaryTitle(String summaryTitle) {
        this.summaryTitle.set(summaryTitle);
    }

    public void setSummaryText(String summaryText) {
        this.summaryText.set(summaryText);
    }

    public void setCommentText(String commentText) {
        this.commentText.set(commentText);
    }

    public void setReferText(String referText) {
        this.referText.set(referText);
    }

    /**
     * Shared circle crop, set as the avatar transformation on each bind.
     */
    private final DrawableTransformation defaultAvatar = new CircleTransformation();


    protected Message message;
    private User peerUser;

    public MessageSystemItemViewModel(@NonNull RadioBaseFragment fragment) {
        super(fragment);
        init();
    }

    private void init() {

    }

    public void bindMessage(Message msg) {
        // A null message leaves every field, and the message stored by the previous bind,
        // unchanged.
        if (null != msg) {
            this.message = msg;
            setAvatar(defaultAvatar);
            setTimeText(DateUtils2.formatTime(this.message.time, false));
            // peerUser comes from the nested message.user.user. If the wrapper or the user is
            // missing, the avatar URL and nickname are cleared and openPeerProfile does nothing.
            peerUser = null == message.user ? null : message.user.user;
            if (peerUser != null) {
                setAvatarUrl(peerUser.logo);
                setNickname(peerUser.nickname);
            } else {
                setAvatarUrl((String) null);
                setNickname((String) null);
            }

            // Each branch below sets its field, to null when the source is absent, so a view model
            // bound again to another message never keeps text from the earlier one.
            CellOperation operation = message.operation;
            if (null != operation) {
                Action action = operation.action;
                if (null != action) {
                    setOperationText(action.strPrompt);
                } else {
                    setOperationText(null);
                }
            } else {
                setOperationText(null);
            }

            CellSummary summary = message.summary;
            if (null != summary) {
                setSummaryTitle(summary.title);
                setSummaryText(summary.text);
            } else {
                setSummaryTitle((String) null);
                setSummaryText((String) null);
            }

            CellComment comment = message.comment;
            // A comment with empty text is treated the same as no comment.
            if (null != comment && !TextUtils.isEmpty(comment.text)) {
                String uid = comment.owner != null ? comment.owner.uid : null;
                String owner = comment.owner != null ? comment.owner.nickname : null;
                String currentUid = RadioContext.getInstance().getAccountContext().getUid();

                // A comment written by the logged-in account shows the localized "me" string
                // instead of the owner's nickname.
                String nick = TextUtils.equals(uid, currentUid) ? RadioUtil.getString3(R.string.me) : owner;
                // With owner nickname "A" and text "hi" this gives "A：hi", with a full-width
                // colon; with no owner only the text is shown.
                setCommentText(nick != null ? nick + "：" + comment.text : comment.text);
            } else {
                setCommentText((String) null);
            }

            CellRefer refer = message.refer;
            if (null != refer && null != refer.action) {
                setReferText(refer.action.strPrompt);
            } else {
                setReferText(null);
            }
        }
    }

    public void updateTimeVisibility(@NonNull Message message,
                                     @Nullable Message previous, int currentTimeSecond) {
        if (previous == null) {
            setTimeVisible(false);
        } else {
            // The time row shows only when the current time falls strictly between the previous
            // message's time and this message's time. For example, previous 100, current 150 and
            // this 200 gives true, while previous 100, current 250 and this 200 gives false. When
            // there is no previous message the row is hidden.
            setTimeVisible(message.time > currentTimeSecond && currentTimeSecond > previous.time);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the operation title and refer views are handled; any other view id is ignored.
        switch (v.getId()) {
            case R.id.radio_msg_action_title: {
                onOperationClick();
            }
            break;

            case R.id.radio_msg_refer: {
                onReferClick();
            }
            break;

            default:
                break;
        }
    }

    private void onOperationClick() {
        if (null != message) {
            if (null != message.operation && null != message.operation.action) {
                RadioContext.getInstance().getFileManager().handleAction(
                        fragment.getActivity(), message.operation.action);
                // Type 2 messages also report record "333"/"7"; other types only run the action.
                if (this.message.type == 2) {
                    DoReportV2Record reportV2 = ReportRecordFactory2.buildRecord("333", "7");
                    BizReportManager.getInstance().reportV2(reportV2);
                }
            } else {
                Logger3.error("MessageSystemItemViewModel", "operation is null");
            }
        } else {
            Logger3.error("MessageSystemItemViewModel", "message is null ignore onOperationClick");
        }

    }

    private void onReferClick() {
        if (null != message) {
            // With no refer action the click does nothing, not even a log line.
            if (null != message.refer && null != message.refer.action) {
                RadioContext.getInstance().getFileManager().handleAction(
                        fragment.getActivity(), message.refer.action);
                if (this.message.type == 2) {
                    DoReportV2Record reportV2 = ReportRecordFactory2.buildRecord("333", "8");
                    BizReportManager.getInstance().reportV2(reportV2);
                }
            }
        } else {
            Logger3.error("MessageSystemItemViewModel", "message is null,ignore onReferClick");
        }
    }

    public void openPeerProfile() {
        if (null == peerUser) {
            return;
        }
        // The profile is not opened when peerUser's uid equals the profile_system_uid string
        // resource. Any other user opens the profile and reports "333"/"6".
        if (!TextUtils.equals(peerUser.uid
                , RadioUtil.getString3(R.string.profile_system_uid))) {
            UserProfileActivity.startProfileFragment(fragment, peerUser);
            BizReportManager.getInstance().reportV2(ReportRecordFactory2.buildRecord("333", "6"));
        }
    }
}
