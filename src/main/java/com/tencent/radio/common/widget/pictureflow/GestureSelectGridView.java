/*
 * Grid that adds a horizontal drag-to-select gesture on top of normal scrolling. Both touch
 * methods record the down point and, while the grid is idle, switch into sliding mode once a move
 * is mostly horizontal; from then on the view consumes events instead of scrolling. While sliding,
 * onTouchEvent reports the first pressed item and then each change of the item under the finger to
 * OnIndexChangedListener, and it reports the end of the gesture on up or cancel. The view
 * registers itself as its own scroll listener to track scroll state and forwards callbacks to the
 * listener set through setOnScrollListener.
 */
package com.tencent.radio.common.widget.pictureflow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.AbsListView;

import com.tencent.component.widget.ExtendGridView;

public class GestureSelectGridView extends ExtendGridView implements AbsListView.OnScrollListener
{
    // 保存外部传入的回调
    private OnScrollListener scrollListener;

    // 保存当前滚动状态
    private int scrollState = OnScrollListener.SCROLL_STATE_IDLE;

    // XY轴抖动的阀值
    private int touchSlop;

    /**
     * May stay null; every callback on it is null-checked.
     */
    private OnIndexChangedListener indexListener;

    // 保存最后按下的位置
    private int pressPosition = INVALID_POSITION;

    // 保存当前通知的位置
    private int currentPosition = INVALID_POSITION;

    /**
     * Reference point for drift checks; moved to the current point when sliding starts.
     */
    private float downX;

    private float downY;

    // 是否已经达成滑动状态
    private boolean isSliding = false;

    // 是否已经通知过按下的元素
    private boolean selectionNotified = false;

    /**
     * When false, both touch methods hand every event straight to the grid.
     */
    private boolean gestureEnabled = true;

    public GestureSelectGridView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // The horizontal-slide test uses twice this scaled slop as its threshold.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        // Uses super because the override below only stores the external listener; without this,
        // scrollState would never leave idle.
        super.setOnScrollListener(this);
    }

    public void setOnIndexChangedListener(OnIndexChangedListener listener)
    {
        this.indexListener = listener;
    }

    public GestureSelectGridView(Context context)
    {
        this(context, null);
    }

    /**
     * Turning this off mid-gesture leaves isSliding as it was until the next up or cancel.
     */
    public void setGetureEnabled(boolean enable)
    {
        this.gestureEnabled = enable;
    }

    @Override
    public void setOnScrollListener(OnScrollListener l)
    {
        // Only stores the listener; the grid keeps this view registered, and this view forwards
        // both callbacks to it.
        scrollListener = l;
    }

    public interface OnIndexChangedListener
    {
        public void onGestureEnded();

        public void onItemChanged(int oldIndex, int newIndex);

        public void onItemPressed(int index);
    }

    /**
     * 拦截onTouch事件，如果是横向滑动，那么拦截
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        if (!gestureEnabled)
        {
            return super.onInterceptTouchEvent(ev);
        }

        int action = ev.getAction();
        // Once sliding, moves are intercepted at once without re-running the direction test.
        if (action == MotionEvent.ACTION_MOVE && isSliding)
        {
            // 在移动过程中，直接拦截事件
            return true;
        }
        float currentX = ev.getX();
        float currentY = ev.getY();
        switch (action & MotionEvent.ACTION_MASK)
        {
            case MotionEvent.ACTION_DOWN:
            {
                downX = currentX;
                downY = currentY;
                // pointToPosition gives INVALID_POSITION between or outside items; then
                // pressPosition keeps its value, which up and cancel reset to INVALID_POSITION.
                int position = pointToPosition((int) currentX, (int) currentY);
                if (position != INVALID_POSITION)
                {
                    pressPosition = currentPosition = position;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            {
                isSliding = false;
                // Clears all gesture state so the next down starts fresh.
                pressPosition = currentPosition = INVALID_POSITION;
                selectionNotified = false;
                break;
            }
            case MotionEvent.ACTION_MOVE:
            {
                float moveYAxis = Math.abs(currentX - downX);
                float moveXAxis = Math.abs(currentY - downY);
                // moveYAxis holds the horizontal distance and moveXAxis the vertical one. With
                // touchSlop 8 the threshold is 16: dx 40, dy 10 passes (40 > 27.4, 40 > 16, 10 <
                // 16); dx 40, dy 15 fails because 40 < 41.1.
                if (moveYAxis > 2.74f * moveXAxis && moveYAxis > touchSlop * 2
                        && moveXAxis < touchSlop * 2 && scrollState == SCROLL_STATE_IDLE)
                {
                    // 认为是横向移动查看，
                    isSliding = true;
                    // Moves the origin to where sliding began.
                    downX = currentX;
                    downY = currentY;
                }
                break;
            }
            default:
                break;
        }
        if (!isSliding)
        {
            // Not sliding: the grid decides as usual, so vertical scrolling and taps still work.
            return super.onInterceptTouchEvent(ev);
        }

        // Intercepting hands the rest of the gesture to onTouchEvent and takes it from the touched
        // child.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        if (!gestureEnabled)
        {
            return super.onTouchEvent(ev);
        }

        final int action = ev.getAction();
        float currentX = ev.getX();
        float currentY = ev.getY();

        switch (action & MotionEvent.ACTION_MASK)
        {
            case MotionEvent.ACTION_DOWN:
            {
                // Recorded here too, because the down reaches this method directly when no child
                // takes it.
                downX = currentX;
                downY = currentY;
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            {
                pressPosition = currentPosition = INVALID_POSITION;
                isSliding = false;
                selectionNotified = false;
                // Sent on every up or cancel while the gesture is enabled, even if no slide
                // happened.
                if (indexListener != null)
                {
                    indexListener.onGestureEnded();
                }
                break;
            }
            case MotionEvent.ACTION_MOVE:
            {
                // 如果还未通知选择的监听器，那么重点侦测是否为横向滑动手势
                if (!isSliding && scrollState == SCROLL_STATE_IDLE)
                {
                    float moveYAxis = Math.abs(currentX - downX);
                    float moveXAxis = Math.abs(currentY - downY);
                    if (moveYAxis > 2.74f * moveXAxis && moveYAxis > touchSlop * 2
                            && moveXAxis < touchSlop * 2)
                    {
                        // 认为是横向移动查看，
                        isSliding = true;
                        downX = currentX;
                        downY = currentY;
                    }
                }
                if (isSliding)
                {
                    // 如果当前还未发送选择事件
                    if (!selectionNotified && pressPosition != INVALID_POSITION)
                    {
                        if (indexListener != null)
                        {
                            indexListener.onItemPressed(pressPosition);
                        }
                        selectionNotified = true;
                    }
                    int position = pointToPosition((int) currentX, (int) currentY);
                    if (position != INVALID_POSITION)
                    {
                        // When the down missed every item, the first item the finger reaches
                        // becomes the press position.
                        if (!selectionNotified)
                        {
                            pressPosition = currentPosition = position;
                            if (indexListener != null)
                            {
                                indexListener.onItemPressed(pressPosition);
                            }
                            selectionNotified = true;
                        }
                        else if (currentPosition != position)
                        {
                            // pressPosition stays the starting item: press 3, move over 4, then 5,
                            // and the calls are onItemChanged(3, 4) and onItemChanged(3, 5).
                            currentPosition = position;
                            if (indexListener != null)
                            {
                                indexListener.onItemChanged(pressPosition, currentPosition);
                            }
                        }
                    }
                }
                break;
            }
            default:
                break;
        }

        if (!isSliding)
        {
            // While sliding the grid's own handling is skipped, so it doesn't scroll under the
            // finger.
            return super.onTouchEvent(ev);
        }

        return true;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        // 记录自己的滚动状态，然后转发给监听器
        this.scrollState = scrollState;
        // The external listener is optional; the state is recorded either way.
        if (scrollListener != null)
        {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // 只做转发
        if (scrollListener != null)
        {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
