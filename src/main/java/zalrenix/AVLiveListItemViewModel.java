/*
 * Drives one entry in a list of live rooms. bindRoomInfo maps a room record onto observable fields
 * for data binding and chooses texts, backgrounds and a cover mask by status. A tap opens a
 * replay, opens the detail page for the owner's own appointment, or runs the room's generic
 * action, and each tap is reported with source and status codes. The appointment button reserves
 * or cancels through a requester that answers in onBizResult. An event-bus subscription keeps the
 * appointed flag in step when the same room changes elsewhere; the constructor registers for it.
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

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.videolive.replay.AVReplayActivity;
import com.tencent.radio.videolive.ui.AVLiveDetailFragment;
import com.tencent.radio.videolive.ui.AVLiveListAllFragment;

import vapor.event.EventMode;
import vapor.event.Subscribe;

public class AVLiveListItemViewModel extends FragmentViewModel
{
    private final ObservableField<String> coverUrl = new ObservableField<>();
    private final ObservableField<String> roomName = new ObservableField<>();
    private final ObservableField<String> ownerName = new ObservableField<>();
    private final ObservableField<String> onlineText = new ObservableField<>();
    private final ObservableField<String> durationText = new ObservableField<>();
    private final ObservableField<Drawable> statusBackground = new ObservableField<>();
    /**
     * Set by bindRoomInfo from roomInfo.roomStatus; onItemClick and getStatusCode branch on it.
     */
    private final ObservableInt status = new ObservableInt();
    /**
     * Changed only by the appointment branch of bindRoomInfo, a successful reservation result and
     * the appointment event; binding any other status leaves its previous value.
     */
    private final ObservableBoolean appointed = new ObservableBoolean();
    private final ObservableField<Drawable> maskDrawable = new ObservableField<>();
    /**
     * True when the logged-in uid owns the room. It blocks booking one's own show and sends taps
     * on one's own appointment to the detail page.
     */
    private final ObservableBoolean self = new ObservableBoolean(false);

    public final ObservableInt stateIndex = new ObservableInt(-1);
    public final ObservableField<DrawableTransformation> cornerStrategy = new ObservableField<>();
    public final LiveShowListItemBindingBase pageSource;
    public String selfUid;
    protected LiveShowRoomInfo roomInfo;
    /**
     * Origin of the list: sources 2 and 3 hide the owner name, and getSourceCode turns 1, 2 and 3
     * into report codes.
     */
    private int sourceType;

    public AVLiveListItemViewModel(@NonNull RadioBaseFragment fragment, LiveShowListItemBindingBase pageSource, int source)
    {
        super(fragment);
        this.pageSource = pageSource;
        this.sourceType = source;
        selfUid = RadioContext.getInstance().getAccountContext().getUid();
        cornerStrategy.set(new RoundedTransformation(RadioUtil.getDimensionPixelSize2(R.dimen.pic_corner)));
        // This registration is what delivers onDoAppointmentUpdate to the item.
        EventBus.getInstance().registerWeak(this);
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

    public ObservableInt getStatus()
    {
        return status;
    }

    public ObservableBoolean getAppointed()
    {
        return appointed;
    }

    public ObservableField<Drawable> getMaskDrawable()
    {
        return maskDrawable;
    }

    public void bindRoomInfo(LiveShowRoomInfo roomInfo, boolean selfFlag)
    {
        // roomInfo must be non-null because its fields are read without checks. The stored record
        // is later changed in place by the appointment handlers.
        this.roomInfo = roomInfo;
        coverUrl.set(RadioUtil.getPictureUrlByType(roomInfo.cover,
                ImageChooseStrategy.ImageType.TYPE_SCREEN_WIDE));
        roomName.set(roomInfo.roomName);
        // Lists from source 2 or 3 show no owner name; every other source shows the owner's
        // nickname.
        if (sourceType != 2 && sourceType != 3) {
            ownerName.set(RadioUtil.getUserNickname(roomInfo.owner));

        } else {
            ownerName.set(null);
        }

        // A null selfUid or a missing owner makes this false; for example, selfUid 42 and owner
        // uid 42 make it true.
        boolean selfFlag2 = selfUid != null && TextUtils.equals(selfUid, (roomInfo.owner != null) ? roomInfo.owner.uid : null);
        this.self.set(selfFlag2);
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
        
        // The pixel radius fills the mask's eight corner values. Live and replay round only the
        // last four entries, while appointments round all eight.
        float radius = RadioUtil.getDimensionPixelSize2(R.dimen.pic_corner);
        // stateIndex becomes -2 for live and replay and -1 for appointments, and it is left
        // unchanged for status 0.
        switch (status.get()) {
            case 2:
                durationText.set(TimeFormatUtils.formatDurationText((int)roomInfo.duration));
                statusBackground.set(RadioUtil.getDrawable2(R.drawable.bg_replay_blue));
                onlineText.set(RadioUtil.formatCount(roomInfo.onlineNum));
                stateIndex.set(-2);
                this.maskDrawable.set(new MaskDrawable(RadioUtil.getDrawable2(R.drawable.mask_toptodown_smallgray),
                        new float[] {0, 0, 0, 0, radius, radius, radius, radius}));
                break;

            case 1:
                durationText.set(null);
                statusBackground.set(RadioUtil.getDrawable2(R.drawable.bg_live_solidgold));
                onlineText.set(RadioUtil.formatCount(roomInfo.onlineNum));
                stateIndex.set(-2);
                this.maskDrawable.set(new MaskDrawable(RadioUtil.getDrawable2(R.drawable.mask_toptodown_smallgray),
                        new float[] {0, 0, 0, 0, radius, radius, radius, radius}));
                break;

            case 3:
                durationText.set(formatTime(roomInfo.appointTime));
                statusBackground.set(null);
                onlineText.set(RadioUtil.formatCount(roomInfo.appointNum));
                // appointStatus 1 means reserved; any other value, including the 2 written on
                // cancel, shows as not appointed.
                appointed.set(roomInfo.appointStatus == 1);
                stateIndex.set(-1);
                this.maskDrawable.set(new MaskDrawable(RadioUtil.getDrawable2(R.color.radio_live_list_cover_mask),
                        new float[] {radius, radius, radius, radius, radius, radius, radius, radius}));
                break;

            // Clears every shown value, including the owner name set above, but leaves stateIndex
            // and appointed as a previous bind left them.
            case 0:
                durationText.set(null);
                statusBackground.set(null);
                onlineText.set(null);
                this.maskDrawable.set(null);
                ownerName.set(null);
                break;

            default:
                break;
        }
    }

    private static String formatTime(long timestamp)
    {
        // appointTime is treated as seconds; for example, 90 becomes 90000 ms before formatting.
        return TimeFormatUtils.formatMonthDayTime(timestamp * 1000L);
    }

    public void onItemClick(View v)
    {
        // Reported before any branch, so a tap is counted even when it leads nowhere, such as an
        // appointment whose encoding is empty.
        reportClick();
        // A replay opens the player only when a play URL exists and ensureLogin passes. A replay
        // with no URL falls through to the generic action.
        if (status.get() == 2
                && !TextUtils.isEmpty(ReplayUtils.getPlayUrl(roomInfo))) {
            if (ensureLogin()) {
                AVReplayActivity.startPage(fragment.getContext(), roomInfo);
            }

        } else if (status.get() == 3 && self.get()) {
            Bundle bundle = new Bundle();
            byte []liveRoomInfo = WupCodec.encode(roomInfo);
            if (liveRoomInfo != null && liveRoomInfo.length > 0) {
                bundle.putByteArray("KEY_LIVE_ROOM_INFO", liveRoomInfo);
                fragment.startFragment(AVLiveDetailFragment.class, bundle);
            }

        }  else {
            RadioContext.getInstance().getFileManager().handleAction(getContext2(), roomInfo.action);
        }
    }

    public void onAppointClick(View v)
    {
        if (!ensureLogin()) {
            return;
        }

        if (self.get()) {
            ToastUtils.showInfoTip(fragment.getContext(), R.string.av_live_appoint_fail_for_mine_show);
            return;
        }

        AvLiveRequester liveRequester = RadioContext.getInstance().getService(AvLiveRequester.class);
        if (liveRequester == null) {
            return;
        }

        // The request direction follows the current flag. The flag itself changes only when
        // onBizResult reports success, not when the request is sent.
        if (!this.appointed.get()) {
            liveRequester.reserveLiveRoom(roomInfo.roomID, this);
        } else {
            liveRequester.cancelLiveRoomReserve(roomInfo.roomID, this);
        }
    }

    @Override public void onBizResult(BizResult result)
    {
        // appointment request
        if (result.getId() == 33013) {
            if (result.getSucceed()) {
                // The result's reserve flag decides the new state, so one path serves both reserve
                // and cancel, writing appointStatus 1 or 2 into the shared room record.
                boolean doAppointment = result.getBoolean("key_is_do_reserve", false);
                this.appointed.set(doAppointment);
                this.roomInfo.appointStatus = (doAppointment ? 1 : 2);
                // The list is persisted only when the host is the full-list fragment; other hosts
                // keep the change in memory only.
                if (fragment instanceof AVLiveListAllFragment) {
                    AVLiveListAllFragment listAllFragment = (AVLiveListAllFragment) fragment;
                    listAllFragment.persistList();
                }

                if (doAppointment) {
                    ToastUtils.broadcastTip(0, R.string.av_live_appoint_success,
                            1000, null, null);
                } else {
                    ToastUtils.broadcastTip(0, R.string.av_live_cancel_appoint_success,
                            1000, null, null);
                }
                Logger3.debug("AvLive.ViewerCountVM", "doAppointment() success");

            } else {
                // On failure appointed keeps its old value, since nothing was changed before the
                // request.
                ToastUtils.showWarningTip(AppContext.getInstance().getApplication(), result.getResultMsg());
                Logger3.error("AvLive.ViewerCountVM", "doAppointment() fail:" + result.getResultMsg());
            }
        }
    }

    private void reportClick()
    {
        AvReplayReporter.reportLiveShow(getSourceCode(), getStatusCode(), roomInfo);
    }

    /**
     * Turns the display status into a string for reporting; an unknown status gives null.
     */
    public String getStatusCode()
    {
        switch (status.get()) {
            case 2:
                return "2";

            case 1:
                return "1";

            case 3:
                return "3";

            case 0:
            default:
                return null;
        }
    }

    /**
     * Example: sourceType 2 gives 1100, and any source outside 1 to 3 gives null.
     */
    public String getSourceCode()
    {
        switch (sourceType) {
            case 1:
                return "72";

            case 2:
                return "1100";

            case 3:
                return "1101";

            default:
                return null;
        }
    }

    /**
     * Reads roomInfo without a null check, so call this only after bindRoomInfo.
     */
    public String getStreamTypeCode()
    {
        switch (roomInfo.streamType) {
            case 1:
                return "15";

            case 2:
                return "14";

            default:
                return null;
        }
    }

    @Subscribe(a = EventMode.MAIN)
    public void onDoAppointmentUpdate(RadioEventModels.StringFlagHolder.Flag what)
    {
        // Only the item showing the same room ID reacts, and it receives the event on the main
        // thread. Unlike onBizResult, this does not persist the list.
        if (roomInfo != null && TextUtils.equals(roomInfo.roomID, what.text)) {
            appointed.set(what.enabled);
            roomInfo.appointStatus = what.enabled ? 1 : 2;
        }
    }
}
