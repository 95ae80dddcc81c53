/*
 * Shows one sound source as a draggable, pinch-scalable circle with a halo, placed inside a parent
 * panel. Dragging moves the whole layout by changing its margins, keeps the circle inside the
 * panel, and sends the circle's centre to GoogleVRAudioManager as a position from -1 to 1. Scaling
 * resizes the circle between 80 and 150 dp and sets the source volume from the new width.
 * updateHaloPosition fades and resizes the halo by its distance from a given point. Audio calls
 * use sourceId, which stays -1 until setSourceInfo runs.
 */
package com.tencent.radio.asmr.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;
import com.tencent.radio.asmr.GoogleVRAudioManager;
import com.tencent.radio.asmr.download.AsmrSourceLocation;

import zalrenix.AsmrColorUtils;
import zalrenix.AsmrPlayInfo;
import zalrenix.DisplayUtils;
import zalrenix.Logger3;
import zalrenix.ResourceUtils;
import zalrenix.ThemeUtils;

import javax.annotation.Nonnull;

public class AsmrSourceLayout extends FrameLayout {
    private ImageView haloView;
    private ScaleDragView circleView;
    private AsyncImageView iconView;
    private TextView nameView;

    /**
     * Key passed to every audio-manager call made on drag and scale.
     */
    private Integer sourceId = -1;
    private String sourceTag = "";

    /**
     * Bounds for the circle's width and height during a scale gesture, converted once when the
     * class loads.
     */
    private static final int minCircleSize = DisplayUtils.dpToPx(80.0F);
    private static final int maxCircleSize = DisplayUtils.dpToPx(150.0F);

    /**
     * Kept as the raw string so getShareBiz can return it.
     */
    private String circleTintColor;
    private float circleBaseWidth = 0;      // 缩放起始时circle的width
    private float circleBaseHeight = 0;     // 缩放起始时circle的height

    static int getMaxCircleSize() {
        return maxCircleSize;
    }

    public AsmrSourceLayout(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public AsmrSourceLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public AsmrSourceLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    /**
     * centerxy must be in the same space as getLeft/getTop, which is parent coordinates. The pixel
     * distance is divided by density to get dp. Example: centres 300 px apart at density 3 give
     * 100 dp, so alpha is 0.8 and the halo is 252 dp.
     */
    public void updateHaloPosition(int[] centerxy) {
        int[] pos = new int[2];
        pos[0] = (getLeft() + getRight()) /2;
        pos[1] = (getTop() + getBottom()) /2;
        double distance = Math.pow(centerxy[0] - pos[0], 2) + Math.pow(centerxy[1] - pos[1], 2);
        distance = Math.sqrt(distance);
        applyHaloSize((int) (distance / DisplayUtils.getDensity()));
    }

    /**
     * 根据距离（dp）更新halo的透明度和大小
     */
    private void applyHaloSize(int distance) {
        float alpha = getHaloAlpha(distance);
        float size = getHaloSize(distance);
        haloView.setAlpha(alpha);
        ViewGroup.LayoutParams lp = haloView.getLayoutParams();
        lp.width = DisplayUtils.dpToPx(size);
        lp.height = DisplayUtils.dpToPx(size);
        haloView.setLayoutParams(lp);
    }

    private float getHaloAlpha(int distance) {

        // Distance is clamped to 0..200 dp, and the divisor is 500, so alpha only ranges from 1
        // down to 0.6.
        int lowerBound = 200;
        distance = distance < lowerBound ? distance : lowerBound;
        distance = distance > 0 ? distance : 0;

        float alpha = 1 - (float) distance / (500 - 0);
        return alpha;

    }

    /**
     * 返回halo的width（dp）
     */
    private int getHaloSize(int distance) {
        // Linear from 300 dp at distance 0 to 205 dp at 200 dp; the result is truncated to int.
        int lowerBound = 200;
        distance = distance < lowerBound ? distance : lowerBound;
        distance = distance > 0 ? distance : 0;

        return (int) (300 - distance * 0.475);
    }


    /**
     * Width as a fraction of the asmr_source_circle_max_width dimension, clamped to 0.5..1. Any
     * circle at or below half that width plays at half volume.
     */
    private float getScaleRatio(int newCircleWidth) {
        // 搞一个缩放比例
        float scaleRatio =  (float) newCircleWidth / ResourceUtils.getDimensionPixelSize2(R.dimen.asmr_source_circle_max_width);
        scaleRatio = scaleRatio < 0.5f ? 0.5f : scaleRatio;
        scaleRatio = scaleRatio > 1 ? 1 : scaleRatio;
        return scaleRatio;
    }

    private void initViews(Context context) {
        // Because it is attached to the root, the returned view is this layout and the lookups
        // below search its inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.asmr_music_source_layout, this, true);

        haloView = view.findViewById(R.id.asmr_source_halo);
        circleView = view.findViewById(R.id.asmr_source_circle);
        iconView = view.findViewById(R.id.asmr_source_icon);
        iconView.getDisplayOptions().setDefaultImage(R.drawable.ic_asmr_coffee);
        nameView = view.findViewById(R.id.asmr_source_name);

        // Offsets are added to the layout's current left/top. The lower clamp lets the layout go
        // past the panel edge by half the gap between layout and circle size, which puts a centred
        // circle's edge on the panel edge. Example: layout 300, circle 100 gives a minimum left of
        // -100.
        circleView.setDragListener((xOffset, yOffset) -> {
            // 原子拖动需要负责自己的移动和边界检测

            int originalLeft = (int) (getLeft() + xOffset);
            int originalTop = (int) (getTop() + yOffset);

            // 判断边界
            // 不允许circle拖出父布局

            int parentWidth = getWidth();;
            int parentHeight = getHeight();
            int childWidth = circleView.getWidth();
            int childHeight = circleView.getHeight();

            // The cast assumes this layout sits in a FrameLayout, since its position is held in
            // leftMargin/topMargin.
            LayoutParams layoutParams = (FrameLayout.LayoutParams)(getLayoutParams());
            if (originalLeft < -(parentWidth - childWidth) / 2) {
                originalLeft = -(parentWidth - childWidth) / 2;
            }
            if (originalTop < -(parentHeight - childHeight) / 2) {
                originalTop = -(parentHeight - childHeight) / 2;
            }


            int asmrPannelWidth = getParentWidth();
            int asmrPannelHeight = getParentHeight();
            // Upper clamp: panel size minus circle size minus that same half gap keeps the
            // circle's far edge at the panel's far edge.
            if (originalTop > asmrPannelHeight - childHeight - (parentHeight - childHeight) / 2) {
                originalTop = asmrPannelHeight - childHeight - (parentHeight - childHeight) / 2;
            }
            if (originalLeft > asmrPannelWidth - childWidth - (parentWidth - childWidth) / 2) {
                originalLeft = asmrPannelWidth - childWidth - (parentWidth - childWidth) / 2;

            }
            layoutParams.leftMargin = originalLeft;
            layoutParams.topMargin = originalTop;
            setLayoutParams(layoutParams);

            // The centre is built from the clamped margins, not getLeft/getTop, because the new
            // layout pass has not happened yet.
            int[] centerxy =  new int[2];
            centerxy[0] = originalLeft + getWidth() / 2;
            centerxy[1] = originalTop + getHeight() / 2;
            GoogleVRAudioManager.getInstance().setSoundObjectPosition2(sourceId, pxToXPos(centerxy[0]), pxToYPos(centerxy[1]));
        });


        circleView.setScaleListener(new ScaleDragView.OnScaleListener() {
            /**
             * 改变原子大小时
             */
            @Override
            public void onScale(float scale) {
                // Scales the size captured in onScaleStart (or set by setCircleBackgroudnWidth),
                // not the current size, so each callback does not compound the previous one.
                int newCircleWidth = (int) (circleBaseWidth * scale);
                int newCircleHeight = (int) (circleBaseHeight * scale);

                // Each dimension is clamped on its own to minCircleSize..maxCircleSize.
                newCircleWidth = newCircleWidth < minCircleSize ? minCircleSize : newCircleWidth;
                newCircleHeight = newCircleHeight < minCircleSize ? minCircleSize : newCircleHeight;
                newCircleWidth = newCircleWidth > getMaxCircleSize() ? getMaxCircleSize() : newCircleWidth;
                newCircleHeight = newCircleHeight > getMaxCircleSize() ? getMaxCircleSize() : newCircleHeight;

                int left = getLeft();
                int top = getTop();
                int right = getRight();
                int bottom = getBottom();

                int viewWidth = getWidth();
                int viewHeight = getHeight();
                int parentWidth = getParentWidth();
                int parentHeight = getParentHeight();

                // 为了防止宽度超出parent view的边界
                if ((left >= 0 || -left * 2 + newCircleWidth <= viewWidth)
                        && (top >= 0 || -top * 2 + newCircleHeight <= viewHeight)
                        && (right <= parentWidth || (right - parentWidth) * 2 + newCircleWidth <= viewWidth)
                        && (bottom <= parentHeight || (bottom - parentHeight) * 2 + newCircleHeight <= viewHeight)) {
                    // Reached only if the circle still fits on every side where this layout sticks
                    // out of the panel. For a centred circle, 2×overhang + new width must not
                    // exceed the layout width. Example: left -50 and layout 300 allow at most 200.
                    // A rejected scale leaves both size and volume unchanged.
                    ViewGroup.LayoutParams lp = circleView.getLayoutParams();
                    lp.width = newCircleWidth;
                    lp.height = newCircleHeight;

                    //更新音量
                    float scaleRatio = getScaleRatio(newCircleWidth);
                    // Volume follows the clamped width, so it stays in step with the size actually
                    // applied.
                    GoogleVRAudioManager.getInstance().setSoundVolume(sourceId, scaleRatio);

                    circleView.setLayoutParams(lp);
                }

            }

            @Override
            public void onScaleStart() {
                // Base size for the whole gesture; onScale multiplies these values.
                circleBaseWidth = circleView.getWidth();
                circleBaseHeight = circleView.getHeight();
            }
        });

        // Raises this whole layout, not just the circle, so it draws above sibling sources.
        circleView.setBringViewToFrontListener(() -> bringToFront());
    }

    /**
     * Maps 0..panel width to -1..1. Example: width 1000 and px 750 give (1500 - 1000) / 1000 =
     * 0.5. A zero width, such as when detached, logs a warning and returns the centre value 0.
     */
    private float pxToXPos(float px) {
        float x = 0;
        int asmrPannelWidth = getParentWidth();
        if (asmrPannelWidth == 0) {
            Logger3.warn("ASMRSourceLayout", "pxConvertDescartesForXpos, asmrPannelWidth == 0");
        } else {
            x = px * 2 - asmrPannelWidth;
            x = x / asmrPannelWidth;
        }
        return x;
    }

    /**
     * Same mapping for height, so the top edge is -1 and the bottom edge is 1.
     */
    private float pxToYPos(float px) {
        float y = 0;
        int asmrPannelHeight = getParentHeight();
        if (asmrPannelHeight == 0) {
            Logger3.warn("ASMRSourceLayout", "pxConvertDescartesForYpos, asmrPannelHeight == 0");
        } else {
            y = px * 2  - asmrPannelHeight;
            y = y / asmrPannelHeight;
        }
        return y;
    }

    /**
     * Returns 0 when the layout has no parent; a non-null parent is cast to ViewGroup.
     */
    private int getParentWidth() {

        ViewParent parent = getParent();
        int asmrPannelWidth = 0;
        if (parent != null) {
            asmrPannelWidth = ((ViewGroup) parent).getWidth();
        }
        return asmrPannelWidth;
    }


    private int getParentHeight() {

        ViewParent parent = getParent();
        int asmrPannelHeight = 0;
        if (parent != null) {
            asmrPannelHeight = ((ViewGroup) parent).getHeight();
        }
        return asmrPannelHeight;
    }


    /**
     * A null URL is loaded as an empty string.
     */
    public void setMusicIconImage(String iconImage) {
        if (iconImage == null) {
            iconImage = "";
        }
        iconView.loadImage(iconImage);
    }

    public void setCircleTintColor(String tintColor) {
        this.circleTintColor = tintColor;
        // The circle image is replaced with a tinted copy of ic_asmr_circle.
        Drawable drawable = ThemeUtils.getTintedDrawable(R.drawable.ic_asmr_circle, AsmrColorUtils.parseColorOrRandom(tintColor), true);
        circleView.setImageDrawable(drawable);
    }

    public void setHaloTintColor(String tintColor) {
        Drawable drawable = ThemeUtils.getTintedDrawable(R.drawable.ic_asmr_light, AsmrColorUtils.parseColorOrRandom(tintColor), true);
        haloView.setImageDrawable(drawable);
    }

    public void setSourceName(String name) {
        nameView.setText(name);
    }


    /**
     * The id addresses the audio source; the tag is returned as the name in getShareBiz.
     */
    public void setSourceInfo(Integer id, String tag) {
        sourceId = id;
        sourceTag = tag;
    }
    /**
     * Makes the circle square at the given width. It also resets the base size that onScale
     * multiplies until the next onScaleStart.
     */
    public void setCircleBackgroudnWidth(int backgroundWidth) {
        ViewGroup.LayoutParams lp = circleView.getLayoutParams();
        lp.width = backgroundWidth;
        lp.height = backgroundWidth;

        circleBaseHeight = backgroundWidth;
        circleBaseWidth = backgroundWidth;

        circleView.setLayoutParams(lp);
    }

    @Nonnull
    @Size(2)
    private int[] getCenterxyOnScreen() {
        // Screen coordinates, unlike getLocationFromParent, which uses parent coordinates.
        int[] location = new int[2];
        getLocationOnScreen(location);

        location[0] += getWidth() / 2;
        location[1] += getHeight() / 2;
        return location;
    }

    @Nonnull
    public AsmrPlayInfo getShareBiz() {
        // Field mapping: path holds the tint colour, url the displayed name, name the tag, height
        // and flags the screen centre x and y, and width the circle radius.
        AsmrPlayInfo mAsmrPlayInfo = new AsmrPlayInfo();
        mAsmrPlayInfo.path = circleTintColor;

        // url stays unset when the name text is empty; String.valueOf converts non-String
        // CharSequences.
        if (!TextUtils.isEmpty(nameView.getText())) {
            mAsmrPlayInfo.url = String.valueOf(nameView.getText());  // TextView Editable等，
        }
        mAsmrPlayInfo.name = sourceTag;

        int[] centerxy = getCenterxyOnScreen();
        mAsmrPlayInfo.height = centerxy[0];
        mAsmrPlayInfo.flags = centerxy[1];
        mAsmrPlayInfo.width = circleView.getWidth() / 2;
        return mAsmrPlayInfo;
    }

    @Nonnull
    public AsmrSourceLocation getLocationFromParent() {
        // Centre comes from the last layout pass relative to the parent; the radius is half the
        // circle's current width.
        AsmrSourceLocation asmrSourceLocation = new AsmrSourceLocation();
        int radius = circleView.getWidth() / 2;
        int x = getLeft() + getWidth() / 2;
        int y = getTop() + getHeight() / 2;

        asmrSourceLocation.radius = radius;
        asmrSourceLocation.xPosFromParent = x;
        asmrSourceLocation.yPosFromParent = y;
        return asmrSourceLocation;
    }


    /**
     * Only forwards to the circle view, which owns that callback.
     */
    public void setSaveLocationListener(ScaleDragView.OnSaveLocationListener saveLocationListener) {
        circleView.setSaveLocationListener(saveLocationListener);
    }
}
