/*
 * Holds process-wide SDK settings in static fields: a string config map seeded at class load,
 * licence values, the application context, and a phone-info bridge. init fills the licence fields
 * from Tlm and rewrites the version and channel entries in the map, and it succeeds once per
 * process. Settings are read through getConfig, getConfigInt and getConfigString. The first two
 * wait for configLock; the third does not. The bridge is handed to, or fetched from, another
 * process through IpcClient request 7.
 */
package zalrenix;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.tencent.tmsdual.licence.Tlm;

import dualsim.common.IPhoneInfoBridge;
import dualsim.common.PhoneInfoBridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import pelmelix.common.JniLicenceHelper;

public class LicenceSdkEnv
{
  private static IPhoneInfoBridge phoneInfoBridge = null;
  public static String appId;
  private static Context appContext = null;
  /**
   * A fair lock, so waiting readers acquire it in arrival order. Readers that wait more than three
   * seconds give up and return their default.
   */
  public static final Lock configLock = new ReentrantLock(true);
  private static boolean debugMode = false;
  private static Map<String, String> configMap;
  public static String kcUrl = null;
  public static String licenceCode = null;
  public static String licenceKey = null;
  /**
   * Set only at the end of a fully successful init, so a failed init can be retried on a later
   * call.
   */
  private static AtomicBoolean initialized;
  private static boolean hasPermission = true;

  /**
   * Seeds the defaults that init may later override. The "lc" entry falls back to a second
   * constant only when the first is empty.
   */
  static
  {
    HashMap<String, String> localHashMap = new HashMap<String, String>();
    configMap = localHashMap;
    localHashMap.put("sdk_libname", "Kcsdk-2.0.9");
    configMap.put("pre_lib_path", null);
    configMap.put("softversion", "6.3.9");
    configMap.put("use_ip_list", "true");
    Map<String, String> localMap = configMap;
    String str1;
    if (TextUtils.isEmpty("LC_CODE_PLACEHOLDER"))
      str1 = "DEFAULT_LC_CODE_PLACEHOLDER";
    else
      str1 = "LC_CODE_PLACEHOLDER";
    localMap.put("lc", str1);
    configMap.put("channel", "null");
    configMap.put("platform", "default");
    configMap.put("pversion", "3");
    configMap.put("cversion", "2");
    configMap.put("hotfix", "0");
    configMap.put("sub_platform", "201");
    configMap.put("product", "76");
    configMap.put("pkgkey", "null");
    initialized = new AtomicBoolean(false);
  }

  /**
   * Waits up to three seconds for the lock. It returns 0 on a timeout, a missing or empty entry,
   * or a value Integer.valueOf rejects; "3" returns 3 and "abc" returns 0.
   */
  public static int getConfigInt(String paramString)
  {
    try
    {
      if (configLock.tryLock(3L, TimeUnit.SECONDS))
      {
        String str = configMap.get(paramString);
        configLock.unlock();
        if (!TextUtils.isEmpty(str))
          return Integer.valueOf(str).intValue();
      }
    }
    catch (Throwable localThrowable)
    {
    }
    return 0;
  }

  public static String getKcUrl()
  {
    return kcUrl;
  }

  /**
   * Waits up to three seconds for configLock and returns null if the wait times out or anything
   * throws.
   */
  public static String getConfig(Context paramContext, String paramString)
  {
    try
    {
      if (configLock.tryLock(3L, TimeUnit.SECONDS))
      {
        String str1 = configMap.get(paramString);
        // When the stored softversion is missing or contains "0.0.0", the host package's
        // versionName from PackageUtil is used instead; the map itself is not updated.
        if ((paramString.equals("softversion")) && ((str1 == null) || (str1.contains("0.0.0"))))
        {
          kcsdkint.PackageDetails localPackageDetails = PackageUtil.getPackageInfoMap(paramContext, paramContext.getApplicationContext().getPackageName(), 8);
          if (localPackageDetails != null)
            str1 = localPackageDetails.getVersionName();
        }
        configLock.unlock();
        return str1;
      }
    }
    catch (Throwable localThrowable)
    {
    }
    return null;
  }

  /**
   * Keeps the bridge locally, then registers a listener that sends it to the other process each
   * time the IPC connection comes back. Without an IpcClient, only the local field is set.
   */
  public static void setPhoneInfoBridge(final PhoneInfoBridge paramPhoneInfoBridge)
  {
    phoneInfoBridge = paramPhoneInfoBridge;
    final IpcClient localIpcClient = ServiceLocator.get(IpcClient.class);
    if (localIpcClient == null)
    {
      ErrorLogger.debug("SdkEnv", "setPhoneInfoBridge - iIpcClient is null");
      return;
    }
    localIpcClient.addConnectListener(new IpcClient.ConnectListener()
    {
      @Override
      public final void onBackConnected()
      {
        ErrorLogger.debug("SdkEnv", "setPhoneInfoBridge - BackConnected");
        Bundle localBundle = new Bundle();
        // Bundle.putBinder exists only from API 18, so on older devices the request goes out
        // without the binder.
        if (Build.VERSION.SDK_INT >= 18)
          localBundle.putBinder("bridge", paramPhoneInfoBridge.asBinder());
        localIpcClient.sendRequest(7, 1073741828, localBundle, new Bundle());
        GuidModule localGuidModule = ServiceLocator.get(GuidModule.class);
        if (localGuidModule != null)
          localGuidModule.refresh();
      }
    });
  }

  public static void setDebugMode(boolean paramBoolean)
  {
    debugMode = paramBoolean;
  }

  /**
   * Runs in this order: store the context, record the permission flag, start the JNI environment,
   * validate the licence, check classes, and then derive channel and version entries. Any failed
   * step returns false but keeps what earlier steps stored. Once a call succeeds, later calls
   * return true at once.
   */
  public static synchronized boolean init(Context paramContext, boolean paramBoolean)
  {
    boolean bool1 = false;
    if (initialized.get())
    {
      bool1 = true;
    }
    else if ((paramContext != null) && (paramContext.getApplicationContext() != null))
    {
      appContext = paramContext.getApplicationContext();
      setHasPermission(paramBoolean);
      if (!JniLicenceHelper.initJniEnv(appContext))
      {
        ErrorLogger.log("SdkEnv", "init JniEnv failed");
      }
      else
      {
        boolean licenceValid;
        if (!Tlm.getInstance(appContext).isValid())
        {
          licenceValid = false;
        }
        else
        {
          Tlm localTlm1 = Tlm.getInstance(appContext);
          String str5;
          if (localTlm1.licence == null)
            str5 = "";
          else
            str5 = localTlm1.licence.properties.getProperty("key");
          Tlm localTlm2 = Tlm.getInstance(appContext);
          String str6;
          if (localTlm2.licence == null)
            str6 = "";
          else
            str6 = localTlm2.licence.properties.getProperty("code");
          Tlm localTlm3 = Tlm.getInstance(appContext);
          String str7;
          if (localTlm3.licence == null)
            str7 = "";
          else
            str7 = localTlm3.licence.properties.getProperty("kcurl");
          Tlm localTlm4 = Tlm.getInstance(appContext);
          String str8;
          if (localTlm4.licence == null)
            str8 = "";
          else
            str8 = localTlm4.licence.properties.getProperty("appid");
          // collect the names of all missing licence properties
          String missing = null;
          // Each present property is stored as soon as it is read, even when others are missing.
          // Missing names are joined with commas, so a licence without key and appid logs
          // "key,appid".
          boolean incomplete = false;
          if (TextUtils.isEmpty(str5))
          {
            missing = "key";
            incomplete = true;
          }
          else
          {
            licenceKey = str5;
          }
          if (TextUtils.isEmpty(str6))
          {
            if (missing == null)
              missing = "code";
            else
              missing = missing + ",code";
            incomplete = true;
          }
          else
          {
            licenceCode = str6;
          }
          if (TextUtils.isEmpty(str7))
          {
            if (missing == null)
              missing = "kcurl";
            else
              missing = missing + ",kcurl";
            incomplete = true;
          }
          else
          {
            kcUrl = str7;
          }
          if (TextUtils.isEmpty(str8))
          {
            if (missing == null)
              missing = "appid";
            else
              missing = missing + ",appid";
            incomplete = true;
          }
          else
          {
            appId = str8;
          }
          if (incomplete)
          {
            ErrorLogger.log("SdkEnv", "Licence is invalid(missing " + missing + "), Please contact EXS(Example Safety Services) group.");
            licenceValid = false;
          }
          else
          {
            licenceValid = true;
          }
        }
        if (!licenceValid)
        {
          ErrorLogger.log("SdkEnv", "init checkLisence failed");
        }
        else if (!checkClassesExist(new ArrayList<String>()))
        {
          ErrorLogger.log("SdkEnv", "init proguard config error");
        }
        else
        {
          Tlm localTlm5 = Tlm.getInstance(appContext);
          String str4;
          if (localTlm5.licence == null)
            str4 = "";
          else
            str4 = localTlm5.licence.properties.getProperty("lc_sdk_channel");
          // A missing channel property becomes the literal string "null"; a licence that is absent
          // altogether gives an empty string.
          if (str4 == null)
            str4 = "null";
          ErrorLogger.log("SdkEnv", "channel ".concat(String.valueOf(str4)));
          String str3 = licenceKey;
          String str2 = licenceCode;
          String str1 = kcUrl;
          licenceKey = str3;
          licenceCode = str2;
          kcUrl = str1;
          // A softversion such as "7.1.2" splits into pversion "7", cversion "1" and hotfix "2".
          // Fewer than three dotted parts leave the defaults in place.
          String[] arrayOfString = getConfigString("softversion").trim().split("[\\.]");
          if (arrayOfString.length >= 3)
          {
            configMap.put("pversion", arrayOfString[0]);
            configMap.put("cversion", arrayOfString[1]);
            configMap.put("hotfix", arrayOfString[2]);
          }
          // A channel of "1234567890" gives channel "123456" and kc_channel "7890". A channel of
          // six or fewer characters is stored whole and no kc_channel is written.
          try
          {
            // the first six characters are the channel, the rest is the kc channel
            if ((!TextUtils.isEmpty(str4)) && (str4.length() > 6))
            {
              String str13 = str4.substring(6);
              str4 = str4.substring(0, 6);
              configMap.put("kc_channel", str13);
            }
          }
          catch (Throwable localThrowable)
          {
          }
          configMap.put("channel", str4 == null ? "null" : str4);
          initialized.set(true);
          bool1 = true;
        }
      }
    }
    return bool1;
  }

  /**
   * Loads each named class with Class.forName. It returns false and reports the error at the first
   * class that fails to load, and returns true for an empty list.
   */
  private static boolean checkClassesExist(List<String> paramList)
  {
    if (paramList.size() != 0)
    {
      for (String str : paramList)
      {
        try
        {
          Class.forName(str);
        }
        catch (Throwable localThrowable)
        {
          ErrorLogger.reportError();
          return false;
        }
      }
      return true;
    }
    return true;
  }

  /**
   * Reads the map without taking configLock, and returns null for unknown keys.
   */
  public static String getConfigString(String paramString)
  {
    try
    {
      String str = configMap.get(paramString);
      return str;
    }
    catch (Throwable localThrowable)
    {
      return null;
    }
  }

  /**
   * Records the flag both as the string "true" or "false" in the config map and in the field that
   * hasPermission returns.
   */
  public static void setHasPermission(boolean paramBoolean)
  {
    try
    {
      configMap.put("hasPermission", String.valueOf(paramBoolean));
    }
    catch (Throwable localThrowable)
    {
      localThrowable.printStackTrace();
    }
    hasPermission = paramBoolean;
  }

  public static boolean isDebugMode()
  {
    return debugMode;
  }

  public static String getVersion()
  {
    return "6.3.9.6392";
  }

  public static Context getAppContext()
  {
    return appContext.getApplicationContext();
  }

  public static boolean hasPermission()
  {
    return hasPermission;
  }

  /** Whether the SDK runs in the app's main process (false before init). */
  public static boolean isMainProcess()
  {
    return appContext != null && ProcessUtils.isMainProcess(appContext);
  }

  /**
   * Returns the cached bridge when one exists. Otherwise it sends IPC request 7 and wraps the
   * "bridge" binder from the reply with Stub.asInterface, caching the result for later calls. It
   * returns null when there is no IpcClient, the API level is below 18, or the reply has no
   * binder.
   */
  public static IPhoneInfoBridge getPhoneInfoBridge()
  {
    if (phoneInfoBridge != null)
      return phoneInfoBridge;
    IpcClient localIpcClient = ServiceLocator.get(IpcClient.class);
    if (localIpcClient == null)
      return null;
    Bundle localBundle1 = new Bundle();
    localIpcClient.sendRequest(7, 1073741829, new Bundle(), localBundle1);
    if (Build.VERSION.SDK_INT >= 18)
    {
      IBinder localIBinder = localBundle1.getBinder("bridge");
      if (localIBinder != null)
      {
        phoneInfoBridge = IPhoneInfoBridge.Stub.asInterface(localIBinder);
        return phoneInfoBridge;
      }
    }
    return null;
  }
}
