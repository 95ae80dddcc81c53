// Stand-in for the QQ Music lyric library (Tencent, not served).
package com.tencent.lyric.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A lyric view: a frame holding the drawing surface inside a scroll container. */
public class LyricView extends FrameLayout {
    private final LyricViewInternal lyricViewInternal;
    private final LyricViewScroll scrollView;

    public LyricView(Context context) { this(context, null); }

    public LyricView(Context context, AttributeSet attrs) {
        super(context, attrs);
        lyricViewInternal = new LyricViewInternal(context, attrs);
        scrollView = new LyricViewScroll(context);
        scrollView.addView(lyricViewInternal, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public LyricViewInternal getLyricViewInternal() { return lyricViewInternal; }

    public LyricViewScroll getScrollView() { return scrollView; }
}
