/*
 * Base for tracers that write into a named cache directory, pruning files by age whenever a file
 * is requested. The expiry is 30 days in debuggable builds and 3 days otherwise, and
 * setExpiryMillis replaces it for later calls.
 */
package zalrenix;

import android.content.Context;

import java.io.File;
import java.io.FileFilter;
import java.util.concurrent.TimeUnit;

public abstract class TimedFileCache extends TraceUtils {
    private final Object lock = new Object();
    private final Context context;
    private final String name;
    private final String cacheDirName;
    private long expiryMillis;

    public TimedFileCache(Context context, String name, String cacheDirName) {
        // Requires a non-null context, and only its application context is kept.
        this.context = context.getApplicationContext();
        this.name = name;
        this.cacheDirName = cacheDirName;
        this.expiryMillis = DebugState.isDebuggable(this.context)? TimeUnit.DAYS.toMillis(30) : TimeUnit.DAYS.toMillis(3);
    }

    public final String getCachePath() {
        return getDebugFile(context, cacheDirName);
    }

    public final void setExpiryMillis(long duration) {
        this.expiryMillis = duration;
    }

    protected final Context getContext() {
        return  context;
    }

    /**
     * Returns null when no cache path exists. Otherwise each call first deletes files older than
     * the expiry: with 3 days (259,200,000 ms), a file modified 4 days ago goes and one modified 2
     * days ago stays. A negative expiry passes no filter. The directory is then created if needed,
     * and the named file inside it is returned but not created.
     */
    protected final File getCacheFile(String fileName) {
        File cache = null;
        String cachePath = getCachePath();
        if (cachePath != null) {
            cache = new File(cachePath);
            final long now = System.currentTimeMillis();
            final long expiry = this.expiryMillis;
            FileUtils2.deleteFilesMatching(cache, expiry >= 0L? new FileFilter() {
                        @Override
                        public boolean accept(File file) {
                            final long lastModified = file.lastModified();
                            return now - lastModified > expiry;
                        }
                    } : null);
            FileUtils2.ensureDirectory(cache);
            cache = new File(cache, fileName);
        }
        return cache;
    }

}
