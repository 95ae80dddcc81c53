/*
 * ViewPager that catches and logs exceptions thrown by the parent's state saving and touch
 * handling instead of letting them propagate, and whose paging can be switched off with
 * setScrollEnabled. If paging is turned off during a drag, the next touch event is passed to the
 * parent once as a cancel so the parent's drag ends. It also treats horizontal RecyclerView
 * children as scrollable and limits smooth scrolling to neighboring pages.
 */
package com.tencent.radio.common.widget;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import zalrenix.Logger3;

public class SafeViewPager extends ViewPager
{
    private boolean scrollEnabled = true;
    /**
     * True while a gesture handled with paging enabled has not yet ended in up or cancel.
     */
    private boolean pendingCancel = false;

    public SafeViewPager(Context context)
    {
        this(context, null);
    }
    
    public SafeViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    
    @Override
    public Parcelable onSaveInstanceState()
    {
        Parcelable ret;
        try
        {
            ret = super.onSaveInstanceState();
        }
        catch (Exception e)
        {
            Logger3.error("SafeViewPager", "onSaveInstanceState " + e.getMessage());
            // On failure an empty saved state is returned so saving the rest of the hierarchy can
            // go on.
            ret = new ViewPager.SavedState(View.BaseSavedState.EMPTY_STATE);
        }

        return ret;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        boolean ret = false;
        // With paging disabled, nothing is intercepted, leaving touches to the children.
        if (scrollEnabled)
        {
            try
            {
                ret = super.onInterceptTouchEvent(ev);
            }
            catch (Exception e)
            {
                Logger3.error("SafeViewPager", "onInterceptTouchEvent " + e.getMessage());
            }
        }
        return ret;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        boolean ret = false;
        int action = ev.getAction();
        if (!scrollEnabled)
        {
            if (pendingCancel)
            {
                // The event is relabeled as a cancel for the parent and then restored, because the
                // caller still holds the same object.
                ev.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(ev);
                ev.setAction(action);
                pendingCancel = false;
            }
        }
        else
        {
            // Records whether this event leaves a gesture open, for the cancel replay above.
            pendingCancel = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
            try
            {
                ret = super.onTouchEvent(ev);
            }
            catch (Exception e)
            {
                Logger3.error("SafeViewPager", "onTouchEvent " + e.getMessage());
            }
        }
        return ret;
    }

    public void setScrollEnabled(boolean scrollEnabled)
    {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScroll(View v, boolean checkV, int dx, int x, int y)
    {
        // An invisible view reports no scrolling, so a hidden child cannot block paging.
        if (v.getVisibility() != VISIBLE) return false;
        // A horizontal RecyclerView descendant is always treated as scrollable.
        if (v != this && v instanceof RecyclerView && ((RecyclerView) v).getLayoutManager() instanceof LinearLayoutManager &&
                ((LinearLayoutManager) ((RecyclerView) v).getLayoutManager()).getOrientation() == LinearLayoutManager.HORIZONTAL)
        {
            return true;
        }
        return super.canScroll(v, checkV, dx, x, y);
    }

    /**
     * Scrolls smoothly only when {@code item} is at most one page away from the current position;
     * farther pages are switched without animation.
     */
    @Override
    public void setCurrentItem(int item)
    {
        // Example: from page 2, item 3 scrolls smoothly while item 5 jumps.
        final boolean smoothScroll = Math.abs(getCurrentItem() - item) <= 1;
        setCurrentItem(item, smoothScroll);
    }
}
