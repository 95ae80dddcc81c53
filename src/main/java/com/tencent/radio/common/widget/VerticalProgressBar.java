/*
 * Shows a seek bar turned on its side. It swaps width and height when measuring and on size
 * changes, so the parent class lays out with the two axes exchanged. It then rotates the canvas by
 * -90 degrees around the view centre while drawing. onTouchEvent also builds a copy of each touch
 * event, applies the same rotation to it, and recycles it afterwards.
 */
package com.tencent.radio.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import androidx.appcompat.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class VerticalProgressBar extends AppCompatSeekBar
{
    // 用于旋转的Matrix
    private final Matrix rotateMatrix = new Matrix();

    // 构造
    public VerticalProgressBar(Context context)
    {
        this(context, null);
    }

    public VerticalProgressBar(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public VerticalProgressBar(Context context, AttributeSet attrs, int defStyle)
    {
        // All constructors end here; the rotation needs no setup beyond the shared rotateMatrix
        // field.
        super(context, attrs, defStyle);
    }

    // 重写onMeasure，实现旋转
    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // 交换传入的参数，实现View对换
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
    }

    // 重写onSizeChanged，实现旋转
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        // 交换传入的参数，实现View对换
        super.onSizeChanged(h, w, oldh, oldw);
    }

    // 重写onTouchEvent，实现旋转
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // 创建新事件，用于旋转
        final MotionEvent eventRotated = MotionEvent.obtain(event);

        // 旋转坐标系
        rotateMatrix.reset();
        // Reset first so rotations don't pile up over events; -90 degrees around the centre
        // matches the rotation used in onDraw.
        rotateMatrix.postRotate(-90, getWidth() / 2.0f, getHeight() / 2.0f);
        // Only the obtained copy is transformed; the incoming event object is left as it is.
        eventRotated.transform(rotateMatrix);

        try
        {
            // 调用父类
            return super.onTouchEvent(event);
        }
        finally
        {
            // 回收
            eventRotated.recycle();
        }
    }

    // 重写onDraw，实现旋转
    @Override
    protected synchronized void onDraw(Canvas canvas)
    {
        // 旋转画布
        canvas.save();
        // Same -90 degree turn around the centre as for touches; save and restore keep the
        // rotation from leaking into later drawing on the shared canvas.
        canvas.rotate(-90, getWidth() / 2.0f, getHeight() / 2.0f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
