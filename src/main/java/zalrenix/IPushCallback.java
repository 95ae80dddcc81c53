/*
 * Binder interface that carries a single onPush(Bundle) call between processes under the
 * descriptor "zalrenix.jgd". Stub is the receiving side: an implementation extends it, and
 * onTransact unpacks transaction code 1 into onPush. asInterface gives callers either the local
 * object itself or a Proxy2 that packs the same call into a Parcel and sends it through transact.
 * Both sides must use the same descriptor and the same presence int ahead of the Bundle.
 */
package zalrenix;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPushCallback extends IInterface {
    void onPush(Bundle bundle) throws RemoteException;

    public static abstract class Stub extends Binder implements IPushCallback {
        public Stub() {
            attachInterface(this, "zalrenix.jgd");
        }

        public static IPushCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("zalrenix.jgd");
            // A local object implementing this interface is used directly; any other binder,
            // including a remote one, is wrapped in a proxy.
            if (iin == null || !(iin instanceof IPushCallback)) {
                return new Proxy2(obj);
            }
            return (IPushCallback) iin;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface("zalrenix.jgd");
                    // The leading int marks presence: 0 means a null Bundle, and any other value
                    // means a Bundle follows, matching the 1 or 0 that Proxy2 writes.
                    onPush(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                // 1598968902 is Binder's INTERFACE_TRANSACTION code, which is answered with the
                // descriptor.
                case 1598968902:
                    reply.writeString("zalrenix.jgd");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        static class Proxy2 implements IPushCallback {
            private IBinder remote;

            Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onPush(Bundle alertDetail) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("zalrenix.jgd");
                    if (alertDetail != null) {
                        _data.writeInt(1);
                        alertDetail.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Flags 0 make this a blocking call that waits for the reply; readException
                    // then rethrows any exception the remote side wrote into the reply.
                    this.remote.transact(1, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Both parcels come from Parcel.obtain's pool and are recycled in finally, so
                    // they go back even when transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
