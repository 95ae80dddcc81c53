// Stand-in for the X5/TBS SDK's ValueCallback (Tencent, not served): same as android.webkit.ValueCallback.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
