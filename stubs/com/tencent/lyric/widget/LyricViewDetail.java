// Stand-in for the QQ Music lyric library (Tencent, not served).
package com.tencent.lyric.widget;

import android.content.Context;
import android.util.AttributeSet;

/** Full-page lyric view. */
public class LyricViewDetail extends LyricView {
    public LyricViewDetail(Context context) { super(context); }

    public LyricViewDetail(Context context, AttributeSet attrs) { super(context, attrs); }
}
