// Stand-in for the PTU / ttpic filter library (Tencent, not served): plain; no GPU filter runs.
package com.tencent.ttpic.util;

import android.graphics.PointF;
import java.util.ArrayList;
import java.util.List;

public class VideoMaterialUtil {
    /** Triangle-list vertices of a cols x rows grid spanning [x0,x1] x [y0,y1]. */
    public static List<PointF> generateGrid(int cols, int rows, float x0, float x1, float y0, float y1) {
        List<PointF> out = new ArrayList<>();
        float dx = (x1 - x0) / cols;
        float dy = (y1 - y0) / rows;
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                float ax = x0 + c * dx, ay = y0 + r * dy, bx = ax + dx, by = ay + dy;
                out.add(new PointF(ax, ay)); out.add(new PointF(bx, ay)); out.add(new PointF(ax, by));
                out.add(new PointF(bx, ay)); out.add(new PointF(bx, by)); out.add(new PointF(ax, by));
            }
        }
        return out;
    }

    /** Copies the face points (the library's point order is kept). */
    public static List<PointF> convertFacePoints(List<PointF> points) {
        List<PointF> out = new ArrayList<>();
        if (points != null) for (PointF p : points) out.add(p == null ? null : new PointF(p.x, p.y));
        return out;
    }

    /** Moves every point down by offset. */
    public static void adjustPoints(List<PointF> points, int offset) {
        if (points == null) return;
        for (PointF p : points) if (p != null) p.y += offset;
    }

    public static float[] toFlatArray(PointF[] points) {
        if (points == null) return new float[0];
        float[] out = new float[points.length * 2];
        for (int i = 0; i < points.length; i++) {
            if (points[i] != null) {
                out[2 * i] = points[i].x;
                out[2 * i + 1] = points[i].y;
            }
        }
        return out;
    }
}
