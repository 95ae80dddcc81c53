/*
 * Installs itself as the process-wide default uncaught exception handler, writes a crash report,
 * then hands the crash to the handler it replaced or ends the process. install records the
 * previous default handler as the delegate before taking its place. uncaughtException then runs an
 * optional interceptor, dumpCrash and CrashReporter2, and finally delegateException or
 * killProcess. The report is built in a string printer and written to logcat and to a timestamped
 * file in the base class's cache directory, followed by recent logcat output. Build.MODEL is read
 * through an AspectJ join point, so the read passes through DeviceIdAspect.
 */
package zalrenix;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.util.Printer;

import com.tencent.component.privacy.aop.DeviceIdAspect;

import java.io.File;

public class CrashTracer extends TimedFileCache
    implements Thread.UncaughtExceptionHandler
{
    private static JoinPoint.StaticPart modelStaticPart;

    /**
     * Runs before the field initializers below, so the join point static part exists before any
     * instance is created.
     */
    static
    {
        initJoinPoints();
    }

    /**
     * Default handler at the moment this class was initialized; delegateException falls back to it
     * when no delegate was recorded.
     */
    private static final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    /**
     * Lazy holder whose create builds the tracer from the Context passed to getInstance.
     */
    private static LazySingleton<CrashTracer, Context> instances = new LazySingleton()
    {
        @Override
        protected Object create(Object paramObject)
        {
            return newTracer((Context) paramObject);
        }

        protected CrashTracer newTracer(Context paramContext)
        {
            return new CrashTracer(paramContext);
        }
    };
    /**
     * Set on the first entry to uncaughtException and never cleared, so a crash raised while
     * handling, or any later one, returns at once without delegating or killing the process.
     */
    private volatile boolean handling = false;
    private volatile PackageInfo packageInfo;
    private volatile CrashTracer.CrashInterceptor interceptor;
    /**
     * Handler that was the default before install; setDelegate keeps this tracer out of it.
     */
    private volatile Thread.UncaughtExceptionHandler delegateHandler;

    // Static part of the join point for reading Build.MODEL, used by the privacy aspect
    private static void initJoinPoints()
    {
        Factory localFactory = new Factory("UncaughtExceptionTracer.java", CrashTracer.class);
        // Describes the field-get of Build.MODEL; printHeader builds a fresh join point from it
        // for each report.
        modelStaticPart = localFactory.makeSJP("field-get", localFactory.makeFieldSig("19", "MODEL", "android.os.Build", "java.lang.String"), 175);
    }

    private CrashTracer(Context paramContext)
    {
        super(paramContext, "UncaughtExceptionTracer", "crash");
    }

    public void install()
    {
        // Checked once without the lock and again inside it, so concurrent install calls register
        // the tracer only once and never record it as its own delegate.
        if (this != Thread.getDefaultUncaughtExceptionHandler())
        {
            synchronized (this)
            {
                Thread.UncaughtExceptionHandler localUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                if (this != localUncaughtExceptionHandler)
                {
                    // The previous handler must be saved before it is replaced, otherwise crashes
                    // could no longer be passed on to it.
                    setDelegate(localUncaughtExceptionHandler);
                    Thread.setDefaultUncaughtExceptionHandler(this);
                }
            }
        }
    }

    public void uncaughtException(Thread paramThread, Throwable paramThrowable)
    {
        if (this.handling)
            return;
        this.handling = true;
        // Failures while dumping or reporting are swallowed so the crash is still delegated or the
        // process still ends.
        try
        {
            // Read once into a local so a concurrent change cannot swap the interceptor between
            // the null check and the call; if it returns true the crash counts as consumed and
            // nothing below runs.
            CrashTracer.CrashInterceptor localInterceptor = this.interceptor;
            if ((localInterceptor != null) && (localInterceptor.intercept(paramThread, paramThrowable)))
                return;
            dumpCrash(paramThread, paramThrowable);
            CrashReporter2.getInstance().handleThrowable(paramThrowable);
        }
        catch (Throwable localThrowable)
        {
        }
        try
        {
            // true means a delegate took the crash and the process is left to it; false means no
            // usable handler exists and the process is killed here, as it also is when the
            // delegate throws.
            if (delegateException(paramThread, paramThrowable))
                return;
        }
        catch (Throwable localThrowable)
        {
            killProcess();
            return;
        }
        killProcess();
    }

    protected void dumpCrash(Thread paramThread, Throwable paramThrowable)
    {
        // Name is the current time in this pattern plus .log; a null file leaves slot 1 empty, and
        // MultiPrinter skips null slots, so the report then goes only to logcat.
        File localFile = getCacheFile(DateFormatter.format("yyyy-MM-dd_HH-mm-ss.SSS") + ".log");
        TraceUtils.ClosablePrinter[] arrayOfClosablePrinter = new TraceUtils.ClosablePrinter[2];
        arrayOfClosablePrinter[0] = new TraceUtils.LogcatPrinter(6, "UncaughtExceptionTracer");
        if (localFile != null)
        {
            TraceUtils.FilePrinter localFilePrinter = new TraceUtils.FilePrinter(localFile);
            arrayOfClosablePrinter[1] = localFilePrinter;
        }
        try
        {
            // Crash line, stack trace, header and memory stats are gathered in memory first and
            // emitted with one println to every printer; logcat output is then written straight
            // through the multi-printer.
            TraceUtils.StringPrinter localStringPrinter = new TraceUtils.StringPrinter();
            printLine(localStringPrinter, "FATAL EXCEPTION: " + paramThread.getName());
            printStackTrace(localStringPrinter, paramThrowable);
            printLine(localStringPrinter, "");
            printHeader(localStringPrinter, paramThread);
            printLine(localStringPrinter, "\nMemory:");
            printMemory(localStringPrinter);
            TraceUtils.MultiPrinter localMultiPrinter = new TraceUtils.MultiPrinter(arrayOfClosablePrinter);
            printLine(localMultiPrinter, localStringPrinter.toString());
            printLine(localMultiPrinter, "\nLogcat:");
            printLogcat(localMultiPrinter);
        }
        catch (Throwable localThrowable)
        {
            // A failure while building or writing the report is only logged at debug level; the
            // finally block still closes both printer slots.
            Log.d("UncaughtExceptionTracer", "fail to handle uncaught exception: " + paramThrowable.getMessage(), localThrowable);
        }
        finally
        {
            for (TraceUtils.ClosablePrinter localClosablePrinter : arrayOfClosablePrinter)
                IoUtils.closeQuietly(localClosablePrinter);
        }
    }

    private void setDelegate(Thread.UncaughtExceptionHandler paramUncaughtExceptionHandler)
    {
        // Rejecting this tracer keeps delegateException from calling back into itself in a loop.
        if (paramUncaughtExceptionHandler != this)
            this.delegateHandler = paramUncaughtExceptionHandler;
    }

    private boolean delegateException(Thread paramThread, Throwable paramThrowable)
    {
        Thread.UncaughtExceptionHandler localUncaughtExceptionHandler = this.delegateHandler;
        // Cases: a delegate that is null or this tracer gives way to defaultHandler; if that is
        // also null or this tracer, false is returned and the caller kills the process.
        if ((localUncaughtExceptionHandler == null) || (localUncaughtExceptionHandler == this))
            localUncaughtExceptionHandler = defaultHandler;
        if ((localUncaughtExceptionHandler != null) && (localUncaughtExceptionHandler != this))
        {
            localUncaughtExceptionHandler.uncaughtException(paramThread, paramThrowable);
            return true;
        }
        return false;
    }

    private void printLine(Printer paramPrinter, String paramString)
    {
        paramPrinter.println(paramString);
    }

    private void printHeader(Printer paramPrinter, Thread paramThread)
    {
        PackageInfo localPackageInfo = getPackageInfo3();
        paramPrinter.println(DateFormatter.now());
        // Prints name|code, for example Version: 1.2|12, or null|null when the package info could
        // not be read.
        paramPrinter.println("Version: " + (localPackageInfo != null ? localPackageInfo.versionName : null) + "|" + (localPackageInfo != null ? Integer.valueOf(localPackageInfo.versionCode) : null));
        // Build.MODEL is read through the privacy aspect
        JoinPoint localJoinPoint = Factory.makeJP(modelStaticPart, this, null);
        DeviceIdAspect.SettingsSecure localSettingsSecure = DeviceIdAspect.SettingsSecure.aspectOf();
        Object[] arrayOfObject = { this, localJoinPoint };
        // The aspect receives a closure holding this tracer and the join point; running it ends in
        // getModel, and whatever the aspect returns is printed.
        paramPrinter.println("Model: " + localSettingsSecure.aopGetBuildModel(new BuildModelClosure(arrayOfObject).linkClosureAndJoinPoint(4096)));
        paramPrinter.println("Android: " + Build.VERSION.SDK_INT);
        paramPrinter.println("UID: " + android.os.Process.myUid());
        paramPrinter.println("PID: " + android.os.Process.myPid());
        paramPrinter.println("Process: " + ProcessUtils.getProcessName(getContext()));
        paramPrinter.println("Thread: " + (paramThread != null ? paramThread.getName() : null));
        // Two flags: whether the app is visible, then whether a foreground service process exists.
        paramPrinter.println("Foreground: " + ProcessUtils.isAppVisible(getContext()) + "|" + ProcessUtils.hasForegroundServiceProcess(getContext()));
    }

    /**
     * Actual Build.MODEL read, reached through BuildModelClosure.run; both parameters are unused.
     */
    static final String getModel(CrashTracer paramCrashTracer, JoinPoint paramJoinPoint)
    {
        return Build.MODEL;
    }

    private void printStackTrace(Printer paramPrinter, Throwable paramThrowable)
    {
        paramPrinter.println(Log.getStackTraceString(paramThrowable));
    }

    private void printMemory(Printer paramPrinter)
    {
        MemoryUtils.dumpMemoryStats(getContext(), paramPrinter);
    }

    private void printLogcat(Printer paramPrinter)
    {
        paramPrinter.println(LogReader.getLogcat(getContext(), 200000, false));
    }

    private PackageInfo getPackageInfo3()
    {
        // Double-checked lazy load; if the package name is not found the field stays null and the
        // next call tries again.
        if (this.packageInfo == null)
        {
            synchronized (this)
            {
                if (this.packageInfo == null)
                {
                    try
                    {
                        Context localContext = getContext();
                        this.packageInfo = localContext.getPackageManager().getPackageInfo(localContext.getPackageName(), 0);
                    }
                    catch (PackageManager.NameNotFoundException localNameNotFoundException)
                    {
                    }
                }
            }
        }
        return this.packageInfo;
    }

    private static void killProcess()
    {
        // Used when no delegate took the crash or when delegation threw.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
    }

    public static CrashTracer getInstance(Context paramContext)
    {
        return instances.get(paramContext);
    }

    /**
     * Hook consulted first in uncaughtException; returning true suppresses dumping, reporting,
     * delegation and process exit for that crash.
     */
    public static abstract interface CrashInterceptor
    {
        public abstract boolean intercept(Thread paramThread, Throwable paramThrowable);
    }
}
