package zalrenix;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the cross-process service manager (ServiceManager): looks up services by
 * name (getService only finds registered ones, obtainService may create them through their factory),
 * async forms answer through a ServiceCallback binder, registerService adds a local binder.
 */
public interface IServiceManager extends IInterface {

    IBinder getService(String name) throws RemoteException;

    IBinder obtainService(String name) throws RemoteException;

    void getServiceAsync(String name, ServiceCallback callback) throws RemoteException;

    void obtainServiceAsync(String name, ServiceCallback callback) throws RemoteException;

    boolean registerService(String name, IBinder binder) throws RemoteException;

    abstract class Stub extends Binder implements IServiceManager {
        private static final String DESCRIPTOR = "zalrenix.IServiceManager";
        static final int TRANS_GET_SERVICE = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANS_OBTAIN_SERVICE = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANS_GET_SERVICE_ASYNC = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANS_OBTAIN_SERVICE_ASYNC = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANS_REGISTER_SERVICE = IBinder.FIRST_CALL_TRANSACTION + 4;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** Null gives null; a binder of this process gives its local object; else a proxy. */
        public static IServiceManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IServiceManager) {
                return (IServiceManager) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANS_GET_SERVICE:
                case TRANS_OBTAIN_SERVICE: {
                    data.enforceInterface(DESCRIPTOR);
                    String name = data.readString();
                    IBinder binder = code == TRANS_GET_SERVICE ? getService(name) : obtainService(name);
                    reply.writeNoException();
                    reply.writeStrongBinder(binder);
                    return true;
                }
                case TRANS_GET_SERVICE_ASYNC:
                case TRANS_OBTAIN_SERVICE_ASYNC: {
                    data.enforceInterface(DESCRIPTOR);
                    String name = data.readString();
                    ServiceCallback callback = ServiceCallback.Stub.asInterface(data.readStrongBinder());
                    if (code == TRANS_GET_SERVICE_ASYNC) {
                        getServiceAsync(name, callback);
                    } else {
                        obtainServiceAsync(name, callback);
                    }
                    reply.writeNoException();
                    return true;
                }
                case TRANS_REGISTER_SERVICE: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean ok = registerService(data.readString(), data.readStrongBinder());
                    reply.writeNoException();
                    reply.writeInt(ok ? 1 : 0);
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        static class Proxy implements IServiceManager {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private Parcel call(int code, String name, IBinder binder) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    if (code != TRANS_GET_SERVICE && code != TRANS_OBTAIN_SERVICE) {
                        data.writeStrongBinder(binder);
                    }
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply;
                } catch (RemoteException | RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
            }

            @Override
            public IBinder getService(String name) throws RemoteException {
                Parcel reply = call(TRANS_GET_SERVICE, name, null);
                try {
                    return reply.readStrongBinder();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public IBinder obtainService(String name) throws RemoteException {
                Parcel reply = call(TRANS_OBTAIN_SERVICE, name, null);
                try {
                    return reply.readStrongBinder();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public void getServiceAsync(String name, ServiceCallback callback) throws RemoteException {
                call(TRANS_GET_SERVICE_ASYNC, name, callback != null ? callback.asBinder() : null).recycle();
            }

            @Override
            public void obtainServiceAsync(String name, ServiceCallback callback) throws RemoteException {
                call(TRANS_OBTAIN_SERVICE_ASYNC, name, callback != null ? callback.asBinder() : null).recycle();
            }

            @Override
            public boolean registerService(String name, IBinder binder) throws RemoteException {
                Parcel reply = call(TRANS_REGISTER_SERVICE, name, binder);
                try {
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                }
            }
        }
    }
}
