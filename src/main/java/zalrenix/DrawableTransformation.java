package zalrenix;

import android.graphics.drawable.Drawable;

/**
 * Subclasses implement transform; apply adds handling for null input and null output.
 */
public abstract class DrawableTransformation
{
    // falls back to the source drawable when the transformation yields nothing
    final Drawable apply(Drawable drawable)
    {
        if (drawable != null)
        {
            Drawable transformedDrawable = transform(drawable);
            if (transformedDrawable != null)
            {
                return transformedDrawable;
            }
        }
        return drawable;
    }

    public abstract Drawable transform(Drawable source);
}
