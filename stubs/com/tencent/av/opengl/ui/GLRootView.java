// Stand-in for the AV (live video) SDK (Tencent, not served): plain; rooms are entered on this device only, no camera or live server.
package com.tencent.av.opengl.ui;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/** GL surface the AV engine draws video into; without the engine nothing is drawn. */
public class GLRootView extends GLSurfaceView {
    private GLView contentPane;

    public GLRootView(Context context) { super(context); }

    public GLRootView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setContentPane(GLView pane) { contentPane = pane; }

    public GLView getContentPane() { return contentPane; }
}
