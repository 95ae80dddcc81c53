// Stand-in for the AV (live video) SDK (Tencent, not served): plain; rooms are entered on this device only, no camera or live server.
package com.tencent.av.opengl;

/** Renderer registry of the AV engine's GL views. */
public class GraphicRendererMgr {
    private static final GraphicRendererMgr INSTANCE = new GraphicRendererMgr();
    private volatile String selfId;

    public static GraphicRendererMgr getInstance() { return INSTANCE; }

    public void setSelfId(String id) { selfId = id; }

    public String getSelfId() { return selfId; }
}
