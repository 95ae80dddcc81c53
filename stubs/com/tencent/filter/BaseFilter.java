// Stand-in for the PTU / ttpic filter library (Tencent, not served): plain; no GPU filter runs.
package com.tencent.filter;

/** A GL filter of the library. The GPU pipeline is not rebuilt: the filter records its setup and renders nothing. */
public class BaseFilter {
    protected final String fragmentShader;
    protected boolean useExtTexture;
    protected float widthScale = 1f;
    protected float heightScale = 1f;

    public BaseFilter(String fragmentShader) { this.fragmentShader = fragmentShader; }

    /** Applies the filter's setup. */
    public void a(boolean useExtTex, float wScale, float hScale) {
        useExtTexture = useExtTex;
        widthScale = wScale;
        heightScale = hScale;
    }

    /** Called before drawing a frame of w x h from texture index. */
    public void a(int w, int h, int index) { }

    /** Draws texture texId at w x h; false as nothing is drawn. */
    public boolean b(int texId, int w, int h) { return false; }

    /** Releases the filter. */
    public void a() { }

    /** Scale factor read by the scale stage. */
    public float r = 1f;
    private BaseFilter next;

    /** Applies the setup with integer scales. */
    public void a(boolean useExtTex, int wScale, int hScale) { a(useExtTex, (float) wScale, (float) hScale); }

    /** Compiles the filter's shader; nothing to compile here. */
    public void e() { }

    /** Clears the filter's GL state. */
    public void d() { }

    /** Last filter of the chain that starts here. */
    public BaseFilter c() {
        BaseFilter last = this;
        while (last.next != null) {
            last = last.next;
        }
        return last;
    }

    /** Next filter of the chain, or null. */
    public BaseFilter i() { return next; }

    /** Sets the next filter of the chain (null ends the chain here). */
    public void a(BaseFilter nextFilter, int[] params) { next = nextFilter; }

    /** Unlinks filter from the chain that starts here. */
    public void a(BaseFilter filter) {
        for (BaseFilter f = this; f != null; f = f.next) {
            if (f.next == filter) {
                f.next = null;
                return;
            }
        }
    }

    /** Sets the filter's parameters. */
    public void a(java.util.Map<String, Object> params) { }

    /** Draws the chain from texture texId at w x h into frame; nothing is drawn, so the frame keeps no texture. */
    public zalrenix.RenderFrame a(int texId, int w, int h, int outTex, double rotation, zalrenix.RenderFrame frame) {
        return frame;
    }
}
