// Stand-in for the GDT / Tangram ad SDK (Tencent, not served): plain; no ad is ever served.
package com.qq.e.comm.pi;

import android.view.View;
import java.lang.ref.WeakReference;

public interface TangramExposureCallback {
    void onExposure(WeakReference<View> view);
}
