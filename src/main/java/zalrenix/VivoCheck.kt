package zalrenix

import android.os.Build

internal object VivoCheck : Function0<Boolean> {

    /** Body of the woven Build.BRAND read that the around advice proceeds to (BrandAroundBody0Invoker). */
    @JvmStatic
    fun BRAND_aroundBody0(check: VivoCheck, joinPoint: org.aspectj.lang.JoinPoint): String = Build.BRAND

    public override fun invoke(): Boolean {
        var z = false
        // An exception while reading BRAND becomes an empty string, so the check returns false.
        val brand = try {
            Build.BRAND.lowercase()
        } catch (e: Exception) {
            ""
        }
        if (brand.contains("vivo", false)) {
            z = true
        }
        return z
    }
}
