/*
 * Provides the surface that the shared ReplayMediaPlayer instance renders to, and sizes itself to
 * the video's aspect ratio. The holder callback hands the holder to the player on creation, clears
 * it on destruction, and records the surface size on each change. setVideoSize stores the video
 * dimensions, fixes the buffer size and requests a layout. onMeasure then fits those dimensions
 * into the parent's constraints, falling back to default sizing until both are positive.
 */
package com.tencent.radio.videolive.replay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import zalrenix.ReplayMediaPlayer;

public class AVReplayVideoView extends SurfaceView {
    private int videoWidth;
    private int videoHeight;
    private int surfaceWidth;
    private int surfaceHeight;
    private SurfaceHolder surfaceHolder = null;

    SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback()
    {
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int weight, int height)
        {
            AVReplayVideoView.this.surfaceWidth = weight;
            AVReplayVideoView.this.surfaceHeight = height;
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder)
        {
            AVReplayVideoView.this.surfaceHolder = holder;
            // The player draws into this holder; it is cleared in surfaceDestroyed so the player
            // keeps no surface that is gone.
            ReplayMediaPlayer.getInstance().setSurfaceHolder(holder);
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder)
        {
            AVReplayVideoView.this.surfaceHolder = null;
            ReplayMediaPlayer.getInstance().setSurfaceHolder((SurfaceHolder)null);
        }
    };

    public AVReplayVideoView(Context context)
    {
        super(context);
        initSurface();
    }

    public AVReplayVideoView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initSurface();
    }

    public AVReplayVideoView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initSurface();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {

        // These defaults stand while the video size is still 0x0.
        int width = getDefaultSize(this.videoWidth, widthMeasureSpec);
        int height = getDefaultSize(this.videoHeight, heightMeasureSpec);
        if ((this.videoWidth > 0) && (this.videoHeight > 0))
        {
            int widthSpecMode = android.view.View.MeasureSpec.getMode(widthMeasureSpec);
            int widthSpecSize = android.view.View.MeasureSpec.getSize(widthMeasureSpec);
            int heightSpecMode = android.view.View.MeasureSpec.getMode(heightMeasureSpec);
            int heightSpecSize = android.view.View.MeasureSpec.getSize(heightMeasureSpec);

            // With both sides exact, the video is fitted inside and one side shrinks. For example, a 1080x1080 box with
            // 1920x1080 video yields a height of 607.
            if ((widthSpecMode == MeasureSpec.EXACTLY) && (heightSpecMode == MeasureSpec.EXACTLY))
            {
                width = widthSpecSize;
                height = heightSpecSize;
                if (this.videoWidth * height < width * this.videoHeight)
                {
                    width = height * this.videoWidth / this.videoHeight;
                }
                else if (this.videoWidth * height > width * this.videoHeight)
                {
                    height = width * this.videoHeight / this.videoWidth;
                }
            }
            else if (widthSpecMode == MeasureSpec.EXACTLY)
            {
                width = widthSpecSize;
                height = width * this.videoHeight / this.videoWidth;
                if ((heightSpecMode == MeasureSpec.AT_MOST) && (height > heightSpecSize))
                {
                    height = heightSpecSize;
                }
            }
            else if (heightSpecMode == MeasureSpec.EXACTLY)
            {
                height = heightSpecSize;
                // Mirror of the width case: the width follows the ratio from the fixed height,
                // then is capped by an AT_MOST bound.
                width = height * this.videoWidth / this.videoHeight;
                if ((widthSpecMode == MeasureSpec.AT_MOST) && (width > widthSpecSize))
                {
                    width = widthSpecSize;
                }
            }
            else
            {
                // Neither side is exact, so it starts at the video size and shrinks to each
                // AT_MOST bound in turn, keeping the ratio. For example, 1920x1080 in at most
                // 1080x1920 gives 1080x607.
                width = this.videoWidth;
                height = this.videoHeight;
                if ((heightSpecMode == MeasureSpec.AT_MOST) && (height > heightSpecSize))
                {
                    height = heightSpecSize;
                    width = height * this.videoWidth / this.videoHeight;
                }
                if ((widthSpecMode == MeasureSpec.AT_MOST) && (width > widthSpecSize))
                {
                    width = widthSpecSize;
                    height = width * this.videoHeight / this.videoWidth;
                }
            }
        }

        setMeasuredDimension(width, height);
    }

    /** Takes the video's size from the player and measures again to keep its aspect ratio. */
    public void setVideoSize(int width, int height)
    {
        this.videoWidth = width;
        this.videoHeight = height;
        // Makes the surface buffer match the video, which the surface then scales to the measured
        // view size.
        getHolder().setFixedSize(width, height);
        requestLayout();
    }

    private void initSurface()
    {
        // Zero means the size is unknown, which makes onMeasure use the default sizing.
        this.videoWidth = 0;
        this.videoHeight = 0;
        getHolder().addCallback(this.surfaceCallback);
        // Newer platform versions ignore this type.
        getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Lets the view hold focus in touch mode so that the requestFocus that follows can take
        // effect.
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
    }

}
