package com.tencent.radio.message.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import zalrenix.EmoticonSpanUtils;

/**
 * 可以插入表情的输入框：表情以标签文字保存，显示为图片；退格时整个表情一起删掉。
 */
public class EmoAtEditText extends AppCompatEditText
{
    public EmoAtEditText(Context context)
    {
        super(context);
    }

    public EmoAtEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public EmoAtEditText(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 最多能输入的字符数（表情按标签长度计）。
     */
    public void setMaxLength(int maxLength)
    {
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * 在光标处插入一个表情标签。
     */
    public void insertEmoticon(String tag)
    {
        Editable editable = getText();
        if (editable == null)
        {
            return;
        }
        int start = Math.max(getSelectionStart(), 0);
        int end = Math.max(getSelectionEnd(), 0);
        SpannableStringBuilder emo = new SpannableStringBuilder(tag);
        EmoticonSpanUtils.replaceEmoticonsWithSpans(getContext(), emo);
        editable.replace(Math.min(start, end), Math.max(start, end), emo);
    }

    /**
     * 删除光标前的一个字符；光标前是表情时删掉整个表情。
     */
    public void deleteBackward()
    {
        Editable editable = getText();
        int end = getSelectionEnd();
        if (editable == null || end <= 0)
        {
            return;
        }
        ImageSpan[] spans = editable.getSpans(end - 1, end, ImageSpan.class);
        int start = end - 1;
        for (ImageSpan span : spans)
        {
            if (editable.getSpanEnd(span) == end)
            {
                start = Math.min(start, editable.getSpanStart(span));
            }
        }
        editable.delete(start, end);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_DEL && getSelectionStart() == getSelectionEnd())
        {
            deleteBackward();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
