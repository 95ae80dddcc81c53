// Stand-in for the mini-program SDK (Tencent, not served): plain; no mini program can be opened.
package com.tencent.mobileqq.triton.touch;

import java.util.ArrayList;

/** One touch event batch for the engine, in the Web TouchEvent shape. */
public class TTTouchEvents {
    public int action;
    public long timeStamp;
    public ArrayList<Touch> touches = new ArrayList<>();
    public ArrayList<Touch> changedTouches = new ArrayList<>();

    public boolean isEmpty() { return touches.isEmpty() && changedTouches.isEmpty(); }

    public TTTouchEvents copy() {
        TTTouchEvents c = new TTTouchEvents();
        c.action = action;
        c.timeStamp = timeStamp;
        c.touches = new ArrayList<>(touches);
        c.changedTouches = new ArrayList<>(changedTouches);
        return c;
    }
}
