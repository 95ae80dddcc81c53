/*
 * Decides whether the device can host live video by checking, in order, CPU architecture, core
 * count, maximum CPU frequency and total RAM. The limits come from the RadioLiveRoom config group,
 * each with a built-in default. HardwareInfo's static initializer reads the hardware figures once,
 * from the Build fields, the runtime and files under /sys and /proc, and then serves them from
 * static fields. A frequency or RAM figure that cannot be read stays at its type's maximum value,
 * so it passes its check.
 */
package zalrenix;

import android.os.Build;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 硬件检测，用于判断硬件是否满足直播要求(cpu架构，cpu频率，cpu核数量，ram内存)
 */

@SuppressFBWarnings
public class LiveHardwareDetector
{
    private static final String TAG = "AvLiveHardwareDetector";

    /*PGC直播要求的最少CPU核数配置项*/
    private static final String CPU_NUMBER = "LiveVideoPgcCpuNumber";
    /*PGC直播要求的最低CPU主频(MHz)配置项*/
    private static final String CPU_FREQUENCE = "LiveVideoMinCpuFreq";
    /*PGC直播要求的最少内存(MB)配置项*/
    private static final String RAM = "LiveVideoMinRam";
    /*PGC直播允许的CPU架构*/
    private static final String CPU_ARCH = "LiveVideoCpuArch";
    /**
     * The config value is a comma-separated list of substrings matched against lowercased ABI
     * names, so its entries must be lowercase to match.
     */
    private static final String CPU_ARCH_DEFAULT = "arm";

    private static final String CONFIG_GROUP = "RadioLiveRoom";

    /**
     * Returns false at the first failing check and logs which limit failed, so later figures are
     * not compared. Every limit is a minimum, and equal values pass.
     */
    public static boolean isLiveSupported()
    {
        int serverCPUNumber, localCPUNumber;
        int serverCPUFreq, localCPUFreq;
        long serverRam, localRam;

        // 不在允许列表中的cpu arch不支持
        if (isCpuArchUnsupported())
        {
            Logger3.info(TAG, "cpu arch not supported");
            return false;
        }

        serverCPUNumber = getLiveConfigInt(CPU_NUMBER, 4);
        localCPUNumber = HardwareInfo.getNumOfCores();
        // With the default of 4, a 4-core device passes and a 2-core device stops here.
        if (localCPUNumber < serverCPUNumber)
        {
            Logger3.info(TAG, "cpu number restriction serverCpuNumber=" + serverCPUNumber + " localCpuNumber=" +
                    localCPUNumber);
            return false;
        }

        // Both values are in MHz, since readCpuFreqFile divides the kernel's kHz value by 1000.
        serverCPUFreq = getLiveConfigInt(CPU_FREQUENCE, 1024);
        localCPUFreq = HardwareInfo.getMaxCpuFrequency();
        if (localCPUFreq < serverCPUFreq)
        {
            Logger3.info(TAG, "cpu frequency restriction serverCPUFreq=" + serverCPUFreq +
                    " localCpuFreq=" + localCPUFreq);
            return false;
        }

        // The limit and the reading are both in MB; the int config value widens to long.
        serverRam = getLiveConfigInt(RAM, 800);
        Logger3.info(TAG, "server Ram=" + serverRam);
        localRam = HardwareInfo.getTotalRam();
        if (localRam < serverRam)
        {
            Logger3.info(TAG, "ram restriction serverRam=" + serverRam + " localRam=" + localRam);
            return false;
        }
        return true;
    }

    /**
     * 获取内存
     *
     * @return 内存
     */
    public static long getTotalRam()
    {
        return HardwareInfo.getTotalRam();
    }

    private static boolean isCpuArchUnsupported()
    {
        // Example: with "arm,x86" the device passes if any ABI string contains "arm" or "x86".
        // Both "arm64-v8a" and "armeabi-v7a" match the default "arm".
        final String serverSupportedCpuArchs = getLiveConfigString(CPU_ARCH, CPU_ARCH_DEFAULT);
        final String[] serverSupportedCpuArchArray = serverSupportedCpuArchs.split(",");

        String cpuAbi = "";
        String cpuAbi2 = "";
        String[] cpuSupportedAbisArray = null;
        String cpuSupportedAbis = "";

        // Each Build field is read separately, so one failing read leaves its string empty instead
        // of ending the check.
        try
        {
            cpuAbi = Build.CPU_ABI;
        }
        catch (Exception ignore)
        {

        }

        try
        {
            cpuAbi2 = Build.CPU_ABI2;
        }
        catch (Exception ignore)
        {
        }

        // SUPPORTED_ABIS exists only from Lollipop. Its entries are joined with trailing commas
        // into one string so a single substring test covers all of them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            try
            {
                cpuSupportedAbisArray = Build.SUPPORTED_ABIS;
            }
            catch (Exception ignore)
            {
            }

            if (cpuSupportedAbisArray != null)
            {
                StringBuilder cpuSupportedAbisBuilder = new StringBuilder();
                for (String abi : cpuSupportedAbisArray)
                {
                    cpuSupportedAbisBuilder.append(abi).append(",");
                }
                cpuSupportedAbis = cpuSupportedAbisBuilder.toString();
            }
        }

        Logger3.info(TAG, "cpuAbi=" + cpuAbi + ", cpuAbi2=" + cpuAbi2 + ", cpuSupportedAbis=" +
                cpuSupportedAbis + ",serverSupportedCpuArchs=" + serverSupportedCpuArchs);

        // Ends true only when no listed arch matches any ABI string; the first match breaks out
        // with false. An empty config string splits into one empty entry, which every string
        // contains, so the device passes.
        boolean cpuArchUnSupported = false;
        for (String arch : serverSupportedCpuArchArray)
        {
            if (cpuAbi.toLowerCase(Locale.US).contains(arch)
                    || cpuAbi2.toLowerCase(Locale.US).contains(arch)
                    || cpuSupportedAbis.toLowerCase(Locale.US).contains(arch))
            {
                cpuArchUnSupported = false;
                break;
            }
            else
            {
                cpuArchUnSupported = true;
            }
        }

        return cpuArchUnSupported;
    }

    private static int getLiveConfigInt(String name, int def)
    {
        // Looks the name up in the RadioLiveRoom group and falls back to def.
        return AppContext.getInstance().getConfigManager().getConfig(CONFIG_GROUP, name, def);
    }

    private static String getLiveConfigString(String name, String def)
    {
        return AppContext.getInstance().getConfigManager().getConfig(CONFIG_GROUP, name, def);
    }

    /**
     * 硬件信息
     */
    public static class HardwareInfo
    {

        /**
         * cpu核心数
         */
        private static int numOfCores = Integer.MAX_VALUE;

        /**
         * cpu最大主频
         */
        private static int maxCpuFrequency = Integer.MAX_VALUE;

        /**
         * 内存
         */
        private static long totalRam = Long.MAX_VALUE;

        /**
         * 获取核心数
         *
         * @return 核心数
         */
        public static int getNumOfCores()
        {
            return numOfCores;
        }

        /**
         * 获取CPU最大主频
         *
         * @return 主频
         */
        public static int getMaxCpuFrequency()
        {
            return maxCpuFrequency;
        }

        /**
         * 获取内存
         *
         * @return 内存
         */
        public static long getTotalRam()
        {
            return totalRam;
        }

        /**
         * Runs once, on the first use of HardwareInfo, so later getter calls return the stored
         * figures without reading files again.
         */
        static
        {
            maxCpuFrequency = readMaxCpuFrequency();
            totalRam = readTotalRam();
            numOfCores = countCores();
            Logger3.info(TAG, "static initializer: numOfCores=" + numOfCores + " maxCpuFrequency=" +
                    maxCpuFrequency + "MHz" + " totalRam=" + totalRam + "MB");
        }

        /**
         * 获取核心数
         *
         * @return 核心数
         */
        private static int countCores()
        {
            int cores;
            // From API 17 the runtime's processor count is used; older devices count the cpuN
            // directories instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            {
                cores = Runtime.getRuntime().availableProcessors();
            }
            else
            {
                cores = countCpuDirs();
            }
            return cores;
        }

        /**
         * 通过 /sys/devices/system/cpu/下面的cpu 文件夹数量 来得到 CPU 核心数
         *
         * @return 核心数
         */
        private static int countCpuDirs()
        {
            int cores;
            try
            {
                // 只匹配 cpu0、cpu1 这类核心目录
                class CpuDirFilter implements FileFilter
                {
                    @Override
                    public boolean accept(File pathname)
                    {
                        // Matches the whole name, so cpu0 and cpu12 count while cpufreq and
                        // cpuidle do not.
                        return Pattern.matches("cpu[0-9]+", pathname.getName());
                    }
                }
                File dir = new File("/sys/devices/system/cpu/");
                File[] listFiles = dir.listFiles(new CpuDirFilter());
                // listFiles returns null when the directory cannot be read. That case and any
                // exception count as 1 core.
                cores = listFiles != null ? listFiles.length : 1;
            }
            catch (Exception e)
            {
                cores = 1;
            }
            return cores;
        }

        /**
         * 获取cpu最大主频
         *
         * @return 主频
         */
        private static int readMaxCpuFrequency()
        {
            String[] cpuNames = listCpuDirs();
            int maxFreq = 0;
            if (null != cpuNames)
            {
                for (String nodeName : cpuNames)
                {
                    // cpuinfo_max_freq holds the core's top frequency in kHz, and the highest
                    // across cores wins. Example: cores at 1804800 and 2419200 kHz give 2419 MHz.
                    String node = "/sys/devices/system/cpu/" + nodeName + "/cpufreq/cpuinfo_max_freq";
                    int freq = readCpuFreqFile(node);
                    // Unreadable cores return MAX_VALUE and are skipped, so one bad file cannot
                    // make the maximum look unlimited.
                    if (maxFreq < freq && freq != Integer.MAX_VALUE)
                    {
                        maxFreq = freq;
                    }
                }
            }

            // 0 means no core was read or no directory was listed. That becomes MAX_VALUE, which
            // passes the frequency check.
            return maxFreq == 0 ? Integer.MAX_VALUE : maxFreq;
        }

        /**
         * 读取cpu主频文件
         *
         * @param node 文件路径
         * @return 主频(MHz)，读取失败时为Integer.MAX_VALUE
         */
        private static int readCpuFreqFile(String node)
        {
            BufferedReader reader = null;
            FileReader fileReader = null;
            try
            {
                fileReader = new FileReader(node);
                reader = new BufferedReader(fileReader);
                String text = reader.readLine();
                if (text == null)
                {
                    // An empty file is turned into an exception so it takes the same MAX_VALUE
                    // path as a read error. A non-numeric line ends up there too.
                    throw new NullPointerException("text is null");
                }
                int freq = Integer.parseInt(text.trim());
                freq /= 1000;
                return freq;
            }
            catch (Throwable e)
            {
                // 读取失败时返回 Integer.MAX_VALUE
            }
            finally
            {
                // Closing in the finally releases the file whether the read succeeded or not.
                IoUtil.closeQuietly(fileReader);
                IoUtil.closeQuietly(reader);
            }
            return Integer.MAX_VALUE;
        }

        /**
         * 列出cpu目录
         *
         * @return 目录
         */
        private static String[] listCpuDirs()
        {
            String[] cpuNames = new File("/sys/devices/system/cpu/").list(new FilenameFilter()
            {
                @Override
                public boolean accept(File dir, String name)
                {
                    // Accepts names that start with "cpu" and end in a digit, such as cpu0 or
                    // cpu7; this is looser than countCpuDirs' full-pattern test. The list is null
                    // if the directory cannot be listed, and readMaxCpuFrequency checks for that.
                    return name.startsWith("cpu") && Character.isDigit(name.charAt(name.length() - 1));
                }
            });
            return cpuNames;
        }

        /**
         * 读取内存大小
         *
         * @return 内存大小
         */
        private static long readTotalRam()
        {
            long ram = Long.MAX_VALUE;
            BufferedReader localBufferedReader = null;
            FileReader localFileReader = null;
            try
            {
                // Only the first line is read and taken as the total-memory line. Its second
                // whitespace-separated field is the size in kB.
                localFileReader = new FileReader("/proc/meminfo");
                localBufferedReader = new BufferedReader(localFileReader, 8192);
                String text = localBufferedReader.readLine();
                if (text == null)
                {
                    throw new NullPointerException("line is null");
                }
                String[] arrayOfString = text.split("\\s+");
                try
                {
                    // A non-numeric field is logged and leaves ram at MAX_VALUE.
                    ram = Long.parseLong(arrayOfString[1]);
                }
                catch (NumberFormatException localNumberFormatException)
                {
                    Logger3.error(TAG, "initRAM resu is error" + localNumberFormatException.getMessage());
                }
            }
            catch (IOException ignore)
            {
            }
            finally
            {
                IoUtil.closeQuietly(localFileReader);
                IoUtil.closeQuietly(localBufferedReader);
            }

            // The MAX_VALUE marker is kept as it is, so a failed read passes the RAM check. A real
            // value is divided down, for example 3812345 kB gives 3722 MB.
            if (ram != Long.MAX_VALUE)
            {
                // kB to MB
                ram /= 1024;
            }
            return ram;
        }
    }

}
