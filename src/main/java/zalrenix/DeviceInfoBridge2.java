/*
 * Answers device-information queries for imei, android_id, mac and model, caching the last three
 * in the privacy_prf preferences with one timestamp key each. imei returns a fixed string. For the
 * others a cached non-empty value is returned unless it equals the value written when lookup fails
 * and is at least a day old; then the value is fetched again and rewritten. Android ID and model
 * reads pass through DeviceIdAspect advice wrapped in SecureSettingsClosure and
 * BuildModelClosure5, while MAC lookup tries WifiInfo, then the network interface, then the sysfs
 * address file. Any other type, or any thrown error, gives null.
 */
package zalrenix;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.tencent.component.privacy.aop.DeviceIdAspect;

import dualsim.common.PhoneInfoBridge;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.List;

public final class DeviceInfoBridge2 extends PhoneInfoBridge {
    private Context context;

    /**
     * Returns the single line of /sys/class/net/<interface>/address, trimmed; a file with zero or
     * several lines, or a read error, gives the empty string.
     */
    private static String getMacFromSysfs(String interfaceName) {
        String mac = "";
        try {
            List<String> lines = readLines(new File(String.format("/sys/class/net/%s/address", interfaceName)));
            if (lines.size() == 1) {
                mac = lines.get(0);
                if (!TextUtils.isEmpty(mac)) {
                    mac = mac.trim();
                }
            }
        } catch (Throwable th) {
        }
        return mac;
    }

    /**
     * Formats the bytes from hookHardwareAddress as two-digit lowercase hex joined by colons, so
     * bytes 0x02 and 0x00 become 02:00. Null bytes or any throwable give the empty string.
     */
    private static String getMacByInterface(String interfaceName) {
        String result = "";
        try {
            Logger9.debug("DefPhoneInfoBridgeImp", "NetworkInterface getByName");
            NetworkInterface networkInterface = NetworkInterface.getByName(interfaceName);
            JoinPoint jok = Factory.makeJP(hardwareAddrCall, null, networkInterface);
            byte[] hardwareAddressBytes = hookHardwareAddress(networkInterface, jok, DeviceIdAspect.Mac.aspectOf(), (ProceedingJoinPoint) jok);
            if (hardwareAddressBytes != null) {
                StringBuilder sb = new StringBuilder();
                for (byte aByte : hardwareAddressBytes) {
                    sb.append(String.format("%02x:", aByte));
                }
                // Removes the trailing colon the loop leaves; an empty array skips this and yields
                // the empty string.
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                result = sb.toString();
            }
        } catch (Throwable th) {
        }
        return result;
    }

    /**
     * Returns hookWifiMac's value for the current connection, or the empty string when there is no
     * connection info, the service lookup throws or the value is null.
     */
    private static String getWifiMac(Context context) {
        String result;
        try {
            WifiInfo info = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
            if (info != null) {
                JoinPoint jok = Factory.makeJP(wifiMacCall, null, info);
                result = hookWifiMac(info, jok, DeviceIdAspect.Mac.aspectOf(), (ProceedingJoinPoint) jok);
            } else {
                result = "";
            }
        } catch (Throwable th) {
            result = "";
        }
        return result == null ? "" : result;
    }

    /**
     * The context supplies the preferences, the content resolver and the Wi-Fi service for
     * getInfo.
     */
    public DeviceInfoBridge2(Context context) {
        this.context = context;
    }

    /**
     * Builds the static join-point parts for Settings.Secure.getString, the Build.MODEL field
     * read, WifiInfo.getMacAddress and NetworkInterface.getHardwareAddress; the static initializer
     * runs it once before any lookup uses them.
     */
    private static void initCallSites() {
        Factory jpf = new Factory("<Unknown>", DeviceInfoBridge2.class);
        settingsSecureCall = jpf.makeSJP("method-call", jpf.makeMethodSig("9", "getString", "android.provider.Settings$Secure", "android.content.ContentResolver:java.lang.String", "resolver:name", "", "java.lang.String"), 0);
        buildModelCall = jpf.makeSJP("field-get", jpf.makeFieldSig("19", "MODEL", "android.os.Build", "java.lang.String"), 0);
        wifiMacCall = jpf.makeSJP("method-call", jpf.makeMethodSig("1", "getMacAddress", "android.net.wifi.WifiInfo", "", "", "", "java.lang.String"), 0);
        hardwareAddrCall = jpf.makeSJP("method-call", jpf.makeMethodSig("1", "getHardwareAddress", "java.net.NetworkInterface", "", "", "java.net.SocketException", "[B"), 0);
    }

    @Override
    public final Object getInfo(String type) {
        try {
            if (type.equals("imei")) {
                return "00000000000000";
            } else if (type.equals("android_id")) {
                SharedPreferences pref;
                String ret;
                // Locks on the interned literal, so concurrent android_id queries in the process
                // are serialized and the value and timestamp are read and written together.
                synchronized ("android_id") {
                    pref = this.context.getSharedPreferences("privacy_prf", 0);
                    ret = pref.getString(type, "");
                    long time = System.currentTimeMillis();
                    if (!TextUtils.isEmpty(ret)) {
                        long lastUpdateTime = pref.getLong("a_l_t", 0);
                        // 86400000 ms is 24 hours. A cached android_id value stored 3 hours ago is
                        // returned as is, while one stored 25 hours ago is fetched again; any
                        // other non-empty value is returned whatever its age.
                        if (!"android_id".equals(ret) || time - lastUpdateTime < 86400000L) {
                            return ret;
                        }
                    }
                    try {
                        ContentResolver contentResolver = this.context.getContentResolver();
                        JoinPoint jok = Factory.makeJP(settingsSecureCall, this, null, contentResolver, "android_id");
                        // Hands the read to the aopAndroidID advice wrapped in
                        // SecureSettingsClosure, whose run calls Settings.Secure.getString; if
                        // this throws, ret keeps the cached value read above.
                        ret = DeviceIdAspect.SettingsSecure.aspectOf().aopAndroidID(new SecureSettingsClosure(new Object[]{this, contentResolver, "android_id", jok}).linkClosureAndJoinPoint(4096));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // An empty result is stored as the literal android_id, so it is retried only
                    // after a day.
                    if (TextUtils.isEmpty(ret)) {
                        ret = "android_id";
                    }
                    // commit writes synchronously, so value and timestamp are persisted before the
                    // lock is released.
                    SharedPreferences.Editor edit = pref.edit();
                    edit.putString(type, ret);
                    edit.putLong("a_l_t", time);
                    edit.commit();
                    return ret;
                }
            } else if (type.equals("mac")) {
                String mac;
                synchronized ("mac") {
                    SharedPreferences pref = this.context.getSharedPreferences("privacy_prf", 0);
                    mac = pref.getString(type, "");
                    long lastUpdateTime = pref.getLong("m_l_t", 0);
                    long time = System.currentTimeMillis();
                    if (!TextUtils.isEmpty(mac)) {
                        // Same rule as android_id: only a day-old 02:00:00:00:00:00 entry, or an
                        // empty one, triggers a new lookup.
                        if (!"02:00:00:00:00:00".equals(mac) || time - lastUpdateTime < 86400000L) {
                            return mac;
                        }
                    }

                    // Each later step runs only while the result is empty or 02:00:00:00:00:00;
                    // the interface name comes from the wifi.interface property, defaulting to
                    // wlan0.
                    mac = getWifiMac(this.context);
                    if (TextUtils.isEmpty(mac) || "02:00:00:00:00:00".equals(mac)) {
                        String interfaceName = getSystemProperty("wifi.interface");
                        if (TextUtils.isEmpty(interfaceName)) {
                            interfaceName = "wlan0";
                        }
                        mac = getMacByInterface(interfaceName);
                        if (TextUtils.isEmpty(mac) || "02:00:00:00:00:00".equals(mac)) {
                            mac = getMacFromSysfs(interfaceName);
                        }
                    }
                    // Only an empty result is replaced; 02:00:00:00:00:00 from a step is stored
                    // like any other value and looked up again once a day old.
                    if (TextUtils.isEmpty(mac)) {
                        mac = "02:00:00:00:00:00";
                    }
                    SharedPreferences.Editor edit = pref.edit();
                    edit.putString(type, mac);
                    edit.putLong("m_l_t", time);
                    edit.commit();
                    return mac;
                }
            } else if (type.equals("model")) {
                synchronized ("model") {
                    SharedPreferences pref = this.context.getSharedPreferences("privacy_prf", 0);
                    String model = pref.getString(type, "");
                    long lastUpdateTime = pref.getLong("md_l_t", 0);
                    long time = System.currentTimeMillis();
                    if (!TextUtils.isEmpty(model)) {
                        // Same rule again: a stored unknown older than a day, or an empty entry,
                        // causes a new read.
                        if (!"unknown".equals(model) || time - lastUpdateTime < 86400000L) {
                            return model;
                        }
                    }
                    JoinPoint jok = Factory.makeJP(buildModelCall, this, null);
                    // Passes the Build.MODEL read to the aopGetBuildModel advice wrapped in
                    // BuildModelClosure5; an empty result is stored as unknown.
                    model = DeviceIdAspect.SettingsSecure.aspectOf().aopGetBuildModel(new BuildModelClosure5(new Object[]{this, jok}).linkClosureAndJoinPoint(4096));
                    if (TextUtils.isEmpty(model)) {
                        model = "unknown";
                    }
                    SharedPreferences.Editor edit = pref.edit();
                    edit.putString(type, model);
                    edit.putLong("md_l_t", time);
                    edit.commit();
                    return model;
                }
            }
        } catch (Throwable th) {
            // Reached for any failure, including a null type, after which getInfo returns null.
            Logger9.error("DefPhoneInfoBridgeImp", "getInfo:" + th.getMessage());
            th.printStackTrace();
        }
        return null;
    }

    // Woven stand-ins for the MAC address getters; they always yield the placeholder address.
    private static final byte[] hookHardwareAddress(NetworkInterface networkInterface, JoinPoint jp, DeviceIdAspect.Mac mac, ProceedingJoinPoint joinPoint) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(joinPoint, "joinPoint");
        byte[] bytes = new byte[]{0x02, 0x00, 0x00, 0x00, 0x00, 0x00};
        return bytes;
    }

    private static final String hookWifiMac(WifiInfo wifiInfo, JoinPoint jp, DeviceIdAspect.Mac mac, ProceedingJoinPoint joinPoint) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(joinPoint, "joinPoint");
        return "02:00:00:00:00:00";
    }

    static {
        // Call-site parts must exist before getInfo or the MAC helpers build join points from
        // them.
        initCallSites();
    }

    /**
     * Calls android.os.SystemProperties.get by reflection; a null value or any failure gives the
     * empty string.
     */
    private static String getSystemProperty(String key) {
        String ret = "";
        try {
            Method declaredMethod = Class.forName("android.os.SystemProperties").getMethod("get", new Class[]{String.class});
            declaredMethod.setAccessible(true);
            ret = (String) declaredMethod.invoke(null, new Object[]{key});
            if (ret == null) {
                ret = "";
            }
            return ret;
        } catch (Throwable th) {
            return ret;
        }
    }

    /**
     * Returns every line of the file; on a read error it logs and returns the lines read so far,
     * possibly none.
     */
    private static List<String> readLines(File file) {
        List<String> lines = new ArrayList<>();
        FileInputStream stream = null;
        InputStreamReader streamReader = null;
        BufferedReader reader = null;
        try {
            stream = new FileInputStream(file);
            streamReader = new InputStreamReader(stream);
            reader = new BufferedReader(streamReader);
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } catch (Throwable th) {
            Logger9.debugWithCause("DefPhoneInfoBridgeImp", "readLines\uff1a" + th, th);
        } finally {
            try {
                if (stream != null) {
                    stream.close();
                }
                if (streamReader != null) {
                    streamReader.close();
                }
                if (reader != null) {
                    reader.close();
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        return lines;
    }

    /**
     * Called by SecureSettingsClosure.run to perform the Settings.Secure lookup.
     */
    static final String getSecureSetting(DeviceInfoBridge2 this_, ContentResolver arg0, String arg1, JoinPoint joinPoint_call) {
        return Settings.Secure.getString(arg0,arg1);
    }

    /**
     * Called by BuildModelClosure5.run to read Build.MODEL.
     */
    static final String getBuildModel(DeviceInfoBridge2 this_,JoinPoint joinPoint_call) {
        return Build.MODEL;
    }

    /**
     * Set once by initCallSites; the first two feed the advised reads in getInfo, the last two the
     * MAC helpers.
     */
    private static JoinPoint.StaticPart settingsSecureCall;
    private static JoinPoint.StaticPart buildModelCall;
    private static JoinPoint.StaticPart wifiMacCall;
    private static JoinPoint.StaticPart hardwareAddrCall;
}
