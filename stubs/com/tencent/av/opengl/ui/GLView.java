// Stand-in for the AV (live video) SDK (Tencent, not served): plain; rooms are entered on this device only, no camera or live server.
package com.tencent.av.opengl.ui;

/** A view drawn by the AV engine's GL root view. */
public class GLView {
    public static final int VISIBLE = 0;
    public static final int INVISIBLE = 1;

    private int visibility = VISIBLE;

    public void setVisibility(int visibility) { this.visibility = visibility; }

    public int getVisibility() { return visibility; }
}
