package com.tencent.radio.advert.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * 贴片视频广告的画面。
 */
public class AdvertSurfaceView extends SurfaceView
{
    public AdvertSurfaceView(Context context)
    {
        super(context);
    }

    public AdvertSurfaceView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
