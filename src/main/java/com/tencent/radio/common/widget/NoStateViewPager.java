/*
 * A view pager that throws away saved state on restore and can block dragging in either direction.
 * ACTION_DOWN records the raw X position. On each move, the offset from that point and the two
 * flags decide whether the drag may page.
 */
package com.tencent.radio.common.widget;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.AbsSavedState;
import android.view.MotionEvent;

public class NoStateViewPager extends SafeViewPager
{

	public NoStateViewPager(Context context)
	{
		super(context);
	}

	public NoStateViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	public void onRestoreInstanceState(Parcelable state)
	{
		// The given state is replaced with the empty one, so nothing saved reaches the superclass.
		super.onRestoreInstanceState(AbsSavedState.EMPTY_STATE);
	}
	
	
    private boolean rightScrollEnabled = true;
    private boolean leftScrollEnabled = true;

    /**
     * Disabling this blocks drags where the finger moves right, giving a positive X offset.
     */
    public void setEnableRightScroll(boolean enabled) {
        rightScrollEnabled = enabled;
    }
    
    public void setEnableLeftScroll(boolean enabled) {
        leftScrollEnabled = enabled;
    }
    
    private float lastTouchX;
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only ACTION_DOWN sets lastTouchX, so the offset is measured from where the
                // gesture began.
                lastTouchX = ev.getRawX();
                return super.onInterceptTouchEvent(ev);
                
            case MotionEvent.ACTION_MOVE: {
                float deltaX = ev.getRawX() - lastTouchX;
                // Returning false leaves a blocked drag with the child views.
                if (deltaX > 0.0f && !rightScrollEnabled) {
                    return false;
                } else if (deltaX < 0.0f && !leftScrollEnabled) {
                    return false;
                } else
                    return super.onInterceptTouchEvent(ev);
            }
                
            default:
                return super.onInterceptTouchEvent(ev);
        }
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = ev.getRawX();
                return super.onTouchEvent(ev);
                
            case MotionEvent.ACTION_MOVE: {
                float deltaX = ev.getRawX() - lastTouchX;
                // Returning true consumes a blocked move without passing it on, so the page
                // doesn't scroll.
                if (deltaX > 0.0f && !rightScrollEnabled) {
                    return true;
                } else if (deltaX < 0.0f && !leftScrollEnabled) {
                    return true;
                } else
                    return super.onTouchEvent(ev);
            }
                
            default:
                return super.onTouchEvent(ev);
        }
    }
}
