// Stand-in for the mini-program SDK (Tencent, not served): plain; no mini program can be opened.
package com.tencent.mobileqq.webviewplugin;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/** The SDK's web view with plugins: an X5 WebView (the X5 stand-in, backed by android.webkit). */
public class CustomWebView extends WebView {
    public CustomWebView(Context context) { super(context); }

    public CustomWebView(Context context, AttributeSet attrs) { super(context, attrs); }
}
