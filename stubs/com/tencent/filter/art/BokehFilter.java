// Stand-in for the PTU / ttpic filter library (Tencent, not served): plain; no GPU filter runs.
package com.tencent.filter.art;

import com.tencent.filter.BaseFilter;
import com.tencent.filter.GLSLRender;

public class BokehFilter extends BaseFilter {
    public BokehFilter() { super(GLSLRender.a); }
}
