// Stand-in for the mini-program SDK (Tencent, not served): plain; no mini program can be opened.
package com.tencent.qqmini.sdk.launcher.core.proxy;

/** Ad proxy the host implements for mini programs. */
public abstract class AdProxy {
}
