/*
 * A ListView that spots a mostly horizontal drag begun while the list is idle and hands it to a
 * SelectChangedListener instead of scrolling. On each down in onInterceptTouchEvent, the listener
 * decides through shouldStartGesture whether a gesture may start. Both touch methods then apply
 * the same distance test to each move and set isGesturing when it passes. From then on, moves go
 * to onGestureMove, and up or cancel calls onGestureEnd. The view registers itself as its own
 * scroll listener to track scrollState, and passes callbacks on to any outside listener.
 */
package com.tencent.radio.common.widget.pictureflow;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

public class GestureSelectListView extends ListView implements AbsListView.OnScrollListener
{
    private float touchDownX;
    private float touchDownY;
    /**
     * True once a horizontal drag is recognized; while set, ListView's own touch handling is
     * skipped. Cleared on up or cancel.
     */
    private boolean isGesturing = false;
    private int touchSlop;
    /**
     * Set by shouldStartGesture on each down; with no listener it keeps its previous value, false
     * by default.
     */
    private boolean gestureAccepted;
    private SelectChangedListener selectChangedListener;
    private OnScrollListener scrollListener;
    /**
     * Mirrors onScrollStateChanged; a gesture can only be recognized while this is idle.
     */
    private int scrollState = SCROLL_STATE_IDLE;

    public GestureSelectListView(Context context)
    {
        this(context, null);
    }

    public GestureSelectListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Uses super because the overridden setOnScrollListener only stores the listener, so
        // callers can never replace this view as the real scroll listener.
        super.setOnScrollListener(this);
    }


    public void setSelectChangedListener(SelectChangedListener selectChangedListener)
    {
        this.selectChangedListener = selectChangedListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Logs how many milliseconds ListView's measure pass took.
        long startTime = SystemClock.elapsedRealtime();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        long endTime = SystemClock.elapsedRealtime();
        Log.i("listView", "onMeasure:" + (endTime - startTime));
    }
    
    public void setGestureEnabled(boolean enabled)
    {
        // When false, both touch methods fall straight through to ListView.
        this.gestureEnabled = enabled;
    }
    
    @Override
    public void setOnScrollListener(OnScrollListener l)
    {
        // Stored rather than registered; onScrollStateChanged and onScroll forward to it.
        scrollListener = l;
    }

    private boolean gestureEnabled = true;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        if (!gestureEnabled)
        {
            return super.onInterceptTouchEvent(ev);
        }
        int action = ev.getAction();
        // Once gesturing, every later move is intercepted so it reaches onTouchEvent rather than a
        // child.
        if (action == MotionEvent.ACTION_MOVE && isGesturing)
        {
            return true;
        }

        boolean consumed = true;
        float x = ev.getX();
        float y = ev.getY();

        switch (action & MotionEvent.ACTION_MASK)
        {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isGesturing = false;
                break;
            case MotionEvent.ACTION_DOWN:
                touchDownX = x;
                touchDownY = y;
                if (selectChangedListener != null)
                {
                    gestureAccepted = selectChangedListener.shouldStartGesture(ev);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (gestureAccepted)
                {
                    float dx = Math.abs(x - touchDownX);
                    float dy = Math.abs(y - touchDownY);
                    // Needs dx over twice touchSlop, dy under twice touchSlop, and dx over 2.74
                    // times dy. With slop 8: dx 30, dy 10 passes (30 > 27.4); dy 11 fails (30 <
                    // 30.14).
                    if (dx > 2.74f * dy && dx > touchSlop * 2 && dy < touchSlop * 2)
                    {
                        if (scrollState == SCROLL_STATE_IDLE)
                        {
                            isGesturing = true;
                            touchDownX = x;
                            touchDownY = y;
                        }
                    }
                }
                break;
        }
        // Until a gesture is recognized, ListView decides interception, so taps and vertical
        // scrolling behave normally.
        if (!isGesturing)
        {
            consumed = super.onInterceptTouchEvent(ev);
        }
        return consumed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        // Without acceptance on the last down, behaves as a plain ListView.
        if (!gestureEnabled || !gestureAccepted)
        {
            return super.onTouchEvent(ev);
        }

        boolean consumed = true;
        int action = ev.getAction();
        float x = ev.getX();
        float y = ev.getY();

        switch (action & MotionEvent.ACTION_MASK)
        {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isGesturing)
                {
                    // The list sees a cancel so the gesture does not end as a tap.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                // Cleared before the super call below, so ListView receives the rewritten cancel.
                isGesturing = false;
                if (selectChangedListener != null)
                {
                    selectChangedListener.onGestureEnd();
                }
                break;
            case MotionEvent.ACTION_DOWN:
                touchDownX = x;
                touchDownY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isGesturing)
                {
                    // A drag that starts while the list is scrolling or flinging never becomes a
                    // gesture.
                    if (scrollState != SCROLL_STATE_IDLE)
                    {
                        break;
                    }
                    float dx = Math.abs(x - touchDownX);
                    float dy = Math.abs(y - touchDownY);

                    if (dx > 2.74f * dy && dx > touchSlop * 2 && dy < touchSlop * 2)
                    {
                        isGesturing = true;
                        touchDownX = x;
                        touchDownY = y;
                    }
                }
                // The move that triggers recognition is also reported.
                if (isGesturing && selectChangedListener != null)
                {
                    selectChangedListener.onGestureMove(ev);
                }
                break;
        }

        // While gesturing, ListView sees no moves, so it does not scroll.
        if (!isGesturing)
        {
            consumed = super.onTouchEvent(ev);
        }
        return consumed;
    }

    /**
     * onGestureEnd fires on every up or cancel once the gesture was accepted, even if no gesture
     * was recognized.
     */
    public static interface SelectChangedListener
    {
        public boolean shouldStartGesture(MotionEvent ev);

        public void onGestureMove(MotionEvent ev);

        public void onGestureEnd();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        // Saved before forwarding, so the outside listener already sees the updated state.
        this.scrollState = scrollState;
        if (scrollListener != null)
        {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        if (scrollListener != null)
        {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
