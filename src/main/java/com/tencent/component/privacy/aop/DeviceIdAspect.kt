/*
 * Holds two nested aspects that replace device-identifying values read by woven code.
 * SettingsSecure sends ANDROID_ID lookups through Settings.Secure and Settings.System, and reads
 * of several Build fields, to one lazily created AspectHelper, passing the join point and a
 * fallback. It reports non-empty ANDROID_ID and MODEL results to BeaconReport. Mac returns a fixed
 * placeholder MAC address for WifiInfo and NetworkInterface calls without running the real method.
 * Each nested class exposes a lazily created singleton through aspectOf.
 */
package com.tencent.component.privacy.aop

import android.provider.Settings
import android.text.TextUtils
import com.tencent.beacon.event.open.BeaconReport
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect

class DeviceIdAspect {
    /**
     * 拦截 ANDROID_ID 与 Build 字段的读取，改由 AspectHelper 取值
     */
    @Aspect
    class SettingsSecure {
        @Around("call(java.lang.String android.provider.Settings.Secure.getString(android.content.ContentResolver, java.lang.String))")
        fun aopAndroidID(joinPoint: ProceedingJoinPoint): String? {
            val args = joinPoint.args
            // Only a second argument equal to ANDROID_ID is redirected; any other key, or fewer
            // than two arguments, runs the real getString.
            return if (args == null || args.size <= 1 || args[1] != Settings.Secure.ANDROID_ID) {
                joinPoint.proceed() as String?
            } else {
                // The result is also kept in a public volatile companion field, so any thread
                // reads the latest value.
                secureAndroidIdCache = sHelper.getWith(joinPoint, null, false) as String?
                if (!TextUtils.isEmpty(secureAndroidIdCache)) {
                    BeaconReport.getInstance().setAndroidID(secureAndroidIdCache)
                }
                secureAndroidIdCache
            }
        }

        /**
         * 与 aopAndroidID 相同，结果存入 systemAndroidIdCache
         */
        @Around("call(java.lang.String android.provider.Settings.System.getString(android.content.ContentResolver, java.lang.String))")
        fun aopSystemAndroidID(joinPoint: ProceedingJoinPoint): String? {
            val args = joinPoint.args
            // System lookups are compared with the same Settings.Secure.ANDROID_ID constant as the
            // Secure advice.
            return if (args == null || args.size <= 1 || args[1] != Settings.Secure.ANDROID_ID) {
                joinPoint.proceed() as String?
            } else {
                systemAndroidIdCache = sHelper.getWith(joinPoint, null, false) as String?
                if (!TextUtils.isEmpty(systemAndroidIdCache)) {
                    BeaconReport.getInstance().setAndroidID(systemAndroidIdCache)
                }
                systemAndroidIdCache
            }
        }

        @Around("get(String android.os.Build.MODEL)")
        fun aopGetBuildModel(joinPoint: ProceedingJoinPoint): String {
            // Reads of Build.MODEL are matched both by this pointcut and by the one on
            // aopGetBuild.
            val model = sHelper.getWith(joinPoint, MOCK_DEVICE, false) as String?
            if (!TextUtils.isEmpty(model)) {
                BeaconReport.getInstance().setModel(model)
            }
            // An empty string from the helper is returned as is; only null becomes MOCK_DEVICE.
            return model ?: MOCK_DEVICE
        }

        /**
         * One advice covers six Build fields; the join point passed on identifies which field was
         * read.
         */
        @Around("get(" + "String android.os.Build.MODEL" + ") " + "|| get(" + "String android.os.Build.BRAND" + ") " + "|| get(" + "String android.os.Build.DEVICE" + ") " + "|| get(" + "String android.os.Build.HARDWARE" + ") " + "|| get(" + "String android.os.Build.MANUFACTURER" + ") " + "|| get(" + "String android.os.Build.ID" + ")")
        fun aopGetBuild(joinPoint: ProceedingJoinPoint): String {
            val value = sHelper.getWith(joinPoint, MOCK_DEVICE, false) as String?
            return value ?: MOCK_DEVICE
        }

        @Around("get(String android.os.Build.VERSION.RELEASE)")
        fun aopGetBuildVersionString(joinPoint: ProceedingJoinPoint): String {
            val value = sHelper.getWith(joinPoint, MOCK_DEVICE, false) as String?
            return value ?: MOCK_DEVICE
        }

        companion object {
            const val KEY_ANDROID_ID = "android_id"
            const val MOCK_DEVICE = "unknown"
            @Volatile
            var secureAndroidIdCache: String? = null
            @Volatile
            var systemAndroidIdCache: String? = null

            /**
             * Returns whatever the helper has cached under the key "MODEL", cast to String.
             */
            val modelBuildCache: String?
                get() = sHelper.getCacheValue("MODEL") as String?

            private val sHelper: AspectHelper by lazy { AspectHelper() }

            private val aspect by lazy { SettingsSecure() }

            /**
             * JvmStatic makes aspectOf a static method on SettingsSecure, the form that AspectJ
             * weaving calls to obtain the aspect instance.
             */
            @JvmStatic
            fun aspectOf(): SettingsSecure = aspect
        }
    }

    /**
     * 获取Mac 涉及 WifiInfo的 getmac  和 NetworkInterface getHardwareAddress
     */
    @Aspect
    class Mac {
        @Around("execution(* android.net.wifi.WifiInfo.getMacAddress()) || execution(* android.net.wifi.WifiInfo.getBSSID())")
        fun aopGetMacAddress(joinPoint: ProceedingJoinPoint): String? {
            // proceed is never called, so neither getMacAddress nor getBSSID runs; both return the
            // same placeholder.
            return MOCK
        }

        @Around("execution(* java.net.NetworkInterface.getHardwareAddress())")
        fun aopGetHardwareAddress(joinPoint: ProceedingJoinPoint): ByteArray? {
            // Returns the placeholder's text encoded as 17 characters of bytes, not six raw
            // address bytes.
            return MOCK.toByteArray()
        }

        companion object {
            const val MOCK = "02:00:00:00:00:00"

            private val sHelper: AspectHelper by lazy { AspectHelper() }

            private val aspect by lazy { Mac() }

            @JvmStatic
            fun aspectOf(): Mac = aspect
        }
    }
}
