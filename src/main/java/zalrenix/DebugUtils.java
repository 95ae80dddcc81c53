/*
 * Gathers diagnostics: assertions that throw only in debug builds and are logged otherwise,
 * formatted stack traces, a cached bit mask of which of six packages are installed, a memory and
 * CPU summary, and logcat dumps sent with two report calls. reportLogWithLogcat2 posts to a
 * handler on the report looper, which runs sendLogReport. That method dumps logcat beside a
 * temp-cache file and passes the resulting path to uploadLogReport, which attaches the file and
 * deletes it once the reporter calls back. describeShow builds a text dump of one program show's
 * fields and URLs.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.ShowInfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.PrintWriterPrinter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.radio.playback.model.program.ProgramShow;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.PrintWriter;
import java.io.StringWriter;

public class DebugUtils
{
    /**
     * Bit mask from getSecurityFlags. -1 means not yet computed, so the package lookups run only
     * on the first call and later calls reuse the stored value.
     */
    private static int cachedSecurityFlags = -1;
    /**
     * Number of frames getCallerStack asks formatStackTrace for.
     */
    private static int defaultStackDepth = 10;

    public static void checkDebugFlag()
    {
        if (RadioAppDelegate.getInstance().getSessionConfig().isDebug()) {}
    }

    /**
     * In a debug app build the message, with its cause when one is given, is thrown as an
     * AssertionError, so callers must expect the throw there. In other builds it is only logged
     * and execution continues.
     */
    public static void abortOnDebug(@NonNull String msg, @Nullable Throwable throwable)
            throws AssertionError
    {
        if (AppConfig.getInstance().getApp().isDebug())
        {
            if (throwable == null) {
                throw new AssertionError(msg);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                throw new AssertionError(msg, throwable);
            }
            throw new AssertionError(msg, throwable);
        }

        Logger3.error("abortOnDebug", msg, throwable);
    }

    public static void abortOnDebug(@NonNull String msg)
            throws AssertionError
    {
        abortOnDebug(msg, (Throwable) null);
    }

    @NonNull
    public static String getCallerStack()
    {
        return getStackTrace2(defaultStackDepth);
    }

    @NonNull
    public static String getStackTrace2(int depth)
    {
        StackTraceElement[] traces = Thread.currentThread().getStackTrace();
        return formatStackTrace(traces, depth);
    }

    @NonNull
    private static String formatStackTrace(@Nullable StackTraceElement[] traces, int depth)
    {
        if (traces == null) {
            return "";
        }

        // A zero or negative depth means up to 100 frames.
        depth = depth > 0 ? depth : 100;
        int count = 0;
        StringBuilder buffer = new StringBuilder();

        // Starts at index 3, so the innermost entries of the captured array, nearest the capture
        // call, are dropped. Null entries are skipped and do not count toward depth. With depth 2
        // and ten entries, the result is entries 3 and 4 joined by a newline and four spaces.
        for (int i = 3; (i < traces.length) && (count < depth); i++)
        {
            StackTraceElement element = traces[i];
            if (element != null)
            {
                if (buffer.length() > 0) {
                    buffer.append("\n    ");
                }
                buffer.append(element.toString());
                count++;
            }
        }
        return buffer.toString();
    }

    @NonNull
    public static String stackTraceToString(@NonNull Throwable throwable)
    {
        // Captures the printStackTrace output, causes included, into a string rather than an
        // output stream.
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        return sw.toString();
    }

    private static boolean isPackageInstalled(@NonNull Context ctx, String pkg)
    {
        // A package that is not installed surfaces as NameNotFoundException and maps to false.
        try
        {
            PackageInfo info = ctx.getPackageManager().getPackageInfo(pkg, 0);
            return info != null;
        }
        catch (PackageManager.NameNotFoundException e) {}
        return false;
    }

    public static int getSecurityFlags(Context context)
    {
        int flags = cachedSecurityFlags;
        // Example: if only the first and third checked packages are present, flags becomes 1, then
        // 1 | 0x2 = 3, and that value is cached for later calls.
        if (cachedSecurityFlags == -1)
        {
            flags = 0;
            if (isPackageInstalled(context, "com.lbe.security")) {
                flags = 1;
            }
            if (isPackageInstalled(context, "com.oasisfeng.greenify")) {
                flags |= 0x10;
            }
            if (isPackageInstalled(context, "com.cleanmaster.mguard_cn")) {
                flags |= 0x2;
            }
            if (isPackageInstalled(context, "com.qihoo360.mobilesafe")) {
                flags |= 0x4;
            }
            if (isPackageInstalled(context, "com.ijinshan.mguard")) {
                flags |= 0x8;
            }
            if (isPackageInstalled(context, "com.tencent.qqpimsecure")) {
                flags |= 0x20;
            }
        }
        cachedSecurityFlags = flags;
        return cachedSecurityFlags;
    }

    public static String getDeviceInfo(@NonNull Context context)
    {
        StringBuilder deviceInfo = new StringBuilder();
        // Fields are joined as key=value pairs separated by &. CpuDetail is empty when the
        // frequency passed in is zero or when no core can be read.
        deviceInfo.append("MaxMemory=").append(MemoryUtils.totalMemory2(context)).append("&FreeMemory=").append(MemoryUtils.availableMemory(context)).append("&CpuCoreNum=").append(CpuInfo.getCoreCount()).append("&CpuDetail=").append(getAverageCpuFreq(CpuInfo.getMaxFrequency()));
        return deviceInfo.toString();
    }

    /**
     * Reads each core's current frequency from sysfs, divides it by the given value and averages
     * over the cores that could be read. With a divisor of 2000000 and two cores reading 1000000
     * and 2000000, the sum is 0.5 + 1.0 = 1.5 and the result is "0.75".
     */
    private static String getAverageCpuFreq(float kilo)
    {
        // Guards the per-core division below.
        if (kilo == 0.0F) {
            return "";
        }
        int count = CpuInfo.getCoreCount();
        if (count <= 0) {
            return "";
        }
        float speed = 0.0F;
        for (int i = 0; i < count; i++)
        {
            BufferedReader reader = null;
            try
            {
                reader = new BufferedReader(new FileReader("/sys/devices/system/cpu/cpu" + i + "/cpufreq/scaling_cur_freq"));

                String line = reader.readLine();
                if (line != null) {
                    speed += (float) Long.parseLong(line) / kilo;
                } else {
                    // a core whose frequency file is empty is left out of the average
                    count--;
                }
            }
            catch (Throwable e)
            {
                // a core whose frequency cannot be read is left out of the average
                count--;
            }
            finally
            {
                // Runs for every core, so a file that was opened is released even when parsing
                // fails.
                IoUtils.closeQuietly(reader);
            }
        }

        // If every core was skipped, returning here avoids a division by zero.
        if (count <= 0) {
            return "";
        }
        return String.valueOf(speed / count);
    }

    /**
     * Returns the absolute path of the written file, or null when logPath is null, when
     * printLogcat reports failure, or when any exception is thrown (that exception is logged). An
     * empty fileName becomes logcat_ plus the current time in milliseconds plus .txt.
     */
    public static String dumpLogcatToFile(String logPath, String fileName)
    {
        String realPath = null;
        if (TextUtils.isEmpty(fileName)) {
            fileName = "logcat_" + System.currentTimeMillis() + ".txt";
        }
        if (logPath != null) {
            try
            {
                File dir = new File(logPath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // The file is created if absent. An existing file is overwritten, because
                // FileOutputStream opens it without append.
                File file = new File(dir.getAbsolutePath() + File.separator + fileName);
                if (!file.exists()) {
                    file.createNewFile();
                }
                PrintWriter writer = new PrintWriter(new FileOutputStream(file));
                boolean success;
                try
                {
                    success = LogReader.printLogcat(AppRuntime.getInstance().getContext(), new PrintWriterPrinter(writer), false);
                }
                finally
                {
                    // Closing in finally flushes and releases the file even if printLogcat throws.
                    writer.close();
                }
                if (success) {
                    realPath = file.getAbsolutePath();
                }
            }
            catch (Exception e)
            {
                Logger3.error("DebugUtil", "dumpLogcat2File() failed, e=", e);
            }
        }
        return realPath;
    }

    public static void reportLogWithLogcat2(@NonNull String title, @NonNull String content, @NonNull String fileName)
    {
        // Posting to a handler on the report looper moves the logcat dump and both reports off the
        // caller's thread. This method returns before any of that work runs.
        Handler handler = new Handler(AppContext.getInstance().getReportLooper());
        handler.post(new Runnable()
        {
            public void run()
            {
                DebugUtils.sendLogReport(title, content, fileName);
            }
        });
    }

    private static void sendLogReport(@NonNull String title, @NonNull String content, @NonNull String fileName)
    {
        // Only the parent directory of the cache file is used, and the dump is written there under
        // the same fileName. Nothing is sent if the cache returns no file.
        File dir = FileCacheManager.getDefaultTmpCache(AppRuntime.getInstance().getContext()).getFile(fileName);
        if (dir != null)
        {
            // logPath is null when the dump failed; uploadLogReport then sends its report without
            // an attachment.
            String logPath = dumpLogcatToFile(dir.getParentFile().getAbsolutePath(), fileName);
            String uin = AppRuntime.getInstance().getAccountContext().getAccountId();
            // This report is sent separately from the mail request built in uploadLogReport, and
            // its callback only logs that it finished.
            AppContext.getInstance().getLogReporter().reportLog(86400000L, title + "-" + uin, null,
                    (reason, extras) -> Logger3.debug("DebugUtil", "reportLogWithLogcat() report wns log finished"));

            uploadLogReport(title, content, logPath);
        }
    }

    public static void uploadLogReport(String title, String content, final String logPath)
    {
        String uin = AppRuntime.getInstance().getAccountContext().getAccountId();

        MailRequest event = new MailRequest();
        // The subject is the product name, the title and the account id joined by hyphens, for
        // example Product-crash-12345.
        event.extras.putString("title", new StringBuilder(RadioAppDelegate.getInstance().getSessionConfig().getProductName()).append("-").append(title).append("-").append(uin).toString());
        event.extras.putString("content", content);
        if (logPath != null) {
            event.extras.putStringArray("attach", new String[] { logPath });
        }
        // Once the reporter calls back, the attached logcat file is deleted on the shared
        // executor, so it lasts only until the report completes. A null path skips the deletion.
        AppContext.getInstance().getLogReporter().report(event, (reason, bundle) -> {
            if (logPath != null) {
                AppRuntime.getInstance().getExecutor().submit(new Runnable()
                {
                    public void run()
                    {
                        FileUtils2.deleteFile(new File(logPath));
                    }
                });
            }
        });
    }

    /**
     * Expects show.getShowInfo() and its show field to be non-null, since both are dereferenced
     * without checks.
     */
    public static String describeShow(ProgramShow show)
    {
        ShowInfo info = show.getShowInfo();
        StringBuilder sb = new StringBuilder();

        sb.append("show.name : ").append(show.getPlayName()).append("\n\n").append("album.albumID : ").append(show.getContainerID()).append("\n\n").append("show.showID : ").append(show.getID()).append("\n\n").append("show.iControl : ").append(info.show.iControl).append("\n\n").append("show duration in millisecond: ").append(show.getDuration()).append("\n\n").append("show is collected : ").append(show.isCollected()).append("\n\n").append("show balanceRatio : ").append(info.show.balanceRatio).append("\n\n").append("show.isCharge : ").append(info.show.isCharge == 1).append("\n\n").append("show.auditionDuration : ").append(info.show.auditionDuration).append("S").append("\n\n");

        sb.append("debugModeInfo : [");
        // Debug info is looked up by show id. The brackets are written even when that info is
        // absent, giving an empty [].
        CommonInfo commonInfo = PlayerManager2.getInstance().getCommonInfo(show.getID());
        if ((commonInfo != null) && (!TextUtils.isEmpty(commonInfo.debugModeInfo))) {
            sb.append(commonInfo.debugModeInfo);
        }
        sb.append("]\n\n");

        // Audio URLs are fetched with quality codes 0 to 5 and cover URLs with size codes 0 to 3,
        // in the order the labels next to them name.
        sb.append("show.downloadNum : ").append(info.show.downloadNum).append("\n\n").append("show.silence : ").append(info.show.silence).append("\n\n").append("show.allowGift : ").append(info.show.allowGift).append("\n\n").append("show.lyricstatus : ").append(info.show.lyricstatus).append("\n\n").append("show AUDIO url in high spec : \n").append(ResourceUtils.getShowUrlAtQuality(info.show, (byte) 0)).append("\n\n").append("show AUDIO url in mid spec : \n").append(ResourceUtils.getShowUrlAtQuality(info.show, (byte) 1)).append("\n\n").append("show AUDIO url in low spec : \n").append(ResourceUtils.getShowUrlAtQuality(info.show, (byte) 2)).append("\n\n").append("compressed show AUDIO url in high spec : \n").append(ResourceUtils.getShowUrlAtQuality(info.show, (byte) 3)).append("\n\n").append("compressed show AUDIO url in mid spec : \n").append(ResourceUtils.getShowUrlAtQuality(info.show, (byte) 4)).append("\n\n").append("compressed show AUDIO url in low spec : \n").append(ResourceUtils.getShowUrlAtQuality(info.show, (byte) 5)).append("\n\n").append("show COVER url in origin spec : \n").append(ResourceUtils.getPictureUrlByCode(info.show.cover, 0)).append("\n\n").append("show COVER url in big spec : \n").append(ResourceUtils.getPictureUrlByCode(info.show.cover, 1)).append("\n\n").append("show COVER url in medium spec : \n").append(ResourceUtils.getPictureUrlByCode(info.show.cover, 2)).append("\n\n").append("show COVER url in small spec : \n").append(ResourceUtils.getPictureUrlByCode(info.show.cover, 3)).append("\n\n").append("show Description: \n").append(info.show.desc).append("\n\n");

        return sb.toString();
    }
}
