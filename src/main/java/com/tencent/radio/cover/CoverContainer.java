package com.tencent.radio.cover;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * 封面容器：承载一个封面 View，按 gravity 对齐，并可整体偏移（用于头部滑动时的封面位移）
 */
public class CoverContainer extends FrameLayout
{
    private View coverView;
    private int gravity = android.view.Gravity.TOP;

    public CoverContainer(Context context)
    {
        super(context);
    }

    public CoverContainer(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    public CoverContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 替换当前封面 View
     */
    public void setCoverView(@Nullable View view)
    {
        if (coverView != null)
        {
            removeView(coverView);
        }
        coverView = view;
        if (view != null)
        {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            LayoutParams params = lp == null ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                    : new LayoutParams(lp);
            params.gravity = gravity;
            addView(view, params);
        }
    }

    public View getCoverView()
    {
        return coverView;
    }

    public void setGravity(int gravity)
    {
        this.gravity = gravity;
        if (coverView != null && coverView.getLayoutParams() instanceof LayoutParams)
        {
            ((LayoutParams) coverView.getLayoutParams()).gravity = gravity;
            coverView.requestLayout();
        }
    }

    /**
     * 封面相对容器的偏移（像素）
     */
    public void setOffset(int x, int y)
    {
        if (coverView != null)
        {
            coverView.setTranslationX(x);
            coverView.setTranslationY(y);
        }
    }
}
