package com.tencent.radio.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

/**
 * 叠放的卡片：前面一张是当前项，后面一张是下一项。横向划走前面的卡片后切到下一项（循环）。
 * 卡片的内容和装饰由 CardAdapter 提供。
 */
public class SwitchCardView extends RelativeLayout
{
    private static final long ANIM_DURATION = 250;

    private final int touchSlop;
    private CardAdapter adapter;
    private View currentView;
    private float downX;
    private float downY;
    private boolean dragging;
    private boolean animating;

    public SwitchCardView(Context context)
    {
        this(context, null);
    }

    public SwitchCardView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(CardAdapter adapter)
    {
        this.adapter = adapter;
        removeAllViews();
        currentView = null;
        if (adapter != null)
        {
            adapter.decorateLayout(this);
            addView(adapter.createNextView(this));
            currentView = adapter.createCurrentView(this);
            addView(currentView);
        }
    }

    public CardAdapter getAdapter()
    {
        return adapter;
    }

    public int getCurrentIndex()
    {
        return adapter != null ? adapter.getCurrentIndex() : 0;
    }

    private boolean canSwitch()
    {
        return adapter != null && currentView != null && adapter.getCount() > 1 && !animating;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        if (!canSwitch())
        {
            return false;
        }
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY))
                {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (!canSwitch())
        {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                currentView.setTranslationX(event.getX() - downX);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                float dx = event.getX() - downX;
                if (Math.abs(dx) > getWidth() / 3f)
                {
                    switchToNext(dx > 0 ? getWidth() : -getWidth());
                }
                else
                {
                    currentView.animate().translationX(0).setDuration(ANIM_DURATION).start();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * 把当前卡片移出，然后由 adapter 切到下一项、卡片复位。
     */
    private void switchToNext(float targetX)
    {
        animating = true;
        currentView.animate().translationX(targetX).setDuration(ANIM_DURATION).withEndAction(() ->
        {
            adapter.showNext();
            currentView.setTranslationX(0);
            animating = false;
        }).start();
    }

    public abstract static class CardAdapter
    {
        /**
         * 前面那张卡片（当前项）。
         */
        @NonNull
        public abstract View createCurrentView(ViewGroup root);

        /**
         * 后面那张卡片（下一项）。
         */
        @NonNull
        public abstract View createNextView(@NonNull ViewGroup root);

        /**
         * 在卡片下面加装饰（例如阴影），在两张卡片之前调用。
         */
        public void decorateLayout(@NonNull ViewGroup root)
        {
        }

        public abstract int getCount();

        public abstract int getCurrentIndex();

        /**
         * 切到下一项并更新两张卡片的内容。
         */
        public abstract void showNext();
    }
}
