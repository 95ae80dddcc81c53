package zalrenix

import android.os.Build

internal object HuaweiCheck : Function0<Boolean> {

    /** Body of the woven Build.BRAND read that the around advice proceeds to (BrandAroundBody0Invoker). */
    @JvmStatic
    fun BRAND_aroundBody0(check: HuaweiCheck, joinPoint: org.aspectj.lang.JoinPoint): String = Build.BRAND

    /** Body of the woven Build.BRAND read that the around advice proceeds to (BrandAroundBody2Invoker). */
    @JvmStatic
    fun BRAND_aroundBody2(check: HuaweiCheck, joinPoint: org.aspectj.lang.JoinPoint): String = Build.BRAND

    public override fun invoke(): Boolean {
        // A non-empty version property alone means true. Otherwise BRAND must contain either brand
        // string, ignoring case.
        val emui: String? = PropertyUtils.getQuickly("ro.build.version.emui", null)
        if (emui.isNullOrEmpty()) {
            if (!Build.BRAND.contains("huawei", true)) {
                if (!Build.BRAND.contains("honor", true)) {
                    return false
                }
            }
        }
        return true
    }
}
