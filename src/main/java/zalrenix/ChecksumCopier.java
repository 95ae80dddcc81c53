/*
 * Copies a non-empty source file to a destination only when needed, storing the source's hash in a
 * ".checksum" entry under the destination path and comparing against it first. Work on one
 * destination runs under a lock keyed by its absolute path, so concurrent callers for the same
 * destination cannot interleave the compare, delete, copy and record steps.
 */
package zalrenix;

import java.io.File;
import java.util.concurrent.locks.Lock;

final class ChecksumCopier
{
    /**
     * One lock per destination absolute path; different destinations can be processed in parallel.
     */
    private static final KeyedLocks<String> fileLocks = new KeyedLocks<>();

    // Copies the source into the destination unless the checksum stored with the destination already matches.
    static boolean copyIfChanged(File paramFile1, File paramFile2)
    {
        boolean bool;
        // A null, missing, non-regular or zero-length source, or a null destination, returns false
        // without taking any lock.
        if ((isCacheFileValid(paramFile1)) && (paramFile2 != null))
        {
            Lock localLock = fileLocks.getLock(paramFile2.getAbsolutePath());
            localLock.lock();
            try
            {
                String str1 = computeChecksum(paramFile1);
                String str2 = readChecksum(paramFile2);
                // A null source hash never counts as a match, so a hash that could not be computed
                // always leads to a fresh copy.
                if ((str1 != null) && (str1.equals(str2))) {
                    return true;
                }
                // The destination is deleted before copying, and the new checksum is written only
                // when the copy reports success.
                FileUtils2.delete(paramFile2);
                bool = FileUtils.copy(paramFile1, paramFile2);
                if (bool) {
                    writeChecksum(paramFile2, str1);
                }
            }
            finally
            {
                localLock.unlock();
            }
        }
        else
        {
            bool = false;
        }
        return bool;
    }

    private static String computeChecksum(File paramFile)
    {
        return FileUtils.hashFile(paramFile);
    }

    private static String readChecksum(File paramFile)
    {
        String str = null;
        if (paramFile != null) {
            str = FileUtils.readText(new File(paramFile, ".checksum"));
        }
        return str;
    }

    private static boolean writeChecksum(File paramFile, String paramString)
    {
        boolean bool = false;
        if (paramFile != null) {
            bool = FileUtils.writeText(new File(paramFile, ".checksum"), paramString);
        }
        return bool;
    }

    /**
     * Valid means non-null, existing, a regular file and at least one byte long.
     */
    private static boolean isCacheFileValid(File paramFile)
    {
        boolean bool = true;
        if ((paramFile != null) && (paramFile.exists()) && (paramFile.isFile()) && (paramFile.length() > 0L)) {
            return bool;
        }
        return false;
    }
}
