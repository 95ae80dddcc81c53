package zalrenix;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import permissions.dispatcher.PermissionUtils;

/**
 * 运行时权限检查，交给 PermissionsDispatcher 的 {@link PermissionUtils}
 */
public final class PermissionChecker2 {
    private PermissionChecker2() {
    }

    public static boolean hasSelfPermissions(Context context, String... permissions) {
        return PermissionUtils.hasSelfPermissions(context, permissions);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        return hasSelfPermissions(context, permissions);
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String... permissions) {
        return PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions);
    }

    public static boolean shouldShowRationale(Activity activity, String... permissions) {
        return shouldShowRequestPermissionRationale(activity, permissions);
    }

    /**
     * 所有结果都是已授权（且至少有一个结果）
     */
    public static boolean verifyPermissions(int... grantResults) {
        return PermissionUtils.verifyPermissions(grantResults);
    }

    public static boolean verifyResults(int... grantResults) {
        return verifyPermissions(grantResults);
    }

    public static boolean isAllGranted(int... grantResults) {
        return verifyPermissions(grantResults);
    }

    /**
     * 可以读取设备标识（有 READ_PHONE_STATE 权限）
     */
    public static boolean isAllowed() {
        Context context = AppContext.getInstance().getApplication();
        return context != null && hasSelfPermissions(context, Manifest.permission.READ_PHONE_STATE);
    }
}
