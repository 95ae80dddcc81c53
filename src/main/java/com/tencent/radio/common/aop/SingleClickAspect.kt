/*
 * AspectJ aspect with no advice of its own, only singleton plumbing: one instance made when the
 * companion loads and handed out by aspectOf().
 */
package com.tencent.radio.common.aop

import org.aspectj.lang.NoAspectBoundException
import org.aspectj.lang.annotation.Aspect

@Aspect
class SingleClickAspect {

    companion object {

        @JvmField
        var instance: SingleClickAspect? = null

        private var initError: Throwable? = null

        init {
            try {
                createInstance()
            } catch (t: Throwable) {
                initError = t
            }

        }

        @JvmStatic
        fun aspectOf(): SingleClickAspect {
            // A null instance means construction failed; the stored error becomes the exception's
            // cause.
            return instance
                    ?: throw NoAspectBoundException("com.tencent.radio.common.aop.SingleClickAspect", initError)
        }

        private fun createInstance() {
            instance = SingleClickAspect()
        }
    }
}
