// Stand-in for the KingCard / TMS dual-SIM SDK's shark core (Tencent, not served): the SDK's
// channel to its backend. The backend cannot be reached from this build: every send ends at once
// with ERROR_NO_BACKEND and no reply, pushes never arrive, and the guid is empty.
package zalrenix;

import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SharkManager {
    public static final int ERROR_NO_BACKEND = -1;

    private static final SharkManager INSTANCE = new SharkManager();
    private static volatile PushDispatcherBase dispatcher;
    private static volatile boolean debugMode;

    private final Map<Integer, PushCallbackPro> pushCallbacks = new ConcurrentHashMap<>();
    private volatile SharkRequestHandler requestHandler;

    private SharkManager() {
    }

    public static SharkManager getInstance() {
        return INSTANCE;
    }

    public static void initialize(PushDispatcherBase pushDispatcher, boolean debug) {
        dispatcher = pushDispatcher;
        debugMode = debug;
    }

    /** The IPC end of the push channel for one process side. */
    public static Channel bind(PushDispatcherBase pushDispatcher, boolean primary) {
        return new Channel(pushDispatcher, primary);
    }

    public static final class Channel {
        private final PushDispatcherBase dispatcher;
        private final boolean primary;

        Channel(PushDispatcherBase dispatcher, boolean primary) {
            this.dispatcher = dispatcher;
            this.primary = primary;
        }

        /** A push bundle handed over from the other process; with no backend none is pending. */
        public void deliver(Bundle data) {
        }

        public void receive(Bundle data) {
            deliver(data);
        }
    }

    public void registerPush(int businessCode, int priority, PushCallbackPro callback) {
        if (callback != null) {
            pushCallbacks.put(businessCode, callback);
        }
    }

    public void unregisterPush(int businessCode) {
        pushCallbacks.remove(businessCode);
    }

    public void sendPushResult(int businessCode, long retCode, int extra, byte[] rspBody) {
    }

    public void sendShark(int businessCode, kcsdkint.cz req, kcsdkint.cz rsp, int retry, SendResultListener listener) {
        if (listener != null) {
            listener.onFinish(ERROR_NO_BACKEND, businessCode, ERROR_NO_BACKEND, null);
        }
    }

    public void sendSharkTimed(int businessCode, kcsdkint.cz req, kcsdkint.cz rsp, int retry, SendResultListener listener,
            long expireDuration) {
        sendShark(businessCode, req, rsp, retry, listener);
    }

    public void sendRaw(int businessCode, byte[] content, int retry, SharkCallbackPro callback) {
        if (callback != null) {
            callback.onFinish(ERROR_NO_BACKEND, 0, 0, 0, null);
        }
    }

    public void fetchGuid(ServerMessageListener listener) {
        if (listener != null) {
            listener.onMessage(ERROR_NO_BACKEND, getGuid());
        }
    }

    /** Keeps the handler for requests the backend sends down; none arrive without a backend. */
    public void sendRequest(kcsdkint.cz request, SharkRequestHandler handler) {
        requestHandler = handler;
    }

    public String getGuid() {
        return "";
    }

    public void release() {
        pushCallbacks.clear();
        requestHandler = null;
    }
}
