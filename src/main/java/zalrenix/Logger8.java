/*
 * Routes log calls to one of two loggers, chosen by a flag that is set once per process. The first
 * getInstance call builds the single instance, and its constructor reads Global.isMainProcess().
 * Every static method at a fixed level passes its level, tag, message and optional Throwable to
 * DebugLogger when the flag is true, and to Logger7 otherwise.
 */
package zalrenix;

public class Logger8
{
  /**
   * Volatile, so the double-checked locking in getInstance hands other threads a fully built
   * instance.
   */
  private static volatile Logger8 sInstance = null;
  private boolean debugEnabled = true;

  private Logger8()
  {
    // This replaces the field's initial true before any read, so the flag equals the process check
    // for the instance's whole lifetime.
    this.debugEnabled = Global.isMainProcess();
  }

  public static Logger8 getInstance()
  {
    // The second null check inside the lock stops two racing threads from each building an
    // instance.
    if (sInstance == null)
      synchronized (Logger8.class) {
        if (sInstance == null)
          sInstance = new Logger8();
      }
    return sInstance;
  }

  /**
   * The fixed levels are verbose 1, debug 2, info 4, warn 8 and error 16.
   */
  public static final void verbose(String paramString1, String paramString2)
  {
    if (getInstance().getDebugEnabled())
      DebugLogger.getInstance().log(1, paramString1, paramString2, null);
    else
      Logger7.getInstance().log(1, paramString1, paramString2, null);
  }

  public static final void debug(String paramString1, String paramString2)
  {
    if (getInstance().getDebugEnabled())
      DebugLogger.getInstance().log(2, paramString1, paramString2, null);
    else
      Logger7.getInstance().log(2, paramString1, paramString2, null);
  }

  public static final void info(String paramString1, String paramString2)
  {
    if (getInstance().getDebugEnabled())
      DebugLogger.getInstance().log(4, paramString1, paramString2, null);
    else
      Logger7.getInstance().log(4, paramString1, paramString2, null);
  }

  public static final void warn(String paramString1, String paramString2)
  {
    if (getInstance().getDebugEnabled())
      DebugLogger.getInstance().log(8, paramString1, paramString2, null);
    else
      Logger7.getInstance().log(8, paramString1, paramString2, null);
  }

  public static final void warn(String paramString1, String paramString2, Throwable paramThrowable)
  {
    if (getInstance().getDebugEnabled())
      DebugLogger.getInstance().log(8, paramString1, paramString2, paramThrowable);
    else
      Logger7.getInstance().log(8, paramString1, paramString2, paramThrowable);
  }

  public static final void error(String paramString1, String paramString2, Throwable paramThrowable)
  {
    if (getInstance().getDebugEnabled())
      DebugLogger.getInstance().log(16, paramString1, paramString2, paramThrowable);
    else
      Logger7.getInstance().log(16, paramString1, paramString2, paramThrowable);
  }

  /**
   * The caller's level goes through unchanged, so values other than the five fixed ones reach the
   * chosen logger as they are.
   */
  public static void log(int paramInt, String paramString1, String paramString2, Throwable paramThrowable)
  {
    if (getInstance().getDebugEnabled())
      DebugLogger.getInstance().log(paramInt, paramString1, paramString2, paramThrowable);
    else
      Logger7.getInstance().log(paramInt, paramString1, paramString2, paramThrowable);
  }

  public boolean getDebugEnabled()
  {
    return this.debugEnabled;
  }
}
