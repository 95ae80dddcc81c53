/*
 * Backs the page shown when a live session fails, offering a log upload and a retry that
 * relaunches the live activity. The network state is sampled once in the constructor. That state
 * and the room info stored by setRoomInfo are passed into a static upload routine, whose callback
 * reaches this instance only through a weak reference. When the upload finishes, the main thread
 * dismisses the dialog if the page still exists, shows a tip with the uid, copies the uid and
 * posts a support request. Retry checks the network again, rebuilds launch parameters from the
 * room info and starts a fresh activity after a delay.
 */
package zalrenix;

import EVBEBEX.LiveShowRoomInfo;
import EVBEBEX.User;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.videolive.model.AVLiveParam;
import com.tencent.radio.videolive.ui.AVLiveActivity;

import java.lang.ref.WeakReference;

public class AVLiveErrorPageViewModel extends FragmentViewModel
{
    private Dialog progressDialog;
    private LiveShowRoomInfo roomInfo;
    /**
     * Sampled only in the constructor, so the log info reports the state when the page was built,
     * not when the button was pressed.
     */
    private boolean networkConnected = false;

    public AVLiveErrorPageViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
        networkConnected = NetworkUtils2.isNetworkAvailable(getContext2());
    }

    public void onSendLogClick(View v)
    {
        progressDialog = showProgressDialog(R.string.log_is_sending);
        if (progressDialog != null) {
            progressDialog.show();
        }

        // The current field values are passed in, so a later setRoomInfo does not change an upload
        // already under way.
        uploadLog(new WeakReference<>(this), networkConnected, roomInfo);
    }

    /**
     * Static, so the lambda holds no implicit reference to the view model; weakSelf is its only
     * way back. If the page has been collected, only the dialog dismissal is skipped and the tip,
     * clipboard copy and support post still run.
     */
    private static void uploadLog(WeakReference<AVLiveErrorPageViewModel> weakSelf, boolean networkConnected,
                                  LiveShowRoomInfo roomInfo)
    {
        User loginUser = RadioContext.getInstance().getAccountContext().getLoginUser();
        String uid = RadioContext.getInstance().getAccountContext().getUid();
        String nickname = loginUser == null ? "" : loginUser.nickname;
        String logName = "live-uploadLog-" + uid;
        // keep logs of the last 48 hours
        AppContext.getInstance().getLogReporter().reportLog(172800000L,
                logName, null, (code, zipPaths) -> MainThreadUtils.runOnMain(() ->
                {
                    AVLiveErrorPageViewModel page = weakSelf.get();
                    if (page != null) {
                        DialogUtils.dismissDialog(page.progressDialog);
                    }

                    Context context = RadioContext.getInstance().getContext();
                    ToastUtils.showTip(context, code == 0 ? 0 : 2,
                            context.getString(code == 0 ? R.string.succeed_to_send_logs :
                                    R.string.fail_to_send_log) + ": " + uid + "(已复制)",
                            0);
                    // The uid is copied on failure as well as on success.
                    ClipboardUtils.copyToClipboard(uid);
                    String suggestName =  logName + "-" + nickname;
                    String info = buildLogInfo(networkConnected, roomInfo);
                    SupportService supportService = RadioContext.getInstance().getService(SupportService.class);
                    if (supportService != null) {
                        supportService.requestSupportPost(uid, suggestName, info, null, null);
                    }
                }));
    }

    public void onRetryClick(View v)
    {
        // Checked again here instead of reading the field set in the constructor; the field itself
        // is not updated.
        boolean networkConnected = NetworkUtils2.isNetworkAvailable(getContext2());
        if (!networkConnected) {
            ToastUtils.showInfoTip(getContext2(), R.string.network_unavailable);
        } else {
            final AVLiveParam param = AVLiveParam.fromLiveShowRoomInfo(roomInfo);
            if (param == null) {
                Logger3.debug("AVLiveErrorPageFragmentVM", "retry: AVLiveParam = null");
                return;
            }

            // The relaunched session does not create an IM group and makes the param's own user
            // the anchor. The current IM login is dropped before the new activity starts.
            param.needCreateIMGroup = false;
            param.setSelfAsAnchor(param.userId);
            ImGroupManager.getInstance().logoutIm();
            // Shares the dialog used by the log upload, retitled with the retry text.
            final Dialog dialog = showProgressDialog(R.string.av_live_retry_tips);
            dialog.show();
            // After a delay of 2000 on the main thread, the dialog is dismissed and the live
            // activity is started with the parameters under KEY_LIVE_PARAM. The error page then
            // finishes so it does not stay behind the new session.
            MainThreadUtils.postDelayedToMain(new Runnable()
            {
                @Override public void run()
                {
                    dialog.dismiss();
                    Intent intent = new Intent(getContext2(), AVLiveActivity.class);
                    intent.putExtra("KEY_LIVE_PARAM", param);
                    getContext2().startActivity(intent);
                    fragment.finish();
                }
            }, 2000);
        }
    }

    public void setRoomInfo(LiveShowRoomInfo roomInfo)
    {
        this.roomInfo = roomInfo;
    }

    private Dialog showProgressDialog(int titleResId)
    {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(fragment.getActivity());
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(true);
        }

        progressDialog.setTitle(titleResId);
        return progressDialog;
    }

    public void dismissDialog()
    {
        if (progressDialog != null) {
            DialogUtils.dismissDialog(progressDialog);
        }
    }

    /**
     * Example: with no network and no usable room info, the result is just network connected:false
     * followed by a newline.
     */
    private static String buildLogInfo(boolean networkConnected, LiveShowRoomInfo roomInfo)
    {
        StringBuilder builder = new StringBuilder();
        builder.append("network connected:").append(networkConnected).append("\n");
        AVLiveParam param = AVLiveParam.fromLiveShowRoomInfo(roomInfo);
        if (param != null) {
            builder.append(param.toString());
        }

        return builder.toString();
    }
}
