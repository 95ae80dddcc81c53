package zalrenix;

import android.os.Bundle;

/**
 * The card SDK's channel between the app process and the SDK's background service. A call names
 * a module and a command id and passes bundles in and out; the int results are 0 on success.
 */
public interface IpcClient {
    interface ConnectListener {
        void onBackConnected();
    }

    interface ConnectionListener {
        void onBackConnected();
    }

    void connect();

    void disconnect();

    int call(int module, int cmd, Bundle in, Bundle out);

    int callSync(int module, int cmd, Bundle in, Bundle out);

    int sendRequest(int module, int cmd, Bundle in, Bundle out);

    int send(int module, int cmd, Bundle in, Bundle out);

    int sendCommand(int module, int cmd, Bundle in, Bundle out);

    /** Registers the factory of the handler for commands of module / cmd coming from the other side. */
    void registerHandler(int module, int cmd, Object handlerFactory);

    void register(int module, int cmd, Object handlerFactory);

    void unregisterHandler(Object handlerFactory);

    void addConnectListener(ConnectListener listener);

    void addConnectionListener(ConnectionListener listener);
}
