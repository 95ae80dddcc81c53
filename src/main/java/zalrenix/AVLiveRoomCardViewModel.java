/*
 * Presents a single live-room card. bindRoomInfo turns a room record into observable texts,
 * drawables and a badge flag for data binding, and onItemClick routes a tap by the derived status.
 * A replay with a play URL opens the replay page, an appointment opens the detail page with the
 * room encoded as bytes, and anything else runs the room's own action. Compared with the list
 * item, it has no login check, ownership test, appointment toggle or click reporting, and its mask
 * is a plain drawable with no corner radii.
 */
package zalrenix;

import EVBEBEX.LiveShowRoomInfo;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.videolive.replay.AVReplayActivity;
import com.tencent.radio.videolive.ui.AVLiveDetailFragment;

public class AVLiveRoomCardViewModel extends FragmentViewModel
{
    private final ObservableField<String> coverUrl = new ObservableField<>();
    private final ObservableField<String> roomName = new ObservableField<>();
    private final ObservableField<String> ownerName = new ObservableField<>();
    private final ObservableField<String> onlineText = new ObservableField<>();
    private final ObservableField<String> durationText = new ObservableField<>();
    private final ObservableField<Drawable> statusBackground = new ObservableField<>();
    private final ObservableInt status = new ObservableInt();
    private final ObservableBoolean showFlag = new ObservableBoolean();
    private final ObservableField<Drawable> statusIcon = new ObservableField<>();
    private final ObservableField<Drawable> maskDrawable = new ObservableField<>();
    private final ObservableBoolean showBadge = new ObservableBoolean(false);
    public final ObservableField<DrawableTransformation> cornerStrategy = new ObservableField<>();

    public final ViewDataBinding binding;
    protected LiveShowRoomInfo roomInfo;


    public AVLiveRoomCardViewModel(@NonNull RadioBaseFragment fragment, ViewDataBinding binding)
    {
        super(fragment);
        this.binding = binding;
        // Cover corner rounding is sized from the pic_corner dimension once, at construction.
        cornerStrategy.set(new RoundedTransformation(RadioUtil.getDimensionPixelSize2(R.dimen.pic_corner)));
    }

    public ObservableField<String> getCoverUrl()
    {
        return coverUrl;
    }

    public ObservableField<String> getRoomName()
    {
        return roomName;
    }

    public ObservableField<String> getOwnerName()
    {
        return ownerName;
    }

    public ObservableField<String> getOnlineText()
    {
        return onlineText;
    }

    public ObservableField<String> getDurationText()
    {
        return durationText;
    }

    public ObservableField<Drawable> getStatusBackground()
    {
        return statusBackground;
    }

    public ObservableField<Drawable> getMaskDrawable()
    {
        return maskDrawable;
    }

    public ObservableBoolean getShowBadge()
    {
        return showBadge;
    }

    /**
     * roomInfo must be non-null because its fields are read without checks. The owner name is set
     * here first and may then be cleared by the status branch.
     */
    public void bindRoomInfo(LiveShowRoomInfo roomInfo)
    {
        this.roomInfo = roomInfo;
        coverUrl.set(RadioUtil.getPictureUrlByType(roomInfo.cover,
                ImageChooseStrategy.ImageType.TYPE_SCREEN_WIDE));
        roomName.set(roomInfo.roomName);
        ownerName.set(RadioUtil.getUserNickname(roomInfo.owner));
        // status: 1 live, 2 replay, 3 appointment, 0 unknown
        if (roomInfo.roomStatus == 0) {
            status.set(1);

        } else if (roomInfo.roomStatus == 2) {
            status.set(3);

        } else if (roomInfo.roomStatus == 8) {
            status.set(2);

        } else {
            status.set(0);
        }

        // Only live rooms show the badge; replay and live both use the top-to-bottom gray mask,
        // and every other status leaves the mask null.
        switch (status.get()) {
            case 2:
                durationText.set(TimeFormatUtils.formatDurationText((int) roomInfo.duration));
                statusBackground.set(RadioUtil.getDrawable2(R.drawable.bg_replay_blue));
                onlineText.set(RadioUtil.formatCount(roomInfo.onlineNum));
                maskDrawable.set(RadioUtil.getDrawable2(R.drawable.mask_toptodown_smallgray));
                showBadge.set(false);
                break;

            case 1:
                durationText.set(null);
                statusBackground.set(RadioUtil.getDrawable2(R.drawable.bg_live_solidgold));
                onlineText.set(RadioUtil.formatCount(roomInfo.onlineNum));
                maskDrawable.set(RadioUtil.getDrawable2(R.drawable.mask_toptodown_smallgray));
                showBadge.set(true);
                break;

            case 3:
                // Appointments show the scheduled time and the reservation count in place of
                // duration and viewers, with no background or mask.
                durationText.set(formatTime(roomInfo.appointTime));
                statusBackground.set(null);
                onlineText.set(RadioUtil.formatCount(roomInfo.appointNum));
                showFlag.set(false);
                this.maskDrawable.set(null);
                showBadge.set(false);
                break;

            // An unknown status clears every shown value, including the owner name set above.
            case 0:
                durationText.set(null);
                statusBackground.set(null);
                onlineText.set(null);
                this.maskDrawable.set(null);
                ownerName.set(null);
                showBadge.set(false);
                break;

            default:
                break;
        }
    }

    private static String formatTime(long timestamp)
    {
        // appointTime is treated as seconds; for example, 90 becomes 90000 ms.
        return TimeFormatUtils.formatMonthDayTime(timestamp * 1000L);
    }

    public void onItemClick(View v)
    {
        // A replay without a play URL skips to the last branch and runs the room's action.
        if (status.get() == 2 && !TextUtils.isEmpty(ReplayUtils.getPlayUrl(roomInfo))) {
            AVReplayActivity.startPage(fragment.getContext(), roomInfo);

        } else if (status.get() == 3) {
            Bundle bundle = new Bundle();
            byte []liveRoomInfo = WupCodec.encode(roomInfo);
            if (liveRoomInfo != null && liveRoomInfo.length > 0) {
                bundle.putByteArray("KEY_LIVE_ROOM_INFO", liveRoomInfo);
                fragment.startFragment(AVLiveDetailFragment.class, bundle);
            }

        } else {
            // Reached for live rooms, unknown status and URL-less replays; roomInfo must already
            // be bound, or this line fails on null.
            RadioContext.getInstance().getFileManager().handleAction(getContext2(), roomInfo.action);
        }
    }
}
