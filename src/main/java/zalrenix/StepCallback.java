package zalrenix;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback of the step counter service (StepCounterService to AppServiceManager): cadence and
 * steps, speed and distance, elapsed time.
 */
public interface StepCallback extends IInterface
{
    void onStepChanged(float stepRate, int steps) throws RemoteException;

    void onDistanceChanged(float speed, float distance) throws RemoteException;

    void onTimeChanged(long duration) throws RemoteException;

    abstract class Stub extends Binder implements StepCallback
    {
        private static final String DESCRIPTOR = "zalrenix.StepCallback";
        static final int TRANSACTION_onStepChanged = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onDistanceChanged = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onTimeChanged = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub()
        {
            attachInterface(this, DESCRIPTOR);
        }

        public static StepCallback asInterface(IBinder obj)
        {
            if (obj == null)
            {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof StepCallback)
            {
                return (StepCallback) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder()
        {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            if (code == INTERFACE_TRANSACTION)
            {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code < TRANSACTION_onStepChanged || code > TRANSACTION_onTimeChanged)
            {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            if (code == TRANSACTION_onStepChanged)
            {
                onStepChanged(data.readFloat(), data.readInt());
            }
            else if (code == TRANSACTION_onDistanceChanged)
            {
                onDistanceChanged(data.readFloat(), data.readFloat());
            }
            else
            {
                onTimeChanged(data.readLong());
            }
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements StepCallback
        {
            private final IBinder remote;

            Proxy(IBinder remote)
            {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder()
            {
                return remote;
            }

            @Override
            public void onStepChanged(float stepRate, int steps) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeFloat(stepRate);
                data.writeInt(steps);
                call(TRANSACTION_onStepChanged, data);
            }

            @Override
            public void onDistanceChanged(float speed, float distance) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeFloat(speed);
                data.writeFloat(distance);
                call(TRANSACTION_onDistanceChanged, data);
            }

            @Override
            public void onTimeChanged(long duration) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeLong(duration);
                call(TRANSACTION_onTimeChanged, data);
            }

            private void call(int code, Parcel data) throws RemoteException
            {
                Parcel reply = Parcel.obtain();
                try
                {
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
