// Stand-in for the PTU / ttpic filter library (Tencent, not served): plain; no GPU filter runs.
package com.microrapid.opencv;

import com.tencent.filter.QImage;

/** Native image algorithms; the native library is not present, so images are left as they are. */
public class OpencvAlgorithm {
    public static void nativeDetailEnhanceFilter(QImage image, float level) { }
}
