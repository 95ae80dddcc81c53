/*
 * Runs the superclass scale transformation on a drawable, then wraps the result in a MaskDrawable
 * with rounded corners, using either one radius for every corner or a radii array.
 */
package zalrenix;

import android.graphics.drawable.Drawable;

import com.tencent.component.graphics.drawable.ScaleDrawable;

/**
 * 带圆角的图片
 */

public class CornerScaleDrawable extends ScaleTransformation {
    private float radius;
    private float[] radii;


    public CornerScaleDrawable(ScaleDrawable.ScaleType scaleType, float radius) {
        super(scaleType);
        this.radius = radius;
    }


    public CornerScaleDrawable(ScaleDrawable.ScaleType scaleType, float[] radii) {
        super(scaleType);
        this.radii = radii;
    }


    @Override
    public Drawable transform(Drawable drawable) {
        Drawable scaleDrawable = super.transform(drawable);
        // A positive single radius wins over radii. When the radius is 0 or less and radii is
        // null, the scaled drawable is returned without a mask.
        return radius > 0 ? new MaskDrawable(scaleDrawable, radius) :
                radii != null ? new MaskDrawable(scaleDrawable, radii) :
                        scaleDrawable;
    }
}
