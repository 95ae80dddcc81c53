/*
 * Counts crashes across launches and decides when to enter safe mode. init installs a default
 * uncaught-exception handler that wraps each Java crash in a CrashReport and passes it to
 * recordCrash. recordCrash stores a timestamped record through SafeModePrefs, then asks
 * isNeedEnterSafeMode, which compares the records within the configured time window against the
 * threshold. In safe mode the registered CrashCallback gets the report when the app is visible;
 * otherwise the app is told to exit. The boolean result tells the handler whether to skip the
 * previous handler.
 */
package zalrenix;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.component.safemode.CrashRecord;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

public class SafeModeManager2 implements CrashListener
{

    private Context context;
    private SafeModePrefs.SafeModeConfig config;
    private CrashListener.CrashCallback listener;
    /**
     * Makes the handler install happen at most once per instance, even across threads.
     */
    private AtomicBoolean handlerInstalled = new AtomicBoolean(false);
    /**
     * Read and set under the class lock in recordCrash. The first crash is recorded; later ones
     * only re-check the threshold.
     */
    private boolean crashHandled = false;
    /**
     * Lets the handler process only the first exception; later ones return without reaching the
     * previous handler.
     */
    private AtomicBoolean hasCrashed = new AtomicBoolean(false);

    public SafeModeManager2(Context context)
    {
        this.context = context;
    }

    /**
     * Returns false without installing anything when the current process name equals the config's
     * channel. Otherwise it installs once and returns true, and later calls neither reinstall nor
     * replace the stored config. config must not be null, since getChannel is called on it.
     */
    public boolean init(Context context, SafeModePrefs.SafeModeConfig config)
    {
        assert config != null;
        boolean isConfiguredProcess = TextUtils.equals(config.getChannel(), ProcessUtils.getProcessName(context));
        if (isConfiguredProcess)
        {
            return false;
        }
        if (!handlerInstalled.getAndSet(true))
        {
            this.config = config;
            enableCrashRecord(context);
            installUncaughtHandler();
        }
        return true;
    }

    private void enableCrashRecord(Context context)
    {
        SafeModePrefs.setCrashRecordEnabled(context, true);
    }

    private void installUncaughtHandler()
    {
        // Captures the previous default handler so crashes that safe mode does not take still
        // reach it.
        final Thread.UncaughtExceptionHandler previousUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler()
        {
            @Override
            public void uncaughtException(Thread thread, Throwable ex)
            {
                Logger3.info("safe_mode", "uncaughtException mHasCrashed=" + hasCrashed);
                if (!hasCrashed.getAndSet(true))
                {
                    boolean safeModeCallbackCalled;
                    try
                    {
                        CrashReport crashReport = new CrashReport("JAVA_CRASH");
                        crashReport.setCause(ex);

                        // If recording throws, the crash goes straight to the previous handler.
                        safeModeCallbackCalled = recordCrash(crashReport);
                    }
                    catch (Throwable throwable)
                    {
                        if (previousUncaughtExceptionHandler != null)
                        {
                            previousUncaughtExceptionHandler.uncaughtException(thread, ex);
                        }
                        return;
                    }
                    // When the callback took the crash, the previous handler is skipped; otherwise
                    // it gets the exception.
                    if (!safeModeCallbackCalled)
                    {
                        if (previousUncaughtExceptionHandler != null)
                        {
                            previousUncaughtExceptionHandler.uncaughtException(thread, ex);
                        }
                    }
                }
            }
        });
    }

    /**
     * On the first crash, returns true only when safe mode is needed, the app is visible and a
     * callback is set. On later crashes, it returns true when safe mode is needed and the app is
     * visible. Runs under the class lock, so concurrent reports run one at a time.
     */
    public boolean recordCrash(CrashReport crashReport)
    {
        synchronized (SafeModeManager2.class)
        {
            boolean retVal = false;

            // Recording counts as enabled when the flag was never written.
            if (SafeModePrefs.isCrashRecordEnabled(context))
            {
                if (!crashHandled)
                {
                    crashHandled = true;
                    // The crash is saved before the check, so it counts toward the threshold. With
                    // threshold 3, two earlier crashes inside the window plus this one enter safe
                    // mode.
                    saveCrash(crashReport);

                    boolean isNeedEnterSafeMode = isNeedEnterSafeMode();
                    Logger3.info("safe_mode", "recordCrash type=" + crashReport.getType() + " isNeedEnterSafeMode=" + isNeedEnterSafeMode);
                    if (isNeedEnterSafeMode)
                    {
                        final boolean isForeground = ProcessUtils.isAppVisible(context);
                        CrashCallback safeModeCrashCallback = this.listener;
                        Logger3.info("safe_mode", "recordCrash isForeground=" + isForeground);

                        if (isForeground && safeModeCrashCallback != null)
                        {
                            safeModeCrashCallback.onCrash(crashReport);
                            retVal = true;
                            // After the callback, clears the directory named by the config's
                            // channel.
                            AppContext.getInstance().clearDirectory(config.getChannel());
                        }
                        else
                        {
                            AppContext.getInstance().exitApp();
                        }

                        try
                        {
                            // Holds the crashing thread, and the class lock, for 10 s, which also
                            // blocks any other recordCrash call for that time.
                            Thread.sleep(10000);
                        }
                        catch (InterruptedException e)
                        {
                            Logger3.error("safe_mode", "recordCrash sleep e=" + e.getMessage());
                        }
                    }
                }
                else
                {
                    // For later crashes nothing is saved.
                    if (isNeedEnterSafeMode() && ProcessUtils.isAppVisible(context))
                    {
                        retVal = true;
                    }
                }
            }
            Logger3.info("safe_mode", "recordCrash result=" + retVal);
            return retVal;
        }
    }

    public void setListener(CrashCallback listener)
    {
        this.listener = listener;
    }

    /**
     * Counts records no older than the window; older ones are removed only from this loaded copy,
     * and nothing is written back here. With a window of 600000 ms and threshold 3, records from
     * 1, 5 and 20 minutes ago count 2 and return false.
     */
    private boolean isNeedEnterSafeMode()
    {
        boolean ret = false;
        ArrayList<CrashRecord> crashRecords = SafeModePrefs.getCrashRecords(context);
        // Returns false when nothing is stored or init has not set config.
        if (crashRecords != null && config != null)
        {
            long currentTime = System.currentTimeMillis();
            int recentCrashCount = 0;
            Iterator<CrashRecord> iterator = crashRecords.iterator();
            while (iterator.hasNext())
            {
                CrashRecord crashRecord = iterator.next();
                if ((currentTime - crashRecord.timestamp) <= config.getTimeWindowMs())
                {
                    recentCrashCount++;
                }
                else
                {
                    iterator.remove();
                }
            }
            if (recentCrashCount >= config.getCrashThreshold())
            {
                ret = true;
            }
            Log.i("safe_mode", "isNeedEnterSafeMode count=" + recentCrashCount + " threshold=" + config.getCrashThreshold()
                    + " needEnterSafeMode=" + ret);
        }
        return ret;
    }

    /**
     * Loads the stored list or starts an empty one, appends a record of the report type and the
     * current time, and writes the whole list back.
     */
    private void saveCrash(CrashReport crashReport)
    {
        ArrayList<CrashRecord> crashRecords = SafeModePrefs.getCrashRecords(context);
        CrashRecord crashRecord = new CrashRecord(crashReport.getType(), System.currentTimeMillis());
        if (crashRecords == null)
        {
            crashRecords = new ArrayList<CrashRecord>();
        }
        crashRecords.add(crashRecord);
        SafeModePrefs.saveCrashRecords(context, crashRecords);
    }
}
