package com.tencent.radio.broadcast.category.widget.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import zalrenix.OnItemSelectedListener;
import zalrenix.OnWheelScrollListener;
import zalrenix.WheelAdapter;

/**
 * 滚轮选择器：上下拖动或快速滑动，停下时对齐到一项，居中的一项为当前项。
 * 当前项改变时回调 OnItemSelectedListener。
 */
public class WheelView extends View
{
    private static final int VISIBLE_ITEMS = 7;
    private static final float DEFAULT_TEXT_SIZE_DP = 16;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final GestureDetector gestureDetector;

    private WheelAdapter adapter;
    private int currentItem;
    /** 当前项相对居中位置的偏移（像素），向下为正 */
    private float offset;
    private int lastScrollerY;
    private boolean scrolling;
    private OnItemSelectedListener itemSelectedListener;
    private OnWheelScrollListener scrollListener;

    public WheelView(Context context)
    {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        scroller = new Scroller(context);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(Color.BLACK);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
        setTextSize(DEFAULT_TEXT_SIZE_DP);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener()
        {
            @Override
            public boolean onDown(MotionEvent e)
            {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
            {
                startScrolling();
                scrollBy(-distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
            {
                startScrolling();
                lastScrollerY = 0;
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter)
    {
        this.adapter = adapter;
        currentItem = 0;
        offset = 0;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter()
    {
        return adapter;
    }

    public int getCurrentItem()
    {
        return currentItem;
    }

    public void setCurrentItem(int index)
    {
        int count = itemCount();
        if (count == 0)
        {
            currentItem = 0;
            return;
        }
        int old = currentItem;
        currentItem = Math.max(0, Math.min(index, count - 1));
        offset = 0;
        invalidate();
        if (old != currentItem && itemSelectedListener != null)
        {
            itemSelectedListener.onItemSelected(this, old, currentItem);
        }
    }

    /**
     * 文字大小（dp）。
     */
    public void setTextSize(float sizeDp)
    {
        if (sizeDp <= 0)
        {
            return;
        }
        float px = sizeDp * getResources().getDisplayMetrics().density;
        textPaint.setTextSize(px);
        centerPaint.setTextSize(px);
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener)
    {
        itemSelectedListener = listener;
    }

    public void addScrollingListener(OnWheelScrollListener listener)
    {
        scrollListener = listener;
    }

    private int itemCount()
    {
        return adapter != null ? adapter.getItemsCount() : 0;
    }

    private int itemHeight()
    {
        return Math.round(textPaint.getTextSize() * 2);
    }

    private void startScrolling()
    {
        if (!scrolling)
        {
            scrolling = true;
            if (scrollListener != null)
            {
                scrollListener.onScrollingStarted(this);
            }
        }
    }

    /**
     * 移动 dy 像素，越过半项时切换当前项，首尾不再移动。
     */
    private void scrollBy(float dy)
    {
        int count = itemCount();
        if (count == 0)
        {
            return;
        }
        int height = itemHeight();
        offset += dy;
        while (offset > height / 2f && currentItem > 0)
        {
            currentItem--;
            offset -= height;
        }
        while (offset < -height / 2f && currentItem < count - 1)
        {
            currentItem++;
            offset += height;
        }
        offset = Math.max(-height / 2f, Math.min(height / 2f, offset));
        invalidate();
    }

    private void finishScrolling(int oldItem)
    {
        offset = 0;
        invalidate();
        if (scrolling)
        {
            scrolling = false;
            if (scrollListener != null)
            {
                scrollListener.onScrollingFinished(this);
            }
        }
        if (oldItem != currentItem && itemSelectedListener != null)
        {
            itemSelectedListener.onItemSelected(this, oldItem, currentItem);
        }
    }

    private int touchStartItem;

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (!isEnabled() || itemCount() == 0)
        {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && !scrolling)
        {
            touchStartItem = currentItem;
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished())
        {
            finishScrolling(touchStartItem);
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll()
    {
        if (scroller.computeScrollOffset())
        {
            int y = scroller.getCurrY();
            scrollBy(y - lastScrollerY);
            lastScrollerY = y;
            boolean atEnd = (currentItem == 0 && offset > 0) || (currentItem == itemCount() - 1 && offset < 0);
            if (atEnd)
            {
                scroller.forceFinished(true);
            }
            if (scroller.isFinished())
            {
                finishScrolling(touchStartItem);
            }
            else
            {
                postInvalidateOnAnimation();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = resolveSize(itemHeight() * VISIBLE_ITEMS, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        int count = itemCount();
        if (count == 0)
        {
            return;
        }
        int height = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        float textOffset = -(textPaint.descent() + textPaint.ascent()) / 2;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++)
        {
            int index = currentItem + i;
            if (index < 0 || index >= count)
            {
                continue;
            }
            String text = adapter.getItem(index);
            if (text == null)
            {
                continue;
            }
            float y = centerY + i * height + offset;
            canvas.drawText(text, centerX, y + textOffset, i == 0 ? centerPaint : textPaint);
        }
        canvas.drawLine(0, centerY - height / 2f, getWidth(), centerY - height / 2f, linePaint);
        canvas.drawLine(0, centerY + height / 2f, getWidth(), centerY + height / 2f, linePaint);
    }
}
