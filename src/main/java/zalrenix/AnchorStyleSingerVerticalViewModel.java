/*
 * Fills the inherited vertical singer style fields from an anchor User and handles its profile
 * click and follow toggling. bindUserWithCount stores the user and source, then chooses between
 * the fans count and a play count for the middle and sub texts. A follow click only sends a
 * request. The shown state changes when handleResult sees a successful result 3002 for the same
 * anchor id, or when handleFollowAnchor receives an event with a matching uid.
 */
package zalrenix;

import EVBEBEX.User;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.profile.ui.UserProfileActivity;

import vapor.event.EventMode;
import vapor.event.Subscribe;

public class AnchorStyleSingerVerticalViewModel extends StyleSingerVerticalViewModel
{
    private User user;
    private String source;

    public AnchorStyleSingerVerticalViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
    }

    public void bindUser(User user, String source)
    {
        // A count of 0 selects the fans-count branch in bindUserWithCount.
        bindUserWithCount(user, source, 0L);
    }


    /**
     * @param count 播放量，大于0时显示播放量，否则显示粉丝数
     */
    public void bindUserWithCount(User user,String source, long count)
    {
        // A null user returns before any field is touched, so the previous binding stays visible.
        if (user == null)
        {
            Logger3.warn("AnchorStyleSingerVerticalViewModel", "data is error");
            return;
        }

        this.user = user;
        this.source = source;

        picture.set(RadioUtil.getPictureUrlByType(user.logoPic, ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW));
        title.set(user.nickname);
        // Only specialType 2 gets the star drawable; any other type clears the placeholder.
        placeholder.set(this.user.specialType == 2 ? RadioUtil.getDrawable2(R.drawable.radio_icon_star) : null);
        desc.set(user.desc);
        followVisibility.set(View.VISIBLE);
        // Only the byte value 1 shows as followed; any other value shows as not followed.
        isFollowed.set(this.user.isFollowed == 1);

        // For example, count 0 or -5 shows the fans number, while count 1200 shows the play-count
        // text and fills subDesc through setDurationField.
        if(count <= 0L)
        {
            middleText.set(RadioUtil.getFormattedString(R.string.profile_fans_num_desc, user.fansNum));
            subDesc.set(RadioUtil.formatCount(user.fansNum));
        }
        else
        {
            middleText.set(RadioUtil.getFormattedString(R.string.show_play_num_desc, count));
            RadioUtil.setDurationField(subDesc, count);
        }
    }

    @Override
    public void onClick(View view)
    {
        if (user == null)
        {
            LegacyLogger.d("AnchorStyleSingerVerticalViewModel", "data is error");
            return;
        }
        UserProfileActivity.startProfileFragment(fragment, user);
        AnchorReporter.reportSourceClick(user.uid,source);
        Logger3.debug("AnchorStyleSingerVerticalViewModel", "onClick");
    }

    @Override
    public void onFollowClick(View view)
    {
        if (user == null)
        {
            Logger3.debug("AnchorStyleSingerVerticalViewModel", "onClickFollow() button is null");
            return;
        }

        if(!NetworkUtils2.isNetworkAvailable(RadioContext.getInstance().getApplication()))
        {
            BannerTips.showInfoTip(fragment.getActivity(), RadioUtil.getString3(R.string.common_network_unavailable));
            return;
        }


        // Computed from the shown state but not applied here; the toggle waits for handleResult or
        // a follow event.
        boolean newState = !isFollowed.get();
        FollowService service = RadioContext.getInstance().getServiceInstance(FollowService.class);
        if (service != null)
        {
            if (newState)
            {
                service.follow(fragment.getActivity(), null,
                        user.uid, this, user.sourceInfo);
            } else
            {
                service.unfollow(fragment.getActivity(), null,
                        user.uid, this, user.sourceInfo);
            }

            // Sent after each request while the service exists, whatever the request's outcome.
            AnchorReporter.reportSourceExposure(user.uid, source);
        }
    }

    @Override
    @Subscribe(a = EventMode.MAIN)
    public void handleFollowAnchor(final RadioEventModels.AlbumHolder.NameFlag b)
    {
        if (user != null)
        {
            // The event carries the anchor uid in name and the new state in enabled; events for
            // other uids are ignored.
            boolean newState = b.enabled;
            String anchorId = b.name;
            if (TextUtils.equals(anchorId, user.uid))
            {
                setFollowed(newState);
            }
        }
    }

    @Override
    protected void handleResult(@NonNull BizResult bizResult)
    {
        Context context = fragment.getActivity();
        String anchorId = bizResult.getString("KEY_FOLLOW_ANCHOR_ID");
        int id = bizResult.getId();

        // Results whose anchor id differs from this row's uid are ignored, as is everything before
        // a user is bound.
        if(id==3002 && user != null
            && TextUtils.equals(user.uid,anchorId))
        {
            // On failure the shown state is left unchanged and only a warning tip with the server
            // message appears.
            if (!bizResult.getSucceed())
            {
                LegacyLogger.e("AnchorStyleSingerVerticalViewModel", "onFollow() failed, errorCode=" + bizResult.getResultCode() + " errorMsg="
                        + bizResult.getResultMsg());
                BannerTips.showWarningTip(context, bizResult.getResultMsg());
            }
            else
            {
                // Falls back to the current shown state when the key is absent.
                boolean isTicket = bizResult.getBoolean("KEY_IS_TICKED", isFollowed.get());
                setFollowed(isTicket);
                BannerTips.showTip(context, 0, context.getResources().getString(isTicket ? R.string.profile_follow_succeed : R.string.profile_follow_cancel_success), 1000);
            }
        }
    }

    @Override
    protected void setFollowed(boolean newState)
    {
        isFollowed.set(newState);
        // Requires a bound user; both callers here check user for null first.
        user.isFollowed = (byte)(newState ? 1 : 0);
    }
}
