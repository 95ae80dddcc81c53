/*
 * On the first idle moment of the calling thread's message queue, checks a preference flag. On the
 * first launch it clears the flag and adds a launcher shortcut.
 */
package zalrenix;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.MessageQueue;

public final class FirstLaunchInitializer
{
  static void onIdle(Context context)
  {
    handleFirstLaunch(context);
  }

  public static void scheduleIdleCheck(Application app)
  {
    final Context appCtx = app.getApplicationContext();
    Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler()
    {
      @Override
      public boolean queueIdle() {
        FirstLaunchInitializer.onIdle(appCtx);
        // Returning false removes the idle handler after it runs, so each call to
        // scheduleIdleCheck triggers the check only once.
        return false;
      }
    });
  }

  private static void handleFirstLaunch(Context context) {
    SharedPreferences prefs = AppContext.getInstance().getPreferenceProvider().getPreferences();
    String key = "Appfirst_launch";
    // A missing key defaults to true, so only the first check finds it set. The flag is cleared
    // before the shortcut is added, so the shortcut step is never reached again even if it fails.
    if (prefs.getBoolean(key, true)) {
      prefs.edit().putBoolean(key, false).apply();
      if (context.getApplicationInfo() != null)
      {
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        ShortcutUtils.addLauncherShortcut(context, 270532608);
      }
    }
  }
}
