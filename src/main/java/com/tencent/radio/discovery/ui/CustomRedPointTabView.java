/*
 * Horizontal tab view holding a text label and a red-dot indicator image, both inflated from a
 * layout into itself. setRedPointVisible toggles the dot and keeps the label's accessibility
 * description in step with it, appending a red-dot description while the dot is visible.
 * getTextWidth estimates width from character count. The nested Builder creates an instance and
 * applies the configured text, style, color and size.
 */
package com.tencent.radio.discovery.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;

import com.tencent.radio.R;

import zalrenix.ResourceUtils;

public class CustomRedPointTabView extends LinearLayout
{
    private TextView tabText;
    private ImageView redPoint;

    public CustomRedPointTabView(Context context)
    {
        this(context, null);
    }

    public CustomRedPointTabView(Context context,  AttributeSet attrs)
    {
        this(context, attrs,0);
    }

    public CustomRedPointTabView(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView()
    {
        setBackground(null);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);

        ViewGroup.LayoutParams params= getLayoutParams();

        if (params != null)
        {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            setLayoutParams(params);
        }

        // Children are attached directly to this view; the lookups below depend on the tab_text
        // and red_point ids in that layout.
        LayoutInflater.from(getContext()).inflate(R.layout.red_point_tab_layout, this);

        this.tabText = (TextView)findViewById(R.id.tab_text);
        this.redPoint = (ImageView)findViewById(R.id.red_point);
    }

    public void setTextColor(ColorStateList color)
    {
        tabText.setTextColor(color);
    }

    public void setTextSize(int size)
    {
        // The size is read as pixels, not sp.
        tabText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setTypeface(int style)
    {
        tabText.setTypeface(tabText.getTypeface(), style);
    }

    public void setTabText(String text)
    {
        this.tabText.setText(text);
    }

    /**
     * Does nothing while the view has no layout params, so it only takes effect once a parent has
     * assigned them.
     */
    public void setHeight(int height) {
        ViewGroup.LayoutParams params= getLayoutParams();

        if (params != null)
        {
            params.height = height;
            setLayoutParams(params);
        }
    }

    /**
     * An estimate rather than a measurement: the character count times the
     * custom_tab_view_text_size dimension, so 3 characters at 16 px give 48.
     */
    public int getTextWidth() {
        int length = 0;
        if(tabText.getText() != null) {
            length = tabText.getText().length();
        }
        return length * ResourceUtils.getDimensionPixelSize2(R.dimen.custom_tab_view_text_size);
    }

    /**
     * Returns true only when the visibility actually changed; repeating the current value does
     * nothing and returns false. INVISIBLE and GONE both reset the description to the plain label
     * text.
     */
    public boolean setRedPointVisible(int visible) {
        if(redPoint.getVisibility() != visible) {
            redPoint.setVisibility(visible);
            if(visible != View.VISIBLE) {
                tabText.setContentDescription(tabText.getText());
            }else {
                // The red-dot string is appended straight after the label text, with no separator
                // added here.
                tabText.setContentDescription(tabText.getText() + ResourceUtils.getString3(R.string.desc_tab_red_point));
            }
            return true;
        }
        return false;
    }

    public static class Builder
    {
        private final Context context;

        private String tabText;
        private ColorStateList textColor;
        private int textSize;
        private int typeface;

        public Builder(Context context)
        {
            this.context = context;
        }

        public Builder tabText(String text)
        {
            tabText =  text;
            return this;
        }

        public Builder textColor(ColorStateList color)
        {
            textColor = color;
            return this;
        }

        public Builder textSize(int size)
        {
            textSize = size;
            return this;
        }

        /**
         * The annotation limits style to the Typeface constants from NORMAL to BOLD_ITALIC.
         */
        public Builder typeface(@IntRange(from = Typeface.NORMAL, to = Typeface.BOLD_ITALIC) int style)
        {
            typeface = style;
            return this;
        }

        public CustomRedPointTabView build()
        {
            CustomRedPointTabView tabView = new CustomRedPointTabView(context);

            if (tabText != null)
            {
                tabView.setTabText(tabText);
            }

            // With the default 0 (Typeface.NORMAL) this check passes, so the normal style is
            // applied unless a negative value was set.
            if (typeface >= 0)
            {
                tabView.setTypeface(typeface);
            }

            if (textColor != null)
            {
                tabView.setTextColor(textColor);
            }

            // Zero or negative sizes keep the text size from the layout.
            if (textSize > 0)
            {
                tabView.setTextSize(textSize);
            }

            return tabView;
        }

    }
}
