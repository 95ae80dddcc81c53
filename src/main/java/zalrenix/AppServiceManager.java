package zalrenix;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.tencent.component.running.model.ShowStepCounterInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Client side of the running step counter (com.tencent.component.running.StepCounterService).
 * connectService binds the service once and hands out the one StepCounterService proxy; while a
 * run counts, the app counts as busy, so no dialog or advert pops up over it.
 */
public class AppServiceManager
{
    private static final String TAG = "StepCounter-AppServiceManager";

    private static final AppServiceManager INSTANCE = new AppServiceManager();

    private Context context;

    private StepCounterService current;

    public static AppServiceManager getInstance()
    {
        return INSTANCE;
    }

    /** The proxy of the step counter, bound on first use. */
    public static StepCounterService getRunningService()
    {
        return INSTANCE.connectService();
    }

    public void init(Application application)
    {
        this.context = application.getApplicationContext();
    }

    public synchronized StepCounterService connectService()
    {
        if (current == null)
        {
            current = new StepCounterService();
            current.bind(context != null ? context : RadioContext.getInstance().getContext());
        }
        return current;
    }

    /** The bound proxy, or null when no one connected. */
    public synchronized StepCounterService getCurrent()
    {
        return current;
    }

    public boolean isCounting()
    {
        StepCounterService service = getCurrent();
        return service != null && service.isRunning();
    }

    public boolean isActive()
    {
        return isCounting();
    }

    public boolean isBusy()
    {
        return isCounting();
    }

    public boolean isRestricted()
    {
        return isCounting();
    }

    public boolean isInBackground()
    {
        return isCounting();
    }

    /** Stops the run and unbinds the service. */
    public void stopAll()
    {
        StepCounterService service;
        synchronized (this)
        {
            service = current;
            current = null;
        }
        if (service != null)
        {
            service.stop();
            service.unbind();
        }
    }

    public interface StepCounterListener
    {
        void onStepDetect(float cadence, int steps);

        void onTotalProgress(long totalTime);

        void onLocationChange(float speed, float totalDistance);
    }

    /**
     * Proxy of the bound service. Calls made before the binding completes are kept: the step
     * infos and a start are sent on connect.
     */
    public static class StepCounterService implements ServiceConnection
    {
        private final CopyOnWriteArrayList<StepCounterListener> listeners = new CopyOnWriteArrayList<>();

        private Context context;

        private StepCounterBinder remote;

        private String albumId;

        private List<ShowStepCounterInfo> pendingInfos;

        private final StepCallback.Stub callback = new StepCallback.Stub()
        {
            @Override
            public void onStepChanged(float stepRate, int steps)
            {
                for (StepCounterListener listener : listeners)
                {
                    listener.onStepDetect(stepRate, steps);
                }
            }

            @Override
            public void onDistanceChanged(float speed, float distance)
            {
                for (StepCounterListener listener : listeners)
                {
                    listener.onLocationChange(speed, distance);
                }
            }

            @Override
            public void onTimeChanged(long duration)
            {
                for (StepCounterListener listener : listeners)
                {
                    listener.onTotalProgress(duration);
                }
            }
        };

        void bind(Context context)
        {
            this.context = context;
            Intent intent = new Intent(context, com.tencent.component.running.StepCounterService.class);
            context.bindService(intent, this, Context.BIND_AUTO_CREATE);
        }

        void unbind()
        {
            StepCounterBinder binder = remote;
            remote = null;
            if (binder != null)
            {
                try
                {
                    binder.unregisterCallback(callback);
                }
                catch (RemoteException e)
                {
                    Logger3.error(TAG, "unregisterCallback", e);
                }
            }
            if (context != null)
            {
                context.unbindService(this);
            }
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service)
        {
            remote = StepCounterBinder.Stub.asInterface(service);
            try
            {
                remote.registerCallback(callback);
                if (pendingInfos != null)
                {
                    List<ShowStepCounterInfo> infos = pendingInfos;
                    pendingInfos = null;
                    remote.setStepInfos(albumId, infos);
                    remote.start();
                }
            }
            catch (RemoteException e)
            {
                Logger3.error(TAG, "onServiceConnected", e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name)
        {
            remote = null;
        }

        public void addListener(StepCounterListener listener)
        {
            if (listener != null && !listeners.contains(listener))
            {
                listeners.add(listener);
            }
        }

        public void removeListener(StepCounterListener listener)
        {
            listeners.remove(listener);
        }

        /** Starts counting the run of this album against the shows' cadence targets. */
        public void initCounter(String albumId, ArrayList<ShowStepCounterInfo> infos)
        {
            this.albumId = albumId;
            StepCounterBinder binder = remote;
            if (binder == null)
            {
                pendingInfos = infos;
                return;
            }
            try
            {
                binder.setStepInfos(albumId, infos);
                binder.start();
            }
            catch (RemoteException e)
            {
                Logger3.error(TAG, "initCounter", e);
            }
        }

        public void stop()
        {
            pendingInfos = null;
            StepCounterBinder binder = remote;
            if (binder != null)
            {
                try
                {
                    binder.stop();
                }
                catch (RemoteException e)
                {
                    Logger3.error(TAG, "stop", e);
                }
            }
        }

        public boolean isRunning()
        {
            StepCounterBinder binder = remote;
            if (binder == null)
            {
                return pendingInfos != null;
            }
            try
            {
                return binder.isRunning();
            }
            catch (RemoteException e)
            {
                return false;
            }
        }

        /** The album of the run, as given to initCounter. */
        public String getAlbumId()
        {
            StepCounterBinder binder = remote;
            if (binder != null)
            {
                try
                {
                    String id = binder.getFingerPrint();
                    if (id != null)
                    {
                        return id;
                    }
                }
                catch (RemoteException e)
                {
                    Logger3.error(TAG, "getAlbumId", e);
                }
            }
            return albumId;
        }

        /** Counted time of the run in milliseconds. */
        public long getTotalTime()
        {
            StepCounterBinder binder = remote;
            try
            {
                return binder != null ? binder.getStartTime() : 0;
            }
            catch (RemoteException e)
            {
                return 0;
            }
        }

        public List<ShowStepCounterInfo> getStepInfos()
        {
            StepCounterBinder binder = remote;
            try
            {
                return binder != null ? binder.getStepInfos() : pendingInfos;
            }
            catch (RemoteException e)
            {
                return null;
            }
        }
    }
}
