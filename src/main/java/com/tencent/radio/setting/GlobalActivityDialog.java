/*
 * Hosts one global dialog at a time inside a translucent, full-screen activity, picking the dialog
 * from an int id in the launching intent's extras. Both onCreate and onNewIntent pass the intent
 * to getComponentClassName, which either finishes, keeps a persistent dialog, or swaps the
 * previous dialog for the new one through the anonymous DialogManager, whose dialogs come from
 * DialogFactory. currentDialogId is the shared state that the cancel receiver, the cancel path of
 * onNewIntent, onResume and onDestroy all compare against or act on. Dismissing a dialog finishes
 * the activity and broadcasts the dismissed id locally, and a local ACTION_CANCEL_DIALOG broadcast
 * or a cancel-flagged intent closes it from outside. Permission results are passed on to
 * registered listeners.
 */
package com.tencent.radio.setting;

import EVBEBEX.ReportRecord;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseActivity;

import zalrenix.DialogFactory;
import zalrenix.DialogManager;
import zalrenix.KidModeManager;
import zalrenix.Logger3;
import zalrenix.QapmManager;
import zalrenix.RadioContext;
import zalrenix.RadioUtil;
import zalrenix.ReportFieldUtil;
import zalrenix.StatusBarUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class GlobalActivityDialog extends RadioBaseActivity
{
    public static final String TAG = "GlobalActivityDialog";
    /**
     * Key of the int dialog id that is read by getComponentClassName, onNewIntent and the cancel
     * receiver.
     */
    public static final String EXTRA_DIALOG_ID = "dialog_type";
    public static final String EXTRA_RE_LOGIN_NOTIFY_SERVER = "extra_re_login_notify_server";
    public static final String EXTRA_POSITIVE_BUTTON_TEXT = "extra_positive_button_text";
    public static final String EXTRA_NEGATIVE_BUTTON_TEXT = "extra_negative_button_text";
    public static final String EXTRA_CHECK_BOX_TEXT = "extra_check_box_text";
    public static final String EXTRA_DIALOG_TITLE = "extra_dialog_title";
    public static final String EXTRA_DIALOG_MSG = "extra_dialog_msg";
    public static final String EXTRA_SHOW_INFO = "extra_show_info";

    public static final String EXTRA_IS_LOCAL_RECORD = "extra_is_local_record";
    /**
     * The value is the class's simple name followed directly by the suffix, which gives
     * "GlobalActivityDialogACTION_CANCEL_DIALOG". It is the only action that dismissReceiver
     * handles.
     */
    public static final String ACTION_CANCEL_DIALOG = GlobalActivityDialog.class.getSimpleName() + "ACTION_CANCEL_DIALOG";
    public static final String EXTRA_CANCEL_DIALOG = "extra_cancel_dialog";

    /**
     * Read once in unregisterLoginReceiver during onCreate. A later intent delivered to
     * onNewIntent does not change the window flags.
     */
    public static final String EXTRA_HIDE_STATUS_BAR = "extra_hide_status_bar";

    public static final String EXTRA_SERIALIZABLE_DATA = "extra_serializable_data";
    public static final String EXTRA_URL = "extra_url";

    public static final String EXTRA_REWARD_ID = "extra_reward_id";
    public static final String EXTRA_GIFT = "extra_gift";
    public static final String EXTRA_LEVEL = "extra_level";

    public static final String EXTRA_ANTHOLOGY = "extra_anthology";
    public static final String EXTRA_NEW_VERSION_RSP = "extra_new_version_rsp";

    public static final String EXTRA_FAKE_SHOW = "extra_fake_show";
    public static final String EXTRA_NEED_COST = "extra_need_cost";

    public static final String EXTRA_SHOW_ID = "extra_show_id";
    public static final String EXTRA_ALBUM = "extra_album";

    public static final String EXTRA_MSG_TEXT_SIZE_PX = "extra_msg_text_size_px";

    public static final int MAX_INPUT_LENGTH = 30;
    /**
     * 返回上一页弹窗的参数
     **/
    public static final String EXTRA_PAY_RETAIN_DIALOG_SHOW_ID = "extra_pay_retain_dialog_show_id";
    public static final String EXTRA_PAY_RETAIN_DIALOG_TITLE = "extra_pay_retain_dialog_title";
    public static final String EXTRA_PAY_RETAIN_DIALOG_DESC = "extra_pay_retain_dialog_desc";
    public static final String EXTRA_PAY_RETAIN_DIALOG_CONFIRM = "extra_pay_retain_dialog_confirm";
    public static final String EXTRA_PAY_RETAIN_DIALOG_CANCEL = "extra_pay_retain_dialog_cancel";
    public static final String EXTRA_PAY_RETAIN_DIALOG_SOURCE_FROM = "extra_pay_retain_dialog_source_from";
    public static final String EXTRA_PAY_RETAIN_DIALOG_ALBUM_ID = "extra_pay_retain_dialog_album_id";

    public static final String EXTRA_MSG_MAX_LINE = "extra_msg_max_line";
    public static final String EXTRA_NEED_PAY_VIP_STATE = "extra_need_pay_vip_state";
    public static final String EXTRA_ALBUM_ID = "extra_album_id";
    public static final String EXTRA_ALBUM_PURCHASE_TYPE_REPORT = "extra_album_purchase_type";
    public static final String EXTRA_GLOBAL_ADVERTISE = "extra_global_advertise";

    public static final String EXTRA_DAY_SHARE_DIALOG_TITLE = "extra_day_share_dialog_title";
    public static final String EXTRA_DAY_SHARE_DIALOG_TEXT = "extra_day_share_dialog_text";
    public static final String EXTRA_DAY_SHARE_DIALOG_SHARE_PAGE_SOURCE = "extra_day_share_dialog_share_page_source";

    public static final String EXTRA_NEW_USER_BENEFIT_SPLASH_ACTION = "extra_new_user_benefit_splash_action";
    public static final String EXTRA_NEW_USER_BENEFIT_SPLASH_PIC_URL = "extra_new_user_benefit_splash_pic_url";
    public static final String EXTRA_PLAY_STUCK_DIALOG_TYPE = "extra_play_stuck_type";

    //云端回听卡顿提示对话框的类型
    public static final int STUCK_TYPE_ONLY_SET_AUDIO_EFFECT = 1;
    public static final int STUCK_TYPE_ONLY_SET_AUDIO_SPEED = 2;
    public static final int STUCK_TYPE_SET_AUDIO_EFFECT_AND_AUDIO_SPEED = 3;

    /**
     * Dialog IDs
     */
    public static final int DIALOG_NONE = 0;
    public static final int DIALOG_RE_LOGIN = 1;
    public static final int DIALOG_MOCK_LOCATION = 2;
    public static final int DIALOG_NEW_VERSION = 3;
    public static final int DIALOG_NEW_VERSION_NONE = 4;
    public static final int DIALOG_UNAVAILABLE_WIFI = 5;
    public static final int DIALOG_VERSION_FORBID = 6;
    public static final int DIALOG_NETWORK_DOWN = 7;
    public static final int DIALOG_PLAY_WHEN_NOT_WIFI = 8;
    public static final int DIALOG_DOWNLOAD_WHEN_NOT_WIFI = 9;
    public static final int DIALOG_ABNORMAL_EXIT = 10;
    public static final int DIALOG_CHECK_AND_RECHARGE = 11;
    public static final int DIALOG_QPLAY_DISCONNECT = 13;
    public static final int DIALOG_QPLAY_NOT_SUPPORT = 14;
    public static final int DIALOG_DEBUG_INFO = 15;
    public static final int DIALOG_LEVELUP_REWARD = 16;

    /**
     * 删除电台节目
     */
    public static final int DIALOG_REMOVE_RECORD = 17;
    public static final int DIALOG_GLOBALDIALOG = 18;
    public static final int DIALOG_SHOWLIST_DELETE = 19;
    public static final int DIALOG_NOT_SUPPORT_GPS = 20;
    public static final int DIALOG_CHECK_PERMISSION = 21;
    public static final int DIALOG_UNAVAILABLE_WIFI_UPLOAD = 22;
    public static final int DIALOG_DELETE_SHOW_WARNING = 23;
    public static final int DIALOG_DELETE_ALBUM_WARNING = 24;
    public static final int DIALOG_REBOOT_APP = 25;
    public static final int DIALOG_NEED_PAY_SHOW = 26;
    public static final int DIALOG_AUTH_WIFI = 28;
    public static final int DIALOG_DELETE_ANTHOLOGY = 29;
    public static final int DIALOG_PLAY_JANKY_NOTICE = 30;
    public static final int DIALOG_APK_FILE_TYPE_CHECK = 32;
    public static final int DIALOG_AUTO_PURCHASE_NEED_PAY = 33;
    public static final int DIALOG_CHANGE_UID = 34;
    public static final int DIALOG_GLOBAL_ADVERTISE = 35;
    public static final int DIALOG_GLOBAL_NEW_USER_ACTIVITY = 36;
    public static final int DIALOG_DAY_SHARE_RECEIVE_GIFT = 37;
    public static final int DIALOG_PAY_RETAIN_DIALOG = 38;
    public static final int DIALOG_REWARD_ADV_NEED_PAY = 41;
    public static final int DIALOG_UNLOCK_REWARD_ADV_FREE = 42;
    public static final int DIALOG_NEW_USER_BENEFIT_SPLASH = 43;
    public static final int DIALOG_IGNORE_BATTERY_OPTIMIZE = 44;
    public static final int DIALOG_LEADER_BOARD_PRIVACY_HINT = 45;
    public static final int DIALOG_ENTER_KID_MODE_HINT = 46;
    public static final int DIALOG_OPEN_NOTIFICATION_HINT = 47;

    /**
     * Id of the dialog on screen. DIALOG_NONE means nothing has been shown yet. It only changes in
     * getComponentClassName, right before showDialog is called.
     */
    private int currentDialogId = DIALOG_NONE;

    /**
     * Callers register on the UI thread and receive every permission result this activity gets,
     * whatever its request code.
     */
    public interface PermissionResultListener {
        void onPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);
    }
    private List<PermissionResultListener> permissionResultListeners = new ArrayList<>();

    /**
     * The manager calls back into this activity for creation and preparation, so subclasses can
     * change both through createDialog and setDismissListener.
     */
    private final DialogManager dialogManager = new DialogManager(this)
    {
        @Override
        public Dialog onCreateDialog(Activity context, int dialogId, Bundle args)
        {
            return createDialog(dialogId, args);
        }

        @Override
        public void onPrepareDialog(Activity activity, int id, Dialog dialog, Bundle args)
        {
            super.onPrepareDialog(activity, id, dialog, args);
            // A fresh dismiss listener is attached on every prepare. This lets dismissing any
            // shown dialog finish the activity and announce its id.
            setDismissListener(id, dialog, args);
        }
    };

    private final BroadcastReceiver dismissReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if (ACTION_CANCEL_DIALOG.equals(intent.getAction())) {
                // The default is -1 and not DIALOG_NONE. A cancel broadcast without an id
                // therefore never matches, even while currentDialogId is still 0.
                int dismissDialogId = intent.getIntExtra(EXTRA_DIALOG_ID, -1);
                if (currentDialogId == dismissDialogId) {
                    try {
                        // If the dismiss throws, the exception is swallowed so that the log line
                        // and finish() below still run.
                        dialogManager.dismissDialog(dismissDialogId);
                    } catch (Exception e) {
                        //do nothing
                    }
                    Logger3.info(TAG, "dismiss dialog success, dialogId = " + dismissDialogId);
                    // The activity finishes even when the dialog's own dismiss listener did not
                    // fire.
                    GlobalActivityDialog.this.finish();
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The launch-scene markers surround the whole creation, including the first dialog being
        // shown.
        QapmManager.getInstance().beginLaunchScene("DialogActivity#create");
        super.onCreate(savedInstanceState);
        // The window is set up before the first dialog is shown, so the dialog appears over a
        // transparent, optionally full-screen window.
        unregisterLoginReceiver();
        getComponentClassName(getIntent());
        // The receiver is registered even when getComponentClassName has already called finish().
        // onDestroy unregisters it either way.
        RadioContext.getInstance().getLocalBroadcastManager().registerReceiver(dismissReceiver, new IntentFilter(ACTION_CANCEL_DIALOG));
        QapmManager.getInstance().endLaunchScene("DialogActivity#create");
    }

    private void unregisterLoginReceiver() {
        getNavigateBar().setVisible(false);
        StatusBarUtils.makeStatusBarTransparent(this);
        // FLAG_FULLSCREEN is added only when the launching intent sets the extra to true, and only
        // if a window exists.
        if (getIntent().getBooleanExtra(EXTRA_HIDE_STATUS_BAR, false)) {
            final Window window = getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }

    @Override
    public void finish()
    {
        super.finish();
        // Called after super.finish() so that closing the dialog activity has no exit animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onDestroy()
    {
        Logger3.info(TAG, "destroy GlobalDialog with id " + currentDialogId);
        // Any dialog still showing is dismissed before it is removed from the manager, so neither
        // the dialog nor its window outlives the activity.
        Dialog dialog = dialogManager.getDialog(currentDialogId);
        if (dialog != null) {
            dialog.dismiss();
        }
        dialogManager.removeDialog(currentDialogId);
        // This matches the registration in onCreate. Without it the local broadcast manager would
        // keep a reference to this activity.
        RadioContext.getInstance().getLocalBroadcastManager().unregisterReceiver(dismissReceiver);
        super.onDestroy();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Runs on every resume with the current id, including DIALOG_NONE.
        onDialogChanged(currentDialogId);
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // A cancel request closes the activity only if it targets the current dialog, and is
        // ignored otherwise. Any other intent becomes the current intent and may switch the dialog.
        if (intent.getBooleanExtra(EXTRA_CANCEL_DIALOG, false)) {
            if (currentDialogId == intent.getIntExtra(EXTRA_DIALOG_ID, -1)) {
                finish();
            }
        } else {
            setIntent(intent);
            getComponentClassName(intent);
        }
    }

    /**
     * Empty hook that subclasses can override to react to the id of the dialog shown on resume.
     */
    protected void onDialogChanged(int dialogId)
    {
    }

    @Override
    public int myPageRank()
    {
        return 0;
    }

    @Override
    public boolean isThemeSupport() {
        return true;
    }

    @Override
    public int getLightThemeId() {
        return R.style.AppTheme_Radio_Translucent_FullScreenGlobalActivityDialog;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each registered listener is called in the order it was added.
        if (!RadioUtil.isCollectionEmpty(permissionResultListeners)) {
            for (PermissionResultListener l : permissionResultListeners) {
                l.onPermissionResult(requestCode, permissions, grantResults);
            }
        }
    }

    @UiThread
    public void addPermissionResultListener(PermissionResultListener l) {
        // Adding the same listener twice has no effect, so a listener is notified once per result.
        if (!permissionResultListeners.contains(l)) {
            permissionResultListeners.add(l);
        }
    }

    @UiThread
    public void removePermissionResultListener(PermissionResultListener l) {
        permissionResultListeners.remove(l);
    }

    /**
     * 根据不同的DialogType创建不同的DialogLayout
     */
    private void getComponentClassName(Intent intent)
    {
        // In kid mode no dialog is shown and the activity closes at once.
        if(KidModeManager.INSTANCE.isInKidMode()) {
            finish();
            return;
        }

        // A missing id extra is read as DIALOG_NONE.
        int dialogId = intent.getIntExtra(EXTRA_DIALOG_ID, DIALOG_NONE);
        int lastDialogId = currentDialogId;

        Logger3.info(TAG, "creating GlobalDialog with id " + dialogId);

        // An intent without an id closes the activity only if nothing is shown yet. An existing
        // dialog stays as it is.
        if (dialogId == DIALOG_NONE) {
            if (lastDialogId == DIALOG_NONE) {
                finish();
            }
            return;
        }

        // A persistent dialog on screen blocks a different id. For example, if 46 is showing and 3
        // arrives, the method returns, 46 stays, and currentDialogId is not changed.
        if (lastDialogId != dialogId && isPersistentDialog(lastDialogId)) {
            return;
        }

        // The previous dialog is only torn down when the id really changes. The same id goes
        // straight to showDialog again with the new extras.
        if (lastDialogId != dialogId && lastDialogId != DIALOG_NONE) {
            final Dialog lastDialog = dialogManager.getDialog(lastDialogId);
            if (lastDialog != null) {
                // Clearing the listener keeps the dismissal below from finishing the activity that
                // is about to show the next dialog. The dismiss broadcast is therefore sent by
                // hand instead.
                lastDialog.setOnDismissListener(null);
            }
            Intent dismissIntent = new Intent("com.tencent.radio.com.constant.RadioBroadCastEvent.GlobalDialog_dialog_dismiss");
            dismissIntent.putExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.GlobalDialog_dialog_id", lastDialogId);
            RadioContext.getInstance().getLocalBroadcastManager().sendBroadcast(dismissIntent);
            dialogManager.dismissDialog(lastDialogId);
        }

        // Set before showDialog, so the manager's creation callbacks and any later broadcast
        // already see the new id.
        currentDialogId = dialogId;
        if (!dialogManager.showDialog(currentDialogId, intent.getExtras())) {
            finish();
            // When the manager cannot show the dialog, this instance finishes and the same intent
            // is started again from the application context. Starting from that context requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            RadioContext.getInstance().getApplication().startActivity(intent);
        }
    }

    private boolean isPersistentDialog(int dialogId) {
        // Only ids 46 and 36 count as persistent.
        return dialogId == DIALOG_ENTER_KID_MODE_HINT || dialogId == DIALOG_GLOBAL_NEW_USER_ACTIVITY;
    }

    protected Dialog createDialog(int id, Bundle params) {
        // This activity is passed as the context, so the created dialog is tied to this activity's
        // window.
        return DialogFactory.createDialog(id, this, params);
    }

    protected void setDismissListener(int dialogId, Dialog dialog, Bundle params) {
        // The listener holds the activity only weakly, so a dialog that outlives the activity does
        // not keep it in memory.
        final WeakReference<GlobalActivityDialog> activityRef = new WeakReference<>(this);
        dialog.setOnDismissListener(dialogInterface -> {
            GlobalActivityDialog activity = activityRef.get();
            // finish() is skipped once the activity is destroyed, but the broadcast below is still
            // sent.
            if (activity != null && !activity.isActivityDestroyed()) {
                activity.finish();
            }
            // Receivers learn which id was dismissed. getComponentClassName sends the same action
            // and extra when it replaces a dialog.
            Intent intent = new Intent("com.tencent.radio.com.constant.RadioBroadCastEvent.GlobalDialog_dialog_dismiss");
            intent.putExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.GlobalDialog_dialog_id", dialogId);
            RadioContext.getInstance().getLocalBroadcastManager().sendBroadcast(intent);
        });
    }

    public static class ReportRecordBuilder {
        public static ReportRecord buildClickReport(String traceId) {
            // Both builders pass the same second argument and put traceId in the same way. They
            // differ only in the first argument to createRecordWithRate, 12 for a click and 3 for
            // an exposure.
            ReportRecord record = ReportFieldUtil.createRecordWithRate(12, 10);
            ReportFieldUtil.putIfNotNull(record.data, 40, traceId);
            return record;
        }

        public static ReportRecord buildExposureReport(String traceId) {
            ReportRecord record =  ReportFieldUtil.createRecordWithRate(3, 10);
            ReportFieldUtil.putIfNotNull(record.data, 40, traceId);
            return record;
        }
    }
}
