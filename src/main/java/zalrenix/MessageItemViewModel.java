/*
 * Fills the bound fields of one chat row from a ChatMessage and opens a profile when an avatar is
 * clicked. bind sets the time label, the side, the text with emoticon spans, the avatar and the
 * failed state. onClick uses the peer id and special type that bind stored.
 */
package zalrenix;

import EVBEBEX.User;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.profile.ui.UserProfileActivity;

public class MessageItemViewModel extends FragmentViewModel implements View.OnClickListener
{
    public final ObservableBoolean timeVisible = new ObservableBoolean();
    public final ObservableField<String> timeText = new ObservableField<>();
    public final ObservableField<DrawableTransformation> avatarUser = new ObservableField<>(new CircleTransformation());
    public final ObservableBoolean isSelf = new ObservableBoolean();
    public final ObservableField<String> avatarUrl = new ObservableField<>();

    public final ObservableField<String> sourceTag = new ObservableField<>();
    public final ObservableField<SpannableStringBuilder> content = new ObservableField<>();

    public final ObservableBoolean sendFailed = new ObservableBoolean(false);

    private String peerUid;
    private int peerSpecialType;

    public MessageItemViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
    }

    public void bind(ChatMessage chatMessage, ChatMessage previousMessage, String source)
    {
        // The time is formatted relative to the previous row's timestamp, or 0 for the first row.
        // An empty result hides the time label.
        String time = TimeFormatUtils2.formatRelativeTime(chatMessage.getTimestamp()
                , previousMessage == null ? 0 : previousMessage.getTimestamp());
        timeText.set(time);
        if (TextUtils.isEmpty(time))
        {
            timeVisible.set(false);
        } else
        {
            timeVisible.set(true);
        }

        // Requires a wrapped TIMMessage, so live-room lines built with the no-argument constructor
        // cannot be bound here.
        isSelf.set(chatMessage.getTimMessage().isSelf());
        sourceTag.set(source);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(chatMessage.getText2());
        EmoticonSpanUtils.replaceEmoticonsWithSpans(RadioContext.getInstance().getContext(), spannableString);
        content.set(spannableString);
        avatarUrl.set(chatMessage.getAvatarUrl());
        peerUid = chatMessage.getPeerId();
        // peerSpecialType changes only for peer messages. Binding an own message keeps the value
        // from the last peer message bound to this instance.
        if (!chatMessage.getTimMessage().isSelf())
        {
            peerSpecialType = chatMessage.getSpecialType();
        }
        sendFailed.set(chatMessage.isSendFailed());
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.my_avatar:
                User myUser = RadioContext.getInstance().getAccountContext().getCurrentUser();
                UserProfileActivity.startProfileFragment(fragment, myUser);
                // Both avatar clicks report the same event pair.
                BizReportManager.getInstance().reportV2(ReportRecordFactory2.buildRecord("335", "4"));
                break;

            // The profile screen receives a User carrying only uid and specialType.
            case R.id.peer_avatar:
                User user = new User();
                user.uid = peerUid;
                user.specialType = peerSpecialType;
                UserProfileActivity.startProfileFragment(fragment, user);
                BizReportManager.getInstance().reportV2(ReportRecordFactory2.buildRecord("335", "4"));
                break;
        }
    }
}
