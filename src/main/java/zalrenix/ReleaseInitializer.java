package zalrenix;

import android.app.Application;

public final class ReleaseInitializer
{
  public static void logReleaseInfo(Application context, boolean isMainProcess)
  {
    // Other processes log nothing here.
    if (isMainProcess)
      Logger3.info("ReleaseInitializer", "version:" + AppConfig.getInstance().getQua().getVersion() + ", qua:" + AppConfig.getInstance().getQua().getQuaValue() + ", packageDebuggable:" + AppConfig.getInstance().getApp().isDebuggable());
  }
}
