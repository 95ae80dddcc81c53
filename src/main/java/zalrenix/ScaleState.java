/*
 * Mutable x/y scale starting at 1, plus a pivot. getPivot returns the live PointF, so callers
 * change it in place, and reset restores scale 1 and pivot (0, 0).
 */
package zalrenix;

import android.graphics.PointF;

public class ScaleState {

    private PointF scale = new PointF(1f, 1f);
    private PointF pivot = new PointF();

    public void setValue(float scale) {
        this.scale.set(scale, scale);
    }

    public void setValueX(float scaleX) {
        this.scale.set(scaleX, this.scale.y);
    }

    public void setValueY(float scaleY) {
        this.scale.set(this.scale.x, scaleY);
    }

    public float getScaleX() {
        return scale.x;
    }

    public float getScaleY() {
        return scale.y;
    }

    public PointF getPivot() {
        return pivot;
    }

    public void reset() {
        scale.set(1f, 1f);
        pivot.set(0f, 0f);
    }
}
