/*
 * Drives a user profile card dialog. bind copies a User into observable nickname, description,
 * avatar URL, follow state and anchor flag, and createDialog inflates the card layout bound to
 * this VM. The follow button sends a follow or unfollow request through FollowService after
 * checking network and login, and updates the followed flag before the answer arrives.
 * handleResult confirms or reverts the flag when the result with id 3002 arrives. onProfileClick
 * and onShareClick open other screens and close the card.
 */
package zalrenix;

import EVBEBEX.User;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.app.base.business.BizResult;
import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.profile.ui.UserProfileActivity;

public class UserCardVM
    extends DialogViewModel
{
    private final ObservableField<String> nickname = new ObservableField<>();
    private final ObservableField<String> desc     = new ObservableField<>();
    private final ObservableField<String> avatar   = new ObservableField<>();

    private final DrawableTransformation actions = new CircleTransformation();

    private final ObservableBoolean followed   = new ObservableBoolean();
    private final ObservableBoolean anchorFlag = new ObservableBoolean();

    /**
     * Passed by onShareClick to ImpeachLauncher.openImpeach; it stays null unless setSource is
     * called.
     */
    private String source;

    private User user;

    public UserCardVM(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
    }

    public ObservableField<String> getNickname()
    {
        return nickname;
    }

    public ObservableField<String> getDesc()
    {
        return desc;
    }

    public ObservableField<String> getAvatar()
    {
        return avatar;
    }

    public DrawableTransformation getActions()
    {
        return actions;
    }

    public ObservableBoolean getFollowed()
    {
        return followed;
    }

    public ObservableBoolean getAnchorFlag()
    {
        return anchorFlag;
    }

    @Override
    @NonNull
    protected Dialog createDialog()
    {
        ProfileCardBaseBinding viewBinding =
            DataBindingUtil.inflate(LayoutInflater.from(fragment.getContext()),
                R.layout.radio_video_live_user_info_card_layout, null, false);

        // Binds this VM into the inflated layout as its profile variable.
        viewBinding.setProfile(this);

        Dialog dialog = new Dialog(getThemedContext());
        Window window = dialog.getWindow();
        // Must come before setContentView; Android rejects feature requests once content is set.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(viewBinding.getRoot());
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    public void bind(User user, boolean isAnchor)
    {
        // A null user leaves every field as before, including the stored user.
        if (user != null)
        {
            this.user = user;
            nickname.set(this.user.nickname);
            // An empty or null description falls back to the empty-profile message string.
            desc.set(TextUtils.isEmpty(this.user.desc) ? RadioUtil.getString3(R.string.av_live_anchor_card_info_empty_msg) : this.user.desc);
            avatar.set(RadioUtil.getPictureUrlByType(this.user.logoPic, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL));
            // Any non-zero isFollowed counts as followed.
            followed.set(user.isFollowed != 0);
            anchorFlag.set(isAnchor);
        }
    }

    public void setSource(String source)
    {
        this.source = source;
    }

    private boolean requestFollow(boolean isFollow)
    {
        boolean result = false;
        FollowService followService =
            RadioContext.getInstance().getService(FollowService.class);
        // A missing FollowService also lands in the else branch and shows the network-unavailable
        // tip.
        if (NetworkUtils2.isNetworkAvailable(getContext2()) && followService != null)
        {
            // When the user is not logged in, checkLogin opens the login screen and no request is
            // sent, so the method returns false.
            if (checkLogin(fragment.getContext()))
            {
                if (user != null)
                {
                    if (isFollow)
                    {
                        // follow and unfollow return whether the request was sent; this VM is
                        // passed as the listener whose handleResult receives the outcome.
                        result = followService.follow(getContext2(), null, user.uid, this, user.sourceInfo);
                    }
                    else
                    {
                        result = followService.unfollow(getContext2(), null, user.uid, this, user.sourceInfo);
                    }
                }
                // The flag flips before the server answers, only when a request was sent.
                // handleResult puts it back if the request fails.
                if (result)
                {
                    followed.set(isFollow);
                }
            }
        }
        else
        {
            ToastUtils.showInfoTip(getContext2(), RadioUtil.getString3(R.string.common_network_unavailable));
        }
        return result;
    }

    public void onProfileClick(View v)
    {
        UserProfileActivity.startProfileFragment((AppBaseActivity)fragment.getActivity(), user, false);
        // The card closes right after the profile screen is started.
        dismiss();
    }

    public void onFollowClick(View v)
    {
        // Asks for the opposite of the current flag, so tapping while followed sends an unfollow.
        requestFollow(!getFollowed().get());
    }

    public void onShareClick(View v)
    {
        // Without a bound user the tap does nothing and the card stays open.
        if (user != null)
        {
            ImpeachLauncher.openImpeach(fragment.getContext(), user.uid, source);
            dismiss();
        }
    }

    @Override
    public void handleResult(@NonNull BizResult result)
    {
        if (result.getId() == 3002)
        {
            // KEY_IS_TICKED tells which action the result is for; if it is absent, the current
            // flag is used.
            boolean isFollow = result.getBoolean("KEY_IS_TICKED", followed.get());
            if (result.getSucceed())
            {
                ToastUtils.showTip(getContext2(), 0,
                    RadioUtil.getString3(isFollow ? R.string.profile_follow_succeed : R.string.profile_follow_cancel_success), 1000);
                if (user != null)
                {
                    // Keeps the stored User in step, so a later bind with the same object shows
                    // the confirmed state.
                    user.isFollowed = (byte)(isFollow ? 1 : 0);
                }
            }
            else
            {
                // Restores the flag to its state before the early flip; a failed follow, for
                // example, sets it back to false.
                followed.set(!isFollow);
                ToastUtils.showWarningTip(AppContext.getInstance().getApplication(),
                    RadioUtil.getFormattedString(R.string.av_live_follow_fail, result.getResultMsg()));
            }
        }
    }

    private boolean checkLogin(Context context)
    {
        boolean b = RadioContext.getInstance().getAccountContext().isLoggedIn();
        if (!b)
        {
            // not logged in yet, goes to login
            Intent intent = AppIntents.createAuthIntent(context);
            intent.putExtra("key_show_without_check_login", true);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the context passed in is
            // not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(intent);
        }
        // Returns the login state from before the login screen opened, so the caller sends nothing
        // and the user must tap again after logging in.
        return b;
    }
}
