/*
 * Dumps the heap to an .hprof file when given an OutOfMemoryError or InflateException, storing the
 * dumps in the timed cache directory set up by the base class. One instance is held in a lazy
 * holder, and how long files are kept depends on whether the app is debuggable.
 */
package zalrenix;

import android.content.Context;
import android.os.Debug;
import android.view.InflateException;

import java.io.File;

public final class OomMonitor extends TimedFileCache
{
    private static final LazySingleton<OomMonitor, Context> instances;
    private boolean enabled = true;

    static
    {
        instances = new LazySingleton()
        {
            @Override
            protected Object create(Object paramObject)
            {
                return newMonitor((Context) paramObject);
            }

            protected OomMonitor newMonitor(Context paramContext)
            {
                return new OomMonitor(paramContext);
            }
        };
    }

    private OomMonitor(Context paramContext)
    {
        super(paramContext, "OOMUtils", "oom");
        long l;
        // 24 × 3,600,000 ms is one day, so dumps expire after one day normally and after three
        // days in a debuggable build.
        if (!DebugState.isDebuggable(paramContext))
            l = 1L * (24L * (3600000L));
        else
            l = 3L * (24L * (3600000L));
        setExpiryMillis(l);
    }

    public boolean dumpIfOom(Throwable throwable)
    {
        if (!this.enabled)
        {
            return false;
        }
        return dumpHeap(throwable);
    }

    private boolean dumpHeap(Throwable throwable)
    {
        // A null or non-qualifying throwable returns false without logging or dumping.
        if ((throwable == null) || (!isOomThrowable(throwable)))
            return false;
        try
        {
            Logger3.warn("OOMUtils", "OOM occurs in " + getContext().getPackageName(), throwable);
            // Name combines the time pattern, '#' and the throwable's simple name, ending for
            // example in #OutOfMemoryError.hprof.
            File localFile = getCacheFile(DateFormatter.format("yyyy-MM-dd_HH-mm-ss.SSS") + "#" + throwable.getClass().getSimpleName() + ".hprof");
            // The dump is skipped when no file is available or its directory cannot be created,
            // yet true is still returned.
            if ((localFile != null) && (FileUtils2.ensureDirectory(localFile.getParentFile())))
                Debug.dumpHprofData(localFile.getAbsolutePath());
            if (DebugState.isDebuggable(getContext()))
                ToastUtils.showToast(getContext(), "OOM occurs!!!");
            return true;
        }
        catch (Throwable localThrowable)
        {
            Logger3.warn("OOMUtils", "fail to dump hprof", localThrowable);
        }
        // Reached only when the dump path throws; the throwable still qualified, so the result
        // stays true.
        return true;
    }

    public static boolean isOomThrowable(Throwable throwable)
    {
        return (throwable != null) && ((throwable instanceof OutOfMemoryError) || ((throwable instanceof InflateException)));
    }

    public static OomMonitor getInstance(Context paramContext)
    {
        return instances.get(paramContext);
    }
}
