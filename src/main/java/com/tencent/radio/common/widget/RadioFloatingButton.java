package com.tencent.radio.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 悬浮按钮（例如“定位到正在播放”）：show/hide 带淡入淡出。
 */
public class RadioFloatingButton extends AppCompatImageView
{
    private static final long ANIM_DURATION = 200;

    public RadioFloatingButton(Context context)
    {
        this(context, null);
    }

    public RadioFloatingButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void show()
    {
        animate().cancel();
        if (getVisibility() != View.VISIBLE)
        {
            setAlpha(0f);
            setVisibility(View.VISIBLE);
        }
        animate().alpha(1f).setDuration(ANIM_DURATION).withEndAction(null).start();
    }

    public void hide()
    {
        if (getVisibility() != View.VISIBLE)
        {
            return;
        }
        animate().cancel();
        animate().alpha(0f).setDuration(ANIM_DURATION).withEndAction(() -> setVisibility(View.GONE)).start();
    }
}
