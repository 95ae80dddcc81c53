/*
 * Shows an icon and a message from a fixed layout, and keeps a default message that takes over
 * whenever an empty message is set. Each constructor inflates the layout and looks up both child
 * views, so every setter can be called right after construction.
 */
package com.tencent.radio.common.widget.empty;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.radio.R;

/**
 * 默认的empty view，显示一个图标和一段文案。
 */

public class DefaultEmptyView extends FrameLayout
{
    private ImageView iconView;
    private TextView messageView;

    /**
     * Stays null until setDefaultMessage is called, so before that an empty message passes null to
     * setText.
     */
    private CharSequence defaultMessage;

    public DefaultEmptyView(Context context)
    {
        super(context);
        initViews();
    }

    public DefaultEmptyView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews();
    }

    public DefaultEmptyView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews()
    {
        // Inflates with this frame as parent, so the layout's views become its children and the
        // findViewById calls below can find them.
        inflate(getContext(), R.layout.radio_widget_default_empty_view, this);

        iconView = (ImageView) findViewById(R.id.empty_icon);
        messageView = (TextView) findViewById(R.id.empty_msg);
    }

    /**
     * 设置显示的图标
     * @param resid
     */
    public void setIcon(int resid)
    {
        iconView.setImageResource(resid);
    }

    /**
     * 设置显示的文案
     * @param resid
     */
    public void setMessage(int resid)
    {
        setMessage(getResources().getText(resid));
    }

    /**
     * 设置显示的文案
     * @param msg
     */
    public void setMessage(CharSequence msg)
    {
        // TextUtils.isEmpty treats null and zero-length text alike, so both fall back to
        // defaultMessage.
        messageView.setText(TextUtils.isEmpty(msg) ? defaultMessage : msg);
    }

    /**
     * 设置默认的显示文本
     * @param resid
     */
    public void setDefaultMessage(int resid)
    {
        setDefaultMessage(getResources().getText(resid));
    }

    /**
     * 设置默认的显示文本
     * @param msg
     */
    public void setDefaultMessage(CharSequence msg)
    {
        defaultMessage = msg;
        // Also replaces the text on screen right away, overwriting whatever message was shown
        // before.
        messageView.setText(msg);
    }
}
