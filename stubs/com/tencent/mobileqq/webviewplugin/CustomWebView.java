// Stand-in for the mini-program SDK (Tencent, not served): plain; no mini program can be opened.
package com.tencent.mobileqq.webviewplugin;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** The SDK's web view with plugins; here a plain android WebView. */
public class CustomWebView extends WebView {
    public CustomWebView(Context context) { super(context); }

    public CustomWebView(Context context, AttributeSet attrs) { super(context, attrs); }
}
