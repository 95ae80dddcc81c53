// Stand-in for the GDT / Tangram ad SDK (Tencent, not served): plain; no ad is ever served.
package com.qq.e.tg;

import android.content.Context;

/** Landing-page event reporter; nothing is sent. */
public class WebReporter {
    public WebReporter(Context context, String appId, String reportUrl, long clickStartTime) { }

    public void report(String url, int event) { }
}
