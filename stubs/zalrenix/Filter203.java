// Stand-in for the PTU / ttpic filter library's filter 203 (Tencent, not served; the callers name it in zalrenix): plain, no GPU filter runs.
package zalrenix;

import com.tencent.filter.BaseFilter;
import com.tencent.filter.GLSLRender;

public class Filter203 extends BaseFilter {
    public Filter203() {
        super(GLSLRender.a);
    }
}
