// Stand-in for the PTU / ttpic filter library's render settings (Tencent, not served; the callers name it in zalrenix):
// isEnabled tells whether per-frame timing/debug rendering is on; off by default.
package zalrenix;

public final class RenderSettings {
    private static final RenderSettings INSTANCE = new RenderSettings();
    private volatile boolean enabled;

    public static RenderSettings getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
