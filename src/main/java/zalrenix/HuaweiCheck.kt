package zalrenix

import android.os.Build

internal object HuaweiCheck : Function0<Boolean> {

    public override fun invoke(): Boolean {
        // A non-empty version property alone means true. Otherwise BRAND must contain either brand
        // string, ignoring case.
        val emui: String = PropertyUtils.getQuickly("ro.build.version.emui", null)
        if (emui.isEmpty()) {
            if (!Build.BRAND.contains("huawei", true)) {
                if (!Build.BRAND.contains("honor", true)) {
                    return false
                }
            }
        }
        return true
    }
}
