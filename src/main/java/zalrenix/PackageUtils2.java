/*
 * Answers questions about installed packages through PackageManager.getPackageInfo, treating any
 * exception, including the one thrown for an unknown package, as not installed. The single-package
 * methods return a boolean or a version name. The multi-package methods split a |-separated list
 * and build a |-separated answer, one slot per name, in input order.
 */
package zalrenix;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class PackageUtils2 {
    private static String TAG = "PackageUtil";

    /**
     * 判断某个应用是否已安装
     * @param pack 包名
     * @return true 已安装; false 未安装
     */
    public static boolean isPackageInstalled(Context context, String pack) {
        // A null or empty name returns false without a lookup, and surrounding spaces are trimmed
        // before the lookup.
        boolean ret = false;
        if (!TextUtils.isEmpty(pack)) {
            try {
                PackageInfo package_info = context.getPackageManager()
                        .getPackageInfo(pack.trim(), 0);
                if (package_info != null) {
                    ret = true;
                }
            } catch (Exception e) {
            }
        }
        return ret;
    }

    /**
     * 根据包名获取版本名，获取失败时返回"0"
     */
    public static String getPackageVersionName(Context context, String pack) {
        // A failed lookup leaves "0". A null pack throws NullPointerException on trim, which is
        // caught, so it also yields "0". An installed package whose versionName is null returns
        // null.
        String response = "0";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pack.trim(), 0);
            if (packageInfo == null) {
                response = "0";
            } else {
                response = packageInfo.versionName;
            }
        } catch (Exception e) {

        }
        return response;
    }

    /**
     * 根据包名，获取版本名（多个包名以|分隔，结果同样以|分隔）
     */
    public static String getPackageVersionNames(Context context, String packagesName) {
        // A null list returns "0". Trailing separators produce no slot, because split drops
        // trailing empty strings. Example: "a| b" with only b installed at version 1.2 splits into
        // "a" and " b", trims the second, and gives "0|1.2".
        String response = "";
        if (packagesName == null) {
            response = "0";
        } else {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo;
            String[] packages = packagesName.split("\\|");
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < packages.length; i++) {
                if (i != 0) {
                    sb.append("|");
                }
                try {
                    packageInfo = pm.getPackageInfo(packages[i].trim(), 0);
                    if (packageInfo == null) {
                        sb.append(0);
                        continue;
                    }
                    sb.append(packageInfo.versionName);
                } catch (Exception e) {
                    sb.append(0);
                }
            }
            response = sb.toString();
        }
        return response;
    }


    /**
     * 判断某个应用是否已安装
     *
     * @return 1 已安装; 0 未安装
     */
    public static String getInstalledFlags(Context context, String packagesName) {
        // Uses the same splitting as getPackageVersionNames but writes 1 or 0 per name. Example:
        // "a|b" with only a installed gives "1|0".
        String response = "";
        if (packagesName == null) {
            response = "0";
        } else {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo;
            String[] packages = packagesName.split("\\|");
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < packages.length; i++) {
                if (i != 0) {
                    sb.append("|");
                }
                try {
                    packageInfo = pm.getPackageInfo(packages[i].trim(), 0);
                    if (packageInfo == null) {
                        sb.append(0);
                        continue;
                    }
                    sb.append(1);
                } catch (Exception e) {
                    sb.append(0);
                }
            }
            response = sb.toString();
        }
        return response;
    }
}
