package zalrenix;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Printer;

import org.aspectj.lang.JoinPoint;

import java.util.List;

/**
 * 包信息：读取已安装应用列表（隐私切面在此放行调用），以及把本应用的版本信息打印到报告里
 */
public final class PackageInfoHelper {
    public static final PackageInfoHelper instance = new PackageInfoHelper();

    private volatile Context context;

    private PackageInfoHelper() {
    }

    public static PackageInfoHelper getInstance(Context context) {
        if (context != null && instance.context == null) {
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    /**
     * 切面放行后的原始调用：已安装的应用
     */
    public List<PackageInfo> getPackageInfo(PackageManager packageManager, int flags, JoinPoint joinPoint) {
        return packageManager.getInstalledPackages(flags);
    }

    /**
     * 打印本应用的包名、版本与安装、更新时间
     */
    public void dump(String prefix, Printer printer, boolean withTimes) {
        if (printer == null || context == null) {
            return;
        }
        String p = prefix != null ? prefix : "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            printer.println(p + "package=" + info.packageName + " versionName=" + info.versionName
                    + " versionCode=" + info.versionCode);
            if (withTimes) {
                printer.println(p + "firstInstallTime=" + info.firstInstallTime + " lastUpdateTime=" + info.lastUpdateTime);
            }
        } catch (PackageManager.NameNotFoundException e) {
            printer.println(p + "package info unavailable");
        }
    }
}
