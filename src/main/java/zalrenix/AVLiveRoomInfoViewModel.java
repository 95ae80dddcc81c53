/*
 * Fills the summary screen shown after a live session ends. bindRoomInfo copies the room's totals,
 * duration, owner and location into observable fields and clears the loading flag. The follow
 * button flips the followed flag as soon as a follow or unfollow request is sent. handleResult
 * then confirms the change on the owner record or reverts it on failure. A logged-out user is sent
 * to the sign-in screen instead of getting a request.
 */
package zalrenix;

import EVBEBEX.GeoInfo;
import EVBEBEX.LiveShowRoomInfo;
import EVBEBEX.User;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class AVLiveRoomInfoViewModel extends FragmentViewModel
{
    private ObservableField<String> endDurationText = new ObservableField<>();
    private ObservableField<String> fansIncreaseText = new ObservableField<>();
    private ObservableField<String> totalNumText = new ObservableField<>();
    private ObservableField<String> scoreText = new ObservableField<>();
    private ObservableField<String> nicknameText = new ObservableField<>();
    private ObservableField<String> locationText = new ObservableField<>();
    private DrawableTransformation pictureStrategy = new CircleTransformation();
    private ObservableField<String> logoUrl = new ObservableField<>();
    /**
     * Starts true and is cleared by the first bindRoomInfo call, even when the room turns out to
     * be invalid.
     */
    private ObservableBoolean loading = new ObservableBoolean(true);
    private LiveShowRoomInfo roomInfo;
    /**
     * Owner from the last valid bind. Follow requests need it, and handleResult writes the new
     * follow state into it.
     */
    private User owner;
    private final ObservableBoolean followed = new ObservableBoolean(false);
    private final ObservableBoolean self = new ObservableBoolean(false);
    private View.OnClickListener closeListener = v -> fragment.finish();

    public AVLiveRoomInfoViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
    }

    public ObservableField<String> getEndDurationText()
    {
        return endDurationText;
    }

    public ObservableField<String> getFansIncreaseText()
    {
        return fansIncreaseText;
    }

    public ObservableField<String> getTotalNumText()
    {
        return totalNumText;
    }

    public ObservableField<String> getScoreText()
    {
        return scoreText;
    }

    public ObservableField<String> getNicknameText()
    {
        return nicknameText;
    }

    public ObservableField<String> getLocationText()
    {
        return locationText;
    }

    public DrawableTransformation getPictureStrategy()
    {
        return pictureStrategy;
    }

    public ObservableField<String> getLogoUrl()
    {
        return logoUrl;
    }

    public ObservableBoolean getLoading()
    {
        return loading;
    }

    public ObservableBoolean getFollowed()
    {
        return followed;
    }

    public ObservableBoolean getSelf()
    {
        return self;
    }

    public void bindRoomInfo(LiveShowRoomInfo roomInfo)
    {
        loading.set(false);
        // A null room or one with no ID shows the invalid-room message in the duration slot. Every
        // other field and the stored room are left untouched.
        if (roomInfo == null || TextUtils.isEmpty(roomInfo.roomID)) {
            endDurationText.set(RadioUtil.getString3(R.string.av_live_room_info_is_not_valid));
            return;
        }

        this.roomInfo = roomInfo;
        // Negative growth is shown as +0; for example, 5 gives +5 and -3 gives +0.
        if (roomInfo.increaseFansNum >= 0) {
            fansIncreaseText.set("+" + roomInfo.increaseFansNum);

        } else {
            fansIncreaseText.set("+" + "0");
        }

        totalNumText.set(String.valueOf(roomInfo.totalNum));
        scoreText.set("+" + roomInfo.score);
        String durationText = TimeFormatUtils.formatDurationText((int) roomInfo.duration);
        endDurationText.set(RadioUtil.getFormattedString(R.string.av_live_end_duration, durationText));
        owner = roomInfo.owner;
        if (owner != null) {
            nicknameText.set(owner.nickname);
            logoUrl.set(RadioUtil.getPictureUrlByType(owner.logoPic, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL));
            // self is true when the owner's uid equals the logged-in uid. A missing owner leaves
            // nickname, logo, self and followed as they were.
            self.set(TextUtils.equals(owner.uid, RadioContext.getInstance().getAccountContext().getUid()));
            // Any nonzero isFollowed counts as followed.
            followed.set((owner.isFollowed == 0) ? false : true);
        }

        GeoInfo location = roomInfo.location;
        if (location != null) {
            locationText.set(location.geoName);
        }
    }

    @Override public void handleResult(@NonNull BizResult result)
    {
        int id = result.getId();
        // follow / unfollow request
        if (id == 3002) {
            // The direction comes from KEY_IS_TICKED. If it is absent, the default is the current
            // flag, which requestFollow has already switched to the requested state.
            boolean isFollowRequest = result.getBoolean("KEY_IS_TICKED", followed.get());
            if (result.getSucceed()) {
                ToastUtils.showTip(getContext2(), 0,
                        RadioUtil.getString3(isFollowRequest ? R.string.profile_follow_succeed : R.string.profile_follow_cancel_success),
                        1000);
                if (owner != null) {
                    // Written into the owner record, the same object held by the bound room, so
                    // the record matches the screen.
                    owner.isFollowed = isFollowRequest ? (byte) 1 : (byte) 0;
                }

            } else {
                // Undoes the early flag change made in requestFollow when the request was sent.
                followed.set(!isFollowRequest);
                ToastUtils.showWarningTip(AppContext.getInstance().getApplication(),
                        RadioUtil.getFormattedString(R.string.av_live_follow_fail, result.getResultMsg()));
            }
        }
    }

    /**
     * Returns true when logged in. Otherwise it starts the auth screen and returns false so the
     * caller stops.
     */
    private boolean ensureLoggedIn(Context context)
    {
        boolean notLogin = !RadioContext.getInstance().getAccountContext().isLogin();
        if (notLogin) {
            Intent intent = AppIntents.createAuthIntent(context);
            intent.putExtra("key_show_without_check_login", true);
            // Android requires this flag for startActivity when the context is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        return !notLogin;
    }

    public void onFollowClick(View v)
    {
        requestFollow(!followed.get());
    }

    /**
     * Returns whether a request went out. The checks run in order: network and service, then
     * login, then owner. followed flips only after a send, and handleResult reverts it if the
     * request fails.
     */
    private boolean requestFollow(boolean followFlag)
    {
        // Only follow, not unfollow, is reported, and the report is made even if the request is
        // then refused for network or login.
        if (followFlag) {
            AvReplayReporter.reportLiveShowEvent("10", "501", roomInfo);
        }
        FollowService ugcWriteService = RadioContext.getInstance()
                                                                                  .getService(FollowService.class);
        boolean networkConnected = NetworkUtils2.isNetworkAvailable(getContext2());
        // A missing follow service gets the same network-unavailable message.
        if (!networkConnected || ugcWriteService == null) {
            ToastUtils.showInfoTip(getContext2(), RadioUtil.getString3(R.string.common_network_unavailable));
            return false;
        }

        if (!ensureLoggedIn(fragment.getContext())) {
            return false;
        }

        boolean sendFollowRequest = false;
        // Without an owner nothing is sent, and the flag stays as it was.
        if (owner != null) {
            sendFollowRequest = followFlag ? ugcWriteService.follow(getContext2(), null, owner.uid,
                    this, owner.sourceInfo) : ugcWriteService.unfollow(getContext2(), null, owner.uid,
                    this, owner.sourceInfo);
        }

        if (sendFollowRequest) {
            followed.set(followFlag);
        }
        return sendFollowRequest;
    }
}
