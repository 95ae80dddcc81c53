/*
 * Stores values in a SharedPreferences file opened with MODE_MULTI_PROCESS, so that processes can
 * share them along with a write timestamp. saveCache turns an Int, String or ByteArray into text
 * and stores it under KEY_TAG plus the key, in the "data_time" form built by ProcessCache.
 * getValidCache reads that entry back and parses it. It checks the entry's age against a
 * caller-given limit in milliseconds, then converts the text to the return or field type of the
 * intercepted join point. The companion removes one key or clears the whole file.
 */
package com.tencent.component.privacy.aop

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import zalrenix.AppContext
import zalrenix.AspectLogger
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.reflect.FieldSignature
import org.aspectj.lang.reflect.MethodSignature

/**
 * 数据的跨进程缓存
 */
class DataCrossProcessCache {
    /**
     * The preferences are fetched again from the application context on every access; nothing is
     * held between calls.
     */
    private val sp: SharedPreferences
        get() {
            val appContext = AppContext.get()
            return appContext.application.getSharedPreferences(SP_NAME, Context.MODE_MULTI_PROCESS)
        }

    /**
     * 目前只支持 Int | String | ByteArray
     */
    fun saveCache(
        key: String,
        value: Any?
    ) {
        when (value) {
            is String -> saveCacheToSp(key, value)
            is Int -> saveCacheToSp(key, value.toString())
            is ByteArray   -> saveCacheToSp(key, String(value, Charsets.UTF_8))
            else                    ->
                AspectLogger.log("AspectHelper", "saveCache ignored key:$key, value:$value")
        }
    }

    fun getValidCache(
        key: String,
        valid: Long,
        joinPoint: JoinPoint
    ): Any? {
        val cacheStr = getCacheFromSp(key)
        return if (cacheStr != null) {
            val processCache = ProcessCache.parse(cacheStr)
            // For example, with valid = 60000, an entry written 30000 ms ago passes; at 60000 ms
            // or more it fails, because the comparison is strict.
            if (processCache != null && processCache.valid(valid)) {
                val value = processCache.toTargetReturnType(joinPoint)
                AspectLogger.log("AspectHelper", "readCache finish, key=$key, value=$value")
                // An unparseable Int or an unsupported return type gives null here and falls
                // through to return null, so the caller sees the same miss as with no entry.
                if (value != null) {
                    return value
                }
                AspectLogger.log("AspectHelper",
                    "readCache fail, result is null, key=$key, value=$processCache")
            }
            AspectLogger.log("AspectHelper", "readCache fail, cacheValue is invalid, key=$key, value=null")
            null
        } else {
            null
        }
    }

    @SuppressLint("ApplySharedPref")
    private fun saveCacheToSp(pKey: String, pValue: String) {
        AspectLogger.log("AspectHelper", "saveCache, key=$pKey, value=$pValue")
        // commit blocks until the write finishes, unlike the apply used in clearAll.
        sp.edit().putString(KEY_TAG + pKey,
            ProcessCache(pValue, System.currentTimeMillis()).transformValue).commit()
    }

    private fun getCacheFromSp(key: String): String? {
        return sp.getString(KEY_TAG + key, null)
    }

    data class ProcessCache(
        val data: String,
        val startTime: Long
    ) {
        /**
         * Data_TIME
         */
        val transformValue: String
            get() = "${data}_$startTime"

        /**
         * A startTime of 0, produced when the timestamp does not parse, makes the entry expired
         * unless barrier exceeds the current epoch time in milliseconds.
         */
        fun valid(barrier: Long): Boolean {
            return System.currentTimeMillis() - startTime < barrier
        }

        /**
         * 目前只支持 int | String | byte[]
         */
        fun toTargetReturnType(joinPoint: JoinPoint): Any? {
            val signature = joinPoint.signature
            val rt = when (signature) {
                is MethodSignature -> signature.method.returnType
                is FieldSignature -> signature.fieldType
                else -> null
            }
            return when (rt) {
                // Integer.TYPE is the primitive int, so a signature returning a boxed Integer
                // falls to the else branch and gets null.
                Integer.TYPE -> data.toIntOrNull()
                String::class.java -> data
                ByteArray::class.java -> data.toByteArray()
                else -> {
                    AspectLogger.log("AspectHelper",
                        "toTargetReturnType fail, signature=${signature.javaClass} , $rt")
                    null
                }
            }
        }

        companion object {
            fun parse(transformValue: String): ProcessCache? {
                // the timestamp follows the last '_', data itself may contain '_'
                val index = transformValue.lastIndexOf('_')
                // Example: "a_b_123" splits into data "a_b" and startTime 123. Input with no
                // underscore gives null, and a non-numeric tail gives startTime 0.
                return if (index != -1) {
                    ProcessCache(
                        transformValue.substring(0, index),
                        transformValue.subSequence(index + 1,
                            transformValue.length).toString().toLongOrNull() ?: 0
                    )
                } else {
                    null
                }
            }
        }
    }

    companion object {
        const val SP_NAME = "PRIVACY_CACHE"
        const val KEY_TAG = "Privacy_"

        @SuppressLint("ApplySharedPref")
        fun remove(key: String) {
            // A throwaway instance is created only to reach sp, since sp is an instance property.
            DataCrossProcessCache().sp.edit().remove(KEY_TAG + key).commit()
            AspectLogger.log("AspectHelper", "remove DataCrossProcessCache key:$key")
        }

        fun clearAll() {
            DataCrossProcessCache().sp.edit().clear().apply()
            AspectLogger.log("AspectHelper", "clear DataCrossProcessCache")
        }
    }


}
