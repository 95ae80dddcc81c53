/*
 * Declares the Binder IPC interface used as the listener handed to MediaCallback. It has two
 * calls: a packet made of an int, a byte array and a string (code 1), and a command string (code
 * 2). Proxy writes the descriptor token and the arguments and then transacts. If the remote
 * reports the code unhandled and a default implementation is set, the call is forwarded there.
 * Stub checks the token, reads the arguments in the same order and calls the abstract methods.
 * asInterface picks the local object or a proxy.
 */
package zalrenix;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MediaListener extends IInterface {

    void sendCommand(String str) throws RemoteException;

    void sendPacket(int i, byte[] bArr, String str) throws RemoteException;



    public abstract static class Stub extends Binder implements MediaListener {

        static class Proxy implements MediaListener {
            /**
             * Fallback shared by all MediaListener proxies. It is used only when transact returns
             * false.
             */
            public static MediaListener defaultImpl;

            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public void sendPacket(int i, byte[] bArr, String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("zalrenix.cpa");
                    // The int, byte array and string are written in that order because code 1 in
                    // onTransact reads readInt, then createByteArray, then readString.
                    obtain.writeInt(i);
                    obtain.writeByteArray(bArr);
                    obtain.writeString(str);
                    if (this.remote.transact(1, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().sendPacket(i, bArr, str);
                    }
                } finally {
                    // Both parcels are recycled even when readException or the fallback throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public void sendCommand(String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("zalrenix.cpa");
                    obtain.writeString(str);
                    if (this.remote.transact(2, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().sendCommand(str);
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        public Stub() {
            // Lets queryLocalInterface return this object, so same-process callers skip
            // marshalling.
            attachInterface(this, "zalrenix.cpa");
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            switch (i) {
                case IBinder.INTERFACE_TRANSACTION /*1598968902*/:
                    parcel2.writeString("zalrenix.cpa");
                    return true;
                case 1:
                    // A token mismatch throws before any argument is read.
                    parcel.enforceInterface("zalrenix.cpa");
                    sendPacket(parcel.readInt(), parcel.createByteArray(), parcel.readString());
                    parcel2.writeNoException();
                    return true;
                case 2:
                    parcel.enforceInterface("zalrenix.cpa");
                    sendCommand(parcel.readString());
                    parcel2.writeNoException();
                    return true;
                default:
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }

        /**
         * Null in gives null out. A local MediaListener is returned directly. Anything else is
         * wrapped in a fresh Proxy.
         */
        public static MediaListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("zalrenix.cpa");
            return (queryLocalInterface == null || !(queryLocalInterface instanceof MediaListener)) ? new Proxy(iBinder) : (MediaListener) queryLocalInterface;
        }

        public static MediaListener getDefaultImpl() {
            return Proxy.defaultImpl;
        }
    }
}
