/*
 * Grid view that lays out every row rather than scrolling, by measuring under a very large AT_MOST
 * height, and swallows drags so neither the grid nor its items scroll on them.
 */
package com.tencent.radio.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * Grid view that measures to its full content height and ignores move events.
 */
public class CustomGridView extends GridView
{
    public CustomGridView(Context context)
    {
        super(context);
    }
    
    public CustomGridView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Scrollbar hiding happens only in the attribute-set constructor.
        setVerticalScrollBarEnabled(false);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Integer.MAX_VALUE >> 2 fits in a MeasureSpec's size bits; under AT_MOST, GridView adds
        // up row heights, so it asks for the height of all its content.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // Every move is consumed here and never reaches the grid's scrolling or its children; down
        // and up still pass, so taps work.
        if (ev.getAction() == MotionEvent.ACTION_MOVE)
            return true;
        return super.dispatchTouchEvent(ev);
    }
}
