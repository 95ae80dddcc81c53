// Stand-in for the QQ Music lyric library (Tencent, not served).
package com.tencent.lyric.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The drawing surface of a lyric view; the library's renderer is not rebuilt, so it draws nothing. */
public class LyricViewInternal extends View {
    private int foldLineMargin;
    private int lyricPadding;

    public LyricViewInternal(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setFoldLineMargin(int margin) { foldLineMargin = margin; }

    public int getFoldLineMargin() { return foldLineMargin; }

    public void setLyricPadding(int padding) { lyricPadding = padding; }

    public int getLyricPadding() { return lyricPadding; }
}
