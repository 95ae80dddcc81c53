// Stand-in for the mini-program SDK (Tencent, not served): plain; no mini program can be opened.
package com.tencent.qqmini.sdk.launcher.ui;

import com.tencent.qqmini.sdk.launcher.core.IMiniAppContext;

public interface OnMoreItemSelectedListener {
    void onMoreItemSelected(IMiniAppContext context, int id);
}
