/*
 * Picks one notch strategy when NotchUtil is initialized and routes every call through it. On API
 * 28 and later NotchP28 is always used regardless of brand; otherwise the first matching
 * FeatureConfig flag wins, and with no match every call returns null or false. Each strategy
 * reports the notch as a Rect and may try to let the window draw into the cutout area.
 * HuaweiNotch, FtNotch and OppoNotch cache the rect after the first successful lookup; a failed
 * lookup leaves null, so it is retried on the next call.
 */
package zalrenix

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.view.Window
import android.view.WindowManager
import androidx.annotation.RequiresApi

object NotchUtil {
    /**
     * The order decides ties: a device where both isHuawei and isMiui are true gets HuaweiNotch.
     * This runs once, at object initialization.
     */
    private val notchImpl: NotchImpl? = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> NotchP28()
        FeatureConfig.isHuawei() -> HuaweiNotch()
        FeatureConfig.isMiui() -> ResourceNotch()
        FeatureConfig.isOppo() -> OppoNotch()
        FeatureConfig.isVivo() -> FtNotch()
        else -> null
    }

    @JvmStatic
    fun getNotchRect(activity: Activity): Rect? {
        return notchImpl?.getNotchRect(activity)
    }

    @JvmStatic
    fun hasNotch(activity: Activity): Boolean {
        // hasNotch returns whatever enableNotchFullscreen returns, so calling it also applies the
        // fullscreen change; a null window gives false without calling it.
        return activity.window != null && enableNotchFullscreen(activity.window)
    }

    @JvmStatic
    fun enableNotchFullscreen(window: Window): Boolean {
        // The smart cast of notchImpl is allowed because it is a private val.
        return notchImpl != null && notchImpl.enableNotchFullscreen(window)
    }

    private interface NotchImpl {
        fun getNotchRect(activity: Activity): Rect?

        fun enableNotchFullscreen(window: Window): Boolean
    }

    @RequiresApi(28)
    private class NotchP28 : NotchImpl {
        override fun getNotchRect(activity: Activity): Rect? {
            // rootWindowInsets is null until the decor view is attached, which makes the result
            // null.
            val insets = activity.window.decorView.rootWindowInsets
            val displayCutout = insets?.displayCutout
            // The Rect holds the four safe inset widths; a top cutout with an 80px inset yields
            // Rect(0, 80, 0, 0).
            return if (displayCutout != null) Rect(displayCutout.safeInsetLeft, displayCutout.safeInsetTop, displayCutout.safeInsetRight, displayCutout.safeInsetBottom) else null
        }

        /**
         * Assigns the mode on the existing attributes object and returns true unconditionally.
         */
        override fun enableNotchFullscreen(window: Window): Boolean {
            val params = window.attributes
            params.layoutInDisplayCutoutMode = 1
            return true
        }
    }

    private class HuaweiNotch : NotchImpl {
        private var notchRect: Rect? = null

        override fun getNotchRect(activity: Activity): Rect? {
            if (this.notchRect == null) {
                try {
                    val clazz = activity.classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
                    // The call's result is compared with true, so a null or non-Boolean result
                    // leaves no rect; getNotchSize's second element becomes the top, so sizes [x,
                    // 80] give Rect(0, 80, 0, 0).
                    if (clazz.getMethod("hasNotchInScreen").invoke(null) == true) {
                        val sizes = clazz.getMethod("getNotchSize").invoke(null) as IntArray
                        notchRect = Rect(0, sizes[1], 0, 0)
                    }
                } catch (e: Exception) {
                }

            }
            return this.notchRect
        }

        override fun enableNotchFullscreen(window: Window): Boolean {
            val params = window.attributes
            try {
                // Wraps the window's attributes in LayoutParamsEx and adds the flag to it; the
                // result is true only if every reflective step succeeds.
                val cls = window.context.classLoader.loadClass("com.huawei.android.view.LayoutParamsEx")
                val layoutParamsEx = cls.getConstructor(WindowManager.LayoutParams::class.java).newInstance(params)
                cls.getMethod("addHwFlags", Int::class.javaPrimitiveType).invoke(layoutParamsEx, 65536)
                return true
            } catch (e: Exception) {
                return false
            }

        }
    }

    private class ResourceNotch : NotchImpl {
        override fun getNotchRect(activity: Activity): Rect? {
            // An identifier of 0 means the platform has no such dimen, giving null; the result is
            // not cached and is resolved on each call.
            val resourceId = activity.resources.getIdentifier("notch_height", "dimen", "android")
            return if (resourceId > 0) Rect(0, activity.resources.getDimensionPixelSize(resourceId), 0, 0) else null
        }

        override fun enableNotchFullscreen(window: Window): Boolean {
            try {
                // Calls addExtraFlags reflectively; a missing method or any other exception
                // returns false.
                Window::class.java.getMethod("addExtraFlags", Int::class.javaPrimitiveType).invoke(window, 1792)
                return true
            } catch (e: Exception) {
                return false
            }

        }
    }

    private class FtNotch : NotchImpl {
        private var notchRect: Rect? = null

        override fun getNotchRect(activity: Activity): Rect? {
            if (this.notchRect == null) {
                var ret: Boolean
                try {
                    // Any failure to load the class or invoke the method counts as unsupported.
                    val cls = activity.classLoader.loadClass("android.util.FtFeature")
                    ret = cls.getMethod("isFeatureSupport", Int::class.javaPrimitiveType).invoke(null, 32) as Boolean
                } catch (e: Exception) {
                    ret = false
                }

                if (ret) {
                    // The top height is 27 scaled by display density, e.g. density 3.0 gives 81px.
                    notchRect = Rect(0, (27.0f * activity.resources.displayMetrics.density).toInt(), 0, 0)
                }
            }
            return this.notchRect
        }

        /**
         * Always returns false, so hasNotch is false on this path even when getNotchRect finds a
         * rect; OppoNotch behaves the same.
         */
        override fun enableNotchFullscreen(window: Window): Boolean {
            return false
        }
    }

    private class OppoNotch : NotchImpl {
        private var notchRect: Rect? = null

        override fun getNotchRect(activity: Activity): Rect? {
            // The property must match "a,b:c,d" in full, and the top is the fourth number minus
            // the second, e.g. "324,0:756,80" gives 80; a non-matching value leaves null.
            if (this.notchRect == null && activity.packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism")) {
                val result = PropertyUtils.getProperty("ro.oppo.screen.heteromorphism", null)
                val regex = Regex("(\\d+),(\\d+):(\\d+),(\\d+)")
                val m = regex.matchEntire(result)
                if (m != null) {
                    try {
                        // Digit runs too long for an Int throw NumberFormatException, which is
                        // swallowed and leaves the rect null.
                        notchRect = Rect(0, Integer.parseInt(m.groupValues[4]) - Integer.parseInt(m.groupValues[2]), 0, 0)
                    } catch (e: NumberFormatException) {
                    }

                }
            }
            return this.notchRect
        }

        override fun enableNotchFullscreen(window: Window): Boolean {
            return false
        }
    }
}
