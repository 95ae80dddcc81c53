// Stand-in for the PTU / ttpic filter library's filter 126 (Tencent, not served; the callers name it in zalrenix): plain, no GPU filter runs.
package zalrenix;

import com.tencent.filter.BaseFilter;
import com.tencent.filter.GLSLRender;

public class Filter126 extends BaseFilter {
    public Filter126() {
        super(GLSLRender.a);
    }
}
