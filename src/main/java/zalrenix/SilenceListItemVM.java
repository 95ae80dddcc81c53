/*
 * View model for one entry in a list of silenced group members. bind stores the User and exposes
 * its thumbnail avatar and nickname. The click listener asks the IM group manager to lift the
 * member's silence in the current group. On success it notifies the OnSilenceListener with the
 * member's uid and shows a tip; on failure, or when the group id or uid is missing, it shows a
 * warning.
 */
package zalrenix;

import EVBEBEX.User;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class SilenceListItemVM
    extends FragmentViewModel
{
    private ObservableField<String> avatarUrl = new ObservableField<>();

    private ObservableInt visibility = new ObservableInt(View.VISIBLE);

    private DrawableTransformation actions = new CircleTransformation();

    private ObservableField<String> nickname = new ObservableField<>();

    private User user;

    private OnSilenceListener listener;

    public SilenceListItemVM(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
    }

    public void bind(User user)
    {
        // A null user is ignored, so the item keeps its previous user, avatar and nickname.
        if (user != null)
        {
            this.user = user;
            avatarUrl.set(
                RadioUtil.getPictureUrlByType(user.logoPic, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL));
            nickname.set(user.nickname);
        }
    }

    public ObservableField<String> getAvatarUrl()
    {
        return avatarUrl;
    }

    public DrawableTransformation getActions()
    {
        return actions;
    }

    public ObservableField<String> getNickname()
    {
        return nickname;
    }

    /**
     * The lambda reads user and the group id when tapped, not when it is built, so bind must run
     * before the click for the right member to be targeted.
     */
    private View.OnClickListener silenceClickListener = view -> {
        String groupId = ImMessageManager.getInstance().getGroupId();
        String uid = user != null ? user.uid : "";
        // Both the group id and the uid must be non-empty. An unbound item, where user is null and
        // uid falls back to an empty string, gets the default error tip instead.
        if (!TextUtils.isEmpty(groupId) && !TextUtils.isEmpty(uid))
        {
            // The callback reports this uid, the one the request was sent for, even if bind
            // replaces the user before the answer comes back.
            final String targetUid = uid;
            TIMGroupManager.ModifyMemberInfoParam timGroupInfoParam =
                new TIMGroupManager.ModifyMemberInfoParam(groupId, uid);
            // A silence time of zero lifts the member's silence.
            timGroupInfoParam.setSilence(0L);
            TIMGroupManager.getInstance().modifyMemberInfo(timGroupInfoParam, new TIMCallBack()
            {
                @Override
                public void onError(int code, String s)
                {
                    Logger3.warn("AvLiveSilenceListItemVM",
                        "onError() called with: errorCode = [" + code + "], msg = [" + s + "]");
                    // Error code 10004 gets its own not-in-group tip; every other code gets the
                    // general unsilence-failed tip.
                    if (10004 == code)
                    {
                        ToastUtils.showWarningTip(getContext2(),
                            RadioUtil.getString3(R.string.av_live_silence_fail_tips_for_member_not_in_group));
                    }
                    else
                    {
                        ToastUtils.showWarningTip(fragment.getActivity(),
                            RadioUtil.getString3(R.string.av_live_unset_silence_fail_tips));
                    }
                }

                @Override
                public void onSuccess()
                {
                    if (listener != null)
                    {
                        listener.onUnsilenced(targetUid);
                    }
                    ToastUtils.showTip(fragment.getActivity(), 0, R.string.av_live_unset_silence_success_tips, 1000);
                }
            });
        }
        else
        {
            ToastUtils.showWarningTip(fragment.getActivity(), RadioUtil.getString3(R.string.error_default_tip));
        }
    };

    public View.OnClickListener getClickListener()
    {
        return silenceClickListener;
    }

    public void setListener(OnSilenceListener listener)
    {
        this.listener = listener;
    }

    public interface OnSilenceListener
    {
        void onUnsilenced(String uid);
    }
}
