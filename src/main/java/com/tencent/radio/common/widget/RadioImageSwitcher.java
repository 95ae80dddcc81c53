package com.tencent.radio.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageSwitcher;
import android.widget.ImageView;

/**
 * 切换图片的 ImageSwitcher：两个 ImageView 自己创建，setImage 时用给定的进出动画切到新图。
 */
public class RadioImageSwitcher extends ImageSwitcher
{
    public RadioImageSwitcher(Context context)
    {
        this(context, null);
    }

    public RadioImageSwitcher(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setFactory(() ->
        {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return imageView;
        });
    }

    /**
     * 切到 drawable；动画为 null 时直接替换。
     */
    public void setImage(Drawable drawable, Animation in, Animation out)
    {
        setInAnimation(in);
        setOutAnimation(out);
        setImageDrawable(drawable);
    }

    /**
     * 清掉两张图和进行中的动画。
     */
    public void clear()
    {
        for (int i = 0; i < getChildCount(); i++)
        {
            View child = getChildAt(i);
            child.clearAnimation();
            if (child instanceof ImageView)
            {
                ((ImageView) child).setImageDrawable(null);
            }
        }
    }
}
