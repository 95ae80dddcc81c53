/*
 * Reports device and network details: the OS version and description, the SDK level, connectivity
 * and a readable name for the mobile network type. Build field reads and TelephonyManager calls go
 * through AspectJ. Each builds a JoinPoint from a static part prepared in initJoinPoints, wraps
 * the real read in a DeviceUtils$AjcClosure and passes it to a privacy aspect (DeviceIdAspect or
 * PhoneStateAspect), whose advice returns the value the caller sees. The static getX methods that
 * take a JoinPoint hold the real reads the closures call back into. The static block runs
 * initJoinPoints before any of these lookups can happen.
 */
package com.tencent.ft.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.tencent.component.privacy.aop.DeviceIdAspect;
import com.tencent.component.privacy.aop.PhoneStateAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.HashMap;
import java.util.Map;

public class DeviceUtils {
    private static JoinPoint.StaticPart brandFieldGet;
    private static JoinPoint.StaticPart dataNetworkTypeCall;
    private static JoinPoint.StaticPart modelFieldGet;
    private static JoinPoint.StaticPart networkTypeCall;
    /**
     * Maps TelephonyManager network type ids to short names; getNetworkType reports ids missing
     * here as MOBILE(id).
     */
    private static Map<Integer, String> networkTypeNames;
    private static JoinPoint.StaticPart releaseFieldGet;

    static {
        initJoinPoints();
        networkTypeNames = new HashMap<>();
        networkTypeNames.put(Integer.valueOf(1), "GPRS");
        networkTypeNames.put(Integer.valueOf(2), "EDGE");
        networkTypeNames.put(Integer.valueOf(3), "UMTS");
        networkTypeNames.put(Integer.valueOf(8), "HSDPA");
        networkTypeNames.put(Integer.valueOf(10), "HSPA");
        networkTypeNames.put(Integer.valueOf(4), "CDMA");
        networkTypeNames.put(Integer.valueOf(5), "EVDO_0");
        networkTypeNames.put(Integer.valueOf(6), "EVDO_A");
        networkTypeNames.put(Integer.valueOf(7), "1xRTT");
        networkTypeNames.put(Integer.valueOf(11), "iDen");
        networkTypeNames.put(Integer.valueOf(12), "EVDO_B");
        networkTypeNames.put(Integer.valueOf(13), "LTE");
        networkTypeNames.put(Integer.valueOf(14), "eHRPD");
        networkTypeNames.put(Integer.valueOf(15), "HSPA+");
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DeviceUtils.java", DeviceUtils.class);
        // Each static part records the kind of access (field-get or method-call) and the signature
        // of the member it covers; makeJP later pairs it with the target of one concrete access.
        brandFieldGet = factory.makeSJP("field-get", factory.makeFieldSig("19", "BRAND", "android.os.Build", "java.lang.String"), 40);
        modelFieldGet = factory.makeSJP("field-get", factory.makeFieldSig("19", "MODEL", "android.os.Build", "java.lang.String"), 44);
        releaseFieldGet = factory.makeSJP("field-get", factory.makeFieldSig("19", "RELEASE", "android.os.Build$VERSION", "java.lang.String"), 48);
        dataNetworkTypeCall = factory.makeSJP("method-call", factory.makeMethodSig("1", "getDataNetworkType", "android.telephony.TelephonyManager", "", "", "", "int"), 110);
        networkTypeCall = factory.makeSJP("method-call", factory.makeMethodSig("1", "getNetworkType", "android.telephony.TelephonyManager", "", "", "", "int"), 112);
    }

    static final String getBrand(JoinPoint joinPoint) {
        return android.os.Build.BRAND;
    }

    static final String getModel(JoinPoint joinPoint) {
        return android.os.Build.MODEL;
    }

    public static String getOsVersion() {
        JoinPoint joinPoint = Factory.makeJP(releaseFieldGet, null, null);
        DeviceIdAspect.SettingsSecure settingsSecure = DeviceIdAspect.SettingsSecure.aspectOf();
        // The aspect receives the linked closure, and the string returned is whatever its advice
        // produces; the closure reads Build.VERSION.RELEASE when the advice proceeds.
        return settingsSecure.aopGetBuildVersionString(new DeviceUtils$AjcClosure5(new Object[]{joinPoint}).linkClosureAndJoinPoint(0));
    }

    static final String getRelease(JoinPoint joinPoint) {
        return android.os.Build.VERSION.RELEASE;
    }

    public static String getOsDescription() {
        // For example, release "13" with SDK 33 gives "Android 13,level  33", with two spaces
        // after level.
        return "Android " + getOsVersion() + ",level  " + getSdkInt();
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    @SuppressLint({"MissingPermission"})
    public static boolean isNetworkConnected(Context context) {
        boolean z = false;
        // Without ACCESS_NETWORK_STATE the answer is false, the same as having no network.
        if (context == null || !AppUtils.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Only an active network that reports isConnected counts.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            z = true;
        }
        return z;
    }

    @SuppressLint({"MissingPermission"})
    public static String getNetworkType(Context context) {
        if (context == null || !AppUtils.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
            return null;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivityManager == null) {
            return null;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            return null;
        }
        // Type 1 (TYPE_WIFI) is reported as WIFI whether or not it is connected, because unlike
        // isNetworkConnected this method does not check isConnected.
        if (activeNetworkInfo.getType() == 1) {
            return "WIFI";
        }
        if (activeNetworkInfo.getType() == 0) {
            // Type 0 is TYPE_MOBILE. From Android N (API 24) on, the code requires
            // READ_PHONE_STATE before reading the mobile type and returns null without it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !AppUtils.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
                LogUtils.logDebug("getNetWorkType has no READ_PHONE_STATE permission");
                return null;
            }
            int dataNetworkType;
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            if (telephonyManager == null) {
                return null;
            }
            String result;
            // N and later use getDataNetworkType and earlier versions getNetworkType; both go
            // through PhoneStateAspect with the TelephonyManager as the join point target.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                JoinPoint joinPoint = Factory.makeJP(dataNetworkTypeCall, null, telephonyManager);
                PhoneStateAspect.Telephony telephony = PhoneStateAspect.Telephony.aspectOf();
                dataNetworkType = telephony.aopGetDataNetworkType(new DeviceUtils$AjcClosure7(new Object[]{telephonyManager, joinPoint}).linkClosureAndJoinPoint(16));
            } else {
                JoinPoint joinPoint = Factory.makeJP(networkTypeCall, null, telephonyManager);
                PhoneStateAspect.Telephony telephony = PhoneStateAspect.Telephony.aspectOf();
                dataNetworkType = telephony.aopGetNetworkType(new DeviceUtils$AjcClosure9(new Object[]{telephonyManager, joinPoint}).linkClosureAndJoinPoint(16));
            }
            String typeName = networkTypeNames.get(Integer.valueOf(dataNetworkType));
            // Unknown ids keep their number, so type 20 gives MOBILE(20), while 13 maps to LTE.
            if (typeName == null) {
                result = "MOBILE(" + dataNetworkType + ")";
            } else {
                result = typeName;
            }
            return result;
        }
        // Any network type other than 0 or 1 yields null.
        return null;
    }

    static final int getDataNetworkType(TelephonyManager telephonyManager, JoinPoint joinPoint) {
        // The real telephony read that DeviceUtils$AjcClosure7 performs once the advice proceeds.
        return telephonyManager.getDataNetworkType();
    }

    static final int getNetworkTypeId(TelephonyManager telephonyManager, JoinPoint joinPoint) {
        // The real read behind DeviceUtils$AjcClosure9 for versions before N.
        return telephonyManager.getNetworkType();
    }
}
