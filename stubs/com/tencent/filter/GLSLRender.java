// Stand-in for the PTU / ttpic filter library (Tencent, not served): plain; no GPU filter runs.
package com.tencent.filter;

/** Shader sources and native helpers of the filter library; without the native library no texture is touched. */
public class GLSLRender {
    /** Pass-through fragment shader. */
    public static final String a = "precision mediump float;varying vec2 textureCoordinate;uniform sampler2D inputImageTexture;"
            + "void main(){gl_FragColor=texture2D(inputImageTexture,textureCoordinate);}";

    public static void nativeTextImage(QImage image, int textureId) { }
}
