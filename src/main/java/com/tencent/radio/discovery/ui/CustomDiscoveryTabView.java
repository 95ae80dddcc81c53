/*
 * Horizontal tab view holding a text label and an optional image, both inflated from a layout into
 * itself. Selecting or deselecting it through setSelected runs parallel 200 ms animations: the
 * image moves between its small and big width/height pairs, and the label's text size moves
 * between two sp values, while selection also applies a theme text color. getContentWidth
 * estimates the tab's width from whichever element is shown. The nested Builder creates an
 * instance and applies the configured label and style.
 */
package com.tencent.radio.discovery.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.tencent.radio.R;

import zalrenix.ResourceUtils;
import zalrenix.DisplayUtils;
import zalrenix.ThemeUtils;

public class CustomDiscoveryTabView extends LinearLayout
{
    private TextView tabText;
    private ImageView tabImg;
    private Context context;

    private static final int imgWidth = ResourceUtils.getDimensionPixelSize2(R.dimen.discovery_tab_img_width);
    private static final int bigImgWidth = ResourceUtils.getDimensionPixelSize2(R.dimen.discovery_big_tab_img_width);
    private static final int imgHeight = ResourceUtils.getDimensionPixelSize2(R.dimen.discovery_tab_img_height);
    private static final int bigImgHeight = ResourceUtils.getDimensionPixelSize2(R.dimen.discovery_big_tab_img_height);
    /**
     * Converted to sp because the "textSize" property animated below goes through
     * TextView.setTextSize(float), which reads its argument as sp; the pixel-based
     * setTextSize(int) of this class is a separate path.
     */
    private static final int textSize = DisplayUtils.pxToSp(ResourceUtils.getDimensionPixelSize2(R.dimen.tab_layout_default_text_size));
    private static final int bigTextSize = DisplayUtils.pxToSp(ResourceUtils.getDimensionPixelSize2(R.dimen.discovery_big_tab_view_text_size));

    public CustomDiscoveryTabView(Context context)
    {
        this(context, null);
    }

    public CustomDiscoveryTabView(Context context,  AttributeSet attrs)
    {
        this(context, attrs,0);
    }

    public CustomDiscoveryTabView(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }


    private void initView()
    {
        setBackground(null);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);

        // Layout params are only rewritten when the view already has them; otherwise the ones the
        // parent assigns are left as they are.
        ViewGroup.LayoutParams params= getLayoutParams();

        if (params != null)
        {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            setLayoutParams(params);
        }

        // Inflated children are attached directly to this view, so the two lookups below depend on
        // the tab_text and tab_img ids in that layout.
        LayoutInflater.from(getContext()).inflate(R.layout.custom_discovery_tab_view_layout, this);

        tabText = (TextView)findViewById(R.id.tab_text);
        tabImg = (ImageView)findViewById(R.id.tab_img);
    }

    public void setTextColor(ColorStateList color)
    {
        tabText.setTextColor(color);
    }

    public void setTextColor(@ColorInt int color)
    {
        tabText.setTextColor(color);
    }

    public void setTextSize(int size)
    {
        // Sizes given here are pixels, unlike the sp values of the selection animation, which
        // replaces this size on the next selection change.
        tabText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public TextView getTabText() {
        return tabText;
    }

    /**
     * The content description copies the label text at call time, so the text should be set before
     * this for the image to be described.
     */
    public void setTabImgInfo(@NonNull Drawable background) {
        tabImg.setVisibility(View.VISIBLE);
        tabImg.setBackground(background);
        tabImg.setContentDescription(tabText.getText());
    }

    /**
     * Width and height run as two independent animators of the same duration. Each update writes
     * into the image's existing layout params, which come from inflating it into this view, and
     * requests a layout. Each call starts from the fixed start size, whatever size the image
     * currently has.
     */
    public void animateTabImg(boolean isSelected) {
        ValueAnimator widthAnim,heightAnim;
        if(isSelected) {
            widthAnim = ValueAnimator.ofInt(imgWidth, bigImgWidth);
            heightAnim = ValueAnimator.ofInt(imgHeight, bigImgHeight);
        }else {
            widthAnim = ValueAnimator.ofInt(bigImgWidth, imgWidth);
            heightAnim = ValueAnimator.ofInt(bigImgHeight,imgHeight);
        }
        widthAnim.addUpdateListener(animation -> {
            int changeValue = (int) animation.getAnimatedValue();
            tabImg.getLayoutParams().width = changeValue;
            tabImg.requestLayout();
        });
        widthAnim.setDuration(200);
        widthAnim.start();

        heightAnim.addUpdateListener(animation -> {
            int changeValue = (int) animation.getAnimatedValue();
            tabImg.getLayoutParams().height = changeValue;
            tabImg.requestLayout();
        });
        heightAnim.setDuration(200);
        heightAnim.start();
    }

    public void setTypeface(int style)
    {
        tabText.setTypeface(tabText.getTypeface(), style);
    }

    public void setTabText(String text)
    {
        tabText.setText(text);
    }

    /**
     * Returns an estimate in pixels rather than a measurement. With the image not visible it is
     * the character count times the big text-size dimension, e.g. 4 characters at 20 px give 80,
     * and empty or null text gives 0. With the image visible it is the big or small image width,
     * chosen by isSelected.
     */
    public int getContentWidth(boolean isSelected) {
        int length = 0;
        if(tabImg.getVisibility() != View.VISIBLE) {
            CharSequence str = tabText.getText();
            if (!TextUtils.isEmpty(str)) {
                length = str.length();
            }
            length = length * ResourceUtils.getDimensionPixelSize2(R.dimen.discovery_big_tab_view_text_size);
        }else {
            length = ResourceUtils.getDimensionPixelSize2(isSelected? R.dimen.discovery_big_tab_img_width:R.dimen.discovery_tab_img_width);
        }
        return length;
    }
    /**
     * Holds label text, color, size and style, but only text and size have setters here, so the
     * color stays null and is skipped in build.
     */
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

        public Builder textSize(int size)
        {
            textSize = size;
            return this;
        }

        public CustomDiscoveryTabView build()
        {
            CustomDiscoveryTabView tabView = new CustomDiscoveryTabView(context);

            if (tabText != null)
            {
                tabView.setTabText(tabText);
            }

            // typeface starts at 0 and is never changed here, so this check passes and style 0 is
            // applied to the label's current typeface.
            if (typeface >= 0)
            {
                tabView.setTypeface(typeface);
            }

            if (textColor != null)
            {
                tabView.setTextColor(textColor);
            }

            // A size of 0 or less leaves the text size from the layout in place.
            if (textSize > 0)
            {
                tabView.setTextSize(textSize);
            }

            return tabView;
        }

    }

    /**
     * Each call runs the image and text-size animations in the given direction. Deselecting leaves
     * the current text color as it is.
     */
    @Override
    public void setSelected(boolean isSelected) {
        super.setSelected(isSelected);
        animateTabImg(isSelected);
        if (isSelected) {
            setTextColor(ThemeUtils.getAttrColor(context, R.attr.skinT8));
        }
        animateTextSize(getTabText(),isSelected);
    }

    /**
     * Animates the TextView's textSize property through its setter, so the values are in sp.
     * Selecting goes from textSize to bigTextSize, deselecting the reverse.
     */
    private void animateTextSize(@NonNull TextView tabTv,boolean isSelected) {
        ObjectAnimator sizeAnim;
        if(isSelected) {
            sizeAnim = ObjectAnimator.ofFloat(tabTv, "textSize", textSize, bigTextSize);
        }else {
            sizeAnim = ObjectAnimator.ofFloat(tabTv, "textSize", bigTextSize, textSize);

        }
        sizeAnim.setDuration(200);
        sizeAnim.start();
    }
}
