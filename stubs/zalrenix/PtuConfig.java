// Stand-in for the PTU / ttpic filter library's global settings (Tencent, not served; the callers name it in zalrenix):
// plain holder of the library-wide filter index, which the host resets to -1 (none chosen) before applying a filter.
package zalrenix;

public final class PtuConfig {
    /** Index of the library's current preset filter; -1 means none. */
    public static volatile int filterIndex = -1;

    private PtuConfig() {
    }
}
