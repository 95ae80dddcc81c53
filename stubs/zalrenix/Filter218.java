// Stand-in for the PTU / ttpic filter library's filter 218 (Tencent, not served; the callers name it in zalrenix): plain, no GPU filter runs.
package zalrenix;

import com.tencent.filter.BaseFilter;
import com.tencent.filter.GLSLRender;

public class Filter218 extends BaseFilter {
    public Filter218() {
        super(GLSLRender.a);
    }
}
