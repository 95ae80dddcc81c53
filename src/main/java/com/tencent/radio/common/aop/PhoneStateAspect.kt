/*
 * Wraps calls to TelephonyManager identifier and network-type getters in AspectJ around advice;
 * each advice logs its name and hands the join point to one shared TelephonyCacheHelper. Below
 * Android Q every call runs the real getter; from Q on, the helper's generic resolve either
 * returns a default without calling through or serves a per-subscription cache. The first cached
 * lookup registers a PhoneStateListener on the intercepted TelephonyManager, and later service or
 * data-connection changes clear the caches so the next call refetches.
 */
package com.tencent.radio.common.aop

import android.os.Build
import android.os.SystemClock
import android.telephony.PhoneStateListener
import android.telephony.ServiceState
import android.telephony.TelephonyManager
import zalrenix.Logger
import org.aspectj.lang.ProceedingJoinPoint
import java.util.concurrent.ConcurrentHashMap
import org.aspectj.lang.NoAspectBoundException
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect

class PhoneStateAspect {

    companion object {

        private const val TAG = "PhoneStateAspect"

        /**
         * With printStackTrace true a new Throwable is passed along, which records the stack at
         * this point so the log shows the caller.
         */
        private fun log(msg: String, printStackTrace: Boolean = false) {
            if (!printStackTrace) Logger.d(TAG, msg) else Logger.d(TAG, msg, Throwable())
        }
    }

    @Aspect
    class Telephony {

        companion object {

            @JvmField
            var instance: Telephony? = null

            private var initError: Throwable? = null

            /**
             * Runs once at class load; a construction failure is kept in initError instead of
             * thrown, so aspectOf() can report it as the cause.
             */
            init {
                try {
                    createInstance()
                } catch (t: Throwable) {
                    initError = t
                }

            }

            /**
             * One helper serves every advice, so caches and listener registration are shared
             * process-wide; lazy creation is synchronized by default.
             */
            private val sHelper: TelephonyCacheHelper by lazy { TelephonyCacheHelper() }

            @JvmStatic
            fun aspectOf(): Telephony {
                return instance
                        ?: throw NoAspectBoundException("com.tencent.radio.common.aop.PhoneStateAspect\$Telephony", initError)
            }

            private fun createInstance() {
                instance = Telephony()
            }
        }

        /**
         * This advice, getImei, getSubscriberId and getSimSerialNumber all reach resolve with
         * defStringCache true, so on Android Q and later they return null without calling the
         * platform.
         */
        @Around("call(* android.telephony.TelephonyManager.getDeviceId(..))")
        fun getDeviceId(jointPoint: ProceedingJoinPoint): String? {
            PhoneStateAspect.log("getDeviceId", false)
            return sHelper.resolveDeviceId(jointPoint)
        }

        @Around("call(* android.telephony.TelephonyManager.getImei(..))")
        fun getImei(jointPoint: ProceedingJoinPoint): String? {
            PhoneStateAspect.log("getImei", false)
            return sHelper.resolveDeviceId(jointPoint)
        }

        @Around("call(* android.telephony.TelephonyManager.getSubscriberId(..))")
        fun getSubscriberId(jointPoint: ProceedingJoinPoint): String? {
            PhoneStateAspect.log("getSubscriberId", false)
            return sHelper.resolveImei(jointPoint)
        }

        @Around("call(* android.telephony.TelephonyManager.getSimSerialNumber(..))")
        fun getSimSerialNumber(jointPoint: ProceedingJoinPoint): String? {
            PhoneStateAspect.log("getSimSerialNumber", false)
            return sHelper.resolveSubscriberId(jointPoint)
        }

        /**
         * Goes through the cached string path, so on Android Q and later the real getter runs only
         * on a miss or after the entry expires.
         */
        @Around("call(* android.telephony.TelephonyManager.getLine1Number(..))")
        fun getLine1Number(jointPoint: ProceedingJoinPoint): String? {
            PhoneStateAspect.log("getLine1Number", false)
            return sHelper.resolveSimSerialNumber(jointPoint)
        }

        /**
         * The pointcut matches only the no-argument overload, so every cached network type shares
         * the Integer.MAX_VALUE key.
         */
        @Around("call(* android.telephony.TelephonyManager.getNetworkType())")
        fun getNetworkType(jointPoint: ProceedingJoinPoint): Int {
            PhoneStateAspect.log("getNetworkType", false)
            return sHelper.resolveNetworkType(jointPoint)
        }

        class TelephonyCacheHelper {

            /**
             * Volatile so the unlocked first check in ensureListening sees a registration made on
             * another thread.
             */
            @Volatile
            private var listening = false

            /**
             * Keyed by subscription id and concurrent because the getters may be called from any
             * thread.
             */
            private val stringCache by lazy { ConcurrentHashMap<Int, CacheEntry<String>>() }

            private val networkTypeCache by lazy { ConcurrentHashMap<Int, CacheEntry<Int>>() }

            private val serviceCache by lazy { ConcurrentHashMap<Int, CacheEntry<Int>>() }

            // 服务状态或数据连接状态变化时清空缓存
            private val stateListener = object : PhoneStateListener() {

                // Last seen states; a callback repeating the stored value leaves the caches alone.
                private var serviceState = ServiceState.STATE_POWER_OFF

                private var dataState = TelephonyManager.DATA_UNKNOWN

                override fun onServiceStateChanged(state: ServiceState) {
                    if (serviceState != state.state) {
                        serviceState = state.state
                        stringCache.clear()
                        networkTypeCache.clear()
                        serviceCache.clear()
                        PhoneStateAspect.log("onServiceStateChanged, state is ${state.state}", false)
                    }
                }

                // Clears only the network-type and service maps; stringCache is reset only by
                // service-state changes.
                override fun onDataConnectionStateChanged(state: Int) {
                    if (dataState != state) {
                        dataState = state
                        networkTypeCache.clear()
                        serviceCache.clear()
                        PhoneStateAspect.log("onDataConnectionStateChanged, state is $state", false)
                    }
                }
            }

            fun resolveDeviceId(jointPoint: ProceedingJoinPoint): String? {
                return resolve<String>(jointPoint, null, null, true)
            }

            fun resolveImei(jointPoint: ProceedingJoinPoint): String? {
                return resolve<String>(jointPoint, null, null, true)
            }

            fun resolveSubscriberId(jointPoint: ProceedingJoinPoint): String? {
                return resolve<String>(jointPoint, null, null, true)
            }

            fun resolveSimSerialNumber(jointPoint: ProceedingJoinPoint): String? {
                return resolve(jointPoint, stringCache, null, false)
            }

            fun resolveNetworkType(jointPoint: ProceedingJoinPoint): Int {
                // A null from resolve becomes 0 because the intercepted method returns a primitive
                // int.
                return resolve(jointPoint, networkTypeCache, 0, false) ?: 0
            }

            /**
             * Checked outside and inside the lock so only one registration happens; if the target
             * is not a TelephonyManager the flag stays false and the next call retries.
             */
            private fun ensureListening(jointPoint: ProceedingJoinPoint) {
                if (!listening) {
                    synchronized(stateListener) {
                        val target = jointPoint.target
                        if (!listening && target is TelephonyManager) {
                            target.listen(stateListener, PhoneStateListener.LISTEN_SERVICE_STATE or PhoneStateListener.LISTEN_DATA_CONNECTION_STATE)
                            listening = true
                        }
                    }
                }
            }

            // Android Q及以上：defStringCache为true时不调用原方法，直接返回默认值；否则按参数缓存结果
            private fun <T> resolve(jointPoint: ProceedingJoinPoint, cacheHelper: MutableMap<Int, CacheEntry<T>>?, defResult: T?, defStringCache: Boolean): T? {
                var result: T? = defResult

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // Below Android Q nothing is cached: proceed() runs the real getter each time
                    // and a null result becomes defResult.
                    result = jointPoint.proceed() as T? ?: result
                } else if (!defStringCache) {
                    if (cacheHelper == null) {
                        result = jointPoint.proceed() as T? ?: result
                    } else {
                        ensureListening(jointPoint)
                        val args = jointPoint.args
                        // A call with argument 2 caches under key 2; a call without arguments uses
                        // Integer.MAX_VALUE.
                        val subId = if (args != null && args.isNotEmpty()) jointPoint.args[0] as Int else Integer.MAX_VALUE
                        var cache: CacheEntry<T>? = cacheHelper[subId]
                        // A missing or expired entry triggers one real call whose result replaces
                        // the entry.
                        if (cache == null || !cache.isValid()) {
                            val r = jointPoint.proceed() as T?
                            PhoneStateAspect.log("${jointPoint.signature.name}, args is $subId, result is $r", false)
                            // Results judged empty get a 3000 ms lifetime so they are retried
                            // soon; others get ttl 0, which isValid treats as never expiring until
                            // the listener clears the map. E.g. network type 0 is refetched after
                            // 3 s.
                            val entry = CacheEntry(r, if (isSameOrEmpty(r, defResult)) 3000L else 0L)
                            cacheHelper[subId] = entry
                            cache = entry
                        }
                        // A cached null falls back to defResult, so network type reads 0 and
                        // strings read null.
                        result = cache?.value ?: result
                    }
                }
                return result
            }

            private fun <T> isSameOrEmpty(result: T?, defResult: T?): Boolean {
                // True for null, for a value equal to the default, or for an empty string.
                return result == null || result == defResult || (result is String && result.isEmpty())
            }

            inner class CacheEntry<V>(val value: V?, private val ttl: Long) {

                private val timestamp = android.os.SystemClock.uptimeMillis()

                fun isValid(): Boolean {
                    // E.g. ttl 3000 created at uptime 10000 is valid through 13000 and invalid at
                    // 13001.
                    return ttl <= 0 || SystemClock.uptimeMillis() - timestamp <= ttl
                }
            }
        }

    }
}
