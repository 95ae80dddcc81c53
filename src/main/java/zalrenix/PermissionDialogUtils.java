package zalrenix;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import permissions.dispatcher.PermissionRequest;

/**
 * 权限说明与“不再询问”后的引导对话框。同一时间只保留一个对话框
 */
public final class PermissionDialogUtils {
    private static Dialog currentDialog;

    private PermissionDialogUtils() {
    }

    /**
     * 说明为何需要权限：确定后继续申请（proceed），取消则放弃（cancel）
     */
    public static void showRationaleDialog(Activity activity, CharSequence message, String permission, PermissionRequest request) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        show(new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (request != null) {
                        request.proceed();
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (request != null) {
                        request.cancel();
                    }
                })
                .create());
    }

    public static void showPermissionRationale(Activity activity, CharSequence message, String permission, PermissionRequest request) {
        showRationaleDialog(activity, message, permission, request);
    }

    public static void showRationale(Activity activity, CharSequence message, String permission, PermissionRequest request) {
        showRationaleDialog(activity, message, permission, request);
    }

    /**
     * 权限被永久拒绝：确定去系统设置页，取消时执行 onCancel
     */
    public static void showSettingsDialog(Activity activity, CharSequence message, Function0<Unit> onCancel) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        show(new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> openAppSettings(activity))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (onCancel != null) {
                        onCancel.invoke();
                    }
                })
                .create());
    }

    public static void showNeverAskDialog(Activity activity, CharSequence message, Function0<Unit> onCancel) {
        showSettingsDialog(activity, message, onCancel);
    }

    public static void showNeverAskAgainDialog(Activity activity, CharSequence message, Function0<Unit> onCancel) {
        showSettingsDialog(activity, message, onCancel);
    }

    public static void showNeverAskAgain(Activity activity, CharSequence message, Function0<Unit> onCancel) {
        showSettingsDialog(activity, message, onCancel);
    }

    /**
     * 申请权限前的说明：确定执行 onConfirm（发起申请），取消执行 onCancel
     */
    public static void showPermissionDialog(Context context, CharSequence message, String permission,
            Function0<Unit> onConfirm, Function0<Unit> onCancel) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        show(new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (onConfirm != null) {
                        onConfirm.invoke();
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (onCancel != null) {
                        onCancel.invoke();
                    }
                })
                .create());
    }

    public static void dismissDialog() {
        if (currentDialog != null) {
            if (currentDialog.isShowing()) {
                currentDialog.dismiss();
            }
            currentDialog = null;
        }
    }

    public static void dismissRationale() {
        dismissDialog();
    }

    private static void show(Dialog dialog) {
        dismissDialog();
        currentDialog = dialog;
        dialog.show();
    }

    private static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
