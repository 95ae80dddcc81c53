/*
 * Builds one kcsdkint.bh describing the device for a reporting task. It gathers identifiers, build
 * properties, screen, memory and storage figures from DeviceEnvReader, DeviceInfoUtils2, PhoneInfo
 * and LicenceSdkEnv. getUserToken resolves its value through the ServiceLocator. The context both
 * methods rely on is copied from AppContextHolder when the object is built, so the holder must
 * already hold a context by then. Lookups for the package name, the guid and the token catch their
 * own failures; other helper calls are not guarded.
 */
package zalrenix;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.util.Map;

public final class DeviceInfoProvider extends BaseReportTask {
    /**
     * Read once at construction; a later change to AppContextHolder.context is not seen by an
     * existing instance.
     */
    protected Context context = AppContextHolder.context;

    public DeviceInfoProvider(String identifier, TaskConfig config) {
        super(identifier, config);
    }

    @Override
    public final kcsdkint.bh buildDeviceInfo() {
        Context context = this.context;
        String[] infoArr = DeviceEnvReader.getInfoArray(context);
        long physicalMemory = DeviceInfoUtils2.getTotalMemory();
        // Two separate StorageStats objects are filled by the same call, and each supplies one
        // total: the first goes to y and the second to aa.
        DeviceInfoUtils2.StorageStats stats = new DeviceInfoUtils2.StorageStats();
        DeviceInfoUtils2.fillStorageStats(stats);
        long storagePhysicalTotal = stats.totalBytes;
        DeviceInfoUtils2.StorageStats stats2 = new DeviceInfoUtils2.StorageStats();
        DeviceInfoUtils2.fillStorageStats(stats2);
        long storageLogicalTotal = stats2.totalBytes;
        String mac = PhoneInfo.getMacAddress();
        int screenWidth = DeviceInfoUtils2.getScreenWidth(context);
        int screenHeight = DeviceInfoUtils2.getScreenHeight(context);
        // Sorts the two sides so orientation does not matter: 1080 by 2340 and 2340 by 1080 both
        // become "2340*1080" at field v.
        int minLen = screenWidth < screenHeight ? screenWidth : screenHeight;
        int maxLen = screenWidth < screenHeight ? screenHeight : screenWidth;
        kcsdkint.bh req = new kcsdkint.bh();
        req.a = DataFormatter.format(DeviceInfoUtils2.getDeviceId());
        // A null MAC becomes an empty string, so field c is never null.
        if (mac == null) {
            mac = "";
        }
        req.c = mac;
        req.d = "0";
        req.e = "0";
        req.f = 76;
        req.P = "6.3.9";
        req.g = "YOUR_APP_LC";
        req.h = 6392;
        req.i = LicenceSdkEnv.getConfigString("channel");
        req.r = 1;
        req.J = false;
        req.b = DeviceInfoUtils2.getEmptyValue();
        req.L = null;
        req.j = 2;
        req.k = 201;
        req.l = DeviceEnvReader.getEnvState(context);
        // If the package name cannot be read, the failure is logged and m keeps its default while
        // building continues.
        try {
            req.m = context.getPackageName();
        } catch (Throwable e) {
            Log.e("CustomSharkOutlet", "", e);
        }
        req.n = DataFormatter.format(DeviceInfoUtils2.getDeviceExtra());
        req.o = Build.VERSION.SDK_INT;
        req.p = DataFormatter.format(DeviceInfoUtils2.getDeviceName());
        req.q = 2052;
        // Takes the third entry of the info array; an array shorter than three entries makes this
        // line throw, and nothing here catches it.
        req.s = infoArr[2];
        req.V = DeviceInfoUtils2.getSystemProperty("ro.product.cpu.abi2");
        req.t = DeviceEnvReader.getCpuFreq();
        req.u = DeviceEnvReader.getCpuCount();
        req.v = maxLen + "*" + minLen;
        req.w = physicalMemory;
        req.x = DeviceEnvReader.getRomSize();
        req.y = storagePhysicalTotal;
        req.aa = storageLogicalTotal;
        req.z = DataFormatter.format(DeviceInfoUtils2.getBrand());
        req.A = DataFormatter.format(DeviceInfoUtils2.getIncrementalVersion());
        req.B = DataFormatter.format(DeviceInfoUtils2.getReleaseVersion());
        req.Q = 1;
        req.R = DataFormatter.format(context.getPackageName());
        req.E = DeviceInfoUtils2.getManufacturerOrDefault();
        req.H = 0;
        req.I = 0;
        req.S = DeviceInfoUtils2.getDevice();
        req.T = DeviceInfoUtils2.getBoard();
        req.U = DeviceInfoUtils2.getSystemProperty("ro.build.product");
        req.W = DeviceInfoUtils2.getSystemProperty("ro.build.fingerprint");
        req.X = DeviceInfoUtils2.getSystemProperty("ro.product.locale.language");
        req.Y = DeviceInfoUtils2.getSystemProperty("ro.product.locale.region");
        req.Z = DeviceInfoUtils2.getRadioVersion();
        req.F = DeviceInfoUtils2.getSystemProperty("ro.board.platform");
        req.ab = DeviceInfoUtils2.getSystemProperty("ro.mediatek.platform");
        req.G = DeviceInfoUtils2.getSystemProperty("ro.sf.lcd_density");
        req.C = DeviceInfoUtils2.getSystemProperty("ro.product.name");
        req.D = DeviceInfoUtils2.getSystemProperty("ro.build.version.release");
        req.ac = DeviceInfoUtils2.getKernelVersion();
        req.ad = 2;
        req.ae = DeviceInfoUtils2.getManufacturer();
        req.af = DeviceInfoUtils2.getStorageCid(true);
        req.ag = DeviceInfoUtils2.getStorageCid(false);
        // Keys missing from the map give null, so ai, aj and ak can stay null.
        Map<String, String> deviceInfos = DeviceInfoUtils2.getDeviceInfoMap();
        req.ai = deviceInfos.get("imei1");
        req.aj = deviceInfos.get("imei2");
        req.ak = deviceInfos.get("meid");
        String guid = null;
        // Any failure resolving the guid is swallowed, and a null or empty guid leaves ao unset.
        try {
            guid = ServiceLocator.get(ServiceProviderP.class).getProvider().getGuid();
        } catch (Throwable th) {
        }
        if (!TextUtils.isEmpty(guid)) {
            req.ao = guid;
        }
        return req;
    }

    @Override
    public final String getUserToken() {
        // Returns null, after printing the stack trace, when the locator, the provider or the
        // token lookup throws.
        try {
            return ServiceLocator.get(ServiceProviderP.class).getProvider().getUserToken();
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }
}
