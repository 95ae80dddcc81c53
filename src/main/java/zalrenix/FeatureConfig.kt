/*
 * Answers device-detection questions once per process. Each flag is a lazy property computed on
 * first read, either inline (a reflection probe of Build, or parsing a system property) or by
 * handing the lazy delegate a Function0 check object such as HuaweiCheck. The public @JvmStatic
 * accessors only return the cached value. notchCheck is derived from three other flags, so reading
 * it forces those too. hideNavigationBar and disableNavigationBar are gated on hasSmartBar and
 * apply a View flag by reflection, swallowing any failure.
 */
package zalrenix

import android.os.Build
import android.view.View
import java.lang.reflect.Field
import java.lang.reflect.Method

object FeatureConfig {
    private val TAG = "CompatibilityUtil"
    /**
     * True only if Build declares a public method named hasSmartBar; the method is looked up but
     * never called, and any exception leaves false.
     */
    private val smartBarCheck: Boolean by lazy {
        var z = false
        try {
            Build::class.java.getMethod("hasSmartBar")
            z = true
        } catch (e: Exception) {
        }
        z
    }
    /**
     * lazy(HuaweiCheck) compiles because each check object is a Function0<Boolean>; its invoke
     * runs once on first access and lazy's default synchronized mode caches the result.
     */
    private val huaweiCheck: Boolean by lazy(HuaweiCheck)
    private val oppoCheck: Boolean by lazy(OppoCheck)
    private val vivoCheck: Boolean by lazy(VivoCheck)
    private val gioneeCheck: Boolean by lazy(GioneeCheck)
    private val miuiCheck: Boolean by lazy {
        // A null property becomes "" through orEmpty, so an absent property yields false rather
        // than a crash; only an uppercase "V" counts.
        val miuiVer = PropertyUtils.getQuickly("ro.miui.ui.version.name", null).orEmpty()
        miuiVer.length > 0 && miuiVer.contains("V")
    }
    // Number following the "V" of the MIUI version name, -1 if absent or not numeric
    private val miuiVersion: Int by lazy {
        val miuiVer = PropertyUtils.getQuickly("ro.miui.ui.version.name", null).orEmpty()
        if (miuiVer.length > 0 && miuiVer.contains("V")) {
            // Worked cases: "V12" gives start 1 and parses "12" to 12; a bare "V" makes start
            // equal the length and falls through to -1; "V12.5" throws NumberFormatException and
            // returns -1.
            val start = miuiVer.indexOf("V") + 1
            if (start < miuiVer.length) {
                return@lazy try {
                    miuiVer.substring(start).toInt()
                } catch (e: NumberFormatException) {
                    -1
                }
            }
        }
        -1
    }
    private val nubiaCheck: Boolean by lazy(NubiaCheck)
    /**
     * Reading this forces the three lazy flags it ORs together.
     */
    private val notchCheck: Boolean by lazy { hasSmartBar() || isHuawei() || isOppo() }

    @JvmStatic()
    fun hideNavigationBar(view: View?) {
        // A null view or a device without the smart bar method returns before any reflection.
        if (view == null || !FeatureConfig.hasSmartBar()) {
            return
        }
        try {
            // The method is looked up by name with a primitive int parameter and the flag value is
            // read from the static field via get(null); any Throwable along the way makes the call
            // a silent no-op.
            val localMethod: Method = View::class.java.getMethod("setSystemUiVisibility", *arrayOf(Int::class.javaPrimitiveType))
            val localField: Field = View::class.java.getField("SYSTEM_UI_FLAG_HIDE_NAVIGATION")
            localMethod.invoke(view, *arrayOf(localField.get(null)))
        } catch (e: Throwable) {
            return
        }

    }

    @JvmStatic()
    fun disableNavigationBar(view: View?) {
        if (view == null || !FeatureConfig.hasSmartBar()) {
            return
        }
        try {
            // Same flow as hideNavigationBar, but passes the flag to
            // setDisabledSystemUiVisibility.
            val localMethod: Method = View::class.java.getMethod("setDisabledSystemUiVisibility", *arrayOf(Int::class.javaPrimitiveType))
            val localField: Field = View::class.java.getField("SYSTEM_UI_FLAG_HIDE_NAVIGATION")
            localMethod.invoke(view, *arrayOf(localField.get(null)))
        } catch (e: Throwable) {
            return
        }

    }

    @JvmStatic
    fun hasSmartBar(): Boolean {
        return this.smartBarCheck
    }

    @JvmStatic
    fun isHuawei(): Boolean {
        return this.huaweiCheck
    }

    @JvmStatic
    fun isOppo(): Boolean {
        return this.oppoCheck
    }

    @JvmStatic
    fun isVivo(): Boolean {
        return this.vivoCheck
    }

    @JvmStatic
    fun isGionee(): Boolean {
        return this.gioneeCheck
    }

    @JvmStatic
    fun isMiui(): Boolean {
        return this.miuiCheck
    }

    @JvmStatic
    fun isNubia(): Boolean {
        return this.nubiaCheck
    }

    @JvmStatic
    fun isNotchDevice(): Boolean {
        return this.notchCheck
    }
}
