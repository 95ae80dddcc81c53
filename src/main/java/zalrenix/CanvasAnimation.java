/*
 * Animation drawn straight onto a Canvas for a given progress and alpha.
 */
package zalrenix;

import android.graphics.Canvas;

public interface CanvasAnimation extends InitialValueAnimation {

    void apply(Canvas canvas, float progress, float alpha);
}
