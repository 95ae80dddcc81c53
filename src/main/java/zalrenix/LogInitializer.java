/*
 * Routes Logger3 output to DebugLogger by priority, then sets DebugLogger's level, taken from
 * config in the main process.
 */
package zalrenix;

import android.app.Application;
import android.util.Log;

public final class LogInitializer
{
  public static void install(Application application, boolean isMainProcess)
  {
    Logger3.setSink(new Logger3.LogSink()
    {
      @Override
      public void println(int priority, String tag, String msg) {
        // Priorities follow the android.util.Log constants. 7 goes to Log.wtf instead of
        // DebugLogger, and any value outside 2 to 7 is dropped.
        switch (priority) {
        case 7:
          Log.wtf(tag, msg);
          break;
        case 6:
          DebugLogger.error(tag, msg);
          break;
        case 5:
          DebugLogger.warn(tag, msg);
          break;
        case 4:
          DebugLogger.info(tag, msg);
          break;
        case 3:
          DebugLogger.debug(tag, msg);
          break;
        case 2:
          DebugLogger.verbose(tag, msg);
        }
      }

      @Override
      public void flush() {
        DebugLogger.flush();
      }
    });
    // Non-main processes always use 62, which is also the fallback when the config has no LogLevel
    // entry.
    int logLevel = isMainProcess ? AppContext.getInstance().getConfigManager().getInt("AppConfig", "LogLevel", 62) : 62;
    DebugLogger.setLevel(logLevel);
  }
}
