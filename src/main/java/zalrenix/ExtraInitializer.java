/*
 * Registers an image-load reporter with the image loader, but only in the main process.
 */
package zalrenix;

import android.app.Application;

public final class ExtraInitializer
{
  public static void initExtras(Application context, boolean isMainProcess)
  {
    if (isMainProcess)
      AppContext.getInstance().getImageLoader().register(new ImageLoadReporter());
  }
}
