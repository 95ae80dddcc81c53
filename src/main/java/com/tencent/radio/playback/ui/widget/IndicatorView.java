/*
 * Draws a horizontal row of rounded dots, one per page, with the dot whose index equals the
 * current page filled in the selected colour and all others in the unselected colour.
 * setPageNumber precomputes one rectangle per dot and triggers a new layout, onMeasure sizes the
 * view from how many rectangles exist, and onDraw paints them. setCurrentPage only repaints, so
 * the page count must be set first for anything to appear.
 */
package com.tencent.radio.playback.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.radio.R;

import java.util.ArrayList;

public class IndicatorView extends View
{
    /**
     * Dot rectangles in view coordinates, rebuilt only when the page count changes.
     */
    private final ArrayList<RectF> pageRects= new ArrayList<RectF>();

    /**
     * With density 2.0 this is 7 × 2 = 14 px; height and spacing start equal to it, so dots are
     * circles spaced one dot apart.
     */
    private int dotSize = (int) (getResources().getDisplayMetrics().density * 7.0F);
    private int dotHeight = dotSize;
    private int dotSpacing = dotHeight;
    private int currentPage;

    private int colorSelected;
    private int colorUnSelected;
    private final Paint paint = new Paint();


    public IndicatorView(Context context)
    {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        paint.setAntiAlias(true);
        colorSelected = this.getResources().getColor(R.color.radio_view_pager_selected);
        colorUnSelected = this.getResources().getColor(R.color.radio_view_pager_unSelected);
        // Keeps onDraw from being skipped, since the dots are drawn there.
        this.setWillNotDraw(false);
        // Gives the layout editor preview three dots with the first one selected.
        if (isInEditMode())
        {
            setPageNumber(3);
            setCurrentPage(0);
        }
    }

    public void setColorSelected(int colorSelected)
    {
        this.colorSelected = colorSelected;
    }

    public void setColorUnSelected(int colorUnSelected)
    {
        this.colorUnSelected = colorUnSelected;
    }

    public void setPageNumber(int count)
    {
        // An unchanged count skips both the rebuild and the layout pass.
        if (count != pageRects.size())
        {
            pageRects.clear();

            // Starting at half a gap means width 3 × (14 + 14) = 84 for three dots at x 7–21,
            // 35–49 and 63–77, leaving 7 px on each side.
            int x = dotSpacing / 2;
            for (int page = 0; page < count; page++)
            {
                pageRects.add(new RectF(x, 0.0F, x + dotSize, dotHeight));
                x += dotSize + dotSpacing;
            }
            requestLayout();
        }
    }

    public void setCurrentPage(int which)
    {
        // Any index outside 0..count-1 leaves every dot unselected.
        currentPage = which;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The measure specs are ignored and the size comes only from the dot count.
        int width = (dotSize + dotSpacing) * pageRects.size();
        int height = dotHeight;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // A corner radius of half the height turns each square rectangle into a circle.
        int r = dotHeight / 2;
        for (int i = 0; i < pageRects.size(); i++)
        {
            if (i == currentPage)
            {
                paint.setColor(colorSelected);
            }
            else
            {
                paint.setColor(colorUnSelected);
            }
            canvas.drawRoundRect(pageRects.get(i), r, r, paint);
        }
    }
}
