/*
 * Turns byte counts into short size and speed labels by picking a unit from fixed thresholds.
 * formatSize and formatSizeCompact share the same size bands and differ in spacing, locale and GB
 * rounding. formatSpeed switches unit at 102.4 of each unit.
 */
package zalrenix;

import java.util.Locale;

/**
 * 格式化文件大小和网速
 */

public final class DataSizeFormatter {

    /**
     * 按大小量级格式化文件大小
     * @param byteSize 文件大小
     * @return 文件大小描述
     */
    public static String  formatSize(long byteSize)
    {
        String size;
        // Zero and negative counts share this band.
        if (byteSize <= 0)
        {
            size = "0 MB";
        }
        else if (byteSize > 0 && byteSize <= (1 << 16) * 1.6f)
        {
            // Any count from 1 byte up to 104857.6 bytes (0.1 MiB) shows as 0.1 MB rather than
            // 0.0.
            size = "0.1 MB";
        }
        else
        {
            float mb = byteSize / (float)(1 << 20);
            if (byteSize > (1 << 16) * 1.6f && byteSize < (1 << 20) * 10)
            {
                // For example, 5,000,000 bytes is 4.768 MiB and prints "4.8 MB".
                size = String.format(Locale.US, "%.1f MB", mb);
            }
            else if (byteSize >= (1 << 20) * 10 && byteSize < (float)(1 << 30))
            {
                // From 10 MiB up to 1 GiB the value is truncated, so 20,000,000 bytes (19.07 MiB)
                // prints "19 MB".
                size = (int)mb + " MB";
            }
            else
            {
                float gb = mb / 1024;
                size = String.format(Locale.US, "%.1f GB", gb);
            }
        }
        return size;
    }

    public static String formatSizeCompact(long byteSize)
    {
        String size;
        if (byteSize <= 0)
        {
            size = "0MB";
        }
        else if (byteSize > 0 && byteSize <= (1 << 16) * 1.6f)
        {
            size = "0.1 MB";
        }
        else
        {
            float mb = byteSize / (float)(1 << 20);
            if (byteSize > (1 << 16) * 1.6f && byteSize < (1 << 20) * 10)
            {
                size = String.format("%.1fMB", mb);
            }
            else if (byteSize >= (1 << 20) * 10 && byteSize < (float)(1 << 30))
            {
                size = (int)mb + "MB";
            }
            else
            {
                float gb = mb / 1024;
                // GB is truncated here, so 1.5 GiB prints "1GB".
                size = (int)gb + "GB";
            }
        }
        return size;
    }

    public static String formatSpeed(long byteSize)
    {
        String size;
        if (byteSize <= 0)
        {
            size = "0 KB/s";
        }
        else if (byteSize > 0 && byteSize <= 1024)
        {
            size = " 1KB/s";
        }
        else
        {
            float kb = byteSize / 1024f;
            float mb = kb / 1024;
            // kb > 1 always holds here because byteSize exceeds 1024; for example, 50,000 B/s
            // prints "48.8 KB/s".
            if (kb > 1 && kb < 102.4)
            {
                size = String.format(Locale.US, "%.1f KB/s", kb);
            }
            else if (mb >= 0.1 && mb < 102.4)
            {
                // Reached from 102.4 KB/s on, where mb is already at least 0.1; 200,000 B/s is
                // 0.19 MiB and prints "0.2 MB/s".
                size = String.format(Locale.US, "%.1f MB/s", mb);
            }
            else
            {
                float gb = mb / 1024;
                size = String.format(Locale.US, "%.1f GB/s", gb);
            }
        }
        return size;
    }

}
