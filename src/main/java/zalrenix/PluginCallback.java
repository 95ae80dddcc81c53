package zalrenix;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder callback a client registers with PluginService. It carries no calls of its own; the
 * service keeps it to know its clients (and their binders' death).
 */
public interface PluginCallback extends IInterface {

    abstract class Stub extends Binder implements PluginCallback {
        private static final String DESCRIPTOR = "zalrenix.PluginCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** Null for a null binder; the local Stub in the same process, else a proxy. */
        public static PluginCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof PluginCallback) {
                return (PluginCallback) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements PluginCallback {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
