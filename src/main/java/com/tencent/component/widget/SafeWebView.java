package com.tencent.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view that web pages' layouts use (looked up by R.id.webView); a plain android WebView.
 */
public class SafeWebView extends WebView
{
    public SafeWebView(Context context)
    {
        super(context);
    }

    public SafeWebView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
