/*
 * Defines a one-method Binder interface that carries an Intent between processes, in the usual
 * AIDL stub-and-proxy shape. The stub turns incoming transaction code 1 into an onEvent call, and
 * the proxy writes that same transaction. Both sides must agree on the descriptor string, on code
 * 1, and on the int marker written before the Intent: 1 if an Intent follows, 0 for null.
 */
package zalrenix;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface EventListener extends IInterface {

    void onEvent(Intent intent) throws RemoteException;

    public static abstract class EventListenerStub extends Binder implements EventListener {

        /**
         * Registering the descriptor here lets queryLocalInterface, called in the same process,
         * hand back this object instead of a proxy.
         */
        public EventListenerStub() {
            attachInterface(this, "zalrenix.azs");
        }

        /**
         * Returns null for a null binder. A binder whose local interface is an EventListener is
         * returned directly, so no parcel is made. Any other binder is wrapped in a proxy that
         * transacts.
         */
        public static EventListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface("zalrenix.azs");
            if (iInterface == null || !(iInterface instanceof EventListener)) {
                return new EventListenerProxy(binder);
            }
            return (EventListener) iInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            boolean onTransact = true;
            switch (i) {
                // Answers the framework's descriptor query by writing the descriptor into the
                // reply.
                case IBinder.INTERFACE_TRANSACTION /*1598968902*/:
                    parcel2.writeString("zalrenix.azs");
                    return true;
                case 1:
                    // Rejects a parcel whose interface token does not match the descriptor, before
                    // any of its data is read.
                    parcel.enforceInterface("zalrenix.azs");
                    Intent intent;
                    // Reads the marker the proxy writes, so a null Intent arrives as null rather
                    // than being unparcelled.
                    if (parcel.readInt() != 0) {
                        intent = Intent.CREATOR.createFromParcel(parcel);
                    } else {
                        intent = null;
                    }
                    onEvent(intent);
                    parcel2.writeNoException();
                    return onTransact;
                default:
                    // Any other code goes to Binder's own handling.
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }

        public static EventListener getDefaultImpl() {
            return EventListenerProxy.sDefaultImpl;
        }

        static class EventListenerProxy implements EventListener {
            public static EventListener sDefaultImpl;
            private IBinder remote;

            EventListenerProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onEvent(Intent intent) throws RemoteException {
                // Both parcels come from the pool and are recycled in the finally block, even when
                // transact or readException throws.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("zalrenix.azs");
                    if (intent != null) {
                        obtain.writeInt(1);
                        intent.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // A false result from transact means the remote did not handle the code. If a
                    // default implementation is set, the call goes to it locally. Otherwise
                    // readException rethrows any exception the remote wrote into the reply.
                    if (this.remote.transact(1, obtain, obtain2, 0) || EventListenerStub.getDefaultImpl() == null) {
                        obtain2.readException();
                        return;
                    } else {
                        EventListenerStub.getDefaultImpl().onEvent(intent);
                        return;
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }

}
