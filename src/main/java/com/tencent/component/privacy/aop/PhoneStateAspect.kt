/*
 * Routes app calls to telephony, subscription, package manager, Wi-Fi and cell-location APIs
 * through AspectJ around advice, so each woven call site runs one of these methods instead of
 * calling the system directly. Each nested aspect covers one system class, and each advice does
 * one of three things: it forwards the call unchanged with proceed(), passes it through a
 * companion AspectHelper's getWith with a fallback value and flags, or returns a fixed result. The
 * Telephony companion holds a single aspect instance and a helper whose stored values the
 * getCached accessors read back. The Cell advice share one cached cell id across all four lookups.
 */
package com.tencent.component.privacy.aop

import android.annotation.TargetApi
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.net.wifi.ScanResult
import android.os.PersistableBundle
import android.telephony.CellInfo
import android.telephony.ServiceState
import android.telephony.SubscriptionInfo
import android.telephony.UiccCardInfo
import android.telephony.emergency.EmergencyNumber
import android.text.TextUtils
import com.tencent.beacon.event.open.BeaconReport
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect

/**
 * 拦截敏感系统 API 调用的切面
 */
class PhoneStateAspect {

    /**
     * Advice for TelephonyManager; its companion helper is the only one built as
     * AspectHelper(true), while the other aspects use the no-argument constructor.
     */
    @Aspect
    class Telephony {
        companion object {

            private const val TELEPHONY = "android.telephony.TelephonyManager"

            /**
             * Created on first use and shared by every Telephony advice and by the getCached
             * accessors, so values it stores from an intercepted call are what those accessors
             * later see.
             */
            private val sHelper by lazy { AspectHelper(true) }

            private val aspect by lazy { Telephony() }

            /** The single instance whose advice the woven call sites run. */
            @JvmStatic
            fun aspectOf(): Telephony = aspect

            /**
             * Reads the helper's stored value under the intercepted method's own name, "getImei";
             * the result is cast to String? and may be null.
             */
            fun getCachedImei(): String? {
                return sHelper.getCacheValue("getImei") as String?
            }

            /**
             * The IMSI comes from TelephonyManager.getSubscriberId, so its stored value is looked
             * up under that method name rather than under any IMSI key.
             */
            fun getCachedImsi(): String? {
                return sHelper.getCacheValue("getSubscriberId") as String?
            }
        }

        @Around("call(* android.telephony.TelephonyManager.getDeviceId(..))")
        fun aopGetDeviceId(joinPoint: ProceedingJoinPoint): String? {
            // getWith gets a null fallback and true as its third flag, the same as the other
            // identifier advice here: getImei, getMeid, getSubscriberId, getSimSerialNumber and
            // getAllCellInfo.
            return sHelper.getWith(joinPoint, null, true) as String?
        }

        @Around("call(* android.telephony.TelephonyManager.getImei(..))")
        fun aopGetImei(joinPoint: ProceedingJoinPoint): String? {
            val imei = sHelper.getWith(joinPoint, null, true) as String?
            if (!TextUtils.isEmpty(imei)) {
                BeaconReport.getInstance().setImei(imei)
            }
            return imei
        }

        @Around("call(* android.telephony.TelephonyManager.getMeid(..))")
        fun aopGetMeid(joinPoint: ProceedingJoinPoint): String? {
            // Follows the same pattern as aopGetImei: the MEID reaches BeaconReport only when it
            // is non-empty, and the caller receives it either way.
            val meid = sHelper.getWith(joinPoint, null, true) as String?
            if (!TextUtils.isEmpty(meid)) {
                BeaconReport.getInstance().setMeid(meid)
            }
            return meid
        }

        @Around("call(* android.telephony.TelephonyManager.getSubscriberId(..))")
        fun aopGetSubscriberId(joinPoint: ProceedingJoinPoint): String? {
            return sHelper.getWith(joinPoint, null, true) as String?
        }

        @Around("call(* android.telephony.TelephonyManager.getSimSerialNumber(..))")
        fun aopGetSimSerialNumber(joinPoint: ProceedingJoinPoint): String? {
            return sHelper.getWith(joinPoint, null, true) as String?
        }

        @Around("call(* android.telephony.TelephonyManager.getAllCellInfo(..))")
        fun aopGetAllCellInfo(joinPoint: ProceedingJoinPoint): List<CellInfo>? {
            return sHelper.getWith(joinPoint, null, true) as List<CellInfo>?
        }

        @Around("call(* android.telephony.TelephonyManager.getLine1Number(..))")
        fun aopGetLine1Number(joinPoint: ProceedingJoinPoint): String? {
            // Unlike the identifier advice above, this passes false and adds a fourth flag set to
            // true.
            return sHelper.getWith(joinPoint, null, false, true) as String?
        }

        @Around("call(* android.telephony.TelephonyManager.getNetworkType(..))")
        fun aopGetNetworkType(joinPoint: ProceedingJoinPoint): Int {
            // The fallback is 0 rather than null because the advice returns a non-null Int; the
            // cast requires getWith to hand back an Int.
            return sHelper.getWith(joinPoint, 0, false, true, true) as Int
        }

        @Around("call(* android.telephony.TelephonyManager.getDataNetworkType(..))")
        fun aopGetDataNetworkType(joinPoint: ProceedingJoinPoint): Int {
            return sHelper.getWith(joinPoint, 0, false, true, true) as Int
        }

        @Around("call(* android.telephony.TelephonyManager.getVoiceNetworkType(..))")
        fun aopGetVoiceNetworkType(joinPoint: ProceedingJoinPoint): Int {
            // Passes the call straight through: the system call runs and its result is returned
            // unchanged, with no helper involved. The other advice that call only proceed() behave
            // the same way.
            return joinPoint.proceed() as Int
        }

        @Around("call(* android.telephony.TelephonyManager.isMultiSimSupported(..))")
        fun aopIsMultiSimSupported(joinPoint: ProceedingJoinPoint): Int {
            // The third argument is false here, the same as for getDeviceSoftwareVersion.
            return sHelper.getWith(joinPoint, 0, false) as Int
        }

        @Around("call(* android.telephony.TelephonyManager.isDataRoamingEnabled(..))")
        fun aopIsDataRoamingEnabled(joinPoint: ProceedingJoinPoint): Boolean {
            return joinPoint.proceed() as Boolean
        }

        @Around("call(* android.telephony.TelephonyManager.getVoiceMailNumber(..))")
        fun aopGetVoiceMailNumber(joinPoint: ProceedingJoinPoint): String? {
            return joinPoint.proceed() as String?
        }

        @Around("call(* android.telephony.TelephonyManager.getVisualVoicemailPackageName(..))")
        fun aopGetVisualVoicemailPackageName(joinPoint: ProceedingJoinPoint): String? {
            return joinPoint.proceed() as String?
        }

        @Around("call(* android.telephony.TelephonyManager.getVoiceMailAlphaTag(..))")
        fun aopGetVoiceMailAlphaTag(joinPoint: ProceedingJoinPoint): String? {
            return joinPoint.proceed() as String?
        }

        @Around("call(* android.telephony.TelephonyManager.getDeviceSoftwareVersion(..))")
        fun aopGetDeviceSoftwareVersion(joinPoint: ProceedingJoinPoint): String? {
            return sHelper.getWith(joinPoint, null, false) as String?
        }

        @Around("call(* android.telephony.TelephonyManager.getNai(..))")
        fun aopGetNai(joinPoint: ProceedingJoinPoint): String? {
            return joinPoint.proceed() as String?
        }

        @Around("call(* android.telephony.TelephonyManager.getGroupIdLevel1(..))")
        fun aopGetGroupIdLevel1(joinPoint: ProceedingJoinPoint): String? {
            return joinPoint.proceed() as String?
        }

        @Around("call(* android.telephony.TelephonyManager.getUiccCardsInfo(..))")
        fun aopGetUiccCardsInfo(joinPoint: ProceedingJoinPoint): List<UiccCardInfo>? {
            return joinPoint.proceed() as List<UiccCardInfo>?
        }

        /**
         * TargetApi only silences lint API-level warnings; it adds no runtime version check, so
         * the call still needs a system that has getCarrierConfig.
         */
        @TargetApi(21)
        @Around("call(* android.telephony.TelephonyManager.getCarrierConfig(..))")
        fun aopGetCarrierConfig(joinPoint: ProceedingJoinPoint): PersistableBundle? {
            return joinPoint.proceed() as PersistableBundle?
        }

        @Around("call(* android.telephony.TelephonyManager.getForbiddenPlmns(..))")
        fun aopGetForbiddenPlmns(joinPoint: ProceedingJoinPoint): Array<String>? {
            return joinPoint.proceed() as Array<String>?
        }

        @Around("call(* android.telephony.TelephonyManager.getPreferredOpportunisticDataSubscription(..))")
        fun aopGetPreferredOpportunisticDataSubscription(joinPoint: ProceedingJoinPoint): Int {
            return joinPoint.proceed() as Int
        }

        @Around("call(* android.telephony.TelephonyManager.getEmergencyNumberList(..))")
        fun aopGetEmergencyNumberList(joinPoint: ProceedingJoinPoint): Map<Int, List<EmergencyNumber>>? {
            return joinPoint.proceed() as Map<Int, List<EmergencyNumber>>?
        }

        @Around("call(* android.telephony.TelephonyManager.doesSwitchMultiSimConfigTriggerReboot(..))")
        fun aopDoesSwitchMultiSimConfigTriggerReboot(joinPoint: ProceedingJoinPoint): Boolean {
            return joinPoint.proceed() as Boolean
        }

        @Around("call(* android.telephony.TelephonyManager.getServiceState(..))")
        fun aopGetServiceState(joinPoint: ProceedingJoinPoint): ServiceState? {
            return joinPoint.proceed() as ServiceState?
        }
    }

    /**
     * Advice for SubscriptionManager. Each method here forwards to proceed() and returns the
     * system result unchanged, so the weaving marks these call sites without changing what they
     * return.
     */
    @Aspect
    class Subscription {
        companion object {
            private const val SUBSCRIPTION = "android.telephony.SubscriptionManager"
        }

        @TargetApi(22)
        @Around("call(* android.telephony.SubscriptionManager.getActiveSubscriptionInfo(..))")
        fun aopGetActiveSubscriptionInfo(joinPoint: ProceedingJoinPoint): SubscriptionInfo? {
            return joinPoint.proceed() as SubscriptionInfo?
        }

        @TargetApi(22)
        @Around("call(* android.telephony.SubscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(..))")
        fun aopGetActiveSubscriptionInfoForSimSlotIndex(joinPoint: ProceedingJoinPoint): SubscriptionInfo? {
            return joinPoint.proceed() as SubscriptionInfo?
        }

        @TargetApi(22)
        @Around("call(* android.telephony.SubscriptionManager.getActiveSubscriptionInfoList(..))")
        fun aopGetActiveSubscriptionInfoList(joinPoint: ProceedingJoinPoint): List<SubscriptionInfo>? {
            return joinPoint.proceed() as List<SubscriptionInfo>?
        }

        @Around("call(* android.telephony.SubscriptionManager.getActiveSubscriptionInfoCount(..))")
        fun aopGetActiveSubscriptionInfoCount(joinPoint: ProceedingJoinPoint): Int {
            return joinPoint.proceed() as Int
        }

        @Around("call(* android.telephony.SubscriptionManager.isActiveSubscriptionId(..))")
        fun aopIsActiveSubscriptionId(joinPoint: ProceedingJoinPoint): Boolean {
            return joinPoint.proceed() as Boolean
        }

        @TargetApi(22)
        @Around("call(* android.telephony.SubscriptionManager.getOpportunisticSubscriptions(..))")
        fun aopGetOpportunisticSubscriptions(joinPoint: ProceedingJoinPoint): List<SubscriptionInfo>? {
            return joinPoint.proceed() as List<SubscriptionInfo>?
        }

        @TargetApi(22)
        @Around("call(* android.telephony.SubscriptionManager.getSubscriptionsInGroup(..))")
        fun aopGetSubscriptionsInGroup(joinPoint: ProceedingJoinPoint): List<SubscriptionInfo>? {
            return joinPoint.proceed() as List<SubscriptionInfo>?
        }
    }

    /**
     * Advice for PackageManager queries of installed apps and intent handlers, both sent through a
     * helper separate from the Telephony one.
     */
    @Aspect
    class ApplicationPackageManager {
        companion object {
            private const val APM = "android.content.pm.PackageManager"
            /**
             * A separate helper instance, so nothing stored by the Telephony helper is shared with
             * it.
             */
            private val sHelper by lazy { AspectHelper() }
        }

        @Around("call(* android.content.pm.PackageManager.queryIntentActivities(..))")
        fun aopQueryIntentActivities(joinPoint: ProceedingJoinPoint): List<ResolveInfo>? {
            return sHelper.getWith(joinPoint, null, false) as List<ResolveInfo>?
        }

        @Around("call(* android.content.pm.PackageManager.getInstalledApplications(..))")
        fun aopGetInstalledApplications(joinPoint: ProceedingJoinPoint): List<ApplicationInfo>? {
            return sHelper.getWith(joinPoint, null, false) as List<ApplicationInfo>?
        }
    }

    @Aspect
    class WifiManager {
        companion object {
            private const val WIFI = "android.net.wifi.WifiManager"
            private val sHelper by lazy { AspectHelper() }
        }

        @Around("call(* android.net.wifi.WifiManager.getScanResults(..))")
        fun aopGetScanResults(joinPoint: ProceedingJoinPoint): List<ScanResult>? {
            // The real getScanResults never runs: every woven caller receives null and must handle
            // a missing list.
            return null
        }
    }

    @Aspect
    class Cell {

        companion object {

            private val sHelper by lazy { AspectHelper() }

            /**
             * One slot shared by the GSM, WCDMA, LTE and CDMA advice. Volatile makes a write from
             * one thread visible to reads on other threads.
             */
            @Volatile
            var cidCache: Int? = null
        }

        @Around("call(* android.telephony.gsm.GsmCellLocation.getCid(..))")
        fun aopGetGsmCid(joinPoint: ProceedingJoinPoint): Int {
            // Whichever advice runs first fixes the value for all four. For example, if
            // GsmCellLocation.getCid yields 4021 first, a later CellIdentityLte.getCi also returns
            // 4021, and getWith is never called for it.
            return cidCache ?: run {
                val cid = sHelper.getWith(joinPoint, 0, false) as Int?
                val value = cid ?: 0
                cidCache = value
                value
            }
        }

        @Around("call(* android.telephony.CellIdentityWcdma.getCid(..))")
        fun aopGetWcdmaCid(joinPoint: ProceedingJoinPoint): Int {
            // Same shared-cache path as aopGetGsmCid. A value cached by any other cell type is
            // returned here without proceeding.
            return cidCache ?: run {
                val cid = sHelper.getWith(joinPoint, 0, false) as Int?
                val value = cid ?: 0
                cidCache = value
                value
            }
        }

        @Around("call(* android.telephony.CellIdentityLte.getCi(..))")
        fun aopGetLteCid(joinPoint: ProceedingJoinPoint): Int {
            // getCi is the LTE cell identity, but it fills the same cidCache as the GSM, WCDMA and
            // CDMA ids.
            return cidCache ?: run {
                val cid = sHelper.getWith(joinPoint, 0, false) as Int?
                val value = cid ?: 0
                cidCache = value
                value
            }
        }

        @Around("call(* android.telephony.cdma.CdmaCellLocation.getBaseStationId(..))")
        fun aopGetCdmaCid(joinPoint: ProceedingJoinPoint): Int {
            // The CDMA base station id is stored in the same cidCache, so callers can receive it
            // from any of the other three cell advice, and this advice can return their value.
            return cidCache ?: run {
                val cid = sHelper.getWith(joinPoint, 0, false) as Int?
                val value = cid ?: 0
                cidCache = value
                value
            }
        }
    }
}
