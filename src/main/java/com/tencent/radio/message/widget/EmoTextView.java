package com.tencent.radio.message.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import zalrenix.EmoticonSpanUtils;

/**
 * 把文字里的表情标签（如 [/微笑]）显示成表情图片的 TextView。
 */
public class EmoTextView extends AppCompatTextView
{
    public EmoTextView(Context context)
    {
        super(context);
    }

    public EmoTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type)
    {
        if (text != null && text.length() > 0 && getContext() != null)
        {
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            EmoticonSpanUtils.replaceEmoticonsWithSpans(getContext(), builder);
            text = builder;
        }
        super.setText(text, type);
    }
}
