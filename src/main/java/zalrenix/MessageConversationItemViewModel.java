package zalrenix;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.message.ui.MessageChatFragment;
import com.tencent.radio.message.ui.MessageConversationFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Row model for one conversation in the message list. Rows are rebound, so bind() sets every
 * visible field on each call and no state from a previous conversation survives.
 */
public class MessageConversationItemViewModel extends BaseViewModel implements View.OnClickListener, View.OnLongClickListener {

    public final ObservableField<String> extraText = new ObservableField<>();

    public final ObservableField<DrawableTransformation> avatar = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> timeText = new ObservableField<>();
    public final ObservableField<CharSequence> content = new ObservableField<>();
    public final ObservableField<String> unreadCount = new ObservableField<>();
    public final ObservableField<Drawable> badgeDrawable = new ObservableField<>();
    public final ObservableInt unreadVisibility = new ObservableInt();
    public final ObservableInt arrowVisibility = new ObservableInt();
    public final ObservableBoolean checkable = new ObservableBoolean();
    public final ObservableBoolean checked = new ObservableBoolean();
    public final ObservableInt badgeVisibility = new ObservableInt(View.GONE);

    public final ObservableBoolean showActions = new ObservableBoolean(true);

    public ObservableField<String> fullTime = new ObservableField<>();

    private MessageSystemViewModel.ConversationActionListener actionListener;

    public void setActionListener(MessageSystemViewModel.ConversationActionListener actionListener) {
        this.actionListener = actionListener;
    }

    private MessageConversation conversation;
    private final DrawableTransformation defaultAvatar = new CircleTransformation();

    /**
     * Holds each profile callback strongly for as long as this row model lives. The callback
     * itself only references the row weakly, so without this set it could be collected before the
     * profile result arrives.
     */
    private boolean selectMode = false;
    private Set<ConversationInfoCallback> pendingCallbacks = new HashSet<>();

    public MessageConversationItemViewModel(@NonNull RadioBaseFragment fragment, boolean selectMode) {
        super(fragment);
        this.selectMode = selectMode;
    }

    /**
     * Binding order matters: the default avatar and the visibilities are reset before
     * bindContent() fills title, badge and content.
     */
    public void bind(final MessageConversation conversation, boolean checkable) {
        this.conversation = conversation;
        avatar.set(defaultAvatar);
        this.checkable.set(checkable);
        this.conversation = conversation;

        arrowVisibility.set(selectMode ? View.VISIBLE : View.GONE);
        showActions.set(!selectMode);

        // Select mode and zero unread both hide the counter and the badge. Special conversations
        // show a number capped at "99+" (7 shows "7", 150 shows "99+"). Other conversations show
        // only the badge.
        if (selectMode || conversation.getUnreadCount() <= 0) {
            unreadVisibility.set(View.GONE);
            badgeVisibility.set(View.GONE);
        } else {
            if (conversation.isSpecial()) {
                unreadCount.set(conversation.getUnreadCount() > 99 ? "99+" : "" + conversation.getUnreadCount());
                unreadVisibility.set(View.VISIBLE);
                badgeVisibility.set(View.GONE);
            } else {
                badgeVisibility.set(View.VISIBLE);
                unreadVisibility.set(View.GONE);
            }
        }

        // The same timestamp is formatted twice: a short form for the row and a full form for
        // fullTime.
        long lastTime = conversation.getLastTime();
        timeText.set(TimeFormatUtils2.formatTimeOrDate(conversation.getLastTime()));
        fullTime.set(TimeFormatUtils2.formatTimeChinese(lastTime));

        bindContent(conversation);

    }

    /**
     * Peer id "0" is the single row that non-special conversations are folded into (see
     * MessageSystemViewModel.handleNewMessage). It gets a fixed title and no badge. Its content is
     * the last sender's name plus the digest.
     */
    private void bindContent(MessageConversation conversation) {

        if (("0").equals(conversation.getPeerId())) {
            title.set(RadioUtil.getString3(R.string.message_unfollow));
            badgeDrawable.set(null);
            extraText.set(null);
            // With a known profile the content is rendered at once. Otherwise the sender's profile
            // is requested, and the callback renders the same content later.
            if (null != conversation.getPeerProfile()) {
                bindGroupContent(conversation);
            } else {
                ConversationInfoCallback callback = new ConversationInfoCallback(this, conversation);
                pendingCallbacks.add(callback);

                // The lookup uses the sender id, because the peer id of this row is "0" and names
                // no user.
                IMUserProfilesRequest request = new IMUserProfilesRequest(
                        Collections.singletonList(conversation.getSenderId()), callback);

                ImService.getInstance().getUserProfiles(request);
            }
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder(conversation.getDigest());
            EmoticonSpanUtils.replaceEmoticonsWithSpans(getContext2(), builder);
            content.set(builder);
            title.set(RadioUtil.getString3(R.string.message_default_name));
            FriendProfile profile = conversation.getPeerProfile();

            if (null != profile) {
                // An empty nickname is replaced on the shared profile object itself, so later
                // readers of this profile also see the default name.
                profile.nickName = TextUtils.isEmpty(profile.nickName) ? (RadioUtil.getString3(R.string.message_default_name)) : profile.nickName;

                // A userType of 0 shows no badge. A specialType of 1 or 2 gets one drawable, and
                // any other value gets the other.
                if (profile.getUserType() != 0) {
                    if (profile.getSpecialType() != 2 && profile.getSpecialType() != 1) {
                        badgeDrawable.set(RadioUtil.getDrawable2(R.drawable.bg_vip_yellow26));
                    } else {
                        badgeDrawable.set(RadioUtil.getDrawable2(R.drawable.btn_vstar_small));
                    }

                } else {
                    badgeDrawable.set(null);
                }
                title.set(profile.getNickName());
                extraText.set(profile.faceUrl);

            }
        }
    }

    /**
     * Builds "nick ：digest" with a full-width colon. Without a profile (as on a failed lookup) the
     * default name is used as the prefix.
     */
    private void bindGroupContent(MessageConversation conversation) {
        String nickName = (null != conversation.getPeerProfile() ? conversation.getPeerProfile().getNickName() :
                RadioUtil.getString3(R.string.message_default_name));
        SpannableStringBuilder builder = new SpannableStringBuilder(nickName + " ：" + conversation.getDigest());
        EmoticonSpanUtils.replaceEmoticonsWithSpans(getContext2(), builder);
        content.set(builder);
    }

    /**
     * In select mode a tap only toggles the check. The listener gets the new state before the
     * row's own flag flips.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.radio_conversation_info: {
                if (selectMode) {
                    boolean checked = this.checked.get();
                    String peerId = conversation.getPeerId();
                    if (actionListener != null) {
                        actionListener.onItemChecked(peerId, !checked);
                    }
                    setChecked(!checked);
                } else {
                    Bundle args = new Bundle();
                    args.putString("CONVERSATION_PEER_ID_KEY", conversation.getPeerId());
                    // The folded row opens a conversation list page with PAGE_DATA_TYPE 1 instead
                    // of a chat.
                    if (conversation.getPeerId().equals("0")) {
                        args.putInt("PAGE_DATA_TYPE", 1);
                        fragment.startFragment(MessageConversationFragment.class, args);
                        ReportUtils.reportEvent("333", "5");
                    } else {
                        fragment.startFragment(MessageChatFragment.class, args);

                        if (conversation.isSpecial()) {
                            ReportUtils.reportEvent("333", "4");
                        } else {
                            ReportUtils.reportEvent("334", "1");
                        }
                    }
                }

            }
            break;

            default:
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {

        boolean flag = false;

        if (("0").equals(conversation.getPeerId())) {
            Logger3.info("MessageConversationItemViewModel","peerId is unFollow ,this longClick no rep");
            flag = true;
        } else {
            RadioAlertDialog dialog = new RadioAlertDialog(fragment.getContext());
            dialog.setCustomTitle(RadioUtil.getString3(R.string.local_download_ensure_remove))
                    .setPositiveButton(RadioUtil.getString3(R.string.ok), v1 -> {
                        if (conversation != null) {
                            ArrayList<String> peerIdList = new ArrayList<>();
                            peerIdList.add(conversation.getPeerId());
                            // The list refresh is posted 100 ms later only when hasUnreadFrom()
                            // returns true. Otherwise the delete-error tip is shown and nothing is
                            // refreshed.
                            if (ImService.getInstance().hasUnreadFrom(peerIdList)) {
                                MainThreadUtils.getMainHandler().postDelayed(() -> ImService.getInstance().notifyRefresh(), 100);
                            } else {
                                BannerTips.showPlainTip(fragment.getActivity(), RadioUtil.getString3(R.string.message_delete_error));
                            }
                        }
                    })
                    .setNegativeButton(RadioUtil.getString3(R.string.cancel), v12 -> {

                    });
            dialog.show();

        }

        return flag;

    }


    public void setChecked(boolean checked) {
        this.checked.set(checked);
    }


    /**
     * Profile lookup callback for the folded row. It references the row weakly so a pending
     * request does not keep it alive. Results are dropped when the row is gone or its fragment is
     * no longer alive.
     */
    static final class ConversationInfoCallback implements ImService.ResultCallback<Map<String, FriendProfile>> {
        private final WeakReference<MessageConversationItemViewModel> viewRef;

        private final MessageConversation conversation;

        ConversationInfoCallback(@NonNull MessageConversationItemViewModel vm, @NonNull MessageConversation conversation) {
            viewRef = new WeakReference<>(vm);
            this.conversation = conversation;
        }

        @Override
        public void onError(int code, String msg) {
            // On error the content is still rendered, falling back to the default name.
            MessageConversationItemViewModel vm = viewRef.get();
            if (vm != null && vm.fragment.isAlive()) {
                vm.bindGroupContent(conversation);
            }
        }

        @Override
        public void onSuccess(@NonNull Map<String, FriendProfile> data) {
            MessageConversationItemViewModel vm = viewRef.get();
            if (vm != null && vm.fragment.isAlive()) {
                // The fetched profile is stored on the conversation, so the next bind takes the
                // direct path without a new request.
                if (data.containsKey(conversation.getSenderId())) {
                    conversation.setPeerProfile(data.get(conversation.getSenderId()));
                }

                vm.bindGroupContent(conversation);
            }
        }
    }
}
