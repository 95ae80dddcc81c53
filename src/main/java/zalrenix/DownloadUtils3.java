/*
 * Starts a download of a named catalog by giving each request to a new ExtractLogger, and declares
 * the callback and storage interfaces that this download flow uses.
 */
package zalrenix;

import android.content.Context;

import java.io.File;

public class DownloadUtils3 {

    /**
     * Passes null for both the URL string and the callback, so no result is reported back.
     */
    public static void download(Context context, String catalogName) {
        downloadWithCallback(context, catalogName, null, null);
    }

    /**
     * Each call builds its own ExtractLogger instance.
     */
    public static void downloadWithCallback(Context context, String catalogName, String urls, DownloadCallback callback) {
        ExtractLogger dl = new ExtractLogger();
        dl.download(context, catalogName, urls, callback);
    }

    public static interface CacheStore {
        void add(String paramString);

        void remove(String paramString);

        String[] list();

        String get(String paramString);

        String getPath(String paramString);
    }

    public static interface Downloader2 {
        void execute(Context context, String[] urls, String idKey, File dest, ExtractLogger callback);
    }

    public static interface DownloadCallback {
        void onSuccess();

        void onError(Throwable th);
    }

    public static interface ResultListener {
        void onFinish(String content);
    }

}
