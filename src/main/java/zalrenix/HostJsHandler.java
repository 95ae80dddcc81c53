/*
 * Bridges JavaScript confirm calls and result callbacks to an IJsHandler, in-process when
 * LicenceSdkEnv reports debug mode and over IpcClient otherwise. setCallback stores the listener;
 * in debug mode it hooks the IJsHandler's callback to forward strings, and in IPC mode it
 * registers an IpcCallbackFactory once and notifies the remote side. IPC results reach the same
 * stored listener through IpcCallback. setJsHandler must come first for the debug path to act, and
 * reset undoes the hook or registration.
 */
package zalrenix;

import android.os.Bundle;

import pelmelix.common.gourd.vine.IJsHandler;

public final class HostJsHandler implements ModuleBridge {
    private IJsHandler jsHandler;
    /**
     * Package-private so IpcCallback can read it; read at callback time, so a later setCallback
     * redirects results without re-hooking.
     */
    ModuleBridge.ResultListener callback;
    /**
     * Non-null while the IPC handler is registered; reset clears it so the next setCallback
     * registers again.
     */
    private ServiceFactory2<CommandHandler> ipcStub;

    public HostJsHandler() {
        try {
            Logger9.debug("hostjs", "HostJsHandlerImp() called");
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void setJsHandler(IJsHandler iJsHandler) {
        this.jsHandler =
            iJsHandler;
    }

    @Override
    public final void setCallback(final ModuleBridge.ResultListener resultListener) {
        try {
            this.callback =
                resultListener;
            if (LicenceSdkEnv.isDebugMode()) {
                if (this.jsHandler != null) {
                    this.jsHandler.setCallback(new IJsHandler.JsCallback() {
                        @Override
                        public final void callback(String str) {
                            if (HostJsHandler.this.callback != null) {
                                HostJsHandler.this.callback.onResult(str);
                            }
                        }
                    });
                }
            } else {
                IpcClient ipcClient = (IpcClient) ServiceLocator.get(IpcClient.class);
                // Registration happens once, but every call still sends the notify request.
                if (this.ipcStub == null) {
                    this.ipcStub = new IpcCallbackFactory(this);
                    ipcClient.registerHandler(6, 805306374, this.ipcStub);
                }
                ipcClient.callSync(6, 805306375, new Bundle(), new Bundle());
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void reset() {
        if (LicenceSdkEnv.isDebugMode()) {
            if (this.jsHandler != null) {
                this.jsHandler.clearCallback();
            }
        } else {
            IpcClient ipcClient = (IpcClient) ServiceLocator.get(IpcClient.class);
            ipcClient.callSync(6, 805306376, new Bundle(), new Bundle());
            ipcClient.unregisterHandler(this.ipcStub);
            this.ipcStub = null;
        }
    }

    @Override
    public final boolean onJsConfirm(String str, String str2) {
        boolean z = false;
        try {
            if (LicenceSdkEnv.isDebugMode()) {
                Logger9.debug("hostjs", "[server] onJsConfirm call");
                if (this.jsHandler != null) {
                    Logger9.debug("hostjs", "[server] onJsConfirm end");
                    return this.jsHandler.onJsConfirm(str, str2);
                }
            } else {
                Logger9.debug("hostjs", "[client] onJsConfirm call");
                IpcClient ipcClient = (IpcClient) ServiceLocator.get(IpcClient.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", str);
                bundle.putString("message", str2);
                Bundle bundle2 = new Bundle();
                ipcClient.callSync(6, 805306373, bundle, bundle2);
                Logger9.debug("hostjs", "[client] onJsConfirm end:" + bundle2.getBoolean("ret"));
                return bundle2.getBoolean("ret");
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return z;
    }
}
