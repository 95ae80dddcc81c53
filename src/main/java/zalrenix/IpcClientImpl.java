package zalrenix;

import android.os.Bundle;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The card SDK's channel to its background service. The service is Tencent's SDK and not part of
 * the app (stand-in), so the channel never connects: calls fail with ERROR_NOT_CONNECTED and
 * connect listeners are kept but not called. Command handlers are kept by module and command.
 */
public class IpcClientImpl implements IpcClient {
    public static final int ERROR_NOT_CONNECTED = -1;

    private final Map<Long, Object> handlers = new ConcurrentHashMap<>();
    private final CopyOnWriteArrayList<Object> connectListeners = new CopyOnWriteArrayList<>();

    private static long key(int module, int cmd) {
        return ((long) module << 32) | (cmd & 0xffffffffL);
    }

    @Override
    public void connect() {
        Logger9.info("IpcClientImpl", "no card SDK service to connect to");
    }

    @Override
    public void disconnect() {
    }

    @Override
    public int call(int module, int cmd, Bundle in, Bundle out) {
        return ERROR_NOT_CONNECTED;
    }

    @Override
    public int callSync(int module, int cmd, Bundle in, Bundle out) {
        return ERROR_NOT_CONNECTED;
    }

    @Override
    public int sendRequest(int module, int cmd, Bundle in, Bundle out) {
        return ERROR_NOT_CONNECTED;
    }

    @Override
    public int send(int module, int cmd, Bundle in, Bundle out) {
        return ERROR_NOT_CONNECTED;
    }

    @Override
    public int sendCommand(int module, int cmd, Bundle in, Bundle out) {
        return ERROR_NOT_CONNECTED;
    }

    @Override
    public void registerHandler(int module, int cmd, Object handlerFactory) {
        handlers.put(key(module, cmd), handlerFactory);
    }

    @Override
    public void register(int module, int cmd, Object handlerFactory) {
        registerHandler(module, cmd, handlerFactory);
    }

    @Override
    public void unregisterHandler(Object handlerFactory) {
        handlers.values().removeAll(Collections.singleton(handlerFactory));
    }

    @Override
    public void addConnectListener(ConnectListener listener) {
        connectListeners.addIfAbsent(listener);
    }

    @Override
    public void addConnectionListener(ConnectionListener listener) {
        connectListeners.addIfAbsent(listener);
    }
}
