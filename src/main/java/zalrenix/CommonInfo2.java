/*
 * Caches the device model, Android release and SDK string in static fields for reporters to read.
 * Each Build field read is routed through DeviceIdAspect.SettingsSecure. A join point is made from
 * a static part prepared at class load and stored in a matching closure. The closure is linked and
 * handed to the aspect, and the closure's run calls back into getModel, getRelease, getSdk or
 * getBrand. Until init runs, the fields stay empty strings and initState is -1. A failed query
 * yields the text "null".
 */
package zalrenix;

import android.content.Context;
import android.os.Build;

import com.tencent.component.privacy.aop.DeviceIdAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CommonInfo2 {
    /**
     * Composite string from buildInfo, e.g. model "Pixel 7", release "14", SDK "34" gives "Pixel
     * 7;Android 14,level 34".
     */
    public static String deviceInfo = "";

    /**
     * Starts at -1; init sets it to 1 after deviceInfo is built.
     */
    public static byte initState = -1;

    public static String packageName = "";

    public static String sdkVersion = "";

    public static String model = "";
    /**
     * 外部接口: 初始化设备信息
     *
     * @param context context used to read the package name
     */
    public static void init(Context context) {
        deviceInfo = buildInfo();
        initState = 1;
        // context must be non-null here, or init throws after deviceInfo and initState are already
        // set.
        packageName = context.getPackageName();
        // The SDK and model are queried again rather than parsed out of deviceInfo, so each Build
        // field is read twice per init.
        sdkVersion = querySdk();
        model = queryModel();
    }

    private static String buildInfo() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(queryModel());
        buffer.append(";Android ");
        buffer.append(queryRelease());
        buffer.append(",level ");
        buffer.append(querySdk());
        return buffer.toString();
    }

    private static String queryModel() {
        // The literal text "null", not a null reference, so a failed query still prints as "null"
        // inside deviceInfo.
        String result = "null";
        try {
            // makeJP builds a join point with no this or target from modelGetSig. The closure
            // keeps it at state[0], and linkClosureAndJoinPoint returns a ProceedingJoinPoint tied
            // to that closure for the aspect to receive.
            result = DeviceIdAspect.SettingsSecure.aspectOf().aopGetBuildModel(new BuildModelClosure4(new Object[]{Factory.makeJP(modelGetSig, null, null)}).linkClosureAndJoinPoint(0));
        } catch (Throwable throwable) {
            // keep the default value
        }
        return result;
    }

    private static String queryRelease() {
        String result = "null";
        try {
            result = DeviceIdAspect.SettingsSecure.aspectOf().aopGetBuildVersionString(new BuildReleaseClosure(new Object[]{Factory.makeJP(releaseGetSig, null, null)}).linkClosureAndJoinPoint(0));
        } catch (Throwable throwable) {
            // keep the default value
        }
        return result;
    }

    private static String querySdk() {
        String result = "null";
        try {
            // The SDK string goes through the same aspect method as the release, with its own
            // signature and closure.
            result = DeviceIdAspect.SettingsSecure.aspectOf().aopGetBuildVersionString(new BuildSdkClosure(new Object[]{Factory.makeJP(sdkGetSig, null, null)}).linkClosureAndJoinPoint(0));
        } catch (Throwable throwable) {
            // keep the default value
        }
        return result;
    }

    private static String queryBrand() {
        // Unlike the other queries, the fallback here is a real null.
        String result = null;
        try {
            result = DeviceIdAspect.SettingsSecure.aspectOf().aopGetBuild(new BuildBrandClosure2(new Object[]{Factory.makeJP(brandGetSig, null, null)}).linkClosureAndJoinPoint(0));
        } catch (Throwable throwable) {
            // keep the default value
        }
        return result;
    }
    private static JoinPoint.StaticPart modelGetSig;
    private static JoinPoint.StaticPart releaseGetSig;
    private static JoinPoint.StaticPart sdkGetSig;
    private static JoinPoint.StaticPart brandGetSig;
    static {
        Factory factory = new Factory("CommonInfo.java", CommonInfo2.class);
        modelGetSig = factory.makeSJP("field-get", factory.makeFieldSig("19", "MODEL", "android.os.Build", "java.lang.String"), 118);
        releaseGetSig = factory.makeSJP("field-get", factory.makeFieldSig("19", "RELEASE", "android.os.Build$VERSION", "java.lang.String"), 131);
        sdkGetSig = factory.makeSJP("field-get", factory.makeFieldSig("19", "SDK", "android.os.Build$VERSION", "java.lang.String"), 144);
        brandGetSig = factory.makeSJP("field-get", factory.makeFieldSig("19", "BRAND", "android.os.Build", "java.lang.String"), 159);
    }

    /**
     * These getters ignore the join point; they are the actual field reads that the closures' run
     * methods perform.
     */
    static final String getModel(JoinPoint joinPoint) {
        return Build.MODEL;
    }

    static final String getRelease(JoinPoint joinPoint) {
        return Build.VERSION.RELEASE;
    }

    static final String getSdk(JoinPoint joinPoint) {
        return Build.VERSION.SDK;
    }

    static final String getBrand(JoinPoint joinPoint) {
        return Build.BRAND;
    }

}
