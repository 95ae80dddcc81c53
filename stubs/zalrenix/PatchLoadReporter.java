// Stand-in for Tinker's default load reporter (Tencent hot-patch SDK, not served): receives patch-load events;
// the stand-in loads no patch, so it only keeps the context it is given.
package zalrenix;

import android.content.Context;

public class PatchLoadReporter {
    protected final Context context;

    public PatchLoadReporter(Context context) {
        this.context = context;
    }
}
