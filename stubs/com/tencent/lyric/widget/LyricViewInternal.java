// Stand-in for the QQ Music lyric library (Tencent, not served).
package com.tencent.lyric.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The drawing surface of a lyric view; the library's renderer is not rebuilt: it shows the current line as plain text. */
public class LyricViewInternal extends TextView {
    private int foldLineMargin;
    private int lyricPadding;

    public LyricViewInternal(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setFoldLineMargin(int margin) { foldLineMargin = margin; }

    public int getFoldLineMargin() { return foldLineMargin; }

    public void setLyricPadding(int padding) { lyricPadding = padding; }

    public int getLyricPadding() { return lyricPadding; }
}
