package zalrenix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.tencent.base.os.Http;
import com.tencent.base.os.info.NetworkType;
import com.tencent.base.os.info.ServiceProvider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The network now, read from ConnectivityManager / TelephonyManager, and the listeners told when it
 * changes (a CONNECTIVITY_ACTION receiver, registered with the first listener).
 */
public final class NetworkUtil {
    private static final List<NetworkChangeListener> listeners = new CopyOnWriteArrayList<>();
    private static volatile NetworkInfo2 last;
    private static boolean registered;

    private NetworkUtil() {
    }

    public static NetworkInfo2 getCurrentNetwork() {
        NetworkInfo2 info = NetworkInfo2.query(Global.getContext());
        NetworkStatus.current = new NetworkStatus(info).code;
        return info;
    }

    public static NetworkInfo2 getCurrentNetworkInfo() { return getCurrentNetwork(); }

    public static NetworkInfo2 getCurrentNetworkState() { return getCurrentNetwork(); }

    public static NetworkInfo2 getCarrierInfo() { return getCurrentNetwork(); }

    public static NetworkType getNetworkType() { return getCurrentNetwork().getType(); }

    public static boolean isNetworkAvailable() { return getCurrentNetwork().isAvailable(); }

    public static boolean isAvailable() { return isNetworkAvailable(); }

    public static boolean isWifi() { return getCurrentNetwork().isWifi(); }

    public static boolean isWifi(Context context) { return NetworkInfo2.query(context).isWifi(); }

    public static boolean isMobile() { return getCurrentNetwork().isMobile(); }

    public static boolean isEthernet() { return getNetworkType() == NetworkType.ETHERNET; }

    public static boolean isWap() { return getCurrentNetwork().isWap(); }

    /** Whether the system names an HTTP proxy. */
    public static boolean isProxy() { return Http.a.a != null; }

    public static boolean isProxyAvailable() { return isProxy() && isNetworkAvailable(); }

    public static String getApn() { return getCurrentNetwork().getApnName(); }

    public static String getApnName() { return getApn(); }

    public static String getAccessPointName() { return getApn(); }

    /** The SIM's operator. */
    public static ServiceProvider getServiceProvider() { return getCurrentNetwork().getProvider(); }

    public static ServiceProvider getSimProvider() { return getServiceProvider(); }

    public static ServiceProvider getProviderInfo() { return getServiceProvider(); }

    /** The operator of the network the phone is registered on; with fallback, the SIM's when that is unknown. */
    public static ServiceProvider getNetworkProvider(boolean fallback) {
        TelephonyManager tm = (TelephonyManager) Global.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        ServiceProvider p = tm == null ? ServiceProvider.NONE : ServiceProvider.fromOperator(tm.getNetworkOperator());
        return p == ServiceProvider.NONE && fallback ? getSimProvider() : p;
    }

    /** The cell signal level 0-4, -1 when unknown. */
    public static int getSignalStrength() {
        try {
            TelephonyManager tm = (TelephonyManager) Global.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            SignalStrength s = tm == null ? null : tm.getSignalStrength();
            return s == null ? -1 : s.getLevel();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    public static int getCellLevel() { return getSignalStrength(); }

    @SuppressWarnings("deprecation")
    public static String getWifiBssid() {
        try {
            WifiManager wm = (WifiManager) Global.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return wm == null || wm.getConnectionInfo() == null ? null : wm.getConnectionInfo().getBSSID();
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static void addNetworkChangeListener(NetworkChangeListener listener) { addListener(listener); }

    @SuppressWarnings("deprecation")
    public static synchronized void addListener(NetworkChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
        if (!registered) {
            registered = true;
            last = getCurrentNetwork();
            Global.getContext().registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    NetworkInfo2 now = getCurrentNetwork();
                    NetworkInfo2 before = last;
                    last = now;
                    if (!now.equals(before)) {
                        for (NetworkChangeListener l : listeners) {
                            l.onNetworkChanged(before, now);
                        }
                    }
                }
            }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }
}
