package zalrenix;

import android.content.Context;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

/**
 * Runs one location session on the map SDK: updates come every option interval until a fix as
 * accurate as the option asks for arrives or the option timeout passes; then the session stops
 * and the listener hears onStopped. Provider changes reach it as GPS / network state.
 */
public class SoSoLocationClient implements TencentLocationListener
{
    private final Context context;
    private String key;
    private LocateOption option;
    private LocateStateListener listener;
    private final Runnable timeoutTask = new Runnable()
    {
        @Override
        public void run()
        {
            LocateStateListener l = listener;
            stop();
            if (l != null)
            {
                l.onLocationChanged(null, TencentLocation.ERROR_NETWORK, "timeout");
            }
        }
    };

    public SoSoLocationClient(Context context)
    {
        this.context = context.getApplicationContext();
    }

    public void setKey(String key)
    {
        this.key = key;
    }

    public synchronized void requestLocation(LocateOption option, boolean needCache, LocateStateListener listener)
    {
        this.option = option;
        this.listener = listener;
        TencentLocationRequest request = TencentLocationRequest.create()
                .setInterval(option.getInterval())
                .setAllowCache(needCache);
        int result = TencentLocationManager.getInstance(context).requestLocationUpdates(request, this);
        if (result != TencentLocationManager.OK)
        {
            Logger3.warn("Location-SoSoLocationClient", "requestLocationUpdates failed, result = " + result);
            stop();
            listener.onLocationChanged(null, TencentLocation.ERROR_UNKNOWN, "no location provider");
            return;
        }
        if (option.getTimeout() > 0)
        {
            MainThreadUtils.postDelayedToMain(timeoutTask, option.getTimeout());
        }
    }

    private void stop()
    {
        LocateStateListener l;
        synchronized (this)
        {
            l = listener;
            listener = null;
        }
        MainThreadUtils.removeFromMain(timeoutTask);
        TencentLocationManager.getInstance(context).removeUpdates(this);
        if (l != null)
        {
            l.onStopped();
        }
    }

    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason)
    {
        LocateStateListener l = listener;
        if (l == null)
        {
            return;
        }
        l.onLocationChanged(location, error, reason);
        if (error == TencentLocation.ERROR_OK && location != null
                && (option == null || option.getAccuracy() <= 0 || location.getAccuracy() <= option.getAccuracy()))
        {
            stop();
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc)
    {
        LocateStateListener l = listener;
        if (l == null)
        {
            return;
        }
        l.onStatusUpdate(name, status, desc);
        boolean available = status == TencentLocationListener.STATUS_ENABLED;
        if (TencentLocation.GPS_PROVIDER.equals(name))
        {
            l.onGpsStateChanged(available);
        }
        else if (TencentLocation.NETWORK_PROVIDER.equals(name))
        {
            l.onNetworkStateChanged(available);
        }
    }
}
