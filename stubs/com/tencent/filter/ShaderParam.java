// Stand-in for the PTU / ttpic filter library (Tencent, not served): plain; no GPU filter runs.
package com.tencent.filter;

/** A named uniform value of a shader. */
public abstract class ShaderParam {
    public final String name;

    protected ShaderParam(String name) { this.name = name; }

    public static class IntParam extends ShaderParam {
        public final int value;

        public IntParam(String name, int value) {
            super(name);
            this.value = value;
        }
    }

    public static class FloatArrayParam extends ShaderParam {
        public final float[] value;

        public FloatArrayParam(String name, float[] value) {
            super(name);
            this.value = value;
        }
    }
}
