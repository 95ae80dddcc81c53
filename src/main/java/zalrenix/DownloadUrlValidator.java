package zalrenix;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 下载地址校验：http、https 与本地 file 地址
 */
public final class DownloadUrlValidator {
    private DownloadUrlValidator() {
    }

    public static boolean isValid(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme) || "file".equalsIgnoreCase(scheme);
    }

    public static boolean isValidUrl(String url) {
        return isValid(url);
    }

    /**
     * 进程名中冒号后的部分（主进程为 "main"），用于区分各进程的临时目录
     */
    public static String getContextName(Context context) {
        String process = context == null ? null : ProcessUtils.getProcessName(context);
        if (TextUtils.isEmpty(process) || process.indexOf(':') < 0) {
            return "main";
        }
        return process.substring(process.indexOf(':') + 1);
    }
}
