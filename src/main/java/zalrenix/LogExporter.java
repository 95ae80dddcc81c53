package zalrenix;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Collects the app's logs of a time span into one folder for sending: this process's logcat and
 * the network service's log file.
 */
public final class LogExporter {
    private LogExporter() {
    }

    /**
     * Writes the logs of [endTime - span, endTime] into a new folder and returns it, or null when
     * nothing could be collected.
     */
    public static File export(long endTime, long span) {
        Context context = AppContext.getInstance().getApplication();
        File dir = new File(new File(context.getCacheDir(), "log_export"), String.valueOf(endTime));
        FileUtils2.delete(dir);
        if (!FileUtils2.ensureDirectory(dir)) {
            return null;
        }
        boolean any = dumpLogcat(new File(dir, "logcat.txt"), endTime - span);
        File serviceLog = WnsFileUtil.getLogFile(endTime, span);
        if (serviceLog != null && serviceLog.isFile()) {
            any |= FileUtils2.copyFile(serviceLog, new File(dir, serviceLog.getName()));
        }
        return any ? dir : null;
    }

    private static boolean dumpLogcat(File target, long since) {
        Process process = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            process = new ProcessBuilder("logcat", "-d", "-v", "time", "--pid=" + android.os.Process.myPid(),
                    "-T", new java.text.SimpleDateFormat("MM-dd HH:mm:ss.SSS", java.util.Locale.US).format(new java.util.Date(since)))
                    .redirectErrorStream(true).start();
            in = process.getInputStream();
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return target.length() > 0;
        } catch (Exception e) {
            Logger.w("LogExporter", "logcat dump failed", e);
            return false;
        } finally {
            IoUtils.closeQuietly(in);
            IoUtils.closeQuietly(out);
            if (process != null) {
                process.destroy();
            }
        }
    }
}
