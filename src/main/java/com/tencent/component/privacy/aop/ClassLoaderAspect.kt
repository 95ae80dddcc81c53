/*
 * Wraps each call to a DexClassLoader constructor in woven code and decides whether the loader is
 * created. The first argument, taken as the dex path, is checked first against PrivacyManager's
 * block list. It is then matched against a fixed set of path fragments, but only while
 * RadioToggleHelper reports arraignment and the app is not in debug mode. A blocked or matched
 * path yields null instead of a loader.
 */
package com.tencent.component.privacy.aop

import zalrenix.AspectLogger
import zalrenix.PrivacyManager
import zalrenix.RadioAppDelegate
import zalrenix.RadioToggleHelper
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect

/**
 * 拦截 dex 动态加载，黑名单的 dex path 阻止加载
 */
@Aspect
class ClassLoaderAspect {
    /**
     * 黑名单命中时不加载；审核期间且非调试模式下，拒绝加载部分第三方库
     */
    @Around("call(dalvik.system.DexClassLoader.new(..))")
    @Throws(Throwable::class)
    fun aopNewDexClassLoader(joinPoint: ProceedingJoinPoint): Any? {
        val arg: Any? = joinPoint.args?.firstOrNull()
        // A missing or non-String first argument becomes an empty path, which still goes through
        // the block-list check.
        val dexPath = if (arg is String) arg else ""
        val intercepted = handleDexClassLoader(dexPath)
        if (!intercepted) {
            if (RadioToggleHelper.isInArraignment() && isDangerousPackage(dexPath)
                    && !RadioAppDelegate.getInstance().app.isDebugMode) {
                AspectLogger.log("unable to loadClass in arraignment, $dexPath")
            } else {
                AspectLogger.log("create classloader: $dexPath")
                return joinPoint.proceed()
            }
        }
        return null
    }

    private fun handleDexClassLoader(dexPath: String): Boolean {
        val interceptedByBlackList = PrivacyManager.getInstance().isDexPathBlocked(dexPath)
        return interceptedByBlackList
    }

    private fun isDangerousPackage(dexPath: String): Boolean {
        return dexPath.contains("app_tbs") || dexPath.contains("smtt") || dexPath.contains("turingfd")
    }
}
