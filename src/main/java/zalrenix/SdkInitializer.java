package zalrenix;

import android.app.Application;
import android.content.Context;

/**
 * Start of the DLNA control-point stack for the DMC test app: init keeps the application context
 * for the stack (once; later calls are ignored).
 */
public final class SdkInitializer {
    public static final SdkInitializer instance = new SdkInitializer();

    private volatile Context context;

    private SdkInitializer() {
    }

    public void init(Application application) {
        if (context == null) {
            context = application.getApplicationContext();
        }
    }
}
