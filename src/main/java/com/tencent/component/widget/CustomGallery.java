package com.tencent.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * 横向滑动的条目列表
 */
@SuppressWarnings("deprecation")
public class CustomGallery extends Gallery {

    public CustomGallery(Context context) {
        super(context);
    }

    public CustomGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** 横向滚动到 x（相对内容的偏移） */
    public void smoothScrollTo(int x, int y) {
        scrollTo(x, y);
    }
}
