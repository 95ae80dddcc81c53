/*
 * In the main process only, logs the app version, qua value and debuggable flag; other processes
 * log nothing.
 */
package zalrenix;

import android.app.Application;

public final class ReleaseInitializer
{
  public static void logReleaseInfo(Application context, boolean isMainProcess)
  {
    if (isMainProcess)
      Logger3.info("ReleaseInitializer", "version:" + AppConfig.getInstance().getApp().getVersion() + ", qua:" + AppConfig.getInstance().getQua().getValue() + ", packageDebuggable:" + AppConfig.getInstance().getApp().isDebuggable());
  }
}
