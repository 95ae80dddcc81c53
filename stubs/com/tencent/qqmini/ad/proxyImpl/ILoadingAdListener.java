// Stand-in for the mini-program SDK (Tencent, not served): plain; no mini program can be opened.
package com.tencent.qqmini.ad.proxyImpl;

import com.tencent.qqmini.ad.MiniLoadingAdLayout;

public interface ILoadingAdListener extends ICmdListener {
    void onSelectAdProcessDone(String adJson, long aid);
    void onDownloadAdEnd(String adJson, long aid, String filePath);
    void onAdShow(MiniLoadingAdLayout view);
    void onAdDismiss(boolean userClick);
}
