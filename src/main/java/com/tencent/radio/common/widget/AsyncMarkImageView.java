/*
 * Loads an image into the view asynchronously through a DrawableLoader, whose callback holds the
 * view through DrawableCallbacks.ViewDrawableCallback. While size tracking is on, onSizeChanged
 * copies the view size into the loader options, and a load requested before the first layout is
 * only stored; onLayout then issues it. Loaded drawables arrive through setImageDrawableInternal,
 * and the callback asks to defer updates while the view is in a layout pass. Setting an image
 * directly through any public setter forgets the pending key and cancels the loader.
 */
package com.tencent.radio.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;

import zalrenix.DrawableCallbacks;
import zalrenix.DrawableLoader;

/**
 * NOTE: This class is deprecated.
 */
@Deprecated
public class AsyncMarkImageView extends MarkImageView implements DrawableCallbacks
{
    private final DrawableLoader imageLoader;
    private DrawableLoader.Callback loadCallback;
    private String imageKey;

    /**
     * Only read before API 18, where isInLayout() is unavailable.
     */
    private boolean inLayoutPass;
    private boolean sizeTracking = true;
    /**
     * Set on the first onLayout and never reset, so later loadImage calls go straight to the
     * loader.
     */
    private boolean laidOut;

    public AsyncMarkImageView(Context context)
    {
        this(context, null);
    }

    public AsyncMarkImageView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public AsyncMarkImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        imageLoader = new DrawableLoader(context, new DrawableCallback(this));
    }

    /**
     * Returns the options of the image loader.
     */
    public DrawableLoader.LoadOptions getLoadState()
    {
        return imageLoader.getOptions();
    }

    /**
     * Load an image asynchronously from <b>url</b>.
     *
     * @param url the address of the image
     * @return {@code true} if the request is deferred until the first layout, otherwise the loader's result.
     */
    public boolean loadImage(String url)
    {
        // Stored even when the load is deferred, so that onLayout can issue it: loadImage("a")
        // before any layout returns true without loading, and the first onLayout then loads "a".
        imageKey = url;

        // We rely on OnSizeChanged() to sync size of each View.
        if (sizeTracking && !laidOut)
        {
            return true;
        }

        return imageLoader.load(url, loadCallback);
    }

    /**
     * Cancel the on-going loading operation and forget the pending url.
     */
    public void clearImage()
    {
        imageKey = null;
        imageLoader.cancel();
    }

    @Override
    public void setImageBitmap(Bitmap bm)
    {
        super.setImageBitmap(bm);

        // force clear url, so that after invoke setImageBitmap(), the url should be null
        if (imageLoader != null)
        {
            clearImage();
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable)
    {
        super.setImageDrawable(drawable);

        if (imageLoader != null)
        {
            clearImage();
        }
    }

    @Override
    public void setImageResource(int resId)
    {
        super.setImageResource(resId);

        if (imageLoader != null)
        {
            clearImage();
        }
    }

    @Override
    public void setImageURI(Uri uri)
    {
        super.setImageURI(uri);

        if (imageLoader != null)
        {
            clearImage();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);

        if (sizeTracking)
        {
            getLoadState().setSize(w, h);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);

        laidOut = true;

        // Wraps the load so a callback that runs synchronously inside it sees shouldDeferUpdate()
        // as true on older platforms.
        inLayoutPass = true;
        if (!TextUtils.isEmpty(imageKey))
        {
            imageLoader.load(imageKey, loadCallback);
        }
        inLayoutPass = false;
    }

    @Override
    protected void onDetachedFromWindow()
    {
        imageLoader.cancel();
        super.onDetachedFromWindow();
    }

    final void setImageDrawableInternal(Drawable d)
    {
        // Skips this class's setImageDrawable override, so a loaded result does not clear imageKey
        // or cancel the loader.
        super.setImageDrawable(d);
    }

    @SuppressLint("NewApi")
    final boolean isInLayoutPass()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
        {
            return isInLayout();
        }
        return inLayoutPass;
    }

    static final class DrawableCallback extends DrawableCallbacks.ViewDrawableCallback<AsyncMarkImageView>
    {
        DrawableCallback(AsyncMarkImageView view)
        {
            super(view);
        }

        @Override
        public void applyDrawable(Drawable d)
        {
            AsyncMarkImageView imageView = get();
            if (imageView != null)
            {
                imageView.setImageDrawableInternal(d);
            }
        }

        @Override
        public boolean shouldDeferUpdate()
        {
            AsyncMarkImageView imageView = get();
            // Returns false once the view is gone, so the callback does not wait on a collected
            // view.
            return (imageView != null && imageView.isInLayoutPass());
        }
    }
}
