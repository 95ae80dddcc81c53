package zalrenix

import android.os.Build
import java.util.Locale

internal object OppoCheck : Function0<Boolean> {

    /** Body of the woven Build.BRAND read that the around advice proceeds to (BrandAroundBody0Invoker). */
    @JvmStatic
    fun BRAND_aroundBody0(check: OppoCheck, joinPoint: org.aspectj.lang.JoinPoint): String = Build.BRAND

    public override fun invoke(): Boolean {
        var z = false
        // Locale.US keeps lowercasing independent of the device locale. A failure gives false.
        val brand = try {
            Build.BRAND.lowercase(Locale.US)
        } catch (e: Exception) {
            ""
        }
        if (brand.contains("oppo", false)) {
            z = true
        }
        return z
    }
}
