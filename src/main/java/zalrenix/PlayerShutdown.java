/*
 * Shutting down consists solely of activating the FreeFlowManager singleton.
 */
package zalrenix;

import android.content.Context;

public class PlayerShutdown
{
    public static void shutdown(Context context)
    {
        FreeFlowManager.getInstance().activate();
    }
}
