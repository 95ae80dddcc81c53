// Stand-in for the X5/TBS SDK's JsPromptResult (Tencent, not served): answer to a JavaScript prompt.
package com.tencent.smtt.export.external.interfaces;

public interface JsPromptResult extends JsResult {
    void confirm(String result);
}
