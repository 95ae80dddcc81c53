/*
 * Reports whether Huawei push should be used, based only on the device manufacturer string, and
 * logs the result on each call.
 */
package com.tencent.radio.push.hw;

import android.os.Build;

import zalrenix.Logger3;

public class HuaWeiPushChecker {
    private static final String TAG = "HuaWeiPushChecker";
    private static final String MANUFACTURER_HUAWEI = "HUAWEI";

    public static boolean isHuaWeiPushSupported() {
        boolean supported = isHuaWeiPhone() && isEmuiVersionSupported();
        Logger3.info(TAG, "isHuaWeiPushSupported:" + supported);
        return supported;
    }

    /**
     * 当前不检查EMUI版本，始终视为支持
     */
    private static boolean isEmuiVersionSupported() {
        return true;
    }

    private static boolean isHuaWeiPhone() {
        // A case-sensitive substring match, so "HUAWEI" and "HUAWEI-X" match but "Huawei" does
        // not.
        return getManufacturer().contains(MANUFACTURER_HUAWEI);
    }

    // 对 Build.MANUFACTURER 的读取由 DeviceIdAspect 在编译期织入拦截
    private static String getManufacturer() {
        return Build.MANUFACTURER;
    }
}
