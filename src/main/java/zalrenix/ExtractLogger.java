package zalrenix;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.util.Locale;

/**
 * Loads a native library for DownloadUtils3: first through the system loader, else by copying it
 * out of the APK (LibraryExtractor) into the app's "lib" dir and loading that copy. log() writes
 * the installer's progress messages.
 */
public class ExtractLogger {
    private static final String TAG = "ExtractLogger";
    private final DownloadUtils3.Downloader2 installer = new LibraryExtractor();

    /**
     * @param version appended to the extracted file's name when not null
     * @param callback told of the result; when null, a failure is thrown to the caller
     */
    public void download(Context context, String libName, String version, DownloadUtils3.DownloadCallback callback) {
        try {
            try {
                System.loadLibrary(libName);
            } catch (UnsatisfiedLinkError e) {
                String mapped = System.mapLibraryName(libName);
                File dest = new File(context.getDir("lib", Context.MODE_PRIVATE), version == null ? mapped : mapped + "." + version);
                if (!dest.exists()) {
                    log("%s not loadable (%s), extracting it from the APK", libName, e.getMessage());
                    installer.execute(context, Build.SUPPORTED_ABIS, mapped, dest, this);
                }
                System.load(dest.getAbsolutePath());
            }
            log("%s loaded", libName);
            if (callback != null) {
                callback.onSuccess();
            }
        } catch (Throwable t) {
            if (callback == null) {
                throw t;
            }
            callback.onError(t);
        }
    }

    public void log(String format, Object... args) {
        Logger3.info(TAG, String.format(Locale.US, format, args));
    }
}
