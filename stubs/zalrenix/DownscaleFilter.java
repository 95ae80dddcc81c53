// Stand-in for the PTU / ttpic filter library's downscale filter (Tencent, not served; the callers name it in zalrenix):
// shares one instance that draws a frame at a smaller size for face detection; plain, no GPU filter runs.
package zalrenix;

import com.tencent.filter.BaseFilter;
import com.tencent.filter.GLSLRender;

public class DownscaleFilter extends BaseFilter {
    private static final DownscaleFilter INSTANCE = new DownscaleFilter();

    private DownscaleFilter() {
        super(GLSLRender.a);
    }

    public static DownscaleFilter getInstance() {
        return INSTANCE;
    }
}
