// Stand-in for the Tangram ad SDK bundled with the mini-program SDK (Tencent, not served): plain; no ad is ever served.
package com.qq.tangram.tg.tangram;

import android.content.Context;
import android.view.View;
import com.qq.tangram.comm.constants.LoadAdParams;
import java.util.HashMap;
import java.util.Map;

public class TangramAdManager {
    private static final TangramAdManager INSTANCE = new TangramAdManager();
    private final AdActionTrigger trigger = new AdActionTrigger();

    public static TangramAdManager getInstance() { return INSTANCE; }

    public void init(Context context, String appId, Object initParams) { }

    public AdActionTrigger getAdActionTrigger() { return trigger; }

    /** Clicks, exposures and ad requests; nothing is reported and no ad server is known. */
    public static class AdActionTrigger {
        public void doClick(String adData, String posId, View view, Object params) { }

        public void onExposure(String adData, String posId, View view, long delay) { }

        public String getAdRequestCgi(int adType) { return ""; }

        public Map<String, String> getAdRequestParams(int count, int adType, String posId, LoadAdParams params) {
            Map<String, String> map = new HashMap<>();
            map.put("posid", posId);
            map.put("count", String.valueOf(count));
            return map;
        }
    }
}
