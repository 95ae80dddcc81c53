/*
 * Draws a horizontal progress track with a secondary fill, a main fill in a solid color or a
 * gradient, optional circular tag markers and a draggable thumb drawable, and reports changes
 * through OnProgressChangeListener. Progress is a fraction from 0 to 1 and is also held inside a
 * settable min/max range. Before the view has a size, setters that change geometry or paint style
 * set stylePending instead of invalidating. onSizeChanged then applies the pending stroke style,
 * lays out tags and builds the gradient. Touch handling reads thumbX as set by the last drawThumb,
 * so a drag can only start after the thumb has been drawn at least once.
 */
package com.tencent.radio.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.SeekBar;

import androidx.annotation.ColorInt;

import com.tencent.radio.R;

import zalrenix.ResourceUtils;
import zalrenix.DisplayUtils;
import zalrenix.ThemeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CustomSeekBar extends View
{
    /**
     * Cached from the view's padding in onSizeChanged; the track runs from paddingLeft to
     * viewWidth - paddingRight.
     */
    private int paddingLeft;
    private int paddingRight;

    /**
     * Stroke width of the track in pixels; drawBar applies it on every draw.
     */
    private float barHeight;
    /**
     * Main fraction, kept in [minProgress, maxProgress], both of which lie within 0..1.
     */
    private float progress;
    /**
     * Not clamped; drawBar multiplies it by the track length as given.
     */
    private float secondaryProgress;

    @ColorInt
    private int backgroundColor;
    @ColorInt
    private int progressColor;
    @ColorInt
    private int secondProgressColor;
    @ColorInt
    private int gradientStartColor;
    @ColorInt
    private int gradientEndColor;

    private Drawable thumb;
    private int thumbWidth;
    private int thumbHeight;
    /**
     * Unclamped left edge of the thumb, recomputed in drawThumb and read by onTouchDown for the
     * hit rectangle.
     */
    private float thumbX;

    /**
     * Extra slop in pixels added around the thumb and the track band for touch hits.
     */
    private float touchPadding;
    private float minProgress;
    private float maxProgress;

    private int viewWidth;
    private int viewHeight;

    private ArrayList<Tag> tags;
    @ColorInt
    private int tagColor;
    private int tagRadius;
    private int tagMargin;

    /**
     * Becomes true on the first onSizeChanged with a new size; until then setters defer work
     * through stylePending.
     */
    private boolean laidOut = false;
    private boolean stylePending = false;
    /**
     * True from a down on the thumb until the up or cancel; while set, moves drag the progress.
     */
    private boolean touching;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LinearGradient gradient;
    private Matrix gradientMatrix;
    private boolean roundCorner = false;
    private OnProgressChangeListener seekBarChangeListener;
    private RectF thumbBounds;
    private OnTagClickListener tagClickListener;

    private boolean tagVisible = true;
    private boolean thumbVisible = true;

    public CustomSeekBar(Context context) {
        this(context, null);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.minProgress = 0f;
        this.maxProgress = 1f;
        setWillNotDraw(false);
        float density = context.getResources().getDisplayMetrics().density;
        // One dp truncated to whole pixels, e.g. density 2.75 gives 2.
        this.barHeight = (int)density;

        // Gives the layout preview a visible bar and colors, since these are otherwise set from
        // code.
        if (isInEditMode()) {
            setBarHeight((int)(2 * density));
            setColors(ThemeUtils.getSkinColor(context, R.attr.skinL5), getResources().getColor(R.color.radio_seek_bar_progress),
                    ThemeUtils.getSkinColor(context, R.attr.skinL4));
            setTagColor(ResourceUtils.getColor2(R.color.radio_seek_bar_progress));
        }
    }

    /**
     * The intrinsic size is read once here, so a drawable whose size changes later keeps the old
     * measurements. The callback lets animated drawables redraw and schedule frames through this
     * view.
     */
    public void setThumb(Drawable drawable) {
        thumb = drawable;
        if (thumb != null) {
            thumbWidth = thumb.getIntrinsicWidth();
            thumbHeight = thumb.getIntrinsicHeight();
            thumb.setCallback(drawableCallback);
        }
    }

    public void setProgress(float progret) {
        setProgressInternal(progret, false);
    }

    /**
     * Clamps first to 0..1, then to the configured range, e.g. 1.3 with range 0.2..0.8 becomes 1,
     * then 0.8. The listener is told on every call, even when the value is unchanged.
     */
    private void setProgressInternal(float progress, boolean fromUser) {
        if (progress > 1) {
            progress = 1;
        }

        if (progress < 0) {
            progress = 0;
        }

        progress = Math.max(progress, minProgress);
        progress = Math.min(progress, maxProgress);

        this.progress = progress;
        // Before layout, viewWidth and viewHeight are still 0, so the redraw waits until the view
        // is sized.
        if (laidOut) {
            invalidateProgressArea();
        } else {
            stylePending = true;
        }

        if (seekBarChangeListener != null) {
            seekBarChangeListener.onProgressChanged(this, progress, fromUser);
        }
    }

    public void setSecondaryProgress(float secondaryProgress) {
        this.secondaryProgress = secondaryProgress;
        if (laidOut) {
            invalidate();
        } else {
            stylePending = true;
        }
    }

    public float getProgress() {
        return progress;
    }

    public float getSecondaryProgress() {
        return secondaryProgress;
    }

    /**
     * Round caps extend the line by half the stroke width at each end.
     */
    public void setRoundCorner(boolean roundCorner) {
        this.roundCorner = roundCorner;
        if (laidOut) {
            barPaint.setStrokeJoin(this.roundCorner ? Paint.Join.ROUND : Paint.Join.MITER);
            barPaint.setStrokeCap(roundCorner ? Paint.Cap.ROUND : Paint.Cap.SQUARE);
            barPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            invalidate();
        } else {
            stylePending = true;
        }
    }

    public void setBarHeight(float height) {
        barHeight = height;
        if (laidOut) {
            barPaint.setStrokeWidth(this.barHeight);
            barPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            invalidate();
        } else {
            stylePending = true;
        }
    }

    public float getBarHeight() {
        return barHeight;
    }

    /**
     * Color setters only store values; the colors show up on the next draw, so callers may need to
     * invalidate.
     */
    public void setColors(@ColorInt int backgroundColor, @ColorInt int progressColor, @ColorInt int secondProgressColor) {
        this.backgroundColor = backgroundColor;
        this.progressColor = progressColor;
        this.secondProgressColor = secondProgressColor;
    }

    @Override
    public void setBackgroundColor(@ColorInt int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setProgressColor(@ColorInt int progressColor) {
        this.progressColor = progressColor;
    }

    public void setSecondProgressColor(@ColorInt int secondProgressColor) {
        this.secondProgressColor = secondProgressColor;
    }

    public void setGradientColors(@ColorInt int gradientStartColor, @ColorInt int gradientEndColor) {
        this.gradientStartColor = gradientStartColor;
        this.gradientEndColor = gradientEndColor;
        updateGradient();
    }

    public void setOnSeekBarChangeListener(OnProgressChangeListener listener) {
        seekBarChangeListener = listener;
    }

    /**
     * Throws when min > max, then clamps each end to 0..1. It pushes the current progress back
     * through the clamp, which also notifies the listener with fromUser false.
     */
    public void setProgressRange(float min, float max) throws IllegalArgumentException {
        if (min > max) {
            throw new IllegalArgumentException();
        }
        minProgress = Math.max(min, 0);
        maxProgress = Math.min(max, 1f);
        setProgress(getProgress());
    }


    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        if (isEnabled()) {
            float progress = getProgress();
            if (progress > 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_BACKWARD);
                } else {
                    info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
                }
            }
            if (progress < 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD);
                } else {
                    info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
                }
            }
        }
    }

    @Override
    public boolean performAccessibilityAction(int action, Bundle arguments) {
        if (action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD || action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
            // Each accessibility scroll moves 5% of the full track, e.g. 0.42 scrolled forward
            // becomes 0.47.
            float step = action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD ? -0.05f : 0.05f;
            setProgressInternal(Math.min(Math.max(getProgress() + step, minProgress), maxProgress), true);
            return true;
        }
        return super.performAccessibilityAction(action, arguments);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        // Reporting the platform SeekBar class lets accessibility services announce this view as a
        // seek bar.
        return SeekBar.class.getName();
    }


    // Grows the invalidated area vertically when the thumb is taller than the view.
    private void invalidateProgressArea() {
        int paddingTop = 0;
        if (thumb != null && thumbHeight > viewHeight) {
            // Example: a thumb 40 px tall in a 20 px view gives 10, so the dirty area spans from
            // -10 to 30.
            paddingTop = (thumbHeight - viewHeight) / 2;
        }
        invalidate(0, -paddingTop, viewWidth, viewHeight + paddingTop);
    }

    public void setTagColor(@ColorInt int tagColor) {
        this.tagColor = tagColor;
    }

    public void setTagRadius(int tagRadius) {
        this.tagRadius = tagRadius;
    }

    public void setTagMargin(int tagMargin) {
        this.tagMargin = tagMargin;
    }

    /**
     * Copies the list, so later changes to the caller's list are not seen; null clears all tags.
     */
    public void setTags(List<Tag> tags) {
        if (tags != null) {
            this.tags = new ArrayList<>(tags.size());
            this.tags.addAll(tags);
        } else {
            this.tags = null;
        }

        if (laidOut) {
            layoutTags();
            invalidate();
        } else {
            stylePending = true;
        }
    }

    public List<Tag> getTags() {
        // Callers get a read-only view, or an empty list when no tags are set.
        return tags != null ? Collections.unmodifiableList(tags) : Collections.<Tag>emptyList();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        tagClickListener = listener;
    }

    @Override
    public boolean hasOverlappingRendering() {
        // Returning false lets the platform apply alpha to this view without an offscreen layer.
        return false;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // An unchanged size keeps the existing layout. The first real size differs from 0x0, so
        // laidOut is set then.
        if (w == oldw && h == oldh) {
            return;
        }

        laidOut = true;
        viewWidth = w;
        viewHeight = h;
        paddingLeft = getPaddingLeft();
        paddingRight = getPaddingRight();

        // Tags are placed from viewWidth and the gradient spans the padded width, so both must be
        // rebuilt whenever the size changes.
        layoutTags();
        updateGradient();

        // Only join and cap are applied here; stroke width and style are set on each draw in
        // drawBar.
        if (stylePending) {
            barPaint.setStrokeJoin(roundCorner ? Paint.Join.ROUND : Paint.Join.MITER);
            barPaint.setStrokeCap(roundCorner ? Paint.Cap.ROUND : Paint.Cap.SQUARE);
            invalidate();
            stylePending = false;
        }
    }

    public void setTouchArea(float touchPadding) {
        this.touchPadding = touchPadding;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean add = false;

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                add = onTouchDown(event);
                break;
            case MotionEvent.ACTION_UP:
                add = onTouchUp(event);
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel without an active drag is ignored, so it cannot fall into the tap path
                // of onTouchUp.
                if (touching) {
                    add = onTouchUp(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                add = onTouchMove(event);
                break;
        }

        // Returning false on down makes the framework stop sending the rest of the gesture to this
        // view.
        return add;
    }

    private boolean onTouchDown(MotionEvent event) {
        if (thumb == null || !isEnabled()) {
            return false;
        }

        float touchPadding = this.touchPadding;
        if (thumbBounds == null) {
            thumbBounds = new RectF();
        }
        // The hit rectangle is the thumb's area at thumbX and the vertical center, grown by
        // touchPadding on all sides.
        thumbBounds.set(thumbX - touchPadding,
                (viewHeight - thumbHeight) / 2f - touchPadding,
                thumbX + thumbWidth + touchPadding,
                (viewHeight + thumbHeight) / 2f + touchPadding);
        if (thumbBounds.contains(event.getX(), event.getY())) {
            touching = true;
            if (seekBarChangeListener != null) {
                seekBarChangeListener.onStartTrackingTouch(this);
            }
        }
        // Claims the gesture whenever the touch is inside the thumb's vertical band, even off the
        // thumb, so the up can become a tap or a tag click.
        return event.getY() < thumbBounds.bottom && event.getY() > thumbBounds.top;
    }

    private boolean onTouchMove(MotionEvent event) {
        if (touching && viewWidth > 0) {
            // Maps x across the padded track, e.g. with paddingLeft 10, paddingRight 0 and width
            // 210, x 110 gives 100/200 = 0.5. Values outside the track are clamped in
            // setProgressInternal.
            setProgressInternal((event.getX() - paddingLeft) / (viewWidth - paddingRight - paddingLeft), true);
            return true;
        }
        return false;
    }

    private boolean onTouchUp(MotionEvent event) {
        boolean add = false;
        // An up after a drag only ends tracking; taps are handled in the else branch.
        if (touching) {
            touching = false;
            if (seekBarChangeListener != null) {
                seekBarChangeListener.onStopTrackingTouch(CustomSeekBar.this);
            }
            add = true;
        } else {
            final float x = event.getX();
            final float y = event.getY();
            boolean consumed = false;
            // The first tag whose hit square contains the point wins and suppresses the tap seek.
            if (tags != null && tagClickListener != null) {
                int i = 0;
                while (i < tags.size()) {
                    Tag tag = tags.get(i);
                    if (tag.contains(x, y)) {
                        tagClickListener.onTagClick(tag);
                        consumed = true;
                        break;
                    }
                    i++;
                }
            }
            // A tap jumps the progress only inside the thumb's vertical band and between the
            // paddings, using the same mapping as a drag.
            if (!consumed && isEnabled() &&
                    y >= (viewHeight - thumbHeight) / 2f - touchPadding &&
                    y <= (viewHeight + thumbHeight) / 2f + touchPadding &&
                    x >= paddingLeft && x <= viewWidth - paddingRight) {
                setProgressInternal((x - paddingLeft) / (viewWidth - paddingLeft - paddingRight), true);
            }
        }
        // Returns true only when a drag ended; a tap or tag click still acts but reports false.
        return add;
    }

    public void setTagVisibility(boolean visibility){
        if(tagVisible == visibility)
            return;
        tagVisible = visibility;
        invalidate();
    }

    public void setThumbVisibility(boolean visibility){
        if(thumbVisible == visibility)
            return;
        thumbVisible = visibility;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // The order sets stacking: track first, then tags over it, then the thumb on top.
        drawBar(canvas);
        if(tagVisible)
            drawTags(canvas);
        if(thumbVisible)
            drawThumb(canvas);
    }

    private void drawBar(Canvas canvas) {
        barPaint.setStrokeWidth(barHeight);
        // The style is reset on each draw because drawTags leaves the shared paint in FILL.
        barPaint.setStyle(Paint.Style.STROKE);
        int centerY = viewHeight / 2;

        barPaint.setColor(backgroundColor);
        canvas.drawLine(paddingLeft, centerY, viewWidth - paddingRight, centerY, barPaint);

        barPaint.setColor(secondProgressColor);
        // The secondary fill is drawn before the main fill, so the main fill covers the part they
        // share.
        canvas.drawLine(paddingLeft, centerY, (viewWidth - paddingLeft - paddingRight) * secondaryProgress + paddingLeft, centerY, barPaint);

        if((gradientStartColor != gradientEndColor)) {
            // Scales the gradient horizontally by progress about x = 0 so its colors follow the
            // filled length. With zero padding and progress 0.5, the full start-to-end range fits
            // in the first half of the track.
            gradientMatrix.setScale(progress, 1f);
            gradient.setLocalMatrix(gradientMatrix);
            // Full alpha, so the previous solid color's alpha does not fade the shader output.
            barPaint.setAlpha(0xFF);
            barPaint.setShader(gradient);
        }else{
            barPaint.setColor(progressColor);
        }
        canvas.drawLine(paddingLeft, centerY, (viewWidth - paddingLeft - paddingRight) * progress + paddingLeft, centerY, barPaint);
        // Cleared so that tags drawn next with this paint use their plain color.
        barPaint.setShader(null);
    }

    private void drawTags(Canvas canvas) {
        if (tags != null) {
            barPaint.setColor(tagColor);
            barPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < tags.size(); i++) {
                tags.get(i).draw(this, canvas, barPaint);
            }
        }
    }

    private void drawThumb(Canvas canvas) {
        if (thumb != null) {
            // Centers the thumb on the progress point, e.g. width 200, no padding, a 20 px thumb
            // and progress 1 give 190.
            thumbX = paddingLeft + (viewWidth - paddingLeft - paddingRight) * progress - thumbWidth / 2f;
            // Rounds and clamps so the thumb stays inside the view; in that example, 190 is
            // clamped to 200 - 0 - 20 = 180.
            int thumbLeft = Math.min(Math.max((int) (thumbX + 0.5d), 0), viewWidth - paddingRight - thumbWidth);
            int thumbTop = (viewHeight - thumbHeight) / 2;
            int thumbRight = thumbLeft + thumbWidth;
            int thumbBottom = thumbTop + thumbHeight;

            thumb.setBounds(thumbLeft, thumbTop, thumbRight, thumbBottom);

            thumb.draw(canvas);
        }
    }

    private void layoutTags() {
        if (tags != null) {
            for (int i = 0; i < tags.size(); i++) {
                Tag tag = tags.get(i);
                // Uses the full view width, not the padded track, and the vertical center.
                tag.layout(this, viewWidth * tag.getPosition(), viewHeight * 0.5f);
            }
        }
    }

    private void updateGradient() {
        if ((gradientStartColor != gradientEndColor)) {
            // Built in view coordinates starting at paddingLeft; CLAMP repeats the end colors
            // beyond the range. drawBar later adds a scale to the local matrix.
            gradient = new LinearGradient(paddingLeft,
                    0, viewWidth - paddingLeft - paddingRight, 0, gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);
            // The matrix is kept and reset rather than recreated, because drawBar reuses it on
            // each draw.
            if (gradientMatrix == null) {
                gradientMatrix = new Matrix();
            } else {
                gradientMatrix.reset();
            }
            gradient.setLocalMatrix(gradientMatrix);
        }
    }

    private final Drawable.Callback drawableCallback = new Drawable.Callback() {

        @Override
        public void invalidateDrawable(Drawable d) {
            Rect rect = d.getBounds();
            invalidate(rect.left, rect.top, rect.right, rect.bottom);
        }

        @Override
        public void scheduleDrawable(Drawable d, Runnable what, long when) {
            // Drawables give an absolute uptime, while postDelayed needs a delay from now.
            long timeUntilTask = when - SystemClock.uptimeMillis();
            postDelayed(what, timeUntilTask);
        }

        @Override
        public void unscheduleDrawable(Drawable d, Runnable what) {
            removeCallbacks(what);
        }
    };


    /**
     * Marker at a fractional position of the view width, carrying caller data that is handed back
     * on clicks.
     */
    public static class Tag {
        private float position;
        private Object data;

        private float centerX;
        private float centerY;

        private RectF bounds;

        public Tag(float position, Object data) {
            this.position = position;
            this.data = data;
        }

        public Object getData() {
            return data;
        }

        public float getPosition() {
            return position;
        }

        /** The tag's center on the x axis, as placed by the last layout. */
        public float getPositionX() {
            return centerX;
        }

        private void layout(CustomSeekBar view,  float x, float y) {
            // Keeps the whole circle plus its margin inside the view, e.g. radius 4, margin 2 and
            // width 100 turn x 2 into 6 and x 99 into 94.
            float tagCenterX = Math.min(Math.max(x, view.tagRadius + view.tagMargin),
                    view.viewWidth - view.tagRadius - view.tagMargin);
            centerX = tagCenterX;
            centerY = y;

            // Touch area around the tag center
            final float r = DisplayUtils.DP_15;

            if (bounds == null) {
                bounds = new RectF();
            }
            // The hit square is 2 * DP_15 wide around the center, cut at the left and top edges of
            // the view.
            bounds.set(
                    Math.max(0, tagCenterX - r), Math.max(0, y - r),
                    tagCenterX + r, y + r);
        }

        private void draw(CustomSeekBar view, Canvas canvas, Paint paint) {
            canvas.drawCircle(centerX, centerY, view.tagRadius, paint);
        }

        private boolean contains(float x, float y) {
            return bounds != null && bounds.contains(x, y);
        }
    }

    public interface OnProgressChangeListener {

        /**
         * Called on every programmatic or user change; fromUser is true for drags, taps and
         * accessibility scrolls.
         */
        void onProgressChanged(CustomSeekBar seekBar, float progress, boolean fromUser);

        /**
         * Start and stop bracket a drag that began on the thumb; a tap sends only
         * onProgressChanged.
         */
        void onStartTrackingTouch(CustomSeekBar seekBar);

        void onStopTrackingTouch(CustomSeekBar seekBar);
    }

    public interface OnTagClickListener {
        void onTagClick(Tag tag);
    }
}
