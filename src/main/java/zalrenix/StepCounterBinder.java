package zalrenix;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.tencent.component.running.model.ShowStepCounterInfo;

import java.util.List;

/**
 * Binder interface of StepCounterService: callbacks, start/stop, the run's step infos and session id,
 * the counted values, and the progress calls that the service's StepCounter makes into it.
 */
public interface StepCounterBinder extends IInterface
{
    void registerCallback(StepCallback cb) throws RemoteException;

    void unregisterCallback(StepCallback cb) throws RemoteException;

    boolean isRunning() throws RemoteException;

    void start() throws RemoteException;

    void stop() throws RemoteException;

    void setStepInfos(String sessionId, List<ShowStepCounterInfo> infos) throws RemoteException;

    List<ShowStepCounterInfo> getStepInfos() throws RemoteException;

    String getFingerPrint() throws RemoteException;

    long getStartTime() throws RemoteException;

    long getElapsedTime() throws RemoteException;

    int getStepCount() throws RemoteException;

    float getDistance() throws RemoteException;

    void onProgress(long timestamp, float distance, int step, String id) throws RemoteException;

    void onDistanceChanged(float speed, float sum) throws RemoteException;

    void onTimeChanged(long timestamp) throws RemoteException;

    abstract class Stub extends Binder implements StepCounterBinder
    {
        private static final String DESCRIPTOR = "zalrenix.StepCounterBinder";
        private static final int FIRST = IBinder.FIRST_CALL_TRANSACTION;
        static final int REGISTER = FIRST, UNREGISTER = FIRST + 1, IS_RUNNING = FIRST + 2, START = FIRST + 3,
                STOP = FIRST + 4, SET_INFOS = FIRST + 5, GET_INFOS = FIRST + 6, FINGER_PRINT = FIRST + 7,
                START_TIME = FIRST + 8, ELAPSED = FIRST + 9, STEP_COUNT = FIRST + 10, DISTANCE = FIRST + 11,
                PROGRESS = FIRST + 12, DISTANCE_CHANGED = FIRST + 13, TIME_CHANGED = FIRST + 14;

        public Stub()
        {
            attachInterface(this, DESCRIPTOR);
        }

        public static StepCounterBinder asInterface(IBinder obj)
        {
            if (obj == null)
            {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof StepCounterBinder)
            {
                return (StepCounterBinder) local;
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
            if (code < REGISTER || code > TIME_CHANGED)
            {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            switch (code)
            {
                case REGISTER: registerCallback(StepCallback.Stub.asInterface(data.readStrongBinder())); break;
                case UNREGISTER: unregisterCallback(StepCallback.Stub.asInterface(data.readStrongBinder())); break;
                case START: start(); break;
                case STOP: stop(); break;
                case SET_INFOS: setStepInfos(data.readString(), data.createTypedArrayList(ShowStepCounterInfo.CREATOR)); break;
                case PROGRESS: onProgress(data.readLong(), data.readFloat(), data.readInt(), data.readString()); break;
                case DISTANCE_CHANGED: onDistanceChanged(data.readFloat(), data.readFloat()); break;
                case TIME_CHANGED: onTimeChanged(data.readLong()); break;
                default: break;
            }
            reply.writeNoException();
            switch (code)
            {
                case IS_RUNNING: reply.writeInt(isRunning() ? 1 : 0); break;
                case GET_INFOS: reply.writeTypedList(getStepInfos()); break;
                case FINGER_PRINT: reply.writeString(getFingerPrint()); break;
                case START_TIME: reply.writeLong(getStartTime()); break;
                case ELAPSED: reply.writeLong(getElapsedTime()); break;
                case STEP_COUNT: reply.writeInt(getStepCount()); break;
                case DISTANCE: reply.writeFloat(getDistance()); break;
                default: break;
            }
            return true;
        }

        private static class Proxy implements StepCounterBinder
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

            private static Parcel begin()
            {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            /** Sends and returns the reply positioned after the exception header; the caller recycles it. */
            private Parcel call(int code, Parcel data) throws RemoteException
            {
                Parcel reply = Parcel.obtain();
                try
                {
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply;
                }
                catch (RemoteException | RuntimeException e)
                {
                    reply.recycle();
                    throw e;
                }
                finally
                {
                    data.recycle();
                }
            }

            private void send(int code, Parcel data) throws RemoteException
            {
                call(code, data).recycle();
            }

            @Override
            public void registerCallback(StepCallback cb) throws RemoteException
            {
                Parcel data = begin();
                data.writeStrongBinder(cb != null ? cb.asBinder() : null);
                send(REGISTER, data);
            }

            @Override
            public void unregisterCallback(StepCallback cb) throws RemoteException
            {
                Parcel data = begin();
                data.writeStrongBinder(cb != null ? cb.asBinder() : null);
                send(UNREGISTER, data);
            }

            @Override
            public boolean isRunning() throws RemoteException
            {
                Parcel reply = call(IS_RUNNING, begin());
                boolean running = reply.readInt() != 0;
                reply.recycle();
                return running;
            }

            @Override
            public void start() throws RemoteException
            {
                send(START, begin());
            }

            @Override
            public void stop() throws RemoteException
            {
                send(STOP, begin());
            }

            @Override
            public void setStepInfos(String sessionId, List<ShowStepCounterInfo> infos) throws RemoteException
            {
                Parcel data = begin();
                data.writeString(sessionId);
                data.writeTypedList(infos);
                send(SET_INFOS, data);
            }

            @Override
            public List<ShowStepCounterInfo> getStepInfos() throws RemoteException
            {
                Parcel reply = call(GET_INFOS, begin());
                List<ShowStepCounterInfo> infos = reply.createTypedArrayList(ShowStepCounterInfo.CREATOR);
                reply.recycle();
                return infos;
            }

            @Override
            public String getFingerPrint() throws RemoteException
            {
                Parcel reply = call(FINGER_PRINT, begin());
                String id = reply.readString();
                reply.recycle();
                return id;
            }

            @Override
            public long getStartTime() throws RemoteException
            {
                Parcel reply = call(START_TIME, begin());
                long value = reply.readLong();
                reply.recycle();
                return value;
            }

            @Override
            public long getElapsedTime() throws RemoteException
            {
                Parcel reply = call(ELAPSED, begin());
                long value = reply.readLong();
                reply.recycle();
                return value;
            }

            @Override
            public int getStepCount() throws RemoteException
            {
                Parcel reply = call(STEP_COUNT, begin());
                int value = reply.readInt();
                reply.recycle();
                return value;
            }

            @Override
            public float getDistance() throws RemoteException
            {
                Parcel reply = call(DISTANCE, begin());
                float value = reply.readFloat();
                reply.recycle();
                return value;
            }

            @Override
            public void onProgress(long timestamp, float distance, int step, String id) throws RemoteException
            {
                Parcel data = begin();
                data.writeLong(timestamp);
                data.writeFloat(distance);
                data.writeInt(step);
                data.writeString(id);
                send(PROGRESS, data);
            }

            @Override
            public void onDistanceChanged(float speed, float sum) throws RemoteException
            {
                Parcel data = begin();
                data.writeFloat(speed);
                data.writeFloat(sum);
                send(DISTANCE_CHANGED, data);
            }

            @Override
            public void onTimeChanged(long timestamp) throws RemoteException
            {
                Parcel data = begin();
                data.writeLong(timestamp);
                send(TIME_CHANGED, data);
            }
        }
    }
}
