/*
 * Shows an icon, a message, a sub-message and an optional button, inflating its layout only the
 * first time it is shown. Setters only store values. show() inflates on first use, applies the
 * styling fields, notifies onInflatedListener, then copies the stored content into the views and
 * makes this view visible. Becoming visible through setVisibility, or being attached while
 * visible, triggers the first show, so content set beforehand appears without an explicit call.
 * After inflation, content changes appear only on the next show() or one of its aliases.
 */
package com.tencent.radio.common.widget.empty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.radio.R;

public class NoDataEmptyView extends FrameLayout
{
    private ImageView iconView = null;
    private TextView messageView = null;
    private TextView subMessageView = null;
    private Button button = null;

    /**
     * Guards the one-time inflation; once true, show only refreshes content.
     */
    private boolean inflated = false;

    /**
     * -1 means no icon was set, so the layout's own image (or backgroundRes) stays.
     */
    private int iconRes = -1;
    private String message = null;
    private String subMessage = null;
    private String buttonText = null;

    private OnClickListener buttonClickListener = null;
    private OnInflatedListener onInflatedListener = null;

    ImageView backgroundIcon = null;
    /**
     * Resource ids where 0 keeps the layout default. backgroundRes and messageTextColor are read
     * only during inflation. The button values are also reapplied on each refresh while a click
     * listener is set, so after the first show only the button styling still changes.
     */
    int backgroundRes = 0;
    int buttonBackgroundRes = 0;
    int buttonTextColor = 0;
    int messageTextColor = 0;
    /**
     * Must contain the four nodata_empty ids that show looks up; changing it after the first show
     * has no effect.
     */
    int layoutId = R.layout.radio_widget_nodata_empty_view;

    public NoDataEmptyView(Context context)
    {
        super(context);
    }

    public NoDataEmptyView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public NoDataEmptyView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Covers a view that is visible from the start and never gets setVisibility called.
        if (!inflated && getVisibility() == VISIBLE)
        {
            show();
        }
    }

    @Override
    public void setVisibility(int visibility)
    {
        super.setVisibility(visibility);
        // show() sets inflated to true before its own setVisibility(VISIBLE), so that nested call
        // skips this branch instead of recursing.
        if (!inflated && getVisibility() == VISIBLE)
        {
            show();
        }
    }

    public void show()
    {
        if (!inflated)
        {
            inflate(getContext(), layoutId, this);

            iconView = (ImageView) findViewById(R.id.nodata_empty_icon);
            if (backgroundRes != 0)
            {
                // Sets the icon image itself; refreshContent later replaces it when iconRes is
                // set.
                iconView.setImageDrawable(getResources().getDrawable(backgroundRes));
            }
            messageView = (TextView) findViewById(R.id.nodata_empty_msg);
            subMessageView = (TextView) findViewById(R.id.nodata_empty_sub_msg);
            button = (Button) findViewById(R.id.nodata_empty_button);
            if (buttonBackgroundRes != 0)
            {
                button.setBackgroundResource(buttonBackgroundRes);
            }
            if (buttonTextColor != 0)
            {
                button.setTextColor(getResources().getColor(buttonTextColor));
            }
            if (messageTextColor != 0)
            {
                messageView.setTextColor(getResources().getColor(messageTextColor));
            }
            // Set before the listener and setVisibility run, so a listener that calls show again,
            // or the setVisibility below, goes down only the refresh path.
            inflated = true;

            if (onInflatedListener != null)
            {
                onInflatedListener.onInflated(this);
            }
        }
        refreshContent();
        // Goes through the overridden setVisibility, which only updates visibility now that
        // inflated is true.
        setVisibility(VISIBLE);
    }

    private void refreshContent()
    {
        // Nothing is applied until show has inflated and found all four views, so content set
        // earlier is only stored.
        if (iconView == null || messageView == null || button == null || subMessageView == null)
        {
            return; // if view has not been inflated
        }
        if (iconRes != -1)
        {
            iconView.setImageResource(iconRes);
        }

        // A null message hides the line instead of showing blank text; an empty string still shows
        // it.
        if (message != null)
        {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        } else
        {
            messageView.setVisibility(View.GONE);
        }

        if (subMessage != null)
        {
            subMessageView.setText(subMessage);
            subMessageView.setVisibility(View.VISIBLE);
        } else
        {
            subMessageView.setVisibility(View.GONE);
        }

        // The button appears only when a click listener is set; button text alone is not enough.
        if (buttonClickListener != null)
        {
            if (buttonBackgroundRes != 0)
            {
                button.setBackgroundResource(buttonBackgroundRes);
            }
            if (buttonTextColor != 0)
            {
                button.setTextColor(getResources().getColor(buttonTextColor));
            }
            button.setText(buttonText);
            button.setOnClickListener(buttonClickListener);
            button.setVisibility(View.VISIBLE);
        } else
        {
            button.setVisibility(View.GONE);
        }
    }

    public void setIcon(int icon)
    {
        // Only stored; applied on the next show().
        iconRes = icon;
    }

    public void setButton(String text, OnClickListener listener)
    {
        buttonText = text;
        buttonClickListener = listener;
    }

    public void setMessages(String message, String subMessage)
    {
        this.message = message;
        this.subMessage = subMessage;
    }

    /*
     * Other names that callers use for setMessages and for re-applying the content (show).
     */
    public void setMessage(String message, String subMessage) { setMessages(message, subMessage); }

    public void setTitles(String message, String subMessage) { setMessages(message, subMessage); }

    public void setText(String message, String subMessage) { setMessages(message, subMessage); }

    public void setTexts(String message, String subMessage) { setMessages(message, subMessage); }

    public void setTips(String message, String subMessage) { setMessages(message, subMessage); }

    /**
     * Each alias runs the full show(), so it also makes this view visible and inflates it if
     * needed, not just refreshes text.
     */
    public void update() { show(); }

    public void refresh() { show(); }

    public void refreshView() { show(); }

    public void inflateLayout() { show(); }

    public Button getNoDataBtn() {
        // Null until the first show() inflates the layout.
        return button;
    }

    public void setOnInflatedListener(OnInflatedListener l)
    {
        // Fires only during the first inflation, so it must be set before the first show to be
        // called at all.
        onInflatedListener = l;
    }

    public void setNoDataEmptyBackground(int resId)
    {
        backgroundRes = resId;
    }

    public void setNoDataEmptyBtnBackground(int resId)
    {
        buttonBackgroundRes = resId;
    }

    public void setNoDataEmptyBtnTextColor(int resId)
    {
        // Takes a color resource id, not a color value; getColor resolves it when it is applied.
        buttonTextColor = resId;
    }

    public void setNodaEmptyMsgTextColor(int resId) {
        messageTextColor = resId;
    }

    public void setLayoutId(int layoutId)
    {
        this.layoutId = layoutId;
    }

    /**
     * Called right after inflation, before stored content is copied into the views, so customised
     * views still receive the content.
     */
    public interface OnInflatedListener
    {
        void onInflated(NoDataEmptyView view);
    }
}
