/*
 * Draws a running chart: a filled background, one gradient bar per chunk with a dashed guide at
 * its top, y-axis labels from the chunk values, x-axis minute labels, and a smooth gradient curve
 * through the run points. setData stores chunks and points, raises the maxX and maxY axis maxima
 * from them, downsamples the points and requests layout. onMeasure sizes the view from the
 * available width, rebuilds the gradients and graph rectangle when the width changes, and rebuilds
 * the bar rectangles when chunks changed. onDraw then maps values to pixels through xForTime and
 * yFromValue, which depend on that geometry and on the maxima.
 */
package com.tencent.radio.running.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import com.tencent.component.running.model.RunningPoint;
import com.tencent.radio.R;
import com.tencent.radio.running.model.RunningChunk;

import zalrenix.AsmrResIds;
import zalrenix.Logger3;
import zalrenix.DisplayUtils;

import java.util.ArrayList;
import java.util.Collections;

public class RunningTableGraphView extends View
{
    static final String LOG_TAG = "StepCounterRunningTableGraphView";
    /**
     * Top margin above the graph; yFromValue maps maxY to this y, and onMeasure adds it to the
     * view height.
     */
    private static final int topPadding = DisplayUtils.DP_10;
    private int fillColor;
    private int[] fillGradientColors;
    private LinearGradient fillGradient;
    private int[] lineGradientColors;
    private LinearGradient lineGradient;
    /**
     * Stops for the four line colours: colour 1 blends into colour 2 over the left tenth, colour 2
     * into colour 3 across the middle, and colour 3 into colour 4 over the right tenth.
     */
    private float[] gradientStops;
    private int textColor;
    /**
     * Left edge of the graph in pixels, set in updateGraphGeometry; every xForTime result starts
     * from it.
     */
    private float originX;
    private Paint fillPaint;
    private Paint barPaint;
    private Paint linePaint;
    private Paint textPaint;
    private Path pointsPath;

    private float graphHeight;
    private float graphWidth;
    private float lineWidth;
    private RectF graphRect;
    private int textSize;
    private int unitTextSize;

    private ArrayList<RunningChunk> chunks;
    private ArrayList<RunningPoint> points;

    /**
     * Baseline y of the last y-axis label drawn, which onDraw uses to skip overlapping labels; 0
     * means none has been drawn yet in this pass.
     */
    private float lastLabelY;
    /**
     * Axis maxima in data units. x is in milliseconds, since onDraw's minute labels divide by 60 *
     * 1000; y is in chunk-index and point-distance units. They start from the layout attributes
     * (or 0), and after that only setData changes them, and only upward.
     */
    private int maxX;
    private int maxY;

    private PaintFlagsDrawFilter drawFilter;
    private int screenWidth;
    private Paint dashPaint;
    private Path gridPath;
    /**
     * True at construction and after new chunks arrive; onMeasure rebuilds barRects only while it
     * is set.
     */
    private boolean dataChanged;
    private ArrayList<RectF> barRects;
    /**
     * Graph width the geometry was last built for; -1 makes the first onMeasure always build it.
     */
    private float lastGraphWidth;
    /**
     * Scratch array reused for the two Bezier control points of every curve segment.
     */
    private float[] controlPoints;
    private String xLabelSuffix;
    private String unitLabel;

    /**
     * Code-only constructor: keeps the built-in defaults and reads no attributes.
     */
    public RunningTableGraphView(Context context)
    {
        super(context, null);
        fillColor = Color.TRANSPARENT;
        fillGradientColors = new int[] {Color.parseColor("#66000000"), Color.TRANSPARENT};
        lineGradientColors = new int[] {Color.RED, Color.YELLOW, Color.RED, Color.YELLOW};
        gradientStops = new float[] {0, 0.1F, 0.9F, 1};
        lineWidth = DisplayUtils.DP_2; //默认的线宽
        textColor = Color.WHITE;
        textSize = DisplayUtils.dpToPx(11);
        unitTextSize = DisplayUtils.DP_9;
        xLabelSuffix = this.getResources().getString(R.string.running_table_x_uin);
        unitLabel = this.getResources().getString(R.string.running_cadence_unit);
        graphRect = new RectF();
        lastGraphWidth = -1;
        barRects = new ArrayList<>();
        controlPoints = new float[4];
        dataChanged = true;
        initPaints();
    }

    public RunningTableGraphView(Context context, AttributeSet attrs)
    {
        super(context, attrs, 0);
        fillColor = Color.TRANSPARENT;
        fillGradientColors = new int[] {Color.parseColor("#66000000"), Color.TRANSPARENT};
        lineGradientColors = new int[] {Color.RED, Color.YELLOW, Color.RED, Color.YELLOW};
        gradientStops = new float[] {0, 0.1F, 0.9F, 1};
        lineWidth = DisplayUtils.DP_2; //默认的线宽
        textColor = Color.WHITE;
        textSize = DisplayUtils.dpToPx(11);
        unitTextSize = DisplayUtils.DP_9;
        xLabelSuffix = this.getResources().getString(R.string.running_table_x_uin);
        unitLabel = this.getResources().getString(R.string.running_cadence_unit);
        graphRect = new RectF();
        lastGraphWidth = -1;
        barRects = new ArrayList<>();
        controlPoints = new float[4];
        dataChanged = true;
        // Attributes are read before initPaints so the paints pick up the attribute colours.
        readAttributes(context, attrs);
        initPaints();
    }

    public RunningTableGraphView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        fillColor = Color.TRANSPARENT;
        fillGradientColors = new int[] {Color.parseColor("#66000000"), Color.TRANSPARENT};
        lineGradientColors = new int[] {Color.RED, Color.YELLOW, Color.RED, Color.YELLOW};
        gradientStops = new float[] {0, 0.1F, 0.9F, 1};
        lineWidth = DisplayUtils.DP_2; //默认的线宽
        textColor = Color.WHITE;
        textSize = DisplayUtils.dpToPx(11);
        unitTextSize = DisplayUtils.DP_9;
        xLabelSuffix = this.getResources().getString(R.string.running_table_x_uin);
        unitLabel = this.getResources().getString(R.string.running_cadence_unit);
        graphRect = new RectF();
        lastGraphWidth = -1;
        barRects = new ArrayList<>();
        controlPoints = new float[4];
        dataChanged = true;
        readAttributes(context, attrs);
        initPaints();
    }


    private void readAttributes(Context context, AttributeSet attrs)
    {
        // Indices are positions in the RunningTableGraphView styleable. A missing attribute keeps
        // the current value, so maxY and maxX stay 0 unless set.
        TypedArray a = context.obtainStyledAttributes(attrs, AsmrResIds.StyleableAttrs.RunningTableGraphView);
        fillColor = a.getColor(0, fillColor);
        // Index 2 is the base line colour; indices 3 to 5 fill the other three gradient colours
        // and fall back to it, so setting only index 2 gives a single-colour line.
        int lineDefaultColor = a.getColor(2, Color.YELLOW);
        lineGradientColors = new int[] {
                lineDefaultColor,
                a.getColor(3, lineDefaultColor),
                a.getColor(4, lineDefaultColor),
                a.getColor(5, lineDefaultColor)};
        textColor = a.getColor(7, textColor);
        maxY = a.getInteger(6, maxY);
        maxX = a.getInteger(8, maxX);
        a.recycle();
    }

    public void setData(ArrayList<RunningChunk> chunks, ArrayList<RunningPoint> points)
    {
        boolean needRequestLayout = false;
        // Chunks are taken only when non-empty and a different list object. Null, empty or the
        // same list keeps the current chunks and maxima.
        if (chunks != null && !chunks.isEmpty() && this.chunks != chunks)
        {
            this.chunks = chunks;
            dataChanged = true;
            Logger3.info(LOG_TAG, "set runningChunks, size = " + this.chunks.size());
            // Sorts the caller's list in place, because the reference itself is kept. onDraw puts
            // the unit label on the first chunk of this order.
            Collections.sort(this.chunks, RunningChunk.DESCENDING_INDEX_COMPARATOR);
            if (!chunks.isEmpty())
            {
                for (RunningChunk chunk: chunks)
                {
                    // positionY serves as a bar's right edge on the time axis (see buildBarRects),
                    // so it can raise maxX; the index raises maxY.
                    if (maxX < chunk.positionY)
                    {
                        maxX = (int) chunk.positionY;
                    }
                    if (maxY < chunk.index)
                    {
                        maxY = chunk.index;
                    }
                }
            }
            needRequestLayout = true;
        }

        // downsamplePoints swaps in a new list whenever it runs, so passing the original list
        // again still counts as a change here.
        if (points != null && !points.isEmpty() && points != this.points)
        {
            this.points = points;
            Logger3.info(LOG_TAG, "set runningPoints, size = " + this.points.size());
            if (!points.isEmpty())
            {
                for (RunningPoint point : points)
                {
                    if (maxX < point.timestamp)
                    {
                        maxX = (int) (point.timestamp);
                    }
                    if (maxY < point.distance)
                    {
                        maxY = (int) (point.distance);
                    }
                }
            }
            needRequestLayout = true;
        }

        // Runs on every call, on whatever list points now holds, even when neither argument was
        // taken.
        downsamplePoints();

        //如果step参数有变化，要重新计算曲线
        if (needRequestLayout)
        {
            requestLayout();
        }
    }

    /**
     * Reduces 30 or more points to about 31 by averaging runs of consecutive originals, keeping
     * the first and last originals. With 60 points sliceSiz is 2.0 and p visits 2, 4, ..., 58;
     * each slice averages two originals (0-1, 2-3, ..., 56-57), giving 29 averages, 31 points in
     * all.
     */
    private void downsamplePoints()
    {
        if (points == null || points.isEmpty())
        {
            return;
        }

        final int pOriginTotal = points.size();
        final int MAX_POINTS = 30;
        if (pOriginTotal < MAX_POINTS)
        {
            return;
        }

        float sliceSiz = pOriginTotal * 1.0f / MAX_POINTS;

        ArrayList<RunningPoint> newPoints = new ArrayList<>();

        float p = 0.0f;
        int pOriginalIdx = 0;
        newPoints.add(points.get(pOriginalIdx)); //前置一个原始点

        for (p += sliceSiz; p < pOriginTotal; p += sliceSiz)
        {
            RunningPoint p0 = new RunningPoint();
            int sliceLen = 0;
            // Takes every original whose index + 1 is at most p, so a fractional sliceSiz
            // alternates slice lengths: with 45 points (sliceSiz 1.5) the slices hold 1, 2, 1, 2,
            // ... originals.
            while (pOriginalIdx + 1 <= p && pOriginalIdx < pOriginTotal)
            {
                RunningPoint pt = points.get(pOriginalIdx++);
                p0.distance += pt.distance;
                p0.timestamp += pt.timestamp;
                p0.cadence += pt.cadence;
                p0.steps += pt.steps;
                sliceLen++;
            }

            // sliceSiz is at least 1 here, so slices normally get an original; the check only
            // keeps the division from running on an empty slice.
            if (sliceLen != 0)
            {
                p0.distance /= sliceLen;
                p0.timestamp /= sliceLen;
                p0.cadence /= sliceLen;
                p0.steps /= sliceLen;
            }

            newPoints.add(p0);
        }

        // Originals past the last slice are not averaged; only the final one is appended, so in
        // the 60-point example original 58 is dropped.
        newPoints.add(points.get(pOriginTotal - 1)); //后置一个原始点

        points = newPoints;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Only the spec's size is used, whatever its mode. A size of 0, or any size above the screen
        // width, becomes the screen width.
        widthMeasureSpec = MeasureSpec.getSize(widthMeasureSpec);
        widthMeasureSpec = widthMeasureSpec == 0 || widthMeasureSpec > screenWidth ? screenWidth : widthMeasureSpec;
        // Graph is 75% of the width and 63% of that high. A 1080 px width gives graphWidth 810 and
        // graphHeight 510.3, so the view is 510 + topPadding px tall.
        graphWidth = widthMeasureSpec * 0.75f;
        graphHeight = graphWidth * 0.63f;
        int height = (int) graphHeight + topPadding;
        // The gradients and graphRect depend only on the width, so they are rebuilt only when it
        // changes.
        if (Math.abs(lastGraphWidth - graphWidth) > 1e-06)
        {
            updateGraphGeometry(widthMeasureSpec, height);
            lastGraphWidth = graphWidth;
        }
        if (dataChanged)
        {
            // Runs after the geometry update because the rects are placed through xForTime and
            // yFromValue.
            buildBarRects();
            dataChanged = false;
        }
        setMeasuredDimension(widthMeasureSpec, height);
    }


    /**
     * Centres the graph and shifts it right by textSize / 2 to leave room for the y labels. With a
     * 1080 px width, graphWidth 810 and textSize 33, originX is (1080 - 810 + 33) / 2 = 151.5. The
     * line gradient spans the graph width, the fill gradient its height.
     */
    private void updateGraphGeometry(int parentWidth, int widthSize)
    {
        originX = (parentWidth - graphWidth + textSize) / 2;
        graphRect.set(originX, 0, originX + graphWidth, graphHeight);

        lineGradient = new LinearGradient(originX, 0, originX + graphWidth, 0, lineGradientColors, gradientStops,
                Shader.TileMode.CLAMP);// 折线渐变
        fillGradient = new LinearGradient(0, 0, 0, graphHeight, fillGradientColors, null, Shader.TileMode.CLAMP);
    }

    /**
     * One rect per chunk: x from chunk.positionX to chunk.positionY, top from chunk.index, bottom at the graph bottom.
     * With no chunks, the previous rects stay.
     */
    private void buildBarRects()
    {
        if (chunks == null || chunks.isEmpty())
        {
            return;
        }

        barRects.clear();
        for (RunningChunk chunk : chunks)
        {
            // Both edges go through xForTime, so a right edge past maxX is clamped to the graph's
            // right edge.
            float startOffset = xForTime(chunk.positionX);
            float top = yFromValue(chunk.index);
            float step = xForTime(chunk.positionY);
            float bottom = graphRect.bottom;
            barRects.add(new RectF(startOffset, top, step, bottom));
        }
    }

    /**
     * init When the Layout is Created, This is Done for Once.
     */
    private void initPaints()
    {
        // Set on the canvas at the start of onDraw, so anti-aliasing and bitmap filtering apply to
        // everything drawn after it.
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(fillColor);

        barPaint = new Paint();
        barPaint.setAntiAlias(true);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(lineGradientColors[0]);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(lineWidth);
        // Rounds the joins of the curve path with a 100 px radius.
        linePaint.setPathEffect(new CornerPathEffect(100));
        linePaint.setTextAlign(Paint.Align.LEFT);

        pointsPath = new Path();

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        // Right alignment is the default for all labels; onDraw switches to left only for the unit
        // label and then switches back.
        textPaint.setTextAlign(Paint.Align.RIGHT);

        dashPaint = new Paint();
        dashPaint.setAntiAlias(true);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(1);
        dashPaint.setPathEffect(new DashPathEffect(new float[] {10, 10, 10, 10}, 1)); //给实线设置虚线效果
        dashPaint.setColor(textColor);
        gridPath = new Path();

        // Read once here so onMeasure can clamp the width before any layout.
        screenWidth = getScreenWidth();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        //防锯齿
        canvas.setDrawFilter(drawFilter);

        canvas.drawRect(graphRect, fillPaint);

        //绘制背景棒图和散点虚线
        for (RectF barRect : barRects)
        {
            // Each bar uses the vertical fill gradient, which fades from the translucent colour at
            // the graph top to transparent at graphHeight.
            barPaint.setShader(fillGradient);
            canvas.drawRect(barRect, barPaint);
            gridPath.reset();
            gridPath.moveTo(originX, barRect.top);
            gridPath.lineTo(barRect.right, barRect.top);
            canvas.drawPath(gridPath, dashPaint);
        }

        if (chunks != null)
        {
            lastLabelY = 0;
            //绘制纵轴文字
            int totalChunk = chunks.size();
            for (int i = 0; i < totalChunk; ++i)
            {
                RunningChunk chunk = chunks.get(i);
                // Chunks with value 0 get no label; if that is the first chunk, the unit label is
                // skipped too.
                if (chunk == null || chunk.index == 0)
                {
                    continue;
                }

                // The x used for these labels is xForTime(-DisplayUtils.DP_10), which treats the
                // pixel constant as a time. Labels therefore end graphWidth * DP_10 / maxX px left
                // of originX; for example, 810 * 30 / 600,000 is about 0.04 px.
                float y = yFromValue(chunk.index);
                // A label is drawn only if it sits more than textSize below the previous one. One
                // above it, or closer than textSize, is skipped.
                if (lastLabelY == 0 || y - lastLabelY > textSize) //文字处理
                {
                    //textPaint为右对齐（RIGHT），文本以绘制点为右边界
                    //也就是说文本的最后部分向左边延伸，画到了左边
                    canvas.drawText(String.valueOf(chunk.index), xForTime(-DisplayUtils.DP_10), y, textPaint);
                    lastLabelY = y;
                }

                if (i == 0)
                {
                    //在第一个分段处绘制单位文字
                    textPaint.setTextAlign(Paint.Align.LEFT);
                    textPaint.setTextSize(unitTextSize);
                    canvas.drawText(unitLabel, xForTime(-DisplayUtils.DP_10), yFromValue(chunk.index), textPaint);
                    // Restores the paint for the remaining y labels and for the x labels that
                    // follow.
                    textPaint.setTextAlign(Paint.Align.RIGHT);
                    textPaint.setTextSize(textSize);
                }
            }
        }

        //绘制横轴文字
        long step = maxX > 10 * 60 * 1000 ? 5 * 60 * 1000 : 2 * 60 * 1000;
        // step is 5 minutes when maxX exceeds 10 minutes, otherwise 2. maxX 1,380,000 ms (23 min)
        // gives step 300,000 and segment 4, so the labels are 0, 5, 10, 15 and 20; only whole
        // steps get a label.
        int segment = (int) (maxX / step);
        for (int j = 0; j <= segment; ++j)
        {
            String label = String.valueOf(j * step / (60 * 1000));
            // The suffix goes on the last label only, and not when 0 is the only label.
            if (j == segment && j != 0) label += xLabelSuffix;
            // labelY(0) is the view's bottom edge, textSize below yFromValue(0), so the x labels
            // sit in the strip left free under the data.
            canvas.drawText(label, xForTime(j * step - DisplayUtils.DP_10), labelY(0), textPaint);
        }

        // Interleaved x, y pixel pairs, or null when no points were ever set.
        float[] pointsPos = getAllPointsPosition();
        if (pointsPos == null)
        {
            return;
        }

        pointsPath.reset();
        int pCnt = pointsPos.length;
        // A start point is set only with at least two points; with one point the path stays empty.
        if (pCnt > 2)
        {
            pointsPath.moveTo(pointsPos[0], pointsPos[1]);
        }

        // The first control point keeps the previous y and the second takes the new y, so each
        // segment leaves and enters its points horizontally.
        for (int i = 2; i + 1 < pCnt; i += 2)
        {
            //三次贝塞尔曲线：两个控制点的x取前后两点x的中点，y分别取前一点和当前点的y
            if (fillControlPoints(pointsPos[i - 2], pointsPos[i - 1],
                    pointsPos[i], pointsPos[i + 1], controlPoints))
            {
                pointsPath.cubicTo(controlPoints[0], controlPoints[1],
                        controlPoints[2], controlPoints[3], //控制点
                        pointsPos[i], pointsPos[i + 1]);
            }
            else
            {
                pointsPath.lineTo(pointsPos[i], pointsPos[i + 1]);
            }
        }

        if (pCnt > 4)
        {
            pointsPath.lineTo(pointsPos[pCnt - 2], pointsPos[pCnt - 1]);
        }

        linePaint.setShader(lineGradient);
        canvas.drawPath(pointsPath, linePaint);
    }

    /**
     * Writes the two control points into the array and returns true, or returns false without
     * writing when the array is null or shorter than 4. From (100, 50) to (200, 80) the controls
     * are (150, 50) and (150, 80).
     */
    private static boolean fillControlPoints(float prePrevX, float prePrevY, float rightX, float rightY, float[] controlPoints)
    {
        boolean succeed = false;
        if (controlPoints != null && controlPoints.length >= 4)
        {
            float controlPoint1X = (prePrevX + rightX) / 2;
            float controlPoint1Y = prePrevY;
            float controlPoint2X = controlPoint1X;
            float controlPoint2Y = rightY;

            controlPoints[0] = controlPoint1X;
            controlPoints[1] = controlPoint1Y;
            controlPoints[2] = controlPoint2X;
            controlPoints[3] = controlPoint2Y;

            succeed = true;
        }

        return succeed;
    }


    /**
     * Flattens each point into an x, y pixel pair via pointToCoords; two points give a 4-element
     * array.
     */
    private float[] getAllPointsPosition()
    {
        if (points == null) return null;
        ArrayList<Float> pointList = new ArrayList<>();
        for (RunningPoint point : points)
        {
            pointList.addAll(pointToCoords(point));
        }

        float[] floats = new float[pointList.size()];

        for (int i = 0; i < pointList.size(); i++)
        {
            floats[i] = pointList.get(i);
        }

        return floats;
    }

    private ArrayList<Float> pointToCoords(RunningPoint point)
    {
        ArrayList<Float> pos = new ArrayList<>(2);
        pos.add(xForTime(point.timestamp));
        pos.add(yFromValue(point.distance));
        return pos;
    }

    /**
     * Maps 0 to graphHeight - textSize + topPadding and maxY to topPadding, keeping textSize free
     * at the bottom for the x labels; it is not clamped. With graphHeight 510, textSize 33 and
     * topPadding 30, half of maxY lands at 477 * 0.5 + 30 = 268.5.
     */
    private float yFromValue(float value)
    {
        float drawHeight = graphHeight - textSize;
        float lowEndY = topPadding;
        return drawHeight * (1 - value / maxY) + lowEndY;
    }

    /**
     * Same mapping over the full graphHeight, so value 0 lands on the view's bottom edge.
     */
    private float labelY(float value)
    {
        return graphHeight * (1 - value / maxY) + topPadding;
    }

    /**
     * Clamps only from above: times past maxX land on the right edge, while negative times land
     * left of originX, which the y-axis labels use.
     */
    private float xForTime(float mills)
    {
        float millsConfident = mills > maxX ? maxX : mills;
        return originX + graphWidth * millsConfident / maxX;
    }

    private int getScreenWidth()
    {
        return ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
    }

    private int getScreenHeight()
    {
        return ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
    }

}
