/*
 * Reports the CPU core count and the highest maximum core frequency by reading Linux kernel files.
 * The core list is built once, under double-checked locking on the class. It comes from each
 * core's sysfs cpuinfo_max_freq file, or from parsing /proc/cpuinfo when sysfs yields no cores.
 * Both public methods use that cached list, and the maximum frequency is computed from it once and
 * cached too. MHz values from /proc/cpuinfo are multiplied by 1000, which matches the kHz unit of
 * cpuinfo_max_freq.
 */
package zalrenix;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Cpu及核数相关信息
 */

public final class CpuInfo
{
    /**
     * Stays null until the first getCpuEntries call. It is volatile so that a thread taking the
     * unlocked fast path sees a fully built list.
     */
    private static volatile List<CpuInfo.CpuEntry> cpuEntries;
    /**
     * Boxed so that null can mean "not computed yet". Once set, it is never recomputed.
     */
    private static volatile Float                  cachedMaxFreq;

    private CpuInfo()
    {

    }

    /**
     * Counts entries rather than reading a separate count. It returns 0 only when sysfs lists no
     * cpu directories and /proc/cpuinfo yields no processor/MHz pairs.
     */
    public static int getCoreCount()
    {
        return CpuInfo.getCpuEntries().size();
    }

    public static float getMaxFrequency()
    {
        float maxFreq;
        if ( cachedMaxFreq != null )
        {
            maxFreq = CpuInfo.cachedMaxFreq;
        }
        else
        {
            synchronized ( CpuInfo.class )
            {
                // Checked again under the lock because another thread may have filled the cache
                // while this one waited.
                if ( CpuInfo.cachedMaxFreq != null )
                {
                    maxFreq = CpuInfo.cachedMaxFreq;
                    return maxFreq;
                }

                // Float.MIN_VALUE is the smallest positive float and serves here as a marker for
                // "no entry seen". Example: entries of 1800000 and 2400000 give 2400000. An empty
                // list, or entries that are all 0, leave the marker in place, and the result
                // becomes 0.
                float highest = Float.MIN_VALUE;
                Iterator iterator = CpuInfo.getCpuEntries().iterator();

                while ( iterator.hasNext() )
                {
                    CpuInfo.CpuEntry entry = ( CpuInfo.CpuEntry ) iterator.next();
                    highest = Math.max( highest, entry.maxFreq );
                }

                float result;
                if ( highest != Float.MIN_VALUE )
                {
                    result = highest;
                }
                else
                {
                    result = 0.0F;
                }

                // A result of 0 is cached as well, so later calls do not rescan the cores.
                CpuInfo.cachedMaxFreq = Float.valueOf( result );
                return result;
            }
        }

        return maxFreq;
    }

    /**
     * Lazily builds and caches the shared core list. The /proc/cpuinfo parse runs only when the
     * sysfs scan returns an empty list.
     */
    private static List<CpuInfo.CpuEntry> getCpuEntries()
    {
        if ( CpuInfo.cpuEntries == null )
        {
            synchronized ( CpuInfo.class )
            {
                if ( CpuInfo.cpuEntries == null )
                {
                    List<CpuInfo.CpuEntry> entries = CpuInfo.readCpuEntriesFromSysfs();
                    if ( entries.isEmpty() )
                    {
                        entries = CpuInfo.readCpuEntriesFromProcInfo();
                    }
                    CpuInfo.cpuEntries = entries;
                }
            }
        }

        return CpuInfo.cpuEntries;
    }

    private static List<CpuInfo.CpuEntry> readCpuEntriesFromSysfs()
    {
        ArrayList entries = new ArrayList();
        // Assumes the cores are numbered 0 through coreCount-1 and reads cpu0, cpu1 and so on up
        // to that count.
        int coreCount     = CpuInfo.countCoresFromSysfs();
        if ( coreCount != 0 )
        {
            for ( int index = 0; index < coreCount; ++index )
            {
                BufferedReader reader = null;
                long maxFreq          = 0L;

                try
                {
                    reader  = new BufferedReader( new FileReader( "/sys/devices/system/cpu/cpu" + index + "/cpufreq/cpuinfo_max_freq" ) );
                    maxFreq = Long.parseLong( reader.readLine() );
                }
                catch ( Throwable e )
                {
                    // When the file is missing or its first line does not parse, maxFreq stays 0.
                    // The entry is still added, so the core still counts toward getCoreCount.
                    Logger3.info( "CpuUtils", "fail to obtain cpu max frequency", e );
                }
                finally
                {
                    IoUtils.closeQuietly( reader );
                }

                CpuInfo.CpuEntry entry = new CpuInfo
                        .CpuEntry( index, (float) maxFreq );
                entries.add( entry );
            }
        }

        return entries;
    }

    private static int countCoresFromSysfs()
    {
        int coreCount = 0;

        try
        {
            // File.list returns null when the directory cannot be read. The resulting
            // NullPointerException is caught here, giving a count of 0, which makes getCpuEntries
            // fall back to /proc/cpuinfo.
            coreCount = ( new File( "/sys/devices/system/cpu/" ) ).list( new CpuInfo.CpuDirFilter() ).length;
        }
        catch ( Exception e )
        {
            Logger3.info( "CpuUtils", "fail to obtain cpu core num", e );
        }

        return coreCount;
    }

    private static List<CpuInfo.CpuEntry> readCpuEntriesFromProcInfo()
    {
        ArrayList entries     = new ArrayList();
        BufferedReader reader = null;
        // -1 means "not seen yet in the current processor block". Both values must be set before
        // an entry is emitted.
        int processor         = -1;
        float frequencyMhz    = -1.0F;

        try
        {
            reader      = new BufferedReader( new FileReader( "/proc/cpuinfo" ) );

            String         line  = reader.readLine();
            while ( line != null )
            {
                // Splits the line on colons and line breaks. The key is the text before the first
                // colon and the value is the text after it. Example: "cpu MHz : 1804.800" trims to
                // key "cpu MHz" and value "1804.800", and the entry then gets 1804800.
                StringTokenizer tokenizer = new StringTokenizer( line, ":\n\r" );
                String key = null;
                if ( tokenizer.hasMoreTokens() )
                {
                    key = tokenizer.nextToken();
                }

                String value = null;
                if ( tokenizer.hasMoreTokens() )
                {
                    value = tokenizer.nextToken();
                }

                // Blank lines and lines without a colon-separated value are skipped, and they do
                // not reset the pending processor or frequency.
                boolean incomplete = TextUtils.isEmpty( key ) || TextUtils.isEmpty( value );
                if ( !incomplete )
                {
                    key = key.trim();
                    value = value.trim();
                    if ( "processor".equals( key ) )
                    {
                        processor = NumberParser.parseInt( value, -1 );
                    }
                    else if ( "cpu MHz".equals( key ) )
                    {
                        frequencyMhz = NumberParser.parseFloat( value, -1.0F );
                    }

                    // An entry is emitted as soon as both a processor number and a frequency are
                    // known. Both are then reset, so each entry needs its own pair. A block with
                    // no "cpu MHz" line produces no entry.
                    if ( processor >= 0 && frequencyMhz >= 0 )
                    {
                        CpuInfo
                                .CpuEntry entry = new CpuInfo.CpuEntry( processor, frequencyMhz * 1000.0F );
                        entries.add( entry );
                        processor = -1;
                        frequencyMhz = -1;
                    }
                }

                line = reader.readLine();
            }
        }
        catch ( Throwable e )
        {
            // 读取失败时返回已解析出的部分
        }
        finally
        {
            IoUtils.closeQuietly( reader );
        }

        return entries;
    }

    /**
     * Accepts a name only when every character after the "cpu" prefix is a digit. For example,
     * cpu0 and cpu12 pass, while cpufreq and cpuidle fail at the first letter after the prefix.
     */
    static class CpuDirFilter implements FilenameFilter
    {
        CpuDirFilter()
        {
        }

        @Override
        public boolean accept( File dir, String name )
        {
            boolean accepted = false;
            boolean allDigits = false;
            if ( name.startsWith( "cpu" ) )
            {
                int position = "cpu".length();

                // Advances over the digits. Reaching the end of the name sets allDigits, and any
                // non-digit character exits with allDigits still false.
                while ( true )
                {
                    if ( position < name.length() )
                    {
                        if ( Character.isDigit( name.charAt( position ) ) )
                        {
                            ++position;
                            continue;
                        }
                    }
                    else
                    {
                        allDigits = true;
                    }
                    break;
                }
            }

            if ( allDigits )
            {
                accepted = true;
            }

            return accepted;
        }
    }

    /**
     * Pairs a core index with that core's maximum frequency, in the same unit that
     * cpuinfo_max_freq uses.
     */
    static final class CpuEntry
    {
        public final int cpuIndex;
        public final float maxFreq;

        CpuEntry( int cpuIndex, float maxFreq )
        {
            this.cpuIndex = cpuIndex;
            this.maxFreq  = maxFreq;
        }
    }
}
