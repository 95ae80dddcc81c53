/*
 * Turns raw touch events on a MultiTransformImageView into taps, double taps, long presses, image
 * panning with fling, two-finger pinch zoom, and horizontal drags handed over to the view's pager.
 * onTouchEvent sends each masked action to a handler method, and these methods share several
 * pieces of state: the mode field, the lastX/lastY anchor, the tap flags and one VelocityTracker.
 * Handler messages 2 and 3 time the long press and the single-tap confirmation. A down must come
 * first, because it copies the event, arms the timers and sets the flags that later move, pointer
 * and up events read. Up or cancel returns mode to 0 and recycles the tracker, while a fling keeps
 * running on FlingRunnable, posted to the view, until the Scroller finishes.
 */
package zalrenix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Message;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import androidx.annotation.NonNull;

import com.tencent.radio.common.widget.pictureflow.MultiTransformImageView;

public class ImageGestureDetector
{
  /**
   * The timeouts are read once, from the platform defaults. The slops and fling limits are read in
   * the constructor from the context's ViewConfiguration, because they scale with screen density.
   */
  private static final int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
  private static final int longPressTimeout = ViewConfiguration.getLongPressTimeout();
  private static final int tapTimeout = ViewConfiguration.getTapTimeout();
  /**
   * Pinch focus, taken as the midpoint of the two fingers when the pinch starts. Every pinch move
   * reuses it, so the zoom stays anchored at that point.
   */
  private PointF _pt = new PointF();
  private FlingListener flingListener;
  /**
   * Created on the first fling and reused after that for the same view. cancelFling removes it
   * from the view's queue.
   */
  Runnable flingRunnable;
  private GestureListener gestureListener;
  /**
   * Message 2 fires the long press. Message 3 fires once the double-tap timeout passes without a
   * second tap removing it, and it calls tapListener.onLongPress only if the finger is already up
   * (pressed is false). Any other message code throws.
   */
  private MessageHandler handler = new MessageHandler()
  {
    @Override
    public void handleMessage(Message paramAnonymousMessage)
    {
      switch (paramAnonymousMessage.what)
      {
      default: 
        throw new RuntimeException("Unknown message " + paramAnonymousMessage);
      case 2: 
        ImageGestureDetector.this.onLongPressTimeout();
        return;
      case 3: 
        if ((ImageGestureDetector.this.tapListener != null) && (!ImageGestureDetector.this.pressed)) {
          ImageGestureDetector.this.tapListener.onLongPress(ImageGestureDetector.this.currentDownEvent);
        }
        return;
      }
    }
  };
  /**
   * Set on each down. Cleared once the touch drifts beyond maxTapMoveSquared or a second finger
   * lands. isDoubleTap reads the value left by the previous touch, because onActionDown calls it
   * before resetting this flag.
   */
  private boolean inDoubleTapWindow;
  /**
   * True from down until the move passes touch slop or a second finger lands. An up while it is
   * still true counts as a single tap.
   */
  private boolean inTapSlop;
  /**
   * Anchor for movement deltas. Touch handling keeps view coordinates here, or raw screen X while
   * the pager is dragged. FlingRunnable reuses both fields as the last Scroller position, which is
   * why onFling sets them to zero.
   */
  private float lastX;
  private float lastY;
  private boolean longPressed;
  private boolean longPressEnabled;
  // 0: idle, 1: moving the image, 2: pinching, 3: dragging the pager
  int mode = 0;
  private int maxFlingVelocity;
  /**
   * Measured in squared pixels, so 400 allows a drift of 20 px from the down point before the
   * touch can no longer start a double tap.
   */
  private int maxTapMoveSquared = 400;
  private int minFlingVelocity;
  private boolean pinchEnabled = true;
  private float pinchStartDistance;
  private float pinchStartZoom;
  private MotionEvent previousUpEvent;
  /**
   * True between down and up (or cancel). Message 3 reports only while it is false.
   */
  private boolean pressed;
  /**
   * Distances are compared squared, which avoids a square root. For example, a touch slop of 8 px
   * is stored as 64.
   */
  private int touchSlopSquared;
  private boolean doubleTapped;
  private boolean doubleTapZoomEnabled = true;
  private int doubleTapSlopSquared;
  private MotionEvent currentDownEvent;
  private VelocityTracker velocityTracker;
  private Scroller scroller;
  private TapListener tapListener;
  private int touchSlop;
  
  public ImageGestureDetector(Context paramContext)
  {
    ViewConfiguration localViewConfiguration = ViewConfiguration.get(paramContext);
    this.touchSlop = localViewConfiguration.getScaledTouchSlop();
    this.minFlingVelocity = localViewConfiguration.getScaledMinimumFlingVelocity();
    this.maxFlingVelocity = localViewConfiguration.getScaledMaximumFlingVelocity();
    this.scroller = new Scroller(paramContext);
    int i = localViewConfiguration.getScaledDoubleTapSlop();
    this.touchSlopSquared = (this.touchSlop * this.touchSlop);
    this.doubleTapSlopSquared = (i * i);
  }
  
  public void setGestureListener(GestureListener paramGestureListener)
  {
    this.gestureListener = paramGestureListener;
  }
  
  public void setTapListener(TapListener paramTapListener)
  {
    this.tapListener = paramTapListener;
  }
  
  public void setFlingListener(FlingListener paramFlingListener)
  {
    this.flingListener = paramFlingListener;
  }
  
  public void setLongPressEnabled(boolean paramBoolean)
  {
    this.longPressEnabled = paramBoolean;
  }
  
  public void setDoubleTapZoomEnabled(boolean paramBoolean)
  {
    this.doubleTapZoomEnabled = paramBoolean;
  }
  
  public void setPinchEnabled(boolean paramBoolean)
  {
    this.pinchEnabled = paramBoolean;
  }
  
  /**
   * Euclidean distance between pointers 0 and 1. Returns 0 unless exactly two pointers are down.
   */
  private float pinchDistance(MotionEvent paramMotionEvent)
  {
    float f = 0.0F;
    if (paramMotionEvent.getPointerCount() == 2)
    {
      f = paramMotionEvent.getX(0) - paramMotionEvent.getX(1);
      float f1 = paramMotionEvent.getY(0) - paramMotionEvent.getY(1);
      f = (float)Math.sqrt(f * f + f1 * f1);
    }
    return f;
  }
  
  private void computeFocus(PointF paramPointF, MotionEvent paramMotionEvent)
  {
    if (paramMotionEvent.getPointerCount() == 1) {
      paramPointF.set(paramMotionEvent.getX(), paramMotionEvent.getY());
    } else {
      paramPointF.set((paramMotionEvent.getX(1) + paramMotionEvent.getX(0)) / 2.0F, (paramMotionEvent.getY(1) + paramMotionEvent.getY(0)) / 2.0F);
    }
  }
  
  /**
   * Starts a fling from velocities in pixels per second. The Scroller starts at (0, 0) and can
   * only travel in the direction of the velocity's sign, as far as the image overflows the view on
   * that axis. For example, a 1500 px wide image in a 1000 px view gives a range of -500..0 for a
   * leftward or zero velocity and 0..500 for a rightward one; an image that fits gives 0..0.
   * Nothing starts when there is no transform rect.
   */
  public void onFling(MultiTransformImageView paramMultiTransformImageView, int paramInt1, int paramInt2)
  {
    if ((Math.abs(paramInt2) >= this.minFlingVelocity) || (Math.abs(paramInt1) <= this.minFlingVelocity))
    {
      RectF localRectF = paramMultiTransformImageView.getTransformRect();
      if (localRectF != null)
      {
        int i = (int)Math.max(0.0F, localRectF.width() - paramMultiTransformImageView.getWidth());
        int j = (int)Math.max(0.0F, localRectF.height() - paramMultiTransformImageView.getHeight());
        int k;
        if (paramInt1 <= 0)
        {
          k = -i;
          i = 0;
        }
        else
        {
          k = 0;
        }
        int m;
        if (paramInt2 <= 0)
        {
          m = -j;
          j = 0;
        }
        else
        {
          m = 0;
        }
        if (this.flingRunnable == null) {
          this.flingRunnable = new FlingRunnable(paramMultiTransformImageView);
        }
        // FlingRunnable computes its deltas from these fields, so they must match the Scroller's
        // starting point of (0, 0).
        this.lastX = 0.0F;
        this.lastY = 0.0F;
        this.scroller.fling(0, 0, paramInt1, paramInt2, k, i, m, j);
        // The first frame runs on a later pass of the view's message loop, but onFlingStart is
        // reported right away.
        paramMultiTransformImageView.post(this.flingRunnable);
        if (this.flingListener != null) {
          this.flingListener.onFlingStart();
        }
      }
    }
  }
  
  public void cancelFling(MultiTransformImageView paramMultiTransformImageView)
  {
    // A fling still running when it is cancelled reports its end here, as the runnable no longer
    // will.
    boolean flinging = !this.scroller.isFinished();
    this.scroller.forceFinished(true);
    if (this.flingRunnable != null) {
      paramMultiTransformImageView.removeCallbacks(this.flingRunnable);
      if ((flinging) && (this.flingListener != null)) {
        this.flingListener.onFlingEnd();
      }
    }
  }
  
  /**
   * The tracker is created on the first event after a reset. It then receives every event,
   * including downs and pointer changes, until up or cancel recycles it.
   */
  private void trackVelocity(MotionEvent paramMotionEvent)
  {
    if (this.velocityTracker == null) {
      this.velocityTracker = VelocityTracker.obtain();
    }
    this.velocityTracker.addMovement(paramMotionEvent);
  }
  
  private void recycleVelocityTracker()
  {
    if (this.velocityTracker != null)
    {
      this.velocityTracker.recycle();
      this.velocityTracker = null;
    }
  }
  
  @SuppressLint("InlinedApi")
  public boolean onTouchEvent(MultiTransformImageView paramMultiTransformImageView, MotionEvent paramMotionEvent)
  {
    trackVelocity(paramMotionEvent);
    // Masking with ACTION_MASK drops the pointer index, so secondary pointer down and up arrive as
    // ACTION_POINTER_DOWN and ACTION_POINTER_UP.
    switch (paramMotionEvent.getAction() & MotionEvent.ACTION_MASK)
    {
    default: 
      return false;
    case MotionEvent.ACTION_DOWN: 
      return onActionDown(paramMultiTransformImageView, paramMotionEvent);
    case MotionEvent.ACTION_UP: 
      return onActionUp(paramMultiTransformImageView, paramMotionEvent);
    case MotionEvent.ACTION_MOVE: 
      // Once a long press has fired, moves are ignored until up, so the image neither pans nor
      // pinches.
      if (!this.longPressed) {
        return onActionMove(paramMultiTransformImageView, paramMotionEvent);
      }
      return false;
    case MotionEvent.ACTION_CANCEL: 
      onActionCancel(paramMultiTransformImageView, paramMotionEvent);
      return false;
    case MotionEvent.ACTION_POINTER_DOWN: 
      return onSecondPointerDown(paramMultiTransformImageView, paramMotionEvent);
    case MotionEvent.ACTION_POINTER_UP: 
      return onSecondPointerUp(paramMultiTransformImageView, paramMotionEvent);
    }
  }
  
  /**
   * While the pager is mid-drag this returns false and changes nothing. Otherwise it stops any
   * pager scroll and any fling, and starts a new touch.
   */
  private boolean onActionDown(@NonNull MultiTransformImageView paramMultiTransformImageView, @NonNull MotionEvent paramMotionEvent)
  {
    boolean bool = false;
    if (!paramMultiTransformImageView.getViewPager().isDragging())
    {
      paramMultiTransformImageView.getViewPager().abortScroll();
      if (this.tapListener != null)
      {
        // a pending tap message means this down may be the second tap of a double tap
        boolean tapPending = this.handler.hasMessages(3);
        if (tapPending) {
          this.handler.removeMessages(3);
        }
        // A double tap needs an earlier down and up and a message 3 that is still pending, which
        // means the first tap ended before its timeout. It also needs isDoubleTap's time and
        // distance checks to pass. In every other case the timer restarts, so this down can serve
        // as the first tap.
        if ((this.currentDownEvent != null) && (this.previousUpEvent != null) && (tapPending) && (isDoubleTap(this.currentDownEvent, this.previousUpEvent, paramMotionEvent)))
        {
          this.doubleTapped = true;
          this.tapListener.onDoubleTap(paramMotionEvent);
        }
        else
        {
          this.handler.sendEmptyMessageDelayed(3, doubleTapTimeout);
        }
      }
      // The detector owns its copies of the events, so the old copy is recycled before it is
      // replaced.
      if (this.currentDownEvent != null) {
        this.currentDownEvent.recycle();
      }
      this.currentDownEvent = MotionEvent.obtain(paramMotionEvent);
      this.inTapSlop = true;
      this.inDoubleTapWindow = true;
      this.pressed = true;
      this.longPressed = false;
      if (this.longPressEnabled)
      {
        this.handler.removeMessages(2);
        // The long-press time is absolute, on the uptime clock that getDownTime uses: down time
        // plus the tap timeout plus the long-press timeout. It is cleared by moving past the slop,
        // by a second finger, or by up or cancel.
        this.handler.sendEmptyMessageAtTime(2, this.currentDownEvent.getDownTime() + tapTimeout + longPressTimeout);
      }
      if (this.gestureListener != null) {
        this.gestureListener.onDown(paramMotionEvent);
      }
      this.lastX = paramMotionEvent.getX();
      this.lastY = paramMotionEvent.getY();
      cancelFling(paramMultiTransformImageView);
      bool = true;
    }
    return bool;
  }
  
  /**
   * Deltas are taken from lastX/lastY, which stay at the down point while inTapSlop is true, so
   * the first checks measure the total drift. Example with touchSlopSquared 64: a move of (6, 6)
   * gives 72, which leaves the tap slop, moves the anchor and cancels both timers, while (3, 3)
   * gives 18 and changes nothing. The mode checks run one after another, so a move that sets mode
   * 1 in checkDragStart also pans in the same event.
   */
  private boolean onActionMove(@NonNull MultiTransformImageView paramMultiTransformImageView, @NonNull MotionEvent paramMotionEvent)
  {
    float f1 = paramMotionEvent.getX();
    float f2 = paramMotionEvent.getY();
    float f3 = f1 - this.lastX;
    float f4 = f2 - this.lastY;
    float f5 = Math.abs(f3);
    float f6 = Math.abs(f4);
    int i = (int)(f5 * f5 + f6 * f6);
    if (this.inTapSlop)
    {
      if (i > this.touchSlopSquared)
      {
        this.lastX = f1;
        this.lastY = f2;
        this.inTapSlop = false;
        this.handler.removeMessages(3);
        this.handler.removeMessages(2);
      }
      if (i > this.maxTapMoveSquared) {
        this.inDoubleTapWindow = false;
      }
    }
    if (this.mode == 0) {
      checkDragStart(paramMultiTransformImageView, f1, i, f5, f6);
    }
    if (this.mode == 1) {
      checkScrollStart(paramMultiTransformImageView, paramMotionEvent, f3, f4, f5, f6);
    } else if (this.mode == 3) {
      onDrag(paramMultiTransformImageView, paramMotionEvent);
    } else if (this.mode == 2) {
      onPinch(paramMultiTransformImageView, paramMotionEvent);
    }
    return true;
  }
  
  /**
   * Acts only once the movement exceeds the touch slop. If the image is wider than the view, or
   * the move is not more horizontal than vertical, the image pans (mode 1), but only when a
   * drawable is set; without one, mode stays 0 and later moves check again. If there is no
   * transform rect, or the image fits horizontally and the move is horizontal, the pager is
   * dragged instead (mode 3).
   */
  private void checkDragStart(@NonNull MultiTransformImageView paramMultiTransformImageView, float paramFloat1, int paramInt, float paramFloat2, float paramFloat3)
  {
    if (paramInt > this.touchSlopSquared)
    {
      RectF localRectF = paramMultiTransformImageView.getTransformRect();
      if ((localRectF != null) && ((!(localRectF.width() <= paramMultiTransformImageView.getWidth())) || (!(paramFloat2 > paramFloat3))))
      {
        if (paramMultiTransformImageView.getDrawable() != null) {
          this.mode = 1;
        }
      }
      else
      {
        // the image fits horizontally and the move is horizontal, so drag the pager instead
        this.mode = 3;
        this.lastX = paramFloat1;
        paramMultiTransformImageView.getViewPager().startDrag();
      }
    }
  }
  
  /**
   * Pans the image by the delta and moves the anchor. The bits that translateBy returns decide
   * whether to hand off to the pager. That happens when the move is horizontal, wider than
   * touchSlop, and either goes right with bit 0x1 set or goes left with bit 0x4 set.
   */
  private void checkScrollStart(@NonNull MultiTransformImageView paramMultiTransformImageView, @NonNull MotionEvent paramMotionEvent, float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4)
  {
    float f2 = paramMotionEvent.getX();
    float f1 = paramMotionEvent.getY();
    this.lastX = f2;
    this.lastY = f1;
    int i = paramMultiTransformImageView.translateBy(paramFloat1, paramFloat2);
    if ((paramFloat3 > this.touchSlop) && (paramFloat3 > paramFloat4) && (((paramFloat1 > 0.0F) && ((i & 0x1) != 0)) || ((paramFloat1 < 0.0F) && ((i & 0x4) != 0))))
    {
      this.mode = 3;
      // onDrag measures in screen coordinates, so the anchor is reset with getRawX.
      this.lastX = paramMotionEvent.getRawX();
      paramMultiTransformImageView.getViewPager().startDrag();
    }
  }
  
  /**
   * Passes the pager the change in raw X since the last event. If no pager drag is in progress,
   * one is started first.
   */
  private void onDrag(@NonNull MultiTransformImageView paramMultiTransformImageView, @NonNull MotionEvent paramMotionEvent)
  {
    float f = paramMotionEvent.getRawX() - this.lastX;
    this.lastX = paramMotionEvent.getRawX();
    if (!paramMultiTransformImageView.getViewPager().isDragging()) {
      paramMultiTransformImageView.getViewPager().startDrag();
    }
    paramMultiTransformImageView.getViewPager().dragBy(f);
  }
  
  /**
   * Multiplies the zoom at pinch start by the ratio of the current finger distance to the starting
   * distance. For example, fingers 200 px apart at zoom 1.0 that are now 300 px apart give 1.5.
   * Mode stays 2 after a finger lifts, so later single-pointer moves still come here and return
   * without doing anything.
   */
  private void onPinch(@NonNull MultiTransformImageView paramMultiTransformImageView, @NonNull MotionEvent paramMotionEvent)
  {
    if ((paramMotionEvent.getPointerCount() != 2) || (!this.pinchEnabled)) {
      return;
    }
    paramMultiTransformImageView.zoomTo(pinchDistance(paramMotionEvent) / this.pinchStartDistance * this.pinchStartZoom, this._pt.x, this._pt.y);
  }
  
  /**
   * Ignored while the pager is dragging. Exactly two pointers with a drawable set enter pinch
   * mode, but the start distance, zoom and focus are captured only when pinching is enabled. A
   * third finger does not restart the pinch.
   */
  private boolean onSecondPointerDown(@NonNull MultiTransformImageView paramMultiTransformImageView, @NonNull MotionEvent paramMotionEvent)
  {
    if (paramMultiTransformImageView.getViewPager().isDragging()) {
      return false;
    }
    if ((paramMotionEvent.getPointerCount() == 2) && (paramMultiTransformImageView.getDrawable() != null))
    {
      this.mode = 2;
      // A second finger ends any tap or long press of this touch.
      this.inTapSlop = false;
      this.inDoubleTapWindow = false;
      this.handler.removeMessages(3);
      this.handler.removeMessages(2);
      if (this.pinchEnabled)
      {
        this.pinchStartDistance = pinchDistance(paramMotionEvent);
        this.pinchStartZoom = paramMultiTransformImageView.getZoomScale();
        computeFocus(this._pt, paramMotionEvent);
      }
    }
    return true;
  }
  
  /**
   * Ends any pager drag with the raw-X distance since the last anchor. It then picks one outcome,
   * checked in this order: double tap, long press, single tap, or a fling when the image was
   * panning. It keeps a copy of this up for the next down's double-tap test. Message 3 is left
   * pending, so a lone tap is confirmed once the double-tap timeout passes.
   */
  private boolean onActionUp(@NonNull MultiTransformImageView paramMultiTransformImageView, @NonNull MotionEvent paramMotionEvent)
  {
    if (paramMultiTransformImageView.getViewPager().isDragging()) {
      paramMultiTransformImageView.getViewPager().endDrag(paramMotionEvent.getRawX() - this.lastX);
    }
    if (this.gestureListener != null) {
      this.gestureListener.onUp(paramMotionEvent);
    }
    this.pressed = false;
    MotionEvent localMotionEvent = MotionEvent.obtain(paramMotionEvent);
    if (this.doubleTapped)
    {
      this.tapListener.onDoubleTap(paramMotionEvent);
      if ((this.doubleTapZoomEnabled) && (paramMultiTransformImageView.getDrawable() != null))
      {
        // toggle between the original size and twice the size
        if ((!(paramMultiTransformImageView.getZoomScale() > 1.0F)) && (!(paramMultiTransformImageView.getZoomScale() < 1.0F))) {
          paramMultiTransformImageView.animateZoomTo(2.0F, paramMultiTransformImageView.getWidth() / 2.0F, paramMultiTransformImageView.getHeight() / 2.0F, 200.0F);
        } else {
          paramMultiTransformImageView.animateZoomTo(1.0F, paramMultiTransformImageView.getWidth() / 2.0F, paramMultiTransformImageView.getHeight() / 2.0F, 200.0F);
        }
      }
    }
    else if (this.longPressed)
    {
      this.handler.removeMessages(3);
      this.longPressed = false;
    }
    else if (this.inTapSlop)
    {
      if (this.gestureListener != null) {
        this.gestureListener.onSingleTap(paramMotionEvent);
      }
    }
    else if (this.mode == 1)
    {
      // Velocity is computed in pixels per 1000 ms and capped at maxFlingVelocity.
      this.velocityTracker.computeCurrentVelocity(1000, this.maxFlingVelocity);
      onFling(paramMultiTransformImageView, (int)this.velocityTracker.getXVelocity(), (int)this.velocityTracker.getYVelocity());
    }
    if (this.previousUpEvent != null) {
      this.previousUpEvent.recycle();
    }
    this.previousUpEvent = localMotionEvent;
    this.doubleTapped = false;
    this.handler.removeMessages(1);
    this.handler.removeMessages(2);
    this.mode = 0;
    recycleVelocityTracker();
    return true;
  }
  
  /**
   * pointerCount still counts the finger that is lifting, so a value of 2 means a pinch is ending
   * with one finger left. A zoom outside the min..max range is animated back to the nearer bound,
   * centred on the view.
   */
  private boolean onSecondPointerUp(@NonNull MultiTransformImageView paramMultiTransformImageView, @NonNull MotionEvent paramMotionEvent)
  {
    if ((paramMotionEvent.getPointerCount() == 2) && (this.mode == 2) && (this.pinchEnabled))
    {
      // bring the zoom back inside its allowed range
      if (paramMultiTransformImageView.getZoomScale() < paramMultiTransformImageView.getMinZoomScale()) {
        paramMultiTransformImageView.animateZoomTo(paramMultiTransformImageView.getMinZoomScale(), paramMultiTransformImageView.getWidth() / 2.0F, paramMultiTransformImageView.getHeight() / 2.0F, 200.0F);
      } else if (paramMultiTransformImageView.getZoomScale() > paramMultiTransformImageView.getMaxZoomScale()) {
        paramMultiTransformImageView.animateZoomTo(paramMultiTransformImageView.getMaxZoomScale(), paramMultiTransformImageView.getWidth() / 2.0F, paramMultiTransformImageView.getHeight() / 2.0F, 200.0F);
      }
    }
    return true;
  }
  
  /**
   * Cancel ends a pager drag the same way up does, but reports no tap, no fling and no listener
   * callback.
   */
  private void onActionCancel(@NonNull MultiTransformImageView paramMultiTransformImageView, @NonNull MotionEvent paramMotionEvent)
  {
    if (paramMultiTransformImageView.getViewPager().isDragging()) {
      paramMultiTransformImageView.getViewPager().endDrag(paramMotionEvent.getRawX() - this.lastX);
    }
    resetState();
  }
  
  /**
   * Clears all three timers and every touch flag, returns to idle and drops the velocity tracker.
   * The stored event copies are kept.
   */
  private void resetState()
  {
    this.handler.removeMessages(1);
    this.handler.removeMessages(2);
    this.handler.removeMessages(3);
    this.doubleTapped = false;
    this.pressed = false;
    this.inTapSlop = false;
    this.inDoubleTapWindow = false;
    if (this.longPressed) {
      this.longPressed = false;
    }
    this.mode = 0;
    recycleVelocityTracker();
  }
  
  /**
   * Takes the first down, the previous up and the new down. The new down must come within
   * doubleTapTimeout of the up, and within the double-tap slop of the first down. The distance is
   * compared squared after truncating coordinates to int. For example, with a 100 px slop, offsets
   * of (60, 70) give 8500, which is under 10000 and passes.
   */
  private boolean isDoubleTap(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, MotionEvent paramMotionEvent3)
  {
    boolean bool = false;
    if ((this.inDoubleTapWindow) && (paramMotionEvent3.getEventTime() - paramMotionEvent2.getEventTime() <= doubleTapTimeout))
    {
      int i = (int)paramMotionEvent1.getX() - (int)paramMotionEvent3.getX();
      int j = (int)paramMotionEvent1.getY() - (int)paramMotionEvent3.getY();
      if (i * i + j * j < this.doubleTapSlopSquared) {
        bool = true;
      }
    }
    return bool;
  }
  
  /**
   * Removing message 3 stops a touch that became a long press from also being reported as a tap.
   * With longPressed set, moves are ignored and the up skips tap handling.
   */
  private void onLongPressTimeout()
  {
    this.handler.removeMessages(3);
    this.longPressed = true;
    if (this.gestureListener != null) {
      this.gestureListener.onLongPressStart(this.currentDownEvent);
    }
  }
  
  class FlingRunnable
    implements Runnable
  {
    MultiTransformImageView target;
    
    public FlingRunnable(MultiTransformImageView paramMultiTransformImageView)
    {
      this.target = paramMultiTransformImageView;
    }
    
    @Override
    public void run()
    {
      // Each frame applies the change since the last scroller position and reposts itself until
      // the scroller finishes. When cancelFling removes the callback, cancelFling reports the end.
      if (ImageGestureDetector.this.scroller.computeScrollOffset())
      {
        int i = ImageGestureDetector.this.scroller.getCurrX();
        int j = ImageGestureDetector.this.scroller.getCurrY();
        float f1 = i - ImageGestureDetector.this.lastX;
        float f2 = j - ImageGestureDetector.this.lastY;
        ImageGestureDetector.this.lastX = i;
        ImageGestureDetector.this.lastY = j;
        this.target.translateBy(f1, f2);
        this.target.post(this);
        return;
      }
      if (ImageGestureDetector.this.flingListener != null) {
        ImageGestureDetector.this.flingListener.onFlingEnd();
      }
    }
  }
  
  /**
   * onFlingStart is called when onFling posts the runnable. onFlingEnd is called either when the
   * runnable finds the Scroller finished, or from cancelFling if the fling was still moving.
   */
  public static abstract interface FlingListener
  {
    public abstract void onFlingEnd();
    
    public abstract void onFlingStart();
  }
  
  /**
   * onDown is called on each accepted down and onUp on every up. onSingleTap comes on an up that
   * is still inside the touch slop. onLongPressStart comes when the long-press timer fires, and
   * receives the stored down event.
   */
  public static abstract interface GestureListener
  {
    public abstract boolean onDown(MotionEvent paramMotionEvent);
    
    public abstract boolean onLongPressStart(MotionEvent paramMotionEvent);
    
    public abstract boolean onSingleTap(MotionEvent paramMotionEvent);
    
    public abstract boolean onUp(MotionEvent paramMotionEvent);
  }
  
  /**
   * onDoubleTap is called on the second down and again on its up. onLongPress is what message 3
   * reports once the double-tap timeout passes with the finger up.
   */
  public static abstract interface TapListener
  {
    public abstract boolean onDoubleTap(MotionEvent paramMotionEvent);
    
    public abstract boolean onLongPress(MotionEvent paramMotionEvent);
  }
}
