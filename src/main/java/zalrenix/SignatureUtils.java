package zalrenix;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

/**
 * 安装包（apk 文件）的签名
 */
public final class SignatureUtils {
    private SignatureUtils() {
    }

    /**
     * @param apkPath apk 文件路径
     * @param logFailure 取不到时是否记日志
     * @return 签名，取不到时为 null
     */
    @SuppressWarnings("deprecation")
    public static Signature[] getSignatures(String apkPath, boolean logFailure) {
        PackageManager pm = AppContext.getInstance().getContext().getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        if (info == null || info.signatures == null) {
            if (logFailure) {
                Logger3.warn("SignatureUtils", "no signatures in " + apkPath);
            }
            return null;
        }
        return info.signatures;
    }
}
