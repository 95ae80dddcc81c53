// Stand-in for the QQ Music lyric library (Tencent, not served).
package com.tencent.lyric.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ScrollView;

/** The scroll container of a lyric view; touch scrolling can be switched off. */
public class LyricViewScroll extends ScrollView {
    private boolean scrollEnable = true;

    public LyricViewScroll(Context context) { super(context); }

    public void setScrollEnable(boolean enable) { scrollEnable = enable; }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) { return scrollEnable && super.onInterceptTouchEvent(ev); }

    @Override
    public boolean onTouchEvent(MotionEvent ev) { return scrollEnable && super.onTouchEvent(ev); }
}
