// Stand-in for the KingCard / TMS dual-SIM SDK core "gourd" (Tencent, not served): plain; the free-flow licence check always refuses.
package pelmelix.common.gourd.vine;

public interface IJsHandler {
    interface JsCallback {
        void callback(String result);
    }

    void setCallback(JsCallback callback);

    void clearCallback();

    boolean onJsConfirm(String url, String message);
}
