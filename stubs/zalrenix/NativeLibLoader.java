// Stand-in for the dual-SIM SDK's native library loader (Tencent, not served): loads the SDK's native library by name; without that library present the load fails and the caller stays without its natives.
package zalrenix;

import android.content.Context;

public final class NativeLibLoader {
    public interface LoadListener {
    }

    public static boolean loadLibrary(Context context, String libName, LoadListener listener) {
        if (libName == null || libName.isEmpty()) {
            return false;
        }
        try {
            System.loadLibrary(libName);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
