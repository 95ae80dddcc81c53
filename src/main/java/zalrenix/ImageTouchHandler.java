/*
 * Turns raw touch events on a TransformImageView into dragging, pinch zoom, single tap, double tap
 * and long press, then ends a drag with either a fling or a bounce back inside the set bounds.
 * onTouch routes each action to the onDown, onMove, onUp, onPointerDown and onPointerUp steps.
 * These share the tap flags, gestureState and the saved down and up events across one gesture and
 * into the next. Timed handler messages detect long presses and close the double-tap window. Fling
 * and bounce animations are Runnables that post themselves to the view each frame, and
 * cancelAnimations stops them on the next down.
 */
package zalrenix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Message;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.annotation.NonNull;

import com.tencent.radio.common.widget.pictureflow.TransformImageView;

public class ImageTouchHandler
{
    private GestureCallback gestureCallback;
    private TapListener tapListener;
    private FlingListener flingListener;
    private Rect viewBounds;
    private boolean isPressed;
    private boolean isTapPending;
    private boolean isDoubleTapped;
    private boolean isLongPressed;
    private boolean isTapCandidate;
    private int touchSlop;
    private int touchSlopSquare;
    private int doubleTapSlopSquare;
    private int minFlingVelocity;
    private int maxFlingVelocity;
    private MotionEvent lastDownEvent;
    private MotionEvent lastUpEvent;
    private float lastX;
    private float lastY;
    /**
     * 0 means no drag yet, 1 a one-finger drag past the touch slop, 2 a pinch begun by a second
     * finger; onUp and cancelGesture reset it to 0.
     */
    int gestureState = 0;
    private int mode = 0;//0：拖动后惯性滑动，1：拖动后回弹到边界
    private float pinchStartDistance;//捏合的初始距离
    private float pinchStartScale;//控制图像的初始比例
    private PointF pinchCenter = new PointF();//捏合的中心

    private FlingRunnable flingRunnable;
    private SmoothPanRunnable panRunnable;
    private Interpolator panInterpolator;
    private Scroller scroller;
    private VelocityTracker velocityTracker;

    private static final int LONG_PRESS_TIMEOUT = ViewConfiguration.getLongPressTimeout();
    private static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
    private static final int DOUBLE_TAP_TIMEOUT = ViewConfiguration.getDoubleTapTimeout();
    //移动距离的平方超过该值后不再判定为双击
    private int tapMoveThreshold = 400;

    /**
     * onDown schedules long-press timing only when this is true; it starts false.
     */
    boolean longPressEnabled;
    /**
     * When true, a confirmed double tap also toggles the zoom in onUp.
     */
    boolean doubleTapZoomEnabled = true;

    private static final int MSG_DOUBLE_TAP = 1;
    private static final int MSG_LONG_PRESS = 2;
    private static final int MSG_HANDLE_LONG_PRESS = 3;
    /**
     * MSG_LONG_PRESS leads to onLongPressTimeout. MSG_HANDLE_LONG_PRESS is queued on a down for
     * the double-tap timeout. If no second down removes it first and the finger is up by then,
     * tapListener.onLongPress gets the saved down event. onDown reads its presence in the queue as
     * a recent tap.
     */
    private MessageHandler handler = new MessageHandler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch(msg.what)
            {
                case MSG_LONG_PRESS:
                {
                    onLongPressTimeout();
                }
                break;
                case MSG_HANDLE_LONG_PRESS:
                {
                    if(tapListener != null && !isPressed)
                    {
                        tapListener.onLongPress(lastDownEvent);
                    }
                }
                break;
                default:
                    throw new RuntimeException("Unknown message " + msg);
            }
        }
    };

    public interface FlingListener
    {
        void onFlingStart();

        void onFlingEnd();
    }

    public interface TapListener
    {
        boolean onLongPress(MotionEvent event);

        boolean onDoubleTapConfirmed(MotionEvent event);
    }

    public interface GestureCallback
    {
        boolean onDown(MotionEvent event);

        boolean onUp(MotionEvent event);

        boolean onSingleTap(MotionEvent event);

        boolean onLongPress(MotionEvent event);
    }

    /**
     * Both slops are squared up front, so later checks compare squared distances without a square
     * root.
     */
    public ImageTouchHandler(Context context)
    {
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFlingVelocity = config.getScaledMinimumFlingVelocity();
        maxFlingVelocity = config.getScaledMaximumFlingVelocity();
        scroller = new Scroller(context);
        int doubleTapSlop = config.getScaledDoubleTapSlop();
        this.touchSlopSquare = touchSlop * touchSlop;
        this.doubleTapSlopSquare = doubleTapSlop * doubleTapSlop;
    }

    public ImageTouchHandler(Context context, int mode)
    {
        this(context);
        this.mode = mode;
    }

    /**
     * Distance between the first two pointers; for example, (0,0) and (30,40) give 50. Callers
     * must make sure there are at least two pointers.
     */
    private float getSpan(MotionEvent e)
    {
        float x = e.getX(0) - e.getX(1);
        float y = e.getY(0) - e.getY(1);
        return (float)Math.sqrt(x * x + y * y);
    }

    private void computeCenter(PointF pointF, MotionEvent e)
    {
        if(e.getPointerCount() == 1)
        {
            pointF.set(e.getX(), e.getY());
        }
        else
        {
            pointF.set((e.getX(1) + e.getX(0)) / 2, (e.getY(1) + e.getY(0)) / 2);
        }
    }

    /**
     * 设置容器边界
     *
     * @param bounds 容器边界
     */
    public void setViewBounds(Rect bounds)
    {
        this.viewBounds = bounds;
    }


    /**
     * The scroller always starts at 0,0 and gets a range on one side only: positive velocity
     * allows 0 up to the overhang, negative velocity allows minus the overhang up to 0. For
     * example, an image 1500 wide in a view 1000 wide overhangs by 500, so a leftward fling can
     * travel from 0 to -500.
     */
    public void fling(TransformImageView mImageView, int velocityX, int velocityY)
    {
        // 纵向速度不足而横向速度足够时不fling
        if(Math.abs(velocityY) < minFlingVelocity && Math.abs(velocityX) > minFlingVelocity)
        {
            return;
        }

        RectF mBound = mImageView.getTransformRect();

        if(mBound == null)
        {
            return;
        }

        int maxX = (int)Math.max(0, mBound.width() - mImageView.getWidth());
        int maxY = (int)Math.max(0, mBound.height() - mImageView.getHeight());

        int startX = 0;
        int startY = 0;
        int minX;
        int minY;

        if(velocityX > 0)
        {
            minX = startX;
        }
        else
        {
            minX = -maxX;
            maxX = startX;
        }

        if(velocityY > 0)
        {
            minY = startY;
        }
        else
        {
            minY = -maxY;
            maxY = startY;
        }

        // One runnable is reused; reset zeroes its last position to match the scroller's new 0,0
        // start.
        if(flingRunnable == null)
        {
            flingRunnable = new FlingRunnable(mImageView);
        }
        flingRunnable.reset();
        scroller.fling(startX, startY, velocityX, velocityY,
                minX, maxX,
                minY, maxY);

        mImageView.post(flingRunnable);
        if(flingListener != null)
        {
            flingListener.onFlingStart();
        }
    }

    public void cancelAnimations(TransformImageView imageView)
    {
        // Stopping the scroller makes FlingRunnable see the fling as finished on its next run. A
        // fling still running reports its end here, as the removed runnable no longer will.
        boolean flinging = !scroller.isFinished();
        scroller.forceFinished(true);
        if(flingRunnable != null)
        {
            imageView.removeCallbacks(flingRunnable);
            if(flinging && flingListener != null)
            {
                flingListener.onFlingEnd();
            }
        }
        if(panRunnable != null)
        {
            imageView.removeCallbacks(panRunnable);
        }
    }

    /**
     * Moves the image back so its center lies in an allowed range, over 150 ms. An image wider
     * than the container must keep both edges outside it: a container from 0 to 1000 and a width
     * of 1400 allow centers 300 to 700, so a center at 800 gives dx -100. A narrower image must
     * stay inside; a width of 400 allows 200 to 800. Heights follow the same rule.
     */
    public void animateToBounds(TransformImageView mImageView)
    {
        if(viewBounds == null || mImageView == null)
        {
            return;
        }
        //查看图像是否在容器边界内部
        RectF bounds = mImageView.getTransformRect();
        if(bounds == null)
        {
            return;
        }

        float dx = 0;
        float dy = 0;

        float maxX;
        float minX;
        float centerX;
        float maxY;
        float minY;
        float centerY;

        if(bounds.width() > viewBounds.width())//长图，回弹到边界处
        {
            maxX = viewBounds.left + bounds.width() / 2;
            minX = viewBounds.right - bounds.width() / 2;
        }
        else//短图，回弹到容器内部
        {
            maxX = viewBounds.right - bounds.width() / 2;
            minX = viewBounds.left + bounds.width() / 2;
        }

        if(bounds.height() > viewBounds.height())
        {
            maxY = viewBounds.top + bounds.height() / 2;
            minY = viewBounds.bottom - bounds.height() / 2;
        }
        else
        {
            maxY = viewBounds.bottom - bounds.height() / 2;
            minY = viewBounds.top + bounds.height() / 2;
        }

        //图片中心位置
        centerX = bounds.left + bounds.width() / 2;
        centerY = bounds.top + bounds.height() / 2;

        if(centerX > maxX)
        {
            dx = maxX - centerX;
        }
        else if(centerX <= minX)
        {
            dx = minX - centerX;
        }

        if(centerY > maxY)
        {
            dy = maxY - centerY;
        }
        else if(centerY <= minY)
        {
            dy = minY - centerY;
        }
        if(panRunnable == null)
        {
            panRunnable = new SmoothPanRunnable(mImageView);
        }
        panRunnable.start(dx, dy, 150);
    }

    /**
     * A tracker is obtained lazily for each gesture, and recycleVelocityTracker releases it on up
     * or cancel.
     */
    private void addVelocitySample(MotionEvent e)
    {
        if(velocityTracker == null)
        {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(e);
    }

    private void recycleVelocityTracker()
    {
        if(velocityTracker != null)
        {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Every event is sampled for velocity first, and with no drawable the event is left unhandled.
     * ACTION_MASK strips the pointer index, so downs and ups of additional fingers match whichever
     * finger it was. Moves are ignored once a long press has fired, and a cancel clears state
     * without any callbacks.
     */
    @SuppressLint("InlinedApi")
    public boolean onTouch(TransformImageView imageView, MotionEvent event)
    {
        addVelocitySample(event);

        boolean handled = false;
        if(imageView.getDrawable() == null)
        {
            return handled;
        }
        switch(event.getAction() & MotionEvent.ACTION_MASK)
        {
            case MotionEvent.ACTION_DOWN:
                handled = onDown(imageView, event);
                break;
            case MotionEvent.ACTION_MOVE:
                if(!isLongPressed)
                {
                    handled = onMove(imageView, event);
                }
                break;
            case MotionEvent.ACTION_UP:
                handled = onUp(imageView, event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                handled = onPointerDown(imageView, event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                handled = onPointerUp(imageView, event);
                break;
            case MotionEvent.ACTION_CANCEL:
                cancelGesture();
            default:
                break;
        }
        return handled;
    }

    private boolean onDown(@NonNull TransformImageView imageView, @NonNull MotionEvent event)
    {
        if(tapListener != null)
        {
            // A pending MSG_HANDLE_LONG_PRESS means the previous down was within the double-tap
            // timeout; removing it keeps that earlier tap from also being reported as a long
            // press.
            boolean hadTap = handler.hasMessages(MSG_HANDLE_LONG_PRESS);
            if(hadTap)
            {
                handler.removeMessages(MSG_HANDLE_LONG_PRESS);
            }
            // isDoubleTap reads isTapPending before it is reset below, so it judges how far the
            // previous gesture moved.
            if(lastDownEvent != null && lastUpEvent != null && hadTap
                    && isDoubleTap(lastDownEvent, lastUpEvent, event))
            {
                isDoubleTapped = true;
                tapListener.onDoubleTapConfirmed(event);
            }
            else
            {
                handler.sendEmptyMessageDelayed(MSG_HANDLE_LONG_PRESS, DOUBLE_TAP_TIMEOUT);
            }
        }
        if(lastDownEvent != null)
        {
            lastDownEvent.recycle();
        }
        // The system reuses delivered events, so a copy is kept, and the previous copy is released
        // first.
        lastDownEvent = MotionEvent.obtain(event);
        isTapCandidate = true;
        isTapPending = true;
        isPressed = true;
        isLongPressed = false;
        if(longPressEnabled)
        {
            // The long press fires at an absolute time, in the same uptime base as event times:
            // the tap timeout plus the long-press timeout after the finger went down. Any earlier
            // long press still queued is removed first.
            handler.removeMessages(MSG_LONG_PRESS);
            //长按事件开始
            handler.sendEmptyMessageAtTime(MSG_LONG_PRESS, lastDownEvent.getDownTime() + TAP_TIMEOUT + LONG_PRESS_TIMEOUT);
        }
        if(gestureCallback != null)
        {
            gestureCallback.onDown(event);
        }
        lastX = event.getX();
        lastY = event.getY();
        // A new touch stops any running fling or bounce, so the finger takes over the image.
        cancelAnimations(imageView);
        return true;
    }

    /**
     * The squared distance is measured from lastX and lastY, which stay at the down point until
     * the slop is first exceeded. Crossing the slop moves the anchor and clears tap and long-press
     * state. dx and dy were already taken from the old anchor, so the first drag step covers the
     * whole movement since the down.
     */
    private boolean onMove(@NonNull TransformImageView imageView, @NonNull MotionEvent event)
    {
        float x = event.getX();
        float y = event.getY();
        float dx = x - lastX;
        float dy = y - lastY;
        float adx = 0;
        float ady = 0;
        if(dx < 0)
        {
            adx = -dx;
        }
        else
        {
            adx = dx;
        }
        if(dy < 0)
        {
            ady = -dy;
        }
        else
        {
            ady = dy;
        }
        int distance = (int)((adx) * (adx) + (ady) * (ady));
        if(isTapCandidate)
        {
            if(distance > touchSlopSquare)//认为的直线滑动操作
            {
                lastX = x;
                lastY = y;
                isTapCandidate = false;
                handler.removeMessages(MSG_HANDLE_LONG_PRESS);
                handler.removeMessages(MSG_LONG_PRESS);
            }

            if(isTapPending && distance > tapMoveThreshold)
            {
                isTapPending = false;
            }
        }
        // A drag can start only from state 0, so this check never turns a pinch in state 2 into a
        // drag.
        if(gestureState == 0 && distance > touchSlopSquare)
        {
            gestureState = 1;
        }
        if(gestureState == 1)
        {
            lastX = x;
            lastY = y;
            if(mode == 0)
            {
                imageView.moveBy(dx, dy);
            }
            else
            {
                imageView.panBy(dx, dy);
            }
        }
        else if(gestureState == 2 && event.getPointerCount() == 2)
        {
            // Scale follows the ratio of spans around the fixed starting center: a start span of
            // 200, a current span of 300 and a start scale of 1.5 give 2.25.
            float factor = getSpan(event) / pinchStartDistance;
            imageView.setZoomScale(pinchStartScale * factor, pinchCenter.x, pinchCenter.y);
        }
        return true;
    }

    /**
     * Only the second finger starts a pinch, which records the start span, scale and midpoint and
     * ends any tap or long press.
     */
    private boolean onPointerDown(@NonNull TransformImageView imageView, @NonNull MotionEvent event)
    {
        if(event.getPointerCount() == 2 && imageView.getDrawable() != null)
        {
            gestureState = 2;
            pinchStartDistance = getSpan(event);
            pinchStartScale = imageView.getZoomScale();
            computeCenter(pinchCenter, event);
            isTapCandidate = false;
            isTapPending = false;
            handler.removeMessages(MSG_HANDLE_LONG_PRESS);
            handler.removeMessages(MSG_LONG_PRESS);
        }
        return true;
    }

    /**
     * Branches by priority: a confirmed double tap, then a long press, then a still-valid tap,
     * then a drag. The event is copied first and becomes lastUpEvent for the next double-tap
     * check.
     */
    private boolean onUp(@NonNull TransformImageView imageView, @NonNull MotionEvent event)
    {
        if(gestureCallback != null)
        {
            gestureCallback.onUp(event);
        }
        isPressed = false;

        MotionEvent tmpEvent = MotionEvent.obtain(event);
        if(isDoubleTapped)
        {
            // The listener hears about the double tap again, this time with the up event.
            tapListener.onDoubleTapConfirmed(event);
            if(doubleTapZoomEnabled && imageView.getDrawable() != null)
            {
                // Any scale other than exactly 1 animates back to 1, and exactly 1 animates to 2,
                // both about the view center over 200 ms.
                if(imageView.getZoomScale() > 1 || imageView.getZoomScale() < 1)
                // 在其他比例下双击恢复至1
                {
                    imageView.animateZoomTo(1, imageView.getWidth() / 2.0F, imageView.getHeight() / 2.0F, 200);
                }
                else
                // 在原图级别双击就是放大至2
                {
                    imageView.animateZoomTo(2, imageView.getWidth() / 2.0F, imageView.getHeight() / 2.0F, 200);
                }
            }
        }
        else if(isLongPressed)
        {
            handler.removeMessages(MSG_HANDLE_LONG_PRESS);
            isLongPressed = false;
        }
        else if(isTapCandidate)
        {
            if(gestureCallback != null)
            {
                gestureCallback.onSingleTap(event);
            }
        }
        else if(gestureState == 1)
        {
            if(mode == 0)
            {
                // Velocity comes out in pixels per second, capped at the maximum fling velocity.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);//算出像素/s
                fling(imageView, (int)velocityTracker.getXVelocity(), (int)velocityTracker.getYVelocity());
            }
            else if(mode == 1)
            {
                animateToBounds(imageView);
            }
        }
        // MSG_HANDLE_LONG_PRESS stays queued except after a long press, so the double-tap window
        // stays open past this up.
        if(lastUpEvent != null)
        {
            lastUpEvent.recycle();
        }
        lastUpEvent = tmpEvent;
        isDoubleTapped = false;
        handler.removeMessages(MSG_DOUBLE_TAP);
        handler.removeMessages(MSG_LONG_PRESS);
        gestureState = 0;
        recycleVelocityTracker();
        return true;
    }

    /**
     * During a pointer up the count still includes the finger being lifted, so 2 means going back
     * to one finger. The scale is clamped to the view's limits. gestureState stays 2, so the
     * remaining finger does not drag until it also lifts.
     */
    private boolean onPointerUp(@NonNull TransformImageView imageView, @NonNull MotionEvent event)
    {
        if(event.getPointerCount() == 2 && gestureState == 2)
        {
            //捏合结束后将比例限制在最小和最大比例之间
            if(imageView.getZoomScale() < imageView.getMinZoomScale())
            {
                imageView.animateZoomTo(imageView.getMinZoomScale(), imageView.getWidth() / 2.0F, imageView.getHeight() / 2.0F, 200);
            }
            else if(imageView.getZoomScale() > imageView.getMaxZoomScale())
            {
                imageView.animateZoomTo(imageView.getMaxZoomScale(), imageView.getWidth() / 2.0F, imageView.getHeight() / 2.0F, 200);
            }
        }
        return true;
    }

    /**
     * Drops all pending timers and gesture flags without calling any listener, so the next down
     * starts fresh.
     */
    private void cancelGesture()
    {
        handler.removeMessages(MSG_HANDLE_LONG_PRESS);
        handler.removeMessages(MSG_LONG_PRESS);
        handler.removeMessages(MSG_DOUBLE_TAP);
        // Always cancel double tap handling to ensure it won't be triggered by
        // the up event following cancel
        isDoubleTapped = false;
        //----以下清除多指手势标记位
        isPressed = false;
        isTapCandidate = false;
        isTapPending = false;
        gestureState = 0;
        if(isLongPressed)
        {
            isLongPressed = false;
        }
        recycleVelocityTracker();
    }

    /**
     * All three must hold: the previous gesture stayed within tapMoveThreshold, the gap from its
     * up to this down is within the double-tap timeout, and this down lies inside the double-tap
     * slop of the previous down. Coordinates are truncated to ints. With a squared slop of 10000,
     * downs 60 and 80 apart give exactly 10000, which fails the strict test.
     */
    private boolean isDoubleTap(MotionEvent firstDown, MotionEvent previousUp, MotionEvent currentDown)
    {
        boolean result = false;

        if(isTapPending)
        {
            if(currentDown.getEventTime() - previousUp.getEventTime() <= DOUBLE_TAP_TIMEOUT)
            {
                int deltaX = (int)firstDown.getX() - (int)currentDown.getX();
                int deltaY = (int)firstDown.getY() - (int)currentDown.getY();
                result = (deltaX * deltaX + deltaY * deltaY < doubleTapSlopSquare);
            }
        }
        return result;
    }


    /**
     * Removing MSG_HANDLE_LONG_PRESS keeps the tap listener from also reporting a long press.
     * isLongPressed then blocks moves and makes onUp skip the tap and drag paths.
     */
    private void onLongPressTimeout()
    {
        handler.removeMessages(MSG_HANDLE_LONG_PRESS);
        isLongPressed = true;
        if(gestureCallback != null)
        {
            gestureCallback.onLongPress(lastDownEvent);
        }
    }

    /**
     * Pans by a total dx and dy over a duration, one step per posted frame. Each step applies the
     * difference between the interpolated offset and the previous one, so the steps add up to the
     * target. With the default accelerate curve t², a target of -100 is at -25 halfway and at -100
     * at the end.
     */
    class SmoothPanRunnable implements Runnable
    {
        float targetX;
        float targetY;
        long startTime;
        float lastX = 0;
        float lastY = 0;
        int duration;
        TransformImageView view;


        public SmoothPanRunnable(TransformImageView view)
        {
            this.view = view;
        }

        public void start(float dx, float dy, int duration)
        {
            startTime = TimeCheckManager.getInstance().getServerTimeMillis();
            targetX = dx;
            targetY = dy;
            lastX = 0;
            lastY = 0;
            this.duration = duration;
            view.post(this);
        }

        @Override
        public void run()
        {
            // Progress is clamped to 0..1, so the last frame lands exactly on the target and the
            // runnable stops posting itself.
            float t = (TimeCheckManager.getInstance().getServerTimeMillis() - startTime) / (float)duration;
            t = Math.max(Math.min(t, 1), 0);
            if(panInterpolator == null)
            {
                panInterpolator = new AccelerateInterpolator();
            }
            float tr = panInterpolator.getInterpolation(t);
            float x = targetX * tr;
            float y = targetY * tr;
            float dx = x - lastX;
            float dy = y - lastY;
            lastX = x;
            lastY = y;
            view.panBy(dx, dy);
            if(t < 1)
            {
                view.post(this);
            }
        }
    }

    /**
     * Turns the shared scroller's absolute positions into moveBy steps and reposts itself while
     * the scroller runs; the first run after the scroller finishes reports onFlingEnd.
     */
    class FlingRunnable implements Runnable
    {
        float lastX = 0;
        float lastY = 0;
        TransformImageView view;

        public FlingRunnable(TransformImageView view)
        {
            this.view = view;
        }

        public void reset()
        {
            this.lastX = 0;
            this.lastY = 0;
        }

        @Override
        public void run()
        {

            if(scroller.computeScrollOffset())
            {
                int newX = scroller.getCurrX();
                int newY = scroller.getCurrY();
                float dx = newX - lastX;
                float dy = newY - lastY;
                lastX = newX;
                lastY = newY;
                view.moveBy(dx, dy);
                view.post(this);
            }
            else
            {
                if(flingListener != null)
                {
                    flingListener.onFlingEnd();
                }
            }
        }
    }
}
