/*
 * Registers an exception filter with the crash reporter that catches OutOfMemoryError. On a match
 * it asks the app's memory-trim dispatcher for a level-3 trim with garbage collection.
 */
package zalrenix;

import android.app.Application;

public final class CrashHandlerInitializer
{
  public static void install(Application application, boolean isMainProcess)
  {
    installOomHandler(application, isMainProcess);
  }

  private static void installOomHandler(Application application, boolean enable) {
    CrashReporter2.getInstance().init(application);
    CrashReporter2.getInstance().setExceptionFilter(new CrashReporter2.ExceptionFilter()
    {
      @Override
      public boolean interceptThrowable(Throwable e) {
        // Only OutOfMemoryError returns true. Every other throwable returns false and is left to
        // the reporter's normal handling.
        if ((e instanceof OutOfMemoryError)) {
          handleOutOfMemory((OutOfMemoryError)e);
          return true;
        }
        return false;
      }

      private void handleOutOfMemory(OutOfMemoryError e)
      {
        AppContext.getInstance().getMemoryTrimDispatcher().dispatchTrimMemory(3, true);
      }
    });
  }
}
