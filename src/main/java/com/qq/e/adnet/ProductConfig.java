/*
 * Keeps two static test-environment flags, for ad and splash requests, that always hold the same
 * value. They are loaded once when the class initializes and then change only through
 * setTestEnvCgiOn, which also saves the new value to shared preferences.
 */
package com.qq.e.adnet;

import zalrenix.AppConfig;
import zalrenix.RadioContext;

public class ProductConfig
{
  /**
   * The key is the same as the literal read in isTestEnvCgiOn and written in setTestEnvCgiOn.
   */
  private static final String PREFS_KEY_GDT_SPLASH = "gdt_splash_test_env";
  public static boolean testAdCgiOn;
  public static boolean testSplashCgiOn;

  static
  {
    // This runs once, when the class is first loaded, so later preference edits made elsewhere
    // don't reach the flags.
    initTestEnvCigValue();
  }

  private static void initTestEnvCigValue()
  {
    boolean bool;
    // Both conditions must hold, so in a build without debug the stored preference is ignored and
    // both flags start false.
    if ((AppConfig.getInstance().getApp().isDebugEnabled()) && (isTestEnvCgiOn()))
    {
      bool = true;
    }
    else
    {
      bool = false;
    }
    testSplashCgiOn = bool;
    testAdCgiOn = bool;
  }

  public static boolean isTestEnvCgiOn()
  {
    return RadioContext.getInstance().getPreferenceManager().getPreferences().getBoolean("gdt_splash_test_env", false);
  }

  /**
   * This does not check the debug setting. apply() writes the preference asynchronously, but the
   * two flags change at once and the value is returned unchanged.
   */
  public static boolean setTestEnvCgiOn(boolean isTestEnv)
  {
    RadioContext.getInstance().getPreferenceManager().getPreferences().edit().putBoolean("gdt_splash_test_env", isTestEnv).apply();
    testSplashCgiOn = isTestEnv;
    testAdCgiOn = isTestEnv;
    return isTestEnv;
  }
}
