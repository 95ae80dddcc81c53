// Stand-in for the QQ Music lyric library (Tencent, not served).
package com.tencent.lyric.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import zalrenix.Lyric;
import zalrenix.LyricDetailController;

/**
 * A lyric view: a frame holding the drawing surface inside a scroll container. The app's
 * LyricDetailController hands it the lyric and the line at the playing position, which it shows.
 */
public class LyricView extends FrameLayout implements LyricDetailController.Display {
    private final LyricViewInternal lyricViewInternal;
    private final LyricViewScroll scrollView;
    private Lyric lyric;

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

    @Override
    public void setLyric(Lyric lyric, Lyric translation) {
        this.lyric = lyric;
        lyricViewInternal.setText("");
    }

    @Override
    public void showLine(int index, long time) {
        lyricViewInternal.setText(lyric != null && index >= 0 && index < lyric.size() ? lyric.getLine(index).getText() : "");
    }
}
