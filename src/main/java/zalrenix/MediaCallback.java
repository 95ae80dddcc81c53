/*
 * Declares a Binder IPC interface with four calls: status text, a byte payload with a string, and
 * registering or removing a MediaListener under a string. Stub is the receiving side. It checks
 * the descriptor token on each incoming transaction, reads the arguments and calls the abstract
 * methods. Proxy is the calling side. It writes the arguments in the same order Stub reads them
 * and sends them under codes 1 to 4. The listener travels as a strong binder and is rebuilt on the
 * other side by MediaListener.Stub.asInterface.
 */
package zalrenix;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MediaCallback extends IInterface
{
    void notifyStatus(String s) throws RemoteException;
    
    void removeCallback(MediaListener listener, String s) throws RemoteException;
    
    void sendData(byte[] b, String s) throws RemoteException;
    
    void setCallback(MediaListener listener, String s) throws RemoteException;
    
    public abstract static class Stub extends Binder implements MediaCallback
    {
        static class Proxy implements MediaCallback
        {
            /**
             * Static fallback shared by every proxy and read through Stub.getDefaultImpl. When it
             * is non-null, a call whose transact returns false is replayed on it instead of
             * reading the reply.
             */
            public static MediaCallback defaultImpl;
            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * The token, array and string are written in the order that code 1 in onTransact reads
             * them back (createByteArray, then readString). Reordering either side breaks the
             * call.
             */
            public void sendData(byte[] bArr, String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("zalrenix.coz");
                    obtain.writeByteArray(bArr);
                    obtain.writeString(str);
                    // The reply is read only when the remote handled the code or no fallback
                    // exists. readException rethrows an exception the remote wrote into the reply
                    // and returns normally after writeNoException.
                    if (this.remote.transact(1, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().sendData(bArr, str);
                    }
                } finally {
                    // Runs on every path, including a thrown RemoteException, so both pooled
                    // parcels are always recycled.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public void notifyStatus(String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("zalrenix.coz");
                    obtain.writeString(str);
                    if (this.remote.transact(2, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().notifyStatus(str);
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public void setCallback(MediaListener listener, String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("zalrenix.coz");
                    // A null listener is sent as a null binder, which
                    // MediaListener.Stub.asInterface turns back into null on the receiving side.
                    obtain.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    obtain.writeString(str);
                    if (this.remote.transact(3, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().setCallback(listener, str);
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public void removeCallback(MediaListener listener, String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("zalrenix.coz");
                    obtain.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    obtain.writeString(str);
                    if (this.remote.transact(4, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().removeCallback(listener, str);
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        /**
         * Registering the descriptor lets queryLocalInterface find this object, so a same-process
         * asInterface returns it directly and skips the Proxy.
         */
        public Stub() {
            attachInterface(this, "zalrenix.coz");
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            switch (i) {
                // Answers the framework's descriptor query with the same token that every Proxy
                // call writes.
                case IBinder.INTERFACE_TRANSACTION /*1598968902*/:
                    parcel2.writeString("zalrenix.coz");
                    return true;
                case 1:
                    // enforceInterface throws when the caller's token differs, so the
                    // implementation is never called with a parcel meant for another interface.
                    parcel.enforceInterface("zalrenix.coz");
                    sendData(parcel.createByteArray(), parcel.readString());
                    parcel2.writeNoException();
                    return true;
                case 2:
                    parcel.enforceInterface("zalrenix.coz");
                    notifyStatus(parcel.readString());
                    parcel2.writeNoException();
                    return true;
                case 3:
                    parcel.enforceInterface("zalrenix.coz");
                    setCallback(MediaListener.Stub.asInterface(parcel.readStrongBinder()), parcel.readString());
                    parcel2.writeNoException();
                    return true;
                case 4:
                    parcel.enforceInterface("zalrenix.coz");
                    removeCallback(MediaListener.Stub.asInterface(parcel.readStrongBinder()), parcel.readString());
                    parcel2.writeNoException();
                    return true;
                default:
                    // Codes other than 1 to 4 go to Binder's default handling.
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }

        /**
         * A null binder gives null. A binder that returns a MediaCallback for this descriptor,
         * meaning a local Stub, is returned as is. Any other binder, such as one from another
         * process, is wrapped in a new Proxy on each call.
         */
        public static MediaCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("zalrenix.coz");
            return (queryLocalInterface == null || !(queryLocalInterface instanceof MediaCallback)) ? new Proxy(iBinder) : (MediaCallback) queryLocalInterface;
        }

        public static MediaCallback getDefaultImpl() {
            return Proxy.defaultImpl;
        }
    }
}
