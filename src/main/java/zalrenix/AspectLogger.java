package zalrenix;

/**
 * Log of the privacy guard (its state changes, blocked and woken threads, cache writes).
 */
public class AspectLogger
{
    private static final String TAG = "AspectHelper";

    public static void log(String msg)
    {
        Logger3.info(TAG, msg);
    }

    /**
     * The advice log: the flag and level are kept by the guard's own log; here a throwable makes it
     * an error line, otherwise an info line.
     */
    public static void log(String msg, boolean upload, int level, Throwable error)
    {
        if (error != null)
        {
            Logger3.error(TAG, msg, error);
        }
        else
        {
            Logger3.info(TAG, msg);
        }
    }

    public static void log(String tag, String msg)
    {
        Logger3.info(tag, msg);
    }
}
