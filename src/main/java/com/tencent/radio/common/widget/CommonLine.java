/*
 * Plain View whose drawing is all View's own: onDraw only calls the superclass, so what appears
 * comes from its background and other standard View attributes.
 */
package com.tencent.radio.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class CommonLine extends View
{
    
    public CommonLine(Context context)
    {
        super(context);
    }
    
    public CommonLine(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    
    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
    }
}
