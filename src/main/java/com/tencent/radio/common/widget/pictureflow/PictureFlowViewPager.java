/*
 * A pager whose onInterceptTouchEvent always returns false, so it never takes a touch stream from
 * its children and only handles events they leave unhandled.
 */
package com.tencent.radio.common.widget.pictureflow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/*
 * 不拦截触摸事件
 */
public class PictureFlowViewPager extends ViewPager
{

    public PictureFlowViewPager(Context context)
    {
        super(context, null);
    }

    public PictureFlowViewPager(Context context, AttributeSet attr)
    {
        super(context, attr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent arg0)
    {
        return false;

    }
}
