// Stand-in for the X5/TBS SDK's JsResult (Tencent, not served): answer to a JavaScript dialog; hands on to
// android.webkit.JsResult.
package com.tencent.smtt.export.external.interfaces;

public interface JsResult {
    void cancel();

    void confirm();
}
