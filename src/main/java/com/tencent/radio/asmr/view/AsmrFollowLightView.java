/*
 * Draws a full-view spotlight: a radial gradient that is fully transparent at its centre and fades
 * to translucent black at RADIUS, and CLAMP keeps everything beyond that radius dark. setOffset
 * stores a new centre and invalidates the view. onDraw then moves the gradient there through its
 * local matrix and paints the whole rectangle with it.
 */
package com.tencent.radio.asmr.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import zalrenix.DisplayUtils;

public class AsmrFollowLightView extends View
{

    private Paint paint;
    private RadialGradient gradient;
    private static final int RADIUS = DisplayUtils.dpToPx(200.f);
    private float offsetX = 0f, offsetY = 0f;
    private Matrix matrix;

    public AsmrFollowLightView(Context context)
    {
        super(context);
        initPaint(context);
    }

    public AsmrFollowLightView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        initPaint(context);
    }

    public AsmrFollowLightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    private void initPaint(Context context)
    {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        matrix = new Matrix();
        // The gradient is centred at the origin, so the translation in onDraw alone decides where
        // the light sits.
        gradient = new RadialGradient(0, 0, RADIUS, 0, Color.argb(150, 0, 0, 0), Shader.TileMode.CLAMP);
        paint.setShader(gradient);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        matrix.reset();
        matrix.setTranslate(offsetX, offsetY);
        // Moving the shared shader through its local matrix relocates the light without allocating
        // a new gradient on each frame.
        gradient.setLocalMatrix(matrix);
        canvas.drawRect(0, 0, getRight(), getBottom(), paint);
    }

    @MainThread
    public void setOffset(float x, float y)
    {
        offsetX = x;
        offsetY = y;
        invalidate();
    }

}
