/*
 * Warps the camera image over a fixed mesh using pairs of face points. The constructor builds
 * vertex and texture grids and registers empty point parameters. Each preview frame, updatePreview
 * copies 90 converted points into raw and smoothed arrays. It then moves smoothed point 9, pulls
 * points 1..17 toward straight lines, and pushes points 35..42 and 45..52 away from points 44 and
 * 54. It packs 102 source/destination pairs, offsets them, and uploads them as nPoint, fSrc and
 * fDst. initAttribParams hands the grids to the base class in mesh mode.
 */
package com.tencent.ttpic.filter;

import android.graphics.PointF;

import com.tencent.filter.ShaderParam;
import com.tencent.ttpic.util.AssetUtils;
import com.tencent.ttpic.util.GlobalContext;
import com.tencent.ttpic.util.VideoMaterialUtil;

import java.util.List;

public class SnakeFaceFilter extends VideoFilterBase {
    public static final String fragmentShader;
    private static final String vertexShader = AssetUtils.loadText(GlobalContext.getContext(), "camera/camera_video/shader/SnakeFaceVertexShader.dat").replace("\n", "");
    private List<PointF> textureGrid;
    private PointF[] dstPoints;
    private List<PointF> vertexGrid;
    /**
     * PointF objects are reused across frames. Both arrays hold the same 90 inputs, and only the
     * smoothed copy is later moved to become destination points.
     */
    private PointF[] rawPoints = new PointF[90];
    private PointF[] smoothPoints = new PointF[90];
    private PointF[] srcPoints;

    static {
        fragmentShader = AssetUtils.loadText(GlobalContext.getContext(), "camera/camera_video/shader/SnakeFaceFragmentShader.dat").replace("\n", "");
    }

    /**
     * initGrids must run before initAttribParams, which reads both grid lists.
     */
    public SnakeFaceFilter() {
        super(vertexShader, fragmentShader, null);
        initGrids();
        initParams();
    }
    
    private void initGrids() {
        this.vertexGrid = VideoMaterialUtil.generateGrid(24, 32, -1.0f, 1.0f, -1.0f, 1.0f);
        this.textureGrid = VideoMaterialUtil.generateGrid(24, 32, 0.0f, 1.0f, 0.0f, 1.0f);
    }
    
    /**
     * Placeholders with a zero count and empty arrays, so the parameters exist before the first
     * face frame arrives.
     */
    @Override
    public void initParams() {
        addParam(new ShaderParam.IntParam(SHADER_FIELD.NPOINT.name, 0));
        addParam(new ShaderParam.FloatArrayParam(SHADER_FIELD.FSRC.name, new float[0]));
        addParam(new ShaderParam.FloatArrayParam(SHADER_FIELD.FDST.name, new float[0]));
    }
    
    @Override
    public void updatePreview(List<PointF> facePoints, float previewFrameWidth, float previewFrameHeight, long timestampMs) {
        int nPoint;
        List<PointF> pList = VideoMaterialUtil.convertFacePoints(facePoints);
        // With fewer than 90 points, both arrays are emptied and nPoint is 0. This also forces
        // them to be reallocated on the next full frame.
        if (pList.size() < 90) {
            this.srcPoints = new PointF[0];
            this.dstPoints = new PointF[0];
            nPoint = 0;
        } else {
            VideoMaterialUtil.adjustPoints(pList, (int) (this.height * 0.25d));
            int i;
            for (i = 0; i < 90; i++) {
                if (this.rawPoints[i] == null) {
                    this.rawPoints[i] = new PointF();
                }
                if (this.smoothPoints[i] == null) {
                    this.smoothPoints[i] = new PointF();
                }
                this.rawPoints[i].x = pList.get(i).x;
                this.smoothPoints[i].x = pList.get(i).x;
                this.rawPoints[i].y = pList.get(i).y;
                this.smoothPoints[i].y = pList.get(i).y;
            }
            // Pushes smoothed point 9 5% further along the direction from point 64 to point 9. For
            // example, raw9 (100,200) and raw64 (100,150) give v=(0,50), so smooth9 becomes
            // (100,202.5).
            float vx = this.rawPoints[9].x - this.rawPoints[64].x;
            float vy = this.rawPoints[9].y - this.rawPoints[64].y;
            PointF pointF = this.smoothPoints[9];
            pointF.x += vx * 0.05f;
            pointF = this.smoothPoints[9];
            pointF.y += vy * 0.05f;
            interpolateContour(this.rawPoints, this.smoothPoints);
            adjustEyeContours(this.rawPoints, this.smoothPoints);
            // Arrays are only reallocated when their length is not 102. Every slot is reassigned
            // below, so nothing from a previous frame survives.
            if (this.srcPoints == null || this.srcPoints.length != 102) {
                this.srcPoints = new PointF[102];
            }
            if (this.dstPoints == null || this.dstPoints.length != 102) {
                this.dstPoints = new PointF[102];
            }
            // Slots 0..82 hold references to the raw and smoothed PointF objects themselves, so
            // offsetPoints later shifts those shared objects too.
            for (i = 0; i < 83; i++) {
                this.srcPoints[i] = this.rawPoints[i];
                this.dstPoints[i] = this.smoothPoints[i];
            }
            // Slots 83..100 take the 18 midpoints of consecutive pairs j, j+1 for j=0..17.
            for (i = 83; i < 101; i++) {
                int j = i - 83;
                this.srcPoints[i] = new PointF((this.rawPoints[j].x + this.rawPoints[j + 1].x) / 2.0f, (this.rawPoints[j].y + this.rawPoints[j + 1].y) / 2.0f);
                this.dstPoints[i] = new PointF((this.smoothPoints[j].x + this.smoothPoints[j + 1].x) / 2.0f, (this.smoothPoints[j].y + this.smoothPoints[j + 1].y) / 2.0f);
            }
            // The same point in both arrays, so it carries no displacement.
            this.srcPoints[101] = new PointF((float) (this.width * 0.25d), (float) (this.height * 0.25d));
            this.dstPoints[101] = new PointF((float) (this.width * 0.25d), (float) (this.height * 0.25d));
            nPoint = 102;
        }
        offsetPoints(nPoint);
        uploadPoints(nPoint);
    }

    /**
     * Re-adds the three parameters under the names used in initParams. For nPoint 0 the flattened
     * arrays are empty.
     */
    private void uploadPoints(int nPoint) {
        addParam(new ShaderParam.IntParam(SHADER_FIELD.NPOINT.name, nPoint));
        addParam(new ShaderParam.FloatArrayParam(SHADER_FIELD.FSRC.name, VideoMaterialUtil.toFlatArray(this.srcPoints)));
        addParam(new ShaderParam.FloatArrayParam(SHADER_FIELD.FDST.name, VideoMaterialUtil.toFlatArray(this.dstPoints)));
    }

    /**
     * Adds 0.02 to every coordinate of the first nPoint pairs. Each pair moves equally, so
     * source-to-destination displacements are unchanged.
     */
    private void offsetPoints(int nPoint) {
        if (this.srcPoints != null && this.dstPoints != null && this.srcPoints.length == this.dstPoints.length) {
            for (int i = 0; i < nPoint; i++) {
                PointF pointF = this.srcPoints[i];
                pointF.x += 0.02d;
                pointF = this.srcPoints[i];
                pointF.y += 0.02d;
                pointF = this.dstPoints[i];
                pointF.x += 0.02d;
                pointF = this.dstPoints[i];
                pointF.y += 0.02d;
            }
        }
    }

    // Moves contour points 1..17 30% of the way toward the lines through points 0, 9 and 18.
    private void interpolateContour(PointF[] originalPoints, PointF[] newPoints) {
        // start, end and start2 are read after point 9 was shifted, so the lines meet at the
        // shifted point 9.
        PointF start = newPoints[0];
        PointF end = newPoints[9];
        PointF start2 = newPoints[18];
        // At i=9 both assignments write point 9 itself. For i=3 with start (0,0) and end (90,90),
        // fx=(0*6+90*3)/9=30.
        for (int i = 1; i <= 9; i++) {
            float fx = ((start.x * ((float)(9 - i))) + (end.x * ((float)i))) / 9.0f;
            float fy = ((start.y * ((float)(9 - i))) + (end.y * ((float)i))) / 9.0f;
            newPoints[i] = new PointF(fx, fy);
            fx = ((start2.x * ((float) (9 - i))) + (end.x * ((float) i))) / 9.0f;
            fy = ((start2.y * ((float) (9 - i))) + (end.y * ((float) i))) / 9.0f;
            newPoints[18 - i] = new PointF(fx, fy);
        }
        // Index 9 is included, so the earlier 5% shift is scaled by 0.3: (100,200) shifted to
        // (100,202.5) ends at (100,200.75). For original (40,20) and line point (30,30), the
        // result is (37,23).
        for (int i = 1; i < 18; i++) {
            float dx = newPoints[i].x - originalPoints[i].x;
            float dy = newPoints[i].y - originalPoints[i].y;
            newPoints[i] = new PointF(originalPoints[i].x + (0.3f * dx), originalPoints[i].y + (0.3f * dy));
        }
    }

    /**
     * Points 35..42 and 45..52 move 40% further away from centers 44 and 54, which are left
     * unmoved. For example, (110,100) around (100,100) becomes (114,100).
     */
    private void adjustEyeContours(PointF[] originalPoints, PointF[] newPoints) {
        PointF leftEyeCenter = newPoints[44];
        PointF rightEyeCenter = newPoints[54];
        for (int i = 35; i <= 42; i++) {
            newPoints[i] = new PointF(originalPoints[i].x + (0.4f * (originalPoints[i].x - leftEyeCenter.x)), originalPoints[i].y + (0.4f * (originalPoints[i].y - leftEyeCenter.y)));
        }
        for (int i = 45; i <= 52; i++) {
            newPoints[i] = new PointF(originalPoints[i].x + (0.4f * (originalPoints[i].x - rightEyeCenter.x)), originalPoints[i].y + (0.4f * (originalPoints[i].y - rightEyeCenter.y)));
        }
    }

    /**
     * Flattens the vertex grid into positions and the texture grid into texture coordinates for
     * mesh drawing.
     */
    @Override
    public void initAttribParams() {
        super.initAttribParams();
        setPositions(VideoMaterialUtil.toFlatArray(this.vertexGrid.toArray(new PointF[0])));
        setTexCords(VideoMaterialUtil.toFlatArray(this.textureGrid.toArray(new PointF[0])));
        setMeshMode(true);
        setCoordNum(1561);
    }

    /**
     * Parameter names shared by initParams and uploadPoints.
     */
    private enum SHADER_FIELD {
        NPOINT("nPoint"), FSRC("fSrc"), FDST("fDst");

        public String name;

        private SHADER_FIELD(String name) {
            this.name = name;
        }
    }
}
