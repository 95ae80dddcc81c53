package com.tencent.radio.common.widget.pictureflow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import zalrenix.DisplayOptions;
import zalrenix.DrawableLoader;
import zalrenix.ImageGestureDetector;
import zalrenix.ImageLoader2;
import zalrenix.ImageRequest;
import zalrenix.RequestListener;

/**
 * 放在 ViewPager 里的可缩放图片：手势交给 ImageGestureDetector，图片已到边缘的横向拖动交给 ViewPager 翻页。
 */
public class MultiTransformImageView extends TransformImageView
{
    private final ImageGestureDetector gestureDetector;
    private ViewPager viewPager;

    public MultiTransformImageView(Context context)
    {
        this(context, null);
    }

    public MultiTransformImageView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public MultiTransformImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        gestureDetector = new ImageGestureDetector(context);
    }

    public void setViewPager(ViewPager viewPager)
    {
        this.viewPager = viewPager;
    }

    public ViewPager getViewPager()
    {
        return viewPager;
    }

    /**
     * 图片的加载参数（目标尺寸、变换）：setImageUrl 用于网络图片，loadImage 按其尺寸对本地大图降采样。
     */
    private final DrawableLoader.LoadOptions transformer = new DrawableLoader.LoadOptions();
    private String imageUrl;

    public DrawableLoader.LoadOptions getTransformer()
    {
        return transformer;
    }

    public DrawableLoader.LoadOptions getDisplayOptions()
    {
        return transformer;
    }

    /**
     * 异步加载网络图片；加载完成时若 url 未再变化才显示，失败则保留当前图片。
     */
    public void setImageUrl(final String url)
    {
        imageUrl = url;
        ImageLoader2.getInstance(getContext()).loadImage(url, new RequestListener()
        {
            @Override
            public void onRequestLoaded(ImageRequest request, boolean immediately)
            {
                if (url != null && url.equals(imageUrl) && request.getDrawable() != null)
                {
                    setImageDrawable(request.getDrawable());
                }
            }

            @Override
            public void onRequestCancelled(ImageRequest request) {}

            @Override
            public void onRequestProgress(ImageRequest request, float progress) {}

            @Override
            public void onRequestFailed(ImageRequest request) {}
        }, transformer.build());
    }

    /**
     * 从本地文件加载图片；路径为空或解码失败时返回 false，图片不变。
     */
    public boolean loadImage(String path)
    {
        DisplayOptions options = transformer.build();
        BitmapFactory.Options decode = new BitmapFactory.Options();
        if (path != null && options.getWidth() > 0 && options.getHeight() > 0)
        {
            decode.inJustDecodeBounds = true;
            decode.inSampleSize = 1;
            BitmapFactory.decodeFile(path, decode);
            while (decode.outWidth / (decode.inSampleSize * 2) >= options.getWidth()
                    && decode.outHeight / (decode.inSampleSize * 2) >= options.getHeight())
            {
                decode.inSampleSize *= 2;
            }
            decode.inJustDecodeBounds = false;
        }
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path, decode);
        if (bitmap == null)
        {
            return false;
        }
        setImageDrawable(new BitmapDrawable(getResources(), bitmap));
        return true;
    }

    public void setOnGestureListener(ImageGestureDetector.GestureListener listener)
    {
        gestureDetector.setGestureListener(listener);
    }

    public void setOnDoubleTapListener(ImageGestureDetector.TapListener listener)
    {
        gestureDetector.setTapListener(listener);
    }

    public void setOnFlingListener(ImageGestureDetector.FlingListener listener)
    {
        gestureDetector.setFlingListener(listener);
    }

    public void setIsLongpressEnabled(boolean enabled)
    {
        gestureDetector.setLongPressEnabled(enabled);
    }

    /**
     * 关闭后双击与双指都不缩放。
     */
    public void setIsZoomEnabled(boolean enabled)
    {
        gestureDetector.setDoubleTapZoomEnabled(enabled);
        gestureDetector.setPinchEnabled(enabled);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (viewPager == null || !isTransformEnabled())
        {
            return super.onTouchEvent(event);
        }
        return gestureDetector.onTouchEvent(this, event);
    }
}
