// Stand-in for the PTU / ttpic filter library (Tencent, not served): plain; no GPU filter runs.
package com.tencent.ttpic.filter;

import android.graphics.PointF;
import com.tencent.filter.ShaderParam;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Base of the face-aware video filters; params and attributes are recorded, no GPU work is done. */
public abstract class VideoFilterBase {
    protected final String vertexShader;
    protected final String fragmentShader;
    protected int width;
    protected int height;
    private final Map<String, ShaderParam> params = new LinkedHashMap<>();
    private float[] positions = new float[0];
    private float[] texCords = new float[0];

    public VideoFilterBase(String vertexShader, String fragmentShader, Object material) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    public abstract void initParams();

    public void initAttribParams() { }

    public void updatePreview(List<PointF> facePoints, float previewFrameWidth, float previewFrameHeight, long timestampMs) { }

    public void updateVideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void addParam(ShaderParam param) { params.put(param.name, param); }

    public ShaderParam getParam(String name) { return params.get(name); }

    public void setPositions(float[] positions) { this.positions = positions; }

    public void setTexCords(float[] texCords) { this.texCords = texCords; }

    /** Mesh mode draws the positions as a triangle mesh of coordNum vertices instead of a quad. */
    public void setMeshMode(boolean meshMode) { this.meshMode = meshMode; }

    public void setCoordNum(int coordNum) { this.coordNum = coordNum; }

    private boolean meshMode;
    private int coordNum = 4;
}
