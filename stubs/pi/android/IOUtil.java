// Stand-in for a small IO helper the TVK player pieces call (vendor unknown, not served).
package pi.android;

import android.os.Environment;

public class IOUtil {
    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
