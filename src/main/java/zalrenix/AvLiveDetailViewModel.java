/*
 * Backs a detail screen for a booked live room through data-binding fields. setRoomInfo copies a
 * LiveShowRoomInfo into the observable fields, arms a delayed refresh and asks AvLiveRequester for
 * the room status with this model as the callback. handleResult then sets enableAppoint and
 * re-arms the refresh while starting stays disabled. Deleting runs from the confirm dialog to
 * deleteAppointment, then through handleResult and deleteImGroup to notifyLiveChanged, which
 * finishes the fragment and broadcasts a change. cancelRefresh is the one place that removes the
 * posted refresh and dismisses the dialog.
 */
package zalrenix;

import EVBEBEX.DoReportV2Record;
import EVBEBEX.GetLiveShowRoomInfoRsp;
import EVBEBEX.LiveShowRoomInfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.app.base.business.BizResult;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.share.BizOutShare;
import com.tencent.radio.videolive.model.AVLiveParam;
import com.tencent.radio.videolive.ui.AVLiveActivity;

public class AvLiveDetailViewModel extends FragmentViewModel {
    private final ObservableField<String> coverUrl = new ObservableField<>();
    private final ObservableField<String> appointNumText = new ObservableField<>();
    private final ObservableField<String> appointTimeText = new ObservableField<>();
    private final ObservableField<String> roomNameText = new ObservableField<>();
    private final ObservableField<String> ownerDescText = new ObservableField<>();
    private final ObservableBoolean enableAppoint = new ObservableBoolean(false);

    private final FollowUserViewModel ownerProfile;
    /**
     * Last room passed to setRoomInfo, null until then; sharing, refreshing and deleting return
     * early while it is null.
     */
    private LiveShowRoomInfo liveShowRoomInfo;
    private ShareDialog shareHelper;
    private RadioAlertDialog appointDialog;
    /**
     * Posted by scheduleRefresh; the isActive check means a refresh that fires after the fragment
     * stopped being active sends no request.
     */
    private Runnable refreshRunnable = () -> {
        if (fragment.isActive()) {
            refreshRoomStatus();
        }
    };

    public AvLiveDetailViewModel(@NonNull RadioBaseFragment fragment) {
        super(fragment);
        ownerProfile = new FollowUserViewModel(fragment);
    }

    public FollowUserViewModel getOwnerProfile() {
        return ownerProfile;
    }

    public ObservableField<String> getCoverUrl() {
        return coverUrl;
    }

    public ObservableField<String> getAppointNumText() {
        return appointNumText;
    }

    public ObservableField<String> getAppointTimeText() {
        return appointTimeText;
    }

    public ObservableField<String> getRoomNameText() {
        return roomNameText;
    }

    public ObservableField<String> getOwnerDescText() {
        return ownerDescText;
    }

    public ObservableBoolean getEnableAppoint() {
        return enableAppoint;
    }

    public void onShareClick(View v) {
        // Without room info or its share payload there is nothing to share, so the click is
        // ignored.
        if (liveShowRoomInfo == null || liveShowRoomInfo.share == null) {
            return;
        }
        // Default report source, replaced by action.sourceInfo when that is non-empty; the same
        // value goes into the report record and the share object.
        String source = "video_live_book";
        if (liveShowRoomInfo.action != null && !TextUtils.isEmpty(liveShowRoomInfo.action.sourceInfo)) {
            source = liveShowRoomInfo.action.sourceInfo;
        }

        String anchorId = null;
        if (liveShowRoomInfo.owner != null) {
            anchorId = liveShowRoomInfo.owner.uid;
        }
        DoReportV2Record v2Record =  ReportRecordFactory2.buildRecord("42", "10", null);
        v2Record.sourceInfo = source;
        ReportFieldUtil.putItemType(v2Record, getStreamTypeCode(liveShowRoomInfo.streamType), anchorId);
        BizOutShare share = new BizOutShare(liveShowRoomInfo.share, 2, anchorId, source);
        share.shareScene = 9;
        share.report = v2Record;

        Bundle args = new Bundle();
        args.putParcelable("key_out_share", share);
        // The dialog is created once per model and bound to the fragment's lifecycle; later clicks
        // reuse it with new arguments.
        if (shareHelper == null) {
            shareHelper = new ShareDialog(fragment.getActivity());
            shareHelper.bindLifecycle(fragment, shareHelper);
        }
        shareHelper.show(args);

        // 分享
        LiveReportHelper.reportEventWithParam("69", "1", AVLiveParam.fromLiveShowRoomInfo(liveShowRoomInfo));
    }

    public void onEnterLiveClick(View v) {
        // A null param means nothing happens; otherwise the user is set as anchor with the param's
        // anchorId, AVLiveActivity starts with it under KEY_LIVE_PARAM and this fragment is
        // finished.
        AVLiveParam liveParam = AVLiveParam.fromLiveShowRoomInfo(liveShowRoomInfo);
        if (liveParam != null) {
            LiveReportHelper.reportEventWithParam("69", "2", AVLiveParam.fromLiveShowRoomInfo(liveShowRoomInfo));
            liveParam.setSelfAsAnchor(liveParam.anchorId);
            Intent intent = new Intent(getContext(), AVLiveActivity.class);
            intent.putExtra("KEY_LIVE_PARAM", liveParam);
            fragment.startActivity(intent);
            fragment.finish();
        }
    }

    public void showDeleteAppointmentDialog() {
        // Built once and reused; only the positive button calls deleteAppointment, and
        // cancelRefresh dismisses it.
        if (appointDialog == null) {
            appointDialog = new RadioAlertDialog(getContext())
                    .setCustomMessage(R.string.av_live_delete_appointment_dialog_msg)
                    .setPositiveButton(R.string.delete, v -> deleteAppointment())
                    .setNegativeButton(R.string.cancel, null);
        }
        appointDialog.show();
    }

    public void refreshRoomStatus() {
        if (liveShowRoomInfo == null) {
            return;
        }

        Logger3.info("AvLiveDetailViewModel", "requestRoomStatus:");
        // When the service is absent no status request goes out and enableAppoint keeps its value.
        AvLiveRequester service = RadioContext.getInstance().getServiceInstance(AvLiveRequester.class);
        if (service != null) {
            service.getLiveShowRoomInfo(liveShowRoomInfo.roomID, 1, null, this);
        }
    }

    private void deleteAppointment() {
        if (liveShowRoomInfo != null) {
            AvLiveRequester service = RadioContext.getInstance().getServiceInstance(AvLiveRequester.class);
            if (service != null) {
                // This model is passed as the callback, so the outcome arrives in handleResult.
                service.deleteAppointRoom(liveShowRoomInfo.roomID, null, this);
            }
        }
    }

    public void setRoomInfo(@Nullable LiveShowRoomInfo roomInfo) {
        // A null roomInfo is ignored and leaves every field as it was.
        if (roomInfo != null) {
            this.liveShowRoomInfo = roomInfo;
            if (roomInfo.owner != null) {
                // The location's geoName becomes the name on the AnchorInfo2 bound to the owner
                // profile; without an owner neither the profile nor ownerDescText changes.
                AnchorInfo2 liveUserInfo = new AnchorInfo2();
                liveUserInfo.setUser(roomInfo.owner);
                if (roomInfo.location != null) {
                    liveUserInfo.setName(roomInfo.location.geoName);
                }
                this.ownerProfile.bindData(liveUserInfo);
                this.ownerDescText.set(roomInfo.owner.desc);
            }

            this.coverUrl.set(RadioUtil.getPictureUrlByType(roomInfo.cover, ImageChooseStrategy.ImageType.TYPE_FULL_SCREEN));
            this.appointNumText.set(RadioUtil.getFormattedString(R.string.av_live_appointment_num, roomInfo.appointNum));
            this.appointTimeText.set(formatAppointTime(roomInfo.appointTime));
            this.roomNameText.set(roomInfo.roomName);

            // The timed refresh is armed and the status is also requested right away, so both an
            // immediate and a later check happen.
            scheduleRefresh(roomInfo.appointTime);
            refreshRoomStatus();
        }
    }

    public void cancelRefresh() {
        MainThreadUtils.removeFromMain(refreshRunnable);
        DialogUtils.dismissDialog(appointDialog);
    }

    // Refreshes at the appointment time, but at least once a minute.
    private void scheduleRefresh(long appointTime) {
        // appointTime is in seconds, server time in milliseconds. Example: 30 s ahead gives 30000
        // and posts after 30000 ms; 5 minutes ahead gives 300000, capped to 60000; a past time is
        // negative and uses the 60000 fallback.
        long delay = appointTime * 1000 - TimeCheckManager.getInstance().getServerTimeMillis();
        // Removing first keeps at most one refreshRunnable post pending.
        MainThreadUtils.removeFromMain(refreshRunnable);
        MainThreadUtils.postDelayedToMain(refreshRunnable, delay >= 0 ? Math.min(delay, 60000L) : 60000L);
    }

    private void notifyLiveChanged() {
        BannerTips.broadcastTip(0,
                R.string.local_delete_success, 1000, null, null);
        fragment.finish();
        RadioContext.getInstance().getLocalBroadcastManager()
                .sendBroadcast(new Intent("com.tencent.radio.com.constant.RadioBroadCastEvent.VideoLive_action_mine_live_changed"));
    }

    @Override
    protected void handleResult(@NonNull BizResult result) {
        int id = result.getId();
        // Status result: a failure or empty data is only logged; otherwise enableAppoint follows
        // isEnableStartAppointLiveShow, any non-zero value counting as true.
        if (id == 33003) {
            if (!result.getSucceed()) {
                Logger3.error("AvLiveDetailViewModel", "GetLiveShowRoomStatusRsp failed, msg=" + result.getResultMsg());
            } else {
                GetLiveShowRoomInfoRsp data = (GetLiveShowRoomInfoRsp) result.getData();
                if (data == null || data.liveShowRoomInfo == null) {
                    Logger3.error("AvLiveDetailViewModel", "GetLiveShowRoomStatusRsp failed, msg=" + result.getResultMsg());
                } else {
                    boolean enable = data.liveShowRoomInfo.isEnableStartAppointLiveShow != 0;
                    Logger3.info("AvLiveDetailViewModel", "onBizResultImpl: enableStartAppointLiveShow = " + enable);
                    this.enableAppoint.set(enable);
                    // While starting stays disabled the timer is re-armed, so the refresh chain
                    // stops once it is enabled; with no room info the -1 time gives a negative
                    // delay and the 60000 ms fallback.
                    if (!enable) {
                        scheduleRefresh(liveShowRoomInfo != null ? liveShowRoomInfo.appointTime : -1);
                    }
                }
            }

        } else if (id == 33011) {
            // Delete result: success continues to deleteImGroup, failure shows a warning and
            // leaves the screen open.
            if (result.getSucceed()) {
                deleteImGroup();
            } else {
                BannerTips.showWarningTip(getContext(), R.string.comment_delete_failed);
                Logger3.error("AvLiveDetailViewModel", "onBizResultImpl: delete appointment wns failed");
            }
        }
    }

    private static String formatAppointTime(long appointTime) {
        // appointTime is in seconds, so it is scaled to milliseconds before formatting with the
        // pattern from the av_live_date_format resource.
        return DateFormat.format(RadioUtil.getString(R.string.av_live_date_format), appointTime * 1000).toString();
    }

    private void deleteImGroup() {
        // Only onSuccess reaches notifyLiveChanged and finishes the fragment; onError shows the
        // same warning as a failed delete result.
        ImGroupManager.getInstance().login2(new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        BannerTips.showWarningTip(getContext(), R.string.comment_delete_failed);
                        Logger3.error("AvLiveDetailViewModel", "onBizResultImpl: delete appointment IMGroup failed");
                    }

                    @Override
                    public void onSuccess() {
                        notifyLiveChanged();
                    }
                });
    }

    private static String getStreamTypeCode(int streamType) {
        // Report item code for the stream type: 1 gives "15", while 2 and every other value give
        // "14".
        return streamType == 2 ? "14"
                : streamType == 1 ? "15" : "14";
    }
}
