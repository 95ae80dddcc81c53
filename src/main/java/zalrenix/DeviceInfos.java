/*
 * Builds and caches a device description string of key=value pairs joined by '&', covering device
 * ID, model, OS release, SDK level, network type, screen, display, package, Android ID, ROM and
 * CPU/memory figures. Each read of a device identifier or Build field is passed through an AspectJ
 * aspect: a join point is made from a prebuilt static part, the arguments go into one of the
 * closure classes, and the aspect's around advice decides whether to proceed into the matching
 * static read method. The singleton registers itself for network changes, and each change rebuilds
 * the cache so the network field stays current. Extra fields and an app-state flag are appended on
 * every call rather than cached, so changes to them show up without a rebuild.
 */
package zalrenix;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.tencent.component.privacy.aop.DeviceIdAspect;
import com.tencent.component.privacy.aop.PhoneStateAspect;
import com.tencent.wns.service.WnsGlobal;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DeviceInfos implements NetworkChangeListener {
    /**
     * Static parts describing each intercepted access; getDeviceInfo and getAndroidId need them to
     * build the join points they pass to the aspects.
     */
    private static JoinPoint.StaticPart deviceIdJoinPoint;
    private static JoinPoint.StaticPart modelJoinPoint;
    private static JoinPoint.StaticPart releaseJoinPoint;
    private static JoinPoint.StaticPart manufacturerJoinPoint;
    private static JoinPoint.StaticPart androidIdJoinPoint;
    private static DeviceInfos INSTANCE;
    /**
     * Cached body of the description, ending with '&'; null or empty forces the next getDeviceInfo
     * to rebuild it.
     */
    private String deviceInfoCache = null;
    /**
     * Device ID used for the i= field when non-empty; only filled from the host config or
     * setCachedDeviceId, never from the aspect read.
     */
    private String cachedDeviceId = null;
    /**
     * In-memory extra fields, guarded by their own lock because buildExtraInfos iterates them
     * while putExtraInfo may write.
     */
    private Map<String, String> extraInfos = new HashMap();

    static {
        // The join point static parts are set up before the singleton is created, so they exist
        // before any instance can build the description.
        initJoinPoints();
        INSTANCE = new DeviceInfos();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DeviceInfos.java", DeviceInfos.class);
        deviceIdJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "getDeviceId", "android.telephony.TelephonyManager", "", "", "", "java.lang.String"), 78);
        modelJoinPoint = factory.makeSJP("field-get", factory.makeFieldSig("19", "MODEL", "android.os.Build", "java.lang.String"), 96);
        releaseJoinPoint = factory.makeSJP("field-get", factory.makeFieldSig("19", "RELEASE", "android.os.Build$VERSION", "java.lang.String"), 97);
        manufacturerJoinPoint = factory.makeSJP("field-get", factory.makeFieldSig("19", "MANUFACTURER", "android.os.Build", "java.lang.String"), 149);
        androidIdJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("9", "getString", "android.provider.Settings$System", "android.content.ContentResolver:java.lang.String", "resolver:name", "", "java.lang.String"), 221);
    }

    /**
     * Registers as a network listener so that onNetworkStateChanged forces a rebuild whenever the
     * network changes.
     */
    private DeviceInfos() {
        NetworkUtil.addNetworkChangeListener(this);
    }

    public static synchronized DeviceInfos getInstance() {
        DeviceInfos deviceInfos;
        synchronized (DeviceInfos.class) {
            deviceInfos = INSTANCE;
        }
        return deviceInfos;
    }

    /**
     * Returns the cached body followed by the extra fields, the appState pair and a trailing '&';
     * the body is rebuilt only when forceRefresh is set or the cache is empty. Synchronized so a
     * rebuild triggered by a network change cannot interleave with a caller's rebuild.
     */
    public synchronized String getDeviceInfo(boolean forceRefresh) {
        String str;
        if (forceRefresh || TextUtils.isEmpty(this.deviceInfoCache)) {
            Context localContext = Global.getContext();
            if (localContext == null) {
                // Without a context nothing can be read, so the old cache (or an empty string) is
                // returned and left unchanged, which means the next call tries to rebuild again.
                str = (this.deviceInfoCache == null ? "" : this.deviceInfoCache) + buildAppState() + "&";
            } else {
                WindowManager localWindowManager = (WindowManager) localContext.getSystemService("window");
                TelephonyManager localTelephonyManager = (TelephonyManager) Global.getContext().getSystemService("phone");
                DisplayMetrics localDisplayMetrics = new DisplayMetrics();
                // When no display is available the metrics stay at their defaults, so the p= and
                // d= fields carry zeros.
                if ((localWindowManager != null) && (localWindowManager.getDefaultDisplay() != null)) {
                    localWindowManager.getDefaultDisplay().getMetrics(localDisplayMetrics);
                }
                StringBuilder localStringBuilder1 = new StringBuilder();

                try {
                    // Device ID lookup order: cachedDeviceId, then the host config value, then the
                    // aspect-guarded TelephonyManager read; only the host config value is kept in
                    // the cache.
                    if ((TextUtils.isEmpty(this.cachedDeviceId))) {
                        String id = null;
                        Map<String, String> hostConfig = Global.getHostInterface().getConfig();
                        if (hostConfig != null && !hostConfig.isEmpty() && hostConfig.containsKey("KEY_WNS_BUSI_DEVICE_ID")) {
                            id = hostConfig.get("KEY_WNS_BUSI_DEVICE_ID");
                        }
                        if (TextUtils.isEmpty(id)) {
                            JoinPoint deviceIdPoint = Factory.makeJP(deviceIdJoinPoint, this, localTelephonyManager);
                            PhoneStateAspect.Telephony telephony = PhoneStateAspect.Telephony.aspectOf();
                            Object[] deviceIdState = {this, localTelephonyManager, deviceIdPoint};
                            // The aspect receives the closure linked to the join point, and may
                            // return the result of DeviceIdClosure.run or a value of its own.
                            id = telephony.aopGetDeviceId(new DeviceIdClosure(deviceIdState).linkClosureAndJoinPoint(4112));
                        } else {
                            this.cachedDeviceId = id;
                        }

                        // A null or empty result from either source is written as N/A, so the i=
                        // field is always present.
                        if (TextUtils.isEmpty(id)) {
                            localStringBuilder1.append("i=").append("N/A").append('&');
                        } else {
                            localStringBuilder1.append("i=").append(id).append('&');
                        }

                    } else {
                        localStringBuilder1.append("i=").append(this.cachedDeviceId).append('&');
                    }

                } catch (Exception localException) {
                    // Any exception during the device ID lookup, including a missing host
                    // interface, still yields i=N/A so the remaining fields are built.
                    localStringBuilder1.append("i=").append("N/A").append('&');
                }

                localStringBuilder1.append("m=");
                JoinPoint modelPoint = Factory.makeJP(modelJoinPoint, this, null);
                DeviceIdAspect.SettingsSecure modelAspect = DeviceIdAspect.SettingsSecure.aspectOf();
                Object[] modelState = {this, modelPoint};
                // Model, OS release and manufacturer are each read through an aspect in the same
                // way, with ModelClosure, VersionClosure and ManufacturerClosure2 wrapping the
                // actual Build field reads.
                localStringBuilder1.append(modelAspect.aopGetBuildModel(new ModelClosure(modelState).linkClosureAndJoinPoint(4096))).append('&');

                localStringBuilder1.append("o=");
                JoinPoint releasePoint = Factory.makeJP(releaseJoinPoint, this, null);
                DeviceIdAspect.SettingsSecure releaseAspect = DeviceIdAspect.SettingsSecure.aspectOf();
                Object[] releaseState = {this, releasePoint};
                localStringBuilder1.append(releaseAspect.aopGetBuildVersionString(new VersionClosure(releaseState).linkClosureAndJoinPoint(4096))).append('&');

                localStringBuilder1.append("a=").append(Build.VERSION.SDK_INT).append('&');
                String str6;
                NetworkInfo2 localNetworkInfo = NetworkUtil.getCurrentNetworkInfo();

                // Maps the current network type to a short label; any type not listed, including
                // none, becomes wan.
                switch (localNetworkInfo.getType()) {
                    case MOBILE_3G:
                        str6 = "3g";
                        break;
                    case MOBILE_2G:
                        str6 = "2g";
                        break;
                    case MOBILE_4G:
                        str6 = "4g";
                        break;
                    case WIFI:
                        str6 = "wifi";
                        break;
                    case ETHERNET:
                        str6 = "ethernet";
                        break;
                    default:
                        str6 = "wan";
                        break;
                }
                localStringBuilder1.append("n=").append(str6).append('&');

                // Screen state is written as 1 when on and 0 otherwise.
                localStringBuilder1.append("sc=").append(ScreenUtil.isScreenOn() ? 1 : 0).append('&');

                // The sd field is always written as the constant 0.
                localStringBuilder1.append("sd=").append("0").append('&');
                // Written as width*height in pixels, for example p=1080*1920.
                localStringBuilder1.append("p=").append(localDisplayMetrics.widthPixels).append('*').append(localDisplayMetrics.heightPixels).append('&');

                localStringBuilder1.append("f=");
                JoinPoint manufacturerPoint = Factory.makeJP(manufacturerJoinPoint, this, null);
                DeviceIdAspect.SettingsSecure manufacturerAspect = DeviceIdAspect.SettingsSecure.aspectOf();
                Object[] manufacturerState = {this, manufacturerPoint};
                localStringBuilder1.append(manufacturerAspect.aopGetBuild(new ManufacturerClosure2(manufacturerState).linkClosureAndJoinPoint(4096))).append("&");

                localStringBuilder1.append("d=").append(localDisplayMetrics.density).append("&");

                Context localContext3 = Global.getContext();

                String packageName = localContext3.getPackageName();
                localStringBuilder1.append("pid=").append(packageName).append("&");

                // getAndroidId swallows its own failures and returns an empty string, so the aid=
                // field can be empty.
                String localObject11 = getAndroidId();
                localStringBuilder1.append("aid=").append(localObject11).append("&");

                String romversion = getRomVersion();
                // The ROM field is derived from a system property read with a 1500 ms timeout,
                // followed by CPU count, max CPU frequency and total memory from PerformanceUtil.
                localStringBuilder1.append("rom=").append(romversion).append("&").append("cc=").append(PerformanceUtil.getCpuCount()).append("&").append("cf=").append(PerformanceUtil.getMaxCpuFreq()).append("&").append("mm=").append(PerformanceUtil.getTotalMemory()).append("&");

                // Only the fixed device fields are cached; the extra fields and appState are added
                // fresh on each call below.
                this.deviceInfoCache = localStringBuilder1.toString();

                str = this.deviceInfoCache + buildAppState() + "&";

                Logger8.log(4, "DeviceInfos", "device=" + str, null);
            }
        } else {
            // Cache hit: no device fields are re-read, but extra fields and appState are rebuilt
            // every time.
            str = this.deviceInfoCache + buildAppState() + "&";
        }
        return str;
    }

    /**
     * Body run by DeviceIdClosure when the aspect proceeds; the DeviceInfos and JoinPoint
     * parameters only match the closure's state layout and are not used.
     */
    final static String readDeviceId(DeviceInfos deviceInfos, TelephonyManager telephonyManager, JoinPoint joinPoint) {
        return telephonyManager.getDeviceId();
    }

    final static String readModel(DeviceInfos deviceInfos, JoinPoint deviceInfos2){
        return Build.MODEL;
    }

    final static String readRelease(DeviceInfos deviceInfos,JoinPoint deviceInfos2){
        return Build.VERSION.RELEASE;
    }

    final static String readManufacturer(DeviceInfos deviceInfos, JoinPoint deviceInfos2) {
        return Build.MANUFACTURER;
    }

    /**
     * With no stored extras and an empty map this yields &appState=0 or &appState=1, which is 0
     * when WnsGlobal.f() is true.
     */
    private String buildAppState() {
        return buildExtraInfos() + "&appState=" + (WnsGlobal.f() ? 0 : 1);
    }

    @Override
    public void onNetworkStateChanged(NetworkInfo2 networkInfo2, NetworkInfo2 localNetworkInfo) {
        getDeviceInfo(true);
    }

    private String getRomVersion() {
        return parseRomVersion(SystemPropertyUtil.get("ro.build.description", "", 1500L));
    }

    /**
     * Takes the second and third whitespace-separated tokens, so "a b c d" gives "b,c"; fewer than
     * three tokens or an empty string gives "".
     */
    private String parseRomVersion(String desc) {
        if (!StringUtils.isEmpty(desc)) {
            String[] strs = desc.split("\\s+");
            if (strs.length > 2) {
                return strs[1] + "," + strs[2];
            }
        }
        return "";
    }

    /**
     * Starts with the persisted extra string plus '&' when non-empty, then appends each in-memory
     * entry as key=value&, so the result ends with '&' whenever it is non-empty.
     */
    private String buildExtraInfos() {

        String localObject = OptionsPreferences.getString("extra_deviceinfos", "");
        if (!TextUtils.isEmpty(localObject)) {
            localObject = localObject + "&";
        }
        synchronized (this.extraInfos) {
            for (Map.Entry localEntry : this.extraInfos.entrySet()) {
                localObject = localObject + (String) localEntry.getKey();
                localObject = localObject + "=";
                localObject = localObject + (String) localEntry.getValue();
                localObject = localObject + "&";
            }
        }

        return localObject;
    }

    /**
     * Persists the string read by buildExtraInfos; since extras are appended per call, it takes
     * effect on the next getDeviceInfo without a forced refresh.
     */
    public void setExtraInfos(String extraInfo) {
        OptionsPreferences.putString("extra_deviceinfos", extraInfo).commit();
    }

    /**
     * Body run by AndroidIdClosure2 when the aspect proceeds; the other parameters only match the
     * closure state and are not used here.
     */
    final static String readSystemSetting(DeviceInfos deviceInfos, ContentResolver contentResolver, String str, JoinPoint deviceInfos2) {
        return Settings.System.getString(contentResolver, str);
    }

    /**
     * Reads the android_id key from Settings.System through the aspect; any Throwable is caught
     * and the empty default returned instead.
     */
    public String getAndroidId() {
        String id;
        id = "";

        try {
            ContentResolver localContentResolver = Global.getContext().getContentResolver();
            JoinPoint plainJoinPoint = Factory.makeJP(androidIdJoinPoint, this, null,
                    localContentResolver, "android_id");
            DeviceIdAspect.SettingsSecure secure = DeviceIdAspect.SettingsSecure.aspectOf();
            Object[] androidIdState = {this, localContentResolver, "android_id", plainJoinPoint};
            id = secure.aopSystemAndroidID(new AndroidIdClosure2(androidIdState).linkClosureAndJoinPoint(4096));
        } catch (Throwable localObject2) {
        }
        return id;
    }

    /**
     * Entries are appended on every getDeviceInfo call; putting an existing key replaces its
     * value.
     */
    public void putExtraInfo(String key, String value) {
        synchronized (this.extraInfos) {
            this.extraInfos.put(key, value);
        }
    }

    /**
     * Only used on the next rebuild, so the i= field does not change until getDeviceInfo runs with
     * forceRefresh or an empty cache.
     */
    public synchronized void setCachedDeviceId(String cachedDeviceId) {
        this.cachedDeviceId = cachedDeviceId;
    }

}
