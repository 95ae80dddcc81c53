/*
 * Paints four speed tick marks labelled 0.5×, 1.0×, 1.5× and 2.0× along a seek bar, placed at 0,
 * one third, two thirds and the whole of the width inside the padding. onSizeChanged computes the
 * two inner x positions and a small mark rectangle centred on the origin. onDraw then translates
 * the canvas to each x for drawMark and draws the stock bar last, so its track and thumb cover the
 * marks.
 */
package com.tencent.radio.playback.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

public class SpeedAdjSeekBar extends AppCompatSeekBar
{
    Paint paint;
    RectF rect;
    int oneXPosition;
    int oneAndHalfXPosition;

    int textSize;
    int markWidth;
    int markHeight;
    int textOffset;

    public SpeedAdjSeekBar(Context context)
    {
        super(context);
        initPaint();
    }

    public SpeedAdjSeekBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initPaint();
    }

    private void initPaint()
    {
        paint = new Paint();
        paint.setColor(Color.parseColor("#63615f"));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        rect = new RectF();
        // dpToPx rounds to nearest, e.g. 2 dp at density 1.5 is 3.0 + 0.5 = 3.5, which truncates
        // to 3 px.
        textSize = dpToPx(10);
        markWidth = dpToPx(2);
        markHeight = dpToPx(6);
        textOffset = dpToPx(5);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // For width 300 and padding 15 on each side, viewWidth is 270, giving 105 here and 195 for
        // the 1.5× mark.
        oneXPosition = (int) (0.33333334F * viewWidth + getPaddingLeft());
        oneAndHalfXPosition = (int) (viewWidth * 0.6666667F + getPaddingLeft());
        rect.set(-markWidth / 2.0f, -markHeight / 2.0f    // 上左
                , markWidth / 2.0f, markHeight / 2.0f);    // 下右
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        drawMark(canvas, getPaddingLeft(), "0.5×");
        drawMark(canvas, oneXPosition, "1.0×");
        drawMark(canvas, oneAndHalfXPosition, "1.5×");
        drawMark(canvas, getWidth() - getPaddingRight(), "2.0×");
        super.onDraw(canvas);
    }

    private void drawMark(Canvas canvas, float dx, String text)
    {
        paint.setTextSize(textSize);
        // Measured text width, halved below to centre the label on the mark.
        float dy = paint.measureText(text);
        canvas.save();
        // Moving the origin to the mark's centre line lets the same origin-centred rectangle serve
        // every mark.
        canvas.translate(dx, getHeight() / 2.0f);
        canvas.drawRect(rect, paint);
        // Relative to the translated origin, this baseline lands textOffset below the top of the
        // bottom padding.
        canvas.drawText(text, -dy / 2, getHeight() / 2.0f - getPaddingBottom() + textOffset, paint);
        canvas.restore();
    }

    public int dpToPx(float dp)
    {
        return (int) ((dp * getContext().getResources().getDisplayMetrics().density) + 0.5f);
    }
}
