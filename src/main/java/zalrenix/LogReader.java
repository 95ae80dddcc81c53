/*
 * Copies diagnostic text into a Printer. The current logcat buffer is read through a child logcat
 * process, and the ANR traces file is read directly, or through a root cat when it can't be read.
 * Both share one character cap, where a negative maximum means unlimited. Both report success as a
 * boolean and swallow every error, and lines printed before a failure stay printed.
 */
package zalrenix;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Printer;
import android.util.StringBuilderPrinter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

/**
 * Reads logcat output and ANR traces.
 */
public final class LogReader {

    /**
     * Returns an empty string whenever printLogcat reports failure, dropping any lines already
     * collected.
     */
    public static String getLogcat(Context context, int maxCharCount, boolean fixPermission) {
        StringBuilder sb = new StringBuilder();
        return printLogcat(context,
                new StringBuilderPrinter(sb), maxCharCount,
                fixPermission)? sb.toString() : "";
    }

    public static boolean printLogcat(Context context, Printer printer, boolean fixPermission) {
        return printLogcat(context, printer, -1, fixPermission);
    }

    public static boolean printLogcat(Context context, Printer printer, int maxCharCount, boolean fixPermission) {
        BufferedReader br = null;
        Process proc = null;
        boolean result = false;
        // -d dumps the current buffer and exits, which lets the read loop end; -v time adds
        // timestamps.
        String[] command = LOGCAT_COMMAND;
        // The grant is tried only from API 16 up and only when the caller asks; reading goes ahead
        // whatever the grant's outcome.
        boolean fixEnabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
        try {
            if (fixEnabled && fixPermission) {
                int perm = context.checkCallingOrSelfPermission("android.permission.READ_LOGS");
                if (perm != PackageManager.PERMISSION_GRANTED) {
                    RootUtils.canRunRootCommands("pm", "grant", context.getPackageName(), "android.permission.READ_LOGS");
                }
            }
            proc = Runtime.getRuntime().exec(command);
            br = new BufferedReader(new InputStreamReader(proc.getInputStream()));
            String line;
            int total = 0;
            // The cap is checked before each line, so output can overshoot by one line: with a cap
            // of 100 and 60-character lines, two lines print (total 120). Line breaks aren't
            // counted.
            while ((line = br.readLine()) != null && (maxCharCount < 0 || total < maxCharCount)) {
                printer.println(line);
                total += line.length();
            }
            result = true;
        } catch (Throwable ex) {
            // ignored
        } finally {
            IoUtils.closeQuietly(br);
            destroyProcess(proc);
        }
        return result;
    }

    public static boolean printAnrTraces(Printer printer, boolean fixPermission) {
        return printAnrTraces(printer, -1, fixPermission);
    }

    public static boolean printAnrTraces(Printer printer, int maxCharCount, boolean fixPermission) {
        boolean result = false;
        File anrFile = getAnrTraceFile();
        if (anrFile != null && anrFile.exists()) {
            Process proc = null;
            BufferedReader br = null;
            try {
                // Root is used only when requested, the file is unreadable and root exists;
                // otherwise the file is opened directly, and a denied open throws and yields
                // false.
                boolean rootable = fixPermission
                        && !anrFile.canRead()
                        && RootUtils.isRootAvailable();
                if (rootable) {
                    proc = RootUtils.execRootCommand("cat", anrFile.getAbsolutePath());
                    br = new BufferedReader(new InputStreamReader(proc.getInputStream(), Charset.defaultCharset()));
                } else {
                    br = new BufferedReader(new InputStreamReader(new FileInputStream(anrFile), Charset.defaultCharset()));
                }
                String line;
                int total = 0;
                while ((line = br.readLine()) != null && (maxCharCount < 0 || total < maxCharCount)) {
                    printer.println(line);
                    total += line.length();
                }
                result = true;
            } catch (Throwable ex) {
                // ignored
            } finally {
                IoUtils.closeQuietly(br);
                destroyProcess(proc);
            }
        }
        return result;
    }

    public static File getAnrTraceFile() {
        // Prefers the runtime's configured trace path and falls back to traces.txt in the anr
        // folder of the data directory.
        String path = PropertyUtils.getPropertyOrDefault("dalvik.vm.stack-trace-file", null);
        if (TextUtils.isEmpty(path)) {
            path = Environment.getDataDirectory().getAbsolutePath() + "/anr/traces.txt";
        }
        return TextUtils.isEmpty(path)? null : new File(path);
    }

    private static void destroyProcess(Process p) {
        if (p != null) {
            try {
                p.destroy();
            } catch (Throwable ex2) {
                // ignored
            }
        }
    }

    private static final String[] LOGCAT_COMMAND = new String[] { "logcat", "-d", "-v", "time" };
}
