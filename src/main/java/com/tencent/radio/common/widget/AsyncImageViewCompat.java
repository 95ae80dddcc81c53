/*
 * Defers image loading until the view is attached to a window. setImageUrl stores the URL and only
 * passes it to the parent loader while attached. On detach the parent's URL and drawable are
 * cleared but the stored URL is kept, and on attach the stored URL is handed to the parent again,
 * so the image reloads. cleanImageView drops the stored URL, so a later attach loads nothing.
 */
package com.tencent.radio.common.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import com.tencent.component.widget.AsyncImageView;

/**
 * 兼容性处理的AsyncImageView
 */
public class AsyncImageViewCompat extends AsyncImageView
{
    /**
     * Last requested URL, kept across detach and attach; null until set and after cleanImageView.
     */
    private String imageUrl;

    public AsyncImageViewCompat(Context context)
    {
        super(context);
    }

    public AsyncImageViewCompat(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public AsyncImageViewCompat(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean setImageUrl(String id)
    {
        this.imageUrl = id;
        // 如果当前还未绑定，那么只记录URL，不进行实际数据请求
        if (!isAttached())
        {
            // Returns false while detached; the actual request is made later in
            // onAttachedToWindow.
            return false;
        }
        return super.setImageUrl(id);
    }

    private boolean isAttached()
    {
        // isAttachedToWindow exists from KitKat on; older versions treat a non-null window token
        // as attached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            return isAttachedToWindow();
        }

        return getWindowToken() != null;
    }

    // 重写cleanImageView
    @Override
    public void cleanImageView()
    {
        super.cleanImageView();
        this.imageUrl = null;
    }

    // 重写onDetachedFromWindow
    @Override
    protected void onDetachedFromWindow()
    {
        // Copied before the parent's detach handling and written back at the end, so the URL for
        // the next attach survives whatever those calls do to the field.
        String tempUrl = this.imageUrl;
        super.onDetachedFromWindow();
        if (tempUrl != null)
        {
            // Calls the parent directly to clear its URL and drawable without going through the
            // override, which would overwrite the stored URL.
            super.setImageUrl((String) null);
            setImageDrawable(null);
        }
        this.imageUrl = tempUrl;
    }

    // 重写onAttachedToWindow
    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Now attached, so the parent gets the stored URL; if it is null (never set or cleaned),
        // null is passed.
        super.setImageUrl(this.imageUrl);
    }
}
