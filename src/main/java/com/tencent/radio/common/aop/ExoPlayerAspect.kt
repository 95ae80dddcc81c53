/*
 * AspectJ aspect with no advice, only the singleton lookup AspectJ expects: the companion's static
 * initializer builds the one instance, and aspectOf() returns it or throws NoAspectBoundException
 * carrying any construction error.
 */
package com.tencent.radio.common.aop

import org.aspectj.lang.NoAspectBoundException
import org.aspectj.lang.annotation.Aspect

@Aspect
class ExoPlayerAspect {

    companion object {

        @JvmField
        var instance: ExoPlayerAspect? = null

        private var initError: Throwable? = null

        init {
            try {
                createInstance()
            } catch (t: Throwable) {
                initError = t
            }

        }

        @JvmStatic
        fun aspectOf(): ExoPlayerAspect {
            return instance ?: throw NoAspectBoundException("com.tencent.radio.common.aop.ExoPlayerAspect", initError)
        }

        private fun createInstance() {
            instance = ExoPlayerAspect()
        }
    }
}
