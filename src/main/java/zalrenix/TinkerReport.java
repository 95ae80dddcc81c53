/*
 * Turns hotfix patch lifecycle events into report events that carry a numeric result code. Most
 * public entry points map a state or error value to a code through a switch, where unmapped values
 * give -1, and pass it to reportLoad or reportApply. Those paths, like the download, get-patch and
 * retry reports, all end in sendHotfixReport under a command name. Load reports are posted to the
 * main thread and dropped when no patch info exists, and some reports are delayed by three
 * seconds. After a patch is applied in the main process, the patch details are logged and a load
 * statistic is sent when the day or the value changes.
 */
package zalrenix;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

import java.io.File;

public class TinkerReport
{
    /**
     * Each known load error code maps to its own report code, and any other value reports -1. The
     * report goes through reportLoad, so it is skipped when no patch info is present.
     */
    public static void reportLoadFailure(int errorCode)
    {
        int commID = -1;

        switch (errorCode)
        {
            case -1:
                commID = 350;
                break;
            case -3:
                commID = 351;
                break;
            case -4:
                commID = 352;
                break;
            case -5:
                commID = 353;
                break;
            case -6:
                commID = 354;
                break;
            case -7:
                commID = 355;
                break;
            case -2:
                commID = 356;
                break;
            case -8:
                commID = 357;
                break;
            case -9:
                commID = 358;
                break;
        }
        reportLoad(commID, 0L, null);
    }

    public static void reportPatchApplied(boolean success, long timeCost)
    {
        // Only a successful apply sends a load report with its time cost. The statistics below run
        // whether or not the apply succeeded, but only in the main process.
        if (success)
        {
            reportLoad(0, timeCost, null);
        }
        if (ProcessUtils.isMainProcess(AppContext.getInstance().getApplication()))
        {
            // Posting to the main thread lets reportLoadedPatchStats call the @MainThread
            // reportLoadStatistics directly when a patch is loaded.
            MainThreadUtils.postToMain(new Runnable()
            {
                public void run()
                {
                    TinkerReport.reportPatchInfo();
                    TinkerReport.reportLoadedPatchStats();
                }
            });
        }
    }

    public static void reportPatchSkipped()
    {
        reportLoad(309, 0L, null);
    }

    public static void reportDownloadState(int state)
    {
        int commID = -1;

        switch (state) {
            case 3:
                commID = 303;
                break;
            case 5:
                commID = 304;
                break;
            case 1:
                commID = 305;
                break;
            case 2:
                commID = 306;
                break;
            case 4:
                commID = 307;
                break;
            case 6:
                commID = 308;
                break;
        }
        reportLoad(commID, 0L, null);
    }

    public static void reportPatchCheckState(int state)
    {
        int commID = -1;

        switch (state) {
            case 3:
                commID = 300;
                break;
            case 5:
                commID = 301;
                break;
            case 6:
                commID = 302;
                break;
        }
        reportLoad(commID, 0L, null);
    }

    public static void reportLoadException(Throwable throwable, int errorCode)
    {
        int commID = -1;
        // check failures are reported without the stack trace
        boolean simpleLog = false;

        // Only -2 and -3 split check failures from reflection failures, by searching the exception
        // message. The codes -1 and -4, and any other code, take the stack-trace path.
        switch (errorCode) {
            case -1:
                commID = 250;
                break;
            case -2:
                if (throwable.getMessage().contains("checkDexInstall failed")) {
                    commID = 253;
                    PatchLog.error("Tinker.TinkerReport", "tinker dex check fail:" + throwable.getMessage());
                    simpleLog = true;
                } else {
                    commID = 252;
                    PatchLog.error("Tinker.TinkerReport", "tinker dex reflect fail:" + throwable.getMessage());
                }
                break;
            case -3:
                if (throwable.getMessage().contains("checkResInstall failed")) {
                    commID = 255;
                    PatchLog.error("Tinker.TinkerReport", "tinker res check fail:" + throwable.getMessage());
                    simpleLog = true;
                } else {
                    commID = 254;
                    PatchLog.error("Tinker.TinkerReport", "tinker res reflect fail:" + throwable.getMessage());
                }
                break;
            case -4:
                commID = 251;
                break;
        }

        if (simpleLog)
        {
            reportLoad(commID, 0L, null);
        }
        else
        {
            // This branch logs the throwable itself and sends a trimmed stack trace as the report
            // detail.
            Logger3.debug("Tinker.TinkerReport", new StringBuilder().append("onLoadException() called with: errorCode = [").append(errorCode).append("]").toString(), throwable);
            reportLoad(commID, 0L, PatchUtils.getCleanStackTrace(throwable));
        }
    }

    public static void reportPatchLoaded()
    {
        if (ShareTinkerInternals.a())
        {
            reportLoad(9, 0L, null);
        }
        else
        {
            reportLoad(8, 0L, null);
        }
    }

    public static void reportDelayedPatchError(int error)
    {
        int commID = -1;

        switch (error) {
            case -1:
                commID = 71;
                break;
            case -2:
                commID = 74;
                break;
            case -3:
                commID = 72;
                break;
            case -4:
                commID = 73;
                break;
            case -5:
                commID = 75;
                break;
            case -6:
                commID = 76;
                break;
            case -7:
                commID = 78;
                break;
            case -8:
                commID = 77;
                break;
            case -9:
                commID = 79;
                break;
            case -11:
                commID = 80;
                break;
        }

        // A separate local is needed because commID is reassigned in the switch. A reassigned
        // variable is not effectively final, so the anonymous Runnable cannot capture it.
        int finalCommID = commID;

        // The code is sent three seconds later on the main thread, through the apply command
        // rather than the load command.
        MainThreadUtils.postDelayedToMain(
                new Runnable()
                {
                    public void run()
                    {
                        TinkerReport.reportApply(finalCommID, 0L, null);
                    }
                }
                , 3000L);
    }

    public static void reportCrash(Throwable throwable)
    {
        reportApply(121, 0L, PatchUtils.getCleanStackTrace(throwable));
    }

    public static void reportPatchStart()
    {
        reportApply(122, 0L, null);
    }

    public static void reportSuccess()
    {
        reportApply(180, 0L, null);
    }

    public static void reportRecoverState(int state)
    {
        int commID = -1;

        switch (state) {
            case 1:
                commID = 181;
                break;
            case 3:
                commID = 182;
                break;
            case 5:
                commID = 183;
                break;
            case 6:
                commID = 184;
                break;
        }
        reportApply(commID, 0L, null);
    }

    public static void reportApplyTime(long timeCost, boolean success)
    {
        // A failed apply sends nothing here; only the cost is logged.
        if (success)
        {
            reportApply(0, timeCost, null);
        }
        PatchLog.info("Tinker.TinkerReport", "hp_report report apply cost = %d", timeCost);
    }

    public static void reportIdle()
    {
    }

    /**
     * The stage is logged before it is mapped, so unmapped stages still appear in the log even
     * though they are reported as -1.
     */
    public static void reportPackageCheckFailed(int stage)
    {
        int commID = -1;

        PatchLog.info("Tinker.TinkerReport", "hp_report package check failed, error = %d", stage);

        switch (stage) {
            case -1:
                commID = 150;
                break;
            case -3:
                commID = 151;
                break;
            case -4:
                commID = 152;
                break;
            case -5:
                commID = 153;
                break;
            case -6:
                commID = 154;
                break;
            case -2:
                commID = 155;
                break;
            case -7:
                commID = 156;
                break;
            case -8:
                commID = 157;
                break;
            case -9:
                commID = 158;
                break;
        }
        reportApply(commID, 0L, null);
    }

    public static void reportLoadError(Throwable throwable)
    {
        reportApply(120, 0L, PatchUtils.getCleanStackTrace(throwable));
    }

    /**
     * Sends load code 7 after three seconds. Like every load report, it is dropped if no patch
     * info exists by then.
     */
    public static void reportDelayedLoad()
    {
        MainThreadUtils.postDelayedToMain(
                new Runnable()
                {
                    public void run()
                    {
                        TinkerReport.reportLoad(7, 0L, null);
                    }
                }
                , 3000L);
    }

    /**
     * Sent three seconds later under its own command, with result 0 and no force flag.
     */
    public static void reportRetry()
    {
        MainThreadUtils.postDelayedToMain(
                new Runnable()
                {
                    public void run()
                    {
                        TinkerReport.sendHotfixReport("hotfix.retry", 0, 0, null, false);
                    }
                }
                , 3000L);
    }

    public static void reportGetPatch(boolean success, @Nullable String error)
    {
        // A failure is sent as result 1 with the force flag set; a success is sent as 0 without
        // it.
        sendHotfixReport("hotfix.get_patch", success ? 0 : 1, 0, error, !success);
    }

    public static void reportDownload(int result, long timeCost, @Nullable String error)
    {
        // The long cost is cast to int, so a value above Integer.MAX_VALUE wraps. Any non-zero
        // result is forced.
        sendHotfixReport("hotfix.download", result, (int)timeCost, error, result != 0);
    }

    private static void reportApply(int result, long timeCost, @Nullable String error)
    {
        sendHotfixReport("hotfix.apply", result, (int)timeCost, error, result != 0);
    }

    /**
     * Reads the patch info on the main thread at send time and sends only when at least one of its
     * two parts is non-empty. The parameters are final so the anonymous Runnable can capture them.
     */
    private static void reportLoad(final int result, final long timeCost, @Nullable final String error)
    {
        MainThreadUtils.postToMain(new Runnable()
        {
            public void run()
            {
                Pair patchInfo = PatchUtils.getPatchInfo();
                if ((!TextUtils.isEmpty((CharSequence)patchInfo.first)) || (!TextUtils.isEmpty((CharSequence)patchInfo.second)))
                {
                    TinkerReport.sendHotfixReport("hotfix.load", result, (int)timeCost, error, result != 0);
                }
            }
        });
    }

    @SuppressLint({"WrongThread"})
    private static void reportLoadedPatchStats()
    {
        final Application app = AppContext.getInstance().getApplication();
        PatchManager tinker = PatchManager.getInstance(app);
        if (tinker.isPatchLoaded())
        {
            reportLoadStatistics(getTinkerId());
        }
        else
        {
            final File patch = tinker.getPatchFile();
            AppContext.getInstance().getExecutor().submit(new Runnable()
            {
                public void run()
                {
                    final int validPatch = TinkerReport.checkPatchState(patch);
                    MainThreadUtils.runOnMain(new Runnable()
                    {
                        public void run()
                        {
                            TinkerReport.reportLoadStatistics(validPatch);
                        }
                    });
                }
            });
        }
    }

    @MainThread
    private static void reportLoadStatistics(final int stat)
    {
        // The day boundary uses server time from TimeCheckManager, not the device clock.
        long now = TimeCheckManager.getInstance().getServerTimeMillis();
        SharedPreferences prefs = AppContext.getInstance().getPreferenceProvider().getPreferences();
        int lastStat = prefs.getInt("hotfix_report_stat", 0);
        long lastTime = prefs.getLong("hotfix_report_time", 0L);
        // The same stat on the same day is skipped, while a new day or a different stat is sent.
        // Because a stored 0 counts as unset, a stat of 0 is sent on every call.
        boolean shouldReport = (lastStat == 0) || (lastTime == 0L) || (!DateUtil.isSameDay(lastTime, now)) || (stat != lastStat);

        Logger3.info("Tinker.TinkerReport", "doReportTinkerLoadStatics: shouldReport=" + shouldReport);
        if (shouldReport)
        {
            // Negative stats, which come from the error results of checkPatchState or getTinkerId,
            // are forced.
            sendHotfixReport("hotfix.stat", stat, 0, null, stat >= 0 ? false : true);
            // Stat and time are stored only after a send, so a skipped call leaves the earlier
            // record in place.
            prefs.edit().putInt("hotfix_report_stat", stat).putLong("hotfix_report_time", now).apply();
        }
    }

    /**
     * Packs the values into the extras of a ReportEvent for the log reporter. report_now is true
     * outside the main process, and force_report carries the caller's flag. error may be null and
     * is stored as given.
     */
    private static void sendHotfixReport(String cmd, int resolved, int timeCost, @Nullable String error, boolean force)
    {
        Application app = AppContext.getInstance().getApplication();
        boolean isMainProc = ProcessUtils.isMainProcess(app);
        String processName = ProcessUtils.getProcessName(app);

        ReportEvent report = new ReportEvent();
        report.extras.putString("comm_id", cmd);
        report.extras.putInt("result_code", resolved);
        report.extras.putInt("time_cost", timeCost);
        report.extras.putString("detail", error);
        report.extras.putBoolean("report_now", !isMainProc);
        report.extras.putBoolean("force_report", force);

        AppContext.getInstance().getLogReporter().report(report, null);
        Logger3.verbose("Tinker.TinkerReport", "hotfix cmd=" + cmd + " code=" + resolved + " err=" + error + " process=" + processName);
    }

    private static void reportPatchInfo()
    {
        Application app = AppContext.getInstance().getApplication();
        PatchManager tinker = PatchManager.getInstance(app);
        String log = buildPatchInfo();

        Logger3.info("Tinker.TinkerReport", log);
        // The toast shows only on debug builds with a loaded patch; the log line is written either
        // way.
        if ((tinker.isPatchLoaded()) && (AppConfig.getInstance().getApp().isDebug()))
        {
            ToastUtils.showToast(app, log, 1);
        }
    }

    /**
     * Builds a multi-line summary. With a loaded patch it adds the base id, the new tinker id and
     * the patch message from the package config of the load result, plus the patch's ROM space in
     * KB.
     */
    public static String buildPatchInfo()
    {
        Application app = AppContext.getInstance().getApplication();
        PatchManager tinker = PatchManager.getInstance(app);
        StringBuilder desc = new StringBuilder();
        if (tinker.isPatchLoaded())
        {
            desc.append("Patch is loaded\n").append("[APK_TINKER_ID] ").append(ShareTinkerInternals.e(app)).append('\n').append("[TINKER_ID_BASE] ").append(tinker.getLoadResult().getPackageConfig("TINKER_ID")).append('\n').append("[TINKER_ID_NEW] ").append(tinker.getLoadResult().getPackageConfig("NEW_TINKER_ID")).append('\n').append("[packageConfig patchMessage] ").append(tinker.getLoadResult().getPackageConfig("patchMessage")).append('\n').append("[TINKER_PATCH Rom Space] ").append(tinker.getRomSpace()).append("KB");
        }
        else
        {
            desc.append("Patch is not loaded\n").append("[APK_TINKER_ID] ").append(ShareTinkerInternals.e(app));
        }
        return desc.toString();
    }

    public static int getTinkerId()
    {
        Application app = AppContext.getInstance().getApplication();
        PatchManager tinker = PatchManager.getInstance(app);
        PatchLoadResult config = tinker.getLoadResult();
        if ((tinker.isPatchLoaded()) && (config != null))
        {
            // The id must be "tinker_id_" followed by an integer, so "tinker_id_1024" yields 1024.
            // A missing, unprefixed or non-numeric id, an unloaded patch or a null load result all
            // yield -4.
            String tinkerId = config.getPackageConfig("NEW_TINKER_ID");
            String prefix = "tinker_id_";
            if ((tinkerId != null) && (tinkerId.startsWith(prefix)))
            {
                String idString = tinkerId.substring(prefix.length());
                try
                {
                    return Integer.parseInt(idString);
                }
                catch (NumberFormatException ex)
                {
                    Logger3.error("Tinker.TinkerReport", "tinker id is not numeric!!! [" + tinkerId + "]", ex);
                }
            }
        }
        return -4;
    }

    /**
     * Returns 0 when either part of the patch info is empty, unlike reportLoad, which needs only
     * one part. It returns -3 when the given patch file exists and is non-empty. Otherwise it
     * returns -2 if the file at the first part's path verifies against the second part, and -1 if
     * verification fails or that file is absent.
     */
    @WorkerThread
    private static int checkPatchState(File patch)
    {
        Pair patchInfo = PatchUtils.getPatchInfo();
        if ((!TextUtils.isEmpty((CharSequence)patchInfo.first)) && (!TextUtils.isEmpty((CharSequence)patchInfo.second)))
        {
            if ((patch.exists()) && (patch.length() != 0L))
            {
                return -3;
            }
            if (new File((String)patchInfo.first).exists())
            {
                return PatchUtils.verifyPatchFile((String)patchInfo.first, (String)patchInfo.second) ? -2 : -1;
            }
            return -1;
        }
        return 0;
    }
}
