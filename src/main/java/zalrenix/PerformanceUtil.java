/*
 * Reports CPU count, maximum CPU frequency and total memory, caching each in a static field after
 * the first call. Frequency and memory come from shell commands run through ShellExecutor, parsed
 * from the first output line. In each cache, 0 means not yet read and -1 means the read failed. A
 * failure is cached and never retried.
 */
package zalrenix;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.StringReader;

public class PerformanceUtil {
    private static int cachedCpuCount = 0;
    private static volatile long cachedMaxFreq = 0;
    private static volatile long cachedTotalMemory = 0;

    public static int getCpuCount() {
        if (cachedCpuCount == 0) {
            cachedCpuCount = Runtime.getRuntime().availableProcessors();
        }
        return cachedCpuCount;
    }

    /**
     * The cache is set to -1 before reading. A null output, an empty first line or a parse error
     * therefore all leave -1 cached, and the method returns -1.
     */
    public static long getMaxCpuFreq() {
        BufferedReader bufferedReader = null;
        long result = -1;
        if (cachedMaxFreq != 0) {
            return cachedMaxFreq;
        }
        cachedMaxFreq = -1;

        try {
            String freqStr = ShellExecutor.execute("cat /sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq", 500);
            if (freqStr != null) {
                bufferedReader = new BufferedReader(new StringReader(freqStr));
                String line = bufferedReader.readLine();
                if (!TextUtils.isEmpty(line)) {
                    cachedMaxFreq = Long.parseLong(line);
                }
                result = cachedMaxFreq;
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (Throwable closeError) {
                        Logger8.log(16, "PerformanceUtil", "", closeError);
                    }
                }
                return result;
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Throwable closeError) {
                    Logger8.log(16, "PerformanceUtil", "", closeError);
                }
            }
            return result;
        } catch (Throwable e) {
            Logger8.log(16, "PerformanceUtil", "", e);
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Throwable closeError) {
                    Logger8.log(16, "PerformanceUtil", "", closeError);
                }
            }
            return -1;
        }
    }

    public static long getTotalMemory() {
        if (cachedTotalMemory == 0) {
            cachedTotalMemory = -1;
            try {
                String memStr = ShellExecutor.execute("cat /proc/meminfo", 500);
                if (memStr != null) {
                    BufferedReader bufferedReader = new BufferedReader(new StringReader(memStr), 8192);
                    String line = bufferedReader.readLine();
                    if (line != null) {
                        // The first meminfo line is split on whitespace, and its second token is
                        // the amount in kB. For example, "MemTotal: 2048000 kB" gives 2048000*1024
                        // = 2097152000 bytes. A line with fewer tokens throws and leaves -1
                        // cached.
                        cachedTotalMemory = Long.valueOf(line.split("\\s+")[1]) * 1024;
                    }
                    bufferedReader.close();
                }
            } catch (Throwable e) {
                Logger8.log(16, "PerformanceUtil", "", e);
            }
        }
        return cachedTotalMemory;
    }
}
