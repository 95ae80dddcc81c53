/*
 * Loads a native library by name, first from the system library path. If that throws
 * UnsatisfiedLinkError, it retries by absolute path inside NativeLibInitializer's library
 * directory. The retry is attempted only when that file exists, is a regular file and is readable;
 * otherwise the first error is rethrown. A failed retry rethrows its own error, and each outcome
 * is logged at debug level.
 */
package com.tencent.radio.common.aop

import android.annotation.SuppressLint
import zalrenix.Logger3
import zalrenix.NativeLibInitializer
import java.io.File
import org.aspectj.lang.annotation.Aspect

@Aspect
class NativeLibraryLoadAspect {
    companion object {

        /**
         * Loads a native library, falling back to the library directory of [NativeLibInitializer].
         */
        @SuppressLint("UnsafeDynamicallyLoadedCode")
        @Throws(UnsatisfiedLinkError::class)
        private fun loadLibraryWithFallback(libname: String) {
            try {
                System.loadLibrary(libname)
                Logger3.debug("NativeLibraryLoadAspect", "System::loadLibrary($libname)")
            } catch (e: UnsatisfiedLinkError) {
                var ex: UnsatisfiedLinkError = e
                val libDir = NativeLibInitializer.getInstance().libDir
                // mapLibraryName turns a bare name into the platform file name; for example, "foo"
                // becomes "libfoo.so" on Android.
                val mapLibraryName = System.mapLibraryName(libname)
                val libPath = File(libDir, mapLibraryName)

                if (!libPath.exists() || !libPath.isFile || !libPath.canRead()) {
                    Logger3.debug("NativeLibraryLoadAspect", "loadLibrary($libname) failed with exception:${ex.message}")
                    throw ex
                }

                try {
                    System.load(libPath.absolutePath)
                    Logger3.debug("NativeLibraryLoadAspect", "System::load(${libPath.absolutePath})")
                } catch (e1: UnsatisfiedLinkError) {
                    // The retry's error replaces the first one, so the caller sees why the
                    // absolute-path load failed.
                    ex = e1
                    Logger3.debug("NativeLibraryLoadAspect", "loadLibrary($libname) failed with exception:${ex.message}")
                    throw ex
                }
            }

        }

    }
}
