/*
 * Defines a Binder interface for looking up named services, registering and unregistering named
 * listeners, and linking a binder under a name. Stub is the receiving side: onTransact checks the
 * interface token, unpacks the arguments and calls the abstract methods. Proxy2 is the calling
 * side: each method writes the token and arguments in the same order, sends a transaction code and
 * reads back the result. Listener calls are one-way and get no reply; the other calls read an
 * exception header and then the result.
 */
package zalrenix;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IServiceRegistry extends IInterface {

    public static abstract class Stub extends Binder implements IServiceRegistry {
        /**
         * Interface token written by every proxy call and enforced by the stub; both sides must
         * use the same value.
         */
        private static final java.lang.String DESCRIPTOR = "zalrenix.atk";

        /**
         * Transaction codes; Proxy2 and onTransact must agree on the number for each call.
         */
        static final int TRANS_GETSERVICE_START = 1;
        static final int TRANS_GETSERVICEORNULL_START = 2;
        static final int TRANS_REGISTERLISTENER = 3;
        static final int TRANS_UNREGISTERLISTENER = 4;
        static final int TRANS_LINKBINDER = 5;

        public Stub() {
            // Registers this object as the local implementation, so queryLocalInterface finds it
            // within the same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static IServiceRegistry asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface queryLocalInterface;
                queryLocalInterface = obj.queryLocalInterface(DESCRIPTOR);

                // A same-process caller gets the Stub itself with no marshalling; anyone else gets
                // a proxy that sends each call over the binder.
                if (queryLocalInterface != null && queryLocalInterface instanceof IServiceRegistry){
                    return (IServiceRegistry) queryLocalInterface;
                }

                return new Proxy2(obj);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int itr, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean result = true;
            switch (itr) {
                case TRANS_GETSERVICE_START:
                    data.enforceInterface(DESCRIPTOR);
                    IBinder binder = getService(data.readString());
                    // writeNoException must precede the result because the proxy calls
                    // readException before reading the binder.
                    reply.writeNoException();
                    reply.writeStrongBinder(binder);
                    break;

                case TRANS_GETSERVICEORNULL_START:
                    data.enforceInterface(DESCRIPTOR);
                    binder = getServiceOrNull(data.readString());
                    reply.writeNoException();
                    reply.writeStrongBinder(binder);
                    break;

                case TRANS_REGISTERLISTENER:
                    data.enforceInterface(DESCRIPTOR);
                    // Register and unregister are sent one-way, so nothing is written to the
                    // reply.
                    registerListener(data.readString(), IBinderRegistry.Stub.asInterface(data.readStrongBinder()));
                    break;

                case TRANS_UNREGISTERLISTENER:
                    // Enforces the same token as DESCRIPTOR, given here as a literal.
                    data.enforceInterface("zalrenix.atk");
                    unregisterListener(data.readString(), IBinderRegistry.Stub.asInterface(data.readStrongBinder()));
                    break;

                case TRANS_LINKBINDER:
                    data.enforceInterface(DESCRIPTOR);
                    boolean linkBinder = linkBinder(data.readString(), data.readStrongBinder());
                    reply.writeNoException();
                    // The boolean travels as an int, 1 for true and 0 for false.
                    reply.writeInt(linkBinder ? 1 : 0);
                    break;

                // Answers the platform's interface-descriptor query with the token, without
                // reading any data.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    break;

                default:
                    // Unknown codes go to Binder, which handles its standard transactions and
                    // returns false for the rest.
                    result = super.onTransact(itr, data, reply, flags);
                    break;
            }
            return result;
        }

        static class Proxy2 implements IServiceRegistry {
            private IBinder binder;

            Proxy2(IBinder binder) {
                this.binder = binder;
            }

            @Override
            public IBinder asBinder() {
                return binder;
            }

            @Override
            public IBinder getService(String name) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(name);
                    binder.transact(TRANS_GETSERVICE_START, obtain, obtain2, 0);
                    // Rethrows any exception recorded by the remote side before the binder is
                    // read.
                    obtain2.readException();
                    IBinder strongBinder = obtain2.readStrongBinder();
                    return strongBinder;
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public IBinder getServiceOrNull(String name) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(name);
                    binder.transact(TRANS_GETSERVICEORNULL_START, data, reply, 0);
                    reply.readException();
                    IBinder result = reply.readStrongBinder();
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void unregisterListener(String param, IBinderRegistry paramIBinderRegister) throws RemoteException {
                IBinder asBinder = null;
                Parcel localParcel = Parcel.obtain();
                try {
                    localParcel.writeInterfaceToken(Stub.DESCRIPTOR);
                    localParcel.writeString(param);
                    // A null listener is sent as a null binder.
                    if (paramIBinderRegister != null) {
                        asBinder = paramIBinderRegister.asBinder();
                    }
                    localParcel.writeStrongBinder(asBinder);
                    // Flag 1 is FLAG_ONEWAY: the call returns without waiting, so there is no
                    // reply parcel to read.
                    binder.transact(TRANS_UNREGISTERLISTENER, localParcel, null, 1);
                    return;
                } finally {
                    localParcel.recycle();
                }
            }

            @Override
            public void registerListener(String name, IBinderRegistry listener) throws RemoteException {
                IBinder binder = null;
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(Stub.DESCRIPTOR);
                    parcel.writeString(name);
                    if (listener != null) {
                        binder = listener.asBinder();
                    }
                    parcel.writeStrongBinder(binder);
                    this.binder.transact(TRANS_REGISTERLISTENER, parcel, null, 1);
                    return;
                } finally {
                    parcel.recycle();
                }
            }

            @Override
            public boolean linkBinder(String param, IBinder paramIBinder) throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(param);
                    data.writeStrongBinder(paramIBinder);
                    binder.transact(TRANS_LINKBINDER, data, reply, 0);
                    reply.readException();
                    // Any nonzero int counts as true.
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

    }

    IBinder getService(String name) throws RemoteException;

    IBinder getServiceOrNull(String name) throws RemoteException;

    void registerListener(String name, IBinderRegistry listener) throws RemoteException;

    void unregisterListener(String name, IBinderRegistry listener) throws RemoteException;

    boolean linkBinder(String name, IBinder binder) throws RemoteException;
}
