/*
 * A FrameLayout that stacks its children top to bottom instead of overlapping them, honouring only
 * horizontal gravity and the margins. Scrolling animates through a Scroller that computeScroll
 * steps on each frame. Every scroll change reports the new scrollY and the index of the first
 * visible child to an optional listener. getFirstVisibleChildIndex relies on the stacked order
 * that onLayout produces.
 */
package com.tencent.radio.common.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VerticalPagerScrollLayout extends FrameLayout
{
    public interface ScrollListener
    {
        void onScrolled(int firstVisibleChildIndex, int scrollY);
    }

    /**
     * createInterpolator runs during field initialisation. A subclass override therefore runs
     * before the subclass's own fields are assigned.
     */
    protected final Scroller scroller = new Scroller(getContext(), createInterpolator());

    private ScrollListener scrollListener;

    public VerticalPagerScrollLayout(@NonNull Context context)
    {
        this(context, null);
    }

    public VerticalPagerScrollLayout(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public VerticalPagerScrollLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    protected Interpolator createInterpolator()
    {
        return new AccelerateDecelerateInterpolator();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        int parentLeft = getPaddingLeft();
        int parentRight = r - l - getPaddingRight();
        int childCount = getChildCount();
        int childTop = getPaddingTop();

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Because this class extends FrameLayout, this is FrameLayout.LayoutParams, which is
            // where the gravity field comes from.
            LayoutParams lp = (LayoutParams) child.getLayoutParams();

            int gravity = lp.gravity;
            int horizontalGravity;
            // From API 17, START and END are resolved to LEFT or RIGHT using the layout direction.
            // Below that, the raw gravity is masked as is.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                horizontalGravity = Gravity.getAbsoluteGravity(gravity, getLayoutDirection());
            } else {
                horizontalGravity = gravity;
            }
            horizontalGravity = horizontalGravity & Gravity.HORIZONTAL_GRAVITY_MASK;

            // childTop accumulates down the stack. With paddingTop 0, heights 100 and 50, and
            // margins top 10 and bottom 5, the first child spans 10 to 110 and childTop becomes
            // 115. The second child then spans 125 to 175.
            childTop += lp.topMargin;

            int childLeft, childRight;
            if (horizontalGravity == Gravity.RIGHT) {
                childRight = parentRight - lp.rightMargin;
                childLeft = childRight - child.getMeasuredWidth();
            } else if (horizontalGravity == Gravity.CENTER_HORIZONTAL) {
                // The child is centred in the padded area, and its left and right margins are
                // ignored.
                childLeft = (parentLeft + parentRight) / 2 - child.getMeasuredWidth() / 2;
                childRight = childLeft + child.getMeasuredWidth();
            } else {
                // Any other horizontal gravity is laid out from the left padding plus the left
                // margin.
                childLeft = parentLeft + lp.leftMargin;
                childRight = childLeft + child.getMeasuredWidth();
            }

            child.layout(childLeft, childTop, childRight, childTop + child.getMeasuredHeight());
            childTop += child.getMeasuredHeight();
            childTop += lp.bottomMargin;
        }
    }

    @Override
    public void computeScroll()
    {
        // While the animation runs, setScrollY triggers onScrollChanged and so the listener.
        // postInvalidateOnAnimation makes the next frame call computeScroll again; without it the
        // animation would advance only one step.
        if (scroller.computeScrollOffset()) {
            setScrollY(scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt)
    {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrolled(getFirstVisibleChildIndex(), t);
        }
    }

    public void setOnScrollListener(@Nullable ScrollListener listener)
    {
        this.scrollListener = listener;
    }

    public ScrollListener getOnScrollListener()
    {
        return scrollListener;
    }

    /**
     * @return 第一个可见的child在VerticalLayout中的index，没有则返回-1
     */
    public int getFirstVisibleChildIndex()
    {
        int result = -1;
        int scrollY = getScrollY();
        int count = getChildCount();

        // This is -1 when there are no children, or when scrollY + height < first child's top,
        // meaning the viewport sits entirely above the stack. With height 800 and top 0, scrollY
        // -900 gives -1.
        if (count == 0 || scrollY < -(getHeight() - getChildAt(0).getTop())) {
            return result;
        }

        // Children are checked in layout order, so the first match is the topmost visible one.
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // This is a child that straddles the scroll position. A bottom exactly equal to
            // scrollY does not count, and the loop moves on.
            if (child.getTop() < scrollY && child.getBottom() > scrollY) {
                return i;
            } else if (getHeight() + scrollY < child.getTop()) { // 子View过低
                return result;
            } else if (scrollY <= child.getTop()) { // 还没有滚到child(继续滚)
                return i;
            }
        }

        // Reached when every child ends at or above scrollY, that is, when the view is scrolled
        // past all of them.
        return result;
    }
}
