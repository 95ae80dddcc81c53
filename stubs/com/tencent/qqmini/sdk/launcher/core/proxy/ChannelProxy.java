// Stand-in for the mini-program SDK (Tencent, not served): plain; no mini program can be opened.
package com.tencent.qqmini.sdk.launcher.core.proxy;

import java.util.HashMap;

/** Channel to the host's backend for mini programs. */
public abstract class ChannelProxy {
    public abstract boolean getGdtAd(String appId, int adType, String refer, String via, String url, HashMap<String, String> params, AsyncResult result);
}
