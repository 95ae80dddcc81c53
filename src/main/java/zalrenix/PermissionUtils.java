package zalrenix;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import EVBEBEX.DoReportV2Record;

import java.util.ArrayList;

/**
 * 启动时要申请的运行时权限：存储与电话状态（免流量判断需要电话状态）
 */
public final class PermissionUtils {
    private static final String[] LAUNCH_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
    };

    private PermissionUtils() {
    }

    /**
     * 还没有授予的启动权限，按申请顺序
     */
    public static ArrayList<String> getPermissionList() {
        ArrayList<String> list = new ArrayList<>();
        for (String permission : LAUNCH_PERMISSIONS) {
            if (!isGranted(permission)) {
                list.add(permission);
            }
        }
        return list;
    }

    public static boolean isGranted(String permission) {
        Context context = AppContext.getInstance().getApplication();
        return context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 免流量需要的电话状态权限已授予
     */
    public static boolean hasPermission() {
        return isGranted(Manifest.permission.READ_PHONE_STATE);
    }

    private static volatile boolean permissionPassed;

    /**
     * 权限申请页已走完（全部授予或逐项确认），进入主页前置位
     */
    public static void setPermissionPassed(boolean passed) {
        permissionPassed = passed;
    }

    public static boolean isPermissionPassed() {
        return permissionPassed;
    }

    /**
     * 上报用户拒绝了电话状态权限
     */
    public static void reportDenied() {
        DoReportV2Record record = ReportRecordFactory2.buildRecord("permission", "read_phone_state_denied");
        BizReportManager.getInstance().reportV2(record);
    }
}
