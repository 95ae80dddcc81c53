/*
 * Lets the user drag its content to the right to unlock, over a full-size image placed at the
 * back. While dragging, the content scrolls by the finger's rightward distance. On release, a drag
 * past a third of the screen width animates the content off and marks an unlock as pending;
 * otherwise it animates back. computeScroll steps the Scroller animation, and once the animation
 * ends with an unlock pending it calls the listener a single time.
 */
package com.tencent.radio.lockscreen.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.tencent.radio.R;

import zalrenix.DisplayUtils;
import zalrenix.RadioUtil;

public class SlideRelativeLayout extends RelativeLayout {
    private Context context;
    private Scroller scroller;
    private ImageView lockScreenImageView;
    private int maxSlideDistance = 0;
    private int downX = 0;
    private int currentX;
    private int deltaX;
    private OnUnlockListener unlockListener;
    private boolean unlockPending;

    public SlideRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        scroller = new Scroller(context, null);
        // Screen width is both the slide-off distance and the base of the one-third unlock
        // threshold.
        maxSlideDistance = DisplayUtils.getScreenWidth();
        setBackgroundColor(RadioUtil.getColor2(R.color.transparent));
        lockScreenImageView = new ImageView(context);
        lockScreenImageView.setBackground(new ColorDrawable(RadioUtil.getColor2(R.color.radio_app_background)));
        RelativeLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lockScreenImageView.setLayoutParams(params);
        lockScreenImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The image is added in the constructor, before any XML children, so it sits at index 0
        // and draws beneath them.
        addView(lockScreenImageView);
    }

    public void setLockScreenImage(Drawable drawable) {
        lockScreenImageView.setImageDrawable(drawable);
    }

    public Drawable getLockScreenImage() {
        return lockScreenImageView.getDrawable();
    }

    public void startSlide(int currentX, int x, int duration) {
        // startScroll takes a distance, not a target. From scrollX -300 a restore passes +300 and
        // ends at 0; an unlock on a 1080-pixel screen passes -1080 and ends at -1380.
        scroller.startScroll(currentX, 0, x, 0, duration);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean isProcessed = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = (int) event.getX();
                // Returning true on DOWN is what makes the later MOVE and UP events arrive here.
                return isProcessed;
            }
            case MotionEvent.ACTION_MOVE: {
                currentX = (int) event.getX();
                deltaX = currentX - downX;
                if (deltaX > 0) {
                    // A negative scrollX shifts the content right. Leftward drags are ignored and
                    // leave the last position.
                    scrollTo(-deltaX, 0);
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                currentX = (int) event.getX();
                deltaX = currentX - downX;
                // 滑动距离大于屏幕宽度 1 / 3 则关闭，否则恢复状态
                if (deltaX > 0 && deltaX > maxSlideDistance / 3) {
                    startSlide(getScrollX(), -maxSlideDistance, 500);
                    unlockPending = true;
                } else {
                    startSlide(getScrollX(), -getScrollX(), 500);
                }
                break;
            }
            default:
                break;
        }
        // For MOVE, UP and other actions the result comes from RelativeLayout.
        isProcessed = super.onTouchEvent(event);
        return isProcessed;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            // Each step schedules another redraw to continue the animation. The return keeps the
            // listener from firing until the scroll has finished.
            postInvalidate();
            return;
        }

        if (unlockPending && unlockListener != null) {
            unlockListener.onUnlock(this);
            // The flag is cleared so that one release produces one onUnlock call.
            unlockPending = false;
        }
    }

    public interface OnUnlockListener {
        void onUnlock(View view);
    }

    public void setOnUnlockListener(OnUnlockListener unlockListener) {
        this.unlockListener = unlockListener;
    }
}
