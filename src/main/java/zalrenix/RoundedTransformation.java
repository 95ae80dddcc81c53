/*
 * Wraps a drawable in a MaskDrawable built with the stored radius; a radius of exactly 0 returns
 * the source unchanged.
 */
package zalrenix;

import android.graphics.drawable.Drawable;

public class RoundedTransformation extends DrawableTransformation
{
    private float radius;

    public RoundedTransformation(float radius)
    {
        this.radius = radius;
    }

    public RoundedTransformation(int radius)
    {
        // Integer radii are widened to float, so both constructors behave the same.
        this((float) radius);
    }

    @Override
    public Drawable transform(Drawable source)
    {
        if (this.radius != 0.0F)
        {
            return new MaskDrawable(source, this.radius);
        }
        return source;
    }
}
