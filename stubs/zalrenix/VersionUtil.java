// Stand-in for the danmaku SDK's VersionUtil (Tencent, not served): item ordering for sorted item sets.
package zalrenix;

public final class VersionUtil {
    /** Earlier items first; items at the same time keep distinct places. */
    public static int compareDanmaku(DanmakuItem a, DanmakuItem b) {
        int c = Long.compare(a.getTime(), b.getTime());
        return c != 0 ? c : Integer.compare(System.identityHashCode(a), System.identityHashCode(b));
    }
}
