/*
 * A FrameLayout that turns vertical drags into a collapsing header. As the content view's top
 * padding shrinks, the header view scrolls up by the same amount. onInterceptTouchEvent records
 * where the drag starts and claims vertical moves that stay in range. onTouchEvent then moves the
 * padding and the scroll together, and on release it snaps fully open or fully closed, showing or
 * hiding the action bar. Header, content and action bar must be set before touches arrive.
 */
package com.tencent.radio.profile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;

public class ProfileRootLayout extends FrameLayout {

    View headerView;

    View contentView;

    private ActionBar actionBar;

    /**
     * Largest content padding seen at a touch start. It survives a collapse because a zero padding
     * never overwrites it.
     */
    int maxPaddingTop;

    float touchStartX, touchStartY;

    /**
     * Content padding at the last ACTION_DOWN, which is the base that each move offset is measured
     * from.
     */
    int contentPaddingTop;

    public ProfileRootLayout(Context context) {
        super(context);
    }

    public ProfileRootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    public void setActionBar(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        float x = ev.getX();
        float y = ev.getY();
        boolean intercept = false;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = x;
                touchStartY = y;
                contentPaddingTop = contentView.getPaddingTop();
                if (contentPaddingTop > 0) {
                    maxPaddingTop = contentPaddingTop;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int offsetY =  (int) (touchStartY - y);
                int offsetX = (int) (touchStartX - x);

                // Only mostly vertical drags are taken, so horizontal gestures still reach the
                // children.
                if (Math.abs(offsetY) > Math.abs(offsetX)) {
                    int paddingTop = contentPaddingTop - offsetY;
                    if (paddingTop >= 0 && paddingTop < maxPaddingTop) {
                        intercept = true;
                    }
                }
                break;
        }
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        int action = event.getAction();
        float y = event.getY();

        switch (action) {
            case MotionEvent.ACTION_UP:
                int contentHeaderHeight = maxPaddingTop;
                int initThreshold = maxPaddingTop / 2;
                // With maxPaddingTop 300, a drag that began below 150 needs just over 100 at
                // release to open. One that began at or above 150 must stay above 200, so a small
                // drag already tips the layout away from its starting state.
                int moveThreshold = contentPaddingTop < initThreshold ? maxPaddingTop / 3 : maxPaddingTop * 2 / 3;
                int currentPaddingTop = contentView.getPaddingTop();

                if (currentPaddingTop > moveThreshold) {
                    contentView.setPadding(0, contentHeaderHeight, 0, 0);
                    headerView.scrollTo(0, 0);
                    actionBar.show();
                } else {
                    contentView.setPadding(0, 0, 0, 0);
                    headerView.scrollTo(0, contentHeaderHeight);
                    actionBar.hide();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int offsetY = (int) (touchStartY - y);
                // Moving the finger up makes offsetY positive. From padding 300, a move up of 50
                // gives padding 250 and a header scroll of 50.
                int paddingTop = contentPaddingTop - offsetY;
                int top = maxPaddingTop - paddingTop;

                if (paddingTop >= 0 && paddingTop < maxPaddingTop) {
                    contentView.setPadding(0, paddingTop, 0, 0);
                    headerView.scrollTo(0, top);
                    handled = true;
                }
                break;
        }
        return handled;
    }
}
