package zalrenix;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

/**
 * An icon with the same padding on every side.
 */
public class IconDrawable extends InsetDrawable {
    public IconDrawable(Drawable icon, int padding) {
        super(icon, padding);
    }
}
