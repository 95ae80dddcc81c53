// Stand-in for the QQ Music lyric library (Tencent, not served).
package com.tencent.lyric.widget;

import android.content.Context;
import android.util.AttributeSet;

/** One-line lyric view (player bar, lock screen). */
public class LyricViewSingleLine extends LyricView {
    public LyricViewSingleLine(Context context) { super(context); }

    public LyricViewSingleLine(Context context, AttributeSet attrs) { super(context, attrs); }
}
