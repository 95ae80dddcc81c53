/*
 * Wraps each source drawable in a new ScaleDrawable that uses the scale type given at
 * construction.
 */
package zalrenix;

import android.graphics.drawable.Drawable;

import com.tencent.component.graphics.drawable.ScaleDrawable;

public class ScaleTransformation extends DrawableTransformation
{
    private ScaleDrawable.ScaleType scaleType;

    public ScaleTransformation(ScaleDrawable.ScaleType scaleType)
    {
        this.scaleType = scaleType;
    }

    @Override
    public Drawable transform(Drawable source)
    {
        // A fresh wrapper is made on every call, so one transformation can serve many drawables.
        ScaleDrawable scaleDrawable = new ScaleDrawable(source);
        scaleDrawable.setScaleType(this.scaleType);
        return scaleDrawable;
    }
}
