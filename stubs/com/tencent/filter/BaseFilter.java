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
}
