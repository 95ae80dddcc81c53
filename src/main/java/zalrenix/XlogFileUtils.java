/*
 * Exports logs through LogExporter and zips the export into a target file, returning that file or
 * null. The target is a named file in the default temp cache, a file the caller gives, or, when
 * neither is given, a file named after the current millisecond count.
 */
package zalrenix;

import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.Comparator;

public final class XlogFileUtils
{
  /**
   * Orders files by last-modified time, oldest first.
   */
  private static final Comparator<File> FILE_MODIFIED_COMPARATOR = new Comparator<File>()
  {
    @Override
    public int compare(File paramAnonymousFile1, File paramAnonymousFile2)
    {
      long l1 = paramAnonymousFile1.lastModified();
      long l2 = paramAnonymousFile2.lastModified();
      if (l1 > l2)
        return 1;
      if (l1 == l2)
        return 0;
      return -1;
    }
  };
  private static final File XLOG_DIR = new File(Environment.getExternalStorageDirectory(), "Tencent/MicroMsg/xlog");

  @Nullable
  public static File getLogFileByTime(long paramLong)
  {
    // A null name makes getLogDir return null, so zipLogFile picks a timestamped target.
    return getLogFileByName(null, paramLong);
  }

  @Nullable
  public static File getLogFileByName(@Nullable String paramString, long paramLong)
  {
    return zipLogFile(LogExporter.export(System.currentTimeMillis(), paramLong), getLogDir(paramString));
  }

  @Nullable
  public static File getLogFileInDir(File paramFile, long paramLong)
  {
    return zipLogFile(LogExporter.export(System.currentTimeMillis(), paramLong), paramFile);
  }

  @Nullable
  private static File zipLogFile(@Nullable File paramFile1, @Nullable File paramFile2)
  {
    if (paramFile1 != null)
    {
      long l = System.currentTimeMillis();
      // Example: at millisecond count 12345, the target is "12345.zip" in the temp cache.
      if (paramFile2 == null)
        paramFile2 = getLogDir(String.valueOf(l) + ".zip");
      // A false result from ZipUtils.zip gives null.
      return ZipUtils.zip(paramFile1, paramFile2) ? paramFile2 : null;
    }
    return null;
  }

  @Nullable
  private static File getLogDir(@Nullable String paramString)
  {
    // A null or empty name gives null, which zipLogFile treats as no target.
    if (TextUtils.isEmpty(paramString))
      return null;
    return new File(FileCacheManager.getDefaultTmpCache(AppContext.getInstance().getApplication()).getPath(paramString));
  }
}
