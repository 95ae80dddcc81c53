/*
 * Backs a live-room panel with two actions: opening the chat silence list and uploading recent
 * logs. An upload shows one reusable progress dialog and hands the log reporter a name built from
 * the login uid. When the upload finishes, the callback switches to the main thread to dismiss the
 * dialog, show a success or failure tip, and post a support request whose info text holds the
 * current room's parameters. dismissDialog lets the owner close the dialog from outside, for
 * example when the page goes away.
 */
package zalrenix;

import EVBEBEX.User;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.videolive.model.AVLiveParam;
import com.tencent.radio.videolive.ui.ChatSilenceListFragment;

import java.lang.ref.WeakReference;

public class AVLiveChatSilenceViewModel extends FragmentViewModel
{
    /**
     * Created lazily by showProgressDialog and reused by later uploads; null until the first
     * upload starts.
     */
    private Dialog progressDialog;

    public AVLiveChatSilenceViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
    }


    public void onSilenceListClick(View v)
    {
        fragment.startFragment(ChatSilenceListFragment.class, (Bundle)null);
    }

    public void onSendLogClick(View v)
    {
        progressDialog = showProgressDialog(R.string.log_is_sending);
        if (progressDialog != null) {
            progressDialog.show();
        }

        User loginUser = RadioContext.getInstance().getAccountContext().getLoginUser();
        String uid = RadioContext.getInstance().getAccountContext().getUid();
        String nickname = loginUser == null ? "" : loginUser.nickname;
        String logName = "live-uploadLog-" + uid;
        // The callback holds the dialog only weakly, so a long upload does not keep it reachable;
        // once the dialog is collected, get() returns null and that null is what gets passed to
        // DialogUtils.dismissDialog.
        WeakReference<Dialog> reference = new WeakReference<>(progressDialog);
        // keep logs of the last 48 hours
        AppContext.getInstance().getLogReporter().reportLog(172800000L,
                logName, null, (code, zipPaths) -> MainThreadUtils.runOnMain(() ->
                {
                    DialogUtils.dismissDialog(reference.get());
                    Context context = RadioContext.getInstance().getContext();
                    ToastUtils.showTip(context, code == 0 ? 0 : 2,
                            context.getString(code == 0 ? R.string.succeed_to_send_logs :
                            R.string.fail_to_send_log), 1);

                    // The support post goes out after a failed upload as well as a successful one.
                    // For example, uid 123 and nickname Ann give live-uploadLog-123-Ann; with no
                    // login user the name ends in a bare dash.
                    String suggestName =  logName + "-" + nickname;
                    String info = buildLogInfo();
                    SupportService supportService = RadioContext.getInstance().getService(SupportService.class);
                    if (supportService != null) {
                        supportService.requestSupportPost(uid, suggestName, info, null, null);
                    }
                }));
    }

    private Dialog showProgressDialog(int titleResId)
    {
        // Only the first call builds the dialog; later calls just change its title, so every
        // caller shares one instance. Back can cancel it, but a touch outside cannot.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(fragment.getActivity());
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(true);
        }

        progressDialog.setTitle(titleResId);
        return progressDialog;
    }

    private static String buildLogInfo()
    {
        StringBuilder builder = new StringBuilder();
        // The info stays empty when the room manager's current room yields no parameters.
        AVLiveParam param = AVLiveParam.fromLiveShowRoomInfo(LiveRoomManager.getInstance().getRoomInfo());
        if (param != null) {
            builder.append(param.toString());
        }

        return builder.toString();
    }

    public void dismissDialog()
    {
        if (progressDialog != null) {
            DialogUtils.dismissDialog(progressDialog);
        }
    }
}
