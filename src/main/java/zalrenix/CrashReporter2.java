/*
 * Process-wide crash hook. init stores the application context once, and handleThrowable first
 * passes each throwable to OomMonitor.dumpIfOom. Then, unless the optional filter intercepts it,
 * an out-of-memory throwable triggers garbage collection. Before init nothing is recorded, but the
 * collection step still runs.
 */
package zalrenix;

import android.content.Context;

public final class CrashReporter2 {
    public static CrashReporter2 getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public interface ExceptionFilter {
        boolean interceptThrowable(Throwable throwable);
    }

    static final class InstanceHolder {
        static final CrashReporter2 INSTANCE = new CrashReporter2();
    }

    private volatile Context appContext;
    private volatile ExceptionFilter exceptionFilter;

    private CrashReporter2() {

    }

    /**
     * Returns true for any non-null context, even when one is already kept; double-checked locking
     * on the volatile field keeps only the first application context.
     */
    public boolean init(Context context) {
        boolean result = false;
        if (context != null) {
            result = true;
            if (appContext == null) {
                synchronized (this) {
                    if (appContext == null) {
                        appContext = context.getApplicationContext();
                    }
                }
            }
        }
        return result;
    }

    public void handleThrowable(Throwable throwable) {
        if (throwable != null) {
            recordThrowable(throwable);
            ExceptionFilter filter = exceptionFilter;
            // The filter decides only about collection: recording has already happened above, so
            // an intercepted throwable still reaches OomMonitor.
            if ((filter == null || !filter.interceptThrowable(throwable))
                    && OomMonitor.isOomThrowable(throwable)) {
                triggerGc(throwable);
            }
        }
    }

    public void setExceptionFilter(ExceptionFilter exceptionFilter) {
        this.exceptionFilter = exceptionFilter;
    }

    private void recordThrowable(Throwable throwable) {
        Context context = appContext;
        if (context != null) {
            OomMonitor.getInstance(context).dumpIfOom(throwable);
        }
    }

    private void triggerGc(Throwable throwable) {
        System.gc();
        System.gc();
    }
}
