// Stand-in for the mini-program SDK (Tencent, not served): plain; no mini program can be opened.
package com.tencent.mobileqq.triton.touch;

public class Touch {
    public final int identifier;
    public float screenX;
    public float screenY;

    public Touch(int identifier, float screenX, float screenY) {
        this.identifier = identifier;
        this.screenX = screenX;
        this.screenY = screenY;
    }

    public void updatePosition(float x, float y) {
        screenX = x;
        screenY = y;
    }
}
