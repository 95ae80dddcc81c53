// Stand-in for the KingCard / TMS dual-SIM SDK's DownloadHandler (Tencent, not served): hands a download of the
// activation page to the system DownloadManager (http/https only), saved under the app's Downloads dir.
package zalrenix;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.URLUtil;

public final class DownloadHandler {
    private static final DownloadHandler INSTANCE = new DownloadHandler();

    public static DownloadHandler getInstance() {
        return INSTANCE;
    }

    public void startDownload(String url, String contentDisposition) {
        Context context = LicenceSdkEnv.getAppContext();
        if (context == null || !URLUtil.isNetworkUrl(url)) {
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, null));
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
