package zalrenix;

import android.Manifest;

/**
 * 读取电话状态（IMSI 等）的权限
 */
public final class PhonePermission {
    private PhonePermission() {
    }

    public static boolean isGranted() {
        return PermissionUtils.isGranted(Manifest.permission.READ_PHONE_STATE);
    }
}
