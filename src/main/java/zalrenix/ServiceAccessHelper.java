/*
 * Keeps one helper that binds to MediaService when it is built and then forwards calls to the
 * remote interface it receives. While mediaService is null, before the first connection and after
 * a rebind, each accessor logs a warning and returns a fallback. The config lookups return the
 * caller's default, the time returns System.currentTimeMillis, and the rest return false, 0 or
 * null. Except in getCurrentApn3, failing remote calls are caught and take the same fallback. On
 * connection it initialises RadioEventManager and registers an IPDC listener whose results go back
 * to the service through handleIntent.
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

public class ServiceAccessHelper {

    /**
     * getInstance hands the application context to get, and create builds the helper from it.
     * Building the helper starts the bind.
     */
    private static final LazySingleton<ServiceAccessHelper, Context> instanceCache = new LazySingleton<ServiceAccessHelper, Context>() {
        @Override
        protected ServiceAccessHelper create(Context args) {
            return new ServiceAccessHelper(args);
        }
    };
    /**
     * Null until onServiceConnected receives a non-null binder, and cleared again by rebind. Every
     * accessor checks it before making a call.
     */
    private RadioRemoteService mediaService;
    /**
     * The same object is passed to bindService and unbindService, which is what lets rebind end
     * this exact binding.
     */
    private ServiceConnection serviceConnection = new android.content.ServiceConnection() {
        public void onServiceConnected(ComponentName componentName, IBinder binder) {
            // A null binder is ignored, so mediaService stays null and the event and IPDC setup is
            // skipped.
            if (binder != null) {
                mediaService = RadioRemoteService.RadioRemoteStub.asInterface(binder);
                Logger3.debug("ServiceAccessHelper", "ServiceAccessHelper connected with media service");
                RadioEventManager.getInstance().init();
                // 注册ipdc事件
                registerIpdcListener();
            }
        }

        // Only logs. mediaService keeps its old value, so later calls on it may throw and take the
        // fallback path.
        public void onServiceDisconnected(ComponentName componentName) {
            Logger3.debug("ServiceAccessHelper", "ServiceAccessHelper disconnected with media service");
        }
    };

    /**
     * Binds through the application context. The connection arrives later in onServiceConnected,
     * so mediaService is still null when the constructor returns.
     */
    private ServiceAccessHelper(Context paramContext) {
        Intent localIntent = new Intent(paramContext.getApplicationContext(), MediaService.class);
        // The service is created if it is not running.
        paramContext.getApplicationContext().bindService(localIntent, this.serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Returns the string from the remote getChannel call, or null when the service is not bound or
     * the call throws.
     */
    public String getServerCheck3() {
        if (this.mediaService != null) {
            // A successful call returns right away, so the warning after this block is logged only
            // when the service is unbound or the call failed.
            try {
                return mediaService.getChannel();
            } catch (Exception e) {
                Logger3.warn("ServiceAccessHelper", "getServerCheck() exception occurred, e=", e);
            }
        }

        Logger3.warn("ServiceAccessHelper", "getServerCheck() calling when MediaService not initialized!");
        return null;
    }

    /**
     * Falls back to the third argument unchanged. For example, getConfigString3("a", "b", "x")
     * returns "x" before the service connects.
     */
    public String getConfigString3(String paramString1, String paramString2, String paramString3) {
        if (this.mediaService != null) {
            try {
                return this.mediaService.resolveString(paramString1, paramString2, paramString3);
            } catch (Exception localException) {
                Logger3.warn("ServiceAccessHelper", "getConfigString() exception occurred, e=", localException);
            }
        }

        Logger3.warn("ServiceAccessHelper", "getConfigString() calling when MediaService not initialized!");
        return paramString3;
    }

    /**
     * Falls back to the given long. For example, getConfigLong3("a", "b", 30L) returns 30 when the
     * service is unbound or the call throws.
     */
    public long getConfigLong3(String paramString1, String paramString2, long paramLong) {
        if (this.mediaService != null) {
            try {
                return this.mediaService.queryLong(paramString1, paramString2, paramLong);
            } catch (Exception localException) {
                Logger3.warn("ServiceAccessHelper", "getConfigLong() exception occurred, e=", localException);
            }
        }

        Logger3.warn("ServiceAccessHelper", "getConfigLong() calling when MediaService not initialized!");
        return paramLong;
    }

    /**
     * Falls back to the given int. For example, getConfigInt3("a", "b", 5) returns 5 before the
     * connection is made.
     */
    public int getConfigInt3(String paramString1, String paramString2, int paramInt) {
        if (this.mediaService != null) {
            try {
                return this.mediaService.queryInt(paramString1, paramString2, paramInt);
            } catch (Exception localException) {
                Logger3.warn("ServiceAccessHelper", "getConfigInt() exception occurred, e=", localException);
            }
        }

        Logger3.warn("ServiceAccessHelper", "getConfigInt() calling when MediaService not initialized!");
        return paramInt;
    }

    /**
     * Returns null when the service is unbound or the remote call throws.
     */
    public RadioKeyData getRadioKeyData() {
        if (this.mediaService != null) {
            try {
                RadioKeyData radioKeyData = this.mediaService.getRadioKey();
                return radioKeyData;
            } catch (Exception localException) {
                Logger3.warn("ServiceAccessHelper", "RadioKeyData() exception occurred, e=", localException);
            }
        }
        Logger3.warn("ServiceAccessHelper", "RadioKeyData() calling when MediaService not initialized!");
        return null;
    }

    public String getVkey3() {
        if (this.mediaService != null) {
            try {
                return this.mediaService.getToken();
            } catch (Exception localException) {
                Logger3.warn("ServiceAccessHelper", "getVkey() exception occurred, e=", localException);
            }
        }

        Logger3.warn("ServiceAccessHelper", "getVkey() calling when MediaService not initialized!");
        return null;
    }

    public String getGuid3() {
        if (this.mediaService != null) {
            try {
                return this.mediaService.getUserId();
            } catch (Exception localException) {
                Logger3.warn("ServiceAccessHelper", "getGuid() exception occurred, e=", localException);
            }
        }
        Logger3.warn("ServiceAccessHelper", "getGuid() calling when MediaService not initialized!");
        return null;
    }

    /**
     * Returns false when the service is unbound or the call throws.
     */
    public boolean isWeakNetwork3() {
        if (this.mediaService != null) {
            try {
                return this.mediaService.isEnabled();
            } catch (Exception localException) {
                Logger3.warn("ServiceAccessHelper", "isWeakNetwork() exception occurred, e=", localException);
            }
        }
        Logger3.warn("ServiceAccessHelper", "isWeakNetwork() calling when MediaService not initialized!");
        return false;
    }


    /**
     * Falls back to the local clock. Only RemoteException is caught here, so other runtime
     * exceptions reach the caller.
     */
    public long currentTimeMillis2() {
        if (mediaService != null) {
            try {
                return mediaService.getUptime();
            } catch (RemoteException e) {
                Logger3.warn("ServiceAccessHelper", "currentTimeMillis() exception occurred, e=", e);
            }
        }
        Logger3.warn("ServiceAccessHelper", "currentTimeMillis() calling when MediaService not initialized!");
        return System.currentTimeMillis();
    }

    /**
     * Unlike the other accessors, a RemoteException from the remote call is not caught and
     * propagates to the caller. 0 is returned only when the service is unbound.
     */
    public byte getCurrentApn3()
            throws RemoteException {
        byte b = 0;
        if (this.mediaService != null) {
            b = this.mediaService.getStatus();
        } else {
            Logger3.warn("ServiceAccessHelper", "getCurrentApn() calling when MediaService not initialized!");
        }
        return b;
    }

    /**
     * Returns an error when the response's Server-Check header is missing or
     * does not match the expected value from the media service.
     */
    public ErrorInfo checkServerCheck(@NonNull HttpResponse httpResponse) {
        ErrorInfo ret = null;
        // A response with no entity is not checked, and the method returns null.
        if (httpResponse.getEntity() != null) {
            String str1 = null;
            Header firstHeader = httpResponse.getFirstHeader("Server-Check");
            if (firstHeader != null) {
                str1 = firstHeader.getValue();
            }

            String str2 = getServerCheck3();
            // The check passes when the header is non-empty and the expected value is either empty
            // or equal to it. For example, header "x" with expected null passes, and so does "x"
            // with "x". Header "x" with expected "y" fails, and a missing header always fails,
            // each returning error 116.
            if ((!TextUtils.isEmpty(str1)) && ((TextUtils.isEmpty(str2)) || (TextUtils.equals(str2, str1)))) {
                LegacyLogger.info("ServiceAccessHelper", new StringBuilder().append("checkServerCheck success, Server-Check = ").append(str1).append(", customServerCheck = ").append(str2).toString());
            } else {
                LegacyLogger.warn("ServiceAccessHelper", new StringBuilder().append("checkServerCheck fail, Server-Check = ").append(str1).append(", customServerCheck = ").append(str2).toString());
                ret = new ErrorInfo(116, new StringBuilder().append("serverCheck error, Server-Check = ").append(str1).append(", customServerCheck = ").append(str2).toString());
            }
        }

        return ret;
    }

    /**
     * Forwards to the remote setFlag. Failures are only logged, and nothing is reported back to
     * the caller.
     */
    public void showTips3(boolean paramBoolean, String paramString) {
        if (this.mediaService != null) {
            try {
                this.mediaService.setFlag(paramBoolean, paramString);
                return;
            } catch (Exception localException) {
                Logger3.warn("ServiceAccessHelper", "showTips() exception occurred, e=", localException);
            }
        }

        Logger3.warn("ServiceAccessHelper", "showTips() calling when MediaService not initialized!");
    }

    /**
     * Runs on each onServiceConnected, so it runs again after every rebind. The listener is set
     * only when IpdcManager's init returns true.
     */
    private void registerIpdcListener() {
        if (IpdcManager.getInstance().init()) {
            IpdcManager.getInstance().setListener((preloadResultType, speedStructs) -> {
                Intent intent = new Intent("MediaService_ACTION_IPDC_RESULT_CHANGE");
                // Sets the extras class loader so the IpSpeedStruct items in the list can be
                // unparcelled when the extras are read.
                intent.setExtrasClassLoader(IpSpeedStruct.class.getClassLoader());
                intent.putParcelableArrayListExtra("MediaService_EXTRA_IPDC_RESULT_LIST", speedStructs);
                intent.putExtra("MediaService_EXTRA_IPDC_RESULT_TYPE", preloadResultType);
                dispatchCallback(intent);
            });
        }
    }

    /**
     * Forwards the Intent to the service. When the service is unbound or the call throws, the
     * Intent is dropped after a warning.
     */
    private void dispatchCallback(Intent intent) {
        if (mediaService != null) {
            try {
                mediaService.handleIntent(intent);
                return;
            } catch (Exception localException) {
                Logger3.warn("ServiceAccessHelper", "doCallback() exception occurred, e=", localException);
            }
        }
        Logger3.warn("ServiceAccessHelper", "doCallback() calling when MediaService not initialized!");
    }

    /**
     * Ends the helper's binding to the media service and binds again, so the service's events and
     * the IPDC listener are set up anew (the service calls it when the main process connects).
     */
    public static void terminate() {
        getInstance().rebind();
    }

    /**
     * unbindService throws IllegalArgumentException when there is no binding, and that case is
     * only logged. Clearing mediaService before binding again means that until the next
     * onServiceConnected, every accessor returns its fallback instead of using the old proxy.
     */
    private void rebind() {
        Context context = AppContext.getInstance().getApplication();
        try {
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException e) {
            Logger3.warn("ServiceAccessHelper", "terminate() with no binding");
        }
        mediaService = null;
        context.bindService(new Intent(context, MediaService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Always passes the application Context from AppContext, so the helper's binding does not
     * depend on any Activity.
     */
    public static ServiceAccessHelper getInstance() {
        return instanceCache.get(AppContext.getInstance().getApplication());
    }
}
