/*
 * Gathers device and system facts: Build fields, system properties, kernel and radio versions,
 * total memory, data-partition sizes and MMC card IDs. Each Build field read is routed through
 * DeviceIdAspect: a getter makes a JoinPoint from a static part, wraps it in a closure whose run
 * calls the matching readXxx method, and passes the linked closure to aopGetBuild or
 * aopGetBuildVersionString, which decides the string returned. The static initializer fills those
 * static parts, so it must run before any such getter uses them. The file, /proc and reflection
 * readers catch their own failures and fall back to empty strings, null, 1 or untouched fields.
 */
package zalrenix;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.tencent.component.privacy.aop.DeviceIdAspect;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class DeviceInfoUtils2
{
  /**
   * Static parts for the intercepted reads: tjp_0 to tjp_4 describe INCREMENTAL, RELEASE, BRAND,
   * DEVICE and BOARD, while tjp_5 and tjp_6 both describe MANUFACTURER, one for each of the two
   * call sites.
   */
  private static JoinPoint.StaticPart ajc$tjp_0;
  private static JoinPoint.StaticPart ajc$tjp_1;
  private static JoinPoint.StaticPart ajc$tjp_2;
  private static JoinPoint.StaticPart ajc$tjp_3;
  private static JoinPoint.StaticPart ajc$tjp_4;
  private static JoinPoint.StaticPart ajc$tjp_5;
  private static JoinPoint.StaticPart ajc$tjp_6;

  /**
   * Runs at class load, so every static part is in place before a getter hands it to
   * Factory.makeJP.
   */
  static
  {
    ajc$preClinit();
  }

  /**
   * Width comes from the context's current display metrics; the context must not be null.
   */
  public static int getScreenWidth(Context paramContext)
  {
    return paramContext.getResources().getDisplayMetrics().widthPixels;
  }

  /**
   * Being static synchronized, this shares the class lock with getDeviceName, so the two never run
   * PhoneInfo calls at the same time.
   */
  public static synchronized String getDeviceId()
  {
    return PhoneInfo.getImei();
  }

  /**
   * Returns PhoneInfo.getAndroidId under the same class lock as getDeviceId.
   */
  public static synchronized String getDeviceName()
  {
    return PhoneInfo.getAndroidId();
  }

  public static String getDeviceExtra()
  {
    return PhoneInfo.getModel();
  }

  /**
   * The join point records the Build.VERSION.INCREMENTAL read; linkClosureAndJoinPoint(0) attaches
   * the closure and returns the proceeding join point, so the aspect can either call through to
   * readIncrementalVersion or return its own value.
   */
  public static String getIncrementalVersion()
  {
    JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_0, null, null);
    return DeviceIdAspect.SettingsSecure.aspectOf().aopGetBuildVersionString(new IncrementalVersionClosure(new Object[] { localJoinPoint }).linkClosureAndJoinPoint(0));
  }

  /**
   * Same flow as getIncrementalVersion, for Build.VERSION.RELEASE through ReleaseVersionClosure.
   */
  public static String getReleaseVersion()
  {
    JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_1, null, null);
    return DeviceIdAspect.SettingsSecure.aspectOf().aopGetBuildVersionString(new ReleaseVersionClosure(new Object[] { localJoinPoint }).linkClosureAndJoinPoint(0));
  }

  /**
   * Build.BRAND, and in the next two getters Build.DEVICE and Build.BOARD, follow the same flow
   * but through aopGetBuild rather than the version variant.
   */
  public static String getBrand()
  {
    JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_2, null, null);
    return DeviceIdAspect.SettingsSecure.aspectOf().aopGetBuild(new BrandClosure(new Object[] { localJoinPoint }).linkClosureAndJoinPoint(0));
  }

  public static String getDevice()
  {
    JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_3, null, null);
    return DeviceIdAspect.SettingsSecure.aspectOf().aopGetBuild(new DeviceClosure2(new Object[] { localJoinPoint }).linkClosureAndJoinPoint(0));
  }

  public static String getBoard()
  {
    JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_4, null, null);
    return DeviceIdAspect.SettingsSecure.aspectOf().aopGetBuild(new BoardClosure(new Object[] { localJoinPoint }).linkClosureAndJoinPoint(0));
  }

  public static int getScreenHeight(Context paramContext)
  {
    return paramContext.getResources().getDisplayMetrics().heightPixels;
  }

  public static Map<String, String> getDeviceInfoMap()
  {
    return PhoneInfo.getDeviceIds();
  }

  /**
   * Result is never null: failures and null values both come back as an empty string.
   */
  public static String getSystemProperty(String paramString)
  {
    return readSystemProperty(paramString);
  }

  // Reads a value through the hidden android.os.SystemProperties API
  private static String readSystemProperty(String paramString)
  {
    // Starting empty means any failure below returns "" rather than null.
    String str = "";
    try
    {
      // A missing class or method throws here and is caught below, returning "".
      Method localMethod = Class.forName("android.os.SystemProperties").getMethod("get", new Class[] { String.class });
      localMethod.setAccessible(true);
      // The receiver is null because SystemProperties.get is a static method.
      str = (String)localMethod.invoke(null, new Object[] { paramString });
    }
    catch (Throwable localThrowable)
    {
      return str;
    }
    // Also maps a null property to "", so callers can test results with TextUtils.isEmpty alone.
    if (str == null)
      str = "";
    return str;
  }

  /**
   * Reads Build.MANUFACTURER through the aspect, then returns a vendor-specific system property
   * chosen by substring match, checked in a fixed order with the first match winning; e.g.
   * "Xiaomi" lowercases to "xiaomi" and returns ro.miui.ui.version.name. Null comes back for an
   * empty manufacturer, an unmatched one, or any exception.
   */
  public static String getManufacturer()
  {
    try
    {
      JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_5, null, null);
      String str = DeviceIdAspect.SettingsSecure.aspectOf().aopGetBuild(new ManufacturerClosure4(new Object[] { localJoinPoint }).linkClosureAndJoinPoint(0));
      if (TextUtils.isEmpty(str))
        return null;
      // Locale.ENGLISH keeps the lowercasing independent of the device locale, so the substring
      // checks match the same way everywhere.
      String str2 = str.toLowerCase(Locale.ENGLISH);
      if (str2.contains("huawei"))
        return readSystemProperty("ro.build.version.emui");
      if (str2.contains("xiaomi"))
        return readSystemProperty("ro.miui.ui.version.name");
      if (str2.contains("gionee"))
      {
        // Falls back to ro.build.display.id when the vendor key is empty.
        str = readSystemProperty("ro.gn.extvernumber");
        if (TextUtils.isEmpty(str))
          str = readSystemProperty("ro.build.display.id");
        return str;
      }
      if (str2.contains("vivo"))
      {
        str = readSystemProperty("ro.vivo.os.name");
        String str1 = readSystemProperty("ro.vivo.os.version");
        // Joins only when both parts are present, e.g. name "A" and version "3.0" give "A_3.0";
        // otherwise the display id property is returned instead.
        if ((!TextUtils.isEmpty(str)) && (!TextUtils.isEmpty(str1)))
          return str + "_" + str1;
        return readSystemProperty("ro.vivo.os.build.display.id");
      }
      if (str2.contains("meizu"))
        return readSystemProperty("ro.build.display.id");
      if (str2.contains("lenovo"))
      {
        // Keeps the text before the first underscore, e.g. "V5.0_1234" gives "V5.0"; input such as
        // "_x" gives an empty first token and falls through to ro.build.version.incremental.
        String str1 = readSystemProperty("ro.lenovo.lvp.version");
        str = null;
        if (!TextUtils.isEmpty(str1))
        {
          String[] arrayOfString = str1.split("_");
          // The length check covers input made only of underscores, which split leaves as an empty
          // array.
          if ((arrayOfString != null) && (arrayOfString.length > 0))
            str = arrayOfString[0];
        }
        if (TextUtils.isEmpty(str))
          str = readSystemProperty("ro.build.version.incremental");
        return str;
      }
      if (str2.contains("letv"))
        return readSystemProperty("ro.letv.eui");
    }
    catch (Exception localException)
    {
    }
    // Reached for unmatched manufacturers and for any exception thrown above.
    return null;
  }

  /**
   * Uses its own join point for the MANUFACTURER read and swaps in "UNKNOWN" only for null; an
   * empty string is returned unchanged.
   */
  public static String getManufacturerOrDefault()
  {
    JoinPoint localJoinPoint = Factory.makeJP(ajc$tjp_6, null, null);
    String str1 = DeviceIdAspect.SettingsSecure.aspectOf().aopGetBuild(new ManufacturerFallbackClosure(new Object[] { localJoinPoint }).linkClosureAndJoinPoint(0));
    return str1 == null ? "UNKNOWN" : str1;
  }

  /**
   * Concatenates every line of /proc/version with no separators; returns "" if the file can't be
   * opened, and whatever was read before an error otherwise.
   */
  public static String getKernelVersion()
  {
    String str1 = "";
    InputStream localInputStream;
    try
    {
      localInputStream = new FileInputStream("/proc/version");
    }
    catch (Throwable localThrowable)
    {
      return str1;
    }
    BufferedReader localBufferedReader = new BufferedReader(new InputStreamReader(localInputStream), 8192);
    StringBuilder localStringBuilder = new StringBuilder("");
    try
    {
      while (true)
      {
        String str2 = localBufferedReader.readLine();
        if (str2 == null)
          break;
        localStringBuilder.append(str2);
      }
    }
    catch (Throwable localThrowable)
    {
    }
    finally
    {
      // The reader and the raw stream are closed in separate guards, so a failure closing one
      // still lets the other be closed.
      try
      {
        localBufferedReader.close();
      }
      catch (Throwable localThrowable)
      {
      }
      try
      {
        localInputStream.close();
      }
      catch (Throwable localThrowable)
      {
      }
    }
    return localStringBuilder.toString();
  }

  public static String getRadioVersion()
  {
    String str2 = "";
    try
    {
      // Build.getRadioVersion is invoked by reflection with a null receiver since it is static; ""
      // is returned only when the call throws, and a null result is passed back as null.
      String str1 = (String)Class.forName("android.os.Build").getMethod("getRadioVersion", new Class[0]).invoke(null, new Object[0]);
      str2 = str1;
      return str2;
    }
    catch (Throwable localThrowable)
    {
    }
    return str2;
  }

  public static String getEmptyValue()
  {
    return "";
  }

  private static final Object lock = new Object();
  private static Integer cachedIntegerA = null;
  private static Integer cachedIntegerB = null;

  // Parses the value from the first line of /proc/meminfo once and caches it
  public static long getMemTotal()
  {
    // -1 means no successful read yet; a failed parse leaves it there, so the next call retries,
    // while a parsed 0 is kept and not retried.
    if (memTotalBytes == -1L)
    {
      File localFile = new File("/proc/meminfo");
      if (localFile.exists())
      {
        DataInputStream localDataInputStream = null;
        try
        {
          localDataInputStream = new DataInputStream(new FileInputStream(localFile));
          String str = localDataInputStream.readLine();
          if (str == null)
            throw new IOException("/proc/meminfo is empty!");
          // Takes the second whitespace-separated token, e.g. "MemTotal:   3809236 kB" gives
          // 3809236; the unit is dropped, so the value stays in the kB unit the file uses. A line
          // with one token throws here and is caught.
          memTotalBytes = Long.parseLong(str.trim().split("[\\s]+")[1]);
        }
        catch (FileNotFoundException localFileNotFoundException)
        {
          localFileNotFoundException.printStackTrace();
        }
        catch (IOException localIOException)
        {
          localIOException.printStackTrace();
        }
        catch (NumberFormatException localNumberFormatException)
        {
          localNumberFormatException.printStackTrace();
        }
        catch (Throwable localThrowable)
        {
          localThrowable.printStackTrace();
        }
        finally
        {
          if (localDataInputStream != null)
          {
            try
            {
              localDataInputStream.close();
            }
            catch (IOException localIOException1)
            {
              localIOException1.printStackTrace();
            }
          }
        }
      }
    }
    // Never less than 1: an unread, zero or negative total yields 1.
    return memTotalBytes > 0L ? memTotalBytes : 1L;
  }

  /**
   * Shared cache for getMemTotal; -1 marks it as not yet read.
   */
  private static long memTotalBytes = -1L;

  /**
   * Fills both fields from StatFs on the data directory as block size times available and total
   * block counts, e.g. 4096-byte blocks and 1000 available blocks give 4096000. Because the block
   * size is a long, the products are computed in long. On failure the fields keep their prior
   * values.
   */
  public static void fillStorageStats(Inner_StorageStats paramInner_StorageStats)
  {
    File localFile = Environment.getDataDirectory();
    try
    {
      StatFs localStatFs = new StatFs(localFile.getPath());
      long l = localStatFs.getBlockSize();
      paramInner_StorageStats.availableBytes = localStatFs.getAvailableBlocks() * l;
      paramInner_StorageStats.totalBytes = localStatFs.getBlockCount() * l;
    }
    catch (Exception localException)
    {
    }
  }

  // Returns the CID of the internal (true) or external (false) MMC block device, if its type matches
  public static String getStorageCid(boolean paramBoolean)
  {
    String str1;
    String str2;
    // The internal device is mmcblk0 and must report type MMC; the external one is mmcblk1 and
    // must report SD.
    if (paramBoolean)
    {
      str1 = "/sys/block/mmcblk0/device/";
      str2 = "MMC";
    }
    else
    {
      str1 = "/sys/block/mmcblk1/device/";
      str2 = "SD";
    }
    BufferedReader localBufferedReader1 = null;
    BufferedReader localBufferedReader2 = null;
    String str3 = null;
    try
    {
      localBufferedReader1 = new BufferedReader(new FileReader(str1 + "type"));
      String str4 = localBufferedReader1.readLine();
      // The type check ignores case; the cid file is opened only on a match, otherwise the result
      // stays null.
      if ((str4 != null) && (str4.toUpperCase().equals(str2)))
      {
        localBufferedReader2 = new BufferedReader(new FileReader(str1 + "cid"));
        String str5 = localBufferedReader2.readLine();
        if (str5 != null)
          str3 = str5.trim();
      }
    }
    catch (Throwable localThrowable)
    {
      // Any read error yields null, even if a cid was already read.
      str3 = null;
    }
    finally
    {
      // Each reader is closed on its own; the second is still null when the type did not match.
      if (localBufferedReader1 != null)
      {
        try
        {
          localBufferedReader1.close();
        }
        catch (IOException localIOException1)
        {
        }
      }
      if (localBufferedReader2 != null)
      {
        try
        {
          localBufferedReader2.close();
        }
        catch (IOException localIOException2)
        {
        }
      }
    }
    return str3;
  }

  /**
   * The read methods below are what the closures' run methods call when the aspect proceeds; each
   * returns its Build field directly.
   */
  static final String readIncrementalVersion(JoinPoint paramJoinPoint)
  {
    return Build.VERSION.INCREMENTAL;
  }

  static final String readReleaseVersion(JoinPoint paramJoinPoint)
  {
    return Build.VERSION.RELEASE;
  }

  static final String readBrand(JoinPoint paramJoinPoint)
  {
    return Build.BRAND;
  }

  static final String readDevice(JoinPoint paramJoinPoint)
  {
    return Build.DEVICE;
  }

  static final String readBoard(JoinPoint paramJoinPoint)
  {
    return Build.BOARD;
  }

  /**
   * readManufacturer serves ManufacturerClosure4 and readManufacturerRaw serves
   * ManufacturerFallbackClosure; both read Build.MANUFACTURER.
   */
  static final String readManufacturer(JoinPoint paramJoinPoint)
  {
    return Build.MANUFACTURER;
  }

  static final String readManufacturerRaw(JoinPoint paramJoinPoint)
  {
    return Build.MANUFACTURER;
  }

  /**
   * Builds field-get static parts for the Build and Build.VERSION fields in the order the getters
   * index them, tjp_0 through tjp_6.
   */
  private static void ajc$preClinit()
  {
    Factory localFactory = new Factory("<Unknown>", DeviceInfoUtils2.class);
    ajc$tjp_0 = localFactory.makeSJP("field-get", localFactory.makeFieldSig("19", "INCREMENTAL", "android.os.Build$VERSION", "java.lang.String"), 0);
    ajc$tjp_1 = localFactory.makeSJP("field-get", localFactory.makeFieldSig("19", "RELEASE", "android.os.Build$VERSION", "java.lang.String"), 0);
    ajc$tjp_2 = localFactory.makeSJP("field-get", localFactory.makeFieldSig("19", "BRAND", "android.os.Build", "java.lang.String"), 0);
    ajc$tjp_3 = localFactory.makeSJP("field-get", localFactory.makeFieldSig("19", "DEVICE", "android.os.Build", "java.lang.String"), 0);
    ajc$tjp_4 = localFactory.makeSJP("field-get", localFactory.makeFieldSig("19", "BOARD", "android.os.Build", "java.lang.String"), 0);
    ajc$tjp_5 = localFactory.makeSJP("field-get", localFactory.makeFieldSig("19", "MANUFACTURER", "android.os.Build", "java.lang.String"), 0);
    ajc$tjp_6 = localFactory.makeSJP("field-get", localFactory.makeFieldSig("19", "MANUFACTURER", "android.os.Build", "java.lang.String"), 0);
  }

  /**
   * Output of fillStorageStats, holding byte counts that stay 0 unless a fill succeeds.
   */
  public static final class Inner_StorageStats
  {
    public long availableBytes;
    public long totalBytes;
  }
}
