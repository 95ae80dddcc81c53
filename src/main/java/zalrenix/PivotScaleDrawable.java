/*
 * Scales a drawable with CROP_BY_PIVOT, turning a pixel pivot given to setPivot into a fraction of
 * the scaled drawable's intrinsic size. When the pivot is still 0,0, the centre 0.5,0.5 is used.
 */
package zalrenix;

import android.graphics.drawable.Drawable;

import com.tencent.component.graphics.drawable.ScaleDrawable;

/**
 * 带缩放中心的图片
 */

public class PivotScaleDrawable extends ScaleTransformation {
    private int pivotX;
    private int pivotY;


    public PivotScaleDrawable() {
        super(ScaleDrawable.ScaleType.CROP_BY_PIVOT);
    }


    public void setPivot(int x, int y) {
        pivotX = x;
        pivotY = y;
    }


    @Override
    public Drawable transform(Drawable drawable) {
        ScaleDrawable scaleDrawable = (ScaleDrawable) super.transform(drawable);
        if (pivotX == 0 && pivotY == 0) {
            scaleDrawable.setPivot(0.5f, 0.5f);
        } else {
            // For example, pivot 50,30 on a 200x120 drawable gives 0.25,0.25. A pivot of exactly
            // 0,0 is treated as unset, so it falls back to the centre.
            scaleDrawable.setPivot(pivotX / (float) scaleDrawable.getIntrinsicWidth(), pivotY / (float) scaleDrawable.getIntrinsicHeight());
        }

        return scaleDrawable;
    }
}
