/*
 * Loads an image from a URL into the view through a DrawableLoader, and holds the URL back until
 * the view is ready. loadImage stores the URL as pending and starts loading only when the view is
 * attached (if autoRelease is on) and has been laid out (if autoClip is on). Otherwise onLayout or
 * onAttachedToWindow starts the load later. Setting an image directly clears the pending URL and
 * cancels the loader. Loaded drawables come back through ViewCallback, which can ask the loader to
 * hold an update back while a layout pass is running.
 */
package com.tencent.component.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;

import com.tencent.component.graphics.drawable.ScaleDrawable;

import zalrenix.DrawableCallbacks;
import zalrenix.DrawableLoader;
import zalrenix.R;
import zalrenix.ScaleTransformation;

/**
 * <p/>
 * ImageView载入图片只需要传入图片地址url进行设置，ImageView会异步加载图片
 * 开启autoRelease时仅在View attach状态时才对图片进行加载
 * 可以在布局文件里指定默认图片、加载失败的图片以及这些图片的缩放方式。也可以使用{@link DrawableLoader.LoadOptions}
 * 对象对默认图片显示等进行细粒度的设置
 * 开启autoClip时，View的尺寸会通过{@link DrawableLoader.LoadOptions#setSize(int, int)}设置到加载选项中，
 * 并且在View完成布局之后才进行图片加载
 * <p/>
 *
 * @see ScaleDrawable.ScaleType
 */

public class AsyncImageView extends ExtendImageView implements DrawableCallbacks {
    private final DrawableLoader imageLoader;
    private DrawableLoader.Callback loadListener;
    private boolean autoClip = true;
    private boolean autoRelease = true;
    private String pendingUrl;
    private boolean hasPendingLoad;

    private boolean inLayout;
    private boolean laidOut;

    public AsyncImageView(Context context) {
        this(context, null);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public AsyncImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The loader reports results to a callback tied to this view, which forwards them to
        // setLoadedImageDrawable.
        imageLoader = new DrawableLoader(context, new ViewCallback(this));

        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.AsyncImageView, defStyle, 0);
        try {
            autoClip = a.getBoolean(R.styleable.AsyncImageView_autoClip, true);
            // The XML default here is false, which replaces the field initialiser, so autoRelease
            // is off unless the layout turns it on.
            autoRelease = a.getBoolean(R.styleable.AsyncImageView_autoRelease, false);

            // An absent attribute gives -1, which createScaleOptions maps to null, so no
            // placeholder transformation is set.
            ScaleTransformation defaultImageScaleOptions = createScaleOptions(a.getInt(R.styleable.AsyncImageView_defaultImageScaleType, -1));
            if (defaultImageScaleOptions != null) {
                getDisplayOptions().setPlaceholderTransformation(defaultImageScaleOptions);
            }

            ScaleTransformation failImageScaleOptions = createScaleOptions(a.getInt(R.styleable.AsyncImageView_failImageScaleType, -1));
            if (failImageScaleOptions != null) {
                getDisplayOptions().setErrorTransformation(failImageScaleOptions);
            }

            // An absent attribute gives resource id 0.
            getDisplayOptions().setPlaceholderResource(a.getResourceId(R.styleable.AsyncImageView_defaultImage, 0));
            getDisplayOptions().setErrorResource(a.getResourceId(R.styleable.AsyncImageView_failImage, 0));
        } finally {
            a.recycle();
        }
    }

    public DrawableLoader.LoadOptions getDisplayOptions() {
        return imageLoader.getOptions();
    }

    /**
     * 根据图片的url，异步加载图片。条件不满足时记录url，待attach或布局完成后再加载
     *
     * @param url 图片地址
     * @return 加载器的返回值；延后加载时为true
     */

    public boolean loadImage(String url) {
        pendingUrl = url;
        hasPendingLoad = true;
        // For example, with autoRelease off and autoClip on, a call made before the first layout
        // returns true without loading, and onLayout then starts the load.
        if ((!autoRelease || isAttached()) && (!autoClip || isLaidOut())) {
            return imageLoader.load(url, loadListener);
        }
        return true;
    }


    public boolean setImageUrl(String url) {
        return loadImage(url);
    }

    public boolean setAsyncImage(String url) {
        return loadImage(url);
    }

    public DrawableLoader.LoadOptions getAsyncOptions() {
        return getDisplayOptions();
    }

    /**
     * 取消加载并清空图片；之后attach不会再加载
     */
    public void cleanImageView() {
        // The overridden setImageDrawable calls reset, which clears the pending URL, so a later
        // attach has nothing to reload.
        setImageDrawable(null);
    }

    /**
     * 取消异步加载
     */
    public void cancelLoad() {
        reset();
    }

    private void reset() {
        pendingUrl = null;
        hasPendingLoad = false;
        if (imageLoader != null) {
            imageLoader.cancel();
        }
    }

    /**
     * 图片加载监听器
     *
     * @param listener DrawableLoader.Callback
     */

    public void setLoadListener(DrawableLoader.Callback listener) {
        loadListener = listener;
    }

    @Override
    public void setImageBitmap(Bitmap bmp) {
        super.setImageBitmap(bmp);
        reset();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        reset();
    }

    @Override
    public void setImageResource(int id) {
        super.setImageResource(id);
        reset();
    }

    /**
     * 设置图片URI，并取消异步加载。
     */
    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        reset();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The new size goes into the load options so the loader can fit the image to the view.
        if (autoClip) {
            getDisplayOptions().setSize(w, h);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Marks the layout pass for shouldDeferUpdate on platforms without View.isInLayout.
        inLayout = true;
        // hasPendingLoad stays true after a load, so each layout pass issues the load again for
        // pendingUrl.
        if (hasPendingLoad) {
            imageLoader.load(pendingUrl, loadListener);
        }
        inLayout = false;
        // Once set, laidOut is never cleared in this class.
        laidOut = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Releases the image before the superclass detach runs.
        releaseImage();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (hasPendingLoad) {
            loadImage(pendingUrl);
        }
    }

    private void releaseImage() {
        // Only a view with autoRelease on and a URL pending is released. reset is not called here,
        // so pendingUrl survives and onAttachedToWindow loads it again.
        if (hasPendingLoad && autoRelease) {
            imageLoader.reset();
            setImageDrawableInternal(null);
        }
    }


    private void setImageDrawableInternal(Drawable drawable) {
        // Goes straight to the superclass so the overridden setImageDrawable does not cancel the
        // pending load.
        super.setImageDrawable(drawable);
    }

    private void setLoadedImageDrawable(Drawable drawable) {
        // With autoRelease on, a drawable that arrives after the view has detached is dropped.
        if (!autoRelease || isAttached()) {
            setImageDrawableInternal(drawable);
        }
    }

    private boolean isInLayoutPass() {
        // On API 18 and later this uses the platform's isInLayout. Earlier versions fall back to
        // the flag set in onLayout.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
                ? isInLayout() : this.inLayout;
    }

    public boolean isLaidOut() {
        return this.laidOut;
    }

    private boolean isAttached() {
        // On API 19 and later this uses isAttachedToWindow. Earlier versions treat a non-null
        // window token as attached.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? super.isAttachedToWindow() : getWindowToken() != null;
    }

    private static ScaleTransformation createScaleOptions(int type) {
        // Maps the XML scale-type integer to a transformation. For example, 2 gives FIT_CENTER and
        // 0 gives a transformation with a null scale type. Any value outside 0 to 5, including the
        // -1 default, gives null.
        switch (type) {
            case 0:
                return new ScaleTransformation(null);
            case 1:
                return new ScaleTransformation(ScaleDrawable.ScaleType.FIT_START);
            case 2:
                return new ScaleTransformation(ScaleDrawable.ScaleType.FIT_CENTER);
            case 3:
                return new ScaleTransformation(ScaleDrawable.ScaleType.FIT_END);
            case 4:
                return new ScaleTransformation(ScaleDrawable.ScaleType.CENTER);
            case 5:
                return new ScaleTransformation(ScaleDrawable.ScaleType.CROP_CENTER);
        }

        return null;
    }

    static final class ViewCallback extends DrawableCallbacks.ViewDrawableCallback<AsyncImageView> {

        ViewCallback(AsyncImageView view) {
            super(view);
        }

        @Override
        public void applyDrawable(Drawable drawable) {
            final AsyncImageView view = get();
            if (view != null) {
                view.setLoadedImageDrawable(drawable);
            }
        }

        @Override
        public boolean shouldDeferUpdate() {
            final AsyncImageView v = get();
            // If get() returns no view, updates are not deferred.
            return v != null && v.isInLayoutPass();
        }
    }
}
