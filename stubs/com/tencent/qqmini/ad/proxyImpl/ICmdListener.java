// Stand-in for the mini-program SDK (Tencent, not served): plain; no mini program can be opened.
package com.tencent.qqmini.ad.proxyImpl;

import org.json.JSONObject;

public interface ICmdListener {
    void onCmdListener(boolean ok, JSONObject json);
}
