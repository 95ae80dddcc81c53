// Stand-in for Tinker's patch-retry helper (Tencent hot-fix SDK, not served; the callers name it in zalrenix):
// it would keep a retry copy of a received patch for the patch service. The Tinker stand-in applies no patch,
// so no retry copy is prepared and the service start/result records are only counted.
package zalrenix;

import android.content.Context;
import android.content.Intent;

public class TinkerManagerHelper {
    private static TinkerManagerHelper instance;

    private boolean sdcardPatchEnabled;
    private int pendingServiceStarts;

    private TinkerManagerHelper() {
    }

    public static synchronized TinkerManagerHelper prepare(Context context) {
        if (instance == null) {
            instance = new TinkerManagerHelper();
        }
        return instance;
    }

    public void setSdcardPatchEnabled(boolean enable) {
        sdcardPatchEnabled = enable;
    }

    /** No patch runtime: the retry copy is never prepared. */
    public boolean prepareRetryFile(String patchPath, boolean overwrite) {
        return false;
    }

    public synchronized void onPatchServiceStart(Intent intent) {
        pendingServiceStarts++;
    }

    public synchronized void onPatchResult() {
        pendingServiceStarts = 0;
    }
}
