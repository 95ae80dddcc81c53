/*
 * Shared transformation that wraps any drawable in a MaskDrawable built with the flag true.
 */
package zalrenix;

import android.graphics.drawable.Drawable;

public class CircleTransformation extends DrawableTransformation
{
    /**
     * Holds no state, so this one instance serves every caller.
     */
    public static final CircleTransformation INSTANCE = new CircleTransformation();

    @Override
    public Drawable transform(Drawable source)
    {
        return new MaskDrawable(source, true);
    }
}
