/*
 * Binds the media service using the given context.
 */
package zalrenix;

import android.content.Context;

public class ContextInitializer {
    public static void init(Context context) {
        MediaServiceManager.getInstance().bindMediaService(context);
    }
}
