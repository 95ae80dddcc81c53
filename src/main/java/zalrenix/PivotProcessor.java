package zalrenix;

import android.graphics.drawable.Drawable;

import com.tencent.component.graphics.drawable.ScaleDrawable;

/**
 * Crops a picture to its view around a pivot given in the picture's pixels; without a pivot the
 * crop is centred.
 */
public class PivotProcessor extends ScaleTransformation
{
    private int pivotX = -1;
    private int pivotY = -1;

    public PivotProcessor()
    {
        super(ScaleDrawable.ScaleType.CROP_BY_PIVOT);
    }

    public void setPivot(int x, int y)
    {
        this.pivotX = x;
        this.pivotY = y;
    }

    @Override
    public Drawable transform(Drawable source)
    {
        ScaleDrawable drawable = (ScaleDrawable) super.transform(source);
        int width = source.getIntrinsicWidth();
        int height = source.getIntrinsicHeight();
        if (pivotX >= 0 && pivotY >= 0 && width > 0 && height > 0)
        {
            drawable.setPivot(Math.min(1f, pivotX / (float) width), Math.min(1f, pivotY / (float) height));
        }
        return drawable;
    }
}
