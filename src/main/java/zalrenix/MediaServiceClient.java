/*
 * Gives app code access to IRadioService calls on MediaService. The private constructor binds to
 * the service through the application context. When onServiceConnected delivers a binder, it
 * stores the interface in service, starts MediaServiceStarter and begins forwarding IP speed
 * results back to the service as Intents. Each public wrapper calls through service when it is set
 * and otherwise logs and returns a fallback: the caller's default, null, false, 0 or the local
 * clock. Most wrappers also catch failures and return that fallback, but getCurrentApn lets
 * RemoteException propagate. Binding is asynchronous, so calls made before the connection arrives
 * take the fallback path.
 */
package zalrenix;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.component.ipc.MediaService;
import com.tencent.component.ipdc.IpSpeedStruct;
import com.tencent.component.mediasource.common.ErrorInfo;
import com.tencent.component.report.RadioKeyData;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

/**
 * Instances come only from getInstance, because the constructor is private.
 */
public class MediaServiceClient
{

    /**
     * Flag 1 is Context.BIND_AUTO_CREATE, which creates the service if it is not running. The
     * binding uses the application context, so it is not tied to the lifetime of the caller's
     * component.
     */
    private MediaServiceClient(Context context)
    {
        connection = new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName componentname, IBinder ibinder)
            {
                // A null binder leaves service unset, so every wrapper keeps taking its fallback.
                if (ibinder != null)
                {
                    // asInterface yields the stub object itself when MediaService runs in this
                    // process, and a proxy otherwise.
                    service = IRadioService.RadioServiceStub.asInterface(ibinder);
                    Logger.info("ServiceAccessHelper", "ServiceAccessHelper connected with media service");
                    MediaServiceStarter.getInstance().start();
                    // The listener is registered only after service is set, so forwarded results
                    // have a connection to go through.
                    registerIpdcListener();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName componentname)
            {
                // Only logs here; service keeps the object it already held.
                Logger.info("ServiceAccessHelper", "ServiceAccessHelper disconnected with media service");
            }
        };
        Intent intent = new Intent(context.getApplicationContext(), MediaService.class);
        context.getApplicationContext().bindService(intent, connection, 1);
    }

    private void registerIpdcListener()
    {
        // When IpdcManager reports itself unavailable, no listener is set and no results are
        // forwarded.
        if (IpdcManager.getInstance().isAvailable())
            IpdcManager.getInstance().setListener((i, arraylist) -> {
                Intent intent = new Intent("MediaService_ACTION_IPDC_RESULT_CHANGE");
                // The class loader is set so that IpSpeedStruct items in the list can be
                // unparcelled from the extras. The receiver must read the same action and extra
                // keys.
                intent.setExtrasClassLoader(IpSpeedStruct.class.getClassLoader());
                intent.putParcelableArrayListExtra("MediaService_EXTRA_IPDC_RESULT_LIST", arraylist);
                intent.putExtra("MediaService_EXTRA_IPDC_RESULT_TYPE", i);
                sendCallback(intent);
            });
    }

    /**
     * Forwards the Intent as an onEvent call, transaction code 1. With no service it only logs.
     * After an exception it logs that exception and then falls through, so the not-initialized
     * message is also logged.
     */
    private void sendCallback(Intent intent)
    {
        if (service != null)
        {
            try
            {
                service.onEvent(intent);
                return;
            }
            catch (Exception exception)
            {
                Logger.error("ServiceAccessHelper", "doCallback() exception occurred, e=", exception);
            }
        }
        Logger.error("ServiceAccessHelper", "doCallback() calling when MediaService not initialized!");
    }

    /**
     * s2 is sent to the service as the default, and the service's answer is returned. If service
     * is null or the call throws, s2 is returned unchanged. For example, getConfigString(a, b,
     * "x") returns "x" before the connection arrives.
     */
    public String getConfigString(String s, String s1, String s2)
    {
        if (service != null)
        {
            try
            {
                s2 = service.getConfigString(s, s1, s2);
                return s2;
            }
            catch (Exception exception)
            {
                Logger.error("ServiceAccessHelper", "getConfigString() exception occurred, e=", exception);
            }
        }
        Logger.error("ServiceAccessHelper", "getConfigString() calling when MediaService not initialized!");
        return s2;
    }

    /**
     * With no service this logs and returns 0; a RemoteException from the call reaches the caller.
     */
    public byte getCurrentApn()
        throws RemoteException
    {
        byte byte0;
        if (service != null)
        {
            byte0 = service.getCurrentApn();
        } else
        {
            Logger.error("ServiceAccessHelper", "getCurrentApn() calling when MediaService not initialized!");
            byte0 = 0;
        }
        return byte0;
    }

    public String getGuid()
    {
        if (service != null)
        {
            try
            {
                return service.getGuid();
            }
            catch (Exception exception)
            {
                Logger.error("ServiceAccessHelper", "getGuid() exception occurred, e=", exception);
            }
        }
        Logger.error("ServiceAccessHelper", "getGuid() calling when MediaService not initialized!");
        return null;
    }

    public RadioKeyData getRadioKeyData()
    {
        if (service != null)
        {
            try
            {
                return service.getRadioKeyData();
            }
            catch (Exception exception)
            {
                Logger.error("ServiceAccessHelper", "RadioKeyData() exception occurred, e=", exception);
            }
        }
        Logger.error("ServiceAccessHelper", "RadioKeyData() calling when MediaService not initialized!");
        return null;
    }

    /**
     * Returns null with no service or on failure. checkServerCheck treats that null as no expected
     * value.
     */
    public String getServerCheck()
    {
        if (service != null)
        {
            try
            {
                return service.getServerCheck();
            }
            catch (Exception exception)
            {
                Logger.error("ServiceAccessHelper", "getServerCheck() exception occurred, e=", exception);
            }
        }
        Logger.error("ServiceAccessHelper", "getServerCheck() calling when MediaService not initialized!");
        return null;
    }

    /**
     * Follows the same default pattern as getConfigString. getConfigInt(a, b, 5) returns 5 when
     * service is null or the call throws.
     */
    public int getConfigInt(String s, String s1, int i)
    {
        if (service != null)
        {
            try
            {
                i = service.getConfigInt(s, s1, i);
                return i;
            }
            catch (Exception exception)
            {
                Logger.error("ServiceAccessHelper", "getConfigInt() exception occurred, e=", exception);
            }
        }
        Logger.error("ServiceAccessHelper", "getConfigInt() calling when MediaService not initialized!");
        return i;
    }

    /**
     * The caller's default l is returned on any failure or before the connection arrives.
     */
    public long getConfigLong(String s, String s1, long l)
    {
        if (service != null)
        {
            try
            {
                l = service.getConfigLong(s, s1, l);
                return l;
            }
            catch (Exception exception)
            {
                Logger.error("ServiceAccessHelper", "getConfigLong() exception occurred, e=", exception);
            }
        }
        Logger.error("ServiceAccessHelper", "getConfigLong() calling when MediaService not initialized!");
        return l;
    }

    /**
     * Returns null when the check passes or the response has no entity; otherwise it returns an
     * ErrorInfo with code 116. The check passes when the header is non-empty and the expected
     * value is empty or equal to it. For example, header "A" with expected "" passes, header "A"
     * with expected "B" fails, and a missing header always fails.
     */
    public ErrorInfo checkServerCheck(@NonNull HttpResponse httpresponse)
    {
        ErrorInfo errorinfo = null;
        if (httpresponse.getEntity() != null)
        {
            Header header = httpresponse.getFirstHeader("Server-Check");
            String value;
            if (header != null)
                value = header.getValue();
            else
                value = null;
            // Makes one service call per check.
            String customServerCheck = getServerCheck();
            if (!TextUtils.isEmpty(value) && (TextUtils.isEmpty(customServerCheck) || TextUtils.equals(customServerCheck, value)))
            {
                DebugLogger.info("ServiceAccessHelper", "checkServerCheck success, Server-Check = " + value + ", customServerCheck = " + customServerCheck);
            } else
            {
                DebugLogger.warn("ServiceAccessHelper", "checkServerCheck fail, Server-Check = " + value + ", customServerCheck = " + customServerCheck);
                errorinfo = new ErrorInfo(116, "serverCheck error, Server-Check = " + value + ", customServerCheck = " + customServerCheck);
            }
        }
        return errorinfo;
    }

    public void showTips(boolean flag, String s)
    {
        if (service != null)
        {
            try
            {
                service.showTips(flag, s);
                return;
            }
            catch (Exception exception)
            {
                Logger.error("ServiceAccessHelper", "showTips() exception occurred, e=", exception);
            }
        }
        Logger.error("ServiceAccessHelper", "showTips() calling when MediaService not initialized!");
    }

    public void showDialog(int i, String s, String s1)
    {
        if (service != null)
        {
            try
            {
                service.showDialog(i, s, s1);
                return;
            }
            catch (Exception exception)
            {
                Logger.error("ServiceAccessHelper", "showDialog() exception occurred, e=", exception);
            }
        }
        Logger.error("ServiceAccessHelper", "showDialog() calling when MediaService not initialized!");
    }

    public void removeDialog(int i)
    {
        if (service != null)
        {
            try
            {
                service.removeDialog(i);
                return;
            }
            catch (Exception exception)
            {
                Logger.error("ServiceAccessHelper", "removeDialog() exception occurred, e=", exception);
            }
        }
        Logger.error("ServiceAccessHelper", "removeDialog() calling when MediaService not initialized!");
    }

    public String getVkey()
    {
        if (service != null)
        {
            try
            {
                return service.getVkey();
            }
            catch (Exception exception)
            {
                Logger.error("ServiceAccessHelper", "getVkey() exception occurred, e=", exception);
            }
        }
        Logger.error("ServiceAccessHelper", "getVkey() calling when MediaService not initialized!");
        return null;
    }

    /**
     * false is the fallback when service is null or the call throws.
     */
    public boolean isWeakNetwork()
    {
        if (service != null)
        {
            try
            {
                return service.isWeakNetwork();
            }
            catch (Exception exception)
            {
                Logger.error("ServiceAccessHelper", "isWeakNetwork() exception occurred, e=", exception);
            }
        }
        Logger.error("ServiceAccessHelper", "isWeakNetwork() calling when MediaService not initialized!");
        return false;
    }

    /**
     * Falls back to this device's clock when not connected or when a RemoteException occurs. Only
     * RemoteException is caught here, so other exceptions propagate.
     */
    public long currentTimeMillis()
    {
        if (service != null)
        {
            try
            {
                return service.currentTimeMillis();
            }
            catch (RemoteException remoteexception)
            {
                Logger.error("ServiceAccessHelper", "currentTimeMillis() exception occurred, e=", remoteexception);
            }
        }
        Logger.error("ServiceAccessHelper", "currentTimeMillis() calling when MediaService not initialized!");
        return System.currentTimeMillis();
    }

    /**
     * Looks up the client held by instances, using the application context from AppContext as the
     * argument.
     */
    public static MediaServiceClient getInstance()
    {
        return instances.get(AppContext.getInstance().getContext());
    }

    /**
     * Set by onServiceConnected and read by every wrapper. It is null until the binding completes.
     */
    private IRadioService service;
    /**
     * Holds the ServiceConnection object that was passed to bindService.
     */
    private ServiceConnection connection;
    /**
     * Builds a client through the private constructor when instances needs one. create casts its
     * argument to Context, so the key passed to get must be a Context.
     */
    private static final LazySingleton<MediaServiceClient, Context> instances = new LazySingleton() {

        @Override
        protected Object create(Object obj)
        {
            return newInstance((Context)obj);
        }

        protected MediaServiceClient newInstance(Context context)
        {
            return new MediaServiceClient(context);
        }

    };

}
