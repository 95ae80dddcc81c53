package zalrenix

import android.os.Build

internal object NubiaCheck : Function0<Boolean> {

    public override fun invoke(): Boolean {
        var z = false
        // An exception while reading BRAND becomes an empty string, so the check returns false.
        val brand = try {
            Build.BRAND.lowercase()
        } catch (e: Exception) {
            ""
        }
        if (brand.contains("nubia", false)) {
            z = true
        }
        return z
    }
}
