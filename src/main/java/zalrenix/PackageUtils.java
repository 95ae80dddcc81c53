package zalrenix;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.TextUtils;

/**
 * 包信息：已安装的应用、本应用、以及 apk 文件（插件）
 */
public class PackageUtils extends PackageUtils2 {

    public static boolean isAppInstalled(Context context, String packageName) {
        return isPackageInstalled(context, packageName);
    }

    /**
     * 本应用的包信息，取不到时为 null
     */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 本应用的 ApplicationInfo，取不到时为 null
     */
    public static ApplicationInfo getApplicationInfo(Context context, int flags) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), flags);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * apk 文件的包信息，解析失败时为 null
     */
    public static PackageInfo getPackageInfo(Context context, String archivePath, int flags) {
        if (context == null || TextUtils.isEmpty(archivePath)) {
            return null;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageArchiveInfo(archivePath, flags);
            if (info != null && info.applicationInfo != null) {
                info.applicationInfo.sourceDir = archivePath;
                info.applicationInfo.publicSourceDir = archivePath;
            }
            return info;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 读 apk 文件里资源用的 Resources，失败时为 null
     */
    public static Resources getResources(Context context, String archivePath) {
        PackageInfo info = getPackageInfo(context, archivePath, 0);
        if (info == null || info.applicationInfo == null) {
            return null;
        }
        try {
            return context.getPackageManager().getResourcesForApplication(info.applicationInfo);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
