/*
 * Keeps a text view's content within what its width can show. Each width change turns the width
 * and text size into a character limit. An input filter installed by both constructors then cuts
 * text longer than that limit from the front. Until the first size change the limit is 0 and text
 * passes unchanged.
 */
package com.tencent.radio.ugc.record.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import zalrenix.Logger3;

/**
 * 根据控件宽度限制单词长度的TextView
 */
public class LengthLimitTextView extends AppCompatTextView
{
    private int maxWordLength;  //每个单词的最大长度

    public LengthLimitTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initFilters();
    }

    public LengthLimitTextView(Context context)
    {
        super(context);
        initFilters();
    }

    /**
     * 内容超过最大长度时丢弃开头部分，只保留末尾不超过最大长度的内容
     */
    private void initFilters()
    {
        setFilters(new InputFilter[]{new InputFilter()
        {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
            {
                if (maxWordLength > 0)
                {
                    // Whole blocks of maxWordLength characters are dropped from the front while
                    // the text is longer than the limit, so with a limit of 10, 25 characters
                    // become 15 and then 5.
                    for (; source.length() > maxWordLength; )
                    {
                        CharSequence tmp = source.subSequence(maxWordLength, source.length());

                        // Stops when the part left would be a single listed punctuation mark, so
                        // 11 characters ending in '。' with a limit of 10 stay whole.
                        if (tmp.length() == 1 && isPunctuation(tmp.charAt(0)))
                        {
                            //如果以常见标点结束，不生效
                            break;
                        }

                        source = tmp;
                    }
                }

                // start, end and dest are not consulted; the returned text replaces the inserted
                // range.
                return source;
            }
        }
        });
    }

    /**
     * 常见的中文标点符号
     */
    private boolean isPunctuation(char in)
    {
        return in == '，' || in == '。' || in == '；' || in == '！'
                || in == '？' || in == '：' || in == '“' || in == '”';
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldw != w)
        {
            // 90% of the width divided by the text size in pixels: a 1000 px width with 40 px text
            // gives 22.
            maxWordLength = (int) (w * 0.9 / getTextSize());
            Logger3.debug("LengthLimitTextView", "onSizeChanged: mMaxWordLength=" + maxWordLength);

        }
    }
}
