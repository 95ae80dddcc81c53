// Stand-in for the GDT / Tangram ad SDK (Tencent, not served): plain; no ad is ever served.
package com.qq.e.comm.pi;

import android.content.Context;

public interface CustomLandingPageListener {
    boolean jumpToCustomLandingPage(Context context, String landingPageUrl, String landingPageReportUrl);
}
