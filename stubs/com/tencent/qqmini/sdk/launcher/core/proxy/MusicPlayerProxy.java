// Stand-in for the mini-program SDK (Tencent, not served): plain; no mini program can be opened.
package com.tencent.qqmini.sdk.launcher.core.proxy;

public abstract class MusicPlayerProxy {
}
