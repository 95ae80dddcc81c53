/*
 * Reports the chip platform name. It reads Build.HARDWARE by reflection and keeps it only if it
 * contains "mt"; otherwise it falls back to the ro.board.platform system property. "UNKNOW" is
 * returned when the SDK is too old, reflection fails or the property lookup is not attempted.
 */
package zalrenix;

import android.os.Build;

public final class DeviceHardwareHelper
{
  public static String getHardware()
  {
    String hardware = "UNKNOW";
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
      try
      {
        Build build = (Build)Class.forName("android.os.Build").newInstance();
        // Field.get ignores its argument for a static field, so the string passed is unused. A
        // null HARDWARE, or one that lacks "mt" after lowercasing, falls through to the board
        // platform property.
        String value = (String)build.getClass().getField("HARDWARE").get("UNKNOW");
        hardware = value;
        if ((value == null) || (!value.toLowerCase().contains("mt"))) {
          hardware = getSystemProperty("ro.board.platform", "unknown");
        }
      }
      catch (Exception exception) {}
    }
    return hardware;
  }
  
  private static String getSystemProperty(String key, String defaultValue)
  {
    try
    {
      // When the environment is restricted, no reflection is tried and "UNKNOW" is returned rather
      // than the caller's default value.
      if (!EnvironmentChecker.isRestricted())
      {
        Class systemProperties = Class.forName("android.os.SystemProperties");
        return (String)systemProperties.getDeclaredMethod("get", new Class[] { String.class, String.class }).invoke(systemProperties, new Object[] { key, defaultValue });
      }
    }
    catch (Exception exception) {}
    return "UNKNOW";
  }
}
