package com.tencent.radio.asmr.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.tencent.component.widget.AsyncImageView;

/**
 * The listener's "ear" on the ASMR panel: the user's avatar, which the user can drag inside the
 * parent. While dragging it moves its own margins and reports its centre in parent coordinates.
 */
public class AsmrEarLayout extends FrameLayout
{
    public interface OnMoveEarListener
    {
        void onMoveEar(int xPoint, int yPoint);
    }

    private final AsyncImageView avatarView;
    private OnMoveEarListener moveEarListener;
    private float downX;
    private float downY;
    private int downLeft;
    private int downTop;

    public AsmrEarLayout(Context context)
    {
        super(context);
        avatarView = new AsyncImageView(context);
        avatarView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(avatarView);
    }

    public void setUserAvatar(@Nullable String url)
    {
        avatarView.setAsyncImage(url);
    }

    public void setMoveEarListener(OnMoveEarListener listener)
    {
        this.moveEarListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (!(getLayoutParams() instanceof MarginLayoutParams) || !(getParent() instanceof ViewGroup))
        {
            return super.onTouchEvent(event);
        }
        MarginLayoutParams params = (MarginLayoutParams) getLayoutParams();
        ViewGroup parent = (ViewGroup) getParent();
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                downLeft = params.leftMargin;
                downTop = params.topMargin;
                return true;
            case MotionEvent.ACTION_MOVE:
                // 耳朵不能拖出父布局
                int left = clamp(downLeft + (int) (event.getRawX() - downX), parent.getWidth() - getWidth());
                int top = clamp(downTop + (int) (event.getRawY() - downY), parent.getHeight() - getHeight());
                params.leftMargin = left;
                params.topMargin = top;
                setLayoutParams(params);
                if (moveEarListener != null)
                {
                    moveEarListener.onMoveEar(left + getWidth() / 2, top + getHeight() / 2);
                }
                return true;
            default:
                return true;
        }
    }

    private static int clamp(int value, int max)
    {
        return Math.max(0, Math.min(value, Math.max(0, max)));
    }
}
