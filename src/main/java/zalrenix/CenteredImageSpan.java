/*
 * Draws an ImageSpan's drawable so that its vertical centre lines up with the centre of the
 * surrounding text, reusing one FontMetricsInt across draw calls.
 */
package zalrenix;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * TextView中显示drawable
 */

public class CenteredImageSpan extends ImageSpan {
    private Paint.FontMetricsInt fontMetrics;

    public CenteredImageSpan(Drawable d) {
        super(d);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        if (b == null) {
            return;
        }

        // Saving and later restoring the canvas keeps the translation from affecting whatever is
        // drawn after this span.
        canvas.save();

        // 复用FontMetricsInt对象
        if (fontMetrics == null) {
            fontMetrics = paint.getFontMetricsInt();
        } else {
            paint.getFontMetricsInt(fontMetrics);
        }

        // 使drawable与文字垂直居中
        int transY = (2 * y + fontMetrics.ascent + fontMetrics.descent - b.getBounds().bottom) / 2;

        // transY is the text centre (baseline y plus half of ascent+descent) minus half the
        // drawable height, which comes from its bounds bottom. For example, y=40, ascent=-30,
        // descent=8 and bottom=20 give (80-22-20)/2=19, which puts the drawable's centre at 29,
        // the text centre.
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
