package com.tencent.radio.useractivity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 倒计时的一节：两位数字图片加单位文字（天、时、分）。
 */
public class TimerView extends LinearLayout
{
    private final ImageView numImageView1;
    private final ImageView numImageView2;
    private final TextView numInfoView;

    public TimerView(Context context)
    {
        this(context, null);
    }

    public TimerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        numImageView1 = new ImageView(context);
        numImageView2 = new ImageView(context);
        numInfoView = new TextView(context);
        addView(numImageView1);
        addView(numImageView2);
        addView(numInfoView);
    }

    /**
     * 十位数字的图片资源。
     */
    public void setNumImageView1(int resId)
    {
        numImageView1.setImageResource(resId);
    }

    /**
     * 个位数字的图片资源。
     */
    public void setNumImageView2(int resId)
    {
        numImageView2.setImageResource(resId);
    }

    public void setNumInfo(String info)
    {
        numInfoView.setText(info);
    }
}
