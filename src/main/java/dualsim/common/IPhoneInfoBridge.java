/*
 * Defines a Binder IPC contract with a single call that takes a string key and returns a string
 * value. Stub is the receiving side: it registers itself under the descriptor and unpacks incoming
 * transactions into onGetInfo. Proxy is the calling side: it packs the key into a Parcel and sends
 * transaction code 1. asInterface chooses between the two, so callers in the same process skip
 * marshalling.
 */
package dualsim.common;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 
 * 信息获取aidl接口
 *
 */
public interface IPhoneInfoBridge extends IInterface {
    public abstract String onGetInfo(String key) throws RemoteException;

    /**
     * Subclasses implement onGetInfo. attachInterface lets queryLocalInterface return this object
     * for callers in the same process.
     */
    public static abstract class Stub extends Binder implements IPhoneInfoBridge {

        public Stub() {
            this.attachInterface(this, "dualsim.common.IPhoneInfoBridge");
        }

        public static IPhoneInfoBridge asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iin = binder.queryLocalInterface("dualsim.common.IPhoneInfoBridge");
                // Returns the local object directly when the binder lives in this process;
                // otherwise it wraps the binder in a Proxy that marshals every call.
                return (iin != null && iin instanceof IPhoneInfoBridge) ? (IPhoneInfoBridge) iin : new IPhoneInfoBridge.Stub.Proxy(binder);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    // The token check rejects a Parcel written for a different interface before
                    // the key is read.
                    data.enforceInterface("dualsim.common.IPhoneInfoBridge");
                    String result = this.onGetInfo(data.readString());
                    // The no-exception marker must come before the result, because Proxy calls
                    // readException before readString.
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                // The descriptor-query transaction only writes the interface name back to the
                // caller.
                case 1598968902:
                    reply.writeString("dualsim.common.IPhoneInfoBridge");
                    return true;
                default:
                    break;
            }
            return super.onTransact(code, data, reply, flags);
        }

        static final class Proxy implements IPhoneInfoBridge {
            private IBinder binder;

            Proxy(IBinder remote) {
                this.binder = remote;
            }

            public final IBinder asBinder() {
                return this.binder;
            }

            public final String onGetInfo(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    // Writes the same token and field order that Stub.onTransact checks and reads.
                    data.writeInterfaceToken("dualsim.common.IPhoneInfoBridge");
                    data.writeString(key);
                    this.binder.transact(1, data, reply, 0);
                    // Throws again on this side any exception the remote side reported, so result
                    // is assigned only on success.
                    reply.readException();
                    result = reply.readString();
                } finally {
                    // Both Parcels come from a pool and are returned in finally even when transact
                    // or readException throws.
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }
        }
    }
}
