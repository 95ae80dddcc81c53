/*
 * Handles an IPC command for HostJsHandler by passing the bundle's data string to the host's
 * current result listener when one is set, and always returns 0.
 */
package zalrenix;

import android.os.Bundle;

final class IpcCallback implements CommandHandler {
    final IpcCallbackFactory factory;

    IpcCallback(IpcCallbackFactory factory) {
        this.factory = factory;
    }

    @Override
    public final int handle(int type, Bundle arg, Bundle arg2) {
        Logger9.debug("hostjs", "[client] ipcCallSyncImpl");
        if (this.factory.host.callback != null) {
            String data = arg.getString("data");
            Logger9.debug("hostjs", "[client] data:" + data);
            this.factory.host.callback.onResult(data);
        }
        return 0;
    }
}
