package zalrenix

import android.os.Build
import java.util.Locale

internal object OppoCheck : Function0<Boolean> {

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
