// Stand-in for the PTU / ttpic filter library's face effect filter (Tencent, not served; the callers name it in zalrenix):
// a filter chain driven by the detected face; ready once it has a chain and not released.
package zalrenix;

import android.graphics.PointF;

import com.tencent.filter.BaseFilter;

import java.util.List;

public class FaceEffectFilter {
    private BaseFilter firstFilter;

    public FaceEffectFilter(BaseFilter firstFilter) {
        this.firstFilter = firstFilter;
    }

    public boolean isReady() {
        return firstFilter != null;
    }

    /** Last filter of the effect chain, or null once released. */
    public BaseFilter lastFilter() {
        return firstFilter != null ? firstFilter.c() : null;
    }

    /** Feeds the face of this frame; the plain chain has no face parameters to move. */
    public void updateFace(List<PointF> points, float[] features, int faceStatus) {
    }

    public void release() {
        if (firstFilter != null) {
            firstFilter.a();
            firstFilter = null;
        }
    }
}
