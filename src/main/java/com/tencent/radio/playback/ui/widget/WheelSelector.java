/*
 * Circular selector: items sit around a dial at fixed angles, and dragging rotates the dial's
 * angle within [baseAngle - angleRange, baseAngle]. Touch events are turned into angles about the
 * view centre by angleOf; onDrag adds the change to angle, and the listener receives the
 * fractional index (baseAngle - angle) / itemAngle. On release, a tap on an item's bounds or a
 * snap from getTargetAngle hands a target angle to ScrollAnimator, which steps angle and
 * invalidates every frame. View size, dial bounds and radius are captured once on the first draw,
 * and each item caches its position and rebuilds its hit bounds when drawn.
 */
package com.tencent.radio.playback.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import zalrenix.DisplayUtils;

public class WheelSelector extends View
{
    public static interface OnSelectListener
    {
        /**
         * index may be fractional; userGesture is false only when the call comes from
         * setCurrentIndex.
         */
        public void onSelect(double index, boolean userGesture);
    }

    class WheelItem
    {
        /**
         * Radians, 0 pointing right and growing counterclockwise on screen, because draw subtracts
         * the sine from the centre y.
         */
        public double angle;
        public String text;
        /**
         * Tap rectangle rebuilt on each draw; it stays null until the item is first drawn, and
         * hitItem skips null bounds.
         */
        public RectF bounds;

        WheelSelector owner;

        // fields after layout
        private int x = -1;
        /**
         * Pixel positions start at -1 and are computed on the first draw, then reused.
         */
        private int y = -1;
        private int textX = -1;
        private int textY = -1;

        /**
         * Cached text width; 0 means not yet measured.
         */
        private float textWidth;

        public void draw(Canvas canvas)
        {
            // draw dot
            if (x < 0 || y < 0)
            {
                // Dot radius lies a fifth of the way from the wheel radius to half the view width;
                // e.g. viewWidth 600 and wheelRadius 208 give 208 + 92/5 = 226.4.
                float avgRadius = (float)(owner.wheelRadius + (owner.viewWidth / 2 - owner.wheelRadius) / 5.0);
                x = owner.viewWidth / 2 + (int)(avgRadius * Math.cos(angle));
                y = owner.viewHeight / 2 - (int)(avgRadius * Math.sin(angle));
            }
            owner.paint.setStyle(Paint.Style.FILL);
            owner.paint.setColor(owner.dotColor);
            canvas.drawCircle(x, y, owner.density * 2, owner.paint);

            // draw text
            if (textX < 0 || textY < 0)
            {
                // Labels sit halfway out, e.g. 208 + 92/2 = 254 for the same sizes.
                float avgRadius = (float)(owner.wheelRadius + (owner.viewWidth / 2 - owner.wheelRadius) / 2.0);
                textX = owner.viewWidth / 2 + (int)(avgRadius * Math.cos(angle));
                textY = owner.viewHeight / 2 - (int)(avgRadius * Math.sin(angle));
            }
            owner.paint.setColor(owner.textColor);
            owner.paint.setTextSize(owner.textSize);
            Paint.FontMetrics fm = owner.paint.getFontMetrics();
            // The width is measured with the text size in effect at first measure and cached after
            // that.
            float textWidth = measureTextWidth();

            // offset some px if text y coordinate equals to wheel's mid point
            if (textY == owner.viewHeight / 2)
            {
                // A label level with the centre is pushed down half a text size; this happens
                // once, since textY no longer equals the centre afterwards.
                textY += (int)owner.textSize / 2;
            }

            // A 30 dp margin around the text enlarges the tap target.
            float gestureMargin = 30 * owner.density;
            // Labels on the left are right-aligned to textX, centred ones are centred, and
            // right-side ones are left-aligned, so text always extends away from the wheel.
            if (textX < owner.viewWidth / 2)
            {
                canvas.drawText(text, textX - textWidth, textY + fm.top - fm.ascent, owner.paint);
                bounds = new RectF(textX - textWidth - gestureMargin, textY - gestureMargin,
                        textX + gestureMargin, textY + owner.textSize + gestureMargin);
            }
            else if (textX == owner.viewWidth / 2)
            {
                canvas.drawText(text, textX - textWidth / 2, textY + fm.top - fm.ascent, owner.paint);
                bounds = new RectF(textX - textWidth / 2 - gestureMargin, textY - gestureMargin,
                        textX + textWidth / 2 + gestureMargin, textY + owner.textSize + gestureMargin);
            }
            else
            {
                canvas.drawText(text, textX, textY + fm.top - fm.ascent, owner.paint);
                bounds = new RectF(textX - gestureMargin, textY - gestureMargin,
                        textX + textWidth + gestureMargin, textY + owner.textSize + gestureMargin);
            }
        }

        private float measureTextWidth()
        {
            if (textWidth == 0.0f)
            {
                textWidth = owner.paint.measureText(text);
            }
            return textWidth;
        }
    }

    interface ScrollDriver
    {
        public void animateTo(double targetAngle);
        public void cancel();
    }

    static class ScrollAnimator implements ScrollDriver
    {
        private Interpolator interpolator;
        private ValueAnimator valueAnimator;
        private double targetAngle;
        /**
         * Held weakly so a running animator does not keep the view reachable; every use re-fetches
         * it and does nothing when it is gone.
         */
        private WeakReference<WheelSelector> selectorRef;

        public ScrollAnimator(WheelSelector selector)
        {
            interpolator = new AccelerateDecelerateInterpolator();
            selectorRef = new WeakReference<>(selector);
        }

        public WheelSelector getSelector()
        {
            return selectorRef != null ? selectorRef.get() : null;
        }

        @Override
        public void animateTo(double targetAngle)
        {
            final WheelSelector selector = getSelector();
            if (selector != null)
            {
                // Stops any earlier animation so that two animators never write angle at once.
                cancel();
                this.targetAngle = targetAngle;

                valueAnimator = ValueAnimator.ofFloat((float)selector.angle, (float)targetAngle);
                // 300 ms per radian of travel, capped at 300 ms; e.g. 0.5 rad takes 150 ms.
                valueAnimator.setDuration(Math.min(300, (long)(300 * Math.abs(selector.angle - this.targetAngle))));
                valueAnimator.setRepeatCount(0);
                valueAnimator.setInterpolator(interpolator);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        WheelSelector selector = getSelector();
                        if (selector != null) {
                            selector.angle = (float) animation.getAnimatedValue();
                            // The select callback fires only once the animated value is within
                            // 1e-6 of the target and a listener is set; cancelling then stops
                            // further updates.
                            if (Math.abs(selector.angle - ScrollAnimator.this.targetAngle) < 0.000001 && selector.selectListener != null) {
                                animation.cancel();
                                selector.selectListener.onSelect(selector.getCurrentIndex(), true);
                            }
                            selector.invalidate();
                        }
                    }
                });
                valueAnimator.start();
            }
        }

        @Override
        public void cancel()
        {
            if (valueAnimator != null)
            {
                valueAnimator.cancel();
            }
        }
    }

    private static final int knobRadius = DisplayUtils.KNOB_RADIUS;

    private Paint paint;

    private boolean layoutDone = false;
    private ArrayList<WheelItem> items = new ArrayList<WheelItem>();
    private RectF dialBounds;

    private int dotColor;
    private int textColor;
    private int padding;

    /**
     * Half the dial's width in pixels, set by ensureLayout.
     */
    private double wheelRadius;

    /**
     * Previous pointer position during a drag; -1 means no drag is in progress.
     */
    private float downX;
    private float downY;
    /**
     * Position at ACTION_DOWN, used on ACTION_UP to tell a tap from a drag.
     */
    private float startX;
    private float startY;
    /**
     * Current rotation in radians; lower values mean a higher index.
     */
    private double angle;
    private double baseAngle;
    private double angleRange;
    /**
     * Angular gap in radians between neighbouring items.
     */
    private double itemAngle;

    private float textSize;

    private int viewWidth;
    private int viewHeight;
    private float density;

    private volatile OnSelectListener selectListener;

    private ScrollDriver scroller = new ScrollAnimator(this);

    public WheelSelector(Context context)
    {
        super(context);
        init();
    }

    public WheelSelector(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public void setTextColor(int textColor)
    {
        this.textColor = textColor;
    }

    public void setTextSize(float textSize)
    {
        this.textSize = textSize;
    }

    public void setOnSelectListener(OnSelectListener listener)
    {
        this.selectListener = listener;
    }

    /**
     * 返回当前已选定数据项的index
     */
    public double getCurrentIndex()
    {
        // e.g. baseAngle π/2, itemAngle π/6 and angle π/6 give (π/3)/(π/6) = 2.
        return (baseAngle - angle) / itemAngle;
    }

    public void setCurrentIndex(double index)
    {
        if (items.size() == 0)
        {
            throw new RuntimeException("No valid data to select, have you forgotten to call setData() first?");
        }
        if (index < 0 || index >= items.size())
        {
            throw new IndexOutOfBoundsException("setCurrentIndex()'s index is out of data bounds.");
        }

        // Inverse of getCurrentIndex; the dial jumps without animating.
        angle = baseAngle - itemAngle * index;
        if (selectListener != null)
        {
            selectListener.onSelect(index, false);
        }
        invalidate();
    }

    private void init()
    {
        downX = -1;
        downY = -1;

        paint = new Paint();
        paint.setAntiAlias(true);
        density = getResources().getDisplayMetrics().density;
        // Padding of 46 dp on each side of the dial.
        padding = Math.round(46 * density);

        setTextSize(15 * density);
        textColor = Color.BLACK;
        dotColor = Color.LTGRAY;
    }

    /**
     * Takes the vector from the touch point to the centre and returns the touch point's
     * counterclockwise angle about the centre in (-π, π], with 0 to the right and π/2 straight up,
     * as WheelItem uses. For example, a touch directly right of centre gives x<0, y=0, atan 0, +π
     * = π, and π − π = 0.
     */
    private double angleOf(float x, float y)
    {
        double angle;
        if (x != 0)
        {
            angle = Math.atan(y / x);
        }
        else
        {
            if (y > 0)
            {
                angle = Math.PI / 2;
            }
            else
            {
                angle = -Math.PI / 2;
            }
        }

        // real angle at certain x by adding some PI elements
        if (x < 0)
        {
            // After these branches, angle is the polar angle of (x, y) in [0, 2π).
            angle += Math.PI;
        }
        else if (y < 0)
        {
            angle = 2 * Math.PI - Math.abs(angle);
        }
        return Math.PI - angle;
    }

    private void stopAnimation()
    {
        scroller.cancel();
    }

    private void animateTo(double angle)
    {
        scroller.animateTo(angle);
    }

    private void onDrag(float x, float y)
    {
        // A drag stops any snap animation in progress.
        stopAnimation();

        float widthHalf = viewWidth / 2.0f;
        float heightHalf = viewHeight / 2.0f;
        float refX = widthHalf - x;
        float refY = heightHalf - y;
        float prevX = widthHalf - downX;
        float prevY = heightHalf - downY;

        float err = (float)angleOf(refX, refY) - (float)angleOf(prevX, prevY);
        // Steps larger than π/4 are dropped. This covers crossing the ±π seam, where a small move
        // shows up as nearly 2π: going from 3.1 to -3.1 gives an err of -6.2, which is ignored.
        if (Math.abs(err) > Math.PI / 4)
        {
            return;
        }

        angle += err;
        // Clamps angle to [baseAngle - angleRange, baseAngle].
        if (angle > baseAngle)
        {
            angle = baseAngle;
        }
        else if (angle < baseAngle - angleRange)
        {
            angle = baseAngle - angleRange;
        }

        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        float x = event.getX();
        float y = event.getY();
        boolean itemSelected = false;

        switch (event.getActionMasked())
        {
        case MotionEvent.ACTION_DOWN:
            startX = x;
            startY = y;

            scroller.cancel();
            // Runs only if an earlier gesture left downX and downY set; they are normally -1 here.
            if (downX >= 0 && downY >= 0)
            {
                onDrag(x, y);
                if (selectListener != null)
                {
                    // Reports only while angle has not gone past baseAngle - angleRange +
                    // itemAngle, i.e. for indexes up to angleRange/itemAngle - 1.
                    if (angle >= baseAngle - (angleRange - itemAngle))
                    {
                        selectListener.onSelect(getCurrentIndex(), true);
                    }
                }
            }
            break;

        case MotionEvent.ACTION_UP:
            float gestureTolerance = 5 * density;
            // A release within 5 dp of the down point on both axes counts as a tap.
            if (Math.abs(y - startY) < gestureTolerance && Math.abs(x - startX) < gestureTolerance)
            {
                itemSelected = hitItem(x, y);
            }

            // Snapping runs only when no item was tapped and the angle lies beyond the reporting
            // limit used while dragging.
            if (!itemSelected && angle < baseAngle - (angleRange - itemAngle))
            {
                animateTo(getTargetAngle());
            }

            downX = -1;
            downY = -1;
            break;

        case MotionEvent.ACTION_MOVE:
            if (downX >= 0 && downY >= 0)
            {
                onDrag(x, y);
                if (selectListener != null)
                {
                    if (angle >= baseAngle - (angleRange - itemAngle))
                    {
                        selectListener.onSelect(getCurrentIndex(), true);
                    }
                }
            }

            // update x and y
            downX = x;
            // Stored after onDrag so the next move is measured from this one; the first move after
            // a down only records its position.
            downY = y;
            break;

        case MotionEvent.ACTION_CANCEL:
            downX = -1;
            downY = -1;
            break;

        default:
            // nothing to do with it
            break;
        }

        // Consumes every event so the view keeps receiving the whole gesture.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        // Must run first because the drawing methods use viewWidth, viewHeight and dialBounds.
        ensureLayout();

        drawDial(canvas);
        drawItems(canvas);

        super.onDraw(canvas);
    }

    private boolean hitItem(float x, float y)
    {
        boolean hit = false;
        for (int i = 0; i < items.size(); i++)
        {
            WheelItem item = items.get(i);
            if (contains(x, y, item.bounds))
            {
                // animate to that angle
                animateTo(baseAngle - i * itemAngle);
                hit = true;
                break;
            }
        }

        return hit;
    }

    private boolean contains(float x, float y, RectF bounds)
    {
        return bounds != null && x >= bounds.left && x <= bounds.right && y >= bounds.top && y <= bounds.bottom;
    }

    private void drawDial(Canvas canvas)
    {
        canvas.save();
        // Canvas rotation is clockwise for positive degrees, so negating it turns the knob
        // counterclockwise with angle.
        canvas.rotate(-(float) Math.toDegrees(angle), viewWidth / 2.0f, viewHeight / 2.0f);

        // background
        paint.setColor(0x19ffffff);
        canvas.drawOval(dialBounds, paint);

        // dot
        paint.setColor(0xffdbb76c);
        // The knob is drawn 15 dp inside the dial's right edge, at angle 0 before rotation, and
        // the rotation carries it round.
        canvas.drawCircle(dialBounds.right - DisplayUtils.dpToPx(15.0f), (dialBounds.top + dialBounds.bottom) / 2.0f, knobRadius, paint);

        // Restoring keeps the item labels unrotated.
        canvas.restore();
    }

    private void drawItems(Canvas canvas)
    {
        for (WheelItem item : items)
        {
            item.draw(canvas);
        }
    }

    private void ensureLayout()
    {
        if (!layoutDone)
        {
            layoutDone = true;

            viewWidth = getMeasuredWidth();
            viewHeight = getMeasuredHeight();

            dialBounds = new RectF(padding, padding, viewWidth - padding, viewHeight - padding);
            // Integer division, e.g. viewWidth 600 and padding 92 give (600 - 184) / 2 = 208.
            wheelRadius = (viewWidth - padding * 2) / 2;
        }
    }

    // angle of the closest item
    private double getTargetAngle()
    {
        // Walks the multiples of itemAngle up to angleRange until one reaches err = baseAngle -
        // angle, then picks whichever bracketing multiple is nearer. Past the last multiple, it
        // chooses between that multiple and angleRange. Example: itemAngle 0.5, angleRange 2 and
        // err 1.3 walk to the pair 1.0 and 1.5, whose midpoint is 1.25; 1.3 is not below it, so
        // the result is baseAngle - 1.5.
        double itemAngle = this.itemAngle;
        double left = 0;
        double err = baseAngle - angle;

        // [0, angleRange]
        while (itemAngle <= angleRange)
        {
            if (err <= itemAngle)
            {
                if (!(err < (left + itemAngle) / 2))
                {
                    left = itemAngle;
                }
                break;
            }

            left = itemAngle;
            itemAngle += this.itemAngle;
        }
        // Reached only if the loop ran out without breaking; e.g. angleRange 2.2 and err 2.15
        // leave left at 2.0, and 2.15 ≥ 2.1 selects angleRange.
        if (itemAngle > angleRange)
        {
            left = (err < (left + angleRange) / 2) ? left : angleRange;
        }

        // return the angle
        return baseAngle - left;
    }
}
