package zalrenix;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

/**
 * Facts about the network the device is on: the Wi-Fi access point (name, hardware address,
 * signal) and, on mobile data, the operator. Each gives null (or 0) when it is not known.
 */
public class AccountUtils
{
    private static Context context()
    {
        return RadioContext.getInstance().getContext();
    }

    private static WifiInfo connection()
    {
        try
        {
            WifiManager wifi = (WifiManager) context().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return wifi != null ? wifi.getConnectionInfo() : null;
        }
        catch (RuntimeException e)
        {
            Logger3.warn("AccountUtils", "wifi info unavailable: " + e);
            return null;
        }
    }

    /** The Wi-Fi network's name without the quotes the platform adds. */
    public static String getSsid()
    {
        WifiInfo info = connection();
        if (info == null || info.getSSID() == null)
        {
            return null;
        }
        String ssid = info.getSSID();
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\""))
        {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    public static String getBSSID()
    {
        WifiInfo info = connection();
        return info != null ? info.getBSSID() : null;
    }

    /** Signal level of the Wi-Fi connection, 0 (none) to 4. */
    public static int getWifiSignalLevel()
    {
        WifiInfo info = connection();
        return info != null ? WifiManager.calculateSignalLevel(info.getRssi(), 5) : 0;
    }

    /** Name, access point, signal and link speed of the Wi-Fi connection, for logs. */
    public static String getWifiInfo()
    {
        WifiInfo info = connection();
        if (info == null)
        {
            return null;
        }
        return "ssid=" + getSsid() + ",bssid=" + info.getBSSID() + ",rssi=" + info.getRssi()
                + ",level=" + getWifiSignalLevel() + ",speed=" + info.getLinkSpeed();
    }

    /** The mobile network's operator code (MCC+MNC), which tells mobile networks apart. */
    public static String getMobileNetworkKey()
    {
        try
        {
            TelephonyManager tm = (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
            String operator = tm != null ? tm.getNetworkOperator() : null;
            return operator == null || operator.isEmpty() ? null : "mobile_" + operator;
        }
        catch (RuntimeException e)
        {
            return null;
        }
    }
}
