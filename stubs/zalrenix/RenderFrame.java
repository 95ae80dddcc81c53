// Stand-in for the PTU / ttpic filter library's frame (Tencent, not served; the callers name it in zalrenix):
// a render target (texture + frame buffer) linked to the next frame of a chain; no GL object is made here.
package zalrenix;

public class RenderFrame {
    public RenderFrame next;
    private int textureId;
    private int framebufferId;

    public int textureId() {
        return textureId;
    }

    public int framebufferId() {
        return framebufferId;
    }

    /** Drops the frame's texture and frame buffer and unlinks the frames after it. */
    public void clear() {
        textureId = 0;
        framebufferId = 0;
        next = null;
    }
}
