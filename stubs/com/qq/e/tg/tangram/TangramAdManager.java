// Stand-in for the GDT / Tangram ad SDK (Tencent, not served): plain; no ad is ever served.
package com.qq.e.tg.tangram;

import android.content.Context;
import com.qq.e.tg.tangram.action.TangramAdActionTrigger;

public class TangramAdManager {
    private static final TangramAdManager INSTANCE = new TangramAdManager();
    private final TangramAdActionTrigger trigger = new TangramAdActionTrigger();

    public static TangramAdManager getInstance() { return INSTANCE; }

    public void init(Context context, String appId, Object initParams) { }

    public TangramAdActionTrigger getAdActionTrigger() { return trigger; }
}
