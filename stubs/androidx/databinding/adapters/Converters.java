// Stand-in for the androidx data-binding adapters (databinding-adapters, not served on Maven Central), written from its callers: Converters.
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

public class Converters {
    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
