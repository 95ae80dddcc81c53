// Stand-in for the mini-program SDK (Tencent, not served): plain; no mini program can be opened.
package com.tencent.mobileqq.triton.engine;

/** The mini-game engine; no native engine exists here, so its handle is 0. */
public class TTEngine {
    public long getNativeHandle() { return 0L; }
}
