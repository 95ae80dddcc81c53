// Stand-in for the PTU / ttpic filter library's face point helpers (Tencent, not served; the callers name it in zalrenix).
package zalrenix;

import android.graphics.PointF;

import java.util.List;

public final class FacePointUtils {
    private FacePointUtils() {
    }

    /** Bounding box of the points as {left, top, right, bottom}; all 0 without points. */
    public static float[] computeFeatures(List<PointF> points) {
        float[] box = new float[4];
        if (points == null || points.isEmpty()) {
            return box;
        }
        box[0] = box[2] = points.get(0).x;
        box[1] = box[3] = points.get(0).y;
        for (PointF p : points) {
            box[0] = Math.min(box[0], p.x);
            box[1] = Math.min(box[1], p.y);
            box[2] = Math.max(box[2], p.x);
            box[3] = Math.max(box[3], p.y);
        }
        return box;
    }
}
