/*
 * Reports device and process memory figures. System numbers come from ActivityManager.MemoryInfo,
 * except the total, which is read once (from /proc/meminfo before Jelly Bean, from
 * MemoryInfo.totalMem after) and cached for the process; used memory is that cached total minus
 * the live available figure. dumpMemoryStats prints Java heap, Debug.MemoryInfo breakdowns and
 * these system values as readable sizes.
 */
package zalrenix;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.text.format.Formatter;
import android.util.Printer;
import android.util.StringBuilderPrinter;

import java.io.BufferedReader;
import java.io.FileReader;

public final class MemoryUtils {
    /**
     * Null until the first totalMemory2 call; afterwards it keeps that value for the process,
     * including a 0 from a failed read, which is then never retried.
     */
    private static volatile Long cachedTotalMemory;

    private MemoryUtils() {
    }

    /**
     * Mixes a cached total with a fresh available value, so only the available part changes
     * between calls.
     */
    public static long usedMemory(Context context) {
        return totalMemory2(context) - availableMemory(context);
    }

    public static long availableMemory(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.availMem;
    }

    /**
     * Double-checked locking: the volatile field lets the fast path skip the lock, and the second
     * check inside it stops two threads from both reading the value.
     */
    public static long totalMemory2(Context context) {
        if (cachedTotalMemory != null) {
            return cachedTotalMemory.longValue();
        }
        synchronized (MemoryUtils.class) {
            if (cachedTotalMemory != null) {
                return cachedTotalMemory.longValue();
            }
            long longValue = readTotalMemory(context);
            cachedTotalMemory = Long.valueOf(longValue);
            return longValue;
        }
    }

    private static long readTotalMemory(Context context) {
        long l = 0;
        // MemoryInfo.totalMem exists only from Jelly Bean (API 16), so older releases parse
        // /proc/meminfo instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader("/proc/meminfo"), 8192);
                String line = reader.readLine();
                // The line is split on whitespace runs and field 1 taken as kB; e.g. "MemTotal:
                // 2048000 kB" gives 2048000, times 1024 is 2097152000 bytes. Any parse or I/O
                // error leaves 0.
                if (line != null) {
                    // first line is "MemTotal: <n> kB"
                    l = ((long) Integer.valueOf(line.split("\\s+")[1]).intValue()) * 1024;
                }
            } catch (Throwable th) {
                Logger3.info("MemoryUtils", "fail to obtain system total memory", th);
            } finally {
                // Runs on every path; reader is still null if opening the file failed.
                IoUtils.closeQuietly(reader);
            }
            return l;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        l = memoryInfo.totalMem;
        return l;
    }

    public static long lowMemoryThreshold(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.threshold;
    }

    public static String dumpMemoryInfo(Context context) {
        StringBuilder buf = new StringBuilder();
        dumpMemoryStats(context, new StringBuilderPrinter(buf));
        return buf.toString();
    }

    /**
     * One try covers all lines, so the first failure logs at debug level and skips the rest,
     * keeping what was already printed.
     */
    public static void dumpMemoryStats(Context context, Printer printer) {
        try {
            printer.println("totalMemory: " + formatBytes(context, Runtime.getRuntime().totalMemory()));
            printer.println("freeMemory: " + formatBytes(context, Runtime.getRuntime().freeMemory()));
            printer.println("maxMemory: " + formatBytes(context, Runtime.getRuntime().maxMemory()));
            Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();
            Debug.getMemoryInfo(memoryInfo);
            // Debug.MemoryInfo reports kilobytes, hence formatKilobytes; Runtime and
            // ActivityManager give bytes.
            printer.println("totalPss: " + formatKilobytes(context, memoryInfo.getTotalPss()));
            printer.println("totalPrivateDirty: " + formatKilobytes(context, memoryInfo.getTotalPrivateDirty()));
            printer.println("totalSharedDirty: " + formatKilobytes(context, memoryInfo.getTotalSharedDirty()));
            printer.println("dalvikPss: " + formatKilobytes(context, memoryInfo.dalvikPss));
            printer.println("dalvikPrivateDirty: " + formatKilobytes(context, memoryInfo.dalvikPrivateDirty));
            printer.println("dalvikSharedDirty: " + formatKilobytes(context, memoryInfo.dalvikSharedDirty));
            printer.println("nativePss: " + formatKilobytes(context, memoryInfo.nativePss));
            printer.println("nativePrivateDirty: " + formatKilobytes(context, memoryInfo.nativePrivateDirty));
            printer.println("nativeSharedDirty: " + formatKilobytes(context, memoryInfo.nativeSharedDirty));
            printer.println("otherPss: " + formatKilobytes(context, memoryInfo.otherPss));
            printer.println("otherPrivateDirty: " + formatKilobytes(context, memoryInfo.otherPrivateDirty));
            printer.println("otherSharedDirty: " + formatKilobytes(context, memoryInfo.otherSharedDirty));
            printer.println("systemTotalMemory: " + formatBytes(context, usedMemory(context)));
            printer.println("systemFreeMemory: " + formatBytes(context, availableMemory(context)));
            printer.println("systemLowMemoryThreshold: " + formatBytes(context, lowMemoryThreshold(context)));
            printer.println("systemMaxMemory: " + formatBytes(context, totalMemory2(context)));
        } catch (Throwable e) {
            Logger3.debug("MemoryUtils", "fail to dump memory stats.", e);
        }
    }

    /**
     * Widening to long first keeps k * 1024 from overflowing int when k exceeds 2097151.
     */
    private static String formatKilobytes(Context context, int k) {
        return formatBytes(context, ((long) k) * 1024);
    }

    /**
     * Formatter.formatFileSize turns the byte count into a short human-readable size with a unit.
     */
    private static String formatBytes(Context context, long bytes) {
        return Formatter.formatFileSize(context, bytes);
    }
}
