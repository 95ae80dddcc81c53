// Stand-in for the QQ Music lyric library (Tencent, not served).
package com.tencent.lyric.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A lyric view: a frame holding the drawing surface. */
public class LyricView extends FrameLayout {
    private final LyricViewInternal lyricViewInternal;

    public LyricView(Context context) { this(context, null); }

    public LyricView(Context context, AttributeSet attrs) {
        super(context, attrs);
        lyricViewInternal = new LyricViewInternal(context, attrs);
        addView(lyricViewInternal, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public LyricViewInternal getLyricViewInternal() { return lyricViewInternal; }
}
