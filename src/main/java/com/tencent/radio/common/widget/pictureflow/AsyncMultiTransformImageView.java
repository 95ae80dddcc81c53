/*
 * Shows an image that a DrawableLoader fetches by URL, and picks the view's layer type from the
 * size of each drawable it displays. Loaded drawables come back through the loader's callback into
 * setImageDrawable, the same path as direct calls. There, on a hardware-accelerated view, a
 * drawable wider or taller than maxHardwareSize forces a software layer, and a smaller one undoes
 * that.
 */
package com.tencent.radio.common.widget.pictureflow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.component.widget.AsyncImageable;
import com.tencent.radio.dalvikhack.NotDoVerifyClasses;

import zalrenix.DrawableLoader;

public class AsyncMultiTransformImageView extends MultiTransformImageView implements AsyncImageable {

    /**
     * Shared by every instance because it is static, so changing it affects all views. It is
     * compared with the drawable's intrinsic width and height.
     */
    public static int maxHardwareSize = 2048;

    /**
     * Field initializers run after the super constructor, so getContext() already returns the
     * context. The callback ignores the immediately flag.
     */
    private final DrawableLoader imageLoader = new DrawableLoader(getContext(), (d, immediately) -> setImageDrawable(d));
    private DrawableLoader.Callback loadListener;

    public AsyncMultiTransformImageView(Context context) {
        this(context, null);
        // dalvik hack: reference NotDoVerifyClasses
        Class<NotDoVerifyClasses> verifyHack = NotDoVerifyClasses.class;
    }

    public AsyncMultiTransformImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        // dalvik hack: reference NotDoVerifyClasses
        Class<NotDoVerifyClasses> verifyHack = NotDoVerifyClasses.class;
    }

    public AsyncMultiTransformImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // dalvik hack: reference NotDoVerifyClasses
        Class<NotDoVerifyClasses> verifyHack = NotDoVerifyClasses.class;
    }

    public DrawableLoader.LoadOptions getImageState() {
        return imageLoader.getOptions();
    }

    /**
     * Returns whatever the loader's load reports and hands it the current loadListener.
     */
    public boolean loadImage(final String url) {
        return imageLoader.load(url, loadListener);
    }

    @SuppressLint("NewApi") @Override
    public void setImageDrawable(Drawable drawable) {

        // Skipped below API 11, for a null drawable and for a view without hardware acceleration.
        // In those cases the layer type stays as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && drawable != null && isHardwareAccelerated()) {
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            int layerType = getLayerType();

            // For example, a 3000x1000 drawable with the limit at 2048 exceeds it in width, so a
            // software layer is set.
            if (width > maxHardwareSize || height > maxHardwareSize) {
                if (layerType != View.LAYER_TYPE_SOFTWARE) {
                    setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }
            } else if (layerType == View.LAYER_TYPE_SOFTWARE) {
                setLayerType(View.LAYER_TYPE_NONE, null);
            }
        }

        super.setImageDrawable(drawable);
    }

}
