// Stand-in for the mini-program SDK (Tencent, not served): plain; no mini program can be opened.
package com.tencent.qqmini.sdk.ui;

import com.tencent.qqmini.sdk.launcher.core.IMiniAppContext;
import com.tencent.qqmini.sdk.launcher.ui.OnMoreItemSelectedListener;

public class DefaultMoreItemSelectedListener<T> implements OnMoreItemSelectedListener {
    @Override
    public void onMoreItemSelected(IMiniAppContext context, int id) { }
}
