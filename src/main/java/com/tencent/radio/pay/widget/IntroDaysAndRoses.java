/*
 * Draws a vertical list of LoginTask rows, each a text line beside a circle, with a connector line
 * up to the previous circle. Highlighted tasks (isHighlight 1) use skinT1 and a filled circle; the
 * others use skinT3 and an outline. setData stores the list and redraws. onMeasure sizes the view
 * from the same list and text size, and onDraw walks the list through drawItem. Layout attributes
 * may override the radius and text size once, in initAttributes, which also applies the text size
 * to the paint.
 */
package com.tencent.radio.pay.widget;

import EVBEBEX.LoginTask;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.radio.R;

import zalrenix.AppResources;
import zalrenix.DisplayUtils;
import zalrenix.ThemeUtils;

import java.util.ArrayList;

/**
 * 介绍玫瑰如何获得与如何使用的一个wiki状的View
 */

public class IntroDaysAndRoses extends View {

    @Nullable
    private ArrayList<LoginTask> data;

    /**
     * Defaults: 12sp text and a 5dp circle radius. Both can be replaced by layout attributes.
     */
    private int textSize = DisplayUtils.spToPx(12);
    private Paint paint;
    private int radius = DisplayUtils.dpToPx(5);

    public IntroDaysAndRoses(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public IntroDaysAndRoses(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public void setTextSizeInSp(int textSizeInSp) {
        this.textSize = DisplayUtils.spToPx(textSizeInSp);
    }

    public void setData(@Nullable ArrayList<LoginTask> data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width = 0;
        int height = 0;

        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            // Unless the width is exact, it fits the widest non-empty task text plus the circle
            // column (4 * radius), DisplayUtils.LEFT_PADDING and horizontal padding.
            float maxTextWidth = 0;
            if (data != null) {
                for (LoginTask task : data) {
                    // Null tasks and empty texts are skipped, so a list with only those gives a
                    // text width of 0.
                    if (task != null && !TextUtils.isEmpty(task.text) && maxTextWidth < paint.measureText(task.text)) {
                        maxTextWidth = paint.measureText(task.text);
                    }
                }
            }
            width = Math.round(maxTextWidth + 4 * radius + DisplayUtils.LEFT_PADDING)
                    + getPaddingLeft() + getPaddingRight();
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, widthSize);
            }
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            // Each row is one text size plus a 1.5× gap. For example, a 36px text size with three
            // tasks gives 3 × 90 = 270px, plus the vertical padding.
            float itemHeight = 1.0f * textSize + 1.5f * textSize;
            height = Math.round((data != null ? data.size() : 0) * itemHeight) + getPaddingTop() + getPaddingBottom();
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Shifts all drawing 3dp right and down. save and restore keep that shift from affecting
        // later drawing on the canvas.
        float offset = DisplayUtils.dpToPx(3);
        canvas.translate(offset, offset);
        if (data != null) {
            int size = data.size();
            for (int i = 0; i < size; i++) {
                drawItem(canvas, data.get(i), i);
            }
        }
        canvas.restore();
    }

    private void drawItem(Canvas canvas, LoginTask task, int index) {
        // A null entry leaves its row blank, because the following rows still use their own
        // indexes.
        if (task == null) {
            return;
        }
        paint.setColor(ThemeUtils.getThemeColor(getContext(),
                task.isHighlight == 1 ? R.attr.skinT1 : R.attr.skinT3));
        // Uses the same row height as onMeasure, so the rows fill the measured height.
        float gap = textSize * 1.5f;
        float itemHeight = 1.0f * textSize + gap;
        int offset = index;
        float yOffset = offset * itemHeight;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.FILL);
        // Text starts at 4 × radius to leave room for the circle column. The baseline is one text
        // size below the row top, adjusted by top minus ascent.
        canvas.drawText(task.text, 4 * radius,
                yOffset + 1.0f * textSize + metrics.top - metrics.ascent, paint);
        // draw circle
        paint.setStyle(task.isHighlight == 1 ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
        paint.setStrokeWidth(DisplayUtils.STROKE_WIDTH);
        // The circle's centre is at (radius, radius + yOffset), so it touches the left edge and
        // the top of its row.
        canvas.drawCircle(radius, radius + yOffset, radius, paint);
        // The first row has no connector. For later rows the line runs in the circle column from
        // just above this row's top up to just below the previous circle, whose bottom is at
        // yOffset - itemHeight + 2 × radius.
        if (offset > 0) {
            int strokeWidth = DisplayUtils.DIVIDER_WIDTH;
            paint.setStrokeWidth(strokeWidth);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(ThemeUtils.getThemeColor(getContext(), R.attr.skinT3));
            canvas.drawLine(radius, yOffset - strokeWidth, radius, yOffset - itemHeight + 2 * radius + strokeWidth, paint);
        }
    }

    private void initAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        paint = new Paint();
        paint.setAntiAlias(true);
        if (attrs != null) {
            // Styleable index 0 sets the radius and index 1 sets the text size. Other indexes are
            // ignored, and the defaults stay when an attribute is absent.
            TypedArray a = context.obtainStyledAttributes(attrs, AppResources.Styleable.IntroDaysAndRoses);
            int count = a.getIndexCount();
            for (int i = 0; i < count; i++) {
                int index = a.getIndex(i);
                switch (index) {
                    case 0:
                        radius = a.getDimensionPixelSize(index, radius);
                        break;
                    case 1:
                        textSize = a.getDimensionPixelSize(index, textSize);
                        break;
                    default:
                        break;
                }
            }
            a.recycle();
        }
        // Runs after the attributes are read, so the paint uses any overridden size.
        paint.setTextSize(textSize);
    }
}
