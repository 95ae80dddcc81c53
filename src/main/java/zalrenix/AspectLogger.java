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

    public static void log(String tag, String msg)
    {
        Logger3.info(tag, msg);
    }
}
