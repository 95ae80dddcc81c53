// Stand-in for the native hook component's config loader (Tencent, not served; the callers name it in zalrenix):
// it would fetch the "<url>#<md5>" hook config and install native hooks; the stand-in installs none and reports no entries.
package zalrenix;

import android.content.Context;

import java.util.HashMap;

public class HookConfigLoader {
    private final Context context;

    public HookConfigLoader(Context context) {
        this.context = context;
    }

    public void init() {
    }

    /** No native hook library: the callback is never called, so no statistic is reported. */
    public void parseConfig(String config, Callback2<HashMap<Integer, Object>> callback) {
    }
}
