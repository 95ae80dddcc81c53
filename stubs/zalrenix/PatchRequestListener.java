// Stand-in for Tinker's default patch listener (Tencent hot-patch SDK, not served): checks a received patch
// before it is applied; the stand-in applies none, so it only keeps the context it is given.
package zalrenix;

import android.content.Context;

public class PatchRequestListener {
    protected final Context context;

    public PatchRequestListener(Context context) {
        this.context = context;
    }
}
