// Stand-in for the PTU / ttpic filter library's default filter factory (Tencent, not served; the callers name it in zalrenix):
// every code gets a pass-through filter, as no library filter runs.
package zalrenix;

import com.tencent.filter.BaseFilter;
import com.tencent.filter.GLSLRender;

public abstract class DefaultFilterFactory {
    public static BaseFilter createDefaultFilter(int type) {
        return new BaseFilter(GLSLRender.a);
    }
}
