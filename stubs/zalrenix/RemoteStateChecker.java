// Stand-in for the KingCard / TMS dual-SIM SDK's RemoteStateChecker (Tencent, not served): the SDK backend is not reachable, so every request fails.
package zalrenix;

import java.util.Map;

public final class RemoteStateChecker {
    public interface ResultCallback {
        void onResult(Map<String, Boolean> states, boolean success);
    }

    /** No backend: reports failure (callers keep their old states per their fail policy). */
    public static void requestWithThrottle(Map request, ResultCallback callback) {
        if (callback != null) callback.onResult(null, false);
    }
}
