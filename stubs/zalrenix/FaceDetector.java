// Stand-in for the PTU / ttpic filter library's face detector (Tencent, not served; the callers name it in zalrenix):
// the native detector is absent, so no face is ever found: no points, status 0, nothing to refresh.
package zalrenix;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class FaceDetector {
    private static final FaceDetector INSTANCE = new FaceDetector();
    private final List<List<PointF>> faces = new ArrayList<>();

    public static FaceDetector getInstance() {
        return INSTANCE;
    }

    public void prepare() {
    }

    /** Detects faces in an RGBA frame of width x height; without the native detector none is found. */
    public void detect(byte[] rgba, int width, int height) {
        faces.clear();
    }

    public boolean needsRefresh() {
        return false;
    }

    public void runAsync(Runnable task) {
        new Thread(task, "FaceDetector").start();
    }

    public void refresh() {
    }

    /** Points of face index, or an empty list when there is no such face. */
    public List<PointF> facePoints(int index) {
        return index >= 0 && index < faces.size() ? faces.get(index) : new ArrayList<PointF>();
    }

    /** Number of faces found in the last frame. */
    public int faceStatus() {
        return faces.size();
    }
}
