/*
 * Extends the platform video view so it can be measured at a fixed pixel size and can resume
 * playback after leaving and rejoining a window. While playing, a runnable reposts itself on the
 * main thread every 500 ms and records the duration and current position. The chain stops at the
 * first tick where playback is no longer running, and the runnable is removed on detach. On
 * reattach, the saved URI is loaded again, sought to the last recorded position and started.
 */
package com.tencent.radio.splash.ui;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.VideoView;

import zalrenix.Logger3;
import zalrenix.MainThreadUtils;

public class FixSizeVideoView extends VideoView
{
    /**
     * Samples playback every 500 ms and only reposts itself while isPlaying() is true, so one
     * non-playing tick ends the chain until start() is called again.
     */
    private Runnable progressRunnable;
    private int fixedHeight;
    private int fixedWidth;
    private Uri videoUri;
    private int duration;
    private int currentPosition;

    public FixSizeVideoView(Context context)
    {
        this(context, null);
    }

    public FixSizeVideoView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public FixSizeVideoView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        progressRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                if (isPlaying())
                {
                    duration = FixSizeVideoView.this.getDuration();
                    currentPosition = FixSizeVideoView.this.getCurrentPosition();
                    MainThreadUtils.postDelayedToMain(progressRunnable, 500);
                }
            }
        };
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Both sizes must be positive; while either is still zero (the default), normal VideoView
        // measuring applies, and otherwise the measure specs are ignored.
        if (fixedWidth > 0 && fixedHeight > 0)
        {
            setMeasuredDimension(fixedWidth, fixedHeight);
        }
        else
        {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setFixedSize(int width, int height)
    {
        fixedWidth = width;
        fixedHeight = height;
    }

    @Override
    public void setVideoURI(Uri uri)
    {
        super.setVideoURI(uri);
        videoUri = uri;
    }

    @Override
    public void start()
    {
        super.start();
        startProgressTimer();
    }

    private void startProgressTimer()
    {
        // Removing first keeps repeated start() calls from stacking several polling chains.
        MainThreadUtils.removeFromMain(progressRunnable);
        MainThreadUtils.postDelayedToMain(progressRunnable, 500);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        Logger3.debug("FixSizeVideoView", "onDetachedFromWindow: (cur,total)=" + currentPosition + "," + duration);
        MainThreadUtils.removeFromMain(progressRunnable);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        if (videoUri != null)
        {
            setVideoURI(videoUri);
            // currentPosition is the last 500 ms sample, not the exact position at detach, so a
            // resume can jump back by up to about half a second.
            seekTo(currentPosition);
            start();
        }
        Logger3.debug("FixSizeVideoView", "onAttachedToWindow: (cur,total)=" + currentPosition + "," + duration);
    }
}
