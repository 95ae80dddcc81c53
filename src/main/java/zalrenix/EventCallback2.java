package zalrenix;

/**
 * A single abstract method, so a lambda can implement it.
 */
public interface EventCallback2 {
    public void onEvent(long uid, long typeMask, int eventType, int clzName);

    /** Reports a request's link-trace costs: the whole round trip and the server-side share (ms). */
    public void reportLinkTrack(int reportId, String linkTraceId, int totalCost, int accCost);
}
