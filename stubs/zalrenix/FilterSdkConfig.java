// Stand-in for the PTU / ttpic filter library's global config (Tencent, not served; the callers name it in zalrenix).
package zalrenix;

public final class FilterSdkConfig {
    /** Render mode the library is loaded in; 0 is the default GPU mode. */
    public static int mode;
}
