/*
 * Draws its own text with a font loaded from an asset and sizes the view to the measured glyph
 * bounds rather than TextView's usual line layout. Both onMeasure and onDraw first call
 * measureText, which refreshes the shared textBounds rectangle from the current text and text
 * size. onDraw then draws with the private paint instead of calling TextView's drawing.
 */
package com.tencent.radio.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import androidx.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that sets a typeface and fits tightly around the text bounds.
 */
public class DINCondensedTextView extends TextView
{
    /**
     * Separate from TextView's own paint, so the asset typeface applies only to what onDraw draws.
     */
    private final Paint paint = new Paint();
    /**
     * Shared by onMeasure and onDraw; onDraw shifts it in place, so measureText must refill it
     * before each use.
     */
    private final Rect textBounds = new Rect();

    public DINCondensedTextView(Context context) {
        super(context);
        initTypeface();
    }

    public DINCondensedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTypeface();
    }

    public DINCondensedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypeface();
    }

    private void initTypeface() {
        Typeface typeface = Typeface.createFromAsset(
                getContext().getAssets(), "fonts/DINCondensed-bold.ttf");
        paint.setTypeface(typeface);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        final String text = measureText();
        // Left and bottom are saved before the offset moves the rectangle to the origin. For
        // example, bounds (2,-30,50,8) become (0,0,48,38), so text is drawn at x=-2 and baseline
        // y=38-8=30, putting the glyph top at 0.
        final int left = textBounds.left;
        final int bottom = textBounds.bottom;
        textBounds.offset(-textBounds.left, -textBounds.top);
        paint.setAntiAlias(true);
        paint.setColor(getCurrentTextColor());
        canvas.drawText(text, -left, textBounds.bottom - bottom, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureText();
        // The width adds one pixel to the glyph width. The height is the distance from the glyph
        // top to the baseline plus one, so top=-30 gives 31.
        setMeasuredDimension(textBounds.width() + 1, -textBounds.top + 1);
    }

    private String measureText() {
        final String text = getText().toString();
        final int length = text.length();
        // Copied each time so text size changes on the TextView reach this paint.
        paint.setTextSize(getTextSize());
        paint.getTextBounds(text, 0, length, textBounds);
        // Empty text is forced to zero width, so the measured width becomes 1.
        if (length == 0) {
            textBounds.right = textBounds.left;
        }
        return text;
    }
}
