/*
 * Drives the screen where a host sets up a video live show, either to start now or, in appointment
 * mode, to schedule one for later. A confirm tap checks device support, title, cover and time,
 * then checks the network, then uploads the cover if it has no URL yet. The upload result arrives
 * in handleResult, which then requests a room ID. With the room ID, live mode launches the live
 * activity. Appointment mode instead loads the native library, logs into IM, creates the group and
 * sends the room details to the server, finishing when that server reply arrives. State that
 * survives recreation goes through onSaveState and onRestoreState in a fixed order.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.DoModifyLiveShowRoomInfoReq;
import EVBEBEX.GetRoomIDRsp;
import EVBEBEX.User;

import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.app.base.business.BizResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.component.utils.image.LocalImageInfo;
import com.tencent.component.widget.ExtendEditText;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.videolive.model.AVLiveParam;
import com.tencent.radio.videolive.ui.AVLiveActivity;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.HashMap;

public class AvLiveCreateViewModel extends FragmentViewModel implements ExtendEditText.LimitListener {
    private final ObservableBoolean publicFlag = new ObservableBoolean(true);
    private final ObservableBoolean frontCamera = new ObservableBoolean(true);
    /**
     * Bound submit enablement, recomputed by updateSubmitState after a cover or time is picked.
     * onConfirmClick does not read it and runs its own checks.
     */
    private final ObservableBoolean canSubmit = new ObservableBoolean(false);
    /**
     * Local path of the chosen cover for display. It is kept apart from coverPath, which
     * onConfirmClick fills from coverImage and which feeds the upload.
     */
    private final ObservableField<String> coverPathField = new ObservableField();
    private final ObservableField<String> startTimeText = new ObservableField();
    private final ObservableField<String> titleText = new ObservableField();
    private ShareImageDialog tipPopup;
    private String coverPath;
    /**
     * URL of the uploaded cover; non-null means no upload is needed. Picking a new image sets it
     * back to null so the new file gets uploaded.
     */
    private String coverUrl;
    private LocalImageInfo coverImage;
    private boolean appointMode;
    /**
     * Set once the user accepts streaming on a mobile network. It is not written in onSaveState,
     * so it resets after recreation.
     */
    private boolean networkConfirmed = false;
    private RadioAlertDialog networkDialog;
    private DateTimePickerDialog datePicker;
    /**
     * -1 means no time has been picked; otherwise it holds epoch milliseconds from the picker.
     */
    private long appointTime = -1;
    private RequestTask uploadTask;
    /**
     * True while an upload request is outstanding. It blocks a second upload and is cleared first
     * thing when the upload result arrives.
     */
    private boolean uploading = false;
    private AlertDialog loadingDialog;
    /**
     * Holds the native-library listener during appointment creation. The listener clears it on
     * failure, and on load only while the fragment is active.
     */
    private NativeLibInitializer.LoadListener appointCallback;
    /**
     * Reused by getNowCalendar so that each opening of the picker does not create a new Calendar.
     */
    private Calendar calendar;

    public AvLiveCreateViewModel(@NonNull RadioBaseFragment fragment, boolean isAppointment, CommentInputBinding binding) {
        super(fragment);

        this.appointMode = isAppointment;
        // Appointment mode stops the IM keep-alive here; the successful appointment reply in
        // handleResult starts it again.
        if (isAppointment) {
            ImGroupManager.getInstance().stopKeepAlive();
            LiveReportHelper.reportOperation("46", null, null);
        }

        String uid = RadioContext.getInstance().getAccountContext().getUserId();
        LiveReporter.getInstance().initReport(null, uid, 1, uid, true);

        // enableTransitionType exists from API 16, so older devices skip the animation. It assumes
        // the container already has a LayoutTransition, since getLayoutTransition returns null
        // otherwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            binding.container.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        }

        binding.editCommentInput.setLimitListener(this);
    }

    @Override
    protected void onRestoreState(@Nullable BundleWriter outState) {
        if (outState != null) {
            publicFlag.set(outState.getBoolean());
            frontCamera.set(outState.getBoolean());
            canSubmit.set(outState.getBoolean());
            startTimeText.set(outState.getString());
            appointTime = outState.getLong();
            titleText.set(outState.getString());

            appointMode = outState.getBoolean();
            coverUrl = outState.getString();
            coverPathField.set(outState.getString());
            coverPath = outState.getString();
            coverImage = (LocalImageInfo) outState.getParcelable();
        }
    }

    @Override
    protected void onSaveState(@NonNull BundleWriter outState) {
        outState
                .putBoolean(publicFlag.get())
                .putBoolean(frontCamera.get())
                .putBoolean(canSubmit.get())
                .putString(startTimeText.get())
                .putLong(appointTime)
                .putString(titleText.get())

                .putBoolean(appointMode)
                .putString(coverUrl)
                .putString(coverPathField.get())
                .putString(coverPath)
                .putParcelable(coverImage);
    }

    public BitmapTransform createCoverCropParam() {
        return new BlurTransformation(100, 100);
    }

    public ObservableField<String> getCoverPath() {
        return coverPathField;
    }

    public ObservableBoolean getFrontCamera() {
        return frontCamera;
    }

    public ObservableBoolean getPublicFlag() {
        return publicFlag;
    }

    public ObservableBoolean getCanSubmit() {
        return canSubmit;
    }

    public boolean isAppointMode() {
        return appointMode;
    }

    public ObservableField<String> getStartTime() {
        return startTimeText;
    }

    public ObservableField<String> getTitle() {
        return titleText;
    }

    public void onCloseClick(View v) {
        fragment.finish();
    }

    /**
     * Runs only while the fragment is attached. The dialog is built on first use and reused
     * afterwards.
     */
    public void onShowTipClick(View v) {
        if (fragment.isAdded()) {
            if (tipPopup == null) {
                tipPopup = new ShareImageDialog(fragment, 750, 350, 0, false);
            }
            tipPopup.showDialog();
            LiveReportHelper.reportEvent("61", "1");
        }
    }

    public void onPublicToggleClick(View v) {
        publicFlag.set(!publicFlag.get());
    }

    /**
     * Checks run in order and stop at the first failure with a tip: device support (live only),
     * title, cover, appointment time, then network. Every path that returns early does so before
     * any server request.
     */
    public void onConfirmClick(View v) {
        String title = titleText.get();

        // Only live mode needs the hardware check; appointments are allowed on any device.
        if (!appointMode && !LiveHardwareDetector.isLiveSupported()) {
            BannerTips.showTip(getContext2(), 1, RadioUtil.getString3(R.string.av_live_not_allow_for_low_performance_devices),
                    1000, null, null);
            return;
        }

        if (!validateTitle(title)) {
            return;
        }

        // An uploaded URL is enough. Otherwise a picked image with a path is required, and the
        // assignment inside the test stores that path in coverPath for the upload started by
        // createRoom.
        if (TextUtils.isEmpty(coverUrl)) {
            if (coverImage == null || TextUtils.isEmpty((coverPath = coverImage.getPath()))) {
                BannerTips.showInfoTip(getContext2(), R.string.av_live_choose_cover_confirm);
                return;
            }
        }

        if (appointMode) {
            if (appointTime < 0) {
                BannerTips.showInfoTip(getContext2(), R.string.av_live_choose_live_time);
                return;
            }

            // The time must be at least 10 seconds past server time. With server time 50,000 ms,
            // 55,000 is rejected and 60,000 passes.
            if (appointTime < TimeCheckManager.getInstance().getServerTimeMillis() + 10000) {
                BannerTips.showInfoTip(getContext2(), R.string.av_live_prepare_appoint_time_error_tip);
                return;
            }
        }

        // On a mobile network this returns false the first time and shows a dialog. The dialog's
        // confirm button calls createRoom directly, without running these checks again.
        if (!checkNetworkForLive()) {
            return;
        }

        createRoom();
    }

    /**
     * Sends the appointment or live report event. It then either uploads the cover or, when a URL
     * already exists, goes straight to the room request; a successful upload later re-enters at
     * createRoomAfterCover.
     */
    private void createRoom() {
        if (appointMode) {
            LiveReportHelper.reportEvent("68", null);
        } else {
            LiveReportHelper.reportEvent("61", "4");
        }

        if (TextUtils.isEmpty(coverUrl)) {
            // no image url, upload image first
            uploadCover(coverPath);
        } else {
            // cover already uploaded, go on with the room request
            createRoomAfterCover();
        }
    }

    public void onSwitchCameraClick(View v) {
        boolean current = frontCamera.get();
        frontCamera.set(!current);
        Logger3.info("AvLiveCreateLiveViewModel", "switchCamera: isFront=" + frontCamera.get());

        if (frontCamera.get()) {
            LiveReportHelper.reportEvent("61", "3");
        } else {
            LiveReportHelper.reportEvent("61", "2");
        }
    }

    public void onPickTimeClick(View v) {
        // Below Lollipop a fresh picker is built on every tap; from Lollipop on, the first one is
        // reused. The callback stores the chosen time in milliseconds, shows it using the
        // appointment format string and refreshes the submit state.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || datePicker == null) {
            datePicker = new DateTimePickerDialog(getContext2(), () -> {
                Calendar selected = datePicker.getSelectedTime();
                appointTime = selected.getTimeInMillis();

                String date = DateFormat.format(
                        RadioUtil.getString3(R.string.av_live_appointment_time_format),
                        selected).toString();
                startTimeText.set(date);

                updateSubmitState(titleText.get());
            }, null);
        }

        long serverNow = TimeCheckManager.getInstance().getServerTimeMillis();
        // Limits the choice to a 14-day window starting at server time. 1000*60*60*24*14 is
        // 1,209,600,000 ms, which still fits in an int before it is widened to long.
        datePicker.setMinDate(serverNow);
        datePicker.setMaxDate(serverNow + 1000 * 60 * 60 * 24 * 14);// 14 days

        datePicker.showPicker(true, true, getNowCalendar());
    }

    /**
     * Resets the shared calendar to server time on every call, so the picker opens at the server's
     * current time rather than at the device clock.
     */
    private Calendar getNowCalendar() {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        calendar.setTimeInMillis(TimeCheckManager.getInstance().getServerTimeMillis());
        return calendar;
    }

    /**
     * Appointment mode also needs a picked time above zero. Both modes need a non-empty title and
     * a cover image with a non-empty path, so an uploaded coverUrl alone does not enable submit
     * here.
     */
    public void updateSubmitState(String title) {
        if (appointMode) {
            canSubmit.set(appointTime > 0 && !TextUtils.isEmpty(title) && coverImage != null && !TextUtils.isEmpty(coverImage.getPath()));
        } else {
            canSubmit.set(!TextUtils.isEmpty(title) && coverImage != null && !TextUtils.isEmpty(coverImage.getPath()));
        }
    }

    @Override
    public void onLimitExceeded(int maxSize) {
        // The tip, which includes the limit, is shown only while the fragment is active.
        if (fragment != null && fragment.isActive()) {
            BannerTips.showInfoTip(fragment.getActivity(), RadioUtil.getFormattedString(R.string.comment_max_length, maxSize));
        }
    }

    /**
     * Any result other than RESULT_OK is ignored. Code 161 goes through getTakenPhoto and 162
     * through getSelectedPhoto; a non-null image replaces the preview path and clears coverUrl.
     * The submit state is refreshed for every OK result, including unknown codes.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 161:
                coverImage = ShareImageDialog.getTakenPhoto(data);
                if (coverImage != null) {
                    coverPathField.set(coverImage.getPath());
                    coverUrl = null;
                }
                break;

            case 162:
                coverImage = ShareImageDialog.getSelectedPhoto(data);
                if (coverImage != null) {
                    coverPathField.set(coverImage.getPath());
                    coverUrl = null;
                }
                break;

            default:
                break;
        }

        updateSubmitState(titleText.get());
    }

    /**
     * Dismisses only the loading dialog and the mobile-network dialog.
     */
    public void dismissDialogs() {
        DialogUtils.dismissDialog(loadingDialog);
        DialogUtils.dismissDialog(networkDialog);
    }

    /**
     * Returns at once when a URL already exists or an upload is running, so repeated taps or
     * retries cannot start two uploads. The upload starts only if the service is registered and
     * showProgressDialog succeeded, which needs an active fragment and an available network. Its
     * result is handled as id 33005.
     */
    private void uploadCover(String imagePath) {
        if (coverUrl != null || uploading) {
            return;
        }

        AvLiveRequester ar = RadioContext.getInstance().getRegisteredService(AvLiveRequester.class);

        LiveEventLogger.logBegin("uploadCover");
        if (ar != null) {
            if (showProgressDialog(RadioUtil.getString3(R.string.av_live_upload_cover))) {
                uploading = true;
                uploadTask = ar.uploadCoverImage(imagePath, this);
            }
        }
    }

    /**
     * Returns true only when an upload task exists to cancel. The back-key handler uses this to
     * decide whether the dialog may close.
     */
    private boolean cancelUpload() {
        if (uploadTask != null) {
            uploadTask.cancel();
            return true;
        }

        return false;
    }

    /**
     * @param message message
     * @return true: dialog shown, false not
     */
    private boolean showProgressDialog(String message) {
        // Returns false without showing the dialog when the fragment is inactive, and shows a
        // network tip instead when offline.
        if (!fragment.isActive()) {
            return false;
        }

        if (!NetworkUtils2.isNetworkAvailable(getContext2())) {
            BannerTips.showInfoTip(getContext2(), RadioUtil.getString3(R.string.common_network_unavailable));
            return false;
        }

        // Built once and reused with a new message each time. It cannot be cancelled the normal
        // way. Releasing the back key closes it only when there is an upload to cancel, and the
        // key is consumed either way, so the dialog stays up during the room request.
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.createProgressDialog(getContext2());
            loadingDialog.setCancelable(false);
            loadingDialog.setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (cancelUpload()) {
                        dialog.cancel();
                    }
                    return true;
                }
                return false;
            });
        }

        loadingDialog.setMessage(message);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        return true;
    }

    @Override
    protected void handleResult(@NonNull BizResult result) {
        // Dispatches request results by id: 33005 is the cover upload, 33002 the room-ID reply and
        // 33007 the reply to reportAppointment's room-info update.
        switch (result.getId()) {
            case 33005:
                // Upload state is cleared before anything else so that the -6102 retry below can
                // pass uploadCover's in-progress guard. coverUrl is assigned from KEY_IMAGE_URL as
                // part of the failure test.
                uploadTask = null;
                uploading = false;
                if (!result.getSucceed() || TextUtils.isEmpty(coverUrl = result.getString("KEY_IMAGE_URL"))) {
                    // Result code -6102 retries the same file and leaves the dialog up. Any other
                    // failure dismisses the dialog, shows the server message or a generic
                    // upload-failure text, and reports the failure.
                    if (result.getResultCode() == -6102) {
                        uploadCover(coverPath);
                        return;
                    }

                    DialogUtils.dismissDialog(loadingDialog);
                    if (fragment.isActive()) {
                        BannerTips.showWarningTip(getContext2(), TextUtils.isEmpty(result.getResultMsg()) ? RadioUtil.getString3(R.string.upload_failed): result.getResultMsg());
                        DialogUtils.dismissDialog(loadingDialog);
                    }

                    reportCreateRoomFailure(result.getResultCode(), result.getResultMsg());
                    LiveEventLogger.logEndFailure("uploadCover", result.getResultMsg());
                } else {
                    LiveEventLogger.logEndWithMsg("uploadCover", coverUrl);
                    createRoomAfterCover();
                }
                break;

            case 33002:
                onRoomCreated(result);
                break;

            case 33007:
                if (!result.getSucceed()) {
                    onAppointFailed(result.getResultMsg());
                    LiveEventLogger.logEndFailure("reportAppointToServer", "errCode=" + result.getResultCode() + " msg=" + result.getResultMsg());
                    LiveEventLogger.logEndFailure("createAppoint", "request fail");
                } else {
                    // Success closes the screen, restarts the IM keep-alive stopped in the
                    // constructor and broadcasts a success tip.
                    fragment.finish();
                    ImGroupManager.getInstance().startKeepAlive();
                    BannerTips.broadcastTip(0, R.string.av_live_appointment_success, 1000, null, null);

                    LiveEventLogger.logEnd("reportAppointToServer");
                    LiveEventLogger.logEnd("createAppoint");
                }
                break;

            default:
                break;
        }
    }

    /**
     * Only live mode opened the live_create_room reporter event in createRoomAfterCover, so only
     * live mode reports its failure.
     */
    private void reportCreateRoomFailure(int errCode, String errMsg) {
        if (!appointMode) {
            LiveReporter.getInstance().reportEventEnd("live_create_room", errCode, errMsg);
        }
    }

    /**
     * The room-ID request is sent whether or not the dialog could be shown.
     */
    private void createRoomAfterCover() {
        if (appointMode) {
            showProgressDialog(RadioUtil.getString3(R.string.av_live_start_appointment_tip));
        } else {
            showProgressDialog(RadioUtil.getString3(R.string.av_live_enter_room));

            LiveReporter.getInstance().onEventStart("live_real_start");
            LiveReporter.getInstance().onEventStart("live_create_room");
        }
        requestRoomId();
    }

    /**
     * Succeeds only when the request succeeded, the response and its room ID are present, a user
     * is logged in and the ID parses as an int. The group ID is the parsed number as text, so
     * "0042" becomes room 42 and group "42". Every other case, including a non-numeric ID, falls
     * through to the shared failure path below.
     */
    private void onRoomCreated(BizResult result) {
        GetRoomIDRsp rsp = (GetRoomIDRsp) result.getData();
        User currentUser = RadioContext.getInstance().getAccountContext().getCurrentUser();

        if (result.getSucceed() && rsp != null && !TextUtils.isEmpty(rsp.roomID) && currentUser != null) {
            String host = currentUser.uid;
            try {
                int roomId = Integer.parseInt(rsp.roomID);
                String groupId = "" + roomId;
                if (appointMode) {
                    createAppointment(roomId, groupId, host, rsp.fileName);
                } else {
                    startLiveActivity(roomId, groupId, host, rsp.fileName);
                }
                sendLiveChangedBroadcast();

                LiveEventLogger.logEnd("getRoomId");
                return;
            } catch (NumberFormatException ignored) {
                Logger3.error("AvLiveCreateLiveViewModel", "createRoom: server returned roomId not valid [" + rsp.roomID + "]");
            }
        }

        LiveEventLogger.logEndFailure("getRoomId", (rsp == null ? "rsp=null " : "roomId=[" + rsp.roomID + "] ") + result.getResultMsg());
        reportCreateRoomFailure(result.getResultCode(), result.getResultMsg());
        DialogUtils.dismissDialog(loadingDialog);
        BannerTips.showTip(getContext2(), 2, RadioUtil.getString3(R.string.av_live_create_room_failed), 1000);
    }

    /**
     * Makes sure the native library is loaded before any IM work. While loading, the listener
     * shows its own progress dialog, and on failure it shows a dialog whose button closes the
     * screen. The IM group is created only if the fragment is still active when loading finishes.
     */
    private void createAppointment(final int roomId, final String roomIdText, final String uid, String recordFileName) {
        LiveEventLogger.logBegin("createAppoint");

        NativeLibInitializer.getInstance().ensureNativeLib(true, appointCallback = new NativeLibInitializer.LoadListener() {

            ProgressDialog progressDialog;

            @Override
            public void onLoaded() {
                Logger3.debug("AvLiveCreateLiveViewModel", "onSuccess() called with: ");
                if (fragment.isActive()) {
                    DialogUtils.dismissDialog(progressDialog);
                    createImGroup(roomId, roomIdText, uid);
                    appointCallback = null;
                }
            }

            @Override
            public void onStart() {
                if (fragment.isActive()) {
                    progressDialog = new ProgressDialog(getContext2());
                    progressDialog.setMessage(RadioUtil.getString3(R.string.av_live_init_in_progress));
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                }
            }

            @Override
            public void onFailed(@Nullable Exception e) {
                appointCallback = null;
                if (fragment.isActive()) {
                    DialogUtils.dismissDialog(progressDialog);
                    AlertDialog alertDialog = new AlertDialog.Builder(getContext2()).setMessage(R.string.av_live_init_fail)
                            .setCancelable(false).setPositiveButton(R.string.back, (dialog, which) -> {
                                DialogUtils.dismissDialog(dialog);
                                fragment.finish();
                            }).create();
                    alertDialog.show();
                }
            }
        });
    }

    /**
     * Logs into IM first. Only a successful login creates the group, and a login error ends the
     * appointment with a failure tip.
     */
    private void createImGroup(final int roomId, final String roomIdText, final String uid) {
        ImGroupManager.getInstance().login2(new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                onAppointFailed("IM LoginFailed");
            }

            @Override
            public void onSuccess() {
                ImGroupManager.getInstance().createGroup2(uid, roomIdText, true, new GroupCreateCallback(AvLiveCreateViewModel.this, roomId, roomIdText, uid));
            }
        });
    }

    /**
     * Holds the view model weakly so that a pending IM call does not keep it alive. If the view
     * model is gone when the reply arrives, only a failure log entry is written.
     */
    static final class GroupCreateCallback implements TIMValueCallBack {
        private final WeakReference<AvLiveCreateViewModel> ownerRef;
        private final int roomId;
        private final String roomIdText;
        private final String uid;


        public GroupCreateCallback(AvLiveCreateViewModel owner, int roomId, String roomIdText, String uid) {
            ownerRef = new WeakReference<>(owner);
            this.roomId=roomId;
            this.roomIdText=roomIdText;
            this.uid=uid;
        }

        @Override
        public void onSuccess(Object o) {
            // The success payload is cast to String and passed on as the group ID.
            onGroupCreated((String) o);
        }

        @Override
        public void onError(int i, String s) {
            AvLiveCreateViewModel owner = ownerRef.get();
            if (owner != null) {
                owner.onAppointFailed("Create IM Group failed " + i + " " + s);
            } else {
                LiveEventLogger.logEndFailure("createAppoint", "ui destroyed");
            }
        }

        public void onGroupCreated(String groupId) {
            AvLiveCreateViewModel owner = ownerRef.get();
            if (owner != null) {
                owner.reportAppointment(roomId, roomIdText, uid);
            } else {
                LiveEventLogger.logEndFailure("createAppoint", "ui destroyed");
            }
        }
    }

    @SuppressLint("UseSparseArrays")
    private void reportAppointment(int roomId, String roomIdText, String uid) {
        AvLiveRequester ar = RadioContext.getInstance().getRegisteredService(AvLiveRequester.class);

        if (ar == null) {
            onAppointFailed(null);
        } else {
            DoModifyLiveShowRoomInfoReq req = new DoModifyLiveShowRoomInfoReq();
            req.roomID = "" + roomId;
            req.commonInfo = null;
            req.type = 0;

            req.roomInfoData = new HashMap<>();
            req.roomInfoData.put(2, "" + coverUrl);
            req.roomInfoData.put(1, titleText.get());
            req.roomInfoData.put(4, publicFlag.get() ? "1" : "2");
            req.roomInfoData.put(5, "2");
            req.roomInfoData.put(6, "" + (appointTime / 1000));
            req.roomInfoData.put(7, frontCamera.get() ? "0" : "1");

            ar.modifyLiveShowRoomInfo(req, this);
            LiveEventLogger.logBegin("reportAppointToServer");
        }
    }

    /**
     * When offline, the given message is replaced by a network-unavailable text, and a null
     * message shows the generic appointment failure. The tip is broadcast rather than shown
     * through this screen's context.
     */
    private void onAppointFailed(String errMsg) {
        DialogUtils.dismissDialog(loadingDialog);
        if (!NetworkUtils2.isNetworkAvailable(getContext2())) {
            errMsg = RadioUtil.getString3(R.string.network_unavailable);
        }

        BannerTips.broadcastTip(2,
                errMsg == null ? RadioUtil.getString3(R.string.av_live_appointment_fail) : errMsg,
                1000, null, null);

        LiveEventLogger.logEndFailure("createAppoint", errMsg);
    }

    /**
     * Packs title, cover URL, host, room, stream type (1 public, 2 otherwise) and camera (0 front,
     * 1 back) into the activity parameter. needCreateIMGroup is set because this path, unlike the
     * appointment path, has not created the group yet. The screen finishes after the activity is
     * started.
     */
    private void startLiveActivity(int roomId, String groupId, String uid, String recordFileName) {
        AVLiveParam param = new AVLiveParam();
        param.liveTitle = titleText.get();
        param.liveCoverUrl = coverUrl;
        param.setSelfAsAnchor(uid);
        param.groupId = groupId;
        param.roomId = roomId;
        param.recordFileName = recordFileName;
        param.streamType = publicFlag.get() ? 1 : 2;
        param.cameraType = frontCamera.get() ? 0 : 1;
        param.needCreateIMGroup = true;

        LiveReporter.getInstance().onEventEnd("live_create_room");

        Intent intent = new Intent(getContext2(), AVLiveActivity.class);
        intent.putExtra("KEY_LIVE_PARAM", param);
        fragment.startActivity(intent);

        fragment.finish();
        DialogUtils.dismissDialog(loadingDialog);
    }

    /**
     * The reply is handled as id 33002 in handleResult.
     */
    private void requestRoomId() {
        AvLiveRequester ar = RadioContext.getInstance().getRegisteredService(AvLiveRequester.class);

        if (ar != null) {
            ar.requestRoomId((CommonInfo) null, this);
            LiveEventLogger.logBegin("getRoomId");
        }
    }

    /**
     * Sends an app-wide broadcast after each successful room creation, in both modes.
     */
    private void sendLiveChangedBroadcast() {
        RadioContext.getInstance().getAppContext().sendBroadcast(
                new Intent("com.tencent.radio.com.constant.RadioBroadCastEvent.VideoLive_action_mine_live_changed"));
    }

    /**
     * Being offline always blocks, with a tip. A mobile network blocks until the user confirms
     * once in the dialog; any other connection passes.
     */
    private boolean checkNetworkForLive() {
        if (!NetworkUtils2.isNetworkAvailable(getContext2())) {
            BannerTips.showInfoTip(getContext2(), RadioUtil.getString3(R.string.common_network_unavailable));
            return false;
        }

        if (NetworkUtils2.isMobileNetwork(fragment.getContext())) {
            if (!networkConfirmed) {
                showNetworkDialog();
                return false;
            }
        }

        return true;
    }

    /**
     * The dialog is built once. Its confirm button records the consent, sets force-offline on the
     * room manager and restarts room creation directly, while cancel only closes it.
     */
    private void showNetworkDialog() {
        if (networkDialog == null) {
            networkDialog = new RadioAlertDialog(fragment.getActivity());
            networkDialog.setCustomTitle(R.string.network_change_hint_title)
                    .setPositiveButton(R.string.av_live_continue_live, v -> {
                        networkConfirmed = true;
                        LiveRoomManager.getInstance().setForceOffline(true);
                        createRoom();
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .setCustomMessage(R.string.av_live_network_msg);
            networkDialog.setCanceledOnTouchOutside(false);
        }
        networkDialog.show();
    }

    /**
     * Rejects an empty title and any title containing a UTF-16 surrogate char. That covers every
     * character outside the Basic Multilingual Plane, such as most emoji.
     */
    private boolean validateTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            BannerTips.showInfoTip(getContext2(), R.string.av_live_fill_in_title);
            return false;
        }

        int len = title.length();
        int type;
        for (int i = 0; i < len; i++) {
            type = Character.getType(title.charAt(i));
            if (type == Character.SURROGATE) {
                BannerTips.showInfoTip(getContext2(), R.string.av_live_title_invalid);
                return false;
            }

        }
        return true;
    }
}
