// Stand-in for the PTU / ttpic filter library's filter process (Tencent, not served; the callers name it in zalrenix):
// it holds the filter parameters, the scale stage and the output frame; plain, no GPU filter runs.
package zalrenix;

import com.tencent.filter.BaseFilter;

import java.util.HashMap;
import java.util.Map;

public class FilterProcess {
    /** Parameters of the active filter chain. */
    public static class FilterParams {
        public int filterType;
        public String path;
        public int width;
        public int height;

        public Map<String, Object> toParamMap() {
            Map<String, Object> map = new HashMap<>();
            map.put("filterType", filterType);
            map.put("path", path);
            map.put("width", width);
            map.put("height", height);
            return map;
        }
    }

    protected final FilterParams filterParams = new FilterParams();
    protected BaseFilter scaleFilter;
    protected final RenderFrame outputFrame = new RenderFrame();

    protected void initFilters() {
    }

    public boolean loadImage(String path, int width, int height) {
        filterParams.path = path;
        filterParams.width = width;
        filterParams.height = height;
        return true;
    }

    public void applyFilterType(int filterType) {
        filterParams.filterType = filterType;
    }

    public void release() {
        outputFrame.clear();
    }
}
