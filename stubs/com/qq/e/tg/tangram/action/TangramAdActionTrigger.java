// Stand-in for the GDT / Tangram ad SDK (Tencent, not served): plain; no ad is ever served.
package com.qq.e.tg.tangram.action;

import android.view.View;

/** Clicks and exposures of server-given ads; nothing is reported, and a click opens nothing. */
public class TangramAdActionTrigger {
    public void doClick(String adData, String posId, View view, TangramAdActionParams params) { }

    public void onExposure(String adData, String posId, View view, long delay) { }
}
