// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package dualsim.common;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

/** The SDK's cross-process call service; the host's service returns a Stub from onBind. */
public interface IIpcConnect extends IInterface {
    int ipcCallAsync(int moduleId, int handlerId, int cmd, Bundle data, IIpcCallback callback);

    int ipcCallSync(int moduleId, int handlerId, int cmd, Bundle data, Bundle result);

    int registerCallback(int moduleId, int handlerId, int cmd, IIpcCallback callback);

    int unregisterCallback(int moduleId, int handlerId, int cmd, IIpcCallback callback);

    /** Local binder: callers in the same process reach the implementation directly. */
    abstract class Stub extends Binder implements IIpcConnect {
        private static final String DESCRIPTOR = "dualsim.common.IIpcConnect";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IIpcConnect asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IIpcConnect ? (IIpcConnect) local : null;
        }

        @Override
        public IBinder asBinder() { return this; }
    }
}
