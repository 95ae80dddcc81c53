// Stand-in for the X5/TBS SDK's WebResourceError (Tencent, not served): mirrors android.webkit.WebResourceError.
package com.tencent.smtt.export.external.interfaces;

public abstract class WebResourceError {
    public abstract int getErrorCode();

    public abstract CharSequence getDescription();
}
