/*
 * A tab that inflates its layout into itself and shows a title and an extra label. The extra
 * label's text size shrinks for longer strings. getTabIndicatorWidth estimates the title's width
 * from its text size and character count.
 */
package com.tencent.radio.albumdetail.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.radio.R;

import zalrenix.RadioUtil;

public class CustomTabView extends RelativeLayout
{
    private TextView titleText, extraText;

    public CustomTabView(Context context)
    {
        this(context, null);
    }

    public CustomTabView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public CustomTabView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews()
    {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_tab_layout, this);
        titleText = (TextView) view.findViewById(R.id.tab_text);
        extraText = (TextView) view.findViewById(R.id.tab_text_extra);
    }

    public void setTabText(String text)
    {
        titleText.setText(text);
    }

    public void setExtraText(String extra, String contentDes)
    {
        // "99" gets the L24 size and "100" the smaller L20. Null or empty text keeps the previous
        // size but is still set below.
        if (!TextUtils.isEmpty(extra))
        {
            if (extra.length() >= 3)
            {
                extraText.setTextSize(TypedValue.COMPLEX_UNIT_PX, RadioUtil.getDimensionPixelSize2(R.dimen.radio_L20));
            }
            else
            {
                extraText.setTextSize(TypedValue.COMPLEX_UNIT_PX, RadioUtil.getDimensionPixelSize2(R.dimen.radio_L24));
            }
        }
        extraText.setText(extra);
        extraText.setContentDescription(contentDes);
    }

    public int getTabIndicatorWidth()
    {
        int width = 0;
        if (titleText.getText() != null)
        {
            // The text size is truncated to int before multiplying: 30.5 px and 4 characters give
            // 30 × 4 = 120. Empty text gives 0.
            width = (int) titleText.getTextSize() * titleText.getText().length();
        }
        return width;
    }
}
