// Stand-in for the PTU / ttpic filter library's filter 109 (Tencent, not served; the callers name it in zalrenix): plain, no GPU filter runs.
package zalrenix;

import com.tencent.filter.BaseFilter;
import com.tencent.filter.GLSLRender;

public class Filter109 extends BaseFilter {
    public Filter109() {
        super(GLSLRender.a);
    }
}
