/*
 * Exposes one anchor row to data binding as observable fields, and handles follow toggling and
 * profile navigation for that anchor. setUser fills the fields from a User, and bindUser keeps
 * that User so setFollowed can mirror the follow state back into it. A follow click flips the
 * shown state as soon as the follow service accepts the request. handleResult for result id 3002
 * then either shows a confirmation tip or reverts the state. An item click opens the profile and
 * reports either a source click or an entry exposure, depending on the fragment arguments.
 */
package zalrenix;

import EVBEBEX.User;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.profile.ui.UserProfileActivity;

public class AnchorListItemViewModel extends FragmentViewModel
{
    private final ObservableBoolean hasUser = new ObservableBoolean();
    private final ObservableField<String> logoUrl = new ObservableField<>();
    private final ObservableField<String> nickname = new ObservableField<>();
    private final ObservableField<String> desc = new ObservableField<>();
    private final ObservableField<String> specialIcon = new ObservableField<>();
    private final ObservableField<String> fansText = new ObservableField<>();
    private final ObservableBoolean followed = new ObservableBoolean();
    private final ObservableBoolean followEnabled = new ObservableBoolean();
    /**
     * Starts at 0 and changes only through setPageIndex.
     */
    private final ObservableInt pageIndex = new ObservableInt(0);

    private final DrawableTransformation presenter = new CircleTransformation();
    /**
     * Stays null until setUser gets a non-null User; setUser(null) leaves the previous value in
     * place.
     */
    private User user;
    /**
     * Read only by onItemClick, and only when the fragment arguments carry no column id.
     */
    private boolean reportEnabled;

    public final ViewDataBinding binding;

    public AnchorListItemViewModel(RadioBaseFragment fragment, ViewDataBinding binding)
    {
        super(fragment);
        this.binding = binding;
    }

    public ObservableBoolean getHasUser()
    {
        return hasUser;
    }

    public ObservableField<String> getLogoUrl()
    {
        return logoUrl;
    }

    public ObservableField<String> getNickname()
    {
        return nickname;
    }

    public ObservableField<String> getDesc()
    {
        return desc;
    }

    public ObservableField<String> getSpecialIcon()
    {
        return specialIcon;
    }

    public ObservableField<String> getFansText()
    {
        return fansText;
    }

    public ObservableBoolean getFollowed()
    {
        return followed;
    }

    public ObservableBoolean getFollowEnabled()
    {
        return followEnabled;
    }

    public DrawableTransformation getPresenter()
    {
        return presenter;
    }

    public ObservableInt getPageIndex()
    {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex)
    {
        this.pageIndex.set(pageIndex);
    }

    public void setReportEnabled(boolean reportEnabled)
    {
        this.reportEnabled = reportEnabled;
    }

    public void onFollowClick(View v)
    {
        // The requested state is the opposite of the shown one. It is applied only when
        // requestFollow returns true, so a missing user, no network or a missing service leaves
        // the toggle unchanged.
        boolean isFollow = !followed.get();
        boolean canFollow = requestFollow(isFollow);
        if (canFollow)
        {
            setFollowed(isFollow);
        }
    }

    @Override
    protected void handleResult(@NonNull BizResult bizResult)
    {
        int id = bizResult.getId();

        if(id==3002)
        {
            // Falls back to the currently shown state when the result carries no KEY_IS_TICKED
            // value.
            boolean isTicket = bizResult.getBoolean("KEY_IS_TICKED", followed.get());

            if (bizResult.getSucceed())
            {
                Context context = fragment.getActivity();
                BannerTips.showTip(context, 0, context.getResources().getString(isTicket ? R.string.profile_follow_succeed : R.string.profile_follow_cancel_success), 1000);
            } else
            {
                // On failure the shown state is reverted to the opposite of the requested value
                // carried in KEY_IS_TICKED, or of the shown state when the key is absent.
                setFollowed(!isTicket);
            }
        }
    }

    private void setFollowed(boolean v)
    {
        followed.set(v);
        if (user != null)
        {
            // Stored as byte 1 or 0, so a later bindUser, which tests isFollowed != 0, restores
            // the same state.
            user.isFollowed = (byte) (v ? 1 : 0);
        }
    }

    private boolean requestFollow(boolean v)
    {
        // Never set to true, so false is returned when the network is down, the service is
        // missing, or no user is bound.
        boolean reqSuccess = false;
        FollowService ugcWriteService = RadioContext.getInstance().getService(FollowService.class);
        // Both conditions share one else branch, so the network-unavailable tip also shows when
        // only the service is missing.
        if (NetworkUtils2.isConnected(fragment.getActivity()) && ugcWriteService != null)
        {
            if (user != null)
            {
                if (v)
                {
                    return ugcWriteService.follow(fragment.getActivity(), null, user.uid,
                        this, user.sourceInfo);
                } else
                {
                    return ugcWriteService.unfollow(fragment.getActivity(), null, user.uid,
                        this, user.sourceInfo);
                }
            }
        }
        else
        {
            BannerTips.showInfoTip(fragment.getActivity(), RadioUtil.getString3(R.string.common_network_unavailable));
        }
        return reqSuccess;
    }

    public void onItemClick(View view)
    {
        if(!RadioUtil.isAlive(fragment))
        {
            Logger3.error("AnchorListItemViewModel", "fragment isn't alive or null");
            return;
        }
        Bundle bundle = fragment.getArguments();
        if (user != null)
        {
            UserProfileActivity.startProfileFragment(fragment, user);
            // With a column id in the arguments the click is reported with source "1102";
            // otherwise an exposure is reported only if reportEnabled is set.
            if(bundle != null && bundle.getString("KEY_COLUMN_ID")!=null)
            {
                AnchorReporter.reportSourceClick(user.uid, "1102");
            }
            else
            {
                if(reportEnabled)
                {
                    ReportHelper3.reportEntryExpose(user.uid);
                }
            }
        }
    }

    private void bindUser(@NonNull User user)
    {
        this.user = user;
        logoUrl.set(RadioUtil.getPictureUrlByType(user.logoPic, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL));
        nickname.set(user.nickname);
        desc.set(user.desc);
        // The localized fans label, one space, then the count formatted by RadioUtil.formatCount.
        fansText.set(RadioUtil.getString3(R.string.anchor_list_fans) + " " + RadioUtil.formatCount(user.fansNum));
        setFollowed(user.isFollowed != 0);
    }

    public void setUser(@Nullable User user)
    {
        // For null, only hasUser is cleared; the other fields keep the values of the last bound
        // user.
        boolean hasData = user != null;
        hasUser.set(hasData);
        if (hasData)
        {
            bindUser(user);
            // Cleared on every non-null bind, so no icon carries over from a previously bound
            // user.
            specialIcon.set(null);
        }
    }
}
