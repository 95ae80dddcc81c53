/*
 * Shows adapter items as an overlapping vertical wheel: each child is laid out with a negative
 * margin, then drawn scaled, faded, darkened and shifted by its distance from the view's center. A
 * finger drag turns into a new listTop through setScrollOffset and requestLayout. onLayout then
 * recycles children that left the screen, fills gaps from the adapter and places every child
 * relative to listTop plus firstItemOffset. On release, a fast drag flings through WheelScroller
 * and a slow drag or tap selects an item and scrolls it to the center. The scroller's callbacks
 * feed back into the same setScrollOffset path.
 */
package com.tencent.radio.miniradio.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Adapter;
import android.widget.AdapterView;

import androidx.core.view.ViewConfigurationCompat;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

import zalrenix.AppContext;
import zalrenix.Logger3;
import zalrenix.WheelScroller;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.LinkedList;

public class WheelListView extends AdapterView<Adapter>
{
    final static String TAG = "WheelListView";

    private static final int TOUCH_STATE_CLICK = 1;
    private static final int TOUCH_STATE_MOVE = 2;

    /**
     * Drives fling and snap animations and reports their progress through gestureListener.
     */
    private WheelScroller scroller; // 滚动器
    /**
     * 0 means no gesture, TOUCH_STATE_CLICK means the finger is still inside the 10-pixel box
     * around the down point, and TOUCH_STATE_MOVE means it has left it.
     */
    private int touchState = 0; // 触屏状态，是滚动或点击
    private DataSetObserver dataSetObserver;
    private Adapter adapter; //数据适配器
    /**
     * listTop as it was when the gesture began; drag and scroll offsets are added to it.
     */
    private int baseOffset; // 列表基点偏移量
    private int listTop; // 列表顶部到控件顶部距离，即topView的顶部位置
    private int firstItemOffset; // 当前第一项之前的项的总高（firstPosition之前的所有项）
    private int lastPosition; // 当前最后一个item对应的position（View在内存中）
    private int firstPosition; // 当前第一个item对应的position（View在内存中）
    private final LinkedList<View> recycleBin = new LinkedList<>(); // View回收站
    private int downY, downX; // 触摸按下时的坐标
    private int lastY = 0, scrollDistance; // 最近一次触摸的坐标，滚动距离
    /**
     * moving is true only while the finger is moving, so scroller-driven offsets are not reported
     * to scrollListener; flinging marks a fling whose end should select the center item.
     */
    private boolean moving, flinging;
    private Rect hitRect; // 触点碰撞区域，用于计算点击的是哪个View
    private int baseIndex; // 列表中index基础值
    /**
     * Rewritten by getChildDrawingOrder on each draw, so click and hit logic use the middle child
     * of the last draw.
     */
    private int centerIndex = 2; // 中央View的索引值

    OnScrollListener scrollListener; // 滚动事件监听器
    OnActionUpListener actionUpListener; // 触摸事件监听器
    private boolean enabledFlag = true; // 是否接收事件
    private boolean scrolling;
    private boolean dragging;
    private int pressY;
    /**
     * Paging touch slop, used only to set the dragging flag; click and move detection use the
     * fixed 10-pixel box in isTouchMoved.
     */
    private int touchSlop;
    private int activePointerId;
    private VelocityTracker velocityTracker;
    /**
     * Three times the platform minimum fling velocity; a slower release snaps instead of flinging.
     */
    private int flingThreshold;
    private int maxFlingVelocity;
    private int moveCount;

    // 手势监听器
    WheelScroller.ScrollingListener gestureListener  = new WheelScroller.ScrollingListener() {
        @Override
        public void onStarted() {
            scrolling = true;
        }

        @Override
        public void onScroll(int distanceY) {
            scrolling = true;
            applyScroll(distanceY);
        }

        @Override
        public void onJustify() {
            Log.i(TAG, "onJustify() fling " + flinging);
            if (flinging) {
                clickCenterItem();
            }
            flinging = false;
        }

        @Override
        public void onFinished() {
            if (scrolling) {
                scrolling = false;
            }
            scrollDistance = 0;
            invalidate();
        }

        @Override
        public void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (!scrolling) {
                flinging = true;
            }
        }
    };

    public WheelListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setChildrenDrawingOrderEnabled(true);
        scroller = new WheelScroller(getContext(), gestureListener);

        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(configuration);
        flingThreshold = configuration.getScaledMinimumFlingVelocity() * 3;
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setIndex(int index) {
        // The first laid-out position is two before index, shifted to the middle of the int range
        // so positions can go both ways. For example, index 5 gives 1073741823 + 3 = 1073741826.
        // The value only takes effect on the next resetLayoutState.
        baseIndex = ((Integer.MAX_VALUE / 2) + index - 2);
    }

    // 恢复布局状态
    private void resetLayoutState()
    {
        baseOffset = 0;
        // The position where the first child's slot starts when the list has not scrolled; see
        // getListTop.
        listTop = getListTop();
        firstItemOffset = 0;
        firstPosition = baseIndex;
        // onLayout sets lastPosition to firstPosition - 1 before filling an empty list, so this
        // value is replaced.
        lastPosition = 0;
        scrollDistance = 0;
    }

    // 获取列表顶部到控件顶部的距离
    private int getListTop()
    {
        // The offset is a quarter of the item height with its sign flipped, the same as
        // getItemMargin, so each item step is half an item height. For example, with height 200
        // the offset is -50, the step is 100, and the result is getHeight()/2 - (300 - 50) =
        // getHeight()/2 - 250.
        int height = AppContext.get().getResources().getDimensionPixelSize(R.dimen.radio_mini_item_height);
        int offset = (int)( (float)height * -0.5f / (float)2);
        return this.getHeight() / 2 - ((height + offset * 2) * 3 + offset);
    }

    // 数据变化监听器
    class AdapterDataObserver extends DataSetObserver
    {
        @Override
        public void onChanged() {
            super.onChanged();
            // Removing all children makes the next onLayout rebuild the list from listTop and
            // firstPosition; removed views are not put into recycleBin.
            resetLayoutState();
            removeAllViewsInLayout();
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
        }
    }

    // 设置适配器
    @Override
    public void setAdapter(Adapter adapter)
    {
        // The adapter is used without a null check, so a non-null adapter is expected. The old
        // observer is unregistered first so the old adapter no longer triggers relayout.
        if (this.adapter != null && dataSetObserver != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        dataSetObserver = new AdapterDataObserver();
        this.adapter.registerDataSetObserver(dataSetObserver);
        removeAllViewsInLayout();
        requestLayout();
    }

    // 获取adapter
    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setSelection(int position)
    {
        // Both values are found by hit-testing the center point. Every position step moves the
        // list by half a child height, the size of one item slot. For example, height 200, center
        // position 10 and target 8 give offset 200 and a 400 ms scroll of -200. If no child covers
        // the center, the scroll is 0.
        int centerIndex = getIndexAt(getCenterX(), getCenterY());
        int offset = 0;
        int index = getChildIndexAt(getCenterX(), getCenterY());
        if (index != -1) {
            offset = getChildAt(index).getHeight() * (centerIndex - position) / 2;
        }
        scroller.scroll(-offset, 400);
    }

    // 获取所选Index
    private int getIndexAt(int x, int y)
    {
        int result = 0;
        int index = getChildIndexAt(x, y);
        if (index != -1) {
            int pos = index;
            // Items overlap, and the hit test returns the upper child. The next child wins when
            // the point lies below its top and the hit child is above the center index. Returns 0
            // when nothing is hit.
            View child = getChildAt(index + 1);
            if (child != null) {
                float ty = child.getTop();
                if ((int) ty < y && index < centerIndex) {
                    pos++;
                }
            }
            result =  pos + firstPosition;
        }
        return result;
    }

    @Override
    public View getSelectedView()
    {
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // While disabled, every event is dropped before children or this view see it. setEnabled
        // below only sets this flag.
        return enabledFlag ? super.dispatchTouchEvent(ev) : false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        boolean intercept = false;
        // While the scroller runs, every event is taken from the children so a running animation
        // is not interrupted by child clicks.
        if (scrolling) {
            intercept = true;
        } else {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    recordTouchDown(ev);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Intercepts once the finger leaves the 10-pixel box, which also switches
                    // touchState to TOUCH_STATE_MOVE.
                    intercept = isTouchMoved(ev);
                    break;
                default:
                    clearTouchState();
                    break;
            }
        }
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        boolean ret = true;
        // Events are consumed but ignored with no children or during an animation.
        if (getChildCount() == 0 || scrolling) {
            return ret;
        }
        ensureVelocityTracker();
        velocityTracker.addMovement(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                recordTouchDown(ev);
                moveCount = 0;
                dragging = getChildCount() != 0;
                if (dragging) {
                    pressY = (int) ev.getY();
                    activePointerId = ev.getPointerId(0);
                } else {
                    return false;
                }
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                moving = true;
                if (touchState == TOUCH_STATE_CLICK) {
                    isTouchMoved(ev);
                }
                if (touchState == TOUCH_STATE_MOVE) {
                    lastY = (int) ev.getY();
                    // The list follows half the finger distance from the down point, added to
                    // baseOffset in setScrollOffset.
                    setScrollOffset(((int) ev.getY() - downY) / 2);
                }
                moveCount++;

                int pointerIndex = ev.findPointerIndex(activePointerId);
                if (pointerIndex == -1) {
                    break;
                }
                float y = ev.getY(pointerIndex);
                int deltaY = (int)(pressY - y);
                if (!dragging && Math.abs(deltaY) > touchSlop) {
                    dragging = true;
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                moving = false;
                // A short tap (fewer than two moves) to the right of the first child's height,
                // measured from the left edge, is handed to actionUpListener. Returning false
                // skips item clicking and flinging.
                if (downX > getLeft() + getChildAt(0).getHeight() && moveCount < 2) {
                    if (actionUpListener != null) {
                        actionUpListener.onActionUp(ev);
                    }
                    return false;
                }
                if (touchState == TOUCH_STATE_CLICK) {
                    clickItemAt((int)ev.getX(), (int)ev.getY());
                }
                if (touchState == TOUCH_STATE_MOVE) {
                    final VelocityTracker velocityTracker = this.velocityTracker;
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    try {
                        // Velocity is in pixels per second, capped at maxFlingVelocity and halved.
                        // A bad pointer id makes getYVelocity throw
                        // ArrayIndexOutOfBoundsException, which is handled by snapping.
                        final int initialVelocity = (int) velocityTracker.getYVelocity(activePointerId) / 2;
                        if (getChildCount() > 0) {
                            if (Math.abs(initialVelocity) > flingThreshold) {
                                postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // baseOffset is reset to the current listTop before the
                                        // fling, because scroller distances are added to it in
                                        // applyScroll.
                                        baseOffset = getItemTop(getChildAt(0)) - firstItemOffset;
                                        fling(-initialVelocity);
                                    }
                                }, 0);
                            } else {
                                postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        // Refreshes baseOffset from the current layout before
                                        // snapping, so the snap scroll starts from where the drag
                                        // left the list.
                                        recordTouchDown(ev);
                                        clickCenterItem();
                                    }
                                }, 5);
                            }
                        }
                    } catch (ArrayIndexOutOfBoundsException e) {
                        Logger3.e(TAG, "onTouchEvent() " + e.getMessage());
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                recordTouchDown(ev);
                                clickCenterItem();
                            }
                        }, 5);
                    }
                    // Ends the drag and returns the VelocityTracker to the pool. The next
                    // ACTION_DOWN obtains a new one in ensureVelocityTracker.
                    activePointerId = -1;
                    releaseDrag();
                }
                clearTouchState();
                break;
            }
        }
        return ret;
    }

    private int getCenterX()
    {
        return getWidth() / 2;
    }

    private int getCenterY()
    {
        return getHeight() / 2;
    }

    private int getChildCenterOffset()
    {
        View centerView = getChildAt(centerIndex);
        int top = centerView.getTop();
        int centerY = top + centerView.getHeight() / 2;
        return getCenterY() - centerY;
    }

    private void ensureVelocityTracker()
    {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    private void releaseDrag()
    {
        dragging = false;
        recycleVelocityTracker();
    }

    private void recycleVelocityTracker()
    {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    public void fling(int velocity)
    {
        if (getChildCount() > 0) {
            flinging = true;
            int finalY = computeFlingTarget(velocity);
            scroller.fling(finalY, velocity);
            invalidate();
        }
    }

    private int computeFlingTarget(int velocity)
    {
        int flag = velocity < 0 ? -1 : 1;
        int offset = Math.min(Math.abs(velocity * 4), maxFlingVelocity) * 2 / maxFlingVelocity
                * getChildAt(0).getHeight() / 2 * flag - getChildCenterOffset();
        if (velocity > 0 && offset == getChildCenterOffset()) {
            offset += getChildAt(0).getHeight() / 4;
        }
        return offset;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        if (getChildCount() == 0) {
            // Makes fillBottom's first increment land on firstPosition.
            lastPosition = firstPosition - 1;
            fillBottom(listTop, 0);
        } else {
            // How far children must move from their current slots to match listTop plus
            // firstItemOffset. Recycling and filling use it to predict on-screen positions before
            // layoutChildren moves them.
            int offset = listTop + firstItemOffset - getItemTop(getChildAt(0));
            recycleOffscreenViews(offset);
            fillViews(offset);
        }
        layoutChildren();
        invalidate();
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime)
    {
        int top = child.getTop();
        int centerX = child.getWidth() / 2;
        int centerY = child.getHeight() / 2;
        float offsetY = getHeight() / 2f - (top + centerY);
        // The item layout must contain fm_cover and content_layout views, and the cover must have
        // a drawable, because both are used without checks.
        float scale = getItemScale(child);

        AsyncImageView iv = (AsyncImageView)child.findViewById(R.id.fm_cover);
        View contentLayout = child.findViewById(R.id.content_layout);
        // Only items with scale above 0.9 are visible: scale 1 gives alpha 1, 0.95 gives 0.5, and
        // 0.9 or less gives 0.
        float alpha = 10f * scale - 9f;
        alpha = alpha > 0 ? alpha : 0;
        // The darkening rises as items leave the center. For example, scale 0.8 gives 0.26, drawn
        // as black at alpha 66 over the cover with SRC_OVER.
        float grayscale = 0.9f - scale * scale;
        grayscale = grayscale > 0 ? grayscale : 0;

        AlphaAnimation animation;
        // Below Honeycomb View.setAlpha does not exist, so a zero-length AlphaAnimation holds the
        // alpha instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            animation = new AlphaAnimation(alpha, alpha);
            animation.setDuration(0);
            animation.setFillAfter(false);

            contentLayout.startAnimation(animation);
        }
        else {
            contentLayout.setAlpha(alpha);
        }

        iv.getDrawable().setColorFilter(Color.argb((int)(grayscale * 255f), 0, 0, 0), PorterDuff.Mode.SRC_OVER);
        canvas.save();

        float percentage = Math.max(-0.6f, Math.min(offsetY / getHeight(), 0.6f));
        // This equals 5 * childHeight * p³, pushing items away from the center more the further
        // they are. For example, view height 1000, child height 200 and offsetY 300 give p 0.3 and
        // a 27-pixel shift.
        percentage = percentage * ((float)child.getHeight() * percentage * percentage) * 5.0f;
        canvas.translate(0, top + percentage);

        // The center child is drawn last and sits above the center, so its lower part is clipped
        // to let the overlapping next item show. The clip bottom shrinks as offsetY grows but
        // never goes below scaleUp. The clip is set before scaling, in the child's unscaled
        // coordinates.
        if (child == getChildAt(centerIndex) && offsetY > 0) {
            View secondView = getChildAt(centerIndex + 1);
            float scaleUp = (2f - getItemScale(secondView));
            scaleUp = (child.getHeight() / 2f) * scaleUp - percentage;
            float factor = (1f - Math.min(offsetY * 1f / scaleUp * 2f, 1f)) * 0.1f + 1f;
            float rectBottom = (float)child.getHeight() * factor - offsetY * 2;
            rectBottom = rectBottom > scaleUp ? rectBottom : scaleUp;
            canvas.clipRect(0f, 0f, child.getWidth(), rectBottom);
        }
        canvas.scale(scale, scale, centerX, centerY);
        child.draw(canvas);

        canvas.restore();
        // Returning false reports that no further invalidation is requested from this draw.
        return false;
    }

    private float getItemScale(View view)
    {
        int top = view.getTop();
        int centerY = view.getHeight() / 2;
        float viewHeight = (float)getHeight() / 2f;
        // The child's middle as a fraction of half the view height from the center. Scale is 1 at
        // the center and (1.8 - 1) / 1.8 ≈ 0.44 at the top or bottom edge.
        float delta = (top + centerY - viewHeight) / viewHeight;
        float offset = 1.8f - Math.abs(delta);
        return offset / 1.8f;
    }

    private void recordTouchDown(MotionEvent ev)
    {
        downX = (int)ev.getX();
        downY = (int)ev.getY();
        lastY = downY;
        // Equals the listTop of the last layout, because the first child's slot sits at listTop +
        // firstItemOffset. With no children getItemTop returns 0.
        baseOffset = getItemTop(getChildAt(0)) - firstItemOffset;
        touchState = TOUCH_STATE_CLICK;
    }

    private void clearTouchState()
    {
        touchState = 0;
    }

    private void setScrollOffset(int offset)
    {
        if (scrollListener != null && moving) {
            // The offset in item steps, since one step is half a child height. For example, an
            // offset of 150 with height 200 reports 1.5.
            float range = (float) (offset * 2) / (float) getChildAt(0).getHeight();
            scrollListener.onScrolled(range);
        }
        listTop = baseOffset + offset;
        requestLayout();
    }

    private boolean isTouchMoved(MotionEvent ev)
    {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        boolean ret = false;
        // Fixed 10-pixel box on each side, inclusive. Once it is left, touchState stays
        // TOUCH_STATE_MOVE until clearTouchState.
        if (!(x >= downX - 10 && x <= downX + 10 && y >= downY - 10 && y <= downY + 10)) {
            touchState = TOUCH_STATE_MOVE;
            ret = true;
        }
        return ret;
    }

    private int getChildIndexAt(int x, int y) {
        if (hitRect == null) {
            hitRect = new Rect();
        }
        // Returns the first child in index order whose hit rect holds the point, so with
        // overlapping items the upper one is found; callers then check the next child.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.getHitRect(hitRect);
            if (hitRect.contains(x, y)) {
                return i;
            }
        }
        return -1;
    }

    private void clickCenterItem()
    {
        int index = getChildIndexAt(getCenterX(), getCenterY());
        if (index != -1) {
            View child = getChildAt(index);
            int position = index;
            View nextChild = getChildAt(index + 1);
            if (nextChild != null) {
                float ty = nextChild.getTop();
                // The next child is chosen when the center point lies more than a quarter of its
                // height below its top. The index is turned into an adapter position before
                // performItemClick.
                if (getCenterY() - (int) ty > nextChild.getHeight() / 4) {
                    child = nextChild;
                    position++;
                }
            }

            position = firstPosition + position;
            performItemClick(child, position, adapter.getItemId(position));
            smoothCenterView(child, 500);
        }
    }

    private void clickItemAt(int x, int y) {
        int index = getChildIndexAt(x, y);
        if (index != -1) {
            View child = getChildAt(index);
            int position = index;
            View nextChild = getChildAt(index + 1);
            if (nextChild != null) {
                float ty = nextChild.getTop();
                // The lower child is taken when the tap lies below its top and the hit child is
                // above the center index, matching getIndexAt.
                if ((int) ty < y && position < centerIndex) {
                    position++;
                    child = nextChild;
                }
            }

            position = firstPosition + position;
            performItemClick(child, position, adapter.getItemId(position));
            smoothCenterView(child, 500);
        }
    }

    private void smoothCenterView(View view, int delay) {
        if (view != null) {
            int top = view.getTop();
            int centerY = view.getHeight() / 2;
            int offset = getHeight() / 2 - (top + centerY);
            // The delay argument is passed to scroller.scroll as its second argument, the same
            // slot setSelection fills with 400.
            scroller.scroll(-offset, delay);
        }
    }

    private void recycleOffscreenViews(int offset)
    {
        int count = getChildCount();
        // Top children are removed while their slot, shifted by offset, ends above 0. The loop is
        // skipped once the adapter's last item is laid out, and at least one child is always kept.
        // firstItemOffset grows by each removed slot so the others keep their place.
        if (lastPosition != adapter.getCount() - 1 && count > 1) {
            View topView = getChildAt(0);
            while (topView != null && getItemBottom(topView) + offset < 0) {
                count--;
                removeViewInLayout(topView);
                recycleBin.addLast(topView);
                firstPosition++;
                firstItemOffset += getItemHeight(topView);
                if (count > 1) {
                    topView = getChildAt(0);
                } else {
                    topView = null;
                }
            }
        }

        // Bottom children are removed while their slot starts below the view, except when position
        // 0 is laid out. Removed views go to recycleBin for getCachedView.
        if (firstPosition != 0 && count > 1) {
            View bottomView = getChildAt(count - 1);
            while (bottomView != null && getItemTop(bottomView) + offset > getHeight()) {
                count--;
                removeViewInLayout(bottomView);
                recycleBin.addLast(bottomView);
                lastPosition--;
                if (count > 1) {
                    bottomView = getChildAt(count - 1);
                } else {
                    bottomView = null;
                }
            }
        }
    }

    private void fillViews(int offset)
    {
        // The bottom is filled first, from the last slot's end, then the top, from the first
        // slot's start. Both use offset to compare against the view bounds.
        fillBottom(getItemBottom(getChildAt(getChildCount() - 1)), offset);
        fillTop(getItemTop(getChildAt(0)), offset);
    }

    private void fillBottom(int top, int offset)
    {
        final int bottom = getHeight();
        final int itemCount = adapter.getCount();
        // Slots are appended until the shifted top reaches the view bottom or the adapter runs
        // out.
        while(top + offset < bottom && lastPosition < itemCount - 1) {
            lastPosition++;
            View bottomView = adapter.getView(lastPosition, getCachedView(), this);
            attachView(bottomView, 0);
            top += getItemHeight(bottomView);
        }
    }

    private void fillTop(int bottom, int offset)
    {
        // Each slot added on top lowers firstItemOffset, so the existing first child keeps its
        // place when layoutChildren starts from listTop + firstItemOffset.
        while(bottom + offset > 0 && firstPosition > 0) {
            firstPosition--;
            View topView = adapter.getView(firstPosition, getCachedView(), this);
            attachView(topView, 1);
            int topViewHeight = getItemHeight(topView);
            bottom -= topViewHeight;
            firstItemOffset -= topViewHeight;
        }
    }

    private void attachView(View view, int direction)
    {
        if (view != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
            }

            // Direction 1 puts the view first, for fillTop; any other value puts it last, for
            // fillBottom.
            int index = direction == 1 ? 0 : -1;
            view.setDrawingCacheEnabled(true);
            addViewInLayout(view, index, layoutParams, true);

            float scale = 1.0f;
            // Exact width equal to this view's width. Height spec 0 is UNSPECIFIED, so the child
            // measures to its natural height.
            int childViewWidthSpec = (int)((float) this.getWidth() * scale) | MeasureSpec.EXACTLY;
            int childViewHeightSpec = 0;
            view.measure(childViewWidthSpec, childViewHeightSpec);
        }
    }

    private void layoutChildren()
    {
        int top = listTop;
        int clientLeft = 0;
        int childopt = firstItemOffset;
        int childTop = top + childopt;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            int offset = getItemMargin(child);
            int itemTop = childTop + offset;
            child.layout(clientLeft, itemTop, clientLeft + childWidth, itemTop + childHeight);
            // Each child starts at its slot plus a negative margin and the slot advances by height
            // plus twice the margin. For example, with height 200 the margin is -50 and the step
            // is 100, so neighbors overlap by 100 pixels.
            childTop += offset * 2 + childHeight;
        }
    }

    private View getCachedView()
    {
        // Views are reused first in, first out; null lets the adapter create a new view.
        return recycleBin.size() != 0 ? recycleBin.removeFirst() : null;
    }

    // 每一项间隔偏移量
    private int getItemMargin(View view)
    {
        int top = view.getMeasuredHeight();
        // A quarter of the measured height with its sign flipped, truncated toward zero; for
        // example, 200 gives -50 and 201 gives -50.
        float offset = (float) top * -0.5f / (float) 2;
        return (int) offset;
    }

    private int getItemTop(View view)
    {
        return view == null ? 0 : view.getTop() - getItemMargin(view);
    }

    private int getItemBottom(View view) {
        return view.getBottom() + getItemMargin(view);
    }

    private int getItemHeight(View view)
    {
        return view != null ? view.getMeasuredHeight() + getItemMargin(view) * 2 : 0;
    }

    private void applyScroll(int distanceY)
    {
        scrollDistance += distanceY;
        setScrollOffset(scrollDistance);
    }

    @Override
    protected void setChildrenDrawingOrderEnabled(boolean enabled)
    {
        super.setChildrenDrawingOrderEnabled(enabled);
    }

    @SuppressFBWarnings
    @Override
    protected int getChildDrawingOrder(int childCount, int i)
    {
        int index = i;
        if (childCount % 2 == 1) {
            // The middle child is drawn last, with the rest drawn from the edges inward. For
            // example, 5 children are drawn in order 0, 1, 4, 3, 2 and 4 children in order 0, 3,
            // 2, 1. This also updates centerIndex.
            centerIndex = (childCount - 1) / 2;
            if (i >= (childCount - 1) / 2) {
                index = (childCount - 1) + (childCount - 1) / 2 - i;
            }
        } else {
            centerIndex = (childCount - 1) / 2;
            if (i >= (childCount - 1) / 2) {
                index = (childCount - 1) + (childCount - 1) / 2 - i;
            }
        }

        return index;
    }

    public void setOnScrollistListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    public void setOnActionUpListener(OnActionUpListener listener) {
        actionUpListener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the flag read by dispatchTouchEvent changes; the enabled state inherited from View
        // does not.
        this.enabledFlag = enabled;
    }

    public interface OnScrollListener
    {
        /**
         * Receives the drag offset in item steps, as computed in setScrollOffset.
         */
        void onScrolled(float percentage);
    }

    public interface OnActionUpListener
    {
        /**
         * Receives the release event of a short tap on the right part of the list, as detected in
         * onTouchEvent.
         */
        void onActionUp(MotionEvent ev);
    }
}
