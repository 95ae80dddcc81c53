package com.tencent.component.privacy.aop

import org.aspectj.lang.ProceedingJoinPoint
import zalrenix.AspectLogger
import zalrenix.PrivacyManager
import java.util.concurrent.ConcurrentHashMap

/**
 * Runs an intercepted privacy-sensitive call only when the privacy state lets it through. Each real
 * result is kept under the intercepted member's name (e.g. "getImei", "MODEL"); with crossProcess the
 * results of cached calls are also shared with the app's other processes through [DataCrossProcessCache].
 */
class AspectHelper(private val crossProcess: Boolean = false) {
    private val cache = ConcurrentHashMap<String, Any>()
    private val processCache by lazy { DataCrossProcessCache() }

    fun getCacheValue(key: String): Any? = cache[key]

    /**
     * @param useCache answer from the kept result once there is one, so the real call runs once
     * @param catchError answer defaultValue when the real call throws (e.g. a missing permission)
     * @param allowWhenDenied run the call even before the privacy terms are accepted
     */
    fun getWith(joinPoint: ProceedingJoinPoint, defaultValue: Any?, useCache: Boolean,
                catchError: Boolean = false, allowWhenDenied: Boolean = false): Any? {
        val key = joinPoint.signature.name
        if (useCache) {
            cache[key]?.let { return it }
            if (crossProcess) {
                processCache.getValidCache(key, CROSS_PROCESS_VALID_MS, joinPoint)?.let {
                    cache[key] = it
                    return it
                }
            }
        }
        if (!allowWhenDenied && PrivacyManager.getInstance().isEventBlocked(key)) {
            AspectLogger.log("AspectHelper", "blocked $key")
            return cache[key] ?: defaultValue
        }
        val value = try {
            joinPoint.proceed()
        } catch (e: Throwable) {
            if (!catchError) throw e
            AspectLogger.log("AspectHelper", "$key failed: $e")
            return defaultValue
        }
        if (value != null) {
            cache[key] = value
            if (useCache && crossProcess) {
                processCache.saveCache(key, value)
            }
        }
        return value
    }

    companion object {
        private const val CROSS_PROCESS_VALID_MS = 24 * 60 * 60 * 1000L
    }
}
