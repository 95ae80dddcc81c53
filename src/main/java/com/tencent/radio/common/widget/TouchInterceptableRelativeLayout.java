/*
 * A RelativeLayout that hands its touch-interception decision to a pluggable listener.
 * dispatchTouchEvent asks the listener about every event and stores the answer in a flag.
 * onInterceptTouchEvent, which the framework calls from inside super.dispatchTouchEvent, then
 * returns that stored answer.
 */
package com.tencent.radio.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class TouchInterceptableRelativeLayout extends RelativeLayout
{
    public interface OnInterceptTouchListener
    {
        boolean onInterceptTouchEvent(MotionEvent motionEvent);
    }

    private OnInterceptTouchListener interceptor;
    private boolean intercepting = false;


    public TouchInterceptableRelativeLayout(Context context)
    {
        super(context);
    }

    public TouchInterceptableRelativeLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setOnInterceptTouchListener(OnInterceptTouchListener newInterceptor, boolean adjustFocus)
    {
        setTouchInterceptor(newInterceptor, adjustFocus);
    }

    public void setTouchInterceptor(OnInterceptTouchListener newInterceptor, boolean adjustFocus)
    {
        interceptor = newInterceptor;
        // Focus and click flags are only turned on. Passing null or adjustFocus=false leaves
        // whatever was set before.
        if (newInterceptor != null && adjustFocus) {
            setFocusable(true);
            setFocusableInTouchMode(true);
            setClickable(true);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        return intercepting;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // The flag must be set before calling super, so the interception check sees this event's
        // answer. With no listener it is false and children receive every event.
        intercepting = interceptor != null && interceptor.onInterceptTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
