/*
 * Shows a ring of image views that the user turns, by dragging or by tapping a neighbouring item,
 * to choose one resource image. setResources builds 6 or 10 slot views, and layoutItems places
 * them on a circle around the container's pivot. Turning rotates the whole container with
 * setRotation. The top slot counts as selected: getTopIndex derives it from the rotation,
 * notifySelection enlarges and lifts it, and updateItemImages reassigns drawables around it so the
 * resource sequence continues as the ring turns. Each gesture ends in autoRotate2, which animates
 * to a whole slot and reports the top resource index to the SelectListener.
 */
package com.tencent.radio.ugc.record.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import zalrenix.Logger3;
import zalrenix.DisplayUtils;
import zalrenix.ResourceUtils;

/**
 * 旋转选择控件
 */
public class RotateSelectView extends FrameLayout {
    private static final String LOG_TAG = "RotateSelectView";
    /**
     * A touch counts as a tap only while movement on both axes stays under this many pixels;
     * hitRadius is the half-width of the square around a slot centre that a tap must land in.
     */
    private static final int clickSlop = DisplayUtils.DP_10;
    private static final int hitRadius = DisplayUtils.dpToPx(40.0F);

    public interface SelectListener {
        void onItemSelected(int resIndex);
    }

    /**
     * One slot of the ring; resIndex is the position of its drawable in the resource array, or -1
     * while it has none.
     */
    public class RotateItem {
        private boolean selected = false;
        int resIndex = -1;
        View view;
        float centerX;
        float centerY;
        float angle;
        float zoom;
        float width;
        float height;

        /**
         * Only a real change starts the 200 ms scale animation between 1 and zoom; each frame
         * turns the scale into a 0-to-1 progress, so at zoom 1.5 a scale of 1.25 lifts the item by
         * half of liftHeight.
         */
        void setSelected(boolean selected) {
            if (this.selected != selected) {
                this.selected = selected;

                view.clearAnimation();

                ValueAnimator va;
                if (selected) {
                    va = ValueAnimator.ofFloat(1f, zoom);
                } else {
                    va = ValueAnimator.ofFloat(zoom, 1f);
                }

                va.setDuration(200);
                va.addUpdateListener((animation) -> {
                    Float val = (Float) animation.getAnimatedValue();
                    if (val != null) {
                        view.setScaleX(val);
                        view.setScaleY(val);
                        float percent = (val - 1f) / (zoom - 1f);
                        updatePosition(percent);
                    }
                });

                va.start();
            }
        }

        private void updatePosition(float percent) {
            // angle + 90 recovers the slot's placement angle from layoutItems, so the offset runs
            // along the line from the pivot to the slot, and the negative margins shift the view
            // outward, away from the pivot.
            double rad = Math.PI * (angle + 90f) / 180;
            double distance = liftHeight * percent;
            int offX = roundToInt(distance * Math.cos(rad));
            int offY = roundToInt(distance * Math.sin(rad));

            FrameLayout.LayoutParams params = (LayoutParams) view.getLayoutParams();
            if (params != null) {
                params.topMargin = -offY;
                params.leftMargin = -offX;
                view.setLayoutParams(params);
            }
        }
    }

    // viewport & ringsParams
    private int viewWidth;
    private int viewHeight;
    private double radius;
    /**
     * Fraction of half the smaller view side used as ring radius; read only in layoutItems, so a
     * change shows on the next layout.
     */
    private float objectPosPercent = 0.7f;
    /**
     * The pivot is both the centre the container rotates about and the centre of the ring.
     */
    private float pivotXPercent;
    private float pivotYPercent;
    private float itemWidth;
    private float itemHeight;
    private float zoomScalar = 1.5f;

    // resources
    private Drawable[] drawables;
    private RotateItem[] items;
    private double angleStep; // in radian

    /**
     * Index requested through setSelectedIndex before any layout; applied and reset to -1 at the
     * end of layoutItems.
     */
    private int pendingIndex = -1;
    private SelectListener selectListener;

    // velocity pixel distance multiplier
    private float resistance = 0.5f;

    // touch event handling temporary variables
    private float downX;
    private float downY;
    private long downTime;

    // animation
    private boolean animating;
    /**
     * Also the slot that sits at the top at zero rotation: slot 1 (at 90°) of 6, slot 2 of 10.
     */
    private int ringMode; // 1 means 3, 2 means 5
    /**
     * Unrotated centres of the slots above the pivot, from left to right; used for tap hit tests
     * and null until the first layout.
     */
    private PointF[] itemCenters;

    /**
     * Distance in pixels the selected item moves outward at full zoom.
     */
    private float liftHeight;
    /**
     * Container rotation at which the current drag or animation started; rotateTo adds its offset
     * to this.
     */
    private float baseRotation = 0;
    /**
     * Offset at which item images were last refreshed.
     */
    private float lastRotation = 0;

    public RotateSelectView(Context context) {
        super(context);
        initView();
    }

    public RotateSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setObjectPosInPercent(float objectPosPercent) {
        this.objectPosPercent = objectPosPercent;
    }

    /**
     * Before the first size change only the fractions are stored; afterwards the pivot moves and
     * the items are placed again around it.
     */
    public void setPivotPercent(float pivotX, float pivotY) {
        this.pivotXPercent = pivotX;
        this.pivotYPercent = pivotY;

        if (viewWidth != 0 || viewHeight != 0) {
            setPivotX(viewWidth * pivotX);
            setPivotY(viewHeight * pivotY);
            layoutItems(viewWidth, viewHeight);
        }
    }

    /**
     * Degrees of rotation per pixel of horizontal drag: at 0.5 a 100 px drag turns the ring 50°.
     */
    public void setResistanceOfRotating(float resistance) {
        this.resistance = resistance;
    }

    /**
     * Resizes existing item views; their positions use the item size only when layoutItems next
     * runs.
     */
    public void setItemSize(float width, float height) {
        this.itemWidth = width;
        this.itemHeight = height;

        if (items != null) {
            for (RotateItem e : items) {
                e.width = width;
                e.height = height;
                e.view.setLayoutParams(createLayoutParams(width, height));
            }
        }
    }

    public void setZoomScalar(float zoomScalar) {
        this.zoomScalar = zoomScalar;

        if (items != null) {
            for (RotateItem e : items) {
                e.zoom = zoomScalar;
            }
        }
    }

    public void setLiftHeight(float liftHeight) {
        this.liftHeight = liftHeight;
    }

    public void setResources(int[] resArray) {
        // Null or empty input is only logged and leaves the current ring as it is.
        if (resArray == null || resArray.length == 0) {
            Logger3.error(LOG_TAG, "resArray can not be null");
            return;
        }

        this.removeAllViews();

        final int resLength = resArray.length;
        drawables = new Drawable[resLength];

        for (int i = 0; i < resLength; i++) {
            drawables[i] = ResourceUtils.getDrawable2(resArray[i]);
        }

        int itemNumber;
        // 4 or 5 resources give 6 slots and 6 to 10 give 10; other counts throw, after the old
        // views were removed and the drawables replaced.
        if (resLength > 10) {
            throw new IllegalStateException("can not support more than 10 element now!");
        } else if (resLength >= 6) {
            itemNumber = 10;
            ringMode = 2;
        } else if (resLength >= 4) {
            itemNumber = 6;
            ringMode = 1;
        } else {
            throw new IllegalStateException("resArray is less than 4, not enough to make animation!");
        }

        // For example 10 slots give a step of 36°, held in radians.
        angleStep = 2 * Math.PI / itemNumber;
        items = new RotateItem[itemNumber];
        for (int i = 0; i < itemNumber; i++) {
            RotateItem item = new RotateItem();
            item.view = new View(getContext());
            item.zoom = zoomScalar;

            if (itemWidth > 0 && itemHeight > 0) {
                item.view.setLayoutParams(createLayoutParams(itemWidth, itemHeight));
            }

            // Only the first resLength slots get an image here; the rest keep -1 until
            // updateItemImages fills those near the top.
            if (i < resLength) {
                item.resIndex = i % resLength;
                item.view.setBackgroundDrawable(drawables[item.resIndex]);
            }

            items[i] = item;
            this.addView(item.view);
        }

        updateItemImages();

        // If the size is already known the new items are placed now; otherwise onSizeChanged does
        // it.
        if (viewWidth != 0 || viewHeight != 0) {
            layoutItems(viewWidth, viewHeight);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = w;
        viewHeight = h;

        setPivotX(viewWidth * pivotXPercent);
        setPivotY(viewHeight * pivotYPercent);
        layoutItems(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While an animation runs or no items exist, touches are consumed but ignored.
        if (animating || isEmpty(items)) {
            return true;
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                downTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                float posX = event.getRawX();
                float moveX = posX - downX;

                // Uses the distance from the touch-down point, so each move sets the rotation
                // relative to baseRotation rather than adding to the last move.
                rotateTo(moveX * resistance);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                posX = event.getRawX();
                moveX = posX - downX;

                final float moveY = event.getRawY() - downY;
                // Movement under clickSlop on both axes is a tap; anything else is a drag that
                // settles onto a slot.
                if (Math.abs(moveY) < clickSlop && Math.abs(moveX) < clickSlop) {
                    // click case

                    float touchX = event.getRawX();
                    // The raw Y is shifted by the screen height minus half the measured height to
                    // compare it with itemCenters; X is compared raw.
                    float touchY = event.getRawY() - (DisplayUtils.getScreenHeight() - getMeasuredHeight() / 2);
                    int lessHalf = itemCenters.length;

                    //查找触点附近命中的元素
                    for (int i = 0; i < lessHalf; i++) {
                        final PointF point = itemCenters[i];
                        if (Math.abs(touchX - point.x) < hitRadius
                                && Math.abs(touchY - point.y) < hitRadius) {
                            // Taps on slots left of the middle give a negative step count, the
                            // middle 0 and the right a positive one: with 6 slots, slots 0, 1, 2
                            // give -1, 0, 1, turning the tapped slot to the top.
                            boolean isLeft = i >= lessHalf / 2;
                            long now = System.currentTimeMillis();
                            float speed = Math.abs(moveX) / (now - downTime);
                            autoRotate2(isLeft, speed, i - lessHalf / 2);
                            break;
                        }
                    }
                } else {
                    long now = System.currentTimeMillis();
                    float speed = Math.abs(moveX) / (now - downTime);
                    // Drag direction and speed in pixels per millisecond decide which slot the
                    // ring settles on.
                    autoRotate2(moveX > 0, speed, 0);
                }
                break;
        }

        return true;
    }

    /**
     * index is a resource index; since neighbouring slots hold consecutive indices, the difference
     * from the current one is the number of slots to turn, e.g. from 1 to 3 turns two slots.
     */
    public void setSelectedIndex(int index) {
        if (itemCenters == null) {
            pendingIndex = index;
        } else {
            int curIndex = getSelectedIndex();
            autoRotate2(index >= curIndex, 0f, index - curIndex);
        }
    }

    public int getSelectedIndex() {
        int top = getTopIndex();
        return items[top].resIndex;
    }

    /**
     * Counts how many slot steps the container is rotated and goes back that many slots from
     * ringMode: with 10 slots of 36°, 72° puts slot 0 at the top and 324° puts slot 3 there.
     */
    private int getTopIndex() {
        final float step = 360f / items.length;

        float rot = getRotation();
        if (rot < 0) {
            rot += 360;
        }

        return wrapIndexSub(ringMode, roundToInt(rot / step), items.length);
    }

    private void initView() {
        setWillNotDraw(false);
        this.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        this.setFocusable(true);
    }

    /**
     * Slot i sits at angle step/2 + i·step from the left, at a radius of min(w/2,
     * h/2)·objectPosPercent, e.g. 210 px for a 1080×600 view at 0.7; each view is centred there
     * and tilted by its angle minus 90° so its top faces outward.
     */
    private void layoutItems(int w, int h) {
        if (isEmpty(items)) {
            return;
        }
        radius = Math.min(w / 2, h / 2) * objectPosPercent;
        double radian = angleStep / 2;
        int itemNumber = items.length;

        itemCenters = new PointF[itemNumber / 2];

        for (int i = 0; i < itemNumber; i++) {
            RotateItem item = items[i];

            item.centerX = roundToInt(getPivotX() - radius * Math.cos(radian));
            item.centerY = roundToInt(getPivotY() - radius * Math.sin(radian));

            View v = item.view;
            v.setX(item.centerX - itemWidth / 2.0f);
            v.setY(item.centerY - itemHeight / 2.0f);
            item.angle = (float) (-(90 - 180 * radian / Math.PI));
            v.setRotation(item.angle);

            radian += angleStep;

            if (i < itemCenters.length) {
                PointF pf = new PointF();
                pf.set(item.centerX, item.centerY);
                itemCenters[i] = pf;
            }
        }

        // Marks the current top slot selected without calling the listener.
        notifySelection(false);

        if (pendingIndex >= 0) {
            setSelectedIndex(pendingIndex);
            pendingIndex = -1;
        }
    }

    /**
     * Walks n/2 − 1 slots each way from the top, giving resource indices that count down leftward
     * and up rightward, wrapping over the resources; the slot opposite the top is untouched.
     * Example: 6 slots, 4 resources, top slot 1 holding 1: slots 0 and 5 get 0 and 3, slots 2 and
     * 3 get 2 and 3.
     */
    private void updateItemImages() {
        int topIndex = getTopIndex();
        final int all = items.length;
        final int half = all / 2 - 1;

        if (half <= 0) {
            return;
        }

        // update left items
        int imageIndex = items[topIndex].resIndex;
        int index = topIndex;
        for (int i = 0; i < half; i++) {
            index = wrapIndexSub(index, 1, all);
            imageIndex = wrapIndexSub(imageIndex, 1, drawables.length);

            RotateItem item = items[index];
            // Backgrounds are reset only where the index changed.
            if (item.resIndex != imageIndex) {
                item.view.setBackgroundDrawable(drawables[imageIndex]);
                item.resIndex = imageIndex;
            }
        }

        // update right items
        imageIndex = items[topIndex].resIndex;
        index = topIndex;
        for (int i = 0; i < half; i++) {
            index = wrapIndexAdd(index, 1, all);
            imageIndex = wrapIndexAdd(imageIndex, 1, drawables.length);

            RotateItem item = items[index];
            if (item.resIndex != imageIndex) {
                item.view.setBackgroundDrawable(drawables[imageIndex]);
                item.resIndex = imageIndex;
            }
        }
    }

    /**
     * degree is an offset from baseRotation; images refresh only once it has moved 5° or more
     * since the last refresh.
     */
    private void rotateTo(float degree) {
        setRotation(baseRotation + degree);

        // minimum rotating distance to refresh images
        if (Math.abs(degree - lastRotation) >= 5) {
            lastRotation = degree;
            updateItemImages();
        }
    }

    /**
     * Only the top slot is selected and the others deselected; the listener gets its resource
     * index only when notify is true.
     */
    private void notifySelection(boolean notify) {
        int topIndex = getTopIndex();
        View topView = items[topIndex].view;
        for (RotateItem e : items) {
            boolean selected = e.view == topView;
            e.setSelected(selected);

            if (selected && selectListener != null && notify) {
                selectListener.onItemSelected(e.resIndex);
            }
        }
    }

    /**
     * 按照转过的步骤数移动.
     * @param act 速度较快时为true向上取整，否则向下取整
     * @param speed 滑动速度
     * @param raw 前移或后移的步骤数
     */
    private void autoRotate2(boolean act, float speed, int raw) {
        // The float remainder keeps the sign, so a negative rotation needs one more 360 to land in
        // [0, 360).
        baseRotation = getRotation();
        baseRotation %= 360.0f;
        if (baseRotation < 0) {
            baseRotation += 360.0f;
        }

        final float step = 360f / items.length;
        // Already on a slot with no steps requested: only the selection is reported.
        if (baseRotation % step == 0 && raw == 0) {
            notifySelection(true);
            return;
        }

        float destRotation;
        // With 60° slots, a start of 75° and raw 0: above 0.8 px/ms act rounds up to 120° or down
        // to 60°; slower gestures take the nearest, 60°. raw moves the target that many slots the
        // other way: raw −1 from 60° gives 120°.
        if (speed > 0.8) {
            if (act) {
                destRotation = step * (float) Math.ceil(baseRotation / step - raw);
            } else {
                destRotation = step * (float) Math.floor(baseRotation / step - raw);
            }
        } else {
            // round to target rotation
            destRotation = step * Math.round(baseRotation / step - raw);
        }

        final float destOffset = destRotation - baseRotation;
        ValueAnimator va = ValueAnimator.ofFloat(0, destOffset);
        va.setInterpolator(new AccelerateInterpolator());
        // 120 ms plus 60 ms for each requested slot.
        va.setDuration(120 + 60 * Math.abs(raw));
        // The animated value is an offset from baseRotation, applied through rotateTo.
        va.addUpdateListener((animation) -> {
            Float delta = (Float) animation.getAnimatedValue();
            if (delta != null) {
                rotateTo(delta);
            }
        });
        va.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The end rotation becomes the base for the next drag before images and the
                // listener are updated.
                baseRotation = getRotation();
                animating = false;
                updateItemImages();
                notifySelection(true);

                Logger3.debug("RotateSelectView", "after autoRotate() getSelectedIndex() is " + getSelectedIndex() + " ; getRotation is" + getRotation());
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        va.start();
    }

    /**
     * i minus sub, brought into [0, max) for i already in that range: sub is reduced modulo max
     * first, so the difference lies between −max and 2·max; (2, 9, 10) gives −7 + 10 = 3.
     */
    private static int wrapIndexSub(int i, int sub, int max) {
        sub = i - sub % max;
        if (sub < 0) {
            return sub + max;
        } else if (sub >= max) {
            return sub % max;
        } else {
            return sub;
        }
    }

    /**
     * The same in the other direction: (8, 3, 10) gives 11 % 10 = 1.
     */
    private static int wrapIndexAdd(int i, int add, int max) {
        add = i + add % max;
        if (add < 0) {
            return add + max;
        } else if (add >= max) {
            return add % max;
        } else {
            return add;
        }
    }

    private static boolean isEmpty(Object[] objects) {
        return objects == null || objects.length == 0;
    }

    /**
     * Adds 0.5 and truncates: 2.5 gives 3, while negatives move toward zero, so −1.2 gives 0.
     */
    private static int roundToInt(double n) {
        return (int) (n + 0.5);
    }

    private static int roundToInt(float n) {
        return (int) (n + 0.5f);
    }

    private static FrameLayout.LayoutParams createLayoutParams(float w, float h) {
        return new FrameLayout.LayoutParams(roundToInt(w), roundToInt(h));
    }
}
