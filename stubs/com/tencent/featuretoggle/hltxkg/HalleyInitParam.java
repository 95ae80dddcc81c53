// Stand-in for the Halley network SDK's HalleyInitParam (Tencent, not served) (as bundled in FeatureToggle): who uses the client.
package com.tencent.featuretoggle.hltxkg;

import android.content.Context;

public class HalleyInitParam {
    public final Context context;
    public final int appId;
    public final String appKey;
    public final String channel;

    public HalleyInitParam(Context context, int appId, String appKey, String channel) {
        this.context = context;
        this.appId = appId;
        this.appKey = appKey;
        this.channel = channel;
    }
}
