/*
 * Opens and closes app-wide dialogs by starting intents built by RadioIntents, and cancels them
 * with a broadcast carrying the dialog type. The no-WiFi dialog goes through ActivityLaunchHelper
 * under the tag "GlobalPlayMessage". Dismissing it therefore both broadcasts a cancel for type 8
 * and removes any pending launch with that tag. The other dialogs are started directly from
 * RadioContext's context.
 */
package zalrenix;

import android.content.Intent;
import android.content.res.Resources;

import com.tencent.radio.R;
import com.tencent.radio.setting.GlobalActivityDialog;

/**
 * 全局对话框操作
 */
public class GlobalDialogHelper
{
    /**
     * 3G/其它网络下，是否需要继续播放
     */
    public static void showNoWifiDialog()
    {
        Resources r = RadioContext.getInstance().getResources();

        Intent noWifiDialogIntent = RadioIntents.getGlobalDialogWithButtonsIntent(8,
            r.getString(R.string.tips),
            r.getString(R.string.no_wifi_whether_continue_playing),
            r.getString(R.string.goon),
            r.getString(R.string.cancel));
        ActivityLaunchHelper.getInstance().startActivityOrQueue(noWifiDialogIntent, "GlobalPlayMessage", ResourceUtils.getString3(R.string.no_wifi_whether_continue_playing), null);
    }

    public static void showRestartDialog()
    {
        Resources r = RadioContext.getInstance().getResources();

        Intent message = RadioIntents.getGlobalDialogWithButtonsIntent(18,
                r.getString(R.string.dialog_heart_dialog_title),
                r.getString(R.string.system_error_need_restart),
                r.getString(R.string.qplay_disconnect_button_text), null);
        RadioContext.getInstance().getContext().startActivity(message);
    }

    /**
     * 取消正在显示的无wifi提示对话框
     */
    public static void dismissNoWifiDialog()
    {
        sendCancelDialogBroadcast(8);
        ActivityLaunchHelper.getInstance().removePendingByTag("GlobalPlayMessage");
    }

    public static void showEmptyDialog()
    {
        Intent emptyDialogIntent = RadioIntents.getGlobalDialogIntent(9, (String) null, (String) null);
        RadioContext.getInstance().getContext().startActivity(emptyDialogIntent);
    }

    public static void dismissConfirmDialog()
    {
        // Cancels type 9, the type showEmptyDialog opens.
        sendCancelDialogBroadcast(9);
    }

    public static void sendCancelDialogBroadcast(int dialogType)
    {
        Intent intent = new Intent(GlobalActivityDialog.ACTION_CANCEL_DIALOG);
        // Receivers tell which dialog to close by this "dialog_type" extra, so show and dismiss
        // calls must use matching type numbers.
        intent.putExtra("dialog_type", dialogType);
        RadioContext.getInstance().getBroadcastManager().sendBroadcast(intent);
    }

    public static void showTipsDialog()
    {
        String title = RadioContext.getInstance().getResources().getString(R.string.tips);
        // Shows the tips title with an empty message, unlike showEmptyDialog's null title and
        // message.
        Intent tips = RadioIntents.getGlobalDialogIntent(14, title, "");
        RadioContext.getInstance().getContext().startActivity(tips);
    }

}
