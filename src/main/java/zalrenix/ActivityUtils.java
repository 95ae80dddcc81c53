/*
 * Helpers for immersive display: a check for whether it is supported, and a call that makes an
 * activity's status bar translucent.
 */
package zalrenix;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

public class ActivityUtils
{
  public static boolean isImmersiveSupported()
  {
    // Requires both the program config switch and API 19 or later.
    return (AppConfig.getInstance().getProgramConfig().isEnabled()) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT);
  }

  public static void setTranslucentStatusBar(Activity paramActivity)
  {
    paramActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
  }
}
